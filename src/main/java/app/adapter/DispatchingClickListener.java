/*
 * Routes every click from many screens through one listener: the integer action picks a branch,
 * and that branch casts the stored target to the one screen or component type it expects and works
 * on that object's views, view model or navigation. Each branch either changes views directly or
 * hands off to the target's own methods. A few branches build network requests through ApiClient
 * and HttpRequest, with the view model receiving the results. Each branch ends with a return, so
 * exactly one handler runs per click. Action and target are fixed when the listener is built, so
 * the caller must pair each action code with a target of the matching type.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import app.bravitia.R;
import app.util.Utils;
import app.api.ApiClient;
import app.api.DeleteEducationalBackgroundRequest;
import app.api.DeleteWorkExperienceListener;
import app.api.LegalEditWorkExperienceCallback;
import app.api.LegalSavedWorkExperience;
import app.home.ui.HomeFragment;
import app.invoice.send.SendInvoiceFragment;
import app.listeners.ShowProgressTask;
import app.resume.WorkExperienceFragment;
import app.resume.WorkExperienceViewModel;
import app.resume.education.EducationBackgroundFragment;
import app.resume.education.EducationViewModel;
import app.skills.HideEditorTask;
import app.skills.SkillsFragment;
import app.cache2.AppUtils;
import app.util.Utils;
import bottomsheet.FilterBottomSheet;
import bottomsheet.SearchBottomSheet;
import catalog.CategoryFragment;
import compat.ContextCompatHelper;
import fieldlisteners.DateFieldPresenter;
import http.HttpRequest;
import jobs.ApplicationStatus;
import model.SearchResult;
import network.NetworkUtils;
import resume.jobdemands.HideLayoutRunnable;
import resume.jobdemands.RealResumeJobDemandsFragment;
import resume2.ResumeFragment;
import resumesection.HideSectionRunnable;
import resumesection.ResumeSectionFragment;
import app.bravitia.editor.SearchFragment;
import search.filters.SearchFiltersViewModel;
import util.StringUtils;
import helpers.UrlBuilder;
import helpers.ShapeUtils;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaSelectFiltersView;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.ui.biz.chat.SupportChatActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.show.ShowInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.sod.send.SodSendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.add_edit.AddEditPostActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.edit_my_profile.EditProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.strategics.StrategicActivity;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditEmploymentAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.InsertAdBottomSheetDialogFragment;
import ir.ralteria.tamukandroidclient.ui.job.resume_history.resumes_received_each_advertise.ResumesReceivedEachAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.resume_history.show_received_resume_detail.ShowReceivedResumeDetailFragment;
import ir.ralteria.tamukandroidclient.ui.job.show_advertise_details.EmploymentAdvertiseDetailFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared click listener; {@link #action} selects which screen's handler runs on {@link #target}.
 */
public final class DispatchingClickListener implements View.OnClickListener {

    /**
     * Branch selector read by onClick. Values 0 to 28 have their own cases, and any other value
     * falls to the default branch.
     */
    public final int action;
    /**
     * The object the chosen branch works on. It is stored untyped and cast inside each case, so a
     * target that does not match the action's expected type makes the cast throw
     * ClassCastException on click.
     */
    public final Object target;

