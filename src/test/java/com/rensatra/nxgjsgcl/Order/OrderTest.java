/*
 * Tests placing orders against a server: each test logs in as demo, opens a symbol's order sheet
 * and checks both the screen's fields and messages and the server's own logs. openOrderSheet
 * chains symbolPicker, startedOver and a wait for the sheet's server-filled fields; sheet returns
 * the first fragment's view, where the inputs live. collect walks a view tree for TextViews with
 * one id and feeds both snackbars and row. Dialogs are found through ShadowDialog's latest dialog,
 * which the tests share, so a test resets it before checking that no new dialog appears.
 */
package com.rensatra.nxgjsgcl.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Main.HomeActivity;
import com.rensatra.nxgjsgcl.R;
import com.rensatra.nxgjsgcl.SymbolDetails.SymbolDetailsActivity;
import com.rensatra.nxgjsgcl.Utills.Logs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The server logs read here end in ^ and a number that the tests match to the count of entries: ^0
 * with none, ^1 after one order and ^2 after two.
 */
public class OrderTest extends AppTestBase {

    /** Drawer "order": the symbol picker. */
    static Dialog symbolPicker(HomeActivity home) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.order, 0);
        // Waits until the latest dialog exists and is showing, the picker opened from the drawer's
        // order item.
        waitFor("the symbol picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The symbol picker, then the symbol's screen with the buy sheet open. */
    public static SymbolDetailsActivity openOrderSheet(HomeActivity home, String symbol) {
        Dialog picker = symbolPicker(home);
        ((AutoCompleteTextView) picker.findViewById(R.id.txtScripInput)).setText(symbol);
        // OK starts the symbol's screen with the buy sheet.
        picker.findViewById(R.id.okay_btn).performClick();
        SymbolDetailsActivity details = startedOver(home, SymbolDetailsActivity.class);
        // The sheet is treated as ready only when the upper cap, buying power and holding fields
        // are all filled; these fill after the screen opens.
        waitFor("the cap band, buying power and holdings", () -> !text(sheet(details), R.id.upperCap).isEmpty()
                && !text(sheet(details), R.id.readyBuyingPower).isEmpty() && !text(sheet(details), R.id.shrHolding).isEmpty());
        return details;
    }

    /** The activity that the app starts over the home screen; the home screen goes to the background as on a device. */
    public static <T extends Activity> T startedOver(HomeActivity home, Class<T> type) {
        T top = waitForStart(type);
        // The home screen is paused and stopped only once the new activity exists.
        controllerOf(home).pause().stop();
        return top;
    }

    static View sheet(SymbolDetailsActivity details) {
        // The sheet is the first fragment of the symbol screen; get(0) throws when no fragment is
        // attached.
        return details.getSupportFragmentManager().getFragments().get(0).requireView();
    }

    static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    /** The texts of the snackbars shown in the activity's window. */
    public static List<String> snackbars(Activity activity) {
        List<String> out = new ArrayList<>();
        // Passing null for the views list collects only the texts of the Material snackbar text
        // views.
        collect(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text, out, null);
        return out;
    }

    /** The row (a child of a list) that shows the given text in the view with the given id. */
    static View row(View root, int id, String value) {
        List<View> rows = new ArrayList<>();
        // The text list is discarded; rows receives the matching TextViews in tree order.
        collect(root, id, new ArrayList<>(), rows);
        for (View v : rows) {
            if (((TextView) v).getText().toString().equals(value)) {
                View r = v;
                // Climbs to the ancestor that is a direct child of a RecyclerView, so the view
                // must lie inside one.
                while (!(r.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                    r = (View) r.getParent();
                }
                return r;
            }
        }
        // Null when no row shows the text, which lets the tests wait for a row to appear or to
        // leave.
        return null;
    }

    private static void collect(View v, int id, List<String> texts, List<View> views) {
        // A matching TextView is not searched further; groups are searched child by child, depth
        // first.
        if (v.getId() == id && v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
            if (views != null) {
                views.add(v);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, texts, views);
            }
        }
    }

    /** Calls the server with the app's session (the server's logs, or an order from another terminal). */
    public static String callServer(String call) {
        // The call must already carry a query string, since the session is added with &:
        // serverLog("trade") sends "LogsServletAndroid?logname=trade&acc=1001&pageNo=1" followed
        // by the SESSION_ID parameter.
        return askServer(call + "&SESSION_ID=" + Logs.FeedSessionID);
    }

    /** A log of account 1001 as the server keeps it. */
    static String serverLog(String name) {
        return callServer("LogsServletAndroid?logname=" + name + "&acc=1001&pageNo=1");
    }

    private static Dialog confirmation() {
        // Checking for btn_yes tells the confirmation apart from other dialogs, such as the symbol
        // picker.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes) != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Types the PIN, sends the sheet's order, confirms it and waits for the server's reply. */
    private static void sendConfirmed(SymbolDetailsActivity details) {
        // Sends with PIN 1234 and waits for the sent message before returning.
        type(sheet(details), R.id.txtPIN, "1234");
        sheet(details).findViewById(R.id.btnTrade).performClick();
        confirmation().findViewById(R.id.btn_yes).performClick();
        waitFor("the order reply", () -> snackbars(details).contains("Order has been sent to trade server"));
    }

    @Test
    public void confirmedLimitBuyBelowTheAskStaysOutstanding() {
        HomeActivity home = loginReal("demo", "demo123");
        SymbolDetailsActivity details = openOrderSheet(home, "ABC");
        View sheet = sheet(details);
        assertEquals("BUY", text(sheet, R.id.btnTrade));
        assertEquals("1001", text(sheet, R.id.spinnerAccount));
        assertEquals("2,500,000.00", text(sheet, R.id.readyBuyingPower));
        type(sheet, R.id.txtVolumeIncrementInput, "100");
        type(sheet, R.id.txtPriceInput, "141.00");
        type(sheet, R.id.txtPIN, "1234");
        sheet.findViewById(R.id.btnTrade).performClick();

        Dialog confirm = confirmation();
        // The confirmation text is searched from the dialog's content view.
        assertTrue(text(confirm.findViewById(android.R.id.content), R.id.confirmation_txt).startsWith("Do you want to BUY 100 shares of ABC @ 141.00"));
        confirm.findViewById(R.id.btn_yes).performClick();
        waitFor("the order reply", () -> snackbars(details).contains("Order has been sent to trade server"));
        // The outstanding entry holds symbol, market, a number, side, price 141.00, volume 100,
        // type Limit and status Outstanding.
        assertTrue(serverLog("outstanding").matches("ABC;REG;\\d+;[^;]*;BUY;141.00;100;.*;Limit;Outstanding\\|\\^1"));
        // 100 shares at 141.00 cost 14,100.00, so buying power drops from 2,500,000.00 to
        // 2,485,900.00.
        waitFor("the buying power less the order", () -> text(sheet, R.id.readyBuyingPower).equals("2,485,900.00"));
    }

    @Test
    public void marketSellFillsAndConfirmationCanBeTurnedOff() {
        HomeActivity home = loginReal("demo", "demo123");
        SymbolDetailsActivity details = openOrderSheet(home, "ABC");
        View sheet = sheet(details);
        // Switching to sell relabels the trade button and shows the 1,000 shares held.
        details.findViewById(R.id.sellOrder).performClick();
        assertEquals("Sell", text(sheet, R.id.btnTrade));
        assertEquals("1,000", text(sheet, R.id.shrHolding));
        ((Spinner) sheet.findViewById(R.id.spinnerMarket)).setSelection(2);
        assertEquals("Market", ((Spinner) sheet.findViewById(R.id.spinnerMarket)).getSelectedItem());
        type(sheet, R.id.txtVolumeIncrementInput, "100");
        type(sheet, R.id.txtPIN, "1234");
        sheet.findViewById(R.id.btnTrade).performClick();

        Dialog confirm = confirmation();
        confirm.findViewById(R.id.saveConfirmation).performClick();     // "don't ask again"
        confirm.findViewById(R.id.btn_yes).performClick();
        // A market sell of 100 fills in full: the trade entry shows SEL, 100 ordered, 100 filled
        // and 0 left.
        waitFor("the fill", () -> serverLog("trade").matches("ABC;REG;\\d+;[^;]*;SEL;[0-9.]+;[0-9.]+;100;100;0;demo;mktorder\\|\\^1"));
        // 1,000 shares less the 100 sold leaves 900.
        waitFor("the holdings less the sale", () -> text(sheet, R.id.shrHolding).equals("900"));

        // The reset clears the latest dialog, so the null check below proves the second order
        // showed none.
        ShadowDialog.reset();
        details.findViewById(R.id.buyOrder).performClick();
        // With the confirmation turned off, the trade button sends the buy straight away and
        // nothing is typed again.
        sheet.findViewById(R.id.btnTrade).performClick();
        waitFor("the second fill", () -> serverLog("trade").endsWith("^2"));
        assertTrue(serverLog("trade").contains(";BUY;"));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void screenRefusesAPriceOutsideTheCapBandAndAShortPin() {
        HomeActivity home = loginReal("demo", "demo123");
        SymbolDetailsActivity details = openOrderSheet(home, "ABC");
        View sheet = sheet(details);
        type(sheet, R.id.txtPriceInput, "170.00");
        type(sheet, R.id.txtPIN, "1234");
        sheet.findViewById(R.id.btnTrade).performClick();
        // 170.00 lies outside the cap band, so the screen refuses it with a message.
        waitFor("the cap band message", () -> snackbars(details).contains("Price must be within the cap range"));
        // The snackbar's action dismisses it, so the next wait can check for an empty list.
        details.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();   // "Ok"
        waitFor("the message to go", () -> snackbars(details).isEmpty());

        type(sheet, R.id.txtPriceInput, "150.00");
        // A three-digit PIN is refused even with a price inside the band.
        type(sheet, R.id.txtPIN, "123");
        sheet.findViewById(R.id.btnTrade).performClick();
        waitFor("the PIN message", () -> snackbars(details).contains("PIN must be of four digits"));
        // ^0 in the activity log shows that neither refused order reached the server.
        assertEquals("^0", serverLog("activity"));
    }

    @Test
    public void fokOrderTakesAPriceWithAZeroDigit() {
        HomeActivity home = loginReal("demo", "demo123");
        SymbolDetailsActivity details = openOrderSheet(home, "ABC");
        View sheet = sheet(details);
        Spinner orderType = sheet.findViewById(R.id.spinnerMarket);
        // FOK is chosen by its position in the adapter rather than by a fixed index.
        orderType.setSelection(((ArrayAdapter<String>) orderType.getAdapter()).getPosition("FOK"));
        type(sheet, R.id.txtVolumeIncrementInput, "100");
        type(sheet, R.id.txtPriceInput, "150.00");
        sendConfirmed(details);
        // The activity entry must show the order queued at exactly 150.00 for 100 with type FOK.
        assertTrue(serverLog("activity").matches("ABC;REG;[^;]*;BUY;\\d+;\\d+;QUE;150.00;100;.*;FOK\\b.*"));
    }

    @Test
    public void sellAHoldingAtMarketFromThePortfolio() {
        HomeActivity home = loginReal("demo", "demo123");
        ((BottomNavigationView) home.findViewById(R.id.BottomNav)).setSelectedItemId(R.id.PortfolioFragment);
        // A one-element array lets the lambda store the row it finds, since a captured local must
        // stay effectively final.
        View[] abc = new View[1];
        waitFor("the ABC holding", () -> (abc[0] = row(home.getWindow().getDecorView(), R.id.portfolio_sym, "ABC")) != null);
        abc[0].findViewById(R.id.actionButton).performClick();

        SellOrderActivity sell = startedOver(home, SellOrderActivity.class);
        // The sell screen starts with the whole holding of 1,000 as its volume, and the trade
        // entry shows 1000 ordered and 1000 filled.
        assertEquals("1,000", text(sell.getWindow().getDecorView(), R.id.txtVolume));
        type(sell.getWindow().getDecorView(), R.id.pin, "1234");
        sell.findViewById(R.id.sellOrder).performClick();
        waitFor("the order reply", () -> snackbars(sell).contains("Order has been sent to trade server"));
        assertTrue(serverLog("trade").matches("ABC;REG;\\d+;[^;]*;SEL;[0-9.]+;[0-9.]+;1000;1000;0;demo;mktorder\\|\\^1"));
    }

    @Test
    public void cancelAnOutstandingOrderFromTheOutstandingLog() {
        HomeActivity home = loginReal("demo", "demo123");
        // Places an outstanding NBL limit order of 50 at 37.00 on the server directly, as another
        // terminal would.
        callServer("order?userid=demo&orderno=1&account=1001&buysell=BUY&market=REG&order=Limit&volume=50&scrip=NBL&price=37.00&pin=1234");
        ((BottomNavigationView) home.findViewById(R.id.BottomNav)).setSelectedItemId(R.id.LogFragment);
        View[] nbl = new View[1];
        waitFor("the outstanding NBL order", () -> (nbl[0] = row(home.getWindow().getDecorView(), R.id.txtScrip, "NBL")) != null);
        nbl[0].findViewById(R.id.btnCancel).performClick();
        // Keeping the row's list lets the final check look only inside it.
        View outstanding = (View) nbl[0].getParent();    // the activity log keeps the order's rows

        CancelOrderActivity cancel = startedOver(home, CancelOrderActivity.class);
        waitFor("the order's details", () -> text(cancel.getWindow().getDecorView(), R.id.txtScrip).equals("NBL"));
        cancel.findViewById(R.id.cancel_order_btn).performClick();
        // The cancel reply is a toast, not a snackbar.
        waitFor("the cancel reply", () -> "Order cancel request has been sent.".equals(latestToastText()));
        assertTrue(cancel.isFinishing());
        // After the cancel, the server's outstanding log has no entries.
        assertEquals("^0", serverLog("outstanding"));
        // Home was stopped by startedOver; bringing it back lets its log reload.
        controllerOf(home).restart().resume();
        waitFor("the order to leave the outstanding log", () -> row(outstanding, R.id.txtScrip, "NBL") == null);
    }

    @Test
    public void pmexContractIsOfferedAfterLoginAndTakesAnOrder() {
        HomeActivity home = loginReal("demo", "demo123");
        Dialog picker = symbolPicker(home);
        Spinner market = picker.findViewById(R.id.spinnerMarket);
        // The contract is looked up in the FUT market: "GO" is typed and the full name is picked
        // from the suggestions.
        market.setSelection(((ArrayAdapter<String>) market.getAdapter()).getPosition("FUT"));
        AutoCompleteTextView field = picker.findViewById(R.id.txtScripInput);
        field.setText("GO");
        pick(field, "GO1OZ-FE27");
        picker.findViewById(R.id.okay_btn).performClick();

        SymbolDetailsActivity details = startedOver(home, SymbolDetailsActivity.class);
        View sheet = sheet(details);
        // Only the buying power is waited for here, not the three fields that openOrderSheet waits
        // for.
        waitFor("the buying power", () -> !text(sheet, R.id.readyBuyingPower).isEmpty());
        type(sheet, R.id.txtVolumeIncrementInput, "1");
        type(sheet, R.id.txtPriceInput, "2300.00");
        sendConfirmed(details);
        // The outstanding entry must begin with the contract and the FUT market.
        assertTrue(serverLog("outstanding").startsWith("GO1OZ-FE27;FUT;"));
    }

    @Test
    public void volumeStepOfAThousandIsSavedAndUsed() {
        HomeActivity home = loginReal("demo", "demo123");
        SymbolDetailsActivity details = openOrderSheet(home, "ABC");
        View sheet = sheet(details);
        Dialog settings = openVolumeSettings(sheet);
        for (int i = 0; i < 9; i++) {
            settings.findViewById(R.id.btnVolumeIncrementPlus).performClick();     // 100 up to 1,000
        }
        settings.findViewById(R.id.okBtn).performClick();
        // The step is stored as a long under DEFAULT_VOLUME_INCREMENT; the 0 default would show if
        // nothing were saved.
        assertEquals(1000, details.getSharedPreferences("Tick_STORAGE_FILE_NAME", Context.MODE_PRIVATE).getLong("DEFAULT_VOLUME_INCREMENT", 0));
        sheet.findViewById(R.id.btnVolumeIncrementPlus).performClick();
        // The volume field starts at 500, so one plus with the new step gives 500 + 1,000 = 1,500.
        assertEquals("1,500", text(sheet, R.id.txtVolumeIncrementInput));
    }

    /** Opens the order sheet's volume settings dialog. */
    private static Dialog openVolumeSettings(View sheet) {
        sheet.findViewById(R.id.btnVolumeSettings).performClick();
        // Checking for okBtn tells the settings dialog apart from the others.
        waitFor("the volume settings", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.okBtn) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void clearedVolumeSettingIsRefusedAndTheStepStays() {
        HomeActivity home = loginReal("demo", "demo123");
        SymbolDetailsActivity details = openOrderSheet(home, "ABC");
        View sheet = sheet(details);
        Dialog settings = openVolumeSettings(sheet);
        ((TextView) settings.findViewById(R.id.txtVolumeIncrementInput)).setText("");
        settings.findViewById(R.id.okBtn).performClick();
        // An empty value keeps the dialog open and the step unchanged.
        assertTrue(settings.isShowing());
        sheet.findViewById(R.id.btnVolumeIncrementPlus).performClick();
        // The step stays at 100, so one plus turns 500 into 600.
        assertEquals("600", text(sheet, R.id.txtVolumeIncrementInput));
    }

    @Test
    public void leavingTheSymbolScreenAfterAnOrderLeavesTheAppRunning() {
        HomeActivity home = loginReal("demo", "demo123");
        SymbolDetailsActivity details = openOrderSheet(home, "ABC");
        sendConfirmed(details);
        // The back button finishes the symbol screen, which is then destroyed while home comes
        // back to the front.
        details.findViewById(R.id.btnScripDetailsBack).performClick();
        assertTrue(details.isFinishing());
        controllerOf(details).pause().stop().destroy();
        controllerOf(home).restart().resume();
        // There is no assertion after this; the test fails only if something throws while the main
        // looper runs five simulated seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));     // the sheet's depth loops would run here
    }
}
