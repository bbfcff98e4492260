/*
 * Drives the Biz commodity screens end to end under Robolectric against a live backend that
 * BizSeed and BizUi reach for seeding and reading back. The first test publishes a supply through
 * the add panel and the commodity form, then confirms it through the search API. It then signs in
 * as a second business to open that supply, call its owner, report it and start an invoice
 * request. The second test seeds a demand, hides it and edits it, and the third checks the
 * commodity page's error texts and which invoice screen a demand leads to. Each test depends on
 * signIn switching the account that later requests and screens act as.
 */
package app.bravitia.biz;

import static app.bravitia.biz.BizUi.choose;
import static app.bravitia.biz.BizUi.later;
import static app.bravitia.biz.BizUi.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import adddocument.ui.AddDocumentFragment;

import app.bravitia.AppRun;
import app.bravitia.R;
import app.bravitia.model2.ServiceType;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.add_edit.AddEditCommodityActivity;
import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request.RequestInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.sod.send.SodSendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.edit_my_profile.EditProfileActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Choose to publish a supply, fill its form, and a buyer opens it. */
@RunWith(RobolectricTestRunner.class)
public class BizCommodityTest extends AppRun {

    /**
     * The supply is created through the UI, and its saved fields are read back from the server's
     * search, so the check covers the whole save path and not only the form.
     */
    @Test
    public void supplyIsPublishedAndABuyerReportsItAndAsksForAnInvoice() throws Exception {
        signIn("09121240001", ServiceType.BIZ);
        BizUi.grantPermissions();
        // setup() runs the activity through its create, start and resume steps, so its binding can
        // be clicked straight away.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.addButton.performClick();
        // The add panel is attached to the fragment container asynchronously, so the test polls
        // for it before casting.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.layout_add_document) != null);
        AddDocumentFragment add = (AddDocumentFragment) main.getSupportFragmentManager().findFragmentById(R.id.layout_add_document);
        // The panel starts with supply already selected, so pressing submit without choosing a
        // card opens the supply form.
        assertEquals("supply", add.selectedType);
        add.binding.btnSubmit.performClick();
        // next(main) returns the activity that main started, here the commodity form, whose
        // commodity type comes from the panel's choice.
        AddEditCommodityActivity form = (AddEditCommodityActivity) next(main);
        assertEquals("supply", form.commodity.type);

        // Each required field is asked for in turn.
        form.binding.footerLayout.performClick();
        // Each press of the footer checks one required field and shows a toast for the first one
        // still missing, so the steps below fill the fields in the order the form checks them.
        assertEquals("نام محصول را وارد کنید", toast());
        form.binding.nameInput.setText("گندم");
        form.binding.footerLayout.performClick();
        assertEquals("دسته بندی را وارد کنید", toast());
        form.binding.panelBinding.categoryLayout.performClick();
        // choose(0) picks the first row of the dialog the category row just opened.
        choose(0);
        form.binding.amountInput.setText("1500");
        form.binding.footerLayout.performClick();
        assertEquals("معیار را وارد کنید", toast());
        form.binding.firstLabel.performClick();
        // The criterion is picked from a list, and the unit toast that follows shows a second
        // choice is still needed, which choose(0) then makes on the next list shown.
        choose(1);
        form.binding.footerLayout.performClick();
        assertEquals("واحد سنجش را وارد کنید", toast());
        choose(0);
        form.binding.priceInput.setText("2500000");
        // Typing "1500" into the amount field comes back as "1,500", so the field groups thousands
        // while keeping the server value "1500" checked further down.
        assertEquals("1,500", form.binding.amountInput.getText().toString());
        form.binding.toolbarBinding.allLocationsText.performClick();
        ((EditText) form.binding.toolbarBinding.locationInput).setText("تهر");
        later(900);
        waitFor(() -> form.binding.toolbarBinding.progressCircular.getVisibility() != android.view.View.VISIBLE);
        choose(0);
        form.binding.footerLayout.performClick();
        // With every field filled, the form still refuses to save until a photo is attached.
        assertEquals("ثبت عکس برای عرضه/تقاضا اجباری است.", toast());
        BizUi.pickPhoto(form, form.binding.photoView);
        // The photo counts as attached only once the upload gives it a server id.
        waitFor(() -> !form.primaryImage.id.isEmpty());
        form.binding.footerLayout.performClick();
        // The form closes itself after the save succeeds, so isFinishing marks the end of the
        // request.
        waitFor(form::isFinishing);
        assertEquals("درخواست با موفقیت انجام شد", toast());
        // The query string is the product name, percent-encoded as UTF-8, and the new supply is
        // taken to be the first search result.
        JSONObject found = BizSeed.send("GET", "/api/v4/manage-search/search?searchText=%DA%AF%D9%86%D8%AF%D9%85", null)
                .getJSONArray("items").getJSONObject(0).getJSONObject("profile");
        assertEquals("1500", found.getString("criterionAmount"));
        assertEquals("ton", found.getString("criterionKey"));
        assertEquals("2500000", found.getString("price"));
        // The partial text typed earlier was resolved to the full place name that the lookup
        // returned.
        assertEquals("تهران", found.getJSONArray("places").getJSONObject(0).getString("title"));

        // A buyer opens it, reports it and asks for an invoice.
        signIn("09121240002", ServiceType.BIZ);
        // The page loads the commodity named by the commodityId extra, and it is ready once
        // commodityInfo carries a non-empty id.
        CommodityInfoActivity page = Robolectric.buildActivity(CommodityInfoActivity.class,
                new Intent().putExtra("commodityId", found.getString("id"))).setup().get();
        waitFor(() -> page.commodityInfo != null && !page.commodityInfo.id.isEmpty());
        assertEquals("گندم", page.binding.txtCommodityName.getText().toString());
        // The price is shown with thousands separators and a currency word with a trailing space,
        // so the match is exact, space included.
        assertEquals("2,500,000 ریال ", page.binding.txtCommodityPrice.getText().toString());
        assertEquals("1,500", page.binding.txtCommodityAmount.getText().toString());
        page.binding.tell.performClick();
        // The call button starts a dial intent for the owner's phone number and not the viewer's.
        assertEquals("tel:09121240001", shadowOf(page).getNextStartedActivity().getDataString());
        page.binding.txtReport.performClick();
        // The report button opens a dialog, and an empty submit keeps it open with a toast asking
        // for a description.
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.btn_dialog_submit).performClick();
        assertEquals("لطفا توضیحات خود را وارد کنید.", toast());
        ((EditText) report.findViewById(R.id.edt_dialog_title_report)).setText("قیمت نادرست است");
        report.findViewById(R.id.btn_dialog_submit).performClick();
        // The dialog closes only after the report request succeeds.
        waitFor(() -> !report.isShowing());
        assertEquals("گزارش شما با موفقیت ثبت شد", toast());
        page.binding.btnInvoice.performClick();
        // The invoice button hands the whole commodity to the request screen as an extra instead
        // of just its id.
        Intent invoice = shadowOf(page).getNextStartedActivity();
        assertEquals(RequestInvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        assertTrue(invoice.hasExtra("commodity"));
    }

