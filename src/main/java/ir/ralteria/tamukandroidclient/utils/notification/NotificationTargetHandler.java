/*
 * A trampoline activity that opens whatever a tapped notification points to, then finishes at
 * once. The "Target" extra chooses the kind of destination, and "TargetValue" carries its
 * argument: a URI, a user id, commodity JSON or an account id. Invalid commodity JSON, or a URI
 * with no app to handle it, falls back to the splash screen.
 */
package ir.ralteria.tamukandroidclient.utils.notification;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.splash.SuperAppSplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache2.ViewUtils;

public class NotificationTargetHandler extends Activity {
    /**
     * These fields are filled in onCreate. They live only as long as this activity, which finishes
     * right after starting the target.
     */
    public String target;
    public String targetValue;
    public Intent targetIntent;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // Extras are set by MyFirebaseMessagingService when it builds the notification's
            // intent.
            target = getIntent().getStringExtra("Target");
            targetValue = getIntent().getStringExtra("TargetValue");
            switch (target) {
                // Web, GooglePlay, CafeBazaar, Twitter and Linkedin all open TargetValue as a URI
                // with a view intent, leaving the choice of app to the system.
                case "Web":
                    targetIntent = new Intent(Intent.ACTION_VIEW);
                    targetIntent.setData(Uri.parse(targetValue));
                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case "Profile":
                    // TargetValue is passed on as the user id of the profile to show.
                    targetIntent = new Intent(this, OtherProfileActivity.class);
                    targetIntent.putExtra("userId", targetValue);
                    break;
                case "Bravitia":
                    targetIntent = new Intent(this, SuperAppSplashActivity.class);

                    break;
                case "Commodity":
                    // TargetValue must be JSON with "Id" and "Type", for example
                    // {"Id":"42","Type":"x"}. Malformed JSON or a missing key throws JSONException
                    // and leads to the splash screen.
                    JSONObject jsonObject = new JSONObject(targetValue);
                    String commodityId = jsonObject.getString("Id");
                    String type = jsonObject.getString("Type");
                    targetIntent = new Intent(this, CommodityInfoActivity.class);
                    targetIntent.putExtra("commodityId", commodityId);
                    targetIntent.putExtra("type", type);
                    break;
                case "GooglePlay":
                    targetIntent = new Intent(Intent.ACTION_VIEW);
                    targetIntent.setData(Uri.parse(targetValue));
                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case "CafeBazaar":
                    targetIntent = new Intent(Intent.ACTION_VIEW);
                    targetIntent.setData(Uri.parse(targetValue));
                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case "Telegram":
                    targetIntent = new Intent(Intent.ACTION_VIEW);
                    targetIntent.setData(Uri.parse(targetValue));
                    // Prefers the Telegram app when it is installed; otherwise any handler of the
                    // URI may open it.
                    if(ViewUtils.isPackageInstalled(this, "org.telegram.messenger")) {
                        targetIntent.setPackage("org.telegram.messenger");
                    }
                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case "Instagram":
                    targetIntent = new Intent(Intent.ACTION_VIEW);
                    targetIntent.setData(Uri.parse(targetValue));
                    if(ViewUtils.isPackageInstalled(this, "com.instagram.android")) {
                        targetIntent.setPackage("com.instagram.android");
                    }
                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case "Twitter":
                    targetIntent = new Intent(Intent.ACTION_VIEW);
                    targetIntent.setData(Uri.parse(targetValue));
                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case "Linkedin":
                    targetIntent = new Intent(Intent.ACTION_VIEW);
                    targetIntent.setData(Uri.parse(targetValue));
                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case "Invoice":
                    targetIntent = new Intent(this, SuperAppSplashActivity.class);
                    targetIntent.putExtra("invoiceNotificationChattingMessage", true);
                    // For Invoice, the account comes from the separate "accountId" extra, filled
                    // from the message's "Account" field.
                    targetIntent.putExtra("accountId", getIntent().getStringExtra("accountId"));
                    break;
                case "MessagePage":
                    targetIntent = new Intent(this, SuperAppSplashActivity.class);
                    targetIntent.putExtra("invoiceNotificationChattingMessage", true);
                    // For MessagePage, TargetValue already holds the account id (the receiverId of
                    // the chat message).
                    targetIntent.putExtra("accountId", targetValue);
                    break;
                default:
                    // Unknown targets open the app's splash screen.
                    targetIntent = new Intent(this, SuperAppSplashActivity.class);
                    break;
            }
            startActivity(targetIntent);
            // Finishing immediately keeps this routing activity out of the back stack.
            finish();
        }catch (JSONException | ActivityNotFoundException e){
            // Reached when commodity JSON is invalid or no installed app can handle the view
            // intent. The splash screen is opened instead.
            targetIntent = new Intent(this, SuperAppSplashActivity.class);
            startActivity(targetIntent);
            finish();
        }
    }

}
