/*
 * Renders invitation rows from ResponseWrapper items, each with profile circles, a name, an
 * optional subtitle, an HTML invitation sentence and two clickable views. onCreateViewHolder
 * inflates the invitation row layout, checks that each listed child view exists and packs them
 * into a ProfileHeaderBinding. onBindViewHolder fills that binding from the wrapper's info object
 * on every bind. The two click listeners receive this adapter and the wrapper itself rather than
 * the position, so they work on the item that was bound. The items list and the FragmentCallback
 * are kept in public fields as passed in.
 */
package accounts.ui;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import app.adapter.ActionClickListener;
import app.adapter.NavigationClickListener;
import app.home.model.ImageInfo;
import app.model4.ResponseWrapper;
import accounts.all_accounts.support.FragmentCallback;
import views.ViewInflater;
import text.StringConcat;
import ui.binding.FormsScreenBinding;
import ui.binding.ProfileHeaderBinding;
import views.ViewFinder;

import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import java.util.ArrayList;

public final class InvitationAdapter extends RecyclerView.Adapter<InvitationAdapter.InvitationViewHolder> {
    public ArrayList<ResponseWrapper> items;
    public FragmentCallback listener;

    public InvitationAdapter(ArrayList<ResponseWrapper> arrayList, FragmentCallback fragmentCallback){
        this.items = arrayList;
        this.listener = fragmentCallback;
    }

    /**
     * Returning the position as the view type gives every row its own type, and RecyclerView pools
     * holders per type. A holder is therefore only rebound to the position it was created for, and
     * a new holder is inflated for each distinct position that appears on screen.
     */
    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(InvitationViewHolder invitationViewHolder, int i) {
      // The profile circle gets the nickname when it is non-empty and otherwise falls back to the
      // full name, together with the avatar's description. For example, a nickname of "" and a
      // name of "Team" binds "Team".
      ResponseWrapper responseWrapper = items.get(i);
      ((BravitiaProfileCircle) invitationViewHolder.binding.recyclerContainer).bind(((String) responseWrapper.info.nickname).isEmpty() ? (String) responseWrapper.info.name : (String) responseWrapper.info.nickname, ((ImageInfo) responseWrapper.info.avatar).description);
      ((TextView) invitationViewHolder.binding.refreshView).setText((String) responseWrapper.info.name);

       // Both branches set the visibility, so a rebound holder never keeps the hidden or shown
       // state from an earlier bind. An empty subtitle removes the summary view from the layout
       // instead of leaving a blank line.
       if(((String) responseWrapper.info.subtitle).isEmpty()){
           invitationViewHolder.binding.summaryView.setVisibility(View.GONE);
       }else{
           invitationViewHolder.binding.summaryView.setVisibility(View.VISIBLE);
           invitationViewHolder.binding.summaryView.setText((String) responseWrapper.info.subtitle);
       }
       ((BravitiaProfileCircle) invitationViewHolder.binding.footerLayout).setInitials((String) ((FormsScreenBinding) responseWrapper.info.details).headerLayout);

       // The name is placed between a fixed prefix that opens bold and colored font tags and a
       // suffix that closes them, so only the name shows bold and colored in the sentence.
       String footerText = StringConcat.appendAndBuild(new StringBuilder()
               .append("شما برای فعالیت در <b><font color=#FF553F>"),
               (String) responseWrapper.info.name,
               "</font></b> دعوت به همکاری شده\u200cاید.");

       // Html.fromHtml turns the b and font tags into styled spans, so the tags do not appear as
       // literal text.
       invitationViewHolder.binding.footerView.setText(Html.fromHtml(footerText));

       // Both listeners are built with the same code 6 and the bound wrapper. They differ only in
       // class: an ActionClickListener on titleView and a NavigationClickListener on subtitleView.
       invitationViewHolder.binding.titleView.setOnClickListener(new ActionClickListener(6, this, responseWrapper));
       invitationViewHolder.binding.subtitleView.setOnClickListener(new NavigationClickListener(6, this, responseWrapper));
    }

