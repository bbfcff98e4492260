/*
 * A form for filling in the seller's terms of an invoice. It shows the customer's requested values
 * as labels and takes criterion, kind, amount, unit price, payment method, package type, time and
 * description, then stores them as the invoice's settings. restore must supply the invoice before
 * onCreateView runs, because onCreateView reads it directly; onAttach registers the fragment with
 * the host activity. onCreateView checks that every needed child view exists and builds the
 * binding. It then fills the labels and, in edit mode, the inputs, and wires the spinners, which
 * write the selected* fields. The two text watchers keep the total in hintText equal to amount
 * times unit price, and the save click turns the selected* fields and inputs into a new
 * CommodityDetails.
 */
package app.invoice.send;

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
import app.adapter.ServiceRegistrar;
import ui.binding.FilterFormBinding;
import commodity.CommodityDetails;
import common.CriterionRepository;
import helpers.ShapeUtils;
import helpers.UrlBuilder;
import views.ViewFinder;
import imaging.ImageLoader;
import imageload.ImageRequest;
import app.model.invoice.InvoiceModel;
import app.selection.SelectionHolder;
import app.selection.SelectionStateChange;
import app.bravitia.model.CallbackResult;
import units.MixedUnitSource;
import units.TimeOrWeightSource;
import units.UnitEntry;
import app.cache2.AppUtils;
import app.cache2.UserPrefs;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.ralteria.materialspinner.MaterialSpinner;

import java.util.LinkedList;

public class InvoiceAddEditFragment extends Fragment implements SelectionStateChange {

	/**
	 * getContext() can give null this early; onAttach replaces the value with the attached
	 * context, which the toasts, image loading and screen metrics later use.
	 */
	public Context context = getContext();
	/**
	 * The attaching activity cast to SelectionHolder; onAttach throws ClassCastException if the
	 * activity does not implement it.
	 */
	public SelectionHolder host;
	/**
	 * Assigned only when onCreateView finds every required view; both watchers and every click
	 * listener dereference it.
	 */
	public FilterFormBinding binding;
	/**
	 * Set by restore; onCreateView reads preferences, settings, statusInfo and customerPhone from
	 * it with no null check, and the save click replaces its settings.
	 */
	public InvoiceModel invoice;
	/**
	 * When true, onCreateView preloads the inputs and selected* fields from invoice.settings.
	 */
	public boolean editMode = false;
	/**
	 * Notified after a save, and only if it is non-null.
	 */
	public RecyclerView.Adapter adapter;

	/**
	 * The four selected* fields hold keys, not display labels, and "" means nothing chosen; a save
	 * needs non-empty criterion and kind.
	 */
	public String selectedCriterion    = "";
	public String selectedCriterionKind   = "";
	public String selectedPaymentMethod    = "";
	public String selectedTimeUnit    = "";


	/**
	 * Keeps the invoice, the edit flag and the adapter for later use; it must run before
	 * onCreateView, which needs invoice.
	 */
	@Override
	public void restore(
			InvoiceModel invoice,
			boolean isEdit,
			RecyclerView.Adapter adapter,
			boolean putInLater,
			SelectionStateChange holder
	) {
		this.invoice = invoice;
		this.editMode = isEdit;
		this.adapter = adapter;
	}


