package ir.ralteria.tamukandroidclient.ui.super_app.splash;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.bravitia.R;
import app.bravitia.callbacks.CallbackDispatcher;
import app.callbacks.ViewStateDispatcher;
import app.ui.account.SplashClickListener;
import app.ui.account.SuperAppViewModel;

import base.BaseActivity;

import category.UpdateHandler;

import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;

import ui.binding.SuperAppSplashBinding;

import views.ViewFinder;

/**
 * The launcher. SuperAppViewModel checks the app version with the server, then loads the services,
 * the places and the profile; the version dialog and the next screen follow its live data.
 */
public class SuperAppSplashActivity extends BaseActivity {

    public static final int REQUEST_CODE = 0;
    public static final int SPLASH_DELAY = 0;

    public SuperAppSplashBinding binding;
    public SuperAppViewModel viewModel;
    /**
     * The version dialog, built by CallbackDispatcher when the server names an update.
     */
    public Dialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_super_app_splash, null, false);
        int missingId = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewFinder.find(root, R.id.progress_bar);
        if (progressBar != null) {
            missingId = R.id.error_layout;
            LinearLayout errorLayout = (LinearLayout) ViewFinder.find(root, R.id.error_layout);
            if (errorLayout != null) {
                missingId = R.id.txt_error;
                TextView txtError = (TextView) ViewFinder.find(root, R.id.txt_error);
                if (txtError != null) {
                    missingId = R.id.btn_try_again;
                    TextView btnTryAgain = (TextView) ViewFinder.find(root, R.id.btn_try_again);
                    if (btnTryAgain != null) {
                        binding = new SuperAppSplashBinding((RelativeLayout) root, progressBar, errorLayout, txtError,
                                btnTryAgain);
                    }
                }
            }
        }
        if (binding == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(binding.root);

        binding.retryButton.setOnClickListener(new SplashClickListener(this, 0));

        // The view model starts the version check as it is created.
        viewModel = new ViewModelProvider(this).get(SuperAppViewModel.class);
        viewModel.loadingLiveData.observe(this, loading -> {
            binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            if (loading) {
                binding.errorLayout.setVisibility(View.GONE);
            }
        });
        viewModel.errorLiveData.observe(this, message -> {
            binding.errorText.setText(message);
            binding.errorLayout.setVisibility(View.VISIBLE);
        });
        viewModel.versionLiveData.observe(this, new CallbackDispatcher(26, this));
        viewModel.downloadStatusLiveData.observe(this, new ViewStateDispatcher(0, this));
        viewModel.navigateLiveData.observe(this, new UpdateHandler(26, this));
    }

    /**
     * The version dialog's direct download: the new APK is fetched with the download manager. The
     * splash stays until the update is installed when it is forced.
     */
    public final void finishSplash() {
        if (!viewModel.downloading) {
            viewModel.new ApkDownloadTask().execute();
        }
    }

    /**
     * Opens the landing page, or for an invoice or message notification the business section's
     * invoices through the login of the business account the notification names.
     */
    public final void startNextScreen() {
        Intent intent;
        if (getIntent().getBooleanExtra("invoiceNotificationChattingMessage", false)) {
            intent = new Intent(context, LoginActivity.class);
            intent.putExtra("destination_key", "biz.bravitia");
            intent.putExtra("page", "invoices");
            intent.putExtra("accountId", getIntent().getStringExtra("accountId"));
        } else {
            intent = new Intent(context, SuperAppLandingPageActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
