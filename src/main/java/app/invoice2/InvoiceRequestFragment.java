/*
 * Shows a fragment for one invoice request: a read-only summary of what was requested, plus a form
 * where the seller fills in criterion, unit, quantity, unit price, package type, payment type,
 * time and description. restore() must run before the view is created, because onCreateView reads
 * invoice and its nested fields straight away. Two text watchers keep hintText showing quantity
 * times unit price. Spinner listeners record the chosen codes in the selected* fields. The save
 * button checks the four required values and writes new settings and preferences objects onto
 * invoice. It then refreshes the adapter and, optionally, the listener, and removes the fragment.
 */
package app.invoice2;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.ralteria.materialspinner.MaterialSpinner;

import java.util.LinkedList;
import java.util.TimeZone;

import commodity.CommodityDetails;
import commodity.CommodityRequest;

import common.CriterionRepository;
import helpers.ShapeUtils;

import ui.binding.FilterFormBinding;

import helpers.UrlBuilder;
import views.ViewFinder;

import app.adapter.ServiceRegistrar;

import app.model.invoice.InvoiceModel;

import app.bravitia.model.CallbackResult;

import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;

import units.MixedUnitSource;
import units.TimeOrWeightSource;
import units.UnitEntry;

import app.cache2.AppUtils;
import app.cache2.UserPrefs;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class InvoiceRequestFragment extends Fragment implements SelectionStateChange {
    /**
     * getContext() returns null before the fragment is attached, so this starts as null and only
     * holds a value once onAttach assigns it.
     */
    public Context context = getContext();

    /**
     * Set by restore and never null-checked. onCreateView and the click handlers call equals on
     * its string fields, so those fields must be non-null, with empty meaning absent.
     */
    public InvoiceModel invoice;
    /**
     * Optional. When non-null it gets notifyDataSetChanged after a successful save.
     */
    public RecyclerView.Adapter adapter;
    /**
     * Chooses how the form is filled: true prefills it from invoice.settings, false leaves it
     * empty and attaches both watchers at once.
     */
    public boolean editing = false;
    /**
     * The attached activity, kept so onDetach can unregister this fragment as its listener.
     */
    public SelectionHolder host;
    public FilterFormBinding binding;
    /**
     * Receives the saved invoice through restore and notifyChanged, but only when refreshOnSave is
     * also true.
     */
    public SelectionStateChange listener;
    /**
     * Each selected* field holds a code taken from a spinner entry's key, or from the invoice; the
     * empty string means nothing is chosen, and save checks that.
     */
    public String selectedCriterion = "";
    public String selectedUnit = "";
    public String selectedPaymentType = "";
    public String selectedTimeUnit = "";
    /**
     * Passed in through restore; together with a non-null listener it makes save push the invoice
     * back to the listener.
     */
    public boolean refreshOnSave = false;

    /**
     * Attached to fifthInput, the field saved as the unit price. On each change it reformats that
     * field and recomputes the total.
     */
    public TextWatcher timeWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reformatting runs first, so the parse below reads the field as it stands afterwards.
            AppUtils.formatRialInput(binding.fifthInput, this, s);
            // The total is only recomputed when both fields hold text; while either is empty,
            // hintText keeps its last value.
            if (!ShapeUtils.isTextEqual(binding.firstInput, "") && !ShapeUtils.isTextEqual(binding.fifthInput, "")) {
                // The price keeps its display formatting, so stripFormatting must return plain
                // digits or parseLong throws NumberFormatException. For example, a quantity of "3"
                // and a price showing "25,000" give 3 × 25000 = 75000 in hintText.
                long value = Long.parseLong(AppUtils.stripFormatting(binding.fifthInput.getText().toString().trim()));
                Long number = Long.parseLong(AppUtils.stripSeparators(binding.firstInput.getText().toString().trim())) * value;
                AppUtils.formatRialView(binding.hintText, null, String.valueOf(number));
            }
        }
        @Override public void afterTextChanged(Editable s) { }
    };

    /**
     * Attached to firstInput, the quantity field. It repeats the same product calculation as the
     * unit-price watcher, but formats its own field with formatDigitsInput.
     */
    public TextWatcher amountWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AppUtils.formatDigitsInput(binding.firstInput, this, s);
            // Same product as the unit-price watcher. Here the quantity goes through
            // stripSeparators and the price through stripFormatting, each read from its own field.
            if (!ShapeUtils.isTextEqual(binding.firstInput, "") && !ShapeUtils.isTextEqual(binding.fifthInput, "")) {
                long value = Long.parseLong(AppUtils.stripFormatting(binding.fifthInput.getText().toString().trim()));
                Long number = Long.parseLong(AppUtils.stripSeparators(binding.firstInput.getText().toString().trim())) * value;
                AppUtils.formatRialView(binding.hintText, null, String.valueOf(number));
            }
        }
        @Override public void afterTextChanged(Editable s) { }
    };

    /**
     * Stores the given references, not copies, so later edits to invoice are visible to the
     * caller. Save also calls this on the listener with editing false, no adapter, refreshOnSave
     * true and no listener.
     */
    @Override
    public final void restore(InvoiceModel invoice, boolean editing, RecyclerView.Adapter adapter, boolean refreshOnSave, SelectionStateChange listener) {
        this.invoice = invoice;
        this.editing = editing;
        this.adapter = adapter;
        this.refreshOnSave = refreshOnSave;
        this.listener = listener;
    }

    /**
     * Replaces the null context captured at construction. The activity must implement
     * SelectionHolder, otherwise the cast throws ClassCastException; it then registers this
     * fragment as its SelectionStateChange listener.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        host = (SelectionHolder) context;
        host.setListener(this);
    }

    /**
     * Clears the host's listener before dropping the host reference, so the activity holds no
     * pointer to a detached fragment.
     */
    @Override
    public final void onDetach() {
        if (host != null) {
            host.setListener(null);
            host = null;
        }
        super.onDetach();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Inflates the layout and checks that every view is present, then builds the binding. It fills
     * the summary and, when editing, the form, then wires the spinners, watchers and save button.
     * invoice must already be set, or the first access to its fields throws NullPointerException.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sod_send_invoice_add_edit_invoice, container, false);
        int id;
        TextView registerInfoButton;
        TextView requestInfoButton;
        EditText amountInput;
        EditText descInput;
        EditText packageTypeInput;
        EditText timeInput;
        TextView totalPriceText;
        EditText unitPriceInput;
        ShapeableImageView commodityPhoto;
        CircleImageView userProfilePhoto;
        RelativeLayout criterionKindLayout;
        TextView criterionInput;
        MaterialSpinner criterionItems;
        TextView criterionKindInput;
        MaterialSpinner criterionKindItems;
        TextView orderDateInput;
        MaterialSpinner orderDateType;
        TextView paymentMethodInput;
        MaterialSpinner paymentMethodItems;
        TextView commodityName;
        TextView pageTitle;
        TextView requestAmount;
        TextView requestCriterionKind;
        TextView requestCriterionType;
        TextView requestDesc;
        TextView requestOrderDate;
        TextView requestPackageType;
        TextView requestPaymentMethod;
        View bottomView;

        // Every view of the layout is required; id holds the one looked up last for the error message.
        if ((ImageView) ViewFinder.find(rootView, id = R.id.btn_edit_profile) == null
                || (registerInfoButton = (TextView) ViewFinder.find(rootView, id = R.id.btn_register_info)) == null
                || (requestInfoButton = (TextView) ViewFinder.find(rootView, id = R.id.btn_request_to_invoice_info)) == null
                || ViewFinder.find(rootView, id = R.id.divider1) == null
                || (amountInput = (EditText) ViewFinder.find(rootView, id = R.id.edt_amount)) == null
                || (descInput = (EditText) ViewFinder.find(rootView, id = R.id.edt_desc)) == null
                || (TextView) ViewFinder.find(rootView, id = R.id.edt_order_date) == null
                || (packageTypeInput = (EditText) ViewFinder.find(rootView, id = R.id.edt_package_type)) == null
                || (timeInput = (EditText) ViewFinder.find(rootView, id = R.id.edt_time)) == null
                || (totalPriceText = (TextView) ViewFinder.find(rootView, id = R.id.edt_total_price)) == null
                || (unitPriceInput = (EditText) ViewFinder.find(rootView, id = R.id.edt_unit_price)) == null
                || (commodityPhoto = (ShapeableImageView) ViewFinder.find(rootView, id = R.id.img_commodity_photo)) == null
                || (ImageView) ViewFinder.find(rootView, id = R.id.img_necessary_amount) == null
                || (ImageView) ViewFinder.find(rootView, id = R.id.img_necessary_criterion_kind) == null
                || (ImageView) ViewFinder.find(rootView, id = R.id.img_necessary_criterion_type) == null
                || (ImageView) ViewFinder.find(rootView, id = R.id.img_necessary_desc) == null
                || (ImageView) ViewFinder.find(rootView, id = R.id.img_necessary_package_type) == null
                || (ImageView) ViewFinder.find(rootView, id = R.id.img_necessary_payment_method) == null
                || (ImageView) ViewFinder.find(rootView, id = R.id.img_necessary_time) == null
                || (ImageView) ViewFinder.find(rootView, id = R.id.img_necessary_total_price) == null
                || (ImageView) ViewFinder.find(rootView, id = R.id.img_necessary_unit_price) == null
                || (userProfilePhoto = (CircleImageView) ViewFinder.find(rootView, id = R.id.img_user_profile_photo)) == null
                || (criterionKindLayout = (RelativeLayout) ViewFinder.find(rootView, id = R.id.layout_criterion_kind)) == null
                || (LinearLayout) ViewFinder.find(rootView, id = R.id.layout_full) == null
                || (RelativeLayout) ViewFinder.find(rootView, id = R.id.layout_header) == null
                || (LinearLayout) ViewFinder.find(rootView, id = R.id.layout_main_content) == null
                || (LinearLayout) ViewFinder.find(rootView, id = R.id.layout_request_invoice_details) == null
                || (RelativeLayout) ViewFinder.find(rootView, id = R.id.layout_sort_filter) == null
                || (ScrollView) ViewFinder.find(rootView, id = R.id.scroll_view) == null
                || (criterionInput = (TextView) ViewFinder.find(rootView, id = R.id.spinner_criterion_input)) == null
                || (criterionItems = (MaterialSpinner) ViewFinder.find(rootView, id = R.id.spinner_criterion_items)) == null
                || (criterionKindInput = (TextView) ViewFinder.find(rootView, id = R.id.spinner_criterion_kind_input)) == null
                || (criterionKindItems = (MaterialSpinner) ViewFinder.find(rootView, id = R.id.spinner_criterion_kind_items)) == null
                || (orderDateInput = (TextView) ViewFinder.find(rootView, id = R.id.spinner_order_date_input)) == null
                || (orderDateType = (MaterialSpinner) ViewFinder.find(rootView, id = R.id.spinner_order_date_type)) == null
                || (paymentMethodInput = (TextView) ViewFinder.find(rootView, id = R.id.spinner_payment_method_input)) == null
                || (paymentMethodItems = (MaterialSpinner) ViewFinder.find(rootView, id = R.id.spinner_payment_method_items)) == null
                || (commodityName = (TextView) ViewFinder.find(rootView, id = R.id.txt_commodity_name)) == null
                || (TextView) ViewFinder.find(rootView, id = R.id.txt_commodity_status) == null
                || (TextView) ViewFinder.find(rootView, id = R.id.txt_invoice) == null
                || (pageTitle = (TextView) ViewFinder.find(rootView, id = R.id.txt_page_title)) == null
                || (requestAmount = (TextView) ViewFinder.find(rootView, id = R.id.txt_request_invoice_commodity_amount)) == null
                || (requestCriterionKind = (TextView) ViewFinder.find(rootView, id = R.id.txt_request_invoice_commodity_criterion_kind)) == null
                || (requestCriterionType = (TextView) ViewFinder.find(rootView, id = R.id.txt_request_invoice_commodity_criterion_type)) == null
                || (requestDesc = (TextView) ViewFinder.find(rootView, id = R.id.txt_request_invoice_commodity_desc)) == null
                || (requestOrderDate = (TextView) ViewFinder.find(rootView, id = R.id.txt_request_invoice_commodity_order_date)) == null
                || (requestPackageType = (TextView) ViewFinder.find(rootView, id = R.id.txt_request_invoice_commodity_package_type)) == null
                || (requestPaymentMethod = (TextView) ViewFinder.find(rootView, id = R.id.txt_request_invoice_commodity_payment_method)) == null
                || (TextView) ViewFinder.find(rootView, id = R.id.txt_total_price) == null
                || (bottomView = ViewFinder.find(rootView, id = R.id.view_bottom)) == null) {
            // The || chain stops at the first null lookup, so id names exactly the view that
            // failed.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The layout root is cast to LinearLayout, so a different root type throws
        // ClassCastException. The arguments are positional, and later code reaches every view only
        // through the binding's fields.
        binding = new FilterFormBinding((LinearLayout) rootView, registerInfoButton, requestInfoButton, amountInput, descInput,
                packageTypeInput, timeInput, totalPriceText, unitPriceInput, commodityPhoto, userProfilePhoto, criterionKindLayout,
                criterionInput, criterionItems, criterionKindInput, criterionKindItems, orderDateInput, orderDateType,
                paymentMethodInput, paymentMethodItems, commodityName, pageTitle, requestAmount, requestCriterionKind,
                requestCriterionType, requestDesc, requestOrderDate, requestPackageType, requestPaymentMethod, bottomView);

        // Pads the divider so content is not hidden behind an on-screen navigation bar.
        // getIdentifier returns 0 when the system dimen does not exist, and devices with a
        // permanent menu key are skipped. For example, a 126 px bar gives a minimum height of 136.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0 && !hasMenuKey) {
            binding.divider.setMinimumHeight(getResources().getDimensionPixelSize(resourceId) + 10);
        }

        // The avatar URL is a fixed base plus the stored profile photo path. It is resized to 100
        // × 100 pixels, and the placeholder drawable shows until the image arrives.
        RequestCreator request = Picasso.with(context).load(UrlBuilder.create("https://auth.appvendor.example/downloads/").append(UserPrefs.getProfilePhoto(context)).toString());
        request.resize(100, 100);
        request.placeholder(R.drawable.ic_account_circle_24px);
        request.into(binding.avatarImage, null);

        binding.subtitleText.setText(UserPrefs.getDisplayName(context));

        // Rebuilds the commodity photo's shape model with the _16cdp corner size, which rounds its
        // corners.
        ShapeableImageView imageView = binding.photoImage;
        ShapeAppearanceModel model = imageView.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = ShapeUtils.toBuilder(model, model);
        ShapeUtils.applyCornerSize(context, R.dimen._16cdp, builder, builder, imageView);

        // With an empty path no request is made, and the view keeps whatever the layout gives it.
        if (!invoice.statusInfo.path.equals("")) {
            Picasso loader = Picasso.with(context);
            RequestCreator req = loader.load(UrlBuilder.create("https://biz.appvendor.example/downloads/").append(invoice.statusInfo.path).toString());
            req.into(binding.photoImage, null);
        }

        // Each summary label below is only set when its source is non-empty, so absent values
        // leave the layout's default text in place.
        binding.titleText.setText(invoice.customerName);
        if (!invoice.amount.value.equals("")) {
            binding.labelNine.setText(CriterionRepository.getInstance().getName(invoice.amount.value));
        }
        // The unit label needs both codes, because the unit is looked up inside the criterion's
        // group.
        if (!invoice.amount.value.equals("") && !invoice.amount.unit.equals("")) {
            TextView title = binding.labelTwelve;
            CriterionRepository.getInstance();
            title.setText(CriterionRepository.getGroup(invoice.amount.value).getLabel(invoice.amount.unit));
        }
        // Commas are removed before parsing, then formatThousands formats the number again. For
        // example, "1,500" parses to 1500. Any other non-digit character makes parseLong throw.
        if (!invoice.amount.digits.replace(",", "").equals("")) {
            binding.labelEleven.setText(AppUtils.formatThousands(Long.parseLong(invoice.amount.digits.replace(",", ""))));
        }
        if (!invoice.currency.equals("")) {
            binding.labelFifteen.setText(invoice.currency);
        }
        // The reference is shown through the same MixedUnitSource translation that supplies the
        // payment type items.
        if (!invoice.reference.equals("")) {
            binding.labelSeventeen.setText(MixedUnitSource.create().translate(invoice.reference));
        }
        if (!invoice.status.equals("")) {
            binding.labelSixteen.setText(invoice.status);
        }
        if (!invoice.customerAddress.equals("")) {
            binding.labelFourteen.setText(invoice.customerAddress);
        }

        // In editing mode every prefill is guarded by a non-empty check. A watcher is only
        // attached when its field gets a stored value, so an empty stored amount leaves firstInput
        // without amountWatcher until the request button is pressed.
        if (editing) {
            if (!invoice.settings.criterionCode.equals("")) {
                binding.labelFive.setText(CriterionRepository.getInstance().getName(invoice.settings.criterionCode));
                selectedCriterion = invoice.settings.criterionCode;
            }
            // Loads the unit spinner with the stored criterion's group so the stored unit can be
            // re-chosen. It also clears the background that the criterion listener sets to
            // bravitia_g1 when the unit is reset.
            if (!invoice.settings.criterionCode.equals("") && !invoice.settings.unitCode.equals("")) {
                TextView title = binding.labelSix;
                CriterionRepository.getInstance();
                title.setText(CriterionRepository.getGroup(invoice.settings.criterionCode).getLabel(invoice.settings.unitCode));
                MaterialSpinner spinner = binding.secondSpinner;
                CriterionRepository.getInstance();
                spinner.setItems(CriterionRepository.getGroup(invoice.settings.criterionCode).getItems());
                selectedUnit = invoice.settings.unitCode;
                binding.contentLayout.setBackground(null);
            }
            // setText runs before the watcher is added, so prefilling does not trigger a
            // recompute; the explicit calculation at the end of this branch supplies the total
            // instead.
            if (!invoice.settings.amount.replace(",", "").equals("")) {
                binding.firstInput.setText(invoice.settings.amount.replace(",", ""));
                binding.firstInput.addTextChangedListener(amountWatcher);
            }
            if (!invoice.settings.packageType.equals("")) {
                binding.thirdInput.setText(invoice.settings.packageType);
            }
            // A translation of "---" or an empty string counts as no payment type, and then
            // selectedPaymentType stays empty.
            if (!MixedUnitSource.create().translate(invoice.settings.paymentType).equals("---")
                && !MixedUnitSource.create().translate(invoice.settings.paymentType).equals("")) {
                binding.labelEight.setText(MixedUnitSource.create().translate(invoice.settings.paymentType));
                selectedPaymentType = invoice.settings.paymentType;
            }
            // The stored price is formatted into the field with the watcher passed in, and only
            // afterwards is the watcher attached to the field.
            if (!invoice.settings.unitPrice.equals("")) {
                AppUtils.formatRialInput(binding.fifthInput, timeWatcher, invoice.settings.unitPrice);
                binding.fifthInput.addTextChangedListener(timeWatcher);
            }
            // The time-unit label and selectedTimeUnit are prefilled only when a time exists.
            if (!invoice.settings.time.equals("")) {
                binding.fourthInput.setText(invoice.settings.time);
                binding.labelSeven.setText(TimeOrWeightSource.create().translate(invoice.settings.durationUnit));
                selectedTimeUnit = invoice.settings.durationUnit;
            }
            if (!invoice.settings.description.equals("")) {
                binding.secondInput.setText(invoice.settings.description);
            }
            // Runs whenever editing is true, with no emptiness check. settings.unitPrice must be
            // plain digits and settings.amount digits with optional commas, or parseLong throws
            // NumberFormatException. For example, "1,200" becomes 1200, times a price of 5,
            // which shows 6000.
            long quantity = Long.parseLong(invoice.settings.unitPrice);
            Long number = Long.parseLong(invoice.settings.amount.replace(",", "")) * quantity;
            AppUtils.formatRialView(binding.hintText, null, String.valueOf(number));
        } else {
            // A new form starts empty, so both watchers are attached immediately and the total
            // appears once both fields have text.
            binding.firstInput.addTextChangedListener(amountWatcher);
            binding.fifthInput.addTextChangedListener(timeWatcher);
        }

        // Copies the request's own values into the editable form: its criterion, unit, quantity
        // and payment type, with invoice.status going into the package type field (thirdInput).
        // Fields whose source is empty keep what the user entered.
        binding.requestInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!invoice.amount.value.equals("")) {
                    binding.labelFive.setText(CriterionRepository.getInstance().getName(invoice.amount.value));
                    // Switching to a different criterion invalidates the current unit, so the unit
                    // is cleared and its label goes back to placeholder text in grey. The next
                    // block restores a unit if the request has one.
                    if (!selectedCriterion.equals(invoice.amount.value)) {
                        selectedUnit = "";
                        binding.labelSix.setText("واحد سنجش");
                        binding.labelSix.setTextColor(getResources().getColor(R.color.bravitia_g2));
                    }
                    selectedCriterion = invoice.amount.value;
                    MaterialSpinner spinner = binding.secondSpinner;
                    CriterionRepository.getInstance();
                    spinner.setItems(CriterionRepository.getGroup(invoice.amount.value).getItems());
                    binding.contentLayout.setBackground(null);
                }
                if (!invoice.amount.value.equals("") && !invoice.amount.unit.equals("")) {
                    TextView title = binding.labelSix;
                    CriterionRepository.getInstance();
                    title.setText(CriterionRepository.getGroup(invoice.amount.value).getLabel(invoice.amount.unit));
                    MaterialSpinner spinner = binding.secondSpinner;
                    CriterionRepository.getInstance();
                    spinner.setItems(CriterionRepository.getGroup(invoice.amount.value).getItems());
                    selectedUnit = invoice.amount.unit;
                    binding.contentLayout.setBackground(null);
                }
                // Removing before adding leaves exactly one amountWatcher. TextView keeps a list
                // of watchers, so adding the same one twice would run it twice per change.
                if (!invoice.amount.digits.replace(",", "").equals("")) {
                    binding.firstInput.setText(invoice.amount.digits.replace(",", ""));
                    binding.firstInput.removeTextChangedListener(amountWatcher);
                    binding.firstInput.addTextChangedListener(amountWatcher);
                }
                if (!invoice.status.equals("")) {
                    binding.thirdInput.setText(invoice.status);
                }
                if (!MixedUnitSource.create().translate(invoice.reference).equals("---")
                    && !MixedUnitSource.create().translate(invoice.reference).equals("")) {
                    binding.labelEight.setText(MixedUnitSource.create().translate(invoice.reference));
                    selectedPaymentType = invoice.reference;
                }
                // Ensures fifthInput has exactly one timeWatcher even if none was attached before,
                // as happens when editing with an empty stored price.
                binding.fifthInput.removeTextChangedListener(timeWatcher);
                binding.fifthInput.addTextChangedListener(timeWatcher);
                // The total is recomputed here directly, because the watchers only react to later
                // edits and quantity may have been set before a watcher existed.
                if (!binding.fifthInput.getText().toString().trim().isEmpty() && !binding.firstInput.getText().toString().trim().isEmpty()) {
                    Long number = Long.parseLong(AppUtils.stripFormatting(binding.fifthInput.getText().toString().trim()))
                        * Long.parseLong(AppUtils.stripSeparators(binding.firstInput.getText().toString().trim()));
                    AppUtils.formatRialView(binding.hintText, null, String.valueOf(number));
                }
            }
        });

        // The criterion spinner's items come from the repository. The first of four
        // label-and-spinner pairs follows, where tapping the label opens the spinner and hides the
        // soft keyboard.
        binding.criterionItems.setItems(CriterionRepository.getInstance().getKindItems());

        binding.labelFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.criterionItems.expand();
                AppUtils.hideFragmentKeyboard(InvoiceRequestFragment.this);
            }
        });

        // An entry with an empty key means "no criterion": it clears both criterion and unit and
        // empties the unit list. Choosing a different real criterion clears the unit and reloads
        // the unit list from that criterion's group.
        binding.criterionItems.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                UnitEntry entry = (UnitEntry) item;
                if (!entry.key.isEmpty()) {
                    if (!selectedCriterion.equals(entry.key)) {
                        selectedUnit = "";
                        binding.labelSix.setText("واحد سنجش");
                        binding.labelSix.setTextColor(getResources().getColor(R.color.bravitia_g2));
                        binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.bravitia_g1));
                    }
                    selectedCriterion = entry.key;
                    binding.labelFive.setText(entry.label);
                    binding.labelFive.setTextColor(getResources().getColor(R.color.bravitia_g3));
                    MaterialSpinner spinner = binding.secondSpinner;
                    CriterionRepository.getInstance();
                    spinner.setItems(CriterionRepository.getGroup(selectedCriterion).getItems());
                    binding.contentLayout.setBackground(null);
                } else {
                    selectedCriterion = "";
                    binding.labelFive.setText("معیار");
                    binding.labelFive.setTextColor(getResources().getColor(R.color.bravitia_g2));
                    selectedUnit = "";
                    binding.labelSix.setText("واحد سنجش");
                    binding.labelSix.setTextColor(getResources().getColor(R.color.bravitia_g2));
                    binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.bravitia_g1));
                    binding.secondSpinner.setItems(new LinkedList());
                }
                // Opens the unit spinner right after any criterion choice, so the user goes
                // straight to picking a unit; this also happens when the list was just emptied.
                binding.labelSix.performClick();
            }
        });

        binding.labelSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.secondSpinner.expand();
                AppUtils.hideFragmentKeyboard(InvoiceRequestFragment.this);
            }
        });

        // Stores the unit key, or clears it for an empty-key entry, and restores the grey
        // placeholder label.
        binding.secondSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                UnitEntry entry = (UnitEntry) item;
                if (!entry.key.isEmpty()) {
                    selectedUnit = entry.key;
                    binding.labelSix.setText(entry.label);
                    binding.labelSix.setTextColor(getResources().getColor(R.color.bravitia_g3));
                } else {
                    selectedUnit = "";
                    binding.labelSix.setText("واحد سنجش");
                    binding.labelSix.setTextColor(getResources().getColor(R.color.bravitia_g2));
                }
            }
        });

        // The payment type label shows a hint when empty. Its spinner items come from the same
        // MixedUnitSource used to translate stored payment codes.
        binding.labelEight.setHint("نوع پرداخت");
        binding.fourthSpinner.setItems(MixedUnitSource.create().getItems());

        binding.labelEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.fourthSpinner.expand();
                AppUtils.hideFragmentKeyboard(InvoiceRequestFragment.this);
            }
        });

        // Unlike the time spinner, an empty-key entry here clears selectedPaymentType and restores
        // the hint text.
        binding.fourthSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                UnitEntry entry = (UnitEntry) item;
                if (!entry.key.isEmpty()) {
                    selectedPaymentType = entry.key;
                    binding.labelEight.setText(entry.label);
                    binding.labelEight.setTextColor(getResources().getColor(R.color.bravitia_g3));
                } else {
                    selectedPaymentType = "";
                    binding.labelEight.setText("نوع پرداخت");
                    binding.labelEight.setTextColor(getResources().getColor(R.color.bravitia_g2));
                }
            }
        });

        // The time unit defaults to "days" unless editing with a stored time, in which case the
        // prefill has already set it from settings.durationUnit.
        if (!editing || invoice.settings.time.equals("")) {
            selectedTimeUnit = "days";
        }
        binding.thirdSpinner.setItems(TimeOrWeightSource.create().getItems());
        // Entries with an empty key are ignored, so once set, selectedTimeUnit is never cleared.
        binding.thirdSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                UnitEntry entry = (UnitEntry) item;
                if (!entry.key.isEmpty()) {
                    selectedTimeUnit = entry.key;
                    binding.labelSeven.setText(entry.label);
                }
            }
        });

        binding.labelSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.thirdSpinner.expand();
                AppUtils.hideFragmentKeyboard(InvoiceRequestFragment.this);
            }
        });

        // Saves the form. Criterion, unit, quantity and price are required, and the first missing
        // one, checked in that order, gets a toast; the two text fields also get focus. Package
        // type, payment type, time and description are saved as they are, even when empty.
        binding.paymentMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!selectedCriterion.isEmpty() && !selectedUnit.isEmpty()
                    && !binding.firstInput.getText().toString().trim().isEmpty() && !binding.fifthInput.getText().toString().trim().isEmpty()) {
                    CommodityDetails settings = new CommodityDetails();
                    settings.criterionCode = selectedCriterion;
                    settings.unitCode = selectedUnit;
                    // Quantity goes through stripSeparators and price through stripFormatting, the
                    // same stripping the watchers use, so the stored numbers match what the total
                    // was computed from.
                    settings.setAmount(AppUtils.stripSeparators(binding.firstInput.getText().toString()));
                    settings.packageType = binding.thirdInput.getText().toString();
                    settings.paymentType = selectedPaymentType;
                    settings.time = binding.fourthInput.getText().toString();
                    settings.durationUnit = selectedTimeUnit;
                    settings.description = binding.secondInput.getText().toString();
                    settings.setUnitPrice(AppUtils.stripFormatting(binding.fifthInput.getText().toString()));
                    settings.valid = true;
                    // The whole settings and preferences objects are replaced rather than edited
                    // in place, and version is set to 1 on every save.
                    invoice.version = 1;
                    invoice.settings = settings;
                    // Rebuilds the request summary from invoice.amount, customerAddress, status
                    // and reference.
                    CommodityRequest preferences = new CommodityRequest();
                    preferences.setDigits(invoice.amount.digits);
                    preferences.value = invoice.amount.value;
                    preferences.unit = invoice.amount.unit;
                    // invoice.currency is converted with toJalaliDate in the Asia/Tehran zone
                    // before being stored as preferences.date.
                    String date = invoice.currency;
                    try {
                        date = AppUtils.toJalaliDate(date, TimeZone.getTimeZone("Asia/Tehran"));
                    } catch (Exception e) {
                        // keep the unconverted value
                    }
                    preferences.date = date;
                    preferences.customerAddress = invoice.customerAddress;
                    preferences.status = invoice.status;
                    preferences.reference = invoice.reference;
                    invoice.preferences = preferences;
                    // Both refreshes run before the fragment removes itself, so they see the
                    // updated invoice.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (refreshOnSave && listener != null) {
                        // Hands the same invoice object back to the listener with editing false,
                        // then asks it to update.
                        listener.restore(invoice, false, null, true, null);
                        listener.notifyChanged();
                    }
                    // getActivity() is non-null here because clicks only arrive while attached.
                    // commit() throws IllegalStateException if the activity has already saved its
                    // state.
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction trans = manager.beginTransaction();
                    trans.remove(InvoiceRequestFragment.this);
                    trans.commit();
                } else if (selectedCriterion.isEmpty()) {
                    Toast.makeText(context, "معیار را وارد کنید", Toast.LENGTH_SHORT).show();
                } else if (selectedUnit.isEmpty()) {
                    Toast.makeText(context, "واحد سنجش را وارد کنید", Toast.LENGTH_SHORT).show();
                } else if (binding.firstInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(context, "مقدار را وارد کنید", Toast.LENGTH_SHORT).show();
                    binding.firstInput.requestFocus();
                } else if (binding.fifthInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(context, "قیمت را وارد کنید", Toast.LENGTH_SHORT).show();
                    binding.fifthInput.requestFocus();
                }
            }
        });

        return binding.rootLayout;
    }

    /**
     * Interface stub that always returns null.
     */
    @Override
    public final CallbackResult getSelectedItem() {
        return null;
    }

    /**
     * No-op, so calling notifyChanged on this fragment, for example through the host's listener,
     * changes nothing.
     */
    @Override
    public final void notifyChanged() { }

    /**
     * Interface stub that always returns null, even though the fragment holds an invoice.
     */
    @Override
    public final InvoiceModel getItem() {
        return null;
    }
}
