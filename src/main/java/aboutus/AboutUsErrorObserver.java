/*
 * Routes LiveData values, error-screen retries, filter-tag removals and bottom-navigation choices
 * to one screen each, picked by kind and target. onChanged switches on kind, casts target to that
 * screen's fragment and changes its views: error screens replace content, progress bars replace
 * buttons, refresh spinners follow a flag, and snackbars or toasts show messages. Several branches
 * read and set a flag on the fragment's view model so that a message is shown once until that flag
 * is cleared. onRetry, onTagDelete and onNavigationItemSelected each cast target to a fixed type,
 * so an instance only works as the listener whose cast matches the object it was built with.
 */
package aboutus;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.belraro.BelraRoFragment;
import app.callback2.ErrorRetryListener;
import app.cache2.SnackbarHelper;
import app.employment.receivedresumes.ReceivedResumesFragment;
import app.home.model.CategoryItem;
import app.jobad.shared.MyAdsFragment;
import app.model6.ResumeInfo;
import app.resume.WorkExperienceFragment;
import app.resume.aboutme.ResumeAboutMeFragment;
import app.resume.editor.PersonalInformationFragment;
import app.resume.education.EducationBackgroundFragment;
import app.resume.ui.AccountResumeFragment;
import app.resume.ui.RealResumeFragment;
import app.skills.SkillsFragment;
import app.velleren.VelleRenFragment;

import com.google.android.material.navigation.NavigationBarView;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditEmploymentAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditJobAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.show_advertise_details.EmploymentAdvertiseDetailFragment;

import jobsearch.SearchFragment;

import obnelix.ObneLixUsFragment;

import resume.address.LegalResumeAddressFragment;
import resume.jobdemands.RealResumeJobDemandsFragment;

import sylafen.SylaFenDetailFragment;

import tags.TagDeleteListener;

import teldaza.TeldaZaFragment;

import ui.binding.EditInfoBinding;
import ui.binding.EditInfoBinding2;
import ui.binding.ProfileEditFormBinding;

/**
 * Shared observer, retry and tag-delete listener of the resume, job-ad and list screens. kind
 * picks the screen, so target must be of the type that kind casts to.
 */