	/**
	 * The context field is set before the cast, and the cast must succeed before the host can take
	 * this fragment as its listener.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		host = (SelectionHolder) context;
		host.setListener(this);
	}

	@Override
	public CallbackResult getSelectedItem() {
		return null;
	}

	@Override
	public InvoiceModel getItem() {
		return null;
	}

	@Override
	public void notifyChanged() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getArguments();
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup parent,
			Bundle savedInstanceState
	) {
		// attachToRoot is false, so the fragment manager attaches the view; the same root, cast to
		// LinearLayout, is what onCreateView returns.
		View view = inflater.inflate(R.layout.fragment_dos_send_invoice_add_edit_invoice, parent, false);

		// Every required child view is looked up in turn; missingId holds the one being looked up
		int missingId = R.id.btn_edit_profile;
		// Any break out of this labeled block lands on the throw at its end, with missingId naming
		// the view not found. Example: with no edt_desc in the layout, missingId is R.id.edt_desc
		// when the break happens.
		missingView:
		{
			// Views checked only for presence, like this one, are not kept; only those held in
			// locals reach the binding.
			if ((ImageView) ViewFinder.findChildView(view, R.id.btn_edit_profile) == null) {
				break missingView;
			}
			missingId = R.id.btn_register_info;
			TextView registerInfoButton = (TextView) ViewFinder.findChildView(view, R.id.btn_register_info);
			if (registerInfoButton == null) {
				break missingView;
			}
			missingId = R.id.btn_request_to_invoice_info;
			TextView requestInfoButton = (TextView) ViewFinder.findChildView(view, R.id.btn_request_to_invoice_info);
			if (requestInfoButton == null) {
				break missingView;
			}
			missingId = R.id.divider1;
			if (ViewFinder.findChildView(view, R.id.divider1) == null) {
				break missingView;
			}
			missingId = R.id.edt_amount;
			EditText amountInput = (EditText) ViewFinder.findChildView(view, R.id.edt_amount);
			if (amountInput == null) {
				break missingView;
			}
			missingId = R.id.edt_desc;
			EditText descInput = (EditText) ViewFinder.findChildView(view, R.id.edt_desc);
			if (descInput == null) {
				break missingView;
			}
			missingId = R.id.edt_order_date;
			if ((TextView) ViewFinder.findChildView(view, R.id.edt_order_date) == null) {
				break missingView;
			}
			missingId = R.id.edt_package_type;
			EditText packageTypeInput = (EditText) ViewFinder.findChildView(view, R.id.edt_package_type);
			if (packageTypeInput == null) {
				break missingView;
			}
			missingId = R.id.edt_time;
			EditText timeInput = (EditText) ViewFinder.findChildView(view, R.id.edt_time);
			if (timeInput == null) {
				break missingView;
			}
			missingId = R.id.edt_total_price;
			TextView totalPriceText = (TextView) ViewFinder.findChildView(view, R.id.edt_total_price);
			if (totalPriceText == null) {
				break missingView;
			}
			missingId = R.id.edt_unit_price;
			EditText unitPriceInput = (EditText) ViewFinder.findChildView(view, R.id.edt_unit_price);
			if (unitPriceInput == null) {
				break missingView;
			}
			missingId = R.id.img_commodity_photo;
			ShapeableImageView commodityPhoto = (ShapeableImageView) ViewFinder.findChildView(view, R.id.img_commodity_photo);
			if (commodityPhoto == null) {
				break missingView;
			}
			missingId = R.id.img_necessary_amount;
			if ((ImageView) ViewFinder.findChildView(view, R.id.img_necessary_amount) == null) {
				break missingView;
			}
			missingId = R.id.img_necessary_criterion_kind;
			if ((ImageView) ViewFinder.findChildView(view, R.id.img_necessary_criterion_kind) == null) {
				break missingView;
			}
			missingId = R.id.img_necessary_criterion_type;
			if ((ImageView) ViewFinder.findChildView(view, R.id.img_necessary_criterion_type) == null) {
				break missingView;
			}
			missingId = R.id.img_necessary_desc;
			if ((ImageView) ViewFinder.findChildView(view, R.id.img_necessary_desc) == null) {
				break missingView;
			}
			missingId = R.id.img_necessary_package_type;
			if ((ImageView) ViewFinder.findChildView(view, R.id.img_necessary_package_type) == null) {
				break missingView;
			}
			missingId = R.id.img_necessary_payment_method;
			if ((ImageView) ViewFinder.findChildView(view, R.id.img_necessary_payment_method) == null) {
				break missingView;
			}
			missingId = R.id.img_necessary_time;
			if ((ImageView) ViewFinder.findChildView(view, R.id.img_necessary_time) == null) {
				break missingView;
			}
			missingId = R.id.img_necessary_total_price;
			if ((ImageView) ViewFinder.findChildView(view, R.id.img_necessary_total_price) == null) {
				break missingView;
			}
			missingId = R.id.img_necessary_unit_price;
			if ((ImageView) ViewFinder.findChildView(view, R.id.img_necessary_unit_price) == null) {
				break missingView;
			}
			missingId = R.id.img_user_profile_photo;
			CircleImageView profilePhoto = (CircleImageView) ViewFinder.findChildView(view, R.id.img_user_profile_photo);
			if (profilePhoto == null) {
				break missingView;
			}
			missingId = R.id.layout_criterion_kind;
			RelativeLayout criterionKindLayout = (RelativeLayout) ViewFinder.findChildView(view, R.id.layout_criterion_kind);
			if (criterionKindLayout == null) {
				break missingView;
			}
			missingId = R.id.layout_full;
			if ((LinearLayout) ViewFinder.findChildView(view, R.id.layout_full) == null) {
				break missingView;
			}
			missingId = R.id.layout_header;
			if ((RelativeLayout) ViewFinder.findChildView(view, R.id.layout_header) == null) {
				break missingView;
			}
			missingId = R.id.layout_main_content;
			if ((LinearLayout) ViewFinder.findChildView(view, R.id.layout_main_content) == null) {
				break missingView;
			}
			missingId = R.id.layout_request_invoice_details;
			if ((LinearLayout) ViewFinder.findChildView(view, R.id.layout_request_invoice_details) == null) {
				break missingView;
			}
			// The inflated root must itself be a LinearLayout, or this cast throws
			// ClassCastException before the remaining lookups run.
			LinearLayout rootLayout = (LinearLayout) view;
			missingId = R.id.layout_sort_filter;
			if ((RelativeLayout) ViewFinder.findChildView(view, R.id.layout_sort_filter) == null) {
				break missingView;
			}
			missingId = R.id.scroll_view;
			if ((ScrollView) ViewFinder.findChildView(view, R.id.scroll_view) == null) {
				break missingView;
			}
			missingId = R.id.spinner_criterion_input;
			TextView criterionInput = (TextView) ViewFinder.findChildView(view, R.id.spinner_criterion_input);
			if (criterionInput == null) {
				break missingView;
			}
			missingId = R.id.spinner_criterion_items;
			MaterialSpinner criterionItems = (MaterialSpinner) ViewFinder.findChildView(view, R.id.spinner_criterion_items);
			if (criterionItems == null) {
				break missingView;
			}
			missingId = R.id.spinner_criterion_kind_input;
			TextView criterionKindInput = (TextView) ViewFinder.findChildView(view, R.id.spinner_criterion_kind_input);
			if (criterionKindInput == null) {
				break missingView;
			}
			missingId = R.id.spinner_criterion_kind_items;
			MaterialSpinner criterionKindItems = (MaterialSpinner) ViewFinder.findChildView(view, R.id.spinner_criterion_kind_items);
			if (criterionKindItems == null) {
				break missingView;
			}
			missingId = R.id.spinner_order_date_input;
			TextView orderDateInput = (TextView) ViewFinder.findChildView(view, R.id.spinner_order_date_input);
			if (orderDateInput == null) {
				break missingView;
			}
			missingId = R.id.spinner_order_date_type;
			MaterialSpinner orderDateType = (MaterialSpinner) ViewFinder.findChildView(view, R.id.spinner_order_date_type);
			if (orderDateType == null) {
				break missingView;
			}
			missingId = R.id.spinner_payment_method_input;
			TextView paymentMethodInput = (TextView) ViewFinder.findChildView(view, R.id.spinner_payment_method_input);
			if (paymentMethodInput == null) {
				break missingView;
			}
			missingId = R.id.spinner_payment_method_items;
			MaterialSpinner paymentMethodItems = (MaterialSpinner) ViewFinder.findChildView(view, R.id.spinner_payment_method_items);
			if (paymentMethodItems == null) {
				break missingView;
			}
			missingId = R.id.txt_commodity_name;
			TextView commodityName = (TextView) ViewFinder.findChildView(view, R.id.txt_commodity_name);
			if (commodityName == null) {
				break missingView;
			}
			missingId = R.id.txt_commodity_status;
			if ((TextView) ViewFinder.findChildView(view, R.id.txt_commodity_status) == null) {
				break missingView;
			}
			missingId = R.id.txt_invoice;
			if ((TextView) ViewFinder.findChildView(view, R.id.txt_invoice) == null) {
				break missingView;
			}
			missingId = R.id.txt_page_title;
			TextView pageTitle = (TextView) ViewFinder.findChildView(view, R.id.txt_page_title);
			if (pageTitle == null) {
				break missingView;
			}
			missingId = R.id.txt_request_invoice_commodity_amount;
			TextView requestAmount = (TextView) ViewFinder.findChildView(view, R.id.txt_request_invoice_commodity_amount);
			if (requestAmount == null) {
				break missingView;
			}
			missingId = R.id.txt_request_invoice_commodity_criterion_kind;
			TextView requestCriterionKind = (TextView) ViewFinder.findChildView(view, R.id.txt_request_invoice_commodity_criterion_kind);
			if (requestCriterionKind == null) {
				break missingView;
			}
			missingId = R.id.txt_request_invoice_commodity_criterion_type;
			TextView requestCriterionType = (TextView) ViewFinder.findChildView(view, R.id.txt_request_invoice_commodity_criterion_type);
			if (requestCriterionType == null) {
				break missingView;
			}
			missingId = R.id.txt_request_invoice_commodity_desc;
			TextView requestDesc = (TextView) ViewFinder.findChildView(view, R.id.txt_request_invoice_commodity_desc);
			if (requestDesc == null) {
				break missingView;
			}
			missingId = R.id.txt_request_invoice_commodity_order_date;
			TextView requestOrderDate = (TextView) ViewFinder.findChildView(view, R.id.txt_request_invoice_commodity_order_date);
			if (requestOrderDate == null) {
				break missingView;
			}
			missingId = R.id.txt_request_invoice_commodity_package_type;
			TextView requestPackageType = (TextView) ViewFinder.findChildView(view, R.id.txt_request_invoice_commodity_package_type);
			if (requestPackageType == null) {
				break missingView;
			}
			missingId = R.id.txt_request_invoice_commodity_payment_method;
			TextView requestPaymentMethod = (TextView) ViewFinder.findChildView(view, R.id.txt_request_invoice_commodity_payment_method);
			if (requestPaymentMethod == null) {
				break missingView;
			}
			missingId = R.id.txt_total_price;
			if ((TextView) ViewFinder.findChildView(view, R.id.txt_total_price) == null) {
				break missingView;
			}
			missingId = R.id.view_bottom;
			View bottomView = ViewFinder.findChildView(view, R.id.view_bottom);
			if (bottomView == null) {
				break missingView;
			}

			// The arguments are positional, so the constructor's parameter order, not these local
			// names, decides which view each binding field such as firstInput or labelFive refers
			// to.
			binding = new FilterFormBinding(rootLayout, registerInfoButton, requestInfoButton, amountInput, descInput,
					packageTypeInput, timeInput, totalPriceText, unitPriceInput, commodityPhoto,
					profilePhoto, criterionKindLayout, criterionInput, criterionItems, criterionKindInput,
					criterionKindItems, orderDateInput, orderDateType, paymentMethodInput,
					paymentMethodItems, commodityName, pageTitle, requestAmount,
					requestCriterionKind, requestCriterionType, requestDesc, requestOrderDate, requestPackageType,
					requestPaymentMethod, bottomView);

			// The profile image path from UserPrefs is appended to a fixed base URL; the
			// placeholder icon shows until the image loads, and no callback is passed.
			ImageRequest ir =  ImageLoader.with(context).load(
					String.valueOf(UrlBuilder.of("https://auth.shop.example/downloads/")
							.append(UserPrefs.getProfileImage(requireContext()))
					)
			);
			ir.placeholder(R.drawable.ic_account_circle_24px);
			ir.into(binding.profileImage,null);

			binding.labelTen.setText(
					UserPrefs.getProfileAccountName(
							requireContext()
					)
			);

			// fifthInput is saved as the unit price and firstInput as the amount; each input gets
			// the watcher that formats it and recomputes the total.
			binding.fifthInput.addTextChangedListener(amountWatcher);
			binding.firstInput.addTextChangedListener(priceWatcher);

			// getIdentifier returns 0 when the system dimen is missing. On devices without a
			// hardware menu key, the divider's minimum height becomes the navigation bar height
			// plus 10 px, for example 126 px becomes 136.
			boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
			int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
			if (resourceId > 0 && !hasMenuKey) {
				binding.divider.setMinimumHeight(getResources().getDimensionPixelSize(resourceId) + 10);
			}

			// The photo's shape is rebuilt from its current appearance model, and ShapeUtils
			// applies the _8cdp corner size back to photoImage.
			ShapeAppearanceModel shapeAppearanceModel = binding.photoImage.getShapeAppearanceModel();
			ShapeAppearanceModel.Builder shapeAppearance = ShapeUtils.toBuilder(shapeAppearanceModel, shapeAppearanceModel);
			ShapeUtils.applyCornerSize(context, R.dimen._8cdp, shapeAppearance, shapeAppearance, binding.photoImage);

			// The commodity photo comes from invoice.statusInfo.photo under a second base URL,
			// with no placeholder set.
			ImageLoader im = ImageLoader.with(context);
			ServiceRegistrar.buildImageRequest(
					UrlBuilder.of("https://shop.example/downloads/"),
					invoice.statusInfo.photo,
					im

			).into(binding.photoImage,null);

			binding.labelNine.setText(invoice.customerPhone);


			// Each preference label is set only when its value is non-empty, so the layout's own
			// text stays otherwise. The kind is translated through the list of kinds for its
			// criterion, so it needs a criterion as well.
			if (! invoice.preferences.criterion.equals("")) {
				binding.labelThirteen.setText(CriterionRepository.getInstance().translateCriterion(invoice.preferences.criterion));
			}
			if (! invoice.preferences.criterion.equals("") && ! invoice.preferences.criterionKind.equals("")) {
				binding.labelTwelve.setText(
						CriterionRepository.getInstance().kindsOf(invoice.preferences.criterion).translate(invoice.preferences.criterionKind)      );
			}

			// Commas are stripped before parsing, so "12,500" becomes 12500 and is shown through
			// formatNumber. Any other non-digit left over makes Long.parseLong throw
			// NumberFormatException out of onCreateView.
			if (! invoice.preferences.amount.replace(",", "").equals("")) {
				binding.labelEleven.setText(
						AppUtils.formatNumber(Long.parseLong(invoice.preferences.amount.replace(",", "")))
				);

			}


			if (! invoice.preferences.description.equals("")) {
				binding.labelFifteen.setText(invoice.preferences.description);
			}

			// The payment method is shown translated; package type and time unit are shown as
			// stored.
			if (! invoice.preferences.paymentMethod.equals("")) {
				binding.labelSeventeen.setText(
						MixedUnitSource.create().translate(invoice.preferences.paymentMethod));

			}

			if (! invoice.preferences.packageType.equals("")) {
				binding.labelSixteen.setText(invoice.preferences.packageType);
			}

			if (! invoice.preferences.timeUnit.equals("")) {
				binding.labelFourteen.setText(invoice.preferences.timeUnit);
			}

			/* =========================================================================================/
			/                   تنظیمات پیشنهاد کالا
			/ =========================================================================================*/
			if (editMode) {

				// The saved settings are loaded into the editable controls, and the selected*
				// fields are set with them, so saving again without touching a spinner keeps the
				// earlier choices.
				if (! invoice.settings.criterion.equals("")) {
					binding.labelFive.setText(CriterionRepository.getInstance().translateCriterion(invoice.settings.criterion));
					selectedCriterion = invoice.settings.criterion;
				}
				// The kind spinner is filled with the saved criterion's kinds so the kind can
				// still be changed; clearing the background matches the state after a criterion is
				// picked in firstSpinner.
				if (! invoice.settings.criterion.equals("") && ! invoice.settings.criterionKind.equals("")) {
					binding.labelSix.setText(
							CriterionRepository.getInstance().kindsOf(invoice.settings.criterion).translate(invoice.settings.criterionKind)      );


					binding.secondSpinner.setItems(
							CriterionRepository.getInstance().kindsOf(invoice.settings.criterion).getItems()
					);
					selectedCriterionKind = invoice.settings.criterionKind;

					binding.contentLayout.setBackground(null);
				}

				if (! invoice.settings.amount.replace(",", "").equals("")) {
					// setText already runs priceWatcher, registered earlier. The listeners live in
					// a list, so removing and then adding leaves exactly one priceWatcher, and
					// adding twice would make each edit run it twice.
					binding.firstInput.setText(AppUtils.formatNumber(Long.parseLong(invoice.settings.amount.replace(",", ""))));
					binding.firstInput.removeTextChangedListener(priceWatcher);
					binding.firstInput.addTextChangedListener(priceWatcher);

				}


				if (! invoice.settings.packageType.equals("")) {
					binding.thirdInput.setText(invoice.settings.packageType);
				}

				// The guard is on the translated text, not on the raw key: a paymentMethod that
				// translates to "---" leaves labelEight on its hint and selectedPaymentMethod
				// empty.
				if (! MixedUnitSource.create().translate(invoice.settings.paymentMethod).equals("---")) {
					binding.labelEight.setText(
							MixedUnitSource.create().translate(invoice.settings.paymentMethod));

					selectedPaymentMethod = invoice.settings.paymentMethod;
				}


				if (! invoice.settings.unitPrice.equals("")) {
					// formatRialInput is handed amountWatcher together with the saved unit price
					// for fifthInput; the remove and add that follow leave exactly one
					// amountWatcher on the input.
					AppUtils.formatRialInput(binding.fifthInput, amountWatcher, invoice.settings.unitPrice);
					binding.fifthInput.removeTextChangedListener(amountWatcher);
					binding.fifthInput.addTextChangedListener(amountWatcher);
				}

				// Time and time unit are restored together, keyed only on time being non-empty;
				// the unit label is translated through TimeOrWeightSource.
				if (! invoice.settings.time.equals("")) {
					binding.fourthInput.setText(invoice.settings.time);
					binding.labelSeven.setText(
							TimeOrWeightSource.create().translate(invoice.settings.timeUnit));

					selectedTimeUnit = invoice.settings.timeUnit;
				}

				if (! invoice.settings.description.equals("")) {
					binding.secondInput.setText(invoice.settings.description);
				}


				// Runs in edit mode whatever the settings hold, so fifthInput ends this block with
				// a single amountWatcher.
				binding.fifthInput.removeTextChangedListener(amountWatcher);
				binding.fifthInput.addTextChangedListener(amountWatcher);
				// In edit mode these parse only when both values are non-empty; settings.unitPrice must
				// be plain digits and settings.amount digits with optional commas. Otherwise
				// NumberFormatException escapes onCreateView. Example: unitPrice "1200" and amount
				// "3,000" give 3600000.
				if (! invoice.settings.unitPrice.equals("")
						&& ! invoice.settings.amount.replace(",", "").equals("")) {
					long amount = Long.parseLong(invoice.settings.unitPrice);
					Long price = Long.parseLong(invoice.settings.amount.replace(",", ""));

					Long total = amount * price;
					AppUtils.setFormattedText(binding.hintText, null, String.valueOf(total));
				}


			}


