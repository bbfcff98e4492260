package navigation;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * The navigation controller that hosts a view.
 */
public final class NavigationHelper {

    public static NavController findController(View view) {
        return Navigation.findNavController(view);
    }
}
