/*
 * Screen that shows an existing order's details and lets the user cancel it. The order number
 * comes from the launching intent. getOrderInfo fetches the details through Retrofit at creation
 * and again on each resume, and orderInfoProcess fills read-only fields from the pipe-separated
 * reply. Pressing cancel disables the button and sends a cancelOrder request through HttpCall,
 * whose result arrives in OrderCancelCallResultProcess. Error markers there lead to logout, which
 * shows a session-expired toast and opens the login screen; other replies without ENDUP are shown
 * as a toast before the screen closes.
 */
package com.rensatra.nxgjsgcl.Order;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatra.nxgjsgcl.Interface.CallReturn;
import com.rensatra.nxgjsgcl.Login.BaseLoginActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.AppConfig;
import com.rensatra.nxgjsgcl.Utills.HttpCall;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.ThemeUtils;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.databinding.ActivityCancelOrderBinding;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelOrderActivity extends AppCompatActivity
{

    private ActivityCancelOrderBinding mBinding;
    /**
     * Filled from the intent in onCreate and sent both as origorderno and in the details request;
     * it keeps the intent value even when orderInfoProcess shows the server's number in the field.
     */
    private String orderNo = "";
    /**
     * Built once in onCreate with a custom layout and reused by logout, which sets its text again
     * before showing it.
     */
    private Toast toast;
    private TextView toastText;

    private int fetchBackgroundcolor()
    {
        // Resolves the snackbar background for the current style; the TypedArray must be recycled
        // after reading, as done below.
        final TypedArray styledAttributes = obtainStyledAttributes(R.style.snackbarDarkLight, R.styleable.graphaxis);
        // Index 2 of the graphaxis styleable is read as a resource id rather than a colour, so
        // callers resolve it with ContextCompat.getColor, as showSnackBar does.
        int backgroundcolor = styledAttributes.getResourceId(2, Color.BLACK);
        styledAttributes.recycle();
        return backgroundcolor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The theme is chosen before inflating, because a theme set after setContentView does not
        // apply to views already created; real traders get currentAppTheme, others virtualTheme.
        if (Logs.isRealTrader)
        {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.currentAppTheme);
        }
        else
        {
            ThemeUtils.onActivityCreateSetTheme(this, AppConfig.virtualTheme);
        }
        mBinding = ActivityCancelOrderBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Masking uiMode isolates the night bits, so only the explicit day or night values match
        // and an undefined mode changes nothing.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
            {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                // setSystemUiVisibility replaces rather than adds flags, so this second call
                // defines the end state: light navigation and status bars with dark icons.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            }
            case Configuration.UI_MODE_NIGHT_YES:
            {
                // In night mode the navigation bar is painted black instead of switching icon
                // flags.
                getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            }
        }

        // getStringExtra returns null when the launching intent lacks OrderNumber.
        orderNo = getIntent().getStringExtra("OrderNumber");
        mBinding.txtOrderNo.setText(orderNo);
        // Disabled so the number is shown but cannot be edited.
        mBinding.txtOrderNo.setEnabled(false);

        getOrderInfo();

        // The session-expired toast is prepared up front so logout can show it without inflating
        // again.
        View toast_layout = getLayoutInflater().inflate(com.rensatra.nxgjsgcl.R.layout.toast_warning, (ViewGroup) findViewById(R.id.toast_layout_root));
        toastText = toast_layout.findViewById(com.rensatra.nxgjsgcl.R.id.toastText);
        toastText.setText(com.rensatra.nxgjsgcl.R.string.your_session_has_been_expired);
        toast = new Toast(this);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toast_layout);

    }

    public void showSnackBar(View layout, String strMsg, int duration)
    {
        final Snackbar snackbar = Snackbar.make(layout, strMsg, duration);

        // fetchBackgroundcolor returns a resource id, which is turned into a colour here.
        snackbar.setBackgroundTint(ContextCompat.getColor(getApplicationContext(), fetchBackgroundcolor()));
        snackbar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray_dark));

        View snackBarView = snackbar.getView();
        TextView messageTextView = snackBarView.findViewById(R.id.snackbar_text);
        // getDimension already returns pixels, so the PX unit avoids scaling the size a second
        // time.
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));
        TextView buttonTextView = snackBarView.findViewById(R.id.snackbar_action);
        buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_text));

        // The Ok action only dismisses, which matters for the LENGTH_INDEFINITE snackbar from a
        // failed details fetch that otherwise stays on screen.
        snackbar.setAction("Ok", view -> snackbar.dismiss());
        snackbar.setTextMaxLines(5);
        snackbar.show();
    }

    int fetchColorOnPrimary()
    {
        TypedValue outColor = new TypedValue();
        getApplicationContext().getTheme();
        return outColor.data;
    }

    public void onBackBtnClick(View v)
    {
        finish();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the details each time the screen returns to the foreground, so the fields
        // reflect the server's current state.
        getOrderInfo();
    }

    public void onBtnCancelClick(View v)
    {
        cancelOrderRequest();
    }

    private void cancelOrderRequest()
    {
        Utilities.println("Cancel Order Activity -> orderCancel");
        try
        {
            // Disabled to block repeated cancels while the request is in flight;
            // OrderCancelCallResultProcess turns it back on.
            mBinding.cancelOrderBtn.setEnabled(false);
            Utilities.println("Cancel Order Activity -> orderCancel");
            HttpCall httpCall = new HttpCall(getApplicationContext(), new OrderCancelCallResultProcess());
            try
            {
                Date currentTime = Calendar.getInstance().getTime();
                // Date.toString contains spaces and colons, so the timestamp is URL-encoded before
                // going into the abc parameter.
                String abc = URLEncoder.encode(currentTime.toString(), "UTF-8");
                String sessionId = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");
                String fromActivity = URLEncoder.encode("CancelActivityCancelOrder", "UTF-8");

                // Logs.MaxOrder is post-incremented: with the counter at 41 this request sends
                // orderno=41 and leaves 42 for the next request; pin is sent with an empty value.
                String url = AppConfig.serverURL + "cancelOrder?FromActivity=" + fromActivity + "&abc=" + abc + "&userid=" + URLEncoder.encode(String.valueOf(Logs.Username), "UTF-8") + "&usercode=" + URLEncoder.encode(String.valueOf(Logs.UserCode), "UTF-8") + "&origorderno=" + orderNo + "&orderno=" + Logs.MaxOrder++ + "&pin=" + "&SESSION_ID=" + sessionId;

                // The session id is left out of the logged URL
                Utilities.println("orderCancel call = " + url.substring(0, url.indexOf("&SESSION_ID=")));
                httpCall.execute(url);
            } catch (Exception e)
            {
                Utilities.handleException(e);
            }

        } catch (Exception e)
        {
            Utilities.handleException(e);
        }
    }

    /**
     * Fetches details for orderNo asynchronously, and the callback fills the fields through
     * orderInfoProcess. A failed call shows the connectivity message; unsuccessful responses are
     * only logged.
     */
    private void getOrderInfo() {
        Utilities.println("Cancel Order Activity -> getOrderInfo");
        try
        {
            final Date currentTime = Calendar.getInstance().getTime();
            // Arguments are the source tag, the timestamp text, the order number, user name, user
            // code and feed session id, in that order.
            Call<ResponseBody> call = ServerApi.getClient().create(ApiInterface.class)
                    .cancelorderinfo("CancelActivityCancelOrderInfo", currentTime.toString(),orderNo,Logs.Username,Logs.UserCode,Logs.FeedSessionID);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                {
                    if(response.isSuccessful())
                    {
                        try {
                            if(response.body()!=null)
                            {
                                // A ResponseBody can be read only once, so the text is kept in a
                                // local and used for both parsing and logging.
                                String body = response.body().string();
                                // On Android, Retrofit delivers enqueue callbacks on the main
                                // thread, so the views can be updated directly.
                                orderInfoProcess(body);
                                Log.d("TAG", "onResponse: "+body);
                                Log.d("TAG", "onResponse1: "+response.message());
                                Log.d("TAG", "onResponse2: "+response.errorBody());
                                Log.d("TAG", "onResponse3: "+response);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        // An unsuccessful HTTP status leaves the fields as they were; only the
                        // message is logged.
                        Log.d("TAG", "onResponse4: "+response.message());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: "+t.getMessage());
                    // Shown with indefinite length, so it stays until the user taps Ok.
                    showSnackBar(mBinding.getRoot(), getString(R.string.Please_check_your_internet_connectivity), Snackbar.LENGTH_INDEFINITE);
                }
            });
            Utilities.println(call);
        } catch (Exception e)
        {
            Utilities.handleException(e);
        }
    }

    /**
     * The message is shown as a long toast, and then the screen is closed straight away.
     */
    private void orderCancelProcess(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        finish();
    }

    private void orderInfoProcess(String str) {
        // Parsing needs a pipe after index 0; a reply with no pipe, or one that starts with a
        // pipe, leaves every field unchanged.
        if (str.indexOf("|") > 0)
        {
            // The limit -1 keeps trailing empty fields, so "BUY|REG||ABC|100|12.5|ACC1|55" yields
            // eight parts with an empty third; at least eight parts are read below.
            String[] Msg = str.split("\\|", -1);
            mBinding.txtBuySell.setText(Msg[0]);
            mBinding.txtBuySell.setEnabled(false);
            mBinding.txtMarket.setText(Msg[1]);
            mBinding.txtMarket.setEnabled(false);
            if (Msg[2].isEmpty())
            {
                // An empty order type is shown as two spaces instead of an empty field.
                mBinding.txtOrderType.setText("  ");
            }
            else
            {
                mBinding.txtOrderType.setText(Msg[2]);
            }
            mBinding.txtOrderType.setEnabled(false);
            mBinding.txtScrip.setText(Msg[3]);
            mBinding.txtScrip.setEnabled(false);
            // Volume and price are parsed in their own try blocks, so a bad number skips only that
            // field and the rest are still filled.
            try {
                mBinding.txtVolume.setText(Logs.volumeFormat.format(Long.parseLong(Msg[4])));
                mBinding.txtVolume.setEnabled(false);
            } catch (Exception e)
            {
                Utilities.handleException(e);
            }
            try {
                mBinding.txtPrice.setText(Logs.priceFormat.format(Double.parseDouble(Msg[5])));
                mBinding.txtPrice.setEnabled(false);
            } catch (Exception e)
            {
                Utilities.handleException(e);
            }
            mBinding.txtAccount.setText(Msg[6]);
            mBinding.txtAccount.setEnabled(false);
            // The displayed order number is replaced by the server's eighth field, while the
            // orderNo field is left unchanged.
            mBinding.txtOrderNo.setText(Msg[7]);
            mBinding.txtOrderNo.setEnabled(false);
        }
    }

    /**
     * Receives the text that HttpCall reports for the cancelOrder request.
     */
    private class OrderCancelCallResultProcess implements CallReturn
    {
        @Override
        public String onCallCompleted(String msg)
        {
            try
            {
                // Re-enabled first, so the button works again whatever the reply is.
                mBinding.cancelOrderBtn.setEnabled(true);

                // These four fixed markers all end the session through logout; the comparison
                // ignores case.
                if (msg.equalsIgnoreCase("NoInterNet"))
                {
                    logout();
                } else if (msg.equalsIgnoreCase("ClientProtocolException"))
                {
                    logout();
                } else if (msg.equalsIgnoreCase("IOException"))
                {
                    logout();
                } else if (msg.equalsIgnoreCase("Exception"))
                {
                    logout();
                } else
                {
                    // Any other reply without ENDUP is shown and closes the screen; a reply
                    // containing ENDUP leaves the screen open with the button enabled again.
                    if (!msg.contains("ENDUP"))
                    {

                            orderCancelProcess(msg);

                    }
                }
            } catch (Exception e)
            {
                e.printStackTrace();
                Utilities.handleException(e);
            }
            return null;
        }
    }

    /**
     * Shows the session-expired toast, opens BaseLoginActivity and finishes this screen so Back
     * does not return to it.
     */
    private void logout() {
        toastText.setText(R.string.your_session_has_been_expired);
        toast.show();
        startActivity(new Intent(this, BaseLoginActivity.class));
        finish();
    }
}
