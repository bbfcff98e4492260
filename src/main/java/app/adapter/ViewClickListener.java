/*
 * Dispatches each click to handling for a single screen, picked by an integer, so one listener
 * class serves buttons across adapters, activities, fragments and dialogs. A caller pairs a kind
 * with the screen object. onClick casts that object and then reads or writes its public fields,
 * view bindings and view models directly. Some branches only navigate, dismiss a dialog or toggle
 * views. Others validate the inputs, check the network, and then either show or post an error or
 * build a JSON body and hand it to a BravitiaApiClient together with a reply handler. Both fields
 * are fixed at construction, so a given listener runs the same branch on every click.
 */
package app.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import app.api.CommoditiesHandler;
import app.api.EditProfileListener;
import app.api.LegalDeletePersonnelHandler;
import app.api.LoginCallback;
import app.api.BravitiaApiClient;
import app.api.UpdateCommodityHandler;
import app.cache2.AppUtils;
import app.home.model.CategoryItem;
import app.home.model.ImageInfo;
import app.model.invoice.Amount;
import app.model.invoice.InvoiceModel;
import app.model4.UserProfile;
import app.resume.ui.AccountResumeFragment;
import app.login.ui.LoginToSubSystemDialog;
import app.melvetec.MelveTecFragment;
import app.resume.editor.PersonalInformationFragment;
import app.resume.editor.ResumeViewModel;
import app.ui.invoices.InvoiceHistoryFragment;
import app.ui.profile.Step2ClickListener;
import app.callback2.ErrorRetryListener;
import app.util.Utils;
import app.bravitia.R;

import com.google.android.material.card.MaterialCardView;

import helpers.ShapeUtils;
import network.NetworkUtils;
import models.NamedPlace;
import personnel.PersonnelFragment;
import personnel.PersonnelViewModel;
import accounts.AccountsViewModel;
import accounts.all_accounts.support.AccountActionCallback;
import accounts.ui.UserAccountAdapter;
import adddocument.ui.AddDocumentFragment;
import accountsettings.SettingsViewModel;
import fieldlisteners.MapFieldPresenter;
import units.UnitEntry;
import sylafen.SylaFenDetailFragment;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.ui.biz.commodity.add_edit.AddEditCommodityActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request.RequestInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.sod.send.SodSendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.edit_legal_account.EditLegalAccountActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.settings.SettingActivity;
import ir.ralteria.tamukandroidclient.ui.biz.strategics.StrategicActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.map_dialog.MapDialog;
import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.web_view.WebViewActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.home.SuperAppHomeFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.complete_biz_profile.CompleteBizProfileFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.login_with_password.LoginWithPasswordFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep3Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.services.MyBravitiaServicesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.settings.MyBravitiaSettingsFragment;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the click handling for one screen, chosen by kind. The target must be of the exact type the
 * matching case casts it to, or the click throws ClassCastException. Any kind outside 0 to 28
 * falls through to the default case, so it must hold a MyBravitiaSettingsFragment.
 */
public final class ViewClickListener implements View.OnClickListener {

    // kind selects which screen's click handling runs; target is that screen's object
    public final int kind;
    public final Object target;

