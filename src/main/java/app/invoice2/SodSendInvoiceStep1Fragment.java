/*
 * Runs the first step of sending an invoice for a commodity request: it inflates and checks its
 * layout, shows the requested values taken from the invoice, and collects the seller's criterion,
 * unit, amount, unit price and optional fields through spinners and text inputs. Spinner listeners
 * and the copy button write the chosen codes into the string fields, and fillInvoice reads them
 * together with the text inputs to build a CommodityDetails on the invoice. The two text watchers
 * keep a live total of amount times unit price. onAttach must run first to register with the host,
 * and restore must supply the invoice before onCreateView, which reads it directly. The register
 * button validates, moves the host to position 2 and removes this fragment.
 */
package app.invoice2;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import ui.binding.SodStep1Binding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import commodity.CommodityDetails;

import common.CriterionRepository;
import helpers.ShapeUtils;

import util.StringBuilders;
import util.ViewLookup;

import imaging.ImageLoader;

import ir.ralteria.materialspinner.MaterialSpinner;

import java.util.LinkedList;

import app.adapter.ServiceRegistrar;

import app.model.invoice.InvoiceModel;

import app.bravitia.model.CallbackResult;

import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;

import units.MixedUnitSource;
import units.TimeOrWeightSource;
import units.UnitEntry;

import app.cache2.AppUtils;

/**
 * Implements SelectionStateChange so the host can hand in the invoice through restore and read the
 * finished invoice back through getItem.
 */
