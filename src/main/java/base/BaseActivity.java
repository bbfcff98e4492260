package base;

import androidx.appcompat.app.AppCompatActivity;

import app.cache2.SearchState;

/**
 * The app's base screen. It keeps itself in {@code context}, which the screens and their
 * listeners pass wherever a Context or the activity is needed. A screen that took the push
 * callback (SearchState.searchCallback) gives it up when it is destroyed.
 */
public class BaseActivity extends AppCompatActivity {

    public BaseActivity context = this;

    @Override
    protected void onDestroy() {
        if (SearchState.searchCallback == this) {
            SearchState.searchCallback = null;
        }
        super.onDestroy();
    }
}
