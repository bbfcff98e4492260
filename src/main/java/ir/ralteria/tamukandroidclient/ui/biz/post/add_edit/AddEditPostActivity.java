/*
 * Screen for creating a new post or editing an existing one, built around a view binding that
 * onCreate assembles by hand. onCreate wires the category spinner, the tag chips, the primary
 * image and the gallery of extra images. ApiClient requests take this activity as their
 * ResponseListener, and onResult dispatches on the echoed "request" path. In edit mode onStart
 * fetches the post once and fills the form from it. Every image goes through the same steps:
 * permissions, then the picker, then onActivityResult, then uploadImage, then the upload response.
 * replacingPrimaryImage and the name of primaryImage decide whether a photo fills the primary slot
 * or joins the images list.
 */
package ir.ralteria.tamukandroidclient.ui.biz.post.add_edit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.g1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Utils;

import app.adapter.ChipListAdapter;
import app.adapter.DispatchingClickListener;
import app.adapter.DraggableImageAdapter;
import app.adapter.BravitiaClickDispatcher;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.bravitia.R;

import base.BaseActivity;

import bindings.ActivityAddEditPostBinding;
import ui.binding.ChipsCategoryBinding;
import ui.binding.TagsAccountBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.cache2.AppUtils;
import app.cache2.ImageCompressor;
import app.cache2.StoragePermissions;
import app.cache2.UserPrefs;

import compat.ContextCompatHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import network.NetworkUtils;

import imaging.ImageLoader;

import ir.ralteria.materialspinner.MaterialSpinner;
import ir.ralteria.tamukandroidclient.gui.layout_managers.RtlGridLayoutManager;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;
import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listeners.CancelClickListener;
import app.listeners.DialogClickListener;
import dialogs.ImageSourceListener;

import models.TitledItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.home.model.ImageInfo;

import registration.RegistrationForm;

import helpers.ShapeUtils;

import units.ChangeListener;

import views.ViewFinder;

/**
 * Activity for adding a new post or editing an existing one.
 */
public class AddEditPostActivity extends BaseActivity implements ResponseListener, ChangeListener {

	//region::Properties
	public final AddEditPostActivity thisActivity = this;
	public static final int DEFAULT_INDEX = 0;

	/**
	 * Assembled in onCreate before any listener is attached, so every handler below can read views
	 * through it.
	 */
	public ActivityAddEditPostBinding binding;
	public ChipListAdapter tagsAdapter;
	public DraggableImageAdapter imagesAdapter;
	public ProgressDialog progressDialog;
	private final ArrayList<String> tags = new ArrayList<>();
	/**
	 * Backing list for imagesAdapter, which receives it in onStart. It is filled from a loaded
	 * post's contacts and from uploads that do not go to the primary slot, and each change is
	 * followed by notifyDataSetChanged.
	 */
	public final ArrayList<ImageInfo> images = new ArrayList<>();
	/**
	 * An empty name means no primary photo is set yet, which sends the next pick to the primary
	 * slot. A successful load replaces it with the post's location, and a primary-slot upload
	 * replaces it with pendingPrimaryImage.
	 */
	public ImageInfo primaryImage = new ImageInfo();
	/**
	 * Holds a primary-slot pick, with its local uri, from onActivityResult until its upload
	 * succeeds; the response then copies the server fields onto it and shows it from that uri.
	 */
	private ImageInfo pendingPrimaryImage = null;

	/**
	 * Replaced by the parsed post after a successful load or insert; closeAndDismiss reads its
	 * name and address when it opens the detail screen.
	 */
	public RegistrationForm post = new RegistrationForm();
	/**
	 * Set by a spinner selection or by the loaded post's bank field.
	 */
	public TitledItem selectedCategory = new TitledItem();


