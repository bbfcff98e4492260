/*
 * Robolectric tests of the employer side of hiring ads: resumes sent to an ad reach its poster,
 * who reviews them in the history tab. Setup runs through the api helper: hiringAd saves an ad
 * and, when asked, pays for it from the wallet, after JobSeed.credit has first charged that wallet
 * with the same 2000000; sendResume signs a seeker in, saves a minimal resume and sends it. The
 * tests then go from the received-ads list to one ad's resumes and on to a resume's detail, using
 * click to open rows, confirm or reject, and check the status on both sides. Other tests cover
 * paging of the ads list at fifty, the ad opened from its resumes, and a company resume's detail.
 */
package app.bravitia.resumes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;
import app.bravitia.model2.ServiceType;
import app.employment.receivedresumes.ReceivedResumesFragment;

import backend.JobSeed;

import com.google.android.material.tabs.TabLayout;

import ir.ralteria.tamukandroidclient.ui.job.JobActivity;
import ir.ralteria.tamukandroidclient.ui.job.resume_history.resumes_received_each_advertise.ResumesReceivedEachAdFragment;
import ir.ralteria.tamukandroidclient.ui.job.resume_history.show_received_resume_detail.ShowReceivedResumeDetailFragment;
import ir.ralteria.tamukandroidclient.ui.job.show_advertise_details.EmploymentAdvertiseDetailFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldaza.TeldaZaFragment;

/** Resumes sent to hiring ads and their review by the ad's poster */
@RunWith(RobolectricTestRunner.class)
public class ResumesTest extends ResumeRun {

    /** The employer's hiring ad, saved (and, when paid from a charged wallet, published); returns its id. */
    static String hiringAd(String title, boolean publish) throws Exception {
        // The ad is saved as the account signed in last, and the id comes from the advertiseId of
        // the response.
        String id = api("POST", "/api/employment-advertise/v1/saved-employees-advertise", new JSONObject()
                .put("title", title).put("places", new JSONArray().put("تهران"))
                .put("categories", new JSONArray().put("خدمات")).put("descriptions", "آشنا با حسابداری"))
                .getString("advertiseId");
        // Payment is taken from the wallet for the type hiring_colleague with the ad id as
        // product; with publish false the ad stays saved only, as the paging test uses it.
        if (publish) {
            api("POST", "/api/v1/transactions/request-transaction-from-wallet", new JSONObject()
                    .put("type", "hiring_colleague").put("product", id).put("amount", 2000000));
        }
        return id;
    }

    /** A job seeker fills in a resume and sends it to the ad. */
    static void sendResume(String seeker, String skill, String adId) throws Exception {
        // Signing in here leaves the seeker as the current account, so api calls made after
        // sendResume act for that seeker; the education and work entries below rely on this.
        signIn(seeker, ServiceType.JOB);
        api("POST", "/api/resume/v1/real-saved-info", new JSONObject().put("professionalSkillTitle", skill)
                .put("gender", "female").put("maritalStatus", "single").put("places", new JSONArray().put("تهران")));
        api("PUT", "/api/employment-advertise/v1/send-resume-advertise/" + adId, new JSONObject());
    }

    static void click(RecyclerView list, String text) {
        // Rows are searched among the list's attached children only, after tall(list) has run; the
        // first row whose text contains the given text is clicked, and if none matches the error
        // shows the whole list's text.
        tall(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                settle(1500);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + text(list));
    }

