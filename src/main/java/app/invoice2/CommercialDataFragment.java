/*
 * Collects supplier contact details in a form: it inflates the layout, checks that each required
 * child view exists, and wires a location field where each keystroke restarts an 800 ms delayed
 * runnable on the handler. Place-list replies reach onResult, which fills the location spinner
 * with parsed places or with a single placeholder entry. Picking a place swaps the text input for
 * a label. The register button validates the mobile number, copies name, national code and mobile
 * into model, hands it to the host's SelectionHolder and removes the fragment. The view code
 * relies on onAttach having set context and listener, which the fragment lifecycle runs before
 * onCreateView.
 */
package app.invoice2;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.s1;
import androidx.appcompat.widget.t1_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;
import app.bravitia.model.CallbackResult;
import app.model.invoice.InvoiceModel;
import app.api.ResponseListener;
import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;

import views.ViewFinder;

import helpers.ShapeUtils;

import network.NetworkUtils;

import ir.ralteria.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import models.NamedPlace;

import org.json.JSONObject;

import ui.binding.LocationSpinnerBinding;
import ui.binding.FragmentAddEditLegalAccountStep2Binding;

public class CommercialDataFragment extends Fragment implements SelectionStateChange, ResponseListener
{
    /**
     * Assigned only in onCreateView. Every listener and onResult dereference it, so they assume
     * the view has been created.
     */
    public FragmentAddEditLegalAccountStep2Binding binding;
    public Context context;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment. It
     * posts and cancels searchRunnable for the location search delay.
     */
    public final Handler handler;
    public final z0.c_2 searchRunnable;
    /**
     * Stays true until the register button passes validation. The button removes the fragment only
     * once it is false.
     */
    public boolean editing;
    /**
     * Filled from the form on a valid submit, returned by getSelectedItem, and passed to the
     * host's setSelectedItem.
     */
    public CallbackResult model;
    public SelectionHolder listener;
    /**
     * Holds the latest text of the location input, written just before the runnable is reposted.
     */
    public String searchText;

