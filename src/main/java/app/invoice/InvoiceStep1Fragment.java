/*
 * First step of an invoice edit form. restore() hands in an InvoiceModel, and onCreateView binds
 * the layout and pre-fills the fields and the criterion, unit and payment method spinners from it.
 * The sibling listener classes write the user's choices back into the public code fields, where an
 * empty string means nothing is chosen. Validation runs when the host calls getItem() or when the
 * register button is tapped; on success, buildInvoice() copies the codes and field text into a
 * CommodityRequest stored on the invoice. The host activity must implement SelectionView, because
 * onAttach casts to it and registers this fragment.
 */
package app.invoice;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ServiceRegistrar;
import app.bravitia.R;
import app.bravitia.model.CallbackResult;
import app.model.invoice.InvoiceModel;
import app.selection.SelectionState;
import app.selection.SelectionView;
import app.cache2.AppUtils;

import helpers.UrlBuilder;
import views.ViewFinder;

import common.CriterionRepository;
import helpers.ShapeUtils;

import commodity.CommodityRequest;

import databinding.InvoiceStep1Binding;

import units.MixedUnitSource;
import units.TimeOrWeightSource;

import imaging.ImageLoader;

import com.google.android.material.imageview.ShapeableImageView;

import ir.ralteria.materialspinner.MaterialSpinner;

public class InvoiceStep1Fragment extends Fragment implements SelectionState {
    /**
     * Reassigned in onAttach and again in onCreateView. The toasts and the image loader use
     * whatever value it holds at that moment.
     */
    public Context context = getContext();
    /**
     * Created in onCreateView. The listener classes and buildInvoice read its views, so they must
     * not run before the view exists.
     */
    public InvoiceStep1Binding binding;
    /**
     * Set only through restore(). onCreateView dereferences its fields, so restore must be called
     * first or view creation fails with a NullPointerException.
     */
    public InvoiceModel invoice;

    /**
     * Selection codes shared with the listener classes, where "" means nothing chosen. unitCode
     * depends on criterionCode and is cleared whenever the criterion changes or is reset.
     */
    public String criterionCode = "";
    public String unitCode = "";
    public String paymentMethodCode = "";
    public String dateType = "";

    /**
     * Host activity, set in onAttach. It receives the finished invoice through setItem when the
     * register button's checks pass.
     */
    public SelectionView listener;

    /**
     * Height in pixels of the bottom spacer view. The no-argument constructor leaves it at 0,
     * which collapses the spacer.
     */
    public int bottomHeight;
    public InvoiceStep1Fragment(int bottomHeight) {
        this.bottomHeight = bottomHeight;
    }

    public InvoiceStep1Fragment() {
        bottomHeight = 0;
    }

    /**
     * Keeps only the item; the other arguments are ignored.
     */
    @Override
    public final void restore(InvoiceModel item, boolean isSelected, RecyclerView.Adapter holder, boolean isCompare, SelectionState selectionState) {
        invoice = item;
    }

    @Override
    public final InvoiceModel getItem() {
        // Runs the same four checks as the register button, in the same order. The first check
        // that matches shows a toast and the method returns null. Only when none match does
        // buildInvoice() run and the same invoice object come back with its preferences filled.
        // Keep these checks in step with the button's handler.
        if ((criterionCode.equals("") && !ShapeUtils.hasText(binding.edtAmount, ""))) {
            Toast.makeText(context, "معیار را وارد کنید", Toast.LENGTH_SHORT).show();
        } else if ((unitCode.equals("")) && (!ShapeUtils.hasText(binding.edtAmount, ""))) {
            Toast.makeText(context, "واحد سنجش را وارد کنید", Toast.LENGTH_SHORT).show();
        } else if ((!criterionCode.equals("")) && unitCode.equals("")) {
            Toast.makeText(context, "واحد سنجش را وارد کنید", Toast.LENGTH_SHORT).show();
        } else if ((!criterionCode.equals("")) && ShapeUtils.hasText(binding.edtAmount, "")) {
            Toast.makeText(context, "مقدار را وارد کنید", Toast.LENGTH_SHORT).show();
        } else {
            buildInvoice();
            return invoice;
        }

        return null;
    }

