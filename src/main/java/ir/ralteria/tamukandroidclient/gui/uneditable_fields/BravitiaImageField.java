/*
 * Builds a read-only image field. The constructor inflates its layout, checks that each required
 * child view exists, wraps them in one binding, sets the empty state and then applies the XML
 * attributes for the lock icon, label, sub text and mandatory icon. After that, loadImage switches
 * between two looks: empty, with a grey label and the placeholder shown, or filled, with a
 * primary-colour label and the image shown and fetched by ImageLoader. Both looks go through the
 * shared binding, so the constructor must finish before any other method is called.
 */
package ir.ralteria.tamukandroidclient.gui.uneditable_fields;

import views.ViewFinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.bravitia.R;

import styleables.ButtonStyleables;

import ui.binding.ImageFieldBinding;

import imaging.ImageLoader;

public class BravitiaImageField extends ConstraintLayout {
    public Context context;
    public ImageFieldBinding binding;

    /**
     * Throws NullPointerException naming the first absent child ID when the inflated layout lacks
     * a required view; otherwise it returns early once the attributes are applied.
     */
    public BravitiaImageField(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added by hand, so view is the layout's own
        // root rather than this widget, and every lookup below searches inside it.
        View view = inflater.inflate(R.layout.widget_image_field, this, false);
        addView(view);

        // Look up every required child; the first missing one is reported below
        int missingId = R.id.content_lay;
        ConstraintLayout contentLay = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.content_lay);
        if (contentLay != null) {
            missingId = R.id.guideline;
            Guideline guideline = (Guideline) ViewFinder.findChildViewById(view, R.id.guideline);
            if (guideline != null) {
                missingId = R.id.ic_lock;
                ImageView icLock = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_lock);
                if (icLock != null) {
                    missingId = R.id.ic_mandatory;
                    ImageView icMandatory = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_mandatory);
                    if (icMandatory != null) {
                        missingId = R.id.img;
                        ImageView img = (ImageView) ViewFinder.findChildViewById(view, R.id.img);
                        if (img != null) {
                            missingId = R.id.label;
                            TextView label = (TextView) ViewFinder.findChildViewById(view, R.id.label);
                            if (label != null) {
                                missingId = R.id.label_lay;
                                ConstraintLayout labelLay = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.label_lay);
                                if (labelLay != null) {
                                    missingId = R.id.line;
                                    // Each missingId assignment comes before its lookup, so when a
                                    // lookup returns null, missingId still holds that view's ID;
                                    // the line view must exist but is not kept in the binding.
                                    if (ViewFinder.findChildViewById(view, R.id.line) != null) {
                                        missingId = R.id.place_holder;
                                        ConstraintLayout placeHolder = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.place_holder);
                                        if (placeHolder != null) {
                                            missingId = R.id.sub_text;
                                            TextView subText = (TextView) ViewFinder.findChildViewById(view, R.id.sub_text);
                                            if (subText != null) {
                                                binding = new ImageFieldBinding((ConstraintLayout) view, contentLay, guideline, icLock,
                                                        icMandatory, img, label, labelLay, placeHolder, subText);

                                                // Runs before the attributes are read so the field
                                                // starts grey with the placeholder visible; it reads
                                                // binding, which is why it follows the assignment.
                                                resetToEmpty();

                                                // Indices read from this array: 1 locked, 2 label, 3
                                                // mandatory icon, 4 sub text; index 0 is not read
                                                // here.
                                                TypedArray attrs_ = context.getTheme().obtainStyledAttributes(attrs, ButtonStyleables.imageField, 0, 0);

                                                try {

                                                    Boolean locked = attrs_.getBoolean(1, false);
                                                    // The lock icon uses GONE, so its space collapses,
                                                    // while the mandatory icon below uses INVISIBLE, so
                                                    // its space is kept.
                                                    if (locked) {
                                                        ((ImageView) binding.icLock).setVisibility(View.VISIBLE);
                                                    } else {
                                                        ((ImageView) binding.icLock).setVisibility(View.GONE);
                                                    }

                                                    // A missing string attribute gives null, which
                                                    // TextView.setText shows as empty text.
                                                    String labelText = attrs_.getString(2);
                                                    binding.label.setText(labelText);

                                                    String subTextValue = attrs_.getString(4);
                                                    binding.subText.setText(subTextValue);

                                                    Boolean showMandatoryIcon = attrs_.getBoolean(3, false);
                                                    if (showMandatoryIcon) {
                                                        ((ImageView) binding.icMandatory).setVisibility(View.VISIBLE);
                                                    } else {
                                                        ((ImageView) binding.icMandatory).setVisibility(View.INVISIBLE);
                                                    }

                                                } finally {
                                                    // Recycled in finally so the TypedArray is released
                                                    // even when applying an attribute throws.
                                                    attrs_.recycle();
                                                }
                                                // Returning here skips the throw below, which is
                                                // reached only when some lookup returned null.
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
        // Turns the numeric ID into its resource name, in the form package:id/entry, so the
        // message says which view is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Empty look: grey label, image hidden with INVISIBLE so the layout keeps its size,
     * placeholder shown; loadImage with an empty url also ends here.
     */
    public final void resetToEmpty() {
        binding.label.setTextColor(getResources().getColor(R.color.neutral_variant_50));
        ((ImageView) binding.img).setVisibility(INVISIBLE);
        binding.placeHolder.setVisibility(VISIBLE);
    }

    /**
     * url must not be null, and an empty string means no image. The filled look is set before
     * loading starts, so the image view is already visible while the download runs.
     */
    public final void loadImage(String url) {
        if (url.isEmpty()) {
            resetToEmpty();
        } else {
            binding.label.setTextColor(getResources().getColor(R.color.text_color_primary));
            ((ImageView) binding.img).setVisibility(VISIBLE);
            binding.placeHolder.setVisibility(INVISIBLE);

            // url is a relative path appended to this fixed base address, with no separator added.
            String base_url = "https://auth.company.example/downloads/";
            ImageLoader.with(context)
                    .load(base_url + url)
                    .into((ImageView) binding.img, null);
        }
    }
}