public final class AboutUsErrorObserver implements Observer, ErrorRetryListener, TagDeleteListener,
        NavigationBarView.OnItemSelectedListener {

    /**
     * Read on every callback; kinds with no case in onChanged do nothing there, and in onRetry
     * every kind other than 11 takes the ObneLixUs branch.
     */
    public final int kind;
    /**
     * Held untyped and cast on each call, so a kind that does not match the object's type throws
     * ClassCastException at the first callback, not at construction.
     */
    public final Object target;

    public AboutUsErrorObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Values arrive untyped: branches cast them to String for messages or to Boolean for busy
        // states, and a null Boolean would fail when unboxed.
        switch (kind) {
            case 5: {
                // The ad could not be loaded: the error screen replaces the form.
                AddEditEmploymentAdFragment fragment = (AddEditEmploymentAdFragment) target;
                // The flag is set before the error is shown, so a value delivered again, as
                // LiveData does when an observer re-attaches, leaves the screen unchanged until
                // the flag is cleared.
                if (!fragment.viewModel.hasPageError) {
                    fragment.viewModel.hasPageError = true;
                    ((BravitiaErrorScreen) fragment.binding.errorLay).setErrorMessage((String) value);
                    ((BravitiaErrorScreen) fragment.binding.errorLay).setVisibility(View.VISIBLE);
                    fragment.binding.formLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 6: {
                // While the ad is saved the submit button gives way to the progress bar.
                AddEditJobAdFragment fragment = (AddEditJobAdFragment) target;
                boolean saving = (Boolean) value;
                // Example: true hides submitBtn and shows progressBar; false shows the button and
                // makes the bar INVISIBLE, which, unlike GONE, keeps its layout space.
                fragment.binding.submitBtn.setVisibility(saving ? View.GONE : View.VISIBLE);
                fragment.binding.progressBar.setVisibility(saving ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            case 7: {
                // A later page failed: the list stays and the message is shown once.
                MyAdsFragment fragment = (MyAdsFragment) target;
                // Same once rule as kind 5: a repeated message is dropped while pagingOk stays
                // true.
                if (!fragment.viewModel.pagingOk) {
                    fragment.viewModel.pagingOk = true;
                    Toast.makeText(fragment.requireContext(), (String) value, Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 8: {
                // The first page failed: the error screen replaces the list.
                BelraRoFragment fragment = (BelraRoFragment) target;
                // Unlike kind 5, the flag is only read here, so each new message while
                // showEmptyState is false writes the error text again.
                if (!fragment.viewModel.showEmptyState) {
                    ((BravitiaErrorScreen) fragment.binding.errorScreen).setErrorMessage((String) value);
                    ((BravitiaErrorScreen) fragment.binding.errorScreen).setVisibility(View.VISIBLE);
                    fragment.binding.adsList.setVisibility(View.GONE);
                }
                break;
            }
            case 10: {
                VelleRenFragment fragment = (VelleRenFragment) target;
                ((SwipeRefreshLayout) fragment.binding.formsHeader).setRefreshing((Boolean) value);
                break;
            }
            case 13: {
                // While an entry is edited the save button gives way to the progress bar.
                WorkExperienceFragment fragment = (WorkExperienceFragment) target;
                boolean editing = (Boolean) value;
                // Same swap as kind 6, applied to the save button.
                fragment.binding.save.setVisibility(editing ? View.GONE : View.VISIBLE);
                fragment.binding.progressBar.setVisibility(editing ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            case 14: {
                ResumeAboutMeFragment fragment = (ResumeAboutMeFragment) target;
                boolean saving = (Boolean) value;
                ((EditInfoBinding) fragment.binding.third).saveButton.setVisibility(saving ? View.GONE : View.VISIBLE);
                ((EditInfoBinding) fragment.binding.third).realInfoProgress.setVisibility(saving ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            case 15: {
                // While an entry is deleted the form is replaced by the progress bar.
                EducationBackgroundFragment fragment = (EducationBackgroundFragment) target;
                boolean deleting = (Boolean) value;
                // The whole formLayout is hidden, not just a button, so no field stays editable
                // while deleting is true.
                fragment.binding.formLayout.setVisibility(deleting ? View.GONE : View.VISIBLE);
                fragment.binding.progressBar.setVisibility(deleting ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            case 16: {
                RealResumeJobDemandsFragment fragment = (RealResumeJobDemandsFragment) target;
                // Same once rule as kind 5; the snackbar is attached to the fragment's root view,
                // which must be a ViewGroup for the cast to hold.
                if (!fragment.viewModel.isDemandsStateValid) {
                    fragment.viewModel.isDemandsStateValid = true;
                    SnackbarHelper.showErrorSnackbar(fragment.requireContext(), (ViewGroup) fragment.requireView(), (String) value);
                }
                break;
            }
            case 17: {
                // The loaded or saved information is shown in the read-only form.
                PersonalInformationFragment fragment = (PersonalInformationFragment) target;
                fragment.bindResume((ResumeInfo) value);
                // Display mode is switched on only while the editing form is still visible;
                // otherwise the newly bound data is already in the read-only form.
                if (((EditInfoBinding2) fragment.binding.editInfo).rootLayout.getVisibility() == View.VISIBLE) {
                    fragment.showDisplayMode();
                }
                break;
            }
            case 18: {
                SkillsFragment fragment = (SkillsFragment) target;
                if (!fragment.viewModel.hasError) {
                    fragment.viewModel.hasError = true;
                    SnackbarHelper.showErrorSnackbar(fragment.requireContext(), (ViewGroup) fragment.requireView(), (String) value);
                }
                break;
            }
            case 20: {
                ReceivedResumesFragment fragment = (ReceivedResumesFragment) target;
                // As in kind 8, the flag is read but never set here.
                if (!fragment.viewModel.firstPageErrorEnabled) {
                    fragment.binding.errorScreen.setErrorMessage((String) value);
                    fragment.binding.errorScreen.setVisibility(View.VISIBLE);
                    fragment.binding.recyclerView.setVisibility(View.GONE);
                }
                break;
            }
            case 22: {
                TeldaZaFragment fragment = (TeldaZaFragment) target;
                if (!fragment.viewModel.showErrorScreen) {
                    fragment.binding.errorScreen.setErrorMessage((String) value);
                    fragment.binding.errorScreen.setVisibility(View.VISIBLE);
                    fragment.binding.recyclerView.setVisibility(View.GONE);
                }
                break;
            }
            case 23: {
                // The ad could not be loaded: the error screen replaces the details.
                EmploymentAdvertiseDetailFragment fragment = (EmploymentAdvertiseDetailFragment) target;
                // isLoading serves as the once flag in this branch: it is set true before the
                // error screen appears.
                if (!fragment.advertiseViewModel.isLoading) {
                    fragment.advertiseViewModel.isLoading = true;
                    fragment.binding.errorScreen.setErrorMessage((String) value);
                    fragment.binding.errorScreen.setVisibility(View.VISIBLE);
                    fragment.binding.contentLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 24: {
                // The send button is usable only while no request is running.
                SylaFenDetailFragment fragment = (SylaFenDetailFragment) target;
                // true means a request is running, so the button is disabled.
                fragment.binding.btnCall.setEnabled(!(Boolean) value);
                break;
            }
            case 25: {
                AccountResumeFragment fragment = (AccountResumeFragment) target;
                ((SwipeRefreshLayout) fragment.binding.refreshLayout).setRefreshing((Boolean) value);
                break;
            }
            case 26: {
                RealResumeFragment fragment = (RealResumeFragment) target;
                // No guard: every posted message shows a new snackbar.
                SnackbarHelper.showSimpleSnackbar(fragment.requireContext(), fragment.requireView(), (String) value);
                break;
            }
            // Any other kind, such as 9, 11 or 19, ignores the value.
            default:
                break;
        }
    }

    /**
     * Try-again of an error screen: the section is loaded again.
     */
    @Override
    public final void onRetry() {
        // Only kind 11 has its own branch; every other kind expects an ObneLixUsFragment target.
        switch (kind) {
            case 11: {
                LegalResumeAddressFragment fragment = (LegalResumeAddressFragment) target;
                fragment.viewModel.loadOk = true;
                fragment.viewModel.fetchLegalResumeAddress();
                break;
            }
            default: {
                ObneLixUsFragment fragment = (ObneLixUsFragment) target;
                fragment.viewModel.isValid = true;
                fragment.viewModel.loadContactUs();
                break;
            }
        }
    }

    /**
     * A filter tag was removed from the job search.
     */
    @Override
    public final void onTagDelete(CategoryItem item) {
        ((SearchFragment) target).filtersViewModel.removeFilter(item);
    }

    /**
     * A bottom navigation item was chosen: the destination of the same id is opened. An item with
     * no such destination is not selected.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // target is cast to NavController whatever kind holds, and the menu item's id is used
        // directly as the destination id.
        try {
            ((NavController) target).navigate(item.getItemId());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
