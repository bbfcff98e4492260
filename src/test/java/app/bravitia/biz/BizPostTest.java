/*
 * Creates a post through the add panel and the post form, checks it on the server, then reopens
 * the form in edit mode and saves a new title. The add panel's card taps select a type, or clear
 * it when the chosen card is tapped again, and submitting with post selected opens the post form.
 * The form checks its required fields in order and shows a toast for the first one missing. The
 * second half builds the edit form from the saved post's id and confirms the change through
 * another server endpoint.
 */
package app.bravitia.biz;

import static app.bravitia.biz.BizUi.choose;
import static app.bravitia.biz.BizUi.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import adddocument.ui.AddDocumentFragment;

import app.bravitia.AppRun;
import app.bravitia.R;
import app.bravitia.model2.ServiceType;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.post.add_edit.AddEditPostActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choose to publish a post, fill it in, then edit it. */
@RunWith(RobolectricTestRunner.class)
public class BizPostTest extends AppRun {

    /**
     * Publishing and editing run in a single test because the edit form needs the id of the post
     * just saved.
     */
    @Test
    public void postIsPublishedWithPhotoCategoryAndTagsThenEdited() throws Exception {
        signIn("09121270001", ServiceType.BIZ);
        BizUi.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.addButton.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.layout_add_document) != null);
        AddDocumentFragment add = (AddDocumentFragment) main.getSupportFragmentManager().findFragmentById(R.id.layout_add_document);
        // A second tap on the chosen card clears the choice.
        add.binding.demandLay.rootView.performClick();
        assertEquals("demand", add.selectedType);
        add.binding.demandLay.rootView.performClick();
        assertEquals("", add.selectedType);
        add.binding.postLay.rootView.performClick();
        assertEquals("post", add.selectedType);
        add.binding.btnSubmit.performClick();
        AddEditPostActivity form = (AddEditPostActivity) next(main);

        // The form checks the photo first, then the title, then the category, so the steps below
        // fill them in that order.
        form.binding.btnRegisterInfo.performClick();
        assertEquals("حداقل یک تصویر ثبت کنید", toast());
        BizUi.pickPhoto(form, form.binding.imgPrimaryImage);
        // An attached photo counts only once its upload has set a non-empty url.
        waitFor(() -> !form.primaryImage.url.isEmpty());
        form.binding.btnRegisterInfo.performClick();
        assertEquals("عنوان پست را وارد کنید", toast());
        form.binding.titleInput.setText("برداشت گندم");
        form.binding.btnRegisterInfo.performClick();
        assertEquals("دسته بندی را وارد کنید", toast());
        form.binding.chipsLayoutCategory.spinnerArrow.performClick();
        choose(0);
        form.binding.descriptionInput.setText("گزارش برداشت");
        form.binding.contentInput.setText("برداشت امسال خوب بود");
        // The first tap on the add-tag button brings up the tag input, and the second tap adds the
        // typed text as a tag.
        form.binding.chipsLayoutTags.addTagButton.performClick();
        ((EditText) form.binding.chipsLayoutTags.accountSelector).setText("گندم");
        form.binding.chipsLayoutTags.addTagButton.performClick();
        form.binding.btnRegisterInfo.performClick();
        // The form finishes itself after a successful save, which ends the wait.
        waitFor(form::isFinishing);
        assertEquals("درخواست با موفقیت انجام شد", toast());
        // The business's own profile data filtered to posts is read back, and the new post is
        // taken to be its first item.
        JSONObject post = BizUi.get("/api/v2/ManageUsers/GetMyProfileData?type=post").getJSONArray("items")
                .getJSONObject(0).getJSONObject("settings");
        assertEquals("برداشت گندم", post.getString("title"));
        assertEquals("گندم", post.getJSONArray("tags").getString(0));

        // isEdit with a postId makes the form load that post, and isPostLoaded turns true once its
        // fields are filled.
        AddEditPostActivity edit = Robolectric.buildActivity(AddEditPostActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddEditPostActivity.class).putExtra("isEdit", true).putExtra("postId", post.getString("id"))).setup().get();
        waitFor(() -> edit.isPostLoaded);
        assertEquals("برداشت گندم", edit.binding.titleInput.getText().toString());
        edit.binding.titleInput.setText("برداشت جو");
        edit.binding.btnRegisterInfo.performClick();
        waitFor(edit::isFinishing);
        assertEquals("اطلاعات با موفقیت به روزرسانی شد", toast());
        // The new title is confirmed through the post's own endpoint, while the first check read
        // it from the profile list.
        assertEquals("برداشت جو", BizUi.get("/api/v5/manage-posts/get/" + post.getString("id")).getString("title"));
    }
}
