package app.search;

import app.api.ApiClient;
import app.api.ThreadedCallbackHandler;
import app.bravitia.R;
import app.invoice.InvoiceStep3Fragment;
import app.ui.common.WorkExperienceFragment;
import category.CategoriesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.select_account_to_login.SelectAccountToLoginFragment;
import resume2.ResumeFragment;

/**
 * Delayed or background work of several screens; kind selects the branch and the type target is
 * cast to.
 */
public final class SearchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public SearchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                // A failed upload request is reported to the client's listener like an unreadable
                // reply: status 0 with the generic error text.
                ThreadedCallbackHandler handler = (ThreadedCallbackHandler) target;
                handler.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/upload", false));
                break;
            }
            case 6:
                // Runs once typing has paused: searches places for the current query.
                InvoiceStep3Fragment.searchPlaces((InvoiceStep3Fragment) target);
                break;
            case 11:
                // Loads the category list once the panel has started to open.
                ((CategoriesFragment) target).viewModel.loadCategories();
                break;
            case 13: {
                // Third section of the resume: work experience.
                ResumeFragment fragment = (ResumeFragment) target;
                fragment.getChildFragmentManager().beginTransaction()
                        .replace(R.id.work_experience_container, new WorkExperienceFragment())
                        .commit();
                fragment.thirdPosted = true;
                break;
            }
            default:
                // Refreshes the account list for when the user comes back to it.
                ((SelectAccountToLoginFragment) target).reload();
                break;
        }
    }
}
