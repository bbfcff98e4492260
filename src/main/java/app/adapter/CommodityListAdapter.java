/*
 * Shows a profile's items in one row layout, with three looks chosen per item: supply, demand or
 * post. A SessionState with mode 1 carries an InvoiceModel in profile, and its customerName picks
 * supply or demand styling. Any other mode reads a RegistrationForm from settings and is styled as
 * a post. Each branch rounds the photo corners, loads the image by appending the item's file path
 * to the download base address, fills name and description, and attaches a click listener to the
 * info area.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.g1_2;
import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import helpers.UrlBuilder;
import views.ViewInflater;
import app.model.invoice.InvoiceModel;
import app.state.SessionState;
import helpers.ShapeUtils;
import registration.RegistrationForm;
import ui.binding.CommodityItemBinding2;
import imaging.ImageLoader;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;

import java.util.ArrayList;

public final class CommodityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor; getItemCount follows its size.
     */
    public ArrayList<SessionState> commodities;
    public Context context;

    public final class CommodityViewHolder extends RecyclerView.ViewHolder {
        public CommodityItemBinding2 binding;

        public CommodityViewHolder(View convertView) {
            super(convertView);
            this.binding = CommodityItemBinding2.bind(convertView);
        }
    }

    public CommodityListAdapter(OtherProfileActivity otherProfileActivity, ArrayList<SessionState> commodities) {
        this.commodities = commodities;
        this.context = otherProfileActivity;
    }

    @Override
    public final int getItemCount() {
        return this.commodities.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SessionState item = (SessionState) this.commodities.get(position);
        final CommodityItemBinding2 binding = ((CommodityViewHolder) holder).binding;
        // Mode 1 is the invoice case; profile must then hold an InvoiceModel, or the cast below
        // throws ClassCastException.
        if (item.mode == 1) {
            final InvoiceModel data = (InvoiceModel) item.profile;
            binding.tagStatusLayout.setVisibility(View.GONE);
            binding.commodityInfoLayout.setOnClickListener(new ViewClickListener(1, this));
            ShapeableImageView shapeableImageView = binding.photoImage;
            ShapeAppearanceModel shapeAppearanceModel = shapeableImageView.getShapeAppearanceModel();
            ShapeAppearanceModel.Builder builder = ShapeUtils.toBuilder(shapeAppearanceModel, shapeAppearanceModel);
            ShapeUtils.applyCornerSize(this.context, R.dimen._2cdp, builder, builder, shapeableImageView);
            // UrlBuilder.start gives a fresh builder that the helper appends statusInfo.filePath
            // to; ic_placeholder is set as the placeholder before the request goes into
            // photoImage.
            ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://files.example/downloads/"), data.statusInfo.filePath, ImageLoader.get(this.context), R.drawable.ic_placeholder).into(binding.photoImage, null);
            binding.nameText.setText(data.customerPhone);
            binding.shortDescText.setText(data.customerEmail);
            // The listener gets code 2 and the invoice data, so the tap handler knows which item
            // was opened.
            binding.commodityInfoLayout.setOnClickListener(new ActionClickListener5(2, this, data));
            LinearLayout linearLayout;
            TextView textView;
            // Exact, case-sensitive match. Any other value, including an empty string, falls
            // through to demand styling. A null customerName throws NullPointerException here.
            if (data.customerName.equals("supply")) {
                linearLayout = binding.tagSupplyDemandLayout;
                g1_2.i(this.context, R.drawable.background_round_rectangle_red, linearLayout);
                textView = binding.tagSupplyDemandText;
                ViewInflater.setTextColor(this.context, R.color.colorWhite, textView);
                binding.tagSupplyDemandText.setText("عرضه");
                linearLayout = binding.commodityInfoLayout;
                g1_2.i(this.context, R.drawable.background_red_for_supply, linearLayout);
                linearLayout = binding.bottomLayout;
                g1_2.i(this.context, R.drawable.background_red_for_supply_search_layout, linearLayout);
                // Returning here keeps the demand styling below from overwriting the supply look.
                return;
            }
            linearLayout = binding.tagSupplyDemandLayout;
            g1_2.i(this.context, R.drawable.background_round_rectangle_primary, linearLayout);
            textView = binding.tagSupplyDemandText;
            ViewInflater.setTextColor(this.context, R.color.colorWhite, textView);
            binding.tagSupplyDemandText.setText("تقاضا");
            linearLayout = binding.commodityInfoLayout;
            g1_2.i(this.context, R.drawable.background_primary_for_demand, linearLayout);
            linearLayout = binding.bottomLayout;
            g1_2.i(this.context, R.drawable.background_blue_for_demand_search_layout, linearLayout);
            return;
        }
        // Every mode other than 1 lands here, and settings must be non-null or the field reads
        // below throw.
        final RegistrationForm data2 = item.settings;
        ShapeableImageView shapeableImageView = binding.photoImage;
        ShapeAppearanceModel shapeAppearanceModel = shapeableImageView.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = ShapeUtils.toBuilder(shapeAppearanceModel, shapeAppearanceModel);
        ShapeUtils.applyCornerSize(this.context, R.dimen._2cdp, builder, builder, shapeableImageView);
        // Same image path logic as the invoice branch, but the file path comes from the form's
        // location.
        ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.start("https://files.example/downloads/"), data2.location.filePath, ImageLoader.get(this.context), R.drawable.ic_placeholder).into(binding.photoImage, null);
        binding.nameText.setText(data2.nationalCode);
        binding.shortDescText.setText(data2.birthDate);
        binding.tagStatusLayout.setVisibility(View.GONE);
        // Code 0 with the form data tells MultiActionClickListener2 it is handling a post.
        binding.commodityInfoLayout.setOnClickListener(new MultiActionClickListener2(0, this, data2));
        LinearLayout linearLayout = binding.tagSupplyDemandLayout;
        g1_2.i(this.context, R.drawable.background_gray_round_rectangle, linearLayout);
        TextView textView = binding.tagSupplyDemandText;
        ViewInflater.setTextColor(this.context, R.color.colorWhite, textView);
        binding.tagSupplyDemandText.setText("پست");
        linearLayout = binding.commodityInfoLayout;
        g1_2.i(this.context, R.drawable.background_gray_for_post, linearLayout);
        linearLayout = binding.bottomLayout;
        g1_2.i(this.context, R.drawable.background_gray_for_post_search_layout, linearLayout);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Overwrites the context given to the constructor with the parent's. Binding always needs
        // a holder made here, so onBindViewHolder always styles with this context.
        this.context = viewGroup.getContext();
        return new CommodityViewHolder(h1_2.h(viewGroup, R.layout.activity_mycommodiity, null));
    }
}