			// Copies the customer's requested values into the invoice fields
			binding.subtitleText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Copies only criterion, kind, amount, payment method and package type; time,
					// unit price and description keep what the user entered. A different criterion
					// first resets the kind to its placeholder, and the requested kind, if there
					// is one, then replaces it.
					if (! invoice.preferences.criterion.equals("")) {
						binding.labelFive.setText(CriterionRepository.getInstance().translateCriterion(invoice.preferences.criterion));
						if (!selectedCriterion.equals(invoice.preferences.criterion)) {
							selectedCriterionKind = "";
							binding.labelSix.setText("واحد سنجش");
							binding.labelSix.setTextColor(getResources().getColor(R.color.bravitia_g2));
						}
						selectedCriterion = invoice.preferences.criterion;
					}
					if (! invoice.preferences.criterion.equals("") && ! invoice.preferences.criterionKind.equals("")) {
						binding.labelSix.setText(
								CriterionRepository.getInstance().kindsOf(invoice.preferences.criterion).translate(invoice.preferences.criterionKind)      );


						binding.secondSpinner.setItems(
								CriterionRepository.getInstance().kindsOf(invoice.preferences.criterion).getItems()
						);
						selectedCriterionKind = invoice.preferences.criterionKind;

						binding.contentLayout.setBackground(null);
					}

