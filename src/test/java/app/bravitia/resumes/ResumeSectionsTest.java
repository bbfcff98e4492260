/*
 * Robolectric tests that drive the job activity's resume tab for a signed-in account, open each
 * section's edit or add form, fill it through the shared type, pick, date and tap helpers, save,
 * and then read the shown text back. Beyond the saved values, they check that missing required
 * fields block a save with a mandatory-field message, that an education end date before its start
 * is refused, that a section loaded without a network shows an error layout whose retry clears it,
 * and that the tab asks to sign in when no one is signed in. Each test opens its own phone number,
 * so its assertions read only what it saved itself.
 */
package app.bravitia.resumes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;
import app.login.ui.LoginRequiredDialog;
import app.resume.aboutme.ResumeAboutMeFragment;
import app.resume.editor.PersonalInformationFragment;
import app.resume.education.EducationBackgroundFragment;
import app.skills.SkillsFragment;
import app.ui.common.WorkExperienceFragment;

import ir.ralteria.tamukandroidclient.ui.job.JobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import resume.jobdemands.RealResumeJobDemandsFragment;

/** The real resume and its sections: each is edited and saved. */
@RunWith(RobolectricTestRunner.class)
public class ResumeSectionsTest extends ResumeRun {

    @Test
    public void personalInformationIsEditedAndSaved() {
        JobActivity job = openJob("09127800001");
        tab(job, R.id.jobResumeFragment);
        View section = find(job, PersonalInformationFragment.class).requireView();
        // The edit layout is looked up once, before the edit tap, so the same view can be checked
        // visible after the tap and gone after a successful save.
        View edit = section.findViewById(R.id.edit_information_lay);
        tap(section.findViewById(R.id.btn_edit));
        assertEquals(View.VISIBLE, edit.getVisibility());
        type(edit.findViewById(R.id.professional_skill_title_field), "برنامه نویس اندروید");
        pick(job, edit.findViewById(R.id.gender_field), "مرد");
        pick(job, edit.findViewById(R.id.marital_status_field), "مجرد");
        pick(job, edit.findViewById(R.id.military_service_status_field), "پایان خدمت");
        pick(job, edit.findViewById(R.id.places_field), "تهران");
        type(edit.findViewById(R.id.phone_field), "02188776655");
        // Dates are entered as year, month and day and shown zero-padded: 1370, 5, 17 must appear
        // later as "1370/05/17".
        date(edit.findViewById(R.id.birth_date_field), 1370, 5, 17);
        tap(edit.findViewById(R.id.save));
        // The visibility check comes after settle, so it sees the form's state after the save has
        // been handled rather than right after the tap.
        settle(1000);
        assertEquals(View.GONE, edit.getVisibility());

        // Opened again, the resume shows what was saved.
        JobActivity again = openJob("09127800001");
        tab(again, R.id.jobResumeFragment);
        String shown = text(find(again, PersonalInformationFragment.class).requireView().findViewById(R.id.display_information_lay));
        // Each expected value is also the assertion message, so a failure names the value that is
        // missing from the display layout.
        for (String value : new String[] {"برنامه نویس اندروید", "مرد", "مجرد", "پایان خدمت", "تهران", "02188776655", "1370/05/17"}) {
            assertTrue(value, shown.contains(value));
        }
    }

    @Test
    public void personalInformationRequiresItsFields() {
        JobActivity job = openJob("09127800002");
        tab(job, R.id.jobResumeFragment);
        PersonalInformationFragment section = find(job, PersonalInformationFragment.class);
        View edit = section.requireView().findViewById(R.id.edit_information_lay);
        tap(section.requireView().findViewById(R.id.btn_edit));
        // Saving an untouched form must fail, and the skill title field is expected to carry the
        // this_field_is_mandatory text; the education and work forms use a different resource,
        // mandatory_field_error_message.
        tap(edit.findViewById(R.id.save));
        settle(300);
        assertTrue(text(edit.findViewById(R.id.professional_skill_title_field)).contains(job.getString(R.string.this_field_is_mandatory)));

        // A man's military service status is required; a woman's is not asked.
        type(edit.findViewById(R.id.professional_skill_title_field), "طراح");
        pick(job, edit.findViewById(R.id.gender_field), "مرد");
        pick(job, edit.findViewById(R.id.marital_status_field), "متاهل");
        pick(job, edit.findViewById(R.id.places_field), "تهران");
        // This save leaves military service status empty while the chosen gender requires it, so
        // the error is expected on that field instead.
        tap(edit.findViewById(R.id.save));
        settle(300);
        assertTrue(text(edit.findViewById(R.id.military_service_status_field)).contains(job.getString(R.string.this_field_is_mandatory)));
        // Switching the gender hides the military service field, and the same save then goes
        // through without it, closing the edit layout.
        pick(job, edit.findViewById(R.id.gender_field), "زن");
        assertEquals(View.GONE, edit.findViewById(R.id.military_service_status_field).getVisibility());
        tap(edit.findViewById(R.id.save));
        settle(1000);
        assertEquals(View.GONE, edit.getVisibility());
        // Reads the fragment's view model directly: the picked gender option must end up stored
        // under the title "female".
        assertEquals("female", section.viewModel.resumeInfo.gender.title);
    }

