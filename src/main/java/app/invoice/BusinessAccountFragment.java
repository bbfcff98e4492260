/*
 * Collects the buyer details for an invoice request and hands them to the host activity. The host
 * context must implement SelectionView: onAttach registers the fragment with it, and the host
 * later pulls the result through getSelectedItem, or the register button pushes it through
 * setSelectedItem and removes the fragment. A checkbox switches between a short form (name,
 * national code, mobile) and a full factor form that adds economic code, place, address and postal
 * code. Checking it may show a rules dialog or fetch account info to prefill fields. Place lookup
 * is a debounced search whose results, like the account info, return as JSON through onResult,
 * keyed by request path. formData is the single shared record: validateForm writes it and
 * onCreateView reads it back to restore a previously filled form.
 */
package app.invoice;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DismissDialogListener;
import app.adapter.DismissDialogListener3;
import app.adapter.MultiActionClickListener2;
import app.api.ResponseListener;
import app.api.BravitiaApiClient;
import app.cache2.UserPrefs;
import compat.ContextCompatHelper;
import app.model.invoice.InvoiceModel;
import app.model4.AccountInfo;
import network.NetworkUtils;
import app.selection.SelectionState;
import app.selection.SelectionView;
import app.bravitia.R;
import app.bravitia.model.CallbackResult;
import dialogs.DialogViews;
import helpers.ShapeUtils;
import models.NamedPlace;
import ui.binding.InvoiceEditBinding;

