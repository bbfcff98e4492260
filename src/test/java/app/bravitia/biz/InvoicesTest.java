/*
 * Robolectric tests of the invoice flows. In DOS a buyer requests commodities and the supplier
 * answers; in SOD a seller offers on another business's demands. Chat, acceptance and the history
 * lists are covered too. A test seeds commodities through BizSeed, signs in as the counterpart and
 * drives a five-step activity with its next arrow. The current step's fragment is read through
 * top, and settle waits for the step animations. requestVia and answerVia post the same bodies the
 * screens send, so a test can start at a later stage. invoicesPage and openFirstInvoice then reach
 * a saved invoice through the main screen's history and OpenInvoiceHandler. The order of signIn
 * calls decides whose token BizSeed sends.
 */
package app.bravitia.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.AppRun;
import app.bravitia.R;
import app.bravitia.model2.ServiceType;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import app.adapter.InvoiceHistoryAdapter;
import app.ui.invoices.InvoiceHistoryFragment;

import catalog.CategoryFragment;

import ir.ralteria.tamukandroidclient.ui.biz.invoices.OpenInvoiceHandler;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request.RequestInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.show.ShowInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.sod.send.SodSendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;

import com.google.firebase.messaging.RemoteMessage;
import ir.ralteria.tamukandroidclient.utils.notification.MyFirebaseMessagingService;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The invoice jobs: request (DOS), answer, accept, offers on demands (SOD), history and chat. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest extends AppRun {

    /** Lets the step arrows' slide animations (500 ms) end and their end actions run. */
    static void settle() {
        // Four rounds of 300 ms advance the clock 1200 ms. That covers a 500 ms slide, its end
        // action, and a second slide started from it.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    /** The view of the fragment shown last over the activity (a step, or a full-screen form). */
    static View top(FragmentActivity activity) {
        // The last fragment in the manager's list is the one added most recently. An empty list
        // throws, and getView is null if that fragment has no view yet.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The cast to EditText fails on any other view type. setText fires the field's watchers,
        // such as the total-price recalculation.
        return fragments.get(fragments.size() - 1).getView();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        // Reads a TextView's text by id inside a step's or row's view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Reads a TextView's text by id from the whole activity layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen a commodity's page opens for its invoice button, as the buyer taps it. */
    static Activity invoiceButton(String commodityId) {
        // The commodity page is built directly with the id extra, the way a buyer would open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityInfoActivity.class)
                .putExtra("commodityId", commodityId);
        CommodityInfoActivity info = Robolectric.buildActivity(CommodityInfoActivity.class, intent).setup().get();
        // The page loads the commodity asynchronously, and the button is tapped only after that
        // load.
        waitFor(() -> commodityId.equals(info.commodityInfo.id));
        info.binding.btnInvoice.performClick();
        // Which screen opens depends on the commodity: a supply leads to RequestInvoiceActivity
        // and a demand to SodSendInvoiceActivity, as the callers cast.
        return next(info);
    }

    /**
     * In DOS, a buyer requests two of a supplier's commodities and the supplier ends up holding
     * both lines.
     */
    @Test
    public void buyerRequestsAnInvoiceInFiveSteps() throws Exception {
        signIn("09125000001", ServiceType.BIZ);
        String category = BizSeed.firstCategory();
        // Two supplies of one supplier, so step 2 has a second commodity to add.
        JSONObject wheat = BizSeed.commodity("supply", "گندم", category, "10", "150000");
        JSONObject barley = BizSeed.commodity("supply", "جو", category, "20", "90000");
        signIn("09125000002", ServiceType.BIZ);
        RequestInvoiceActivity request = (RequestInvoiceActivity) invoiceButton(wheat.getString("id"));

        // Step 1: the terms for the commodity; the amount is required once a criterion is set.
        View step = top(request);
        assertEquals("گندم", text(step, R.id.txt_commodity_name));
        // Step 1 pre-fills the amount with the commodity's 10 tons.
        assertEquals("10", text(step, R.id.edt_amount));
        type(step, R.id.edt_amount, "");
        request.binding.nextButton.performClick();
        // With the amount cleared, next shows the toast and the step does not advance.
        assertEquals("مقدار را وارد کنید", ShadowToast.getTextOfLatestToast());
        type(step, R.id.edt_amount, "4");
        request.binding.nextButton.performClick();
        settle();
        // The step counter is only checked after settle, once the slide to step 2 has finished.
        assertEquals(2, request.currentStep);

        // Step 2: another of the supplier's commodities, with its own terms.
        waitFor(() -> ((RecyclerView) top(request).findViewById(R.id.recycler_other_commodity_list)).getChildCount() > 0);
        RecyclerView others = top(request).findViewById(R.id.recycler_other_commodity_list);
        // The first row may be the commodity already on the invoice, shown with its disable
        // overlay. In that case index 1 is tapped instead of 0.
        others.getChildAt(others.getChildAt(0).findViewById(R.id.layout_disable_commodity).getVisibility() == View.VISIBLE ? 1 : 0)
                .performClick();
        // Idling commits the terms form opened for the chosen commodity.
        shadowOf(Looper.getMainLooper()).idle();
        type(top(request), R.id.edt_amount, "7");
        top(request).findViewById(R.id.btn_register_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Registering the form adds the second line, so the request now holds two items.
        assertEquals(2, request.getItems().size());
        request.binding.nextButton.performClick();
        settle();

        // Step 3: the buyer's details (the mobile comes from the account), then the summary.
        assertEquals(3, request.currentStep);
        // Step 3 passes without typing, because the mobile is taken from the account.
        request.binding.nextButton.performClick();
        settle();
        assertEquals(4, request.currentStep);
        assertEquals("09125000002", text(top(request), R.id.txt_applicant_mobile_phone));
        request.binding.nextButton.performClick();
        // On step 4 the arrow sends the request, and step 5 follows only once the server answers.
        waitFor(() -> request.currentStep == 5);

        // The supplier now holds the request with the terms asked for.
        JSONArray lines = BizSeed.send("GET", "/api/v1/invoices/" + request.getInvoice().id, null).getJSONArray("items");
        assertEquals(2, lines.length());
        JSONObject first = lines.getJSONObject(0).getJSONObject("preferences");
        assertEquals("4", first.getString("amount"));
        // The unit comes from the criterionKey the commodity was seeded with.
        assertEquals("ton", first.getString("unit"));
        assertEquals("7", lines.getJSONObject(1).getJSONObject("preferences").getString("amount"));
        // The second line's trackingCode is the id of the added commodity.
        assertEquals(barley.getString("id"), lines.getJSONObject(1).getString("trackingCode"));

        // The last arrow opens the invoices page of the Biz main screen.
        request.binding.nextButton.performClick();
        // On step 5 the arrow leaves the flow for the main screen's invoices page.
        Intent main = shadowOf(request).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("invoices", main.getStringExtra("page"));
    }

    /**
     * In SOD, a seller offers on a buyer's two demands and the buyer sees the priced offer in its
     * history.
     */
    @Test
    public void sellerOffersOnADemandInFiveSteps() throws Exception {
        signIn("09125000031", ServiceType.BIZ);
        // Two demands of one buyer, 50 and 30 tons, with no price.
        JSONObject demand = BizSeed.commodity("demand", "گندم", BizSeed.firstCategory(), "50", "");
        BizSeed.commodity("demand", "جو", BizSeed.firstCategory(), "30", "");
        signIn("09125000032", ServiceType.BIZ);
        SodSendInvoiceActivity offer = (SodSendInvoiceActivity) invoiceButton(demand.getString("id"));
        // The first step slides in, so settle runs before that step is read.
        settle();

        // Step 1: the terms offered for the demand; a price is required.
        View step = top(offer);
        assertEquals("50", text(step, R.id.txt_request_invoice_commodity_amount));
        // This button copies the demand's terms into the form; only the price is left to fill.
        step.findViewById(R.id.btn_request_to_invoice_info).performClick();
        offer.binding.arrowNextStep.performClick();
        // Without a price the arrow shows this toast and stays on step 1.
        assertEquals("قیمت را وارد کنید", ShadowToast.getTextOfLatestToast());
        type(step, R.id.edt_unit_price, "140000");
        // The total is recalculated as the price is typed: 50 × 140,000 = 7,000,000, shown with
        // thousands separators and the currency word.
        assertEquals("7,000,000 ریال", text(step, R.id.edt_total_price));
        offer.binding.arrowNextStep.performClick();
        settle();

        // Step 2: the buyer's other demand gets its own line, with its terms and a price.
        RecyclerView demands = top(offer).findViewById(R.id.recycler_other_commodity_list);
        // The adapter lists both of the buyer's demands once loaded.
        waitFor(() -> demands.getAdapter() != null && demands.getAdapter().getItemCount() == 2);
        // BizUi.item lays out rows so they exist off screen. The row showing the disable overlay
        // is the demand already on the offer, so the other one is picked.
        int other = BizUi.item(demands, 0).findViewById(R.id.layout_disable_commodity).getVisibility() == View.VISIBLE ? 1 : 0;
        // The tap goes to the view BizBrowseTest.clickable returns for that row.
        BizBrowseTest.clickable(BizUi.item(demands, other)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View line = top(offer);
        line.findViewById(R.id.btn_request_to_invoice_info).performClick();
        type(line, R.id.edt_unit_price, "90000");
        line.findViewById(R.id.btn_register_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second demand's line at 90,000 joins the first, for two selected items.
        assertEquals(2, offer.invoice.selectedItems.size());
        offer.binding.arrowNextStep.performClick();
        settle();

        // Step 3: the seller's mobile is required, then the summary and the registration.
        assertEquals(3, offer.currentStep);
        offer.binding.arrowNextStep.performClick();
        // Step 3 blocks until the seller's mobile is filled.
        assertEquals("شماره موبایل را تکمیل کنید", ShadowToast.getTextOfLatestToast());
        type(top(offer), R.id.edt_mobile, "09125000032");
        offer.binding.arrowNextStep.performClick();
        settle();
        assertEquals(4, offer.currentStep);
        // The summary names the demand's owner as the recipient.
        assertEquals("کاربر 0031", text(top(offer), R.id.txt_to_name));
        offer.binding.arrowNextStep.performClick();
        // On step 4 the arrow registers the offer, and step 5 follows asynchronously.
        waitFor(() -> offer.currentStep == 5);
        settle();
        assertEquals("کاربر 0031", text(top(offer), R.id.txt_to_name));
        assertEquals("کاربر 0032", text(top(offer), R.id.txt_from_name));

        // Step 5: a message about the offer goes to its chat.
        offer.binding.chatButtonLayout.performClick();
        ((EditText) offer.binding.chatBox.messageInput).setText("تحویل فردا");
        // The typed message is sent to the offer's chat room, which then lists one item.
        offer.binding.chatBox.sendButton.performClick();
        waitFor(() -> offer.chatRoom.items.size() == 1);

        // The buyer finds the offer in the history, with its price, to accept.
        signIn("09125000031", ServiceType.BIZ);
        // Signed in as the buyer, the first history entry opens the offer in ShowInvoiceActivity.
        ShowInvoiceActivity show = (ShowInvoiceActivity) openFirstInvoice(invoicesPage());
        waitFor(() -> show.invoice.items.size() == 2);
        // Lines keep the order they were added in: the 50-ton demand at 140,000, then the 30-ton
        // demand at 90,000 with unit ton.
        assertEquals("140000", show.invoice.items.get(0).settings.price);
        assertEquals("50", show.invoice.items.get(0).settings.amount);
        assertEquals("90000", show.invoice.items.get(1).settings.price);
        assertEquals("30", show.invoice.items.get(1).settings.amount);
        assertEquals("ton", show.invoice.items.get(1).settings.unitCode);
        // The accept control is shown to the buyer for an unaccepted offer.
        assertEquals(View.VISIBLE, show.binding.acceptLayout.getVisibility());
    }

    @Test
    public void historyListsUsersAndPagesInvoicesAndReportsOffline() throws Exception {
        // The supplier's id is what requestVia addresses each request to.
        String supplier = signIn("09125000041", ServiceType.BIZ);
        String wheat = BizSeed.commodity("supply", "گندم", BizSeed.firstCategory(), "10", "150000").getString("id");
        signIn("09125000042", ServiceType.BIZ);
        // 21 requests, one more than a page of 20, all to the same supplier for amounts 1 to 21.
        for (int i = 1; i <= 21; i++) {
            requestVia(supplier, wheat, String.valueOf(i));
        }
        // The main screen opens directly on its invoices page, whose users tab comes first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "invoices")).setup().get();

        // The users tab: one counterpart with the number of invoices; a tap lists them.
        RecyclerView list = main.findViewById(R.id.recycler_invoices_list);
        // All 21 invoices share one counterpart, so the users tab has a single row.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("21", text(list.getChildAt(0), R.id.txt_count));
        assertEquals("کاربر 0041", text(list.getChildAt(0), R.id.txt_username));
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the row shows a CategoryFragment in the main content area with the first page of
        // 20 of that counterpart's invoices.
        waitFor(() -> ((CategoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.layout_main_content))
                .invoices.size() == 20);
        // Going back pops that list and returns to the history fragment.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The invoices tab pages by 20 as the list is scrolled.
        InvoiceHistoryFragment history = (InvoiceHistoryFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.layout_main_content);
        main.findViewById(R.id.btn_show_invoices).performClick();
        // The invoices tab loads its first page of 20.
        waitFor(() -> history.invoiceData.items.size() == 20);
        RecyclerView invoices = main.findViewById(R.id.recycler_invoices_list);
        // The update date is checked only against a pattern: a year starting with 14, then a one-
        // or two-digit month and day.
        assertTrue(text(invoices.getChildAt(0), R.id.txt_invoice_updated_date_time).matches("14\\d\\d/\\d{1,2}/\\d{1,2}"));
        invoices.scrollBy(0, 100000);
        // Scrolling to the end loads the 21st invoice.
        waitFor(() -> history.invoiceData.items.size() == 21);

        // Offline, a reload shows the error in place of the list.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, the error shows at once without a waitFor, so connectivity is
        // checked before any request.
        main.findViewById(R.id.try_again).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.error_layout).getVisibility());
        // The error text is the app's own string resource for a missing connection.
        assertEquals(main.getString(R.string.internet_not_connected_error), text(main, R.id.txt_error));
    }

    @Test
    public void officialInvoiceAddsTheTaxToEachLine() throws Exception {
        // The supplier answers an official-invoice request, and each line shows the tax added to
        // its total.
        String supplier = signIn("09125000091", ServiceType.BIZ);
        JSONObject wheat = BizSeed.commodity("supply", "گندم", BizSeed.firstCategory(), "10", "150000");
        signIn("09125000092", ServiceType.BIZ);
        JSONObject line = new JSONObject().put("_id", wheat.getString("id")).put("criterion", "weight")
                .put("criterionKey", "ton").put("criterionAmount", "3");
        // The request is posted directly for 3 tons with factorWilling true.
        BizSeed.send("POST", "/api/v1/invoices/dos", new JSONObject().put("responder", supplier).put("name", "خریدار")
                .put("alternativeMobile", "09125000092").put("factorWilling", true).put("commodities", new JSONArray().put(line)));
        signIn("09125000091", ServiceType.BIZ);
        SendInvoiceActivity answer = (SendInvoiceActivity) openFirstInvoice(invoicesPage());
        // The test waits until the screen has loaded its one line and its commodities value reads
        // 9.
        waitFor(() -> answer.invoice.items.size() == 1 && answer.commodities == 9);
        settle();
        answer.binding.nextButton.performClick();
        settle();
        // Step 2 opens the line form for the supplier to fill in.
        top(answer).findViewById(R.id.btn_write_invoice_commodity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        top(answer).findViewById(R.id.btn_request_to_invoice_info).performClick();
        // 150,001 rather than 150,000, so the tax has a fraction to round away.
        type(top(answer), R.id.edt_unit_price, "150001");
        top(answer).findViewById(R.id.btn_register_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 3 x 150,001 = 450,003; 9% of it, in whole rials, is 40,500.
        View row = top(answer);
        assertEquals("450,003 ریال ", text(row, R.id.txt_invoice_commodity_total_price));
        assertEquals("40,500 ریال ", text(row, R.id.txt_invoice_commodity_tax));
        // The final price is 450,003 + 40,500 = 490,503. The row texts end in a space, unlike the
        // form's total.
        assertEquals("490,503 ریال ", text(row, R.id.txt_invoice_final_price));
    }

    /** A buyer's request for the commodity, sent as the request screen sends it. */
    static JSONObject requestVia(String supplier, String commodityId, String amount) throws Exception {
        // The line uses the same keys the request screen sends: commodity id, weight in tons,
        // delivery in 3 days and cash payment.
        JSONObject line = new JSONObject().put("_id", commodityId).put("criterion", "weight").put("criterionKey", "ton")
                .put("criterionAmount", amount).put("timeType", "days").put("timeValue", "3").put("packing", "")
                .put("desc", "").put("paymentType", "cash");
        // Empty name and mobile with factorWilling false stand for a plain request. The reply's
        // data carries the invoice id and items that answerVia reads.
        return BizSeed.send("POST", "/api/v1/invoices/dos", new JSONObject().put("responder", supplier)
                .put("name", "").put("alternativeMobile", "").put("factorWilling", false)
                .put("commodities", new JSONArray().put(line)));
    }

    /** The supplier's answer to a request: every line at the unit price. */
    static void answerVia(JSONObject request, String price) throws Exception {
        // One answer line per requested line. Its id, criterion, unit (sent as criterionKey) and
        // amount are copied from the request's preferences, and every line gets the same price.
        JSONArray lines = new JSONArray();
        for (int i = 0; i < request.getJSONArray("items").length(); i++) {
            JSONObject asked = request.getJSONArray("items").getJSONObject(i).getJSONObject("preferences");
            lines.put(new JSONObject().put("_id", request.getJSONArray("items").getJSONObject(i).getString("id"))
                    .put("criterion", asked.getString("criterion")).put("criterionKey", asked.getString("unit"))
                    .put("criterionAmount", asked.getString("amount")).put("price", price).put("paymentType", "cash"));
        }
        // Posted under the supplier's token, so the caller signs in as the supplier first.
        BizSeed.send("POST", "/api/v1/invoices/final/" + request.getString("id"), new JSONObject().put("commodities", lines));
    }

    /** The signed-in user's invoices page of the Biz main screen, on its invoices list. */
    static MainActivity invoicesPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "invoices")).setup().get();
        // The page's views appear asynchronously, so the button is only tapped once it exists.
        waitFor(() -> main.findViewById(R.id.btn_show_invoices) != null);
        main.findViewById(R.id.btn_show_invoices).performClick();
        // The users tab and the invoices tab share this RecyclerView id, so the adapter type
        // confirms the invoice list is showing and has rows.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.recycler_invoices_list)).getAdapter() instanceof InvoiceHistoryAdapter
                && ((RecyclerView) main.findViewById(R.id.recycler_invoices_list)).getChildCount() > 0);
        return main;
    }

    /** The screen the first invoice of the history opens, through OpenInvoiceHandler. */
    static Activity openFirstInvoice(MainActivity main) {
        ((RecyclerView) main.findViewById(R.id.recycler_invoices_list)).getChildAt(0).performClick();
        Intent intent;
        do {
            // getNextStartedActivity returns null once none are left, so a missing
            // OpenInvoiceHandler fails here.
            intent = shadowOf(main).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(OpenInvoiceHandler.class.getName()));
        OpenInvoiceHandler handler = Robolectric.buildActivity(OpenInvoiceHandler.class, intent).setup().get();
        // The handler picks the invoice screen, starts it, and finishes itself.
        waitFor(handler::isFinishing);
        // Started activities are recorded for the whole application: skip those of other screens.
        do {
            intent = shadowOf(handler).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().startsWith("ir.ralteria.tamukandroidclient.ui.biz.invoices"));
        try {
            // The chosen class is built by name, so callers cast the result to the screen they
            // expect.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void supplierAnswersTheRequestWithAnInvoice() throws Exception {
        // In DOS, the supplier answers a 4-ton request: price, the supplier's details,
        // registration, then a chat message pushed while the chat is open.
        String supplier = signIn("09125000011", ServiceType.BIZ);
        JSONObject wheat = BizSeed.commodity("supply", "گندم", BizSeed.firstCategory(), "10", "150000");
        signIn("09125000012", ServiceType.BIZ);
        String id = requestVia(supplier, wheat.getString("id"), "4").getString("id");
        signIn("09125000011", ServiceType.BIZ);
        SendInvoiceActivity answer = (SendInvoiceActivity) openFirstInvoice(invoicesPage());
        waitFor(() -> answer.invoice.items.size() == 1);
        settle();

        // Step 1 shows the parties; step 2 the lines, each written by the supplier.
        assertEquals("کاربر 0012", text(top(answer), R.id.txt_from_name));
        answer.binding.nextButton.performClick();
        settle();
        top(answer).findViewById(R.id.btn_write_invoice_commodity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = top(answer);
        form.findViewById(R.id.btn_register_info).performClick();
        // Registering an empty form fails first on the missing criterion.
        assertEquals("معیار را وارد کنید", ShadowToast.getTextOfLatestToast());
        // The requested terms are copied in; the price is still required.
        form.findViewById(R.id.btn_request_to_invoice_info).performClick();
        form.findViewById(R.id.btn_register_info).performClick();
        // With the requested terms copied in, only the price is still missing.
        assertEquals("قیمت را وارد کنید", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_unit_price, "150000");
        // The total is the amount times the unit price.
        assertEquals("600,000 ریال", text(form, R.id.edt_total_price));
        form.findViewById(R.id.btn_register_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The registered line shows the same total in its row, with a trailing space.
        assertEquals("600,000 ریال ", text(top(answer), R.id.txt_invoice_commodity_total_price));
        answer.binding.nextButton.performClick();
        settle();

        // Step 3: the supplier's details; without an official invoice only a valid mobile is needed.
        assertEquals(3, answer.currentStep);
        type(top(answer), R.id.edt_mobile, "0912");
        answer.binding.nextButton.performClick();
        // "0912" is rejected as invalid, and the step stays at 3.
        assertEquals("شماره موبایل نامعتبر است", ShadowToast.getTextOfLatestToast());
        type(top(answer), R.id.edt_mobile, "09125000011");
        answer.binding.nextButton.performClick();
        settle();
        assertEquals(4, answer.currentStep);
        answer.binding.nextButton.performClick();
        // Registration sets the invoice status to 1, and only then does the flow reach step 5.
        waitFor(() -> answer.invoice.status == 1);
        settle();
        assertEquals(5, answer.currentStep);
        // The summary gives the buyer as the recipient and the supplier as the sender.
        assertEquals("کاربر 0012", text(top(answer), R.id.txt_to_name));
        assertEquals("کاربر 0011", text(top(answer), R.id.txt_from_name));

        // The backend now holds the invoice with the supplier's price.
        JSONObject line = BizSeed.send("GET", "/api/v1/invoices/" + id, null).getJSONArray("items").getJSONObject(0);
        assertEquals("150000", line.getJSONObject("settings").getString("price"));
        assertEquals("4", line.getJSONObject("settings").getString("amount"));

        // The buyer's message pushed for this invoice joins its open chat.
        answer.binding.chatButtonLayout.performClick();
        // The chat's progress bar hides once its messages have loaded.
        waitFor(() -> ((View) answer.binding.messagesLayout.progressBar).getVisibility() == View.GONE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = answer.getComponentName();
        // A task list with this screen on top lets the messaging service find the open invoice
        // screen.
        shadowOf(answer.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        // The pushed data names a message for this invoice, and it arrives through
        // onMessageReceived as a push would.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("app")
                .addData("Type", "message").addData("invoiceId", id).addData("senderId", "buyer").addData("content", "سلام").build());
        // Checked without waitFor, so the message reaches the chat list within the call.
        assertEquals("سلام", answer.chat.items.get(0).description);
    }

    @Test
    public void buyerAcceptsTheInvoiceAndBothSidesChat() throws Exception {
        String supplier = signIn("09125000021", ServiceType.BIZ);
        JSONObject wheat = BizSeed.commodity("supply", "گندم", BizSeed.firstCategory(), "10", "150000");
        signIn("09125000022", ServiceType.BIZ);
        // The request and the answer are posted directly, each under its own user's token.
        JSONObject request = requestVia(supplier, wheat.getString("id"), "4");
        signIn("09125000021", ServiceType.BIZ);
        answerVia(request, "150000");

        // The buyer opens the answered invoice from the history, sees the price and accepts it.
        signIn("09125000022", ServiceType.BIZ);
        ShowInvoiceActivity show = (ShowInvoiceActivity) openFirstInvoice(invoicesPage());
        waitFor(() -> show.invoice.items.size() == 1);
        // The buyer sees the supplier's name as the title.
        assertEquals("کاربر 0021", show.binding.content.titleText.getText().toString());
        View row = BizUi.item(show.binding.commodityList, 0);
        // The row shows the requested amount and the answered amount, both 4, and the unit price
        // with separators.
        assertEquals("4", text(row, R.id.txt_request_invoice_commodity_amount));
        assertEquals("4", text(row, R.id.txt_invoice_commodity_amount));
        assertEquals("150,000 ریال ", text(row, R.id.txt_invoice_commodity_unit_price));
        assertEquals(View.VISIBLE, show.binding.acceptLayout.getVisibility());
        show.binding.acceptLayout.performClick();
        // Accepting sends a request, and its success toast arrives asynchronously.
        waitFor(() -> "پیش فاکتور تایید شد".equals(ShadowToast.getTextOfLatestToast()));
        // The reloaded line reaches version 8 after acceptance, and the accept control hides.
        waitFor(() -> show.invoice.items.get(0).version == 8);
        assertEquals(View.GONE, show.binding.acceptLayout.getVisibility());
        JSONObject line = BizSeed.send("GET", "/api/v1/invoices/" + request.getString("id"), null).getJSONArray("items").getJSONObject(0);
        // The backend marks the line confirmed.
        assertEquals("confirmed", line.getString("lineStatus"));

        // A message from the buyer, then the supplier's answer, each listed on the other side.
        show.binding.chatButtonLayout.performClick();
        waitFor(() -> ((View) show.binding.content.progressBar).getVisibility() == View.GONE);
        ((EditText) show.binding.content.messageInput).setText("کی ارسال می شود؟");
        show.binding.content.sendButton.performClick();
        // The buyer's message lands in its own chat first.
        waitFor(() -> show.chat.items.size() == 1);
        signIn("09125000021", ServiceType.BIZ);
        ShowInvoiceActivity other = (ShowInvoiceActivity) openFirstInvoice(invoicesPage());
        waitFor(() -> other.invoice.items.size() == 1);
        other.binding.chatButtonLayout.performClick();
        // The supplier reopens the same invoice and its chat loads the buyer's message.
        waitFor(() -> other.chat.items.size() == 1);
        assertEquals("کی ارسال می شود؟", other.chat.items.get(0).description);
        ((EditText) other.binding.content.messageInput).setText("فردا");
        other.binding.content.sendButton.performClick();
        // The supplier's reply makes two messages.
        waitFor(() -> other.chat.items.size() == 2);
        signIn("09125000022", ServiceType.BIZ);
        ShowInvoiceActivity again = (ShowInvoiceActivity) openFirstInvoice(invoicesPage());
        waitFor(() -> again.invoice.items.size() == 1);
        again.binding.chatButtonLayout.performClick();
        waitFor(() -> again.chat.items.size() == 2);
        // Back as the buyer, the reply comes second, after the buyer's own message.
        assertEquals("فردا", again.chat.items.get(1).description);
    }
}
