/*
 * Interprets each ping-pong server reply. It switches the home screen between its online and
 * offline indicators, and on a reply containing "ENDUP" it decides whether to log in again, based
 * on today's date and the attempt count in Logs. A "logout" reply goes to the injected Logout. Any
 * other reply is split into messages that are stored in the shared Logs collections. Finally,
 * while Logs.isPingPongToCall is true, it posts a fresh PingPongRunnable after
 * AppConfig.pingPongMaximumTimer, which keeps the polling loop going. It also passes itself as the
 * callback for its own login calls.
 */
package com.rensatra.nxgjsgcl.Utills;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.rensatra.nxgjsgcl.Beans.MessageBean;
import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.Interface.Logout;
import com.rensatra.nxgjsgcl.Interface.ReloginResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PingPongCallResultProcess implements CallReturn, ReloginResult, Logout {
    private final Context context;
    private final Logout logout;
    private final Handler handler;
    private final Utilities utilities = new Utilities();
    private final ReloginResult reloginResult;
    private int messageCount = 0;

    public PingPongCallResultProcess(Context context, Logout logout, Handler handler, ReloginResult reloginResult) {
        this.context = context;
        this.logout = logout;
        this.handler = handler;
        this.reloginResult = reloginResult;
    }

    /**
     * Hides the market status text and shows the internet icon, and does nothing when no
     * HomeActivity is registered in Logs.
     */
    public void updateOffline(){
        if(Logs.mActivity!=null){
            Logs.mActivity.binding.appBarHome.marketStatusTxt.setVisibility(View.GONE);
            Logs.mActivity.binding.appBarHome.internetIc.setVisibility(View.VISIBLE);
        }
    }

    public void updateOnline(){
        if(Logs.mActivity!=null){
            Logs.mActivity.binding.appBarHome.marketStatusTxt.setVisibility(View.VISIBLE);
            Logs.mActivity.binding.appBarHome.internetIc.setVisibility(View.GONE);
        }
    }

    /**
     * The reply strings are matched case-insensitively. The four transport errors are tested
     * first, then "ENDUP", then "logout", and anything else is treated as a message payload.
     */
    @Override
    public String onCallCompleted(String result) {
        Utilities.println("PingPong Result:: " + result);

        // Applied first, so every branch that does not call updateOffline, including a normal
        // payload, leaves the screen in its online state.
        updateOnline();
        if (result.equalsIgnoreCase("NoInterNet")) {
            Utilities.println("PingPongCallResultProcess NoInterNet");
            updateOffline();
        } else if (result.equalsIgnoreCase("ClientProtocolException")) {
            Utilities.println("PingPongCallResultProcess ClientProtocolException");
            updateOffline();
        } else if (result.equalsIgnoreCase("IOException")) {
            Utilities.println("PingPongCallResultProcess IOException");
            updateOffline();
        } else if (result.equalsIgnoreCase("Exception")) {
            Utilities.println("PingPongCallResultProcess Exception");
            updateOffline();
        } else if (result.contains("ENDUP")) {
            updateOffline();
            Utilities.println("PingPongCallResultProcess ENDUP");
            // Polling stops here; only the relogin paths below turn it back on.
            Logs.isPingPongToCall = false;

            if (!Logs.isLoggedOutFromServer) {

                // Today is formatted as MM/dd/yyyy, so firstLoginDate must use the same format for
                // the same-day test to pass.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                String formattedDate = sdf.format(Calendar.getInstance().getTime());

                if (Logs.firstLoginDate.equals(formattedDate)) {
                    if (!Logs.isLogoutSecondWindow) {
                        // Below 5 attempts reLogin adds one per call, so up to five LoginProcessor
                        // calls are made before the other path is taken.
                        if (Logs.reLoginAttemptsCount < 5) {
                            if (!Logs.isReLoginInProgress) {
                                reLogin();
                                updateOnline();
                            }
                        } else {
                            if (Logs.isAlertDialogToShow && !Logs.isReLoginInProgress) {
                                // From 5 or more attempts the count is reset to 0 and then raised
                                // to 1 by reLoginCall, so later ENDUP replies go back through the
                                // LoginProcessor path.
                                Logs.isReLoginInProgress = true;
                                Logs.reLoginAttemptsCount = 0;
                                Logs.isPingPongToCall = true;
                                reLoginCall();
                            }
                        }
                    }
                } else {
                    if (!Logs.isLogoutSecondWindow) {
                        // On a different day, relogin is abandoned: the count is pushed to 5,
                        // polling stops, and isLoggedOutFromServer makes later ENDUP replies skip
                        // this block entirely.
                        Logs.reLoginAttemptsCount = 5;
                        Logs.isPingPongToCall = false;
                        Logs.isLoggedOutFromServer = true;
                    }
                }
            }
        } else if (result.equalsIgnoreCase("logout")) {
            // Goes to the Logout passed to the constructor, not to this class's own logout.
            logout.logout();
        } else {
            // A reply may carry several messages separated by "<>". A part identical to the
            // previous one, ignoring case, is skipped, because Logs.LastMessage holds only the
            // last part handled.
            String[] msgs = result.split("<>");
            for (String msgResult : msgs) {
                try {
                    if (!Logs.LastMessage.equalsIgnoreCase(msgResult)) {
                        if (msgResult.contains("PMEX_ORDER_EXE")) {
                            if (msgResult.contains("|")) {
                                // The -1 limit keeps trailing empty fields. For "a|b|Order
                                // filled|c|EX$9" the message is "Order filled" and the type is
                                // "EX". A part with fewer than five fields throws, and the catch
                                // below skips it.
                                String[] order_msg = msgResult.split("\\|", -1);
                                String message = order_msg[2];
                                String type = "";
                                if (order_msg[4].contains("$"))
                                    type = order_msg[4].split("\\$", -1)[0];
                                MessageBean message_bean = new MessageBean();
                                message_bean.setTime("");
                                message_bean.setType(type);
                                message_bean.setMessage(message);
                                if (!message_bean.getMessage().contains("has been sent to Market")) {
                                    storeMessage(message_bean);
                                }
                            }

                        } else if (msgResult.contains("``")) {
                            // The pattern matches two backticks, so "10:01``OS``Hello" gives time
                            // "10:01", type "OS" and message "Hello".
                            String[] order_msg = msgResult.split("\\``", -1);
                            // time, type and message are all needed
                            if (order_msg.length >= 3) {
                                MessageBean message_bean = new MessageBean();
                                message_bean.setTime(order_msg[0].trim());
                                message_bean.setType(order_msg[1].trim());
                                message_bean.setMessage(order_msg[2].trim());
                                if (!message_bean.getMessage().contains("has been sent to Market")) {
                                    storeMessage(message_bean);
                                    messageCount++;
                                }
                                if (message_bean.getType().equalsIgnoreCase("OS"))
                                    message_bean.getType().equalsIgnoreCase("WELCOME");
                            }
                        }
                        // Recorded even when neither format matched, but not when parsing threw,
                        // since the catch skips this line.
                        Logs.LastMessage = msgResult;
                    }
                } catch (Exception e) {
                    Utilities.handleException(e);
                }
            }
        }

        // Every reply passes through here, so the loop continues after transport errors as long as
        // the flag stays true.
        if (Logs.isPingPongToCall) {
            handler.postDelayed(new PingPongRunnable(context, logout, handler, reloginResult), AppConfig.pingPongMaximumTimer);
        }
        return null;
    }

    /**
     * Deduplicates by the bean's key. A new message is added to the map, the message list and the
     * badge list, and MessageCount becomes the badge list's size as a string.
     */
    private void storeMessage(MessageBean message_bean) {
        if (!Logs.messageMap.containsKey(message_bean.getKey())) {
            Logs.messageMap.put(message_bean.getKey(), message_bean);
            Logs.messageList.add(message_bean);
            Logs.msgbadgeList.add(message_bean);
            Logs.MessageCount = String.valueOf(Logs.msgbadgeList.size());
        }
    }

    /**
     * Like reLogin, but goes through ReLoginProcessor; both turn polling on and count the attempt
     * before calling out, with this object receiving the result.
     */
    private void reLoginCall() {
        Logs.isPingPongToCall = true;
        Logs.reLoginAttemptsCount++;
        utilities.ReLoginProcessor(context, this, this);
    }

    private void reLogin() {
        Logs.isPingPongToCall = true;
        Logs.reLoginAttemptsCount++;
        utilities.LoginProcessor(context, this, this);
    }

    @Override
    public void reloginResult(String result) {
        Utilities.println("Re-Login Result: " + result);
        if (result.equalsIgnoreCase("already logged in")) {
            Logs.reLoginAttemptsCount = Logs.reLoginAttemptsCount + 5;
            Logs.isPingPongToCall = true;
        } else {
            showToast(result);
        }
    }

    private void showToast(String toastString) {
        if (toastString.equalsIgnoreCase("NoInterNet")) {
        } else if (toastString.equalsIgnoreCase("ClientProtocolException")) {
        } else if (toastString.equalsIgnoreCase("IOException")) {
        } else if (toastString.contains("Exception")) {
        } else if (toastString.equalsIgnoreCase("ENDUP")) {
        } else if (toastString.equalsIgnoreCase("success")) {
        } else if (toastString.equalsIgnoreCase("result is empty")) {
        } else if (toastString.equalsIgnoreCase("already logged in")) {
        } else {
        }
    }

    @Override
    public void logout() {
    }
}
