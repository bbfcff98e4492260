package widgets;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;

import views.ViewFinder;

/**
 * Views of a small layout the screens style directly: a tab button (body, icon and label) or a
 * profile circle (card, photo and username).
 */
public final class ButtonView {

    public final ConstraintLayout root;
    public final View body;
    public final View icon;
    public final View label;
    public final View card;
    public final View profilePhoto;
    public final View username;

    /**
     * The root again, under the names the click dispatchers use when they forward a tap to the
     * tab (performClick runs the listener set on the root).
     */
    public final ConstraintLayout container;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout accountsCard;

    public ButtonView(ConstraintLayout root, View card, View profilePhoto, View username) {
        this(root, null, null, null, card, profilePhoto, username);
    }

    private ButtonView(ConstraintLayout root, View body, View icon, View label, View card, View profilePhoto, View username) {
        this.root = root;
        this.container = root;
        this.headerLayout = root;
        this.accountsCard = root;
        this.body = body;
        this.icon = icon;
        this.label = label;
        this.card = card;
        this.profilePhoto = profilePhoto;
        this.username = username;
    }

    /**
     * The views of a tab button; a missing child fails with its resource name.
     */
    public static ButtonView bind(View view) {
        int[] ids = {R.id.layout, R.id.icon, R.id.label};
        for (int id : ids) {
            if (ViewFinder.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        return new ButtonView((ConstraintLayout) view, ViewFinder.findChildViewById(view, R.id.layout),
                ViewFinder.findChildViewById(view, R.id.icon), ViewFinder.findChildViewById(view, R.id.label),
                null, null, null);
    }
}
