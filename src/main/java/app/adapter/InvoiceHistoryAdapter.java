/*
 * Binds a list of Invoice records into history rows. onCreateViewHolder stores the parent's
 * context in the context field, which onBindViewHolder and InvoiceClickListener2 both use, so
 * binding and clicking only work after a holder exists. InvoiceViewHolder checks each required
 * view of the row layout and builds a RecyclerItemInvoicesHistoryBinding. Each bind sets the title
 * from the invoice type, the first item's image and name, a count of other items, the seen state
 * and the unread chat badge. The direction, with the sender's or receiver's isSelf, decides the
 * header drawable and the send/receive arrow.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import imaging.ImageLoader;
import helpers.UrlBuilder;
import views.ViewFinder;
import invoices.Invoice;
import layouts.RecyclerItemInvoicesHistoryBinding;
import helpers.ShapeUtils;
import views.ViewInflater;

import java.util.ArrayList;

public final class InvoiceHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first onCreateViewHolder call, and overwritten by every later one.
     */
    public Context context;
    /**
     * Held as passed. getItemCount and onBindViewHolder read it directly.
     */
    public ArrayList<Invoice> invoices;

    public InvoiceHistoryAdapter(ArrayList<Invoice> invoices) {
        this.invoices = invoices;
    }

    public final class InvoiceViewHolder extends RecyclerView.ViewHolder {
        public RecyclerItemInvoicesHistoryBinding binding;

        public InvoiceViewHolder(View view) {
            super(view);
            // Each required view is looked up in turn; the id of the first missing one is reported.
            int id = R.id.img_invoice_chat;
            if (((ImageView) ViewFinder.find(view, id)) != null) {
                id = R.id.img_invoice_first_commodity;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.find(view, id);
                if (shapeableImageView != null) {
                    id = R.id.img_invoice_seen_status;
                    ImageView imageView = (ImageView) ViewFinder.find(view, id);
                    if (imageView != null) {
                        id = R.id.img_invoice_send_receive;
                        ImageView imageView2 = (ImageView) ViewFinder.find(view, id);
                        if (imageView2 != null) {
                            id = R.id.layout_chat;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.find(view, id);
                            if (linearLayout != null) {
                                id = R.id.layout_invoice_header;
                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(view, id);
                                if (linearLayout2 != null) {
                                    id = R.id.layout_relative;
                                    if (((RelativeLayout) ViewFinder.find(view, id)) != null) {
                                        LinearLayout linearLayout3 = (LinearLayout) view;
                                        id = R.id.layout_status_date;
                                        if (((LinearLayout) ViewFinder.find(view, id)) != null) {
                                            id = R.id.txt_invoice_chat_unread;
                                            TextView textView = (TextView) ViewFinder.find(view, id);
                                            if (textView != null) {
                                                id = R.id.txt_invoice_first_commodity_name;
                                                TextView textView2 = (TextView) ViewFinder.find(view, id);
                                                if (textView2 != null) {
                                                    id = R.id.txt_invoice_number_of_accepted_commodity;
                                                    TextView textView3 = (TextView) ViewFinder.find(view, id);
                                                    if (textView3 != null) {
                                                        id = R.id.txt_invoice_other_commodities_number;
                                                        TextView textView4 = (TextView) ViewFinder.find(view, id);
                                                        if (textView4 != null) {
                                                            id = R.id.txt_invoice_title;
                                                            TextView textView5 = (TextView) ViewFinder.find(view, id);
                                                            if (textView5 != null) {
                                                                id = R.id.txt_invoice_updated_date_time;
                                                                TextView textView6 = (TextView) ViewFinder.find(view, id);
                                                                if (textView6 != null) {
                                                                    // Reached only when every lookup succeeds. The
                                                                    // img_invoice_chat, layout_relative and
                                                                    // layout_status_date views are checked but not
                                                                    // passed to the binding.
                                                                    this.binding = new RecyclerItemInvoicesHistoryBinding(shapeableImageView, imageView, imageView2, linearLayout, linearLayout2, textView, textView2, textView3, textView4, textView5, textView6);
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
            // id still holds the last id tried, which is the first one found missing. For example,
            // if txt_invoice_title is absent, the message names that resource.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    /**
     * Holders are recycled, so each bind installs a new click listener for the current invoice,
     * replacing the previous one.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InvoiceViewHolder invoiceViewHolder = (InvoiceViewHolder) holder;
        Invoice invoice = this.invoices.get(position);
        invoiceViewHolder.itemView.setOnClickListener(new InvoiceClickListener2(this, invoice));
        // The title is set only for types "sod" and "dos". Any other type leaves the title text as
        // the recycled row last had it.
        boolean isSod = invoice.type.equals("sod");
        RecyclerItemInvoicesHistoryBinding binding = invoiceViewHolder.binding;
        if (isSod) {
            binding.title.setText("پیش فاکتور");
        } else if (invoice.type.equals("dos")) {
            binding.title.setText("درخواست پیش فاکتور");
        }
        // Corner shaping is reapplied on every bind, starting from the image's current
        // ShapeAppearanceModel and the _8cdp dimension.
        ShapeableImageView shapeableImageView = binding.image;
        ShapeAppearanceModel shapeAppearanceModel = shapeableImageView.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = ShapeUtils.createBuilder(shapeAppearanceModel, shapeAppearanceModel);
        ShapeUtils.applyCorners(this.context, R.dimen._8cdp, builder, builder, shapeableImageView);
        // With no items, no image is requested and the image and first commodity name are cleared.
        if (invoice.items.size() > 0) {
            ImageLoader picasso = ImageLoader.with(this.context);
            // Only the first item supplies the image and the name shown in the row.
            ServiceRegistrar.buildImageRequest(UrlBuilder.create("https://media.example/downloads/"), invoice.items.get(0).image.url, picasso).into(binding.image, null);
            binding.firstCommodityName.setText(invoice.items.get(0).name);
        } else {
            binding.image.setImageDrawable(null);
            binding.firstCommodityName.setText("");
        }
        // Shows how many items there are beyond the first. Three items give "+2" plus the label,
        // while one item or none hides the view.
        if (invoice.items.size() - 1 > 0) {
            binding.otherCommodities.setVisibility(View.VISIBLE);
            binding.otherCommodities.setText(UrlBuilder.create("+").append(invoice.items.size() - 1).append(" کالای دیگر").toString());
            ViewInflater.setTextColorRes(this.context, R.color.colorRedDark, binding.otherCommodities);
        } else {
            binding.otherCommodities.setVisibility(View.GONE);
        }
        binding.updatedAt.setText(invoice.updatedAt);
        // Zero seen shows the not-seen icon, and seenCount equal to items.size() shows the
        // complete icon. Any other count shows the "x of y" text and leaves seenStatus with its
        // previous image. With no items and seenCount 0, the first branch wins.
        int seenCount = invoice.seenCount;
        Context context = this.context;
        if (seenCount == 0) {
            binding.acceptedCount.setVisibility(View.GONE);
            binding.seenStatus.setImageResource(R.drawable.ic_notseen);
        } else if (seenCount == invoice.items.size()) {
            binding.acceptedCount.setVisibility(View.GONE);
            binding.seenStatus.setImageResource(R.drawable.ic_complete);
        } else {
            binding.acceptedCount.setVisibility(View.VISIBLE);
            binding.acceptedCount.setText(invoice.seenCount + "از" + invoice.items.size() + "درخواست پاسخ داده شده است");
        }
        // The badge appears only for a positive unreadCount; for example, 4 shows "4". Zero or a
        // negative count hides the whole chatLayout.
        if (invoice.unreadCount > 0) {
            binding.chatLayout.setVisibility(View.VISIBLE);
            binding.chatUnread.setText("" + invoice.unreadCount);
        } else {
            binding.chatLayout.setVisibility(View.GONE);
        }
        // Direction 1 checks the sender's isSelf and direction 2 the receiver's, choosing between
        // the white and light-gray drawables passed to g1_2.i with headerLayout. For a "dos"
        // invoice the arrow is send on direction 1 and receive on direction 2, and the reverse for
        // other types. Any other direction leaves the header and arrow unchanged.
        int direction = invoice.direction;
        if (direction == 1) {
            if (invoice.sender.isSelf) {
                androidx.fragment.app.g1_2.i(context, R.drawable.background_white_50p_top_bottom_circle, binding.headerLayout);
            } else {
                androidx.fragment.app.g1_2.i(context, R.drawable.background_gray_light_50p_top_bottom_circle, binding.headerLayout);
            }
            if (invoice.type.equals("dos")) {
                binding.sendReceive.setImageResource(R.drawable.ic_double_arrow_send_24px);
                return;
            } else {
                binding.sendReceive.setImageResource(R.drawable.ic_double_arrow_receive_24px);
                return;
            }
        }
        if (direction == 2) {
            if (invoice.receiver.isSelf) {
                androidx.fragment.app.g1_2.i(context, R.drawable.background_white_50p_top_bottom_circle, binding.headerLayout);
            } else {
                androidx.fragment.app.g1_2.i(context, R.drawable.background_gray_light_50p_top_bottom_circle, binding.headerLayout);
            }
            if (invoice.type.equals("dos")) {
                binding.sendReceive.setImageResource(R.drawable.ic_double_arrow_receive_24px);
            } else {
                binding.sendReceive.setImageResource(R.drawable.ic_double_arrow_send_24px);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stores the parent's context for binds and clicks. Every holder creation overwrites it.
        this.context = viewGroup.getContext();
        return new InvoiceViewHolder(androidx.fragment.app.h1_2.h(viewGroup, R.layout.recycler_item_invoices_history, null));
    }

    @Override
    public final int getItemCount() {
        return this.invoices.size();
    }

    /**
     * All rows share one view type.
     */
    @Override
    public final int getItemViewType(int position) {
        return 0;
    }
}
