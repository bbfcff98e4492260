/*
 * Activity-scoped state for the work-experience screen. Its constructor starts the list request,
 * and every API response comes back through onResult. Each response clears its loading flag, then
 * posts a freshly parsed list to experiencesData or an error message to listError or saveError.
 * postValue may be called from any thread.
 */
package app.ui.common;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.WorkExperienceCallback;
import app.api.ResponseListener;

import app.bravitia.R;

import java.util.ArrayList;

import app.model6.SkillItem;

import http.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import network.NetworkUtils;

public final class WorkExperienceViewModel extends AndroidViewModel implements ResponseListener {
    public MutableLiveData<ArrayList<SkillItem>> experiencesData = new MutableLiveData<>();
    public MutableLiveData<Boolean> listLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteLoading = new MutableLiveData<>();

    /**
     * listValid and saveValid become false when an error is posted for their side; only the
     * JSON-failure path in handleError sets them back, and it resets both.
     */
    public boolean listValid = true;
    public MutableLiveData<String> listError = new MutableLiveData<>();
    public boolean saveValid = true;
    public MutableLiveData<String> saveError = new MutableLiveData<>();

    /**
     * The application context lives as long as the process, so holding it here keeps no activity
     * alive.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context appContext;

    public WorkExperienceViewModel(@NonNull Application application) {
        super(application);
        new ArrayList<>();

        appContext = application.getApplicationContext();
        // Runs once per view model instance, so the list is fetched when the view model is first
        // created, not on each view creation.
        loadExperiences();
    }

    @Override
    public final void onResult(JSONObject result) {
        try {
            // Dispatches on the request path echoed in the response; a path matching no case
            // changes nothing.
            switch (result.getString("request")) {
                case "/resume/v1/real_work_experience":
                    // Cleared before the success check, so the flag also falls back to false when
                    // the request fails.
                    listLoading.postValue(false);
                    if (result.getBoolean("isSuccess")) {
                        ArrayList<SkillItem> response = NetworkUtils.parseWorkExperiences(
                                result.getJSONObject("result").getJSONArray("data"));
                        experiencesData.postValue(response);
                    } else {
                        handleError(result, false);
                    }
                    break;
                // Save and edit responses share one branch; their list is under
                // data.workExperience.
                case "/resume/v1/real-saved-work-experience":
                case "/resume/v1/real-edit-work-experience/":
                    saveLoading.postValue(false);
                    if (result.getBoolean("isSuccess")) {
                        ArrayList<SkillItem> response = NetworkUtils.parseWorkExperiences(
                                result.getJSONObject("result").getJSONObject("data")
                                        .getJSONArray("workExperience"));
                        experiencesData.postValue(response);
                    } else {
                        handleError(result, true);
                    }
                    break;
                // Delete failures also go to saveError, because handleError gets true here.
                case "/resume/v1/real-delete-work-experience/":
                    deleteLoading.postValue(false);
                    if (result.getBoolean("isSuccess")) {
                        ArrayList<SkillItem> response = NetworkUtils.parseWorkExperiences(
                                result.getJSONObject("result").getJSONObject("data")
                                        .getJSONArray("workExperienceReal"));
                        experiencesData.postValue(response);
                    } else {
                        handleError(result, true);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadExperiences() {
        // When offline, no request is made and listLoading is never set; only the error message is
        // posted.
        if (NetworkUtils.isNetworkConnected(appContext)) {
            listLoading.postValue(true);
            // This view model is the ApiClient's ResponseListener; the client's headers and HTTP
            // client are passed on to the GET request.
            ApiClient apiClient = new ApiClient(appContext, this);
            apiClient.currentRequestName = "getRealResumeWorkExperiences";
            HttpRequest.GetBuilder builder = new HttpRequest.GetBuilder<>(
                    "https://job.service.example/api/resume/v1/real_work_experience");
            builder.addHeaders(apiClient.jobHeaders);
            builder.httpClient = apiClient.httpClient;
            HttpRequest request = new HttpRequest<>(builder);
            request.httpClient = apiClient.httpClient;
            request.execute(new WorkExperienceCallback(apiClient));
        } else {
            String error = appContext.getString(R.string.internet_not_connected_error);
            listValid = false;
            listError.postValue(error);
        }
    }

    // Client errors carry the server's message; anything else gets a generic one.
    public final void handleError(@NonNull JSONObject result, boolean isEdit) {
        String error;
        try {
            // Example: code 404 uses the server text in result; code 0, 500 or 503 uses the
            // generic api_response_error string.
            if (result.getInt("code") != 0 && result.getInt("code") < 500) {
                error = result.getString("result");
            } else {
                error = appContext.getString(R.string.api_response_error);
            }
            if (isEdit) {
                saveValid = false;
                saveError.postValue(error);
            } else {
                listValid = false;
                listError.postValue(error);
            }
        } catch (JSONException e) {
            listValid = true;
            saveValid = true;
            e.printStackTrace();
        }
    }
}