    /**
     * Both fields are final, so a listener instance always runs the same branch on the same
     * object; a different behaviour needs a new listener.
     */
    public DispatchingClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * The clicked view is never read; the result depends only on action and target.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.action;
        // Validation flag for case 21. It starts at 1 and drops to 0 when a required field is
        // empty, which blocks the save or edit request.
        int formValid = 1;
        // Validation flag for case 18. It starts at 0 and is raised to 1 only when every check in
        // that case's else-if chain passes.
        int fieldsValid = 0;
        switch (kind) {
            case 0: {
                // Opens the other-profile screen using the adapter's context; no extras are added
                // to the intent.
                SearchResultsAdapter target = (SearchResultsAdapter) this.target;
                Intent intent = new Intent(target.context, OtherProfileActivity.class);
                target.context.startActivity(intent);
                return;
            }

            case 1: {
                // Filters with the trimmed query, so leading and trailing spaces are ignored, then
                // hides the keyboard for the sheet.
                SearchBottomSheet target = (SearchBottomSheet) this.target;
                target.filterItems(((EditText) target.binding.searchInput).getText().toString().trim());
                AppUtils.hideFragmentKeyboard(target);
                return;
            }

            case 2: {
                ((EditText) ((FilterBottomSheet) this.target).binding.searchInput).getText().clear();
                return;
            }

            case 3: {
                // Builds a new date picker on every click, sets its options, and stores it in
                // target.picker before presetting it. The later calls read the picker back from
                // that field.
                BravitiaDateField target = (BravitiaDateField) this.target;
                ir.hamsaa.persiandatepicker.g_2 dialog = new ir.hamsaa.persiandatepicker.g_2(target.context);
                dialog.b = "\u062a\u0627\u06cc\u06cc\u062f";
                dialog.c = "\u0627\u0646\u0635\u0631\u0627\u0641";
                dialog.j = "\u0627\u0645\u0631\u0648\u0632";
                dialog.k = true;
                dialog.h = 1300;
                dialog.e = -1;
                dialog.f = 12;
                dialog.l = target.getResources().getColor(R.color.tertiary);
                dialog.q = target.getResources().getColor(R.color.primary);
                dialog.s = target.binding.dateText.getTypeface();
                dialog.t = 2;
                dialog.u = true;
                // The presenter gets the date field itself, so it can act on the same field.
                dialog.d_4 = new DateFieldPresenter(target);
                target.picker = dialog;
                // Logs whether the field is empty; this is the condition the next branch checks.
                Log.i("TestApplicationTag", UrlBuilder.of("selectData: ").append(target.getText().isEmpty()).toString());
                // A non-empty value is read as three slash-separated integers in year, month, day
                // order. For example, "10/2/3" gives year 10, month 2 and day 3.
                if (!target.getText().isEmpty()) {
                    try {
                        String[] parts = target.getText().split("/");
                        ir.hamsaa.persiandatepicker.g_2 pickerDialog = target.picker;
                        int year = Integer.parseInt(parts[0]);
                        int month = Integer.parseInt(parts[1]);
                        int day = Integer.parseInt(parts[2]);
                        pickerDialog.i.e(year, month, day);
                    } catch (Exception e) {
                        e.printStackTrace();
                        target.picker.i.e(-1, -2, -3);
                    }
                } else {
                    target.picker.i.e(-1, -2, -3);
                }
                // Called only after the picker is configured and preset on every path above.
                target.picker.a();
                return;
            }

            case 4: {
                ((BravitiaSelectFiltersView) this.target).listener.openFilterPicker();
                return;
            }

            case 5: {
                SupportChatActivity target = (SupportChatActivity) this.target;
                int value = SupportChatActivity.DEFAULT_VALUE;
                // Behaves like a system back press on the chat screen.
                target.onBackPressed();
                return;
            }

            case 6: {
                SendInvoiceFragment target = (SendInvoiceFragment) this.target;
                // Toggles the details section. The check against 8 matches View.GONE, which the
                // else branch sets, and the later check against 0 matches View.VISIBLE. Any other
                // visibility, such as INVISIBLE, leaves everything unchanged.
                if (((LinearLayout) target.binding.detailsLayout).getVisibility() == 8) {
                    // Expanding turns the arrow to 180 degrees, and collapsing sets it to 360,
                    // which looks the same as 0.
                    target.binding.arrowIcon.setRotation(180.F);
                    RelativeLayout layout = (RelativeLayout) target.binding.headerLayout;
                    // The header background drawable differs between the two states. Padding is
                    // set after the background in both branches, so the header ends with the same
                    // 12cdp on every side either way.
                    androidx.fragment.app.h1_2.k(target.context, R.drawable.background_gray_light_50p_top_bottom_circle1, layout);
                    ((RelativeLayout) target.binding.headerLayout).setPadding(target.getResources().getDimensionPixelSize(R.dimen._12cdp), target.getResources().getDimensionPixelSize(R.dimen._12cdp), target.getResources().getDimensionPixelSize(R.dimen._12cdp), target.getResources().getDimensionPixelSize(R.dimen._12cdp));
                    ((LinearLayout) target.binding.detailsLayout).setVisibility(View.VISIBLE);
                } else if (((LinearLayout) target.binding.detailsLayout).getVisibility() == 0) {
                    target.binding.arrowIcon.setRotation(360.F);
                    RelativeLayout layout = (RelativeLayout) target.binding.headerLayout;
                    androidx.fragment.app.h1_2.k(target.context, R.drawable.background_gray_light_50p_top_bottom_circle, layout);
                    ((RelativeLayout) target.binding.headerLayout).setPadding(target.getResources().getDimensionPixelSize(R.dimen._12cdp), target.getResources().getDimensionPixelSize(R.dimen._12cdp), target.getResources().getDimensionPixelSize(R.dimen._12cdp), target.getResources().getDimensionPixelSize(R.dimen._12cdp));
                    ((LinearLayout) target.binding.detailsLayout).setVisibility(View.GONE);
                }
                return;
            }

            case 7: {
                SendInvoiceActivity target = (SendInvoiceActivity) this.target;
                // Only collapses: it hides the expanded layout and restores the gray border and
                // gray icon tint, whatever the current state.
                target.binding.expandedLayout.setVisibility(View.GONE);
                target.binding.toggleButton.setBackgroundResource(R.drawable.border_gray_circle);
                AppUtils.tintImage(target.context, target.binding.toggleIcon, R.color.bravitia_g3);
                return;
            }

            case 8: {
                final CategoryFragment target = (CategoryFragment) this.target;
                int value = CategoryFragment.DEFAULT_VALUE;
                // Pops only when an entry exists, so a click with an empty back stack does
                // nothing.
                androidx.fragment.app.FragmentManager fragmentManager = target.getActivity().getSupportFragmentManager();
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                }
                return;
            }

