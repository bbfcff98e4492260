/*
 * Robolectric tests of the app's entry points outside its ordinary screens: an SMS code completing
 * a login, the ACRA crash report job, Firebase pushes and token refreshes, the screens
 * notification targets open, the gallery-and-crop image picker, the map field's dialog and the
 * single- and multi-choice selection sheets. Each test builds the activity, service or fragment
 * through Robolectric, plays the system's part by hand (broadcasts, job runs, activity results,
 * running tasks) and reads the outcome from shadows, the fragment manager or the "userPrefs"
 * preferences. The static helpers locate the current page, the preferences file, the screen a
 * target opens, the shown sheet and a list row for the tests.
 */
package app.bravitia.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bravitia.AppRun;
import app.bravitia.R;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.activation_code.ActivationCodeFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.complete_user_basic_information.CompleteUserBasicInformationFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.login.login_with_mobile.LoginWithMobileFragment;

import org.junit.Test;
import android.app.ActivityManager;
import android.content.ComponentName;
import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;
import java.util.Collections;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.home.model.CategoryItem;
import bottomsheet.FilterBottomSheet;
import bottomsheet.SearchBottomSheet;
import bottomsheet.SelectionSheetLauncher;
import geo.GeoPoint;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaMapEditableField;
import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.map_dialog.MapDialog;
import java.util.ArrayList;
import org.neshan.mapsdk.MapView;
import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import app.cache2.StoragePermissions;
import com.yalantis.ucrop.UCropActivity;
import ir.ralteria.tamukandroidclient.utils.ImagePickerActivity;
import java.io.File;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.PackageInfo;
import app.bravitia.model2.ServiceType;
import com.google.firebase.messaging.RemoteMessage;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;
import ir.ralteria.tamukandroidclient.utils.notification.MyFirebaseMessagingService;
import ir.ralteria.tamukandroidclient.utils.notification.NotificationTargetHandler;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import backend.Peek;
import callbacks.AcraLogger;
import ir.ralteria.tamukandroidclient.utils.MyApplication;
import org.acra.sender.JobSenderService;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app-level entry points. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest extends AppRun {

    /**
     * Takes the fragment hosted in the container with the given id and returns its child manager's
     * primary navigation fragment, that is the page the navigation graph shows now; a container id
     * with no fragment makes the chained call throw.
     */
    static Fragment page(FragmentActivity activity, int host) {
        return activity.getSupportFragmentManager().findFragmentById(host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Mode 0 is private mode; this is the same "userPrefs" file that ResumeRun.api reads the
     * access tokens from, so tokens written by a login here are what later requests send.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userPrefs", 0);
    }

    /** The SMS with the code, as the SMS retriever hands it over, fills the code and logs in. */
    @Test
    public void smsCodeFillsTheActivationPage() {
        // The mobile is passed without its leading zero, while smsCode below is asked with it, so
        // the code the fragment expects and the one the SMS carries are looked up for the same
        // number in two forms.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("mobile_key", "9121120001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        // Pressing the primary button sends the number; the activation page only appears once the
        // backend has answered, hence the wait.
        tap(((LoginWithMobileFragment) page(login, R.id.nav_host_fragment_content_login)).binding.primaryButton);
        waitFor(() -> page(login, R.id.nav_host_fragment_content_login) instanceof ActivationCodeFragment);
        // Kept before the SMS arrives, because afterwards the navigation moves on and page() no
        // longer returns this fragment, while its binding still holds the filled field.
        ActivationCodeFragment code = (ActivationCodeFragment) page(login, R.id.nav_host_fragment_content_login);

        // Builds the extras exactly as the SMS retriever broadcast carries them: a SUCCESS status
        // plus the full message text, so the receiver must pick the code out of the surrounding
        // text itself.
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> کد ورود شما: " + smsCode("09121120001") + "\nFA+9qCX9VSu");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        // Reaching the basic-information page proves the code was not only filled in but also
        // accepted by the backend.
        waitFor(() -> page(login, R.id.nav_host_fragment_content_login) instanceof CompleteUserBasicInformationFragment);
        assertEquals(smsCode("09121120001"), ((EditText) code.binding.codeInput).getText().toString());
        assertFalse(prefs().getString("accessToken", "").isEmpty());
    }

    /**
     * The app started, a crash report is built with the Biz token and, when Android runs the
     * report job ACRA scheduled, posted to the report address on this machine.
     */
    @Test
    public void crashReportIsPosted() throws Exception {
        // Confirms the test application is the app's own class, so the ACRA setup in its startup
        // has run and AcraLogger.errorReporter exists.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // A silent exception builds and schedules a report without crashing the process, which is
        // what lets the test go on.
        AcraLogger.errorReporter.handleSilentException(new IllegalStateException("boom"));
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        waitFor(() -> !scheduler.getAllPendingJobs().isEmpty());
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        // Robolectric never runs scheduled jobs on its own, so the ACRA sender service is created
        // by hand and given the pending job's id and extras, as the system would do when the job
        // comes due.
        JobSenderService service = Robolectric.buildService(JobSenderService.class).create().get();
        service.onStartJob(new JobParameters(null, "", job.getId(), job.getExtras(), new Bundle(), null, 0,
                false, false, false, null, null, null));
        waitFor(() -> !Peek.crashes(backend).isEmpty());
        JSONObject report = Peek.crashes(backend).get(0);
        assertTrue(report.getString("STACK_TRACE").contains("boom"));
        // The custom data carries the build mode the app registered with ACRA; this test expects
        // "RELEASE".
        assertEquals("RELEASE", report.getJSONObject("CUSTOM_DATA").getString("MODE"));
    }

    /**
     * A push of type Notification is shown on its target's channel and its tap opens
     * NotificationTargetHandler; a new token goes to the backend.
     */
    @Test
    public void pushShowsTheNotificationAndTheTokenIsSent() throws Exception {
        // Signed in to Biz first, so that the later token refresh has a signed-in user to send the
        // token for.
        signIn("09121120002", ServiceType.BIZ);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("Type", "Notification")
                .addData("Target", "Web").addData("TargetValue", "https://portal.example/news")
                .addData("Title", "خبر تازه").addData("Description", "بازار امروز").build());
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The channel id is taken from the Target value, so each target gets its own channel.
        assertEquals("Web", notification.getChannelId());
        assertEquals("خبر تازه", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("بازار امروز", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // From Android 8 the channel, made once per target, decides sound and vibration.
        assertTrue(manager.getNotificationChannel("Web").shouldVibrate());
        // The content intent's saved intent shows what tapping will launch without actually firing
        // it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationTargetHandler.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://portal.example/news", tap.getStringExtra("TargetValue"));

        // An invoice chat message while the landing page is on top: notification 55300 opens the chat's target.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), SuperAppLandingPageActivity.class);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("Type", "message")
                .addData("receiverId", "acc-7").addData("invoiceId", "inv-1").build());
        // A chat message is posted under the fixed id 55300 rather than a per-message one, so it
        // is looked up by that id.
        Notification message = shadowOf(manager).getNotification(55300);
        assertEquals("پیغام جدیدی رسید", message.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("MessagePage", shadowOf(message.contentIntent).getSavedIntent().getStringExtra("Target"));

        service.onNewToken("fcm-token-1");
        // The "onSuccess" flag is set once the backend accepts the token; waiting on it keeps the
        // FirebaseToken check from running before the reply has been stored.
        waitFor(() -> prefs().getBoolean("onSuccess", false));
        assertEquals("fcm-token-1", prefs().getString("FirebaseToken", ""));
        // Firebase hands a new token over on a worker thread.
        Thread worker = new Thread(() -> service.onNewToken("fcm-token-2"));
        worker.start();
        worker.join();
        waitFor(() -> "fcm-token-2".equals(prefs().getString("FirebaseToken", "")));
    }

    /** Each Target opens its screen; an invoice goes through the splash and the Biz login to the invoices. */
    @Test
    public void notificationTargetsOpenTheirScreens() {
        // With no messenger installed, the Telegram target opens the link itself as the intent's
        // data.
        assertEquals("https://t.me/news", open("Telegram", "https://t.me/news").getDataString());
        PackageInfo telegram = new PackageInfo();
        telegram.packageName = "org.telegram.messenger";
        // Once the package is known to the shadow package manager, the same target addresses the
        // intent to that app instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(telegram);
        assertEquals("org.telegram.messenger", open("Telegram", "https://t.me/news").getPackage());
        assertEquals("u1", open("Profile", "u1").getStringExtra("userId"));
        Intent commodity = open("Commodity", "{\"Id\":\"c1\",\"Type\":\"supply\"}");
        assertEquals("c1", commodity.getStringExtra("commodityId"));
        assertEquals(SuperAppSplashActivity.class.getName(), open("Commodity", "c1").getComponent().getClassName());

        // signIn returns the Biz account id; the Invoice target needs it to know which account's
        // invoices to open.
        String accountId = signIn("09121120003", ServiceType.BIZ);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NotificationTargetHandler.class)
                .putExtra("Target", "Invoice").putExtra("accountId", accountId);
        NotificationTargetHandler handler = Robolectric.buildActivity(NotificationTargetHandler.class, start).setup().get();
        // The invoice route is a chain handler → splash → login → main, and each step only starts
        // the next after its own work, hence a wait before every hop.
        SuperAppSplashActivity splash = (SuperAppSplashActivity) next(handler);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        LoginActivity login = (LoginActivity) next(splash);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The "page" extra tells MainActivity to land on the invoices.
        assertEquals("invoices", main.getStringExtra("page"));
    }

    /** The screen NotificationTargetHandler starts for the target. */
    static Intent open(String target, String value) {
        // Builds the handler with only a Target and TargetValue, as a notification tap delivers
        // them.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NotificationTargetHandler.class)
                .putExtra("Target", target).putExtra("TargetValue", value);
        NotificationTargetHandler handler = Robolectric.buildActivity(NotificationTargetHandler.class, start).setup().get();
        // The handler must finish itself after starting the target's screen, otherwise it would
        // stay behind in the back stack.
        assertTrue(handler.isFinishing());
        // Removes the started intent from the shadow's queue, so repeated calls in one test each
        // see their own intent.
        return shadowOf(handler).getNextStartedActivity();
    }

    /** A picture chosen in the gallery is cropped and its copy returned under "path". */
    @Test
    public void imagePickedFromTheGalleryIsCroppedAndReturned() throws Exception {
        // Granting the permissions first keeps the picker from asking for them and lets it go
        // straight to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermissions.getRequiredPermissions());
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        // Seven bytes are written; the length check at the end compares against this count.
        Files.write(picture.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class)
                .putExtra("image_picker_option", ImagePickerActivity.SELECT_GALLERY_IMAGE);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, start).setup().get();
        // The picker starts the gallery from a posted step, so the main looper has to run before
        // any started activity can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returning the file's Uri as the gallery result makes the picker go on to cropping, which
        // shows as the next activity started for result.
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        // The real crop activity is run with the picker's crop intent, and its result code and
        // data are handed back to the picker unchanged, as the system would.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Uri path = shadowOf(picker).getResultIntent().getParcelableExtra(ImagePickerActivity.IMAGE_PATH_KEY);
        // The Uri under IMAGE_PATH_KEY points to a file holding the seven bytes written above.
        assertEquals(7, Files.readAllBytes(new File(path.getPath()).toPath()).length);
        assertTrue(picker.isFinishing());
    }

    /** The map field's dialog: the user moves the map, taps to pin, confirms; removing the pin confirms none. */
    @Test
    public void mapPickerReturnsTheChosenPoint() {
        // The controller is kept because the last part of the test recreates the activity through
        // it.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        BravitiaMapEditableField field = new BravitiaMapEditableField(host, null);
        host.setContentView(field);
        // The field shows its dialog through this fragment manager, so it has to be set before the
        // button is clicked.
        field.fragment = host.getSupportFragmentManager();
        field.binding.closeButton.performClick();
        // The dialog is added by a fragment transaction that only commits when the main looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        MapDialog dialog = (MapDialog) host.getSupportFragmentManager().findFragmentByTag("map");
        MapView map = (MapView) dialog.binding.map;
        // A duration of 0 moves the camera at once; the test expects the tap and confirm that
        // follow to give the field this point.
        map.moveCamera(new GeoPoint(35.6892, 51.389), 0);
        tap(map);
        tap(dialog.binding.btnConfirm);
        shadowOf(Looper.getMainLooper()).idle();
        // Coordinates are compared with a 1e-9 tolerance, since doubles may pick up rounding on
        // their way through the map.
        assertEquals(35.6892, field.getLatLng().latitude, 1e-9);
        assertEquals(51.389, field.getLatLng().longitude, 1e-9);
        // Confirming also dismisses the dialog, so no fragment with the tag "map" remains.
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag("map"));

        field.binding.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MapDialog again = (MapDialog) host.getSupportFragmentManager().findFragmentByTag("map");
        // Reopened, the dialog starts with its pin at the point the field already holds.
        assertEquals(35.6892, again.pinMarker.getLatLng().latitude, 1e-9);
        again.binding.btnRemoveLocation.performClick();
        tap(again.binding.btnConfirm);
        // Removing the pin and confirming clears the field's point to null rather than keeping the
        // old one.
        assertEquals(null, field.getLatLng());

        // Recreated as after a rotation, the open dialog has no field to answer and closes.
        field.binding.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating the activity restores the dialog fragment without a field attached; it has to
        // close itself, and the looper run after recreation lets that dismissal go through.
        FragmentActivity turned = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, turned.getSupportFragmentManager().findFragmentByTag("map"));
    }

    /** The single-choice sheet returns the one chosen; the multi-choice sheet keeps choices across a search. */
    @Test
    public void selectionSheetsReturnTheChoice() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<CategoryItem> items = new ArrayList<>();
        items.add(new CategoryItem("full_time", "تمام وقت"));
        items.add(new CategoryItem("part_time", "پاره وقت"));
        items.add(new CategoryItem("remote", "دورکاری"));
        ArrayList<ArrayList<CategoryItem>> results = new ArrayList<>();

        // mode 1 makes the launcher show a FilterBottomSheet (the single-choice sheet); leaving
        // mode unset, as for the second launcher, gives a SearchBottomSheet.
        SelectionSheetLauncher single = new SelectionSheetLauncher(host, host);
        single.mode = 1;
        single.allItems = items;
        // Every confirmation adds the chosen list to results, so results.get(0) is the first
        // sheet's answer and results.get(1) the second's.
        single.show(results::add);
        shadowOf(Looper.getMainLooper()).idle();
        FilterBottomSheet filter = (FilterBottomSheet) sheet(host);
        ((EditText) filter.binding.searchField).setText("پاره");
        assertEquals(1, filter.filteredItems.size());
        row(filter.binding.recycler, 0).performClick();
        // Tapping the content layout confirms the sheet and delivers the choice to the callback.
        tap(filter.binding.contentLayout);
        // title holds the first constructor argument, the key, not the Persian label.
        assertEquals("part_time", results.get(0).get(0).title);
        assertEquals(1, results.get(0).size());

        SelectionSheetLauncher multi = new SelectionSheetLauncher(host, host);
        multi.allItems = items;
        // The multi-choice sheet starts with the single sheet's answer already checked.
        multi.selectedItems = results.get(0);
        multi.show(results::add);
        shadowOf(Looper.getMainLooper()).idle();
        SearchBottomSheet search = (SearchBottomSheet) sheet(host);
        ((EditText) search.binding.searchField).setText("دور");
        row(search.binding.recycler, 0).performClick();
        ((EditText) search.binding.searchField).setText("");
        // Clearing the search brings back all three items; both the earlier choice and the one
        // made while filtered have to survive it.
        assertEquals(3, search.filteredItems.size());
        tap(search.binding.contentLayout);
        assertEquals(2, results.get(1).size());
        // The result lists the choices in item order, part_time before remote, whatever order they
        // were checked in.
        assertEquals("part_time", results.get(1).get(0).title);
        assertEquals("remote", results.get(1).get(1).title);
    }

    /** The bottom sheet shown over the host. */
    static Fragment sheet(FragmentActivity host) {
        // Walks every fragment and keeps the last sheet found, or null if none is shown.
        Fragment shown = null;
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FilterBottomSheet || fragment instanceof SearchBottomSheet) {
                shown = fragment;
            }
        }
        return shown;
    }

    /** The check box or radio button of a row of the sheet's list. */
    static View row(View recycler, int position) {
        RecyclerView list = (RecyclerView) recycler;
        // A RecyclerView creates no view holders until it is measured and laid out; the 1000 by
        // 1000 layout gives room for the rows the tests use.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        View box = item.findViewById(R.id.checkbox);
        // Multi-choice rows hold a check box and single-choice rows a radio button, so the check
        // box is tried first and the radio button is the fallback.
        return box != null ? box : item.findViewById(R.id.radio_btn);
    }
}
