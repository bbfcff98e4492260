/*
 * Shows the commodity lines of one invoice in a RecyclerView and picks one of four card layouts
 * for each line from the line's version status and its enabled flag. getItemViewType and
 * onCreateViewHolder agree on the view-type codes 0 to 3. onBindViewHolder fills the matching
 * holder's binding from the InvoiceModel at that position, formatting amounts, prices and tax and
 * showing "---" for blank or unparsable values. The context field is captured in
 * onCreateViewHolder and then used by binding, the click handlers, showDetailDialog and
 * RejectInvoiceItemTask. Edit and write buttons open InvoiceAddEditFragment, while delete and
 * reject buttons open a confirmation dialog whose wording and confirm listener depend on whether
 * another line still has version 1.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import app.invoice.send.InvoiceAddEditFragment;
import invoices.Invoice;
import app.model.invoice.InvoiceModel;
import app.cache2.AppUtils;
import app.cache2.TokenPreferences;
import common.CriterionRepository;
import dialogs.DialogViews;
import helpers.UrlBuilder;
import constants.ConstantsHelper;
import views.ViewInflater;
import ui.binding.CommodityInvoiceBinding;
import ui.binding.InvoiceCommodityBinding;
import ui.binding.InvoiceCommodityBinding2;
import ui.binding.InvoiceRequestBinding;
import units.MixedUnitSource;
import units.TimeOrWeightSource;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Items are held in a raw ArrayList and every read casts to InvoiceModel, so the list must hold
 * only InvoiceModel instances; any other element makes binding or the click scans throw
 * ClassCastException.
 */