    /**
     * Neither argument is checked here. A null target fails only when the chosen branch first
     * dereferences it.
     */
    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The clicked view argument is never read, so the listener behaves the same whichever view it
     * is attached to. Only kind and target decide the outcome.
     */
    @Override
    public void onClick(View view) {
        // Every case ends in break or return on each of its paths, so no branch runs on into the
        // next one.
        switch (kind) {
            case 0: {
                // Opens the other-profile screen from the adapter's context. No extras are added,
                // so the opened screen is not told which row was clicked.
                SearchResultsAdapter searchResultsAdapter = (SearchResultsAdapter) this.target;
                Intent intent = new Intent(searchResultsAdapter.context, OtherProfileActivity.class);
                searchResultsAdapter.context.startActivity(intent);
                break;
            }
            case 1: {
                // Behaves like kind 0 but takes the context from the commodity list adapter.
                CommodityListAdapter commodityListAdapter = (CommodityListAdapter) this.target;
                Intent intent2 = new Intent(commodityListAdapter.context, OtherProfileActivity.class);
                commodityListAdapter.context.startActivity(intent2);
                break;
            }
            case 2: {
                // The adapter's listener must be an AccountActionCallback, because its fragment
                // supplies both the activity context and the starter.
                Fragment fragment = ((AccountActionCallback) ((UserAccountAdapter) this.target).listener).fragment;
                // The page address goes under the "link_key" extra, the same key kind 14 uses when
                // it opens WebViewActivity.
                Intent intent3 = new Intent(fragment.requireActivity(), WebViewActivity.class);
                intent3.putExtra("link_key", "https://marketplace.example/about-user-accounts/");
                fragment.startActivity(intent3);
                break;
            }
            // Empties the edit field's input text in place through its binding.
            case 3: {
                ((BravitiaEditText) this.target).binding.input.getText().clear();
                break;
            }
            // Hands the click straight to the retry listener's onRetry.
            case 4: {
                ((ErrorRetryListener) this.target).onRetry();
                break;
            }
            case 5: {
                AddEditCommodityActivity addEditCommodityActivity = (AddEditCommodityActivity) this.target;
                // commodity is filled from the screen before any check runs. A click that later
                // fails validation therefore still leaves the entered values on the activity's
                // model.
                InvoiceModel invoiceModel = addEditCommodityActivity.commodity;
                // statusInfo carries the primary image. Its localPath is checked last among the
                // validations, and its name is always sent as "photo".
                invoiceModel.statusInfo = addEditCommodityActivity.primaryImage;
                // The screen keeps the supply or demand type as "type"; the requests send it as customerName.
                invoiceModel.customerName = invoiceModel.type;
                // Attachments, places and tags come from the image, location and tag adapters.
                // They become the "photos", "places" and "tags" entries of the body.
                invoiceModel.attachments = addEditCommodityActivity.imageAdapter.items;
                invoiceModel.lineItems = addEditCommodityActivity.locationAdapter.chips;
                invoiceModel.summary = addEditCommodityActivity.selectedCategory;
                // The Amount is built from the two codes and the trimmed amount text. Which of its
                // fields feeds criterion, criterionKey and criterionAmount is decided by that
                // class.
                invoiceModel.amount = new Amount(addEditCommodityActivity.categoryCode, addEditCommodityActivity.subCategoryCode, addEditCommodityActivity.binding.amountInput.getText().toString().trim());
                invoiceModel.tags = addEditCommodityActivity.tagAdapter.chips;
                invoiceModel.history = addEditCommodityActivity.attributeList;
                invoiceModel.customerPhone = addEditCommodityActivity.binding.nameInput.getText().toString().trim();
                invoiceModel.customerEmail = addEditCommodityActivity.binding.shortDescInput.getText().toString().trim();
                invoiceModel.customerAddress = addEditCommodityActivity.binding.longDescInput.getText().toString().trim();
                // When isTextEqual reports the time field as empty, the time value defaults to
                // "1". Otherwise the trimmed text is used.
                invoiceModel.subtitle = !ShapeUtils.isTextEqual(addEditCommodityActivity.binding.timeValueInput, "") ? addEditCommodityActivity.binding.timeValueInput.getText().toString().trim() : "1";
                invoiceModel.title = addEditCommodityActivity.timeUnit;
                invoiceModel.status = addEditCommodityActivity.binding.packingInput.getText().toString().trim();
                invoiceModel.reference = addEditCommodityActivity.priceType;
                // Hyphens are removed before the price is stored, so "-12,000" becomes "12,000".
                // Further cleanup happens only in the add branch.
                invoiceModel.setDisplayPrice(addEditCommodityActivity.binding.priceInput.getText().toString().trim().replaceAll("-", ""));
                // isArchived is forced to true on every submit. Only the update body sends it,
                // under "isActivate".
                invoiceModel.isArchived = true;
                // The checks run in a fixed order and stop at the first failure. Each failure
                // shows a short toast and returns without sending anything. The submit button is
                // not touched on these paths.
                if (ShapeUtils.isTextEqual(addEditCommodityActivity.binding.nameInput, "")) {
                    Toast.makeText(addEditCommodityActivity, "\u0646\u0627\u0645 \u0645\u062d\u0635\u0648\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (addEditCommodityActivity.selectedCategory.title.equals("")) {
                    Toast.makeText(addEditCommodityActivity, "\u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The measure rules come in pairs. With an amount typed, both codes are required.
                // With a category code chosen, both a sub code and an amount are required. For
                // example, a code set, an empty sub code and an amount of "5" fail at the next
                // check, before the later pair is reached.
                if (addEditCommodityActivity.categoryCode.equals("") && !ShapeUtils.isTextEqual(addEditCommodityActivity.binding.amountInput, "")) {
                    Toast.makeText(addEditCommodityActivity, "\u0645\u0639\u06cc\u0627\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (addEditCommodityActivity.subCategoryCode.equals("") && !ShapeUtils.isTextEqual(addEditCommodityActivity.binding.amountInput, "")) {
                    Toast.makeText(addEditCommodityActivity, "\u0648\u0627\u062d\u062f \u0633\u0646\u062c\u0634 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no amount typed, a chosen code with an empty sub code is caught here
                // instead. This check shows the same toast text as the check above.
                if (!addEditCommodityActivity.categoryCode.equals("") && addEditCommodityActivity.subCategoryCode.equals("")) {
                    Toast.makeText(addEditCommodityActivity, "\u0648\u0627\u062d\u062f \u0633\u0646\u062c\u0634 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This is reached only when both codes are set, and it rejects an empty amount.
                if (!addEditCommodityActivity.categoryCode.equals("") && ShapeUtils.isTextEqual(addEditCommodityActivity.binding.amountInput, "")) {
                    Toast.makeText(addEditCommodityActivity, "\u0645\u0642\u062f\u0627\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The primary image is required in both modes. Because it is checked last, missing
                // text fields are reported first.
                if (invoiceModel.statusInfo.localPath.isEmpty()) {
                    Toast.makeText(addEditCommodityActivity.context, "\u062b\u0628\u062a \u0639\u06a9\u0633 \u0628\u0631\u0627\u06cc \u0639\u0631\u0636\u0647/\u062a\u0642\u0627\u0636\u0627 \u0627\u062c\u0628\u0627\u0631\u06cc \u0627\u0633\u062a.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // isEditMode chooses between updating the existing commodity and creating a new
                // one. The two bodies are nearly the same but differ in how they clean the
                // numbers, how they handle tags, and whether they send isActivate.
                if (addEditCommodityActivity.isEditMode) {
                    // The button is disabled before the network check so that a second tap cannot
                    // start another request. The offline path below enables it again.
                    addEditCommodityActivity.binding.submitButton.setEnabled(false);
                    if (NetworkUtils.isNetworkAvailable(addEditCommodityActivity.context)) {
                        // The spinner is shown and the label hidden while the request is out.
                        // Restoring them is not done in this method.
                        addEditCommodityActivity.binding.progressBar.setVisibility(View.VISIBLE);
                        addEditCommodityActivity.binding.submitLabel.setVisibility(View.INVISIBLE);
                        // The update address ends with the commodity's trackingCode.
                        String str = "https://biz.marketplace.example/api/v1/commodities/" + invoiceModel.trackingCode;
                        // The activity is passed as the client's second argument.
                        // currentRequestName tags the request as an update.
                        BravitiaApiClient bravitiaApiClient = new BravitiaApiClient(addEditCommodityActivity.context, addEditCommodityActivity);
                        bravitiaApiClient.currentRequestName = "updateCommodityInfo";
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put("type", invoiceModel.customerName);
                            jSONObject.put("name", invoiceModel.customerPhone);
                            // activeComments is sent as false in both branches.
                            jSONObject.put("activeComments", false);
                            if (!invoiceModel.customerEmail.equals("")) {
                                jSONObject.put("shortDesc", invoiceModel.customerEmail);
                            }
                            // The category id is sent only when the chosen category has a title,
                            // which validation has already required.
                            if (!invoiceModel.summary.title.equals("")) {
                                jSONObject.put("category", invoiceModel.summary.id);
                            }
                            if (!invoiceModel.customerAddress.equals("")) {
                                jSONObject.put("longDesc", invoiceModel.customerAddress);
                            }
                            // criterion and criterionKey are either added together or both left
                            // out.
                            if (!invoiceModel.amount.value.equals("")) {
                                jSONObject.put("criterion", invoiceModel.amount.value);
                                jSONObject.put("criterionKey", invoiceModel.amount.unit);
                            }
                            // Commas are removed from the amount digits both for the test and for
                            // the value sent. So "1,200" goes out as "1200", and ",," counts as
                            // empty and is omitted.
                            if (!invoiceModel.amount.digits.replace(",", "").equals("")) {
                                jSONObject.put("criterionAmount", invoiceModel.amount.digits.replace(",", ""));
                            }
                            if (!invoiceModel.displayPrice.equals("")) {
                                jSONObject.put("price", invoiceModel.displayPrice);
                            }
                            // photo is always added, using the primary image's name.
                            jSONObject.put("photo", invoiceModel.statusInfo.name);
                            jSONObject.put("isActivate", invoiceModel.isArchived);
                            JSONArray jSONArray = new JSONArray();
                            // Images with an empty name are skipped. "photos" is left out entirely
                            // when none remain.
                            for (ImageInfo imageInfo : invoiceModel.attachments) {
                                if (!imageInfo.name.equals("")) {
                                    jSONArray.put(imageInfo.name);
                                }
                            }
                            if (jSONArray.length() > 0) {
                                jSONObject.put("photos", jSONArray);
                            }
                            // Tags are sent exactly as stored. The add branch, by contrast, strips
                            // "#" characters.
                            if (invoiceModel.tags.size() > 0) {
                                JSONArray jSONArray2 = new JSONArray();
                                Iterator<String> it = invoiceModel.tags.iterator();
                                while (it.hasNext()) {
                                    jSONArray2.put(it.next());
                                }
                                jSONObject.put("tags", jSONArray2);
                            }
                            // places is always sent, even as an empty array, using each place's
                            // display name.
                            JSONArray jSONArray3 = new JSONArray();
                            for (NamedPlace namedPlace : invoiceModel.lineItems) {
                                jSONArray3.put(namedPlace.getDisplayName());
                            }
                            jSONObject.put("places", jSONArray3);
                            // The cast requires attributeList to be an ArrayList at runtime. Each
                            // entry becomes an object holding its key and its label.
                            if (invoiceModel.history.size() > 0) {
                                JSONArray jSONArray4 = new JSONArray();
                                Iterator<UnitEntry> it2 = ((ArrayList<UnitEntry>) invoiceModel.history).iterator();
                                while (it2.hasNext()) {
                                    UnitEntry next = it2.next();
                                    JSONObject jSONObject2 = new JSONObject();
                                    jSONObject2.put("key", next.key);
                                    jSONObject2.put("value", next.label);
                                    jSONArray4.put(jSONObject2);
                                }
                                jSONObject.put("attributes", jSONArray4);
                            }
                            if (!invoiceModel.status.equals("")) {
                                jSONObject.put("packing", invoiceModel.status);
                            }
                            if (!invoiceModel.reference.equals("")) {
                                jSONObject.put("paymentType", invoiceModel.reference);
                            }
                            // Time is sent only when subtitle is non-empty. It pairs the unit
                            // taken from timeUnit with the value.
                            if (!invoiceModel.subtitle.equals("")) {
                                jSONObject.put("timeType", invoiceModel.title);
                                jSONObject.put("timeValue", invoiceModel.subtitle);
                            }
                        } catch (JSONException e) {
                            // A JSONException is only printed. The request is still sent with
                            // whatever fields were added before the failure.
                            e.printStackTrace();
                        }
                        // The update is built with a different s2 class than the add branch. The
                        // setup steps after it match the add branch except for the reply handler.
                        s2.c_2.d_2 requestBuilder = new s2.c_2.e_2(str);
                        requestBuilder.a(bravitiaApiClient.bizHeaders);
                        requestBuilder.b(jSONObject);
                        requestBuilder.a = 3;
                        requestBuilder.k = "application/json; charset=utf-8";
                        requestBuilder.j = bravitiaApiClient.httpClient;
                        s2.c_2 httpRequest = new s2.c_2<>(requestBuilder);
                        httpRequest.q = bravitiaApiClient.responseHandler;
                        // UpdateCommodityHandler receives the reply. The click returns at once
                        // without waiting for it.
                        httpRequest.b(new UpdateCommodityHandler(bravitiaApiClient));
                        return;
                    }
                    // On the offline path the error toast shows and the button is enabled again.
                    // The spinner was never shown on this path.
                    Toast.makeText(addEditCommodityActivity.context, addEditCommodityActivity.context.getString(R.string.internet_not_connected_error), Toast.LENGTH_SHORT).show();
                    addEditCommodityActivity.binding.submitButton.setEnabled(true);
                    return;
                }
                addEditCommodityActivity.binding.submitButton.setEnabled(false);
                if (NetworkUtils.isNetworkAvailable(addEditCommodityActivity.context)) {
                    addEditCommodityActivity.binding.progressBar.setVisibility(View.VISIBLE);
                    addEditCommodityActivity.binding.submitLabel.setVisibility(View.INVISIBLE);
                    // Follows the same flow as the update branch, but it is tagged addNewCommodity
                    // and posted to the collection address, which has no tracking code.
                    BravitiaApiClient bravitiaApiClient2 = new BravitiaApiClient(addEditCommodityActivity.context, addEditCommodityActivity);
                    bravitiaApiClient2.currentRequestName = "addNewCommodity";
                    JSONObject jSONObject3 = new JSONObject();
                    try {
                        jSONObject3.put("type", invoiceModel.customerName);
                        jSONObject3.put("name", invoiceModel.customerPhone);
                        jSONObject3.put("activeComments", false);
                        if (!invoiceModel.customerEmail.equals("")) {
                            jSONObject3.put("shortDesc", invoiceModel.customerEmail);
                        }
                        if (!invoiceModel.summary.title.equals("")) {
                            jSONObject3.put("category", invoiceModel.summary.id);
                        }
                        if (!invoiceModel.customerAddress.equals("")) {
                            jSONObject3.put("longDesc", invoiceModel.customerAddress);
                        }
                        if (!invoiceModel.amount.value.equals("")) {
                            jSONObject3.put("criterion", invoiceModel.amount.value);
                            jSONObject3.put("criterionKey", invoiceModel.amount.unit);
                        }
                        if (!invoiceModel.amount.digits.replace(",", "").equals("")) {
                            // Besides commas, the U+066C character and spaces are removed from the
                            // amount. For example, "1,2 00" becomes "1200".
                            jSONObject3.put("criterionAmount", invoiceModel.amount.digits.replace(",", "").replace("\u066c", "").replace(" ", "").replace(",", ""));
                        }
                        if (!invoiceModel.displayPrice.equals("")) {
                            // The price is cleaned more broadly than in the update branch. The
                            // U+066C character, commas, spaces and a fixed Arabic-script word are
                            // all removed, so a stored "12,000" is sent as "12000".
                            jSONObject3.put("price", invoiceModel.displayPrice.replaceAll("\u066c", "").replaceAll(",", "").replaceAll(" ", "").replaceAll("\u0631\u06cc\u0627\u0644", ""));
                        }
                        // Unlike the update body, this body adds no isActivate field.
                        jSONObject3.put("photo", invoiceModel.statusInfo.name);
                        JSONArray jSONArray5 = new JSONArray();
                        for (ImageInfo imageInfo2 : invoiceModel.attachments) {
                            if (!imageInfo2.name.equals("")) {
                                jSONArray5.put(imageInfo2.name);
                            }
                        }
                        if (jSONArray5.length() > 0) {
                            jSONObject3.put("photos", jSONArray5);
                        }
                        if (invoiceModel.tags.size() > 0) {
                            JSONArray jSONArray6 = new JSONArray();
                            Iterator<String> it3 = invoiceModel.tags.iterator();
                            while (it3.hasNext()) {
                                // Each tag loses any "#" characters, so "#fresh" is sent as
                                // "fresh".
                                jSONArray6.put(it3.next().replace("#", ""));
                            }
                            jSONObject3.put("tags", jSONArray6);
                        }
                        JSONArray jSONArray7 = new JSONArray();
                        for (NamedPlace namedPlace2 : invoiceModel.lineItems) {
                            jSONArray7.put(namedPlace2.getDisplayName());
                        }
                        jSONObject3.put("places", jSONArray7);
                        if (invoiceModel.history.size() > 0) {
                            JSONArray jSONArray8 = new JSONArray();
                            Iterator<UnitEntry> it4 = ((ArrayList<UnitEntry>) invoiceModel.history).iterator();
                            while (it4.hasNext()) {
                                UnitEntry next2 = it4.next();
                                JSONObject jSONObject4 = new JSONObject();
                                jSONObject4.put("key", next2.key);
                                jSONObject4.put("value", next2.label);
                                jSONArray8.put(jSONObject4);
                            }
                            jSONObject3.put("attributes", jSONArray8);
                        }
                        if (!invoiceModel.status.equals("")) {
                            jSONObject3.put("packing", invoiceModel.status);
                        }
                        if (!invoiceModel.reference.equals("")) {
                            jSONObject3.put("paymentType", invoiceModel.reference);
                        }
                        if (!invoiceModel.subtitle.equals("")) {
                            jSONObject3.put("timeType", invoiceModel.title);
                            jSONObject3.put("timeValue", invoiceModel.subtitle);
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    // This request is posted to the commodities collection address, and
                    // CommoditiesHandler takes the reply.
                    s2.c_2.d_2 requestBuilder2 = new s2.c_2.d_2<>("https://biz.marketplace.example/api/v1/commodities");
                    requestBuilder2.a(bravitiaApiClient2.bizHeaders);
                    requestBuilder2.b(jSONObject3);
                    requestBuilder2.a = 3;
                    requestBuilder2.k = "application/json; charset=utf-8";
                    requestBuilder2.j = bravitiaApiClient2.httpClient;
                    s2.c_2 httpRequest2 = new s2.c_2<>(requestBuilder2);
                    httpRequest2.q = bravitiaApiClient2.responseHandler;
                    httpRequest2.b(new CommoditiesHandler(bravitiaApiClient2));
                    return;
                }
                Toast.makeText(addEditCommodityActivity.context, addEditCommodityActivity.context.getString(R.string.internet_not_connected_error), Toast.LENGTH_SHORT).show();
                addEditCommodityActivity.binding.submitButton.setEnabled(true);
                return;
            }
            case 6: {
                RequestInvoiceActivity requestInvoiceActivity = (RequestInvoiceActivity) this.target;
                // Hides the check mark, returns the circle to its gray border and tints the icon
                // bravitia_g3, so the item is drawn as unchecked. No state field changes.
                requestInvoiceActivity.binding.checkMark.setVisibility(View.GONE);
                requestInvoiceActivity.binding.circleView.setBackgroundResource(R.drawable.border_gray_circle);
                AppUtils.tintImage(requestInvoiceActivity.context, requestInvoiceActivity.binding.iconView, R.color.bravitia_g3);
                break;
            }
            case 7: {
                SendInvoiceActivity sendInvoiceActivity = (SendInvoiceActivity) this.target;
                // The three log lines only trace the download URL, the file name and the
                // permission step. The actual work happens in requestPermissionAndDownload.
                Log.d("TestApplicationTag", "download pdf url -----------: " + sendInvoiceActivity.downloadUrl);
                Log.d("TestApplicationTag", "file name -----------: " + sendInvoiceActivity.fileName);
                Log.d("TestApplicationTag", "permission begir -----------: ");
                sendInvoiceActivity.requestPermissionAndDownload();
                break;
            }
            case 8: {
                // Shows the progress view in place of the send button, then hands off to
                // showInternetStatus.
                SodSendInvoiceActivity sodSendInvoiceActivity = (SodSendInvoiceActivity) this.target;
                ((ContentLoadingProgressBar) sodSendInvoiceActivity.binding.arrowProgress).setVisibility(View.VISIBLE);
                sodSendInvoiceActivity.binding.sendButton.setVisibility(View.GONE);
                sodSendInvoiceActivity.showInternetStatus();
                break;
            }
            case 9: {
                MainActivity mainActivity = (MainActivity) this.target;
                // The invoice history opens only for a business account, and only while the
                // invoices icon shows the bravitia_g2 tint.
                if (Utils.requireBizAccount(mainActivity.context) && mainActivity.binding.invoicesIcon.getImageTintList() == ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(mainActivity.context, R.color.bravitia_g2))) {
                    // The fragment's constructor receives the bottom bar's measured height plus
                    // 40. A bar measured at 56 gives 96.
                    androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                    Bundle bundle = new Bundle();
                    bundle.putString("frag", "invoicesHistory");
                    InvoiceHistoryFragment invoiceHistoryFragment = new InvoiceHistoryFragment(mainActivity.binding.bottomBar.getMeasuredHeight() + 40);
                    invoiceHistoryFragment.setArguments(bundle);
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The same "invoicesHistory" string is used for the argument, the fragment tag
                    // and the back stack entry. Back then returns to the earlier content of
                    // layout_main_content.
                    transaction.replace(R.id.layout_main_content, invoiceHistoryFragment, "invoicesHistory");
                    transaction.addToBackStack("invoicesHistory");
                    transaction.commit();
                    break;
                }
                break;
            }
            case 10: {
                MelveTecFragment melveTecFragment = (MelveTecFragment) this.target;
                // Shows the refresh spinner, keeps swipe refresh enabled and hides the error view
                // before the reloads start.
                melveTecFragment.binding.swipeRefresh.setRefreshing(true);
                melveTecFragment.binding.swipeRefresh.setEnabled(true);
                melveTecFragment.binding.errorView.setVisibility(View.GONE);
                // The flags and requestCount are reset before any load is issued. The loads follow
                // immediately in the same call.
                melveTecFragment.firstSupplyLoad = true;
                melveTecFragment.firstDemandLoad = true;
                melveTecFragment.needsRetry = true;
                melveTecFragment.requestCount = 0;
                // Reloads the banners, then the four special searches (user, supply, demand and
                // post), then the strategic products, and finally the next page through loadMore.
                melveTecFragment.requestBanners();
                melveTecFragment.loadSearchSpecials("user");
                melveTecFragment.loadSearchSpecials("supply");
                melveTecFragment.loadSearchSpecials("demand");
                melveTecFragment.loadSearchSpecials("post");
                melveTecFragment.loadStrategicProducts();
                melveTecFragment.loadMore();
                break;
            }
            case 11: {
                AddDocumentFragment addDocumentFragment = (AddDocumentFragment) this.target;
                // The old selection is kept in previousType before the switch to supply. The
                // description and title texts are then updated for supply.
                addDocumentFragment.previousType = addDocumentFragment.selectedType;
                addDocumentFragment.selectedType = "supply";
                addDocumentFragment.updateSelection(addDocumentFragment.context.getString(R.string.description_supply), addDocumentFragment.context.getString(R.string.title_submit_supply));
                break;
            }
            case 12: {
                ((MyBravitiaActivity) this.target).finish();
                break;
            }
            case 13: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                // For a non-business account the click has no effect.
                if (Utils.requireBizAccount(settingActivity)) {
                    Intent intent4 = new Intent(settingActivity, MainActivity.class);
                    // MainActivity is started with page "announcement", and R.anim.null_ is used
                    // for both sides of the transition. This activity is not finished.
                    intent4.putExtra("page", "announcement");
                    settingActivity.startActivity(intent4);
                    settingActivity.overridePendingTransition(R.anim.null_, R.anim.null_);
                    break;
                }
                break;
            }
            case 14: {
                StrategicActivity strategicActivity = (StrategicActivity) this.target;
                // The product link is cast to String, so a link that is not a String throws here
                // before the web view opens.
                String str2 = (String) strategicActivity.product.link;
                Intent intent5 = new Intent(strategicActivity, WebViewActivity.class);
                intent5.putExtra("link_key", str2);
                strategicActivity.startActivity(intent5);
                break;
            }
            case 15: {
                PersonnelFragment personnelFragment = (PersonnelFragment) this.target;
                // With nothing selected, the click is redirected to the choose button instead of
                // starting a delete.
                if (personnelFragment.selectedId.isEmpty()) {
                    personnelFragment.binding.chooseButton.performClick();
                    break;
                } else {
                    PersonnelViewModel personnelViewModel = personnelFragment.viewModel;
                    String selectedId = personnelFragment.selectedId;
                    if (NetworkUtils.isNetworkAvailable(personnelViewModel.context)) {
                        // Progress is posted before the request is built. On the offline branch,
                        // personnelErrorShown is cleared and the error goes to personnelErrorLiveData
                        // (as a failed delete reply does).
                        personnelViewModel.deleteLoadingLiveData.postValue(Boolean.TRUE);
                        BravitiaApiClient bravitiaApiClient5 = new BravitiaApiClient(personnelViewModel.context, personnelViewModel);
                        bravitiaApiClient5.currentRequestName = "deleteLegalResumePersonnel";
                        // The selected id is appended to the delete address. This request uses
                        // jobHeaders rather than the biz headers.
                        String str5 = "https://job.marketplace.example/api/resume/v1/legal-delete-personnel/" + selectedId;
                        s2.c_2.d_2 deleteBuilder = new s2.c_2.a_2(str5);
                        deleteBuilder.a(bravitiaApiClient5.jobHeaders);
                        deleteBuilder.j = bravitiaApiClient5.httpClient;
                        s2.c_2 httpRequest5 = new s2.c_2<>(deleteBuilder);
                        httpRequest5.q = bravitiaApiClient5.responseHandler;
                        // LegalDeletePersonnelHandler takes the reply to the delete.
                        httpRequest5.b(new LegalDeletePersonnelHandler(bravitiaApiClient5));
                    } else {
                        String string6 = personnelViewModel.context.getString(R.string.internet_not_connected_error);
                        personnelViewModel.personnelErrorShown = false;
                        personnelViewModel.personnelErrorLiveData.postValue(string6);
                    }
                    break;
                }
            }
            case 16: {
                PersonalInformationFragment personalInformationFragment = (PersonalInformationFragment) this.target;
                // An empty fileId makes the click do nothing.
                String str3 = personalInformationFragment.viewModel.currentInfo.fileId;
                if (!str3.isEmpty()) {
                    ResumeViewModel resumeViewModel = personalInformationFragment.viewModel;
                    if (NetworkUtils.isNetworkAvailable(resumeViewModel.context)) {
                        // deleteLoading is raised before the delete call (the delete reply clears
                        // it). The offline branch clears isDialogEnabled and posts the error to
                        // dialogMessage, like a failed delete reply.
                        resumeViewModel.deleteLoading.postValue(Boolean.TRUE);
                        // deleteJobFile builds and sends its request inside the client, unlike the
                        // inline requests in the other branches.
                        new BravitiaApiClient(resumeViewModel.context, resumeViewModel).deleteJobFile(str3);
                        break;
                    } else {
                        String string = resumeViewModel.context.getString(R.string.internet_not_connected_error);
                        resumeViewModel.isDialogEnabled = false;
                        resumeViewModel.dialogMessage.postValue(string);
                        break;
                    }
                }
                break;
            }
            case 17: {
                SylaFenDetailFragment sylaFenDetailFragment = (SylaFenDetailFragment) this.target;
                // shouldRefresh is set before navigating, so the detail reloads (onResume) when
                // the user comes back from the editor.
                sylaFenDetailFragment.viewModel.shouldRefresh = true;
                Bundle bundle2 = new Bundle();
                // The advertisement id goes under "id_key".
                bundle2.putString("id_key", sylaFenDetailFragment.advertiseId);
                // No NavOptions are passed, so the navigation uses the action's own settings.
                androidx.navigation.Navigation.findNavController(sylaFenDetailFragment.requireView()).navigate(R.id.action_to_addEditJobAdvertisementFragment, bundle2, null);
                break;
            }
            case 18: {
                ((MaterialCardView) ((AccountResumeFragment) this.target).binding.infoCard).setVisibility(View.GONE);
                break;
            }
            case 19: {
                ((LoginToSubSystemDialog) this.target).dismiss();
                break;
            }
            case 20: {
                MapDialog mapDialog = (MapDialog) this.target;
                // The listener is called with initialLocation as the confirmed point before the
                // dialog is dismissed.
                mapDialog.listener.confirmClickedListener(mapDialog.initialLocation);
                mapDialog.dismiss();
                break;
            }
            case 21: {
                SuperAppLandingPageActivity superAppLandingPageActivity = (SuperAppLandingPageActivity) this.target;
                // Opens the blog address first, then marks the blog item as selected in the
                // navigation.
                superAppLandingPageActivity.openUrl("https://marketplace.example/blog/");
                superAppLandingPageActivity.selectNavItem(superAppLandingPageActivity.binding.blogItem);
                break;
            }
            case 22: {
                SuperAppHomeFragment superAppHomeFragment = (SuperAppHomeFragment) this.target;
                // Three phone rules apply in order: the input must be non-empty, start with 9, and
                // be exactly 10 characters long, and each rule has its own toast. "9123456789"
                // passes, "0912345678" fails the start check, and "912345678" fails the length
                // check.
                String string2 = superAppHomeFragment.binding.mobileInput.getText().toString();
                if (string2.isEmpty()) {
                    Toast.makeText(superAppHomeFragment.requireContext(), "\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0647\u0645\u0631\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.", Toast.LENGTH_SHORT).show();
                    break;
                } else if (!string2.startsWith("9")) {
                    Toast.makeText(superAppHomeFragment.requireContext(), "\u0641\u0631\u0645\u062a \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0647\u0645\u0631\u0627\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a.", Toast.LENGTH_SHORT).show();
                    break;
                } else if (string2.length() != 10) {
                    Toast.makeText(superAppHomeFragment.requireContext(), "\u062a\u0639\u062f\u0627\u062f \u0627\u0631\u0642\u0627\u0645 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0646\u0627\u062f\u0631\u0633\u062a \u0627\u0633\u062a.", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // The raw input goes to LoginActivity under "mobile_key", and the activity is
                    // started from the fragment's context.
                    Intent intent6 = new Intent(superAppHomeFragment.requireActivity(), LoginActivity.class);
                    intent6.putExtra("mobile_key", string2);
                    superAppHomeFragment.requireContext().startActivity(intent6);
                    break;
                }
            }
            case 23: {
                CompleteBizProfileFragment completeBizProfileFragment = (CompleteBizProfileFragment) this.target;
                boolean valid = true;
                // Only the first missing selection gets an error. When both lists are empty, only
                // the fields-of-activity chips show one.
                if (completeBizProfileFragment.selectedCategories.isEmpty()) {
                    ((BravitiaChipsViewWithBottomActionSheet) completeBizProfileFragment.binding.fieldsOfActivityChips).showError(completeBizProfileFragment.getString(R.string.choose_your_fields_of_activity));
                    valid = false;
                } else if (completeBizProfileFragment.selectedActivityTypes.isEmpty()) {
                    ((BravitiaChipsViewWithBottomActionSheet) completeBizProfileFragment.binding.activityTypeChips).showError(completeBizProfileFragment.getString(R.string.choose_your_type_of_activity));
                    valid = false;
                }
                if (valid) {
                    // Only the titles of the chosen category items are sent, as two lists of
                    // strings.
                    ArrayList<String> arrayList = new ArrayList<>();
                    Iterator<CategoryItem> it5 = completeBizProfileFragment.selectedCategories.iterator();
                    while (it5.hasNext()) {
                        arrayList.add(it5.next().title);
                    }
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    Iterator<CategoryItem> it6 = completeBizProfileFragment.selectedActivityTypes.iterator();
                    while (it6.hasNext()) {
                        arrayList2.add(it6.next().title);
                    }
                    // Submit is disabled before completeBizProfile is called. The offline path
                    // leaves it enabled and only shows a toast.
                    if (NetworkUtils.isNetworkAvailable(completeBizProfileFragment.requireContext())) {
                        ((BravitiaPrimaryDarkButton) completeBizProfileFragment.binding.submitButton).updateEnabledState(Boolean.FALSE);
                        new BravitiaApiClient(completeBizProfileFragment.requireContext(), completeBizProfileFragment).completeBizProfile(arrayList, arrayList2);
                        break;
                    } else {
                        Toast.makeText(completeBizProfileFragment.requireContext(), R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                break;
            }
            case 24: {
                LoginWithPasswordFragment loginWithPasswordFragment = (LoginWithPasswordFragment) this.target;
                String string3 = loginWithPasswordFragment.binding.mobileInput.getText().toString().trim();
                // Both inputs are trimmed. The password is sent without any check, even when it is
                // empty.
                String string4 = loginWithPasswordFragment.binding.passwordInput.getText().toString().trim();
                if (NetworkUtils.isNetworkAvailable(loginWithPasswordFragment.requireContext())) {
                    loginWithPasswordFragment.binding.loginButton.updateEnabledState(Boolean.FALSE);
                    BravitiaApiClient bravitiaApiClient3 = new BravitiaApiClient(loginWithPasswordFragment.requireContext(), loginWithPasswordFragment);
                    bravitiaApiClient3.currentRequestName = "login";
                    // A leading 0 is added when it is missing, so "9123456789" is sent as
                    // "09123456789" and "09123456789" stays unchanged. This happens only on the
                    // online path.
                    if (!string3.startsWith("0")) {
                        string3 = "0" + string3;
                    }
                    JSONObject jSONObject5 = new JSONObject();
                    try {
                        jSONObject5.put("mobile", string3);
                        jSONObject5.put("password", string4);
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                    // The login request is given no client headers, unlike the other requests
                    // here. LoginCallback takes the reply.
                    s2.c_2.d_2 loginBuilder = new s2.c_2.d_2<>("https://auth.marketplace.example/bapi/authentication/v1/login");
                    loginBuilder.b(jSONObject5);
                    loginBuilder.a = 3;
                    loginBuilder.k = "application/json; charset=utf-8";
                    loginBuilder.j = bravitiaApiClient3.httpClient;
                    s2.c_2 httpRequest3 = new s2.c_2<>(loginBuilder);
                    httpRequest3.q = bravitiaApiClient3.responseHandler;
                    httpRequest3.b(new LoginCallback(bravitiaApiClient3));
                    break;
                } else {
                    Toast.makeText(loginWithPasswordFragment.requireContext(), R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            case 25: {
                AddEditLegalAccountStep1Fragment addEditLegalAccountStep1Fragment = (AddEditLegalAccountStep1Fragment) this.target;
                boolean valid2 = true;
                // Fields are checked in the order title, national id, places, address. Only the
                // first empty one gets an error and a postDelayedAction call.
                if (addEditLegalAccountStep1Fragment.binding.titleField.getText().isEmpty()) {
                    addEditLegalAccountStep1Fragment.binding.titleField.showError(addEditLegalAccountStep1Fragment.getString(R.string.mandatory_field_error_message));
                    addEditLegalAccountStep1Fragment.postDelayedAction(addEditLegalAccountStep1Fragment.binding.titleField);
                    valid2 = false;
                } else if (addEditLegalAccountStep1Fragment.binding.nationalIdField.getText().isEmpty()) {
                    addEditLegalAccountStep1Fragment.binding.nationalIdField.showError(addEditLegalAccountStep1Fragment.getString(R.string.mandatory_field_error_message));
                    addEditLegalAccountStep1Fragment.postDelayedAction(addEditLegalAccountStep1Fragment.binding.nationalIdField);
                    valid2 = false;
                } else if (addEditLegalAccountStep1Fragment.placeChoices.isEmpty()) {
                    addEditLegalAccountStep1Fragment.binding.placeChips.showError(addEditLegalAccountStep1Fragment.getString(R.string.mandatory_field_error_message));
                    addEditLegalAccountStep1Fragment.postDelayedAction(addEditLegalAccountStep1Fragment.binding.placeChips);
                    valid2 = false;
                } else if (addEditLegalAccountStep1Fragment.binding.addressField.getText().isEmpty()) {
                    addEditLegalAccountStep1Fragment.binding.addressField.showError(addEditLegalAccountStep1Fragment.getString(R.string.mandatory_field_error_message));
                    addEditLegalAccountStep1Fragment.postDelayedAction(addEditLegalAccountStep1Fragment.binding.addressField);
                    valid2 = false;
                }
                if (valid2) {
                    // Step 1 is popped before navigating, so going back from step 2 does not
                    // return to step 1.
                    androidx.navigation.Navigation.findNavController(addEditLegalAccountStep1Fragment.requireView()).popBackStack();
                    androidx.navigation.Navigation.findNavController(addEditLegalAccountStep1Fragment.requireView()).navigate(R.id.action_to_addEditLegalAccountStep2Fragment, null, null);
                    break;
                }
                break;
            }
            case 26: {
                // Shows a confirmation dialog whose second button label comes from
                // complete_profile_cancelBtn. A Step2ClickListener with kind 1 handles the choice.
                AppUtils.showDialog(((AddEditLegalAccountStep2Fragment) this.target).requireActivity(), "\u0627\u0646\u0635\u0631\u0627\u0641", "\u062f\u0631 \u0635\u0648\u0631\u062a \u062e\u0631\u0648\u062c \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0646\u0627\u062f\u06cc\u062f\u0647 \u06af\u0631\u0641\u062a\u0647 \u0645\u06cc \u0634\u0648\u062f.", "\u062e\u0631\u0648\u062c", ((AddEditLegalAccountStep2Fragment) this.target).requireContext().getString(R.string.complete_profile_cancelBtn), new Step2ClickListener((AddEditLegalAccountStep2Fragment) this.target, 1));
                break;
            }
            case 27: {
                AddEditLegalAccountStep3Fragment addEditLegalAccountStep3Fragment = (AddEditLegalAccountStep3Fragment) this.target;
                // Clearing the activity's ViewModelStore clears every ViewModel scoped to that
                // activity, so the data the steps shared is dropped before leaving.
                addEditLegalAccountStep3Fragment.requireActivity().getViewModelStore().clear();
                androidx.navigation.Navigation.findNavController(addEditLegalAccountStep3Fragment.requireView()).popBackStack();
                // When the host is EditLegalAccountActivity, the activity also finishes. In any
                // other host only the pop happens.
                if (addEditLegalAccountStep3Fragment.requireActivity() instanceof EditLegalAccountActivity) {
                    addEditLegalAccountStep3Fragment.requireActivity().finish();
                    break;
                }
                break;
            }
            case 28: {
                MyBravitiaServicesFragment myBravitiaServicesFragment = (MyBravitiaServicesFragment) this.target;
                // An empty edu service list stops here with a choose-account toast, which also
                // keeps get(0) below from failing.
                if (myBravitiaServicesFragment.eduServiceList.isEmpty()) {
                    myBravitiaServicesFragment.showToast(myBravitiaServicesFragment.getString(R.string.choose_an_account));
                    break;
                } else if (myBravitiaServicesFragment.servicesViewModel.getJobServiceId().isEmpty()) {
                    myBravitiaServicesFragment.showToast(myBravitiaServicesFragment.getString(R.string.currently_it_is_not_possible_to_active_this_service));
                    break;
                } else {
                    AccountsViewModel accountsViewModel = myBravitiaServicesFragment.servicesViewModel;
                    // Only the first edu service's id is passed, together with the job service id.
                    accountsViewModel.addService(accountsViewModel.getJobServiceId(), myBravitiaServicesFragment.eduServiceList.get(0).id);
                    break;
                }
            }
            default: {
                MyBravitiaSettingsFragment myBravitiaSettingsFragment = (MyBravitiaSettingsFragment) this.target;
                boolean valid3 = true;
                // With no stored national code and an empty field, the field shows an error. With
                // a stored code and an empty field, the click goes ahead only when the birth day
                // is filled and differs from the stored one. Otherwise it stops without a message.
                if (myBravitiaSettingsFragment.profileUpdate.nationalCode.isEmpty() && ((BravitiaEditText) myBravitiaSettingsFragment.binding.nationalCodeField).getText().isEmpty()) {
                    ((BravitiaEditText) myBravitiaSettingsFragment.binding.nationalCodeField).showError("\u0634\u0645\u0627\u0631\u0647 \u0645\u0644\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
                    valid3 = false;
                } else if (((BravitiaEditText) myBravitiaSettingsFragment.binding.nationalCodeField).getText().isEmpty() && (((BravitiaDateField) myBravitiaSettingsFragment.binding.birthDayField).getText().isEmpty() || ((BravitiaDateField) myBravitiaSettingsFragment.binding.birthDayField).getText().equals(myBravitiaSettingsFragment.profileUpdate.birthDay))) {
                    valid3 = false;
                }
                if (valid3) {
                    SettingsViewModel settingsViewModel = myBravitiaSettingsFragment.viewModel;
                    // The profile is built from the field texts. On the stored-code path with an
                    // empty field, the national code sent is therefore that empty text.
                    UserProfile userProfile = new UserProfile();
                    userProfile.nationalCode = ((BravitiaEditText) myBravitiaSettingsFragment.binding.nationalCodeField).getText();
                    userProfile.birthDay = ((BravitiaDateField) myBravitiaSettingsFragment.binding.birthDayField).getText();
                    if (!NetworkUtils.isNetworkAvailable(settingsViewModel.context)) {
                        String string5 = settingsViewModel.context.getString(R.string.internet_not_connected_error);
                        // On the offline path isBusy is cleared and the error goes to
                        // errorLiveData. Progress was never posted on this path.
                        settingsViewModel.isBusy = false;
                        settingsViewModel.errorLiveData.postValue(string5);
                        break;
                    } else {
                        // Progress is posted before the client and the body are built.
                        settingsViewModel.progressLiveData.postValue(Boolean.TRUE);
                        BravitiaApiClient bravitiaApiClient4 = new BravitiaApiClient(settingsViewModel.context, settingsViewModel);
                        bravitiaApiClient4.currentRequestName = "editProfile";
                        JSONObject jSONObject6 = new JSONObject();
                        try {
                            jSONObject6.put("nationalCode", userProfile.nationalCode);
                            jSONObject6.put("birthDay", userProfile.birthDay);
                        } catch (JSONException e4) {
                            e4.printStackTrace();
                        }
                        // This request carries authHeaders, and EditProfileListener takes the
                        // reply.
                        s2.c_2.d_2 editProfileBuilder = new s2.c_2.c_3("https://auth.marketplace.example/bapi/users/v1/edit-profile");
                        editProfileBuilder.a(bravitiaApiClient4.authHeaders);
                        editProfileBuilder.a = 3;
                        editProfileBuilder.j = bravitiaApiClient4.httpClient;
                        editProfileBuilder.b(jSONObject6);
                        s2.c_2 httpRequest4 = new s2.c_2<>(editProfileBuilder);
                        httpRequest4.q = bravitiaApiClient4.responseHandler;
                        httpRequest4.b(new EditProfileListener(bravitiaApiClient4));
                        break;
                    }
                }
                break;
            }
        }
    }
}
