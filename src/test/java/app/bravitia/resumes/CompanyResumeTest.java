/*
 * Robolectric tests of the company resume sections a legal account fills in the job section:
 * business information, address with its map point, contact details, personnel and projects. Each
 * test opens the job section through openCompanyJob with its own mobile number, so each runs on a
 * freshly created legal account, then opens the resume tab. It then drives the section's edit
 * layout with the ResumeRun gestures, checking the mandatory-field errors one at a time as save is
 * pressed, and finally reads back the visible text of the display layout after the save has
 * reached the backend.
 */
package app.bravitia.resumes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.bravitia.R;
import app.resume.WorkExperienceFragment;

import geo.GeoPoint;

import ir.ralteria.tamukandroidclient.ui.job.JobActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.map_dialog.MapDialog;

import obnelix.ObneLixUsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.neshan.mapsdk.MapView;
import org.robolectric.RobolectricTestRunner;

import personnel.PersonnelFragment;

import resume.LegalResumeBusinessInfoFragment;
import resume.address.LegalResumeAddressFragment;

/** The company resume of a legal account and its sections. */
@RunWith(RobolectricTestRunner.class)
public class CompanyResumeTest extends ResumeRun {

    /**
     * Save checks the mandatory fields in order: the introduction first, then places; the error
     * shows up in the field's visible text that text() gathers.
     */
    @Test
    public void businessInfoNeedsAnIntroductionAndPlaces() throws Exception {
        JobActivity job = openCompanyJob("09128400001", "شرکت نمونه");
        tab(job, R.id.jobResumeFragment);
        View section = find(job, LegalResumeBusinessInfoFragment.class).requireView();
        assertTrue(text(section).contains("شرکت نمونه"));
        tap(section.findViewById(R.id.display_information_lay).findViewById(R.id.btn_edit));
        View edit = section.findViewById(R.id.edit_information_lay);
        tap(edit.findViewById(R.id.save));
        assertTrue(text(edit.findViewById(R.id.introduction_field)).contains(job.getString(R.string.this_field_is_mandatory)));
        type(edit.findViewById(R.id.introduction_field), "تولید کننده قطعات");
        tap(edit.findViewById(R.id.save));
        assertTrue(text(edit.findViewById(R.id.places_field)).contains(job.getString(R.string.this_field_is_mandatory)));

        pick(job, edit.findViewById(R.id.places_field), "تهران");
        pick(job, edit.findViewById(R.id.fields_of_activity_field), "خدمات");
        pick(job, edit.findViewById(R.id.types_of_activity_field), "تولیدی");
        tap(edit.findViewById(R.id.save));
        // The save goes to the backend; the edit layout hides only after the reply, so the clock
        // has to move on first.
        settle(1000);
        assertEquals(View.GONE, edit.getVisibility());
        String shown = text(section.findViewById(R.id.display_information_lay));
        for (String value : new String[] {"تولید کننده قطعات", "تهران", "خدمات", "تولیدی"}) {
            assertTrue(value, shown.contains(value));
        }
        // Each entry shows its label, an empty line, then the value; the labels contain the
        // Unicode zero-width non-joiner used in Persian words.
        assertTrue(shown, shown.contains("نام کسب\u200cوکار\n\nشرکت نمونه") && shown.contains("معرفی کوتاه کسب\u200cوکار\n\nتولید کننده قطعات"));
    }

    /**
     * The address section stores a map point picked through the shared MapDialog along with its
     * text fields.
     */
    @Test
    public void addressIsSavedWithItsPlaceOnTheMap() throws Exception {
        JobActivity job = openCompanyJob("09128500001", "شرکت نمونه");
        tab(job, R.id.jobResumeFragment);
        LegalResumeAddressFragment address = find(job, LegalResumeAddressFragment.class);
        View section = address.requireView();
        tap(section.findViewById(R.id.display_information_lay).findViewById(R.id.btn_edit));
        View edit = section.findViewById(R.id.edit_information_lay);
        type(edit.findViewById(R.id.address_field), "تهران، خیابان آزادی، پلاک ۱۰");
        type(edit.findViewById(R.id.postal_code_field), "1234567890");
        type(edit.findViewById(R.id.phone_field), "02166554433");
        // The location button opens the MapDialog on the activity's fragment manager under the tag
        // "map"; settle lets its transaction commit.
        tap(edit.findViewById(R.id.map_field).findViewById(R.id.btn_edit_location));
        settle(300);
        MapDialog map = (MapDialog) job.getSupportFragmentManager().findFragmentByTag("map");
        // The user moves the map to the place and taps it, then confirms.
        ((MapView) map.binding.map).moveCamera(new GeoPoint(35.7, 51.39), 0);
        tap((View) map.binding.map);
        tap((View) map.binding.btnConfirm);
        settle(300);
        tap(edit.findViewById(R.id.save));
        settle(1000);
        assertEquals(View.GONE, edit.getVisibility());
        // The view model keeps the latitude as a string, so 35.7 is compared as the text "35.7".
        assertEquals("35.7", address.viewModel.resume.latitude);
        String shown = text(section.findViewById(R.id.display_information_lay));
        // Once a point is saved, the hint that no location was recorded must be gone from the
        // display layout.
        assertTrue(shown, shown.contains("تهران، خیابان آزادی، پلاک ۱۰") && shown.contains("1234567890")
                && !shown.contains(job.getString(R.string.you_have_not_recorded_your_location_on_the_map)));
    }

