/*
 * Turns a list of ProfileData into rows of the user-account layout. onCreateViewHolder inflates a
 * row, looks up the required child views in a fixed order and packs them into a
 * DosSendInvoiceStep4And5Binding, failing with the name of the first missing view.
 * onBindViewHolder fills a row from its account: the header by type, the verified badge and
 * completion percentage, up to three member circles with an overflow counter, ownership-dependent
 * controls and background, click listeners, and service icons picked from the account's service
 * codes. The Context saved during creation is read during binding, which works because
 * RecyclerView binds only holders it has created.
 */
package accounts.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import accounts.all_accounts.support.AccountActionCallback;

import app.adapter.ActionClickListener;
import app.adapter.ActionClickListener2;
import app.adapter.ClickActionListener;
import app.adapter.ClickDispatcher;
import app.adapter.DispatchClickListener;
import app.adapter.MultiActionClickListener2;
import app.adapter.NavigationClickListener;
import app.adapter.BravitiaClickDispatcher;
import app.adapter.ViewClickListener;
import app.model4.ProfileData;
import app.bravitia.R;

import listeners.ListenerCallback;

import constants.ConstantsHelper;

import helpers.UrlBuilder;
import views.ViewFinder;

import views.ViewInflater;

import ir.ralteria.tamukandroidclient.gui.other.BravitiaPercentage;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import java.util.ArrayList;

import ui.binding.DosSendInvoiceStep4And5Binding;

public final class UserAccountAdapter extends RecyclerView.Adapter {
    /**
     * Set on each onCreateViewHolder call and read in onBindViewHolder for the two row background
     * colors.
     */
    public Context context;
    public ArrayList<ProfileData> accounts;
    /**
     * Declared as ListenerCallback, but the constructor stores an AccountActionCallback, and
     * AccountClickListener relies on that when it casts this field back.
     */
    public ListenerCallback listener;

