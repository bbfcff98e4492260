/*
 * Shows a list of ProfileData rows in the legal-account row layout. onCreateViewHolder inflates a
 * row, finds its four required child views and wraps them in a LayoutHolder. onBindViewHolder then
 * fills them by account type and decides whether the row offers its clear button. The Context
 * saved while creating a holder is what binding uses for colors and preferences, which works
 * because RecyclerView binds only holders it has created.
 */
package accounts.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ActionClickListener;
import app.model4.ProfileData;
import app.bravitia.R;

import listeners.ServicesEventListener;

import com.google.android.material.card.MaterialCardView;

import views.ViewFinder;

import views.ViewInflater;

import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import java.util.ArrayList;

import app.cache2.UserPrefs;

import ui.binding.LayoutHolder;

public final class LegalAccountAdapter extends RecyclerView.Adapter {
    public String userId;
    public Context context;
    public ArrayList<ProfileData> accounts;
    public ServicesEventListener listener;

    public LegalAccountAdapter(String userId, ArrayList<ProfileData> accounts , ServicesEventListener listener) {
        this.accounts = accounts;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here because the constructor receives no Context; onBindViewHolder reads it for
        // the silver color and the stored user id.
        this.context = parent.getContext();

        View root = ViewInflater.inflate(parent, R.layout.widget_row_item_legal_account_in_bravitia_services, parent, false);
        // missingId names the view about to be looked up, so a null lookup reports that view; e.g.
        // if btn_clear is found but profile_circle is not, the exception names profile_circle.
        int missingId = R.id.btn_clear;
        ConstraintLayout btnClear = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.btn_clear);
        if (btnClear != null) {
            missingId = R.id.profile_circle;
            BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(root, R.id.profile_circle);
            if (profileCircle != null) {
                missingId = R.id.txt_sub_title;
                TextView txtSubtitle = (TextView) ViewFinder.findChildViewById(root, R.id.txt_sub_title);
                if (txtSubtitle != null) {
                    missingId = R.id.txt_title;
                    TextView txtTitle = (TextView) ViewFinder.findChildViewById(root, R.id.txt_title);
                    if (txtTitle != null) {
                        var lauoutBinding = new LayoutHolder(
                                (ConstraintLayout) root,
                                btnClear,
                                profileCircle,
                                txtSubtitle,
                                txtTitle
                        );
                        return new LegalAccountViewHolder(lauoutBinding);
                    }
                }
            }
        }
        // Reached only when one of the four lookups failed; getResourceName turns the id into its
        // package:type/entry name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        var vh = (LegalAccountViewHolder) viewHolder;
        var acc = accounts.get(position);
        int type = acc.type;

        // Type 2 labels the circle with the display name, falling back to name when it is empty,
        // colors it from the name and shows the description as subtitle. Type 1 uses the owner's
        // name, a fixed silver card color and removes the subtitle with GONE. Any other type
        // leaves these views unchanged.
        if (type == 2) {
            ((BravitiaProfileCircle) vh.binding.profileCircle).bind(acc.displayName.isEmpty() ? acc.name : acc.displayName, acc.avatar.url);
            ((BravitiaProfileCircle) vh.binding.profileCircle).setColorFromName(acc.name);

            ((TextView) vh.binding.third).setText(acc.name);
            ((TextView) vh.binding.txtSubtitle).setText(acc.description);

        } else if (type == 1) {
            ((BravitiaProfileCircle) vh.binding.profileCircle).bind((String) acc.owner.name, acc.avatar.url);
            BravitiaProfileCircle circle = (BravitiaProfileCircle) vh.binding.profileCircle;
            int color = context.getResources().getColor(R.color.light_silver);
            ((MaterialCardView) circle.binding.card).setCardBackgroundColor(color);

            ((TextView) vh.binding.third).setText((String) acc.owner.name);
            ((TextView) vh.binding.txtSubtitle).setVisibility(View.GONE);
        }

        // The clear button appears only when the account owner's id equals the user id saved in
        // preferences; INVISIBLE rather than GONE keeps its space, so rows line up whether or not
        // the button shows.
        if (((String) acc.owner.id)
                .equals(
                        UserPrefs.getPrefs(context)
                                .getString("shared_pref_user_id", "")
                )) {
            ((ConstraintLayout) vh.binding.btnClear).setVisibility(View.VISIBLE);

            ((ConstraintLayout) vh.binding.btnClear).setOnClickListener(new ActionClickListener(4 , this , acc));
        } else {
            ((ConstraintLayout) vh.binding.btnClear).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        return accounts.size();
    }

    // Every row gets its own view type, so rows never share a recycled holder.
    @Override
    public final int getItemViewType(int position) {
        return position;
    }


    /**
     * Keeps the LayoutHolder so binding reads views without new lookups; the holder's root becomes
     * the item view.
     */
    public final class LegalAccountViewHolder extends RecyclerView.ViewHolder {
        public LayoutHolder binding;

        public LegalAccountViewHolder(LayoutHolder binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
