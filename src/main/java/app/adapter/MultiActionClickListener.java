/*
 * One click handler shared by many screens: the integer type picks a branch, and target is cast to
 * the class that branch expects. Each creator must therefore pair a type with a matching object,
 * or the click throws ClassCastException. Branches start another activity, dismiss or close a
 * sheet or dialog, reload a list, toggle a filter panel, validate and submit a profile form, or
 * expand and collapse a form section. Types 0 to 28 have their own branches, and every other value
 * treats target as the super-app home fragment and opens login.
 */
package app.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.api.ApiClient;
import app.cache2.AppUtils;
import app.home.model.CategoryItem;
import app.login.ui.LoginRequiredDialog;
import app.ui.common.WorkExperienceFragment;
import app.resume.education.EducationBackgroundFragment;
import adddocument.ui.AddDocumentFragment;
import dialog.NoticeDialog;
import feed.FeedFragment;
import filter.FilterSheet;
import info.InfoFragment;
import obnelix.HideLayoutRunnable;
import obnelix.ObneLixUsFragment;
import network.NetworkUtils;
import resume.HideViewRunnable;
import resume.LegalResumeBusinessInfoFragment;
import resume.address.HideProgressRunnable;
import resume.address.LegalResumeAddressFragment;
import resume2.HideSectionRunnable;
import resume2.ResumeFragment;
import selection.SelectSheet;
import sheets.ActionsBottomSheet;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaMapEditableField;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.ui.biz.commodity.add_edit.AddEditCommodityActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request.RequestInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.show.ShowInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.add_edit.AddEditPostActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.edit_my_profile.EditProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_commodities.MyBravitiaCommoditiesFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_bravitia_more.MyBravitiaMoreActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.strategics.StrategicActivity;
import ir.ralteria.tamukandroidclient.ui.job.JobActivity;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.InsertAdBottomSheetDialogFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.map_dialog.MapDialog;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.home.SuperAppHomeFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;

import java.util.ArrayList;

