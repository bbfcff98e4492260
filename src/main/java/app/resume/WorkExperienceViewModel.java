package app.resume;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.r_2;

import api.JsonResponseHandler;
import app.api.ResponseListener;
import app.api.BravitiaApiClient;

import app.bravitia.R;

import java.util.ArrayList;

import app.home.model.ImageInfo;

import model.SearchResult;

import org.json.JSONException;
import org.json.JSONObject;

import utils.NetworkUtils;

/**
 * Holds the experience list, the entry being edited and busy flags. Every API reply comes through
 * onResult and is routed by its "request" path.
 */
public final class WorkExperienceViewModel extends AndroidViewModel implements ResponseListener {
    @SuppressLint("StaticFieldLeak")
    public final Context appContext;
    public r_2<ArrayList<SearchResult>> experiences = new r_2<>();
    /**
     * The entry being edited; a fresh SearchResult means a new entry.
     */
    public SearchResult draft = new SearchResult();
    public r_2<ImageInfo> saveResult = new r_2<>();
    public r_2<Boolean> loading = new r_2<>();
    public r_2<Boolean> uploading = new r_2<>();
    public r_2<Boolean> deletingFile = new r_2<>();
    public r_2<Boolean> editing = new r_2<>();
    public r_2<Boolean> deleting = new r_2<>();
    /**
     * Set false just before a page error is published; WorkExpListObserver shows the error only
     * while it is false.
     */
    public boolean showPageError = true;
    public r_2<String> pageError = new r_2<>();
    /**
     * Same gate for toastError, read by WorkExpStateListener.
     */
    public boolean showToast = true;
    public r_2<String> toastError = new r_2<>();

    public WorkExperienceViewModel(Application application) {
        super(application);
        appContext = application.getApplicationContext();
        loadExperiences();
    }

    @Override
    public final void onResult(JSONObject response) {
        try {
            JSONObject result;
            // A missing key or wrong type throws and is only logged; busy flags then stay as they
            // were.
            switch (response.getString("request")) {
                case "/resume/v1/legal_work_experience":
                    // Each branch clears its busy flag before checking success, so indicators stop
                    // on failure too.
                    loading.k(Boolean.FALSE);
                    if (response.getBoolean("isSuccess")) {
                        result = response.getJSONObject("result");
                        ArrayList<SearchResult> experience = NetworkUtils.parseExperiences(result.getJSONArray("data"));
                        experiences.k(experience);
                    } else {
                        // List load failures go to the full-page error; all other failures go to a
                        // message.
                        handleError(response, false);
                    }
                    break;
                case "/resume/v1/legal-saved-work-experience":
                case "/resume/v1/legal-edit-work-experience/":
                    editing.k(Boolean.FALSE);
                    if (response.getBoolean("isSuccess")) {
                        result = response.getJSONObject("result");
                        // Save and edit replies carry the updated list, so no reload is needed.
                        ArrayList<SearchResult> experience = NetworkUtils.parseExperiences(result.getJSONObject("data").getJSONArray("workExperience"));
                        experiences.k(experience);
                    } else {
                        handleError(response, true);
                    }
                    break;
                case "/resume/v1/legal-delete-work-experience/":
                    deleting.k(Boolean.FALSE);
                    if (response.getBoolean("isSuccess")) {
                        result = response.getJSONObject("result");
                        ArrayList<SearchResult> experience = NetworkUtils.parseExperiences(result.getJSONObject("data").getJSONArray("workExperience"));
                        experiences.k(experience);
                    } else {
                        handleError(response, true);
                    }
                    break;
                case "/v1/upload":
                    uploading.k(Boolean.FALSE);
                    if (response.getBoolean("isSuccess")) {
                        JSONObject result1 = response.getJSONObject("result");
                        JSONObject data = result1.getJSONObject("data");
                        ImageInfo image = NetworkUtils.parseImageInfo(data);
                        saveResult.k(image);
                    } else {
                        handleError(response, true);
                    }
                    break;
                case "/v1/delete-file/":
                    deletingFile.k(Boolean.FALSE);
                    if (response.getBoolean("isSuccess")) {
                        // An empty ImageInfo clears the draft image through the same observer as
                        // an upload.
                        saveResult.k(new ImageInfo());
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

    public final void loadExperiences() {
        if (NetworkUtils.isConnected(this.appContext)) {
            loading.k(Boolean.TRUE);
            BravitiaApiClient client = new BravitiaApiClient(appContext, this);
            client.requestName = "getLegalResumeWorkExperience";
            s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://api.jobboard.example/api/resume/v1/legal_work_experience");
            builder.a(client.headers);
            builder.f = client.tag;
            s2.c_2 request = new s2.c_2<>(builder);
            request.q = client.httpClient;
            request.b(new JsonResponseHandler(client));
        } else {
            String error = this.appContext.getString(R.string.internet_not_connected_error);
            // Offline: no request is made and the page error is shown.
            showPageError = false;
            pageError.k(error);
        }
    }

    public final void handleError(JSONObject json, boolean showAsToast) {
        try {
            String error;
            int errorCode = json.getInt("code");
            // Code 0 or 500 and above gets the generic message; otherwise the server's "result"
            // text. Example: 404 shows the server text, 503 the generic one.
            if ((errorCode == 0) || (errorCode >= 500)) {
                error = appContext.getString(R.string.api_response_error);
            } else {
                error = json.getString("result");
            }

            if (showAsToast) {
                showToast = false;
                toastError.k(error);
            } else {
                showPageError = false;
                pageError.k(error);
            }

        } catch (JSONException e) {
            // Missing code or result: both gates reopen and nothing is shown.
            showPageError = true;
            showToast = true;
            e.printStackTrace();
        }
    }
}
