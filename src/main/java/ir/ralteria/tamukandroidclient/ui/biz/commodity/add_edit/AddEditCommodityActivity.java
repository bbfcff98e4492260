/*
 * Drives a form screen for creating or editing a supply or demand listing, covering its name,
 * descriptions, places, category, measure, payment, tags, attributes and photos. onCreate inflates
 * the layout, looks up each view by ID into one binding object, styles the screen from the
 * intent's type and wires every listener. onStart builds the photo grid and, when a commodity ID
 * was passed, fetches it once. Every server reply comes back through onResult, which picks a
 * handler from the reply's "request" value. The fields commodity, imageList, primaryImage,
 * replacePrimary and the code strings are shared between the listeners and the handlers. A photo
 * goes through a permission check, a source dialog, onActivityResult, an upload and then
 * handleImageUpload.
 */
package ir.ralteria.tamukandroidclient.ui.biz.commodity.add_edit;

import app.adapter.ActionClickListener2;
import app.adapter.AttributeAdapter;
import app.adapter.ChipListAdapter;
import app.adapter.ChipsAdapter2;
import app.adapter.ClickDispatcher;
import app.adapter.DismissDialogClickListener2;
import app.adapter.DispatchClickListener;
import app.adapter.DraggableImageAdapter;
import app.adapter.BravitiaClickDispatcher;
import app.adapter.ViewClickListener;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.g1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.api.ResponseListener;
import app.api.BravitiaApiClient;

import app.bravitia.R;

import base.BaseActivity;

import ui.binding.ChipsCategoryBinding;
import ui.binding.Card2x1Binding;
import ui.binding.TagsAccountBinding;
import ui.binding.CommodityEditFormBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.cache2.AppUtils;
import app.cache2.ImageCompressor;
import app.cache2.SearchState;
import app.cache2.StoragePermissions;
import app.cache2.UserPrefs;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dialog.DialogCancelListener;
import dialogs.ImageSourceListener;
import app.dialog.SettingsDialogListener;

import app.model.invoice.InvoiceModel;

import common.CriterionRepository;
import helpers.ShapeUtils;

import imaging.ImageLoader;

import ir.ralteria.materialspinner.MaterialSpinner;
import ir.ralteria.tamukandroidclient.gui.layout_managers.RtlGridLayoutManager;
import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;
import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import models.NamedPlace;
import models.TitledItem;

import network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.home.model.ImageInfo;

import app.util.Utils;

import tasks.DispatchRunnable;

import units.ChangeListener;
import units.MixedUnitSource;
import units.TimeOrWeightSource;
import units.UnitEntry;

/**
 * Acts as the ResponseListener for every API call it starts, so all replies arrive in onResult. It
 * is also the ChangeListener whose notifyChanged begins an image pick aimed at the gallery rather
 * than the primary slot.
 */
