/*
 * Reacts when the post-activation switch on PostInfoActivity is toggled. If the activity is not
 * busy and the signed-in profile owns the post, it sends a change-activation request for the
 * post's id to the biz API. If the device is offline, it shows a toast and puts the switch back.
 * The activity is held for the listener's lifetime and supplies the post state, contexts and busy
 * flag.
 */
package app.post.listener;

import android.widget.CompoundButton;
import android.widget.Toast;

import app.bravitia.R;

import app.api.ChangePostActivation;
import app.api.BravitiaApiClient;
import network.NetworkUtils;
import app.cache2.UserPrefs;
import util.StringUtils;

import ir.ralteria.tamukandroidclient.ui.biz.post.detail.PostInfoActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final PostInfoActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

       // While isBusy is true the toggle is ignored, so the switch keeps its new state and no
       // request is sent.
       if(!activity.isBusy){

           // only the post's owner may change its activation
           if(activity.postState.owner.userId.equals(UserPrefs.getProfileAccountId(activity))){


               if(NetworkUtils.isConnected(activity.baseActivity)){

                   // A fresh client is created on every toggle, with the activity passed as its
                   // second argument.
                   BravitiaApiClient apiClient = new BravitiaApiClient(activity.baseActivity, activity);

                   String postId = activity.postState.postId;

                   // The request name is set on the client before the request is built.
                   apiClient.currentRequestName = "changePostActivation";

                   JSONObject body = new JSONObject();

                   try {
                       // The API receives a reason made of a single space; a failing put is only
                       // printed, leaving the body empty.
                       body.put("activationChangedReason", " ");
                   } catch (JSONException e) {
                       e.printStackTrace();
                   }

                   // The post id is appended directly, e.g. postId "p7" gives
                   // ".../manage-posts/change-activation/p7".
                   String url = StringUtils.concat("https://biz.portal.example/api/v1/manage-posts/change-activation/", postId);

                   s2.c_2.d_2 builder = new s2.c_2.c_3(url);
                   builder.a(apiClient.bizHeaders);
                   builder.b(body);
                   builder.a = 3;
                   builder.k = "application/json; charset=utf-8";
                   builder.j = apiClient.httpClient;

                   // The request is assembled from the builder; what happens with the response is
                   // left to ChangePostActivation, which wraps apiClient.
                   s2.c_2 request = new s2.c_2<>(builder);
                   request.q = apiClient.httpClient;
                   request.b(new ChangePostActivation(apiClient));

               }
               else {

                   // When offline, a toast is shown, no request is made and the switch is restored
                   // to its previous checked state.
                   Toast.makeText(activity.baseActivity, activity.baseActivity.getString(R.string.internet_not_connected_error), Toast.LENGTH_SHORT).show();
                   // The listener is detached before setChecked so that the revert does not call
                   // onCheckedChanged again and loop. It is reattached right after so later taps
                   // are still handled.
                   buttonView.setOnCheckedChangeListener(null);
                   buttonView.setChecked(!isChecked);
                   buttonView.setOnCheckedChangeListener(this);
               }


           }



       }

    }

    public ActivationToggleListener(PostInfoActivity activity) {
        this.activity = activity;
    }
}