	/**
	 * Set only from the "isEdit" extra; closeAndDismiss uses it to choose the exit path.
	 */
	public boolean isEditMode = false;
	/**
	 * Set only after a successful load response, so onStart does not refetch, and re-append the
	 * gallery, each time the activity returns from the picker; a failed load is retried on the
	 * next onStart.
	 */
	public boolean isPostLoaded = false;
	/**
	 * True when the primary image is tapped and false after notifyChanged. onActivityResult and
	 * the upload response both read it to pick the slot.
	 */
	public boolean replacingPrimaryImage = true;
	public boolean fromAddPostFragment = false;
	/**
	 * An empty string means add mode; onStart loads a post only when this is non-empty.
	 */
	public String postId = "";
	/**
	 * A null value doubles as a flag that the image recycler has not been set up yet.
	 */
	public RtlGridLayoutManager layoutManager = null;
	private final Handler handler = new Handler();

	//endregion

	//region::Methods

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated without a parent because the root itself becomes the content view below.
		View root = getLayoutInflater().inflate(R.layout.activity_add_edit_post, null, false);
		// requireView throws at startup if an id is absent. The lookups whose results are
		// discarded only check that the layout holds those views.
		TextView addBtnTxt = (TextView) requireView(root, R.id.add_btn_txt);
		ImageView btnClose = (ImageView) requireView(root, R.id.btn_close);
		ProgressBar progressBar = (ProgressBar) requireView(root, R.id.btn_complete_profile_progress);
		RelativeLayout btnRegisterInfo = (RelativeLayout) requireView(root, R.id.btn_register_info);
		ChipsCategoryBinding chipsLayoutCategory = ChipsCategoryBinding.bind(requireView(root, R.id.chips_layout_category));
		TagsAccountBinding chipsLayoutTags = TagsAccountBinding.bindTagsView(requireView(root, R.id.chips_layout_tags));
		requireView(root, R.id.divider);
		EditText edtLongDesc = (EditText) requireView(root, R.id.edt_long_desc);
		EditText edtName = (EditText) requireView(root, R.id.edt_name);
		EditText edtShortDesc = (EditText) requireView(root, R.id.edt_short_desc);
		LinearLayout errorLayout = (LinearLayout) requireView(root, R.id.error_layout);
		ImageView imgPrimaryIcon = (ImageView) requireView(root, R.id.img_primary_icon);
		ShapeableImageView imgPrimaryImage = (ShapeableImageView) requireView(root, R.id.img_primary_Image);
		CircleImageView imgUserProfilePhoto = (CircleImageView) requireView(root, R.id.img_user_profile_photo);
		requireView(root, R.id.layout_commodity_header);
		requireView(root, R.id.layout_sort_filter);
		NestedScrollView nestedScrollView = (NestedScrollView) requireView(root, R.id.nested_scroll_view);
		RecyclerView recyclerViewImages = (RecyclerView) requireView(root, R.id.recycler_view_images);
		requireView(root, R.id.required);
		requireView(root, R.id.required2);
		requireView(root, R.id.required3);
		requireView(root, R.id.tag_supply_demand);
		requireView(root, R.id.tag_supply_demand_text);
		TextView tryAgain = (TextView) requireView(root, R.id.try_again);
		TextView txtError = (TextView) requireView(root, R.id.txt_error);
		TextView txtUsername = (TextView) requireView(root, R.id.txt_username);
		// Arguments are positional, so their order must match the binding constructor's
		// parameters; swapping two views of the same type would compile but bind the wrong
		// widgets.
		binding = new ActivityAddEditPostBinding((RelativeLayout) root, addBtnTxt, btnClose, progressBar,
				btnRegisterInfo, chipsLayoutCategory, chipsLayoutTags, edtLongDesc, edtName, edtShortDesc,
				errorLayout, imgPrimaryIcon, imgPrimaryImage, imgUserProfilePhoto, nestedScrollView,
				recyclerViewImages, tryAgain, txtError, txtUsername);
		setContentView(root);

		// The profile photo is requested only when a stored image name exists; the name is
		// appended to the download path.
		if (!UserPrefs.getProfileImage(this).isEmpty()) {
			ImageLoader.with(this).load("https://accounts.example/downloads/" + UserPrefs.getProfileImage(this))
					.into(binding.imgUserProfilePhoto, null);
		}
		binding.txtUsername.setText(UserPrefs.getProfileAccountName(this));

