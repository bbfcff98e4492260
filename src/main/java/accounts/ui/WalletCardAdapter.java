/*
 * Shows one wallet card per ProfileData in a RecyclerView. onCreateViewHolder inflates the row
 * layout, checks that every required child view exists and wraps them in an ImageFieldBinding held
 * by a WalletCardHolder. onBindViewHolder then fills that binding from the item at the position,
 * choosing between two card shapes by the item's kind. The adapter reads the caller's list
 * directly, so the caller changes it in place and then calls refresh. Row clicks go to a
 * MultiActionClickListener2 built from this adapter and the item.
 */
package accounts.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiActionClickListener2;
import app.cache2.AppUtils;
import app.model4.ProfileData;
import app.bravitia.R;
import app.bravitia.callbacks.ClickListener;

import constants.ConstantsHelper;

import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import java.util.ArrayList;

import ui.binding.ImageFieldBinding;

import views.ViewFinder;

// Adapter
public final class WalletCardAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller, not copied: getItemCount and onBindViewHolder read its current
     * contents, so any edit must be followed by refresh or another notify call.
     */
    public ArrayList<ProfileData> items;
    /**
     * Kept as a public field; binding passes the adapter itself, not this listener, to each row's
     * click handler.
     */
    public ClickListener listener;
    public WalletCardAdapter(ArrayList<ProfileData> items,  ClickListener listener) {
        this.items = items;
        this.listener = listener;

    }

    // Get the view type based on the position
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView pools holders per position and
        // only reuses a holder for the same index; the value reaches onCreateViewHolder as
        // viewType but is not read there.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false so RecyclerView adds the row itself; the parent is
        // still passed so the root's layout params are resolved against it.
        View view = inflater.inflate(R.layout.widget_row_item_wallet_card, parent, false);

        // Tracks the id being looked up, for the error message below
        int missingId = R.id.connected_account_lay;
        // Each lookup first stores its id in missingId, so when a lookup returns null the chain
        // falls through with missingId naming the first absent view; for example, a layout without
        // txt_title ends with missingId set to R.id.txt_title.
        ConstraintLayout connectedAccountLay = (ConstraintLayout) ViewFinder.findChildView(view, R.id.connected_account_lay);
        if (connectedAccountLay != null) {
            missingId = R.id.connected_account_profile_circle;
            BravitiaProfileCircle connectedAccountProfileCircle = (BravitiaProfileCircle) ViewFinder.findChildView(view, R.id.connected_account_profile_circle);
            if (connectedAccountProfileCircle != null) {
                missingId = R.id.connected_account_tag;
                BravitiaTag connectedAccountTag = (BravitiaTag) ViewFinder.findChildView(view, R.id.connected_account_tag);
                if (connectedAccountTag != null) {
                    missingId = R.id.connection_line;
                    // connection_line is only checked for presence; it is not passed into the
                    // binding.
                    if (ViewFinder.findChildView(view, R.id.connection_line) != null) {
                        missingId = R.id.more;
                        TextView more = (TextView) ViewFinder.findChildView(view, R.id.more);
                        if (more != null) {
                            missingId = R.id.primary_account_tag;
                            BravitiaTag primaryAccountTag = (BravitiaTag) ViewFinder.findChildView(view, R.id.primary_account_tag);
                            if (primaryAccountTag != null) {
                                missingId = R.id.profile_circle;
                                BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findChildView(view, R.id.profile_circle);
                                if (profileCircle != null) {
                                    missingId = R.id.tag_colleagues;
                                    BravitiaTag tagColleagues = (BravitiaTag) ViewFinder.findChildView(view, R.id.tag_colleagues);
                                    if (tagColleagues != null) {
                                        missingId = R.id.txt_title;
                                        TextView txtTitle = (TextView) ViewFinder.findChildView(view, R.id.txt_title);
                                        if (txtTitle != null) {
                                            missingId = R.id.txt_wallet_balance;
                                            TextView txtWalletBalance = (TextView) ViewFinder.findChildView(view, R.id.txt_wallet_balance);
                                            if (txtWalletBalance != null) {
                                                // The inflated root must be a LinearLayout, or this
                                                // cast throws ClassCastException instead of the
                                                // missing-view error.
                                                ImageFieldBinding binding = new ImageFieldBinding((LinearLayout) view, connectedAccountLay,
                                                        connectedAccountProfileCircle, connectedAccountTag, more, primaryAccountTag,
                                                        profileCircle, tagColleagues, txtTitle, txtWalletBalance);

                                                return new WalletCardHolder(binding);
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
        // Reached only when some lookup returned null; getResourceName gives the full
        // package:type/entry name of that id for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a WalletCardHolder.
        WalletCardHolder wpHolder = (WalletCardHolder) holder;
        ProfileData item = items.get(position);
        // Kind 2 shows the connected-account layout with the item's own name, other kinds show the
        // primary account label with the tag visible; each branch sets both connectedAccountTag
        // and connectedAccountLay so a reused holder never keeps the previous branch's visibility.
        if (ConstantsHelper.isKindOf(item.kind , 2)){

            ((BravitiaProfileCircle) wpHolder.binding.connectedAccountProfileCircle).bind(item.nickname.isEmpty() ? item.name : item.nickname , item.profile.email);
            // The circle bound just above shows the nickname unless it is empty, in which case it
            // falls back to name; the title always shows name.
            wpHolder.binding.txtTitle.setText(item.name);

            ((BravitiaTag) wpHolder.binding.connectedAccountTag).setVisibility(View.GONE);
            wpHolder.binding.connectedAccountLay.setVisibility(View.VISIBLE);

            ((BravitiaProfileCircle) wpHolder.binding.profileCircle).setInitials((String) item.primaryAccount.label);

        }else{
            ((BravitiaProfileCircle) wpHolder.binding.connectedAccountProfileCircle).bind((String) item.primaryAccount.label , item.profile.email);
            // label is cast to String, so a label of another type throws ClassCastException here
            // and in the bind call above.
            wpHolder.binding.txtTitle.setText((String) item.primaryAccount.label);

            ((BravitiaTag) wpHolder.binding.connectedAccountTag).setVisibility(View.VISIBLE);
            wpHolder.binding.connectedAccountLay.setVisibility(View.GONE);


        }

        // aCount is the size of item.accounts and is shown with a fixed suffix, so an empty list
        // shows 0. The balance line below converts balance through its string form to a long, so a
        // value whose text is not a whole number, such as "12.5", throws NumberFormatException;
        // formatThousands formats the number before a fixed suffix is appended.
        int aCount = item.accounts.size();
        ((BravitiaTag) wpHolder.binding.primaryAccountTag).setLabel(aCount + " همکار");

        ((TextView) wpHolder.binding.txtWalletBalance).setText(AppUtils.formatThousands(Long.parseLong(String.valueOf(item.balance))) + " ریال ");

        // A new listener replaces any earlier one on each bind, so the row always acts on the item
        // currently at this position.
        wpHolder.itemView.setOnClickListener(new MultiActionClickListener2(6,this,item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Redraws every card after the caller has changed the list in place (cleared and refilled it),
     * when no finer notify call fits.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Holds the binding created in onCreateViewHolder so each bind reuses the looked-up views
     * instead of searching again; the binding's root, which must be a LinearLayout, becomes
     * itemView.
     */
    public final class WalletCardHolder extends RecyclerView.ViewHolder {
        public ImageFieldBinding binding;
        public WalletCardHolder(ImageFieldBinding holder) {
            super((LinearLayout) holder.root);
            binding = holder;
        }
    }

}
