/*
 * Changes the status of one resume on a job ad through ApiClient and reports back through
 * LiveData. changeResumeStatus posts loading true and builds the request, or posts an error at
 * once when there is no network. onResult receives responses as this ResponseListener. It picks
 * out the change-status reply, posts loading false, then posts either the new ApplicationStatus or
 * an error message. All updates use postValue, so they can be made from any thread.
 */
package app.viewmodel;

import common.AdCategories;
import util.StringUtils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.ChangeStatusResumeAdvertise;
import app.api.ResponseListener;
import app.bravitia.R;

import network.NetworkUtils;

import jobs.ApplicationStatus;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResumeStatusViewModel extends AndroidViewModel implements ResponseListener {

    public MutableLiveData<ApplicationStatus> resumeStatus;
    public MutableLiveData<Boolean> loading;
    /**
     * Starts true and is set to false whenever an error message is posted.
     */
    public boolean isSuccessful;
    public MutableLiveData<String> errorMessage;

    /**
     * Application context, which the ViewModel can hold without keeping an activity alive.
     */
    @SuppressLint(value = {"StaticFieldLeak"}) public final Context context;

    public ResumeStatusViewModel(Application application) {
        super(application);
        resumeStatus = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        isSuccessful = true;
        MutableLiveData<String> stateLiveData = (new MutableLiveData<>());
        errorMessage = stateLiveData;
        this.context = application.getApplicationContext();
    }

    @Override
    public final void onResult(JSONObject response) {
        try {
            String request = response.getString("request");
            // Only a response whose request field is the change-status path is handled; other
            // requests are ignored.
            if (request.hashCode() == -1586776208 && request.equals("/employment-advertise/v1/change-status-resume-advertise/")) {
                loading.postValue(false);
                if (response.getBoolean("isSuccess")) {
                    // The new status is read from result.data.checkStatus and mapped by
                    // AdCategories.
                    String status = response.getJSONObject("result").getJSONObject("data").getString("checkStatus");
                    ApplicationStatus applicationStatus = AdCategories.toApplicationStatus(status);
                    resumeStatus.postValue(applicationStatus);
                } else {
                    String message;
                    try {
                        // A non-zero code below 500 shows the server's result text; 0 or 500 and
                        // above shows the generic api_response_error string. Example: 404 shows
                        // result, 503 the generic text.
                        message = response.getInt("code") != 0 && response.getInt("code") < 500 ? response.getString("result") : this.context.getString(R.string.api_response_error);
                        isSuccessful = false;
                        this.errorMessage.postValue(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void changeResumeStatus(String adId, String resId, ApplicationStatus status) {
        if (NetworkUtils.isNetworkConnected(this.context)) {
            this.loading.postValue(true);
            ApiClient client = new ApiClient(this.context, this);
            client.currentRequestName = "changeResumeStatus";
            JSONObject data = new JSONObject();
            try {
                data.put("resumId", resId);
                data.put("status", status.value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // adId is appended to the change-status endpoint path.
            String url = StringUtils.concat("https://api.example/api/employment-advertise/v1/change-status-resume-advertise/", adId);
            s2.c_2.d_2 builder = new s2.c_2.c_3(url);
            // The builder gets the client's job headers, HTTP client and the JSON body; the
            // request gets the client's response handler.
            builder.a(client.jobHeaders);
            builder.j = client.httpClient;
            builder.b(data);
            s2.c_2 request = new s2.c_2<>(builder);
            request.q = client.responseHandler;
            request.b(new ChangeStatusResumeAdvertise(client));
        } else {
            // Offline, nothing is sent and loading is left as it was.
            String message = this.context.getString(R.string.internet_not_connected_error);
            isSuccessful = false;
            errorMessage.postValue(message);
        }
    }
}