            case 9: {
                final ShowInvoiceActivity target = (ShowInvoiceActivity) this.target;
                // Same collapse-only behaviour as case 7, applied to the invoice display screen.
                target.binding.expandedLayout.setVisibility(View.GONE);
                target.binding.toggleButton.setBackgroundResource(R.drawable.border_gray_circle);
                AppUtils.tintImage(target.context, target.binding.toggleIcon, R.color.bravitia_g3);
                return;
            }

            case 10: {
                final SodSendInvoiceActivity target = (SodSendInvoiceActivity) this.target;
                // Real toggle. Collapsing restores the gray border and tint. Expanding switches to
                // the filled circle with a white icon, shows the layout, and then calls
                // showInternetStatus.
                if (target.binding.expandedLayout.getVisibility() == 0) {
                    target.binding.expandedLayout.setVisibility(View.GONE);
                    target.binding.toggleButton.setBackgroundResource(R.drawable.border_gray_circle);
                    AppUtils.tintImage(target.context, target.binding.toggleIcon, R.color.bravitia_g3);
                } else {
                    target.binding.toggleButton.setBackgroundResource(R.drawable.gray_circle);
                    AppUtils.tintImage(target.context, target.binding.toggleIcon, R.color.colorWhite);
                    target.binding.expandedLayout.setVisibility(View.VISIBLE);
                    target.showInternetStatus();
                }
                return;
            }

            case 11: {
                final MainActivity target = (MainActivity) this.target;
                // The home fragment is reloaded only when the home icon's tint matches the
                // bravitia_g2 colour state.
                if (target.binding.homeIcon.getImageTintList() == ColorStateList.valueOf(ContextCompatHelper.getColor(target.context, R.color.bravitia_g2))) {
                    // The home fragment replaces the main content under the tag "home".
                    androidx.fragment.app.FragmentManager manager = target.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    // HomeFragment receives the bottom bar's measured height plus 40. For example,
                    // a measured 120 gives 160, while a bar not yet laid out measures 0 and gives
                    // 40.
                    transaction.replace(R.id.layout_main_content, new HomeFragment(target.binding.bottomBar.getMeasuredHeight() + 40), "home");
                    transaction.commit();
                }
                return;
            }