import ir.ralteria.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessAccountFragment extends Fragment implements SelectionState, ResponseListener {
    /**
     * Mode passed to PlaceSearchTask to restore the postal code field; any other mode, such as the
     * 1 used by searchTask, runs a place search instead.
     */
    public static final int MODE_DEFAULT = 0;

    /**
     * Set in onCreateView; every handler, posted runnable and PlaceSearchTask reaches the views
     * through it, so they depend on the view existing when they run.
     */
    public InvoiceEditBinding binding;

    /**
     * The host context cast in onAttach; the register button hands it the validated formData.
     */
    public SelectionView listener;

    /**
     * validateForm sets it to true on each run and clears it only when validation succeeds.
     */
    public boolean needsInput;
    /**
     * Read from preferences in onCreate; both must be true for checking the factor box to fetch
     * account info, otherwise a dialog asks the user to register stamp and signature.
     */
    public boolean stampEnabled;
    public boolean signatureEnabled;
    /**
     * Whether checking the factor box should still fetch account info.
     */
    public boolean firstLoad;
    /**
     * When set, onResume rechecks the factor box based on whether a profile account name is
     * stored.
     */
    public boolean resumeCheck;
    /**
     * Latest text of the place search input, written on every change and read by searchTask when
     * it fires.
     */
    public String searchText;
    /**
     * getContext() has no host during construction, so onAttach supplies the context that the rest
     * of the code uses.
     */
    public Context context;
    /**
     * The chosen place; an empty NamedPlace means none, and validateForm rejects the full form
     * when its toString() is empty.
     */
    public NamedPlace selectedPlace;
    /**
     * The form's result record, filled by validateForm and read back by onCreateView; a run writes
     * only the fields of its branch, so values from an earlier full-form submit survive a later
     * short-form one.
     */
    public CallbackResult formData;
    /**
     * Created by the no-argument constructor, so it posts to the looper of the thread that built
     * the fragment; in this class it schedules and cancels searchTask.
     */
    public final Handler handler;
    /**
     * One reused instance in search mode, so removeCallbacks can cancel the pending search by
     * identity.
     */
    public final PlaceSearchTask searchTask;
    public MaterialSpinner.OnItemSelectedListener placeSelectedListener;

    /**
     * Initial state: no place selected, stamp and signature off, empty search text, and firstLoad
     * true until onCreateView recomputes it.
     */
    public BusinessAccountFragment() {
        this.context = this.getContext();
        this.selectedPlace = new NamedPlace();
        this.formData = new CallbackResult();
        this.needsInput = true;
        this.stampEnabled = false;
        this.signatureEnabled = false;
        this.searchText = "";
        this.handler = new Handler();
        this.searchTask = new PlaceSearchTask(this, 1);
        this.firstLoad = true;
        this.resumeCheck = false;
        // Swaps the search input for the chosen place's text and stores the item. onResult
        // detaches it while the spinner shows only the no-result placeholder, so that string is
        // never cast to NamedPlace.
        this.placeSelectedListener = new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(Object item) {
                BusinessAccountFragment.this.binding.locationField.searchInput.setVisibility(View.INVISIBLE);
                BusinessAccountFragment.this.binding.locationField.clearButton.setVisibility(View.VISIBLE);
                BusinessAccountFragment.this.binding.locationField.selectedPlaceText.setVisibility(View.VISIBLE);
                BusinessAccountFragment.this.binding.locationField.selectedPlaceText.setText(item.toString());
                BusinessAccountFragment.this.selectedPlace = (NamedPlace) item;
            }
        };
    }

    @Override
    public final InvoiceModel getItem() {
        return null;
    }

    @Override
    public final void restore(InvoiceModel item, boolean flag, RecyclerView.Adapter adapter, boolean flag1, SelectionState selectionState) {
    }

    /**
     * Runs full validation, which may show a toast, and returns the shared formData only on
     * success, null otherwise.
     */
    @Override
    public final CallbackResult getSelectedItem() {
        this.validateForm();

        if (!this.needsInput) {
            return this.formData;
        } else {
            return null;
        }
    }

    /**
     * Handles replies from BravitiaApiClient; the "request" value is matched against request
     * paths, and a reply for any other path is ignored. Any exception while reading the JSON, such
     * as a missing key, falls back to showApiError.
     */
    @Override
    public final void onResult(JSONObject jsonobject) {
        try {
            String url = jsonobject.getString("request");
            switch (url) {
                case "/v1/places/short/list?place=": {
                    if (jsonobject.getBoolean("isSuccess")) {
                        this.binding.locationField.searchProgress.setVisibility(View.INVISIBLE);
                        ArrayList<NamedPlace> places = NetworkUtils.parsePlaces(jsonobject.getJSONObject("result").getJSONArray("data"));
                        // With no matches the spinner shows one placeholder string and drops its
                        // item listener, so picking the placeholder does not change selectedPlace.
                        if (places.size() == 0) {
                            this.binding.locationField.placeSpinner.setItems(new String[]{"موردی یافت نشد"});
                            this.binding.locationField.placeSpinner.expand();
                            this.binding.locationField.placeSpinner.setOnItemSelectedListener(null);
                        }

                        if (places.size() > 0) {
                            this.binding.locationField.placeSpinner.setItems(places);
                            this.binding.locationField.placeSpinner.expand();
                            this.binding.locationField.placeSpinner.setOnItemSelectedListener(this.placeSelectedListener);
                        } else {
                            this.binding.locationField.searchProgress.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        this.showApiError(jsonobject);
                    }
                    break;
                }
                case "/accounts/v1/account-info/": {
                    // The progress view is hidden before success is checked, so it disappears on
                    // success, on failure and when a later read throws.
                    this.binding.progressBar.setVisibility(View.INVISIBLE);
                    if (jsonobject.getBoolean("isSuccess")) {
                        AccountInfo accountInfo = NetworkUtils.parseAccountInfo(jsonobject.getJSONObject("result").getJSONObject("data"));
                        // Clearing firstLoad on success stops later checks of the box from
                        // fetching again; a failed reply leaves it true, so checking the box again
                        // retries.
                        if (this.firstLoad) {
                            this.firstLoad = false;
                        }

                        this.showAccountInfo(accountInfo);
                    } else {
                        this.showApiError(jsonobject);
                    }
                }
            }
        } catch (Exception e) {
            this.showApiError(jsonobject);
        }
    }

    /**
     * Shows the address and fax rows and the required-field markers for the full factor form. For
     * the short form it removes the rows (GONE, taking no space) and hides the markers (INVISIBLE,
     * keeping their space).
     */
    public final void setFieldsVisible(boolean flag) {
        if (flag) {
            this.binding.addressLayout.setVisibility(View.VISIBLE);
            this.binding.faxLayout.setVisibility(View.VISIBLE);
            this.binding.economicCodeRequiredIcon.setVisibility(View.VISIBLE);
            this.binding.postalCodeRequiredIcon.setVisibility(View.VISIBLE);
            this.binding.cityRequiredIcon.setVisibility(View.VISIBLE);
            this.binding.addressRequiredIcon.setVisibility(View.VISIBLE);
            this.binding.nationalCodeRequiredIcon.setVisibility(View.VISIBLE);
        } else {
            this.binding.addressLayout.setVisibility(View.GONE);
            this.binding.faxLayout.setVisibility(View.GONE);
            this.binding.economicCodeRequiredIcon.setVisibility(View.INVISIBLE);
            this.binding.postalCodeRequiredIcon.setVisibility(View.INVISIBLE);
            this.binding.cityRequiredIcon.setVisibility(View.INVISIBLE);
            this.binding.addressRequiredIcon.setVisibility(View.INVISIBLE);
            this.binding.nationalCodeRequiredIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Prefills fields from the account reply. Only the first place is used, and the place display
     * switches to selected mode just as the spinner listener does; name and national code are left
     * as they are.
     */
    public final void showAccountInfo(AccountInfo accountInfo) {
        this.binding.economicCodeField.setText(accountInfo.economicCode);
        if (accountInfo.places.size() > 0) {
            this.selectedPlace = (NamedPlace) NetworkUtils.toPlaceList(accountInfo.places).get(0);
            this.binding.locationField.selectedPlaceText.setText(this.selectedPlace.toString());
            this.binding.locationField.searchInput.setVisibility(View.INVISIBLE);
            this.binding.locationField.clearButton.setVisibility(View.VISIBLE);
            this.binding.locationField.selectedPlaceText.setVisibility(View.VISIBLE);
        }

        this.binding.addressField.setText(accountInfo.postalAddress);
        this.binding.postalCodeField.setText(accountInfo.postalCode);
        this.binding.mobileField.setText(accountInfo.mobile);
    }

    /**
     * Shows the server's result text for a nonzero code below 500, such as 404, and the generic
     * error string for 0 or for 500 and above. If the code or result key is missing, the exception
     * is only printed and no toast appears.
     */
    public final void showApiError(JSONObject jsonobject) {
        try {
            if (jsonobject.getInt("code") != 0 && jsonobject.getInt("code") < 500) {
                Toast.makeText(this.context, jsonobject.getString("result"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.context, R.string.api_response_error, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * needsInput is reset first so that any failed run leaves it true; each failure shows one
     * toast and writes nothing to formData.
     */
    public final void validateForm() {
        this.needsInput = true;
        // Short form: only the mobile is checked. It must be non-empty and at least 11 characters,
        // so a 7-character value fails while a 12-character one passes.
        if (!this.binding.factorCheckBox.isChecked()) {
            if (ShapeUtils.textEquals(this.binding.mobileField, "")) {
                Toast.makeText(this.context, "شماره موبایل را تکمیل کنید", Toast.LENGTH_SHORT).show();
            } else if (!this.binding.mobileField.getText().toString().isEmpty() && this.binding.mobileField.getText().toString().length() < 11) {
                Toast.makeText(this.context, "شماره موبایل نامعتبر است", Toast.LENGTH_SHORT).show();
            } else {

                this.formData.name = this.binding.nameText.getText().toString();
                this.formData.nationalCode = this.binding.nationalCodeField.getText().toString();
                this.formData.mobile = this.binding.mobileField.getText().toString();
                this.formData.factorRequested = this.binding.factorCheckBox.isChecked();
                this.needsInput = false;
            }
        } else if (!this.binding.nameText.getText().toString().trim().equals("") && !ShapeUtils.textEquals(this.binding.economicCodeField, "") && !ShapeUtils.textEquals(this.binding.nationalCodeField, "") && !ShapeUtils.textEquals(this.binding.postalCodeField, "") && !ShapeUtils.textEquals(this.binding.mobileField, "") && !ShapeUtils.textEquals(this.binding.addressField, "") && !this.selectedPlace.toString().equals("")) {
            // Then the postal code must be exactly 10 characters and the mobile exactly 11.
            if (this.binding.postalCodeField.getText().toString().length() != 10) {
                Toast.makeText(this.context, "کد پستی نامعتبر است", Toast.LENGTH_SHORT).show();
            } else if (this.binding.mobileField.getText().toString().length() != 11) {
                Toast.makeText(this.context, "شماره موبایل نامعتبر است", Toast.LENGTH_SHORT).show();
            } else {

                this.formData.name = this.binding.nameText.getText().toString();
                this.formData.economicCode = this.binding.economicCodeField.getText().toString();
                this.formData.nationalCode = this.binding.nationalCodeField.getText().toString();
                this.formData.place = this.selectedPlace;
                this.formData.address = this.binding.addressField.getText().toString();
                this.formData.postalCode = this.binding.postalCodeField.getText().toString();
                this.formData.mobile = this.binding.mobileField.getText().toString();
                this.formData.factorRequested = this.binding.factorCheckBox.isChecked();
                this.needsInput = false;
            }
        } else {
            Toast.makeText(this.context, "تمامی موارد را کامل کنید", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The host context must implement SelectionView or the cast throws ClassCastException;
     * setListener registers this fragment as the host's SelectionState so the host can call
     * getSelectedItem.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.listener = (SelectionView) context;
        this.listener.setListener(this);
    }

    /**
     * Stamp and signature flags come from preferences under fixed keys and default to false when
     * absent; onCreate runs after onAttach, so this.context is already set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.stampEnabled = UserPrefs.getPrefs(this.context).getBoolean("shared_pref_biz_account_stamp_status", false);
        this.signatureEnabled = UserPrefs.getPrefs(this.context).getBoolean("shared_pref_biz_account_signature_status", false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = InvoiceEditBinding.inflate(inflater, container);
        // Width -1 is MATCH_PARENT and height 0 collapses the bottom divider.
        this.binding.bottomDivider.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));

        // The profile account name is the default; the posted runnable below overrides it only
        // with a non-empty saved name.
        this.binding.nameText.setText(UserPrefs.getProfileAccountName(this.requireContext()));

        // A form already saved with a factor request must not refetch account info when its
        // checkbox is restored below.
        this.firstLoad = !this.formData.factorRequested;

        // Restore the values of a previously filled form once the views are laid out.
        this.binding.nameText.post(new Runnable() {
            @Override
            public final void run() {
                String name = BusinessAccountFragment.this.formData.name;
                if (name != null && !name.isEmpty()) {
                    BusinessAccountFragment.this.binding.nameText.setText(name);
                }
            }
        });
        // This runs after the checkbox listener below is registered, so restoring a checked state
        // goes through onCheckedChanged and may show a rules dialog; setChecked notifies only when
        // the state changes.
        this.binding.factorCheckBox.post(new Runnable() {
            @Override
            public final void run() {
                BusinessAccountFragment.this.binding.factorCheckBox.setChecked(BusinessAccountFragment.this.formData.factorRequested);
            }
        });
        this.binding.mobileField.post(new Runnable() {
            @Override
            public final void run() {
                BusinessAccountFragment.this.binding.mobileField.setText(BusinessAccountFragment.this.formData.mobile);
            }
        });
        // Visibility is set at once, so the full-form rows exist before the posted values arrive.
        this.setFieldsVisible(this.formData.factorRequested);
        if (this.formData.factorRequested) {
            this.binding.addressField.post(new Runnable() {
                @Override
                public final void run() {
                    BusinessAccountFragment.this.binding.addressField.setText(BusinessAccountFragment.this.formData.address);
                }
            });
            this.binding.economicCodeField.post(new Runnable() {
                @Override
                public final void run() {
                    BusinessAccountFragment.this.binding.economicCodeField.setText(BusinessAccountFragment.this.formData.economicCode);
                }
            });
            this.binding.nationalCodeField.post(new Runnable() {
                @Override
                public final void run() {
                    BusinessAccountFragment.this.binding.nationalCodeField.setText(BusinessAccountFragment.this.formData.nationalCode);
                }
            });
            // Mode 0 of PlaceSearchTask only copies formData.postalCode into its field.
            this.binding.postalCodeField.post(new PlaceSearchTask(this, MODE_DEFAULT));
            // An empty place string means none was saved, and the search input stays visible.
            if (!this.formData.place.toString().equals("")) {
                this.binding.locationField.selectedPlaceText.setText(this.formData.place.toString());
                this.binding.locationField.searchInput.setVisibility(View.INVISIBLE);
                this.binding.locationField.clearButton.setVisibility(View.VISIBLE);
                this.binding.locationField.selectedPlaceText.setVisibility(View.VISIBLE);
                this.selectedPlace = this.formData.place;
            }
        }

        // Unchecking restores the profile name. Checking takes one path: account type 1 gets a
        // dialog with only a cancel button; stamp and signature both enabled fetch account info
        // while firstLoad is set; otherwise a dialog asks for stamp and signature. Dismissing
        // either dialog unchecks the box, which runs this listener again with false.
        this.binding.factorCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BusinessAccountFragment.this.setFieldsVisible(isChecked);
                if (isChecked) {
                    if (UserPrefs.getProfileAccountType(BusinessAccountFragment.this.context) == 1) {
                        Dialog dialog = new Dialog(BusinessAccountFragment.this.context);
                        ImageView btn_cancel = (ImageView) DialogViews.setUpDialog(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                        TextView dialogtitle = dialog.findViewById(R.id.txt_dialog_title);
                        TextView dialogdescription = dialog.findViewById(R.id.txt_dialog_desc);
                        TextView dialogbtnno = dialog.findViewById(R.id.btn_dialog_no);
                        TextView dialogbtnyes = dialog.findViewById(R.id.btn_dialog_ok);

                        dialogtitle.setText("قواعد سامانه");
                        dialogdescription.setText("در صورت تمایل به صدور پیش فاکتور، لازم است که با اکانت حقوقی وارد شوید.");
                        dialogbtnno.setText("انصراف");
                        // The confirm button is removed from this dialog, so its click listener
                        // cannot be reached.
                        dialogbtnyes.setVisibility(View.GONE);
                        dialogbtnno.setVisibility(View.VISIBLE);
                        btn_cancel.setImageDrawable(BusinessAccountFragment.this.getResources().getDrawable(R.drawable.ic_info));
                        btn_cancel.setColorFilter(ContextCompatHelper.getColor(BusinessAccountFragment.this.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);

                        dialogbtnyes.setOnClickListener(new NoOpClickListener());
                        dialogbtnno.setOnClickListener(new DismissDialogListener(dialog, 3));
                        dialog.setOnDismissListener(new DialogDismissUncheckAlt(BusinessAccountFragment.this));
                        dialog.show();
                    } else if (BusinessAccountFragment.this.stampEnabled && BusinessAccountFragment.this.signatureEnabled) {
                        if (BusinessAccountFragment.this.firstLoad) {
                            if (NetworkUtils.isNetworkAvailable(BusinessAccountFragment.this.requireContext())) {
                                // The progress view stays visible until onResult handles the
                                // account-info reply.
                                BusinessAccountFragment.this.binding.progressBar.setVisibility(View.VISIBLE);
                                new BravitiaApiClient(BusinessAccountFragment.this.requireContext(), BusinessAccountFragment.this).getAccountInfo(UserPrefs.getProfileAccountId(BusinessAccountFragment.this.context));
                            } else {
                                BusinessAccountFragment.this.binding.progressBar.setVisibility(View.INVISIBLE);
                                Toast.makeText(BusinessAccountFragment.this.context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {

                        Dialog dialog = new Dialog(BusinessAccountFragment.this.context);
                        ImageView btn_cancel = (ImageView) DialogViews.setUpDialog(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                        TextView dialogtitle = dialog.findViewById(R.id.txt_dialog_title);
                        TextView dialogdescription = dialog.findViewById(R.id.txt_dialog_desc);
                        TextView dialogbtnno = dialog.findViewById(R.id.btn_dialog_no);
                        TextView dialogbtnyes = dialog.findViewById(R.id.btn_dialog_ok);

                        dialogtitle.setText("قواعد سامانه");
                        dialogdescription.setText("شما مهر یا امضای کسب و کار  خود را ثبت نکرده اید یا مهر و امضای شما در انتظار تایید است. در صورتی که تمایل به صدور فاکتور دارید، ابتدا مهر و امضای خود را در پروفایل خود ثبت نمایید." + " " + "سپس تا زمان تایید مهر یا امضای خود منتظر بمانید و بعد از تایید، مجددا اقدام به درخواست نمایید.");
                        g1_2.j(dialogbtnno, "انصراف", dialogbtnyes, "ویرایش پروفایل", 0);
                        dialogbtnno.setVisibility(View.VISIBLE);
                        btn_cancel.setImageDrawable(BusinessAccountFragment.this.getResources().getDrawable(R.drawable.ic_info));
                        btn_cancel.setColorFilter(ContextCompatHelper.getColor(BusinessAccountFragment.this.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);

                        dialogbtnyes.setOnClickListener(new MultiActionClickListener2(7, BusinessAccountFragment.this, dialog));
                        dialogbtnno.setOnClickListener(new DismissDialogListener3(dialog, 3));
                        dialog.setOnDismissListener(new DialogDismissUncheck(BusinessAccountFragment.this));
                        dialog.show();
                    }
                } else {
                    BusinessAccountFragment.this.binding.nameText.setText(UserPrefs.getProfileAccountName(BusinessAccountFragment.this.context));
                }
            }
        });
        // Closing the spinner without a choice returns focus to the search input and toggles the
        // soft keyboard with SHOW_FORCED (2) and HIDE_IMPLICIT_ONLY (1).
        this.binding.locationField.placeSpinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public final void onNothingSelected() {
                BusinessAccountFragment.this.binding.locationField.searchInput.requestFocus();
                ((InputMethodManager) BusinessAccountFragment.this.context.getSystemService("input_method")).toggleSoftInput(2, 1);
            }
        });

        this.binding.locationField.placeSpinner.setOnItemSelectedListener(this.placeSelectedListener);

        this.binding.locationField.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // Each change hides the progress view, cancels the pending search and reschedules
                // it 800 ms ahead. Typing four letters quickly therefore sends one request, for
                // the full text, 800 ms after the last letter.
                BusinessAccountFragment.this.binding.locationField.searchProgress.setVisibility(View.GONE);
                // Debounce the place search while the user is typing.
                BusinessAccountFragment.this.handler.removeCallbacks(BusinessAccountFragment.this.searchTask);
                BusinessAccountFragment.this.searchText = text.toString();
                BusinessAccountFragment.this.handler.postDelayed(BusinessAccountFragment.this.searchTask, 800L);
            }

            @Override
            public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // setText("") below schedules a search that PlaceSearchTask skips as empty. selectedPlace
        // is reset to an empty place.
        this.binding.locationField.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BusinessAccountFragment.this.binding.locationField.searchInput.setVisibility(View.VISIBLE);
                BusinessAccountFragment.this.binding.locationField.searchInput.setText("");
                BusinessAccountFragment.this.binding.locationField.clearButton.setVisibility(View.INVISIBLE);
                BusinessAccountFragment.this.binding.locationField.selectedPlaceText.setVisibility(View.INVISIBLE);
                BusinessAccountFragment.this.selectedPlace = new NamedPlace();
            }
        });
        // Only a passing validateForm hands formData to the host and removes this fragment; on
        // failure the fragment stays and the validation toast is the only feedback.
        this.binding.registerInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BusinessAccountFragment.this.validateForm();
                if (!BusinessAccountFragment.this.needsInput) {
                    BusinessAccountFragment.this.listener.setSelectedItem(BusinessAccountFragment.this.formData);
                    FragmentManager managerv4 = BusinessAccountFragment.this.getActivity().getSupportFragmentManager();
                    FragmentTransaction backStackEntrych3 = managerv4.beginTransaction();
                    backStackEntrych3.remove(BusinessAccountFragment.this);
                    backStackEntrych3.commit();
                }
            }
        });
        return this.binding.rootLayout;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.resumeCheck) {
            // Checks the box exactly when a profile account name is stored, which runs the
            // checkbox listener if the state changes.
            this.binding.factorCheckBox.setChecked(!UserPrefs.getProfileAccountName(this.requireContext()).isEmpty());
        }
    }

    @Override
    public final void onDestroyView() {
        // Cancels a pending debounced search, which would otherwise run later and touch the
        // binding of a destroyed view.
        this.handler.removeCallbacks(this.searchTask);
        super.onDestroyView();
    }
}