    public CommercialDataFragment()
    {
        // onAttach replaces this value with the attached context, and that is the context the
        // views and toasts use.
        this.context = this.getContext();
        new NamedPlace();
        this.model = new CallbackResult();
        this.editing = true;
        this.searchText = "";
        this.handler = new Handler();
        this.searchRunnable = new z0.c_2(9, this);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroyView() {
        // Cancels a pending delayed search so that it cannot run after the view binding it touches
        // has been torn down.
        this.handler.removeCallbacks(this.searchRunnable);
        super.onDestroyView();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_sod_send_invoice_edit_commerical_data, viewGroup, false);
        // Before each lookup, missingId is set to the ID being searched, so the exception names
        // the first view not found. For example, if edt_fax is absent, the message carries the
        // resource name of edt_fax.
        int missingId;
        // Every required view is looked up; a missing one leaves the block and is reported below.
        lookup: {
            missingId = R.id.btn_register_info;
            TextView btnRegisterInfo = (TextView) ViewFinder.findChildViewById(view, R.id.btn_register_info);
            if (btnRegisterInfo == null) {
                break lookup;
            }
            missingId = R.id.edt_address;
            EditText edtAddress = (EditText) ViewFinder.findChildViewById(view, R.id.edt_address);
            if (edtAddress == null) {
                break lookup;
            }
            missingId = R.id.edt_economic_code;
            // Some views, such as the economic code field, factor_req, fax_div, fax_rel and
            // several required-field icons, are only checked for presence and are not kept in the
            // binding.
            if ((EditText) ViewFinder.findChildViewById(view, R.id.edt_economic_code) == null) {
                break lookup;
            }
            missingId = R.id.edt_fax;
            EditText edtFax = (EditText) ViewFinder.findChildViewById(view, R.id.edt_fax);
            if (edtFax == null) {
                break lookup;
            }
            missingId = R.id.edt_landline_phone;
            EditText edtLandlinePhone = (EditText) ViewFinder.findChildViewById(view, R.id.edt_landline_phone);
            if (edtLandlinePhone == null) {
                break lookup;
            }
            missingId = R.id.edt_location;
            View edtLocationView = ViewFinder.findChildViewById(view, R.id.edt_location);
            if (edtLocationView == null) {
                break lookup;
            }
            LocationSpinnerBinding edtLocation = LocationSpinnerBinding.bind(edtLocationView);
            missingId = R.id.edt_mobile;
            EditText edtMobile = (EditText) ViewFinder.findChildViewById(view, R.id.edt_mobile);
            if (edtMobile == null) {
                break lookup;
            }
            missingId = R.id.edt_name;
            TextView edtName = (TextView) ViewFinder.findChildViewById(view, R.id.edt_name);
            if (edtName == null) {
                break lookup;
            }
            missingId = R.id.edt_national_code;
            EditText edtNationalCode = (EditText) ViewFinder.findChildViewById(view, R.id.edt_national_code);
            if (edtNationalCode == null) {
                break lookup;
            }
            missingId = R.id.edt_postal_code;
            EditText edtPostalCode = (EditText) ViewFinder.findChildViewById(view, R.id.edt_postal_code);
            if (edtPostalCode == null) {
                break lookup;
            }
            missingId = R.id.factor_req;
            if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.factor_req) == null) {
                break lookup;
            }
            missingId = R.id.fax_div;
            if (ViewFinder.findChildViewById(view, R.id.fax_div) == null) {
                break lookup;
            }
            missingId = R.id.fax_rel;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.fax_rel) == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_address;
            if ((ImageView) ViewFinder.findChildViewById(view, R.id.img_necessary_address) == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_city;
            if ((ImageView) ViewFinder.findChildViewById(view, R.id.img_necessary_city) == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_economic_code;
            if ((ImageView) ViewFinder.findChildViewById(view, R.id.img_necessary_economic_code) == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_fax;
            if ((ImageView) ViewFinder.findChildViewById(view, R.id.img_necessary_fax) == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_landline_phone;
            ImageView imgNecessaryLandlinePhone = (ImageView) ViewFinder.findChildViewById(view, R.id.img_necessary_landline_phone);
            if (imgNecessaryLandlinePhone == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_mobile;
            ImageView imgNecessaryMobile = (ImageView) ViewFinder.findChildViewById(view, R.id.img_necessary_mobile);
            if (imgNecessaryMobile == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_name;
            if ((ImageView) ViewFinder.findChildViewById(view, R.id.img_necessary_name) == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_national_code;
            ImageView imgNecessaryNationalCode = (ImageView) ViewFinder.findChildViewById(view, R.id.img_necessary_national_code);
            if (imgNecessaryNationalCode == null) {
                break lookup;
            }
            missingId = R.id.img_necessary_postal_code;
            ImageView imgNecessaryPostalCode = (ImageView) ViewFinder.findChildViewById(view, R.id.img_necessary_postal_code);
            if (imgNecessaryPostalCode == null) {
                break lookup;
            }
            missingId = R.id.layout_main_content;
            LinearLayout layoutMainContent = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_main_content);
            if (layoutMainContent == null) {
                break lookup;
            }
            missingId = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, R.id.scroll_view);
            if (scrollView == null) {
                break lookup;
            }
            missingId = R.id.txt_title;
            TextView txtTitle = (TextView) ViewFinder.findChildViewById(view, R.id.txt_title);
            if (txtTitle == null) {
                break lookup;
            }
            missingId = R.id.view_bottom;
            View viewBottom = ViewFinder.findChildViewById(view, R.id.view_bottom);
            if (viewBottom == null) {
                break lookup;
            }
            // The cast assumes the layout's root is a LinearLayout. The binding's rootView is what
            // onCreateView returns.
            this.binding = new FragmentAddEditLegalAccountStep2Binding((LinearLayout) view, btnRegisterInfo, edtAddress,
                    edtFax, edtLandlinePhone, edtLocation, edtMobile, edtName, edtNationalCode,
                    edtPostalCode, imgNecessaryLandlinePhone, imgNecessaryMobile, imgNecessaryNationalCode,
                    imgNecessaryPostalCode, layoutMainContent, scrollView, txtTitle, viewBottom);
            // Pads the bottom spacer for an on-screen navigation bar. A device with a hardware
            // menu key, or a system without the dimension, keeps the spacer's own height. For a 48
            // px bar the minimum height becomes 58 px.
            boolean hasPermanentMenuKey = ViewConfiguration.get(this.context).hasPermanentMenuKey();
            int identifier = this.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier > 0 && !hasPermanentMenuKey) {
                this.binding.viewBottom.setMinimumHeight(this.getResources().getDimensionPixelSize(identifier) + 10);
            }

            ((TextView)this.binding.txtTitle).setText("مشخصات عرضه کننده");
            boolean draft = this.model.draft;
            ((TextView)this.binding.edtName).post(new s1(9, this));
            ((EditText)this.binding.edtMobile).post(new t1_2(6, this));
            ((LocationSpinnerBinding)this.binding.edtLocation).locationSpinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
                // With no spinner item chosen, focus returns to the typed location input.
                // toggleSoftInput(2, 1) passes SHOW_FORCED and HIDE_IMPLICIT_ONLY to toggle the
                // keyboard.
                @Override
                public final void onNothingSelected() {
                    ((LocationSpinnerBinding)CommercialDataFragment.this.binding.edtLocation).locationInput.requestFocus();
                    ((InputMethodManager)CommercialDataFragment.this.context.getSystemService("input_method")).toggleSoftInput(2, 1);
                }
            });
            ((LocationSpinnerBinding)this.binding.edtLocation).locationSpinner.setOnItemSelectedListener(this.itemSelectedListener);
            ((LocationSpinnerBinding)this.binding.edtLocation).locationInput.addTextChangedListener(new TextWatcher() {
                @Override
                public final void afterTextChanged(Editable editable) {
                }

                @Override
                public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                @Override
                public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    ((LocationSpinnerBinding)CommercialDataFragment.this.binding.edtLocation).progressCircular.setVisibility(View.GONE);
                    // Restart the delayed place search on every change.
                    CommercialDataFragment fragment = CommercialDataFragment.this;
                    // Removing the pending runnable before reposting means only the last change in
                    // a burst fires. Typing three letters 300 ms apart gives one run, 800 ms after
                    // the third letter.
                    fragment.handler.removeCallbacks(fragment.searchRunnable);
                    // Stored before the post, so when the runnable runs, searchText holds the
                    // final typed text.
                    CommercialDataFragment.this.searchText = sequence.toString();
                    CommercialDataFragment current = CommercialDataFragment.this;
                    current.handler.postDelayed(current.searchRunnable, 800L);
                }
            });
            ((LocationSpinnerBinding)this.binding.edtLocation).spinnerArrow.setOnClickListener(new View.OnClickListener() {
                // Returns to typing mode, the reverse of itemSelectedListener. Clearing the text
                // also fires onTextChanged, which restarts the delayed search with an empty
                // string.
                @Override
                public final void onClick(View clicked) {
                    ((LocationSpinnerBinding)CommercialDataFragment.this.binding.edtLocation).locationInput.setVisibility(View.VISIBLE);
                    ((LocationSpinnerBinding)CommercialDataFragment.this.binding.edtLocation).locationInput.setText("");
                    ((LocationSpinnerBinding)CommercialDataFragment.this.binding.edtLocation).spinnerArrow.setVisibility(View.INVISIBLE);
                    ((LocationSpinnerBinding)CommercialDataFragment.this.binding.edtLocation).selectedLocation.setVisibility(View.INVISIBLE);
                }
            });
            this.binding.btnRegisterInfo.setOnClickListener(new View.OnClickListener(){
                @Override
                public final void onClick(View clicked) {
                    CommercialDataFragment fragment = CommercialDataFragment.this;
                    // The first branch rejects an empty field. The second rejects entries shorter
                    // than 11 characters, so a 10-digit entry is refused and an 11-digit one
                    // passes.
                    if (ShapeUtils.textEquals((EditText)fragment.binding.edtMobile, "")) {
                        Toast.makeText(fragment.context, "شماره موبایل را تکمیل کنید", Toast.LENGTH_SHORT).show();
                    } else if (!((EditText)fragment.binding.edtMobile).getText().toString().isEmpty() && ((EditText)fragment.binding.edtMobile).getText().toString().length() < 11) {
                        Toast.makeText(fragment.context, "شماره موبایل نامعتبر است", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only a passing check reaches this branch. It copies the fields into
                        // model, marks it as not a draft and clears editing.
                        fragment.model.name = ((TextView)fragment.binding.edtName).getText().toString();
                        fragment.model.nationalCode = ((EditText)fragment.binding.edtNationalCode).getText().toString();
                        fragment.model.mobile = ((EditText)fragment.binding.edtMobile).getText().toString();
                        fragment.model.draft = false;
                        fragment.editing = false;
                    }

                    // Because editing starts true and only the branch above clears it, a failed
                    // validation shows its toast and leaves the fragment on screen.
                    CommercialDataFragment current = CommercialDataFragment.this;
                    if (!current.editing) {
                        // The model is handed to the host before removal. commit() schedules the
                        // removal asynchronously rather than running it at once.
                        current.listener.setSelectedItem(current.model);
                        FragmentManager fragmentManager = CommercialDataFragment.this.getActivity().getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.remove(CommercialDataFragment.this);
                        transaction.commit();
                    }
                }
            });
            return this.binding.rootView;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host context must implement SelectionHolder, otherwise the cast throws
        // ClassCastException. Registering this fragment lets the host call back into it, for
        // example through onResult.
        this.listener = (SelectionHolder)context;
        this.listener.setListener(this);
    }

    @Override
    public final void onResult(JSONObject response) {
        try {
            // Each reply names the request it answers. Only the place-list request is handled, and
            // replies for other requests pass through without effect.
            String request = response.getString("request");
            byte requestIndex = -1;
            // The hashCode comparison is a quick pre-filter. The equals call makes the final
            // decision, so a colliding hash alone never selects this branch.
            if (request.hashCode() == -460663258 && request.equals("/v1/places/short/list?place=")) {
                requestIndex = 0;
            }

            if (requestIndex == 0) {
                if (response.getBoolean("isSuccess")) {
                    ((LocationSpinnerBinding)this.binding.edtLocation).progressCircular.setVisibility(View.INVISIBLE);
                    // The parsed places feed the spinner directly, and the success flag decides
                    // whether anything is shown at all.
                    ArrayList places = NetworkUtils.parsePlaces(response.getJSONObject("result").getJSONArray("data"));
                    // When nothing is found, the spinner shows a single text placeholder. The item
                    // listener is detached because its cast to NamedPlace would not hold for that
                    // String.
                    if (places.size() == 0) {
                        ((LocationSpinnerBinding)this.binding.edtLocation).locationSpinner.setItems(new String[]{"موردی یافت نشد"});
                        ((LocationSpinnerBinding)this.binding.edtLocation).locationSpinner.expand();
                        ((LocationSpinnerBinding)this.binding.edtLocation).locationSpinner.setOnItemSelectedListener(null);
                    }

                    // With results present, the real items replace any placeholder and the
                    // listener detached above is attached again.
                    if (places.size() > 0) {
                        ((LocationSpinnerBinding)this.binding.edtLocation).locationSpinner.setItems(places);
                        ((LocationSpinnerBinding)this.binding.edtLocation).locationSpinner.expand();
                        ((LocationSpinnerBinding)this.binding.edtLocation).locationSpinner.setOnItemSelectedListener(this.itemSelectedListener);
                    }
                } else {
                    ((LocationSpinnerBinding)this.binding.edtLocation).progressCircular.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception exception) {
        }

    }

    @Override
    public final CallbackResult getSelectedItem() {
        return this.model;
    }

    @Override
    public final void notifyChanged() {
    }

    /**
     * Always returns null, because this fragment exposes its data through getSelectedItem instead.
     */
    @Override
    public final InvoiceModel getItem() {
        return null;
    }

    @Override
    public final void restore(InvoiceModel item, boolean first, RecyclerView.Adapter adapter, boolean second, SelectionStateChange change) {
    }

    /**
     * Initialized before the constructor body runs. onCreateView attaches it, and onResult
     * detaches and reattaches it depending on whether places were found.
     */
    public MaterialSpinner.OnItemSelectedListener itemSelectedListener = new MaterialSpinner.OnItemSelectedListener() {
        @Override
        public final void onItemSelected(Object item) {
            ((LocationSpinnerBinding) binding.edtLocation).locationInput.setVisibility(View.INVISIBLE);
            ((LocationSpinnerBinding) binding.edtLocation).spinnerArrow.setVisibility(View.VISIBLE);
            ((LocationSpinnerBinding) binding.edtLocation).selectedLocation.setVisibility(View.VISIBLE);
            ((LocationSpinnerBinding) binding.edtLocation).selectedLocation.setText(((NamedPlace) item).toString());
        }
    };

}
