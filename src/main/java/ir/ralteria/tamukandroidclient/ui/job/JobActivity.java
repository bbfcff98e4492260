/*
 * Hosts the job section: it builds the activity layout by hand into a binding, colors the status
 * bar, links a bottom navigation bar to a NavController and prepares a bottom-sheet menu.
 * selectedNavItemId is the shared state here. The destination-changed listener sets it for each
 * new destination, the bar's item listener sets it on taps, and onBackPressed reads it to choose
 * between leaving the section, popping a detail or form screen, or returning to the home tab. The
 * seven detail and form destination IDs that hide the bar are the same seven that onBackPressed
 * pops, so the two lists must change together.
 */
package ir.ralteria.tamukandroidclient.ui.job;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.bravitia.R;

import base.BaseActivity;

import views.CompleteUserBasicInformationBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationBarView;

import app.cache2.UserPrefs;

import app.util.Utils;

import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import java.lang.ref.WeakReference;

import app.job.ui.AdsHistoryClickListener;
import app.job.ui.AdsHistoryNavClickListener;
import app.job.ui.CloseJobDialogClickListener;
import app.job.ui.InsertAdClickListener;
import app.job.ui.JobHomeClickListener;
import app.job.ui.JobResumeClickListener;
import app.job.ui.ResumesHistoryClickListener;

import app.adapter.MultiActionClickListener;

import aboutus.AboutUsErrorObserver;
import navigationui.NavBarSyncObserver;

import views.ViewFinder;

public class JobActivity extends BaseActivity {

    /**
     * Holds the root layout, bottom bar, header and the two icons; bottomNav and menuIcon are cast
     * to concrete view types wherever they are used.
     */
    public CompleteUserBasicInformationBinding binding;
    /**
     * Starts at the home destination; the destination-changed listener overwrites it with the
     * current destination and the bar's item listener overwrites it on taps.
     */
    public int selectedNavItemId = R.id.jobHomeFragment;
    public NavController navController;
    /**
     * Created once in onCreate; the menu item listeners are each built with this activity.
     */
    public BottomSheetDialog jobMenuSheet;

    @Override
    public boolean onSupportNavigateUp() {
        // Resolves the controller from the nav host view rather than using the field; navigateUp
        // returns false at the start destination, and the call then falls back to the default up
        // handling.
        NavController navController = Navigation.findNavController(JobActivity.this, R.id.nav_host_fragment_content_job);
        return navController.navigateUp() || super.onSupportNavigateUp();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBackPressed() {
        switch (selectedNavItemId) {
            case R.id.jobHomeFragment:
                // On the home screen, back leaves the section: handleJobExit runs first, then the
                // activity finishes.
                UserPrefs.handleJobExit(JobActivity.this);
                finish();
                break;
            case R.id.employmentAdvertiseDetailFragment:
            case R.id.insertEmploymentAdvertisementFragment:
            case R.id.insertJobAdvertisementFragment:
            case R.id.jobCardDetailFragment:
            case R.id.resumesReceivedEachAdFragment:
            case R.id.searchFiltersFragment:
            case R.id.showReceivedResumeDetailFragment:
                // On detail and form screens, the press goes to the default back handling instead
                // of closing the activity.
                super.onBackPressed();
                break;

            // Any other destination, such as another tab, selects the home item, so the item
            // listener navigates home instead of exiting; for example, back on
            // resumesHistoryFragment lands on jobHomeFragment.
            default:
                ((BottomNavigationView) binding.bottomNav).setSelectedItemId(R.id.jobHomeFragment);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent because setContentView attaches it below.
        View root = getLayoutInflater().inflate(R.layout.activity_job, null, false);
        BottomNavigationView bottomNavJob = findRequiredView(root, R.id.bottom_nav_job);
        ImageView iconJob = findRequiredView(root, R.id.icon_job);
        ImageView iconMenuJob = findRequiredView(root, R.id.icon_menu_job);
        ConstraintLayout jobHeader = findRequiredView(root, R.id.job_header);
        binding = new CompleteUserBasicInformationBinding((ConstraintLayout) root, bottomNavJob, iconJob, iconMenuJob,
                jobHeader, 1);
        setContentView(binding.getRoot());

        // setStatusBarColor exists only from API 21, and the bar color only takes effect when the
        // window draws the system bar backgrounds, so the flag is added first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.secondary_20));
        }

        // Must come after setContentView, because the nav host view is found in the activity's
        // content.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_job);

        // keep the bottom navigation in sync with the nav controller
        NavigationBarView navigationBarView = (BottomNavigationView) binding.bottomNav;
        navigationBarView.setOnItemSelectedListener(new AboutUsErrorObserver(0, navController));
        // The bar is held through a WeakReference, so the controller's listener does not by itself
        // keep the view reachable.
        WeakReference<NavigationBarView> reference = new WeakReference<>(navigationBarView);
        navController.addOnDestinationChangedListener(new NavBarSyncObserver(reference, navController));

        // hide the bottom navigation on detail and form screens
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            // Records every destination, including ones reached from inside fragments, so that
            // onBackPressed sees the screen actually shown.
            selectedNavItemId = destination.getId();
            switch (selectedNavItemId) {
                case R.id.employmentAdvertiseDetailFragment:
                case R.id.insertEmploymentAdvertisementFragment:
                case R.id.insertJobAdvertisementFragment:
                case R.id.jobCardDetailFragment:
                case R.id.resumesReceivedEachAdFragment:
                case R.id.searchFiltersFragment:
                case R.id.showReceivedResumeDetailFragment:
                    ((BottomNavigationView) binding.bottomNav).setVisibility(View.GONE);
                    break;

                default:
                    ((BottomNavigationView) binding.bottomNav).setVisibility(View.VISIBLE);
            }
        });

