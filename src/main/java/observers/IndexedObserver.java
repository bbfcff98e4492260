/*
 * Routes LiveData values, error-screen retries, pull-to-refresh, tag removal and fragment results
 * to one of many screen fragments, chosen by the index fixed at construction. Each callback casts
 * target to the fragment type its branch expects, so a mismatch between index and target fails
 * with a ClassCastException only when that callback runs. onChanged and onRetry switch on index,
 * while onRefresh, onTagDelete and onFragmentResult ignore it and assume a single target type
 * each. Several branches follow a shared pattern: a view-model flag left false marks an unhandled
 * failure, and it is set back to true here.
 */
package observers;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.belraro.BelraRoFragment;
import app.cache2.SnackbarHelper;
import app.callback2.ErrorRetryListener;
import app.employment.receivedresumes.ReceivedResumesFragment;
import app.home.model.CategoryItem;
import app.home.ui.HomeFragment;
import app.jobad.shared.MyAdsFragment;
import app.jobad.shared.MyAdsViewModel;
import app.resume.WorkExperienceFragment;
import app.resume.aboutme.ResumeAboutMeFragment;
import app.resume.editor.PersonalInformationFragment;
import app.skills.SkillsFragment;

import bindings.EditSectionBinding;

import bottomsheet.SelectionSheetLauncher;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditEmploymentAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditJobAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.home.search_filters.SearchFiltersFragment;
import ir.ralteria.tamukandroidclient.ui.job.show_advertise_details.EmploymentAdvertiseDetailFragment;

import java.util.ArrayList;

import obnelix.ObneLixUsFragment;

import resume.LegalResumeBusinessInfoFragment;
import resume.address.LegalResumeAddressFragment;
import resume.jobdemands.RealResumeJobDemandsFragment;

import tags.TagDeleteListener;

import teldaza.TeldaZaFragment;

import app.resume.ui.RealResumeFragment;

/**
 * Shared observer and listener of the resume, job-ad and list screens; index picks the screen,
 * so target must be of the type that index casts to.
 */
