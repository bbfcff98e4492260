/*
 * Fetches a resume for an account id and publishes the outcome through LiveData. loadResume stores
 * the requested kind in resumeType, posts loading true and sends the request with this object as
 * response listener. onResult matches the echoed request path, posts loading false, and then
 * either parses the data with the parser chosen by resumeType or posts an error text. postValue is
 * used throughout, so results may arrive on any thread.
 */
package app.resume.ui;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ResumeAccount;
import app.api.ResponseListener;
import app.api.BravitiaApiClient;
import app.post.model.PostEditState;
import app.post.model.PostState;
import app.bravitia.R;

import util.StringUtils;

import network.NetworkUtils;

import s2.c_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the response listener of the requests it starts.
 */
public final class ResumeViewModel extends AndroidViewModel implements ResponseListener {

    // <editor-fold desc="Fields">
    @SuppressLint("StaticFieldLeak")
        public final Context appContext;
        /**
         * Filled only when resumeType is 1.
         */
        public MutableLiveData<PostEditState> resumeData = new MutableLiveData<>();
        /**
         * Filled only when resumeType is 2.
         */
        public MutableLiveData<PostState> resumeAccountData = new MutableLiveData<>();
        public MutableLiveData<String> successMessage = new MutableLiveData<>();
        public MutableLiveData<String> errorMessage = new MutableLiveData<>();
        public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
        public boolean isFirstLoad = true;
        /**
         * Any value other than 1 or 2 leaves a successful response unpublished.
         */
        public int resumeType = 0;
        /**
         * Cleared whenever an error message is posted; set back to true only when the error
         * response itself is malformed.
         */
        public boolean canRetry = true;

    // </editor-fold desc="Fields">

    // <editor-fold desc="Constructor">
    public ResumeViewModel(Application application) {
        super(application);
            // The application context is kept rather than a screen's, since it outlives any one
            // screen as this model can.
            this.appContext = application.getApplicationContext();
    }
    // </editor-fold desc="Constructor">

    // <editor-fold desc="Methods">
    @Override
        public void onResult(JSONObject response) {
            try {
                // A response without request throws here, and the outer catch then posts nothing
                // because has("request") is false.
                String requestName = response.getString("request");

                switch (requestName) {
                    case "/resume/v1/resume-account/":
                        // Posted before parsing so loading ends on success and failure alike.
                        loadingState.postValue(false);
                        if (response.getBoolean("isSuccess")) {
                            if (resumeType == 1) {
                                PostEditState pes = NetworkUtils.parseRealResume(response.getJSONObject("result").getJSONObject("data"));
                                resumeData.postValue(pes);
                            } else if (resumeType == 2) {
                                PostState p = NetworkUtils.parseLegalResume(response.getJSONObject("result").getJSONObject("data"));
                                resumeAccountData.postValue(p);
                            }
                        } else {
                            try {
                                // Code 0 or 500 and above shows the generic API error; a 404, for
                                // example, shows the server's result text instead.
                                String message = (response.getInt("code") == 0 ||
                                        response.getInt("code") >= 500) ?
                                        appContext.getString(R.string.api_response_error) :
                                        response.getString("result");
                                canRetry = false;
                                errorMessage.postValue(message);
                            } catch (JSONException e) {
                                // With no code or result field, the flags are reset and no message
                                // is posted.
                                isFirstLoad = true;
                                canRetry = true;
                                e.printStackTrace();
                            }
                        }
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any later failure, such as a parser exception, turns into the generic error
                // message.
                if (response.has("request")) {
                    canRetry = false;
                    errorMessage.postValue(appContext.getString(R.string.api_response_error));
                }
            }
         }

    public void loadResume(int type, String accountId) {
            // Set before sending, so onResult picks the matching parser.
            resumeType = type;
            if (NetworkUtils.isNetworkAvailable(appContext)) {
                loadingState.postValue(true);
                BravitiaApiClient client = new BravitiaApiClient(appContext, this);
                client.currentRequestName = "getResumeByAccountId";
                // The account id is appended to the resume path.
                String url = StringUtils.concat("https://jobs.example/api/resume/v1/resume-account/", accountId);
                c_2.b_2 builder = new c_2.b_2<>(url);
                builder.a(client.jobHeaders);
                builder.f = client.httpClient;
                c_2 request = new c_2<>(builder);
                request.q = client.responseHandler;
                request.b(new ResumeAccount(client));
            } else {
                // Offline, nothing is sent and loadingState is left unchanged.
                canRetry = false;
                String message = appContext.getString(R.string.internet_not_connected_error);
                errorMessage.postValue(message);
            }
    }
    // </editor-fold desc="Methods">

}
