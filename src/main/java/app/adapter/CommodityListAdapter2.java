/*
 * Shows invoice models as commodity cards in a RecyclerView with a single view type.
 * onBindViewHolder fills each card from the model: the owner's photo and name, a place taken from
 * the first line item, and the commodity photo and texts. It picks a red supply style or a primary
 * demand style. context is taken from the parent in onCreateViewHolder and then read by binding
 * and by the click listeners. A card that already has a pro-forma gets a toast on click. Any other
 * card gets ProfileDialogListener, which opens InvoiceRequestFragment if the user's fields of
 * activity include the item's code, and otherwise offers to edit the profile.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import java.util.ArrayList;
import java.util.List;

import helpers.UrlBuilder;
import imageload.ImageRequest;
import imaging.ImageLoader;
import views.ViewInflater;
import app.cache2.UserPrefs;
import app.invoice2.InvoiceRequestFragment;
import app.invoice2.SodSendInvoiceStep2Fragment;
import app.model.invoice.InvoiceModel;
import app.selection.SelectionStateChange;
import dialogs.DialogViews;
import models.TitledItem;
import ui.binding.CommodityCardBinding;

public final class CommodityListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to InvoiceRequestFragment.restore when a request form is opened.
     */
    public SelectionStateChange callback;
    /**
     * Null until the first onCreateViewHolder call. Binding and the click listeners depend on it
     * being set.
     */
    public Context context;
    public ArrayList<InvoiceModel> items;

    public final class CommodityViewHolder extends RecyclerView.ViewHolder {
        public CommodityCardBinding binding;

        public CommodityViewHolder(View view) {
            super(view);
            // The binding is made once per holder and reused each time the holder is bound to
            // another item.
            this.binding = CommodityCardBinding.bindDisabled(view);
        }
    }

    // Opens the invoice request form if the user's profile covers the item's field of activity,
    // otherwise shows a dialog that leads to editing the profile
    public final class ProfileDialogListener implements View.OnClickListener {
        /**
         * Exposed so that NavigationClickListener action 1 can reach the adapter's context from
         * this listener.
         */
        public final CommodityListAdapter2 adapter;
        private final InvoiceModel invoiceModel;

        public ProfileDialogListener(InvoiceModel invoiceModel) {
            this.adapter = CommodityListAdapter2.this;
            this.invoiceModel = invoiceModel;
        }

        @Override
        public final void onClick(View view) {
            // Loads the user's saved fields of activity and scans them for one whose code equals
            // the item's summary code.
            List list = UserPrefs.getBizFieldsOfActivity(CommodityListAdapter2.this.context);
            String str = invoiceModel.summary.code;
            boolean found = false;
            // The scan stops at the first match. An empty list leaves found false, so the profile
            // dialog is shown unless the fixed code below matches.
            for (int i = 0; i < list.size(); i++) {
                if (((TitledItem) list.get(i)).code.equals(str)) {
                    found = true;
                    break;
                }
            }
            // One fixed code is accepted even when it is not in the profile list.
            if (found || str.equals("5f99709afc8ebe3a4c5ba7a4")) {
                CommodityListAdapter2 commodityListAdapter2 = CommodityListAdapter2.this;
                // context must be a FragmentActivity, or this cast throws.
                FragmentManager fragmentManager = ((FragmentActivity) commodityListAdapter2.context).getSupportFragmentManager();
                InvoiceRequestFragment invoiceRequestFragment = new InvoiceRequestFragment();
                invoiceRequestFragment.restore(invoiceModel, false, null, true, commodityListAdapter2.callback);
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN, the standard opening
                // animation.
                transaction.setTransition(4097);
                // Adding the form over android.R.id.content makes it cover the whole window. The
                // back-stack entry lets the back button remove it again.
                transaction.add(android.R.id.content, invoiceRequestFragment, null);
                transaction.addToBackStack("full_dialog");
                transaction.commit();
                return;
            }
            // Fallback path: a dialog explains that the item's field of activity is not in the
            // profile.
            Dialog dialog = new Dialog(CommodityListAdapter2.this.context);
            ImageView imageView = (ImageView) DialogViews.inflate(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
            TextView textView = (TextView) dialog.findViewById(R.id.txt_dialog_title);
            TextView textView2 = (TextView) dialog.findViewById(R.id.txt_dialog_desc);
            TextView textView3 = (TextView) dialog.findViewById(R.id.btn_dialog_no);
            TextView textView4 = (TextView) dialog.findViewById(R.id.btn_dialog_ok);
            textView.setText("قواعد سامانه");
            // The message is built as HTML so that the item's title shows in bold italics once
            // Html.fromHtml renders it.
            StringBuilder stringBuilder = new StringBuilder("شما در پروفایل خود زمینه فعالیت <b><i>");
            stringBuilder.append(invoiceModel.summary.title);
            stringBuilder.append("</i></b> را انتخاب نکرده اید، در صورتی که مطمئن هستید کسب و کار شما در این زمینه نیز فعالیت دارد، آن را به پروفایل خود بیافزایید.");
            textView2.setText(Html.fromHtml(stringBuilder.toString()));
            androidx.fragment.app.g1_2.j(textView3, "انصراف", textView4, "ویرایش پروفایل", 0);
            textView3.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(CommodityListAdapter2.this.context.getResources().getDrawable(R.drawable.ic_info));
            imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(CommodityListAdapter2.this.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
            // The confirm button runs NavigationClickListener action 1, which closes this dialog
            // and opens EditProfileActivity.
            textView4.setOnClickListener(new NavigationClickListener(1, this, dialog));
            textView3.setOnClickListener(new DismissDialogListener(dialog, 2));
            dialog.show();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Caches the context on every holder creation, because bind and the listeners read it from
        // this field.
        this.context = viewGroup.getContext();
        View view;
        CommodityViewHolder commodityViewHolder;
        // The switch has only a default case, so every view type inflates the same layout and
        // holder, which matches getItemViewType always returning 0.
        switch (i) {
            default:
                view = androidx.fragment.app.h1_2.h(viewGroup, R.layout.recycler_item_others_commodity, null);
                commodityViewHolder = new CommodityViewHolder(view);
                return commodityViewHolder;
        }
    }

    /**
     * Keeps the given list and fragment as they are. The fragment becomes the selection callback
     * passed to request forms.
     */
    public CommodityListAdapter2(ArrayList arrayList, SodSendInvoiceStep2Fragment sodSendInvoiceStep2Fragment) {
        this.items = arrayList;
        this.callback = sodSendInvoiceStep2Fragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CommodityViewHolder commodityViewHolder = (CommodityViewHolder) viewHolder;
        final InvoiceModel invoiceModel = (InvoiceModel) this.items.get(i);
        // The owner photo is only requested when the location has a photo. It is resized to
        // 100x100 with an account icon as the placeholder.
        if (invoiceModel.location.photo != null) {
            ImageLoader imageLoader = ImageLoader.with(this.context);
            ImageRequest imageRequest = ServiceRegistrar.buildImageRequest(UrlBuilder.build("https://cdn.example/downloads/"), invoiceModel.location.photo.url, imageLoader);
            imageRequest.options.resize(100, 100);
            imageRequest.placeholder(R.drawable.ic_account_circle_24px);
            imageRequest.into(commodityViewHolder.binding.userProfilePhoto, null);
        }
        // A blank display name after trimming falls back to the username.
        if (invoiceModel.location.displayName.trim().equals("")) {
            commodityViewHolder.binding.username.setText(invoiceModel.location.username);
        } else {
            commodityViewHolder.binding.username.setText(invoiceModel.location.displayName);
        }
        // Shows the first line item's text as the place. With no line items, a fixed all-cities
        // label is shown instead.
        if (invoiceModel.lineItems.size() > 0) {
            commodityViewHolder.binding.commodityPlace.setText(invoiceModel.lineItems.get(0).toString());
        } else {
            commodityViewHolder.binding.commodityPlace.setText("همه شهرها");
        }
        ImageLoader imageLoader2 = ImageLoader.with(this.context);
        // The commodity photo is always requested, with a placeholder shown until it loads.
        ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.build("https://cdn.example/downloads/"), invoiceModel.statusInfo.url, imageLoader2, R.drawable.ic_placeholder).into(commodityViewHolder.binding.commodityPhoto, null);
        commodityViewHolder.binding.commodityName.setText(invoiceModel.customerPhone);
        commodityViewHolder.binding.commodityShortDesc.setText(invoiceModel.customerEmail);
        // Only the exact value "supply" gets the red supply style and supply tag. Every other
        // value, including an empty one, gets the primary demand style.
        if (invoiceModel.customerName.equals("supply")) {
            RelativeLayout relativeLayout = commodityViewHolder.binding.containerLayout;
            androidx.fragment.app.h1_2.k(this.context, R.drawable.background_round_rectangle_red, relativeLayout);
            LinearLayout linearLayout = commodityViewHolder.binding.infoLayout;
            androidx.fragment.app.g1_2.i(this.context, R.drawable.background_white_gray_bottom_circle, linearLayout);
            commodityViewHolder.binding.userProfilePhoto.setBackground(this.context.getResources().getDrawable(R.drawable.circular2));
            TextView tagText = commodityViewHolder.binding.tagSupplyDemandText;
            ViewInflater.setTextColor(this.context, R.color.colorWhite, tagText);
            commodityViewHolder.binding.tagSupplyDemandText.setText("عرضه");
            LinearLayout bottomLayout = commodityViewHolder.binding.bottomLayout;
            androidx.fragment.app.g1_2.i(this.context, R.drawable.background_red_for_supply, bottomLayout);
            LinearLayout infoLayout = commodityViewHolder.binding.infoLayout;
            androidx.fragment.app.g1_2.i(this.context, R.drawable.background_red_for_supply_search_layout, infoLayout);
        } else {
            RelativeLayout relativeLayout2 = commodityViewHolder.binding.containerLayout;
            androidx.fragment.app.h1_2.k(this.context, R.drawable.background_round_rectangle_primary, relativeLayout2);
            LinearLayout linearLayout2 = commodityViewHolder.binding.infoLayout;
            androidx.fragment.app.g1_2.i(this.context, R.drawable.background_white_gray_bottom_circle, linearLayout2);
            commodityViewHolder.binding.userProfilePhoto.setBackground(this.context.getResources().getDrawable(R.drawable.circular2));
            TextView tagText2 = commodityViewHolder.binding.tagSupplyDemandText;
            ViewInflater.setTextColor(this.context, R.color.colorWhite, tagText2);
            commodityViewHolder.binding.tagSupplyDemandText.setText("تقاضا");
            LinearLayout bottomLayout2 = commodityViewHolder.binding.bottomLayout;
            androidx.fragment.app.g1_2.i(this.context, R.drawable.background_primary_for_demand, bottomLayout2);
            LinearLayout infoLayout2 = commodityViewHolder.binding.infoLayout;
            androidx.fragment.app.g1_2.i(this.context, R.drawable.background_blue_for_demand_search_layout, infoLayout2);
        }
        // When isRefreshing is true, the tag layout is shown and a click only shows a toast saying
        // a pro-forma was already sent for this demand.
        if (invoiceModel.isRefreshing) {
            ((LinearLayout) commodityViewHolder.binding.tagSupplyDemandLayout).setVisibility(View.VISIBLE);
            commodityViewHolder.binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Toast.makeText(CommodityListAdapter2.this.context, "شما در حال حاضر برای این تقاضا، پیش فاکتور ثبت کرده اید", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            ((LinearLayout) commodityViewHolder.binding.tagSupplyDemandLayout).setVisibility(View.GONE);
            // The listener is set on every bind, so a reused holder never keeps the previous
            // item's listener.
            commodityViewHolder.binding.bottomLayout.setOnClickListener(new ProfileDialogListener(invoiceModel));
        }
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override
    public final int getItemCount() {
        // Item count comes straight from the list. A null list would throw here.
        return this.items.size();
    }
}
