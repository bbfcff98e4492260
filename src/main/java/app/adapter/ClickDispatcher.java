/*
 * Handles clicks for many screens with one View.OnClickListener. The constructor fixes an integer
 * kind and a target object. onClick switches on kind, casts target to the class that kind expects
 * and runs that screen's action. The two must match, because a target of another class makes the
 * cast throw ClassCastException at click time. Kinds 0 to 28 each have their own branch. Any other
 * value falls to the default branch, which treats target as a LoginWithPasswordFragment. Most
 * branches read or write the target's public fields directly, so they share that state with the
 * screen.
 */
package app.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.BravitiaApiClient;
import app.api.RequestTransactionFromWalletRequest;
import app.cache2.AppUtils;
import app.cache2.StoragePermissions;
import app.cache2.UserPrefs;
import app.home.model.CategoryItem;
import app.login.ui.LoginToSubSystemDialog;
import app.resume.aboutme.HideContentRunnable;
import app.resume.aboutme.ResumeAboutMeFragment;
import app.resume.education.EducationBackgroundFragment;
import app.resume.education.HideProgressRunnable;
import app.resume.ui.RealResumeFragment;
import app.bravitia.R;
import app.ui.common.WorkExperienceFragment;
import app.ui.invoices.InvoiceHistoryFragment;
import accounts.all_accounts.support.AccountActionCallback;
import accounts.ui.UserAccountAdapter;
import adddocument.ui.AddDocumentFragment;
import bottomsheet.SearchBottomSheet;
import dialogs.PaymentGatewayDialog;
import personnel.PersonnelFragment;
import resume.ImagePermissionListener;
import resume.LegalResumeBusinessInfoFragment;
import units.UnitEntry;
import geo.GeoPoint;
import helpers.ShapeUtils;
import network.NetworkUtils;
import pricing.PriceKinds;
import http.HttpRequest;
import sylafen.SylaFenDetailFragment;

