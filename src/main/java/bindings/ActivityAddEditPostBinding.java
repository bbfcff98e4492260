/*
 * Keeps references to the views of the post add/edit screen, including nested chip bindings for
 * categories and tags, set once from the constructor. Six fields are second names for views held
 * by other fields, so screen code may use either name for the same object. The root RelativeLayout
 * is accepted but not stored.
 */
package bindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import ui.binding.ChipsCategoryBinding;
import ui.binding.TagsAccountBinding;

/**
 * Holds the add/edit post screen: title and text inputs, images, category and tag chips, the
 * submit button and the error views.
 */
public final class ActivityAddEditPostBinding {
    public final TextView addBtnTxt;

    public final TextView submitText;

    public final ImageView btnClose;

    public final ProgressBar progressBar;

    public final RelativeLayout btnRegisterInfo;

    public final RelativeLayout submitButton;

    public final ChipsCategoryBinding chipsLayoutCategory;

    public final TagsAccountBinding chipsLayoutTags;

    public final TagsAccountBinding tagLayout;

    public final EditText edtLongDesc;

    public final EditText contentInput;

    public final EditText edtName;

    public final EditText titleInput;

    public final EditText edtShortDesc;

    public final EditText descriptionInput;

    public final LinearLayout errorLayout;

    public final ImageView imgPrimaryIcon;

    public final ShapeableImageView imgPrimaryImage;

    public final CircleImageView imgUserProfilePhoto;

    public final NestedScrollView nestedScrollView;

    public final RecyclerView recyclerViewImages;

    public final TextView tryAgain;

    public final TextView txtError;

    public final TextView txtUsername;

    /**
     * Parameters map to fields in order; the nested ChipsCategoryBinding and TagsAccountBinding
     * are stored as given, so the caller must build them before this binding.
     */
    public ActivityAddEditPostBinding(RelativeLayout rootView, TextView addBtnTxt,
            ImageView btnClose, ProgressBar progressBar, RelativeLayout btnRegisterInfo,
            ChipsCategoryBinding chipsLayoutCategory, TagsAccountBinding chipsLayoutTags,
            EditText edtLongDesc, EditText edtName, EditText edtShortDesc, LinearLayout errorLayout,
            ImageView imgPrimaryIcon, ShapeableImageView imgPrimaryImage,
            CircleImageView imgUserProfilePhoto, NestedScrollView nestedScrollView,
            RecyclerView recyclerViewImages, TextView tryAgain, TextView txtError,
            TextView txtUsername) {
        this.addBtnTxt = addBtnTxt;
        // submitText is the same TextView as addBtnTxt, the label on the submit button.
        this.submitText = addBtnTxt;
        this.btnClose = btnClose;
        this.progressBar = progressBar;
        this.btnRegisterInfo = btnRegisterInfo;
        // submitButton and btnRegisterInfo name one RelativeLayout.
        this.submitButton = btnRegisterInfo;
        this.chipsLayoutCategory = chipsLayoutCategory;
        this.chipsLayoutTags = chipsLayoutTags;
        // tagLayout is the same TagsAccountBinding object as chipsLayoutTags.
        this.tagLayout = chipsLayoutTags;
        this.edtLongDesc = edtLongDesc;
        // The three inputs pair up: contentInput is edtLongDesc, titleInput is edtName and
        // descriptionInput is edtShortDesc.
        this.contentInput = edtLongDesc;
        this.edtName = edtName;
        this.titleInput = edtName;
        this.edtShortDesc = edtShortDesc;
        this.descriptionInput = edtShortDesc;
        this.errorLayout = errorLayout;
        this.imgPrimaryIcon = imgPrimaryIcon;
        this.imgPrimaryImage = imgPrimaryImage;
        this.imgUserProfilePhoto = imgUserProfilePhoto;
        this.nestedScrollView = nestedScrollView;
        this.recyclerViewImages = recyclerViewImages;
        this.tryAgain = tryAgain;
        this.txtError = txtError;
        this.txtUsername = txtUsername;
    }
}
