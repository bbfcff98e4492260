/*
 * Exercises inserting job ads through the activity's menu sheet, from a guest who is sent to log
 * in up to users who fill in, pay for, edit and answer ads. Each test signs in through JobRun,
 * seeds wallet credit with JobSeed where a payment must succeed, and reaches screens by menu items
 * and list rows. Form checks follow the save button's validation order, and each payment waits
 * until PaymentGatewayDialog shows a loaded wallet balance before reading prices. A hiring ad
 * posted by one user is later opened by another user, who must save a resume before the
 * send-resume action succeeds. Rows are located with AdDetailsTest.row.
 */
package app.bravitia.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.bravitia.R;

import app.bravitia.model2.ServiceType;

import backend.JobSeed;

import app.login.ui.LoginRequiredDialog;

import dialogs.PaymentGatewayDialog;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.ui.job.JobActivity;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditEmploymentAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditJobAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.InsertAdBottomSheetDialogFragment;
import ir.ralteria.tamukandroidclient.ui.job.ads_history.AdsHistoryFragment;
import ir.ralteria.tamukandroidclient.ui.job.home.JobHomeFragment;
import ir.ralteria.tamukandroidclient.ui.job.show_advertise_details.EmploymentAdvertiseDetailFragment;
import ir.ralteria.tamukandroidclient.ui.job.show_job_card_details.JobCardDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Inserting, paying for and listing job ads */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class JobAdsTest extends JobRun {

    /**
     * A guest can browse both home tabs, but inserting an ad or using blurred content raises
     * LoginRequiredDialog, and two back presses leave the section.
     */
    @Test
    public void guestBrowsesTheSectionAndIsAskedToLogInToInsert() {
        // A null number opens the section without signing in.
        JobActivity job = openJob(null);
        settle(300);
        JobHomeFragment home = (JobHomeFragment) shown(job);
        // The suggested tab shows a log-in prompt for a guest instead of ads.
        waitFor(() -> text(home.tabFragments.get(0).requireView(), "برای ادامه وارد حساب کاربری خود شوید") != null);
        // The search tab loads data even for a guest, and its error layout stays hidden once
        // dataLoaded turns true.
        waitFor(() -> ((jobsearch.SearchFragment) home.tabFragments.get(1)).searchViewModel.dataLoaded);
        assertEquals(View.GONE, home.tabFragments.get(1).requireView().findViewById(R.id.error_lay).getVisibility());
        click(home.requireView().findViewById(R.id.blurView));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginRequiredDialog);
        ShadowDialog.getLatestDialog().dismiss();
        job.binding.menuIcon.performClick();
        waitFor(() -> job.jobMenuSheet.isShowing());
        // The profile area of the menu sheet is hidden when nobody is signed in.
        assertEquals(View.GONE, job.jobMenuSheet.findViewById(R.id.profile_lay).getVisibility());

        Fragment sheet = menu(job, R.id.item_insert_advertisement);
        click(text(sheet.requireView(), "درج آگهی آمادگی به همکاری"));
        // The login dialog opens on top of the insert sheet, and the sheet stays shown underneath.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginRequiredDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(job) instanceof InsertAdBottomSheetDialogFragment);
        ShadowDialog.getLatestDialog().dismiss();
        click(sheet.requireView().findViewById(R.id.ic_close));
        assertTrue(shown(job) instanceof JobHomeFragment);

        menu(job, R.id.item_sent_and_received_resumes);
        // The resumes-history item updates selectedNavItemId, so back navigation can be checked
        // through that field.
        assertEquals(R.id.resumesHistoryFragment, job.selectedNavItemId);
        job.onBackPressed();
        waitFor(() -> true);
        assertEquals(R.id.jobHomeFragment, job.selectedNavItemId);
        job.onBackPressed();
        // From home, a second back press finishes the activity instead of staying on a screen.
        assertTrue(job.isFinishing());
    }

    /**
     * A job-seeker ad passes each validation step, is paid from a wallet credited with exactly its
     * price, shows up under my ads and in the all-ads tab, and is edited from its card.
     */
    @Test
    public void jobSeekerAdIsCheckedSavedPaidAndListedInMyAds() throws Exception {
        splash();
        // The account id returned by signIn is credited with 1,000,000, the same amount asserted
        // as the price below.
        JobSeed.credit(backend, signIn("09120000001", ServiceType.JOB), 1000000);
        JobActivity job = job();
        Fragment sheet = menu(job, R.id.item_insert_advertisement);
        click(sheet.requireView().findViewById(R.id.insert_employment_ad));
        AddEditJobAdFragment form = (AddEditJobAdFragment) shown(job);
        View v = form.requireView();

        // An empty form reports the missing title first, the validation step checked here.
        click(v.findViewById(R.id.save));
        assertNotNull(text(v.getRootView(), "وارد کردن عنوان مهارت حرفه\u200cای کارجو الزامی است"));
        ((BravitiaEditText) v.findViewById(R.id.position_field)).setText("برنامه نویس اندروید");
        pick(job, v.findViewById(R.id.places_field), "تهران");
        // With a title and a place set, the next reported gap is the field of activity.
        click(v.findViewById(R.id.save));
        assertNotNull(text(v.getRootView(), "وارد کردن زمینه فعالیت الزامی است"));
        pick(job, v.findViewById(R.id.fields_of_activity_field), "خدمات");
        ((BravitiaEditText) v.findViewById(R.id.about_field)).setText("پنج سال تجربه");
        ((BravitiaEditText) v.findViewById(R.id.phone_field)).setText("12345");
        click(v.findViewById(R.id.save));
        // An invalid phone number ("12345") is rejected after the other fields are valid.
        until(() -> text(v.getRootView(), "شماره تماس نامعتبر است") != null);
        ((BravitiaEditText) v.findViewById(R.id.phone_field)).setText("09120000001");
        click(v.findViewById(R.id.save));
        // The dialog appears before its balance loads, so the wait also requires non-empty wallet
        // balance text before any field is read.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentGatewayDialog
                && ((PaymentGatewayDialog) ShadowDialog.getLatestDialog()).binding.walletBalanceText.getText().length() > 0);
        PaymentGatewayDialog pay = (PaymentGatewayDialog) ShadowDialog.getLatestDialog();
        // The price keeps a trailing space after the currency word and uses comma grouping,
        // 1,000,000.
        assertEquals("1,000,000 ریال ", pay.binding.priceText.getText().toString());
        tap((View) pay.binding.walletButton);
        // Paying from the wallet closes the dialog; the form stays open until cancel is pressed.
        waitFor(() -> !pay.isShowing());
        click(v.findViewById(R.id.cancel));
        waitFor(() -> !(shown(job) instanceof AddEditJobAdFragment));

        AdsHistoryFragment history = (AdsHistoryFragment) menu(job, R.id.item_my_advertisements);
        // My ads opens history on tab 1.
        assertEquals(1, history.binding.tabLayout.getSelectedTabPosition());
        waitFor(() -> text(history.requireView(), "برنامه نویس اندروید") != null);

        menu(job, R.id.item_home);
        settle(300);
        View all = ((JobHomeFragment) shown(job)).tabFragments.get(1).requireView();
        // The all-ads tab is pulled to refresh so that the ad saved in this test is listed.
        pull(all.findViewById(R.id.refresh_lay));
        waitFor(() -> text(all, "برنامه نویس اندروید") != null);
        click(AdDetailsTest.row(all, "برنامه نویس اندروید"));
        View ad = ((JobCardDetailFragment) shown(job)).tabFragments.get(0).requireView();
        waitFor(() -> text(ad, "پنج سال تجربه") != null);
        click(ad.findViewById(R.id.btn_edit));
        AddEditJobAdFragment edit = (AddEditJobAdFragment) shown(job);
        View e = edit.requireView();
        // The edit form fills its fields asynchronously, so the wait is on the title field's
        // content.
        waitFor(() -> ((BravitiaEditText) e.findViewById(R.id.position_field)).getText().equals("برنامه نویس اندروید"));
        assertEquals("09120000001", ((BravitiaEditText) e.findViewById(R.id.phone_field)).getText());
        assertEquals("پنج سال تجربه", ((BravitiaEditText) e.findViewById(R.id.about_field)).getText());
        assertNotNull(text(e.findViewById(R.id.places_field), "تهران"));
        assertNotNull(text(e.findViewById(R.id.fields_of_activity_field), "خدمات"));
        ((BravitiaEditText) e.findViewById(R.id.position_field)).setText("برنامه نویس ارشد اندروید");
        click(e.findViewById(R.id.save));
        // Saving an edit returns to the card, which then shows the changed title.
        waitFor(() -> shown(job) instanceof JobCardDetailFragment);
        waitFor(() -> text(shown(job).requireView(), "برنامه نویس ارشد اندروید") != null);
    }

    /**
     * A hiring ad from an account with no wallet credit cannot be paid from the wallet, the bank
     * route only opens a gateway link, and the unconfirmed ad is listed without a verified badge.
     */
    @Test
    public void hiringAdWaitsForPaymentTheWalletRefusesAndOnlineIsNotConfirmed() {
        JobActivity job = openJob("09120000002");
        Fragment sheet = menu(job, R.id.item_insert_advertisement);
        click(text(sheet.requireView(), "درج آگهی استخدام همکار"));
        AddEditEmploymentAdFragment form = (AddEditEmploymentAdFragment) shown(job);
        View v = form.requireView();
        ((BravitiaEditText) v.findViewById(R.id.position_field)).setText("حسابدار");
        pick(job, v.findViewById(R.id.places_field), "تهران");
        pick(job, v.findViewById(R.id.fields_of_activity_field), "خدمات");
        click(v.findViewById(R.id.save));
        // The hiring form also requires a job description, reported once title, place and field
        // are filled.
        assertNotNull(text(v.getRootView(), "وارد کردن شرح موقعیت شغلی الزامی است"));
        ((BravitiaEditText) v.findViewById(R.id.description_field)).setText("آشنا با نرم افزارهای حسابداری");
        click(v.findViewById(R.id.save));

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentGatewayDialog
                && ((PaymentGatewayDialog) ShadowDialog.getLatestDialog()).binding.walletBalanceText.getText().length() > 0);
        PaymentGatewayDialog pay = (PaymentGatewayDialog) ShadowDialog.getLatestDialog();
        // A hiring ad costs 2,000,000 and runs for 30 days, against a wallet balance of 0.
        assertEquals("2,000,000 ریال ", pay.binding.priceText.getText().toString());
        assertEquals("30 روز", pay.binding.durationText.getText().toString());
        assertEquals("0 ریال ", pay.binding.walletBalanceText.getText().toString());
        tap((View) pay.binding.walletButton);
        // With a balance of 0 below the price of 2,000,000, the wallet tap leaves the dialog open.
        assertTrue(pay.isShowing());

        tap((View) pay.binding.bankButton);
        // The bank button opens an activity whose data is a gateway address carrying a transaction
        // token.
        waitFor(() -> shadowOf(job).peekNextStartedActivity() != null);
        String gateway = shadowOf(job).getNextStartedActivity().getData().toString();
        assertTrue(gateway, gateway.contains("/api/v1/transactions/send-transaction?token="));
        // Cancelling after the gateway opens leaves the ad unpaid and closes the form.
        tap((View) pay.binding.cancelButton);
        waitFor(() -> !(shown(job) instanceof AddEditEmploymentAdFragment));

        AdsHistoryFragment history = (AdsHistoryFragment) menu(job, R.id.item_my_advertisements);
        assertEquals(1, history.binding.tabLayout.getSelectedTabPosition());
        waitFor(() -> text(history.requireView(), "حسابدار") != null);
        // Payment was never confirmed, so the verified icon on the ad's row stays gone.
        assertEquals(View.GONE, AdDetailsTest.row(history.requireView(), "حسابدار").findViewById(R.id.ic_verified).getVisibility());
    }

    /**
     * An employer pays for a hiring ad from a credited wallet and edits its salary. A second user
     * is refused when sending a resume until one is saved, then sends it, and sees it marked as
     * sent when reopening the ad.
     */
    @Test
    public void hiringAdPaidFromTheWalletGetsAResume() throws Exception {
        splash();
        String employer = signIn("09120000003", ServiceType.JOB);
        // 3,000,000 covers the 2,000,000 hiring price checked in the previous test, so the wallet
        // payment goes through.
        JobSeed.credit(backend, employer, 3000000);
        JobActivity job = job();
        Fragment sheet = menu(job, R.id.item_insert_advertisement);
        click(text(sheet.requireView(), "درج آگهی استخدام همکار"));
        View v = shown(job).requireView();
        ((BravitiaEditText) v.findViewById(R.id.position_field)).setText("حسابدار");
        pick(job, v.findViewById(R.id.places_field), "تهران");
        pick(job, v.findViewById(R.id.fields_of_activity_field), "خدمات");
        ((BravitiaEditText) v.findViewById(R.id.description_field)).setText("آشنا با نرم افزارهای حسابداری");
        click(v.findViewById(R.id.save));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentGatewayDialog
                && ((PaymentGatewayDialog) ShadowDialog.getLatestDialog()).binding.walletBalanceText.getText().length() > 0);
        PaymentGatewayDialog pay = (PaymentGatewayDialog) ShadowDialog.getLatestDialog();
        assertEquals("3,000,000 ریال ", pay.binding.walletBalanceText.getText().toString());
        tap((View) pay.binding.walletButton);
        waitFor(() -> !pay.isShowing());
        // The success text is read from the app's own string resource, so it does not depend on
        // the exact wording.
        assertNotNull(text(v.getRootView(), job.getString(R.string.payment_success_your_ad_will_be_displayed_after_approval)));
        click(v.findViewById(R.id.cancel));
        settle(300);
        View mine = ((JobHomeFragment) shown(job)).tabFragments.get(1).requireView();
        pull(mine.findViewById(R.id.refresh_lay));
        waitFor(() -> text(mine, "حسابدار") != null);
        click(AdDetailsTest.row(mine, "حسابدار"));
        View own = ((JobCardDetailFragment) shown(job)).tabFragments.get(0).requireView();
        waitFor(() -> text(own, "آشنا با نرم افزارهای حسابداری") != null);
        // An ad's owner does not get the send-resume button on their own ad.
        assertEquals(View.GONE, own.findViewById(R.id.btn_send_resume).getVisibility());
        click(own.findViewById(R.id.btn_edit));
        View e = shown(job).requireView();
        waitFor(() -> ((BravitiaEditText) e.findViewById(R.id.position_field)).getText().equals("حسابدار"));
        assertNotNull(text(e.findViewById(R.id.places_field), "تهران"));
        ((BravitiaEditText) e.findViewById(R.id.salary_field)).setText("۲۰ میلیون تومان");
        click(e.findViewById(R.id.save));
        // The wait checks both the screen and the new salary text, because the card may appear
        // before it shows the edited values.
        waitFor(() -> shown(job) instanceof JobCardDetailFragment && text(shown(job).requireView(), "۲۰ میلیون تومان") != null);

        // A second user signs in, and their new activity reuses the same backend state that holds
        // the employer's ad.
        signIn("09120000004", ServiceType.JOB);
        JobActivity seeker = job();
        settle(300);
        View all = ((JobHomeFragment) shown(seeker)).tabFragments.get(1).requireView();
        waitFor(() -> text(all, "حسابدار") != null);
        click(AdDetailsTest.row(all, "حسابدار"));
        EmploymentAdvertiseDetailFragment ad = (EmploymentAdvertiseDetailFragment) ((JobCardDetailFragment) shown(seeker)).tabFragments.get(0);
        View d = ad.requireView();
        waitFor(() -> text(d, "آشنا با نرم افزارهای حسابداری") != null);
        tap(d.findViewById(R.id.btn_send_resume));
        // Without a saved resume, sending is refused with a prompt to complete the resume first.
        waitFor(() -> text(d.getRootView(), "ابتدا پیشه نامه خود را تکمیل کنید") != null);

        saveAboutMe(seeker, "ده سال سابقه حسابداری");
        // The card is left and reopened after the resume is saved, so it loads again with that
        // resume available.
        seeker.onBackPressed();
        settle(300);
        View list = ((JobHomeFragment) shown(seeker)).tabFragments.get(1).requireView();
        waitFor(() -> text(list, "حسابدار") != null);
        click(AdDetailsTest.row(list, "حسابدار"));
        View again = ((JobCardDetailFragment) shown(seeker)).tabFragments.get(0).requireView();
        waitFor(() -> text(again, "آشنا با نرم افزارهای حسابداری") != null);
        tap(again.findViewById(R.id.btn_send_resume));
        // After a successful send, the card shows that a resume was already sent for this ad.
        waitFor(() -> text(again, "برای این آگهی رزومه ارسال کرده اید") != null);
        seeker.onBackPressed();
        settle(300);
        View later = ((JobHomeFragment) shown(seeker)).tabFragments.get(1).requireView();
        waitFor(() -> text(later, "حسابدار") != null);
        click(AdDetailsTest.row(later, "حسابدار"));
        View sent = ((JobCardDetailFragment) shown(seeker)).tabFragments.get(0).requireView();
        // Reopening the ad once more still shows it as sent, so the sent state comes back from the
        // server and not only from the earlier screen.
        waitFor(() -> text(sent, "برای این آگهی رزومه ارسال کرده اید") != null);
    }
}
