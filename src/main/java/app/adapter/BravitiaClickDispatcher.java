/*
 * Routes a view click to one of thirty behaviours chosen by an integer index fixed at
 * construction, with each behaviour acting on a different screen, adapter, sheet or field object
 * passed in as the target. onClick switches on the index, casts the target to the type that branch
 * expects, and then changes that object's views, flags, view model or navigation. Most branches do
 * one of three things: reset paging flags and reload, toggle view visibility, or check form input
 * and send a JSON request through HttpRequest with a BravitiaApiClient's headers, client and
 * response handler. The index and target must be created as a matching pair, because a mismatch
 * makes the cast in onClick throw ClassCastException.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import com.google.android.material.card.MaterialCardView;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaUploadPhotoField;
import ir.ralteria.tamukandroidclient.ui.biz.chat.SupportChatActivity;
import ir.ralteria.tamukandroidclient.ui.biz.commodity.add_edit.AddEditCommodityActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request.RequestInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.show.ShowInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.sod.send.SodSendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.add_edit.AddEditPostActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.dashboard.MyBravitiaDashboardFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_commodities.MyBravitiaCommoditiesFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.strategics.StrategicActivity;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditJobAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.home.search_filters.SearchFiltersFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import accounts.all_accounts.support.AccountActionCallback;
import accounts.ui.UserAccountAdapter;
import adddocument.ui.AddDocumentFragment;
import app.api.EditEducationalBackgroundRequest;
import app.api.EditPost;
import app.api.InsertPostHandler;
import app.api.SavedEducationalBackgroundRequest;
import app.api.BravitiaApiClient;
import app.cache2.AppUtils;
import app.dialog.ShowLoadingRunnable;
import app.home.model.CategoryItem;
import app.home.model.ImageInfo;
import app.invoice.InvoiceCompleteUpdater;
import app.invoice.InvoiceProcessingUpdater;
import app.invoice.RequestInvoiceUpdateRunnable;
import app.invoice2.SodSendInvoiceStep2Fragment;
import app.resume.education.EducationBackgroundFragment;
import app.resume.education.EducationViewModel;
import app.skills.SkillsFragment;
import app.bravitia.editor.SearchFragment;
import app.ui.commodities.MyCommoditiesViewModel;
import app.ui.invoices.InvoiceHistoryFragment;
import app.util.Utils;
import bottomsheet.FilterBottomSheet;
import bottomsheet.SearchBottomSheet;
import business.BusinessInfoFragment;
import compat.ContextCompatHelper;
import model.EducationItem;
import dialogs.DialogViews;
import helpers.ShapeUtils;
import http.HttpRequest;
import marketinfo.MarketInformationFragment;
import network.NetworkUtils;
import personnel.PersonnelFragment;
import resume.LegalResumeBusinessInfoFragment;
import resume.ResumeViewModel;
import bindings.EditSectionBinding;

/**
 * One listener class serves many unrelated screens; the index alone decides which branch runs, so
 * the same type can be attached to many buttons with different targets.
 */
