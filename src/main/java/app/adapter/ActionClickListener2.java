/*
 * Turns a view click into one of many screen-specific actions, chosen by an integer action code.
 * The object to act on is held as an untyped target that each branch casts to the type it expects.
 * One listener class can therefore serve activities, fragments, adapters, dialogs and custom
 * fields, but the code and target must match: a mismatched pair fails with ClassCastException when
 * clicked, not when constructed. Branches navigate, press back, toggle views, request permissions,
 * or validate input and then send a network request whose result goes to a handler object built
 * around an API client.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

import app.bravitia.R;

import app.api.LegalEditPersonnelRequest;
import app.api.LegalSavedPersonnelRequest;
import app.api.SaveNameHandler;
import app.api.BravitiaApiClient;

import app.cache2.AppUtils;
import app.cache2.StoragePermissions;
import app.cache2.ViewUtils;

import app.melvetec.MelveTecFragment;
import app.home.ui.HomeFragment;
import app.login.ui.LoginRequiredDialog;
import app.resume.WorkExperienceFragment;
import app.resume.editor.ImagePermissionListener;
import app.resume.editor.PersonalInformationFragment;
import app.util.Utils;

import accounts.ui.UserAccountAdapter;
import adddocument.ui.AddDocumentFragment;
import category.CategoriesFragment;
import sylafen.SylaFenDetailFragment;
import jobsearch.SearchFragment;
import entities.PersonnelItem;
import fieldlisteners.MapFieldPresenter;
import marketinfo.MarketInformationFragment;
import network.NetworkUtils;
import personnel.PersonnelFragment;
import personnel.PersonnelViewModel;

import com.karumi.dexter.Dexter;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaMapEditableField;
import ir.ralteria.tamukandroidclient.ui.biz.chat.SupportChatActivity;
import ir.ralteria.tamukandroidclient.ui.biz.commodity.add_edit.AddEditCommodityActivity;
import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request.RequestInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.show.ShowInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.dashboard.MyBravitiaDashboardFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.edit_my_profile.EditProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_commodities.MyBravitiaCommoditiesFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.strategics.StrategicActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.map_dialog.MapDialog;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.home.SuperAppHomeFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.complete_user_basic_information.CompleteUserBasicInformationFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.login_with_password.LoginWithPasswordFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pairs an action code with the object it acts on; both fields are final and set once in the
 * constructor.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * The object the selected branch casts and acts on; the type it must have depends entirely on
     * actionType.
     */
    public final Object target;
    /**
     * Selects the switch branch. Every code from 0 to 28 has its own case, and any other value
     * runs the default branch.
     */
    public final int actionType;

    public ActionClickListener2(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in break, so exactly one action runs per click; the default case comes
        // last and needs none.
        switch (this.actionType) {
            case 15:
                MyBravitiaActivity activity = (MyBravitiaActivity) this.target;
                Intent intent = new Intent(activity, EditProfileActivity.class);
                // Goes through the activity's registered launcher, so the edit screen's result is
                // delivered back to MyBravitiaActivity.
                activity.editProfileLauncher.launch(intent);
                break;

            case 10:
                MainActivity fragment = (MainActivity) this.target;
                // Opens the categories panel only while the nav icon has the inactive tint and the panel is not shown yet
                if (fragment.binding.navIcon.getImageTintList() == ColorStateList.valueOf(ContextCompat.getColor(fragment.context, R.color.bravitia_g2))) {
                    // The tag lookup keeps a second categories fragment from being stacked while
                    // one is present, and the same tag is passed when adding it.
                    if (fragment.getSupportFragmentManager().findFragmentByTag("categories") == null){
                        fragment.binding.addDocumentView.setVisibility(View.VISIBLE);
                        // The categories fragment gets the content view's measured height plus 40,
                        // so a measured 800 gives 840; if the view has not been measured yet,
                        // getMeasuredHeight returns 0 and the fragment gets 40.
                        AppUtils.replaceFragment(fragment, R.id.layout_add_document, new CategoriesFragment(fragment.binding.contentView.getMeasuredHeight() + 40), true, "categories");
                    }
                }
                break;
            case 4:
                BravitiaMapEditableField mapField = (BravitiaMapEditableField) this.target;
                // Without a fragment reference the dialog has nowhere to be shown, so the click
                // only logs an error and does nothing else.
                if (mapField.fragment != null) {
                    // The dialog starts from the field's current latLng and is given a
                    // MapFieldPresenter built around the same field.
                    new MapDialog(mapField.latLng, new MapFieldPresenter(mapField)).show(mapField.fragment, "map");
                } else {
                    Log.e("Map_Field", "To execute actions, call the init method first");
                }
                break;
            case 18:
                StrategicActivity act = (StrategicActivity) this.target;
                act.onBackPressed();
                break;
            case 13:
                AddDocumentFragment address = (AddDocumentFragment) this.target;
                ((MainActivity) address.getActivity()).onBackPressed();
                break;
            case 25:
                MapDialog mapDialog = (MapDialog) this.target;
                mapDialog.dismiss();
                break;
            case 27:
                LoginActivity fragment1 = (LoginActivity) this.target;
                // A static helper on LoginActivity that takes the activity as its argument, not an
                // instance call.
                LoginActivity.onBackButtonClick(fragment1);
                break;
            case 11:
                MelveTecFragment fragment2 = (MelveTecFragment) this.target;
                // The market information fragment gets the fragment's margin plus 40, so a margin
                // of 100 gives 140, and it replaces the main content under the tag frag.
                AppUtils.replaceFragment(fragment2.getActivity(), R.id.layout_main_content, new MarketInformationFragment(fragment2.margin + 40), true, "frag");
                break;

            case 23:
                SylaFenDetailFragment fragment3 = (SylaFenDetailFragment) this.target;
                // The dial intent starts only when Utils.requireJobAccount returns true.
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                if (Utils.requireJobAccount(fragment3.requireContext())) {
                    fragment3.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", fragment3.viewModel.advertise.profileImageUrl, null)));
                }
                break;


            case 0:
                HomeAdapter homeAdapter = (HomeAdapter) this.target;
                // The intent carries no extras, and it is started from the adapter's context.
                Intent profileIntent = new Intent(homeAdapter.context, OtherProfileActivity.class);
                homeAdapter.context.startActivity(profileIntent);
                break;
            case 1:
                SearchAdapter2 searchAdapter = (SearchAdapter2) this.target;
                Intent searchProfileIntent = new Intent(searchAdapter.context, OtherProfileActivity.class);
                searchAdapter.context.startActivity(searchProfileIntent);
                break;
            case 22:
                PersonalInformationFragment personalFragment = (PersonalInformationFragment) this.target;
                // requestCode is set to 100 before the permission check starts, so it is already
                // in place when the listener built from this fragment runs.
                personalFragment.requestCode = 100;
                try {
                    // Dexter checks every permission that StoragePermissions returns and reports
                    // to ImagePermissionListener; any exception while building or running the
                    // check is only printed, and the click then has no visible effect.
                    Dexter.withActivity(personalFragment.requireActivity()).withPermissions(StoragePermissions.getRequiredPermissions()).withListener(new ImagePermissionListener(personalFragment)).check();
                } catch (Exception permissionEx) {
                    permissionEx.printStackTrace();
                }
                break;

            case 21:
                WorkExperienceFragment workFragment = (WorkExperienceFragment) this.target;
                // getText returns a String here. An empty string adds nothing, but text made only
                // of spaces is not trimmed and is added as it stands.
                String linkText = workFragment.binding.input.getText();
                if (!linkText.isEmpty()) {
                    workFragment.links.add(linkText);
                    // The links list is changed directly rather than through the adapter, so the
                    // adapter has to be told to rebind.
                    workFragment.linksAdapter.notifyDataSetChanged();
                    // The field is cleared only after the link is stored, so a second tap on an
                    // empty field adds nothing.
                    workFragment.binding.input.clearText();
                }
                break;
            case 24:
                LoginRequiredDialog loginDialog = (LoginRequiredDialog) this.target;
                Intent loginIntent = new Intent(loginDialog.context, LoginActivity.class);
                // The account type's key travels to LoginActivity under destination_key.
                loginIntent.putExtra("destination_key", loginDialog.accountType.key);
                Bundle extras = loginDialog.extras;
                // Dialog extras are merged only when present. putExtras copies their keys into the
                // intent, so a destination_key inside them would replace the one set above.
                if (extras != null) {
                    loginIntent.putExtras(extras);
                }

                loginDialog.context.startActivity(loginIntent);
                break;

            case 16:
                MyBravitiaDashboardFragment dashboardFragment = (MyBravitiaDashboardFragment) this.target;
                // Toggles the section. GONE becomes VISIBLE with the up arrow and the top-radius
                // backgrounds, and VISIBLE becomes GONE with the other arrow and the bordered
                // backgrounds. INVISIBLE matches neither branch, so a click in that state changes
                // nothing.
                if (dashboardFragment.binding.expandedSection.getVisibility() == View.GONE) {
                    dashboardFragment.binding.arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_black_18dp);
                    dashboardFragment.binding.headerLayout.setBackground(dashboardFragment.getResources().getDrawable(R.drawable.background_white_gray_round_rect_with_top_radius));
                    dashboardFragment.binding.containerLayout.setBackground(dashboardFragment.getResources().getDrawable(R.drawable.background_white_gray_round_rect_with_white_border_one_radius));
                    dashboardFragment.binding.expandedSection.setVisibility(View.VISIBLE);
                } else if (dashboardFragment.binding.expandedSection.getVisibility() == View.VISIBLE) {
                    dashboardFragment.binding.arrowIcon.setImageResource(R.drawable.ic_keyboard_18dp);
                    dashboardFragment.binding.headerLayout.setBackground(dashboardFragment.getResources().getDrawable(R.drawable.background_white_round_rect_with_gray_border));
                    dashboardFragment.binding.containerLayout.setBackground(dashboardFragment.getResources().getDrawable(R.drawable.background_white_gray_round_rect_with_white_border));
                    dashboardFragment.binding.expandedSection.setVisibility(View.GONE);
                }
                break;
            case 17:
                MyBravitiaCommoditiesFragment commoditiesFragment = (MyBravitiaCommoditiesFragment) this.target;
                commoditiesFragment.viewModel.searchType = 4;
                // The search text is cleared before refresh, so the reload from page 1 is driven
                // only by searchType 4.
                commoditiesFragment.viewModel.searchText = "";
                // refresh runs only after both fields are set, so the reload reads the new values.
                commoditiesFragment.viewModel.refresh();
                // The All filter view is marked selected so the filter row matches the reset
                // search.
                commoditiesFragment.selectFilter(commoditiesFragment.binding.filterAll);
                break;

            case 20:
                PersonnelFragment personnelFragment = (PersonnelFragment) this.target;
                boolean valid = true;
                // Only the first missing field is flagged: an empty name stops the check before
                // position is examined, so the two errors never show together.
                if (personnelFragment.binding.nameInput.getText().isEmpty()) {
                    personnelFragment.binding.nameInput.showError(personnelFragment.getString(R.string.mandatory_field_error_message));
                    // Besides the field's own mandatory-field error, a fixed screen-level message
                    // is shown through showError.
                    personnelFragment.showError("نام و نام خانوادگی را وارد کنید.");
                    valid = false;
                } else if (personnelFragment.binding.positionInput.getText().isEmpty()) {
                    personnelFragment.binding.positionInput.showError(personnelFragment.getString(R.string.mandatory_field_error_message));
                    personnelFragment.showError("سمت را وارد کنید.");
                    valid = false;
                }
                // Nothing is sent unless both fields are filled.
                if (valid) {
                    // No selected id means a new entry is saved, otherwise the selected one is edited
                    if (personnelFragment.selectedId.isEmpty()) {
                        PersonnelViewModel personnelViewModel = personnelFragment.viewModel;
                        // collectInput builds the item from the form, and only its name and
                        // position go into the request body.
                        PersonnelItem personnel = personnelFragment.collectInput();
                        // When offline, no request is sent. personnelErrorShown is cleared and the
                        // error message is posted instead. When online, loading is set to TRUE
                        // before the request starts.
                        if (NetworkUtils.isConnected(personnelViewModel.context)) {
                            personnelViewModel.editLoadingLiveData.postValue(Boolean.TRUE);
                            BravitiaApiClient apiClient = new BravitiaApiClient(personnelViewModel.context, personnelViewModel);
                            // This name labels the call on the client; the edit branch below sets
                            // up the same way but uses a different label.
                            apiClient.currentRequestName = "saveLegalResumePersonnel";
                            JSONObject body = new JSONObject();
                            // A JSONException here is only printed, and the request still goes out
                            // with whatever keys were already put.
                            try {
                                body.put("name", personnel.name);
                                body.put("position", personnel.position);
                            } catch (JSONException jsonEx) {
                                jsonEx.printStackTrace();
                            }
                            s2.c_2.d_2 builder = new s2.c_2.d_2<>("https://job.service.example/api/resume/v1/legal-saved-personnel");
                            builder.a(apiClient.jobHeaders);
                            builder.j = apiClient.httpClient;
                            builder.b(body);
                            s2.c_2 request = new s2.c_2<>(builder);
                            request.q = apiClient.httpClient;
                            // The outcome is handled by LegalSavedPersonnelRequest, which is built
                            // around the same API client.
                            request.b(new LegalSavedPersonnelRequest(apiClient));
                        } else {
                            String message = personnelViewModel.context.getString(R.string.internet_not_connected_error);
                            personnelViewModel.personnelErrorShown = false;
                            personnelViewModel.personnelErrorLiveData.postValue(message);
                        }
                    } else {
                        // Mirrors the save path. It differs only in the request label, the handler
                        // class and the personnel id added to the endpoint.
                        PersonnelViewModel personnelViewModel = personnelFragment.viewModel;
                        PersonnelItem personnel = personnelFragment.collectInput();
                        if (NetworkUtils.isConnected(personnelViewModel.context)) {
                            personnelViewModel.editLoadingLiveData.postValue(Boolean.TRUE);
                            BravitiaApiClient apiClient = new BravitiaApiClient(personnelViewModel.context, personnelViewModel);
                            apiClient.currentRequestName = "editLegalResumePersonnel";
                            JSONObject body = new JSONObject();
                            try {
                                body.put("name", personnel.name);
                                body.put("position", personnel.position);
                            } catch (JSONException jsonEx) {
                                jsonEx.printStackTrace();
                            }
                            // The item's id becomes the last path segment, so an id of 42 gives a
                            // URL ending in legal-edit-personnel/42.
                            String editUrl = new StringBuilder("https://job.service.example/api/resume/v1/legal-edit-personnel/")
                                    .append(personnel.id).toString();
                            s2.c_2.d_2 builder = new s2.c_2.c_3(editUrl);
                            builder.a(apiClient.jobHeaders);
                            builder.j = apiClient.httpClient;
                            builder.b(body);
                            s2.c_2 request = new s2.c_2<>(builder);
                            request.q = apiClient.httpClient;
                            // The edit outcome goes to LegalEditPersonnelRequest, built around
                            // this client.
                            request.b(new LegalEditPersonnelRequest(apiClient));
                        } else {
                            String message = personnelViewModel.context.getString(R.string.internet_not_connected_error);
                            personnelViewModel.personnelErrorShown = false;
                            personnelViewModel.personnelErrorLiveData.postValue(message);
                        }
                    }
                }
                break;

            case 26:
                SuperAppHomeFragment homeScreen = (SuperAppHomeFragment) this.target;
                // getText returns the field's Editable, so clear() empties the input in place
                // without setting new text.
                homeScreen.binding.searchInput.getText().clear();
                break;

            case 19:
                SearchFragment searchFragment = (SearchFragment) this.target;
                // The two nulls pass no arguments bundle and no NavOptions, so the filters
                // destination opens with its defaults.
                Navigation.findNavController(searchFragment.requireView()).navigate(R.id.action_jobHomeFragment_to_searchFiltersFragment, null, null);
                break;

            case 6:
                AddEditCommodityActivity commodityActivity = (AddEditCommodityActivity) this.target;
                commodityActivity.onBackPressed();
                break;

            case 9:
                ShowInvoiceActivity invoiceActivity = (ShowInvoiceActivity) this.target;
                // The icon turns green at the moment of the click, before acceptInvoice is called,
                // whatever acceptInvoice then does.
                invoiceActivity.binding.icon.setColorFilter(ContextCompat.getColor(invoiceActivity.context, R.color.colorGreen));
                invoiceActivity.acceptInvoice();
                break;
            case 5:
                SupportChatActivity chatActivity = (SupportChatActivity) this.target;
                // A new dialog is built on each click. It has no window title, fixed title and
                // description texts, and both buttons hidden, so only the icon and texts are
                // shown.
                Dialog dialog = new Dialog(chatActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_dialog);
                ImageView titleIcon = (ImageView) dialog.findViewById(R.id.ic_dialog_title);
                TextView titleText = (TextView) dialog.findViewById(R.id.txt_dialog_title);
                TextView descText = (TextView) dialog.findViewById(R.id.txt_dialog_desc);
                TextView noButton = (TextView) dialog.findViewById(R.id.btn_dialog_no);
                TextView okButton = (TextView) dialog.findViewById(R.id.btn_dialog_ok);
                titleText.setText("واحد توسعه نرم افزار");
                descText.setText("امکان چت با اعضا به زودی به نرم افزار اضافه خواهد شد.");
                okButton.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                titleIcon.setImageDrawable(chatActivity.getResources().getDrawable(R.drawable.ic_info));
                // SRC_IN keeps the icon's shape and replaces its colors with the g3 color.
                titleIcon.setColorFilter(ContextCompat.getColor(chatActivity, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
                okButton.setOnClickListener(new DismissDialogClickListener(dialog, 2));
                dialog.show();
                break;
            case 8:
                RequestInvoiceActivity requestActivity = (RequestInvoiceActivity) this.target;
                // Hides the placeholder, switches the avatar frame to a gray circular border and
                // tints the avatar image g3.
                requestActivity.binding.placeholder.setVisibility(View.GONE);
                requestActivity.binding.avatarFrame.setBackgroundResource(R.drawable.border_gray_circle);
                AppUtils.tintImage(requestActivity.context, requestActivity.binding.avatarImage, R.color.bravitia_g3);
                break;
            case 3:
                BravitiaChipsViewWithBottomActionSheet chipsView = (BravitiaChipsViewWithBottomActionSheet) this.target;
                // The add action belongs entirely to the listener that the chips view holds.
                chipsView.listener.onAdd();
                break;
            case 2:
                ((ConstraintLayout) ((UserAccountAdapter.UserAccountViewHolder) this.target).binding.itemLayout).performClick();
                break;
            case 7:
                ((CommodityInfoActivity.ReportClickListener) this.target).outer2.reportDialog.dismiss();
                break;
            case 14:
                PostInfoActivity postActivity = (PostInfoActivity) this.target;
                // Stops early unless Utils.requireLogin returns true and the poster has a
                // non-empty instagram handle; because || short-circuits, the handle is not read
                // when login fails.
                if (!Utils.requireLogin(postActivity.context, postActivity.extras) || postActivity.form.user.instagram.length() == 0) {
                    break;
                }
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW);
                // Utils.toInstagramUrl turns the stored handle into the URI that is viewed.
                instagramIntent.setData(Uri.parse(Utils.toInstagramUrl(postActivity.form.user.instagram)));
                // The intent is tied to the Instagram app only when it is installed; otherwise any
                // app that handles the URL, such as a browser, can open it.
                if (ViewUtils.isPackageInstalled(postActivity.context, "com.instagram.android")) {
                    instagramIntent.setPackage("com.instagram.android");
                }
                // NEW_TASK lets the external app start in its own task instead of on this
                // activity's stack.
                instagramIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                postActivity.startActivity(instagramIntent);
                // The null_ animation is used for both enter and exit, in place of the default
                // transition.
                postActivity.overridePendingTransition(R.anim.null_, R.anim.null_);
                break;
            case 28:
                CompleteUserBasicInformationFragment basicInfoFragment = (CompleteUserBasicInformationFragment) this.target;
                boolean inputValid = true;
                // The name needs at least 3 characters. The national code may be empty, but if
                // given it needs at least 10, so 7 characters fail while 0 or 10 pass; longer
                // codes are not rejected here. Only the first failing field shows an error.
                if (((BravitiaEditText) basicInfoFragment.binding.nameInput).getText().length() < 3) {
                    ((BravitiaEditText) basicInfoFragment.binding.nameInput).showError("مقدار وارد شده نامعتبر است");
                    inputValid = false;
                } else if (((BravitiaEditText) basicInfoFragment.binding.nationalCodeInput).getText().length() > 0 && ((BravitiaEditText) basicInfoFragment.binding.nationalCodeInput).getText().length() < 10) {
                    ((BravitiaEditText) basicInfoFragment.binding.nationalCodeInput).showError("مقدار وارد شده نامعتبر است");
                    inputValid = false;
                }

                if (inputValid) {
                    String fullName = ((BravitiaEditText) basicInfoFragment.binding.nameInput).getText();
                    String nationalCode = ((BravitiaEditText) basicInfoFragment.binding.nationalCodeInput).getText();
                    if (NetworkUtils.isConnected(basicInfoFragment.requireContext())) {
                        ((BravitiaPrimaryDarkButton) basicInfoFragment.binding.submitButton).updateEnabledState(Boolean.FALSE);
                        // The fragment itself is passed as the client's second argument.
                        BravitiaApiClient nameClient = new BravitiaApiClient(basicInfoFragment.requireContext(), basicInfoFragment);
                        nameClient.currentRequestName = "saveName";
                        JSONObject nameBody = new JSONObject();
                        try {
                            nameBody.put("fullName", fullName);
                            nameBody.put("nationalCode", nationalCode);
                        } catch (JSONException jsonEx) {
                            jsonEx.printStackTrace();
                        }
                        s2.c_2.d_2 nameBuilder = new s2.c_2.d_2<>("https://auth.service.example/bapi/users/v1/save-name");
                        // This request takes the client's authHeaders, where the personnel
                        // requests above take jobHeaders.
                        nameBuilder.a(nameClient.authHeaders);
                        nameBuilder.b(nameBody);
                        // Request method 3 with a JSON body
                        nameBuilder.a = 3;
                        nameBuilder.k = "application/json; charset=utf-8";
                        nameBuilder.j = nameClient.httpClient;
                        s2.c_2 nameRequest = new s2.c_2<>(nameBuilder);
                        nameRequest.q = nameClient.httpClient;
                        // The save-name outcome goes to SaveNameHandler, built around this client.
                        nameRequest.b(new SaveNameHandler(nameClient));
                    } else {
                        // When offline only a toast appears, and the submit button keeps its
                        // enabled state.
                        Toast.makeText(basicInfoFragment.requireContext(), R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 12:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // Same replacement as the MelveTec case, but sized from the fragment's height plus
                // 40, so a height of 600 gives 640.
                AppUtils.replaceFragment(homeFragment.getActivity(), R.id.layout_main_content, new MarketInformationFragment(homeFragment.height + 40), true, "frag");
                break;
            default:
                // Reached by any code without its own case, which assumes the target is the
                // password login fragment.
                LoginWithPasswordFragment passwordFragment = (LoginWithPasswordFragment) this.target;
                Bundle mobileBundle = new Bundle();
                // The typed mobile number, trimmed of surrounding whitespace, is carried to the
                // mobile login screen under mobile_key.
                mobileBundle.putString("mobile_key", passwordFragment.binding.mobileNumber.getText().toString().trim());
                // Popping first removes this password screen from the back stack, so going back
                // from the mobile screen does not return here.
                Navigation.findNavController(passwordFragment.requireView()).popBackStack();
                Navigation.findNavController(passwordFragment.requireView()).navigate(R.id.action_to_loginWithMobileFragment, mobileBundle, null);
        }
    }
}
