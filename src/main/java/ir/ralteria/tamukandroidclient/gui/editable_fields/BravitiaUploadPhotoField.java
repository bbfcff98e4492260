/*
 * Inflates a photo-upload field into this layout, verifies that eighteen required child views
 * exist, and keeps them in a binding object. Five XML attributes are then applied: two booleans
 * control the visibility of two icons, two strings set texts, and a style number is passed to
 * applyStyle. After construction, callers use the binding through loadPhoto, setLoading and
 * showError to switch between placeholder, image, progress and error states. setButtonsActions
 * wires two click targets to the caller's UploadPhotoListener. Every method other than the
 * constructor assumes the binding was built, which is guaranteed because the constructor otherwise
 * throws.
 */
package ir.ralteria.tamukandroidclient.gui.editable_fields;

import views.ViewFinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.bravitia.R;

import styleables.ButtonStyleables;

import ui.binding.InvoiceRequestBinding;

import imaging.ImageLoader;

import app.callback2.UploadPhotoListener;

public class BravitiaUploadPhotoField extends ConstraintLayout {
    public InvoiceRequestBinding binding;
    public UploadPhotoListener listener;
    /**
     * Kept so that loadPhoto can pass a Context to ImageLoader after construction.
     */
    public Context context;

    /**
     * If any of the eighteen looked-up views is missing, this throws a NullPointerException naming
     * the first missing id. An XML layout change that drops or renames one of them breaks every
     * place this field is used.
     */
    public BravitiaUploadPhotoField(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View root = LayoutInflater.from(context)
                .inflate(R.layout.widget_upload_photo_field, this, false);

        addView(root);

        // Id of the view being looked up; reported when it is missing from the layout
        int missingId = R.id.barrier;
        // missingId is set just before each lookup, so it always holds the id being searched for.
        // When a lookup returns null, control falls to the throw at the end with that id. For
        // example, a missing guideline leaves R.id.guideline there.
        Barrier barrier = (Barrier) ViewFinder.findChildViewById(root, R.id.barrier);
        if (barrier != null) {
            missingId = R.id.btn_change_photo;
            // This view only has to exist; the lookup result is not kept or passed to the binding.
            if ((ConstraintLayout) ViewFinder.findChildViewById(root, R.id.btn_change_photo) != null) {
                missingId = R.id.btn_delete_photo;
                ConstraintLayout deletePhotoButton = (ConstraintLayout) ViewFinder.findChildViewById(root,
                        R.id.btn_delete_photo);
                if (deletePhotoButton != null) {
                    missingId = R.id.btn_upload_photo;
                    ConstraintLayout uploadPhotoButton = (ConstraintLayout) ViewFinder.findChildViewById(root,
                            R.id.btn_upload_photo);
                    if (uploadPhotoButton != null) {
                        missingId = R.id.content_lay;
                        ConstraintLayout contentLay = (ConstraintLayout) ViewFinder.findChildViewById(root,
                                R.id.content_lay);
                        if (contentLay != null) {
                            missingId = R.id.error;
                            TextView error = (TextView) ViewFinder.findChildViewById(root, R.id.error);
                            if (error != null) {
                                missingId = R.id.guideline;
                                Guideline guideline = (Guideline) ViewFinder.findChildViewById(root, R.id.guideline);
                                if (guideline != null) {
                                    missingId = R.id.ic_delete;
                                    ImageView deleteIcon = (ImageView) ViewFinder.findChildViewById(root,
                                            R.id.ic_delete);
                                    if (deleteIcon != null) {
                                        missingId = R.id.ic_mandatory;
                                        ImageView mandatoryIcon = (ImageView) ViewFinder.findChildViewById(root,
                                                R.id.ic_mandatory);
                                        if (mandatoryIcon != null) {
                                            missingId = R.id.ic_required_for_bravitia_check_mark;
                                            ImageView requiredCheckMark = (ImageView) ViewFinder.findChildViewById(root,
                                                    R.id.ic_required_for_bravitia_check_mark);
                                            if (requiredCheckMark != null) {
                                                missingId = R.id.img;
                                                ImageView image = (ImageView) ViewFinder.findChildViewById(root,
                                                        R.id.img);
                                                if (image != null) {
                                                    missingId = R.id.label;
                                                    TextView label = (TextView) ViewFinder.findChildViewById(root,
                                                            R.id.label);
                                                    if (label != null) {
                                                        missingId = R.id.label_lay;
                                                        ConstraintLayout labelLay = (ConstraintLayout) ViewFinder
                                                                .findChildViewById(root, R.id.label_lay);
                                                        if (labelLay != null) {
                                                            missingId = R.id.line;
                                                            View line = ViewFinder.findChildViewById(root, R.id.line);
                                                            if (line != null) {
                                                                missingId = R.id.place_holder;
                                                                ConstraintLayout placeHolder = (ConstraintLayout) ViewFinder
                                                                        .findChildViewById(root, R.id.place_holder);
                                                                if (placeHolder != null) {
                                                                    missingId = R.id.progress_delete;
                                                                    ProgressBar deleteProgress = (ProgressBar) ViewFinder
                                                                            .findChildViewById(root, R.id.progress_delete);
                                                                    if (deleteProgress != null) {
                                                                        missingId = R.id.sub_text;
                                                                        TextView subText = (TextView) ViewFinder
                                                                                .findChildViewById(root, R.id.sub_text);
                                                                        if (subText != null) {
                                                                            missingId = R.id.vertical_buttons_lay;
                                                                            LinearLayout verticalButtonsLay = (LinearLayout) ViewFinder
                                                                                    .findChildViewById(root,
                                                                                            R.id.vertical_buttons_lay);
                                                                            if (verticalButtonsLay != null) {
                                                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                                binding = new InvoiceRequestBinding(barrier,
                                                                                        deletePhotoButton, uploadPhotoButton,
                                                                                        contentLay, error, guideline, deleteIcon,
                                                                                        mandatoryIcon, requiredCheckMark, image,
                                                                                        label, labelLay, line, placeHolder,
                                                                                        deleteProgress, subText,
                                                                                        verticalButtonsLay);

                                                                                // defStyleAttr and defStyleRes are 0, so only XML
                                                                                // attributes and theme values are read. The indices
                                                                                // below are positions in the UPLOAD_PHOTO_FIELD
                                                                                // array.
                                                                                TypedArray styledAttributes = context.getTheme()
                                                                                        .obtainStyledAttributes(attrs,
                                                                                                ButtonStyleables.UPLOAD_PHOTO_FIELD,
                                                                                                0, 0);

                                                                                try {
                                                                                    // An unset attribute reads as false, so the icon is
                                                                                    // GONE by default. GONE, unlike INVISIBLE, also
                                                                                    // gives up its space in the layout.
                                                                                    boolean mustShowCert = styledAttributes.getBoolean(0, false);
                                                                                    if (mustShowCert) ((ImageView) binding.descText).setVisibility(VISIBLE);
                                                                                    else ((ImageView) binding.descText).setVisibility(GONE);

                                                                                    boolean mustShowLabel = styledAttributes.getBoolean(1, false);
                                                                                    if (mustShowLabel) ((ImageView) binding.orderDateText).setVisibility(VISIBLE);
                                                                                    else ((ImageView) binding.orderDateText).setVisibility(GONE);

                                                                                    // getString returns null when the attribute is not
                                                                                    // set in XML.
                                                                                    String text = styledAttributes.getString(2);
                                                                                    binding.writeInvoiceButton.setText(text);

                                                                                    text = styledAttributes.getString(4);
                                                                                    binding.commodityName.setText(text);

                                                                                    // An unset style reads as 0, for which applyStyle
                                                                                    // changes nothing.
                                                                                    int style = styledAttributes.getInt(3, 0);
                                                                                    applyStyle(style);

                                                                                } finally {
                                                                                    // Recycling in finally returns the TypedArray even
                                                                                    // if an attribute step throws.
                                                                                    styledAttributes.recycle();
                                                                                }
                                                                                // Returning here keeps a fully built field from
                                                                                // reaching the missing-view error below.
                                                                                return;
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
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Only style 1 changes anything; any other value, including the default 0, keeps the layout as
     * inflated. It is public, so callers can apply a style after construction as well as from XML.
     */
    public final void applyStyle(int style) {
        switch (style) {
            case 1:
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                        ((ConstraintLayout) binding.criterionKindText).getLayoutParams();
                // "2:1" makes the constrained view twice as wide as it is tall.
                params.dimensionRatio = "2:1";

                ConstraintLayout.LayoutParams paramsGuideLine = (ConstraintLayout.LayoutParams)
                        ((Guideline) binding.criterionTypeText).getLayoutParams();
                // guidePercent 0.15 places the guideline at 15% of the parent's size along its
                // orientation. setLayoutParams is called on the guideline so the new position is
                // applied.
                paramsGuideLine.guidePercent = 0.15f;
                ((Guideline) binding.criterionTypeText).setLayoutParams(paramsGuideLine);
                break;
        }
    }

    /**
     * path must not be null, because isEmpty would throw. An empty path shows the placeholder and
     * hides the image. Any other path is appended to a fixed base address, loaded into the image
     * view, and the visibility of the two views is swapped.
     */
    public final void loadPhoto(String path){
        if (path.isEmpty()){
            ((ConstraintLayout) binding.requestDetailsButtons).setVisibility(VISIBLE);
            ((ImageView) binding.packageTypeText).setVisibility(INVISIBLE);
        } else {
            // The image request is issued before the visibility flip, so the image view becomes
            // visible at once while the load may still be in progress.
            ImageLoader
                    .with(context)
                    .load("https://auth.uploads.example/downloads/" + path)
                    .into((ImageView) binding.packageTypeText, null);

            ((ConstraintLayout) binding.requestDetailsButtons).setVisibility(INVISIBLE);
            ((ImageView) binding.packageTypeText).setVisibility(VISIBLE);
        }
    }

    /**
     * The Boolean is unboxed in the condition, so passing null throws a NullPointerException.
     * INVISIBLE rather than GONE keeps the swapped views' space, so toggling the loading state
     * does not shift the layout.
     */
    public final void setLoading(Boolean isLoading){
        if (isLoading){
            // While loading, this view is hidden and the progress bar takes its place; false
            // reverses both.
            binding.showDetailsButton.setVisibility(INVISIBLE);
            ((ProgressBar) binding.requestInvoiceDetails).setVisibility(VISIBLE);
        } else {
            binding.showDetailsButton.setVisibility(VISIBLE);
            ((ProgressBar) binding.requestInvoiceDetails).setVisibility(INVISIBLE);
        }
    }

    /**
     * The error text is set before its view is shown, so it never appears with stale text. The
     * other text view is made INVISIBLE, which keeps its space so the row height does not jump.
     */
    public final void showError(String error){
        binding.rejectButton.setText(error);
        binding.commodityName.setVisibility(INVISIBLE);
        binding.rejectButton.setVisibility(VISIBLE);
    }

    /**
     * The two handlers capture the listener parameter, so replacing the field later does not
     * redirect clicks. Calling this again replaces both handlers.
     */
    public void setButtonsActions(UploadPhotoListener listener) {
        this.listener = listener;
        ((ConstraintLayout) binding.amountText).setOnClickListener(v -> listener.onPickClick());
        ((ConstraintLayout) binding.commodityStatus).setOnClickListener(v -> listener.onDeleteClick());
    }
}