            case 12: {
                SearchFragment target = (SearchFragment) this.target;
                // Resets paging before loading, so the current input is searched from the first
                // page instead of being appended to earlier results.
                target.isFirstPage = true;
                target.canLoadMore = true;
                target.loadPage(((EditText) target.binding.searchInput).getText().toString());
                return;
            }

            case 13: {
                final AddEditPostActivity target = (AddEditPostActivity) this.target;
                // First tap: shows the input and confirm button and hides the add button. Later
                // taps add a tag only when the input is not empty, so an empty input does nothing.
                if (target.binding.tagLayout.addTagButton.getVisibility() == 0) {
                    target.binding.tagLayout.confirmTagButton.setVisibility(View.VISIBLE);
                    target.binding.tagLayout.tagInputContainer.setVisibility(View.VISIBLE);
                    target.binding.tagLayout.addTagButton.setVisibility(View.INVISIBLE);
                } else if (!ShapeUtils.textEquals((EditText) target.binding.tagLayout.tagInput, "")) {
                    ChipListAdapter adapter = target.tagsAdapter;
                    // The trimmed text is prefixed with "#", so an input of "  travel " becomes
                    // "#travel". Duplicates are not filtered before the add.
                    String tag = UrlBuilder.of("#").append(((EditText) target.binding.tagLayout.tagInput).getText().toString().trim()).toString();
                    adapter.chips.add(tag);
                    // The adapter is refreshed after the add so the new chip shows; the input is
                    // then cleared and hidden again.
                    adapter.notifyDataSetChanged();
                    ((EditText) target.binding.tagLayout.tagInput).setText("");
                    target.binding.tagLayout.tagInputContainer.setVisibility(View.INVISIBLE);
                    target.binding.tagLayout.confirmTagButton.setVisibility(View.INVISIBLE);
                    // A task built with the activity is posted to run 200 ms later on a new
                    // Handler.
                    new Handler().postDelayed(new ShowProgressTask(target), 200L);
                }
                return;
            }

            case 14: {
                ((PostInfoActivity.DialogActions) this.target).outer.optionsDialog.dismiss();
                return;
            }

            case 15: {
                final MyBravitiaActivity target = (MyBravitiaActivity) this.target;
                // When the commodities destination is already showing, the click does nothing.
                // Otherwise it navigates up first, then to commodities, and then refreshes the
                // tabs to match the new destination.
                if (target.currentDestinationId != R.id.myBravitiaCommoditiesFragment) {
                    target.navController.navigateUp();
                    target.navController.navigate(R.id.action_to_myBravitiaCommodities, null, null);
                    target.updateTabs();
                }
                return;
            }

            case 16: {
                final Activity target = (EditProfileActivity) this.target;
                int value = EditProfileActivity.DEFAULT_VALUE;
                // Closes the edit screen with no result set.
                target.finish();
                return;
            }

            case 17: {
                final StrategicActivity target = (StrategicActivity) this.target;
                int value = StrategicActivity.INITIAL_VALUE;
                // Starts the main screen with the extra "page" set to "dateRate", then finishes
                // this screen so it does not stay behind.
                Intent mainActIntent = new Intent(target.activity, MainActivity.class);
                mainActIntent.setFlags(268468224);
                mainActIntent.putExtra("page", "dateRate");
                target.startActivity(mainActIntent);
                target.finish();
                return;
            }