    /**
     * The commodity is seeded directly through the API, so this test covers only the owner's page
     * and the edit form.
     */
    @Test
    public void ownerHidesAndEditsACommodity() throws Exception {
        signIn("09121240003", ServiceType.BIZ);
        String id = BizSeed.commodity("demand", "سیمان", BizSeed.firstCategory(), "20", "900000").getString("id");
        CommodityInfoActivity page = Robolectric.buildActivity(CommodityInfoActivity.class,
                new Intent().putExtra("commodityId", id).putExtra("type", "demand")).setup().get();
        // isFirstLoad turns false after the first load, and only then do the checkbox and lists
        // reflect the server.
        waitFor(() -> !page.isFirstLoad);
        assertTrue(page.binding.cbIsShow.isChecked());
        // One tag and one city are expected, matching what BizSeed.commodity stores, which the
        // later checks of tags and places also rely on.
        assertEquals(1, page.binding.recyclerTags.getAdapter().getItemCount());
        assertEquals(1, page.binding.recyclerCommodityCities.getAdapter().getItemCount());
        // Unchecking the box sends the hide request, and the test polls the owner's view of the
        // commodity until isActivate reads false.
        page.binding.cbIsShow.setChecked(false);
        waitFor(() -> !BizUi.get("/api/v3/manage-commodities/get-commodity-with-id-by-user/" + id).optBoolean("isActivate"));
        page.binding.btnEditTop.performClick();
        AddEditCommodityActivity form = (AddEditCommodityActivity) next(page);
        // The edit form fills itself from the server, so isLoaded has to be true before its fields
        // are read.
        waitFor(() -> form.isLoaded);
        assertEquals("سیمان", form.binding.nameInput.getText().toString());
        assertEquals("تن", form.binding.secondLabel.getText().toString());
        form.binding.panelBinding.categoryLayout.performClick();
        // choose(3) picks the fourth category, and the assertion below proves it by comparing with
        // item 3 of the server's category list, so the dialog lists categories in the server's
        // order.
        choose(3);
        form.binding.priceInput.setText("950000");
        form.binding.footerLayout.performClick();
        waitFor(form::isFinishing);
        assertEquals("اطلاعات با موفقیت به روزرسانی شد", toast());
        JSONObject saved = BizUi.get("/api/v3/manage-commodities/get-commodity-with-id-by-user/" + id);
        assertEquals("950000", saved.getString("price"));
        assertEquals(BizUi.get("/api/v1/manage-categories/search-in-categories-by-user").getJSONArray("items")
                .getJSONObject(3).getString("id"), saved.getJSONObject("category").getString("id"));
        // Fields left untouched in the form, the tag and the place, keep their seeded values after
        // the update.
        assertEquals("برچسب", saved.getJSONArray("tags").getString(0));
        assertEquals("تهران", saved.getJSONArray("places").getJSONObject(0).getString("title"));
    }