    @Test
    public void contactUsIsSaved() throws Exception {
        JobActivity job = openCompanyJob("09128600001", "شرکت نمونه");
        tab(job, R.id.jobResumeFragment);
        View section = find(job, ObneLixUsFragment.class).requireView();
        tap(section.findViewById(R.id.display_information_lay).findViewById(R.id.btn_edit));
        View edit = section.findViewById(R.id.edit_information_lay);
        type(edit.findViewById(R.id.email_field), "info@example.com");
        type(edit.findViewById(R.id.website_field), "https://example.com");
        type(edit.findViewById(R.id.instagram_field), "sample_co");
        tap(edit.findViewById(R.id.save));
        settle(1000);
        assertEquals(View.GONE, edit.getVisibility());
        String shown = text(section.findViewById(R.id.display_information_lay));
        assertTrue(shown, shown.contains("info@example.com") && shown.contains("https://example.com") && shown.contains("sample_co"));
    }

    /**
     * Name and position are both mandatory; each press of save reports the next missing one.
     */
    @Test
    public void personnelNeedNameAndPosition() throws Exception {
        JobActivity job = openCompanyJob("09128700001", "شرکت نمونه");
        tab(job, R.id.jobResumeFragment);
        View section = find(job, PersonnelFragment.class).requireView();
        tap(section.findViewById(R.id.btn_plus));
        tap(section.findViewById(R.id.save));
        assertTrue(text(section.findViewById(R.id.name_field)).contains(job.getString(R.string.mandatory_field_error_message)));
        type(section.findViewById(R.id.name_field), "مریم احمدی");
        tap(section.findViewById(R.id.save));
        assertTrue(text(section.findViewById(R.id.position_field)).contains(job.getString(R.string.mandatory_field_error_message)));
        type(section.findViewById(R.id.position_field), "مدیر فروش");
        tap(section.findViewById(R.id.save));
        settle(1000);
        String row = text(section.findViewById(R.id.recycler));
        assertTrue(row, row.contains("مریم احمدی") && row.contains("مدیر فروش"));
    }

    /**
     * The project form also asks for an employer, dates chosen on the Persian calendar picker, and
     * a list of links added one at a time.
     */
    @Test
    public void projectIsAddedWithItsLinks() throws Exception {
        JobActivity job = openCompanyJob("09128800001", "شرکت نمونه");
        tab(job, R.id.jobResumeFragment);
        WorkExperienceFragment work = find(job, WorkExperienceFragment.class);
        View section = work.requireView();
        tap(section.findViewById(R.id.btn_plus));
        type(section.findViewById(R.id.title_field), "ساخت پل");
        tap(section.findViewById(R.id.save));
        assertTrue(text(section.findViewById(R.id.employer_field)).contains(job.getString(R.string.mandatory_field_error_message)));
        type(section.findViewById(R.id.employer_field), "شهرداری تهران");
        date(section.findViewById(R.id.from_field), 1398, 1, 15);
        date(section.findViewById(R.id.to_field), 1399, 6, 30);
        // Pressing add with the link field empty must not add an empty link, so the list is still
        // empty afterwards.
        tap(section.findViewById(R.id.btn_plus_links));
        assertTrue(work.links.isEmpty());
        type(section.findViewById(R.id.edt_links), "https://example.com/bridge");
        tap(section.findViewById(R.id.btn_plus_links));
        tap(section.findViewById(R.id.save));
        settle(1000);
        String row = text(section.findViewById(R.id.recycler));
        assertTrue(row, row.contains("ساخت پل") && row.contains("شهرداری تهران") && row.contains("https://example.com/bridge")
                && row.contains("از 1398/01/15 تا 1399/06/30"));
    }
}
