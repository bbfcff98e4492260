/*
 * Collects buyer details for an invoice and lets the user pick a place through a delayed server
 * search, then hands the filled form back to the host activity. Typing in the location box
 * schedules a SearchTask, which calls the API with this fragment as the response listener.
 * onResult fills the spinner, and PlaceSpinnerListener records the chosen place. The host must
 * implement SelectionHolder, since onAttach casts to it and registers this fragment. form is both
 * the input that prefills the view and the output passed to setSelectedItem before the fragment
 * removes itself.
 */
package app.invoice.send;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ResponseListener;
import app.bravitia.model.CallbackResult;
import app.model.invoice.InvoiceModel;
import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;
import helpers.ShapeUtils;
import models.NamedPlace;
import ui.binding.InvoiceEditBinding;
import network.NetworkUtils;

import ir.ralteria.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import org.json.JSONObject;

public class PlaceSearchFragment extends Fragment implements SelectionStateChange, ResponseListener {
    public Context context;
    public InvoiceEditBinding binding;
    /**
     * Place currently shown as chosen. The clear button resets it to a fresh NamedPlace, and the
     * factor branch of validation treats an empty toString as no place chosen.
     */
    public NamedPlace selectedPlace;
    /**
     * Shared with SearchTask and the host. Its values prefill the fields when the view is built
     * and are overwritten on a valid submit.
     */
    public CallbackResult form = new CallbackResult();
    /**
     * Set to false only after a form passes validation, which then triggers the hand-off and the
     * fragment's removal.
     */
    public boolean canNavigate = true;
    /**
     * Latest text of the location search box. SearchTask reads it when it runs, so the delayed
     * search uses the newest input rather than the text that scheduled it.
     */
    public String lastQuery = "";
    public final Handler handler = new Handler();
    public SelectionHolder listener;
    /**
     * A single shared search runnable, so removeCallbacks can cancel the pending search on each
     * keystroke and when the view is destroyed.
     */
    public final SearchTask searchTask = new SearchTask(this, 1);
    /**
     * Kept as a field so onResult can detach and later reattach the same listener instance.
     */
    public PlaceSpinnerListener spinnerListener = new PlaceSpinnerListener();

