/*
 * Robolectric tests that drive the user account screens end to end through the UI. Each test signs
 * in with phone numbers that no other test here uses. It then opens the account hub, moves between
 * tabs and pages, types into fields and clicks buttons. Before the next step it waits on a
 * condition about the shown text, a field error or the latest toast. The helper methods and the
 * landing activity are inherited through AccountsRun. The steps only work in the order written:
 * each page is fetched after the click that opens it, and later checks read what earlier steps
 * saved.
 */
package app.bravitia.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import app.bravitia.R;
import app.bravitia.model2.ServiceType;
import app.wallet.dialog.ChargeWalletDialog;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.all_accounts.MyBravitiaAccountsFragment;
import ir.ralteria.tamukandroidclient.ui.job.JobActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.ui.biz.profile.edit_legal_account.EditLegalAccountActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep3Fragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.detail.LegalAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.create.AddEditRealAccountFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.detail.RealAccountDetailFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.services.MyBravitiaServicesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.settings.MyBravitiaSettingsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.all_teammates.MyBravitiaTeammatesFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.manage_teammate_permissions.ManageTeammatePermissionsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.transactions.TransactionsFragment;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.wallet.wallet_balances.WalletFragment;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user account area: accounts, services, teammates, wallet and settings */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class AccountsTest extends AccountsRun {

    /**
     * Creates a real account from the plus icon next to the create label. The icon is found
     * through the label's parent, so both must sit in the same row. Validation is met in three
     * rounds: an empty phone, a short phone, and then a missing city.
     */
    @Test
    public void createRealAccount() {
        signIn("09120000001");
        openAccounts();
        MyBravitiaAccountsFragment accounts = page(MyBravitiaAccountsFragment.class);
        until(() -> text(accounts.requireView(), "ساخت حساب حقیقی") != null);
        click(((View) text(accounts.requireView(), "ساخت حساب حقیقی").getParent()).findViewById(R.id.ic_plus));
        AddEditRealAccountFragment form = page(AddEditRealAccountFragment.class);
        // Every field access below is gated on the form's content layout being shown.
        until(() -> view(form, R.id.content_lay).getVisibility() == View.VISIBLE);

        // The phone is required and at least 7 characters; the server names the field it refuses.
        click(form, R.id.btn_submit);
        assertEquals(form.getString(R.string.mandatory_field_error_message), error(form, R.id.phone_filed));
        // "0216" is 4 characters, under the 7 required, so the error changes from the mandatory
        // message to the invalid-value message.
        type(form, R.id.phone_filed, "0216");
        click(form, R.id.btn_submit);
        assertEquals(form.getString(R.string.the_value_entered_is_invalid), error(form, R.id.phone_filed));
        type(form, R.id.address_field, "تهران، خیابان آزادی");
        // The address and the 11-character phone are both filled in, so the next submit passes the
        // phone checks and only the city choice is left to fail.
        type(form, R.id.phone_filed, "02166001122");
        click(form, R.id.btn_submit);
        // Unlike the phone errors, which are asserted right after the click, this error is awaited
        // with until.
        until(() -> error(form, R.id.places_filed) != null);
        assertEquals("حداقل یک شهر انتخاب کنید", error(form, R.id.places_filed));

        // The arrow inside the places field opens the chooser, and pick is given the city's shown
        // name.
        click(view(form, R.id.places_filed).findViewById(R.id.ic_arrow_left));
        pick("تهران");
        click(form, R.id.btn_submit);
        // Success is judged by the latest toast. The accounts list is then fetched again, because
        // the form returns there.
        until(() -> "حساب حقیقی شما با موفقیت ساخته شد.".equals(ShadowToast.getTextOfLatestToast()));
        MyBravitiaAccountsFragment back = page(MyBravitiaAccountsFragment.class);
        until(() -> true);
        // The new row may show either the phone just entered or the name shown for user 0001, so
        // either text satisfies the wait.
        until(() -> text(back.requireView(), "02166001122") != null || text(back.requireView(), "کاربر 0001") != null);
    }

    /**
     * The user is signed in with the BIZ service, so the account starts out listed under biz and
     * absent from job. The test activates job for the account and removes it from biz. It then
     * follows the account row's job icon through LoginActivity into JobActivity.
     */
    @Test
    public void activateAndRemoveService() {
        signIn("09120000002", ServiceType.BIZ);
        openAccounts();
        click(hub().requireView().findViewById(R.id.tab_services));
        MyBravitiaServicesFragment services = page(MyBravitiaServicesFragment.class);
        // biz and job are the two service blocks. Each has its own list_lay, btn_activation and
        // account selector, so every lookup below is scoped through one of them.
        View biz = view(services, R.id.biz_field);
        View job = view(services, R.id.job_field);
        until(() -> text(biz.findViewById(R.id.list_lay), "کاربر 0002") != null);
        assertNull(text(job.findViewById(R.id.list_lay), "کاربر 0002"));

        // Pressing activation before an account is chosen only raises a toast, which is checked at
        // once.
        click(job.findViewById(R.id.btn_activation));
        assertEquals(services.getString(R.string.choose_an_account), ShadowToast.getTextOfLatestToast());
        click(job.findViewById(R.id.select_account_field).findViewById(R.id.ic_arrow_left));
        pick("کاربر 0002");
        click(job.findViewById(R.id.btn_activation));
        until(() -> text(job.findViewById(R.id.list_lay), "کاربر 0002") != null);
        // The success toast is read only after the job list shows the account.
        assertEquals(services.getString(R.string.mission_accomplished), ShadowToast.getTextOfLatestToast());

        // findViewById returns the first match in the tree, so this is the clear button of the
        // first entry in the biz list.
        click(biz.findViewById(R.id.list_lay).findViewById(R.id.btn_clear));
        until(() -> text(biz.findViewById(R.id.list_lay), "کاربر 0002") == null);

        // The Job icon of the account's row enters the Job section with that account.
        click(hub().requireView().findViewById(R.id.tab_accounts));
        MyBravitiaAccountsFragment accounts = page(MyBravitiaAccountsFragment.class);
        until(() -> text(accounts.requireView(), "کاربر 0002") != null);
        // Looking this up on the whole list view takes the first job icon in the tree, which is
        // the one in the first account row.
        click(accounts.requireView().findViewById(R.id.ic_bravitia_services_job));
        confirmDialog();
        // next(landing) is cast to LoginActivity, so the icon must start the login screen first.
        // The test then waits for that screen to start JobActivity.
        LoginActivity login = (LoginActivity) next(landing);
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(next(login) instanceof JobActivity);
    }

    /**
     * Opens the account's detail page and checks the stored city and the biz icon. In the edit
     * form it attaches and then deletes a photo, and saves new email and WhatsApp values. The
     * detail page shown afterwards must carry both values.
     */
    @Test
    public void editRealAccountAndPhoto() throws Exception {
        signIn("09120000003", ServiceType.BIZ);
        openAccounts();
        MyBravitiaAccountsFragment accounts = page(MyBravitiaAccountsFragment.class);
        until(() -> text(accounts.requireView(), "کاربر 0003") != null);
        click(((View) text(accounts.requireView(), "کاربر 0003").getParent()).findViewById(R.id.container));
        RealAccountDetailFragment detail = page(RealAccountDetailFragment.class);
        until(() -> view(detail, R.id.content_lay).getVisibility() == View.VISIBLE);
        assertNotNull(text(view(detail, R.id.places_field), "تهران"));
        assertEquals(View.VISIBLE, view(detail, R.id.ic_bravitia_services_biz).getVisibility());

        click(detail, R.id.btn_edit);
        AddEditRealAccountFragment form = page(AddEditRealAccountFragment.class);
        until(() -> view(form, R.id.content_lay).getVisibility() == View.VISIBLE);
        assertEquals("تهران، خیابان انقلاب", ((BravitiaEditText) view(form, R.id.address_field)).getText());
        File photo = File.createTempFile("photo", ".jpg");
        // Four bytes are written so the file handed to the form is not empty.
        Files.write(photo.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        // requestCode is set to 100, the same code passed to onActivityResult on the next line, so
        // the result arrives as if the form had made the request. The picked file travels as a Uri
        // extra named path.
        form.requestCode = 100;
        form.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(photo)));
        // profileImage.path becomes non-empty once the picked image is taken in. It empties again
        // after the delete below.
        until(() -> !form.profileImage.path.isEmpty());
        click(form, R.id.btn_delete_photo);
        until(() -> form.profileImage.path.isEmpty());
        assertEquals("تصویر پروفایل شما با موفقیت حذف شد.", ShadowToast.getTextOfLatestToast());
        // These two values are typed after the photo steps. The submit saves them, and the wait at
        // the end looks for both on the detail page.
        type(form, R.id.email_field, "ali@example.com");
        type(form, R.id.whatsapp_field, "09121112233");
        click(form, R.id.btn_submit);
        until(() -> "اطلاعات حساب شما با موفقیت ویرایش شد.".equals(ShadowToast.getTextOfLatestToast()));
        RealAccountDetailFragment shown = page(RealAccountDetailFragment.class);
        until(() -> text(shown.requireView(), "ali@example.com") != null && text(shown.requireView(), "09121112233") != null);
    }

    /**
     * Walks the three-step legal form twice, first to create the account and then to edit it, and
     * checks the detail page in between. It deactivates the account from step one of the edit.
     * Finally it reruns the same steps inside EditLegalAccountActivity and expects that activity
     * to close.
     */
    @Test
    public void createAndEditLegalAccount() {
        signIn("09120000004");
        openAccounts();
        MyBravitiaAccountsFragment accounts = page(MyBravitiaAccountsFragment.class);
        until(() -> text(accounts.requireView(), "ساخت حساب حقوقی") != null);
        click(((View) text(accounts.requireView(), "ساخت حساب حقوقی").getParent()).findViewById(R.id.ic_plus));
        AddEditLegalAccountStep1Fragment step1 = page(AddEditLegalAccountStep1Fragment.class);
        until(() -> view(step1, R.id.content_lay).getVisibility() == View.VISIBLE);
        // An empty step one reports name_fa_field as mandatory. step1 is used again below, so the
        // page must stay on step one.
        click(step1, R.id.btn_next_step);
        assertEquals(step1.getString(R.string.mandatory_field_error_message), error(step1, R.id.name_fa_field));
        type(step1, R.id.name_fa_field, "شرکت نمونه");
        type(step1, R.id.name_en_field, "Sample Co");
        click(view(step1, R.id.places_field).findViewById(R.id.ic_arrow_left));
        pick("شیراز");
        type(step1, R.id.about_field, "تولید قطعات خودرو");
        // With the Persian name, English name, city and about text filled in, next moves on to
        // step two.
        click(step1, R.id.btn_next_step);

        AddEditLegalAccountStep2Fragment step2 = page(AddEditLegalAccountStep2Fragment.class);
        click(step2, R.id.btn_next_step);
        assertEquals(step2.getString(R.string.mandatory_field_error_message), error(step2, R.id.address_field));
        type(step2, R.id.address_field, "تهران، خیابان ولیعصر");
        type(step2, R.id.phone_field, "02188776655");
        // The economic code is typed, but nothing below checks it. Step three is only checked for
        // the name and the address.
        type(step2, R.id.economic_code_field, "411122223333");
        click(step2, R.id.btn_next_step);

        AddEditLegalAccountStep3Fragment step3 = page(AddEditLegalAccountStep3Fragment.class);
        // Step three shows the values from the first two steps, so its name and address fields
        // echo what was typed.
        until(() -> value(step3, R.id.name_fa_field).equals("شرکت نمونه"));
        assertEquals("تهران، خیابان ولیعصر", value(step3, R.id.address_field));
        click(step3, R.id.btn_confirm);
        // The expected toast text comes from landing's string resources, not from a literal.
        until(() -> landing.getString(R.string.your_legal_account_successfully_cerated).equals(ShadowToast.getTextOfLatestToast()));

        MyBravitiaAccountsFragment list = page(MyBravitiaAccountsFragment.class);
        until(() -> text(list.requireView(), "شرکت نمونه") != null);
        click(((View) text(list.requireView(), "شرکت نمونه").getParent()).findViewById(R.id.container));
        LegalAccountDetailFragment detail = page(LegalAccountDetailFragment.class);
        until(() -> view(detail, R.id.content_lay).getVisibility() == View.VISIBLE);
        // The detail page shows the English name, the about text and the city chosen in step one.
        assertEquals("Sample Co", value(detail, R.id.name_en_field));
        assertEquals("تولید قطعات خودرو", value(detail, R.id.about_field));
        assertNotNull(text(view(detail, R.id.places_field), "شیراز"));

        click(detail, R.id.btn_edit);
        AddEditLegalAccountStep1Fragment edit1 = page(AddEditLegalAccountStep1Fragment.class);
        until(() -> "شرکت نمونه".equals(((BravitiaEditText) view(edit1, R.id.name_fa_field)).getText()));
        assertEquals("تولید قطعات خودرو", ((BravitiaEditText) view(edit1, R.id.about_field)).getText());
        // The deactivate button and the confirm dialog's OK button carry the same label. Both are
        // checked before confirmDialog answers.
        assertEquals("غیرفعال کردن حساب", ((TextView) view(edit1, R.id.btn_deactivate_account)).getText().toString());
        click(edit1, R.id.btn_deactivate_account);
        assertEquals("غیرفعال کردن حساب", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok)).getText().toString());
        confirmDialog();
        until(() -> landing.getString(R.string.account_deactivated_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // The short description is typed after the deactivation. After the edit it must reach the
        // detail page under short_description_filed.
        type(edit1, R.id.short_description_field, "قطعات یدکی");
        click(edit1, R.id.btn_next_step);
        AddEditLegalAccountStep2Fragment edit2 = page(AddEditLegalAccountStep2Fragment.class);
        until(() -> "تهران، خیابان ولیعصر".equals(((BravitiaEditText) view(edit2, R.id.address_field)).getText()));
        // Step two still holds the saved address, so next passes without typing anything.
        click(edit2, R.id.btn_next_step);
        AddEditLegalAccountStep3Fragment edit3 = page(AddEditLegalAccountStep3Fragment.class);
        click(edit3, R.id.btn_confirm);
        until(() -> landing.getString(R.string.your_legal_account_successfully_edited).equals(ShadowToast.getTextOfLatestToast()));
        LegalAccountDetailFragment shown = page(LegalAccountDetailFragment.class);
        until(() -> view(shown, R.id.content_lay).getVisibility() == View.VISIBLE
                && value(shown, R.id.short_description_filed).equals("قطعات یدکی"));

        // The invoice forms open the same three steps in their own activity, which they close.
        EditLegalAccountActivity host = Robolectric.buildActivity(EditLegalAccountActivity.class,
                new Intent().putExtra("id_key", shown.accountId)).setup().get();
        Fragment hosted = host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_edit_legal_account);
        // Waits until the nested nav host's primary fragment is step one and already holds the
        // saved Persian name.
        until(() -> hosted.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AddEditLegalAccountStep1Fragment
                && "شرکت نمونه".equals(((BravitiaEditText) view(hosted.getChildFragmentManager().getPrimaryNavigationFragment(), R.id.name_fa_field)).getText()));
        // Each round waits for the primary fragment whose class name contains StepN and that is
        // resumed. It presses next on steps 1 and 2, and confirm on step 3.
        for (int step = 1; step <= 3; step++) {
            // number copies step because a lambda can capture only effectively final locals, and
            // step changes every round.
            int number = step;
            until(() -> hosted.getChildFragmentManager().getPrimaryNavigationFragment().getClass().getSimpleName().contains("Step" + number)
                    && hosted.getChildFragmentManager().getPrimaryNavigationFragment().isResumed());
            click(hosted.getChildFragmentManager().getPrimaryNavigationFragment(), step < 3 ? R.id.btn_next_step : R.id.btn_confirm);
        }
        // Confirming the last step must close the host, which shows up through isFinishing.
        until(host::isFinishing);
    }

    /**
     * Uses two users. 0006 creates a business, invites 0005 and grants a commodities permission.
     * 0005 then accepts the invitation, and 0006 removes them. The active user changes each time
     * signIn is called again.
     */
    @Test
    public void teammateInvitedGivenPermissionsAndRemoved() throws Exception {
        signIn("09120000005");
        // The colleague signs in first and then the owner. Every step up to the next signIn runs
        // as the owner.
        signIn("09120000006");
        createLegalAccount("شرکت همکاران");
        openAccounts();
        click(hub().requireView().findViewById(R.id.tab_teammates));
        MyBravitiaTeammatesFragment teammates = page(MyBravitiaTeammatesFragment.class);
        // The invite form is used only after pendingInvites holds at least one entry.
        until(() -> !teammates.pendingInvites.isEmpty());
        click(teammates, R.id.btn_invitationx);
        assertEquals("شماره همراه کاربر همکار را وارد کنید", error(teammates, R.id.mobile_fieldx));
        // "912000" has 6 digits and is refused for its digit count. "9120000005" on the next try
        // has 10 digits, and the error moves on to the business chooser.
        type(teammates, R.id.mobile_fieldx, "912000");
        click(teammates, R.id.btn_invitationx);
        assertEquals("تعداد ارقام وارد شده برای شماره همراه نادرست است", error(teammates, R.id.mobile_fieldx));
        type(teammates, R.id.mobile_fieldx, "9120000005");
        click(teammates, R.id.btn_invitationx);
        assertEquals("کسب\u200cوکار مورد نظر را انتخاب کنید", error(teammates, R.id.select_business_fieldx));
        click(view(teammates, R.id.select_business_fieldx).findViewById(R.id.ic_arrow_left));
        pick("شرکت همکاران");
        click(teammates, R.id.btn_invitationx);
        until(() -> "دعوت نامه برای کاربر ارسال شد".equals(ShadowToast.getTextOfLatestToast()));
        // A pull on refreshLay reloads the list, which must then show the colleague.
        pull(teammates.binding.refreshLay);
        until(() -> text(teammates.requireView(), "کاربر 0005") != null);

        // The teammate may see the commodities of the business.
        click(((View) text(teammates.requireView(), "کاربر 0005").getParent()).findViewById(R.id.btn_edit));
        ManageTeammatePermissionsFragment permissions = page(ManageTeammatePermissionsFragment.class);
        View biz = view(permissions, R.id.biz_lay);
        until(() -> biz.getVisibility() == View.VISIBLE && text(biz, "کالاها") != null);
        ((CheckBox) ((View) text(biz, "کالاها").getParent()).findViewById(R.id.checkbox_show)).setChecked(true);
        click(biz.findViewById(R.id.btn_submit));
        until(() -> "عملیات با موفقیت انجام شد.".equals(ShadowToast.getTextOfLatestToast()));
        // Going back from the permissions page brings up a dialog, which confirmDialog answers.
        landing.getOnBackPressedDispatcher().onBackPressed();
        confirmDialog();
        // A reply that comes after the user has left the screen is dropped.
        permissions.onResult(new JSONObject().put("request", "/accounts/v1/add-permissons-to-colleague").put("isSuccess", true));
        MyBravitiaTeammatesFragment again = page(MyBravitiaTeammatesFragment.class);
        until(() -> text(again.requireView(), "کاربر 0005") != null);
        click(((View) text(again.requireView(), "کاربر 0005").getParent()).findViewById(R.id.btn_edit));
        ManageTeammatePermissionsFragment reopened = page(ManageTeammatePermissionsFragment.class);
        // The reopened page must show the box still checked, so the grant was saved and not just
        // kept on the old page.
        until(() -> text(view(reopened, R.id.biz_lay), "کالاها") != null && ((CheckBox) ((View) text(view(reopened, R.id.biz_lay), "کالاها")
                .getParent()).findViewById(R.id.checkbox_show)).isChecked());

        // The colleague accepts the invitation and then has the business among their accounts.
        signIn("09120000005");
        openAccounts();
        MyBravitiaAccountsFragment invited = page(MyBravitiaAccountsFragment.class);
        until(() -> text(invited.requireView(), "دعوت به همکاری") != null);
        // The accept button sits under the parent of the invitation text. Afterwards that row must
        // be gone and the business listed.
        click(((View) text(invited.requireView(), "دعوت به همکاری").getParent()).findViewById(R.id.btn_accept));
        until(() -> "درخواست شما با موفقیت ثبت شد.".equals(ShadowToast.getTextOfLatestToast()));
        until(() -> text(invited.requireView(), "دعوت به همکاری") == null && text(invited.requireView(), "شرکت همکاران") != null);

        // The owner removes the colleague.
        signIn("09120000006");
        openAccounts();
        click(hub().requireView().findViewById(R.id.tab_teammates));
        MyBravitiaTeammatesFragment owner = page(MyBravitiaTeammatesFragment.class);
        until(() -> text(owner.requireView(), "کاربر 0005") != null);
        // The delete button in the colleague's row removes them. Both the toast and the row's
        // absence are awaited together.
        click(((View) text(owner.requireView(), "کاربر 0005").getParent()).findViewById(R.id.btn_delete));
        until(() -> "عملیات با موفقیت انجام شد.".equals(ShadowToast.getTextOfLatestToast())
                && text(owner.requireView(), "کاربر 0005") == null);
    }

    /**
     * Checks the settings tab. The profile form needs a national code and takes a birth date. The
     * password form is checked for the order of its rules.
     */
    @Test
    public void editProfileAndSetPassword() {
        signIn("09120000007");
        openAccounts();
        click(hub().requireView().findViewById(R.id.tab_settings));
        MyBravitiaSettingsFragment settings = page(MyBravitiaSettingsFragment.class);
        until(() -> view(settings, R.id.content_lay).getVisibility() == View.VISIBLE);
        assertEquals("کاربر 0007", value(settings, R.id.txt_name_field));

        // The national code is required while none is stored; once saved it is shown locked.
        click(settings, R.id.btn_submit_user_profile);
        assertEquals("شماره ملی را وارد کنید.", error(settings, R.id.edt_national_code));
        type(settings, R.id.edt_national_code, "0012345678");
        ((BravitiaDateField) view(settings, R.id.edt_birth_date)).setDateText("1370/01/01");
        click(settings, R.id.btn_submit_user_profile);
        // After saving, the editable code field is hidden and the plain text field shows the
        // stored value.
        until(() -> view(settings, R.id.txt_national_code_field).getVisibility() == View.VISIBLE);
        assertEquals("0012345678", value(settings, R.id.txt_national_code_field));
        assertEquals(View.GONE, view(settings, R.id.edt_national_code).getVisibility());

        // Both passwords are required and must match.
        click(settings, R.id.btn_submit_password);
        assertEquals("گذرواژه جدید را وارد کنید", error(settings, R.id.edt_new_password));
        // Errors come one at a time in this order: a missing new password, a missing repeat, then
        // a mismatch between "secret-1" and "secret-2".
        type(settings, R.id.edt_new_password, "secret-1");
        click(settings, R.id.btn_submit_password);
        assertEquals("تکرار گذرواژه را وارد کنید", error(settings, R.id.edt_repeat_password));
        type(settings, R.id.edt_repeat_password, "secret-2");
        click(settings, R.id.btn_submit_password);
        assertEquals("تکرار گذرواژه مطابقت ندارد.", error(settings, R.id.edt_repeat_password));
        type(settings, R.id.edt_repeat_password, "secret-1");
        click(settings, R.id.btn_submit_password);
        // A successful change also empties the new password field, so both conditions are awaited
        // together.
        until(() -> landing.getString(R.string.mission_accomplished).equals(ShadowToast.getTextOfLatestToast())
                && ((BravitiaEditText) view(settings, R.id.edt_new_password)).getText().isEmpty());
    }

    /**
     * Opens the wallet of user 0008 through its zero-balance card and checks the charge dialog's
     * amount rules and the bank redirect. After a refresh the attempt must be listed as failed,
     * with the balance unchanged.
     */
    @Test
    public void walletChargeIsNotConfirmed() {
        signIn("09120000008", ServiceType.BIZ);
        openAccounts();
        click(hub().requireView().findViewById(R.id.tab_wallet));
        WalletFragment wallet = page(WalletFragment.class);
        until(() -> text(wallet.requireView(), "کاربر 0008") != null);
        // The card is the parent of the zero-balance text, and clicking it opens that wallet's
        // transactions.
        View card = (View) text(wallet.requireView(), "0 ریال").getParent();
        click(card);

        TransactionsFragment transactions = page(TransactionsFragment.class);
        assertEquals("کاربر 0008", ((TextView) view(transactions, R.id.txt_name)).getText().toString());
        click(transactions, R.id.btn_charge_wallet);
        // The dialog is the latest one Robolectric recorded, cast to ChargeWalletDialog.
        ChargeWalletDialog dialog = (ChargeWalletDialog) ShadowDialog.getLatestDialog();
        until(() -> ((TextView) dialog.findViewById(R.id.wallet_balance_field).findViewById(R.id.txt)).getText().toString().startsWith("0 "));
        ((BravitiaEditText) dialog.findViewById(R.id.amount_field)).binding.editText.setText("0");
        assertFalse(dialog.findViewById(R.id.btn_bank).findViewById(R.id.btn).isEnabled());
        ((BravitiaEditText) dialog.findViewById(R.id.amount_field)).binding.editText.setText("50000");
        assertEquals("شارژ کیف پول به مبلغ 50,000 ریال", ((TextView) dialog.findViewById(R.id.show_final_price_txt)).getText().toString());
        // An amount too large to be paid turns the button off.
        ((BravitiaEditText) dialog.findViewById(R.id.amount_field)).binding.editText.setText("3000000000");
        assertFalse(dialog.findViewById(R.id.btn_bank).findViewById(R.id.btn).isEnabled());
        ((BravitiaEditText) dialog.findViewById(R.id.amount_field)).binding.editText.setText("50000");
        click(dialog.findViewById(R.id.btn_bank));
        until(() -> shadowOf(landing).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent that the peek above only looked at. Its data
        // must hold the send-transaction path with a token query.
        assertTrue(shadowOf(landing).getNextStartedActivity().getDataString().contains("/bapi/v1/transactions/send-transaction?token="));

        // The gateway is not rebuilt, so the payment stays unpaid and the balance stays 0.
        pull(transactions.binding.refreshLay);
        // After the pull, the 50,000 payment row must carry the failed label.
        until(() -> text(transactions.requireView(), "پرداخت ناموفق") != null);
        assertNotNull(text(transactions.requireView(), "50,000 ریال"));
        // Tapping res_num copies the tracking number, which a toast confirms.
        click(transactions.requireView().findViewById(R.id.res_num));
        assertEquals("شماره پیگیری کپی شد.", ShadowToast.getTextOfLatestToast());
        landing.getOnBackPressedDispatcher().onBackPressed();
        WalletFragment balances = page(WalletFragment.class);
        until(() -> text(balances.requireView(), "کاربر 0008") != null);
        assertNotNull(text(balances.requireView(), "0 ریال"));
    }

    @Test
    public void hubTabsOpenTheirPages() {
        signIn("09120000010");
        openAccounts();
        page(MyBravitiaAccountsFragment.class);
        // The header title view is read once here and updates in place as each tab is clicked.
        TextView title = hub().requireView().findViewById(R.id.txt_username);
        assertEquals("حساب های کاربری", title.getText().toString());
        // tabs, pages and titles are parallel arrays. Index i holds a tab, the fragment it must
        // open and the header text it must set. The last entry returns to the accounts tab.
        int[] tabs = {R.id.tab_services, R.id.tab_teammates, R.id.tab_wallet, R.id.tab_settings, R.id.tab_accounts};
        Class<?>[] pages = {MyBravitiaServicesFragment.class, MyBravitiaTeammatesFragment.class, WalletFragment.class,
            MyBravitiaSettingsFragment.class, MyBravitiaAccountsFragment.class};
        String[] titles = {"خدمات ما", "همکاران", "کیف پول", "تنظیمات", "حساب های کاربری"};
        for (int i = 0; i < tabs.length; i++) {
            click(hub().requireView().findViewById(tabs[i]));
            // asSubclass narrows Class<?> to a Fragment subclass for page. It throws
            // ClassCastException for any entry that is not one.
            page(pages[i].asSubclass(Fragment.class));
            assertEquals(titles[i], title.getText().toString());
        }
    }

    /**
     * Both failures are shown on the same accounts page through swipeRefresh: first a refused
     * token, then no network.
     */
    @Test
    public void errorsOfTheAccountsPage() {
        // The session expires on the server: the server's reason is shown in place of the list.
        signIn("09120000011");
        openAccounts();
        MyBravitiaAccountsFragment expired = page(MyBravitiaAccountsFragment.class);
        // The accessToken in the userPrefs preferences (mode 0, private) is overwritten, so the
        // next refresh is sent with a value the server refuses.
        RuntimeEnvironment.getApplication().getSharedPreferences("userPrefs", 0).edit().putString("accessToken", "expired").apply();
        pull(expired.binding.swipeRefresh);
        until(() -> text(expired.requireView(), "برای ادامه وارد حساب کاربری خود شوید") != null);

        // No network: the page says so instead of asking.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // With no active network, the same pull must show the internet error string.
        pull(expired.binding.swipeRefresh);
        until(() -> text(expired.requireView(), landing.getString(R.string.internet_not_connected_error)) != null);
    }
}