public class SodSendInvoiceStep1Fragment
        extends Fragment implements SelectionStateChange {
    /**
     * Taken from the attached context in onAttach; it receives this fragment as its listener and
     * is told to move to position 2 after a valid register.
     */
    public SelectionHolder host;
    /**
     * Null until onCreateView finds every required view, so fillInvoice, the watchers and all
     * listeners depend on the view having been created.
     */
    public SodStep1Binding binding;
    /**
     * Extra height for the bottom spacer; onCreateView gives viewBottom heightOffset + 40 pixels,
     * so a value of 120 yields a 160 pixel spacer.
     */
    public int heightOffset;
    /**
     * Supplied by restore, read by onCreateView and the copy button, and given its version and
     * settings by fillInvoice.
     */
    public InvoiceModel invoice;
    /**
     * Replaced in onAttach by the context the fragment is attached to; the toasts and the image
     * loader use this field.
     */
    public Context context = getContext();
    /**
     * Outcome of the most recent fillInvoice call; getItem and the register button read it right
     * after calling fillInvoice.
     */
    public boolean valid = false;
    /**
     * Empty means no criterion is chosen; set by the criterion spinner or the copy button, and
     * fillInvoice refuses to build details while it is empty.
     */
    public String criterionCode = "";
    /**
     * Cleared whenever a different criterion is chosen, so a unit belonging to the previous
     * criterion is never kept; required by fillInvoice.
     */
    public String unitCode = "";
    /**
     * Optional: fillInvoice copies it into paymentType as it stands, even when empty.
     */
    public String paymentTypeCode = "";
    /**
     * Set to "days" in onCreateView and replaced only by a non-empty code from the order-date
     * spinner.
     */
    public String durationUnit = "";
    public SodSendInvoiceStep1Fragment(int height) {
        this.heightOffset = height;
    }

    /**
     * Leaves heightOffset at 0, so the bottom spacer gets only the fixed 40 pixels.
     */
    public SodSendInvoiceStep1Fragment() {
    }
    /**
     * The host's change notification needs no reaction here.
     */
    @Override
    public final void notifyChanged() {
    }
    /**
     * Always returns null; this step hands its result back through getItem instead.
     */
    @Override
    public final CallbackResult getSelectedItem() {
        return null;
    }
    /**
     * Keeps only the invoice and ignores the other arguments; it must run before onCreateView,
     * which dereferences invoice.
     */
    @Override
    public final void restore(InvoiceModel item, boolean singleSelection, RecyclerView.Adapter adapter, boolean ssoAccount, SelectionStateChange navigator) {
        invoice = item;
    }
    /**
     * Validation runs on every call and may show a toast and move focus; the invoice is returned
     * only when the fields are complete, otherwise null.
     */
    @Override
    public final InvoiceModel getItem() {
        fillInvoice();
        if(valid)
            return invoice;
        return null;
    }

    /**
     * Either writes a complete CommodityDetails into the invoice and sets valid, or clears valid
     * and reports the first missing required field.
     */
    public final void fillInvoice (){


        // Four fields are required, checked in this order; amount and unit price are trimmed, so
        // whitespace-only text counts as empty, while package type, time, description and payment
        // type may be empty.
        if (!criterionCode.isEmpty()
                && !unitCode.isEmpty()
                && !binding.edtAmount.getText().toString().trim().isEmpty()
                && !binding.edtUnitPrice.getText().toString().trim().isEmpty()) {

            CommodityDetails commodityDetails = new CommodityDetails();
            commodityDetails.criterionCode = criterionCode;
            commodityDetails.unitCode = unitCode;
            // Amount and unit price go through the same stripping helpers the watchers use before
            // parsing, so the stored values match the figures behind the shown total.
            commodityDetails.setAmount(AppUtils.stripSeparators(binding.edtAmount.getText().toString()));
            commodityDetails.packageType = binding.edtPackageType.getText().toString();
            commodityDetails.paymentType = paymentTypeCode;
            commodityDetails.time = binding.edtTime.getText().toString();
            commodityDetails.durationUnit = durationUnit;
            commodityDetails.description = binding.edtDesc.getText().toString();
            commodityDetails.setUnitPrice(AppUtils.stripFormatting(binding.edtUnitPrice.getText().toString()));
            commodityDetails.filled = true;

            // A second successful call replaces both the version and the settings, so the latest
            // inputs always win.
            invoice.version = 1;
            invoice.settings = commodityDetails;

            valid = true;
        } else {
            // Also clears a success from an earlier call, so getItem and the register button never
            // act on stale input.
            valid = false;
            // The else-if chain shows exactly one toast per call, for the first failing check in
            // the same order as the condition above; the two text fields also take focus so the
            // user lands on them.
            if (criterionCode.isEmpty())
                Toast.makeText(context, "معیار را وارد کنید", Toast.LENGTH_SHORT).show();

            else if (unitCode.isEmpty())
                Toast.makeText(context, "واحد سنجش را وارد کنید", Toast.LENGTH_SHORT).show();

            else if (binding.edtAmount.getText().toString().trim().isEmpty()){
                Toast.makeText(context, "مقدار را وارد کنید", Toast.LENGTH_SHORT).show();
                binding.edtAmount.requestFocus();
            } else if (binding.edtUnitPrice.getText().toString().trim().isEmpty()){
                Toast.makeText(context, "قیمت را وارد کنید", Toast.LENGTH_SHORT).show();
                binding.edtUnitPrice.requestFocus();
            }

        }
    }

    /**
     * Attached to the unit price field, not the time field: each edit reformats the price text and
     * recomputes the total.
     */
    public TextWatcher timeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The watcher passes itself along with the new text to the formatting helper for the
            // unit price field.
            AppUtils.formatRialInput(binding.edtUnitPrice, this, s);
            // The total updates only when both fields hold text; otherwise edtTotalPrice keeps its
            // last value. Example: amount "3" and price "1,500" strip to 3 and 1500, giving 4500,
            // which is formatted into edtTotalPrice.
            if (!ShapeUtils.isTextEqual(binding.edtAmount, "") &&
                    !ShapeUtils.isTextEqual(binding.edtUnitPrice, "")) {
                long price = Long.parseLong(AppUtils.stripFormatting(binding.edtUnitPrice.getText().toString().trim()));
                long amount = Long.parseLong(AppUtils.stripSeparators(binding.edtAmount.getText().toString().trim()));
                long totalPrice = amount * price;
                AppUtils.formatRialView(binding.edtTotalPrice, null, String.valueOf(totalPrice));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Attached to the amount field, not the price field: it formats the amount with the digit
     * formatter and then runs the same total calculation as timeWatcher.
     */
    public TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AppUtils.formatDigitsInput(binding.edtAmount, this, s);
            if (!ShapeUtils.isTextEqual(binding.edtAmount, "") &&
                    !ShapeUtils.isTextEqual(binding.edtUnitPrice, "")) {
                long price = Long.parseLong(AppUtils.stripFormatting(binding.edtUnitPrice.getText().toString().trim()));
                long amount = Long.parseLong(AppUtils.stripSeparators(binding.edtAmount.getText().toString().trim()));
                long totalPrice = amount * price;
                AppUtils.formatRialView(binding.edtTotalPrice, null, String.valueOf(totalPrice));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The context must implement SelectionHolder or the cast throws; registering this fragment as
     * the listener is what lets the host call restore and getItem.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.host = ((SelectionHolder) context);
        this.host.setListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sod_send_invoice_step1, container, false);
        // Holds the ID of the view being looked up, so the exception after the block can name the
        // one that was missing.
        int id;
        // Every required view must be present; the first missing one leaves the block and is reported below.
        missingView:
        {
            id = R.id.btn_register_info;
            TextView btnRegisterInfo = (TextView) ViewLookup.findChildViewById(v, id);
            if (btnRegisterInfo == null) break missingView;
            id = R.id.btn_request_to_invoice_info;
            TextView btnRequestToInvoiceInfo = (TextView) ViewLookup.findChildViewById(v, id);
            if (btnRequestToInvoiceInfo == null) break missingView;
            // Views such as the divider, the required-field markers and the headers are only
            // checked for presence; the binding does not keep them.
            id = R.id.divider;
            if (ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.edt_amount;
            EditText edtAmount = (EditText) ViewLookup.findChildViewById(v, id);
            if (edtAmount == null) break missingView;
            id = R.id.edt_desc;
            EditText edtDesc = (EditText) ViewLookup.findChildViewById(v, id);
            if (edtDesc == null) break missingView;
            id = R.id.edt_order_date;
            if ((TextView) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.edt_package_type;
            EditText edtPackageType = (EditText) ViewLookup.findChildViewById(v, id);
            if (edtPackageType == null) break missingView;
            id = R.id.edt_time;
            EditText edtTime = (EditText) ViewLookup.findChildViewById(v, id);
            if (edtTime == null) break missingView;
            id = R.id.edt_total_price;
            TextView edtTotalPrice = (TextView) ViewLookup.findChildViewById(v, id);
            if (edtTotalPrice == null) break missingView;
            id = R.id.edt_unit_price;
            EditText edtUnitPrice = (EditText) ViewLookup.findChildViewById(v, id);
            if (edtUnitPrice == null) break missingView;
            id = R.id.img_commodity_photo;
            ShapeableImageView imgCommodityPhoto = (ShapeableImageView) ViewLookup.findChildViewById(v, id);
            if (imgCommodityPhoto == null) break missingView;
            id = R.id.img_necessary_amount;
            if ((ImageView) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.img_necessary_criterion_kind;
            if ((ImageView) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.img_necessary_criterion_type;
            if ((ImageView) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.img_necessary_desc;
            if ((ImageView) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.img_necessary_package_type;
            if ((ImageView) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.img_necessary_payment_method;
            if ((ImageView) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.img_necessary_time;
            if ((ImageView) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.img_necessary_total_price;
            if ((ImageView) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.img_necessary_unit_price;
            if ((ImageView) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.layout_criterion_kind;
            RelativeLayout layoutCriterionKind = (RelativeLayout) ViewLookup.findChildViewById(v, id);
            if (layoutCriterionKind == null) break missingView;
            id = R.id.layout_header;
            if ((RelativeLayout) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.layout_main_content;
            if ((LinearLayout) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.layout_request_invoice_details;
            if ((LinearLayout) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.spinner_criterion_input;
            TextView spinnerCriterionInput = (TextView) ViewLookup.findChildViewById(v, id);
            if (spinnerCriterionInput == null) break missingView;
            id = R.id.spinner_criterion_items;
            MaterialSpinner spinnerCriterionItems = (MaterialSpinner) ViewLookup.findChildViewById(v, id);
            if (spinnerCriterionItems == null) break missingView;
            id = R.id.spinner_criterion_kind_input;
            TextView spinnerCriterionKindInput = (TextView) ViewLookup.findChildViewById(v, id);
            if (spinnerCriterionKindInput == null) break missingView;
            id = R.id.spinner_criterion_kind_items;
            MaterialSpinner spinnerCriterionKindItems = (MaterialSpinner) ViewLookup.findChildViewById(v, id);
            if (spinnerCriterionKindItems == null) break missingView;
            id = R.id.spinner_order_date_input;
            TextView spinnerOrderDateInput = (TextView) ViewLookup.findChildViewById(v, id);
            if (spinnerOrderDateInput == null) break missingView;
            id = R.id.spinner_order_date_type;
            MaterialSpinner spinnerOrderDateType = (MaterialSpinner) ViewLookup.findChildViewById(v, id);
            if (spinnerOrderDateType == null) break missingView;
            id = R.id.spinner_payment_method_input;
            TextView spinnerPaymentMethodInput = (TextView) ViewLookup.findChildViewById(v, id);
            if (spinnerPaymentMethodInput == null) break missingView;
            id = R.id.spinner_payment_method_items;
            MaterialSpinner spinnerPaymentMethodItems = (MaterialSpinner) ViewLookup.findChildViewById(v, id);
            if (spinnerPaymentMethodItems == null) break missingView;
            id = R.id.txt_commodity_name;
            TextView txtCommodityName = (TextView) ViewLookup.findChildViewById(v, id);
            if (txtCommodityName == null) break missingView;
            id = R.id.txt_commodity_status;
            if ((TextView) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.txt_invoice;
            if ((TextView) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.txt_request_invoice_commodity_amount;
            TextView txtRequestInvoiceCommodityAmount = (TextView) ViewLookup.findChildViewById(v, id);
            if (txtRequestInvoiceCommodityAmount == null) break missingView;
            id = R.id.txt_request_invoice_commodity_criterion_kind;
            TextView txtRequestInvoiceCommodityCriterionKind = (TextView) ViewLookup.findChildViewById(v, id);
            if (txtRequestInvoiceCommodityCriterionKind == null) break missingView;
            id = R.id.txt_request_invoice_commodity_criterion_type;
            TextView txtRequestInvoiceCommodityCriterionType = (TextView) ViewLookup.findChildViewById(v, id);
            if (txtRequestInvoiceCommodityCriterionType == null) break missingView;
            id = R.id.txt_request_invoice_commodity_desc;
            TextView txtRequestInvoiceCommodityDesc = (TextView) ViewLookup.findChildViewById(v, id);
            if (txtRequestInvoiceCommodityDesc == null) break missingView;
            id = R.id.txt_request_invoice_commodity_order_date;
            TextView txtRequestInvoiceCommodityOrderDate = (TextView) ViewLookup.findChildViewById(v, id);
            if (txtRequestInvoiceCommodityOrderDate == null) break missingView;
            id = R.id.txt_request_invoice_commodity_package_type;
            TextView txtRequestInvoiceCommodityPackageType = (TextView) ViewLookup.findChildViewById(v, id);
            if (txtRequestInvoiceCommodityPackageType == null) break missingView;
            id = R.id.txt_request_invoice_commodity_payment_method;
            TextView txtRequestInvoiceCommodityPaymentMethod = (TextView) ViewLookup.findChildViewById(v, id);
            if (txtRequestInvoiceCommodityPaymentMethod == null) break missingView;
            id = R.id.txt_total_price;
            if ((TextView) ViewLookup.findChildViewById(v, id) == null) break missingView;
            id = R.id.view_bottom;
            View viewBottom = ViewLookup.findChildViewById(v, id);
            if (viewBottom == null) break missingView;

            // The layout root is cast to LinearLayout, so the layout file must keep a LinearLayout
            // at its top.
            binding = new SodStep1Binding((LinearLayout) v, btnRegisterInfo, btnRequestToInvoiceInfo,
                    edtAmount, edtDesc, edtPackageType, edtTime, edtTotalPrice, edtUnitPrice,
                    imgCommodityPhoto, layoutCriterionKind, spinnerCriterionInput, spinnerCriterionItems,
                    spinnerCriterionKindInput, spinnerCriterionKindItems, spinnerOrderDateInput,
                    spinnerOrderDateType, spinnerPaymentMethodInput, spinnerPaymentMethodItems,
                    txtCommodityName, txtRequestInvoiceCommodityAmount, txtRequestInvoiceCommodityCriterionKind,
                    txtRequestInvoiceCommodityCriterionType, txtRequestInvoiceCommodityDesc,
                    txtRequestInvoiceCommodityOrderDate, txtRequestInvoiceCommodityPackageType,
                    txtRequestInvoiceCommodityPaymentMethod, viewBottom);
            Log.d("TestApplicationTag", "SOD SEND STEP 1: ");
            // The spacer is given a fixed height each time the view is created, so a heightOffset
            // passed through the constructor takes effect here.
            binding.viewBottom.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightOffset + 40));

            ShapeableImageView imageView = binding.imgCommodityPhoto;
            ShapeAppearanceModel shapeAppearanceModel = imageView.getShapeAppearanceModel();
            // A builder is made from the image's current shape model, and the corner size from the
            // _16cdp dimension is applied back onto the image.
            ShapeAppearanceModel.Builder builder = ShapeUtils.builderOf(shapeAppearanceModel, shapeAppearanceModel);
            ShapeUtils.applyCornerSize(context, R.dimen._16cdp, builder, builder, imageView);


            // The photo is fetched only when a file name is present; the request is the fixed
            // download base plus that name, loaded into the commodity image.
            if (!invoice.photo.fileName.equals("")) {
                ImageLoader imageLoader = ImageLoader.with(context);
                ServiceRegistrar.buildImageRequest(StringBuilders.of("https://files.example/downloads/"),
                        invoice.photo.fileName, imageLoader).into(binding.imgCommodityPhoto, null);
            }
            binding.txtCommodityName.setText(this.invoice.commodityName);
            // The criterion title needs only the criterion code, but the unit title is looked up
            // on that criterion, so it needs both codes.
            if (!invoice.commodityRequest.criterionCode.equals(""))
                binding.txtRequestInvoiceCommodityCriterionType.setText(CriterionRepository.getInstance().getCriterionTitle(invoice.commodityRequest.criterionCode));
            if (!invoice.commodityRequest.criterionCode.equals("") && !invoice.commodityRequest.unitCode.equals(""))
                binding.txtRequestInvoiceCommodityCriterionKind.setText(CriterionRepository.getInstance().getCriterion(invoice.commodityRequest.criterionCode).getUnitTitle(invoice.commodityRequest.unitCode));
            // Commas are removed before parsing and the number is shown again with thousands
            // separators, so "12,000" becomes 12000 and is reformatted; any exception here, such
            // as empty or non-numeric text, shows "---".
            try {
                binding.txtRequestInvoiceCommodityAmount.setText(AppUtils.formatThousands(Long.parseLong(this.invoice.commodityRequest.amount.replace(",", ""))));
            } catch (Exception ex) {
                binding.txtRequestInvoiceCommodityAmount.setText("---");
            }
            // Each optional field is set only when non-empty, so the layout's default text stays
            // otherwise.
            if (!invoice.orderDate.equals(""))
                binding.txtRequestInvoiceCommodityOrderDate.setText(invoice.orderDate);
            if (!invoice.paymentMethod.equals(""))
                binding.txtRequestInvoiceCommodityPaymentMethod.setText(MixedUnitSource.getInstance().getTitle(invoice.paymentMethod));
            if (!invoice.packageType.equals(""))
                binding.txtRequestInvoiceCommodityPackageType.setText(invoice.packageType);
            if (!invoice.description.equals(""))
                binding.txtRequestInvoiceCommodityDesc.setText(invoice.description);




            // The watchers are attached only after the initial values are shown, so filling the
            // read-only fields above triggers no total calculation.
            binding.edtUnitPrice.addTextChangedListener(timeWatcher);
            binding.edtAmount.addTextChangedListener(priceWatcher);

            // Copies the requested criterion, unit, amount, package type and payment method into
            // the editable inputs, then recomputes the total.
            binding.btnRequestToInvoiceInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!invoice.commodityRequest.criterionCode.equals("")) {
                        binding.spinnerCriterionInput.setText(CriterionRepository.getInstance().getCriterionTitle(invoice.commodityRequest.criterionCode));
                        // A different criterion clears the current unit and resets its label, so
                        // an old unit is not paired with the copied criterion; the check below
                        // then sets the requested unit when there is one.
                        if (!criterionCode.equals(invoice.commodityRequest.criterionCode)) {
                            unitCode = "";
                            binding.spinnerCriterionKindInput.setText("واحد سنجش");
                            binding.spinnerCriterionKindInput.setTextColor(getResources().getColor(R.color.bravitia_g2));
                        }
                        criterionCode = invoice.commodityRequest.criterionCode;
                        binding.spinnerCriterionKindItems.setItems(CriterionRepository.getInstance().getCriterion(invoice.commodityRequest.criterionCode).getUnits());
                        // Removing the background undoes the highlight that the criterion spinner
                        // sets when the criterion is cleared.
                        binding.layoutCriterionKind.setBackground(null);
                    }

                    if (!invoice.commodityRequest.criterionCode.equals("") && !invoice.commodityRequest.unitCode.equals("")) {
                        binding.spinnerCriterionKindInput.setText(CriterionRepository.getInstance().getCriterion(invoice.commodityRequest.criterionCode).getUnitTitle(invoice.commodityRequest.unitCode));
                        binding.spinnerCriterionKindItems.setItems(CriterionRepository.getInstance().getCriterion(invoice.commodityRequest.criterionCode).getUnits());
                        unitCode = invoice.commodityRequest.unitCode;
                        binding.layoutCriterionKind.setBackground(null);

                    }
                    // The amount is copied without commas; setting the text fires priceWatcher,
                    // which formats the field and updates the total.
                    if (!invoice.commodityRequest.amount.replace(",", "").equals(""))
                        binding.edtAmount.setText(invoice.commodityRequest.amount.replace(",", ""));
                    if (!invoice.packageType.equals(""))
                        binding.edtPackageType.setText(invoice.packageType);
                    // The payment method is copied only when its title is something other than
                    // "---", and only then is paymentTypeCode changed.
                    if (!MixedUnitSource.getInstance().getTitle(invoice.paymentMethod).equals("---")) {
                        binding.spinnerPaymentMethodInput.setText(MixedUnitSource.getInstance().getTitle(invoice.paymentMethod));
                        paymentTypeCode = invoice.paymentMethod;
                    }
                    // Recomputes the total directly from both fields, by the same steps as the
                    // watchers.
                    if (!binding.edtUnitPrice.getText().toString().trim().isEmpty() &&
                            !binding.edtAmount.getText().toString().trim().isEmpty()) {
                        long price = Long.parseLong(AppUtils.stripFormatting(binding.edtUnitPrice.getText().toString().trim()));
                        long amount = Long.parseLong(AppUtils.stripSeparators(binding.edtAmount.getText().toString().trim()));
                        long totalPrice = amount * price;
                        AppUtils.formatRialView(binding.edtTotalPrice, null, String.valueOf(totalPrice));
                    }

                }
            });


            // Tapping the input label opens the criterion list and hides the keyboard, so the list
            // is not covered.
            binding.spinnerCriterionItems.setItems(CriterionRepository.getInstance().getCriteria());
            binding.spinnerCriterionInput.setOnClickListener(view -> {
                binding.spinnerCriterionItems.expand();
                AppUtils.hideFragmentKeyboard(SodSendInvoiceStep1Fragment.this);

            });
            // A real criterion clears the unit if the criterion changed and loads that criterion's
            // units; an entry with an empty code resets criterion, unit and the unit list to their
            // defaults.
            binding.spinnerCriterionItems.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(Object item) {
                    UnitEntry unitEntry = (UnitEntry) item;
                    if (!unitEntry.code.isEmpty()) {
                        if (!criterionCode.equals(unitEntry.code)) {
                            unitCode = "";
                            binding.spinnerCriterionKindInput.setText("واحد سنجش");
                            binding.spinnerCriterionKindInput.setTextColor(getResources().getColor(R.color.bravitia_g2));
                            binding.layoutCriterionKind.setBackgroundColor(getResources().getColor(R.color.bravitia_g1));
                        }
                        criterionCode = unitEntry.code;
                        binding.spinnerCriterionInput.setText(unitEntry.title);
                        binding.spinnerCriterionInput.setTextColor(getResources().getColor(R.color.bravitia_g3));


                        binding.spinnerCriterionKindItems.setItems(CriterionRepository.getInstance().getCriterion(criterionCode).getUnits());
                        // In the non-empty branch this clears the background set just above, so
                        // only the empty-code branch leaves the highlight in place.
                        binding.layoutCriterionKind.setBackground(null);


                    } else {

                        criterionCode = "";
                        binding.spinnerCriterionInput.setText("معیار");
                        binding.spinnerCriterionInput.setTextColor(getResources().getColor(R.color.bravitia_g2));
                        unitCode = "";
                        binding.spinnerCriterionKindInput.setText("واحد سنجش");
                        binding.spinnerCriterionKindInput.setTextColor(getResources().getColor(R.color.bravitia_g2));
                        binding.layoutCriterionKind.setBackgroundColor(getResources().getColor(R.color.bravitia_g1));
                        binding.spinnerCriterionKindItems.setItems(new LinkedList<>());


                    }
                    // Clicking the unit label runs its listener, so the unit list opens right
                    // after every criterion choice, even when it was just emptied.
                    binding.spinnerCriterionKindInput.performClick();
                }
            });


            binding.spinnerCriterionKindInput.setOnClickListener(view -> {
                binding.spinnerCriterionKindItems.expand();
                AppUtils.hideFragmentKeyboard(SodSendInvoiceStep1Fragment.this);

            });

            // A real unit is stored with its title shown; an empty code clears unitCode and
            // restores the placeholder, so fillInvoice will reject the step.
            binding.spinnerCriterionKindItems.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(Object item) {
                    UnitEntry unitEntry = (UnitEntry) item;
                    if (!unitEntry.code.isEmpty()) {
                        unitCode = unitEntry.code;
                        binding.spinnerCriterionKindInput.setText(unitEntry.title);
                        binding.spinnerCriterionKindInput.setTextColor(getResources().getColor(R.color.bravitia_g3));

                    } else {
                        unitCode = "";
                        binding.spinnerCriterionKindInput.setText("واحد سنجش");
                        binding.spinnerCriterionKindInput.setTextColor(getResources().getColor(R.color.bravitia_g2));

                    }

                }
            });




            binding.spinnerPaymentMethodInput.setHint("نوع پرداخت");
            // The payment list comes from the same source that the copy button uses to look up
            // titles.
            binding.spinnerPaymentMethodItems.setItems(MixedUnitSource.getInstance().getItems());

            binding.spinnerPaymentMethodInput.setOnClickListener(view -> {

                binding.spinnerPaymentMethodItems.expand();
                AppUtils.hideFragmentKeyboard(SodSendInvoiceStep1Fragment.this);
            });
            // An entry with an empty code clears paymentTypeCode and restores the placeholder;
            // since payment type is optional, this does not block fillInvoice.
            binding.spinnerPaymentMethodItems.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(Object item) {
                    UnitEntry unitEntry = (UnitEntry) item;
                    if (!unitEntry.code.isEmpty()) {
                        paymentTypeCode = unitEntry.code;
                        binding.spinnerPaymentMethodInput.setText(unitEntry.title);

                        binding.spinnerPaymentMethodInput.setTextColor(getResources().getColor(R.color.bravitia_g3));


                    } else {
                        paymentTypeCode = "";
                        binding.spinnerPaymentMethodInput.setText("نوع پرداخت");
                        binding.spinnerPaymentMethodInput.setTextColor(getResources().getColor(R.color.bravitia_g2));


                    }
                }
            });



            // The default applies before any choice, and the listener below ignores empty codes,
            // so durationUnit is never empty once the view exists.
            durationUnit = "days";
            binding.spinnerOrderDateType.setItems(TimeOrWeightSource.getInstance().getItems());
            // Only non-empty entries change the stored unit and the label; an empty entry leaves
            // both as they were.
            binding.spinnerOrderDateType.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {

                @Override
                public void onItemSelected(Object item) {
                    UnitEntry unitEntry = (UnitEntry) item;
                    if (!unitEntry.code.isEmpty()) {
                        durationUnit = unitEntry.code;
                        binding.spinnerOrderDateInput.setText(unitEntry.title);
                    }

                }
            });

            binding.spinnerOrderDateInput.setOnClickListener(view -> {
                binding.spinnerOrderDateType.expand();
                AppUtils.hideFragmentKeyboard(SodSendInvoiceStep1Fragment.this);
            });


            // On valid input it moves the host to position 2 before removing this fragment;
            // invalid input leaves the fragment in place with fillInvoice's toast shown.
            binding.btnRegisterInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fillInvoice();
                    if (valid) {
                        host.setPosition(2);
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction();

                        transaction.remove(SodSendInvoiceStep1Fragment.this);


                        transaction.commit();
                    }

                }
            });


            // Reached only when every lookup succeeded and all listeners are wired.
            return binding.rootView;
        }
        // Reached only by a break out of the block, so id is the ID of the missing view, and its
        // resource name goes into the exception message.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
