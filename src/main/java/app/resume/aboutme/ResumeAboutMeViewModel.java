/*
 * Loads and saves the about-me text through the app's API client and publishes the outcome as
 * LiveData for the fragment. It registers itself as the client's ResponseListener, so both the GET
 * started by loadAboutMe and the POST built by the fragment come back to onResult, which tells
 * them apart by the request path. The latest text is kept in bio for direct reads and also posted
 * on bioLiveData; failures go to handleError, which picks a message and routes it to the load or
 * save error channel.
 */
package app.resume.aboutme;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.AboutMe;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.bravitia.R;

import http.HttpRequest;

import network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResumeAboutMeViewModel extends AndroidViewModel implements ResponseListener {
    /**
     * Starts empty so showBio can show the prompt before any response; it is replaced on each
     * successful load or save.
     */
    public String bio = "";
    public MutableLiveData<String> bioLiveData = new MutableLiveData<>();
    @SuppressLint({"StaticFieldLeak"})
    public final Context appContext;
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> savingLiveData = new MutableLiveData<>();

    /**
     * bioLoaded and saveSuccess start true and drop to false on a failure. A JSON error in
     * handleError also counts as a failure.
     */
    public boolean bioLoaded = true;
    public MutableLiveData<String> bioErrorLiveData = new MutableLiveData<>();
    public boolean saveSuccess = true;
    public MutableLiveData<String> saveErrorLiveData = new MutableLiveData<>();
    public ResumeAboutMeViewModel(Application application) {
        super(application);
        appContext = application.getApplicationContext();
        // Loading starts at construction, so one load runs per view model instance.
        loadAboutMe();
    }

    public final void loadAboutMe() {
        if (NetworkUtils.isConnected(appContext)) {
            loadingLiveData.postValue(true);
            ApiClient apiClient = new ApiClient(appContext, this);
            apiClient.currentRequestName = "getResumeAboutMe";
            HttpRequest.GetBuilder builder = new HttpRequest.GetBuilder<>("https://jobs.app.example/api/resume/v1/about-me");
            builder.addHeaders(apiClient.jobHeaders);
            builder.httpClient = apiClient.httpClient;
            HttpRequest request = new HttpRequest<>(builder);
            request.httpClient = apiClient.httpClient;
            request.execute(new AboutMe(apiClient));
        } else {
            // Offline: loadingLiveData is never set true, and the failure is reported on the load
            // error channel.
            String message = appContext.getString(R.string.internet_not_connected_error);
            bioLoaded = false;
            bioErrorLiveData.postValue(message);
        }
    }

    // Dispatches API responses by their request path.
    @Override
    public final void onResult(JSONObject response) {
        try {
            String request = response.getString("request");
            switch (request) {
                case "/resume/v1/about-me": {
                    // Cleared before the success check so the spinner stops on both outcomes.
                    loadingLiveData.postValue(false);
                    if (response.getBoolean("isSuccess")) {
                        JSONObject result = response.getJSONObject("result");
                        JSONObject data = result.getJSONObject("data");
                        // The text is pulled from result.data; a missing key throws and is caught
                        // below.
                        bio = NetworkUtils.extractText(data);
                        bioLoaded = true;
                        bioLiveData.postValue(bio);
                    } else {
                        handleError(response, false);
                    }
                    break;
                }

                case "/resume/v1/saved-about-me": {
                    savingLiveData.postValue(false);
                    if (response.getBoolean("isSuccess")) {
                        JSONObject result = response.getJSONObject("result");
                        JSONObject data = result.getJSONObject("data");
                        bio = NetworkUtils.extractText(data);
                        // A successful save reuses bioLiveData, so the display refreshes the same
                        // way as after a load.
                        bioLiveData.postValue(bio);
                    } else {
                        handleError(response, true);
                    }
                    break;
                }
            }
        } catch (Exception exception) {
            // Any parse failure, including a missing request key, is only logged; in that case no
            // loading or saving flag is cleared.
            exception.printStackTrace();
        }
    }

    // Code 0 and server errors get a generic message; other codes show the server's text.
    public final void handleError(JSONObject response, boolean saving) {
        String message;
        try {
            // Example: code 404 shows the server's result text, while 0 or 503 shows the generic
            // message.
            if (response.getInt("code") == 0 || response.getInt("code") >= 500)
                message = appContext.getString(R.string.api_response_error);
            else
                message = response.getString("result");
        } catch (JSONException e) {
            // If "code" or "result" is missing, the generic message is shown.
            message = appContext.getString(R.string.api_response_error);
            e.printStackTrace();
        }
        // saving selects the channel: onResult passes true for the save response and false for the
        // load response.
        if (saving) {
            saveSuccess = false;
            saveErrorLiveData.postValue(message);
        } else {
            bioLoaded = false;
            bioErrorLiveData.postValue(message);
        }
    }


}
