/*
 * Holds the state behind the resume editor: the loaded ResumeInfo, the current image, the option
 * lists for the selection sheets, and loading and error signals exposed as LiveData. The
 * constructor builds the option lists and then starts loadResumeInfo. Its response, like those for
 * the real-saved-info, upload and delete requests, returns through onResult keyed by its request
 * path. Each branch clears its loading flag, then either parses and posts the new data or passes
 * the JSON to handleErrorResponse. Errors reach the UI either as a page-level errorMessage with
 * isValid false or as a dialogMessage with isDialogEnabled false.
 */
package app.resume.editor;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.g1_2;
import androidx.fragment.app.h1_2;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import common.AdCategories;
import app.api.ApiClient;
import app.api.ResponseListener;
import constants.ConstantsHelper;
import app.home.model.CategoryItem;
import app.home.model.ImageInfo;
import labels.ValueLabels;
import app.cache2.UserPrefs;
import app.model6.ResumeInfo;
import app.bravitia.R;

import network.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResumeViewModel extends AndroidViewModel implements ResponseListener {

    /**
     * Taken from the Application, so it lives as long as the process rather than any one screen.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context context;

    /**
     * Filled from UserPrefs.getUserMobile in the constructor.
     */
    public final String userToken;
    public final String userFullName;

    public ResumeInfo resumeInfo = new ResumeInfo();
    public MutableLiveData<ResumeInfo> resumeInfoLiveData = new MutableLiveData<>();

    public ArrayList<CategoryItem> basicCategories = new ArrayList<>();
    public ArrayList<CategoryItem> secondCategories = new ArrayList<>();
    public ArrayList<CategoryItem> thirdCategories = new ArrayList<>();
    public ArrayList<CategoryItem> cachedSettings = new ArrayList<>();
    public ArrayList<CategoryItem> cachedOptions = new ArrayList<>();
    public ArrayList<CategoryItem> defaultItems = new ArrayList<>();

    public ImageInfo currentInfo = new ImageInfo();
    public MutableLiveData<ImageInfo> currentInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> myInfoLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> uploadLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> realInfoLoading = new MutableLiveData<>();

    /**
     * Set false each time a page-level error is posted to errorMessage. Apart from its initial
     * value, only the JSON failure path of handleErrorResponse sets it back to true.
     */
    public boolean isValid = true;
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * Set false each time a message is posted to dialogMessage, and reset to true only by the JSON
     * failure path of handleErrorResponse.
     */
    public boolean isDialogEnabled = true;
    public MutableLiveData<String> dialogMessage = new MutableLiveData<>();

    public ResumeViewModel(@NonNull Application application) {
        super(application);

        context = application.getApplicationContext();
        userFullName = UserPrefs.getPrefs(context).getString("shared_pref_user_full_name", "");
        userToken = UserPrefs.getUserMobile(context);

        // basicCategories and secondCategories both take their ids from ConstantsHelper.getIds(2)
        // but build their items from different sources; thirdCategories uses getIds(5).
        for (int id : ConstantsHelper.getIds(2)) {
            basicCategories.add(new CategoryItem(ValueLabels.getLabel(id), ValueLabels.getDescription(id)));
        }
        for (int id : ConstantsHelper.getIds(2)) {
            secondCategories.add(new CategoryItem(g1_2.f(id), g1_2.g(id)));
        }
        for (int id : ConstantsHelper.getIds(5)) {
            thirdCategories.add(new CategoryItem(h1_2.e(id), h1_2.f(id)));
        }
        // This replaces the list object with the one UserPrefs returns rather than filling the
        // initial empty list.
        cachedSettings = UserPrefs.getPlaces(context);
        cachedOptions = NetworkUtils.toCategoryItems(UserPrefs.getJobCategories(context));
        defaultItems.addAll(AdCategories.getAllCategories());

        // Runs last, after every option list is built, so the first load starts as soon as the
        // view model exists.
        loadResumeInfo();
    }

    @Override
    public void onResult(JSONObject json) {
        // Responses for any request path not listed in the switch pass through without effect.
        try {
            switch (json.getString("request")) {
                case "/resume/v1/my-info" -> {
                    myInfoLoading.postValue(false);
                    if (json.getBoolean("isSuccess")) {
                        resumeInfo = NetworkUtils.parseResumeInfo(json.getJSONObject("result").getJSONObject("data"));
                        // Keeps currentInfo in step with the image of the loaded resume; a later
                        // upload or delete replaces it.
                        currentInfo = resumeInfo.imageInfo;

                        resumeInfoLiveData.postValue(resumeInfo);
                    } else {
                        // A failed my-info load is a page error (toast false), while a failure of
                        // any other request here goes to the dialog.
                        handleErrorResponse(json, false);
                    }
                }
                case "/resume/v1/real-saved-info" -> {
                    realInfoLoading.postValue(false);
                    if (json.getBoolean("isSuccess")) {
                        resumeInfo = NetworkUtils.parseResumeInfo(json.getJSONObject("result").getJSONObject("data"));
                        currentInfo = resumeInfo.imageInfo;

                        resumeInfoLiveData.postValue(resumeInfo);
                    } else {
                        handleErrorResponse(json, true);
                    }
                }
                case "/v1/upload" -> {
                    uploadLoading.postValue(false);
                    if (json.getBoolean("isSuccess")) {
                        currentInfo = NetworkUtils.parseImageInfo(json.getJSONObject("result").getJSONObject("data"));
                        Log.d("TestApplicationTag", "final : " + currentInfo.description);

                        currentInfoLiveData.postValue(currentInfo);
                    } else {
                        handleErrorResponse(json, true);
                    }
                }
                case "/v1/delete-file/" -> {
                    deleteLoading.postValue(false);
                    if (json.getBoolean("isSuccess")) {
                        // After a successful delete, the current image is an empty ImageInfo.
                        currentInfo = new ImageInfo();

                        currentInfoLiveData.postValue(currentInfo);
                    } else {
                        handleErrorResponse(json, true);
                    }
                }
            }
        } catch (Exception exception) {
            // Any parse failure ends here and posts the generic error, and a loading flag already
            // cleared stays cleared.
            exception.printStackTrace();
            String errorMessage = context.getString(R.string.api_response_error);
            String request = json.optString("request");
            // The path is read with optString, so a JSON without a request field posts no message
            // at all.
            if (request.equals("/resume/v1/my-info")) {
                isValid = false;
                this.errorMessage.postValue(errorMessage);
            } else if (!request.isEmpty()) {
                isDialogEnabled = false;
                dialogMessage.postValue(errorMessage);
            }
        }
    }

    /**
     * Without a network the request is never sent and myInfoLoading is not set; the error goes
     * straight to errorMessage with isValid false.
     */
    public void loadResumeInfo() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            myInfoLoading.postValue(true);

            // A new ApiClient is built per call, with this view model as the listener whose
            // onResult receives the response.
            ApiClient apiClient = new ApiClient(context, this);
            apiClient.fetchResumeInfo();
        } else {
            String errorMessage = context.getString(R.string.internet_not_connected_error);

            isValid = false;
            this.errorMessage.postValue(errorMessage);
        }
    }

    /**
     * Chooses the text from the response code. A code of 0, or of 500 and above (for example 503),
     * gets the app's generic error string. Any other code (for example 404) shows the server's own
     * result string. toast true routes the message to dialogMessage; false routes it to
     * errorMessage.
     */
    public void handleErrorResponse(JSONObject json, boolean toast) {
        try {
            String errorMessage;

            if (json.getInt("code") == 0 || json.getInt("code") >= 500) {
                errorMessage = context.getString(R.string.api_response_error);
            } else {
                errorMessage = json.getString("result");
            }

            if (toast) {
                isDialogEnabled = false;
                dialogMessage.postValue(errorMessage);
            } else {
                isValid = false;
                this.errorMessage.postValue(errorMessage);
            }
        } catch (JSONException exception) {
            // If code or result cannot be read, nothing is posted and both flags return to true.
            isDialogEnabled = isValid = true;
            exception.printStackTrace();
        }
    }
}
