/*
 * Binds a list of invoice line items into a RecyclerView with two row layouts, chosen from the
 * status type that ConstantsHelper derives from each model's version. One layout is compact and
 * shows only the requested terms (preferences); the other shows the issued terms (settings) and
 * also holds a collapsible copy of the request. Action buttons open confirmation dialogs whose
 * positive button starts a ChangeStatusTask, which sends a PATCH with the new status. On a reply
 * whose statusCode is 200, the task writes a new version into the same model and calls
 * notifyDataSetChanged, so every row is bound again and may switch layout.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.g1_2;
import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.cache2.AppUtils;
import app.cache2.TokenPreferences;
import app.model.invoice.InvoiceModel;
import app.bravitia.R;

import common.CriterionRepository;
import dialogs.DialogViews;
import helpers.ShapeUtils;
import compat.ContextCompatHelper;
import constants.ConstantsHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import imaging.ImageLoader;
import invoices.Invoice;
import helpers.UrlBuilder;
import ui.binding.CommodityInvoiceBinding;
import ui.binding.InvoiceCommodityBinding2;
import units.MixedUnitSource;
import views.ViewInflater;

import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The holder type is the base ViewHolder, so onBindViewHolder casts each holder by view type. The
 * casts only match because onCreateViewHolder splits layouts on the same rule: 1 versus anything
 * else.
 */
