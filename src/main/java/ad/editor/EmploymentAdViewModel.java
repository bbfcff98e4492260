/*
 * Holds the employment ad editor's state and its network calls. fetchAd loads an existing ad,
 * saveAd posts a new ad to one of two endpoints chosen by advertise type, and updateAd sends edits
 * for an existing id. Each call checks connectivity, raises a loading or saving flag and registers
 * this object as the response listener. onResult routes each reply by its request path, clears the
 * matching flag, and posts either the parsed ad or an error message through pageError or
 * dialogError. Lookup lists for places and ad categories are read once in the constructor.
 */
package ad.editor;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bravitia.R;

import app.api.ResponseListener;
import app.api.SavedEmployeesAdvertiseRequest;
import app.api.SavedSylaFenRequest;
import app.api.BravitiaApiClient;
import app.api.UpdateAdvertiseRequest;
import app.home.model.CategoryItem;
import network.NetworkUtils;
import app.jobad.request.ResumeProfile;
import common.AdCategories;
import app.cache2.UserPrefs;

import s2.c_2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmploymentAdViewModel extends AndroidViewModel implements ResponseListener {


    /**
     * Receives the ad loaded by fetchAd; isLoadingAd is true while that request is outstanding.
     */
    public MutableLiveData<ResumeProfile> adDetails = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoadingAd = new MutableLiveData<>();

    /**
     * True while a save or update request is outstanding; onResult clears it for request types 1
     * to 3.
     */
    public MutableLiveData<Boolean> isSaving = new MutableLiveData<>();

    /**
     * Receives the ad returned by a successful save or update.
     */
    public MutableLiveData<ResumeProfile> submittedAd = new MutableLiveData<>();

    /**
     * Set to false each time a page error is posted; handleError sets it back to true only when it
     * cannot read the response.
     */
    public boolean hasPageError = true;

    public MutableLiveData<String> pageError = new MutableLiveData<>();

    public boolean hasDialogError = true;

    public MutableLiveData<String> dialogError = new MutableLiveData<>();

    /**
     * Holds the application context rather than an activity, which is why the static-leak lint
     * warning is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context context;

    public final ArrayList<CategoryItem> provinces;

    public final ArrayList<CategoryItem> cities;

    public final ArrayList<CategoryItem> jobCategories;

    public final ArrayList<CategoryItem> jobTypes;

    public final ArrayList<CategoryItem> experienceLevels;

    public EmploymentAdViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
        provinces   = UserPrefs.getPlaces(context);
        cities      = NetworkUtils.toCategoryList(UserPrefs.getJobCategories(context));
        jobCategories = AdCategories.jobCategories();
        jobTypes = AdCategories.jobTypes();
        experienceLevels = AdCategories.experienceLevels();
    }

    @Override
    public void onResult(JSONObject response) {
        try {
            // Map the request path to the kind of response
            int requestType;
            switch (response.getString("request")) {
                case "/employment-advertise/v1/get-advertise/":
                    requestType = 0;
                    break;
                case "/employment-advertise/v1/saved-employees-advertise":
                    requestType = 1;
                    break;
                case "/employment-advertise/v1/saved-job-advertise":
                    requestType = 2;
                    break;
                case "/employment-advertise/v1/update-advertise/":
                    requestType = 3;
                    break;
                default:
                    requestType = -1;
            }
            // Paths not listed leave requestType at -1, which matches no case, so those replies
            // are ignored.
            switch (requestType) {
                case 0:
                    // The loading flag is cleared before success is checked, so it stops in both
                    // outcomes; failures go to the page error.
                    isLoadingAd.postValue(false);
                    if (response.getBoolean("isSuccess")) {
                        // The ad sits at result.data. A missing key throws, and the catch below
                        // then posts nothing, though the flag is already cleared.
                        ResumeProfile result = NetworkUtils.parseAdvertise(response.getJSONObject("result").getJSONObject("data"));
                        adDetails.postValue(result);
                    } else {
                        handleError(response, false);
                    }
                    break;
                // The two save endpoints and the update share one handler. The saving flag is
                // cleared, success posts to submittedAd, and failure goes to the dialog error.
                case 1:
                case 2:
                case 3:
                    isSaving.postValue(false);
                    if (response.getBoolean("isSuccess")) {
                        ResumeProfile result = NetworkUtils.parseAdvertise(response.getJSONObject("result").getJSONObject("data"));
                        submittedAd.postValue(result);
                    } else {
                        handleError(response, true);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception while reading the reply, including JSONException from a missing key,
            // is printed and otherwise dropped.
            e.printStackTrace();
        }
    }

    /**
     * Passes its argument to getAdvertiseById; the reply comes back to onResult as request type 0.
     * When offline, it posts the not-connected message as a page error instead.
     */
    public void fetchAd(String arrayDescription) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            isLoadingAd.postValue(true);
            new BravitiaApiClient(context, this).getAdvertiseById(arrayDescription);
        } else {
            String arrayTitleItem = context.getString(R.string.internet_not_connected_error);
            hasPageError = false;
            pageError.postValue(arrayTitleItem);
        }
    }

    /**
     * advertiseType 1 posts to saved-job-advertise, and any other value posts to
     * saved-employees-advertise. Both branches build the request the same way from the client's
     * job headers, its HTTP client and the ad JSON; only the URL, the request name and the
     * response handler differ. When offline, the message goes to the dialog error, not the page
     * error.
     */
    public void saveAd(ResumeProfile arrayDetails) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            isSaving.postValue(true);
            if (arrayDetails.advertiseType == 1) {
                BravitiaApiClient client = new BravitiaApiClient(context, this);
                client.currentRequestName = "saveJobAd";
                c_2.d_2 builder = new c_2.d_2<>("https://job.example/api/employment-advertise/v1/saved-job-advertise");
                builder.a(client.jobHeaders);
                builder.j = client.httpClient;
                builder.b(BravitiaApiClient.buildResumeJson(arrayDetails));
                c_2 request = new c_2<>(builder);
                request.q = client.httpClient;
                request.b(new SavedSylaFenRequest(client));
            } else {
                BravitiaApiClient client = new BravitiaApiClient(context, this);
                client.currentRequestName = "saveEmploymentAd";
                c_2.d_2 builder = new c_2.d_2<>("https://job.example/api/employment-advertise/v1/saved-employees-advertise");
                builder.a(client.jobHeaders);
                builder.j = client.httpClient;
                builder.b(BravitiaApiClient.buildResumeJson(arrayDetails));
                c_2 request = new c_2<>(builder);
                request.q = client.httpClient;
                request.b(new SavedEmployeesAdvertiseRequest(client));
            }
        } else {
            String arrayList = context.getString(R.string.internet_not_connected_error);
            hasDialogError = false;
            dialogError.postValue(arrayList);
        }
    }

    /**
     * The advertise id is appended to the update path, so id 42 yields a URL ending in
     * update-advertise/42. When offline, this reports through the page error, unlike saveAd.
     */
    public void updateAd(ResumeProfile array) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            isSaving.postValue(true);
            BravitiaApiClient client = new BravitiaApiClient(context, this);
            client.currentRequestName = "updateAd";
            String url = new StringBuilder("https://job.example/api/employment-advertise/v1/update-advertise/").append(array.advertiseId)
                    .toString();
            c_2.d_2 builder = new c_2.c_3(url);
            builder.a(client.jobHeaders);
            builder.j = client.httpClient;
            builder.b(BravitiaApiClient.buildResumeJson(array));
            c_2 request = new c_2<>(builder);
            request.q = client.httpClient;
            request.b(new UpdateAdvertiseRequest(client));
        } else {
            String arraySubTitleItem = context.getString(R.string.internet_not_connected_error);
            hasPageError = false;
            pageError.postValue(arraySubTitleItem);
        }
    }

    /**
     * Code 0 or any code of 500 and above shows the generic API error string; any other code shows
     * the server's result text. For example, 404 shows result and 503 shows the generic text.
     * forDialog chooses dialogError, otherwise pageError.
     */
    public void handleError(JSONObject response, boolean forDialog) {
        String errorMessage;
        try {
            if (response.getInt("code") == 0 || response.getInt("code") >= 500) {
                errorMessage = context.getString(R.string.api_response_error);
            } else {
                errorMessage = response.getString("result");
            }

            if (forDialog) {
                hasDialogError = false;
                dialogError.postValue(errorMessage);
            } else {
                hasPageError = false;
                pageError.postValue(errorMessage);
            }
        } catch (JSONException e) {
            // If code or result cannot be read, both flags are reset to true and no message is
            // posted.
            hasPageError = hasDialogError = true;
            e.printStackTrace();
        }
    }
}
