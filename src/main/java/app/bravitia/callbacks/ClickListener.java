package app.bravitia.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnSuccessListener;

import app.belraro.BelraRoFragment;
import app.belraro.BelraRoViewModel;
import app.callback2.ErrorRetryListener;
import app.employment.receivedresumes.ReceivedResumesFragment;
import app.home.model.CategoryItem;
import app.home.ui.HomeFragment;
import app.resume.aboutme.ResumeAboutMeFragment;
import app.resume.ui.AccountResumeFragment;
import app.skills.SkillsFragment;
import app.ui.buttons.ActivationCodeListener;
import resume.jobdemands.RealResumeJobDemandsFragment;
import tags.TagDeleteListener;
import teldaza.TeldaZaFragment;
import teldaza.TeldaZaViewModel;
import ui.binding.AboutMeBinding;
import units.SpanGroup;
import app.resume.model.ResumeAccountInfo;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditEmploymentAdFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.activation_code.ActivationCodeFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.transactions.TransactionsFragment;
import ir.ralteria.tamukandroidclient.utils.MySMSBroadcastReceiver;

import java.util.ArrayList;

/**
 * Routes retry, observer, tag-delete and task-success callbacks to the screen selected by kind;
 * fragment must be of the type the matching branch casts it to.
 */
public final class ClickListener implements ErrorRetryListener, Observer, TagDeleteListener, OnSuccessListener {

    public final int kind;
    /** The screen this listener serves; adapters read it back to reach their host. */
    public final Object fragment;

    public ClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /** Retry from an error screen: the screen's first page is requested again. */
    @Override
    public void onRetry() {
        switch (kind) {
            case 2:
                ((AddEditLegalAccountStep1Fragment) fragment).viewModel.loadAccountInfo();
                break;
            case 5: {
                AddEditEmploymentAdFragment adFragment = (AddEditEmploymentAdFragment) fragment;
                adFragment.viewModel.fetchAd(adFragment.adId);
                break;
            }
            case 8: {
                BelraRoViewModel viewModel = ((BelraRoFragment) fragment).viewModel;
                // The paging flags are reset so the retry starts again from the first page.
                viewModel.firstPage = true;
                viewModel.loadFailed = false;
                viewModel.showEmptyState = true;
                viewModel.loadBelraRo();
                break;
            }
            case 15: {
                RealResumeJobDemandsFragment demandsFragment = (RealResumeJobDemandsFragment) fragment;
                demandsFragment.viewModel.isDemandsStateValid = true;
                demandsFragment.viewModel.loadDemands();
                break;
            }
            case 17: {
                ReceivedResumesFragment resumesFragment = (ReceivedResumesFragment) fragment;
                resumesFragment.viewModel.isFirstPage = true;
                resumesFragment.viewModel.hasMorePages = false;
                resumesFragment.viewModel.firstPageErrorEnabled = true;
                resumesFragment.viewModel.loadNextPage();
                break;
            }
            default: {
                TeldaZaViewModel viewModel = ((TeldaZaFragment) fragment).viewModel;
                viewModel.isFirstPage = true;
                viewModel.hasMoreItems = false;
                viewModel.pagingEnabled = true;
                viewModel.fetchResumes();
                break;
            }
        }
    }

    /** LiveData observer; the type of value depends on kind. */
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1: {
                HomeFragment homeFragment = (HomeFragment) fragment;
                ArrayList<SpanGroup> groups = (ArrayList<SpanGroup>) value;
                // The rows are replaced and the list is shown in place of the error layout.
                homeFragment.binding.swipeLayout.setRefreshing(false);
                homeFragment.binding.errorLayout.setVisibility(View.GONE);
                homeFragment.binding.swipeLayout.setVisibility(View.VISIBLE);
                // The view model keeps a slot on top for the banner, empty until one has arrived.
                groups.removeAll(java.util.Collections.singleton(null));
                homeFragment.commodityObjects.clear();
                homeFragment.commodityObjects.addAll(groups);
                homeFragment.adapter.notifyDataSetChanged();
                // Shown: the next load is the following page, added below these rows.
                homeFragment.viewModel.isRefresh = false;
                break;
            }
            case 14: {
                ResumeAboutMeFragment aboutMeFragment = (ResumeAboutMeFragment) fragment;
                String message = (String) value;
                // The error screen replaces the bio only while bioLoaded is false.
                if (!aboutMeFragment.viewModel.bioLoaded) {
                    AboutMeBinding display = (AboutMeBinding) aboutMeFragment.binding.second;
                    ((BravitiaErrorScreen) display.errorScreen).setErrorMessage(message);
                    ((BravitiaErrorScreen) display.errorScreen).setVisibility(View.VISIBLE);
                    ((LinearLayout) display.contentLayout).setVisibility(View.GONE);
                }
                break;
            }
            case 20: {
                AccountResumeFragment resumeFragment = (AccountResumeFragment) fragment;
                String message = (String) value;
                // The error screen replaces the resume, and pull-to-refresh stops, while canRetry
                // is false.
                if (!resumeFragment.viewModel.canRetry) {
                    ((BravitiaErrorScreen) resumeFragment.binding.errorLay).setErrorMessage(message);
                    ((BravitiaErrorScreen) resumeFragment.binding.errorLay).setVisibility(View.VISIBLE);
                    ((LinearLayout) resumeFragment.binding.contentLayout).setVisibility(View.GONE);
                    ((SwipeRefreshLayout) resumeFragment.binding.refreshLayout).setRefreshing(false);
                    ((SwipeRefreshLayout) resumeFragment.binding.refreshLayout).setEnabled(false);
                }
                break;
            }
            default: {
                TransactionsFragment transactionsFragment = (TransactionsFragment) fragment;
                ArrayList<ResumeAccountInfo> transactions = (ArrayList<ResumeAccountInfo>) value;
                transactionsFragment.cards.clear();
                transactionsFragment.cards.addAll(transactions);
                transactionsFragment.cardsAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /** A tag's delete icon was tapped: the skill leaves the edited list. */
    @Override
    public void onTagDelete(CategoryItem item) {
        SkillsFragment skillsFragment = (SkillsFragment) fragment;
        skillsFragment.skills.remove(item);
        skillsFragment.skillsAdapter.notifyDataSetChanged();
    }

    /** The SMS retriever started: codes read from incoming SMS now go to the activation screen. */
    @Override
    public void onSuccess(Object result) {
        MySMSBroadcastReceiver.smsListener = new ActivationCodeListener((ActivationCodeFragment) fragment);
    }
}