public final class InvoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces the initial empty list with invoiceData.invoices. Every access
     * casts items to InvoiceModel, so an element of any other type fails with ClassCastException
     * at bind time.
     */
    public ArrayList invoices = new ArrayList<>();
    /**
     * role decides which action buttons appear and is read again on every bind. invoiceId is
     * passed to SendInvoiceActivity by the accept-edit button.
     */
    public Invoice invoiceData;
    /**
     * Assigned from the parent in onCreateViewHolder and stays null until the first holder is
     * created. Binding, dialogs, listeners and ChangeStatusTask all read it afterwards.
     */
    public Context context;
    public String selectedInvoiceId;
    /**
     * Progress bar of the most recently opened edit dialog; each tap on the edit button overwrites
     * it.
     */
    public ProgressBar progressBar;
    /**
     * Edit dialog currently open. It is reassigned on each tap of the edit button, and its value
     * at submit time is handed to the "edited" task, which dismisses it on success.
     */
    public Dialog reportDialog;
    /** Description typed into the edit dialog, sent with the "edited" status. */
    public String description;

    /**
     * Plain assignment, so the adapter and invoiceData read the same list object. getItemCount and
     * binding therefore see any change made through invoiceData.invoices.
     */
    public InvoiceAdapter(Invoice invoiceData){
        this.invoiceData = invoiceData;
        invoices = invoiceData.invoices;
    }

    /**
     * Returns 1 for status types 1, 4 and 6 (caught by the if) and for 7, 8 and 9 (caught by the
     * switch). Every other value returns 0. For example, a version mapped to status type 2 gives 0
     * and the compact layout, while type 7 gives 1 and the full invoice layout.
     */
    @Override
    public final int getItemViewType(int i2) {
        int statusType = ConstantsHelper.getStatusType(((InvoiceModel)this.invoices.get(i2)).version);
        if ((statusType != 1 && statusType != 4) && statusType != 6)
            switch (statusType) {
                default:
                    return 0;
                case 7:
                case 8:
                case 9:
                    return 1;
            }
        return 1;
    }

    /**
     * Reads the model at position again for almost every field and recomputes the view type so the
     * holder cast agrees with onCreateViewHolder. The listeners set here capture this position and
     * the model. ChangeStatusTask later writes its result to invoices.get(position), so the list
     * must keep its order while a dialog or request is pending.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the anonymous listeners can pass its invoiceCommodityId to each
        // ChangeStatusTask.
        final InvoiceModel invoice = (InvoiceModel)this.invoices.get(position);
        int viewType = getItemViewType(position);

        // View type 0: compact layout showing the requested terms, a status label and at most a
        // cancel action.
        if(viewType == 0){
            InvoiceAdapter.RejectedViewHolder rejectedViewHolder = (InvoiceAdapter.RejectedViewHolder)holder;

            ShapeUtils utils = null;
            // A new shape is built from the photo's current one and given the R.dimen._8cdp corner
            // radius. This runs on every bind, including for recycled views.
            ShapeAppearanceModel obj2 = rejectedViewHolder.binding.commodityPhoto.getShapeAppearanceModel();
            ShapeAppearanceModel.Builder builder2 = utils.toBuilder(obj2, obj2);
            utils.applyCornerRadius(this.context, R.dimen._8cdp, builder2, builder2, rejectedViewHolder.binding.commodityPhoto);
            ImageLoader imageLoader = ImageLoader.with(this.context);
            // The image address is the fixed downloads base followed by statusInfo.imagePath. The
            // request targets the row photo with no callback.
            ServiceRegistrar.buildImageRequest(UrlBuilder.create("https://shop.example/downloads/"), ((InvoiceModel)this.invoices.get(position)).statusInfo.imagePath, imageLoader).into(rejectedViewHolder.binding.commodityPhoto, null);

            rejectedViewHolder.binding.commodityName.setText(((InvoiceModel)this.invoices.get(position)).customerPhone.trim());
            TextView customTextView = rejectedViewHolder.binding.commodityStatus;
            // In this layout the status text is always tinted with colorRedLight, whatever the
            // label.
            ViewInflater.setTextColor(this.context, R.color.colorRedLight, customTextView);

            // Uses the same status type as getItemViewType. Types 0, 2, 3 and 5 each get their own
            // label, and a type with no branch leaves the text unchanged.
            int statusType = ConstantsHelper.getStatusType(((InvoiceModel)this.invoices.get(position)).version);
            if(statusType == 0){
                rejectedViewHolder.binding.commodityStatus.setText("در انتظار پیش فاکتور");
            }
            else if(statusType == 2){
                rejectedViewHolder.binding.commodityStatus.setText("رد شده");
            }
            else if(statusType == 3){
                rejectedViewHolder.binding.commodityStatus.setText("منقضی شده");
            }
            else if(statusType == 5){
                rejectedViewHolder.binding.commodityStatus.setText("درخواست لغو شد");
            }
            else if(statusType == 8){
                rejectedViewHolder.binding.commodityStatus.setText("درخواست ویرایش پیش فاکتور");
            }
            else if(statusType == 9){
                rejectedViewHolder.binding.commodityStatus.setText("درخواست ویرایش پیش فاکتور رد شد");
            }

            // Tapping the header toggles the details section. Hidden details are shown with the
            // expanded header background, and visible ones are hidden with the collapsed
            // background. The same R.dimen._8cdp padding is applied to all four sides after each
            // background change.
            rejectedViewHolder.binding.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two checks are separate, so details in the INVISIBLE state match neither
                    // branch and the tap does nothing.
                    if(rejectedViewHolder.binding.commodityInfoDetails.getVisibility() == View.GONE){
                        h1_2.k(context, R.drawable.background_gray_dark_50p_top_circle, rejectedViewHolder.binding.headerLayout);
                        rejectedViewHolder.binding.headerLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                        rejectedViewHolder.binding.commodityInfoDetails.setVisibility(View.VISIBLE);
                    }
                    else if(rejectedViewHolder.binding.commodityInfoDetails.getVisibility() == View.VISIBLE){
                        h1_2.k(context, R.drawable.background_gray_dark_50p_top_circle2, rejectedViewHolder.binding.headerLayout);
                        rejectedViewHolder.binding.headerLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                        rejectedViewHolder.binding.commodityInfoDetails.setVisibility(View.GONE);
                    }
                }
            });
            // The type name is looked up only for a non-empty typeId. The subcategory name needs
            // both typeId and subtypeId. When an id is empty, the text is left as the recycled
            // view last had it.
            if(!((InvoiceModel)invoices.get(position)).preferences.typeId.equals(""))
                rejectedViewHolder.binding.criterionTypeText.setText(CriterionRepository.getInstance().getName(((InvoiceModel)invoices.get(position)).preferences.typeId));
            if(!((InvoiceModel)invoices.get(position)).preferences.typeId.equals("") && !((InvoiceModel)invoices.get(position)).preferences.subtypeId.equals(""))
                rejectedViewHolder.binding.criterionKindText.setText(CriterionRepository.getInstance().findCategory(((InvoiceModel)invoices.get(position)).preferences.typeId).getSubcategoryName(((InvoiceModel)invoices.get(position)).preferences.subtypeId));

            // Only role 1 gets the cancel button, and not at version 6, which onPostExecute stores
            // after a successful "canceled" change.
            if(invoiceData.role == 1 && ((InvoiceModel)this.invoices.get(position)).version != 6) {
                rejectedViewHolder.binding.showDetailsButton.setVisibility(View.VISIBLE);
                rejectedViewHolder.binding.divider.setVisibility(View.VISIBLE);
                rejectedViewHolder.binding.showDetailsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds a yes/no warning dialog from R.layout.layout_dialog and tints its
                        // title icon. The no button is made visible and only dismisses. The yes
                        // button starts a "canceled" status change for this row.
                        Dialog dialog = new Dialog(context);
                        DialogViews dialogViews = null;
                        TextView titleText;
                        TextView descText;
                        TextView obj2;
                        ImageView obj3;
                        TextView textView;
                        obj3 = (ImageView)dialogViews.inflate(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                        titleText = (TextView)dialog.findViewById(R.id.txt_dialog_title);
                        descText = (TextView)dialog.findViewById(R.id.txt_dialog_desc);
                        obj2 = (TextView)dialog.findViewById(R.id.btn_dialog_no);
                        textView = dialog.findViewById(R.id.btn_dialog_ok);

                        titleText.setText("هشدار");
                        descText.setText("آیا از لغو این درخواست مطمئن هستید؟");
                        g1_2.j(obj2, "خیر", textView, "بله", 0);
                        obj2.setVisibility(View.VISIBLE);
                        ((ImageView)obj3).setColorFilter(ContextCompatHelper.getColor(context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);

                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog is passed to the task, which dismisses it only when
                                // the server reports success, so after a failure it stays open.
                                // Each further tap on yes starts another request.
                                ChangeStatusTask changeStatusTask = new ChangeStatusTask(invoice.invoiceCommodityId, "canceled", position, dialog, "");
                                changeStatusTask.execute();
                            }
                        });

                        obj2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
            }
            // Versions 6 (stored after "canceled") and 3 (stored after "rejected") hide the cancel
            // button and divider for every role. This overrides the visibility set just above.
            if(((InvoiceModel)this.invoices.get(position)).version == 6 || ((InvoiceModel)this.invoices.get(position)).version == 3){
                rejectedViewHolder.binding.showDetailsButton.setVisibility(View.GONE);
                rejectedViewHolder.binding.divider.setVisibility(View.GONE);
            }

            // Thousands commas are removed before parsing: "1,250,000" becomes 1250000. Any
            // failure, including a null or non-numeric price, shows "---" instead.
            try {
                long preferencePriceLong = Long.parseLong(((InvoiceModel) this.invoices.get(position)).preferences.price.replace(",", ""));
                rejectedViewHolder.binding.amountText.setText(AppUtils.formatThousands(preferencePriceLong));
            }catch (Exception ignored){
                rejectedViewHolder.binding.amountText.setText("---");
            }

            // orderDate is shown only when non-empty; otherwise the view keeps its earlier text.
            if(!((InvoiceModel)this.invoices.get(position)).preferences.orderDate.equals(""))
                rejectedViewHolder.binding.orderDateText.setText(((InvoiceModel)this.invoices.get(position)).preferences.orderDate);
            // The payment method is shown after translation by MixedUnitSource.
            rejectedViewHolder.binding.paymentMethodText.setText(MixedUnitSource.create().translate(((InvoiceModel)this.invoices.get(position)).preferences.paymentMethod));

            // An empty packageType shows "---"; any other value is shown as stored.
            rejectedViewHolder.binding.packageTypeText.setText(!((InvoiceModel)this.invoices.get(position)).preferences.packageType.equals("") ? ((InvoiceModel)this.invoices.get(position)).preferences.packageType : "---");
            rejectedViewHolder.binding.descText.setText(((InvoiceModel)this.invoices.get(position)).preferences.description);

        } else if(viewType == 1){
            InvoiceAdapter.CompletedViewHolder completedViewHolder = (InvoiceAdapter.CompletedViewHolder)holder;

            ShapeUtils utils = null;
            ShapeAppearanceModel obj2 = completedViewHolder.binding.commodityPhoto.getShapeAppearanceModel();
            ShapeAppearanceModel.Builder builder2 = utils.toBuilder(obj2, obj2);
            utils.applyCornerRadius(this.context, R.dimen._8cdp, builder2, builder2, completedViewHolder.binding.commodityPhoto);
            ImageLoader imageLoader = ImageLoader.with(this.context);
            ServiceRegistrar.buildImageRequest(UrlBuilder.create("https://shop.example/downloads/"), ((InvoiceModel)this.invoices.get(position)).statusInfo.imagePath, imageLoader).into(completedViewHolder.binding.commodityPhoto, null);
            // Unlike the compact layout, customerPhone is shown here without trimming.
            completedViewHolder.binding.commodityNameText.setText(((InvoiceModel)this.invoices.get(position)).customerPhone);

            // Each handled status type sets both a label and a color; type 9 uses colorRedDark and
            // type 7 colorGreen, for example.
            int statusType = ConstantsHelper.getStatusType(((InvoiceModel)this.invoices.get(position)).version);
            if(statusType == 1){
                completedViewHolder.binding.commodityStatusText.setText("پیش فاکتور صادر شد");
                TextView customTextView = completedViewHolder.binding.commodityStatusText;
                ViewInflater.setTextColor(this.context, R.color.colorPrimary, customTextView);
            }
            else if(statusType == 6){
                completedViewHolder.binding.commodityStatusText.setText("پیش فاکتور رد شد");
                TextView customTextView = completedViewHolder.binding.commodityStatusText;
                ViewInflater.setTextColor(this.context, R.color.colorRed, customTextView);
            }
            else if(statusType == 7){
                completedViewHolder.binding.commodityStatusText.setText("پیش فاکتور تایید شد");
                TextView customTextView = completedViewHolder.binding.commodityStatusText;
                ViewInflater.setTextColor(this.context, R.color.colorGreen, customTextView);
            }
            else if(statusType == 8){
                completedViewHolder.binding.commodityStatusText.setText("درخواست ویرایش پیش فاکتور");
                TextView customTextView = completedViewHolder.binding.commodityStatusText;
                ViewInflater.setTextColor(this.context, R.color.colorPrimaryLight, customTextView);
            }
            else if(statusType == 9){
                completedViewHolder.binding.commodityStatusText.setText("درخواست ویرایش پیش فاکتور رد شد");
                TextView customTextView = completedViewHolder.binding.commodityStatusText;
                ViewInflater.setTextColor(this.context, R.color.colorRedDark, customTextView);
            }

            // Request-section category texts, with the same empty-id checks as the compact layout.
            if(!((InvoiceModel)invoices.get(position)).preferences.typeId.equals(""))
                completedViewHolder.binding.requestCriterionTypeText.setText(CriterionRepository.getInstance().getName(((InvoiceModel)invoices.get(position)).preferences.typeId));
            if(!((InvoiceModel)invoices.get(position)).preferences.typeId.equals("") && !((InvoiceModel)invoices.get(position)).preferences.subtypeId.equals(""))
                completedViewHolder.binding.requestCriterionKindText.setText(CriterionRepository.getInstance().findCategory(((InvoiceModel)invoices.get(position)).preferences.typeId).getSubcategoryName(((InvoiceModel)invoices.get(position)).preferences.subtypeId));

            // The request section shows preferences.amount, parsed with the same comma stripping
            // as prices. The compact layout shows preferences.price instead.
            try {
                long preferenceAmountLong = Long.parseLong(((InvoiceModel) this.invoices.get(position)).preferences.amount.replace(",", ""));
                completedViewHolder.binding.requestAmountText.setText(AppUtils.formatThousands(preferenceAmountLong));
            }catch (Exception ignored){
                completedViewHolder.binding.requestAmountText.setText("---");
            }

            if(!((InvoiceModel)this.invoices.get(position)).preferences.orderDate.equals(""))
                completedViewHolder.binding.requestOrderDateText.setText(((InvoiceModel)this.invoices.get(position)).preferences.orderDate);
            completedViewHolder.binding.requestPaymentMethodText.setText(MixedUnitSource.create().translate(((InvoiceModel)this.invoices.get(position)).preferences.paymentMethod));

            completedViewHolder.binding.requestPackageTypeText.setText(((InvoiceModel)this.invoices.get(position)).preferences.packageType.equals("") ? "---" : ((InvoiceModel)this.invoices.get(position)).preferences.packageType);
            completedViewHolder.binding.requestDescText.setText(((InvoiceModel)this.invoices.get(position)).preferences.description);



            // The issued terms come from settings and use the same empty-id rules as the request
            // section.
            if(!((InvoiceModel)this.invoices.get(position)).settings.typeId.equals(""))
                completedViewHolder.binding.criterionTypeText.setText(CriterionRepository.getInstance().getName(((InvoiceModel)this.invoices.get(position)).settings.typeId));
            if(!((InvoiceModel)this.invoices.get(position)).settings.typeId.equals("") && !((InvoiceModel)this.invoices.get(position)).settings.subtypeId.equals(""))
                completedViewHolder.binding.criterionKindText.setText(CriterionRepository.getInstance().findCategory(((InvoiceModel)this.invoices.get(position)).settings.typeId).getSubcategoryName(((InvoiceModel)this.invoices.get(position)).settings.subtypeId));

            // The currency suffix is appended after formatting. A parse failure shows only "---",
            // without the suffix.
            try {
                long invoicePriceLong = Long.parseLong(((InvoiceModel) this.invoices.get(position)).settings.price.replace(",", ""));
                completedViewHolder.binding.unitPriceText.setText(AppUtils.formatThousands(invoicePriceLong) + " ریال ");
            }catch (Exception ignored){
                completedViewHolder.binding.unitPriceText.setText("---");
            }

            if(!((InvoiceModel)this.invoices.get(position)).settings.orderDate.equals(""))
                completedViewHolder.binding.orderDateText.setText(((InvoiceModel)this.invoices.get(position)).settings.orderDate);
            completedViewHolder.binding.paymentMethodText.setText(MixedUnitSource.create().translate(((InvoiceModel)this.invoices.get(position)).settings.paymentMethod));

            completedViewHolder.binding.packageTypeText.setText(((InvoiceModel)this.invoices.get(position)).settings.packageType.equals("") ? "---" : ((InvoiceModel)this.invoices.get(position)).settings.packageType);
            // quantity is parsed as stored, with no comma removal, so "1000" is formatted while
            // "1,000" shows "---".
            try {
                long quantity = Long.parseLong(((InvoiceModel) this.invoices.get(position)).settings.quantity);
                completedViewHolder.binding.invoiceAmountText.setText(AppUtils.formatThousands(quantity));
            }catch (Exception ignored){
                completedViewHolder.binding.invoiceAmountText.setText("---");
            }
            // Total is unit price times quantity, both parsed again here. For example, price
            // "12,000" and quantity "3" give 12000 * 3 = 36000. If either parse fails, the total
            // shows "---".
            try {
                long quantity = Long.parseLong(((InvoiceModel) this.invoices.get(position)).settings.quantity);
                long invoicePriceLong = Long.parseLong(((InvoiceModel) this.invoices.get(position)).settings.price.replace(",", ""));
                Long totalPrice = invoicePriceLong * quantity;
                completedViewHolder.binding.totalPriceText.setText(AppUtils.formatThousands(totalPrice) + " ریال ");
            }catch (Exception ignored){
                completedViewHolder.binding.totalPriceText.setText("---");
            }

            // The tax and final-price rows appear only when extraCost is neither "" nor "0". Other
            // values such as "00" still show them. In the other case they are hidden.
            if(!((InvoiceModel)this.invoices.get(position)).settings.extraCost.equals("") && !((InvoiceModel)this.invoices.get(position)).settings.extraCost.equals("0")){
                completedViewHolder.binding.taxLayout.setVisibility(View.VISIBLE);
                completedViewHolder.binding.finalPriceLayout.setVisibility(View.VISIBLE);

                try {
                    // extraCost is parsed without removing commas, unlike price, so "5000" is
                    // formatted while "5,000" shows "---".
                    long extraCostTotalPrice = Long.parseLong(((InvoiceModel) this.invoices.get(position)).settings.extraCost);
                    completedViewHolder.binding.taxText.setText(AppUtils.formatThousands(extraCostTotalPrice) + " ریال ");
                }catch (Exception ignored){
                    completedViewHolder.binding.taxText.setText("---");
                }
                // Final price adds extraCost to the total. Continuing the example with extraCost
                // "5000": 36000 + 5000 = 41000. A failure in any of the three parses shows "---".
                try {
                    long quantity = Long.parseLong(((InvoiceModel) this.invoices.get(position)).settings.quantity);
                    long invoicePriceLong = Long.parseLong(((InvoiceModel) this.invoices.get(position)).settings.price.replace(",", ""));
                    long extraCostTotalPrice = Long.parseLong(((InvoiceModel) this.invoices.get(position)).settings.extraCost);
                    Long totalPrice = invoicePriceLong * quantity;
                    completedViewHolder.binding.finalPriceText.setText(AppUtils.formatThousands(totalPrice + extraCostTotalPrice) + " ریال ");
                }catch (Exception ignored){
                    completedViewHolder.binding.finalPriceText.setText("---");
                }
            } else {
                completedViewHolder.binding.taxLayout.setVisibility(View.GONE);
                completedViewHolder.binding.finalPriceLayout.setVisibility(View.GONE);
            }
            completedViewHolder.binding.descText.setText(((InvoiceModel)this.invoices.get(position)).settings.description);

            // Expanding rotates the arrow to 180 and shows the invoice details. Collapsing also
            // closes the nested request section: its arrow goes back to 360, its layout is hidden
            // and the invoice details get their closed background. The next expand therefore
            // always starts with the request details closed.
            completedViewHolder.binding.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in the compact layout, an INVISIBLE details layout matches neither branch
                    // and the tap is ignored.
                    if(completedViewHolder.binding.invoiceDetailsLayout.getVisibility() == View.GONE){
                        completedViewHolder.binding.showCommodityInfoButton.setRotation(180);
                        h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle1, completedViewHolder.binding.headerLayout);
                        completedViewHolder.binding.headerLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                        completedViewHolder.binding.invoiceDetailsLayout.setVisibility(View.VISIBLE);
                    }
                    else if(completedViewHolder.binding.invoiceDetailsLayout.getVisibility() == View.VISIBLE){
                        completedViewHolder.binding.showCommodityInfoButton.setRotation(360);
                        h1_2.k(context, R.drawable.background_gray_light_50p_top_bottom_circle, completedViewHolder.binding.headerLayout);
                        completedViewHolder.binding.headerLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                        completedViewHolder.binding.showRequestInvoiceImage.setRotation(360);
                        completedViewHolder.binding.requestInvoiceDetailsLayout.setVisibility(View.GONE);
                        g1_2.i(context, R.drawable.background_gray_light_50p_bottom_circle2, completedViewHolder.binding.invoiceDetailsLayout);
                        completedViewHolder.binding.invoiceDetailsLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                        completedViewHolder.binding.invoiceDetailsLayout.setVisibility(View.GONE);
                        completedViewHolder.binding.requestInvoiceDetailsLayout.setVisibility(View.GONE);
                    }
                }
            });

            // Toggles the nested request details and rotates their arrow between 180 and 360. The
            // invoice details background swaps between two drawables in step, and padding is
            // applied again after each swap.
            completedViewHolder.binding.showRequestInvoiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(completedViewHolder.binding.requestInvoiceDetailsLayout.getVisibility() == View.GONE){
                        completedViewHolder.binding.showRequestInvoiceImage.setRotation(180);
                        completedViewHolder.binding.requestInvoiceDetailsLayout.setVisibility(View.VISIBLE);
                        g1_2.i(context, R.drawable.background_gray_light_50p_bottom_circle, completedViewHolder.binding.invoiceDetailsLayout);
                        completedViewHolder.binding.invoiceDetailsLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                    }
                    else if(completedViewHolder.binding.requestInvoiceDetailsLayout.getVisibility() == View.VISIBLE){
                        completedViewHolder.binding.showRequestInvoiceImage.setRotation(360);
                        completedViewHolder.binding.requestInvoiceDetailsLayout.setVisibility(View.GONE);
                        g1_2.i(context, R.drawable.background_gray_light_50p_bottom_circle2, completedViewHolder.binding.invoiceDetailsLayout);
                        completedViewHolder.binding.invoiceDetailsLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                    }
                }
            });

            // Version 9 is the value stored after an "edited" change. Only a role other than 1
            // sees the accept/reject-edit buttons. For other cases they are hidden.
            if(invoiceData.role != 1 && ((InvoiceModel)this.invoices.get(position)).version == 9){
                completedViewHolder.binding.cancelDivider.setVisibility(View.VISIBLE);
                completedViewHolder.binding.editLayout.setVisibility(View.VISIBLE);
                // Reject-edit asks for confirmation in the same yes/no dialog. Yes sends
                // "editedRejected", which onPostExecute stores as version 10; for role 1 that
                // later shows the confirm/ignore buttons.
                completedViewHolder.binding.cancelEditText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialog = new Dialog(context);
                        DialogViews dialogViews = null;
                        TextView titleText;
                        TextView descText;
                        TextView obj2;
                        ImageView obj3;
                        TextView textView;
                        obj3 = (ImageView) dialogViews.inflate(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                        titleText = dialog.findViewById(R.id.txt_dialog_title);
                        descText = dialog.findViewById(R.id.txt_dialog_desc);
                        obj2 = dialog.findViewById(R.id.btn_dialog_no);
                        textView = dialog.findViewById(R.id.btn_dialog_ok);

                        titleText.setText("هشدار");
                        descText.setText("آیا از رد درخواست ویرایش پیش فاکتور مطمئن هستید؟");
                        g1_2.j(obj2, "خیر", textView, "بله", 0);
                        obj2.setVisibility(View.VISIBLE);
                        obj3.setColorFilter(ContextCompatHelper.getColor(context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);

                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ChangeStatusTask changeStatusTask = new ChangeStatusTask(invoice.invoiceCommodityId, "editedRejected", position, dialog, "");
                                changeStatusTask.execute();
                            }
                        });

                        obj2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                // Opens SendInvoiceActivity with the adapter-wide invoiceData.invoiceId, not an id
                // from this row. The cast requires the parent's context to be an Activity.
                // R.anim.null_ is used as both enter and exit transition.
                completedViewHolder.binding.acceptEditText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SendInvoiceActivity.class);
                        intent.putExtra("invoiceId", invoiceData.invoiceId);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.null_, R.anim.null_);
                    }
                });
            } else {
                completedViewHolder.binding.cancelDivider.setVisibility(View.GONE);
                completedViewHolder.binding.editLayout.setVisibility(View.GONE);
            }

            // The listener is set on every row of this layout, but its container is shown only in
            // the cases checked at the end of this method. Yes sends "confirmed", which is stored
            // as version 8 on success.
            completedViewHolder.binding.confirmInvoiceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog = new Dialog(context);
                    DialogViews dialogViews = null;
                    TextView titleText;
                    TextView descText;
                    TextView obj2;
                    ImageView obj3;
                    TextView textView;
                    obj3 = (ImageView) dialogViews.inflate(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                    titleText = dialog.findViewById(R.id.txt_dialog_title);
                    descText = dialog.findViewById(R.id.txt_dialog_desc);
                    obj2 = dialog.findViewById(R.id.btn_dialog_no);
                    textView = dialog.findViewById(R.id.btn_dialog_ok);

                    titleText.setText("هشدار");
                    descText.setText("آیا از تایید این پیش فاکتور مطمئن هستید؟");
                    g1_2.j(obj2, "خیر", textView, "بله", 0);
                    obj2.setVisibility(View.VISIBLE);
                    obj3.setColorFilter(ContextCompatHelper.getColor(context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChangeStatusTask changeStatusTask = new ChangeStatusTask(invoice.invoiceCommodityId, "confirmed", position, dialog, "");
                            changeStatusTask.execute();
                        }
                    });

                    obj2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

            // Same dialog flow as confirm. Yes sends "ignored", stored as version 7 on success.
            completedViewHolder.binding.ignoreInvoiceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog = new Dialog(context);
                    DialogViews dialogViews = null;
                    TextView titleText;
                    TextView descText;
                    TextView obj2;
                    ImageView obj3;
                    TextView textView;
                    obj3 = (ImageView) dialogViews.inflate(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                    titleText = dialog.findViewById(R.id.txt_dialog_title);
                    descText = dialog.findViewById(R.id.txt_dialog_desc);
                    obj2 = dialog.findViewById(R.id.btn_dialog_no);
                    textView = dialog.findViewById(R.id.btn_dialog_ok);

                    titleText.setText("هشدار");
                    descText.setText("آیا از رد این پیش فاکتور مطمئن هستید؟");
                    g1_2.j(obj2, "خیر", textView, "بله", 0);
                    obj2.setVisibility(View.VISIBLE);
                    obj3.setColorFilter(ContextCompatHelper.getColor(context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChangeStatusTask changeStatusTask = new ChangeStatusTask(invoice.invoiceCommodityId, "ignored", position, dialog, "");
                            changeStatusTask.execute();
                        }
                    });

                    obj2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

            // Opens an input dialog and stores it in reportDialog and its progress bar in
            // progressBar, replacing any earlier ones. Submit sends "edited" with the typed text
            // as chatMessage. On success, version 9 is stored, which shows the accept/reject-edit
            // buttons to roles other than 1.
            completedViewHolder.binding.editInvoiceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportDialog = new Dialog(context);
                    ImageView imageView;
                    TextView titleText;
                    EditText editText;
                    TextView editText2;
                    // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                    // setContentView, or the dialog throws.
                    reportDialog.requestWindowFeature(1);
                    reportDialog.setContentView(R.layout.layout_report_edit);

                    imageView = (ImageView) reportDialog.findViewById(R.id.ic_dialog_title);
                    progressBar = reportDialog.findViewById(R.id.progress_report);
                    titleText = reportDialog.findViewById(R.id.txt_dialog_title_report);
                    editText = (EditText) reportDialog.findViewById(R.id.edt_dialog_title_report);
                    editText2 = reportDialog.findViewById(R.id.btn_dialog_cancel);
                    final TextView btnDialogSubmit = reportDialog.findViewById(R.id.btn_dialog_submit);

                    imageView.setColorFilter(ContextCompatHelper.getColor(context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);

                    btnDialogSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Editable editable = editText.getText();
                            // TextUtils.isEmpty treats both null and zero length as empty. Text
                            // made only of spaces still passes and is sent.
                            if (!TextUtils.isEmpty(editable)) {
                                ChangeStatusTask changeStatusTask = new ChangeStatusTask(invoice.invoiceCommodityId, "edited", position, reportDialog, editText.getText().toString());
                                changeStatusTask.execute();
                            }
                        }
                    });

                    editText2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportDialog.dismiss();
                        }
                    });
                    reportDialog.show();
                }
            });

            // Role 1 sees confirm/ignore at version 2 (stored after "accepted") and at version 10
            // (stored after "editedRejected"). Every other role and version combination hides
            // them.
            if(invoiceData.role == 1 && ((InvoiceModel)this.invoices.get(position)).version == 2){
                completedViewHolder.binding.confirmIgnoreLayout.setVisibility(View.VISIBLE);
            }
            else if(invoiceData.role == 1 && ((InvoiceModel)invoices.get(position)).version == 10){
                completedViewHolder.binding.confirmIgnoreLayout.setVisibility(View.VISIBLE);
            }
            else{
                completedViewHolder.binding.confirmIgnoreLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the parent's context before inflating, because binding, dialogs and ChangeStatusTask
     * read this field. Any view type other than 1 gets the compact layout, matching the casts in
     * onBindViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        this.context = parent.getContext();
        View view;
        if (viewType != 1) {
            view = h1_2.h(parent, R.layout.recycler_item_invoice_supplier_reject_expired_canceled_invoice_commodity_info, null);
            return new RejectedViewHolder(view);
        } else {
            view = h1_2.h(parent, R.layout.recycler_item_invoice_complete_commodity_info, null);
            return new CompletedViewHolder(view);
        }
    }

    /**
     * Counts the list shared with invoiceData, so it follows changes made there.
     */
    @Override
    public final int getItemCount() {
        return this.invoices.size();
    }

    /**
     * Holder for view type 0. The binding is created once per inflated view and reused on every
     * bind, so any field a bind does not set keeps the previous row's value.
     */
    public final class RejectedViewHolder extends RecyclerView.ViewHolder{
        public InvoiceCommodityBinding2 binding;
        public RejectedViewHolder(View view) {
            super(view);
            binding = InvoiceCommodityBinding2.bind(view);
        }
    }

    /**
     * Holder for view type 1, bound once to the complete-invoice layout.
     */
    public final class CompletedViewHolder extends RecyclerView.ViewHolder{
        public CommodityInvoiceBinding binding;
        public CompletedViewHolder(View view) {
            super(view);
            binding = CommodityInvoiceBinding.bind(view);
        }
    }

    /**
     * onPreExecute builds the client and the PATCH request on the main thread. doInBackground runs
     * the call off it, and onPostExecute updates the model and the list back on the main thread.
     * The raw AsyncTask passes its result as Object. An AsyncTask can run only once, so each tap
     * creates a new instance.
     */
    public final class ChangeStatusTask extends AsyncTask {

        public OkHttpClient client;
        public Dialog dialog;
        public int position;
        public Request service;
        public RequestBody requestBody;
        public JSONObject payload;
        public String invoiceCommodityId;
        public String status;
        public String chatMessage;

        /**
         * chatMessage is "" for every status sent from this adapter except "edited", where it
         * carries the text typed into the edit dialog.
         */
        public ChangeStatusTask(String invoiceCommodityId, String status, int position, Dialog dialog, String chatMessage){
            this.position = position;
            this.dialog = dialog;
            this.status = status;
            this.invoiceCommodityId = invoiceCommodityId;
            this.chatMessage = chatMessage;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Each task builds its own client, with connect, read and write timeouts of 20 seconds
            // each.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit timeUnit4 = TimeUnit.SECONDS;
            builder.connectTimeout(20L, timeUnit4);
            builder.readTimeout(20L, timeUnit4);
            builder.writeTimeout(20L, timeUnit4);
            builder.addInterceptor(s2.c_2.BACKEND);
            this.client = new OkHttpClient(builder);

            // The JSON payload has three keys: invoiceCommodityId, invoiceCommodityStatus and
            // chatMessage.
            MediaType jsonMediaType = MediaType.Companion.parse("application/json; charset=utf-8");
            try {
                payload = new JSONObject().put("invoiceCommodityId", invoiceCommodityId).put("invoiceCommodityStatus", status).put("chatMessage", chatMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            requestBody = RequestBody.Companion.create(payload.toString(), jsonMediaType);
            Request.Builder builder2 = new Request.Builder();
            builder2.url("https://biz.shop.example/api/v1/invoices/changeInvoiceCommodityStatus");
            // The bearer token is read from TokenPreferences at the moment the request is built.
            builder2.header("Authorization", UrlBuilder.create("Bearer ").append(TokenPreferences.getBizAccessToken(context)).toString());
            RequestBody requestBody = this.requestBody;
            builder2.method("PATCH", requestBody);
            this.service = builder2.build();
        }

        @Override
        public final Object doInBackground(Object... args) {
            // Any HTTP code from 200 to 299 returns the body text. Other codes close the response
            // and return null, as does any exception. onPostExecute reports null as a connection
            // error.
            try {
                Response response = this.client.newCall(this.service).execute();
                int i4 = response.code();
                if (200 <= i4 && i4 < 300) {
                    return response.body().string();
                }
                response.close();
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object response) {
            // The body must be JSON with an integer statusCode of 200. A non-JSON body or a
            // missing field falls into the catch and shows the error toast. Any other statusCode
            // does nothing, leaving the dialog open and the model unchanged.
            super.onPostExecute(response);
            if (response != null) {
                try {
                    JSONObject obj = new JSONObject(String.valueOf(response));
                    if (obj.getInt("statusCode") == 200) {
                        InvoiceModel invoiceModel = (InvoiceModel) invoices.get(position);
                        // Map the new status name to its stored status code
                        int newVersion = 1;
                        // A status not listed here keeps newVersion at 1. The stored version
                        // drives getItemViewType and the button rules in onBindViewHolder, so the
                        // row can change layout on the rebind.
                        switch (status) {
                            case "confirmed":
                                newVersion = 8;
                                break;
                            case "ignored":
                                newVersion = 7;
                                break;
                            case "edited":
                                newVersion = 9;
                                break;
                            case "editedRejected":
                                newVersion = 10;
                                break;
                            case "accepted":
                                newVersion = 2;
                                break;
                            case "rejected":
                                newVersion = 3;
                                break;
                            case "completed":
                                newVersion = 5;
                                break;
                            case "canceled":
                                newVersion = 6;
                                break;
                            case "expired":
                                newVersion = 4;
                                break;
                        }
                        // The model is updated before notifyDataSetChanged so the rebind reads the
                        // new version.
                        invoiceModel.version = newVersion;
                        dialog.dismiss();
                        // Rebinds every row, not just the changed one.
                        notifyDataSetChanged();
                    }
                } catch (JSONException e){
                    Toast.makeText(context, "خطا در ارتباط با سرور", Toast.LENGTH_LONG).show();
                }
            }
            else{
                Toast.makeText(context, "خطا در ارتباط با سرور", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Click listener of a row's option buttons; the buttons of its dialogs reach this adapter
     * through outer.
     */
    public abstract class OptionsClickListener implements View.OnClickListener {
        /**
         * Final and set when the listener is constructed, so it always refers to the adapter
         * instance that created it.
         */
        public final InvoiceAdapter outer = InvoiceAdapter.this;
    }
}