    @Test
    public void commodityPageErrorsAndTheDemandInvoiceRule() throws Exception {
        // The active network is saved before being cleared, so the same object can be restored for
        // the later steps.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no network, the error text is already set when setup() returns, which is why no
        // wait comes before the check.
        CommodityInfoActivity offline = open("0");
        assertEquals(offline.getString(R.string.internet_not_connected_error), offline.binding.txtError.getText().toString());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // This id matches no commodity, so the page fills its error text only after the server
        // answers, hence the wait.
        CommodityInfoActivity missing = open("000000000000000000000000");
        waitFor(() -> missing.binding.txtError.length() > 0);
        assertEquals("کالا یافت نشد", missing.binding.txtError.getText().toString());

        // A demand outside the supplier's fields of activity asks it to edit its profile first.
        signIn("09121240004", ServiceType.BIZ);
        JSONArray categories = BizUi.get("/api/v1/manage-categories/search-in-categories-by-user").getJSONArray("items");
        String inField = BizSeed.commodity("demand", "جو", categories.getJSONObject(0).getString("id"), "5", "100").getString("id");
        String outside = BizSeed.commodity("demand", "میلگرد", categories.getJSONObject(4).getString("id"), "5", "100").getString("id");
        signIn("09121240005", ServiceType.BIZ);
        // A second business opens the out-of-field demand, and its invoice button shows a rules
        // dialog instead of an invoice screen.
        CommodityInfoActivity other = open(outside);
        waitFor(() -> !other.isFirstLoad);
        other.binding.btnInvoice.performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("قواعد سامانه", ((TextView) rules.findViewById(R.id.txt_dialog_title)).getText().toString());
        // Confirming the rules dialog sends the user to the profile editor.
        rules.findViewById(R.id.btn_dialog_ok).performClick();
        assertEquals(EditProfileActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        CommodityInfoActivity mine = open(inField);
        waitFor(() -> !mine.isFirstLoad);
        // For the demand in category 0 the invoice button opens the send screen directly, without
        // a dialog.
        mine.binding.btnInvoice.performClick();
        assertEquals(SodSendInvoiceActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the commodity page for the given id with no type extra, as the current signed-in
     * account.
     */
    private static CommodityInfoActivity open(String id) {
        return Robolectric.buildActivity(CommodityInfoActivity.class, new Intent().putExtra("commodityId", id)).setup().get();
    }
}
