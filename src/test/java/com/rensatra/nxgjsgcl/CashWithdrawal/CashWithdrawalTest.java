/*
 * Exercises cash withdrawal after a real login as demo on account 1001. It covers pickup and
 * fund-transfer requests, and refusals for an empty amount, a wrong PIN and an amount the server
 * finds above the balance. It also covers the statement screen, which lists requests and cancels
 * one. Each outcome is checked on screen and, through askServer, in what the server has stored;
 * askServer also places orders and requests as another client would.
 */
package com.rensatra.nxgjsgcl.CashWithdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.Utills.Logs;
import com.rensatra.nxgjsgcl.retrofit.ServerApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import okhttp3.OkHttpClient;

/** Cash withdrawal request and statement, opened from the home screen's drawer after a real login. */
public class CashWithdrawalTest extends AppTestBase {

    @Test
    public void requestPickupAtABranchAndFundTransferToTheRegisteredBank() {
        CashWithdrawalRequestActivity screen = openRequestScreen();
        // The reset server's balance for the account, shown with thousands separators and two
        // decimals.
        waitFor("the balance", () -> text(screen, R.id.aamount).equals("2,500,000.00"));

        screen.findViewById(R.id.ChequePickup).performClick();
        AutoCompleteTextView city = screen.findViewById(R.id.locationSpinner);
        waitFor("the cities", () -> city.getAdapter() != null && city.getAdapter().getCount() > 1);
        // Picked through the drop-down so that the screen's own selection handling runs.
        pick(city, "Lahore");
        send(screen, "1000", "1234");
        // 2,500,000.00 less the 1,000 sent gives 2,499,000.00.
        waitFor("the new balance", () -> text(screen, R.id.aamount).equals("2,499,000.00"));
        assertTrue(latestToastText().contains("Done"));

        screen.findViewById(R.id.FundTransfer).performClick();
        // Fund transfer fills in the bank name and account number that the server holds for the
        // account.
        waitFor("the registered bank", () -> text(screen, R.id.bank).equals("Example Bank Ltd"));
        assertEquals("PK36EXBK0000001123456702", text(screen, R.id.acc));
        send(screen, "2000", "1234");
        waitFor("the new balance", () -> text(screen, R.id.aamount).equals("2,497,000.00"));
        // addressesSeen holds every address the app requested, so the PIN must travel outside
        // them.
        assertFalse("the PIN stays out of the addresses", server.addressesSeen().toString().contains("pin="));

        String requests = askServer("GetWithdrawalRequest?userid=demo&account=1001&pin=1234&SESSION_ID=" + Logs.FeedSessionID);
        // Both requests are stored, the pickup one with its city after 'Pickup:'.
        assertTrue(requests, requests.contains("1000.00;0.00;Pickup:Lahore;") && requests.contains("2000.00;0.00;FundTransfer;"));
    }

    @Test
    public void requestRefusesEmptyAmountWrongPinAndAmountAboveBalance() {
        CashWithdrawalRequestActivity screen = openRequestScreen();
        waitFor("the balance", () -> text(screen, R.id.aamount).equals("2,500,000.00"));
        screen.findViewById(R.id.ChequeDelivery).performClick();

        // Cleared so that assertNull can only see a dialog opened by this click.
        ShadowDialog.reset();
        screen.findViewById(R.id.sendRequest).performClick();
        // An empty amount is refused on the screen by a toast, before any confirmation dialog
        // opens.
        assertTrue(latestToastText().contains(screen.getString(R.string.tell_your_amount)));
        assertNull(ShadowDialog.getLatestDialog());

        send(screen, "1000", "9999");
        // A wrong PIN gets through confirmation and is then refused by the server's reply.
        waitFor("the refused PIN", () -> latestToastText().contains(screen.getString(R.string.invalid_pin_code)));

        // an order from another terminal holds back about 2,000,000 after the screen showed the balance
        askServer("order?account=1001&scrip=LUC&market=REG&buysell=BUY&volume=2800&price=700&order=Limit&pin=1234&orderno=1&SESSION_ID=" + Logs.FeedSessionID);
        // The order holds back 2,800 × 700 = 1,960,000, leaving 540,000 of 2,500,000. The 600,000
        // request is therefore refused by the server, though the screen still shows the old
        // balance.
        send(screen, "600000", "1234");
        waitFor("the server's balance check", () -> latestToastText().contains(screen.getString(R.string.in_amount)));
        // Neither of the refused requests was stored.
        assertEquals("No record found", askServer("GetWithdrawalRequest?userid=demo&account=1001&pin=1234&SESSION_ID=" + Logs.FeedSessionID));
    }