		// Copies the view's current shape settings into a builder and changes only the corner
		// size, so every corner gets the _16cdp radius.
		ShapeableImageView primaryImageView = binding.imgPrimaryImage;
		ShapeAppearanceModel shapeAppearanceModel = primaryImageView.getShapeAppearanceModel();
		ShapeAppearanceModel.Builder shapeBuilder = ShapeUtils.toBuilder(shapeAppearanceModel, shapeAppearanceModel);
		shapeBuilder.setAllCornerSizes(getResources().getDimension(R.dimen._16cdp));
		primaryImageView.setShapeAppearanceModel(shapeBuilder.build());

		((MaterialSpinner)binding.chipsLayoutCategory.spinnerCategory).setItems(UserPrefs.getBizFieldsOfActivity(this));

		// Edit mode starts only when the "isEdit" extra is true; the "postId" extra read here is
		// what onStart later loads.
		if (getIntent().getBooleanExtra("isEdit", false)) {
			isEditMode = true;
			postId = getIntent().getExtras().getString("postId");
		}

		if (getIntent().hasExtra("fromAddPostFragment"))
			fromAddPostFragment = getIntent().getBooleanExtra("fromAddPostFragment", false);


		// Open Image Picker For PrimaryImage Replacement
		binding.imgPrimaryImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Set before the permission flow starts, so the resulting pick and its upload both
				// target the primary slot.
				replacingPrimaryImage = true;
				requestPermissionsAndPickImage();
			}
		});

		//region::CategoryPicker
		binding.chipsLayoutCategory.chipsBrothers.setOnClickListener(openCategoryListener);
		// The chips area and the arrow share one listener, so either opens the dropdown.
		binding.chipsLayoutCategory.spinnerArrow.setOnClickListener(openCategoryListener);
		((MaterialSpinner) binding.chipsLayoutCategory.spinnerCategory)
				.setOnItemSelectedListener(categorySelectedListener);
		//endregion

		//region::TagNames
		tagsAdapter = new ChipListAdapter();
		// The third argument reverses the horizontal layout, so chips are placed starting from the
		// end edge.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddEditPostActivity.this, LinearLayoutManager.HORIZONTAL, true);
		binding.chipsLayoutTags.tagsRecycler.setLayoutManager(linearLayoutManager);
		binding.chipsLayoutTags.tagsRecycler.setAdapter(tagsAdapter);
		// Only onChanged is overridden, so the check runs after notifyDataSetChanged but not after
		// item-range notifications. When the list becomes empty it brings back the placeholder
		// text and hides both the input and the chips.
		tagsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

			@Override
			public final void onChanged() {
				if (binding.chipsLayoutTags.tagsRecycler.getAdapter().getItemCount() == 0) {
					binding.chipsLayoutTags.allTagsText.setVisibility(View.VISIBLE);
					binding.chipsLayoutTags.inputTagLayout.setVisibility(View.INVISIBLE);
					binding.chipsLayoutTags.tagsRecycler.setVisibility(View.INVISIBLE);
				}
			}
		});
		binding.chipsLayoutTags.allTagsText.setOnClickListener(openTagsListener);
		// Toggles between input mode and display mode. When neither the chips nor the placeholder
		// is visible, the input closes and the chips show if any exist, otherwise the placeholder.
		// When either one is visible, the input opens with focus and the keyboard.
		binding.chipsLayoutTags.spinnerArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((EditText) binding.chipsLayoutTags.accountSelector).setText("");
				if (binding.chipsLayoutTags.tagsRecycler.getVisibility() != View.VISIBLE
						&& binding.chipsLayoutTags.allTagsText.getVisibility() != View.VISIBLE) {
					binding.chipsLayoutTags.spinnerArrow.setVisibility(View.INVISIBLE);
					binding.chipsLayoutTags.inputTagLayout.setVisibility(View.INVISIBLE);
					if (tagsAdapter.getItemCount() > 0) {
						binding.chipsLayoutTags.tagsRecycler.setVisibility(View.VISIBLE);
						
					} else {
						binding.chipsLayoutTags.allTagsText.setVisibility(View.VISIBLE);
					}
				} else {
					binding.chipsLayoutTags.inputTagLayout.setVisibility(View.GONE);
					binding.chipsLayoutTags.inputTagLayout.setVisibility(View.VISIBLE);
					binding.chipsLayoutTags.spinnerArrow.setVisibility(View.VISIBLE);
					binding.chipsLayoutTags.inputTagLayout.requestFocus();
					AppUtils.showKeyboard(thisActivity, (EditText) binding.chipsLayoutTags.accountSelector);
					binding.chipsLayoutTags.tagsRecycler.setVisibility(View.INVISIBLE);
				}
			}
		});
		binding.chipsLayoutTags.addTagButton.setOnClickListener(new DispatchingClickListener(13, this));
		((EditText) binding.chipsLayoutTags.accountSelector).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Any typing forces input mode and hides the chip list.
				binding.chipsLayoutTags.inputTagLayout.setVisibility(View.VISIBLE);
				binding.chipsLayoutTags.spinnerArrow.setVisibility(View.VISIBLE);
				binding.chipsLayoutTags.tagsRecycler.setVisibility(View.INVISIBLE);
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		((EditText) binding.chipsLayoutTags.accountSelector).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the Done action is handled and consumed; other actions return false so the
				// editor's default handling runs. Empty input is consumed without adding a chip,
				// and typed text "sale" is stored as "#sale" after trimming.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					if (!ShapeUtils.textEquals((EditText) binding.chipsLayoutTags.accountSelector, "")) {
						tagsAdapter.chips.add("#"+((EditText) binding.chipsLayoutTags.accountSelector).getText().toString().trim());
						tagsAdapter.notifyDataSetChanged();
						((EditText) binding.chipsLayoutTags.accountSelector).setText("");
						binding.chipsLayoutTags.spinnerArrow.setVisibility(View.INVISIBLE);
						binding.chipsLayoutTags.inputTagLayout.setVisibility(View.INVISIBLE);
						// The chip list and the notify are deferred by 200 ms, after the input
						// layout has already been hidden.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								binding.chipsLayoutTags.tagsRecycler.setVisibility(View.VISIBLE);
								tagsAdapter.notifyDataSetChanged();
								binding.chipsLayoutTags.allTagsText.setVisibility(View.INVISIBLE);
							}
						}, 200);
					}
					return true;
				}
				return false;
			}
		});
		//endregion

		binding.btnRegisterInfo.setOnClickListener(new BravitiaClickDispatcher(19, this));
		// The close button goes through the same confirmation dialog as the back key.
		binding.btnClose.setOnClickListener(v -> onBackPressed());
		binding.imgUserProfilePhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the profile screen only when Utils.requireBizAccount returns true.
				if (Utils.requireBizAccount(thisActivity)) {
					Intent intent = new Intent(AddEditPostActivity.this, MyBravitiaActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.null_, R.anim.null_);
				}
			}
		});
		binding.tryAgain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Retry from the error layout simply reruns loadPost, which checks connectivity
				// again.
				AddEditPostActivity.this.loadPost();
			}
		});
	}

	// Finds a required child view or throws if the layout lacks it.
	private static View requireView(View root, int id) {
		// Throws a NullPointerException naming the missing resource, so an incomplete layout fails
		// in onCreate rather than later in a listener.
		View view = ViewFinder.findChildView(root, id);
		if (view == null) {
			throw new NullPointerException(
					"Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
		}
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs once per activity instance, because the layout manager is created only while still
		// null.
		if (layoutManager == null) {
			layoutManager = new RtlGridLayoutManager();
			imagesAdapter = new DraggableImageAdapter(images, this);

			binding.recyclerViewImages.setLayoutManager(layoutManager);
			binding.recyclerViewImages.setAdapter(imagesAdapter);
		}
		// Loads only in edit mode and only until a load has succeeded.
		if (!postId.equals("") && !isPostLoaded) {
			loadPost();
		}
	}

	/**
	 * Responses Handling Based On Request API Name
	 *
	 * @param response Get Back Response.
	 */
	@Override
	public void onResult(JSONObject response) {
		// The submit button is restored for every response, including loads and uploads, before
		// any dispatch.
		binding.progressBar.setVisibility(View.INVISIBLE);
		binding.addBtnTxt.setVisibility(View.VISIBLE);
		binding.btnRegisterInfo.setEnabled(true);
		try {
			// Dispatches on the request path echoed in the response; an unknown path does nothing.
			// Any JSON failure, such as a missing field, reaches the catch below.
			switch (response.getString("request")) {

				case "/v2/ManagePosts/InsertPost":
					if (response.getBoolean("isSuccess")) {
						// After a successful insert, a launch from the add-post fragment starts
						// MainActivity and clears the task with finishAffinity. Otherwise the
						// activity just finishes back to its caller.
						post = NetworkUtils.parsePost(response.getJSONObject("result").getJSONObject("data"));
						if (fromAddPostFragment) {
							Intent i = new Intent(thisActivity, MainActivity.class);
							startActivity(i);
							Toast.makeText(thisActivity, "درخواست با موفقیت انجام شد", Toast.LENGTH_SHORT).show();
							thisActivity.finishAffinity();

						} else {
							Toast.makeText(thisActivity, "درخواست با موفقیت انجام شد", Toast.LENGTH_SHORT).show();
							this.finish();
						}
					} else {
						binding.progressBar.setVisibility(View.INVISIBLE);
						binding.addBtnTxt.setVisibility(View.VISIBLE);
						binding.btnRegisterInfo.setEnabled(true);
						showApiError(response);
					}
					break;


				case "/v2/ManagePosts/EditPost":
					if (response.getBoolean("isSuccess")) {
						Toast.makeText(this, "اطلاعات با موفقیت به روزرسانی شد", Toast.LENGTH_SHORT).show();
						this.finish();
					} else {
						binding.progressBar.setVisibility(View.INVISIBLE);
						binding.addBtnTxt.setVisibility(View.VISIBLE);
						binding.btnRegisterInfo.setEnabled(true);
						showApiError(response);
					}
					break;


				// When the list is empty, a single String placeholder is shown. The selection
				// listener is detached because categorySelectedListener casts each item to
				// TitledItem and would fail on that String.
				case "/v1/categories/short/list":
					if (response.getBoolean("isSuccess")) {
						JSONArray resultList = response.getJSONObject("result").getJSONArray("data");
						ArrayList data = NetworkUtils.parseCategories(resultList);
						if (data.size() == 0) {
							// If no categories are returned, a placeholder item is shown in the dropdown
							((MaterialSpinner)binding.chipsLayoutCategory.spinnerCategory).setItems(
									new String[]{ "موردی یافت نشد"});
							((MaterialSpinner)binding.chipsLayoutCategory.spinnerCategory).expand();
							((MaterialSpinner)binding.chipsLayoutCategory.spinnerCategory).setOnItemSelectedListener(null);
						}
						if (data.size() > 0) {
							((MaterialSpinner)binding.chipsLayoutCategory.spinnerCategory).setItems(data);
						}

					} else {
						showApiError(response);
					}
					break;

				// Fills the form from the post: nationalCode, birthDate and postalCode fill the
				// name, short and long description boxes. The bank is the category, location is
				// the primary image, and contacts are the gallery images.
				case "/v5/manage-posts/get/":
					if (response.getBoolean("isSuccess")) {
						isPostLoaded = true;
						JSONObject data = response.getJSONObject("result").getJSONObject("data");
						post = NetworkUtils.parsePost(data);

						binding.edtName.setText(post.nationalCode);
						binding.edtShortDesc.setText(post.birthDate);
						binding.edtLongDesc.setText(post.postalCode);


						((TextView) binding.chipsLayoutCategory.chipsInputCategory).setText(post.bank.title);
						selectedCategory = post.bank;

						if (post.tags.size() > 0) {
							binding.chipsLayoutTags.allTagsText.setVisibility(View.INVISIBLE);
							binding.chipsLayoutTags.tagsRecycler.setVisibility(View.VISIBLE);

							// Loaded tags fill the existing adapter so its observer stays
							// registered.
							tagsAdapter.chips.clear();
							tagsAdapter.chips.addAll(post.tags);
							tagsAdapter.notifyDataSetChanged();
							// Reattaching the same adapter keeps the observer registered in
							// onCreate.
							binding.chipsLayoutTags.tagsRecycler.setAdapter(tagsAdapter);
						}
						// A primary image is shown only when the loaded location has a name.
						// Storing it in primaryImage makes later picks follow the slot rule, and
						// its description is appended to the download path.
						if (!post.location.name.equals("")) {

							binding.imgPrimaryIcon.setVisibility(View.INVISIBLE);
							primaryImage = post.location;
							ImageLoader.with(thisActivity).load("https://business.example/downloads/"+ post.location.description).into(binding.imgPrimaryImage, null);
						}
						if (post.contacts.size() > 0) {
							// Appended, not replaced, so the guard on isPostLoaded in onStart is
							// what keeps this list from doubling.
							images.addAll(post.contacts);
							imagesAdapter.notifyDataSetChanged();
						}
						binding.nestedScrollView.setVisibility(View.VISIBLE);
						binding.errorLayout.setVisibility(View.GONE);

					} else {
						// A failed load swaps the form for the error layout. A code of 0 or at
						// least 500 shows the generic string, while a code of 404 shows the
						// server's "result" text.
						binding.errorLayout.setVisibility(View.VISIBLE);
						binding.nestedScrollView.setVisibility(View.GONE);
						try {
							if (response.getInt("code") == 0 || response.getInt("code") >= 500)
								binding.txtError.setText(getString(R.string.api_response_error));
							else
								binding.txtError.setText(response.getString("result"));

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;

				// The slot rule: the photo goes to the primary slot when no primary exists yet or
				// a replacement was requested. A gallery pick on a fresh form still becomes the
				// primary, because primaryImage has an empty name. onActivityResult applied the
				// same test, so pendingPrimaryImage was filled for this case.
				case "/v1/photos/upload":
					if (response.getBoolean("isSuccess")) {
						progressDialog.cancel();
						JSONObject apiResult = response.getJSONObject("result").getJSONObject("data")
								.getJSONObject("photo");
						ImageInfo imgResult = NetworkUtils.parsePhoto(apiResult);
						if (primaryImage.name.equals("") || replacingPrimaryImage) {
							binding.imgPrimaryIcon.setVisibility(View.INVISIBLE);
							primaryImage = pendingPrimaryImage;
							primaryImage.description = imgResult.description;
							primaryImage.name = imgResult.name;
							// The form checks and sends the photo by its url.
							primaryImage.url = imgResult.url;

							// The preview is drawn from the local uri of the pick, not from the
							// server url.
							String temp = primaryImage.uri.toString();
							ImageLoader.with(thisActivity).load(temp).into(binding.imgPrimaryImage, null);

						} else {
							// Gallery entries keep only the server's description, name and url,
							// with no local uri.
							ImageInfo newImage = new ImageInfo();
							newImage.description = imgResult.description;
							newImage.name = imgResult.name;
							newImage.url = imgResult.url;
							images.add(newImage);
							imagesAdapter.notifyDataSetChanged();
						}

					} else {
						progressDialog.cancel();
						showApiError(response);
					}
					break;
			}
		} catch (Exception ignored) {
			// The dialog is null when no upload has started yet, for example when a load or insert
			// response fails to parse.
			if (progressDialog != null)
				progressDialog.cancel();
			showApiError(response);
		}
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result with request code 100 is handled; the picker returns the image
		// Uri in the "path" extra.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			Uri uri = data.getParcelableExtra("path");
			// This applies the same slot rule as the upload response. The primary path keeps the
			// pick aside until its upload succeeds, so the response can still read its uri.
			if (primaryImage.name.equals("") || replacingPrimaryImage) {

				pendingPrimaryImage = new ImageInfo(0);
				pendingPrimaryImage.uri = uri;

				uploadImage(pendingPrimaryImage);

			} else {
				ImageInfo newImage = new ImageInfo();
				newImage.uri = uri;
				uploadImage(newImage);
			}
		}
	}

	//region::DialogMethods and Permissions
	@Override
	public void onBackPressed() {
		// Back always shows a confirmation dialog; only the confirm button leaves, through
		// closeAndDismiss.
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.layout_dialog);

		ImageView ic = dialog.findViewById(R.id.ic_dialog_title);
		TextView title = dialog.findViewById(R.id.txt_dialog_title);
		TextView body = dialog.findViewById(R.id.txt_dialog_desc);
		TextView no = dialog.findViewById(R.id.btn_dialog_no);
		TextView ok = dialog.findViewById(R.id.btn_dialog_ok);

		title.setText("هشدار");
		body.setText("در صورت بسته شدن این صفحه فعالیت های انجام شده نادیده گرفته می شود.  آیا مطمئن هستید؟");
		g1_2.j(no, "خیر", ok, "بله", 0);
		no.setVisibility(View.VISIBLE);

		// Tints the dialog icon with bravitia_g3 using SRC_IN, which keeps only the icon's shape.
		ic.setColorFilter(ContextCompatHelper.getColor(thisActivity,
				R.color.bravitia_g3), PorterDuff.Mode.SRC_IN
		);

		ok.setOnClickListener(v -> {
			closeAndDismiss(dialog);
		});
		no.setOnClickListener(v -> dialog.dismiss());
		dialog.show();
	}

	/**
	 * There are three exits. A launch from the add-post fragment just finishes. Edit mode opens
	 * PostInfoActivity for the current post and finishes. Add mode falls back to the default back
	 * handling. The null transition is applied only on the last two paths, and the dialog is
	 * dismissed in every case.
	 */
	public void closeAndDismiss(Dialog dialog){
		if (fromAddPostFragment) {
			this.finish();
		} else {
			if (isEditMode) {
				Intent i = new Intent(this.thisActivity, PostInfoActivity.class);
				i.putExtra("postId", post.name);
				i.putExtra("profileImage", post.address.photo.url);
				// A display name that is blank after trimming, such as "  ", sends the username
				// instead.
				if (post.address.displayName.trim().equals(""))
					i.putExtra("username", post.address.username);
				else
					i.putExtra("username", post.address.displayName);

				this.startActivity(i);
				this.finish();
			} else {
				// Calls the superclass directly, because this.onBackPressed would only reopen the
				// confirmation dialog.
				super.onBackPressed();
			}
			overridePendingTransition(R.anim.null_, R.anim.null_);

		}
		dialog.dismiss();
	}

	/**
	 * A code of 0 or at least 500 shows the generic error string; any other code shows the
	 * server's "result" text. If the code is missing, the JSONException is printed and no toast
	 * appears.
	 */
	public void showApiError(JSONObject response) {
		try {
			if (response.getInt("code") == 0 || response.getInt("code") >= 500)
				Toast.makeText(thisActivity, getString(R.string.api_response_error),
						Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(thisActivity, response.getString("result"),
						Toast.LENGTH_SHORT).show();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks for the storage permissions. If all are granted, it opens the image source dialog; if
	 * any is permanently denied, it offers a dialog leading to settings. A denial that is not
	 * permanent shows nothing.
	 */
	public void requestPermissionsAndPickImage() {
		Dexter.withActivity(thisActivity).withPermissions(
				StoragePermissions.getRequiredPermissions()).withListener(new MultiplePermissionsListener() {
			@Override
			public void onPermissionsChecked(MultiplePermissionsReport report) {
				if (report.areAllPermissionsGranted()) {
					ImagePickerActivity.showSourceDialog(thisActivity, new ImageSourceListener(thisActivity));
				}
				if (report.isAnyPermissionPermanentlyDenied()) {

					AlertDialog.Builder builder = new AlertDialog.Builder(thisActivity);
					builder.setTitle(getString(R.string.dialog_permission_title));
					builder.setMessage(getString(R.string.dialog_permission_message));
					builder.setPositiveButton(getString(R.string.go_to_settings), new DialogClickListener(0, thisActivity));
					builder.setNegativeButton(getString(android.R.string.cancel), new CancelClickListener(0));
					builder.show();
				}
			}

			@Override
			public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
				// Continues the request at once, so no rationale is shown before the system
				// prompt.
				token.continuePermissionRequest();
			}
		}).check();
	}
	//endregion

	//region::Listeners
	public View.OnClickListener openCategoryListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Reattaches categorySelectedListener on each open, since an empty category response
			// detaches it.
			AppUtils.hideActivityKeyboard(AddEditPostActivity.this);
			((MaterialSpinner) binding.chipsLayoutCategory.spinnerCategory).setOnItemSelectedListener(categorySelectedListener);
			((MaterialSpinner)binding.chipsLayoutCategory.spinnerCategory).expand();
		}
	};
	/**
	 * Casts each selected item to TitledItem, records it as the chosen category and shows its
	 * title in the bravitia_g3 color.
	 */
	public MaterialSpinner.OnItemSelectedListener categorySelectedListener = new MaterialSpinner.OnItemSelectedListener() {
		@SuppressLint("ResourceAsColor")
		@Override
		public void onItemSelected(Object item) {
			TitledItem titledItem = (TitledItem) item;
			selectedCategory = titledItem;
			((TextView) binding.chipsLayoutCategory.chipsInputCategory).setText(titledItem.title);
			((TextView) binding.chipsLayoutCategory.chipsInputCategory).setTextColor(getResources().getColor(R.color.bravitia_g3));
		}
	};
	/**
	 * Hides the placeholder and opens the tag input with focus and the keyboard.
	 */
	public View.OnClickListener openTagsListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			binding.chipsLayoutTags.allTagsText.setVisibility(View.GONE);
			binding.chipsLayoutTags.inputTagLayout.setVisibility(View.VISIBLE);
			binding.chipsLayoutTags.spinnerArrow.setVisibility(View.VISIBLE);
			binding.chipsLayoutTags.inputTagLayout.requestFocus();
			AppUtils.showKeyboard(thisActivity, (EditText) binding.chipsLayoutTags.accountSelector);
		}
	};
	//endregion

	//region::Posts
	public void loadPost() {
		// Offline, no request is sent; the error layout shows the no-connection text and offers
		// retry.
		if (NetworkUtils.isConnected(this.thisActivity)) {
			new ApiClient(thisActivity, this).getPostInfo(postId);
		} else {
			binding.txtError.setText(R.string.internet_not_connected_error);

			binding.nestedScrollView.setVisibility(View.GONE);
			binding.errorLayout.setVisibility(View.VISIBLE);
		}
	}
	//endregion

	//region::Images
	@Override
	public void notifyChanged() {
		// Marks the next pick as a gallery image before starting the same permission and picker
		// flow used for the primary image.
		replacingPrimaryImage = false;
		requestPermissionsAndPickImage();
	}

	/**
	 * Only the first argument is used. The progress dialog is shown before compression and the
	 * connectivity check. onResult cancels it when the response arrives, and the offline branch
	 * cancels it directly.
	 */
	public void uploadImage(ImageInfo... imageInfos) {

		progressDialog = new ProgressDialog(thisActivity);
		progressDialog.setMessage("در حال آپلود عکس");
		progressDialog.setIndeterminate(true);
		progressDialog.show();
		File file = new File(imageInfos[0].uri.getPath());

		ImageCompressor compressor = new ImageCompressor();
		// Compresses the file at the uri's path before the uri itself is handed to the upload.
		compressor.compressFile(file, thisActivity);

		if (NetworkUtils.isConnected(this.thisActivity)) {
			new ApiClient(thisActivity, this).uploadPhoto(imageInfos[0].uri, 5);
		} else {
			progressDialog.cancel();
			Toast.makeText(thisActivity, getString(R.string.internet_not_connected_error)
					, Toast.LENGTH_SHORT).show();
		}
	}
	//endregion
	//endregion
}
