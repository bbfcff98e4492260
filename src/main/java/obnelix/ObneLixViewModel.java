/*
 * Contact details are loaded and saved over HTTP, and the results are published through LiveData
 * to observing fragments. The constructor starts the GET at once, and the fragment's save handler
 * sends the POST with this object as listener. onResult routes each reply by its request path: on
 * success it replaces the cached contactInfo, and on failure it passes the reply to handleError,
 * which posts the message to fetchError or submitError. loadingState and submittingState are
 * raised before a request and lowered when its reply is handled.
 */
package obnelix;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bravitia.R;

import app.api.ObneLixUsHandler;
import app.api.ResponseListener;
import app.api.BravitiaApiClient;

import network.NetworkUtils;

import http.HttpRequest;

import model.ContactInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObneLixViewModel extends AndroidViewModel implements ResponseListener {
    /**
     * Application context, which lives as long as the process, so holding it ties this view model
     * to no activity.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context appContext;
    public ContactInfo contactInfo = new ContactInfo();
    public MutableLiveData<ContactInfo> contactInfoLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<Boolean> submittingState = new MutableLiveData<>();
    /**
     * Each is set false whenever an error is posted on its fetch or submit channel.
     */
    public boolean isValid = true, submitValid = true;
    public MutableLiveData<String> fetchError = new MutableLiveData<>(), submitError = new MutableLiveData<>();

    public ObneLixViewModel(Application app) {
        super(app);
        appContext = app.getApplicationContext();
        loadContactUs();
    }

    @Override
    public void onResult(JSONObject obj) {
        try {
            // Replies with any other request value match no case; an exception from a missing key
            // or a parse failure is caught and printed, leaving any states already posted as they
            // are.
            switch (obj.getString("request")) {
                case "/resume/v1/legal_contactus":
                    // Lowered before the success check, so the loading indicator stops on a failed
                    // load too.
                    loadingState.postValue(false);
                    if (obj.getBoolean("isSuccess")) {
                        contactInfo = NetworkUtils.parseContactInfo(obj.getJSONObject("result").getJSONObject("data"));
                        contactInfoLive.postValue(contactInfo);
                    } else handleError(obj, false);
                    break;

                case "/resume/v1/legal-saved-contact-us":
                    submittingState.postValue(false);
                    if (obj.getBoolean("isSuccess")) {
                            // The save reply nests the record one level deeper, under
                            // result.data.contactus, than the load reply's result.data.
                            contactInfo = NetworkUtils.parseContactInfo(obj.getJSONObject("result").getJSONObject("data").getJSONObject("contactus"));
                            contactInfoLive.postValue(contactInfo);
                    } else handleError(obj, true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadContactUs() {
        // When offline, no request is made, loadingState is never raised, and the error goes to
        // fetchError.
        if (NetworkUtils.isConnected(appContext)) {
            loadingState.postValue(true);

            BravitiaApiClient apiClient = new BravitiaApiClient(appContext, this);
            apiClient.currentRequestName = "getLegalResumeContactUs";
            HttpRequest.GetBuilder getBuilder = new HttpRequest.GetBuilder<>("https://jobs.company.example/api/resume/v1/legal_contactus");
            getBuilder.addHeaders(apiClient.jobHeaders);
            getBuilder.httpClient = apiClient.httpClient;
            HttpRequest request = new HttpRequest<>(getBuilder);
            request.httpClient = apiClient.httpClient;
            request.execute(new ObneLixUsHandler(apiClient));
        } else {
            String error = appContext.getString(R.string.internet_not_connected_error);
            isValid = false;
            fetchError.postValue(error);
        }
    }


    public void handleError(JSONObject obj, boolean isPost) {
        String error;
        try {
            // Code 0 or any code of 500 and above posts the generic api_response_error; other
            // codes, e.g. 422, post the reply's result string.
            if (obj.getInt("code") == 0 || obj.getInt("code") >= 500)
                error = appContext.getString(R.string.api_response_error);
            else error = obj.getString("result");
        } catch (JSONException e) {
            // When the error body cannot be read, the generic message is posted.
            error = appContext.getString(R.string.api_response_error);
            e.printStackTrace();
        }
        // isPost picks the save channel, submitError, over the load channel, fetchError.
        if (isPost) {
            submitValid = false;
            submitError.postValue(error);
        } else {
            isValid = false;
            fetchError.postValue(error);
        }
    }

}
