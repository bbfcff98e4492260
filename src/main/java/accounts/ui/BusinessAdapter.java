/*
 * Shows a list of businesses in a RecyclerView, each card holding a profile circle, title,
 * description, colleague count and one row per colleague built on the fly inside a container of
 * the card. onCreateViewHolder inflates the card, checks its required children and caches the
 * parent's context. onBindViewHolder then fills the card from the entry at that position and
 * builds ColleagueRowView children with that cached context, so a bind depends on an earlier
 * create. The delete and permission buttons on each colleague row pass the business and the
 * colleague to the shared BusinessActions through their click listeners.
 */
package accounts.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cache2.UserPrefs;
import app.callback2.BusinessActions;
import app.model4.CommodityData;
import app.model4.CommodityDetail;
import app.bravitia.R;
import app.bravitia.model2.ServiceType;

import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import java.util.ArrayList;

import views.ViewInflater;
import ui.binding.WorkExperienceItemBinding;
import ui.colleague.ColleagueRowView;
import ui.colleague.DeleteColleagueClickListener;
import ui.colleague.ManageTeammatePermissionsClickListener;
import views.ViewFinder;

public class BusinessAdapter extends RecyclerView.Adapter {
    /**
     * The list is stored as given by the constructor, not copied, so changes made to it elsewhere
     * appear only once the adapter is notified.
     */
    public ArrayList<CommodityData> businesses;
    public BusinessActions actions;
    /**
     * Assigned in onCreateViewHolder and read in onBindViewHolder to construct colleague rows, so
     * it stays null until the first holder is created.
     */
    public Context context;

