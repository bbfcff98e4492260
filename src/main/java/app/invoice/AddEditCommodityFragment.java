/*
 * Lets a user fill in or edit the commodity details of one invoice: a criterion with its unit, an
 * amount, a package type, a payment method, a time with its unit, and a description, with each
 * dropdown pick kept as a code string. The caller must hand over the invoice, the edit mode, an
 * optional list adapter and an optional parent through restore before the view is built, and
 * onAttach registers the fragment with its host activity. onCreateView checks the inflated layout,
 * shows the invoice's header texts and photo, and wires four label-and-spinner pairs. It then
 * prefills the form, from invoice.preferences in edit mode or from other invoice fields otherwise.
 * The register button checks criterion, unit and amount together, writes a fresh CommodityRequest
 * into invoice.preferences, refreshes the adapter, optionally passes the invoice back to the
 * parent, and removes the fragment.
 */
package app.invoice;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.bravitia.R;
import common.CriterionRepository;
import helpers.ShapeUtils;
import ui.binding.FragmentAddEditCommodityBinding;
import imaging.ImageLoader;
import app.adapter.ServiceRegistrar;
import app.model.invoice.InvoiceModel;
import commodity.CommodityRequest;
import app.bravitia.model.CallbackResult;
import app.selection.SelectionState;
import app.selection.SelectionView;
import units.MixedUnitSource;
import units.TimeOrWeightSource;
import units.UnitEntry;
import helpers.UrlBuilder;
import app.cache2.AppUtils;

import com.google.android.material.imageview.ShapeableImageView;

import ir.ralteria.materialspinner.MaterialSpinner;

import java.util.LinkedList;

/**
 * Implements SelectionState so the host and a parent can push an invoice in through restore and
 * read it back through getItem. The four code strings below are the live state of the form, and
 * the register click copies them out into the request.
 */
public class AddEditCommodityFragment extends Fragment implements SelectionState {
    /**
     * Set only through restore. onCreateView reads it and many nested fields (statusInfo, summary,
     * preferences or amount, customer fields) and calls equals on them with no null checks, so
     * restore must run with a fully populated invoice before the view is created.
     */
    public InvoiceModel invoice;
    /**
     * onAttach replaces this with the attaching context, and onCreateView sets it again from
     * getContext(). The toasts in the register click read whatever value it holds at that moment.
     */
    public Context context = getContext();

    /**
     * May be null. The register click notifies it only when restore supplied one.
     */
    public RecyclerView.Adapter adapter;
    public FragmentAddEditCommodityBinding binding;
    /**
     * The attaching context cast to SelectionView. It is used once, in onAttach, to register this
     * fragment as the host's listener.
     */
    public SelectionView hostListener;
    /**
     * Receives the saved invoice after a successful register, and only when notifyParent is also
     * true. A null value skips that hand-back.
     */
    public SelectionState parentListener;
    /**
     * Chooses where onCreateView takes the prefill from. True reads invoice.preferences, which the
     * register click writes. False reads invoice.amount, invoice.status and invoice.reference
     * instead.
     */
    public boolean isEditMode = false;
    /**
     * Codes of the current picks, where the empty string means nothing is chosen. The register
     * validation compares against exactly that value. criterionItemCode is cleared whenever
     * criterionCode changes to a different or empty value, so a unit code is only set while a
     * criterion code is.
     */
    public String criterionCode = "";
    public String criterionItemCode = "";
    public String paymentMethodCode = "";
    /**
     * onCreateView sets this to "days" before the prefill and the listeners run. Both later
     * writers only store non-empty keys, so it is never empty once the view exists.
     */
    public String orderDateType = "";
    /**
     * When true and parentListener is non-null, the register click calls the parent's restore with
     * the updated invoice.
     */
    public boolean notifyParent = false;

    /**
     * Always returns null. The result of this fragment is exposed through getItem and the edited
     * invoice instead.
     */
    @Override
    public CallbackResult getSelectedItem() {
        return null;
    }

    /**
     * Returns the same invoice object the fragment edits, so after a register it already carries
     * the new preferences.
     */
    @Override
    public InvoiceModel getItem() {
        return invoice;
    }