    @Test
    public void receivedResumesAreReviewed() throws Exception {
        // The employer's wallet gets 2000000, the exact amount hiringAd pays, so publishing can go
        // through.
        JobSeed.credit(backend, signIn("09127300001", ServiceType.JOB), 2000000);
        String adId = hiringAd("حسابدار", true);
        sendResume("09127300002", "حسابدار ارشد", adId);
        // Education and work experience are posted after the resume was sent, still as seeker
        // 0002, and the detail view below is expected to show both.
        api("POST", "/api/resume/v1/real-saved-educational_background", new JSONObject().put("grade", "bachelor")
                .put("fieldOfStudy", "حسابداری").put("nameOfInstitution", "دانشگاه تهران").put("from", "1380/07/01").put("stillBusy", true));
        api("POST", "/api/resume/v1/real-saved-work-experience", new JSONObject().put("position", "حسابدار")
                .put("organizationTitle", "شرکت نمونه").put("from", "1383/01/10").put("stillBusy", true));
        sendResume("09127300003", "کمک حسابدار", adId);

        // The employer's received tab lists the ad with its two resumes.
        JobActivity job = openJob("09127300001");
        tab(job, R.id.resumesHistoryFragment);
        RecyclerView ads = find(job, ReceivedResumesFragment.class).requireView().findViewById(R.id.cards_recycler);
        // The ad's row must show its title and the count 2 for the two resumes sent to it.
        assertTrue(text(ads).contains("حسابدار") && text(ads).contains("2"));
        click(ads, "حسابدار");

        // The ad's resumes, each unseen and pending; the first is opened.
        ResumesReceivedEachAdFragment each = find(job, ResumesReceivedEachAdFragment.class);
        // The title is compared in full, with the trailing newline the text helper gives it.
        assertEquals("حسابدار\n", text(each.requireView().findViewById(R.id.advertise_title)));
        RecyclerView resumes = each.requireView().findViewById(R.id.cards_recycler);
        assertEquals(2, resumes.getAdapter().getItemCount());
        assertTrue(text(resumes).contains("دیده نشده") && text(resumes).contains("در حال بررسی"));
        click(resumes, "کاربر 0002");
        ShowReceivedResumeDetailFragment detail = find(job, ShowReceivedResumeDetailFragment.class);
        View shown = detail.requireView();
        assertTrue(text(shown.findViewById(R.id.tag_resume_status)).contains("در حال بررسی"));
        String resume = text(shown.findViewById(R.id.resume));
        assertTrue(resume, resume.contains("09127300002") && resume.contains("کارشناسی حسابداری") && resume.contains("دانشگاه تهران")
                && resume.contains("از 1383/01/10 تا کنون") && resume.contains("از 1380/07/01 مشغول به تحصیل هستم"));
        // Confirming must change the status tag from pending to an interview invitation.
        tap(shown.findViewById(R.id.btn_confirm));
        settle(1000);
        assertTrue(text(shown.findViewById(R.id.tag_resume_status)).contains("دعوت به مصاحبه"));

        // Back on the list the first is seen; the second is rejected.
        job.onBackPressed();
        settle(1500);
        resumes = find(job, ResumesReceivedEachAdFragment.class).requireView().findViewById(R.id.cards_recycler);
        tall(resumes);
        assertTrue(text(resumes).contains("دیده شده") && text(resumes).contains("دعوت به مصاحبه"));
        click(resumes, "کاربر 0003");
        shown = find(job, ShowReceivedResumeDetailFragment.class).requireView();
        tap(shown.findViewById(R.id.btn_reject));
        settle(1000);
        assertTrue(text(shown.findViewById(R.id.tag_resume_status)).contains("رد شده"));

        // The applicant's sent tab shows the answer.
        JobActivity seeker = openJob("09127300002");
        tab(seeker, R.id.resumesHistoryFragment);
        ((TabLayout) seeker.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle(1000);
        String sent = text(find(seeker, TeldaZaFragment.class).requireView());
        assertTrue(sent, sent.contains("حسابدار") && sent.contains("دعوت به مصاحبه"));
    }

    @Test
    public void adOfTheResumesIsShown() throws Exception {
        JobSeed.credit(backend, signIn("09127400001", ServiceType.JOB), 2000000);
        String adId = hiringAd("انباردار", true);
        sendResume("09127400002", "انباردار", adId);
        JobActivity job = openJob("09127400001");
        tab(job, R.id.resumesHistoryFragment);
        click(find(job, ReceivedResumesFragment.class).requireView().findViewById(R.id.cards_recycler), "انباردار");
        // The show-advertise button on an ad's resumes list must open the ad's detail, found by
        // its title.
        tap(find(job, ResumesReceivedEachAdFragment.class).requireView().findViewById(R.id.btn_show_advertise));
        settle(1500);
        assertTrue(text(find(job, EmploymentAdvertiseDetailFragment.class).requireView()).contains("انباردار"));
    }

    @Test
    public void receivedAdsComeInPagesOfFifty() throws Exception {
        signIn("09127300009", ServiceType.JOB);
        // Fifty-one ads are saved without publishing, one more than a page holds.
        for (int i = 1; i <= 51; i++) {
            hiringAd("آگهی " + i, false);
        }
        JobActivity job = openJob("09127300009");
        tab(job, R.id.resumesHistoryFragment);
        ReceivedResumesFragment received = find(job, ReceivedResumesFragment.class);
        RecyclerView ads = received.requireView().findViewById(R.id.cards_recycler);
        // The first load must hold exactly 50 rows; scrolling well past them must load the 51st,
        // and scrolling further must add none, leaving 51 in the fragment's resumes list.
        assertEquals(50, ads.getAdapter().getItemCount());
        ads.scrollBy(0, 20000);
        settle(1500);
        assertEquals(51, ads.getAdapter().getItemCount());
        ads.scrollBy(0, 100000);
        settle(1500);
        assertEquals(51, received.resumes.size());
    }

    @Test
    public void companyResumeIsShown() throws Exception {
        JobSeed.credit(backend, signIn("09127600001", ServiceType.JOB), 2000000);
        String adId = hiringAd("پیمانکار", true);
        // The sender is a company account, so its resume is built from the legal info, about-me,
        // address and contact posts before being sent.
        openCompanyJob("09127600002", "شرکت سازه");
        api("POST", "/api/resume/v1/legal-saved-info", new JSONObject().put("introduction", "پیمانکار ساختمانی")
                .put("places", new JSONArray().put("تهران")));
        api("POST", "/api/resume/v1/saved-about-me", new JSONObject().put("bio", "بیست سال سابقه"));
        api("POST", "/api/resume/v1/legal-saved-our-address", new JSONObject().put("postalAddress", "تهران، خیابان ولیعصر")
                .put("postalCode", "1234567890").put("phone", "02122334455"));
        api("POST", "/api/resume/v1/legal-saved-contact-us", new JSONObject().put("email", "info@example.com"));
        api("PUT", "/api/employment-advertise/v1/send-resume-advertise/" + adId, new JSONObject());

        JobActivity job = openJob("09127600001");
        tab(job, R.id.resumesHistoryFragment);
        click(find(job, ReceivedResumesFragment.class).requireView().findViewById(R.id.cards_recycler), "پیمانکار");
        // The company's row is found by its name, and the detail must show each posted value,
        // including the postal code and the email.
        click(find(job, ResumesReceivedEachAdFragment.class).requireView().findViewById(R.id.cards_recycler), "شرکت سازه");
        String resume = text(find(job, ShowReceivedResumeDetailFragment.class).requireView().findViewById(R.id.resume));
        for (String value : new String[] {"شرکت سازه", "پیمانکار ساختمانی", "بیست سال سابقه", "تهران، خیابان ولیعصر",
                "1234567890", "info@example.com"}) {
            assertTrue(value, resume.contains(value));
        }
    }
}
