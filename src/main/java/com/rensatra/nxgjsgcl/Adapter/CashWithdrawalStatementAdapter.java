/*
 * Lists cash withdrawal requests in a RecyclerView and lets the user cancel one that is still
 * open. onBindViewHolder fills each row from a WithdrawalStatementBean, colours its status and
 * hides the cross button on approved, cancelled and rejected rows. Tapping the cross on an open
 * row copies that row's date, status and serial number into adapter fields and opens a yes/no
 * dialog. The yes button calls cancelWithdrawalRequest, which reads those fields to build the
 * request. The server's text reply goes to showDialog, which turns it into a snackbar and, on
 * success, asks the hosting activity to reload the statement.
 */
package com.rensatra.nxgjsgcl.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Beans.WithdrawalStatementBean;
import com.rensatra.nxgjsgcl.CashWithdrawal.CashWithdrawalStatementActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.Utills.Utilities;
import com.rensatra.nxgjsgcl.retrofit.ApiInterface;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashWithdrawalStatementAdapter extends RecyclerView.Adapter<CashWithdrawalStatementAdapter.MyViewHolder> {

    /**
     * Anchor view for every snackbar this adapter shows.
     */
    private final RecyclerView rv;
    /**
     * Held by reference, not copied, so removeItem and setItem act on the caller's list itself.
     */
    List<WithdrawalStatementBean> withdrawalStatementBeanList;
    /**
     * Each new MyViewHolder replaces this with its view's context. showDialog later casts it to
     * CashWithdrawalStatementActivity, so rows must be inflated under that activity.
     */
    private Context context;
    /**
     * The row click handlers write RequestedDate, Status and serialNum, and
     * cancelWithdrawalRequest writes Account from Logs.AccountNumber. Each tap overwrites these
     * fields, so a request carries the values of the row tapped last.
     */
    public String RequestedDate;
    public String Account;
    public String Status;

    public CashWithdrawalStatementAdapter(Context context, List<WithdrawalStatementBean> withdrawalStatementBeanList, RecyclerView rv) {
        this.context = context;
        this.withdrawalStatementBeanList = withdrawalStatementBeanList;
        this.rv = rv;
    }

    /**
     * Swaps in the new list reference and redraws every row.
     */
    public void setItem(List<WithdrawalStatementBean> withdrawalStatementBeanList) {
        this.withdrawalStatementBeanList = withdrawalStatementBeanList;
        notifyDataSetChanged();
    }

    /**
     * Removes the entry from the shared list and animates only that row out. position must be
     * within 0..size-1, or List.remove throws.
     */
    public void removeItem(int position) {
        withdrawalStatementBeanList.remove(position);
        notifyItemRemoved(position);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflate = LayoutInflater.from(parent.getContext());
        System.out.println("onCreateViewHolder");
        View v = layoutInflate.inflate(R.layout.statement_list_item, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Every caller passes LENGTH_INDEFINITE, so each message stays until its Ok action dismisses
     * it.
     */
    public void showSnackBar(View view, String message, int len) {
        Snackbar snackbar = Snackbar.make(view, message, len);
        snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.tabTextColor))
                .setAction("Ok", view1 -> snackbar.dismiss()).setTextMaxLines(5)
                .show();
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Utilities.println("onBindViewHolder");
        // Visibility and colour are reset first because a recycled holder keeps the state of the
        // row it showed before. Without this reset, a cross hidden for a cancelled row would stay
        // hidden on an open row.
        holder.closebutton.setVisibility(View.VISIBLE);
        holder.status.setTextColor(ContextCompat.getColor(context, R.color.no_change_color_new));
        WithdrawalStatementBean b = withdrawalStatementBeanList.get(position);
        holder.SerialNo.setText(b.getSerialNo());
        // Amounts arrive as strings, and Double.parseDouble throws NumberFormatException on a
        // non-numeric value; that exception is not caught here.
        final String WithdrawalRequested = "PKR " + Logs.priceFormat.format(Double.parseDouble(b.getAmountRequested()));
        holder.AmountRequested.setText(WithdrawalRequested);
        final String WithdrawalApproved = "PKR " + Logs.priceFormat.format(Double.parseDouble(b.getAmountApproved()));
        holder.AmountApproved.setText(WithdrawalApproved);
        holder.RequestedDate.setText(b.getRequestedDate());
        // Turns the percent-encoded colon back into ":" for display, e.g. "Cash%3AOnline" becomes
        // "Cash:Online".
        String value = b.getWithdrawalMode().replaceAll("%3A", ":");
        holder.WithdrawalMode.setText(value);
        // The raw status text is written first, then this sets the "Cancelled" label. The chain
        // below matches "Cancel" again but only recolours.
        holder.status.setText(b.getStatus());
        if (b.getStatus().equalsIgnoreCase("cancel")) {
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.red));
            holder.closebutton.setVisibility(View.GONE);
            holder.status.setText("Cancelled");
        }
        // Approved rows are green and rejected rows red, both without the cross. Any other status
        // keeps the neutral colour and the visible cross set above, so only those rows can start a
        // cancellation.
        if (b.getStatus().equalsIgnoreCase("Approved")) {
            holder.closebutton.setVisibility(View.GONE);
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else if (b.getStatus().equalsIgnoreCase("Cancel")) {
            holder.closebutton.setVisibility(View.GONE);
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else if (b.getStatus().equalsIgnoreCase("Rejected")) {
            holder.closebutton.setVisibility(View.GONE);
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else
            holder.status.setText(b.getStatus());

        // Spaces are stripped before comparing, so a stored status such as "Rejected " still
        // matches "Rejected". Only the last branch opens the confirmation dialog; the other
        // branches explain why the row cannot be cancelled.
        holder.closebutton.setOnClickListener(v -> {
            RequestedDate = b.getRequestedDate();
            Status = b.getStatus();
            Status = Status.replace(" ", "");
            serialNum = b.getSerialNo();

            if (Status.equalsIgnoreCase("Approved")) {
                holder.closebutton.setVisibility(View.GONE);
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.green));
                showSnackBar(rv, "This Withdrawal request cannot be cancelled because it is already Approved.", Snackbar.LENGTH_INDEFINITE);
            } else if (Status.equalsIgnoreCase("Cancel")) {
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.red));
                showSnackBar(rv, "This is already cancelled.", Snackbar.LENGTH_INDEFINITE);
            } else if (Status.equalsIgnoreCase("Rejected")) {
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.red));
                holder.closebutton.setVisibility(View.GONE);
                showSnackBar(rv, "This is already Rejected.", Snackbar.LENGTH_INDEFINITE);
            } else {
                holder.closebutton.setVisibility(View.VISIBLE);
                setWithdrawalCancellationDialog();
            }
        });

        // Tapping the row body only shows the explanation for closed requests and does nothing on
        // open rows, so cancelling always goes through the cross button.
        holder.linearLayout.setOnClickListener(view -> {
            RequestedDate = b.getRequestedDate();
            Status = b.getStatus();
            Status = Status.replace(" ", "");
            serialNum = b.getSerialNo();

            if (Status.equalsIgnoreCase("Approved")) {
                showSnackBar(rv, "This Withdrawal request cannot be cancelled because it is already Approved.", Snackbar.LENGTH_INDEFINITE);
            } else if (Status.equalsIgnoreCase("Cancel")) {
                showSnackBar(rv, "This is already cancelled.", Snackbar.LENGTH_INDEFINITE);
            } else if (Status.equalsIgnoreCase("Rejected")) {
                showSnackBar(rv, "This is already Rejected.", Snackbar.LENGTH_INDEFINITE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return withdrawalStatementBeanList.size();
    }


    /**
     * Not static, because its constructor writes the adapter's context field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView SerialNo,
                RequestedDate,
                AmountRequested,
                AmountApproved,
                WithdrawalMode,
                status;
        public TextView closebutton;
        public LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            context = view.getContext();
            closebutton = view.findViewById(R.id.statementCross);
            SerialNo = view.findViewById(R.id.serial);
            RequestedDate = view.findViewById(R.id.dateRequested);
            AmountRequested = view.findViewById(R.id.amountRequested);
            AmountApproved = view.findViewById(R.id.amountApproved);
            WithdrawalMode = view.findViewById(R.id.mode);
            status = view.findViewById(R.id.status);
            linearLayout = view.findViewById(R.id.itemlinearLayout);
        }
    }

    /**
     * Only the yes button sends the cancel request, and both buttons close the dialog. Exceptions
     * while building the dialog go to Utilities.handleException.
     */
    public void setWithdrawalCancellationDialog() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.MyDialogStyle);
            LayoutInflater li = LayoutInflater.from(context);
            View promptsView = li.inflate(R.layout.cancelwithdrawaldialog, null);
            alertDialogBuilder.setView(promptsView);
            Button yesBtn = promptsView.findViewById(R.id.yesBtn);
            Button cnclbtn = promptsView.findViewById(R.id.cancelBtn);
            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            yesBtn.setOnClickListener(view -> {
                cancelWithdrawalRequest();
                alertDialog.dismiss();
            });

            cnclbtn.setOnClickListener(view -> alertDialog.dismiss());

        } catch (Exception ex) {
            Utilities.handleException(ex);
        }
    }

    /**
     * Set by the row click handlers before the dialog opens; it is null until a row has been
     * tapped.
     */
    public String serialNum;

    /**
     * Username, account number and session id are URL-encoded as UTF-8, while serialNum and
     * RequestedDate are sent as stored. Retrofit runs these callbacks on the Android main thread,
     * so showDialog may touch views. Non-2xx replies and network failures are shown as a snackbar.
     */
    public void cancelWithdrawalRequest() {
        try {
            // Any exception thrown before enqueue, such as from URLEncoder.encode, is only
            // printed, and no request is sent.
            final String userId = URLEncoder.encode(Logs.Username, "UTF-8");
            Account = URLEncoder.encode(Logs.AccountNumber, "UTF-8");
            final String sessionId = URLEncoder.encode(Logs.FeedSessionID, "UTF-8");

            final ApiInterface apiInterface = ServerApi.getClient().create(ApiInterface.class);

            // The literal "C" goes with every call made from here. enqueue is asynchronous, so
            // this method returns before any reply arrives.
            apiInterface.cancelCashWithdrawalRequest(sessionId, userId, serialNum, "C", Account, RequestedDate).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                // ResponseBody.string() reads the whole body at once. An
                                // IOException while reading is only printed, and the user sees no
                                // message.
                                showDialog(response.body().string());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        showSnackBar(rv, "Some error occurred. Please try again later !.", Snackbar.LENGTH_INDEFINITE);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    showSnackBar(rv, "Server is not responding. Please try again later !.", Snackbar.LENGTH_INDEFINITE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replies are compared as whole text lines ending in CRLF, ignoring only case. For example,
     * "success\r\n" matches, but "Success" without the line break falls to the last branch and is
     * shown raw. The exact "IOException\r\n" test runs before the contains test, so that reply
     * gets the not-responding message, while e.g. "SocketException\r\n" gets the generic one.
     */
    private void showDialog(String body) {
        Utilities.println("debug:" + body);
        // show Server Message
        if (body.equalsIgnoreCase("NoInterNet\r\n")) {
            showSnackBar(rv, "You are not connected to Internet. Please try again later !.", Snackbar.LENGTH_INDEFINITE);
        } else if (body.equalsIgnoreCase("ClientProtocolException\r\n")) {
            showSnackBar(rv, "Some error occurred. Please try again later !.", Snackbar.LENGTH_INDEFINITE);
        } else if (body.equalsIgnoreCase("IOException\r\n")) {

            showSnackBar(rv, "Server is not responding. Please try again later !.", Snackbar.LENGTH_INDEFINITE);
        } else if (body.contains("Exception\r\n")) {

            showSnackBar(rv, "Some error occurred. Please try again later !.", Snackbar.LENGTH_INDEFINITE);
        } else if (body.equalsIgnoreCase("ENDUP\r\n")) {
            showSnackBar(rv, "Disconnected from Trade Server.", Snackbar.LENGTH_INDEFINITE);
        } else if (body.equalsIgnoreCase("Success\r\n")) {
            showSnackBar(rv, "Successfully cancelled.", Snackbar.LENGTH_INDEFINITE);
            ((CashWithdrawalStatementActivity) context).getWithdrawalStatement();
        } else if (body.equalsIgnoreCase("Invalid Pincode\r\n")) {
            showSnackBar(rv, "No result from server, Invalid Pincode!", Snackbar.LENGTH_INDEFINITE);
        } else if (body.equalsIgnoreCase("Error -- invalid/incomplete parameters\r\n")) {
            showSnackBar(rv, "Please fill all required fields!", Snackbar.LENGTH_INDEFINITE);
        } else {
            // Any other reply text is shown to the user as it came.
            showSnackBar(rv, body, Snackbar.LENGTH_INDEFINITE);
        }
    }


}