public class AddEditCommodityActivity extends BaseActivity
        implements ResponseListener, ChangeListener {

    /**
     * Serves as the index into the varargs photo array and as the integer passed to the dialog
     * listeners and to the dialog helper in onBackPressed.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Gives anonymous listener classes a plain reference to the activity, where a bare this would
     * mean the listener object.
     */
    public AddEditCommodityActivity self = this;
    public CommodityEditFormBinding binding;
    /**
     * Holds the gallery photos apart from the primary one. The DraggableImageAdapter built in
     * onStart reads this same list, so handleGetCommodity and handleImageUpload append here and
     * then notify that adapter.
     */
    public ArrayList imageList = new ArrayList<>();
    /**
     * A null value means onStart has not built the photo grid yet. The first onStart sets it, and
     * later onStart calls keep the existing adapter and its list.
     */
    public RtlGridLayoutManager gridLayoutManager = null;
    public DraggableImageAdapter imageAdapter;
    public ChipListAdapter tagAdapter;
    public ChipsAdapter2 locationAdapter;
    /**
     * Kept in a field so handleGetCommodity can register the same observer on the location adapter
     * it rebuilds.
     */
    private RecyclerView.AdapterDataObserver locationObserver;
    /**
     * Kept for the same reason as the location observer: handleGetCommodity registers it again on
     * the tag adapter it builds over the loaded tags.
     */
    private RecyclerView.AdapterDataObserver tagObserver;

    {
        new NamedPlace();
    }

    /**
     * Backs attributeAdapter. handleGetCommodity appends the loaded attributes to this list and
     * does not replace it.
     */
    public ArrayList<UnitEntry> attributeList = new ArrayList<>();
    public AttributeAdapter attributeAdapter;
    /**
     * Starts empty with only its type set in onCreate. handleGetCommodity replaces it with the
     * parsed server copy, and the listeners then change its places and its primaryPhotoRemoved
     * flag.
     */
    public InvoiceModel commodity = new InvoiceModel();
    /**
     * Set from the "isEdit" extra. exitAfterConfirm reads it to decide whether leaving returns to
     * the listing's detail screen.
     */
    public boolean isEditMode = false;
    /**
     * Becomes true only after a successful fetch, so onStart does not fetch again when the
     * activity comes back to the front.
     */
    public boolean isLoaded = false;
    /**
     * Decides where the next uploaded photo goes when a primary photo already exists. A tap on the
     * photo view sets it to true, and notifyChanged sets it to false.
     */
    public boolean replacePrimary = true;
    /**
     * True when the caller passed "fromAddCommodityFragment". After a save or a confirmed exit the
     * activity then finishes directly, without the edit or back routes.
     */
    public boolean fromAddFragment = false;
    /**
     * An empty value makes onStart skip the fetch, which is how add mode works. Edit mode fills it
     * from the intent extras.
     */
    public String commodityId = "";
    /**
     * Holds the criterion code picked in the first spinner or loaded from the commodity. The unit
     * list shown in the second spinner is looked up by this code.
     */
    public String categoryCode = "";
    /**
     * Holds the unit code from the second spinner. It is cleared whenever the criterion changes to
     * another code or to an empty one.
     */
    public String subCategoryCode = "";
    public String priceType = "";
    /**
     * Changed only by a fourth-spinner pick with a non-empty code, so an empty pick keeps "days"
     * or the last unit chosen.
     */
    public String timeUnit = "days";
    /**
     * Captured on each keystroke in the place input just before the delayed search task is posted.
     */
    public String searchText = "";
    /**
     * An empty id means no primary photo yet, and then the next pick goes to the primary slot
     * whatever replacePrimary says.
     */
    public ImageInfo primaryImage = new ImageInfo();
    /**
     * A new dialog is made for each upload. It is cancelled in handleImageUpload on either
     * outcome, or at once when there is no connection.
     */
    public ProgressDialog progressDialog;
    /** Fades the submit button's progress in when it is shown. */
    public ObjectAnimator loadingAnimator;
    /**
     * Set by a pick in the category spinner or by the loaded commodity's category.
     */
    public TitledItem selectedCategory = new TitledItem();
    /**
     * Posts and cancels the debounced place search from the place input's watcher.
     */
    public final Handler searchHandler = new Handler();
    /**
     * Stays the same instance for the whole activity, so removeCallbacks on each keystroke can
     * cancel the search still waiting.
     */
    public final DispatchRunnable searchRunnable = new DispatchRunnable(2, this);
    /**
     * Switches the place row into typing mode. The all-places text is removed, the input is shown
     * with focus and keyboard, the chip list is hidden and the arrow becomes a close icon.
     */
    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.toolbarBinding.allLocationsText.setVisibility(View.GONE);
            ((EditText) binding.toolbarBinding.locationInput).setVisibility(View.VISIBLE);
            ((ImageView) binding.toolbarBinding.arrowIcon).setImageResource(R.drawable.ic_close);
            ((EditText) binding.toolbarBinding.locationInput).requestFocus();
            AppUtils.showKeyboard(self, (EditText) binding.toolbarBinding.locationInput);
            ((RecyclerView) binding.toolbarBinding.locationRecycler).setVisibility(View.INVISIBLE);

        }
    };
    /**
     * Handles a pick from the location spinner. The place goes into commodity.places, which is the
     * list locationAdapter was built over in onCreate or handleGetCommodity, so the new chip comes from that shared
     * list.
     */
    public MaterialSpinner.OnItemSelectedListener categorySelectListener = new MaterialSpinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(Object item) {
            // Adds the pick straight to the shared list, then posts PlaceAddedRunnable after a
            // short delay instead of running it inline.
            commodity.places.add((NamedPlace) item);
            // The 200 ms delay lets the spinner finish closing before that follow-up runs.
            new Handler().postDelayed(new PlaceAddedRunnable(AddEditCommodityActivity.this), 200);
            ((RecyclerView) binding.toolbarBinding.locationRecycler).smoothScrollToPosition(locationAdapter.getItemCount() - 1);
            ((EditText) binding.toolbarBinding.locationInput).setText("");
            ((ImageView) binding.toolbarBinding.arrowIcon).setImageResource(R.drawable.ic_arrow_down_bold);
            ((EditText) binding.toolbarBinding.locationInput).setVisibility(View.INVISIBLE);
        }

    };
    /**
     * Opens the category spinner from the panel's layout and arrow. It hides the keyboard first so
     * the dropdown is not covered.
     */
    public View.OnClickListener locationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppUtils.hideKeyboard(AddEditCommodityActivity.this);
            // Runs only when no place chip exists. It resets the place row to its collapsed look,
            // and because the count is zero the inner test always takes the branch that shows the
            // all-places text.
            if (locationAdapter.getItemCount() == 0) {
                ((ImageView) binding.toolbarBinding.arrowIcon).setImageResource(R.drawable.ic_arrow_down_bold);
                ((EditText) binding.toolbarBinding.locationInput).setVisibility(View.INVISIBLE);

                if (locationAdapter.getItemCount() > 0) {
                    ((RecyclerView) binding.toolbarBinding.locationRecycler).setVisibility(View.VISIBLE);
                } else {
                    binding.toolbarBinding.allLocationsText.setVisibility(View.VISIBLE);
                }
            }
            ((MaterialSpinner) binding.panelBinding.categorySpinner).setOnItemSelectedListener(locationSelectListener);
            ((MaterialSpinner) binding.panelBinding.categorySpinner).expand();

        }


    };
    /**
     * Stores the chosen category and shows its title in the active text color. The later save
     * reads selectedCategory, not the label.
     */
    public MaterialSpinner.OnItemSelectedListener locationSelectListener = new MaterialSpinner.OnItemSelectedListener() {
        @SuppressLint("ResourceAsColor")
        @Override
        public void onItemSelected(Object item) {
            selectedCategory = (TitledItem) item;
            ((TextView) binding.panelBinding.categoryText).setText(selectedCategory.title);
            ((TextView) binding.panelBinding.categoryText).setTextColor(getResources().getColor(R.color.bravitia_g3));
        }


    };
    /**
     * Opens the tag input from its hint, with focus and keyboard, and shows the close button that
     * folds it up again.
     */
    public View.OnClickListener attributesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.tagsBinding.hintText.setVisibility(View.GONE);
            binding.tagsBinding.inputLayout.setVisibility(View.VISIBLE);
            binding.tagsBinding.closeButton.setVisibility(View.VISIBLE);
            binding.tagsBinding.inputLayout.requestFocus();
            AppUtils.showKeyboard(self, (EditText) binding.tagsBinding.tagInput);
        }
    };

    /**
     * Leaves the screen after the user confirms. With fromAddFragment it only finishes. In edit
     * mode it opens the detail screen with the listing's id, type and owner avatar, then finishes.
     * Otherwise it runs the default back behaviour. The dialog is dismissed on every route.
     */
    public static void exitAfterConfirm(AddEditCommodityActivity activity, Dialog dialog) {
        if (activity.fromAddFragment) {
            activity.finish();
        } else {
            if (activity.isEditMode) {
                Intent i = new Intent(activity.self, CommodityInfoActivity.class);
                i.putExtra("commodityId", activity.commodity.id);
                i.putExtra("type", activity.commodity.type);
                i.putExtra("profileImage", activity.commodity.owner.avatar.fileName);
                // Uses the display name when it has text after trimming, and otherwise falls back
                // to the username. A display name of "  " therefore sends the username.
                if (activity.commodity.owner.displayName.trim().equals("")) {
                    i.putExtra("username", activity.commodity.owner.username);
                } else {
                    i.putExtra("username", activity.commodity.owner.displayName);
                }
                activity.startActivity(i);
                activity.finish();
            } else {
                // Calls the superclass back handling through a helper, because this class's
                // onBackPressed would open the confirmation dialog again.
                activity.superOnBackPressed();
            }
            // Turns off the transition animation on the two routes that do not come from the add
            // fragment.
            activity.overridePendingTransition(R.anim.null_, R.anim.null_);
        }
        dialog.dismiss();
    }

    /**
     * Sets replacePrimary to false before the pick. The photo then joins the gallery unless no
     * primary exists or the primary was marked removed.
     */
    @Override
    public final void notifyChanged() {
        replacePrimary = false;
        checkPermissionsAndPickImage();
    }

    /**
     * When online, it asks the API client for the listing, and the reply reaches
     * handleGetCommodity through onResult. When offline, it swaps the form for the error panel.
     * The retry button calls this again.
     */
    public final void loadCommodity() {
        if (NetworkUtils.isConnected(self)) {
            BravitiaApiClient client = new BravitiaApiClient(self, this);
            client.getCommodityInfo(commodityId);
        } else {
            binding.tertiaryText.setText(R.string.internet_not_connected_error);
            binding.scrollView.setVisibility(View.GONE);
            binding.bodyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for the storage permissions from StoragePermissions. Both results are checked on their
     * own, so one report can open the source dialog and the settings dialog together.
     */
    public final void checkPermissionsAndPickImage() {
        Dexter.withActivity(self).withPermissions(StoragePermissions.getRequiredPermissions())
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // Picking a source leads to onActivityResult with request code 100,
                            // which starts the upload.
                            ImagePickerActivity.showSourceDialog(AddEditCommodityActivity.this, new ImageSourceListener(AddEditCommodityActivity.this));
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // Repeats the request at once without explaining it to the user.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Offers the system settings screen once a permission is permanently denied, since the app can
     * no longer ask for it.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.setPositiveButton(getString(R.string.go_to_settings),
                new SettingsDialogListener(
                        DEFAULT_INDEX, this));
        builder.setNegativeButton(getString(android.R.string.cancel),
                new DialogCancelListener(DEFAULT_INDEX));
        builder.show();
    }

    /**
     * Chooses the message by the reply's "code". A code of 0 or 500 and up shows the generic API
     * error, while any other code shows the server's "result" text. For example, 404 shows the
     * server text and 503 shows the generic one. A reply without "code" only logs the exception
     * and shows nothing.
     */
    public final void showErrorMessage(JSONObject result) {
        try {
            if (result.getInt("code") == 0 || result.getInt("code") >= 500) {
                Toast.makeText(self, self.getString(R.string.api_response_error),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(self, result.getString("result"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showPrimaryImage(String imageUrl) {
        // Used for the primary slot after an upload, where the URI is the local file picked on the
        // device.
        ImageLoader.with(self).load(imageUrl).into(binding.photoView, null);
    }

    /**
     * Sends only the first photo passed. It shows a blocking indeterminate dialog, compresses the
     * file at the URI's path and then starts the upload.
     */
    public final void uploadPickedImages(ImageInfo... picked) {
        progressDialog = new ProgressDialog(self);
        progressDialog.setMessage("در حال آپلود عکس");
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        File compressedImageFile = new File(picked[DEFAULT_INDEX].uri.getPath());
        ImageCompressor compressor = new ImageCompressor();
        // Compression runs before the connection check, so it also runs when the upload is then
        // skipped.
        compressor.compressFile(compressedImageFile, self);
        if (NetworkUtils.isConnected(self)) {
            BravitiaApiClient client = new BravitiaApiClient(self, this);
            // The reply comes back to onResult as "/v1/photos/upload".
            client.uploadPhoto(picked[DEFAULT_INDEX].uri, 6);
        } else {
            progressDialog.cancel();
            Toast.makeText(self, self.getString(R.string.internet_not_connected_error),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResult(JSONObject response) {
        // Resets the submit button's busy state before dispatching, so every reply re-enables
        // submitting, whether it succeeds or fails.
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.footerLayout.setEnabled(true);
        try {
            // Picks the handler by the request string the API client puts in the reply. A request
            // with no case here is ignored.
            switch (response.getString("request")) {
                case "UpdateCommodityInfo_URL":
                    handleUpdateCommodity(response);
                    break;
                case "/v1/places/short/list?place=":
                    handlePlaces(response);
                    break;
                case "/v1/categories/short/list":
                    handleCategories(response);
                    break;
                case "/v1/photos/upload":
                    handleImageUpload(response);
                    break;
                case "/v3/manage-commodities/get-commodity-with-id-by-user/":
                    handleGetCommodity(response);
                    break;
                case "/v1/commodities":
                    handleAddCommodity(response);
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
            showErrorMessage(response);
        }
    }

    private void handleUpdateCommodity(JSONObject response) throws JSONException {
        // On success it shows a confirmation and closes the screen. On failure it restores the
        // submit button and shows the server's error.
        if (response.getBoolean("isSuccess")) {
            Toast.makeText(self, "اطلاعات با موفقیت به روزرسانی شد",
                    Toast.LENGTH_SHORT).show();
            finish();
        } else {
            binding.progressBar.setVisibility(View.INVISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.footerLayout.setEnabled(true);
            showErrorMessage(response);
        }
    }

    /**
     * On success it replaces commodity with the parsed data and copies each field into the form.
     * On failure it hides the form and shows the error panel.
     */
    private void handleGetCommodity(JSONObject response) throws JSONException {
        if (response.getBoolean("isSuccess")) {
            isLoaded = true;
            // From here on, commodity is a new object, so every adapter and listener that works on
            // its lists must be pointed at the new lists.
            commodity =
                    NetworkUtils.parseCommodity(response.getJSONObject("result").getJSONObject("data"));
            binding.fifthInput.setText(commodity.name);
            binding.eighthInput.setText(commodity.shortDescription);
            binding.fourthInput.setText(commodity.longDescription);
            ((TextView) binding.panelBinding.categoryText).setText(commodity.category.title);
            selectedCategory = commodity.category;
            // The adapter is rebuilt over the loaded places, even when there are none.
            locationAdapter = new ChipsAdapter2(commodity.places, false);
            ((RecyclerView) binding.toolbarBinding.locationRecycler).setAdapter(locationAdapter);
            // The observer shows or hides the all-places text as chips are added or removed.
            locationAdapter.registerAdapterDataObserver(locationObserver);
            if (commodity.places.size() > 0) {
                binding.toolbarBinding.allLocationsText.setVisibility(View.INVISIBLE);
                ((RecyclerView) binding.toolbarBinding.locationRecycler).setVisibility(View.VISIBLE);
            }
            // Only a stored criterion sets categoryCode, which the unit lookups below depend on.
            if (!commodity.measure.criterionCode.equals("")) {
                categoryCode = commodity.measure.criterionCode;
                binding.firstLabel.setText(CriterionRepository.getInstance()
                        .getCriterionTitle(commodity.measure.criterionCode));
                binding.firstSpinner
                        .setSelectedIndex(CriterionRepository.getInstance()
                                .indexOfCriterion(commodity.measure.criterionCode));
                binding.firstLabel
                        .setTextColor(getResources().getColor(R.color.bravitia_g3));
            }
            // A unit is shown only with its criterion, because the unit title and index are looked
            // up in that criterion's unit list.
            if (!commodity.measure.criterionCode.equals("") && !commodity.measure.unitCode.equals("")) {
                subCategoryCode = commodity.measure.unitCode;
                binding.secondLabel.setText(CriterionRepository.getInstance()
                        .getUnits(commodity.measure.criterionCode)
                        .getTitle(commodity.measure.unitCode));
                binding.secondSpinner
                        .setSelectedIndex(CriterionRepository.getInstance()
                                .getUnits(commodity.measure.criterionCode)
                                .indexOf(commodity.measure.unitCode));
                binding.secondSpinner.setItems(
                        CriterionRepository.getInstance().getUnits(categoryCode).getItems());
                binding.detailsLayout.setBackground(null);
                binding.secondLabel
                        .setTextColor(getResources().getColor(R.color.bravitia_g3));
            }
            // An empty payment method leaves the spinner and its label as onCreate set them.
            if (!commodity.paymentMethod.equals("")) {
                binding.thirdLabel.setText(MixedUnitSource.create()
                        .getTitle(commodity.paymentMethod));
                binding.thirdSpinner.setSelectedIndex(
                        MixedUnitSource.create().indexOf(commodity.paymentMethod));
                binding.thirdLabel
                        .setTextColor(getResources().getColor(R.color.bravitia_g3));
            }
            // Strips thousands separators before filling the field, so "1,250" is filled in as
            // "1250" and the amount watcher formats it again.
            binding.firstInput
                    .setText(commodity.measure.amount.replace(",", ""));
            binding.sixthInput.setText(commodity.packing);
            binding.seventhInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    AppUtils.formatPrice(binding.seventhInput,
                            this, s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            binding.seventhInput
                    .setText(commodity.price.replaceAll("---", ""));
            // Adds the loaded attributes to the shared list and installs a new adapter over it.
            if (commodity.attributes.size() > 0) {
                attributeList.addAll(commodity.attributes);
                attributeAdapter = new AttributeAdapter(attributeList);
                binding.listView.setAdapter(attributeAdapter);
            }
            // Shows the chip list in place of the hint. It rebuilds the tag adapter over the
            // loaded tags and registers the tag observer on it again.
            if (commodity.tags.size() > 0) {
                binding.tagsBinding.hintText.setVisibility(View.INVISIBLE);
                binding.tagsBinding.tagRecycler.setVisibility(View.VISIBLE);
                tagAdapter = new ChipListAdapter(
                        commodity.tags);
                binding.tagsBinding.tagRecycler.setAdapter(tagAdapter);
                tagAdapter.registerAdapterDataObserver(tagObserver);
            }
            // Shows the stored primary photo only when it has an id and is not marked removed.
            // primaryImage then points to the loaded photo object.
            if (!commodity.primaryPhoto.id.equals("")) {
                if (!commodity.primaryPhotoRemoved) {
                    binding.actionIcon.setVisibility(View.INVISIBLE);
                    primaryImage = commodity.primaryPhoto;
                    ImageLoader.with(self).load(
                            "https://biz.example/downloads/"
                                    + commodity.primaryPhoto.fileName).into(
                            binding.photoView, null);
                }
            }

            // imageAdapter already exists at this point, because onStart builds it before it calls
            // loadCommodity.
            if (commodity.images.size() > 0) {
                imageList.addAll(commodity.images);
                imageAdapter.notifyDataSetChanged();
            }
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.bodyLayout.setVisibility(View.GONE);
        } else {
            binding.bodyLayout.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.GONE);
            try {
                // Uses the same code rule as showErrorMessage, but writes into the error panel
                // instead of a toast.
                if (response.getInt("code") == 0 || response.getInt("code") >= 500) {
                    binding.tertiaryText.setText(self.getString(R.string.api_response_error));
                } else {
                    binding.tertiaryText.setText(response.getString("result"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the category spinner from the reply. With no results it shows one placeholder item,
     * expanded, and removes the listener so that item cannot be chosen.
     */
    private void handleCategories(JSONObject response) throws JSONException {
        if (response.getBoolean("isSuccess")) {
            ArrayList categories =
                    NetworkUtils.parseCategories(response.getJSONObject("result").getJSONArray("data"));
            if (categories.size() == 0) {
                ((MaterialSpinner) binding.panelBinding.categorySpinner).setItems(new String[]{"موردی یافت نشد"});
                ((MaterialSpinner) binding.panelBinding.categorySpinner).expand();
                ((MaterialSpinner) binding.panelBinding.categorySpinner).setOnItemSelectedListener(null);
            }
            // With results the spinner gets the new items but is not expanded.
            if (categories.size() > 0) {
                ((MaterialSpinner) binding.panelBinding.categorySpinner).setItems(categories);
            }
        } else {
            showErrorMessage(response);
        }

    }

    /**
     * On success with fromAddFragment it starts MainActivity and closes every activity in this
     * task, so back does not return to the form. Otherwise it shows the same message and only
     * finishes.
     */
    private void handleAddCommodity(JSONObject response) throws JSONException {
        if (response.getBoolean("isSuccess")) {
            if (fromAddFragment) {
                SearchState.cache.getClass();
                Intent i = new Intent(self, MainActivity.class);
                startActivity(i);
                Toast.makeText(self, "درخواست با موفقیت انجام شد",
                        Toast.LENGTH_SHORT).show();
                finishAffinity();
            } else {
                Toast.makeText(self, "درخواست با موفقیت انجام شد",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            binding.progressBar.setVisibility(View.INVISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.footerLayout.setEnabled(true);
            showErrorMessage(response);
        }

    }

    /**
     * Fills the place spinner with search results. A place that is already a chip is removed
     * first, and the spinner then shows the rest or a placeholder with no listener.
     */
    private void handlePlaces(JSONObject response) throws JSONException {
        if (response.getBoolean("isSuccess")) {
            ((ContentLoadingProgressBar) binding.toolbarBinding.progressCircular).setVisibility(View.GONE);
            ArrayList items =
                    NetworkUtils.parsePlaces(response.getJSONObject("result")
                            .getJSONArray("data"));
            // An empty reply list shows nothing at all. The placeholder only appears when every
            // result matched an existing chip.
            if (items.size() > 0) {
                // The list is filtered against the adapter's current chips and then its size is
                // tested again.
                SearchState.removeDuplicates(items, locationAdapter.chips);
                if (items.size() > 0) {
                    ((MaterialSpinner) binding.toolbarBinding.locationSpinner).setOnItemSelectedListener(categorySelectListener);
                    SearchState.removeDuplicates(items, locationAdapter.chips);
                    ((MaterialSpinner) binding.toolbarBinding.locationSpinner).setItems(items);
                    ((MaterialSpinner) binding.toolbarBinding.locationSpinner).expand();
                } else {
                    ((MaterialSpinner) binding.toolbarBinding.locationSpinner).setItems(new String[]{"موردی یافت نشد"});
                    ((MaterialSpinner) binding.toolbarBinding.locationSpinner).expand();
                    ((MaterialSpinner) binding.toolbarBinding.locationSpinner).setOnItemSelectedListener(null);
                }
            }
        } else {
            ((ContentLoadingProgressBar) binding.toolbarBinding.progressCircular).setVisibility(View.GONE);
        }
    }

    /**
     * The same test as in onActivityResult decides whether the uploaded photo fills the primary
     * slot or joins the gallery list. On failure the progress dialog is closed.
     */
    private void handleImageUpload(JSONObject response) throws JSONException {
        if (response.getBoolean("isSuccess")) {
            progressDialog.cancel();
            ImageInfo picInfo = NetworkUtils.parsePhoto(response.getJSONObject("result").getJSONObject("data").getJSONObject("photo"));
            // At this point primaryImage is the new ImageInfo made in onActivityResult, so its URI
            // is the local file and its fields are filled in place.
            if (primaryImage.id.equals("") || replacePrimary || commodity.primaryPhotoRemoved) {
                binding.actionIcon.setVisibility(View.INVISIBLE);
                primaryImage.fileName = picInfo.fileName;
                primaryImage.id = picInfo.id;
                // Clears the removed flag, so the next pick tests replacePrimary and
                // primaryImage.id again.
                commodity.primaryPhotoRemoved = false;
                // The form checks the photo by its local path and sends it by its name.
                primaryImage.localPath = primaryImage.name = picInfo.fileName;
                showPrimaryImage(primaryImage.uri.toString());
            } else {
                // A new gallery entry takes its id and names from the server reply, not from the
                // temporary pick object.
                ImageInfo newImg = new ImageInfo();
                newImg.fileName = picInfo.fileName;
                newImg.id = picInfo.id;
                newImg.name = picInfo.name;
                imageList.add(newImg);
                imageAdapter.notifyDataSetChanged();
            }
        } else {
            progressDialog.cancel();
            showErrorMessage(response);
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 100 with RESULT_OK. The picked image URI comes from the "path"
        // extra.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getParcelableExtra("path");
                // The test matches handleImageUpload. No primary id, replacePrimary, or a removed
                // primary sends the photo to the primary slot.
                if (primaryImage.id.equals("") || replacePrimary
                        || commodity.primaryPhotoRemoved) {
                    // A new primary object takes the picked URI, so the upload handler can show
                    // the local file at once.
                    primaryImage = new ImageInfo(0);
                    primaryImage.uri = uri;
                    uploadPickedImages(primaryImage);
                } else {
                    // The temporary object only carries the URI to uploadPickedImages. The gallery
                    // entry is made later from the server reply.
                    ImageInfo tempImg = new ImageInfo();
                    tempImg.uri = uri;
                    uploadPickedImages(tempImg);
                }
            }
        }
    }

    /**
     * Never calls the superclass directly, so back always asks for confirmation first. The "yes"
     * button goes through DispatchClickListener with this dialog, and the "no" button only
     * dismisses it.
     */
    @Override
    public final void onBackPressed() {
        Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.layout_dialog);
        ImageView icon = (ImageView) d.findViewById(R.id.ic_dialog_title);
        TextView title = (TextView) d.findViewById(R.id.txt_dialog_title);
        TextView content = (TextView) d.findViewById(R.id.txt_dialog_desc);
        TextView no = (TextView) d.findViewById(R.id.btn_dialog_no);
        TextView yes = (TextView) d.findViewById(R.id.btn_dialog_ok);
        title.setText("هشدار");
        content.setText("در صورت بسته شدن این صفحه فعالیت های انجام شده نادیده گرفته می شود.  آیا مطمئن هستید؟");
        g1_2.j(no, "خیر", yes, "بله", DEFAULT_INDEX);
        no.setVisibility(View.VISIBLE);
        icon.setColorFilter(ContextCompat.getColor(self, R.color.bravitia_g3)
                , PorterDuff.Mode.SRC_IN);
        yes.setOnClickListener(new DispatchClickListener(5, this, d));
        no.setOnClickListener(new DismissDialogClickListener2(d, 3));
        d.show();
    }

    // Finds a child view and fails like generated view binding code when it is missing.
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View parent, int id) {
        View view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(parent.getResources().getResourceName(id)));
        }
        // The cast is unchecked, so a view of another type fails with ClassCastException where the
        // result is assigned, not here.
        return (T) view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up each view by ID before setContentView. A missing ID throws at once and the form
        // never appears half-built.
        View root = getLayoutInflater().inflate(R.layout.activity_add_edit_commodity, null, false);
        TextView addButtonText = requireView(root, R.id.add_btn_txt);
        RelativeLayout addAttributeButton = requireView(root, R.id.btn_add_attr);
        ImageView closeButton = requireView(root, R.id.btn_close);
        ProgressBar progressBar = requireView(root, R.id.btn_complete_profile_progress);
        RelativeLayout registerButton = requireView(root, R.id.btn_register_info);
        View categoryView = requireView(root, R.id.chips_layout_category);
        ChipsCategoryBinding categoryBinding = ChipsCategoryBinding.bind(categoryView);
        View locationView = requireView(root, R.id.chips_layout_location);
        TextView allLocationsText = requireView(locationView, R.id.chips_all_location);
        LinearLayout brothersLayout = requireView(locationView, R.id.chips_brothers);
        EditText locationInput = requireView(locationView, R.id.chips_input_location);
        RecyclerView locationRecycler = requireView(locationView, R.id.chips_recycler_location);
        View locationDivider = requireView(locationView, R.id.divider);
        ContentLoadingProgressBar locationProgress = requireView(locationView, R.id.progress_circular);
        ImageView locationArrow = requireView(locationView, R.id.spinner_arrow);
        MaterialSpinner locationSpinner = requireView(locationView, R.id.spinner_location);
        Card2x1Binding locationBinding = new Card2x1Binding(allLocationsText, brothersLayout,
                locationInput, locationRecycler, locationDivider, locationProgress, locationArrow, locationSpinner);
        View tagsView = requireView(root, R.id.chips_layout_tags);
        TagsAccountBinding tagsBinding = TagsAccountBinding.bindTagsView(tagsView);
        // These results are not kept, but looking them up still makes the layout fail at once if
        // one of these IDs is missing.
        requireView(root, R.id.divider);
        EditText amountInput = requireView(root, R.id.edt_amount);
        EditText attributeDescInput = requireView(root, R.id.edt_attr_desc);
        EditText attributeTitleInput = requireView(root, R.id.edt_attr_title);
        EditText longDescInput = requireView(root, R.id.edt_long_desc);
        EditText nameInput = requireView(root, R.id.edt_name);
        EditText packingInput = requireView(root, R.id.edt_packing);
        EditText priceInput = requireView(root, R.id.edt_price);
        EditText shortDescInput = requireView(root, R.id.edt_short_desc);
        EditText timeInput = requireView(root, R.id.edt_time);
        LinearLayout errorLayout = requireView(root, R.id.error_layout);
        requireView(root, R.id.img_necessary_city);
        ImageView primaryIcon = requireView(root, R.id.img_primary_icon);
        ShapeableImageView primaryImageView = requireView(root, R.id.img_primary_Image);
        CircleImageView profilePhoto = requireView(root, R.id.img_user_profile_photo);
        requireView(root, R.id.layout_commodity_header);
        LinearLayout criterionKindLayout = requireView(root, R.id.layout_criterion_kind);
        requireView(root, R.id.layout_sort_filter);
        NestedScrollView nestedScrollView = requireView(root, R.id.nested_scroll_view);
        TextView propertiesText = requireView(root, R.id.properties);
        RecyclerView attributesRecycler = requireView(root, R.id.recycler_attributes);
        RecyclerView imagesRecycler = requireView(root, R.id.recycler_view_images);
        requireView(root, R.id.required);
        requireView(root, R.id.required2);
        requireView(root, R.id.required3);
        TextView criterionInput = requireView(root, R.id.spinner_criterion_input);
        MaterialSpinner criterionItems = requireView(root, R.id.spinner_criterion_items);
        TextView criterionKindInput = requireView(root, R.id.spinner_criterion_kind_input);
        MaterialSpinner criterionKindItems = requireView(root, R.id.spinner_criterion_kind_items);
        TextView paymentMethodInput = requireView(root, R.id.spinner_payment_method_input);
        MaterialSpinner paymentMethodItems = requireView(root, R.id.spinner_payment_method_items);
        TextView timeSpinnerInput = requireView(root, R.id.spinner_time_input);
        MaterialSpinner timeSpinnerItems = requireView(root, R.id.spinner_time_items);
        RelativeLayout supplyDemandTag = requireView(root, R.id.tag_supply_demand);
        TextView supplyDemandText = requireView(root, R.id.tag_supply_demand_text);
        TextView tryAgainText = requireView(root, R.id.try_again);
        TextView errorText = requireView(root, R.id.txt_error);
        TextView usernameText = requireView(root, R.id.txt_username);
        TextView validationText = requireView(root, R.id.validation_to);
        binding = new CommodityEditFormBinding((RelativeLayout) root, addButtonText, addAttributeButton,
                closeButton, progressBar, registerButton, categoryBinding, locationBinding, tagsBinding,
                amountInput, attributeDescInput, attributeTitleInput, longDescInput, nameInput, packingInput,
                priceInput, shortDescInput, timeInput, errorLayout, primaryIcon, primaryImageView,
                profilePhoto, criterionKindLayout, nestedScrollView, propertiesText, attributesRecycler,
                imagesRecycler, criterionInput, criterionItems, criterionKindInput, criterionKindItems,
                paymentMethodInput, paymentMethodItems, timeSpinnerInput, timeSpinnerItems,
                supplyDemandTag, supplyDemandText, tryAgainText, errorText, usernameText, validationText);
        setContentView(root);
        // Animates the progress bar's alpha from fully clear to fully opaque.
        loadingAnimator = ObjectAnimator.ofFloat(binding.progressBar, View.ALPHA, 0f, 1f);
        // Loads the avatar only when a profile image name is stored, and uses a placeholder while
        // it loads.
        if (!UserPrefs.getProfileImage(this).isEmpty()) {
            ImageLoader.with(this).load
                            (
                                    "https://auth.example/downloads/" +
                                            UserPrefs.getProfileImage(this))
                    .placeholder(R.drawable.ic_account_circle_24px)
                    .into(binding.avatarView, null);
        }
        ShapeableImageView shapeableImageView = binding.photoView;
        ShapeAppearanceModel shapeAppearanceModel = shapeableImageView.getShapeAppearanceModel();
        // Rebuilds the photo view's shape with every corner set to the _16cdp size.
        shapeableImageView.setShapeAppearanceModel(ShapeUtils.toBuilder(shapeAppearanceModel, shapeAppearanceModel)
                .setAllCornerSizes(getResources().getDimension(R.dimen._16cdp)).build());
        binding.quinaryText.setText(UserPrefs.getUsername(self));
        if (getIntent().hasExtra("fromAddCommodityFragment")) {
            fromAddFragment =
                    getIntent().getBooleanExtra("fromAddCommodityFragment", false);
        }
        if (getIntent().hasExtra("type")) {
            // Any type containing "supply" gets the supply look and categories. Every other type,
            // "demand" for example, gets the demand look and also fetches job categories.
            if (getIntent().getStringExtra("type").contains("supply")) {
                binding.dialogLayout.setBackground(getResources().getDrawable(R.drawable.background_round_rectangle_red));
                binding.primaryText.setTextColor(getResources().getColor(R.color.colorWhite));
                binding.primaryText.setText("عرضه");
                binding.fifthInput.setHint("عنوان عرضه(نام کالا یا خدمت)");
                binding.toolbarBinding.allLocationsText.setText("شهرهای محل عرضه (همه شهرها)");
                binding.quaternaryText.setText("اعتبار عرضه");
                commodity.type = "supply";
                binding.summaryText.setText("مشخصات عرضه");
                ((MaterialSpinner) binding.panelBinding.categorySpinner).setItems(UserPrefs.getSupplyCategories(this));
            } else {
                binding.dialogLayout.setBackground(getResources().getDrawable(R.drawable.background_round_rectangle_primary));
                binding.primaryText.setTextColor(getResources().getColor(R.color.colorWhite));
                binding.primaryText.setText("تقاضا");
                binding.quaternaryText.setText("اعتبار تقاضا");
                binding.fifthInput.setHint("عنوان تقاضا(نام کالا یا خدمت)");
                binding.toolbarBinding.allLocationsText.setText("شهرهای محل تقاضا (همه شهرها)");
                commodity.type = "demand";
                binding.summaryText.setText("مشخصات تقاضا");
                ((MaterialSpinner) binding.panelBinding.categorySpinner).setItems(UserPrefs.getDemandCategories(this));
                new BravitiaApiClient(self, this).getJobCategories();
            }
        }
        // Edit mode needs the "isEdit" extra. The ID read here is what makes onStart fetch the
        // listing.
        if (getIntent().getExtras().getBoolean("isEdit", false)) {
            isEditMode = true;
            commodityId = getIntent().getExtras().getString("commodityId");
        }
        binding.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the photo always aims the next pick at the primary slot.
                replacePrimary = true;
                checkPermissionsAndPickImage();
            }
        });

        List<NamedPlace> places = commodity.places;
        // Built over commodity.places, the same list that categorySelectListener adds to.
        locationAdapter = new ChipsAdapter2(places, false);
        // The reverse layout lays the chips out from the end of the row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, true);
        ((RecyclerView) binding.toolbarBinding.locationRecycler).setLayoutManager(layoutManager);
        ((RecyclerView) binding.toolbarBinding.locationRecycler).setAdapter(locationAdapter);
        locationAdapter.registerAdapterDataObserver(locationObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Shows the all-places hint and text whenever the chip count drops to zero, and
                // hides the text once any chip exists.
                if (((RecyclerView) binding.toolbarBinding.locationRecycler).getAdapter().getItemCount() > 0) {
                    binding.toolbarBinding.allLocationsText.setVisibility(View.INVISIBLE);
                } else {
                    binding.toolbarBinding.allLocationsText.setHint(self.getString(R.string.user_activity_location));
                    binding.toolbarBinding.allLocationsText.setVisibility(View.VISIBLE);
                    ((EditText) binding.toolbarBinding.locationInput).setVisibility(View.INVISIBLE);

                }
            }
        });

        ((MaterialSpinner) binding.toolbarBinding.locationSpinner).setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected() {
                ((EditText) binding.toolbarBinding.locationInput).requestFocus();
                // When the spinner closes with no pick, it returns focus to the place input and
                // toggles the keyboard.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

            }
        });
        binding.toolbarBinding.allLocationsText.setOnClickListener(searchClickListener);
        ((EditText) binding.toolbarBinding.locationInput).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((ContentLoadingProgressBar) binding.toolbarBinding.progressCircular).setVisibility(View.GONE);
                // Debounces the place search. Each keystroke cancels the pending task and posts it
                // again after 800 ms, so typing three letters within 800 ms runs one search.
                searchHandler.removeCallbacks(searchRunnable);
                searchText = s.toString();
                searchHandler.postDelayed(searchRunnable, 800);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ((MaterialSpinner) binding.toolbarBinding.locationSpinner).setOnItemSelectedListener(categorySelectListener);

        ((ImageView) binding.toolbarBinding.arrowIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When neither the chips nor the all-places text is visible, the row is in typing
                // mode and this collapses it. Otherwise it opens typing mode with an empty input.
                if (((RecyclerView) binding.toolbarBinding.locationRecycler).getVisibility() != View.VISIBLE
                        && binding.toolbarBinding.allLocationsText.getVisibility() != View.VISIBLE) {
                    ((ImageView) binding.toolbarBinding.arrowIcon).setImageResource(R.drawable.ic_arrow_down_bold);
                    ((EditText) binding.toolbarBinding.locationInput).setVisibility(View.INVISIBLE);
                    ((EditText) binding.toolbarBinding.locationInput).setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                    if (locationAdapter.getItemCount() > 0) {
                        ((RecyclerView) binding.toolbarBinding.locationRecycler).setVisibility(View.VISIBLE);
                    } else {
                        binding.toolbarBinding.allLocationsText.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.toolbarBinding.allLocationsText.setVisibility(View.GONE);
                    ((EditText) binding.toolbarBinding.locationInput).setVisibility(View.VISIBLE);
                    ((ImageView) binding.toolbarBinding.arrowIcon).setImageResource(R.drawable.ic_close);
                    ((EditText) binding.toolbarBinding.locationInput).requestFocus();
                    AppUtils.showKeyboard(self, (EditText) binding.toolbarBinding.locationInput);
                    ((EditText) binding.toolbarBinding.locationInput).setText("");
                    ((RecyclerView) binding.toolbarBinding.locationRecycler).setVisibility(View.INVISIBLE);
                }
            }
        });
        ((LinearLayout) binding.panelBinding.categoryLayout).setOnClickListener(locationClickListener);
        ((ImageView) binding.panelBinding.arrowIcon).setOnClickListener(locationClickListener);
        ((MaterialSpinner) binding.panelBinding.categorySpinner).setOnItemSelectedListener(locationSelectListener);
        // The unit spinner stays empty until a criterion is chosen or loaded.
        binding.firstSpinner.setItems(CriterionRepository.getInstance().getCriteria());
        binding.firstLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.firstSpinner.expand();
                AppUtils.hideKeyboard(AddEditCommodityActivity.this);

            }
        });
        binding.firstSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                UnitEntry selectedEntry = (UnitEntry) item;
                if (!selectedEntry.code.isEmpty()) {
                    // Switching to a different criterion clears the unit choice and its label,
                    // because the old unit may not exist in the new unit list.
                    if (!categoryCode.equals(selectedEntry.code)) {
                        subCategoryCode = "";

                        binding.secondLabel.setText("واحد سنجش");

                        binding.secondLabel.setTextColor(getResources().getColor(R.color.bravitia_g2));

                        binding.detailsLayout.setBackgroundColor(getResources().getColor(R.color.bravitia_g1));

                    }
                    categoryCode = selectedEntry.code;
                    binding.firstLabel.setText(selectedEntry.title);

                    binding.firstLabel.setTextColor(getResources().getColor(R.color.bravitia_g3));

                    // Loads the unit list for the chosen criterion and clears the details
                    // background that marks it as unset.
                    binding.secondSpinner.setItems(CriterionRepository.getInstance().getUnits(categoryCode).getItems());

                    binding.detailsLayout.setBackground(null);

                } else {
                    // An empty criterion resets both the criterion and the unit to their unset
                    // labels and colors, and gives the unit spinner an empty list.
                    categoryCode = "";

                    binding.firstLabel.setText("معیار");

                    binding.firstLabel.setTextColor(getResources().getColor(R.color.bravitia_g2));

                    subCategoryCode = "";

                    binding.secondLabel.setText("واحد سنجش");

                    binding.secondLabel.setTextColor(getResources().getColor(R.color.bravitia_g2));

                    binding.detailsLayout.setBackgroundColor(getResources().getColor(R.color.bravitia_g1));

                    binding.secondSpinner.setItems(new LinkedList());

                }
                // Opens the unit spinner right after any criterion pick, so the user chooses the
                // unit next.
                binding.secondLabel.performClick();
            }
        });
        binding.secondLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.secondSpinner.expand();
                AppUtils.hideKeyboard(AddEditCommodityActivity.this);

            }
        });
        binding.secondSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                UnitEntry selectedEntry = (UnitEntry) item;
                // An entry with an empty code puts back the unset label and clears
                // subCategoryCode.
                if (!selectedEntry.code.isEmpty()) {
                    subCategoryCode = selectedEntry.code;
                    binding.secondLabel.setText(selectedEntry.title);
                    binding.secondLabel.setTextColor(getResources().getColor(R.color.bravitia_g3));
                } else {
                    subCategoryCode = "";
                    binding.secondLabel.setText("واحد سنجش");
                    binding.secondLabel.setTextColor(getResources().getColor(R.color.bravitia_g2));
                }

            }
        });
        binding.thirdLabel.setHint("نوع پرداخت");
        binding.thirdSpinner.setItems(MixedUnitSource.create().getItems());
        binding.thirdLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.thirdSpinner.expand();
                AppUtils.hideKeyboard(AddEditCommodityActivity.this);

            }
        });
        binding.thirdSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                UnitEntry selectedEntry = (UnitEntry) item;
                // An entry with an empty code puts back the unset label and clears priceType.
                if (!selectedEntry.code.isEmpty()) {
                    priceType = selectedEntry.code;
                    binding.thirdLabel.setText(selectedEntry.title);
                    binding.thirdLabel.setTextColor(getResources().getColor(R.color.bravitia_g3));

                } else {
                    priceType = "";
                    binding.thirdLabel.setText("نوع پرداخت");
                    binding.thirdLabel.setTextColor(getResources().getColor(R.color.bravitia_g2));

                }
            }
        });
        binding.fourthSpinner
                .setItems(TimeOrWeightSource.create().getItems());
        binding.fourthLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.fourthSpinner.expand();
                AppUtils.hideKeyboard(AddEditCommodityActivity.this);

            }
        });
        binding.fourthSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                UnitEntry selectedEntry = (UnitEntry) item;
                // An entry with an empty code is ignored, so timeUnit and the label keep their
                // previous value.
                if (!selectedEntry.code.isEmpty()) {
                    timeUnit = selectedEntry.code;
                    binding.fourthLabel.setText(selectedEntry.title);
                }
            }
        });
        // Starts empty. In edit mode handleGetCommodity replaces it when the loaded listing has
        // tags.
        tagAdapter = new ChipListAdapter();
        LinearLayoutManager tagLayout = new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, true);
        binding.tagsBinding.tagRecycler.setLayoutManager(tagLayout);
        binding.tagsBinding.tagRecycler.setAdapter(tagAdapter);
        tagAdapter.registerAdapterDataObserver(tagObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only reacts when the tag list becomes empty: it shows the hint again and hides
                // the input and the chip list.
                if (binding.tagsBinding.tagRecycler.getAdapter().getItemCount() == 0) {
                    binding.tagsBinding.hintText.setVisibility(View.VISIBLE);
                    binding.tagsBinding.inputLayout.setVisibility(View.INVISIBLE);
                    binding.tagsBinding.tagRecycler.setVisibility(View.INVISIBLE);

                }
            }
        });
        binding.tagsBinding.hintText.setOnClickListener(attributesClickListener);
        binding.tagsBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText) binding.tagsBinding.tagInput).setText("");
                // When neither the chips nor the hint is visible, the input is open and this
                // closes it. Otherwise it opens the input with focus and keyboard.
                if (binding.tagsBinding.tagRecycler.getVisibility() != View.VISIBLE
                        && binding.tagsBinding.hintText.getVisibility() != View.VISIBLE) {
                    binding.tagsBinding.closeButton.setVisibility(View.INVISIBLE);
                    binding.tagsBinding.inputLayout.setVisibility(View.INVISIBLE);
                    if (tagAdapter.getItemCount() > 0) {
                        binding.tagsBinding.tagRecycler.setVisibility(View.VISIBLE);
                    } else {
                        binding.tagsBinding.hintText.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.tagsBinding.inputLayout.setVisibility(View.GONE);
                    binding.tagsBinding.inputLayout.setVisibility(View.VISIBLE);
                    binding.tagsBinding.closeButton.setVisibility(View.VISIBLE);
                    binding.tagsBinding.inputLayout.requestFocus();
                    AppUtils.showKeyboard(self, (EditText) binding.tagsBinding.tagInput);
                    binding.tagsBinding.tagRecycler.setVisibility(View.INVISIBLE);
                }
            }
        });
        binding.tagsBinding.addButton.setOnClickListener(new BravitiaClickDispatcher(8, this));
        ((EditText) binding.tagsBinding.tagInput).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing keeps the input and close button visible and hides the chips until the
                // tag is committed.
                binding.tagsBinding.inputLayout.setVisibility(View.VISIBLE);
                binding.tagsBinding.closeButton.setVisibility(View.VISIBLE);
                binding.tagsBinding.tagRecycler.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ((EditText) binding.tagsBinding.tagInput)
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // On Done, text that is not empty is trimmed and gets a "#" prefix, so "
                        // rice " becomes "#rice". Done is consumed even when nothing is added.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            if (!ShapeUtils.textEquals((EditText) binding.tagsBinding.tagInput, "")) {
                                tagAdapter.chips.add("#" + ((EditText) binding.tagsBinding.tagInput).getText().toString().trim());
                                tagAdapter.notifyDataSetChanged();
                                ((EditText) binding.tagsBinding.tagInput).setText("");
                                binding.tagsBinding.closeButton.setVisibility(View.INVISIBLE);
                                binding.tagsBinding.inputLayout.setVisibility(View.INVISIBLE);

                                // Shows the chip list after 200 ms so the input can hide first,
                                // then refreshes the adapter again.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.tagsBinding.tagRecycler.setVisibility(View.VISIBLE);
                                        tagAdapter.notifyDataSetChanged();
                                        binding.tagsBinding.hintText.setVisibility(View.INVISIBLE);

                                    }
                                }, 200);

                            }
                            return true;
                        }
                        return false;
                    }

                });
        attributeAdapter = new AttributeAdapter(attributeList);
        binding.listView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        binding.listView.setAdapter(attributeAdapter);
        // Turns off the list's own nested scrolling, so it scrolls with the rest of the page.
        binding.listView.setNestedScrollingEnabled(false);
        attributeAdapter.notifyDataSetChanged();
        binding.addAttributeButton.setOnClickListener(new ClickDispatcher(5, this));
        binding.attributeDescInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done in the attribute description does the same as tapping the add-attribute
                    // button.
                    binding.addAttributeButton.callOnClick();
                    return true;
                }
                return false;
            }
        });
        binding.footerLayout.setOnClickListener(new ViewClickListener(5, this));
        binding.closeButton.setOnClickListener(new ActionClickListener2(6, this));
        binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile screen only for a logged-in user. Otherwise the tap does
                // nothing.
                if (UserPrefs.isLoggedIn(self)) {
                    Intent i = new Intent(AddEditCommodityActivity.this,
                            MyBravitiaActivity.class);
                    startActivity(i);
                }
            }
        });
        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same fetch as onStart, for use after the error panel was shown.
                loadCommodity();
            }
        });
        binding.seventhInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Passes the watcher itself along with the text to AppUtils.formatPrice.
                AppUtils.formatPrice(binding.seventhInput,
                        this, s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The amount field is formatted by AppUtils.formatAmount in the same way as the
                // price field.
                AppUtils.formatAmount(binding.firstInput,
                        this, s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Runs after onCreate, so the photo grid and its adapter exist before any fetch reply can
        // reach handleGetCommodity.
        if (gridLayoutManager == null) {
            gridLayoutManager = new RtlGridLayoutManager();
            imageAdapter = new DraggableImageAdapter(
                    imageList, this);
            binding.secondListView.setLayoutManager(gridLayoutManager);
            binding.secondListView.setAdapter(imageAdapter);
        }
        // Fetches only in edit mode and only until a fetch has succeeded. A failed fetch is tried
        // again on the next onStart.
        if (!commodityId.equals("")) {
            if (!isLoaded) {
                loadCommodity();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Gives exitAfterConfirm a way to reach the superclass back handling without going through the
     * dialog.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
