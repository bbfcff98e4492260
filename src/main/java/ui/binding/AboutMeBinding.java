/*
 * Holds the views of an about-me layout so callers can reach them without repeated lookups. bind()
 * finds five required children under a given root and hands them, with the root, to the
 * six-argument constructor. The no-argument constructor builds an instance that holds no views at
 * all. The root and the text field are each stored under two field names.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;

import views.ViewFinder;

import model.Item;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

/**
 * The fields are Object and not final. Callers must cast each one to the type passed to the view
 * constructor, for example aboutMeField to BravitiaTextField, and any code may reassign them.
 */
public final class AboutMeBinding {
    @NonNull
    public Object rootView;

    @NonNull
    public Object rootLayout;

    @NonNull
    public Object contentLayout;

    @NonNull
    public Object aboutMeField;

    @NonNull
    public Object aboutField;

    @NonNull
    public Object editButton;

    @NonNull
    public Object errorScreen;

    @NonNull
    public Object editIcon;

    /**
     * Gives every field a value without any view: six fields get the empty string, and editButton
     * and editIcon get new Item and ItemDetails objects. A cast of any of them to a view type
     * throws ClassCastException until that field is reassigned.
     */
    public AboutMeBinding() {
        rootView = "";
        rootLayout = "";
        contentLayout = "";
        aboutMeField = "";
        aboutField = "";
        editButton = new Item();
        errorScreen = "";
        editIcon = new ItemDetails();
    }

    @NonNull
    public static AboutMeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // A missing child breaks out of this block with id still set to that child's id, which
        // skips the return and falls through to the throw. For example, if about_me_field is found
        // but btn_edit is not, id is R.id.btn_edit and content_lay is never looked up.
        missingId: {
            id = R.id.about_me_field;
            BravitiaTextField aboutMeField = (BravitiaTextField) ViewFinder.findChildViewById(rootView, id);
            if (aboutMeField == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            ConstraintLayout btnEdit = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.content_lay;
            LinearLayout contentLay = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (contentLay == null) {
                break missingId;
            }

            id = R.id.error_lay;
            BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewFinder.findChildViewById(rootView, id);
            if (errorLay == null) {
                break missingId;
            }

            id = R.id.ic_edit;
            ImageView icEdit = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (icEdit == null) {
                break missingId;
            }

            // The root cast runs only after every child is found. A layout whose root is not a
            // LinearLayout therefore throws ClassCastException rather than the missing-view error.
            return new AboutMeBinding((LinearLayout) rootView, aboutMeField, btnEdit, contentLay,
                errorLay, icEdit);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // reads as the prefix followed by a name such as <package>:id/btn_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Each view is stored twice: rootView and rootLayout both get the root, and aboutMeField and
     * aboutField both get the text field. Reassigning one field of a pair leaves the other
     * pointing at the old view.
     */
    public AboutMeBinding(@NonNull LinearLayout rootView, @NonNull BravitiaTextField aboutMeField,
            @NonNull ConstraintLayout editAboutMeBtn, @NonNull LinearLayout contentLayout,
            @NonNull BravitiaErrorScreen errorScreen, @NonNull ImageView editIcon) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.aboutMeField = aboutMeField;
        this.aboutField = aboutMeField;
        this.editButton = editAboutMeBtn;
        this.contentLayout = contentLayout;
        this.errorScreen = errorScreen;
        this.editIcon = editIcon;
    }
}