    @Test
    public void statementListsRequestsBetweenTwoDatesAndCancelsAPendingOne() {
        HomeActivity home = loginReal("demo", "demo123");
        // Two delivery requests, for 5,000 and 7,000, are placed on the server before the
        // statement screen opens.
        askServer("setWithdrawlRequest?userid=demo&account=1001&pin=1234&amount=5000&desc=&deliveryType=Delivery&SESSION_ID=" + Logs.FeedSessionID);
        askServer("setWithdrawlRequest?userid=demo&account=1001&pin=1234&amount=7000&desc=&deliveryType=Delivery&SESSION_ID=" + Logs.FeedSessionID);
        clickDrawerItem(home, R.id.cws);
        CashWithdrawalStatementActivity screen = waitForStart(CashWithdrawalStatementActivity.class);

        // the start date as the date picker writes it; the end date is today by default
        ((TextView) screen.findViewById(R.id.startDate)).setText(LocalDate.now().minusDays(7).toString());
        ((TextView) screen.findViewById(R.id.pintxt)).setText("9999");
        screen.findViewById(R.id.sendRequest).performClick();
        // String.valueOf turns a null result, returned before any toast has been shown, into
        // "null" so that contains doesn't throw.
        waitFor("the refused PIN", () -> String.valueOf(latestToastText()).contains(screen.getString(R.string.enter_valid_pin)));
        ((TextView) screen.findViewById(R.id.pintxt)).setText("1234");
        screen.findViewById(R.id.sendRequest).performClick();
        RecyclerView list = screen.findViewById(R.id.statementList);
        // Both requests fall within the last seven days.
        waitFor("the requests", () -> list.getChildCount() == 2);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        // The newest request, the one for 7,000, comes first.
        assertTrue(textOf(newest), textOf(newest).contains("PKR 7,000.00") && textOf(newest).contains("In Process"));

        newest.findViewById(R.id.statementCross).performClick();
        // Confirms the cancel in the dialog that the cross opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        waitFor("the cancelled request", () -> textOf(list.findViewHolderForAdapterPosition(0).itemView).contains("Cancelled"));
        TextView snackbar = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Successfully cancelled.", snackbar.getText().toString());
        // Only the cancelled request changes; the 5,000 request stays in process.
        assertTrue(textOf(list.findViewHolderForAdapterPosition(1).itemView).contains("In Process"));
        // The server's record of the 7,000 request changes as well, not just the row on screen.
        assertTrue(askServer("GetWithdrawalRequest?userid=demo&account=1001&pin=1234&SESSION_ID=" + Logs.FeedSessionID).contains("7000.00;0.00;Delivery;;C|"));
    }

    /** Logs in and opens the request screen from the drawer. */
    private static CashWithdrawalRequestActivity openRequestScreen() {
        // The cwr drawer item opens the request screen.
        clickDrawerItem(loginReal("demo", "demo123"), R.id.cwr);
        return waitForStart(CashWithdrawalRequestActivity.class);
    }

    /** Types the amount and PIN, sends the request and confirms it. */
    private static void send(CashWithdrawalRequestActivity screen, String amount, String pin) {
        // Choosing a city or a delivery also asks for the balance: let that reply land before the
        // request's own balance refresh, so the two replies can't arrive the other way round.
        waitFor("the balance requests in flight", () -> ((OkHttpClient) ServerApi.getClient().callFactory()).dispatcher().runningCallsCount() == 0);
        ((TextView) screen.findViewById(R.id.wamount)).setText(amount);
        ((TextView) screen.findViewById(R.id.pin)).setText(pin);
        // Reset so that a dialog left from an earlier send isn't taken for this send's
        // confirmation.
        ShadowDialog.reset();
        screen.findViewById(R.id.sendRequest).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // No dialog means the screen refused the input; its toast goes into the failure message.
        if (confirm == null) {
            fail("no confirmation; the screen said: " + latestToastText());
        }
        // The yes button sends the request to the server.
        confirm.findViewById(R.id.yesBtn).performClick();
    }

}
