/*
 * Holds the attribute-id arrays that the custom views pass to obtainStyledAttributes, plus two
 * debug-log helpers. Adding, removing or reordering an entry shifts the index of every later
 * attribute, so the view's reads must change with it. Four button styles share one array object,
 * so they share one index layout.
 */
package styleables;

import android.util.Log;

import app.bravitia.R;

/**
 * The attribute arrays the app's custom views hand to obtainStyledAttributes. Each array lists
 * its attributes in the order of the indices its view reads, which is also the order they are
 * declared in res/values/attrs.xml.
 */
public final class ButtonStyleables {

    /**
     * Primary dark button: index 0 horizontal padding, 1 vertical padding, 2 enabled, 3 text, 4
     * text size. There is no icon entry.
     */
    public static final int[] PRIMARY_DARK_BUTTON = {R.attr.btnPaddingHorizontal,
            R.attr.btnPaddingVertical, R.attr.btnEnabled, R.attr.btnText, R.attr.btnTextSize};

    /**
     * Bordered layout: the icon sits at index 3, which moves text to 4 and text size to 5. A view
     * reading this array cannot use the primary dark button's indices.
     */
    public static final int[] WHITE_BORDERED_BUTTON = {R.attr.btnPaddingHorizontal,
            R.attr.btnPaddingVertical, R.attr.btnEnabled, R.attr.btnIcon, R.attr.btnText,
            R.attr.btnTextSize};

    /**
     * The same array object, not a copy. Writing an element through any of the four names changes
     * it for all of them.
     */
    public static final int[] GRAY_BORDERED_BUTTON = WHITE_BORDERED_BUTTON;

    public static final int[] PRIMARY_LIGHT_BORDERED_BUTTON = WHITE_BORDERED_BUTTON;

    public static final int[] SECONDARY_DARK_BUTTON = WHITE_BORDERED_BUTTON;

    /**
     * mapEditableField: mandatory at index 0, checked at 1, label at 2, hint at 3 and sub text at
     * 4.
     */
    public static final int[] mapEditableField = {R.attr.mapEditableIsMandatory,
            R.attr.mapEditableIsChecked, R.attr.mapEditableLabel, R.attr.mapEditableHint,
            R.attr.mapEditableSubText};

    public static final int[] UPLOAD_PHOTO_FIELD = {R.attr.uploadPhotoMustShowCert,
            R.attr.uploadPhotoMustShowLabel, R.attr.uploadPhotoLabel, R.attr.uploadPhotoStyle,
            R.attr.uploadPhotoSubText};

    /**
     * Unlike editText, the hint here comes before the mandatory flag, so the two views read
     * different indices for the same idea.
     */
    public static final int[] chipsView = {R.attr.chipsViewErrorText, R.attr.chipsViewHint,
            R.attr.chipsViewIsMandatory, R.attr.chipsViewLabel, R.attr.chipsViewSubText};

    /**
     * Nine entries: the label is at index 4 and the input type is last, at index 8.
     */
    public static final int[] editText = {R.attr.editTextErrorText, R.attr.editTextHint,
            R.attr.editTextIsMandatory, R.attr.editTextIsChecked, R.attr.editTextLabel,
            R.attr.editTextCharLimit, R.attr.editTextMinLines, R.attr.editTextSubText,
            R.attr.editTextInputType};

    /**
     * The date type comes first, at index 0, and editable is at index 4, between the label and the
     * sub text.
     */
    public static final int[] dateField = {R.attr.dateFieldDateType, R.attr.dateFieldIsMandatory,
            R.attr.dateFieldIsChecked, R.attr.dateFieldLabel, R.attr.dateFieldIsEditable,
            R.attr.dateFieldSubText};

    public static final int[] SELECT_FILTERS_VIEW = {R.attr.selectFiltersStyle,
            R.attr.selectFiltersText};

    /**
     * Three entries: expanded at 0, label at 1 and arrow visibility at 2.
     */
    public static final int[] FormsHeaderStyleable = {R.attr.formsHeaderIsExpanded,
            R.attr.formsHeaderLabel, R.attr.formsHeaderIsArrowVisible};

    public static final int[] PercentageStyleable = {R.attr.percentageColor,
            R.attr.percentageValue};

    public static final int[] profileCircle = {R.attr.profileCircleBackgroundColor,
            R.attr.profileCircleIsAccent, R.attr.profileCircleIsPastel, R.attr.profileCircleFullName,
            R.attr.profileCircleNameTextSize};

    public static final int[] imageField = {R.attr.imageFieldErrorText, R.attr.imageFieldIsLocked,
            R.attr.imageFieldLabel, R.attr.imageFieldIsMandatory, R.attr.imageFieldSubText};

    /**
     * textField: locked at 0, mandatory at 1, label at 2, checked at 3, lines at 4, sub text at 5
     * and text at 6.
     */
    public static final int[] textField = {R.attr.textFieldIsLocked, R.attr.textFieldIsMandatory,
            R.attr.textFieldLabel, R.attr.textFieldIsChecked, R.attr.textFieldLines,
            R.attr.textFieldSubText, R.attr.textFieldText};

    public static final int[] mapField = {R.attr.mapFieldIsLocked, R.attr.mapFieldIsMandatory,
            R.attr.mapFieldLabel, R.attr.mapFieldSubText};

    /**
     * Style at index 0, label at 1 and text size at 2.
     */
    public static final int[] TagStyleable = {R.attr.tagStyle, R.attr.tagLabel, R.attr.tagTextSize};

    /** A text appearance style's attributes, at the indices TextAppearance reads. */
    public static final int[] TEXT_APPEARANCE = {android.R.attr.textSize, android.R.attr.typeface,
            android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint,
            android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx,
            android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily,
            android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings,
            R.attr.textAllCaps};

    /**
     * A single-entry array, so the letter spacing is read at index 0.
     */
    public static final int[] LETTER_SPACING = {android.R.attr.letterSpacing};

    /** Writes a debug line under the given tag. */
    public static void log(String tag, String message) {
        // Log.d lines can be filtered by tag in logcat.
        Log.d(tag, message);
    }

    /** Writes a debug line under the given tag. */
    public static void logMessage(String tag, String message) {
        // The same body as log, so the two names are interchangeable.
        Log.d(tag, message);
    }
}
