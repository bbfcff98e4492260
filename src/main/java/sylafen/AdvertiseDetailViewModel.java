/*
 * sendApplyRequest starts a fetch through ApiClient with this object as listener. onResult sorts
 * each reply by its request path into either the advertise load or the resume send. Failures pass
 * through handleError, which picks the inline channel or the dialog channel. The isLoading and
 * showError flags tell the fragment's observers whether to act on a posted message.
 */
package sylafen;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bravitia.R;

import network.NetworkUtils;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.jobad.request.ResumeProfile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one advertise and reports results and errors to the detail screens through its flags and
 * MutableLiveData fields.
 */
public final class AdvertiseDetailViewModel extends AndroidViewModel implements ResponseListener {
    
    /**
     * Application-level context taken in the constructor, used for strings, connectivity checks
     * and ApiClient.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context context;

    public MutableLiveData<ResumeProfile> advertiseLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> applyLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> bookmarkLoading = new MutableLiveData<>();
    /**
     * The last parsed advertise, replaced on each successful load.
     */
    public ResumeProfile advertise = new ResumeProfile();
    public MutableLiveData<Boolean> applySuccess = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<String> errorDialogMessage = new MutableLiveData<>();
    /**
     * Read by AdvertiseRetryListener, which shows a posted message on the error screen only while
     * this is false.
     */
    public boolean isLoading = true;
    /**
     * Read by AdvertiseDialogListener, which shows a dialog message only while this is false and
     * then sets it back to true.
     */
    public boolean showError = true;
    /**
     * Checked and cleared by the fragment's onResume, which reloads once when it is set.
     */
    public boolean shouldRefresh = false;
    
    public AdvertiseDetailViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
    }
    
    /**
     * Routes by request path. The hash codes narrow the match and equals confirms it. 0 is the
     * advertise load, 1 is the resume send, and any other request is ignored.
     */
    @Override
    public void onResult(JSONObject jsonObject) {
        try {
            String request = jsonObject.getString("request");
            int hashCode = request.hashCode();
            int i3 = -1;
            if (hashCode != -113488323) {
                if (hashCode == 950026361) {
                    if (request.equals("/employment-advertise/v1/get-advertise/")) {
                        i3 = 0;
                    }
                }
            } else if (request.equals("/employment-advertise/v1/send-resume-advertise/")) {
                i3 = 1;
            }
            if (i3 == 0) {
                // Loading ends before the success check, so the spinner also stops on failure.
                applyLoading.postValue(Boolean.FALSE);
                if (jsonObject.getBoolean("isSuccess")) {
                    // The parsed advertise is both kept on this object and posted to observers.
                    advertise = NetworkUtils.parseAdvertise(jsonObject.getJSONObject("result").getJSONObject("data"));
                    advertiseLiveData.postValue(advertise);
                } else {
                    handleError(jsonObject, false);
                }
            } else if (i3 == 1) {
                applyLoading.postValue(Boolean.FALSE);
                if (jsonObject.getBoolean("isSuccess")) {
                    // A successful send only posts true; no advertise data is read from the reply.
                    applySuccess.postValue(Boolean.TRUE);
                } else {
                    handleError(jsonObject, true);
                }
            }
        } catch (Exception e2) {
            // Exceptions, such as a missing request or isSuccess field, are only logged; no flag
            // or message changes.
            e2.printStackTrace();
        }
    }
    
    /**
     * Despite its name, this calls getAdvertiseById, which fetches the advertise. The retry
     * handlers and onResume set isLoading to true before calling it.
     */
    public void sendApplyRequest(String advertiseId) {
        if (NetworkUtils.isConnected(context)) {
            applyLoading.postValue(Boolean.TRUE);
            new ApiClient(context, this).getAdvertiseById(advertiseId);
        } else {
            // When offline, isLoading drops to false before the message is posted, so the retry
            // observer shows the error screen.
            String message = context.getString(R.string.internet_not_connected_error);
            isLoading = false;
            errorMessage.postValue(message);
        }
    }
    
    /**
     * Uses the same code rule as the commodities list: non-zero codes under 500 show the server's
     * result text, and the others show a generic string. Send failures go to the dialog with
     * showError false; load failures go inline with isLoading false.
     */
    public void handleError(JSONObject jSONObject, boolean isApplyRequest) {
        try {
            String errorMsg;
            
            if (jSONObject.getInt("code") != 0 && jSONObject.getInt("code") < 500) {
                errorMsg = jSONObject.getString("result");
            } else {
                errorMsg = context.getString(R.string.api_response_error);
            }
            
            if (isApplyRequest) {
                showError = false;
                errorDialogMessage.postValue(errorMsg);
            } else {
                isLoading = false;
                errorMessage.postValue(errorMsg);
            }
        } catch (JSONException e2) {
            // If code or result cannot be read, both flags return to true and nothing is posted,
            // so neither observer shows anything.
            isLoading = true;
            showError = true;
            e2.printStackTrace();
        }
    }
}