            case 18: {
                AddEditEmploymentAdFragment target = (AddEditEmploymentAdFragment) this.target;
                // The checks run in a fixed order: position, places, fields of activity,
                // description. Only the first failing field gets an error and a message, so a form
                // with several gaps reports one gap per click.
                if (target.binding.jobPositionField.getText().isEmpty()) {
                    target.binding.jobPositionField.showError(target.getString(R.string.mandatory_field_error_message));
                    target.showMessage("\u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u062c\u0627\u06cc\u06af\u0627\u0647 \u06a9\u0627\u0631\u06cc \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
                } else if (target.places.isEmpty()) {
                    target.binding.locationField.showError(target.getString(R.string.mandatory_field_error_message));
                    target.showMessage("\u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0645\u062d\u0644 \u0641\u0639\u0627\u0644\u06cc\u062a \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
                } else if (target.fieldsOfActivity.isEmpty()) {
                    target.binding.industryField.showError(target.getString(R.string.mandatory_field_error_message));
                    target.showMessage("\u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0632\u0645\u06cc\u0646\u0647 \u0641\u0639\u0627\u0644\u06cc\u062a \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
                } else if (target.binding.descriptionField.getText().isEmpty()) {
                    target.binding.descriptionField.showError(target.getString(R.string.mandatory_field_error_message));
                    target.showMessage("\u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0634\u0631\u062d \u0645\u0648\u0642\u0639\u06cc\u062a \u0634\u063a\u0644\u06cc \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
                } else {
                    fieldsValid = 1;
                }

                if (fieldsValid != 0) {
                    // An empty id means a new advertisement; otherwise the existing one is edited
                    if (target.adId.isEmpty()) {
                        // buildAdvertisement is called in either branch; the id only decides
                        // whether saveAd or updateAd receives it.
                        target.viewModel.saveAd(target.buildAdvertisement());
                    } else {
                        target.viewModel.updateAd(target.buildAdvertisement());
                    }
                }
                return;
            }

            case 19: {
                InsertAdBottomSheetDialogFragment target = (InsertAdBottomSheetDialogFragment) this.target;
                int defaultInt = InsertAdBottomSheetDialogFragment.DEFAULT_INT;
                // Navigation to the advertisement editor happens only when Utils.requireJobAccount allows it
                // for this context. Otherwise the click does nothing.
                if (Utils.requireJobAccount(target.getContext())) {
                    NavHostFragment.findNavController(target).navigate(R.id.action_to_addEditJobAdvertisementFragment, null, null);
                }
                return;
            }

            case 20: {
                final jobsearch.SearchFragment target = (jobsearch.SearchFragment) this.target;
                ((EditText) target.binding.searchInput).getText().clear();
                SearchFiltersViewModel filtersViewModel = target.filtersViewModel;
                filtersViewModel.keyword.subtitle = "";
                filtersViewModel.refreshResults();
                return;
            }

            case 21: {
                WorkExperienceFragment target = (WorkExperienceFragment) this.target;
                // Title is checked before employer, so a form missing both shows only the title
                // error on this click.
                if (target.binding.titleField.getText().isEmpty()) {
                    target.binding.titleField.showError(target.getString(R.string.mandatory_field_error_message));
                    target.showMessage("\u0639\u0646\u0648\u0627\u0646 \u06a9\u0627\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
                    formValid = 0;
                } else if (target.binding.employerField.getText().isEmpty()) {
                    target.binding.employerField.showError(target.getString(R.string.mandatory_field_error_message));
                    target.showMessage("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0641\u0631\u0645\u0627 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
                    formValid = 0;
                }

                if (formValid != 0) {
                    // An empty draft id means a new entry, which uses the save endpoint; otherwise
                    // the edit endpoint is used with the id in its path.
                    if (target.viewModel.draft.id.isEmpty()) {
                        WorkExperienceViewModel viewModel = target.viewModel;
                        SearchResult draft = target.buildDraft();
                        // Offline, no request is built. The message goes to toastError with
                        // showToast set to false first.
                        if (NetworkUtils.isConnected(viewModel.appContext)) {
                            // editing is posted as true before the request is sent, so observers
                            // can show progress while the call runs; the result goes to
                            // LegalSavedWorkExperience.
                            viewModel.editing.postValue(Boolean.TRUE);
                            ApiClient client = new ApiClient(viewModel.appContext, viewModel);
                            // The request name is stored on the client before sending, so the
                            // client can tell which call a response belongs to.
                            client.currentRequestName = "saveLegalResumeWorkExperience";
                            JSONObject body = new JSONObject();
                            // A JSONException is only printed, so the request is still sent with
                            // whatever keys were put before the failure.
                            try {
                                body.put("title", draft.title);
                                body.put("taskmaster", draft.taskmaster);
                                body.put("from", draft.fromDate);
                                body.put("to", draft.toDate);
                                body.put("descriptions", draft.description);
                                // draft.image is dereferenced here, so a draft without an image
                                // object throws before the request is built.
                                body.put("image", draft.image.url);
                                JSONArray links = new JSONArray();
                                // Links are copied one by one into a JSONArray in their list
                                // order, and an empty list gives an empty array.
                                for (String link : draft.links) {
                                    links.put(link);
                                }
                                body.put("links", links);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Save path: plain request builder, no id in the URL, with the job
                            // headers and the client's shared HTTP client.
                            HttpRequest.RequestBuilder builder = new HttpRequest.RequestBuilder<>("https://job.service.example/api/resume/v1/legal-saved-work-experience");
                            builder.addHeaders(client.jobHeaders);
                            builder.httpClient = client.httpClient;
                            builder.setJsonBody(body);
                            HttpRequest request = new HttpRequest<>(builder);
                            // The response handler is taken from the client, so both the client's
                            // handler and the callback object passed to send take part in
                            // processing.
                            request.responseHandler = client.responseHandler;
                            request.send(new LegalSavedWorkExperience(client));
                        } else {
                            String message = viewModel.appContext.getString(R.string.internet_not_connected_error);
                            viewModel.showToast = false;
                            viewModel.toastError.postValue(message);
                        }
                    } else {
                        WorkExperienceViewModel viewModel = target.viewModel;
                        SearchResult draft = target.buildDraft();
                        // Edit path: same body, network check and progress flag as the save path.
                        if (NetworkUtils.isConnected(viewModel.appContext)) {
                            viewModel.editing.postValue(Boolean.TRUE);
                            ApiClient client = new ApiClient(viewModel.appContext, viewModel);
                            // Uses a different request name from the save path.
                            client.currentRequestName = "editLegalResumeWorkExperience";
                            JSONObject body = new JSONObject();
                            try {
                                body.put("title", draft.title);
                                body.put("taskmaster", draft.taskmaster);
                                body.put("from", draft.fromDate);
                                body.put("to", draft.toDate);
                                body.put("descriptions", draft.description);
                                body.put("image", draft.image.url);
                                JSONArray links = new JSONArray();
                                for (String link : draft.links) {
                                    links.put(link);
                                }
                                body.put("links", links);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The draft id is appended to the path; for id "42" the URL ends in
                            // ".../legal-edit-work-experience/42".
                            String url = UrlBuilder.of("https://job.service.example/api/resume/v1/legal-edit-work-experience/").append(draft.id).toString();
                            // Uses ApiPostRequest for the builder, and the response goes to
                            // LegalEditWorkExperienceCallback.
                            HttpRequest.RequestBuilder builder = new HttpRequest.ApiPostRequest(url);
                            builder.addHeaders(client.jobHeaders);
                            builder.httpClient = client.httpClient;
                            builder.setJsonBody(body);
                            HttpRequest request = new HttpRequest<>(builder);
                            request.responseHandler = client.responseHandler;
                            request.send(new LegalEditWorkExperienceCallback(client));
                        } else {
                            String message = viewModel.appContext.getString(R.string.internet_not_connected_error);
                            viewModel.showToast = false;
                            viewModel.toastError.postValue(message);
                        }
                    }
                }
                return;
            }

            case 22: {
                final EducationBackgroundFragment target = (EducationBackgroundFragment) this.target;
                // A record with no id is closed by simulating a click on the close button, and no
                // server delete is sent.
                if (target.recordId.isEmpty()) {
                    target.binding.closeButton.performClick();
                } else {
                    EducationViewModel viewModel = target.viewModel;
                    String recordId = target.recordId;
                    // Online, deletingLiveData is posted as true before the DELETE request.
                    // Offline, showPageError is set to false and the message goes to
                    // pageErrorLiveData.
                    if (NetworkUtils.isConnected(viewModel.context)) {
                        viewModel.deletingLiveData.postValue(Boolean.TRUE);
                        ApiClient client = new ApiClient(viewModel.context, viewModel);
                        client.currentRequestName = "deleteRealResumeEducationalBackground";
                        // The record id is joined to the base path, so the id ends up in the URL
                        // rather than in a body.
                        String url = StringUtils.concat("https://job.service.example/api/resume/v1/real-delete-educational_background/", recordId);
                        // A DELETE builder with no JSON body; only headers and the HTTP client are
                        // set.
                        HttpRequest.RequestBuilder builder = new HttpRequest.DeleteRequestBuilder(url);
                        builder.addHeaders(client.jobHeaders);
                        builder.httpClient = client.httpClient;
                        HttpRequest request = new HttpRequest<>(builder);
                        request.responseHandler = client.responseHandler;
                        request.send(new DeleteEducationalBackgroundRequest(client));
                    } else {
                        String message = viewModel.context.getString(R.string.internet_not_connected_error);
                        viewModel.showPageError = false;
                        viewModel.pageErrorLiveData.postValue(message);
                    }
                }
                return;
            }

            case 23: {
                RealResumeJobDemandsFragment target = (RealResumeJobDemandsFragment) this.target;
                // A visible form is collapsed: the header collapses, the fade-out starts, and the
                // layout change is left to a runnable posted 300 ms later. A hidden form is shown
                // at once, faded in, and the header expands.
                if (((ConstraintLayout) target.binding.formLayout).getVisibility() == 0) {
                    ((BravitiaFormsHeader) target.binding.header).collapse();
                    ((ConstraintLayout) target.binding.formLayout).setAnimation(target.fadeOutAnimation);
                    ((ConstraintLayout) target.binding.formLayout).startAnimation(target.fadeOutAnimation);
                    new Handler().postDelayed(new HideLayoutRunnable(target), 300L);
                } else {
                    ((ConstraintLayout) target.binding.formLayout).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) target.binding.formLayout).setAnimation(target.fadeInAnimation);
                    ((ConstraintLayout) target.binding.formLayout).startAnimation(target.fadeInAnimation);
                    ((BravitiaFormsHeader) target.binding.header).expand();
                    ResumeFragment parentFragment = target.parentListener;
                    // After expanding, the parent resume screen gets the job-demands container
                    // through revealFirstContainer.
                    parentFragment.revealFirstContainer((FrameLayout) parentFragment.binding.jobDemandsContainer);
                }
                return;
            }

            case 24: {
                ResumeSectionFragment target = (ResumeSectionFragment) this.target;
                // Same collapse and expand pattern as case 23 but with slide animations, and the
                // expand branch does not notify a parent.
                if (((ConstraintLayout) target.binding.formLayout).getVisibility() == 0) {
                    ((BravitiaFormsHeader) target.binding.header).collapse();
                    ((ConstraintLayout) target.binding.formLayout).setAnimation(target.slideOutAnimation);
                    ((ConstraintLayout) target.binding.formLayout).startAnimation(target.slideOutAnimation);
                    new Handler().postDelayed(new HideSectionRunnable(target), 300L);
                } else {
                    ((ConstraintLayout) target.binding.formLayout).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) target.binding.formLayout).setAnimation(target.slideInAnimation);
                    ((ConstraintLayout) target.binding.formLayout).startAnimation(target.slideInAnimation);
                    ((BravitiaFormsHeader) target.binding.header).expand();
                }
                return;
            }

            case 25: {
                SkillsFragment target = (SkillsFragment) this.target;
                // Same pattern as case 23 with this fragment's fade animations and HideEditorTask,
                // then reveals the skills container in the parent.
                if (((ConstraintLayout) target.binding.formLayout).getVisibility() == 0) {
                    ((BravitiaFormsHeader) target.binding.header).collapse();
                    ((ConstraintLayout) target.binding.formLayout).setAnimation(target.animFadeOut);
                    ((ConstraintLayout) target.binding.formLayout).startAnimation(target.animFadeOut);
                    new Handler().postDelayed(new HideEditorTask(target), 300L);
                } else {
                    ((ConstraintLayout) target.binding.formLayout).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) target.binding.formLayout).setAnimation(target.animFadeIn);
                    ((ConstraintLayout) target.binding.formLayout).startAnimation(target.animFadeIn);
                    ((BravitiaFormsHeader) target.binding.header).expand();
                    ResumeFragment parentFragment = target.parentListener;
                    parentFragment.revealFirstContainer((FrameLayout) parentFragment.binding.skillsContainer);
                }
                return;
            }

            case 26: {
                app.ui.common.WorkExperienceFragment target = (app.ui.common.WorkExperienceFragment) this.target;
                // Same flow as case 22 for work experience. An empty id only triggers the close
                // button; otherwise it sends a DELETE with the id in the URL.
                if (target.workExperienceId.isEmpty()) {
                    target.binding.closeButton.performClick();
                } else {
                    app.ui.common.WorkExperienceViewModel viewModel = target.viewModel;
                    String workExperienceId = target.workExperienceId;
                    // Offline, saveValid is set to false and the message is posted to saveError,
                    // not a delete-specific field.
                    if (NetworkUtils.isConnected(viewModel.appContext)) {
                        // deleteLoading is posted before the request is built, so it is set before
                        // the request is sent.
                        viewModel.deleteLoading.postValue(Boolean.TRUE);
                        ApiClient client = new ApiClient(viewModel.appContext, viewModel);
                        client.currentRequestName = "deleteRealResumeWorkExperience";
                        String url = StringUtils.concat("https://job.service.example/api/resume/v1/real-delete-work-experience/", workExperienceId);
                        HttpRequest.RequestBuilder builder = new HttpRequest.DeleteRequestBuilder(url);
                        builder.addHeaders(client.jobHeaders);
                        builder.httpClient = client.httpClient;
                        HttpRequest request = new HttpRequest<>(builder);
                        request.responseHandler = client.responseHandler;
                        request.send(new DeleteWorkExperienceListener(client));
                    } else {
                        String message = viewModel.appContext.getString(R.string.internet_not_connected_error);
                        viewModel.saveValid = false;
                        viewModel.saveError.postValue(message);
                    }
                }
                return;
            }

            case 27: {
                ResumesReceivedEachAdFragment target = (ResumesReceivedEachAdFragment) this.target;
                int value = ResumesReceivedEachAdFragment.DEFAULT_VALUE;
                // The advertisement id travels under "id_key" in the bundle passed to the detail
                // destination.
                Bundle bundle = new Bundle();
                bundle.putString("id_key", target.advertiseId);
                // Finds the nav controller from requireView, which throws if the fragment has no
                // view at click time.
                androidx.navigation.Navigation.findNavController(target.requireView()).navigate(R.id.action_resumesReceivedEachAdFragment_to_employmentAdvertiseDetailFragment, bundle, null);
                return;
            }

            case 28: {
                ShowReceivedResumeDetailFragment target = (ShowReceivedResumeDetailFragment) this.target;
                // Sends the accepted status for this advertisement and resume pair through the
                // view model; the request itself lives there.
                target.viewModel.changeResumeStatus(target.advertiseId, target.resumeId, ApplicationStatus.ACCEPTED);
                return;
            }

            default: {
                // Reached for any action that is not 0 to 28, so an unplanned code lands here and
                // needs a target of this type.
                EmploymentAdvertiseDetailFragment target = (EmploymentAdvertiseDetailFragment) this.target;
                // shouldRefresh is set before leaving so the detail data is marked for reload when
                // the user comes back from the editor.
                target.advertiseViewModel.shouldRefresh = true;
                Bundle bundle = new Bundle();
                // Passes the same "id_key" bundle key used in case 27, so the editor receives the
                // current advertisement id.
                bundle.putString("id_key", target.advertiseId);
                androidx.navigation.Navigation.findNavController(target.requireView()).navigate(R.id.action_to_addEditEmploymentAdvertisementFragment, bundle, null);
                return;
            }
        }
    }
}
