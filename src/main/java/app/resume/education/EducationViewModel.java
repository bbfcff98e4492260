/*
 * Holds the education entries and talks to the server for them. It acts as the ResponseListener
 * for API calls and sorts each response by its request path into load, save, edit or delete
 * handling. Results and state reach the screen only through posted LiveData: the list, three
 * progress flags and two error messages. The showFormError and showPageError flags are false while
 * an error waits to be shown, and observers read them before showing anything. Loading starts in
 * the constructor.
 */
package app.resume.education;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.EducationalBackgroundRequest;
import app.api.ResponseListener;

import app.bravitia.R;

import app.home.model.CategoryItem;

import constants.ConstantsHelper;

import dialogs.DialogViews;

import http.HttpRequest;

import java.util.ArrayList;

import model.EducationItem;

import network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class EducationViewModel extends AndroidViewModel implements ResponseListener {

    /**
     * Holds the application context, not an activity context, so keeping it for the ViewModel's
     * life does not retain any activity.
     */
    @SuppressLint({"StaticFieldLeak"})
    public final Context context;
    public ArrayList<EducationItem> items;
    public MutableLiveData<ArrayList<EducationItem>> itemsLiveData;
    public ArrayList<CategoryItem> chipOptions;
    public MutableLiveData<Boolean> loadingLiveData;
    public MutableLiveData<Boolean> savingLiveData;
    public MutableLiveData<Boolean> deletingLiveData;
    public boolean showFormError;
    public MutableLiveData<String> formErrorLiveData;
    public boolean showPageError;
    public MutableLiveData<String> pageErrorLiveData;

    /**
     * Fills chipOptions with one chip per candidate grade value, the same values that collectForm
     * matches titles against. It then starts loading at once, so the first observer of
     * itemsLiveData receives the list when it arrives.
     */
    public EducationViewModel(final Application application) {
        super(application);
        this.items = new ArrayList<EducationItem>();
        this.itemsLiveData = new MutableLiveData<ArrayList<EducationItem>>();
        this.chipOptions = new ArrayList<CategoryItem>();
        this.loadingLiveData = new MutableLiveData<Boolean>();
        this.savingLiveData = new MutableLiveData<Boolean>();
        this.deletingLiveData = new MutableLiveData<Boolean>();
        this.showFormError = true;
        this.formErrorLiveData = new MutableLiveData<String>();
        this.showPageError = true;
        this.pageErrorLiveData = new MutableLiveData<String>();
        this.context = application.getApplicationContext();
        final ArrayList<CategoryItem> chipOptions = this.chipOptions;
        final ArrayList<CategoryItem> options = new ArrayList<CategoryItem>();
        for (final int n : ConstantsHelper.values(6)) {
            options.add(new CategoryItem(DialogViews.titleOf(n), DialogViews.keyOf(n)));
        }
        chipOptions.addAll(options);
        this.loadEducation();
    }

    /**
     * Picks the message, then routes it. When code is nonzero and below 500, the server's "result"
     * text is shown; otherwise the generic API error string is used. For example, code 422 shows
     * the server text, while 0 or 503 shows the generic string. With b true the message goes to
     * the page-error stream, and with b false to the form-error stream. The matching flag is
     * lowered first so the observer will display it.
     */
    public final void handleError(final JSONObject jsonObject, final boolean b) {
        try {
            String s;
            if (jsonObject.getInt("code") != 0 && jsonObject.getInt("code") < 500) {
                s = jsonObject.getString("result");
            }
            else {
                s = this.context.getString(R.string.api_response_error);
            }
            if (b) {
                this.showPageError = false;
                this.pageErrorLiveData.postValue(s);
            }
            else {
                this.showFormError = false;
                this.formErrorLiveData.postValue(s);
            }
        }
        catch (JSONException ex) {
            this.showFormError = true;
            this.showPageError = true;
            ex.printStackTrace();
        }
    }

    @Override
    public final void onResult(JSONObject educationalBackground) {
        try {
            String request = educationalBackground.getString("request");
            // 0: load, 1: save, 2: edit, 3: delete
            byte b = -1;
            // Any path not listed leaves b at -1, so the response is ignored.
            switch (request) {
                case "/resume/v1/real-edit-educational_background/": {
                    b = 2;
                    break;
                }
                case "/resume/v1/real_educational_background": {
                    b = 0;
                    break;
                }
                case "/resume/v1/real-saved-educational_background": {
                    b = 1;
                    break;
                }
                case "/resume/v1/real-delete-educational_background/": {
                    b = 3;
                    break;
                }
            }

            switch (b) {
                case 0:
                    this.loadingLiveData.postValue(false);
                    if (educationalBackground.getBoolean("isSuccess")) {
                        Log.v("TestApplicationTag", "onResponse: " + educationalBackground);
                        // A load reads result.data as the array. Save, edit and delete read
                        // result.data.educationalBackground instead. Each success posts the whole
                        // refreshed list.
                        final ArrayList<EducationItem> items = NetworkUtils.parseEducationalBackground(educationalBackground.getJSONObject("result").getJSONArray("data"));
                        this.items = items;
                        Log.d("TestApplicationTag", "items: " + this.items.size());
                        this.itemsLiveData.postValue(items);
                        return;
                    }
                    // A failed load goes to the form-error stream, which replaces the form with
                    // the error screen. Failed save, edit or delete go to the page-error stream
                    // and show a snackbar.
                    this.handleError(educationalBackground, false);
                    return;
                case 1:
                    this.savingLiveData.postValue(false);
                    if (educationalBackground.getBoolean("isSuccess")) {
                        final ArrayList<EducationItem> items2 = NetworkUtils.parseEducationalBackground(educationalBackground.getJSONObject("result").getJSONObject("data").getJSONArray("educationalBackground"));
                        this.items = items2;
                        this.itemsLiveData.postValue(items2);
                        return;
                    }
                    this.handleError(educationalBackground, true);
                    return;
                case 2:
                    this.savingLiveData.postValue(false);
                    if (educationalBackground.getBoolean("isSuccess")) {
                        final ArrayList<EducationItem> items3 = NetworkUtils.parseEducationalBackground(educationalBackground.getJSONObject("result").getJSONObject("data").getJSONArray("educationalBackground"));
                        this.items = items3;
                        this.itemsLiveData.postValue(items3);
                        return;
                    }
                    this.handleError(educationalBackground, true);
                    return;
                case 3:
                    this.deletingLiveData.postValue(false);
                    if (educationalBackground.getBoolean("isSuccess")) {
                        final ArrayList<EducationItem> items4 = NetworkUtils.parseEducationalBackground(educationalBackground.getJSONObject("result").getJSONObject("data").getJSONArray("educationalBackground"));
                        this.items = items4;
                        this.itemsLiveData.postValue(items4);
                        return;
                    }
                    this.handleError(educationalBackground, true);
                    return;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When offline, it posts the connection error to the form-error stream without touching
     * loadingLiveData. Otherwise it raises the loading flag and sends a request whose response
     * comes back to onResult through the ApiClient created with this as listener.
     */
    public final void loadEducation() {
        if (NetworkUtils.isConnected(this.context)) {
            this.loadingLiveData.postValue(true);
            final ApiClient apiClient = new ApiClient(this.context, this);
            apiClient.currentRequestName = "getRealResumeEducationalBackground";
            final HttpRequest.Builder builder = new HttpRequest.Builder<>("https://portal.example/api/resume/v1/real_educational_background");
            // The request reuses the ApiClient's headers, HTTP client and response handler, so the
            // response is routed back through that client.
            builder.addHeaders(apiClient.jobHeaders);
            builder.httpClient = apiClient.httpClient;
            final HttpRequest request = new HttpRequest<>(builder);
            request.responseHandler = apiClient.responseHandler;
            request.execute(new EducationalBackgroundRequest(apiClient));
        }
        else {
            final String string = this.context.getString(R.string.internet_not_connected_error);
            this.showFormError = false;
            this.formErrorLiveData.postValue(string);
        }
    }
}
