/*
 * Shows a round avatar made of a card with a background colour, a circular photo and an initials
 * text. The constructor checks three child views, binds them, writes initials from the full-name
 * attribute and picks the card colour from the attributes, possibly at random. Afterwards, bind
 * sets the initials and loads the photo together, and setColorFromName picks a repeatable accent
 * colour from the length of the name. All methods work through the binding, which exists only once
 * the constructor has succeeded.
 */
package ir.ralteria.tamukandroidclient.gui.uneditable_fields;

import views.ViewFinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;

import styleables.ButtonStyleables;

import com.google.android.material.card.MaterialCardView;

import widgets.ButtonView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;
import java.util.regex.Pattern;

import imaging.ImageLoader;

public class BravitiaProfileCircle extends ConstraintLayout {

    public Context context;
    public ButtonView binding;
    /**
     * Pastel choices for the random pick when the pastel attribute is set; indices 0 to 3.
     */
    public int[] pastelColors = {
            R.color.light_silver,
            R.color.linen,
            R.color.melon,
            R.color.anti_flash_white
    };
    /**
     * Accent choices used both for the random pick and by setColorFromName; two colours appear
     * twice among the seven entries, so they are picked more often.
     */
    public int[] accentColors = {
            R.color.crayola,
            R.color.orange_peel,
            R.color.lavender_indigo,
            R.color.rose_red,
            R.color.red_salsa,
            R.color.crayola,
            R.color.orange_peel
    };

    public BravitiaProfileCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.widget_profile_circle, this, false);
        addView(view);

        // Look up every required child; the first missing one is reported below
        int missingId = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewFinder.findChildViewById(view, R.id.card);
        if (card != null) {
            missingId = R.id.img_user_profile_photo;
            CircleImageView profilePhoto = (CircleImageView) ViewFinder.findChildViewById(view, R.id.img_user_profile_photo);
            if (profilePhoto != null) {
                missingId = R.id.txt_username;
                TextView username = (TextView) ViewFinder.findChildViewById(view, R.id.txt_username);
                if (username != null) {
                    binding = new ButtonView((ConstraintLayout) view, card, profilePhoto, username);
                    TypedArray attrs_ = context.getTheme().obtainStyledAttributes(attrs, ButtonStyleables.profileCircle, 0, 0);
                    try {
                        // Attribute indices used here: 0 card colour, 1 accent flag, 2 pastel
                        // flag, 3 full name, 4 username font size. A null or blank name shows "?".
                        String fullName = attrs_.getString(3);
                        setInitials(fullName);

                        // A size of 0, whether the attribute is missing or set to zero, falls back
                        // to the _10cdp dimension; both branches pass pixels, so no scaling is
                        // applied on top.
                        float usernameFontSize = attrs_.getDimensionPixelSize(4, 0);
                        if (usernameFontSize == 0) {
                            ((TextView) binding.username).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10cdp));
                        } else {
                            ((TextView) binding.username).setTextSize(TypedValue.COMPLEX_UNIT_PX, usernameFontSize);
                        }

                        // Used when index 0 is absent, and may be replaced by the random picks
                        // below.
                        int cardBackgroundColor = attrs_.getColor(0, getResources().getColor(R.color.azureish_white));
                        ((MaterialCardView) binding.card).setCardBackgroundColor(cardBackgroundColor);

                        // Accent is applied before pastel, so when both flags are true the pastel
                        // pick wins, and either flag replaces the colour from index 0.
                        Boolean isAccent = attrs_.getBoolean(1, false);
                        if (isAccent) {
                            // A fresh Random per view makes each instance pick on its own;
                            // nextInt(7) here gives 0 to 6.
                            Random random = new Random();
                            int randomIndex = random.nextInt(accentColors.length);
                            ((MaterialCardView) binding.card).setCardBackgroundColor(getResources().getColor(accentColors[randomIndex]));
                        }

                        Boolean isPastel = attrs_.getBoolean(2, false);
                        if (isPastel) {
                            Random random = new Random();
                            int randomIndex = random.nextInt(pastelColors.length);
                            ((MaterialCardView) binding.card).setCardBackgroundColor(getResources().getColor(pastelColors[randomIndex]));
                        }
                    } finally {
                        // Recycled in finally so the TypedArray is released even when applying an
                        // attribute throws.
                        attrs_.recycle();
                    }
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; missingId holds that view's ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The two steps touch different views, the initials text and the photo, so their order does
     * not matter.
     */
    public final void bind(String fullName, String imageUrl) {

        setInitials(fullName);
        loadImage(imageUrl);
    }

    /**
     * url must not be null. An empty url hides the photo with INVISIBLE and leaves the initials
     * text unchanged.
     */
    public final void loadImage(String url) {
        if (url.isEmpty()) {
            ((CircleImageView) binding.profilePhoto).setVisibility(View.INVISIBLE);
        } else {
            ((CircleImageView) binding.profilePhoto).setVisibility(View.VISIBLE);

            // Relative path appended to a fixed base address, with no separator added.
            String base_url = "https://auth.company.example/downloads/";
            ImageLoader.with(context)
                    .load(base_url + url)
                    .into((CircleImageView) binding.profilePhoto, null);
        }
    }

    /**
     * Picks a repeatable colour as the name length modulo 7; for example a 9-character name gives
     * index 2, and every name of the same length gets the same colour. fullName must not be null.
     */
    public final void setColorFromName(String fullName) {
        int colorIndex = Math.round(fullName.length() % accentColors.length);
        ((MaterialCardView) binding.card).setCardBackgroundColor(getResources().getColor(accentColors[colorIndex]));
    }

    @SuppressLint("SetTextI18n")
    public final void setInitials(String fullName) {
        // A null name shows "?", the same as a blank one.
        if (fullName != null) {
            // Trimmed so outer spaces are ignored; after trimming, a space is never the last
            // character, so index + 2 below stays inside the string.
            fullName = fullName.trim();

            if (fullName.isEmpty()) {
                ((TextView) binding.username).setText("?");
            } else {

                // The first character is always used and is upper-cased below.
                String firstName = fullName.substring(0, 1);
                boolean containsSpace = false;
                String lastName;
                // Two-word case: "john smith" gives "J" and "S", shown as "J.S". The character
                // after the first space is used even when it is another space.
                if (fullName.contains(" ")) {
                    int index = fullName.indexOf(" ");
                    lastName = fullName.substring(index + 1, index + 2);
                    containsSpace = true;
                } else if (fullName.length() > 1 && Pattern.compile("[A-Za-z0-9" + Pattern.quote("-[]()&...") + "]*").matcher(fullName).matches()) {
                    lastName = fullName.substring(1, 2);
                } else {
                    lastName = "";
                    containsSpace = true;
                }

                if (lastName.isEmpty()) {
                    ((TextView) binding.username).setText(firstName.toUpperCase());
                } else {
                    if (containsSpace) {
                        ((TextView) binding.username).setText(firstName.toUpperCase() + "." + lastName.toUpperCase());
                    } else {
                        ((TextView) binding.username).setText(firstName.toUpperCase() + lastName);
                    }
                }
            }
        } else {
            ((TextView) binding.username).setText("?");
        }
    }
}