    @Override
    public final InvitationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
       // Views are checked in a fixed order, and i2 always holds the ID of the view being checked,
       // so the exception names the first missing one. For example, a layout with btn_accept and
       // btn_deny but no card_divider reports card_divider.
       View inflateView = ViewInflater.inflate(viewGroup, R.layout.widget_row_item_invitation, viewGroup, false);
       int i2 = R.id.btn_accept;
        TextView find = (TextView) ViewFinder.findChildViewById(inflateView, R.id.btn_accept);
        if (find != null) {
                i2 = R.id.btn_deny;
                TextView find2 = (TextView) ViewFinder.findChildViewById(inflateView, R.id.btn_deny);
                if (find2 != null) {
                    i2 = R.id.card_divider;
                    // card_divider, connected_account_tag and connection_line are required to
                    // exist, but they are only checked and are not passed into the binding.
                    if (ViewFinder.findChildViewById(inflateView, R.id.card_divider) != null) {
                        i2 = R.id.connected_account_lay;
                        ConstraintLayout findChild = (ConstraintLayout) ViewFinder.findChildViewById(inflateView, R.id.connected_account_lay);
                        if (findChild != null) {
                            i2 = R.id.connected_account_profile_circle;
                            BravitiaProfileCircle findChild2 = (BravitiaProfileCircle) ViewFinder.findChildViewById(inflateView, R.id.connected_account_profile_circle);
                            if (findChild2 != null) {
                                i2 = R.id.connected_account_tag;
                                if ((BravitiaTag) ViewFinder.findChildViewById(inflateView, R.id.connected_account_tag) != null) {
                                    i2 = R.id.connection_line;
                                    if (ViewFinder.findChildViewById(inflateView, R.id.connection_line) != null) {
                                        i2 = R.id.container;
                                        ConstraintLayout findChild4 = (ConstraintLayout) ViewFinder.findChildViewById(inflateView, R.id.container);
                                        if (findChild4 != null) {
                                            i2 = R.id.contents_lay;
                                            LinearLayout findChild5 = (LinearLayout) ViewFinder.findChildViewById(inflateView, R.id.contents_lay);
                                            if (findChild5 != null) {
                                                i2 = R.id.ic_verified;
                                                ImageView findChild6 = (ImageView) ViewFinder.findChildViewById(inflateView, R.id.ic_verified);
                                                if (findChild6 != null) {
                                                    i2 = R.id.invitation_card;
                                                    LinearLayout findChild7 = (LinearLayout) ViewFinder.findChildViewById(inflateView, R.id.invitation_card);
                                                    if (findChild7 != null) {
                                                        i2 = R.id.profile_circle;
                                                        BravitiaProfileCircle findChild8 = (BravitiaProfileCircle) ViewFinder.findChildViewById(inflateView, R.id.profile_circle);
                                                        if (findChild8 != null) {
                                                            i2 = R.id.txt_introduction;
                                                            TextView findChild9 = (TextView) ViewFinder.findChildViewById(inflateView, R.id.txt_introduction);
                                                            if (findChild9 != null) {
                                                                i2 = R.id.txt_invitation;
                                                                TextView findChild10 = (TextView) ViewFinder.findChildViewById(inflateView, R.id.txt_invitation);
                                                                if (findChild10 != null) {
                                                                    i2 = R.id.txt_title;
                                                                    TextView findChild11 = (TextView) ViewFinder.findChildViewById(inflateView, R.id.txt_title);
                                                                    if (findChild11 != null) {
                                                                        i2 = R.id.username_lay;
                                                                        ConstraintLayout findChild12 = (ConstraintLayout) ViewFinder.findChildViewById(inflateView, R.id.username_lay);
                                                                        if (findChild12 != null) {
                                                                            // The binding receives the root, cast to
                                                                            // ConstraintLayout, followed by the thirteen found
                                                                            // views in lookup order. The cast assumes the
                                                                            // layout's top element is a ConstraintLayout.
                                                                            return new InvitationViewHolder(new ProfileHeaderBinding((ConstraintLayout) inflateView, find, find2, findChild, findChild2, findChild4, findChild5, findChild6, findChild7, findChild8, findChild9, findChild10, findChild11, findChild12));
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
            // This is reached only when some lookup returned null. getResourceName turns the ID
            // stored in i2 into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(i2)));
        }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class InvitationViewHolder extends RecyclerView.ViewHolder {
        public ProfileHeaderBinding binding;

        public InvitationViewHolder(ProfileHeaderBinding profileHeaderBinding) {
            super((ConstraintLayout) profileHeaderBinding.headerLayout);

            this.binding = profileHeaderBinding;
        }
    }
}
