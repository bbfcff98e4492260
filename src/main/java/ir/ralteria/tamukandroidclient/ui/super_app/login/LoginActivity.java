package ir.ralteria.tamukandroidclient.ui.super_app.login;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import app.adapter.ActionClickListener2;
import app.bravitia.R;
import app.util.Utils;

import base.BaseActivity;

/**
 * Hosts the login pages (mobile number, activation code, password, basic information, business
 * profile, account choice). The "destination_key" extra names the sub-app to enter afterwards and
 * "mobile_key" prefills the number.
 */
public class LoginActivity extends BaseActivity {

    /**
     * The sub-app to enter after login ("biz.bravitia", "job.bravitia", ...), empty when none.
     */
    public String appName = "";
    /**
     * The extras this login was started with; they go on to the sub-app's first screen.
     */
    public Bundle launchExtras;
    public NavController navController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        launchExtras = getIntent().getExtras();
        String destination = getIntent().getStringExtra("destination_key");
        if (destination != null) {
            appName = destination;
        }

        findViewById(R.id.ic_arrow_back).setOnClickListener(new ActionClickListener2(27, this));

        // The extras are the start page's arguments, so the login page gets mobile_key. A user
        // who is signed in already only chooses the account to enter the sub-app with.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_login);
        NavGraph graph = navController.getNavInflater().inflate(R.xml.nav_graph_login);
        if (!Utils.isOffline(context) && !appName.isEmpty()) {
            graph.setStartDestination(R.id.selectAccountToLoginFragment);
        }
        navController.setGraph(graph, launchExtras);
    }

    /**
     * The toolbar's back arrow does what the system back does.
     */
    public static void onBackButtonClick(LoginActivity activity) {
        activity.onBackPressed();
    }
}
