/*
 * One step of the ping-pong polling loop. While the app is in the foreground or visible, it sends
 * a pingPong request through HttpCall, with a PingPongCallResultProcess handling the reply and
 * scheduling the next step. Otherwise it only reposts a new instance on the same handler after
 * AppConfig.pingPongMaximumTimer, without calling the server.
 */
package com.rensatra.nxgjsgcl.Utills;

import android.content.Context;
import android.os.Handler;

import com.rensatra.nxgjsgcl.Interface.Logout;
import com.rensatra.nxgjsgcl.Interface.ReloginResult;

import java.net.URLEncoder;
import java.util.Calendar;

public class PingPongRunnable implements Runnable {
    private final Context context;
    private final Logout logout;
    private final Handler handler;
    private ReloginResult reloginResult;

    public PingPongRunnable(Context context, Logout logout, Handler handler, ReloginResult reloginResult) {
        this.context = context;
        this.logout = logout;
        this.handler = handler;
        this.reloginResult = reloginResult;
    }

    @Override
    public void run() {
        // Renames whichever thread runs this step, which is the handler's thread.
        Thread.currentThread().setName("Ping Pong Runnable");
        HttpCall call = new HttpCall(context.getApplicationContext(),
                new PingPongCallResultProcess(context, logout, handler, reloginResult));

        try {
            if(MyLifecycleHandler.isApplicationInForeground() || MyLifecycleHandler.isApplicationVisible()) {
                // Date.toString contains spaces and colons, which URLEncoder turns into '+' and
                // "%3A" so the query string stays valid.
                String date = URLEncoder.encode(Calendar.getInstance().getTime().toString(), "UTF-8");
                String sessionID = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
                String activity_name = URLEncoder.encode("PingPongRunnable", "UTF-8");
                // String.valueOf sends a null Username or UserCode as the text "null" instead of
                // failing.
                call.execute(AppConfig.serverURL + "pingPong?FromActivity="+activity_name+"&abc=" + date + "&frompage=order&userid=" + URLEncoder.encode(String.valueOf(Logs.Username), "UTF-8") + "&usercode=" + URLEncoder.encode(String.valueOf(Logs.UserCode), "UTF-8")+"&SESSION_ID="+sessionID);
            }
            else{
                // In the background the loop keeps ticking at the same interval, but no request is
                // made.
                handler.postDelayed(new PingPongRunnable(context,logout,handler,reloginResult),AppConfig.pingPongMaximumTimer);
            }
        } catch (Exception e) {
            // Any exception thrown here ends the loop, because rescheduling happens only in the
            // else branch or after a reply is processed.
            Utilities.handleException(e);
        }
    }
    
}
