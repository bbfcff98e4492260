package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog set-up (window feature, layout, one view looked up) and the value tables that dialogs
 * and chip sheets show: education grades and the commodity types of the "my commodities" search.
 */
public final class DialogViews {

    /** Education grades 1..6: the key the server uses and the shown title. */
    private static final String[] GRADE_KEYS = {"diploma", "associate", "bachelor", "master", "phd", "other"};

    private static final String[] GRADE_TITLES =
            {"دیپلم", "کاردانی", "کارشناسی", "کارشناسی ارشد", "دکترا", "سایر"};

    /** Commodity search types 1..4: 1 supplies, 2 demands, 3 posts, 4 every type. */
    private static final String[] SEARCH_TYPE_KEYS = {"supply", "demand", "post", ""};

    /**
     * Requests the window feature (1 = no title), sets the dialog's layout and returns the view
     * with the given id in it.
     */
    public static View setUpDialog(Dialog dialog, int feature, int layoutId, int viewId) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layoutId);
        return dialog.findViewById(viewId);
    }

    public static View createDialogIcon(Dialog dialog, int feature, int layoutId, int viewId) {
        return setUpDialog(dialog, feature, layoutId, viewId);
    }

    public static View inflate(Dialog dialog, int feature, int layoutId, int viewId) {
        return setUpDialog(dialog, feature, layoutId, viewId);
    }

    public static View setUp(Dialog dialog, int feature, int layoutId, int viewId) {
        return setUpDialog(dialog, feature, layoutId, viewId);
    }

    public static View setUpAndFind(Dialog dialog, int feature, int layoutId, int viewId) {
        return setUpDialog(dialog, feature, layoutId, viewId);
    }

    public static View setupAndFind(Dialog dialog, int feature, int layoutId, int viewId) {
        return setUpDialog(dialog, feature, layoutId, viewId);
    }

    public static View prepare(Dialog dialog, int feature, int layoutId, int viewId) {
        return setUpDialog(dialog, feature, layoutId, viewId);
    }

    public static View setDialogLayout(Dialog dialog, int feature, int layoutId, int viewId) {
        return setUpDialog(dialog, feature, layoutId, viewId);
    }

    public static String titleOf(int grade) {
        return GRADE_TITLES[grade - 1];
    }

    /** The shown title too: the grade sheet and chips show an item's subtitle, which is keyOf. */
    public static String keyOf(int grade) {
        return GRADE_TITLES[grade - 1];
    }

    /** The grade as the server takes it in a saved education record. */
    public static String toGradeValue(int grade) {
        return GRADE_KEYS[grade - 1];
    }

    /** The "type" filter of the commodity search; empty means no filter. */
    public static String typeKey(int searchType) {
        return SEARCH_TYPE_KEYS[searchType - 1];
    }
}