    /**
     * The list is kept as the same object, not copied, so later changes to it reach the rows only
     * after the RecyclerView is notified.
     */
    public UserAccountAdapter(ArrayList<ProfileData> accounts, AccountActionCallback listener) {
        this.accounts = accounts;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View root = ViewInflater.inflate(parent, R.layout.widget_row_item_user_account, parent, false);
        // Starts at the first id, and each step below sets it before its own lookup, so after a
        // break it names exactly the view that was not found; e.g. a row lacking btn_plus reports
        // btn_plus.
        int missingId = R.id.access_level_tag;
        // Leaves the block at the first required view the row layout lacks.
        lookup:
        {
            ConstraintLayout accessLevelTag = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.access_level_tag);
            if (accessLevelTag == null) {
                break lookup;
            }
            missingId = R.id.btn_plus;
            ConstraintLayout btnPlus = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.btn_plus);
            if (btnPlus == null) {
                break lookup;
            }
            missingId = R.id.card_divider;
            View cardDivider = ViewFinder.findChildViewById(root, R.id.card_divider);
            if (cardDivider == null) {
                break lookup;
            }
            missingId = R.id.circles_group;
            ConstraintLayout circlesGroup = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.circles_group);
            if (circlesGroup == null) {
                break lookup;
            }
            missingId = R.id.connected_account_lay;
            ConstraintLayout connectedAccountLay = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.connected_account_lay);
            if (connectedAccountLay == null) {
                break lookup;
            }
            missingId = R.id.connected_account_profile_circle;
            BravitiaProfileCircle connectedAccountProfileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(root,
                    R.id.connected_account_profile_circle);
            if (connectedAccountProfileCircle == null) {
                break lookup;
            }
            missingId = R.id.connected_account_tag;
            BravitiaTag connectedAccountTag = (BravitiaTag) ViewFinder.findChildViewById(root, R.id.connected_account_tag);
            if (connectedAccountTag == null) {
                break lookup;
            }
            missingId = R.id.connection_line;
            View connectionLine = ViewFinder.findChildViewById(root, R.id.connection_line);
            if (connectionLine == null) {
                break lookup;
            }
            missingId = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.container);
            if (container == null) {
                break lookup;
            }
            missingId = R.id.contents_lay;
            LinearLayout contentsLay = (LinearLayout) ViewFinder.findChildViewById(root, R.id.contents_lay);
            if (contentsLay == null) {
                break lookup;
            }
            missingId = R.id.divider;
            View divider = ViewFinder.findChildViewById(root, R.id.divider);
            if (divider == null) {
                break lookup;
            }
            missingId = R.id.horizontal_line;
            View horizontalLine = ViewFinder.findChildViewById(root, R.id.horizontal_line);
            if (horizontalLine == null) {
                break lookup;
            }
            missingId = R.id.ic_arrow;
            ImageView icArrow = (ImageView) ViewFinder.findChildViewById(root, R.id.ic_arrow);
            if (icArrow == null) {
                break lookup;
            }
            missingId = R.id.ic_group_add;
            ConstraintLayout icGroupAdd = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.ic_group_add);
            if (icGroupAdd == null) {
                break lookup;
            }
            missingId = R.id.ic_bravitia_services_ads;
            ImageView icAds = (ImageView) ViewFinder.findChildViewById(root, R.id.ic_bravitia_services_ads);
            if (icAds == null) {
                break lookup;
            }
            missingId = R.id.ic_bravitia_services_biz;
            ImageView icBiz = (ImageView) ViewFinder.findChildViewById(root, R.id.ic_bravitia_services_biz);
            if (icBiz == null) {
                break lookup;
            }
            missingId = R.id.ic_bravitia_services_edu;
            ImageView icEdu = (ImageView) ViewFinder.findChildViewById(root, R.id.ic_bravitia_services_edu);
            if (icEdu == null) {
                break lookup;
            }
            missingId = R.id.ic_bravitia_services_job;
            ImageView icJob = (ImageView) ViewFinder.findChildViewById(root, R.id.ic_bravitia_services_job);
            if (icJob == null) {
                break lookup;
            }
            missingId = R.id.ic_bravitia_services_shop;
            ImageView icShop = (ImageView) ViewFinder.findChildViewById(root, R.id.ic_bravitia_services_shop);
            if (icShop == null) {
                break lookup;
            }
            missingId = R.id.ic_verified;
            ImageView icVerified = (ImageView) ViewFinder.findChildViewById(root, R.id.ic_verified);
            if (icVerified == null) {
                break lookup;
            }
            missingId = R.id.ic_visibility;
            ConstraintLayout icVisibility = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.ic_visibility);
            if (icVisibility == null) {
                break lookup;
            }
            missingId = R.id.my_profile_circle;
            BravitiaProfileCircle myProfileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(root, R.id.my_profile_circle);
            if (myProfileCircle == null) {
                break lookup;
            }
            missingId = R.id.notice_lay;
            LinearLayout noticeLay = (LinearLayout) ViewFinder.findChildViewById(root, R.id.notice_lay);
            if (noticeLay == null) {
                break lookup;
            }
            missingId = R.id.percentage;
            BravitiaPercentage percentage = (BravitiaPercentage) ViewFinder.findChildViewById(root, R.id.percentage);
            if (percentage == null) {
                break lookup;
            }
            missingId = R.id.primary_account_tag;
            BravitiaTag primaryAccountTag = (BravitiaTag) ViewFinder.findChildViewById(root, R.id.primary_account_tag);
            if (primaryAccountTag == null) {
                break lookup;
            }
            missingId = R.id.profile_circle;
            BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(root, R.id.profile_circle);
            if (profileCircle == null) {
                break lookup;
            }
            // The three member circles are required even for accounts without members, because
            // binding toggles them by member count.
            missingId = R.id.profile_circle_1;
            BravitiaProfileCircle profileCircle1 = (BravitiaProfileCircle) ViewFinder.findChildViewById(root, R.id.profile_circle_1);
            if (profileCircle1 == null) {
                break lookup;
            }
            missingId = R.id.profile_circle_2;
            BravitiaProfileCircle profileCircle2 = (BravitiaProfileCircle) ViewFinder.findChildViewById(root, R.id.profile_circle_2);
            if (profileCircle2 == null) {
                break lookup;
            }
            missingId = R.id.profile_circle_3;
            BravitiaProfileCircle profileCircle3 = (BravitiaProfileCircle) ViewFinder.findChildViewById(root, R.id.profile_circle_3);
            if (profileCircle3 == null) {
                break lookup;
            }
            missingId = R.id.bravitia_services_lay;
            LinearLayout bravitiaServicesLay = (LinearLayout) ViewFinder.findChildViewById(root, R.id.bravitia_services_lay);
            if (bravitiaServicesLay == null) {
                break lookup;
            }
            missingId = R.id.txt_about_bravitia_accounts;
            TextView txtAboutBravitiaAccounts = (TextView) ViewFinder.findChildViewById(root, R.id.txt_about_bravitia_accounts);
            if (txtAboutBravitiaAccounts == null) {
                break lookup;
            }
            missingId = R.id.txt_count;
            TextView txtCount = (TextView) ViewFinder.findChildViewById(root, R.id.txt_count);
            if (txtCount == null) {
                break lookup;
            }
            missingId = R.id.txt_introduction;
            TextView txtIntroduction = (TextView) ViewFinder.findChildViewById(root, R.id.txt_introduction);
            if (txtIntroduction == null) {
                break lookup;
            }
            missingId = R.id.txt_title;
            TextView txtTitle = (TextView) ViewFinder.findChildViewById(root, R.id.txt_title);
            if (txtTitle == null) {
                break lookup;
            }
            missingId = R.id.username_lay;
            ConstraintLayout usernameLay = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.username_lay);
            if (usernameLay == null) {
                break lookup;
            }
            // Arguments go in the binding constructor's parameter order. Many share a type
            // (ConstraintLayout, ImageView, BravitiaProfileCircle), so swapping two still compiles
            // but wires the wrong view.
            DosSendInvoiceStep4And5Binding binding = new DosSendInvoiceStep4And5Binding((ConstraintLayout) root,
                    accessLevelTag, btnPlus, cardDivider, circlesGroup,
                    connectedAccountLay, connectedAccountProfileCircle, connectedAccountTag, connectionLine, container,
                    contentsLay, divider, horizontalLine, icArrow, icGroupAdd,
                    icAds, icBiz, icEdu, icJob, icShop,
                    icVerified, icVisibility, myProfileCircle, noticeLay,
                    percentage, primaryAccountTag, profileCircle, profileCircle1,
                    profileCircle2, profileCircle3, bravitiaServicesLay, txtAboutBravitiaAccounts,
                    txtCount, txtIntroduction, txtTitle, usernameLay);
            // The holder keeps the binding so binding needs no further lookups.
            return new UserAccountViewHolder(binding);
        }
        // Reached only after a break; getResourceName gives the id's package:type/entry name for
        // the message, and the exception stops holder creation for a layout that does not match.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        var vh = (UserAccountViewHolder) viewHolder;
        var acc = accounts.get(position);
        // Member count; it picks the switch case for the member circles and, together with
        // ownership, whether the connection line is hidden.
        var size = acc.members.size();
        int byType = acc.type;

        // When the type matches 2 per ConstantsHelper.isEqual, the row shows the account's own
        // name and description plus a connected-account section with the owner's initials, and
        // hides the primary tag. For any other type it shows the owner's name, hides the
        // description and connected section, and shows the primary tag.
        if (ConstantsHelper.isEqual(byType, 2)) {
            ((BravitiaProfileCircle) vh.binding.profileCircle).bind(acc.displayName.isEmpty() ? acc.name : acc.displayName, acc.avatar.url);
            // The circle label above falls back to name when displayName is empty, while the title
            // always shows name.
            vh.binding.txtTitle.setText(acc.name);
            // An empty description removes the introduction with GONE so it takes no space;
            // otherwise it is made visible again, which matters when a holder is rebound.
            if (acc.description.isEmpty()) {
                vh.binding.txtIntroduction.setVisibility(View.GONE);
            } else {
                vh.binding.txtIntroduction.setVisibility(View.VISIBLE);
                vh.binding.txtIntroduction.setText(acc.description);
            }
            ((BravitiaTag) vh.binding.primaryAccountTag).setVisibility(View.GONE);
            ((ConstraintLayout) vh.binding.connectedAccountLay).setVisibility(View.VISIBLE);
            ((BravitiaProfileCircle) vh.binding.connectedAccountProfileCircle).setInitials((String) acc.owner.name);
        } else {
            ((BravitiaProfileCircle) vh.binding.profileCircle).bind((String) acc.owner.name, acc.avatar.url);
            vh.binding.txtTitle.setText((String) acc.owner.name);
            vh.binding.txtIntroduction.setVisibility(View.GONE);
            ((BravitiaTag) vh.binding.primaryAccountTag).setVisibility(View.VISIBLE);
            ((ConstraintLayout) vh.binding.connectedAccountLay).setVisibility(View.GONE);
        }

        ((ImageView) vh.binding.icVerified).setVisibility(acc.verified ? View.VISIBLE : View.GONE);
        ((BravitiaPercentage) vh.binding.percentage).setPercentage(acc.completion);

        // Shows up to three member initials. Size 0 hides the whole group with INVISIBLE, keeping
        // its space. Cases 1 to 3 set all three circles' visibility and hide the counter. Four or
        // more fills all three circles and shows the overflow counter.
        switch (size) {
            case 0:
                ((ConstraintLayout) vh.binding.circlesGroup).setVisibility(View.INVISIBLE);
                break;
            // Circle 1 always takes the first member, circle 2 the second and circle 3 the third,
            // so the circles follow the list order.
            case 1:
                ((ConstraintLayout) vh.binding.circlesGroup).setVisibility(View.VISIBLE);
                vh.binding.txtCount.setVisibility(View.INVISIBLE);
                ((BravitiaProfileCircle) vh.binding.profileCircle1).setVisibility(View.VISIBLE);
                ((BravitiaProfileCircle) vh.binding.profileCircle2).setVisibility(View.INVISIBLE);
                ((BravitiaProfileCircle) vh.binding.profileCircle3).setVisibility(View.INVISIBLE);

                ((BravitiaProfileCircle) vh.binding.profileCircle1).setInitials(
                        (String) acc.members.get(0).user.name
                );
                break;
            case 2:
                ((ConstraintLayout) vh.binding.circlesGroup).setVisibility(View.VISIBLE);
                vh.binding.txtCount.setVisibility(View.INVISIBLE);
                ((BravitiaProfileCircle) vh.binding.profileCircle1).setVisibility(View.VISIBLE);
                ((BravitiaProfileCircle) vh.binding.profileCircle2).setVisibility(View.VISIBLE);
                ((BravitiaProfileCircle) vh.binding.profileCircle3).setVisibility(View.INVISIBLE);

                ((BravitiaProfileCircle) vh.binding.profileCircle1).setInitials(
                        (String) acc.members.get(0).user.name
                );
                ((BravitiaProfileCircle) vh.binding.profileCircle2).setInitials(
                        (String) acc.members.get(1).user.name
                );
                break;
            case 3:
                ((ConstraintLayout) vh.binding.circlesGroup).setVisibility(View.VISIBLE);
                vh.binding.txtCount.setVisibility(View.INVISIBLE);
                ((BravitiaProfileCircle) vh.binding.profileCircle1).setVisibility(View.VISIBLE);
                ((BravitiaProfileCircle) vh.binding.profileCircle2).setVisibility(View.VISIBLE);
                ((BravitiaProfileCircle) vh.binding.profileCircle3).setVisibility(View.VISIBLE);

                ((BravitiaProfileCircle) vh.binding.profileCircle1).setInitials(
                        (String) acc.members.get(0).user.name
                );
                ((BravitiaProfileCircle) vh.binding.profileCircle2).setInitials(
                        (String) acc.members.get(1).user.name
                );
                ((BravitiaProfileCircle) vh.binding.profileCircle3).setInitials(
                        (String) acc.members.get(2).user.name
                );
                break;
            default: {
                ((ConstraintLayout) vh.binding.circlesGroup).setVisibility(View.VISIBLE);
                // Only this case shows txtCount; the cases above hide it with INVISIBLE.
                vh.binding.txtCount.setVisibility(View.VISIBLE);
                ((BravitiaProfileCircle) vh.binding.profileCircle1).setVisibility(View.VISIBLE);
                ((BravitiaProfileCircle) vh.binding.profileCircle2).setVisibility(View.VISIBLE);
                ((BravitiaProfileCircle) vh.binding.profileCircle3).setVisibility(View.VISIBLE);

                ((BravitiaProfileCircle) vh.binding.profileCircle1).setInitials(
                        (String) acc.members.get(0).user.name
                );
                ((BravitiaProfileCircle) vh.binding.profileCircle2).setInitials(
                        (String) acc.members.get(1).user.name
                );
                ((BravitiaProfileCircle) vh.binding.profileCircle3).setInitials(
                        (String) acc.members.get(2).user.name
                );
                // The counter text is "+", then the number of members beyond the three shown, then
                // " ..."; with 7 members size - 3 is 4, giving "+4 ...".
                vh.binding.txtCount.setText(UrlBuilder.of("+").append(size - 3).append(" ...").toString());
                break;
            }
        }

        // An account counts as owned when its owner's id equals its userId. The flag drives the
        // controls and background below and is handed to AccountClickListener, which sends it to
        // the detail screen.
        boolean isOwner = ((String) acc.owner.id)
                .equals(acc.userId);

        // Owned rows show the divider, plus button, group-add icon and services section on a
        // primary_100 background. Other rows hide the plus and group-add controls with GONE on
        // tertiary_90, and their divider and services section are decided further down.
        if (isOwner) {
            vh.binding.divider.setVisibility(View.VISIBLE);
            ((ConstraintLayout) vh.binding.btnPlus).setVisibility(View.VISIBLE);
            ((ConstraintLayout) vh.binding.icGroupAdd).setVisibility(View.VISIBLE);
            vh.binding.bravitiaServicesLay.setVisibility(View.VISIBLE);
            ((ConstraintLayout) vh.binding.root).setBackgroundColor(context.getResources().getColor(R.color.primary_100));
        } else {
            ((ConstraintLayout) vh.binding.btnPlus).setVisibility(View.GONE);
            ((ConstraintLayout) vh.binding.icGroupAdd).setVisibility(View.GONE);
            ((ConstraintLayout) vh.binding.root).setBackgroundColor(context.getResources().getColor(R.color.tertiary_90));
        }

        ((ConstraintLayout) vh.binding.btnPlus).setOnClickListener(
                new BravitiaClickDispatcher(2, this)
        );

        ((ConstraintLayout) vh.binding.icGroupAdd).setOnClickListener(
                new ClickDispatcher(1, this)
        );

        ((ConstraintLayout) vh.binding.container).setOnClickListener(
                new AccountClickListener(this, acc, isOwner)
        );

        // Like the plus, group-add and container listeners above, the row and icon listeners are
        // attached on every bind whether or not the control is visible; a GONE view receives no
        // taps, so hiding a control is enough to disable it.
        vh.itemView.setOnClickListener(new ActionClickListener2(2, vh));

        ((ImageView) vh.binding.icBiz).setOnClickListener(
                new MultiActionClickListener2(5, this, acc));

        // Like icBiz above and the icons below, icAds gets a listener carrying this adapter and
        // the row's account, so a tap acts on that account.
        vh.binding.icAds.setOnClickListener(
                new DispatchClickListener(4, this, acc)
        );

        ((ImageView) vh.binding.icShop).setOnClickListener(
                new ActionClickListener(5, this, acc));

        ((ImageView) vh.binding.icEdu).setOnClickListener(
                new NavigationClickListener(5, this, acc));

        ((ImageView) vh.binding.icJob).setOnClickListener(
                new ClickActionListener(3, this, acc));

        // Only rows that have no members and are not owned hide the connection line; this method
        // only ever hides it, so its visible state comes from the layout.
        if (size == 0 & !isOwner) {
            vh.binding.connectionLine.setVisibility(View.INVISIBLE);
        }

        // The section shows when the account has at least one service or is owned, so an owned
        // account with no services still shows the empty section and its divider.
        if (!acc.services.isEmpty() || isOwner) {
            vh.binding.bravitiaServicesLay.setVisibility(View.VISIBLE);
            vh.binding.divider.setVisibility(View.VISIBLE);
            // Each service code matching one of the five known codes reveals its icon; unknown
            // codes are skipped and a repeated code just sets VISIBLE again. Icons are only ever
            // made visible in this method, so an icon with no matching code keeps the visibility
            // the layout gave it.
            for (int i = 0; i < acc.services.size(); i++) {
                String type = acc.services
                        .get(i).code;
                if (type.equals("biz.bravitia")) {
                    ((ImageView) vh.binding.icBiz).setVisibility(View.VISIBLE);
                } else if (type.equals("shop.bravitia")) {
                    ((ImageView) vh.binding.icShop).setVisibility(View.VISIBLE);
                } else if (type.equals("job.bravitia")) {
                    ((ImageView) vh.binding.icJob).setVisibility(View.VISIBLE);
                } else if (type.equals("edu.bravitia")) {
                    ((ImageView) vh.binding.icEdu).setVisibility(View.VISIBLE);
                } else if (type.equals("ads.bravitia")) {
                    vh.binding.icAds.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Reached only for accounts that are not owned and have no services; the section and
            // divider are removed with GONE.
            vh.binding.bravitiaServicesLay.setVisibility(View.GONE);
            vh.binding.divider.setVisibility(View.GONE);
        }

        // The about link's listener holds only this adapter, not the row's account.
        vh.binding.txtAboutBravitiaAccounts.setOnClickListener(
                new ViewClickListener(2, this)
        );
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
     * Wraps the binding; its root becomes itemView, and onBindViewHolder reaches every view
     * through the binding field.
     */
    public final class UserAccountViewHolder extends RecyclerView.ViewHolder {
        public DosSendInvoiceStep4And5Binding binding;

        public UserAccountViewHolder(DosSendInvoiceStep4And5Binding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