    /**
     * Only stores the references; nothing is drawn here, so a call made after the view exists does
     * not refresh the form. The register click calls a parent's restore with isEditMode false, a
     * null adapter, notifyParent true and a null parent.
     */
    @Override
    public void restore(InvoiceModel item, boolean isEditMode, RecyclerView.Adapter adapter, boolean notifyParent, SelectionState parentListener) {
        this.invoice = item;
        this.isEditMode = isEditMode;
        this.adapter = adapter;
        this.notifyParent = notifyParent;
        this.parentListener = parentListener;
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor. In that case
     * every field starts at its default until restore is called again.
     */
    public AddEditCommodityFragment() {
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The host activity must implement SelectionView, otherwise this cast throws
        // ClassCastException during attach. setListener then makes this fragment the host's
        // current SelectionState.
        hostListener = (SelectionView) context;
        hostListener.setListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Builds the whole form in one pass: the view check, the binding, bottom spacing, photo shape
     * and load, header texts, dropdown wiring, prefill, amount formatting and the register
     * handler. It returns only when every required view is found, and otherwise falls through to
     * the exception at the end.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself. Attaching it here as well would add the view twice.
        View view = inflater.inflate(R.layout.fragment_dos_request_invoice_add_edit_commodity, container, false);
        // Each required view is looked up in turn; id holds the one that is checked, for the error below.
        int id = R.id.btn_close;
        // btn_close, divider1, edit_title, img_user_profile_photo, layout_full, layout_sort_filter
        // and scroll_view are only required to exist. They are never passed to the binding or
        // touched afterwards.
        if (ViewBindings.findChildViewById(view, R.id.btn_close) != null) {
            id = R.id.btn_register_info;
            TextView btnRegisterInfo = ViewBindings.findChildViewById(view, R.id.btn_register_info);
            if (btnRegisterInfo != null) {
                id = R.id.divider1;
                if (ViewBindings.findChildViewById(view, R.id.divider1) != null) {
                    id = R.id.edit_title;
                    if (ViewBindings.findChildViewById(view, R.id.edit_title) != null) {
                        id = R.id.edt_amount;
                        EditText edtAmount = ViewBindings.findChildViewById(view, R.id.edt_amount);
                        if (edtAmount != null) {
                            id = R.id.edt_desc;
                            EditText edtDesc = ViewBindings.findChildViewById(view, R.id.edt_desc);
                            if (edtDesc != null) {
                                id = R.id.edt_package_type;
                                EditText edtPackageType = ViewBindings.findChildViewById(view, R.id.edt_package_type);
                                if (edtPackageType != null) {
                                    id = R.id.edt_time;
                                    EditText edtTime = ViewBindings.findChildViewById(view, R.id.edt_time);
                                    if (edtTime != null) {
                                        id = R.id.img_commodity_photo;
                                        ShapeableImageView imgCommodityPhoto = ViewBindings.findChildViewById(view, R.id.img_commodity_photo);
                                        if (imgCommodityPhoto != null) {
                                            id = R.id.img_user_profile_photo;
                                            if (ViewBindings.findChildViewById(view, R.id.img_user_profile_photo) != null) {
                                                id = R.id.layout_criterion_kind;
                                                LinearLayout layoutCriterionKind = ViewBindings.findChildViewById(view, R.id.layout_criterion_kind);
                                                if (layoutCriterionKind != null) {
                                                    id = R.id.layout_full;
                                                    if (ViewBindings.findChildViewById(view, R.id.layout_full) != null) {
                                                        id = R.id.layout_sort_filter;
                                                        if (ViewBindings.findChildViewById(view, R.id.layout_sort_filter) != null) {
                                                            id = R.id.scroll_view;
                                                            if (ViewBindings.findChildViewById(view, R.id.scroll_view) != null) {
                                                                id = R.id.spinner_criterion_input;
                                                                TextView spinnerCriterionInput = ViewBindings.findChildViewById(view, R.id.spinner_criterion_input);
                                                                if (spinnerCriterionInput != null) {
                                                                    id = R.id.spinner_criterion_items;
                                                                    MaterialSpinner spinnerCriterionItems = ViewBindings.findChildViewById(view, R.id.spinner_criterion_items);
                                                                    if (spinnerCriterionItems != null) {
                                                                        id = R.id.spinner_criterion_kind_input;
                                                                        TextView spinnerCriterionKindInput = ViewBindings.findChildViewById(view, R.id.spinner_criterion_kind_input);
                                                                        if (spinnerCriterionKindInput != null) {
                                                                            id = R.id.spinner_criterion_kind_items;
                                                                            MaterialSpinner spinnerCriterionKindItems = ViewBindings.findChildViewById(view, R.id.spinner_criterion_kind_items);
                                                                            if (spinnerCriterionKindItems != null) {
                                                                                id = R.id.spinner_order_date_input;
                                                                                TextView spinnerOrderDateInput = ViewBindings.findChildViewById(view, R.id.spinner_order_date_input);
                                                                                if (spinnerOrderDateInput != null) {
                                                                                    id = R.id.spinner_order_date_type;
                                                                                    MaterialSpinner spinnerOrderDateType = ViewBindings.findChildViewById(view, R.id.spinner_order_date_type);
                                                                                    if (spinnerOrderDateType != null) {
                                                                                        id = R.id.spinner_payment_method_input;
                                                                                        TextView spinnerPaymentMethodInput = ViewBindings.findChildViewById(view, R.id.spinner_payment_method_input);
                                                                                        if (spinnerPaymentMethodInput != null) {
                                                                                            id = R.id.spinner_payment_method_items;
                                                                                            MaterialSpinner spinnerPaymentMethodItems = ViewBindings.findChildViewById(view, R.id.spinner_payment_method_items);
                                                                                            if (spinnerPaymentMethodItems != null) {
                                                                                                id = R.id.txt_commodity_category;
                                                                                                TextView txtCommodityCategory = ViewBindings.findChildViewById(view, R.id.txt_commodity_category);
                                                                                                if (txtCommodityCategory != null) {
                                                                                                    id = R.id.txt_commodity_name;
                                                                                                    TextView txtCommodityName = ViewBindings.findChildViewById(view, R.id.txt_commodity_name);
                                                                                                    if (txtCommodityName != null) {
                                                                                                        id = R.id.txt_commodity_short_desc;
                                                                                                        TextView txtCommodityShortDesc = ViewBindings.findChildViewById(view, R.id.txt_commodity_short_desc);
                                                                                                        if (txtCommodityShortDesc != null) {
                                                                                                            id = R.id.view_bottom;
                                                                                                            View viewBottom = ViewBindings.findChildViewById(view, R.id.view_bottom);
                                                                                                            if (viewBottom != null) {
                                                                                                                // The root of the layout must be a LinearLayout, or
                                                                                                                // this cast throws ClassCastException. Every later
                                                                                                                // reference to a view goes through this binding
                                                                                                                // rather than the local variables.
                                                                                                                binding = new FragmentAddEditCommodityBinding((LinearLayout) view, btnRegisterInfo, edtAmount, edtDesc, edtPackageType, edtTime, imgCommodityPhoto, layoutCriterionKind, spinnerCriterionInput, spinnerCriterionItems, spinnerCriterionKindInput, spinnerCriterionKindItems, spinnerOrderDateInput, spinnerOrderDateType, spinnerPaymentMethodInput, spinnerPaymentMethodItems, txtCommodityCategory, txtCommodityName, txtCommodityShortDesc, viewBottom);
                                                                                                                // Devices that report a permanent menu key get no
                                                                                                                // extra bottom spacing, whatever the navigation
                                                                                                                // dimension says.
                                                                                                                boolean isActionBarHasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
                                                                                                                // getIdentifier returns 0 when the platform defines
                                                                                                                // no dimen with that name. The test below treats
                                                                                                                // that result the same as having no navigation bar.
                                                                                                                final int navigationBarHeightResID = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                                                                                                                if (navigationBarHeightResID > 0 && !isActionBarHasPermanentMenuKey) {
                                                                                                                    // getDimensionPixelSize returns whole pixels and 10
                                                                                                                    // pixels are added to it. For example, a 144 px
                                                                                                                    // navigation bar gives the bottom spacer a minimum
                                                                                                                    // height of 154 px, so the last fields can scroll
                                                                                                                    // above the bar.
                                                                                                                    int navigationHeight = getResources().getDimensionPixelSize(navigationBarHeightResID);
                                                                                                                    binding.viewBottom.setMinimumHeight(navigationHeight + 10);
                                                                                                                }
                                                                                                                // Refreshes the field from the now attached
                                                                                                                // fragment, so the register toasts use a live
                                                                                                                // context.
                                                                                                                context = getContext();
                                                                                                                com.google.android.material.imageview.ShapeableImageView img = binding.imgCommodityPhoto;
                                                                                                                // The photo's current shape model seeds the builder
                                                                                                                // through ShapeUtils.builderFrom, and only the top
                                                                                                                // right corner is changed below.
                                                                                                                com.google.android.material.shape.ShapeAppearanceModel shapeAppearanceModel = img.getShapeAppearanceModel();
                                                                                                                com.google.android.material.shape.ShapeAppearanceModel.Builder builder = ShapeUtils.builderFrom(shapeAppearanceModel, shapeAppearanceModel);
                                                                                                                // getDimension returns a float already scaled to
                                                                                                                // pixels for the current density. AbsoluteCornerSize
                                                                                                                // takes that pixel value directly, so no further
                                                                                                                // conversion is needed.
                                                                                                                float f = getResources().getDimension(R.dimen._16cdp);
                                                                                                                // One corner gets corner family 0, then its size is set to the dimension above.
                                                                                                                builder.setTopRightCorner(new com.google.android.material.shape.RoundedCornerTreatment());
                                                                                                                builder.setTopRightCornerSize(new com.google.android.material.shape.AbsoluteCornerSize(f));
                                                                                                                // ShapeAppearanceModel is immutable, so the new
                                                                                                                // corner only takes effect once the built model is
                                                                                                                // set back on the view.
                                                                                                                img.setShapeAppearanceModel(builder.build());
                                                                                                                ImageLoader ld = ImageLoader.getInstance(context);
                                                                                                                // Requests the image named by statusInfo.fileName
                                                                                                                // through ServiceRegistrar.buildImageRequest and
                                                                                                                // loads it into the photo view. fileName must not be
                                                                                                                // null, since it is also compared with equals just
                                                                                                                // below.
                                                                                                                ServiceRegistrar.buildImageRequest(UrlBuilder.build("https://files.example/downloads/"), invoice.statusInfo.fileName, ld).into(binding.imgCommodityPhoto, null);

                                                                                                                // customerPhone fills the name view and summary.text
                                                                                                                // fills the category view. Both are set again below
                                                                                                                // only when non-empty, so these first calls are what
                                                                                                                // decide the display for empty values.
                                                                                                                binding.txtCommodityName.setText(invoice.customerPhone);
                                                                                                                binding.txtCommodityCategory.setText(invoice.summary.text);

                                                                                                                // Runs for a non-empty file name and issues the same
                                                                                                                // image request into the same view again.
                                                                                                                if (!invoice.statusInfo.fileName.equals("")) {
                                                                                                                    ImageLoader ld2 = ImageLoader.getInstance(context);
                                                                                                                    ServiceRegistrar.buildImageRequest(UrlBuilder.build("https://files.example/downloads/"), invoice.statusInfo.fileName, ld2).into(binding.imgCommodityPhoto, null);
                                                                                                                }
                                                                                                                if (!invoice.customerPhone.equals(""))
                                                                                                                    binding.txtCommodityName.setText(invoice.customerPhone);
                                                                                                                // Unlike the name and category views, the short
                                                                                                                // description view is explicitly emptied when
                                                                                                                // customerEmail is empty, so it never keeps text
                                                                                                                // from the layout.
                                                                                                                if (!invoice.customerEmail.equals(""))
                                                                                                                    binding.txtCommodityShortDesc.setText(invoice.customerEmail);
                                                                                                                else
                                                                                                                    binding.txtCommodityShortDesc.setText("");
                                                                                                                if (!invoice.summary.text.equals(""))
                                                                                                                    binding.txtCommodityCategory.setText(invoice.summary.text);


                                                                                                                // The criterion choices come from the shared
                                                                                                                // CriterionRepository instance. The unit spinner
                                                                                                                // stays empty until a criterion is picked or
                                                                                                                // prefilled.
                                                                                                                binding.spinnerCriterionItems.setItems(CriterionRepository.getInstance().getItems());

                                                                                                                // Each dropdown is a text label paired with a
                                                                                                                // MaterialSpinner. Tapping the label expands the
                                                                                                                // spinner and hides the soft keyboard through
                                                                                                                // AppUtils.
                                                                                                                binding.spinnerCriterionInput.setOnClickListener(new View.OnClickListener() {
                                                                                                                    @Override
                                                                                                                    public void onClick(View v) {
                                                                                                                        binding.spinnerCriterionItems.expand();
                                                                                                                        AppUtils.hideFragmentKeyboard(AddEditCommodityFragment.this);
                                                                                                                    }
                                                                                                                });

                                                                                                                binding.spinnerCriterionItems.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                                                                                                                    @Override
                                                                                                                    public void onItemSelected(Object item) {
                                                                                                                        // Items are cast to UnitEntry, so every list given
                                                                                                                        // to this spinner must hold UnitEntry objects. An
                                                                                                                        // empty key marks the entry that means no choice.
                                                                                                                        UnitEntry i = (UnitEntry) item;
                                                                                                                        if (!i.key.isEmpty()) {
                                                                                                                            // The unit is reset only when the criterion actually
                                                                                                                            // changes. With criterionCode "A", picking "A" again
                                                                                                                            // keeps criterionItemCode and its label. Picking "B"
                                                                                                                            // clears the unit code, restores its placeholder and
                                                                                                                            // grey text, and shades the row again.
                                                                                                                            if (!criterionCode.equals(i.key)) {
                                                                                                                                criterionItemCode = "";
                                                                                                                                binding.spinnerCriterionKindInput.setText("واحد سنجش");
                                                                                                                                binding.spinnerCriterionKindInput.setTextColor(getResources().getColor(R.color.bravitia_g2));
                                                                                                                                binding.layoutCriterionKind.setBackgroundColor(getResources().getColor(R.color.bravitia_g1));
                                                                                                                            }
                                                                                                                            criterionCode = i.key;
                                                                                                                            binding.spinnerCriterionInput.setText(i.label);
                                                                                                                            binding.spinnerCriterionInput.setTextColor(getResources().getColor(R.color.bravitia_g3));

                                                                                                                            CriterionRepository.getInstance();
                                                                                                                            // forCode is given the newly stored criterionCode,
                                                                                                                            // and its items replace the unit list. This is why
                                                                                                                            // units from a previously chosen criterion can no
                                                                                                                            // longer be picked.
                                                                                                                            binding.spinnerCriterionKindItems.setItems(CriterionRepository.forCode(criterionCode).getItems());
                                                                                                                            // The bravitia_g1 background on the unit row is shown
                                                                                                                            // while no criterion is chosen and removed once one
                                                                                                                            // is. The other criterion paths set or clear it the
                                                                                                                            // same way.
                                                                                                                            binding.layoutCriterionKind.setBackground(null);


                                                                                                                        } else {
                                                                                                                            // The empty entry clears the criterion, the unit and
                                                                                                                            // the unit list together, keeping the rule that no
                                                                                                                            // unit code exists without a criterion code.
                                                                                                                            criterionCode = "";

                                                                                                                            binding.spinnerCriterionInput.setText("معیار");
                                                                                                                            binding.spinnerCriterionInput.setTextColor(getResources().getColor(R.color.bravitia_g2));


                                                                                                                            criterionItemCode = "";
                                                                                                                            binding.spinnerCriterionKindInput.setText("واحد سنجش");
                                                                                                                            binding.spinnerCriterionKindInput.setTextColor(getResources().getColor(R.color.bravitia_g2));

                                                                                                                            binding.layoutCriterionKind.setBackgroundColor(getResources().getColor(R.color.bravitia_g1));
                                                                                                                            // An empty list leaves nothing to choose in the unit
                                                                                                                            // dropdown until another criterion is picked.
                                                                                                                            binding.spinnerCriterionKindItems.setItems(new LinkedList<UnitEntry>());
                                                                                                                        }
                                                                                                                        // performClick runs the unit label's click listener
                                                                                                                        // registered below, so every criterion pick, even
                                                                                                                        // clearing it, opens the unit dropdown at once. That
                                                                                                                        // listener is already in place before any user
                                                                                                                        // selection can happen.
                                                                                                                        binding.spinnerCriterionKindInput.performClick();


                                                                                                                    }
                                                                                                                });

                                                                                                                binding.spinnerCriterionKindInput.setOnClickListener(new View.OnClickListener() {
                                                                                                                    @Override
                                                                                                                    public void onClick(View v) {
                                                                                                                        binding.spinnerCriterionKindItems.expand();
                                                                                                                        AppUtils.hideFragmentKeyboard(AddEditCommodityFragment.this);

                                                                                                                    }
                                                                                                                });

                                                                                                                binding.spinnerCriterionKindItems.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                                                                                                                    @Override
                                                                                                                    public void onItemSelected(Object item) {
                                                                                                                        // A non-empty key stores the unit and shows its
                                                                                                                        // label in the darker color. The empty entry clears
                                                                                                                        // criterionItemCode and restores the placeholder in
                                                                                                                        // grey, but leaves the criterion untouched.
                                                                                                                        UnitEntry i = (UnitEntry) item;
                                                                                                                        if (!i.key.isEmpty()) {
                                                                                                                            criterionItemCode = i.key;
                                                                                                                            binding.spinnerCriterionKindInput.setText(i.label);
                                                                                                                            binding.spinnerCriterionKindInput.setTextColor(getResources().getColor(R.color.bravitia_g3));


                                                                                                                        } else {
                                                                                                                            criterionItemCode = "";
                                                                                                                            binding.spinnerCriterionKindInput.setText("واحد سنجش");
                                                                                                                            binding.spinnerCriterionKindInput.setTextColor(getResources().getColor(R.color.bravitia_g2));

                                                                                                                        }
                                                                                                                    }
                                                                                                                });

                                                                                                                // The hint shows while the label has no text. A pick
                                                                                                                // or the prefill replaces it through setText.
                                                                                                                binding.spinnerPaymentMethodInput.setHint("نوع پرداخت");
                                                                                                                // create() builds a new MixedUnitSource on every
                                                                                                                // call. The prefill uses the same source type's
                                                                                                                // translate to turn a stored code back into its
                                                                                                                // label.
                                                                                                                binding.spinnerPaymentMethodItems.setItems(MixedUnitSource.create().getItems());


                                                                                                                binding.spinnerPaymentMethodInput.setOnClickListener(new View.OnClickListener() {
                                                                                                                    @Override
                                                                                                                    public void onClick(View v) {
                                                                                                                        binding.spinnerPaymentMethodItems.expand();
                                                                                                                        AppUtils.hideFragmentKeyboard(AddEditCommodityFragment.this);
                                                                                                                    }
                                                                                                                });


                                                                                                                binding.spinnerPaymentMethodItems.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                                                                                                                    @Override
                                                                                                                    public void onItemSelected(Object item) {
                                                                                                                        // Same pattern as the unit spinner: a real key
                                                                                                                        // stores paymentMethodCode, and the empty entry
                                                                                                                        // clears it to the empty string. The register
                                                                                                                        // validation does not look at this code.
                                                                                                                        UnitEntry i = (UnitEntry) item;
                                                                                                                        if (!i.key.isEmpty()) {
                                                                                                                            paymentMethodCode = i.key;
                                                                                                                            binding.spinnerPaymentMethodInput.setText(i.label);
                                                                                                                            binding.spinnerPaymentMethodInput.setTextColor(getResources().getColor(R.color.bravitia_g3));


                                                                                                                        } else {
                                                                                                                            paymentMethodCode = "";
                                                                                                                            binding.spinnerPaymentMethodInput.setText("نوع پرداخت");
                                                                                                                            binding.spinnerPaymentMethodInput.setTextColor(getResources().getColor(R.color.bravitia_g2));
                                                                                                                        }
                                                                                                                    }
                                                                                                                });


                                                                                                                // Set before the listeners and the prefill, so a
                                                                                                                // form whose order date is never touched saves
                                                                                                                // "days".
                                                                                                                orderDateType = "days";
                                                                                                                binding.spinnerOrderDateType.setItems(TimeOrWeightSource.create().getItems());
                                                                                                                binding.spinnerOrderDateType.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                                                                                                                    @Override
                                                                                                                    public void onItemSelected(Object item) {
                                                                                                                        // Unlike the other spinners, there is no clearing
                                                                                                                        // branch here. The empty entry leaves both the code
                                                                                                                        // and the label unchanged, and the label color is
                                                                                                                        // never switched.
                                                                                                                        UnitEntry i = (UnitEntry) item;
                                                                                                                        if (!i.key.isEmpty()) {
                                                                                                                            orderDateType = i.key;
                                                                                                                            binding.spinnerOrderDateInput.setText(i.label);
                                                                                                                        }
                                                                                                                    }
                                                                                                                });
                                                                                                                binding.spinnerOrderDateInput.setOnClickListener(new View.OnClickListener() {
                                                                                                                    @Override
                                                                                                                    public void onClick(View v) {
                                                                                                                        binding.spinnerOrderDateType.expand();
                                                                                                                        AppUtils.hideFragmentKeyboard(AddEditCommodityFragment.this);
                                                                                                                    }
                                                                                                                });


                                                                                                                // Edit mode prefills from invoice.preferences, which
                                                                                                                // the register click writes, so reopening a
                                                                                                                // registered invoice shows the last saved values.
                                                                                                                // Each field is touched only when its stored value
                                                                                                                // is non-empty, and otherwise keeps its layout
                                                                                                                // default.
                                                                                                                if (isEditMode) {

                                                                                                                    // A stored criterion sets its title from the
                                                                                                                    // repository, its code and its unit list, and
                                                                                                                    // removes the shaded row background just as a pick
                                                                                                                    // would.
                                                                                                                    if (!invoice.preferences.criterionCode.equals("")) {
                                                                                                                        binding.spinnerCriterionInput.setText(CriterionRepository.getInstance().getTitle(invoice.preferences.criterionCode));
                                                                                                                        criterionCode = invoice.preferences.criterionCode;

                                                                                                                        CriterionRepository.getInstance();
                                                                                                                        binding.spinnerCriterionKindItems.setItems(CriterionRepository.forCode(invoice.preferences.criterionCode).getItems());
                                                                                                                        binding.layoutCriterionKind.setBackground(null);
                                                                                                                    }
                                                                                                                    // The unit is restored only when both codes are
                                                                                                                    // present. translate is called on the criterion's
                                                                                                                    // own source, and a stored unit without a criterion
                                                                                                                    // is ignored.
                                                                                                                    if (!invoice.preferences.criterionCode.equals("") && !invoice.preferences.criterionItemCode.equals("")) {
                                                                                                                        CriterionRepository.getInstance();
                                                                                                                        binding.spinnerCriterionKindInput.setText(CriterionRepository.forCode(invoice.preferences.criterionCode).translate(invoice.preferences.criterionItemCode));
                                                                                                                        CriterionRepository.getInstance();
                                                                                                                        binding.spinnerCriterionKindItems.setItems(CriterionRepository.forCode(invoice.preferences.criterionCode).getItems());
                                                                                                                        criterionItemCode = invoice.preferences.criterionItemCode;
                                                                                                                        binding.layoutCriterionKind.setBackground(null);
                                                                                                                    }
                                                                                                                    // Commas are stripped before both the empty test and
                                                                                                                    // the display. For example "1,250,000" shows as
                                                                                                                    // "1250000", and a value made only of commas counts
                                                                                                                    // as empty.
                                                                                                                    if (!invoice.preferences.amount.replace(",", "").equals(""))
                                                                                                                        binding.edtAmount.setText(invoice.preferences.amount.replace(",", ""));
                                                                                                                    if (!invoice.preferences.packageType.equals(""))
                                                                                                                        binding.edtPackageType.setText(invoice.preferences.packageType);
                                                                                                                    // translate maps the stored code to its label for
                                                                                                                    // display. The code itself goes into the field, so
                                                                                                                    // register saves it unchanged even if the dropdown
                                                                                                                    // is never reopened.
                                                                                                                    if (!invoice.preferences.paymentMethodCode.equals("")) {
                                                                                                                        binding.spinnerPaymentMethodInput.setText(MixedUnitSource.create().translate(invoice.preferences.paymentMethodCode));
                                                                                                                        paymentMethodCode = invoice.preferences.paymentMethodCode;
                                                                                                                    }
                                                                                                                    if (!invoice.preferences.time.equals(""))
                                                                                                                        binding.edtTime.setText(invoice.preferences.time);
                                                                                                                    // A non-empty stored order date type overrides the
                                                                                                                    // "days" default, both for the label and for the
                                                                                                                    // code that register will save.
                                                                                                                    if (!invoice.preferences.orderDateType.equals("")) {
                                                                                                                        binding.spinnerOrderDateInput.setText(TimeOrWeightSource.create().translate(invoice.preferences.orderDateType));
                                                                                                                        orderDateType = invoice.preferences.orderDateType;
                                                                                                                    }
                                                                                                                    if (!invoice.preferences.description.equals(""))
                                                                                                                        binding.edtDesc.setText(invoice.preferences.description);
                                                                                                                } else {
                                                                                                                    // Add mode takes its values from other invoice
                                                                                                                    // fields: criterion, unit and amount from
                                                                                                                    // invoice.amount, package type from invoice.status,
                                                                                                                    // and payment method from invoice.reference. Time,
                                                                                                                    // order date and description are not prefilled here,
                                                                                                                    // so the order date stays "days".
                                                                                                                    if (!invoice.amount.criterionCode.equals("")) {
                                                                                                                        binding.spinnerCriterionInput.setText(CriterionRepository.getInstance().getTitle(invoice.amount.criterionCode));
                                                                                                                        criterionCode = invoice.amount.criterionCode;

                                                                                                                        CriterionRepository.getInstance();
                                                                                                                        binding.spinnerCriterionKindItems.setItems(CriterionRepository.forCode(invoice.amount.criterionCode).getItems());
                                                                                                                        binding.layoutCriterionKind.setBackground(null);
                                                                                                                    }
                                                                                                                    if (!invoice.amount.criterionCode.equals("") && !invoice.amount.criterionItemCode.equals("")) {
                                                                                                                        CriterionRepository.getInstance();
                                                                                                                        binding.spinnerCriterionKindInput.setText(CriterionRepository.forCode(invoice.amount.criterionCode).translate(invoice.amount.criterionItemCode));
                                                                                                                        CriterionRepository.getInstance();
                                                                                                                        binding.spinnerCriterionKindItems.setItems(CriterionRepository.forCode(invoice.amount.criterionCode).getItems());
                                                                                                                        criterionItemCode = invoice.amount.criterionItemCode;
                                                                                                                        binding.layoutCriterionKind.setBackground(null);
                                                                                                                    }
                                                                                                                    if (!invoice.amount.amount.replace(",", "").equals(""))
                                                                                                                        binding.edtAmount.setText(invoice.amount.amount.replace(",", ""));
                                                                                                                    if (!invoice.status.equals(""))
                                                                                                                        binding.edtPackageType.setText(invoice.status);
                                                                                                                    if (!invoice.reference.equals("")) {
                                                                                                                        binding.spinnerPaymentMethodInput.setText(MixedUnitSource.create().translate(invoice.reference));
                                                                                                                        paymentMethodCode = invoice.reference;
                                                                                                                    }
                                                                                                                }


                                                                                                                // Only onTextChanged does any work. On each edit it
                                                                                                                // passes the amount field, this watcher itself and
                                                                                                                // the new text to AppUtils.formatDigitsInput.
                                                                                                                TextWatcher amountWatcher = new TextWatcher() {
                                                                                                                    @Override
                                                                                                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                                                                                        AppUtils.formatDigitsInput(binding.edtAmount, this, s);
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public void afterTextChanged(Editable s) {
                                                                                                                    }
                                                                                                                };

                                                                                                                // Attached only after the prefill above, so those
                                                                                                                // setText calls do not go through the formatter;
                                                                                                                // only later edits do.
                                                                                                                binding.edtAmount.addTextChangedListener(amountWatcher);

                                                                                                                binding.btnRegisterInfo.setOnClickListener(new View.OnClickListener() {
                                                                                                                    @Override
                                                                                                                    public void onClick(View v) {
                                                                                                                        // Checks run in order, and the first failing one
                                                                                                                        // shows a toast and stops. Amount typed with no
                                                                                                                        // criterion fails the first check. Amount and
                                                                                                                        // criterion with no unit fails the second, a
                                                                                                                        // criterion with no unit and an empty amount fails
                                                                                                                        // the third, and criterion and unit with an empty
                                                                                                                        // amount fails the fourth. Saving needs all three
                                                                                                                        // set, or both criterion and amount empty.
                                                                                                                        if (criterionCode.equals("") && !ShapeUtils.isTextEqual(binding.edtAmount, "")) {
                                                                                                                            Toast.makeText(context, "معیار را وارد کنید", Toast.LENGTH_SHORT).show();
                                                                                                                        } else if (criterionItemCode.equals("") && !ShapeUtils.isTextEqual(binding.edtAmount, "")) {
                                                                                                                            Toast.makeText(context, "واحد سنجش را وارد کنید", Toast.LENGTH_SHORT).show();
                                                                                                                        } else if (!criterionCode.equals("") && criterionItemCode.equals("")) {
                                                                                                                            Toast.makeText(context, "واحد سنجش را وارد کنید", Toast.LENGTH_SHORT).show();
                                                                                                                        } else if (!criterionCode.equals("") && ShapeUtils.isTextEqual(binding.edtAmount, "")) {
                                                                                                                            Toast.makeText(context, "مقدار را وارد کنید", Toast.LENGTH_SHORT).show();
                                                                                                                        } else {
                                                                                                                            // A new request is built on each save from the
                                                                                                                            // current codes and field texts. Nothing from the
                                                                                                                            // previous preferences object is merged into it.
                                                                                                                            CommodityRequest commodityRequest = new CommodityRequest();
                                                                                                                            commodityRequest.criterionCode = criterionCode;
                                                                                                                            commodityRequest.criterionItemCode = criterionItemCode;
                                                                                                                            // The amount text goes to setAmount exactly as the
                                                                                                                            // field shows it. The comma stripping done during
                                                                                                                            // prefill is not applied here.
                                                                                                                            commodityRequest.setAmount(binding.edtAmount.getText().toString());
                                                                                                                            commodityRequest.packageType = binding.edtPackageType.getText().toString();
                                                                                                                            commodityRequest.paymentMethodCode = paymentMethodCode;
                                                                                                                            commodityRequest.time = binding.edtTime.getText().toString();
                                                                                                                            commodityRequest.orderDateType = orderDateType;
                                                                                                                            commodityRequest.description = binding.edtDesc.getText().toString();
                                                                                                                            // Replaces the invoice's preferences object. The
                                                                                                                            // edit-mode prefill reads it back the next time the
                                                                                                                            // form is opened for this invoice.
                                                                                                                            invoice.preferences = commodityRequest;

                                                                                                                            // notifyDataSetChanged redraws every row of the list
                                                                                                                            // the invoice belongs to. The call is skipped when
                                                                                                                            // restore received a null adapter.
                                                                                                                            if (adapter != null)
                                                                                                                                adapter.notifyDataSetChanged();

                                                                                                                            if (notifyParent && parentListener != null) {
                                                                                                                                // The parent receives the same invoice object with
                                                                                                                                // isEditMode false, no adapter, notifyParent true
                                                                                                                                // and no parent of its own.
                                                                                                                                parentListener.restore(invoice, false, null, true, null);
                                                                                                                            }
                                                                                                                            // The fragment removes itself through the activity's
                                                                                                                            // support fragment manager. commit schedules the
                                                                                                                            // removal to run later rather than applying it
                                                                                                                            // immediately.
                                                                                                                            FragmentActivity myActivity = getActivity();
                                                                                                                            FragmentManager fm = myActivity.getSupportFragmentManager();
                                                                                                                            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                                                                                                                            transaction.remove(AddEditCommodityFragment.this);
                                                                                                                            transaction.commit();
                                                                                                                        }
                                                                                                                    }
                                                                                                                });

                                                                                                                // Reached only after every required view has been
                                                                                                                // found and all wiring is done.
                                                                                                                return binding.getRoot();
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails, and id then holds that view's id. For example, a
        // missing edt_desc leaves id at R.id.edt_desc, and the message ends with its full name
        // from getResourceName in the package:type/entry form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
