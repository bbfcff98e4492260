package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen. It keeps itself in {@code context}, which the screens and their
 * listeners pass wherever a Context or the activity is needed.
 */
public class BaseActivity extends AppCompatActivity {

    public BaseActivity context = this;
}