public final class BravitiaClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector read on every click; values 0 to 28 have their own cases and every other
     * value, including negatives, falls to the default branch.
     */
    public final int index;
    /**
     * Object the selected branch casts and mutates; its runtime type must be the one that branch
     * casts to, or the cast throws ClassCastException.
     */
    public final Object target;

    public BravitiaClickDispatcher(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used only by case 28 as a validity flag: it starts at 1 and is set to 0 when a required
        // education field is missing, which blocks the save or edit.
        int i = 1;
        switch (this.index) {
            // Case 0 opens OtherProfileActivity from the home adapter's context; case 1 does the
            // same from the search adapter's context.
            case 0:
                ((HomeAdapter) this.target).context.startActivity(new Intent(((HomeAdapter) this.target).context, OtherProfileActivity.class));
                break;
            case 1:
                ((SearchAdapter2) this.target).context.startActivity(new Intent(((SearchAdapter2) this.target).context, OtherProfileActivity.class));
                break;
            case 2:
                // The adapter's listener must be an AccountActionCallback whose fragment has a
                // parentAccountFragment; that parent may be null.
                UserAccountFragment userAccountFragment = ((AccountActionCallback) ((UserAccountAdapter) this.target).listener).fragment.parentAccountFragment;
                // With a parent fragment present, the tap is forwarded as a click on its included
                // container layout so that the container's own listener runs; with no parent
                // nothing happens.
                if (userAccountFragment != null) {
                    ((ConstraintLayout) userAccountFragment.binding.includedLayout.container).performClick();
                    break;
                }
                break;
            // Clears the search bottom sheet's input in place through its Editable rather than
            // replacing the text.
            case 3:
                ((EditText) ((SearchBottomSheet) this.target).binding.searchInput).getText().clear();
                break;
            case 4:
                // Collects the selected items, publishes them to the parent fragment manager and
                // closes the sheet.
                FilterBottomSheet filterBottomSheet = (FilterBottomSheet) this.target;
                Bundle bundle = new Bundle();
                ArrayList arrayList = new ArrayList();
                // Keeps only items whose isSelected flag is set, in list order; for example flags
                // true, false, true give a two-element list. Each selected item must be a
                // CategoryItem for the cast to hold.
                for (int i2 = 0; i2 < filterBottomSheet.allItems.size(); i2++) {
                    if (filterBottomSheet.allItems.get(i2).isSelected) {
                        arrayList.add((CategoryItem) filterBottomSheet.allItems.get(i2));
                    }
                }
                // The list goes under "list_items_key" inside a result sent with "request_key"; a
                // listener registered for that key on the parent manager receives it. An empty
                // selection still sends a result holding an empty list.
                bundle.putParcelableArrayList("list_items_key", arrayList);
                filterBottomSheet.getParentFragmentManager().setFragmentResult("request_key", bundle);
                // Dismissal comes after setFragmentResult, so the result has already been handed
                // to the parent manager when the sheet closes.
                filterBottomSheet.dismiss();
                break;
            case 5:
                BravitiaDateField bravitiaDateField = (BravitiaDateField) this.target;
                // Clears the date field by setting its text to the empty string.
                bravitiaDateField.setDateText("");
                break;
            // Delegates the pick action to the upload field's listener; the field itself does not
            // open a picker here.
            case 6:
                ((BravitiaUploadPhotoField) this.target).listener.onPickClick();
                break;
            case 7:
                SupportChatActivity supportChatActivity = (SupportChatActivity) this.target;
                // Navigation happens only when requireBizAccount returns true for the activity's
                // context; otherwise the tap does nothing in this branch.
                if (Utils.requireBizAccount(supportChatActivity.context)) {
                    Intent intent = new Intent(supportChatActivity, MainActivity.class);
                    // The "page" extra set to "profile" tells MainActivity which page to show on
                    // arrival.
                    intent.putExtra("page", "profile");
                    supportChatActivity.startActivity(intent);
                    break;
                }
                break;
            case 8:
                AddEditCommodityActivity addEditCommodityActivity = (AddEditCommodityActivity) this.target;
                // Acts as a two-step control. Visibility 0 is View.VISIBLE, so if the add button
                // is visible the tap only reveals the input; if it is hidden the input is already
                // open and the tap confirms the typed tag.
                if (addEditCommodityActivity.binding.tagsSection.addTagButton.getVisibility() != 0) {
                    // An input equal to the empty string adds nothing and leaves the input open;
                    // only non-empty text goes on.
                    if (!ShapeUtils.textEquals((EditText) addEditCommodityActivity.binding.tagsSection.tagInput, "")) {
                        ChipListAdapter tagsAdapter = addEditCommodityActivity.tagAdapter;
                        // Tags are stored with a leading "#" and trimmed text; typed "  shoes "
                        // becomes "#shoes". The adapter is then told the whole list changed.
                        tagsAdapter.chips.add("#" + ((EditText) addEditCommodityActivity.binding.tagsSection.tagInput).getText().toString().trim());
                        tagsAdapter.notifyDataSetChanged();
                        ((EditText) addEditCommodityActivity.binding.tagsSection.tagInput).setText("");
                        addEditCommodityActivity.binding.tagsSection.tagConfirmButton.setVisibility(View.INVISIBLE);
                        addEditCommodityActivity.binding.tagsSection.tagInputLayout.setVisibility(View.INVISIBLE);
                        // ShowLoadingRunnable is posted 200 ms later on a new Handler bound to the
                        // calling thread's looper rather than being run at once.
                        new Handler().postDelayed(new ShowLoadingRunnable(addEditCommodityActivity), 200L);
                        break;
                    }
                } else {
                    // First tap of the pair: show the input and confirm button and hide the add
                    // button, so the next tap takes the confirm path above.
                    addEditCommodityActivity.binding.tagsSection.tagInputLayout.setVisibility(View.VISIBLE);
                    addEditCommodityActivity.binding.tagsSection.tagConfirmButton.setVisibility(View.VISIBLE);
                    addEditCommodityActivity.binding.tagsSection.addTagButton.setVisibility(View.INVISIBLE);
                    break;
                }
                break;
            case 9:
                RequestInvoiceActivity requestInvoiceActivity = (RequestInvoiceActivity) this.target;
                // currentStep drives a five-step wizard; a step outside 1 to 5 makes the tap do
                // nothing.
                int i4 = requestInvoiceActivity.currentStep;
                if (i4 == 1) {
                    if (requestInvoiceActivity.currentFragment.getItem() != null) {
                        // Step 1 advances only when the current fragment returns a non-null item.
                        // The next button slides to the centre of the step-two label: label x 300
                        // with measured width 81 gives 300 + 40 = 340, since the width is halved
                        // with integer division. The end action runs only after the animation
                        // finishes.
                        requestInvoiceActivity.binding.nextButton.animate().x(requestInvoiceActivity.binding.stepTwoLabel.getX() + (requestInvoiceActivity.binding.stepTwoLabel.getMeasuredWidth() / 2)).setDuration(requestInvoiceActivity.animationDuration).withEndAction(new RequestInvoiceUpdateRunnable(requestInvoiceActivity, 1)).start();
                    }
                } else if (i4 == 2) {
                    // Step 2 has no guard and always animates toward the step-three label, then
                    // hands off to InvoiceProcessingUpdater.
                    requestInvoiceActivity.binding.nextButton.animate().x(requestInvoiceActivity.binding.stepThreeLabel.getX() + (requestInvoiceActivity.binding.stepThreeLabel.getMeasuredWidth() / 2)).setDuration(requestInvoiceActivity.animationDuration).withEndAction(new InvoiceProcessingUpdater(requestInvoiceActivity)).start();
                } else if (i4 == 3) {
                    // Step 3 needs a selected item from the current fragment before moving toward
                    // the step-four label; without one the tap is ignored.
                    if (requestInvoiceActivity.currentFragment.getSelectedItem() != null) {
                        requestInvoiceActivity.binding.nextButton.animate().x(requestInvoiceActivity.binding.stepFourLabel.getX() + (requestInvoiceActivity.binding.stepFourLabel.getMeasuredWidth() / 2)).setDuration(requestInvoiceActivity.animationDuration).withEndAction(new InvoiceCompleteUpdater(requestInvoiceActivity)).start();
                    }
                } else if (i4 == 4) {
                    // The button is disabled before submitRequest, so a second tap cannot start
                    // another submission while this one is running.
                    requestInvoiceActivity.binding.nextButton.setEnabled(false);
                    requestInvoiceActivity.submitRequest();
                } else if (i4 == 5) {
                    // Step 5 returns to MainActivity on its "invoices" page with the given intent
                    // flags and finishes this activity so it leaves the back stack.
                    Intent intent2 = new Intent(requestInvoiceActivity, MainActivity.class);
                    intent2.setFlags(268468224);
                    intent2.putExtra("page", "invoices");
                    requestInvoiceActivity.startActivity(intent2);
                    requestInvoiceActivity.finish();
                }
                break;
            case 10:
                // Retry after an error: show the progress bar, hide the error layout and reset the
                // paging flags before loadData, so the reload starts as a first load that may page
                // further.
                SendInvoiceActivity sendInvoiceActivity = (SendInvoiceActivity) this.target;
                ((ContentLoadingProgressBar) sendInvoiceActivity.binding.loadingLayout.progressBar).setVisibility(View.VISIBLE);
                sendInvoiceActivity.binding.errorLayout.setVisibility(View.GONE);
                sendInvoiceActivity.isRetrying = true;
                sendInvoiceActivity.isFirstLoad = true;
                sendInvoiceActivity.canLoadMore = true;
                sendInvoiceActivity.loadData();
                break;
            case 11:
                InvoiceHistoryFragment invoiceHistoryFragment = (InvoiceHistoryFragment) this.target;
                // Switches the history view to the user list only when it is not already showing
                // users; a second tap on the same button does nothing.
                if (!invoiceHistoryFragment.showingUsers) {
                    invoiceHistoryFragment.loadUsers();
                    // Swaps the two icon styles: the invoices icon gets the gray border and gray
                    // tint, and the users icon gets the filled gray circle and white tint.
                    invoiceHistoryFragment.binding.invoicesIcon.setBackgroundResource(R.drawable.border_gray_circle);
                    AppUtils.tintImage(invoiceHistoryFragment.context, invoiceHistoryFragment.binding.invoicesIcon, R.color.bravitia_g3);
                    ((ImageView) invoiceHistoryFragment.binding.usersIcon).setBackgroundResource(R.drawable.gray_circle);
                    AppUtils.tintImage(invoiceHistoryFragment.context, (ImageView) invoiceHistoryFragment.binding.usersIcon, R.color.colorWhite);
                    // The flag is set after the views change, and it is what makes the next tap a
                    // no-op.
                    invoiceHistoryFragment.showingUsers = true;
                    break;
                }
                break;
            case 12:
                // Same retry sequence as case 10: loading shown, error hidden, flags reset, then
                // loadData.
                ShowInvoiceActivity showInvoiceActivity = (ShowInvoiceActivity) this.target;
                ((ContentLoadingProgressBar) showInvoiceActivity.binding.loadingLayout.progressBar).setVisibility(View.VISIBLE);
                showInvoiceActivity.binding.errorLayout.setVisibility(View.GONE);
                showInvoiceActivity.isFirstLoad = true;
                showInvoiceActivity.canLoadMore = true;
                showInvoiceActivity.isRetrying = true;
                showInvoiceActivity.loadData();
                break;
            case 13:
                SodSendInvoiceStep2Fragment sodSendInvoiceStep2Fragment = (SodSendInvoiceStep2Fragment) this.target;
                // Retry for the commodity list: loading view shown, error hidden, paging flags
                // reset, then commodities reloaded with the argument "-1".
                sodSendInvoiceStep2Fragment.binding.loadingView.setVisibility(View.VISIBLE);
                sodSendInvoiceStep2Fragment.binding.errorLayout.setVisibility(View.GONE);
                sodSendInvoiceStep2Fragment.isFirstLoad = true;
                sodSendInvoiceStep2Fragment.canLoadMore = true;
                sodSendInvoiceStep2Fragment.loadCommodities("-1");
                break;
            case 14:
                SodSendInvoiceActivity sodSendInvoiceActivity = (SodSendInvoiceActivity) this.target;
                // Clears the chosen user on screen: the selected-user layout is hidden and the
                // avatar frame and tint go back to the gray styling.
                sodSendInvoiceActivity.binding.selectedUserLayout.setVisibility(View.GONE);
                sodSendInvoiceActivity.binding.userAvatarFrame.setBackgroundResource(R.drawable.border_gray_circle);
                AppUtils.tintImage(sodSendInvoiceActivity.context, sodSendInvoiceActivity.binding.userAvatar, R.color.bravitia_g3);
                break;
            case 15:
                MainActivity mainActivity = (MainActivity) this.target;
                // Search opens only when the button's tint list is the same object as the one
                // built from bravitia_g2. Any other tint leaves the tap ignored.
                if (mainActivity.binding.searchButton.getImageTintList() == ColorStateList.valueOf(ContextCompatHelper.getColor(mainActivity.context, R.color.bravitia_g2))) {
                    // Builds a new SearchFragment and puts it in the main content area.
                    FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                    String stringExtra = mainActivity.getIntent().getStringExtra("search_txt");
                    Bundle bundle2 = new Bundle();
                    // A pending "search_txt" extra is copied into the fragment's arguments and
                    // then removed from the intent, so a later tap opens search without reusing
                    // the old text.
                    if (stringExtra != null) {
                        bundle2.putString("search_txt", stringExtra);
                        mainActivity.getIntent().removeExtra("search_txt");
                    }
                    // The fragment gets the toolbar's measured height plus 40 as its constructor
                    // value; a 150-pixel toolbar gives 190. If the toolbar has not been measured
                    // yet its height is 0 and the value is 40.
                    SearchFragment searchFragment = new SearchFragment(mainActivity.binding.toolbar.getMeasuredHeight() + 40);
                    searchFragment.setArguments(bundle2);
                    FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
                    // Replaces whatever is in layout_main_content with the tag "search" and adds
                    // the transaction to the back stack under "search", so Back pops the search
                    // screen and restores the previous content.
                    backStackRecord.replace(R.id.layout_main_content, searchFragment, "search");
                    backStackRecord.addToBackStack("search");
                    backStackRecord.commit();
                    break;
                }
                break;
            case 16:
                MarketInformationFragment marketInformationFragment = (MarketInformationFragment) this.target;
                // With a filter already active, the tap reloads with the current filter: loading
                // shown and the empty, error and content views hidden before
                // loadMarketInformations runs.
                if (marketInformationFragment.filterActive) {
                    marketInformationFragment.binding.loadingView.setVisibility(View.VISIBLE);
                    marketInformationFragment.binding.emptyLayout.setVisibility(View.GONE);
                    marketInformationFragment.binding.errorLayout.setVisibility(View.GONE);
                    marketInformationFragment.binding.contentList.setVisibility(View.GONE);
                    marketInformationFragment.loadMarketInformations();
                    break;
                } else {
                    // With no filter active, the tap turns on the all-categories filter: the
                    // all-filter layout gets its rounded gray background, its check is shown, the
                    // clear button is hidden, filterActive becomes true and categoryFilter is set
                    // to "-1" before reloading.
                    RelativeLayout relativeLayout = marketInformationFragment.binding.allFilterLayout;
                    androidx.fragment.app.h1_2.k(marketInformationFragment.context, R.drawable.background_gray_round16_rectangle_kasra, relativeLayout);
                    marketInformationFragment.binding.loadingView.setVisibility(View.VISIBLE);
                    marketInformationFragment.binding.allFilterCheck.setVisibility(View.VISIBLE);
                    marketInformationFragment.binding.clearFilterButton.setVisibility(View.GONE);
                    marketInformationFragment.filterActive = true;
                    marketInformationFragment.categoryFilter = "-1";
                    marketInformationFragment.loadMarketInformations();
                    break;
                }
            case 17:
                AddDocumentFragment addDocumentFragment = (AddDocumentFragment) this.target;
                // The current type is saved in previousType before it becomes "post", so the
                // earlier choice can still be read after the switch.
                addDocumentFragment.previousType = addDocumentFragment.selectedType;
                addDocumentFragment.selectedType = "post";
                // Updates the screen with the post description text and the post submit title
                // taken from string resources.
                addDocumentFragment.updateSelection(addDocumentFragment.context.getString(R.string.description_post), addDocumentFragment.context.getString(R.string.title_submit_post));
                break;
            case 18:
                // Restarts the search from the first page with the input's current text: refresh
                // indicator on, list shown, empty view hidden and paging flags reset before
                // loadPage.
                SearchFragment searchFragment2 = (SearchFragment) this.target;
                ((SwipeRefreshLayout) searchFragment2.binding.swipeRefresh).setRefreshing(true);
                ((SwipeRefreshLayout) searchFragment2.binding.swipeRefresh).setVisibility(View.VISIBLE);
                searchFragment2.binding.emptyView.setVisibility(View.GONE);
                searchFragment2.isFirstPage = true;
                searchFragment2.canLoadMore = true;
                searchFragment2.loadPage(((EditText) searchFragment2.binding.searchInput).getText().toString());
                break;
            case 19:
                AddEditPostActivity addEditPostActivity = (AddEditPostActivity) this.target;
                // Copies the form into the post object: primary image into location, image list
                // into contacts, category into bank, chips into tags, and the trimmed title,
                // description and content into nationalCode, birthDate and postalCode.
                addEditPostActivity.post.location = addEditPostActivity.primaryImage;
                addEditPostActivity.post.contacts = addEditPostActivity.imagesAdapter.items;
                addEditPostActivity.post.bank = addEditPostActivity.selectedCategory;
                addEditPostActivity.post.tags = addEditPostActivity.tagsAdapter.chips;
                addEditPostActivity.post.nationalCode = addEditPostActivity.binding.titleInput.getText().toString().trim();
                addEditPostActivity.post.birthDate = addEditPostActivity.binding.descriptionInput.getText().toString().trim();
                addEditPostActivity.post.postalCode = addEditPostActivity.binding.contentInput.getText().toString().trim();
                // Every submission from this button marks the post active, so isActive is always
                // sent as true.
                addEditPostActivity.post.active = true;
                // Checks run in order: primary image URL, title, then category title. The first
                // failure shows a toast and stops, so only one message appears per tap.
                if (addEditPostActivity.post.location.url.isEmpty()) {
                    Toast.makeText(addEditPostActivity, "حداقل یک تصویر ثبت کنید", Toast.LENGTH_SHORT).show();
                    break;
                } else if (ShapeUtils.textEquals(addEditPostActivity.binding.titleInput, "")) {
                    Toast.makeText(addEditPostActivity, "عنوان پست را وارد کنید", Toast.LENGTH_SHORT).show();
                    break;
                } else if (addEditPostActivity.selectedCategory.title.equals("")) {
                    Toast.makeText(addEditPostActivity, "دسته بندی را وارد کنید", Toast.LENGTH_SHORT).show();
                    break;
                } else if (addEditPostActivity.isEditMode) {
                    addEditPostActivity.binding.submitButton.setEnabled(false);
                    // When offline, the offline branch toasts the not-connected message and
                    // enables the submit button again, so the user can retry.
                    if (NetworkUtils.isConnected(addEditPostActivity.thisActivity)) {
                        // The progress bar replaces the submit text while the request is running.
                        addEditPostActivity.binding.progressBar.setVisibility(View.VISIBLE);
                        addEditPostActivity.binding.submitText.setVisibility(View.INVISIBLE);
                        // The activity is passed as the client's callback, and currentRequestName
                        // labels the request as "updatePostInfo".
                        BravitiaApiClient client = new BravitiaApiClient(addEditPostActivity.thisActivity, addEditPostActivity);
                        client.currentRequestName = "updatePostInfo";
                        JSONObject object = new JSONObject();
                        try {
                            // The edit body always carries postId, title, mainPhoto and isActive;
                            // description, category and content are added only when they are
                            // non-empty.
                            object.put("postId", addEditPostActivity.post.id);
                            object.put("title", addEditPostActivity.post.nationalCode);
                            if (!addEditPostActivity.post.birthDate.equals("")) {
                                object.put("description", addEditPostActivity.post.birthDate);
                            }
                            if (!addEditPostActivity.post.bank.title.equals("")) {
                                object.put("category", addEditPostActivity.post.bank.id);
                            }
                            if (!addEditPostActivity.post.postalCode.equals("")) {
                                object.put("content", addEditPostActivity.post.postalCode);
                            }
                            // Tags are sent without any "#": "#shoes" becomes "shoes", and because
                            // replace removes every "#", "a#b" is sent as "ab". The key is left
                            // out when there are no tags.
                            if (addEditPostActivity.post.tags.size() > 0) {
                                JSONArray tagsArray = new JSONArray();
                                for (String tag : addEditPostActivity.post.tags) {
                                    tagsArray.put(tag.replace("#", ""));
                                }
                                object.put("tags", tagsArray);
                            }
                            object.put("mainPhoto", addEditPostActivity.post.location.url);
                            object.put("isActive", addEditPostActivity.post.active);
                            JSONArray photosArray = new JSONArray();
                            // Only non-empty image URLs go into contentPhotos, and the key is left
                            // out when none remain.
                            for (ImageInfo image : addEditPostActivity.post.contacts) {
                                if (!image.url.equals("")) {
                                    photosArray.put(image.url);
                                }
                            }
                            if (photosArray.length() > 0) {
                                object.put("contentPhotos", photosArray);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A PutBuilder assigned to the PostBuilder variable sends the body with
                        // PUT to the post edit endpoint, using the client's biz headers and shared
                        // HTTP client.
                        HttpRequest.PostBuilder builder = new HttpRequest.PutBuilder("https://biz.shop.example/api/v2/ManagePosts/EditPost");
                        builder.addHeaders(client.bizHeaders);
                        builder.addJsonBody(object);
                        builder.requestType = 3;
                        builder.contentType = "application/json; charset=utf-8";
                        builder.httpClient = client.httpClient;
                        HttpRequest request = new HttpRequest<>(builder);
                        // The client's response handler is attached to the request, and EditPost
                        // receives the JSON object response.
                        request.responseHandler = client.responseHandler;
                        request.getAsJsonObject(new EditPost(client));
                        break;
                    } else {
                        Context context = addEditPostActivity.thisActivity;
                        Toast.makeText(context, context.getString(R.string.internet_not_connected_error), Toast.LENGTH_SHORT).show();
                        addEditPostActivity.binding.submitButton.setEnabled(true);
                        break;
                    }
                } else {
                    // The insert path mirrors the edit path: the same button and progress
                    // handling, and the same optional-field and tag rules.
                    addEditPostActivity.binding.submitButton.setEnabled(false);
                    if (NetworkUtils.isConnected(addEditPostActivity.thisActivity)) {
                        addEditPostActivity.binding.progressBar.setVisibility(View.VISIBLE);
                        addEditPostActivity.binding.submitText.setVisibility(View.INVISIBLE);
                        BravitiaApiClient client = new BravitiaApiClient(addEditPostActivity.thisActivity, addEditPostActivity);
                        // The request is labelled "addNewPost", and the body has no postId because
                        // the post does not exist yet.
                        client.currentRequestName = "addNewPost";
                        JSONObject object = new JSONObject();
                        try {
                            object.put("title", addEditPostActivity.post.nationalCode);
                            if (!addEditPostActivity.post.birthDate.equals("")) {
                                object.put("description", addEditPostActivity.post.birthDate);
                            }
                            object.put("isActive", addEditPostActivity.post.active);
                            if (!addEditPostActivity.post.bank.title.equals("")) {
                                object.put("category", addEditPostActivity.post.bank.id);
                            }
                            if (!addEditPostActivity.post.postalCode.equals("")) {
                                object.put("content", addEditPostActivity.post.postalCode);
                            }
                            object.put("mainPhoto", addEditPostActivity.post.location.url);
                            if (addEditPostActivity.post.tags.size() > 0) {
                                JSONArray tagsArray = new JSONArray();
                                for (String tag : addEditPostActivity.post.tags) {
                                    tagsArray.put(tag.replace("#", ""));
                                }
                                object.put("tags", tagsArray);
                            }
                            JSONArray photosArray = new JSONArray();
                            for (ImageInfo image : addEditPostActivity.post.contacts) {
                                if (!image.url.equals("")) {
                                    photosArray.put(image.url);
                                }
                            }
                            if (photosArray.length() > 0) {
                                object.put("contentPhotos", photosArray);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A plain PostBuilder sends the body with POST to the post insert
                        // endpoint; InsertPostHandler receives the JSON response.
                        HttpRequest.PostBuilder builder = new HttpRequest.PostBuilder<>("https://biz.shop.example/api/v2/ManagePosts/InsertPost");
                        builder.addHeaders(client.bizHeaders);
                        builder.addJsonBody(object);
                        builder.requestType = 3;
                        builder.contentType = "application/json; charset=utf-8";
                        builder.httpClient = client.httpClient;
                        HttpRequest request = new HttpRequest<>(builder);
                        request.responseHandler = client.responseHandler;
                        request.getAsJsonObject(new InsertPostHandler(client));
                        break;
                    } else {
                        // Offline insert attempt: a toast is shown and the button is enabled
                        // again, as in the edit path.
                        Context context2 = addEditPostActivity.thisActivity;
                        Toast.makeText(context2, context2.getString(R.string.internet_not_connected_error), Toast.LENGTH_SHORT).show();
                        addEditPostActivity.binding.submitButton.setEnabled(true);
                        break;
                    }
                }
            case 20:
                MyBravitiaActivity myBravitiaActivity = (MyBravitiaActivity) this.target;
                // The dashboard tab background is set on every tap, even when the dashboard is
                // already showing.
                myBravitiaActivity.binding.dashboardTab.setBackgroundColor(myBravitiaActivity.getResources().getColor(R.color.colorGrayLight));
                // Only when another destination is current does it pop up one level and navigate
                // to the dashboard, then refresh the tabs; tapping while on the dashboard changes
                // nothing else.
                if (myBravitiaActivity.currentDestinationId != R.id.myBravitiaDashboardFragment) {
                    myBravitiaActivity.navController.navigateUp();
                    myBravitiaActivity.navController.navigate(R.id.action_to_myBravitiaDashboard, null, null);
                    myBravitiaActivity.updateTabs();
                    break;
                }
                break;
            case 21:
                MyBravitiaDashboardFragment myBravitiaDashboardFragment = (MyBravitiaDashboardFragment) this.target;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. A collapsed details layout is
                // expanded with the up-arrow icon and top-radius backgrounds, and an expanded one
                // is collapsed with the other drawables. An INVISIBLE layout matches neither case
                // and is left as it is.
                if (myBravitiaDashboardFragment.binding.detailsLayout.getVisibility() == 8) {
                    myBravitiaDashboardFragment.binding.toggleIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_black_18dp);
                    myBravitiaDashboardFragment.binding.summaryLayout.setBackground(myBravitiaDashboardFragment.getResources().getDrawable(R.drawable.background_white_gray_round_rect_with_top_radius));
                    myBravitiaDashboardFragment.binding.toggleButton.setBackground(myBravitiaDashboardFragment.getResources().getDrawable(R.drawable.background_white_blue_round_rect_with_white_border_one_radius));
                    myBravitiaDashboardFragment.binding.detailsLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (myBravitiaDashboardFragment.binding.detailsLayout.getVisibility() == 0) {
                    myBravitiaDashboardFragment.binding.toggleIcon.setImageResource(R.drawable.ic_keyboard_18dp);
                    myBravitiaDashboardFragment.binding.summaryLayout.setBackground(myBravitiaDashboardFragment.getResources().getDrawable(R.drawable.background_white_round_rect_with_gray_border));
                    myBravitiaDashboardFragment.binding.toggleButton.setBackground(myBravitiaDashboardFragment.getResources().getDrawable(R.drawable.background_white_blue_round_rect_with_white_border));
                    myBravitiaDashboardFragment.binding.detailsLayout.setVisibility(View.GONE);
                    break;
                }
                break;
            case 22:
                MyBravitiaCommoditiesFragment myBravitiaCommoditiesFragment = (MyBravitiaCommoditiesFragment) this.target;
                MyCommoditiesViewModel myCommoditiesViewModel = myBravitiaCommoditiesFragment.viewModel;
                // Sets search type 3 with empty search text on the view model and refreshes it,
                // then marks the filterPost chip as selected.
                myCommoditiesViewModel.searchType = 3;
                myCommoditiesViewModel.searchText = "";
                myCommoditiesViewModel.refresh();
                myBravitiaCommoditiesFragment.selectFilter(myBravitiaCommoditiesFragment.binding.filterPost);
                break;
            case 23:
                StrategicActivity strategicActivity = (StrategicActivity) this.target;
                // Full reload: refresh indicator shown and enabled, paging flags reset, then the
                // product and its related products are loaded as two separate calls.
                strategicActivity.binding.swipeRefresh.setRefreshing(true);
                strategicActivity.binding.swipeRefresh.setEnabled(true);
                strategicActivity.isFirstPage = true;
                strategicActivity.canLoadMore = true;
                strategicActivity.loadProduct();
                strategicActivity.loadRelatedProducts();
                break;
            // Hides the notice card for good in this view; nothing here shows it again.
            case 24:
                ((MaterialCardView) ((AddEditJobAdFragment) this.target).binding.noticeCard).setVisibility(View.GONE);
                break;
            case 25:
                SearchFiltersFragment searchFiltersFragment = (SearchFiltersFragment) this.target;
                // performClick runs the clear button's own listener, and after it the view model's
                // filters are cleared as well.
                searchFiltersFragment.binding.clearButton.performClick();
                searchFiltersFragment.viewModel.clearFilters();
                break;
            case 26:
                LegalResumeBusinessInfoFragment legalResumeBusinessInfoFragment = (LegalResumeBusinessInfoFragment) this.target;
                // Deletion is attempted only for a non-empty id; an empty id means nothing to
                // delete and the tap does nothing.
                String id = legalResumeBusinessInfoFragment.viewModel.myInfo.id;
                if (!id.isEmpty()) {
                    ResumeViewModel resumeViewModel = legalResumeBusinessInfoFragment.viewModel;
                    // Online: deleteLoading is posted as true and the delete request for this id
                    // is sent. Offline: legalOk becomes false and the not-connected text is posted
                    // to legalError.
                    if (NetworkUtils.isConnected(resumeViewModel.context)) {
                        resumeViewModel.deleteLoading.postValue(Boolean.TRUE);
                        new BravitiaApiClient(resumeViewModel.context, resumeViewModel).deleteJobFile(id);
                        break;
                    } else {
                        String string = resumeViewModel.context.getString(R.string.internet_not_connected_error);
                        resumeViewModel.legalOk = false;
                        resumeViewModel.legalError.postValue(string);
                        break;
                    }
                }
                break;
            case 27:
                PersonnelFragment personnelFragment = (PersonnelFragment) this.target;
                // Resets the personnel form for a new entry: selectedId cleared, both fields
                // emptied, loading shown and content hidden.
                personnelFragment.selectedId = "";
                personnelFragment.binding.nameField.clearText();
                personnelFragment.binding.positionField.clearText();
                personnelFragment.binding.loadingView.setVisibility(View.VISIBLE);
                personnelFragment.binding.contentLayout.setVisibility(View.GONE);
                BusinessInfoFragment businessInfoFragment = personnelFragment.parentFragment;
                // The parent business-info fragment then reveals the container for its personnel
                // tab.
                businessInfoFragment.revealContainer(businessInfoFragment.binding.personnelTab);
                break;
            case 28:
                EducationBackgroundFragment educationBackgroundFragment = (EducationBackgroundFragment) this.target;
                // Grade comes first and institution second; because this is an else-if, only the
                // first missing field shows its error and message.
                if (educationBackgroundFragment.chips.isEmpty()) {
                    ((BravitiaChipsViewWithBottomActionSheet) educationBackgroundFragment.binding.gradeChips).showError(educationBackgroundFragment.getString(R.string.mandatory_field_error_message));
                    educationBackgroundFragment.showMessage("مقطع تحصیلی را وارد کنید.");
                    i = 0;
                } else if (((BravitiaEditText) educationBackgroundFragment.binding.institutionInput).getText().isEmpty()) {
                    ((BravitiaEditText) educationBackgroundFragment.binding.institutionInput).showError(educationBackgroundFragment.getString(R.string.mandatory_field_error_message));
                    educationBackgroundFragment.showMessage("نام واحد تحصیلی یا عنوان دوره آموزشی را وارد کنید.");
                    i = 0;
                }
                if (i != 0) {
                    // An empty recordId means a new record, so the form is saved with POST;
                    // otherwise the existing record is edited with PUT.
                    if (educationBackgroundFragment.recordId.isEmpty()) {
                        EducationViewModel educationViewModel = educationBackgroundFragment.viewModel;
                        // collectForm gathers the entered values into an EducationItem that
                        // supplies the JSON fields below.
                        EducationItem educationItem = educationBackgroundFragment.collectForm();
                        if (NetworkUtils.isConnected(educationViewModel.context)) {
                            // savingLiveData is posted as true before the request is built, so
                            // observers can show progress while the request runs.
                            educationViewModel.savingLiveData.postValue(Boolean.TRUE);
                            BravitiaApiClient client = new BravitiaApiClient(educationViewModel.context, educationViewModel);
                            client.currentRequestName = "saveRealResumeEducationalBackground";
                            JSONObject object = new JSONObject();
                            try {
                                // The grade is converted with DialogViews.toGradeValue before
                                // sending; the other fields go as collected.
                                object.put("grade", DialogViews.toGradeValue(educationItem.grade));
                                object.put("fieldOfStudy", educationItem.fieldOfStudy);
                                object.put("nameOfInstitution", educationItem.institutionName);
                                object.put("from", educationItem.from);
                                object.put("to", educationItem.to);
                                object.put("stillBusy", educationItem.stillBusy);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Sent with the client's job headers to the saved-education endpoint;
                            // SavedEducationalBackgroundRequest receives the JSON response.
                            HttpRequest.PostBuilder builder = new HttpRequest.PostBuilder<>("https://job.shop.example/api/resume/v1/real-saved-educational_background");
                            builder.addHeaders(client.jobHeaders);
                            builder.httpClient = client.httpClient;
                            builder.addJsonBody(object);
                            HttpRequest request = new HttpRequest<>(builder);
                            request.responseHandler = client.responseHandler;
                            request.getAsJsonObject(new SavedEducationalBackgroundRequest(client));
                        } else {
                            // Offline, no request is made. showPageError becomes false and the error
                            // text is posted instead.
                            String string = educationViewModel.context.getString(R.string.internet_not_connected_error);
                            educationViewModel.showPageError = false;
                            educationViewModel.pageErrorLiveData.postValue(string);
                        }
                        break;
                    } else {
                        // The edit path builds the same body as the save path, with the request
                        // labelled "editRealResumeEducationalBackground".
                        EducationViewModel educationViewModel = educationBackgroundFragment.viewModel;
                        EducationItem educationItem = educationBackgroundFragment.collectForm();
                        if (NetworkUtils.isConnected(educationViewModel.context)) {
                            educationViewModel.savingLiveData.postValue(Boolean.TRUE);
                            BravitiaApiClient client = new BravitiaApiClient(educationViewModel.context, educationViewModel);
                            client.currentRequestName = "editRealResumeEducationalBackground";
                            JSONObject object = new JSONObject();
                            try {
                                object.put("grade", DialogViews.toGradeValue(educationItem.grade));
                                object.put("fieldOfStudy", educationItem.fieldOfStudy);
                                object.put("nameOfInstitution", educationItem.institutionName);
                                object.put("from", educationItem.from);
                                object.put("to", educationItem.to);
                                object.put("stillBusy", educationItem.stillBusy);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The edit path ends with educationItem.id as returned by collectForm,
                            // and the body is sent with PUT.
                            String url = "https://job.shop.example/api/resume/v1/real-edit-educational_background/" + educationItem.id;
                            HttpRequest.PostBuilder builder = new HttpRequest.PutBuilder(url);
                            builder.addHeaders(client.jobHeaders);
                            builder.httpClient = client.httpClient;
                            builder.addJsonBody(object);
                            HttpRequest request = new HttpRequest<>(builder);
                            request.responseHandler = client.responseHandler;
                            request.getAsJsonObject(new EditEducationalBackgroundRequest(client));
                        } else {
                            // Offline edit behaves like offline save: no request, showPageError
                            // set to false and the not-connected text posted.
                            String string = educationViewModel.context.getString(R.string.internet_not_connected_error);
                            educationViewModel.showPageError = false;
                            educationViewModel.pageErrorLiveData.postValue(string);
                        }
                        break;
                    }
                }
                break;
            default:
                // Every index not handled above lands here and is treated as a SkillsFragment
                // target.
                SkillsFragment skillsFragment = (SkillsFragment) this.target;
                // Empty skill input is ignored. Otherwise the text becomes a new CategoryItem with
                // the text as both of its first two arguments and 0 as the third, the input is
                // cleared and the adapter is told the whole list changed.
                if (!((EditSectionBinding) skillsFragment.binding.skillInputLayout).skillInput.getText().isEmpty()) {
                    String text = ((EditSectionBinding) skillsFragment.binding.skillInputLayout).skillInput.getText();
                    skillsFragment.skills.add(new CategoryItem(text, text, 0));
                    ((EditSectionBinding) skillsFragment.binding.skillInputLayout).skillInput.clearText();
                    skillsFragment.skillsAdapter.notifyDataSetChanged();
                    break;
                }
                break;
        }
    }
}
