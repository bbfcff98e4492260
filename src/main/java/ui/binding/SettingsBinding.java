/*
 * Gives the settings screen's views final fields, several of them under two or three names. The
 * constructor assigns one argument to every name in a group: saveButton is btnSubmitUserProfile,
 * content and contentLayout are the same layout, and errorScreen, swipeRefresh, passwordInput and
 * repeatInput each mirror another field. A caller may use any name in a group and reaches one
 * object, so a change made through one name shows through the others. The variant field is fixed
 * at zero.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaPrimaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

/**
 * Holds the settings screen: profile fields, password inputs, the two submit buttons and the
 * error and refresh views.
 */
public final class SettingsBinding {
    public final ConstraintLayout root;

    public final BravitiaPrimaryDarkButton btnSubmitPassword;

    public final BravitiaPrimaryDarkButton btnSubmitUserProfile;

    public final BravitiaPrimaryDarkButton saveButton;

    public final LinearLayout content;

    public final LinearLayout contentLayout;

    public final BravitiaDateField edtBirthDate;

    /**
     * birthDateField and birthDayField both point at the date field passed as edtBirthDate, so
     * there is one date view behind three names.
     */
    public final BravitiaDateField birthDateField;

    public final BravitiaDateField birthDayField;

    public final BravitiaEditText edtNationalCode;

    public final BravitiaEditText emailInput;

    public final BravitiaEditText nationalCodeField;

    public final BravitiaEditText edtNewPassword;

    public final BravitiaEditText passwordInput;

    public final BravitiaEditText edtRepeatPassword;

    public final BravitiaEditText repeatInput;

    public final BravitiaErrorScreen errorLay;

    public final BravitiaErrorScreen errorScreen;

    public final SwipeRefreshLayout refreshLay;

    public final SwipeRefreshLayout swipeRefresh;

    public final ScrollView scrollView;

    public final BravitiaTextField nameText;

    public final BravitiaTextField txtNationalCodeField;

    public final BravitiaTextField emailText;

    /**
     * A final int that the constructor sets to 0, so every SettingsBinding reports 0.
     */
    public final int variant;

    /**
     * Takes 13 views and spreads them over 24 view fields by assigning some arguments to more than
     * one field. No argument is checked for null.
     */
    public SettingsBinding(ConstraintLayout root, BravitiaPrimaryDarkButton btnSubmitPassword,
            BravitiaPrimaryDarkButton btnSubmitUserProfile, LinearLayout contentLay,
            BravitiaDateField edtBirthDate, BravitiaEditText edtNationalCode,
            BravitiaEditText edtNewPassword, BravitiaEditText edtRepeatPassword,
            BravitiaErrorScreen errorLay, SwipeRefreshLayout refreshLay, ScrollView scrollView,
            BravitiaTextField txtNameField, BravitiaTextField txtNationalCodeField) {
        this.root = root;
        this.btnSubmitPassword = btnSubmitPassword;
        this.btnSubmitUserProfile = btnSubmitUserProfile;
        this.saveButton = btnSubmitUserProfile;
        this.content = contentLay;
        this.contentLayout = contentLay;
        this.edtBirthDate = edtBirthDate;
        this.birthDateField = edtBirthDate;
        this.birthDayField = edtBirthDate;
        this.edtNationalCode = edtNationalCode;
        this.emailInput = edtNationalCode;
        this.nationalCodeField = edtNationalCode;
        this.edtNewPassword = edtNewPassword;
        this.passwordInput = edtNewPassword;
        this.edtRepeatPassword = edtRepeatPassword;
        this.repeatInput = edtRepeatPassword;
        // errorLay and errorScreen share one error screen, and refreshLay and swipeRefresh share
        // one refresh layout. Hiding the error or stopping the refresh through either name
        // therefore does it for both.
        this.errorLay = errorLay;
        this.errorScreen = errorLay;
        this.refreshLay = refreshLay;
        this.swipeRefresh = refreshLay;
        this.scrollView = scrollView;
        // nameText holds the argument passed as txtNameField; only the name differs.
        this.nameText = txtNameField;
        this.txtNationalCodeField = txtNationalCodeField;
        this.emailText = txtNationalCodeField;
        // This layout has no view for these.
        this.variant = 0;
    }
}
