/*
 * Covers three message features of a Biz account: announcements, the support chat and the feed.
 * The announcement test seeds a supply as one business, has a second business request an invoice
 * for it, then opens the supplier's announcements to check the notice, the dialog it opens and the
 * server's seen flag. The chat test sends one message and reopens the chat to find it listed from
 * the server. The feed test starts offline to check the error view, then reconnects and retries.
 * Each test picks its own phone number through signIn, so seeded data does not cross between
 * tests.
 */
package app.bravitia.biz;

import static app.bravitia.biz.InvoicesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.AppRun;
import app.bravitia.R;
import app.bravitia.model2.ServiceType;

import feed.FeedFragment;

import ir.ralteria.tamukandroidclient.ui.biz.chat.SupportChatActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Announcements, the support chat and the business's feed. */
@RunWith(RobolectricTestRunner.class)
public class BizMessagesTest extends AppRun {

    /**
     * The invoice request creates a notification for the supplier, and that notification is what
     * the announcements page lists.
     */
    @Test
    public void announcementOfARequestOpensItAndIsMarkedSeen() throws Exception {
        String supplier = signIn("09125000081", ServiceType.BIZ);
        String wheat = BizSeed.commodity("supply", "گندم", BizSeed.firstCategory(), "10", "150000").getString("id");
        signIn("09125000082", ServiceType.BIZ);
        // The second business requests 3 units of the supplier's wheat, and the id of the
        // resulting invoice is what the announcement's button should open.
        String invoice = InvoicesTest.requestVia(supplier, wheat, "3").getString("id");
        signIn("09125000081", ServiceType.BIZ);
        // Signing back in as the supplier and opening the main screen on the announcement page
        // lists that account's notifications.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "announcement")).setup().get();
        // The unread counter reads "1" once the single new notification has loaded.
        waitFor(() -> "1".equals(text(main, R.id.txt_new_message_count)));
        RecyclerView list = main.findViewById(R.id.layout_main_content).findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("درخواست پیش فاکتور جدید", text(list.getChildAt(0), R.id.notice_Title));
        // The description shows the requesting user's display name.
        assertEquals("کاربر 0082", text(list.getChildAt(0), R.id.notice_description));

        // A tap shows it (marking it seen); its button opens the request to answer.
        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.findViewById(R.id.txt_announce_date), R.id.txt_announce_date).startsWith("14"));
        // The target button can start other activities before the invoice screen, so the loop
        // skips recorded intents until it reaches SendInvoiceActivity.
        dialog.findViewById(R.id.btn_target).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        while (!open.getComponent().getClassName().equals(SendInvoiceActivity.class.getName())) {
            open = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(invoice, open.getStringExtra("invoiceId"));
        // Marking the notice seen happens on the server after the dialog opens, so the test polls
        // the notification list, and the lambda wraps the checked JSON and network exceptions in
        // an AssertionError.
        waitFor(() -> {
            try {
                return BizSeed.send("GET", "/api/v2/ManageNotifications/GetUsersNotificationMessages", null)
                        .getJSONArray("items").getJSONObject(0).getBoolean("seen");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void supportChatSendsAndListsAMessage() {
        signIn("09125000083", ServiceType.BIZ);
        SupportChatActivity chat = Robolectric.buildActivity(SupportChatActivity.class).setup().get();
        // isRefreshing drops once the first load finishes, and a new account has no messages, so
        // the empty text is shown.
        waitFor(() -> !chat.isRefreshing);
        assertEquals(View.VISIBLE, chat.binding.emptyText.getVisibility());
        chat.binding.messageInput.setText("سلام، فاکتورم را چطور چاپ کنم؟");
        chat.binding.sendButton.performClick();
        // Sending clears the input and adds the message to chatRoom.items only after the request
        // succeeds.
        waitFor(() -> chat.chatRoom.items.size() == 1);
        assertEquals("", chat.binding.messageInput.getText().toString());

        // Opened again, the page lists it from the server.
        SupportChatActivity again = Robolectric.buildActivity(SupportChatActivity.class).setup().get();
        waitFor(() -> again.chatRoom.items.size() == 1);
        assertEquals("سلام، فاکتورم را چطور چاپ کنم؟", again.chatRoom.items.get(0).description);
        assertEquals(View.GONE, again.binding.emptyText.getVisibility());
    }

    @Test
    public void feedListsTheBusinessItemsAndRetriesOffline() throws Exception {
        // One seeded commodity and one seeded post are the two items the feed is expected to list
        // after reconnecting.
        signIn("09125000084", ServiceType.BIZ);
        BizSeed.commodity("supply", "گندم", BizSeed.firstCategory(), "10", "150000");
        BizSeed.post("برداشت تازه", BizSeed.firstCategory());
        // The feed is hosted in a bare FragmentActivity, so it runs without the main screen around
        // it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FeedFragment feed = new FeedFragment();
        // commitNow attaches the fragment synchronously, so its binding and the offline error are
        // in place by the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        assertEquals(View.VISIBLE, feed.binding.errorLayout.getVisibility());
        assertEquals(host.getString(R.string.internet_not_connected_error), feed.binding.errorText.getText().toString());

        // A connected Wi-Fi network is made active again before the retry, and the retry button
        // then runs the load that had failed.
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                        android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        android.net.NetworkInfo.State.CONNECTED));
        feed.binding.tryAgain.performClick();
        waitFor(() -> feed.items.size() == 2);
        assertEquals(View.GONE, feed.binding.errorLayout.getVisibility());
    }
}
