/*
 * Routes callbacks from several profile and account screens through one listener class. Each
 * instance gets a kind number and a target fragment, and serves as a LiveData observer, a dialog
 * confirmation, a swipe-to-refresh listener and a permission listener. Only onChanged looks at
 * kind, to pick which fragment the target is cast to and how the observed value is applied. The
 * other callbacks each assume one fixed fragment type. Every branch casts without checking, so
 * whoever creates an instance must pair each kind with the matching target type and LiveData value
 * type, or a ClassCastException follows.
 */
package app.ui.profile;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.selection.AccountDialog;
import app.model4.AccountInfo;
import app.model4.CommodityData;
import app.superapp.account.FragmentHolder;
import app.superapp.account.TeammatesScrollListener;
import accounts.ui.BusinessAdapter;
import segments.FixSegmentBinding;
import callbacks.ActionCallback;
import geo.GeoPoint;
import androidx.navigation.Navigation;
import accounts.ui.PermissionsAdapter.PermissionListener;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaUploadPhotoField;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep3Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.detail.LegalAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.create.AddEditRealAccountFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.settings.MyBravitiaSettingsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.all_teammates.MyBravitiaTeammatesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.manage_teammate_permissions.ManageTeammatePermissionsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.transactions.TransactionsFragment;

import java.util.ArrayList;

public final class FragmentActionListener implements androidx.lifecycle.Observer, AccountDialog, SwipeRefreshLayout.OnRefreshListener, ActionCallback, PermissionListener {
    /**
     * Selects the onChanged branch: 0 is the stamp-upload flag, 1 is account info for step 3, 4 is
     * the settings save button and 5 is the teammates list. The values 2, 3 and any other value
     * fall to the transactions error branch.
     */
    public final int kind;
    /**
     * Fragment the callbacks act on. It is stored as Object and cast in each callback, so its
     * runtime type must match the callback or kind being used.
     */
    public final Object target;

    public FragmentActionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Keeps the two segment checkboxes from both being checked. When z is true the second option
     * is cleared, and when z is false the first is cleared. It only ever unchecks a box and never
     * checks one itself.
     */
    @Override
    public final void onPermissionChanged(boolean z) {
        ManageTeammatePermissionsFragment manageTeammatePermissionsFragment = (ManageTeammatePermissionsFragment) this.target;
        if (z) {
            FixSegmentBinding fixSegmentBinding = (FixSegmentBinding) manageTeammatePermissionsFragment.binding.permissionsLayout.segment;
            ((CheckBox) fixSegmentBinding.secondOption).setChecked(false);
        } else {
            FixSegmentBinding fixSegmentBinding2 = (FixSegmentBinding) manageTeammatePermissionsFragment.binding.permissionsLayout.segment;
            ((CheckBox) fixSegmentBinding2.firstOption).setChecked(false);
        }
    }

    /**
     * Confirming the dialog leaves the legal account detail screen by popping the navigation back
     * stack. requireView throws if the fragment has no view at that moment.
     */
    @Override
    public final void onConfirm() {
        LegalAccountDetailFragment legalAccountDetailFragment = (LegalAccountDetailFragment) this.target;
        int i = LegalAccountDetailFragment.zeroValue;
        Navigation.findNavController(legalAccountDetailFragment.requireView()).popBackStack();
    }