    @Test
    public void aboutMeIsEditedAndSaved() {
        JobActivity job = openJob("09127900001");
        tab(job, R.id.jobResumeFragment);
        View section = find(job, ResumeAboutMeFragment.class).requireView();
        // Unlike personal information, this section's edit button sits inside its display layout,
        // so the lookup goes through that layout first.
        tap(section.findViewById(R.id.display_information_lay).findViewById(R.id.btn_edit));
        View edit = section.findViewById(R.id.edit_information_lay);
        type(edit.findViewById(R.id.about_me_field), "پنج سال تجربه برنامه نویسی");
        tap(edit.findViewById(R.id.save));
        settle(1000);
        assertEquals(View.GONE, edit.getVisibility());
        assertTrue(text(section).contains("پنج سال تجربه برنامه نویسی"));
    }

    @Test
    public void educationNeedsAGradeAndAnEndAfterItsStart() {
        JobActivity job = openJob("09128000001");
        tab(job, R.id.jobResumeFragment);
        View section = find(job, EducationBackgroundFragment.class).requireView();
        // The plus button opens an empty add form; saving it at once must put the mandatory
        // message on the grade field.
        tap(section.findViewById(R.id.btn_plus));
        tap(section.findViewById(R.id.save));
        assertTrue(text(section.findViewById(R.id.grade_field)).contains(job.getString(R.string.mandatory_field_error_message)));

        pick(job, section.findViewById(R.id.grade_field), "کارشناسی");
        // The picked grade is matched with a trailing newline, so it must be the end of a piece of
        // the field's text, not only somewhere inside it.
        assertTrue(text(section.findViewById(R.id.grade_field)).contains("کارشناسی\n"));
        type(section.findViewById(R.id.field_of_study_field), "مهندسی نرم افزار");
        type(section.findViewById(R.id.name_of_institution_field), "دانشگاه تهران");
        date(section.findViewById(R.id.from_field), 1392, 7, 1);
        // The end date 1390/04/30 falls before the start 1392/07/01, so this save must be refused.
        date(section.findViewById(R.id.to_field), 1390, 4, 30);
        tap(section.findViewById(R.id.save));
        settle(1000);
        // The refusal message is searched in the whole window's decor view, not inside the
        // section, and the recycler must still hold no rows.
        assertTrue(text(job.getWindow().getDecorView()).contains("تاریخ پایان نمی تواند پیش از تاریخ شروع باشد"));
        assertEquals(0, ((RecyclerView) section.findViewById(R.id.recycler)).getAdapter().getItemCount());

        // Moving the end to 1396/04/30, after the start, lets the same form save; the row then
        // shows the range with both dates zero-padded, 1392/07/01 to 1396/04/30.
        date(section.findViewById(R.id.to_field), 1396, 4, 30);
        tap(section.findViewById(R.id.save));
        settle(1000);
        String row = text(section.findViewById(R.id.recycler));
        assertTrue(row, row.contains("کارشناسی مهندسی نرم افزار") && row.contains("دانشگاه تهران")
                && row.contains("از 1392/07/01 تا 1396/04/30"));
    }

