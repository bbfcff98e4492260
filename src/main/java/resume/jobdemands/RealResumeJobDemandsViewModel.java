/*
 * Loads a user's job demands from the server as soon as it is built and holds the option lists
 * that the fragment's picker sheets offer. Load and save replies both arrive in onResult, which
 * tells them apart by request path. A reply updates demands and publishes it, or routes an error
 * message. Loading and saving each have their own progress LiveData, validity flag and error
 * LiveData, so the fragment can report them apart.
 */
package resume.jobdemands;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.RealJobDemandsHandler;
import app.api.ResponseListener;
import app.api.BravitiaApiClient;
import app.cache2.UserPrefs;
import http.HttpRequest;
import app.home.model.CategoryItem;
import network.NetworkUtils;
import app.bravitia.R;
import common.AdCategories;
import model.JobDemands;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class RealResumeJobDemandsViewModel extends AndroidViewModel implements ResponseListener {

    // Main Data
    public JobDemands demands = new JobDemands();
    /**
     * Posted after each successful load or save, always right after demands is set to the same
     * object.
     */
    public MutableLiveData<JobDemands> demandsLiveData = new MutableLiveData<>();

    // Selection Lists
    public ArrayList<CategoryItem> placesList = new ArrayList<>();
    public ArrayList<CategoryItem> categoriesList = new ArrayList<>();
    public ArrayList<CategoryItem> partnershipTypesList = new ArrayList<>();
    public ArrayList<CategoryItem> jobBenefitsList = new ArrayList<>();
    public ArrayList<CategoryItem> professionalPositionList = new ArrayList<>();

    // Loading and saving progress
    public MutableLiveData<Boolean> isLoadingLiveData = new MutableLiveData<>();
    /**
     * Raised by the fragment's save handler and lowered in onResult when the save reply arrives.
     */
    public MutableLiveData<Boolean> isSavingLiveData = new MutableLiveData<>();

    // Load errors
    public boolean isDemandsStateValid = true;
    /**
     * Receives load failures from loadDemands and handleResponseError; save failures go to
     * saveErrorMessageLiveData instead.
     */
    public MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();

    // Save errors
    public boolean isSaveStateValid = true;
    public MutableLiveData<String> saveErrorMessageLiveData = new MutableLiveData<>();

    /**
     * Holds the application context, which lives with the process rather than with an activity.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context context;

    public RealResumeJobDemandsViewModel(Application application) {
        super(application);

        this.context = application.getApplicationContext();

        // The option lists are filled once here: places come straight from UserPrefs, and stored
        // job categories are converted into CategoryItem form.
        this.placesList = UserPrefs.getPlaces(this.context);
        this.categoriesList = NetworkUtils.toCategoryItems(UserPrefs.getJobCategories(this.context));

        // The remaining three option lists come from AdCategories.
        this.partnershipTypesList = AdCategories.getPartnershipTypes();
        this.jobBenefitsList = AdCategories.getJobBenefits();
        this.professionalPositionList = AdCategories.getProfessionalPositions();

        // Called last, so every option list is set before a load starts.
        loadDemands();
    }

    /**
     * Starts the load only when a network is available. Otherwise it just marks the load state
     * invalid and posts the no-connection message, and isLoadingLiveData is never raised.
     */
    public final void loadDemands() {
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            this.isLoadingLiveData.postValue(Boolean.TRUE);
            BravitiaApiClient client = new BravitiaApiClient(this.context, this);
            client.currentRequestName = "getRealResumeJobDemands";
            HttpRequest.GetRequestBuilder builder = new HttpRequest.GetRequestBuilder<>("https://job.service.example/api/resume/v1/real_job_demands");
            builder.addHeaders(client.jobHeaders);
            builder.httpClient = client.httpClient;
            HttpRequest request = new HttpRequest<>(builder);
            request.responseHandler = client.responseHandler;
            request.send(new RealJobDemandsHandler(client));
        } else {
            String message = this.context.getString(R.string.internet_not_connected_error);
            this.isDemandsStateValid = false;
            this.errorMessageLiveData.postValue(message);
        }
    }

    /**
     * Chooses the message for a failed reply and posts it to the load or save error path. A
     * non-zero code below 500 uses the server's result text, so code 404 shows that result. Code
     * 0, any code of 500 or more, or a reply missing code or result gets the generic
     * api_response_error string.
     */
    public final void handleResponseError(JSONObject response, boolean isSaveRequest) {
        String message;
        try {
            if (response.getInt("code") != 0 && response.getInt("code") < 500) {
                message = response.getString("result");
            } else {
                message = this.context.getString(R.string.api_response_error);
            }
        } catch (JSONException ignored) {
            // If "code" or "result" is missing, the generic message is posted for the request
            // that failed.
            message = this.context.getString(R.string.api_response_error);
            ignored.printStackTrace();
        }

        if (isSaveRequest) {
            this.isSaveStateValid = false;
            this.saveErrorMessageLiveData.postValue(message);
        } else {
            this.isDemandsStateValid = false;
            this.errorMessageLiveData.postValue(message);
        }
    }

    /**
     * Routes a reply by its request path. The progress flag is lowered before isSuccess is read,
     * so progress ends even for a failed or unparsable reply. A path matching neither case is
     * ignored, and any exception is printed and swallowed.
     */
    @Override
    public final void onResult(JSONObject response) {
        try {
            String req = response.getString("request");

            switch (req) {
                case "/resume/v1/real_job_demands":
                    this.isLoadingLiveData.postValue(Boolean.FALSE);
                    if (response.getBoolean("isSuccess")) {
                        // Load data sits at result.data, while the save reply nests it one level
                        // deeper under jobDemands.
                        this.demands = NetworkUtils.parseJobDemands(
                                response.getJSONObject("result")
                                        .getJSONObject("data")
                        );
                        this.demandsLiveData.postValue(this.demands);
                    } else {
                        handleResponseError(response, false);
                    }
                    break;

                case "/resume/v1/real-saved-job-demands":
                    this.isSavingLiveData.postValue(Boolean.FALSE);
                    if (response.getBoolean("isSuccess")) {
                        this.demands = NetworkUtils.parseJobDemands(
                                response.getJSONObject("result")
                                        .getJSONObject("data")
                                        .getJSONObject("jobDemands")
                        );
                        this.demandsLiveData.postValue(this.demands);
                    } else {
                        handleResponseError(response, true);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