public final class InvoiceCommodityAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from the parent view in onCreateViewHolder, so it is null until the RecyclerView has
     * created a first holder. showDetailDialog casts it to FragmentActivity and
     * RejectInvoiceItemTask casts it to AppCompatActivity, so the list must live in such an
     * activity for those paths.
     */
    public Context context;
    /**
     * The invoice the rows belong to. Its options decide whether non-complete rows show tax, and
     * its id goes into the reject request body.
     */
    public Invoice invoice;
    /**
     * Rows shown by the adapter, in list order. Positions given to binding, the click handlers and
     * RejectInvoiceItemTask all index into this list. The constructor either replaces this initial
     * empty list with the invoice's own list or fills it.
     */
    public ArrayList items = new ArrayList();
    /**
     * Tax percentage applied to non-complete rows, as a whole number, so 9 means 9 percent. The
     * constructor sets it, and nothing shown here changes it afterwards.
     */
    public Long percent = 0L;

    /**
     * Opens the add/edit screen for one row as a fragment placed over the activity's content view.
     * The model, the edit flag and this adapter are handed to restore. The edit button passes true
     * and the write-invoice button passes false.
     */
    public static void showDetailDialog(InvoiceCommodityAdapter2 invoiceCommodityAdapter2, InvoiceModel invoiceModel, boolean edit) {
        // Requires context to be a FragmentActivity; any other context throws ClassCastException
        // here, and a null context (no holder created yet) throws NullPointerException.
        androidx.fragment.app.FragmentManager fragmentManager = ((androidx.fragment.app.FragmentActivity) invoiceCommodityAdapter2.context).getSupportFragmentManager();
        InvoiceAddEditFragment invoiceAddEditFragment = new InvoiceAddEditFragment();
        // restore runs before the fragment is added to the transaction, so the fragment already
        // holds its model and mode when the manager attaches it.
        invoiceAddEditFragment.restore(invoiceModel, edit, invoiceCommodityAdapter2, false, null);
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(4097);
        // add rather than replace keeps the list screen underneath. The fragment goes into
        // android.R.id.content with no tag.
        transaction.add(android.R.id.content, invoiceAddEditFragment, null);
        // Putting the transaction on the back stack under the name full_dialog lets the Back key
        // pop the fragment and return to the list.
        transaction.addToBackStack("full_dialog");
        transaction.commit();
    }

    /**
     * type 2 keeps every item of the invoice, and any other type keeps only items whose
     * settings.enabled is true. taxPercent becomes the percent field.
     */
    public InvoiceCommodityAdapter2(Invoice invoice2, int type, int taxPercent) {
        invoice = invoice2;
        if (type == 2) {
            // Assigns the invoice's own list object instead of copying it, so additions or
            // removals through either reference show up in both.
            items = invoice2.items;
        } else {
            // Example: with three invoice items where the second is disabled, items ends up
            // holding the first and third, and positions 0 and 1 map to them.
            for (InvoiceModel invoiceModel : invoice2.items) {
                if (invoiceModel.settings.enabled) {
                    items.add(invoiceModel);
                }
            }
        }
        // Converts the int to a long through its decimal string; the value is unchanged, so 9
        // becomes 9L.
        percent = Long.parseLong(String.valueOf(taxPercent));
    }

    /**
     * Maps each row to a view type from the ordinal of its version. Ordinals 2, 3 and 5 give 1
     * (rejected/expired/canceled card). Ordinals 0 and 8 give 2 or 3 depending on
     * settings.enabled. Every other ordinal gives 0 (complete card). onCreateViewHolder and
     * onBindViewHolder both depend on these exact codes.
     */
    @Override
    public final int getItemViewType(int position) {
        int status = ConstantsHelper.ordinal(((InvoiceModel) items.get(position)).version);
        // Example: ordinal 8 with enabled true returns 2 (non-complete card), ordinal 8 with
        // enabled false returns 3 (write-invoice card), and ordinal 4 returns 0.
        if (!(status == 0 || status == 8)) {
            if (status == 2 || status == 3 || status == 5) {
                return 1;
            }
            return 0;
        } else if (((InvoiceModel) items.get(position)).settings.enabled) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Inflates the layout for the view type from getItemViewType and wraps it in the matching
     * holder. Codes 1, 2 and 3 have their own layouts. Any other code, including 0, falls through
     * to the complete-commodity layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Refreshed on every holder creation. The binding code and all click listeners below read
        // this field instead of a holder's own context.
        context = viewGroup.getContext();
        if (viewType == 1) {
            view = androidx.fragment.app.h1_2.h(viewGroup, R.layout.recycler_item_invoice_supplier_reject_expired_canceled_invoice_commodity_info, null);
            return new RejectedCommodityHolder(view);
        } else if (viewType == 2) {
            view = androidx.fragment.app.h1_2.h(viewGroup, R.layout.recycler_item_invoice_supplier_non_complete_commodity_info, null);
            return new NonCompleteCommodityHolder(view);
        } else if (viewType == 3) {
            view = androidx.fragment.app.h1_2.h(viewGroup, R.layout.recycler_item_invoice_supplier_write_invoice_commodity_info, null);
            return new WriteInvoiceCommodityHolder(view);
        }
        view = androidx.fragment.app.h1_2.h(viewGroup, R.layout.recycler_item_invoice_complete_commodity_info, null);
        return new CompleteCommodityHolder(view);
    }

    /**
     * Fills the holder for one row. The view type is computed again rather than read from the
     * holder, and the holder is then cast to the class onCreateViewHolder made for that type, so
     * the two methods must stay in step. Click listeners capture the bind-time position and look
     * the item up again when clicked.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int itemViewType = getItemViewType(position);
        // Type 0 (complete card) is handled in the final else branch. Types 1, 2 and 3 are handled
        // in that order inside this block.
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                final RejectedCommodityHolder rejectedCommodityHolder = (RejectedCommodityHolder) viewHolder;
                // With a single row there is nothing to collapse. The toggle button is hidden with
                // INVISIBLE, which keeps its space, the header gets the expanded background and
                // the details panel is shown. No click listener is attached in this case.
                if (items.size() == 1) {
                    rejectedCommodityHolder.binding.showDetailsButton.setVisibility(View.INVISIBLE);
                    androidx.fragment.app.h1_2.k(context, R.drawable.background_gray_dark_50p_top_circle, rejectedCommodityHolder.binding.header);
                    // Each expand or collapse of a header in this adapter ends with this same
                    // padding of the _8cdp dimension on all four sides.
                    rejectedCommodityHolder.binding.header.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                    rejectedCommodityHolder.binding.commodityInfoDetails.setVisibility(View.VISIBLE);
                } else {
                    // With several rows the header toggles the details panel. getVisibility
                    // returns 8 for View.GONE and 0 for View.VISIBLE. A gone panel is shown with
                    // the expanded background, and a visible one is hidden with the collapsed
                    // background. INVISIBLE matches neither branch, so a click then does nothing.
                    rejectedCommodityHolder.binding.header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (rejectedCommodityHolder.binding.commodityInfoDetails.getVisibility() == 8) {
                                androidx.fragment.app.h1_2.k(context, R.drawable.background_gray_dark_50p_top_circle, rejectedCommodityHolder.binding.header);
                                rejectedCommodityHolder.binding.header.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                                rejectedCommodityHolder.binding.commodityInfoDetails.setVisibility(View.VISIBLE);
                            } else if (rejectedCommodityHolder.binding.commodityInfoDetails.getVisibility() == 0) {
                                androidx.fragment.app.h1_2.k(context, R.drawable.background_gray_dark_50p_top_circle2, rejectedCommodityHolder.binding.header);
                                rejectedCommodityHolder.binding.header.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                                rejectedCommodityHolder.binding.commodityInfoDetails.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                // Rounds all four corners of the photo by the _8cdp dimension by rebuilding its
                // shape model. Each card type repeats the same steps.
                ShapeableImageView photo = rejectedCommodityHolder.binding.commodityPhoto;
                com.google.android.material.shape.ShapeAppearanceModel.Builder builder = photo.getShapeAppearanceModel().toBuilder();
                builder.setAllCornerSizes(context.getResources().getDimension(R.dimen._8cdp));
                photo.setShapeAppearanceModel(builder.build());
                // The image address is a fixed download base followed by the photo's file name,
                // and Picasso loads it into the photo view without blocking the bind.
                com.squareup.picasso.Picasso.with(context).load(UrlBuilder.of("https://shop.example/downloads/").append(((InvoiceModel) items.get(position)).getPhoto().getFileName()).toString()).into(rejectedCommodityHolder.binding.commodityPhoto);
                rejectedCommodityHolder.binding.commodityName.setText(((InvoiceModel) items.get(position)).getName());
                // Rejected-type cards colour the status text with colorRedLight, while
                // write-invoice cards use colorRed.
                ViewInflater.setTextColor(context, R.color.colorRedLight, rejectedCommodityHolder.binding.commodityStatus);
                // The status label reads version. 2 shows "rejected", 3 "expired"
                // and 5 "canceled". Any other value keeps whatever text the view already had,
                // including text from a recycled bind.
                int status = ConstantsHelper.ordinal(((InvoiceModel) items.get(position)).getVersion());
                if (status != 2) {
                    if (status != 3) {
                        if (status == 5) {
                            rejectedCommodityHolder.binding.commodityStatus.setText("کنسل شده");
                        }
                    } else {
                        rejectedCommodityHolder.binding.commodityStatus.setText("منقضی شده");
                    }
                } else {
                    rejectedCommodityHolder.binding.commodityStatus.setText("رد شده");
                }
                // The type title is set only when the type is non-empty. If it is empty, the view
                // is cleared.
                if (!((InvoiceModel) items.get(position)).getRequest().getCriterionType().equals("")) {
                    // The title comes from the CriterionRepository instance, looked up by the
                    // request's criterion type.
                    rejectedCommodityHolder.binding.criterionTypeText.setText(CriterionRepository.getInstance().getTypeTitle(((InvoiceModel) items.get(position)).getRequest().getCriterionType()));
                } else {
                    rejectedCommodityHolder.binding.criterionTypeText.setText("");
                }
                // The kind title needs both a type and a kind. The type is looked up with the
                // static findType, and that type then gives the kind's title. If either string is
                // empty, the field is cleared. The getInstance call just before it discards its
                // result.
                if (!(((InvoiceModel) items.get(position)).getRequest().getCriterionType().equals("") || ((InvoiceModel) items.get(position)).getRequest().getCriterionKind().equals(""))) {
                    CriterionRepository.getInstance();
                    rejectedCommodityHolder.binding.criterionKindText.setText(CriterionRepository.findType(((InvoiceModel) items.get(position)).getRequest().getCriterionType()).getKindTitle(((InvoiceModel) items.get(position)).getRequest().getCriterionKind()));
                } else {
                    rejectedCommodityHolder.binding.criterionKindText.setText("");
                }
                // Commas are stripped before parsing, so an amount of "1,250" is shown as
                // AppUtils.formatNumber(1250). An empty or non-numeric amount makes parseLong
                // throw and the field shows "---". The catch takes any Exception, so any other
                // failure in this chain also ends in "---".
                try {
                    rejectedCommodityHolder.binding.amountText.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) items.get(position)).getRequest().getAmount().replace(",", ""))));
                } catch (Exception ex) {
                    rejectedCommodityHolder.binding.amountText.setText("---");
                }
                // An empty order date shows "---". Any other string is shown as given, without
                // parsing or reformatting.
                if (!((InvoiceModel) items.get(position)).getRequest().getOrderDate().equals("")) {
                    rejectedCommodityHolder.binding.orderDateText.setText(((InvoiceModel) items.get(position)).getRequest().getOrderDate());
                } else {
                    rejectedCommodityHolder.binding.orderDateText.setText("---");
                }
                // The payment method code is shown through MixedUnitSource's translate and has no
                // empty-string fallback.
                rejectedCommodityHolder.binding.paymentMethodText.setText(MixedUnitSource.create().translate(((InvoiceModel) items.get(position)).getRequest().getPaymentMethod()));
                if (!((InvoiceModel) items.get(position)).getRequest().getPackageType().equals("")) {
                    rejectedCommodityHolder.binding.packageTypeText.setText(((InvoiceModel) items.get(position)).getRequest().getPackageType());
                } else {
                    rejectedCommodityHolder.binding.packageTypeText.setText("---");
                }
                // The description is set as given, with no "---" fallback, unlike the fields
                // above.
                rejectedCommodityHolder.binding.descText.setText(((InvoiceModel) items.get(position)).getRequest().getDescription());
            } else if (itemViewType == 2) {
                // Non-complete card (type 2). It shows both the original request and the invoice
                // details, computes total, tax and final price, and wires the edit and delete
                // buttons.
                final NonCompleteCommodityHolder nonCompleteCommodityHolder = (NonCompleteCommodityHolder) viewHolder;
                if (items.size() == 1) {
                    nonCompleteCommodityHolder.binding.infoButton.setVisibility(View.INVISIBLE);
                    androidx.fragment.app.h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle1, nonCompleteCommodityHolder.binding.header);
                    nonCompleteCommodityHolder.binding.header.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                    nonCompleteCommodityHolder.binding.commodityInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    nonCompleteCommodityHolder.binding.header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (nonCompleteCommodityHolder.binding.commodityInfoLayout.getVisibility() == 8) {
                                // Expanding rotates the info button to 180 degrees. Collapsing
                                // rotates it to 360, which looks the same as the unrotated button.
                                nonCompleteCommodityHolder.binding.infoButton.setRotation(180.0f);
                                androidx.fragment.app.h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle1, nonCompleteCommodityHolder.binding.header);
                                nonCompleteCommodityHolder.binding.header.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                                nonCompleteCommodityHolder.binding.commodityInfoLayout.setVisibility(View.VISIBLE);
                            } else if (nonCompleteCommodityHolder.binding.commodityInfoLayout.getVisibility() == 0) {
                                nonCompleteCommodityHolder.binding.infoButton.setRotation(360.0f);
                                androidx.fragment.app.h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle, nonCompleteCommodityHolder.binding.header);
                                nonCompleteCommodityHolder.binding.header.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                                nonCompleteCommodityHolder.binding.commodityInfoLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                ShapeableImageView photo = nonCompleteCommodityHolder.binding.commodityPhoto;
                com.google.android.material.shape.ShapeAppearanceModel.Builder builder = photo.getShapeAppearanceModel().toBuilder();
                builder.setAllCornerSizes(context.getResources().getDimension(R.dimen._8cdp));
                photo.setShapeAppearanceModel(builder.build());
                // Same photo address rule as the rejected card: fixed base plus the photo's file
                // name.
                com.squareup.picasso.Picasso.with(context).load(UrlBuilder.of("https://shop.example/downloads/").append(((InvoiceModel) items.get(position)).getPhoto().getFileName()).toString()).into(nonCompleteCommodityHolder.binding.commodityPhoto);
                nonCompleteCommodityHolder.binding.commodityName.setText(((InvoiceModel) items.get(position)).getName());
                // The request block follows the same empty-string rules as the rejected card: a
                // blank type or kind clears its field, and blank dates or package types show
                // "---".
                if (!((InvoiceModel) items.get(position)).getRequest().getCriterionType().equals("")) {
                    nonCompleteCommodityHolder.binding.requestCriterionType.setText(CriterionRepository.getInstance().getTypeTitle(((InvoiceModel) items.get(position)).getRequest().getCriterionType()));
                } else {
                    nonCompleteCommodityHolder.binding.requestCriterionType.setText("");
                }
                if (!(((InvoiceModel) items.get(position)).getRequest().getCriterionType().equals("") || ((InvoiceModel) items.get(position)).getRequest().getCriterionKind().equals(""))) {
                    CriterionRepository.getInstance();
                    nonCompleteCommodityHolder.binding.requestCriterionKind.setText(CriterionRepository.findType(((InvoiceModel) items.get(position)).getRequest().getCriterionType()).getKindTitle(((InvoiceModel) items.get(position)).getRequest().getCriterionKind()));
                } else {
                    nonCompleteCommodityHolder.binding.requestCriterionKind.setText("");
                }
                try {
                    nonCompleteCommodityHolder.binding.requestAmount.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) items.get(position)).getRequest().getAmount().replace(",", ""))));
                } catch (Exception ex) {
                    nonCompleteCommodityHolder.binding.requestAmount.setText("---");
                }
                if (!((InvoiceModel) items.get(position)).getRequest().getOrderDate().equals("")) {
                    nonCompleteCommodityHolder.binding.requestOrderDate.setText(((InvoiceModel) items.get(position)).getRequest().getOrderDate());
                } else {
                    nonCompleteCommodityHolder.binding.requestOrderDate.setText("---");
                }
                nonCompleteCommodityHolder.binding.requestPaymentMethod.setText(MixedUnitSource.create().translate(((InvoiceModel) items.get(position)).getRequest().getPaymentMethod()));
                if (!((InvoiceModel) items.get(position)).getRequest().getPackageType().equals("")) {
                    nonCompleteCommodityHolder.binding.requestPackageType.setText(((InvoiceModel) items.get(position)).getRequest().getPackageType());
                } else {
                    nonCompleteCommodityHolder.binding.requestPackageType.setText("---");
                }
                nonCompleteCommodityHolder.binding.requestDesc.setText(((InvoiceModel) items.get(position)).getRequest().getDescription());
                // From here the invoice block is filled from getInvoiceInfo() instead of
                // getRequest(), using the same empty-string rules.
                if (!((InvoiceModel) items.get(position)).getInvoiceInfo().getCriterionType().equals("")) {
                    nonCompleteCommodityHolder.binding.invoiceCriterionType.setText(CriterionRepository.getInstance().getTypeTitle(((InvoiceModel) items.get(position)).getInvoiceInfo().getCriterionType()));
                } else {
                    nonCompleteCommodityHolder.binding.invoiceCriterionType.setText("");
                }
                if (!(((InvoiceModel) items.get(position)).getInvoiceInfo().getCriterionType().equals("") || ((InvoiceModel) items.get(position)).getInvoiceInfo().getCriterionKind().equals(""))) {
                    CriterionRepository.getInstance();
                    nonCompleteCommodityHolder.binding.invoiceCriterionKind.setText(CriterionRepository.findType(((InvoiceModel) items.get(position)).getInvoiceInfo().getCriterionType()).getKindTitle(((InvoiceModel) items.get(position)).getInvoiceInfo().getCriterionKind()));
                } else {
                    nonCompleteCommodityHolder.binding.invoiceCriterionKind.setText("");
                }
                // Invoice amount parsing also strips commas first and shows "---" when it fails.
                try {
                    nonCompleteCommodityHolder.binding.invoiceAmount.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) items.get(position)).getInvoiceInfo().getAmount().replace(",", ""))));
                } catch (Exception ex) {
                    nonCompleteCommodityHolder.binding.invoiceAmount.setText("---");
                }
                // The invoice's duration goes into the order-date field as the duration, a space
                // and TimeOrWeightSource's translation of the duration unit. For example, a
                // duration of "3" gives "3 " followed by the unit's text.
                if (!((InvoiceModel) items.get(position)).getInvoiceInfo().getDuration().equals("")) {
                    nonCompleteCommodityHolder.binding.invoiceOrderDate.setText(((InvoiceModel) items.get(position)).getInvoiceInfo().getDuration() + " " + TimeOrWeightSource.create().translate(((InvoiceModel) items.get(position)).getInvoiceInfo().getDurationUnit()));
                } else {
                    nonCompleteCommodityHolder.binding.invoiceOrderDate.setText("---");
                }
                nonCompleteCommodityHolder.binding.invoicePaymentMethod.setText(MixedUnitSource.create().translate(((InvoiceModel) items.get(position)).getInvoiceInfo().getPaymentMethod()));
                if (!((InvoiceModel) items.get(position)).getInvoiceInfo().getPackageType().equals("")) {
                    nonCompleteCommodityHolder.binding.invoicePackageType.setText(((InvoiceModel) items.get(position)).getInvoiceInfo().getPackageType());
                } else {
                    nonCompleteCommodityHolder.binding.invoicePackageType.setText("---");
                }
                try {
                    // The unit price is parsed without removing commas, unlike amounts. "12500"
                    // shows the formatted value followed by the rial suffix, while "12,500" fails
                    // and shows "---".
                    nonCompleteCommodityHolder.binding.invoiceUnitPrice.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) items.get(position)).getInvoiceInfo().getUnitPrice())) + " ریال ");
                } catch (Exception ex) {
                    nonCompleteCommodityHolder.binding.invoiceUnitPrice.setText("---");
                }
                try {
                    // Total price is unit price times amount, with commas removed from the amount
                    // only. If either parse fails, the outer catch sets the total to "---" and the
                    // whole tax block below is skipped. Example: unit price "12500" and amount
                    // "1,000" give 12,500,000.
                    Long totalPrice = Long.valueOf(Long.parseLong(((InvoiceModel) items.get(position)).getInvoiceInfo().getUnitPrice()) * Long.parseLong(((InvoiceModel) items.get(position)).getInvoiceInfo().getAmount().replace(",", "")));
                    try {
                        nonCompleteCommodityHolder.binding.invoiceTotalPrice.setText(AppUtils.formatNumber(totalPrice.longValue()) + " ریال ");
                    } catch (Exception ex) {
                        nonCompleteCommodityHolder.binding.invoiceTotalPrice.setText("---");
                    }
                    // Tax and final-price rows are made visible only when the invoice's options
                    // report tax. This branch has no else, so it never sets those rows to GONE.
                    if (invoice.getOptions().hasTax()) {
                        nonCompleteCommodityHolder.binding.taxLayout.setVisibility(View.VISIBLE);
                        nonCompleteCommodityHolder.binding.finalPriceLayout.setVisibility(View.VISIBLE);
                        // Starts at 0 so that, if the tax computation throws, the final price
                        // below still prints as the total alone.
                        Long tax = 0L;
                        try {
                            // Tax is total times percent divided by 100 in integer arithmetic, so
                            // fractions of a rial are dropped. Example: a total of 12,500,000 at 9
                            // percent is 112,500,000 / 100 = 1,125,000. The round trip through
                            // String.valueOf and parseLong leaves the value unchanged.
                            tax = Long.parseLong(String.valueOf(Long.valueOf(totalPrice.longValue() * percent.longValue()).longValue() / 100L));
                            // After the tax is shown, binding writes it back onto the item's
                            // invoice info as a string. The complete card reads that stored value
                            // instead of recomputing it from percent.
                            nonCompleteCommodityHolder.binding.invoiceTax.setText(AppUtils.formatNumber(tax.longValue()) + " ریال ");
                            ((InvoiceModel) items.get(position)).getInvoiceInfo().setTax(String.valueOf(tax));
                        } catch (Exception ex) {
                            nonCompleteCommodityHolder.binding.invoiceTax.setText("---");
                        }
                        try {
                            // Final price is total plus tax. Continuing the example, 12,500,000 +
                            // 1,125,000 = 13,625,000.
                            nonCompleteCommodityHolder.binding.invoiceFinalPrice.setText(AppUtils.formatNumber(totalPrice.longValue() + tax.longValue()) + " ریال ");
                        } catch (Exception ex) {
                            nonCompleteCommodityHolder.binding.invoiceFinalPrice.setText("---");
                        }
                    }
                } catch (Exception ex) {
                    // Reached when the unit price or amount fails to parse. Only the total is
                    // marked "---", and the tax, final price and their rows are left as they were.
                    nonCompleteCommodityHolder.binding.invoiceTotalPrice.setText("---");
                }
                // The invoice description is set as given, with no "---" fallback.
                nonCompleteCommodityHolder.binding.invoiceDesc.setText(((InvoiceModel) items.get(position)).getInvoiceInfo().getDescription());
                // Edit calls showDetailDialog with edit set to true for the row at the bind-time
                // position.
                nonCompleteCommodityHolder.binding.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        showDetailDialog(InvoiceCommodityAdapter2.this, (InvoiceModel) items.get(position), true);
                    }
                });
                // Delete asks for confirmation. It first scans every row for one with a different
                // trackingCode whose version equals 1, and the scan stops at the first match.
                nonCompleteCommodityHolder.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // 1 when another item of this invoice is still pending
                        int otherPending = 0;
                        Iterator it = items.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                InvoiceModel invoiceModel = (InvoiceModel) it.next();
                                // Rows that share the clicked row's trackingCode, including the
                                // clicked row itself, are never counted. The test compares the
                                // version field directly to 1, whereas getItemViewType works on
                                // ConstantsHelper.ordinal of the version.
                                if (!invoiceModel.trackingCode.equals(((InvoiceModel) items.get(position)).trackingCode) && invoiceModel.version == 1) {
                                    otherPending = 1;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        // When no other row matched, the longer warning text is shown and
                        // confirmation goes to DeleteLastItemClickListener. Otherwise a shorter
                        // question is shown and confirmation goes to DeleteItemClickListener.
                        if (otherPending == 0) {
                            Dialog dialog = new Dialog(context);
                            // DialogViews.prepare is given the dialog, layout_dialog and the
                            // icon's id, and returns the icon view. The title, text and button
                            // views are looked up on the dialog after that call.
                            ImageView icon = (ImageView) DialogViews.prepare(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                            TextView titleText = (TextView) dialog.findViewById(R.id.txt_dialog_title);
                            TextView descText = (TextView) dialog.findViewById(R.id.txt_dialog_desc);
                            TextView noButton = (TextView) dialog.findViewById(R.id.btn_dialog_no);
                            TextView okButton = (TextView) dialog.findViewById(R.id.btn_dialog_ok);
                            titleText.setText("هشدار");
                            descText.setText(" در صورت حذف این درخواست، ارسال پیش فاکتور لغو خواهد شد. آیا از حذف درخواست مطمئن هستید؟");
                            androidx.fragment.app.g1_2.j(noButton, "خیر", okButton, "بله", 0);
                            noButton.setVisibility(View.VISIBLE);
                            // The icon is tinted with a colour resource using PorterDuff SRC_IN,
                            // which keeps the icon's shape and replaces its colour.
                            icon.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
                            int itemPosition = position;
                            // The confirm listener gets this adapter, the bind-time position, the
                            // dialog and the value 1.
                            okButton.setOnClickListener(new DeleteLastItemClickListener(InvoiceCommodityAdapter2.this, itemPosition, dialog, 1));
                            // The no button gets a DismissDialogClickListener built from the same
                            // dialog.
                            noButton.setOnClickListener(new DismissDialogClickListener(dialog, 1));
                            dialog.show();
                            // Returning here ensures that only one dialog is built per click.
                            return;
                        }
                        // At least one other row still has version 1, so the shorter confirmation
                        // is shown.
                        Dialog dialog2 = new Dialog(context);
                        ImageView icon2 = (ImageView) DialogViews.prepare(dialog2, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                        TextView titleText2 = (TextView) dialog2.findViewById(R.id.txt_dialog_title);
                        TextView descText2 = (TextView) dialog2.findViewById(R.id.txt_dialog_desc);
                        TextView noButton2 = (TextView) dialog2.findViewById(R.id.btn_dialog_no);
                        TextView okButton2 = (TextView) dialog2.findViewById(R.id.btn_dialog_ok);
                        titleText2.setText("هشدار");
                        descText2.setText("آیا از حذف این پیش فاکتور مطمئن هستید؟");
                        androidx.fragment.app.g1_2.j(noButton2, "خیر", okButton2, "بله", 0);
                        noButton2.setVisibility(View.VISIBLE);
                        icon2.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
                        int itemPosition2 = position;
                        // The argument order differs from DeleteLastItemClickListener: the
                        // position and 0 come first, then the adapter and the dialog.
                        okButton2.setOnClickListener(new DeleteItemClickListener(itemPosition2, 0, InvoiceCommodityAdapter2.this, dialog2));
                        noButton2.setOnClickListener(new DismissDialogListener(dialog2, 1));
                        dialog2.show();
                    }
                });
            } else if (itemViewType == 3) {
                // Write-invoice card (type 3). It shows only the request, with buttons to write an
                // invoice for it or to reject it.
                final WriteInvoiceCommodityHolder writeInvoiceCommodityHolder = (WriteInvoiceCommodityHolder) viewHolder;
                if (items.size() == 1) {
                    writeInvoiceCommodityHolder.binding.showDetailsButton.setVisibility(View.INVISIBLE);
                    // The header is cast to RelativeLayout, and several bound fields are cast to
                    // TextView or ShapeableImageView, so the layout's views must be of those
                    // classes.
                    androidx.fragment.app.h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle1, (RelativeLayout) writeInvoiceCommodityHolder.binding.header);
                    ((RelativeLayout) writeInvoiceCommodityHolder.binding.header).setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                    writeInvoiceCommodityHolder.binding.commodityInfoDetails.setVisibility(View.VISIBLE);
                } else {
                    ((RelativeLayout) writeInvoiceCommodityHolder.binding.header).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (writeInvoiceCommodityHolder.binding.commodityInfoDetails.getVisibility() == 8) {
                                // The same arrow rotation as the non-complete card: 180 degrees
                                // when expanding and 360 when collapsing.
                                writeInvoiceCommodityHolder.binding.showDetailsButton.setRotation(180.0f);
                                androidx.fragment.app.h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle1, (RelativeLayout) writeInvoiceCommodityHolder.binding.header);
                                ((RelativeLayout) writeInvoiceCommodityHolder.binding.header).setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                                writeInvoiceCommodityHolder.binding.commodityInfoDetails.setVisibility(View.VISIBLE);
                            } else if (writeInvoiceCommodityHolder.binding.commodityInfoDetails.getVisibility() == 0) {
                                writeInvoiceCommodityHolder.binding.showDetailsButton.setRotation(360.0f);
                                androidx.fragment.app.h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle, (RelativeLayout) writeInvoiceCommodityHolder.binding.header);
                                ((RelativeLayout) writeInvoiceCommodityHolder.binding.header).setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                                writeInvoiceCommodityHolder.binding.commodityInfoDetails.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                ShapeableImageView photo = (ShapeableImageView) writeInvoiceCommodityHolder.binding.commodityPhoto;
                com.google.android.material.shape.ShapeAppearanceModel.Builder builder = photo.getShapeAppearanceModel().toBuilder();
                builder.setAllCornerSizes(context.getResources().getDimension(R.dimen._8cdp));
                photo.setShapeAppearanceModel(builder.build());
                // Photo address and corner rounding follow the same rule as the other cards.
                com.squareup.picasso.Picasso.with(context).load(UrlBuilder.of("https://shop.example/downloads/").append(((InvoiceModel) items.get(position)).getPhoto().getFileName()).toString()).into((ShapeableImageView) writeInvoiceCommodityHolder.binding.commodityPhoto);
                writeInvoiceCommodityHolder.binding.commodityName.setText(((InvoiceModel) items.get(position)).getName());
                ViewInflater.setTextColor(context, R.color.colorRed, (TextView) writeInvoiceCommodityHolder.binding.commodityStatus);
                if (!((InvoiceModel) items.get(position)).getRequest().getCriterionType().equals("")) {
                    ((TextView) writeInvoiceCommodityHolder.binding.criterionTypeText).setText(CriterionRepository.getInstance().getTypeTitle(((InvoiceModel) items.get(position)).getRequest().getCriterionType()));
                } else {
                    ((TextView) writeInvoiceCommodityHolder.binding.criterionTypeText).setText("");
                }
                // The kind title again needs both a non-empty type and a non-empty kind; otherwise
                // the field is cleared.
                if (!(((InvoiceModel) items.get(position)).getRequest().getCriterionType().equals("") || ((InvoiceModel) items.get(position)).getRequest().getCriterionKind().equals(""))) {
                    CriterionRepository.getInstance();
                    ((TextView) writeInvoiceCommodityHolder.binding.criterionKindText).setText(CriterionRepository.findType(((InvoiceModel) items.get(position)).getRequest().getCriterionType()).getKindTitle(((InvoiceModel) items.get(position)).getRequest().getCriterionKind()));
                } else {
                    ((TextView) writeInvoiceCommodityHolder.binding.criterionKindText).setText("");
                }
                try {
                    ((TextView) writeInvoiceCommodityHolder.binding.amountText).setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) items.get(position)).getRequest().getAmount().replace(",", ""))));
                } catch (Exception ex) {
                    ((TextView) writeInvoiceCommodityHolder.binding.amountText).setText("---");
                }
                if (!((InvoiceModel) items.get(position)).getRequest().getOrderDate().equals("")) {
                    ((TextView) writeInvoiceCommodityHolder.binding.orderDateText).setText(((InvoiceModel) items.get(position)).getRequest().getOrderDate());
                } else {
                    ((TextView) writeInvoiceCommodityHolder.binding.orderDateText).setText("---");
                }
                ((TextView) writeInvoiceCommodityHolder.binding.paymentMethodText).setText(MixedUnitSource.create().translate(((InvoiceModel) items.get(position)).getRequest().getPaymentMethod()));
                if (!((InvoiceModel) items.get(position)).getRequest().getPackageType().equals("")) {
                    ((TextView) writeInvoiceCommodityHolder.binding.packageTypeText).setText(((InvoiceModel) items.get(position)).getRequest().getPackageType());
                } else {
                    ((TextView) writeInvoiceCommodityHolder.binding.packageTypeText).setText("---");
                }
                ((TextView) writeInvoiceCommodityHolder.binding.descText).setText(((InvoiceModel) items.get(position)).getRequest().getDescription());
                // Write calls showDetailDialog with edit set to false. The non-complete card's
                // edit button opens the same screen with true.
                writeInvoiceCommodityHolder.binding.writeInvoiceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        showDetailDialog(InvoiceCommodityAdapter2.this, (InvoiceModel) items.get(position), false);
                    }
                });
                // Reject uses the same scan and two-dialog pattern as delete, with reject wording.
                // Confirmation goes to RejectLastItemClickListener when no other row has version
                // 1, and to RejectItemClickListener otherwise.
                writeInvoiceCommodityHolder.binding.rejectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // 1 when another item of this invoice is still pending
                        int otherPending = 0;
                        Iterator it = items.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                InvoiceModel invoiceModel = (InvoiceModel) it.next();
                                if (!invoiceModel.trackingCode.equals(((InvoiceModel) items.get(position)).trackingCode) && invoiceModel.version == 1) {
                                    otherPending = 1;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (otherPending == 0) {
                            Dialog dialog = new Dialog(context);
                            ImageView icon = (ImageView) DialogViews.prepare(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                            TextView titleText = (TextView) dialog.findViewById(R.id.txt_dialog_title);
                            TextView descText = (TextView) dialog.findViewById(R.id.txt_dialog_desc);
                            TextView noButton = (TextView) dialog.findViewById(R.id.btn_dialog_no);
                            TextView okButton = (TextView) dialog.findViewById(R.id.btn_dialog_ok);
                            titleText.setText("هشدار");
                            descText.setText(" در صورت رد این درخواست، ارسال پیش فاکتور لغو خواهد شد. آیا از رد درخواست مطمئن هستید؟");
                            androidx.fragment.app.g1_2.j(noButton, "خیر", okButton, "بله", 0);
                            noButton.setVisibility(View.VISIBLE);
                            icon.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
                            int itemPosition = position;
                            // Unlike the delete case, this listener receives only the adapter, the
                            // position and the dialog.
                            okButton.setOnClickListener(new RejectLastItemClickListener(InvoiceCommodityAdapter2.this, itemPosition, dialog));
                            noButton.setOnClickListener(new DismissDialogClickListener2(dialog, 1));
                            dialog.show();
                            return;
                        }
                        Dialog dialog2 = new Dialog(context);
                        ImageView icon2 = (ImageView) DialogViews.prepare(dialog2, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                        TextView titleText2 = (TextView) dialog2.findViewById(R.id.txt_dialog_title);
                        TextView descText2 = (TextView) dialog2.findViewById(R.id.txt_dialog_desc);
                        TextView noButton2 = (TextView) dialog2.findViewById(R.id.btn_dialog_no);
                        TextView okButton2 = (TextView) dialog2.findViewById(R.id.btn_dialog_ok);
                        titleText2.setText("هشدار");
                        descText2.setText("آیا از رد این درخواست مطمئن هستید؟");
                        androidx.fragment.app.g1_2.j(noButton2, "خیر", okButton2, "بله", 0);
                        noButton2.setVisibility(View.VISIBLE);
                        icon2.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
                        int itemPosition2 = position;
                        okButton2.setOnClickListener(new RejectItemClickListener(itemPosition2, 0, InvoiceCommodityAdapter2.this, dialog2));
                        // The no button of the second dialog gets its own DismissDialogListener3,
                        // built from that dialog and 1.
                        noButton2.setOnClickListener(new DismissDialogListener3(dialog2, 1));
                        dialog2.show();
                    }
                });
            }
        } else {
            // Complete card (type 0, and any code not handled above). It shows invoice details
            // plus the original request in a nested panel, with tax taken from the stored value.
            final CompleteCommodityHolder completeCommodityHolder = (CompleteCommodityHolder) viewHolder;
            if (items.size() == 1) {
                // Single-row case: the toggle button is hidden and the invoice details stay open,
                // as in the other cards.
                completeCommodityHolder.binding.showCommodityInfoButton.setVisibility(View.INVISIBLE);
                androidx.fragment.app.h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle1, completeCommodityHolder.binding.headerLayout);
                completeCommodityHolder.binding.headerLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                completeCommodityHolder.binding.invoiceDetailsLayout.setVisibility(View.VISIBLE);
            } else {
                completeCommodityHolder.binding.headerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Expanding shows only the invoice details panel; the nested request panel
                        // keeps whatever visibility it had.
                        if (completeCommodityHolder.binding.invoiceDetailsLayout.getVisibility() == 8) {
                            completeCommodityHolder.binding.showCommodityInfoButton.setRotation(180.0f);
                            androidx.fragment.app.h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle1, completeCommodityHolder.binding.headerLayout);
                            completeCommodityHolder.binding.headerLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                            completeCommodityHolder.binding.invoiceDetailsLayout.setVisibility(View.VISIBLE);
                        } else if (completeCommodityHolder.binding.invoiceDetailsLayout.getVisibility() == 0) {
                            // Collapsing also closes the nested request panel, resets its arrow
                            // and gives the invoice panel its closed-state bottom background, so
                            // the next expand starts with the request panel hidden.
                            completeCommodityHolder.binding.showCommodityInfoButton.setRotation(360.0f);
                            androidx.fragment.app.h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle, completeCommodityHolder.binding.headerLayout);
                            completeCommodityHolder.binding.headerLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                            completeCommodityHolder.binding.showRequestInvoiceImage.setRotation(360.0f);
                            completeCommodityHolder.binding.requestInvoiceDetailsLayout.setVisibility(View.GONE);
                            androidx.fragment.app.g1_2.i(context, R.drawable.background_gray_light_50p_bottom_circle2, completeCommodityHolder.binding.invoiceDetailsLayout);
                            completeCommodityHolder.binding.invoiceDetailsLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                            completeCommodityHolder.binding.invoiceDetailsLayout.setVisibility(View.GONE);
                            completeCommodityHolder.binding.requestInvoiceDetailsLayout.setVisibility(View.GONE);
                        }
                    }
                });
            }
            ShapeableImageView photo = completeCommodityHolder.binding.commodityPhoto;
            com.google.android.material.shape.ShapeAppearanceModel.Builder builder = photo.getShapeAppearanceModel().toBuilder();
            builder.setAllCornerSizes(context.getResources().getDimension(R.dimen._8cdp));
            photo.setShapeAppearanceModel(builder.build());
            // Photo address and corner rounding follow the same rule as the other cards.
            com.squareup.picasso.Picasso.with(context).load(UrlBuilder.of("https://shop.example/downloads/").append(((InvoiceModel) items.get(position)).getPhoto().getFileName()).toString()).into(completeCommodityHolder.binding.commodityPhoto);
            completeCommodityHolder.binding.commodityNameText.setText(((InvoiceModel) items.get(position)).getName());
            if (!((InvoiceModel) items.get(position)).getRequest().getCriterionType().equals("")) {
                completeCommodityHolder.binding.requestCriterionTypeText.setText(CriterionRepository.getInstance().getTypeTitle(((InvoiceModel) items.get(position)).getRequest().getCriterionType()));
            } else {
                completeCommodityHolder.binding.requestCriterionTypeText.setText("");
            }
            if (!(((InvoiceModel) items.get(position)).getRequest().getCriterionType().equals("") || ((InvoiceModel) items.get(position)).getRequest().getCriterionKind().equals(""))) {
                CriterionRepository.getInstance();
                completeCommodityHolder.binding.requestCriterionKindText.setText(CriterionRepository.findType(((InvoiceModel) items.get(position)).getRequest().getCriterionType()).getKindTitle(((InvoiceModel) items.get(position)).getRequest().getCriterionKind()));
            } else {
                completeCommodityHolder.binding.requestCriterionKindText.setText("");
            }
            try {
                completeCommodityHolder.binding.requestAmountText.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) items.get(position)).getRequest().getAmount().replace(",", ""))));
            } catch (Exception ex) {
                completeCommodityHolder.binding.requestAmountText.setText("---");
            }
            if (!((InvoiceModel) items.get(position)).getRequest().getOrderDate().equals("")) {
                completeCommodityHolder.binding.requestOrderDateText.setText(((InvoiceModel) items.get(position)).getRequest().getOrderDate());
            } else {
                completeCommodityHolder.binding.requestOrderDateText.setText("---");
            }
            completeCommodityHolder.binding.requestPaymentMethodText.setText(MixedUnitSource.create().translate(((InvoiceModel) items.get(position)).getRequest().getPaymentMethod()));
            // Same empty-string rule for the package type as elsewhere, written as a conditional
            // expression.
            completeCommodityHolder.binding.requestPackageTypeText.setText(((InvoiceModel) items.get(position)).getRequest().getPackageType().equals("") ? "---" : ((InvoiceModel) items.get(position)).getRequest().getPackageType());
            completeCommodityHolder.binding.requestDescText.setText(((InvoiceModel) items.get(position)).getRequest().getDescription());
            if (!((InvoiceModel) items.get(position)).getInvoiceInfo().getCriterionType().equals("")) {
                completeCommodityHolder.binding.criterionTypeText.setText(CriterionRepository.getInstance().getTypeTitle(((InvoiceModel) items.get(position)).getInvoiceInfo().getCriterionType()));
            } else {
                completeCommodityHolder.binding.criterionTypeText.setText("");
            }
            if (!(((InvoiceModel) items.get(position)).getInvoiceInfo().getCriterionType().equals("") || ((InvoiceModel) items.get(position)).getInvoiceInfo().getCriterionKind().equals(""))) {
                CriterionRepository.getInstance();
                completeCommodityHolder.binding.criterionKindText.setText(CriterionRepository.findType(((InvoiceModel) items.get(position)).getInvoiceInfo().getCriterionType()).getKindTitle(((InvoiceModel) items.get(position)).getInvoiceInfo().getCriterionKind()));
            } else {
                completeCommodityHolder.binding.criterionKindText.setText("");
            }
            // The invoice amount strips commas before parsing and shows "---" on failure.
            try {
                completeCommodityHolder.binding.invoiceAmountText.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) items.get(position)).getInvoiceInfo().getAmount().replace(",", ""))));
            } catch (Exception ex) {
                completeCommodityHolder.binding.invoiceAmountText.setText("---");
            }
            // Duration text is built as in the non-complete card: duration, a space, then the
            // translated unit.
            if (!((InvoiceModel) items.get(position)).getInvoiceInfo().getDuration().equals("")) {
                completeCommodityHolder.binding.orderDateText.setText(((InvoiceModel) items.get(position)).getInvoiceInfo().getDuration() + " " + TimeOrWeightSource.create().translate(((InvoiceModel) items.get(position)).getInvoiceInfo().getDurationUnit()));
            } else {
                completeCommodityHolder.binding.orderDateText.setText("---");
            }
            completeCommodityHolder.binding.paymentMethodText.setText(MixedUnitSource.create().translate(((InvoiceModel) items.get(position)).getInvoiceInfo().getPaymentMethod()));
            if (!((InvoiceModel) items.get(position)).getInvoiceInfo().getPackageType().equals("")) {
                completeCommodityHolder.binding.packageTypeText.setText(((InvoiceModel) items.get(position)).getInvoiceInfo().getPackageType());
            } else {
                completeCommodityHolder.binding.packageTypeText.setText("---");
            }
            // The unit price is parsed without removing commas, as in the non-complete card.
            try {
                completeCommodityHolder.binding.unitPriceText.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) items.get(position)).getInvoiceInfo().getUnitPrice())) + " ریال ");
            } catch (Exception ex) {
                completeCommodityHolder.binding.unitPriceText.setText("---");
            }
            try {
                // Total is unit price times amount as in the non-complete card, but here it is not
                // combined with percent and not stored.
                Long totalPrice = Long.valueOf(Long.parseLong(((InvoiceModel) items.get(position)).getInvoiceInfo().getUnitPrice()) * Long.parseLong(((InvoiceModel) items.get(position)).getInvoiceInfo().getAmount().replace(",", "")));
                completeCommodityHolder.binding.totalPriceText.setText(AppUtils.formatNumber(totalPrice.longValue()) + " ریال ");
            } catch (Exception ex) {
                completeCommodityHolder.binding.totalPriceText.setText("---");
            }
            // Here tax comes from the stored string, not from the adapter's percent. An empty
            // string or "0" hides the tax and final-price rows.
            if (!(((InvoiceModel) items.get(position)).getInvoiceInfo().getTax().equals("") || ((InvoiceModel) items.get(position)).getInvoiceInfo().getTax().equals("0"))) {
                // Example: a stored tax of "1125000" shows both rows. An empty string or "0" hides
                // them, while "00" passes the check and shows the rows with a tax of 0.
                completeCommodityHolder.binding.taxLayout.setVisibility(View.VISIBLE);
                completeCommodityHolder.binding.finalPriceLayout.setVisibility(View.VISIBLE);
                try {
                    completeCommodityHolder.binding.taxText.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) items.get(position)).getInvoiceInfo().getTax())) + " ریال ");
                } catch (Exception ex) {
                    completeCommodityHolder.binding.taxText.setText("---");
                }
                // The final price parses unit price, amount and tax again. Any failure marks only
                // the final price as "---" and leaves the total and tax as already set.
                try {
                    long unitPrice = Long.parseLong(((InvoiceModel) items.get(position)).getInvoiceInfo().getUnitPrice());
                    long amount = Long.parseLong(((InvoiceModel) items.get(position)).getInvoiceInfo().getAmount().replace(",", ""));
                    long tax = Long.parseLong(((InvoiceModel) items.get(position)).getInvoiceInfo().getTax());
                    // Example: amount 1000 times unit price 12500 plus tax 1,125,000 gives
                    // 13,625,000.
                    Long totalPrice = amount * unitPrice;
                    completeCommodityHolder.binding.finalPriceText.setText(AppUtils.formatNumber(totalPrice.longValue() + tax) + " ریال ");
                } catch (Exception ex) {
                    completeCommodityHolder.binding.finalPriceText.setText("---");
                }
            } else {
                // Unlike the non-complete card, this branch explicitly hides both rows.
                completeCommodityHolder.binding.taxLayout.setVisibility(View.GONE);
                completeCommodityHolder.binding.finalPriceLayout.setVisibility(View.GONE);
            }
            // The invoice description is set as given, with no fallback.
            completeCommodityHolder.binding.descText.setText(((InvoiceModel) items.get(position)).getInvoiceInfo().getDescription());
            // This button toggles only the nested request panel. It swaps the invoice panel's
            // bottom background between the two bottom-circle drawables and reapplies its padding.
            completeCommodityHolder.binding.showRequestInvoiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (completeCommodityHolder.binding.requestInvoiceDetailsLayout.getVisibility() == 8) {
                        completeCommodityHolder.binding.showRequestInvoiceImage.setRotation(180.0f);
                        completeCommodityHolder.binding.requestInvoiceDetailsLayout.setVisibility(View.VISIBLE);
                        androidx.fragment.app.g1_2.i(context, R.drawable.background_gray_light_50p_bottom_circle, completeCommodityHolder.binding.invoiceDetailsLayout);
                        completeCommodityHolder.binding.invoiceDetailsLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                    } else if (completeCommodityHolder.binding.requestInvoiceDetailsLayout.getVisibility() == 0) {
                        // Closing the request panel returns the invoice panel to the same
                        // background the header collapse sets.
                        completeCommodityHolder.binding.showRequestInvoiceImage.setRotation(360.0f);
                        completeCommodityHolder.binding.requestInvoiceDetailsLayout.setVisibility(View.GONE);
                        androidx.fragment.app.g1_2.i(context, R.drawable.background_gray_light_50p_bottom_circle2, completeCommodityHolder.binding.invoiceDetailsLayout);
                        completeCommodityHolder.binding.invoiceDetailsLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                    }
                }
            });
        }
    }

    /**
     * The row count is the size of items. After items changes, the RecyclerView sees the change
     * only once a notify method is called.
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Sends one row's "rejected" status to the server. execute has to be called on the main
     * thread: onPreExecute builds the client and request there, doInBackground runs the call, and
     * onPostExecute updates the row and the UI.
     */
    public final class RejectInvoiceItemTask extends AsyncTask<Object, Object, Object> {
        /**
         * Built in onPreExecute and read in doInBackground, so it is null until the task has been
         * executed.
         */
        public okhttp3.Request request;
        public okhttp3.RequestBody requestBody;
        /**
         * The JSON body built in onPreExecute from the invoice id and the row's tracking code.
         */
        public JSONObject json;
        /**
         * A new client with its own timeouts is built for each task.
         */
        public okhttp3.OkHttpClient client;
        /**
         * Index into items of the row being rejected. It is fixed at construction and used both to
         * build the body and to update the row afterwards.
         */
        public int position;
        /**
         * Chooses what happens after a confirmed success: true finishes the host activity and
         * false refreshes the list.
         */
        public boolean finishOnSuccess;
        public Dialog dialog;

        /**
         * finishOnSuccess chooses between closing the host and refreshing the list once the server
         * confirms. The dialog is dismissed whatever the outcome.
         */
        public RejectInvoiceItemTask(int position, boolean finishOnSuccess, Dialog dialog) {
            this.position = position;
            this.finishOnSuccess = finishOnSuccess;
            this.dialog = dialog;
        }

        /**
         * Returns the response body text for any 2xx reply. It returns null for other codes and
         * for any exception, such as a network failure or timeout. The try-with-resources block
         * closes the response in every case.
         */
        @Override
        public final Object doInBackground(Object... objects) {
            try (okhttp3.Response response = client.newCall(request).execute()) {
                int code = response.code();
                if (200 <= code && code < 300) {
                    return response.body().string();
                }
            } catch (Exception ex) {
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The dialog given at construction is dismissed before the result is inspected, so it
            // closes on success and on failure.
            dialog.dismiss();
            // A null result means a non-2xx reply or a failed call, and the user gets a
            // connection-error toast. A body whose statusCode is not 200 shows no message.
            if (result != null) {
                try {
                    // Success requires both an HTTP 2xx reply and a statusCode of 200 in the JSON
                    // body. A missing statusCode or a malformed body throws JSONException and
                    // shows the same error toast as a failed call.
                    if (new JSONObject(String.valueOf(result)).getInt("statusCode") == 200) {
                        ((InvoiceModel) items.get(position)).version = 3;
                        // The row's version has already been set to 3 at this point. With
                        // finishOnSuccess, the host activity is closed, which needs context to be
                        // an AppCompatActivity.
                        if (finishOnSuccess) {
                            ((androidx.appcompat.app.AppCompatActivity) context).finish();
                        } else {
                            // notifyDataSetChanged rebinds every row, so getItemViewType reads the
                            // updated version and may move this row to a different card type.
                            notifyDataSetChanged();
                        }
                    }
                } catch (JSONException ex) {
                    Toast.makeText(context, "خطا در ارتباط با سرور", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(context, "خطا در ارتباط با سرور", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Runs on the main thread before doInBackground and prepares the client, the body and the
         * request that the background call uses.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            // Connect, write and read timeouts are each set to 20 seconds.
            clientBuilder.connectTimeout(20L, unit);
            clientBuilder.writeTimeout(20L, unit);
            clientBuilder.readTimeout(20L, unit);
            // The BACKEND value is added to the client with addInterceptor.
            clientBuilder.addInterceptor(s2.c_2.BACKEND);
            client = new okhttp3.OkHttpClient(clientBuilder);
            okhttp3.MediaType mediaType = okhttp3.MediaType.get("application/json; charset=utf-8");
            try {
                // The body has the form {"invoice": invoice id, "commodity": row tracking code,
                // "status": "rejected"}.
                json = new JSONObject().put("invoice", invoice.id).put("commodity", ((InvoiceModel) items.get(position)).trackingCode).put("status", "rejected");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // The body is sent as JSON with a UTF-8 charset.
            requestBody = okhttp3.RequestBody.create(json.toString(), mediaType);
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            requestBuilder.url("https://biz.shop.example/api/v1/invoices/status/items");
            // The Authorization header is "Bearer " followed by TokenPreferences' business access
            // token for this context.
            requestBuilder.addHeader("Authorization", UrlBuilder.of("Bearer ").append(TokenPreferences.getBizAccessToken(context)).toString());
            // The status change is sent as a PUT carrying the JSON body to the fixed invoice item
            // status endpoint.
            requestBuilder.method("PUT", requestBody);
            request = requestBuilder.build();
        }
    }

    /**
     * Holder for view type 0. Its CommodityInvoiceBinding is created once from the inflated view
     * and reused on every rebind.
     */
    public final class CompleteCommodityHolder extends RecyclerView.ViewHolder {
        public CommodityInvoiceBinding binding;

        public CompleteCommodityHolder(View view) {
            super(view);
            binding = CommodityInvoiceBinding.bind(view);
        }
    }

    /**
     * Holder for view type 1. It is bound with InvoiceCommodityBinding2 once at creation.
     */
    public final class RejectedCommodityHolder extends RecyclerView.ViewHolder {
        public InvoiceCommodityBinding2 binding;

        public RejectedCommodityHolder(View view) {
            super(view);
            binding = InvoiceCommodityBinding2.bind(view);
        }
    }

    /**
     * Holder for view type 2. It is bound with InvoiceCommodityBinding once at creation.
     */
    public final class NonCompleteCommodityHolder extends RecyclerView.ViewHolder {
        public InvoiceCommodityBinding binding;

        public NonCompleteCommodityHolder(View view) {
            super(view);
            binding = InvoiceCommodityBinding.bind(view);
        }
    }

    /**
     * Holder for view type 3. It is bound with InvoiceRequestBinding once at creation, and some
     * fields are cast to their view classes during binding.
     */
    public final class WriteInvoiceCommodityHolder extends RecyclerView.ViewHolder {
        public InvoiceRequestBinding binding;

        public WriteInvoiceCommodityHolder(View view) {
            super(view);
            binding = InvoiceRequestBinding.bind(view);
        }
    }
}