    public PlaceSearchFragment() {
        selectedPlace = new NamedPlace();
        // getContext() returns null before the fragment is attached; the usable context is stored
        // in onAttach.
        context = getContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException if the host does not implement SelectionHolder. Registering
        // this fragment lets the host call getSelectedItem.
        listener = (SelectionHolder) context;
        listener.setListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InvoiceEditBinding.inflate(inflater, container);
        ViewConfiguration conf = ViewConfiguration.get(context);
        boolean hasNavigationBar = !conf.hasPermanentMenuKey();
        // The resource id is 0 when the platform has no such dimension, so extra height is added
        // only if it exists and there is no hardware menu key; for example, a 48 px bar gives a
        // minimum height of 58 px.
        int navigationBarResId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (navigationBarResId > 0 && hasNavigationBar)
            binding.bottomDivider.setMinimumHeight(getResources().getDimensionPixelSize(navigationBarResId) + 10);
        // Posted so the name is written after layout. Mode 0 of SearchTask copies form.name into
        // nameText.
        binding.nameText.post(new SearchTask(this, 0));
        binding.factorCheckBox.post(() -> binding.factorCheckBox.setChecked(form.hasFactor));
        binding.mobileField.post(() -> binding.mobileField.setText(form.mobile));
        // With a factor, the extra request and fax sections show and the tax, city, address and
        // postal fields are marked required. Without it, the icons stay INVISIBLE and keep their
        // space.
        if (form.hasFactor) {
            binding.factorRequestLayout.setVisibility(View.VISIBLE);
            binding.faxLayout.setVisibility(View.VISIBLE);
            binding.economicCodeRequiredIcon.setVisibility(View.VISIBLE);
            binding.nationalCodeRequiredIcon.setVisibility(View.VISIBLE);
            binding.cityRequiredIcon.setVisibility(View.VISIBLE);
            binding.addressRequiredIcon.setVisibility(View.VISIBLE);
            binding.postalCodeRequiredIcon.setVisibility(View.VISIBLE);
        } else {
            binding.factorRequestLayout.setVisibility(View.GONE);
            binding.faxLayout.setVisibility(View.GONE);
            binding.economicCodeRequiredIcon.setVisibility(View.INVISIBLE);
            binding.nationalCodeRequiredIcon.setVisibility(View.INVISIBLE);
            binding.cityRequiredIcon.setVisibility(View.INVISIBLE);
            binding.addressRequiredIcon.setVisibility(View.INVISIBLE);
            binding.postalCodeRequiredIcon.setVisibility(View.INVISIBLE);
        }
        // Detailed fields and a saved place are restored only for factor forms, matching the
        // submit path, which stores real values for them only in that case.
        if (form.hasFactor) {
            binding.addressField.post(() -> binding.addressField.setText(form.address));
            binding.economicCodeField.post(() -> binding.economicCodeField.setText(form.economicCode));
            binding.nationalCodeField.post(() -> binding.nationalCodeField.setText(form.nationalCode));
            binding.postalCodeField.post(() -> binding.postalCodeField.setText(form.postalCode));
            // A saved place with non-empty text is shown as already chosen, with the search box
            // hidden.
            if (!form.place.toString().equals("")) {
                binding.locationField.selectedText.setText(form.place.toString());
                binding.locationField.searchEdit.setVisibility(View.INVISIBLE);
                binding.locationField.clearButton.setVisibility(View.VISIBLE);
                binding.locationField.selectedText.setVisibility(View.VISIBLE);
                selectedPlace = form.place;
            }
        }
        // When the spinner closes without a choice, focus returns to the search box and the
        // keyboard is forced open so the query can be refined.
        binding.locationField.spinner.setOnNothingSelectedListener(() -> {
            binding.locationField.searchEdit.requestFocus();
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        });
        binding.locationField.spinner.setOnItemSelectedListener(spinnerListener);
        binding.locationField.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change cancels the pending search and reschedules it 800 ms later, so
                // typing several letters quickly leads to one search for the full text once typing
                // pauses.
                binding.locationField.loadingBar.setVisibility(View.GONE);
                handler.removeCallbacks(searchTask);
                lastQuery = s.toString();
                handler.postDelayed(searchTask, 800);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clearing returns the field to search mode. Emptying the text also fires the watcher,
        // which schedules a run that does nothing for an empty query.
        binding.locationField.clearButton.setOnClickListener((v) -> {
            binding.locationField.searchEdit.setVisibility(View.VISIBLE);
            binding.locationField.searchEdit.setText("");
            binding.locationField.clearButton.setVisibility(View.INVISIBLE);
            binding.locationField.selectedText.setVisibility(View.INVISIBLE);
            selectedPlace = new NamedPlace();
        });
        // The branch is picked by form.hasFactor as it was when the view was built, not by the
        // checkbox's current state; the checkbox value is only copied into the form.
        binding.registerInfoButton.setOnClickListener((v) -> {
            if (!form.hasFactor) {
                // Without a factor, only the mobile number is checked: it must be present and at
                // least 11 characters. All other detail fields are stored as "-".
                if (ShapeUtils.isEmpty(binding.mobileField, "")) {
                    Toast.makeText(context, "شماره موبایل را تکمیل کنید", Toast.LENGTH_SHORT).show();
                } else if (!binding.mobileField.getText().toString().isEmpty() && binding.mobileField.getText().toString().length() < 11) {
                    Toast.makeText(context, "شماره موبایل نامعتبر است", Toast.LENGTH_SHORT).show();
                } else {
                    form.name = binding.nameText.getText().toString();
                    form.economicCode = "-";
                    form.nationalCode = "-";
                    form.place = new NamedPlace();
                    form.address = "-";
                    form.postalCode = "-";
                    form.city = "-";
                    form.mobile = binding.mobileField.getText().toString();
                    form.fax = "-";
                    form.hasFactor = binding.factorCheckBox.isChecked();
                    canNavigate = false;
                }
            } else {
                // Factor forms need every field plus a chosen place. Both codes need at least 10
                // characters, the postal code exactly 10 and the mobile exactly 11, checked in
                // that order so only the first failure shows a toast.
                if (binding.nameText.getText().toString().trim().equals("") || ShapeUtils.isEmpty(binding.economicCodeField, "") || ShapeUtils.isEmpty(binding.nationalCodeField, "") ||
                        ShapeUtils.isEmpty(binding.postalCodeField, "") || ShapeUtils.isEmpty(binding.mobileField, "") || ShapeUtils.isEmpty(binding.addressField, "") || selectedPlace.toString().equals("")) {
                    Toast.makeText(context, "تمامی موارد را کامل کنید", Toast.LENGTH_SHORT).show();
                } else if (binding.economicCodeField.getText().toString().length() < 10) {
                    Toast.makeText(context, "کداقتصادی/ کد ملی نامعتبر است", Toast.LENGTH_SHORT).show();
                } else if (binding.nationalCodeField.getText().toString().length() < 10) {
                    Toast.makeText(context, "شناسه ملی/ شماره ملی نامعتبر است", Toast.LENGTH_SHORT).show();
                } else if (binding.postalCodeField.getText().toString().length() != 10) {
                    Toast.makeText(context, "کد پستی نامعتبر است", Toast.LENGTH_SHORT).show();
                } else if (binding.mobileField.getText().toString().length() != 11) {
                    Toast.makeText(context, "شماره موبایل نامعتبر است", Toast.LENGTH_SHORT).show();
                } else {
                    // city and fax are not written in this branch and keep whatever values form
                    // already held.
                    form.name = binding.nameText.getText().toString();
                    form.economicCode = binding.economicCodeField.getText().toString();
                    form.nationalCode = binding.nationalCodeField.getText().toString();
                    form.place = selectedPlace;
                    form.address = binding.addressField.getText().toString();
                    form.postalCode = binding.postalCodeField.getText().toString();
                    form.mobile = binding.mobileField.getText().toString();
                    form.hasFactor = binding.factorCheckBox.isChecked();
                    canNavigate = false;
                }
            }
            // After a valid submit, the form goes to the host and this fragment removes itself.
            // After a failed check, only the toast has happened.
            if (!canNavigate) {
                listener.setSelectedItem(form);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        });
        return binding.rootLayout;
    }

    @Override
    public InvoiceModel getItem() {
        return null;
    }

    /**
     * Lets the host read the current form at any time, including before a submit.
     */
    @Override
    public CallbackResult getSelectedItem() {
        return form;
    }

    @Override
    public void restore(InvoiceModel invoice, boolean canWrite, RecyclerView.Adapter holder, boolean selectAll, SelectionStateChange selectionStateChange) {
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending search so it cannot touch the binding after the view is gone.
        handler.removeCallbacks(searchTask);
        super.onDestroyView();
    }

    @Override
    public void onResult(JSONObject result) {
        // Any JSON error, such as a missing key, is ignored and leaves the views as they were.
        try {
            String path = result.getString("request");
            // Responses are routed by the request path echoed in the result; only the place search
            // path is handled.
            switch (path) {
                case "/v1/places/short/list?place=": {
                    boolean isSuccess = result.getBoolean("isSuccess");
                    if (isSuccess) {
                        binding.locationField.loadingBar.setVisibility(View.INVISIBLE);
                        ArrayList places = NetworkUtils.toPlaceList(result.getJSONObject("result").getJSONArray("data"));
                        // An empty result shows one placeholder text item and removes the
                        // selection listener, because PlaceSpinnerListener casts every item to
                        // NamedPlace.
                        if (places.size() == 0) {
                            binding.locationField.spinner.setItems(new String[]{"موردی یافت نشد"});
                            binding.locationField.spinner.expand();
                            binding.locationField.spinner.setOnItemSelectedListener(null);
                        }
                        // Non-empty results reattach the shared listener that an earlier empty
                        // result may have removed.
                        if (places.size() > 0) {
                            binding.locationField.spinner.setItems(places);
                            binding.locationField.spinner.expand();
                            binding.locationField.spinner.setOnItemSelectedListener(spinnerListener);
                        }
                    } else {
                        binding.locationField.loadingBar.setVisibility(View.INVISIBLE);
                    }
                }
                // The place case falls through into this empty default, which has no effect.
                default: {
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void notifyChanged() {
    }

    /**
     * Switches the location field from search mode to showing the picked place and stores that
     * place as selectedPlace. Every item it receives must be a NamedPlace.
     */
    public class PlaceSpinnerListener implements MaterialSpinner.OnItemSelectedListener {
        public PlaceSpinnerListener() {
        }

        @Override
        public void onItemSelected(Object item) {
            binding.locationField.searchEdit.setVisibility(View.INVISIBLE);
            binding.locationField.clearButton.setVisibility(View.VISIBLE);
            binding.locationField.selectedText.setVisibility(View.VISIBLE);
            binding.locationField.selectedText.setText(((NamedPlace) item).toString());
            selectedPlace = (NamedPlace) item;
        }
    }
}