    @Test
    public void workExperienceIsAddedWithItsTitle() {
        JobActivity job = openJob("09128100001");
        tab(job, R.id.jobResumeFragment);
        View section = find(job, WorkExperienceFragment.class).requireView();
        tap(section.findViewById(R.id.btn_plus));
        type(section.findViewById(R.id.organization_title_field), "شرکت نمونه");
        tap(section.findViewById(R.id.save));
        // The organization is filled but the position is not, so the first save must fail on the
        // position field.
        assertTrue(text(section.findViewById(R.id.position_field)).contains(job.getString(R.string.mandatory_field_error_message)));

        type(section.findViewById(R.id.position_field), "توسعه دهنده");
        type(section.findViewById(R.id.description_field), "توسعه اپلیکیشن");
        date(section.findViewById(R.id.from_field), 1396, 5, 1);
        // Checking the still-busy box replaces an end date; the saved row shows only the start,
        // 1396/05/01, followed by an open-ended wording.
        tap(section.findViewById(R.id.still_busy_check_box));
        tap(section.findViewById(R.id.save));
        settle(1000);
        String row = text(section.findViewById(R.id.recycler));
        assertTrue(row, row.contains("توسعه دهنده") && row.contains("شرکت نمونه") && row.contains("توسعه اپلیکیشن")
                && row.contains("از 1396/05/01 تا کنون"));
    }

    @Test
    public void skillsAreAddedAndSaved() {
        JobActivity job = openJob("09128200001");
        tab(job, R.id.jobResumeFragment);
        SkillsFragment skills = find(job, SkillsFragment.class);
        View section = skills.requireView();
        tap(section.findViewById(R.id.display_information_lay).findViewById(R.id.btn_edit));
        View edit = section.findViewById(R.id.edit_information_lay);
        tap(edit.findViewById(R.id.btn_plus));
        // Tapping plus with an empty entry field must add nothing, so the fragment's skills list
        // is still empty here.
        assertTrue(skills.skills.isEmpty());
        type(edit.findViewById(R.id.edt), "کاتلین");
        tap(edit.findViewById(R.id.btn_plus));
        type(edit.findViewById(R.id.edt), "جاوا");
        // Each plus tap after typing adds the typed skill; two are added before the single save.
        tap(edit.findViewById(R.id.btn_plus));
        tap(edit.findViewById(R.id.save));
        settle(1000);
        assertEquals(View.GONE, edit.getVisibility());
        String shown = text(section.findViewById(R.id.display_information_lay));
        assertTrue(shown, shown.contains("کاتلین") && shown.contains("جاوا"));
    }

    @Test
    public void jobDemandsAreEditedAndSaved() {
        JobActivity job = openJob("09128300001");
        tab(job, R.id.jobResumeFragment);
        View section = find(job, RealResumeJobDemandsFragment.class).requireView();
        tap(section.findViewById(R.id.display_information_lay).findViewById(R.id.btn_edit));
        View edit = section.findViewById(R.id.edit_information_lay);
        pick(job, edit.findViewById(R.id.places_field), "تهران");
        pick(job, edit.findViewById(R.id.categories_field), "خدمات");
        pick(job, edit.findViewById(R.id.types_of_partnership_field), "تمام وقت");
        // The salary is typed as a plain number and must appear unchanged, with no separators, in
        // the display layout.
        type(edit.findViewById(R.id.requested_salary_field), "300000000");
        tap(edit.findViewById(R.id.save));
        settle(1000);
        assertEquals(View.GONE, edit.getVisibility());
        String shown = text(section.findViewById(R.id.display_information_lay));
        for (String value : new String[] {"تهران", "خدمات", "تمام وقت", "300000000"}) {
            assertTrue(value, shown.contains(value));
        }
    }

    @Test
    public void myResumeAsksToSignInFirst() {
        // The activity is built directly instead of through openJob, so no account is signed in
        // when the resume tab opens.
        JobActivity job = Robolectric.buildActivity(JobActivity.class).setup().get();
        tab(job, R.id.jobResumeFragment);
        assertEquals(View.VISIBLE, job.findViewById(R.id.empty_lay).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginRequiredDialog);
    }

    @Test
    public void sectionLoadedOfflineRetries() {
        // The shadow lets the test change which network is active; the current NetworkInfo is kept
        // so it can be restored before the retry.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        JobActivity job = openJob("09127700001");
        // The network is cleared only after openJob, so signing in still works and only loading
        // the resume tab runs without a connection.
        network.setActiveNetworkInfo(null);
        tab(job, R.id.jobResumeFragment);
        View section = find(job, ResumeAboutMeFragment.class).requireView();
        View error = section.findViewById(R.id.error_lay);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(text(error).contains(job.getString(R.string.internet_not_connected_error)));
        // Restoring the saved network before tapping try again lets the reload succeed, and the
        // error layout must then be hidden.
        network.setActiveNetworkInfo(online);
        tap(error.findViewById(R.id.btn_try_again));
        settle(1000);
        assertEquals(View.GONE, error.getVisibility());
    }
}
