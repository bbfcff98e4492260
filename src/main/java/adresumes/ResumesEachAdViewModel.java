/*
 * Loads the resumes sent in for one ad and reports the outcome to observers through four LiveData
 * fields. loadResumes checks the network, marks loading and sends a GET whose handler belongs to
 * an ApiClient built with this model as its listener. Replies come back through onResult, which
 * handles only the resume-advertise request: on success it parses the items, clears the error and
 * posts the list and its emptiness, and otherwise it posts a message. Every state change uses
 * postValue, so these methods may run off the main thread. The refreshing and errorShown flags are
 * cleared whenever a load ends.
 */
package adresumes;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.GetResumeAdvertiseHandler;
import app.api.ResponseListener;
import app.bravitia.R;
import app.state3.RequestState;

import java.util.ArrayList;

import network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resumes received for one of the user's ads, loaded by the ad's id.
 */
public final class ResumesEachAdViewModel extends AndroidViewModel implements ResponseListener {

    /**
     * Holds the application context taken in the constructor, not an activity's, so it lives as
     * long as the process rather than a screen.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context context;

    public MutableLiveData<ArrayList<RequestState>> resumesState = new MutableLiveData<>();
    /**
     * Posted true when a request is sent and false when its reply or a parse failure arrives; the
     * no-network path leaves it unchanged.
     */
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Posted only on success: true when the parsed items list is empty.
     */
    public MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    /** Why the resumes could not be loaded; empty when they were. */
    public MutableLiveData<String> errorState = new MutableLiveData<>();
    /** Set when the coming load was asked for by a refresh. */
    public boolean refreshing;
    /** Set once an error has been shown. */
    public boolean errorShown;

    public ResumesEachAdViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
    }

    /**
     * With no network nothing is sent and the error is posted at once; the advertise id is
     * appended directly to the request path.
     */
    public final void loadResumes(String advertiseId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            loadingState.postValue(true);
            ApiClient api = new ApiClient(context, this);
            api.currentRequestName = "getResumeAdvertise";
            s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://job.service.example/api/employment-advertise/v1/get-resume-advertise/" + advertiseId);
            builder.a(api.jobHeaders);
            builder.f = api.httpClient;
            s2.c_2 request = new s2.c_2<>(builder);
            request.q = api.httpClient;
            request.b(new GetResumeAdvertiseHandler(api));
        } else {
            // Both flags are reset so the screen treats this as a new, unshown error.
            refreshing = false;
            errorShown = false;
            errorState.postValue(context.getString(R.string.internet_not_connected_error));
        }
    }

    @Override
    public final void onResult(JSONObject json) {
        try {
            // Only a reply whose request field equals this path is handled; any other reply leaves
            // every state untouched.
            if (json.getString("request").equals("/employment-advertise/v1/get-resume-advertise/")) {
                loadingState.postValue(false);
                refreshing = false;
                if (json.getBoolean("isSuccess")) {
                    ArrayList<RequestState> resumes = NetworkUtils.parseRequestStates(
                            json.getJSONObject("result").getJSONObject("data").getJSONArray("items"));
                    // The error is cleared before the list is posted, so observers can tell a
                    // success from an earlier failure.
                    errorState.postValue("");
                    emptyState.postValue(resumes.isEmpty());
                    resumesState.postValue(resumes);
                } else {
                    // Code 0 or 500 and above shows the generic message, so 0 or 503 shows that
                    // text while 404 shows the server's own result text.
                    int code = json.getInt("code");
                    errorShown = false;
                    errorState.postValue(code == 0 || code >= 500
                            ? context.getString(R.string.api_response_error) : json.getString("result"));
                }
            }
        } catch (JSONException e) {
            // A malformed reply or a missing key ends the load the same way a server failure does,
            // with the generic message.
            loadingState.postValue(false);
            refreshing = false;
            errorShown = false;
            errorState.postValue(context.getString(R.string.api_response_error));
            e.printStackTrace();
        }
    }
}