import com.karumi.dexter.Dexter;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaUploadPhotoField;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.ui.biz.chat.SupportChatActivity;
import ir.ralteria.tamukandroidclient.ui.biz.commodity.add_edit.AddEditCommodityActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request.RequestInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.show.ShowInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.sod.send.SodSendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.add_edit.AddEditPostActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.dashboard.MyBravitiaDashboardFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_commodities.MyBravitiaCommoditiesFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.settings.SettingActivity;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditJobAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.home.search_filters.SearchFiltersFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.map_dialog.MapDialog;
import ir.ralteria.tamukandroidclient.ui.super_app.login.login_with_password.LoginWithPasswordFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.neshan.mapsdk.MapView;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick. Values 0 to 28 have their own cases and every other
     * value runs the default.
     */
    public final int kind;
    /**
     * The adapter, screen or dialog that the chosen branch casts and acts on. Its class must fit
     * kind.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Opens OtherProfileActivity from the adapter's context with no extras.
                final SearchAdapter2 host = (SearchAdapter2) target;
                android.content.Intent intent = new android.content.Intent(host.context, OtherProfileActivity.class);
                host.context.startActivity(intent);
            } break;
            case 1: {
                // Reaches the account fragment through the adapter's listener, cast to
                // AccountActionCallback. When parentAccountFragment is null the click does
                // nothing. Otherwise it reuses the header layout's own click handling through
                // performClick.
                AccountActionCallback cb = (AccountActionCallback) ((UserAccountAdapter) target).listener;
                UserAccountFragment fragment = cb.fragment.parentAccountFragment;
                if (fragment != null) {
                    ((ConstraintLayout) fragment.binding.accountHeader.headerLayout).performClick();
                }
            } break;
            case 2: {
                // Sends the sheet's selected items, in list order, to the parent fragment manager
                // as a fragment result, then dismisses the sheet.
                SearchBottomSheet sheet = (SearchBottomSheet) target;
                android.os.Bundle bundle = new android.os.Bundle();
                ArrayList<CategoryItem> list = new ArrayList<>();
                // Only items with isSelected set are kept, each cast to CategoryItem. With none
                // selected, an empty list is still sent.
                for (int i = 0; i < sheet.allItems.size(); i++) {
                    if (sheet.allItems.get(i).isSelected) {
                        list.add((CategoryItem) sheet.allItems.get(i));
                    }
                }
                bundle.putParcelableArrayList("list_items_key", list);
                // The result key and the bundle key must match what the listener registered on the
                // parent fragment manager reads.
                sheet.getParentFragmentManager().setFragmentResult("request_key", bundle);
                sheet.dismiss();
            } break;
            case 3: {
                BravitiaUploadPhotoField field = (BravitiaUploadPhotoField) target;
                // Hands the click to the field's listener, which must be non-null by the time the
                // field is tapped.
                field.listener.onPickClick();
            } break;
            case 4: {
                // Restarts message loading. It shows the refresh spinner and hides the error
                // layout. It sets isRefreshing and isFirstLoad before loadMessages runs, so both
                // flags are already true when loading starts.
                SupportChatActivity activity = (SupportChatActivity) target;
                ((SwipeRefreshLayout) activity.binding.swipeRefresh).setRefreshing(true);
                ((SwipeRefreshLayout) activity.binding.swipeRefresh).setVisibility(View.VISIBLE);
                activity.binding.errorLayout.setVisibility(View.GONE);
                activity.isRefreshing = true;
                activity.isFirstLoad = true;
                activity.loadMessages();
            } break;
            case 5: {
                AddEditCommodityActivity activity = (AddEditCommodityActivity) target;
                // Adds a feature only when both inputs are non-empty. The title is checked first,
                // so with both inputs empty only the title toast appears.
                if (ShapeUtils.textEquals(activity.binding.featureTitleInput, "")) {
                    Toast.makeText(activity, "عنوان ویژگی را وارد کنید", Toast.LENGTH_SHORT).show();
                } else if (ShapeUtils.textEquals(activity.binding.featureDescriptionInput, "")) {
                    Toast.makeText(activity, "شرح ویژگی را وارد کنید", Toast.LENGTH_SHORT).show();
                } else {
                    // The new UnitEntry reads both texts before the inputs are cleared below.
                    // notifyDataSetChanged then redraws the attribute list and the keyboard is
                    // hidden.
                    activity.attributeList.add(new UnitEntry(activity.binding.featureTitleInput.getText().toString(),
                            activity.binding.featureDescriptionInput.getText().toString()));
                    activity.binding.featureTitleInput.setText("");
                    activity.binding.featureDescriptionInput.setText("");
                    activity.attributeAdapter.notifyDataSetChanged();
                    AppUtils.hideActivityKeyboard(activity);
                }
            } break;
            case 6: {
                RequestInvoiceActivity activity = (RequestInvoiceActivity) target;
                // Toggles the filter panel. A visible panel is hidden, and the button goes back to
                // the outlined circle with a g3 icon tint. Otherwise the button gets the filled
                // circle with a white icon, the panel is shown and loadItems runs, so only opening
                // the panel reloads items.
                if (activity.binding.filterLayout.getVisibility() == View.VISIBLE) {
                    activity.binding.filterLayout.setVisibility(View.GONE);
                    activity.binding.filterButton.setBackgroundResource(R.drawable.border_gray_circle);
                    AppUtils.tintImage(activity.context, activity.binding.filterIcon, R.color.bravitia_g3);
                } else {
                    activity.binding.filterButton.setBackgroundResource(R.drawable.gray_circle);
                    AppUtils.tintImage(activity.context, activity.binding.filterIcon, R.color.colorWhite);
                    activity.binding.filterLayout.setVisibility(View.VISIBLE);
                    activity.loadItems();
                }
            } break;
            case 7: {
                InvoiceHistoryFragment fragment = (InvoiceHistoryFragment) target;
                // Switches from the users view to the invoices view. When showingUsers is already
                // false, the click does nothing.
                if (fragment.showingUsers) {
                    // firstPage and readyToLoad are set before loadInvoices, so that load already
                    // sees them as true.
                    fragment.firstPage = true;
                    fragment.readyToLoad = true;
                    fragment.loadInvoices();
                    ((ImageView) fragment.binding.usersButton).setBackgroundResource(R.drawable.border_gray_circle);
                    AppUtils.tintImage(fragment.context, (ImageView) fragment.binding.usersButton, R.color.bravitia_g3);
                    fragment.binding.invoicesButton.setBackgroundResource(R.drawable.gray_circle);
                    AppUtils.tintImage(fragment.context, fragment.binding.invoicesButton, R.color.colorWhite);
                    // Clearing the flag last makes a second click on the same button a no-op until
                    // something sets showingUsers again.
                    fragment.showingUsers = false;
                }
                break;
            }
case 8: {
                ShowInvoiceActivity activity = (ShowInvoiceActivity) target;
                // Kinds 8, 12 and 16 each act the same as pressing back on their activity.
                activity.onBackPressed();
            } break;
            case 9: {
                SodSendInvoiceActivity activity = (SodSendInvoiceActivity) target;
                // Only closes the filter panel and restores the outlined button style. Unlike kind
                // 6, it never opens the panel or loads anything.
                activity.binding.filterLayout.setVisibility(View.GONE);
                activity.binding.filterButton.setBackgroundResource(R.drawable.border_gray_circle);
                AppUtils.tintImage(activity.context, activity.binding.filterIcon, R.color.bravitia_g3);
            } break;
            case 10: {
                MainActivity activity = (MainActivity) target;
                Fragment frg_recommend = activity.getSupportFragmentManager().findFragmentByTag("addDocument");
                // AddDocumentFragment is added under the tag addDocument only when no fragment
                // with that tag is found, so repeated clicks don't stack copies.
                if (frg_recommend == null) {
                    // The container is made visible before the fragment is placed into
                    // layout_add_document.
                    activity.binding.addDocumentView.setVisibility(View.VISIBLE);
                    activity.binding.mainLayout.getMeasuredHeight();
                    AppUtils.replaceFragment(activity, R.id
                            .layout_add_document, new AddDocumentFragment(0), true, "addDocument");
                }
            } break;
            case 11: {
                AddDocumentFragment fragment = (AddDocumentFragment) target;
                // The old selectedType is saved to previousType before it is switched to demand.
                // The texts are then refreshed with the demand description and submit title.
                fragment.previousType = fragment.selectedType;
                fragment.selectedType = "demand";
                fragment.updateSelection(fragment.context.getString(R.string.description_demand), fragment.context.getString(R.string.title_submit_demand));
            } break;
            case 12: {
                AddEditPostActivity activity = (AddEditPostActivity) target;
                activity.onBackPressed();
            } break;
            case 13: {
                MyBravitiaDashboardFragment fragment = (MyBravitiaDashboardFragment) target;
                FragmentActivity activity = fragment.requireActivity();
                Intent intent = new Intent(activity, OtherProfileActivity.class);
                // Opens the signed-in user's own profile, passing the stored profile account id as
                // the userId extra.
                intent.putExtra("userId", UserPrefs.getProfileAccountId(fragment.requireContext()));
                fragment.startActivity(intent);
            } break;
            case 14: {
                MyBravitiaCommoditiesFragment fragment = (MyBravitiaCommoditiesFragment) target;
                // searchType is set to 2 and searchText is cleared before refresh, so the reload
                // runs with those values. selectFilter then marks the demand chip as chosen.
                fragment.viewModel.searchType = 2;
                fragment.viewModel.searchText = "";
                fragment.viewModel.refresh();
                fragment.selectFilter(fragment.binding.filterDemand);
            } break;
            case 15: {
                OtherProfileActivity activity = (OtherProfileActivity) target;
                String path = "https://biz.shop.example/";
                // An empty username shares the base link alone. A non-empty one, for example
                // "ali", appends user/ali. The username must not be null.
                if (!activity.profile.username.isEmpty()) {
                    path += "user/" + activity.profile.username;
                }
                AppUtils.shareText(activity.context, path);
            } break;
            case 16: {
                ComponentActivity activity = (SettingActivity) target;
                activity.onBackPressed();
            } break;
            case 17: {
                AddEditJobAdFragment fragment = (AddEditJobAdFragment) target;
                // Stays true unless one of the checks below finds an empty required field.
                boolean validForm = true;

                // Checks required fields in a fixed order and stops at the first empty one,
                // marking it with the mandatory-field error and a message. Later fields are not
                // checked on that click, so the user sees one error at a time.
                if (((BravitiaEditText) fragment.binding.skillTitleInput).getText().isEmpty()) {
                    validForm = false;
                    ((BravitiaEditText) fragment.binding.skillTitleInput).showError(fragment.getString(R.string.mandatory_field_error_message));
                    fragment.showMessage("وارد کردن عنوان مهارت حرفه\u200cای کارجو الزامی است");
                } else if (fragment.benefitItems.isEmpty()) {
                    validForm = false;
                    ((BravitiaChipsViewWithBottomActionSheet) fragment.binding.locationChips).showError(fragment.getString(R.string.mandatory_field_error_message));
                    fragment.showMessage("وارد کردن محل فعالیت الزامی است");
                } else if (fragment.placeItems.isEmpty()) {
                    validForm = false;
                    ((BravitiaChipsViewWithBottomActionSheet) fragment.binding.fieldChips).showError(fragment.getString(R.string.mandatory_field_error_message));
                    fragment.showMessage("وارد کردن زمینه فعالیت الزامی است");
                } else if (((BravitiaEditText) fragment.binding.aboutMeInput).getText().isEmpty()) {
                    validForm = false;
                    ((BravitiaEditText) fragment.binding.aboutMeInput).showError(fragment.getString(R.string.mandatory_field_error_message));
                    fragment.showMessage("وارد کردن فیلد درباره من الزامی است");
                } else if (((BravitiaEditText) fragment.binding.phoneInput).getText().isEmpty()) {
                    validForm = false;
                    ((BravitiaEditText) fragment.binding.phoneInput).showError(fragment.getString(R.string.mandatory_field_error_message));
                    fragment.showMessage("وارد کردن شماره تماس با آگهی دهنده الزامی است");
                }

                if (validForm) {
                    // An empty adId means the ad has no id yet, so saveAd runs. Otherwise updateAd
                    // runs. Both receive a fresh buildAdRequest result.
                    if (fragment.adId.isEmpty()) {
                        fragment.viewModel.saveAd(fragment.buildAdRequest());
                    } else {
                        fragment.viewModel.updateAd(fragment.buildAdRequest());
                    }
                }
            } break;
            case 18: {
                SearchFiltersFragment fragment = (SearchFiltersFragment) target;
                ((EditText) fragment.binding.searchInput).getText().clear();
                fragment.viewModel.keyword.subtitle = "";
                fragment.viewModel.refreshResults();
            } break;
            case 19: {
                LegalResumeBusinessInfoFragment fragment = (LegalResumeBusinessInfoFragment) target;
                // imageRequestCode is set to 100 before the Dexter permission check starts, so the
                // value is already in place when ImagePermissionListener runs.
                fragment.imageRequestCode = 100;
                Dexter.withActivity(fragment.requireActivity()).withPermissions(
                        StoragePermissions.getRequiredPermissions()
                ).withListener(new ImagePermissionListener(fragment)).check();
            } break;
            case 20: {
                PersonnelFragment fragment = (PersonnelFragment) target;
                // Both headers are collapsed before resetUi runs.
                fragment.binding.infoHeader.collapse();
                fragment.binding.detailsHeader.collapse();
                fragment.resetUi();
            } break;
            case 21: {
                ResumeAboutMeFragment fragment = (ResumeAboutMeFragment) target;
                // Toggles the about-me section. When it is visible, the header collapses and the
                // content fades out while staying VISIBLE. Whatever comes after the fade is left
                // to HideContentRunnable.
                if (((ConstraintLayout) fragment.binding.contentLayout).getVisibility() == View.VISIBLE) {
                    ((BravitiaFormsHeader) fragment.binding.header).collapse();
                    ((ConstraintLayout) fragment.binding.contentLayout).setAnimation(fragment.fadeOutAnimation);
                    ((ConstraintLayout) fragment.binding.contentLayout).startAnimation(fragment.fadeOutAnimation);
                    // The runnable is posted 300 ms later on a Handler tied to the thread running
                    // the click, which for a click is the main thread.
                    new Handler().postDelayed(new HideContentRunnable(fragment), 300);
                } else {
                    ((ConstraintLayout) fragment.binding.contentLayout).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) fragment.binding.contentLayout).setAnimation(fragment.fadeInAnimation);
                    ((ConstraintLayout) fragment.binding.contentLayout).startAnimation(fragment.fadeInAnimation);
                    ((BravitiaFormsHeader) fragment.binding.header).expand();
                }
            } break;
            case 22: {
                EducationBackgroundFragment fragment = (EducationBackgroundFragment) target;
                // Same toggle as kind 21 for the education section, using this fragment's fadeOut
                // and fadeIn animations.
                if (((LinearLayout) fragment.binding.contentLayout).getVisibility() == View.VISIBLE) {
                    ((BravitiaFormsHeader) fragment.binding.header).collapse();
                    ((LinearLayout) fragment.binding.contentLayout).setAnimation(fragment.fadeOut);
                    ((LinearLayout) fragment.binding.contentLayout).startAnimation(fragment.fadeOut);
                    // The follow-up after the fade is posted 300 ms later, as in kind 21.
                    new Handler().postDelayed(new HideProgressRunnable(fragment), 300);
                } else {
                    ((LinearLayout) fragment.binding.contentLayout).setVisibility(View.VISIBLE);
                    ((LinearLayout) fragment.binding.contentLayout).setAnimation(fragment.fadeIn);
                    ((LinearLayout) fragment.binding.contentLayout).startAnimation(fragment.fadeIn);
                    ((BravitiaFormsHeader) fragment.binding.header).expand();
                    // Only the opening path asks the parent to reveal the education section
                    // container.
                    fragment.parentListener.revealFirstContainer((FrameLayout) fragment.parentListener.binding.educationSection);
                }
            } break;
            case 23: {
                WorkExperienceFragment fragment = (WorkExperienceFragment) target;
                // Same toggle as kind 22 for work experience, where the parent is reached through
                // parentHost instead of parentListener.
                if (fragment.binding.contentLayout.getVisibility() == View.VISIBLE) {
                    fragment.binding.header.collapse();
                    fragment.binding.contentLayout.setAnimation(fragment.fadeOutAnimation);
                    fragment.binding.contentLayout.startAnimation(fragment.fadeOutAnimation);
                    // The fully qualified name picks the HideProgressRunnable in app.ui.common,
                    // not the education one imported above.
                    new Handler().postDelayed(new app.ui.common.HideProgressRunnable(fragment), 300);
                } else {
                    fragment.binding.contentLayout.setVisibility(View.VISIBLE);
                    fragment.binding.contentLayout.setAnimation(fragment.fadeInAnimation);
                    fragment.binding.contentLayout.startAnimation(fragment.fadeInAnimation);
                    fragment.binding.header.expand();
                    // Only the opening path asks parentHost to reveal the work experience
                    // container.
                    fragment.parentHost.revealFirstContainer((FrameLayout) fragment.parentHost.binding.workExperienceContainer);
                }
            } break;
            case 24: {
                SylaFenDetailFragment fragment = (SylaFenDetailFragment) target;
                // Forwards the click to actionButton's own click handling.
                fragment.binding.actionButton.performClick();
            } break;
            case 25: {
                RealResumeFragment fragment = (RealResumeFragment) target;
                fragment.binding.progressBar.setVisibility(View.GONE);
            } break;
            case 26: {
                LoginToSubSystemDialog dialog = (LoginToSubSystemDialog) target;
                dialog.dismiss();
            } break;
            case 27: {
                MapDialog dialog = (MapDialog) target;
                // Recenters the map on the last known location at zoom 15. When no location is
                // known yet, the click does nothing.
                if (dialog.lastLocation != null) {
                    double latitude = (double) dialog.lastLocation.getLatitude();
                    double longitude = (double) dialog.lastLocation.getLongitude();
                    GeoPoint latLng = new GeoPoint(latitude, longitude);
                    ((MapView) dialog.binding.mapView).moveCamera(latLng, 0);
                    ((MapView) dialog.binding.mapView).setZoom((float) 15, 0.25F);
                }
            } break;
            case 28: {
                // Ask the server to pay for the product from the wallet balance
                PaymentGatewayDialog dialog = (PaymentGatewayDialog) target;
                // Without a connection, the dialog only shows the not-connected error and nothing
                // is sent.
                if (NetworkUtils.isConnected(dialog.context)) {
                    // Buttons are disabled before the request is built, so the dialog's buttons
                    // can't be used again while it is pending.
                    dialog.disableButtons();
                    BravitiaApiClient apiClient = new BravitiaApiClient(dialog.context, dialog);
                    int priceKind = dialog.priceKind;
                    String title = dialog.title;
                    int price = dialog.price;
                    // The client is built with the dialog as its second argument, and
                    // currentRequestName is set on it before the request goes out.
                    apiClient.currentRequestName = "requestTransactionFromWallet";
                    JSONObject body = new JSONObject();
                    // The body carries type (the PriceKinds name for priceKind), product (the
                    // title) and amount (the integer price). A JSONException is only printed, so
                    // the request is still sent with whatever keys were already added.
                    try {
                        body.put("type", PriceKinds.nameOf(priceKind));
                        body.put("product", title);
                        body.put("amount", price);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HttpRequest.PostBuilder builder = new HttpRequest.PostBuilder<>("https://job.shop.example/api/v1/transactions/request-transaction-from-wallet");
                    // The POST reuses the client's job headers and HTTP client.
                    builder.addHeaders(apiClient.jobHeaders);
                    builder.httpClient = apiClient.httpClient;
                    builder.setJsonBody(body);
                    HttpRequest request = new HttpRequest<>(builder);
                    // The client's response handler is attached before send, and
                    // RequestTransactionFromWalletRequest is built around the same client.
                    request.responseHandler = apiClient.responseHandler;
                    request.send(new RequestTransactionFromWalletRequest(apiClient));
                } else {
                    dialog.showErrorMessage(dialog.context.getString(R.string.internet_not_connected_error));
                }
            } break;
            default: {
                // Reached by any kind outside 0 to 28. It clears the password input.
                LoginWithPasswordFragment fragment = (LoginWithPasswordFragment) target;
                fragment.binding.passwordInput.getText().clear();
            } break;
        }
    }
}