import org.neshan.mapsdk.MapView;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Read once per click to pick the branch; fixed at construction.
     */
    public final int type;
    /**
     * The object the chosen branch works on. Its runtime class must match the type; for example,
     * type 7 needs a SendInvoiceActivity.
     */
    public final Object target;

    public MultiActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // The profile screen is started with no extras, so it receives no id from this
                // branch.
                final SearchResultsAdapter profileAdapter = (SearchResultsAdapter) target;
                Intent profileIntent = new Intent(profileAdapter.context, OtherProfileActivity.class);
                profileAdapter.context.startActivity(profileIntent);
                break;
            case 1:
                ((InvoiceAdapter.OptionsClickListener) target).outer.reportDialog.dismiss();
                break;
            case 2:
                ((ActionsBottomSheet) target).dismiss();
                break;
            case 3:
                ((BravitiaChipsViewWithBottomActionSheet) target).listener.onAdd();
                break;
            case 4:
                final BravitiaMapEditableField mapField = (BravitiaMapEditableField) target;
                // With no stored position the camera is not moved, and the zoom to 15 is applied
                // in both cases.
                if (mapField.latLng != null) {
                    ((MapView) mapField.binding.mapView).moveCamera(mapField.latLng, 0f);
                }
                ((MapView) mapField.binding.mapView).setZoom(15f, 0.25f);
                break;
            case 5:
                // Retry: show the progress, hide the error and reload from the start
                final FeedFragment feedFragment = (FeedFragment) target;
                ((ContentLoadingProgressBar) feedFragment.binding.progressBar).setVisibility(View.VISIBLE);
                feedFragment.binding.errorLayout.setVisibility(View.GONE);
                // Both flags are set before loadItems is called with "-1", so that load sees them
                // from its start.
                feedFragment.isRefreshing = true;
                feedFragment.clearOnLoad = true;
                feedFragment.loadItems("-1");
                break;
            case 6:
                final RequestInvoiceActivity requestActivity = (RequestInvoiceActivity) target;
                // Retry on the request list: the refresh spinner is shown and the empty layout
                // hidden before loadItems starts.
                requestActivity.binding.refreshLayout.setRefreshing(true);
                requestActivity.binding.refreshLayout.setVisibility(View.VISIBLE);
                requestActivity.binding.emptyLayout.setVisibility(View.GONE);
                requestActivity.loadItems();
                break;
            case 7:
                final SendInvoiceActivity sendActivity = (SendInvoiceActivity) target;
                // Toggle. A visible panel is hidden, and its button goes back to the outlined gray
                // circle with a gray icon. Otherwise the button turns filled with a white icon,
                // the panel shows and the sent invoices reload, so a reload happens only when the
                // panel opens.
                if (sendActivity.binding.filterPanel.getVisibility() == View.VISIBLE) {
                    sendActivity.binding.filterPanel.setVisibility(View.GONE);
                    sendActivity.binding.filterButton.setBackgroundResource(R.drawable.border_gray_circle);
                    AppUtils.tintImage(sendActivity.activity, sendActivity.binding.filterIcon, R.color.bravitia_g3);
                } else {
                    sendActivity.binding.filterButton.setBackgroundResource(R.drawable.gray_circle);
                    AppUtils.tintImage(sendActivity.activity, sendActivity.binding.filterIcon, R.color.colorWhite);
                    sendActivity.binding.filterPanel.setVisibility(View.VISIBLE);
                    sendActivity.loadSentInvoices();
                }
                break;
            case 8:
                final ShowInvoiceActivity showActivity = (ShowInvoiceActivity) target;
                // Same toggle as type 7 for the invoice list screen, calling loadInvoices only
                // when the panel opens.
                if (showActivity.binding.filterPanel.getVisibility() == View.VISIBLE) {
                    showActivity.binding.filterPanel.setVisibility(View.GONE);
                    showActivity.binding.filterButton.setBackgroundResource(R.drawable.border_gray_circle);
                    AppUtils.tintImage(showActivity.activity, showActivity.binding.filterIcon, R.color.bravitia_g3);
                } else {
                    showActivity.binding.filterButton.setBackgroundResource(R.drawable.gray_circle);
                    AppUtils.tintImage(showActivity.activity, showActivity.binding.filterIcon, R.color.colorWhite);
                    showActivity.binding.filterPanel.setVisibility(View.VISIBLE);
                    showActivity.loadInvoices();
                }
                break;
            case 9:
                final MainActivity mainActivity = (MainActivity) target;
                // The profile screen opens only when checkLogin returns true; otherwise this
                // branch does nothing more.
                if (LoginRequiredDialog.checkLogin(mainActivity.activity)) {
                    mainActivity.startActivity(new Intent(mainActivity, MyBravitiaActivity.class));
                }
                break;
            case 10:
                ((InfoFragment) target).requireActivity().onBackPressed();
                break;
            case 11:
                // Opens the add page that matches the content type
                final AddDocumentFragment addSheet = (AddDocumentFragment) target;
                // A switch on a String throws NullPointerException if selectedType is null, and
                // any value other than the three listed opens nothing. Demand and supply share the
                // commodity editor and differ only in the type passed, while a post passes an
                // empty type.
                switch (addSheet.selectedType) {
                    case "demand":
                        addSheet.openActivityWithType(AddEditCommodityActivity.class, "demand");
                        break;
                    case "supply":
                        addSheet.openActivityWithType(AddEditCommodityActivity.class, "supply");
                        break;
                    case "post":
                        addSheet.openActivityWithType(AddEditPostActivity.class, "");
                        break;
                }
                break;
            case 12:
                final MyBravitiaActivity myBravitiaActivity = (MyBravitiaActivity) target;
                myBravitiaActivity.startActivity(new Intent(myBravitiaActivity.activity, MyBravitiaMoreActivity.class));
                break;
            case 13:
                final EditProfileActivity profileActivity = (EditProfileActivity) target;
                boolean isAnythingFilled = false;
                // The checks run in order and stop at the first failure. With no fields of
                // activity chosen, only that chip group shows an error, even if the profession
                // list is also empty.
                if (profileActivity.selectedFieldsOfActivities.isEmpty()) {
                    profileActivity.binding.fieldsOfActivityChips.showError(profileActivity.getString(R.string.choose_your_fields_of_activity));
                    isAnythingFilled = false;
                } else if (profileActivity.selectedLegalProfession.isEmpty()) {
                    profileActivity.binding.activityTypeChips.showError(profileActivity.getString(R.string.choose_your_type_of_activity));
                    isAnythingFilled = false;
                } else
                    isAnythingFilled = true;

                if (isAnythingFilled) {
                    // Each selected category is reduced to its title; two chosen fields become a
                    // two-item list of their titles.
                    ArrayList<CategoryItem> list = profileActivity.selectedFieldsOfActivities;

                    ArrayList<String> finalSelectedFields = new ArrayList<String>();
                    for (CategoryItem item : list)
                        finalSelectedFields.add(item.title);

                    list = profileActivity.selectedLegalProfession;

                    ArrayList<String> finalSelectedTypeProfessions = new ArrayList<String>();
                    for (CategoryItem item : list)
                        finalSelectedTypeProfessions.add(item.title);

                    // Without a connection, a short toast is shown and the submit button is left
                    // as it was. With one, the button is disabled before the completeBizProfile
                    // request starts.
                    if (NetworkUtils.isConnected(profileActivity.activity)) {
                        profileActivity.binding.submitButton.updateEnabledState(Boolean.FALSE);
                        final ApiClient apiClient = new ApiClient(profileActivity.activity, profileActivity);
                        apiClient.completeBizProfile(finalSelectedFields, finalSelectedTypeProfessions);
                    } else {
                        String message = profileActivity.getString(R.string.internet_not_connected_error);
                        Toast.makeText(profileActivity.activity, message, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 14:
                final MyBravitiaCommoditiesFragment fragment = (MyBravitiaCommoditiesFragment) target;
                // The keyboard is hidden before the form section is shown.
                AppUtils.hideFragmentKeyboard(fragment);
                fragment.showSection(fragment.binding.formSection);
                break;
            case 15:
                ((OtherProfileActivity) target).refreshProfile();
                break;
            case 16:
                final StrategicActivity strategicActivity = (StrategicActivity) target;
                // Shares a fixed site address when productId is empty. Otherwise it shares that
                // address with a strategic path segment and the id appended.
                AppUtils.shareText(strategicActivity.activity
                        , strategicActivity.productId.isEmpty() ?
                                "https://biz.company.example/"
                                : "https://biz.company.example/strategic/" + strategicActivity.productId);
                break;
            case 17:
                ((JobActivity) target).jobMenuSheet.show();
                break;
            case 18:
                ((InsertAdBottomSheetDialogFragment) target).dismiss();
                break;
            case 19:
                ((FilterSheet) target).close();
                break;
            case 20:
                final LegalResumeAddressFragment addressFragment = (LegalResumeAddressFragment) target;
                // Collapse path: the header collapses, the content fades out, and a hide runnable
                // is posted 300 ms later. Open path: the content is made visible first so the
                // fade-in can be seen, then the header expands and the parent reveals the address
                // section.
                if (((ConstraintLayout) addressFragment.binding.contentLayout).getVisibility() == View.VISIBLE) {
                    ((BravitiaFormsHeader) addressFragment.binding.header).collapse();
                    ((ConstraintLayout) addressFragment.binding.contentLayout).setAnimation(addressFragment.fadeOutAnimation);
                    ((ConstraintLayout) addressFragment.binding.contentLayout).startAnimation(addressFragment.fadeOutAnimation);
                    // Hide the section once the fade-out has finished
                    new Handler().postDelayed(new HideProgressRunnable(addressFragment), 300L);
                } else {
                    ((ConstraintLayout) addressFragment.binding.contentLayout).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) addressFragment.binding.contentLayout).setAnimation(addressFragment.fadeInAnimation);
                    ((ConstraintLayout) addressFragment.binding.contentLayout).startAnimation(addressFragment.fadeInAnimation);
                    ((BravitiaFormsHeader) addressFragment.binding.header).expand();
                    addressFragment.parentListener.revealContainer(addressFragment.parentListener.binding.addressSection);
                }
                break;
            case 21:
                final LegalResumeBusinessInfoFragment businessInfoFragment = (LegalResumeBusinessInfoFragment) target;
                // Same collapse and expand pattern as type 20, except that opening does not ask a
                // parent to reveal a section.
                if (((ConstraintLayout) businessInfoFragment.binding.contentLayout).getVisibility() == View.VISIBLE) {
                    ((BravitiaFormsHeader) businessInfoFragment.binding.header).collapse();
                    ((ConstraintLayout) businessInfoFragment.binding.contentLayout).setAnimation(businessInfoFragment.fadeOutAnimation);
                    ((ConstraintLayout) businessInfoFragment.binding.contentLayout).startAnimation(businessInfoFragment.fadeOutAnimation);
                    // Handler() with no arguments binds to the calling thread's looper, here the
                    // UI thread, so the runnable runs there after 300 ms.
                    new Handler().postDelayed(new HideViewRunnable(businessInfoFragment), 300L);
                } else {
                    ((ConstraintLayout) businessInfoFragment.binding.contentLayout).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) businessInfoFragment.binding.contentLayout).setAnimation(businessInfoFragment.fadeInAnimation);
                    ((ConstraintLayout) businessInfoFragment.binding.contentLayout).startAnimation(businessInfoFragment.fadeInAnimation);
                    ((BravitiaFormsHeader) businessInfoFragment.binding.header).expand();
                }
                break;
            case 22:
                final ObneLixUsFragment contactFragment = (ObneLixUsFragment) target;
                // Same pattern as type 20, revealing the parent's contactSection when opening.
                if (((ConstraintLayout) contactFragment.binding.contentLayout).getVisibility() == View.VISIBLE) {
                    ((BravitiaFormsHeader) contactFragment.binding.header).collapse();
                    ((ConstraintLayout) contactFragment.binding.contentLayout).setAnimation(contactFragment.fadeOutAnimation);
                    ((ConstraintLayout) contactFragment.binding.contentLayout).startAnimation(contactFragment.fadeOutAnimation);
                    new Handler().postDelayed(new HideLayoutRunnable(contactFragment), 300L);
                } else {
                    ((ConstraintLayout) contactFragment.binding.contentLayout).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) contactFragment.binding.contentLayout).setAnimation(contactFragment.fadeInAnimation);
                    ((ConstraintLayout) contactFragment.binding.contentLayout).startAnimation(contactFragment.fadeInAnimation);
                    ((BravitiaFormsHeader) contactFragment.binding.header).expand();
                    contactFragment.parentListener.revealContainer(contactFragment.parentListener.binding.contactSection);
                }
                break;
            case 23:
                final ResumeFragment resumeFragment = (ResumeFragment) target;
                // Same pattern again, except the fragment itself reveals its own content layout
                // when opening.
                if (resumeFragment.binding.contentLayout.getVisibility() == View.VISIBLE) {
                    resumeFragment.binding.header.collapse();
                    resumeFragment.binding.contentLayout.setAnimation(resumeFragment.fadeOutAnimation);
                    resumeFragment.binding.contentLayout.startAnimation(resumeFragment.fadeOutAnimation);
                    new Handler().postDelayed(new HideSectionRunnable(resumeFragment), 300L);
                } else {
                    resumeFragment.binding.contentLayout.setVisibility(View.VISIBLE);
                    resumeFragment.binding.contentLayout.setAnimation(resumeFragment.fadeInAnimation);
                    resumeFragment.binding.contentLayout.startAnimation(resumeFragment.fadeInAnimation);
                    resumeFragment.binding.header.expand();
                    resumeFragment.revealFirstContainer(resumeFragment.binding.contentLayout);
                }
                break;
            case 24:
                final SelectSheet selectSheet = (SelectSheet) target;
                // The selection is reset before the sheet closes, so closing this way keeps no
                // choices.
                selectSheet.resetSelection();
                selectSheet.close();
                break;
            case 25:
                final EducationBackgroundFragment educationFragment = (EducationBackgroundFragment) target;
                // The id is emptied and the form cleared before it is shown, so nothing from an
                // earlier record stays on screen. The list is hidden and the parent reveals the
                // education container.
                educationFragment.recordId = "";
                educationFragment.clearForm();
                ((LinearLayout) educationFragment.binding.formLayout).setVisibility(View.VISIBLE);
                educationFragment.binding.listLayout.setVisibility(View.GONE);

                educationFragment.parentListener.revealFirstContainer((FrameLayout) educationFragment.parentListener.binding.educationContainer);

                break;
            case 26:
                final WorkExperienceFragment workFragment = (WorkExperienceFragment) target;
                // Same steps as type 25 for work experience: the id is emptied, the form cleared,
                // the edit layout shown and the plus button hidden, then the parent reveals its
                // container.
                workFragment.workExperienceId = "";
                workFragment.clearForm();
                workFragment.binding.editLayout.setVisibility(View.VISIBLE);
                workFragment.binding.btnPlus.setVisibility(View.GONE);

                workFragment.parentHost.revealFirstContainer((FrameLayout) workFragment.parentHost.binding.workExperienceContainer);

                break;
            case 27:
                ((NoticeDialog) target).dismiss();
                break;
            case 28:
                ((MapDialog) target).dismiss();
                break;
            default:
                // Any type outside 0 to 28, including negative ones, lands here and must be paired
                // with a SuperAppHomeFragment.
                final SuperAppHomeFragment homeFragment = (SuperAppHomeFragment) target;
                Intent loginIntent = new Intent(homeFragment.requireActivity(), LoginActivity.class);
                // The intent is built with requireActivity and started through requireContext;
                // both throw IllegalStateException if the fragment is detached.
                homeFragment.requireContext().startActivity(loginIntent);
                break;
        }
    }
}
