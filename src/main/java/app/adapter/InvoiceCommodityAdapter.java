/*
 * Lists the commodity requests of an invoice, using the Invoice's own items list. Each row shows a
 * picture, the commodity name, criterion and item names, the formatted amount, the order time, the
 * payment method, the description, the package type and a status text chosen by the sent flag.
 * Tapping the balance layout toggles the details panel. The navigator asks for delete confirmation
 * through DeleteRequestListener. The header goes through DetailsClickListener and
 * OpenFullDialogListener to open the editor. When one request remains, confirming finishes the
 * host activity through ActionClickListener kind 0; otherwise ActionClickListener3 handles the
 * confirmation with the row's position.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.g1_2;
import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import app.cache2.AppUtils;
import app.model.invoice.InvoiceModel;
import compat.ContextCompatHelper;
import helpers.UrlBuilder;
import views.ViewFinder;
import imaging.ImageLoader;
import invoices.Invoice;
import common.CriterionRepository;
import dialogs.DialogViews;
import helpers.ShapeUtils;
import ui.binding.HomeScreenBinding;
import units.MixedUnitSource;
import units.TimeOrWeightSource;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import imageload.ImageRequest;

public final class InvoiceCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * This empty list is replaced by the constructor, so the adapter always reads the Invoice's
     * list itself.
     */
    public ArrayList items = new ArrayList();
    /**
     * When true, rows are labelled as sent and the feed layout is hidden.
     */
    public boolean sent = false;


    /**
     * The flag arrives as non_complete_commodity and is stored as sent.
     */
    public InvoiceCommodityAdapter(Invoice fragment, boolean non_complete_commodity) {
        this.items = fragment.items;
        this.sent = non_complete_commodity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The context is kept for binding and for the dialogs built by DeleteRequestListener.
        context = parent.getContext();
        View view;
        view = h1_2.h(parent, R.layout.recycler_item_invoice_applicant_non_complete_commodity_info, null);
        return new CommodityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final InvoiceModel model = (InvoiceModel) items.get(position);
        final CommodityViewHolder vh = (CommodityViewHolder) holder;
        ShapeableImageView shapeableImageView = (ShapeableImageView) vh.binding.coverImage;
        ShapeAppearanceModel appearanceModel = shapeableImageView.getShapeAppearanceModel();
        // The image's current shape model is turned into a builder, which applyShape uses with the
        // _8cdp dimension to reshape the image.
        ShapeAppearanceModel.Builder builder = ShapeUtils.toBuilder(appearanceModel, appearanceModel);
        ShapeUtils.applyShape(context, R.dimen._8cdp, builder, builder, shapeableImageView);

        // An empty imageUrl clears the drawable, so a recycled row does not keep the previous
        // item's picture.
        if (!model.statusInfo.imageUrl.equals("")) {
            ImageLoader imageLoader = ImageLoader.with(context);
            // The relative image path is loaded against the CDN downloads base.
            ImageRequest
                    .load(UrlBuilder.build("https://cdn.example/downloads/"), model.statusInfo.imageUrl, imageLoader)
                    .into((ShapeableImageView) vh.binding.coverImage, null);
        } else {
            ((ShapeableImageView) vh.binding.coverImage).setImageDrawable(null);
        }

        ((TextView) vh.binding.emptyView).setText(model.customerPhone);


        // The criterion name is looked up only when a criterion code is present; otherwise the
        // text is cleared.
        if (!model.preferences.criterionCode.equals("")) {
            ((TextView) vh.binding.listHolder).setText(CriterionRepository.getInstance().criterionName(model.preferences.criterionCode));
        } else {
            ((TextView) vh.binding.listHolder).setText("");
        }

        // The item name needs both codes. The criterion is found by its code, and then the item is
        // resolved inside it.
        if (!model.preferences.criterionCode.equals("") && !model.preferences.criterionItemCode.equals("")) {
            TextView badgeHolder = (TextView) vh.binding.badgeHolder;
            CriterionRepository.getInstance();
            badgeHolder.setText(CriterionRepository.find(model.preferences.criterionCode).itemName(model.preferences.criterionItemCode));
        } else {
            ((TextView) vh.binding.badgeHolder).setText("");
        }

        // Commas are stripped before parsing, so "1,250,000" becomes 1250000 and is passed to
        // formatThousands. An empty string, letters or a value beyond the long range throws and
        // shows "---".
        try {
            ((TextView) vh.binding.counterHolder).setText(AppUtils.formatThousands(Long.parseLong(model.preferences.amount.replace(",", ""))));
        } catch (Exception ex) {
            ((TextView) vh.binding.counterHolder).setText("---");
        }


        // The time text is written only when a time is set. The translated order date type is
        // appended after a single space.
        if (!model.preferences.time.equals("")) {

            ((TextView) vh.binding.thirdLabel).setText(model.preferences.time + " " + TimeOrWeightSource.create().translate(model.preferences.orderDateType));
        } else {
            ((TextView) vh.binding.thirdLabel).setText("");
        }


        ((TextView) vh.binding.fifthLabel).setText(MixedUnitSource.create().translate(model.preferences.paymentMethodCode));
        ((TextView) vh.binding.fourthLabel).setText(model.preferences.description);
        ((TextView) vh.binding.secondLabel).setText(model.preferences.packageType);


        ((RelativeLayout) vh.binding.balanceLayout).setOnClickListener(new View.OnClickListener() {
            // The details panel's visibility acts as the toggle state. Each tap flips it and swaps
            // the header's background and the arrow's rotation.
            @Override
            public void onClick(View v) {
                if (vh.binding.nameLayout.getVisibility() == View.VISIBLE) {
                    // Padding is set again after each background change, because a new background
                    // drawable can replace the view's padding.
                    h1_2.k(context, R.drawable.background_gray_dark_50p_top_circle2, ((RelativeLayout) vh.binding.balanceLayout));
                    ((RelativeLayout) vh.binding.balanceLayout).setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                    // A rotation of 360 looks the same as 0, so the arrow points opposite to the
                    // 180 used when the panel opens.
                    vh.binding.avatarImage.setRotation(360);
                    vh.binding.nameLayout.setVisibility(View.GONE);

                } else {
                    h1_2.k(context, R.drawable.background_gray_dark_50p_top_circle, ((RelativeLayout) vh.binding.balanceLayout));
                    ((RelativeLayout) vh.binding.balanceLayout).setPadding(context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp), context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                    vh.binding.avatarImage.setRotation(180);

                    vh.binding.nameLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The position is captured at bind time and later passed to ActionClickListener3 when
        // deletion is confirmed.
        vh.binding.navigator.setOnClickListener(new DeleteRequestListener(this, position));


        // The header's first tap only arms the editor opener; see DetailsClickListener.
        vh.binding.headerView.setOnClickListener(new DetailsClickListener(this, vh, model));
        // sent selects between the two fixed status texts, and only the sent state hides the feed
        // layout.
        if (!sent)
            ((TextView) vh.binding.statusLabel).setText("آماده ارسال");
        else {
            ((TextView) vh.binding.statusLabel).setText("ارسال شده");
            vh.binding.feedLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Asks for confirmation before deleting a request; the warning is stronger when it is the last one.
     */
    static final class DeleteRequestListener implements View.OnClickListener {

        /**
         * Package-visible, so that ActionClickListener kind 0 can reach the adapter's context.
         */
        final InvoiceCommodityAdapter adapter;
        private final int position;

        /**
         * position is the row index at the time the row was bound.
         */
        DeleteRequestListener(InvoiceCommodityAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // True only when exactly one request is left. For example, 1 item gives the stronger
            // warning, and 3 items, or an empty list with its -1, give the plain one.
            if (adapter.items.size() - 1 == 0) {

                // Both branches build the same layout. Only the description text and the two
                // button handlers differ.
                Dialog dialog = new Dialog(adapter.context);
                ImageView imgIcon = (ImageView) DialogViews.inflate(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_dialog_title);
                TextView txtDesc = (TextView) dialog.findViewById(R.id.txt_dialog_desc);
                TextView btnNo = (TextView) dialog.findViewById(R.id.btn_dialog_no);
                TextView btnYes = (TextView) dialog.findViewById(R.id.btn_dialog_ok);

                txtTitle.setText("هشدار");
                txtDesc.setText("شما باید حداقل یک درخواست ثبت کرده باشید. در صورت حذف این درخواست، ارسال درخواست لغو خواهد شد. آیا مطمئن هستید؟");
                g1_2.j(btnNo, "خیر", btnYes, "بله", 0);
                btnNo.setVisibility(View.VISIBLE);
                // The warning icon is tinted bravitia_g3 with SRC_IN, so only its shape keeps the
                // color.
                imgIcon.setColorFilter(ContextCompatHelper.getColor(adapter.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);


                // Confirming the last request finishes the hosting activity through
                // ActionClickListener kind 0 rather than removing the item.
                btnYes.setOnClickListener(new ActionClickListener(0, this, dialog));
                // In the last-item dialog, "no" goes to a CloseDialogListener.
                btnNo.setOnClickListener(new CloseDialogListener(dialog, 2));
                dialog.show();
            } else {

                Dialog dialog = new Dialog(adapter.context);
                ImageView imgIcon = (ImageView) DialogViews.inflate(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_dialog_title);
                TextView txtDesc = (TextView) dialog.findViewById(R.id.txt_dialog_desc);
                TextView btnNo = (TextView) dialog.findViewById(R.id.btn_dialog_no);
                TextView btnYes = (TextView) dialog.findViewById(R.id.btn_dialog_ok);

                txtTitle.setText("هشدار");
                txtDesc.setText("آیا از حذف این درخواست مطمئن هستید؟");
                g1_2.j(btnNo, "خیر", btnYes, "بله", 0);
                btnNo.setVisibility(View.VISIBLE);
                imgIcon.setColorFilter(ContextCompatHelper.getColor(adapter.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);


                // When other requests remain, "yes" hands the bind-time position and this dialog
                // to ActionClickListener3.
                btnYes.setOnClickListener(new ActionClickListener3(position, 2, this, dialog));
                // In the plain dialog, "no" goes to a DismissSendInvoiceClickListener.
                btnNo.setOnClickListener(new DismissSendInvoiceClickListener(dialog, 2));
                dialog.show();
            }
        }
    }

    public final class CommodityViewHolder extends RecyclerView.ViewHolder {
        public HomeScreenBinding binding;

        // Binds every item view; throws with the id of the first view that is missing.
        public CommodityViewHolder(View rootView) {
            super(rootView);
            // Before each lookup, missingId is set to that view's id. When a lookup returns null,
            // the chain stops with missingId naming it; if txt_commodity_status is absent,
            // missingId is txt_commodity_status.
            int missingId = R.id.btn_delete_request_invoice_commodity;
            TextView deleteButton = (TextView) ViewFinder.findChildViewById(rootView, R.id.btn_delete_request_invoice_commodity);
            if (deleteButton != null) {
                missingId = R.id.btn_edit_request_invoice_commodity;
                TextView editButton = (TextView) ViewFinder.findChildViewById(rootView, R.id.btn_edit_request_invoice_commodity);
                if (editButton != null) {
                    missingId = R.id.btn_show_commodity_info_details;
                    ImageView showDetailsButton = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btn_show_commodity_info_details);
                    if (showDetailsButton != null) {
                        missingId = R.id.img_commodity_photo;
                        ShapeableImageView commodityPhoto = (ShapeableImageView) ViewFinder.findChildViewById(rootView, R.id.img_commodity_photo);
                        if (commodityPhoto != null) {
                            missingId = R.id.layout_commodity_info_details;
                            LinearLayout detailsLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.layout_commodity_info_details);
                            if (detailsLayout != null) {
                                missingId = R.id.layout_header;
                                RelativeLayout headerLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.layout_header);
                                if (headerLayout != null) {
                                    missingId = R.id.layout_request_invoice_details;
                                    LinearLayout requestDetailsLayout = (LinearLayout) ViewFinder.findChildViewById(rootView,
                                            R.id.layout_request_invoice_details);
                                    if (requestDetailsLayout != null) {
                                        missingId = R.id.layout_request_invoice_details_btn;
                                        RelativeLayout requestDetailsButtonLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView,
                                                R.id.layout_request_invoice_details_btn);
                                        if (requestDetailsButtonLayout != null) {
                                            missingId = R.id.txt_commodity_name;
                                            TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, R.id.txt_commodity_name);
                                            if (nameText != null) {
                                                missingId = R.id.txt_commodity_status;
                                                TextView statusText = (TextView) ViewFinder.findChildViewById(rootView, R.id.txt_commodity_status);
                                                if (statusText != null) {
                                                    missingId = R.id.txt_request_invoice_commodity_amount;
                                                    TextView amountText = (TextView) ViewFinder.findChildViewById(rootView,
                                                            R.id.txt_request_invoice_commodity_amount);
                                                    if (amountText != null) {
                                                        missingId = R.id.txt_request_invoice_commodity_criterion_kind;
                                                        TextView criterionKindText = (TextView) ViewFinder.findChildViewById(rootView,
                                                                R.id.txt_request_invoice_commodity_criterion_kind);
                                                        if (criterionKindText != null) {
                                                            missingId = R.id.txt_request_invoice_commodity_criterion_type;
                                                            TextView criterionTypeText = (TextView) ViewFinder.findChildViewById(rootView,
                                                                    R.id.txt_request_invoice_commodity_criterion_type);
                                                            if (criterionTypeText != null) {
                                                                missingId = R.id.txt_request_invoice_commodity_desc;
                                                                TextView descText = (TextView) ViewFinder.findChildViewById(rootView,
                                                                        R.id.txt_request_invoice_commodity_desc);
                                                                if (descText != null) {
                                                                    missingId = R.id.txt_request_invoice_commodity_order_date;
                                                                    TextView orderDateText = (TextView) ViewFinder.findChildViewById(rootView,
                                                                            R.id.txt_request_invoice_commodity_order_date);
                                                                    if (orderDateText != null) {
                                                                        missingId = R.id.txt_request_invoice_commodity_package_type;
                                                                        TextView packageTypeText = (TextView) ViewFinder.findChildViewById(rootView,
                                                                                R.id.txt_request_invoice_commodity_package_type);
                                                                        if (packageTypeText != null) {
                                                                            missingId = R.id.txt_request_invoice_commodity_payment_method;
                                                                            TextView paymentMethodText = (TextView) ViewFinder.findChildViewById(rootView,
                                                                                    R.id.txt_request_invoice_commodity_payment_method);
                                                                            if (paymentMethodText != null) {
                                                                                // The binding is built only after all seventeen
                                                                                // child views are found, and the constructor returns
                                                                                // here.
                                                                                binding = new HomeScreenBinding((RelativeLayout) rootView, deleteButton,
                                                                                        editButton, showDetailsButton, commodityPhoto, detailsLayout,
                                                                                        headerLayout, requestDetailsLayout, requestDetailsButtonLayout,
                                                                                        nameText, statusText, amountText, criterionKindText,
                                                                                        criterionTypeText, descText, orderDateText, packageTypeText,
                                                                                        paymentMethodText);
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName returns the full package:type/entry name used in the exception
            // message.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /** Redraws every row after an item changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
