/*
 * Loads and saves a resume's skills over the network and reports the results through LiveData
 * fields that the skills screen observes. Both requests go through an API client created with this
 * model as its listener. Responses are handled in onResult, which picks a branch from the
 * response's request path and clears the matching progress flag. It then either posts the parsed
 * skill list or passes the reply to handleError. Load errors go to errorLiveData and save errors
 * to messageLiveData.
 */
package app.skills;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bravitia.R;

import app.api.RealSkillsCallback;
import app.api.ResponseListener;
import app.api.BravitiaApiClient;
import app.home.model.CategoryItem;
import http.HttpRequest;
import network.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkillsViewModel extends AndroidViewModel implements ResponseListener {
   /**
    * Application context, which lives as long as the process, so holding it here keeps no activity
    * alive.
    */
   @SuppressLint("StaticFieldLeak")
   public final Context context;
   public MutableLiveData<ArrayList<CategoryItem>> skillsLiveData = new MutableLiveData<>();
   public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
   public MutableLiveData<Boolean> savingLiveData = new MutableLiveData<>();
   /**
    * Set to false when loading fails or the device is offline. It is set back to true only when an
    * error reply cannot be read.
    */
   public boolean isOnline = true;
   public MutableLiveData<String> errorLiveData = new MutableLiveData<>();
   /**
    * Set to false when a save fails or the fragment finds the device offline on save. It is set
    * back to true only when an error reply cannot be read.
    */
   public boolean hasError = true;
   public MutableLiveData<String> messageLiveData = new MutableLiveData<>();

   public SkillsViewModel(Application application) {
      super(application);
      new ArrayList();
      this.context = application.getApplicationContext();
      // Starts loading as soon as the model is created, so the first screen that obtains it
      // triggers the request.
      this.fetchSkills();
   }

   public final void fetchSkills() {
      // When offline, no request is made and loadingLiveData is left unchanged; the message goes
      // to errorLiveData.
      if (NetworkUtils.isNetworkAvailable(this.context)) {
         this.loadingLiveData.postValue(true);
         BravitiaApiClient apiClient = new BravitiaApiClient(this.context, this);
         apiClient.currentRequestName = "getRealResumeSkills";
         HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder<>("https://job.app.example/api/resume/v1/real_skills");
         builder.setClient(apiClient.httpClient);
         builder.headers = apiClient.jobHeaders;
         HttpRequest request = new HttpRequest<>(builder);
         request.responseHandler = apiClient.responseHandler;
         request.execute(new RealSkillsCallback(apiClient));
      } else {
         String message = this.context.getString(R.string.internet_not_connected_error);
         this.isOnline = false;
         this.errorLiveData.postValue(message);
      }
   }

   @Override
   public final void onResult(JSONObject json) {
      try {
         // Work out which request this response belongs to
         String request = json.getString("request");
         byte requestIndex = -1;
         // hashCode narrows the match and equals confirms it. Any other path leaves requestIndex
         // at -1, so neither branch runs and no flag is cleared.
         switch(request.hashCode()) {
         case -688098947:
            if (request.equals("/resume/v1/real-saved-skill")) {
               requestIndex = 1;
            }
            break;
         case 173030850:
            if (request.equals("/resume/v1/real_skills")) {
               requestIndex = 0;
            }
         }

         ArrayList list;
         switch(requestIndex) {
         case 0:
            // Clears the loading flag before checking success, so loading stops in both outcomes.
            this.loadingLiveData.postValue(false);
            if (json.getBoolean("isSuccess")) {
               list = NetworkUtils.parseSkills(json.getJSONObject("result").getJSONObject("data"));
               this.skillsLiveData.postValue(list);
            } else {
               this.handleError(json, false);
            }
            break;
         case 1:
            this.savingLiveData.postValue(false);
            if (json.getBoolean("isSuccess")) {
               // A successful save is parsed from result.data just like a load and replaces the
               // posted skill list.
               list = NetworkUtils.parseSkills(json.getJSONObject("result").getJSONObject("data"));
               this.skillsLiveData.postValue(list);
            } else {
               this.handleError(json, true);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Picks the message by the code field. Any non-zero code below 500, negatives included, shows
    * the reply's result text; for example, 404 shows result. A code of 0, or 500 and above, uses
    * the generic error string. isSavingError sends the message to messageLiveData; otherwise it
    * goes to errorLiveData.
    */
   public final void handleError(JSONObject json, boolean isSavingError) {
      try {
         String message;
         if (json.getInt("code") != 0 && json.getInt("code") < 500) {
            message = json.getString("result");
         } else {
            message = this.context.getString(R.string.api_response_error);
         }

         if (isSavingError) {
            this.hasError = false;
            this.messageLiveData.postValue(message);
         } else {
            this.isOnline = false;
            this.errorLiveData.postValue(message);
         }
      } catch (JSONException e) {
         this.isOnline = true;
         this.hasError = true;
         e.printStackTrace();
      }

   }
}