					// As in the label block, the amount is parsed after removing commas, so a
					// value with other separators throws here.
					if (! invoice.preferences.amount.replace(",", "").equals("")) {
						binding.firstInput.setText(AppUtils.formatNumber(Long.parseLong(invoice.preferences.amount.replace(",", ""))));
						binding.firstInput.removeTextChangedListener(priceWatcher);
						binding.firstInput.addTextChangedListener(priceWatcher);

					}


					if (! invoice.preferences.paymentMethod.equals("")) {
						binding.labelEight.setText(
								MixedUnitSource.create().translate(invoice.preferences.paymentMethod));

						selectedPaymentMethod = invoice.preferences.paymentMethod;
					}

					if (! invoice.preferences.packageType.equals("")) {
						binding.thirdInput.setText(invoice.preferences.packageType);
					}

					binding.fifthInput.removeTextChangedListener(amountWatcher);
					binding.fifthInput.addTextChangedListener(amountWatcher);

				}
			});


			// The criterion list from CriterionRepository fills firstSpinner; the tap on labelFive
			// opens it and hides the keyboard.
			binding.firstSpinner.setItems(CriterionRepository.getInstance().getCriteria());

			binding.labelFive.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					binding.firstSpinner.expand();
					AppUtils.hideKeyboard(InvoiceAddEditFragment.this);
				}
			});

			// A non-empty key that differs from the current criterion clears the kind, because
			// kinds belong to one criterion. The kind list is then reloaded for the new criterion.
			// Example: going from one criterion to another empties selectedCriterionKind until a
			// new kind is picked.
			binding.firstSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
				@Override
				public void onItemSelected(Object item) {
					UnitEntry selectedItem = (UnitEntry) item;
					if (!selectedItem.key.isEmpty()) {
						if (!selectedCriterion.equals(selectedItem.key)) {
							selectedCriterionKind = "";
							binding.labelSix.setText("واحد سنجش");
							binding.labelSix.setTextColor(getResources().getColor(R.color.bravitia_g2));
							binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.bravitia_g1));
						}
						selectedCriterion = selectedItem.key;
						binding.labelFive.setText(selectedItem.label);
						binding.labelFive.setTextColor(getResources().getColor(R.color.bravitia_g3));


						binding.secondSpinner.setItems(
								CriterionRepository.getInstance().kindsOf(selectedCriterion)
										.getItems()
						);

						binding.contentLayout.setBackground(null);
					} else {
						selectedCriterion = "";
						binding.labelFive.setText("معیار");
						binding.labelFive.setTextColor(getResources().getColor(R.color.bravitia_g2));
						selectedCriterionKind = "";
						binding.labelSix.setText("واحد سنجش");
						binding.labelSix.setTextColor(getResources().getColor(R.color.bravitia_g2));
						binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.bravitia_g1));
						binding.secondSpinner.setItems(new LinkedList());
					}

					// Opens the kind spinner after every criterion choice, including the empty
					// one, so picking a criterion leads straight to picking its kind.
					binding.labelSix.performClick();
				}
			});


			binding.labelSix.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					binding.secondSpinner.expand();
					AppUtils.hideKeyboard(InvoiceAddEditFragment.this);
				}
			});

			binding.secondSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
				@Override
				public void onItemSelected(Object item) {
					UnitEntry code = (UnitEntry) item;
					// An empty key clears the kind. The placeholder text and bravitia_g2 color match
					// the reset branch of the criterion listener.
					if (!code.key.isEmpty()) {
						selectedCriterionKind = code.key;
						binding.labelSix.setText(code.label);
						binding.labelSix.setTextColor(getResources().getColor(R.color.bravitia_g3));
					} else {
						selectedCriterionKind = "";
						binding.labelSix.setText("واحد سنجش");
						binding.labelSix.setTextColor(getResources().getColor(R.color.bravitia_g2));
					}
				}
			});


			// labelEight shows this hint whenever its text is empty, which is also the state the
			// empty-key branch below restores.
			binding.labelEight.setHint("نوع پرداخت");
			binding.fourthSpinner.setItems(
					MixedUnitSource.create().getItems()
			);

			binding.labelEight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					binding.fourthSpinner.expand();
					AppUtils.hideKeyboard(InvoiceAddEditFragment.this);
				}
			});

			// Same pattern as the kind spinner: a non-empty key stores the key and shows its label
			// in the darker g3 color, and an empty key resets both.
			binding.fourthSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
				@Override
				public void onItemSelected(Object item) {
					UnitEntry code = (UnitEntry) item;
					if (!code.key.isEmpty()) {
						selectedPaymentMethod = code.key;
						binding.labelEight.setText(code.label);
						binding.labelEight.setTextColor(getResources().getColor(R.color.bravitia_g3));
					} else {
						selectedPaymentMethod = "";
						binding.labelEight.setText("نوع پرداخت");
						binding.labelEight.setTextColor(getResources().getColor(R.color.bravitia_g2));
					}
				}
			});


			// This runs after the edit-mode block, so selectedTimeUnit is "days" here, unless edit
			// mode restored a unit, until thirdSpinner reports an item with a non-empty key.
			if (selectedTimeUnit.isEmpty()) {
				selectedTimeUnit = "days";
			}
			// Items come from TimeOrWeightSource, and the label tap handler below expands this
			// spinner and hides the keyboard.
			binding.thirdSpinner.setItems(
					TimeOrWeightSource.create().getItems()

			);

			// Unlike the other spinners, an empty key is ignored here, so selectedTimeUnit keeps
			// its last value and never returns to "".
			binding.thirdSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
				@Override
				public void onItemSelected(Object item) {
					UnitEntry code = (UnitEntry) item;
					if (!code.key.isEmpty()) {
						selectedTimeUnit = code.key;
						binding.labelSeven.setText(code.label);

					}
				}
			});

			binding.labelSeven.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					binding.thirdSpinner.expand();
					AppUtils.hideKeyboard(InvoiceAddEditFragment.this);
				}
			});


			// Checks run in order criterion, kind, amount (firstInput), unit price (fifthInput),
			// and only the first missing one gets a toast; only the unit price case also moves
			// focus. Package type, time, payment method and description may be empty.
			binding.titleText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					if (selectedCriterion.isEmpty()
							|| selectedCriterionKind.isEmpty()
							||  binding.firstInput
							.getText()
							.toString()
							.trim()
							.isEmpty()
							||  binding.fifthInput
							.getText()
							.toString()
							.trim()
							.isEmpty()
					) {

						if (selectedCriterion.isEmpty()) {
							Toast.makeText(
									context,
									"معیار را وارد کنید",
									Toast.LENGTH_SHORT
							).show();


						} else if (selectedCriterionKind.isEmpty()) {
							Toast.makeText(
									context,
									"واحد سنجش را وارد کنید",
									Toast.LENGTH_SHORT
							).show();
						} else if ( binding
								.firstInput
								.getText()
								.toString()
								.trim()
								.isEmpty()) {
							Toast.makeText(
									context,
									"مقدار را وارد کنید",
									Toast.LENGTH_SHORT
							).show();
						} else if ( binding
								.fifthInput
								.getText()
								.toString()
								.trim()
								.isEmpty()) {
							Toast.makeText(
									context,
									"قیمت را وارد کنید",
									Toast.LENGTH_SHORT
							).show();
							binding.fifthInput.requestFocus();
						}

					} else {


						// A new CommodityDetails replaces invoice.settings as a whole rather than
						// updating the old object, and it is marked completed.
						CommodityDetails commodity = new CommodityDetails();

						commodity.criterion = selectedCriterion;
						commodity.criterionKind = selectedCriterionKind;
						// unformatAmount removes the display formatting from the amount text, and
						// unformatPrice does the same for the unit price below.
						commodity.setAmount(
								AppUtils.unformatAmount(
										binding.firstInput.getText().toString()
								)
						);

						commodity.packageType = binding.thirdInput.getText().toString();
						commodity.paymentMethod = selectedPaymentMethod;
						commodity.time = binding.fourthInput.getText().toString();
						commodity.timeUnit = selectedTimeUnit;
						commodity.description = binding.secondInput.getText().toString();
						commodity.setUnitPrice(
								AppUtils.unformatPrice(
										binding.fifthInput.getText().toString()
								)
						);
						commodity.completed = true;

						// The version is set to 1 on every save, whether or not editMode is set.
						invoice.version = 1;
						invoice.settings = commodity;

						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}


						// Closes this fragment once the invoice has been stored
						FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
						// The fragment is removed through the activity's support fragment manager;
						// commit schedules the removal rather than running it at once.
						androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
						fragmentTransaction.remove(InvoiceAddEditFragment.this);
						fragmentTransaction.commit();


					}


				}
			});


			return binding.rootLayout;
		}
		// Reached only by a break. The message carries the full resource name of the missing id,
		// for example one ending in "id/edt_desc".
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}



	@Override
	public void onStart() {
		super.onStart();
	}

	// Formats the unit price input and recomputes the total price
	public TextWatcher amountWatcher = new TextWatcher() {

		// Formats fifthInput first, passing this watcher along with the new text, and then
		// recomputes the total from both inputs. The total is only recomputed when both inputs are
		// non-empty, so clearing either one leaves hintText on its last value.
		@Override
		public void onTextChanged(CharSequence s, int a, int b, int c) {

			AppUtils.formatRialInput(
					binding.fifthInput, this, s);

			if (! ShapeUtils.textEquals(binding.firstInput, "")
					&&  ! ShapeUtils.textEquals(binding.fifthInput, "")) {


				long total;
				// Despite its name, amount holds the parsed unit price and price holds the parsed
				// amount. Example: if unformatPrice yields "1200" and unformatAmount yields "3",
				// the total is 3600; text that does not parse as a long throws
				// NumberFormatException from inside the listener.
				long amount = Long.parseLong(
						AppUtils
								.unformatPrice(
										binding.fifthInput
												.getText()
												.toString()
												.trim()
								)
				);

				long price = Long.parseLong(
						AppUtils
								.unformatAmount(
										binding.firstInput
												.getText()
												.toString()
												.trim()
								)
				);

				// The long product wraps silently if it passes Long.MAX_VALUE, and the wrapped
				// value is then shown.
				total = amount * price;

				// This watcher is passed to setFormattedText along with the total that it writes
				// into hintText.
				AppUtils.setFormattedText(binding.hintText, this, String.valueOf(total));



			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int a, int b, int c) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};



	// Formats the amount input and recomputes the total price
	public TextWatcher priceWatcher = new TextWatcher() {

		// Mirrors amountWatcher but formats firstInput with formatAmountInput. The total
		// computation is the same, so an edit to either input refreshes hintText.
		@Override
		public void onTextChanged(CharSequence s, int a, int b, int c) {

			AppUtils.formatAmountInput(
					binding.firstInput, this, s);

			// Both inputs must be non-empty, as in amountWatcher; otherwise hintText keeps its
			// previous total.
			if (! ShapeUtils.textEquals(binding.firstInput, "")
					&&  ! ShapeUtils.textEquals(binding.fifthInput, "")) {


				long total;
				long amount = Long.parseLong(
						AppUtils
								.unformatPrice(
										binding.fifthInput
												.getText()
												.toString()
												.trim()
								)
				);

				long price = Long.parseLong(
						AppUtils
								.unformatAmount(
										binding.firstInput
												.getText()
												.toString()
												.trim()
								)
				);

				total = amount * price;

				// Like amountWatcher, it hands itself to setFormattedText with the total written
				// into hintText.
				AppUtils.setFormattedText(binding.hintText, this, String.valueOf(total));



			}


		}

		@Override
		public void beforeTextChanged(CharSequence s, int a, int b, int c) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};


}