        // menu sheet
        jobMenuSheet = new BottomSheetDialog(this, R.style.JobBottomSheetDialog);
        // Content is set here so the findViewById calls below can find the menu views.
        jobMenuSheet.setDismissWithAnimation(true);
        jobMenuSheet.setContentView(R.layout.job_menu_layout);

        // show the user's name and profile image if available
        if (Utils.isOffline(this)) {
            // When offline, the profile block and its divider line are hidden; the menu item
            // listeners below are still attached.
            jobMenuSheet.findViewById(R.id.profile_lay).setVisibility(View.GONE);
            jobMenuSheet.findViewById(R.id.line).setVisibility(View.GONE);
        } else {
            String profileImageUrl = UserPrefs.getProfileImage(this);
            String name = UserPrefs.getUserName(this);
            // The special flag is read directly from preferences and defaults to false, so a
            // missing key shows no verified badge.
            boolean is_special = UserPrefs.getPreferences(this).getBoolean("shared_pref_profile_is_special", false);

            ((BravitiaProfileCircle) jobMenuSheet.findViewById(R.id.profile_circle)).bind(name, profileImageUrl);
            ((TextView) jobMenuSheet.findViewById(R.id.txt_name)).setText(name);
            // INVISIBLE keeps the badge's space in the menu layout, whereas the form fragment uses
            // GONE.
            jobMenuSheet.findViewById(R.id.ic_verified).setVisibility(is_special ? View.VISIBLE : View.INVISIBLE);
        }

        // set options listeners
        jobMenuSheet.findViewById(R.id.item_home).setOnClickListener(new JobHomeClickListener(this));
        jobMenuSheet.findViewById(R.id.item_my_resume).setOnClickListener(new JobResumeClickListener(this));
        jobMenuSheet.findViewById(R.id.item_insert_advertisement).setOnClickListener(new InsertAdClickListener(this));
        jobMenuSheet.findViewById(R.id.item_my_advertisements).setOnClickListener(new AdsHistoryClickListener(this));
        jobMenuSheet.findViewById(R.id.item_sent_and_received_resumes).setOnClickListener(new ResumesHistoryClickListener(this));
        jobMenuSheet.findViewById(R.id.item_bookmarked).setOnClickListener(new AdsHistoryNavClickListener(this));
        jobMenuSheet.findViewById(R.id.item_back).setOnClickListener(new CloseJobDialogClickListener(this));

        ((ImageView) binding.menuIcon).setOnClickListener(new MultiActionClickListener(17, this));

        ((BottomNavigationView) binding.bottomNav).setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Tapping the item already recorded returns false and triggers no navigation.
                if (selectedNavItemId != menuItem.getItemId()) {
                    selectedNavItemId = menuItem.getItemId();
                    switch (selectedNavItemId) {
                        case R.id.adsHistoryFragment:
                            navController.navigate(R.id.adsHistoryFragment, null, null);
                            return true;
                        case R.id.jobHomeFragment:
                            navController.navigate(R.id.jobHomeFragment, null, null);
                            return true;
                        case R.id.jobResumeFragment:
                            navController.navigate(R.id.jobResumeFragment, null, null);
                            return true;
                        // The insert item's ID differs from its destination: it opens the
                        // bottom-sheet dialog destination, and the destination listener then
                        // replaces the recorded ID with that destination's ID.
                        case R.id.insertAdMenu:
                            navController.navigate(R.id.insertAdBottomSheetDialogFragment, null, null);
                            return true;
                        case R.id.resumesHistoryFragment:
                            navController.navigate(R.id.resumesHistoryFragment, null, null);
                            return true;
                        default:
                            // For an unknown item nothing is navigated, but selectedNavItemId has
                            // already been changed to that item's ID.
                            return false;
                    }
                }
                return false;
            }
        });
    }

    // looks up a child of the inflated layout and fails like a generated view binding when it is missing
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        // The cast is unchecked and erased, so a view of the wrong type fails with
        // ClassCastException at the caller's assignment, not here.
        T child = (T) ViewFinder.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }
}
