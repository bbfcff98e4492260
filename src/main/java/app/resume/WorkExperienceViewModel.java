/*
 * Holds the work-experience list and its request state for the fragment and turns server responses
 * into LiveData posts. Responses arrive in onResult, which picks a branch by the response's
 * "request" path and clears that request's in-progress flag. It then posts a parsed list or image,
 * or passes the error to handleError. The showPageError and showToast flags mark an error as
 * pending: the poster sets one to false, and the observer shows the error only while it is false.
 */
package app.resume;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.LegalWorkExperience;
import app.api.ResponseListener;
import app.api.BravitiaApiClient;

import app.bravitia.R;

import java.util.ArrayList;

import app.home.model.ImageInfo;

import model.SearchResult;

import org.json.JSONException;
import org.json.JSONObject;

import network.NetworkUtils;

public final class WorkExperienceViewModel extends AndroidViewModel implements ResponseListener {
    /**
     * Application context, which outlives any activity; used for strings, network checks and API
     * clients.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context appContext;
    public MutableLiveData<ArrayList<SearchResult>> experiences = new MutableLiveData<>();
    /**
     * Entry shown in the form: a new SearchResult for a new entry, or the clicked list object when
     * editing.
     */
    public SearchResult draft = new SearchResult();
    /**
     * Receives the uploaded image's info after an upload and an empty ImageInfo after a file
     * delete.
     */
    public MutableLiveData<ImageInfo> saveResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> uploading = new MutableLiveData<>();
    public MutableLiveData<Boolean> deletingFile = new MutableLiveData<>();
    public MutableLiveData<Boolean> editing = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleting = new MutableLiveData<>();
    /**
     * False while a posted page error waits to be shown; onRetry sets it back to true before
     * reloading.
     */
    public boolean showPageError = true;
    public MutableLiveData<String> pageError = new MutableLiveData<>();
    /**
     * False while a toast error waits; WorkExpStateListener shows it and sets this back to true.
     */
    public boolean showToast = true;
    public MutableLiveData<String> toastError = new MutableLiveData<>();

    /**
     * Starts loading at once, so the first ViewModelProvider lookup triggers the fetch.
     */
    public WorkExperienceViewModel(Application application) {
        super(application);
        appContext = application.getApplicationContext();
        loadExperiences();
    }

    /**
     * Unknown paths are ignored. Any exception, such as a missing key, is printed and dropped.
     * List-load failures go to the error page, while save, edit, delete and upload failures go to
     * a toast.
     */
    @Override
    public final void onResult(JSONObject response) {
        try {
            JSONObject result;
            switch (response.getString("request")) {
                case "/resume/v1/legal_work_experience":
                    loading.postValue(Boolean.FALSE);
                    if (response.getBoolean("isSuccess")) {
                        result = response.getJSONObject("result");
                        ArrayList<SearchResult> experience = NetworkUtils.parseExperiences(result.getJSONArray("data"));
                        experiences.postValue(experience);
                    } else {
                        handleError(response, false);
                    }
                    break;
                case "/resume/v1/legal-saved-work-experience":
                // Save and edit both answer with the whole list under data.workExperience, so the
                // list is refreshed from it.
                case "/resume/v1/legal-edit-work-experience/":
                    editing.postValue(Boolean.FALSE);
                    if (response.getBoolean("isSuccess")) {
                        result = response.getJSONObject("result");
                        ArrayList<SearchResult> experience = NetworkUtils.parseExperiences(result.getJSONObject("data").getJSONArray("workExperience"));
                        experiences.postValue(experience);
                    } else {
                        handleError(response, true);
                    }
                    break;
                case "/resume/v1/legal-delete-work-experience/":
                    deleting.postValue(Boolean.FALSE);
                    if (response.getBoolean("isSuccess")) {
                        result = response.getJSONObject("result");
                        ArrayList<SearchResult> experience = NetworkUtils.parseExperiences(result.getJSONObject("data").getJSONArray("workExperience"));
                        experiences.postValue(experience);
                    } else {
                        handleError(response, true);
                    }
                    break;
                case "/v1/upload":
                    uploading.postValue(Boolean.FALSE);
                    if (response.getBoolean("isSuccess")) {
                        JSONObject result1 = response.getJSONObject("result");
                        JSONObject data = result1.getJSONObject("data");
                        ImageInfo image = NetworkUtils.parseImageInfo(data);
                        saveResult.postValue(image);
                    } else {
                        handleError(response, true);
                    }
                    break;
                case "/v1/delete-file/":
                    deletingFile.postValue(Boolean.FALSE);
                    if (response.getBoolean("isSuccess")) {
                        saveResult.postValue(new ImageInfo());
                    } else {
                        handleError(response, true);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offline, posts a page error instead of a request, clearing showPageError first so
     * WorkExpListObserver shows it. Online, posts loading true and starts the list request through
     * a new API client that has this view model as its listener.
     */
    public final void loadExperiences() {
        if (NetworkUtils.isConnected(this.appContext)) {
            loading.postValue(Boolean.TRUE);
            BravitiaApiClient client = new BravitiaApiClient(appContext, this);
            client.currentRequestName = "getLegalResumeWorkExperience";
            s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://api.jobboard.example/api/resume/v1/legal_work_experience");
            builder.a(client.jobHeaders);
            builder.f = client.httpClient;
            s2.c_2 request = new s2.c_2<>(builder);
            request.q = client.httpClient;
            request.b(new LegalWorkExperience(client));
        } else {
            String error = this.appContext.getString(R.string.internet_not_connected_error);
            showPageError = false;
            pageError.postValue(error);
        }
    }

    /**
     * Code 0 or any code of 500 and up gives the generic API error string; any other code uses the
     * server's "result" text. For example, 400 shows the server's text, while 503 shows the
     * generic string. showAsToast picks the channel and clears its flag before posting. If a key
     * is missing, both flags return to true and nothing is posted.
     */
    public final void handleError(JSONObject json, boolean showAsToast) {
        try {
            String error;
            int errorCode = json.getInt("code");
            if ((errorCode == 0) || (errorCode >= 500)) {
                error = appContext.getString(R.string.api_response_error);
            } else {
                error = json.getString("result");
            }

            if (showAsToast) {
                showToast = false;
                toastError.postValue(error);
            } else {
                showPageError = false;
                pageError.postValue(error);
            }

        } catch (JSONException e) {
            showPageError = true;
            showToast = true;
            e.printStackTrace();
        }
    }
}
