/*
 * Robolectric tests of the Biz profile screens: a post's page, another business's profile, My
 * Bravitia's tabs with profile editing, and the more and settings screens. Each test signs in as
 * one business to publish data through BizSeed, then usually signs in as another to open the
 * screen with the helper open and drive its views. Results are checked on the screen, in toasts,
 * in the intents the screens start, and in the backend copy read back through BizSeed.send. The
 * order of signIn calls matters, because BizSeed sends with the token of whoever signed in last.
 */
package app.bravitia.biz;

import static app.bravitia.biz.InvoicesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.AppRun;
import app.bravitia.R;
import app.bravitia.model2.ServiceType;

import bottomsheet.SearchBottomSheet;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.edit_my_profile.EditProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_bravitia_more.MyBravitiaMoreActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_commodities.MyBravitiaCommoditiesFragment;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.settings.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A post's page, another business's profile, My Bravitia with its tabs, profile editing, more and settings. */
@RunWith(RobolectricTestRunner.class)
public class BizProfilesTest extends AppRun {

    /**
     * Sets the intent's component to the requested class, so callers can pass a bare Intent
     * carrying only extras. setup() then runs the activity through its start-up lifecycle. The
     * passed intent is changed in place.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void postPageSharesCallsReportsAndItsOwnerSwitchesItOff() throws Exception {
        // The first business publishes the post, so it owns it and its mobile becomes the number
        // the call button dials.
        signIn("09125000051", ServiceType.BIZ);
        String id = BizSeed.post("روغن زیتون", BizSeed.firstCategory()).getString("id");
        // From here the page is viewed by a different business, so the owner controls must stay
        // hidden.
        signIn("09125000052", ServiceType.BIZ);
        // A post the server does not have shows its answer in place of the page.
        PostInfoActivity missing = open(PostInfoActivity.class, new Intent().putExtra("postId", "0"));
        // The page loads asynchronously, so waitFor polls until the error layout replaces the
        // content for id "0".
        waitFor(() -> missing.binding.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("پست یافت نشد", missing.binding.errorText.getText().toString());
        PostInfoActivity post = open(PostInfoActivity.class, new Intent().putExtra("postId", id));
        // The refresh indicator stops once the load has finished, so the fields below are filled
        // by this point.
        waitFor(() -> !post.binding.root.isRefreshing());
        assertEquals("روغن زیتون", post.binding.titleText.getText().toString());
        assertEquals("متن روغن زیتون", post.binding.contentText.getText().toString());
        // ownerLayout holds the activation switch and is hidden for a viewer who is not the owner.
        assertEquals(View.GONE, post.binding.ownerLayout.getVisibility());

        post.binding.callButton.performClick();
        // The dial intent carries a tel: URI built from the mobile of the business that published
        // the post.
        assertEquals("tel:09125000051", shadowOf(post).getNextStartedActivity().getDataString());
        post.binding.shareButton.performClick();
        // Sharing goes through a chooser, so only the outer action is checked here.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(post).getNextStartedActivity().getAction());

        // A report needs a text.
        post.binding.optionsButton.performClick();
        // The options menu is reached through the activity's optionsDialog field, and its report
        // entry opens reportDialog.
        post.optionsDialog.findViewById(R.id.txt_report).performClick();
        // With no text typed, the toast appears at once without a waitFor, so the empty check runs
        // before any request is sent.
        post.reportDialog.findViewById(R.id.btn_dialog_submit).performClick();
        assertEquals("لطفا توضیحات خود را وارد کنید.", ShadowToast.getTextOfLatestToast());
        ((EditText) post.reportDialog.findViewById(R.id.edt_dialog_title_report)).setText("تبلیغ نامرتبط");
        post.reportDialog.findViewById(R.id.btn_dialog_submit).performClick();
        // Once text is typed the report goes to the server, and the success toast arrives
        // asynchronously, hence waitFor.
        waitFor(() -> "گزارش شما با موفقیت ثبت شد".equals(ShadowToast.getTextOfLatestToast()));

        // The owner name opens the owner's profile.
        post.binding.ownerName.performClick();
        // Only the started component is checked here; the userId extra it carries is not asserted.
        assertEquals(OtherProfileActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());

        // Its owner switches it off.
        signIn("09125000051", ServiceType.BIZ);
        // A fresh instance opened under the owner's token shows the owner controls.
        PostInfoActivity own = open(PostInfoActivity.class, new Intent().putExtra("postId", id));
        waitFor(() -> own.binding.ownerLayout.getVisibility() == View.VISIBLE);
        // The post was seeded with isActive true, so the switch starts checked.
        assertTrue(own.binding.activeCheck.isChecked());
        own.binding.activeCheck.performClick();
        // The tap flips form.active only after the server answers, so the test waits for it.
        waitFor(() -> !own.form.active);
        // The backend copy is read with the owner's token and must now be inactive.
        assertFalse(BizSeed.send("GET", "/api/v5/manage-posts/get/" + id, null).getBoolean("isActive"));
    }

    @Test
    public void otherProfilePagesItsCommodities() throws Exception {
        // signIn returns the user id, which is used both as the profile's userId extra and as the
        // text the share must contain.
        String owner = signIn("09125000053", ServiceType.BIZ);
        // 22 commodities fill one page of 20 and leave 2 for a second, shorter page.
        for (int i = 1; i <= 22; i++) {
            BizSeed.commodity("supply", "کالا " + i, BizSeed.firstCategory(), "10", "1000");
        }
        signIn("09125000054", ServiceType.BIZ);
        OtherProfileActivity profile = open(OtherProfileActivity.class, new Intent().putExtra("userId", owner));
        // Only the first page of 20 is loaded before any scroll.
        waitFor(() -> profile.commodities.size() == 20);
        assertEquals("کاربر 0053", profile.binding.nameText.getText().toString());
        // The edit button is only for one's own profile.
        assertEquals(View.GONE, profile.binding.editButton.getVisibility());
        assertTrue(profile.canLoadMore);
        // Scrolling far past the last row triggers the next page load, which brings the total to
        // 22 and clears canLoadMore.
        profile.binding.commoditiesList.scrollBy(0, 100000);
        waitFor(() -> profile.commodities.size() == 22);
        assertFalse(profile.canLoadMore);
        profile.binding.shareButton.performClick();
        Intent share = shadowOf(profile).getNextStartedActivity();
        // The chooser wraps the real share intent under EXTRA_INTENT, and that inner intent's text
        // must contain the owner's id.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(owner));
    }

    @Test
    public void myBravitiaTabsListSearchAndEditTheProfile() throws Exception {
        // One business seeds two supplies and one demand; the demand has an empty price.
        signIn("09125000055", ServiceType.BIZ);
        BizSeed.commodity("supply", "گندم", BizSeed.firstCategory(), "10", "1000");
        BizSeed.commodity("supply", "جو", BizSeed.firstCategory(), "10", "1000");
        BizSeed.commodity("demand", "ذرت", BizSeed.firstCategory(), "10", "");
        MyBravitiaActivity my = open(MyBravitiaActivity.class, new Intent());
        // The supply counter reads 2 once the profile has loaded; the demand is not counted there.
        waitFor(() -> "2".equals(text(my, R.id.txt_supply)));

        // My commodities: all three, then those found by a search.
        my.binding.commoditiesTab.performClick();
        // Idling commits the navigation transaction, so current() can find the commodities
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        MyBravitiaCommoditiesFragment mine = (MyBravitiaCommoditiesFragment) current(my);
        // The unfiltered list holds all three commodities, both supplies and the demand.
        waitFor(() -> mine.commodities.size() == 3);
        mine.binding.openSearchButton.performClick();
        mine.binding.searchInput.setText("جو");
        mine.binding.searchButton.performClick();
        // The search narrows the list to the single commodity whose name matches.
        waitFor(() -> mine.commodities.size() == 1);
        assertEquals("جو", mine.commodities.get(0).profile.customerPhone);
        // The type filters: no posts yet, two supplies.
        my.findViewById(R.id.filter_post).performClick();
        // No posts were seeded for this business, so the post filter empties the list and shows
        // the empty text.
        waitFor(() -> mine.commodities.isEmpty());
        assertEquals("شما تا کنون پستی ثبت نکرده اید!", mine.binding.emptyText.getText().toString());
        my.findViewById(R.id.filter_supply).performClick();
        // The supply filter returns the two supplies and drops the demand.
        waitFor(() -> mine.commodities.size() == 2);

        // About us shows the fields of activity; editing adds one and the page shows it on return.
        my.binding.aboutUsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fields of activity are a chip RecyclerView nested inside the about page's field
        // view.
        RecyclerView fields = my.findViewById(R.id.fields_of_activity_field).findViewById(R.id.chips_recycler);
        // Before editing there is one field, the category signIn gives a business.
        waitFor(() -> fields.getAdapter() != null && fields.getAdapter().getItemCount() == 1);
        my.binding.editProfileButton.performClick();
        // The edit screen is started for result. Its intent is kept, both to build the activity
        // and to hand the result back later.
        Intent editing = shadowOf(my).getNextStartedActivityForResult().intent;
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, editing).setup().get();
        // The screen must have loaded the current selection (1) and more than one option, so that
        // a second field is available to add.
        waitFor(() -> edit.selectedFieldsOfActivities.size() == 1 && edit.fieldsOfActivityOptions.size() > 1);
        edit.binding.fieldsOfActivityChips.binding.hintText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchBottomSheet sheet = null;
        for (Fragment fragment : edit.getSupportFragmentManager().getFragments()) {
            // The loop keeps the last SearchBottomSheet among the fragments. If none is present
            // sheet stays null, and the next line fails.
            sheet = fragment instanceof SearchBottomSheet ? (SearchBottomSheet) fragment : sheet;
        }
        RecyclerView options = (RecyclerView) sheet.binding.recycler;
        ((CheckBox) options.getChildAt(1).findViewById(R.id.checkbox)).setChecked(true);
        // Tapping the sheet's content layout and idling applies the ticked option, so the
        // selection grows from 1 to 2.
        tap((View) sheet.binding.contentLayout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, edit.selectedFieldsOfActivities.size());
        tap(edit.binding.submitButton);
        // The submit saves the profile and then finishes the edit screen.
        waitFor(edit::isFinishing);
        // Separately built activities do not pass results to each other, so the test delivers
        // RESULT_OK to My Bravitia itself. This triggers the reload checked next.
        shadowOf(my).receiveResult(editing, Activity.RESULT_OK, null);
        waitFor(() -> fields.getAdapter().getItemCount() == 2);
        // The saved profile on the backend must now list two fields of activity.
        assertEquals(2, BizSeed.send("GET", "/api/v2/ManageUsers/GetMyProfile", null).getJSONArray("fieldsOfActivity").length());
    }

    @Test
    public void moreMenuSharesTheAppAndSettingsKeepTheNotificationPrefs() {
        signIn("09125000056", ServiceType.BIZ);
        MyBravitiaMoreActivity more = open(MyBravitiaMoreActivity.class, new Intent());
        more.findViewById(R.id.btn_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(more).getNextStartedActivity().getAction());
        more.findViewById(R.id.settings).performClick();
        // next returns the screen the settings entry started.
        SettingActivity settings = (SettingActivity) next(more);
        android.widget.CompoundButton toggle = settings.findViewById(R.id.switch_notification_sound);
        // The notification-sound switch starts checked.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The read defaults to true, so this assert only passes if the click wrote false under
        // notification_sound in userPrefs.
        assertFalse(settings.getSharedPreferences("userPrefs", Context.MODE_PRIVATE).getBoolean("notification_sound", true));
        settings.findViewById(R.id.btn_notification).performClick();
        Intent main = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The notifications button opens the Biz main screen on the announcement page.
        assertEquals("announcement", main.getStringExtra("page"));
    }

    /** The fragment the nav host of My Bravitia shows. */
    static Fragment current(MyBravitiaActivity activity) {
        // The nav host's child manager names the visible destination as its primary navigation
        // fragment. It can be null until the transaction commits, which is why callers idle the
        // looper first.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_my_bravitia)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