public final class IndexedObserver implements Observer, ErrorRetryListener, SwipeRefreshLayout.OnRefreshListener,
        TagDeleteListener, FragmentResultListener {

    /**
     * Branch selector for onChanged and onRetry; an onChanged index not listed falls through to
     * the default case and does nothing.
     */
    public final int index;
    /**
     * Held as Object because its real type depends on index and on which callback is invoked.
     */
    public final Object target;

    public IndexedObserver(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (index) {
            case 3: {
                // The home list could not be loaded: the error layout replaces the list.
                HomeFragment fragment = (HomeFragment) target;
                // A false flag means a failure is pending; flipping it to true first makes later
                // deliveries ignored until the view model clears it again.
                if (!fragment.viewModel.requestSucceeded) {
                    fragment.viewModel.requestSucceeded = true;
                    fragment.binding.swipeLayout.setRefreshing(false);
                    fragment.binding.swipeLayout.setVisibility(View.GONE);
                    fragment.binding.txtError.setText((String) value);
                    fragment.binding.errorLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 7: {
                // While the ad loads the form is hidden behind the progress bar.
                AddEditEmploymentAdFragment fragment = (AddEditEmploymentAdFragment) target;
                // The value is unboxed here, so a null emission would throw a
                // NullPointerException.
                boolean loading = (Boolean) value;
                // The error screen is hidden only when loading starts; when loading ends it keeps
                // whatever visibility it had.
                if (loading) {
                    ((BravitiaErrorScreen) fragment.binding.errorLay).setVisibility(View.GONE);
                }
                // For example, true gives form GONE and progress bar VISIBLE, while false gives
                // the reverse.
                fragment.binding.formLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
                fragment.binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                break;
            }
            case 10: {
                BelraRoFragment fragment = (BelraRoFragment) target;
                ((SwipeRefreshLayout) fragment.binding.refreshLayout).setRefreshing((Boolean) value);
                break;
            }
            case 13: {
                // Saving the address failed: the form stays open and the message is shown once.
                LegalResumeAddressFragment fragment = (LegalResumeAddressFragment) target;
                // Same flag pattern as case 3: the snackbar appears once per failure, not on each
                // redelivery of the message.
                if (!fragment.viewModel.saveOk) {
                    fragment.viewModel.saveOk = true;
                    SnackbarHelper.showErrorSnackbar(fragment.requireContext(), (ViewGroup) fragment.requireView(), (String) value);
                }
                break;
            }
            case 15: {
                ObneLixUsFragment fragment = (ObneLixUsFragment) target;
                // submitValid works the same way as saveOk in case 13.
                if (!fragment.viewModel.submitValid) {
                    fragment.viewModel.submitValid = true;
                    SnackbarHelper.showErrorSnackbar(fragment.requireContext(), (ViewGroup) fragment.requireView(), (String) value);
                }
                break;
            }
            case 16: {
                WorkExperienceFragment fragment = (WorkExperienceFragment) target;
                ((BravitiaFormsHeader) fragment.binding.header).setLoading((Boolean) value);
                break;
            }
            case 18: {
                RealResumeJobDemandsFragment fragment = (RealResumeJobDemandsFragment) target;
                ((BravitiaFormsHeader) fragment.binding.formsHeader).setLoading((Boolean) value);
                break;
            }
            case 19: {
                PersonalInformationFragment fragment = (PersonalInformationFragment) target;
                fragment.binding.header.setLoading((Boolean) value);
                break;
            }
            case 20: {
                // The saved skills replace the read-only tag list.
                SkillsFragment fragment = (SkillsFragment) target;
                // Clearing before addAll makes the list mirror the emitted list exactly,
                // duplicates included.
                fragment.savedSkills.clear();
                fragment.savedSkills.addAll((ArrayList<CategoryItem>) value);
                fragment.savedSkillsAdapter.notifyDataSetChanged();
                // After a save the editor closes, as its cancel button does.
                if (((EditSectionBinding) fragment.binding.footer).root.getVisibility() == View.VISIBLE) {
                    fragment.showSavedSkills();
                    fragment.closeEditor();
                }
                break;
            }
            case 21: {
                ReceivedResumesFragment fragment = (ReceivedResumesFragment) target;
                fragment.binding.swipeRefresh.setRefreshing((Boolean) value);
                break;
            }
            case 23: {
                TeldaZaFragment fragment = (TeldaZaFragment) target;
                fragment.binding.swipeRefresh.setRefreshing((Boolean) value);
                break;
            }
            case 25: {
                // The send-resume button is usable only while no request is running.
                EmploymentAdvertiseDetailFragment fragment = (EmploymentAdvertiseDetailFragment) target;
                // Inverted flag: true, meaning busy, gives updateEnabledState(false).
                fragment.binding.btnSendResume.updateEnabledState(!(Boolean) value);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Try-again of an error screen: the section is loaded again.
     */
    @Override
    public final void onRetry() {
        switch (index) {
            case 8: {
                AddEditJobAdFragment fragment = (AddEditJobAdFragment) target;
                // Each retry resets its view model's flag before calling the loader, so the flag
                // is already set when the load reports back.
                fragment.viewModel.hasPageError = true;
                fragment.viewModel.fetchAd(fragment.adId);
                break;
            }
            case 14: {
                LegalResumeBusinessInfoFragment fragment = (LegalResumeBusinessInfoFragment) target;
                fragment.viewModel.mainOk = true;
                fragment.viewModel.loadResume();
                break;
            }
            case 17: {
                ResumeAboutMeFragment fragment = (ResumeAboutMeFragment) target;
                fragment.viewModel.bioLoaded = true;
                fragment.viewModel.loadAboutMe();
                break;
            }
            // Any index other than 8, 14 or 17 lands here, so the target must then be a
            // RealResumeFragment.
            default: {
                RealResumeFragment fragment = (RealResumeFragment) target;
                // The page argument is fixed at 1, so a retry always restarts from that value
                // rather than from the page that failed.
                fragment.viewModel.loadResume(1, fragment.userId);
                break;
            }
        }
    }

    /**
     * Pull-to-refresh of my ads: the list is loaded again from its first page.
     */
    @Override
    public final void onRefresh() {
        // index is not checked, so any instance registered as this listener must hold a
        // MyAdsFragment.
        MyAdsViewModel viewModel = ((MyAdsFragment) target).viewModel;
        // All three paging flags are set before loadAds so the load starts from a first-page
        // state, whatever earlier paging left behind.
        viewModel.firstPage = true;
        viewModel.canLoadMore = false;
        viewModel.firstPageOk = true;
        viewModel.loadAds();
    }

    /**
     * A filter tag was removed from the search filters.
     */
    @Override
    public final void onTagDelete(CategoryItem item) {
        ((SearchFiltersFragment) target).viewModel.removeFilter(item);
    }

    /**
     * The selection sheet returned its chosen items; they are handed to the launcher's callback.
     */
    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        // requestKey is not examined, so every result this listener receives is treated as a
        // selection result.
        SelectionSheetLauncher launcher = (SelectionSheetLauncher) target;
        // getParcelableArrayList returns null when the key is absent, and that null reaches the
        // callback unchanged.
        ArrayList<CategoryItem> items = result.getParcelableArrayList("list_items_key");
        launcher.listener.onResult(items);
    }
}