    public BusinessAdapter(ArrayList<CommodityData> businesses, BusinessActions actions) {
        this.businesses = businesses;
        this.actions = actions;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WorkExperienceItemBinding binding = ((BusinessViewHolder) holder).binding;

        // The position indexes the list directly; binding a position past its end throws.
        CommodityData prof = businesses.get(position);

        ((BravitiaProfileCircle) binding.profileCircle).bind(prof.displayName.isEmpty() ? prof.title : prof.displayName, prof.owner.name);
        ((BravitiaProfileCircle) binding.profileCircle).setColorFromName(prof.title);

        binding.txtBusinessTitle.setText(prof.title);
        binding.txtBusinessIntroduction.setText(prof.description);
        // The count is the size of the details list followed by a fixed label, so a business with
        // three details shows "3" and then the label.
        binding.txtColleaguesCount.setText(prof.details.size() + " همکار");

        ((LinearLayout) binding.editIcon).removeAllViews();
        // The container was emptied just above, so every bind rebuilds the colleague rows from
        // scratch and a rebound card never keeps rows from an earlier bind.
        if (prof.details.size() > 0) {
            for (int i = 0; i < prof.details.size(); i++) {
                ColleagueRowView colleagueRowView = new ColleagueRowView(context);
                BusinessActions businessAction = actions;
                CommodityDetail commodityDetail = prof.details.get(i);
                // Row numbers are 1-based: the first colleague, at i = 0, shows "1".
                colleagueRowView.binding.indexText.setText(String.valueOf(i + 1));

                ((BravitiaProfileCircle) colleagueRowView.binding.profileCircle).bind(commodityDetail.name, commodityDetail.owner.name);
                colleagueRowView.binding.nameText.setText(commodityDetail.name);

                // The services row is shown only when the colleague has service types, and each
                // matching type turns its logo on; the loop only ever sets logos to VISIBLE.
                if (!commodityDetail.serviceTypes.isEmpty()) {
                    colleagueRowView.binding.servicesLayout.setVisibility(View.VISIBLE);
                    for (ServiceType s : commodityDetail.serviceTypes) {
                        if (s == ServiceType.BIZ) colleagueRowView.binding.bizLogo.setVisibility(View.VISIBLE);
                        else if (s == ServiceType.EDU) colleagueRowView.binding.eduLogo.setVisibility(View.VISIBLE);
                        else if (s == ServiceType.JOB) colleagueRowView.binding.jobLogo.setVisibility(View.VISIBLE);
                        else if (s == ServiceType.ADS) colleagueRowView.binding.adsLogo.setVisibility(View.VISIBLE);
                        else if (s == ServiceType.SHOP) colleagueRowView.binding.shopLogo.setVisibility(View.VISIBLE);
                    }
                }
                // INVISIBLE keeps the divider's space in the layout while hiding it when there are
                // no service types.
                colleagueRowView.binding.divider.setVisibility(commodityDetail.serviceTypes.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                // Only the final colleague hides its separator; with three colleagues that is i =
                // 2, and INVISIBLE keeps that row the same height as the others.
                boolean last = i == prof.details.size() - 1;

                if (last) {
                    colleagueRowView.binding.separator.setVisibility(View.INVISIBLE);

                } else {
                    colleagueRowView.binding.separator.setVisibility(View.VISIBLE);
                }

                // Only the owner of the business may manage or remove colleagues.
                if (prof.ownerUserId.equals(UserPrefs.getPrefs(colleagueRowView.context).getString("shared_pref_user_id", ""))) {
                    // For the owner, the services row is forced visible even when the colleague
                    // has no service types, alongside the manage and delete buttons.
                    colleagueRowView.binding.servicesLayout.setVisibility(View.VISIBLE);
                    colleagueRowView.binding.manageButton.setVisibility(View.VISIBLE);
                    colleagueRowView.binding.deleteButton.setVisibility(View.VISIBLE);

                } else {
                    // For anyone else both buttons are GONE, and the services row is removed too
                    // only when it has no logos to show.
                    colleagueRowView.binding.manageButton.setVisibility(View.GONE);
                    colleagueRowView.binding.deleteButton.setVisibility(View.GONE);
                    if (commodityDetail.serviceTypes.isEmpty())
                        colleagueRowView.binding.servicesLayout.setVisibility(View.GONE);
                }

                // Listeners are attached whatever the buttons' visibility; each one captures this
                // business and this colleague, so a tap acts on the row it came from.
                colleagueRowView.binding.deleteButton.setOnClickListener(new DeleteColleagueClickListener(businessAction, prof, commodityDetail));
                colleagueRowView.binding.manageButton.setOnClickListener(new ManageTeammatePermissionsClickListener(businessAction, prof, commodityDetail));

                ((LinearLayout) binding.editIcon).addView(colleagueRowView);
            }
        }
    }

    /**
     * Runs before any bind of the holder it returns, which is what lets onBindViewHolder rely on
     * the cached context.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder overwrites this with the context of the same parent.
        context = parent.getContext();

        // The false argument leaves attaching the card to the parent to RecyclerView.
        View itemView = ViewInflater.inflate(parent, R.layout.widget_row_item_business, parent, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.business_info_lay;
        ConstraintLayout businessInfoLay = (ConstraintLayout) ViewFinder.find(itemView, R.id.business_info_lay);
        if (businessInfoLay != null) {
            missingId = R.id.collaborators_lay;
            LinearLayout collaboratorsLay = (LinearLayout) ViewFinder.find(itemView, R.id.collaborators_lay);
            if (collaboratorsLay != null) {
                missingId = R.id.guideline;
                View guideline = ViewFinder.find(itemView, R.id.guideline);
                if (guideline != null) {
                    missingId = R.id.profile_circle;
                    BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.find(itemView, R.id.profile_circle);
                    if (profileCircle != null) {
                        missingId = R.id.txt_business_introduction;
                        TextView txtBusinessIntroduction = (TextView) ViewFinder.find(itemView, R.id.txt_business_introduction);
                        if (txtBusinessIntroduction != null) {
                            missingId = R.id.txt_business_title;
                            TextView txtBusinessTitle = (TextView) ViewFinder.find(itemView, R.id.txt_business_title);
                            if (txtBusinessTitle != null) {
                                missingId = R.id.txt_colleagues_count;
                                TextView txtColleaguesCount = (TextView) ViewFinder.find(itemView, R.id.txt_colleagues_count);
                                if (txtColleaguesCount != null) {
                                    // The binding is built only after all seven lookups succeed,
                                    // and the root is cast to ConstraintLayout, so the layout's
                                    // root must be one.
                                    WorkExperienceItemBinding binding = new WorkExperienceItemBinding((ConstraintLayout) itemView,
                                            businessInfoLay, collaboratorsLay, guideline, profileCircle, txtBusinessIntroduction,
                                            txtBusinessTitle, txtColleaguesCount);
                                    return new BusinessViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; if, say, only the title view were absent,
        // missingId would still hold txt_business_title and the message would name it.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        // One card per business in the list.
        return businesses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every position its own view type, so RecyclerView reuses a
        // holder only for the same position; onCreateViewHolder ignores viewType.
        return position;
    }


    /**
     * Keeps the binding so onBindViewHolder reaches the card's views without looking them up
     * again.
     */
    public class BusinessViewHolder extends RecyclerView.ViewHolder {
        public WorkExperienceItemBinding binding;

        public BusinessViewHolder(WorkExperienceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