    /**
     * A swipe-to-refresh gesture reloads the real-account form through the fragment's loadData.
     */
    @Override
    public final void onRefresh() {
        AddEditRealAccountFragment addEditRealAccountFragment = (AddEditRealAccountFragment) this.target;
        int i = AddEditRealAccountFragment.NONE;
        addEditRealAccountFragment.loadData();
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
        switch (this.kind) {
            // The value is the stamp-upload Boolean. It is stored on the fragment and also drives
            // the loading indicator of the stamp upload field.
            case 0:
                AddEditLegalAccountStep2Fragment addEditLegalAccountStep2Fragment = (AddEditLegalAccountStep2Fragment) this.target;
                Boolean bool = (Boolean) obj;
                int i = AddEditLegalAccountStep2Fragment.DEFAULT_VALUE;
                addEditLegalAccountStep2Fragment.getClass();
                addEditLegalAccountStep2Fragment.isStampUploading = bool;
                ((BravitiaUploadPhotoField) addEditLegalAccountStep2Fragment.binding.stampUploadField).setLoading(bool);
                return;
            case 1:
                AddEditLegalAccountStep3Fragment addEditLegalAccountStep3Fragment = (AddEditLegalAccountStep3Fragment) this.target;
                AccountInfo accountInfo = (AccountInfo) obj;
                // The header title prefers titleJobEn and falls back to titleJobFa only when
                // titleJobEn is empty. For example, titleJobEn "" and titleJobFa "X" shows "X".
                if (accountInfo.titleJobEn.isEmpty()) {
                    str = accountInfo.titleJobFa;
                } else {
                    str = accountInfo.titleJobEn;
                }
                // The header also gets the profile image description. After it, each form field is
                // filled from the matching account field, and the signature and stamp images load
                // from the description of their ImageInfo.
                addEditLegalAccountStep3Fragment.binding.headerView.bind(str, accountInfo.profileImage.description);
                addEditLegalAccountStep3Fragment.binding.titleJobFaField.setValue(accountInfo.titleJobFa);
                addEditLegalAccountStep3Fragment.binding.titleJobEnField.setValue(accountInfo.titleJobEn);
                addEditLegalAccountStep3Fragment.binding.placesField.setChips(accountInfo.places);
                addEditLegalAccountStep3Fragment.binding.bioField.setValue(accountInfo.bio);
                addEditLegalAccountStep3Fragment.binding.introductionField.setValue(accountInfo.introduction);
                addEditLegalAccountStep3Fragment.binding.instagramField.setValue(accountInfo.instagram);
                addEditLegalAccountStep3Fragment.binding.linkedinField.setValue(accountInfo.linkedin);
                addEditLegalAccountStep3Fragment.binding.whatsAppField.setValue(accountInfo.whatsApp);
                addEditLegalAccountStep3Fragment.binding.websiteField.setValue(accountInfo.website);
                addEditLegalAccountStep3Fragment.binding.economicCodeField.setValue(accountInfo.economicCode);
                addEditLegalAccountStep3Fragment.binding.phoneField.setValue(accountInfo.phone);
                addEditLegalAccountStep3Fragment.binding.signatureField.loadImage(accountInfo.signature.description);
                addEditLegalAccountStep3Fragment.binding.stampField.loadImage(accountInfo.stamp.description);
                addEditLegalAccountStep3Fragment.binding.emailField.setValue(accountInfo.email);
                addEditLegalAccountStep3Fragment.binding.postalAddressField.setValue(accountInfo.postalAddress);
                addEditLegalAccountStep3Fragment.binding.postalCodeField.setValue(accountInfo.postalCode);
                // A location is shown only when both coordinates are non-empty. For example,
                // "35.7" and "51.4" give GeoPoint(35.7, 51.4), while an empty latitude clears the
                // map with null. Non-numeric text makes parseDouble throw NumberFormatException.
                if (!accountInfo.latitude.isEmpty() && !accountInfo.longitude.isEmpty()) {
                    addEditLegalAccountStep3Fragment.binding.mapField.showLocation(new GeoPoint(Double.parseDouble(accountInfo.latitude), Double.parseDouble(accountInfo.longitude)));
                    return;
                } else {
                    addEditLegalAccountStep3Fragment.binding.mapField.showLocation(null);
                    return;
                }
            case 2:
            case 3:
            default:
                TransactionsFragment transactionsFragment = (TransactionsFragment) this.target;
                String str2 = (String) obj;
                // First-page error: shown only while firstPageErrorEnabled is false (the view
                // model clears it with each first-page error). All three lists are emptied and the
                // message becomes the only entry: one label, zero headers, zero cards.
                if (!transactionsFragment.viewModel.firstPageErrorEnabled) {
                    transactionsFragment.headers.clear();
                    transactionsFragment.labels.clear();
                    transactionsFragment.cards.clear();
                    transactionsFragment.labels.add(str2);
                    // All three adapters are notified after the lists change, so each RecyclerView
                    // redraws from the emptied lists and the single label.
                    transactionsFragment.cardsAdapter.notifyDataSetChanged();
                    transactionsFragment.labelAdapter.notifyDataSetChanged();
                    transactionsFragment.headerAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 4:
                // The observed Boolean is inverted: true disables the save button and false
                // enables it.
                MyBravitiaSettingsFragment myBravitiaSettingsFragment = (MyBravitiaSettingsFragment) this.target;
                ((BravitiaPrimaryDarkButton) myBravitiaSettingsFragment.binding.saveButton).updateEnabledState(!((Boolean) obj).booleanValue());
                return;
            case 5:
                MyBravitiaTeammatesFragment myBravitiaTeammatesFragment = (MyBravitiaTeammatesFragment) this.target;
                ArrayList<CommodityData> arrayList = (ArrayList) obj;
                // The fragment's teammates list is replaced rather than appended to, so it holds
                // only the latest delivered list, and the adapter shares that same list object.
                myBravitiaTeammatesFragment.teammates.clear();
                myBravitiaTeammatesFragment.teammates.addAll(arrayList);
                myBravitiaTeammatesFragment.binding.contentLayout.setVisibility(View.VISIBLE);
                myBravitiaTeammatesFragment.binding.loadingLayout.setVisibility(View.GONE);
                boolean isEmpty = myBravitiaTeammatesFragment.teammates.isEmpty();
                // 8 and 0 are View.GONE and View.VISIBLE. An empty list hides listLayout, and any
                // teammate shows it.
                int i2 = 8;
                if (!isEmpty) {
                    i2 = 0;
                }
                myBravitiaTeammatesFragment.binding.listLayout.setVisibility(i2);
                // The existing adapter is reused only when the view model has not recorded an
                // empty list and an adapter exists. Otherwise, including the first delivery, a new
                // adapter, layout manager and scroll listener are built.
                if (!myBravitiaTeammatesFragment.viewModel.isEmpty && myBravitiaTeammatesFragment.adapter != null) {
                    myBravitiaTeammatesFragment.adapter.notifyDataSetChanged();
                    myBravitiaTeammatesFragment.viewModel.isLoaded = true;
                    return;
                }
                myBravitiaTeammatesFragment.adapter = new BusinessAdapter(myBravitiaTeammatesFragment.teammates, new FragmentHolder(myBravitiaTeammatesFragment));
                myBravitiaTeammatesFragment.binding.recyclerView.setAdapter(myBravitiaTeammatesFragment.adapter);
                myBravitiaTeammatesFragment.requireContext();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(myBravitiaTeammatesFragment.requireContext(), LinearLayoutManager.VERTICAL, false);
                myBravitiaTeammatesFragment.binding.recyclerView.setLayoutManager(linearLayoutManager);
                myBravitiaTeammatesFragment.binding.recyclerView.setHasFixedSize(true);
                // Clearing scroll listeners first leaves one TeammatesScrollListener per rebuild
                // instead of stacking several on the same RecyclerView.
                myBravitiaTeammatesFragment.binding.recyclerView.clearOnScrollListeners();
                myBravitiaTeammatesFragment.binding.recyclerView.addOnScrollListener(new TeammatesScrollListener(myBravitiaTeammatesFragment, linearLayoutManager));
                // Recording emptiness here decides, at the next delivery, whether the adapter can
                // be reused.
                myBravitiaTeammatesFragment.viewModel.isEmpty = myBravitiaTeammatesFragment.teammates.isEmpty();
                myBravitiaTeammatesFragment.viewModel.isLoaded = true;
                return;
        }
    }
}
