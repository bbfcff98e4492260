/*
 * Holds the data for the legal resume business-info screen and calls the API on its behalf. The
 * constructor reads token, the places and the job categories from preferences, adds the static ad
 * categories, and then starts loadResume right away. Responses come back through onResult, which
 * tells requests apart by the echoed request path. It updates the cached LegalInfo or ImageInfo
 * and posts results, loading flags and errors to LiveData for the fragment to observe. Failures go
 * to handleError, which sends the message to either the main or the legal error channel.
 */
package resume;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bravitia.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.ResponseListener;
import common.AdCategories;
import legal.LegalInfo;
import app.home.model.CategoryItem;
import app.home.model.ImageInfo;
import app.cache2.UserPrefs;
import network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResumeViewModel extends AndroidViewModel implements ResponseListener {
    /**
     * Only the application context is stored, and it lives as long as the process, so keeping it
     * here does not hold on to an activity.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context context;
    public final String token;
    public LegalInfo resume = new LegalInfo();
    public MutableLiveData<LegalInfo> resumeResult = new MutableLiveData<>();
    public ArrayList<CategoryItem> uploadedFiles = new ArrayList<>();
    public ArrayList<CategoryItem> legalFiles = new ArrayList<>();
    public ArrayList<CategoryItem> defaultFiles = new ArrayList<>();
    public ImageInfo myInfo = new ImageInfo();
    public MutableLiveData<ImageInfo> myInfoResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> resumeLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> uploadLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> legalInfoLoading = new MutableLiveData<>();
    /**
     * mainOk and legalOk are cleared whenever an error is published on their channel. Only a
     * successful my-info response sets mainOk back to true, and nothing shown resets legalOk.
     */
    public boolean mainOk = true;
    /** Set once the resume has been received; errors after that leave the content on screen. */
    public boolean dataLoaded = false;
    public MutableLiveData<String> mainError = new MutableLiveData<>();
    public boolean legalOk = true;
    public MutableLiveData<String> legalError = new MutableLiveData<>();

    public ResumeViewModel(final Application application) {
        super(application);
        this.context = application.getApplicationContext();
        this.token = UserPrefs.getProfileAccountName(this.context);
        this.uploadedFiles = UserPrefs.getPlaces(this.context);
        this.legalFiles = NetworkUtils.parseCategoryItems(UserPrefs.getJobCategories(this.context));
        this.defaultFiles.addAll(AdCategories.getAll());
        this.loadResume();
    }

    public final void loadResume() {
        // Without a connection no request is made and the loading flag is never raised; the
        // offline message goes out on the main error channel instead.
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            this.resumeLoading.postValue(true);
            new ApiClient(this.context, this).fetchResumeInfo();
        } else {
            final String string = this.context.getString(R.string.internet_not_connected_error);
            this.mainOk = false;
            this.mainError.postValue(string);
        }
    }

    @Override
    public final void onResult(final JSONObject jsonObject) {
        try {
            final String string = jsonObject.getString("request");
            // An unrecognised path keeps -1, matches none of the branches below, and the response
            // is ignored.
            int requestType = -1;
            switch (string) {
                case "/v1/upload": {
                    requestType = 0;
                    break;
                }
                case "/resume/v1/my-info": {
                    requestType = 2;
                    break;
                }
                case "/resume/v1/legal-saved-info": {
                    requestType = 3;
                    break;
                }
                case "/v1/delete-file/": {
                    requestType = 1;
                    break;
                }
                default: {
                    break;
                }
            }
            // Each branch first clears its own loading flag, so the spinner stops whether the call
            // succeeded or failed.
            if (requestType == 0) {
                this.uploadLoading.postValue(false);
                if (jsonObject.getBoolean("isSuccess")) {
                    final ImageInfo uploaded = NetworkUtils.parseImageInfo(jsonObject.getJSONObject("result").getJSONObject("data"));
                    this.myInfo = uploaded;
                    this.myInfoResult.postValue(uploaded);
                } else {
                    this.handleError(jsonObject, true);
                }
            } else if (requestType == 1) {
                this.deleteLoading.postValue(false);
                if (jsonObject.getBoolean("isSuccess")) {
                    // A successful delete replaces the cached image with an empty ImageInfo rather
                    // than null, so observers receive an object either way.
                    final ImageInfo myInfo = new ImageInfo();
                    this.myInfo = myInfo;
                    this.myInfoResult.postValue(myInfo);
                } else {
                    this.handleError(jsonObject, true);
                }
            } else if (requestType == 2) {
                this.resumeLoading.postValue(false);
                if (jsonObject.getBoolean("isSuccess")) {
                    final LegalInfo info = NetworkUtils.parseLegalInfo(jsonObject.getJSONObject("result").getJSONObject("data"));
                    this.resume = info;
                    this.dataLoaded = true;
                    this.mainOk = true;
                    this.myInfo = info.image;
                    this.resumeResult.postValue(info);
                } else {
                    // Only the my-info request reports failure on the main channel; upload, delete
                    // and legal-saved-info failures use the legal channel.
                    this.handleError(jsonObject, false);
                }
            } else if (requestType == 3) {
                this.legalInfoLoading.postValue(false);
                if (jsonObject.getBoolean("isSuccess")) {
                    // Unlike my-info, this response replaces the resume without touching
                    // dataLoaded or mainOk.
                    final LegalInfo info = NetworkUtils.parseLegalInfo(jsonObject.getJSONObject("result").getJSONObject("data"));
                    this.resume = info;
                    this.myInfo = info.image;
                    this.resumeResult.postValue(info);
                } else {
                    this.handleError(jsonObject, true);
                }
            }
        } catch (final Exception ex) {
            // If the failure happens before a branch clears its loading flag, for example when the
            // request key is missing, that flag stays true and nothing else is posted.
            ex.printStackTrace();
        }
    }

    public final void handleError(final JSONObject jsonObject, final boolean b) {
        String s;
        try {
            // Code 0 or any code from 500 up gets the generic message, while other codes show the
            // server's result text. For example, 404 shows the result text and 503 shows the
            // generic message.
            if (jsonObject.getInt("code") == 0 || jsonObject.getInt("code") >= 500) {
                s = this.context.getString(R.string.api_response_error);
            } else {
                s = jsonObject.getString("result");
            }
        } catch (final JSONException ex) {
            // If the error body can't be read, the generic message is published on the
            // selected channel.
            s = this.context.getString(R.string.api_response_error);
            ex.printStackTrace();
        }
        // true selects the legal channel and false the main one; the matching ok flag is cleared
        // before the message is posted.
        if (b) {
            this.legalOk = false;
            this.legalError.postValue(s);
        } else {
            this.mainOk = false;
            this.mainError.postValue(s);
        }
    }
}
