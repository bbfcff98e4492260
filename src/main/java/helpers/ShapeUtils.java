package helpers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;

import units.UnitEntry;

/**
 * Shared small helpers of the screens: rounded image corners, form-field text checks, message
 * joining, unit lists and the job advertisement types.
 */
public final class ShapeUtils {

    /** Advertisement type 1 is a job seeker's "ready to cooperate" ad, 2 an employer's job ad. */
    private static final String[] ADVERTISE_TYPE_KEYS = {"ready_cooperate", "hiring_colleague"};

    private static final String[] ADVERTISE_TYPE_TITLES = {"آماده همکاری", "استخدام همکار"};

    // Shape: a builder from the view's current shape, then every corner rounded to a dimension.

    public static ShapeAppearanceModel.Builder toBuilder(ShapeAppearanceModel model, ShapeAppearanceModel source) {
        return source.toBuilder();
    }

    public static ShapeAppearanceModel.Builder builderOf(ShapeAppearanceModel model, ShapeAppearanceModel source) {
        return toBuilder(model, source);
    }

    public static ShapeAppearanceModel.Builder createBuilder(ShapeAppearanceModel model, ShapeAppearanceModel source) {
        return toBuilder(model, source);
    }

    public static ShapeAppearanceModel.Builder builderFor(ShapeAppearanceModel model, ShapeAppearanceModel source) {
        return toBuilder(model, source);
    }

    public static ShapeAppearanceModel.Builder builderFrom(ShapeAppearanceModel model, ShapeAppearanceModel source) {
        return toBuilder(model, source);
    }

    /** Rounds all corners to the dimension and gives the view the resulting shape. */
    public static void applyCornerSize(Context context, int dimenId, ShapeAppearanceModel.Builder builder,
            ShapeAppearanceModel.Builder result, ShapeableImageView view) {
        builder.setAllCornerSizes(context.getResources().getDimension(dimenId));
        view.setShapeAppearanceModel(result.build());
    }

    public static void applyCornerRadius(Context context, int dimenId, ShapeAppearanceModel.Builder builder,
            ShapeAppearanceModel.Builder result, ShapeableImageView view) {
        applyCornerSize(context, dimenId, builder, result, view);
    }

    public static void applyCorners(Context context, int dimenId, ShapeAppearanceModel.Builder builder,
            ShapeAppearanceModel.Builder result, ShapeableImageView view) {
        applyCornerSize(context, dimenId, builder, result, view);
    }

    public static void applyShape(Context context, int dimenId, ShapeAppearanceModel.Builder builder,
            ShapeAppearanceModel.Builder result, ShapeableImageView view) {
        applyCornerSize(context, dimenId, builder, result, view);
    }

    // Form fields: whether the trimmed text of a text field equals the given value.

    public static boolean textEquals(View field, String value) {
        return ((TextView) field).getText().toString().trim().equals(value);
    }

    public static boolean isTextEqual(View field, String value) {
        return textEquals(field, value);
    }

    public static boolean isEmpty(View field, String value) {
        return textEquals(field, value);
    }

    public static boolean isEmptyInput(View field, String value) {
        return textEquals(field, value);
    }

    public static boolean hasText(View field, String value) {
        return textEquals(field, value);
    }

    // Messages: the started builder followed by the middle and the end.

    public static String join(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }

    public static String joinText(StringBuilder builder, String middle, String end) {
        return join(builder, middle, end);
    }

    /** Adds the unit to the list unless the list already has an entry with that key. */
    public static void addEntry(int position, String key, String label, ArrayList list) {
        for (Object item : list) {
            if (((UnitEntry) item).key.equals(key)) {
                return;
            }
        }
        list.add(new UnitEntry(position, key, label));
    }

    /** The server's name of advertisement type 1 or 2. */
    public static String advertiseTypeName(int type) {
        return ADVERTISE_TYPE_KEYS[type - 1];
    }

    /** The key of advertisement type 1 or 2 (an item's title is the value sent), as advertiseTypeName. */
    public static String titleOf(int type) {
        return advertiseTypeName(type);
    }

    /** The shown title of advertisement type 1 or 2 (an item's subtitle is what lists show). */
    public static String subtitleOf(int type) {
        return ADVERTISE_TYPE_TITLES[type - 1];
    }
}