    @Override
    public final CallbackResult getSelectedItem() {
        return null;
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host does not implement SelectionView.
        // Registering here lets the host call getItem() later.
        listener = (SelectionView) this.context;
        listener.setListener(this);
    }

    public final void buildInvoice() {
        // A fresh CommodityRequest is built on each call, so earlier preferences on the invoice
        // are replaced rather than merged. The amount goes through setAmount, while the other text
        // fields are copied as raw strings.
        CommodityRequest request = new CommodityRequest();
        request.criterionCode = criterionCode;
        request.criterionItemCode = unitCode;
        request.setAmount(binding.edtAmount.getText().toString());

        request.packageType = binding.edtPackageType.getText().toString();
        request.paymentMethodCode = paymentMethodCode;

        request.time = binding.edtTime.getText().toString();
        // Takes dateType, which onCreateView sets to "days" until a date type is picked.
        request.orderDateType = dateType;

        request.description = binding.edtDesc.getText().toString();

        invoice.preferences = request;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding's root view is what the method
        // returns.
        View contentView = inflater.inflate(R.layout.fragment_dos_request_invoice_step1, container, false);

        // Look up every required child view; a missing one leaves the block and ends in the exception below.
        int id;
        missingId:
        {
            id = R.id.btn_register_info;
            TextView btnRegisterInfo = (TextView) ViewFinder.findChild(contentView, id);
            if (btnRegisterInfo == null) {
                break missingId;
            }
            id = R.id.edt_amount;
            EditText edtAmount = (EditText) ViewFinder.findChild(contentView, id);
            if (edtAmount == null) {
                break missingId;
            }
            id = R.id.edt_desc;
            EditText edtDesc = (EditText) ViewFinder.findChild(contentView, id);
            if (edtDesc == null) {
                break missingId;
            }
            id = R.id.edt_order_date;
            if ((TextView) ViewFinder.findChild(contentView, id) == null) {
                break missingId;
            }
            id = R.id.edt_package_type;
            EditText edtPackageType = (EditText) ViewFinder.findChild(contentView, id);
            if (edtPackageType == null) {
                break missingId;
            }
            id = R.id.edt_time;
            EditText edtTime = (EditText) ViewFinder.findChild(contentView, id);
            if (edtTime == null) {
                break missingId;
            }
            id = R.id.img_commodity_photo;
            ShapeableImageView imgCommodityPhoto = (ShapeableImageView) ViewFinder.findChild(contentView, id);
            if (imgCommodityPhoto == null) {
                break missingId;
            }
            id = R.id.layout_criterion_kind;
            LinearLayout layoutCriterionKind = (LinearLayout) ViewFinder.findChild(contentView, id);
            if (layoutCriterionKind == null) {
                break missingId;
            }
            id = R.id.spinner_criterion_input;
            TextView spinnerCriterionInput = (TextView) ViewFinder.findChild(contentView, id);
            if (spinnerCriterionInput == null) {
                break missingId;
            }
            id = R.id.spinner_criterion_items;
            MaterialSpinner spinnerCriterionItems = (MaterialSpinner) ViewFinder.findChild(contentView, id);
            if (spinnerCriterionItems == null) {
                break missingId;
            }
            id = R.id.spinner_criterion_kind_input;
            TextView spinnerCriterionKindInput = (TextView) ViewFinder.findChild(contentView, id);
            if (spinnerCriterionKindInput == null) {
                break missingId;
            }
            id = R.id.spinner_criterion_kind_items;
            MaterialSpinner spinnerCriterionKindItems = (MaterialSpinner) ViewFinder.findChild(contentView, id);
            if (spinnerCriterionKindItems == null) {
                break missingId;
            }
            id = R.id.spinner_order_date_input;
            TextView spinnerOrderDateInput = (TextView) ViewFinder.findChild(contentView, id);
            if (spinnerOrderDateInput == null) {
                break missingId;
            }
            id = R.id.spinner_order_date_type;
            MaterialSpinner spinnerOrderDateType = (MaterialSpinner) ViewFinder.findChild(contentView, id);
            if (spinnerOrderDateType == null) {
                break missingId;
            }
            id = R.id.spinner_payment_method_input;
            TextView spinnerPaymentMethodInput = (TextView) ViewFinder.findChild(contentView, id);
            if (spinnerPaymentMethodInput == null) {
                break missingId;
            }
            id = R.id.spinner_payment_method_items;
            MaterialSpinner spinnerPaymentMethodItems = (MaterialSpinner) ViewFinder.findChild(contentView, id);
            if (spinnerPaymentMethodItems == null) {
                break missingId;
            }
            id = R.id.txt_commodity_category;
            TextView txtCommodityCategory = (TextView) ViewFinder.findChild(contentView, id);
            if (txtCommodityCategory == null) {
                break missingId;
            }
            id = R.id.txt_commodity_name;
            TextView txtCommodityName = (TextView) ViewFinder.findChild(contentView, id);
            if (txtCommodityName == null) {
                break missingId;
            }
            id = R.id.txt_commodity_short_desc;
            TextView txtCommodityShortDesc = (TextView) ViewFinder.findChild(contentView, id);
            if (txtCommodityShortDesc == null) {
                break missingId;
            }
            id = R.id.view_bottom;
            View viewBottom = ViewFinder.findChild(contentView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's root element must be one.
            binding = new InvoiceStep1Binding((LinearLayout) contentView, btnRegisterInfo, edtAmount,
                    edtDesc, edtPackageType, edtTime, imgCommodityPhoto, layoutCriterionKind,
                    spinnerCriterionInput, spinnerCriterionItems, spinnerCriterionKindInput, spinnerCriterionKindItems,
                    spinnerOrderDateInput, spinnerOrderDateType, spinnerPaymentMethodInput, spinnerPaymentMethodItems,
                    txtCommodityCategory, txtCommodityName, txtCommodityShortDesc, viewBottom);
            View view_bottom = binding.viewBottom;
            // Full width and bottomHeight pixels tall. For example, 120 gives a 120 px spacer, and
            // 0 hides it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bottomHeight);
            view_bottom.setLayoutParams(params);

            context = getContext();

            ShapeableImageView img = binding.imgCommodityPhoto;
            com.google.android.material.shape.ShapeAppearanceModel shapeApp = img.getShapeAppearanceModel();
            com.google.android.material.shape.ShapeAppearanceModel.Builder builder = ShapeUtils.builderFor(shapeApp, shapeApp);
            // getDimension converts the dimen to pixels. Only the top-right corner is replaced,
            // with a rounded corner of that size.
            float val = getResources().getDimension(R.dimen._16cdp);
            builder.setTopRightCorner(new com.google.android.material.shape.RoundedCornerTreatment());
            builder.setTopRightCornerSize(new com.google.android.material.shape.AbsoluteCornerSize(val));

            img.setShapeAppearanceModel(builder.build());

            // No image request is made for an empty image name, so the layout's own image stays.
            if (!invoice.statusInfo.imageName.equals("")) {
                String path = "https://downloads.example/downloads/";
                ImageLoader imageLoader = ImageLoader.with(context);
                ServiceRegistrar.buildImageRequest(UrlBuilder.build(path), invoice.statusInfo.imageName, imageLoader).into(img, null);
            }
            if (!invoice.customerPhone.equals("")) {
                binding.txtCommodityName.setText(invoice.customerPhone);
            }
            // Cleared explicitly when there is no email, unlike the other fields, which keep their
            // layout text.
            if (!invoice.customerEmail.equals("")) {
                binding.txtCommodityShortDesc.setText(invoice.customerEmail);
            } else {
                binding.txtCommodityShortDesc.setText("");
            }
            if (!invoice.summary.category.equals("")) {
                binding.txtCommodityCategory.setText(invoice.summary.category);
            }
            // Commas are stripped before display, so "1,250,000" shows as "1250000". The text
            // watcher is added further down, so this pre-fill does not pass through
            // formatDigitsInput.
            if (!invoice.amount.amount.replace(",", "").equals("")) {
                binding.edtAmount.setText(invoice.amount.amount.replace(",", ""));
            }
            if (!invoice.status.equals("")) {
                binding.edtPackageType.setText(invoice.status);
            }
            // Pre-selects the criterion. The label comes from the repository, the code is stored,
            // and the unit spinner is loaded with that criterion's units.
            if (!invoice.amount.criterionCode.equals("")) {
                binding.spinnerCriterionInput.setText(CriterionRepository.getInstance().translate(invoice.amount.criterionCode));
                criterionCode = invoice.amount.criterionCode;

                binding.spinnerCriterionKindItems.setItems(CriterionRepository.getInstance().getUnitSource(invoice.amount.criterionCode).getItems());
                // A null background marks the unit row as usable. The selection listeners put back
                // the bravitia_g1 color when no criterion is chosen.
                binding.layoutCriterionKind.setBackground(null);
            }
            // A unit is restored only together with its criterion, and its label is looked up in
            // that criterion's unit source.
            if (!invoice.amount.criterionCode.equals("") && !invoice.amount.unitCode.equals("")) {
                binding.spinnerCriterionKindInput.setText(CriterionRepository.getInstance().getUnitSource(invoice.amount.criterionCode).translate(invoice.amount.unitCode));
                binding.spinnerCriterionKindItems.setItems(CriterionRepository.getInstance().getUnitSource(invoice.amount.criterionCode).getItems());
                unitCode = invoice.amount.unitCode;
                binding.layoutCriterionKind.setBackground(null);
            }
            // The invoice reference serves as the payment method code, and its label comes from
            // MixedUnitSource.
            if (!invoice.reference.equals("")) {
                binding.spinnerPaymentMethodInput.setText(MixedUnitSource.create().translate(invoice.reference));
                paymentMethodCode = invoice.reference;
            }

            // Each text view opens its spinner on tap, and the selection listeners write the
            // chosen key back into the code fields.
            binding.spinnerCriterionItems.setItems(CriterionRepository.getInstance().getKinds());

            binding.spinnerCriterionInput.setOnClickListener(new CriterionKindClickListener(this));

            binding.spinnerCriterionItems.setOnItemSelectedListener(new CriterionKindSelectedListener(this));

            binding.spinnerCriterionKindInput.setOnClickListener(new UnitClickListener(this));

            binding.spinnerCriterionKindItems.setOnItemSelectedListener(new UnitSelectedListener(this));

            binding.spinnerPaymentMethodInput.setHint("نوع پرداخت");

            binding.spinnerPaymentMethodItems.setItems(MixedUnitSource.create().getItems());
            binding.spinnerPaymentMethodInput.setOnClickListener(new PaymentMethodClickListener(this));

            binding.spinnerPaymentMethodItems.setOnItemSelectedListener(new PaymentMethodSelectedListener(this));

            // Always starts at "days" whatever the invoice holds. It changes only when a date type
            // with a non-empty key is picked.
            dateType = "days";
            binding.spinnerOrderDateType.setItems(TimeOrWeightSource.create().getItems());
            binding.spinnerOrderDateType.setOnItemSelectedListener(new DateTypeSelectedListener(this));

            binding.spinnerOrderDateInput.setOnClickListener(new HostButtonClickListener(this));

            // Same checks as getItem(), but on success it pushes the invoice to the host with
            // setItem instead of returning it.
            binding.btnRegisterInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((criterionCode.equals("") && !ShapeUtils.hasText(binding.edtAmount, ""))) {
                        Toast.makeText(context, "معیار را وارد کنید", Toast.LENGTH_SHORT).show();
                    } else if ((unitCode.equals("")) && (!ShapeUtils.hasText(binding.edtAmount, ""))) {
                        Toast.makeText(context, "واحد سنجش را وارد کنید", Toast.LENGTH_SHORT).show();
                    } else if ((!criterionCode.equals("")) && unitCode.equals("")) {
                        Toast.makeText(context, "واحد سنجش را وارد کنید", Toast.LENGTH_SHORT).show();
                    } else if ((!criterionCode.equals("")) && ShapeUtils.hasText(binding.edtAmount, "")) {
                        Toast.makeText(context, "مقدار را وارد کنید", Toast.LENGTH_SHORT).show();
                    } else {
                        buildInvoice();
                        listener.setItem(invoice);
                    }
                }
            });
            // Only onTextChanged acts. It passes the watcher itself and the new text to
            // formatDigitsInput.
            TextWatcher textWatcher = new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    //Do nothing.
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    //Do nothing.
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    AppUtils.formatDigitsInput(binding.edtAmount, this, s);
                }
            };

            binding.edtAmount.addTextChangedListener(textWatcher);


            return binding.rootView;
        }
        // id still holds the ID of the view that was not found, so the exception message names
        // that view.
        String resourceName = contentView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
