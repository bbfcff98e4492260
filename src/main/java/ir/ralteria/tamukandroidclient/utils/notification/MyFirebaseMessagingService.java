/*
 * Turns Firebase data messages into Android notifications or live updates of open screens,
 * choosing by the trimmed "Type" field: general notifications, support chat messages and invoice
 * chat messages. For chat messages it first reads the top activity of the running task. When a
 * matching screen is in front, it builds an AdInfo and hands it to the activity held in
 * SearchState.searchCallback. Support messages post a notification only when no matching screen is
 * in front. Invoice messages always post one and differ only in whether a tap target is set. A
 * refreshed Firebase token is stored and uploaded when an access token is saved.
 */
package ir.ralteria.tamukandroidclient.utils.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import app.bravitia.R;

import app.api.BravitiaApiClient;

import ad.model.AdInfo;

import com.google.firebase.messaging.FirebaseMessagingService;

import ir.ralteria.tamukandroidclient.ui.biz.chat.SupportChatActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.request.RequestInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.show.ShowInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.sod.send.SodSendInvoiceActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.MyBravitiaActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_bravitia_more.MyBravitiaMoreActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

import com.squareup.picasso.Target;

import app.cache2.SearchState;
import app.cache2.UserPrefs;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    // Image targets are held here until loading ends, since Picasso keeps targets only weakly.
    private static final Set<Target> pendingTargets = new HashSet<>();

    /**
     * Dispatches on data["Type"]. Messages without it are only logged, and unknown types do
     * nothing. The whole body sits in one try block, so any exception (a missing field, an empty
     * task list, a failed cast) is printed and the message is dropped.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        try {
        // One manager instance is shared by all branches and captured by the image-loading
        // callback below.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Log.i("TestApplicationTag", "FirebaseTesting: " + remoteMessage.getData());
        // Map.forEach needs API 24, so per-pair logging is skipped on older devices.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            remoteMessage.getData().forEach(new LogPairConsumer());
        }

        if (remoteMessage.getData().get("Type") != null) {
            Map<String, String> data = remoteMessage.getData();
            // Trimmed so that a value such as " support " still matches its case.
            String type = data.get("Type").trim();
            CharSequence name = null;
            String channelId = null;
            switch (type) {
                case "Notification": {
                    // Channel id and name both come from "Target", so each target kind gets its
                    // own channel.
                    channelId = data.get("Target");
                    name = data.get("Target");
                    // Channels exist only from API 26. A channel is created with high importance
                    // the first time its id is seen. Later messages reuse it as is, so changing
                    // these settings here does not affect channels that already exist.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        NotificationChannel mChannel = mNotificationManager.getNotificationChannel(channelId);
                        if (mChannel == null) {
                            int importance = NotificationManager.IMPORTANCE_HIGH;
                            mChannel = new NotificationChannel(channelId, name, importance);
                            mChannel.setLightColor(Color.GREEN);
                            mChannel.enableVibration(true);
                            mNotificationManager.createNotificationChannel(mChannel);
                        }
                    }

                    // The tap opens NotificationTargetHandler, which reads "Target", "TargetValue"
                    // and "accountId" to choose the destination screen.
                    Intent intent = new Intent(getBaseContext(), NotificationTargetHandler.class);
                    if (data.containsKey("Target")) {
                        intent.putExtra("Target", data.get("Target"));
                        intent.putExtra("TargetValue", data.get("TargetValue"));
                        // "Account" is forwarded only when "Target" is present, and becomes the
                        // "accountId" extra used for the Invoice target.
                        if (data.containsKey("Account")) {
                            intent.putExtra("accountId", data.get("Account"));
                        }
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // The request code is the current time in milliseconds truncated to int. It
                    // differs between messages unless two arrive in the same millisecond, so
                    // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier
                    // notification's intent.
                    PendingIntent contentIntent = PendingIntent.getActivity(getBaseContext(),
                            (int) System.currentTimeMillis(), intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationCompat.Builder notification = new NotificationCompat.Builder(getBaseContext(), channelId);

                    // "Title" is used as the content title and may be null. A missing
                    // "Description" becomes an empty text.
                    CharSequence tickerText = data.get("Title");
                    CharSequence contentText;
                    if (data.containsKey("Description")) {
                        contentText = data.get("Description");
                    } else {
                        contentText = "";
                    }

                    notification.setContentText(contentText);
                    notification.setAutoCancel(true);
                    notification.setContentTitle(tickerText);
                    notification.setContentIntent(contentIntent);

                    notification.setSmallIcon(R.drawable.ic_stat_name);
                    notification.setOngoing(false);
                    notification.setWhen(0L);
                    // Big text lets a long description show in full when the notification is
                    // expanded.
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(contentText);
                    notification.setStyle(bigTextStyle);

                    // Both settings default to true when the user has never changed them.
                    SharedPreferences preferences = getSharedPreferences("userPrefs", MODE_PRIVATE);
                    boolean soundChecked = preferences.getBoolean("notification_sound", true);
                    boolean vibrateChecked = preferences.getBoolean("notification_vibrate", true);

                    if (soundChecked)
                        notification.setSound(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI);

                    if (vibrateChecked)
                        notification.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});


                    notification.build();
                    Notification builderNotification = notification.build();

                    // With an "image" key, the notification is posted only from onBitmapLoaded. If
                    // the image fails to load, nothing is shown.
                    if(data.containsKey("image")){
                        // Picasso's into() is called on the main thread, so the load is posted to
                        // the main looper from the messaging callback.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                com.squareup.picasso.Picasso.with(getApplicationContext())
                                        .load((String) remoteMessage.getData().get("image"))
                                        .into(new Target() {
                                            @Override
                                            public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
                                                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                                                IconCompat icon;
                                                if (bitmap == null) {
                                                    icon = null;
                                                } else {
                                                    icon = IconCompat.createWithBitmap(bitmap);
                                                }
                                                // The big-picture style replaces the big-text style
                                                // set earlier, so the expanded view shows the image.
                                                bigPictureStyle.bigPicture(bitmap);
                                                notification.setStyle(bigPictureStyle);
                                                Random rand = new Random();
                                                // Ids fall in 50000–59999, so separate notifications
                                                // usually stack rather than replace each other. This
                                                // range includes 55300, the fixed id used by the
                                                // support and message branches.
                                                mNotificationManager.notify(50000 + rand.nextInt(10000), notification.build());
                                                // Drops the strong reference once loading has ended,
                                                // so the set does not grow.
                                                pendingTargets.remove(this);
                                            }

                                            @Override
                                            public void onBitmapFailed(Drawable errorDrawable) {
                                                pendingTargets.remove(this);
                                            }

                                            @Override
                                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                                                // Called before loading starts. Adding the target
                                                // here keeps it reachable until one of the end
                                                // callbacks removes it.
                                                pendingTargets.add(this);
                                            }
                                        });
                            }
                        });
                    } else {
                        // Without an image, the already-built notification is posted at once.
                        Random rand = new Random();
                        mNotificationManager.notify(50000 + rand.nextInt(10000), builderNotification);
                    }

                    break;
                }
                case "support": {
                    // The channel is named after the type, so all support messages share the
                    // "support" channel.
                    channelId = data.get("Type");
                    name = data.get("Type");
                    String title = data.get("messageType");
                    String content = data.get("content");
                    String insertDate = data.get("insertDate");
                    String messageId = data.get("_id");
                    String senderId = data.get("senderId");
                    boolean seen = Boolean.parseBoolean(data.get("seen"));

                    // getRunningTasks(1) returns the top task. If the list is empty, get(0) throws
                    // and the outer catch drops the message.
                    ActivityManager mActivityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
                    List<ActivityManager.RunningTaskInfo> taskInfoList = mActivityManager.getRunningTasks(1);
                    ComponentName componentInfo = taskInfoList.get(0).topActivity;

                    // Matching uses contains on the class name. SearchState.searchCallback must
                    // hold the activity currently in front, or the cast throws and the message is
                    // dropped.
                    if (componentInfo.getClassName().contains("MyBravitiaActivity")) {
                        ((MyBravitiaActivity) SearchState.searchCallback).refresh();
                    } else if (componentInfo.getClassName().contains("MyBravitiaMoreActivity")) {
                        ((MyBravitiaMoreActivity) SearchState.searchCallback).refresh();
                    } else if (componentInfo.getClassName().contains("SupportChatActivity")) {
                        // AdInfo serves as the chat message here. The date field carries the
                        // message id, title carries the message type, description carries the
                        // content, and location marks the side ("me" or "you").
                        AdInfo message = new AdInfo();
                        message.setDate(messageId);
                        message.setTitle(title);
                        message.setDescription(content);
                        seen = Boolean.parseBoolean(data.get("seen"));
                        message.convertToTehranTime(insertDate);
                        // Messages sent by the current account are only marked "me" and not added.
                        // Only the other side's messages are appended to the open chat.
                        if (senderId.equals(UserPrefs.getProfileAccountId(getBaseContext())))
                            message.setLocation("me");
                        else {
                            message.setLocation("you");
                            ((SupportChatActivity) SearchState.searchCallback).addChatMessage(message);
                        }
                    } else {

                        // No chat-related screen is in front, so a notification is posted instead.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            NotificationChannel mChannel = mNotificationManager.getNotificationChannel(channelId);
                            if (mChannel == null) {
                                int importance = NotificationManager.IMPORTANCE_HIGH;
                                mChannel = new NotificationChannel(channelId, name, importance);
                                mChannel.setLightColor(Color.GREEN);
                                mChannel.enableVibration(true);
                                mNotificationManager.createNotificationChannel(mChannel);
                            }
                        }

                        Intent inte = new Intent(getBaseContext(), SupportChatActivity.class);
                        // Brings an existing SupportChatActivity forward instead of starting a
                        // second one.
                        inte.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        PendingIntent in_intent = PendingIntent.getActivity(getBaseContext(),
                                (int) System.currentTimeMillis(),
                                inte, PendingIntent.FLAG_UPDATE_CURRENT);

                        CharSequence tickerText = getResources().getString(R.string.app_name);
                        CharSequence contentText = getResources().getString(R.string.app_name);
                        CharSequence notificationText = "پیغام جدیدی از پشتیبانی رسید";
                        NotificationCompat.Builder notification = new NotificationCompat.Builder(getBaseContext(), channelId);

                        notification.setAutoCancel(true);
                        notification.setTicker(tickerText);
                        notification.setContentTitle(contentText);
                        notification.setContentText(notificationText);
                        notification.setSmallIcon(R.drawable.ic_stat_name);
                        notification.setContentIntent(in_intent);

                        notification.setOngoing(false);
                        notification.setWhen(0L);
                        notification.setSound(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI);

                        Notification builderNotification = notification.build();
                        // Uses fixed id 55300, shared with the invoice message branch, so only one
                        // chat notification is visible. Cancelling first makes the new one post
                        // fresh rather than update in place.
                        mNotificationManager.cancel(55300);
                        mNotificationManager.notify(55300, builderNotification);
                    }
                    break;
                }
                // Invoice chat messages: the top activity is read first so an open invoice screen
                // can receive the message directly.
                case "message":
                    ActivityManager mActivityManager1 = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
                    List<ActivityManager.RunningTaskInfo> taskInfoList1 = mActivityManager1.getRunningTasks(1);
                    ComponentName componentInfo1 = taskInfoList1.get(0).topActivity;

                    channelId = data.get("Type");
                    name = data.get("Type");
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        NotificationChannel mChannel = mNotificationManager.getNotificationChannel(channelId);
                        if (mChannel == null) {
                            int importance = NotificationManager.IMPORTANCE_HIGH;
                            mChannel = new NotificationChannel(channelId, name, importance);
                            mChannel.setLightColor(Color.GREEN);
                            mChannel.enableVibration(true);
                            mNotificationManager.createNotificationChannel(mChannel);
                        }
                    }
                    // Taps go through NotificationTargetHandler as "MessagePage". There,
                    // TargetValue (the receiverId) becomes the accountId passed to the splash
                    // screen.
                    Intent inte1 = new Intent(getBaseContext(), NotificationTargetHandler.class);
                    inte1.putExtra("fromMessageNotif", true);
                    inte1.putExtra("Target", "MessagePage");
                    inte1.putExtra("TargetValue", data.get("receiverId"));
                    inte1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    PendingIntent in_intent1 = PendingIntent.getActivity(getBaseContext(),
                            (int) System.currentTimeMillis(),
                            inte1, PendingIntent.FLAG_UPDATE_CURRENT);

                    CharSequence tickerText = getResources().getString(R.string.app_name);
                    CharSequence contentText = getResources().getString(R.string.app_name);
                    CharSequence notificationText = "پیغام جدیدی رسید";
                    NotificationCompat.Builder notification = new NotificationCompat.Builder(getBaseContext(), channelId);

                    notification.setAutoCancel(true);
                    notification.setTicker(tickerText);
                    notification.setContentTitle(contentText);
                    notification.setContentText(notificationText);
                    notification.setSmallIcon(R.drawable.ic_stat_name);

                    notification.setOngoing(false);
                    notification.setWhen(0L);
                    notification.setSound(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI);

                    // Clears any earlier chat notification before deciding how to post this one.
                    mNotificationManager.cancel(55300);

                    // Order matters: "SodSendInvoiceActivity" also contains "SendInvoiceActivity".
                    // The next test excludes it explicitly so it reaches its own branch further
                    // down.
                    if (componentInfo1.getClassName().contains("RequestInvoiceActivity")) {
                        AdInfo message = new AdInfo();
                        // The time field carries the invoice id. Further down it is compared with
                        // the open invoice, so a message is appended only when it belongs to the
                        // invoice on screen.
                        message.setTime(data.get("invoiceId"));
                        message.setDate(data.get("_id"));
                        message.setTitle(data.get("messageType"));
                        message.setDescription(data.get("content"));
                        boolean seen = Boolean.parseBoolean(data.get("seen"));
                        message.convertToTehranTime(data.get("insertDate"));
                        if (data.get("senderId").equals(UserPrefs.getProfileAccountId(getBaseContext())))
                            message.setLocation("me");
                        else {
                            message.setLocation("you");
                            if (((RequestInvoiceActivity) SearchState.searchCallback).getInvoice().getId().equals(message.getTime()))
                                ((RequestInvoiceActivity) SearchState.searchCallback).addChatMessage(message);
                        }
                    } else if (componentInfo1.getClassName().contains("SendInvoiceActivity")
                            && !componentInfo1.getClassName().contains("SodSendInvoiceActivity")) {
                        AdInfo message = new AdInfo();
                        message.setTime(data.get("invoiceId"));
                        message.setDate(data.get("_id"));
                        message.setTitle(data.get("messageType"));
                        message.setDescription(data.get("content"));
                        boolean seen = Boolean.parseBoolean(data.get("seen"));
                        message.convertToTehranTime(data.get("insertDate"));
                        if (data.get("senderId").equals(UserPrefs.getProfileAccountId(getBaseContext())))
                            message.setLocation("me");
                        else {
                            message.setLocation("you");
                            if (((SendInvoiceActivity) SearchState.searchCallback).getInvoice().getId().equals(message.getTime()))
                                ((SendInvoiceActivity) SearchState.searchCallback).addChatMessage(message);
                        }
                    } else if (componentInfo1.getClassName().contains("ShowInvoiceActivity")) {
                        AdInfo message = new AdInfo();
                        message.setTime(data.get("invoiceId"));
                        message.setDate(data.get("_id"));
                        message.setTitle(data.get("messageType"));
                        message.setDescription(data.get("content"));
                        boolean seen = Boolean.parseBoolean(data.get("seen"));
                        message.convertToTehranTime(data.get("insertDate"));
                        if (data.get("senderId").equals(UserPrefs.getProfileAccountId(getBaseContext())))
                            message.setLocation("me");
                        else {
                            message.setLocation("you");
                            if (((ShowInvoiceActivity) SearchState.searchCallback).getInvoice().getId().equals(message.getTime()))
                                ((ShowInvoiceActivity) SearchState.searchCallback).addChatMessage(message);
                        }
                    } else if (componentInfo1.getClassName().contains("SodSendInvoiceActivity")) {
                        AdInfo message = new AdInfo();
                        message.setTime(data.get("invoiceId"));
                        message.setDate(data.get("_id"));
                        message.setTitle(data.get("messageType"));
                        message.setDescription(data.get("content"));
                        boolean seen = Boolean.parseBoolean(data.get("seen"));
                        message.convertToTehranTime(data.get("insertDate"));
                        if (data.get("senderId").equals(UserPrefs.getProfileAccountId(getBaseContext())))
                            message.setLocation("me");
                        else {
                            message.setLocation("you");
                            // This screen exposes its invoice through getInvoiceResponse rather
                            // than getInvoice.
                            if (((SodSendInvoiceActivity) SearchState.searchCallback).getInvoiceResponse().getId().equals(message.getTime()))
                                ((SodSendInvoiceActivity) SearchState.searchCallback).addChatMessage(message);
                        }
                    } else {
                        // A tap target is set only when no invoice screen is in front. In the
                        // other branches the notification is still posted below, but tapping it
                        // opens nothing.
                        notification.setContentIntent(in_intent1);
                    }
                    // Posted in every case of this branch under id 55300, replacing the previous
                    // chat notification.
                    mNotificationManager.notify(55300, notification.build());
                    break;
            }
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stores the new token and sends it to the server when the user is logged in
    @Override
    public final void onNewToken(String token) {
        // Posted to the main thread, where the new token is stored and sent.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            // Runs on the main thread after onNewToken returns.
            @Override
            public void run() {
            // A non-empty access token is taken to mean a logged-in user. Otherwise the new token
            // is neither stored nor sent.
            String accessToken = getSharedPreferences("userPrefs", MODE_PRIVATE)
                    .getString("accessToken", "");
            if (!accessToken.equals("")) {
                SharedPreferences.Editor editor = getBaseContext().getSharedPreferences("userPrefs", MODE_PRIVATE).edit();
                editor.putString("FirebaseToken", token);
                // The onSuccess flag is set to false together with the new token, before the
                // upload is started.
                editor.putBoolean("onSuccess", false);
                editor.apply();
                BravitiaApiClient bravitiaApiClient = new BravitiaApiClient(getBaseContext(), null);
                // Sends the stored profile account id together with the new token.
                bravitiaApiClient.insertFirebaseToken(UserPrefs.getProfileAccountId(getBaseContext()), token);
            }
            }
        });
    }

}
