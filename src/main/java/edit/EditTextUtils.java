package edit;

import android.view.View;
import android.widget.TextView;

/**
 * Checks on the text of form fields.
 */
public final class EditTextUtils {

    /** Whether the field's trimmed text equals the given empty value. */
    public static boolean isEmptyField(View field, String empty) {
        return ((TextView) field).getText().toString().trim().equals(empty);
    }
}
