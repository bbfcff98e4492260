/*
 * Lists the accounts a user can pick to log in with, one row per ProfileData showing a profile
 * circle, a name, service logos and a plus button. onCreateViewHolder inflates the row, checks its
 * required children and caches the parent's context, which onBindViewHolder needs to read the
 * circle colour. Binding picks one of two displays from accountType. A tap on the whole row passes
 * that profile to the selection callback, while the line view's taps go to
 * LoginAccountClickListener.
 */
package accounts.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ProfileData;
import app.bravitia.R;
import app.bravitia.model2.ServiceType;

import com.google.android.material.card.MaterialCardView;

import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.ui.super_app.login.select_account_to_login.SelectAccountToLoginFragment;

import java.util.ArrayList;

import callbacks.AccountSelectionCallback;
import views.ViewInflater;
import ui.binding.AccountSimpleRowBinding;
import views.ViewFinder;

public class SimpleAccountAdapter extends RecyclerView.Adapter {
    /**
     * The list is kept as passed in; positions index it directly.
     */
    public ArrayList<ProfileData> accounts;
    /**
     * Declared as AccountSelectionCallback, but the constructor only accepts the login fragment's
     * LoginAccountSelector.
     */
    public AccountSelectionCallback selectionCallback;
    /**
     * Assigned in onCreateViewHolder; onBindViewHolder reads a colour resource through it, so it
     * must already be set before any bind.
     */
    public Context context;

    public SimpleAccountAdapter(ArrayList<ProfileData> accounts, SelectAccountToLoginFragment.LoginAccountSelector selectionCallback) {
        this.accounts = accounts;
        this.selectionCallback = selectionCallback;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        AccountSimpleRowBinding binding = ((SimpleAccountViewHolder) holder).binding;
        ProfileData profile = accounts.get(position);

        // Any accountType other than 2 shows the detail label as both circle text and name on a
        // light_silver card; type 2 shows the profile's own names with a colour derived from the
        // name.
        if (profile.accountType != 2) {
            binding.profileCircle.bind((String) profile.detail.label, profile.owner.name);
            int color = context.getResources().getColor(R.color.light_silver);
            ((MaterialCardView) binding.profileCircle.binding.card).setCardBackgroundColor(color);
            binding.txtName.setText((String) profile.detail.label);

        } else {
            // An empty displayName falls back to name, so a profile with displayName "" and name
            // "A" shows "A" in the circle.
            binding.profileCircle.bind(profile.displayName.isEmpty() ? profile.name : profile.displayName, profile.owner.name);
            binding.profileCircle.setColorFromName(profile.name);
            binding.txtName.setText(profile.name);
        }

        // The plus button is shown on every row regardless of the account.
        binding.btnPlus.setVisibility(View.VISIBLE);

        // Logos are matched by each service type's key string; keys outside the five listed are
        // ignored, and this loop only ever turns logos on.
        for (ServiceType s : profile.serviceTypes) {
            if (s.key.equals("biz.bravitia")) binding.logoBiz.setVisibility(View.VISIBLE);
            else if (s.key.equals("edu.bravitia")) binding.logoEdu.setVisibility(View.VISIBLE);
            else if (s.key.equals("job.bravitia")) binding.logoJob.setVisibility(View.VISIBLE);
            else if (s.key.equals("ads.bravitia")) binding.logoAds.setVisibility(View.VISIBLE);
            else if (s.key.equals("shop.bravitia")) binding.logoShop.setVisibility(View.VISIBLE);
        }

        // The listener receives only the adapter, not this profile.
        binding.line.setOnClickListener(new LoginAccountClickListener(this));

        // The lambda captures the profile from this bind, so a tap reports the account that was
        // shown in the row when it was bound.
        holder.itemView.setOnClickListener(v -> selectionCallback.onSelectedAccount(profile));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder overwrites this with the context of the same parent.
        context = parent.getContext();
        // Inflated without attaching; RecyclerView adds the row itself.
        View itemView = ViewInflater.inflate(parent, R.layout.widget_row_item_account_simple, parent, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.btn_plus;
        ConstraintLayout btnPlus = (ConstraintLayout) ViewFinder.find(itemView, R.id.btn_plus);
        if (btnPlus != null) {
            missingId = R.id.line;
            View line = ViewFinder.find(itemView, R.id.line);
            if (line != null) {
                missingId = R.id.logo_ads;
                ImageView logoAds = (ImageView) ViewFinder.find(itemView, R.id.logo_ads);
                if (logoAds != null) {
                    missingId = R.id.logo_biz;
                    ImageView logoBiz = (ImageView) ViewFinder.find(itemView, R.id.logo_biz);
                    if (logoBiz != null) {
                        missingId = R.id.logo_edu;
                        ImageView logoEdu = (ImageView) ViewFinder.find(itemView, R.id.logo_edu);
                        if (logoEdu != null) {
                            missingId = R.id.logo_job;
                            ImageView logoJob = (ImageView) ViewFinder.find(itemView, R.id.logo_job);
                            if (logoJob != null) {
                                missingId = R.id.logo_shop;
                                ImageView logoShop = (ImageView) ViewFinder.find(itemView, R.id.logo_shop);
                                if (logoShop != null) {
                                    missingId = R.id.profile_circle;
                                    BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.find(itemView,
                                            R.id.profile_circle);
                                    if (profileCircle != null) {
                                        missingId = R.id.services_lay;
                                        LinearLayout servicesLay = (LinearLayout) ViewFinder.find(itemView, R.id.services_lay);
                                        if (servicesLay != null) {
                                            missingId = R.id.space;
                                            Space space = (Space) ViewFinder.find(itemView, R.id.space);
                                            if (space != null) {
                                                missingId = R.id.bravitia_services_info_lay;
                                                LinearLayout bravitiaServicesInfoLay = (LinearLayout) ViewFinder.find(itemView,
                                                        R.id.bravitia_services_info_lay);
                                                if (bravitiaServicesInfoLay != null) {
                                                    missingId = R.id.txt_name;
                                                    TextView txtName = (TextView) ViewFinder.find(itemView, R.id.txt_name);
                                                    if (txtName != null) {
                                                        // The binding is built only after every lookup
                                                        // succeeds, and the root is cast to
                                                        // ConstraintLayout, so the row layout's root must be
                                                        // one.
                                                        AccountSimpleRowBinding binding = new AccountSimpleRowBinding(
                                                                (ConstraintLayout) itemView, btnPlus, line, logoAds, logoBiz,
                                                                logoEdu, logoJob, logoShop, profileCircle, servicesLay, space,
                                                                bravitiaServicesInfoLay, txtName);
                                                        return new SimpleAccountAdapter.SimpleAccountViewHolder(binding);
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
        // Reached when any lookup returns null; missingId holds the id of the first view not
        // found, so if both logo_biz and txt_name were absent the message would name logo_biz.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so RecyclerView reuses a holder only for its own position
        // and viewType is otherwise ignored.
        return position;
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views without looking them up again.
     */
    public class SimpleAccountViewHolder extends RecyclerView.ViewHolder {
        public AccountSimpleRowBinding binding;

        public SimpleAccountViewHolder(AccountSimpleRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
