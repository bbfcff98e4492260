/*
 * Supplies the category list to observers. loadCategories first reads cached categories from
 * UserPrefs and posts them; only when the cache is empty and no request is in flight does it ask
 * ApiClient for them, posting progress to loadingLiveData. ApiClient answers through onResult,
 * which on success saves the parsed list to UserPrefs and the categories field before posting it,
 * so later loads come from the cache. isRequesting is the guard the two methods share:
 * loadCategories sets it and onResult clears it for the categories request.
 */
package category;

import android.annotation.SuppressLint;
import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bravitia.R;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.cache2.UserPrefs;

import network.NetworkUtils;

import models.TitledItem;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class CategoriesViewModel extends AndroidViewModel implements ResponseListener {
    @SuppressLint("StaticFieldLeak")
    public final Application application;
    /**
     * loadCategories replaces this with the cached list, while onResult clears and refills it in
     * place and posts that same object.
     */
    public ArrayList<TitledItem> categories;
    public MutableLiveData<ArrayList<TitledItem>> categoriesLiveData;
    public MutableLiveData<Boolean> loadingLiveData;
    public boolean isRequesting;

    /**
     * All fields are set before loadCategories runs, because it reads isRequesting and posts to
     * both LiveData fields.
     */
    public CategoriesViewModel(Application application) {
        super(application);
        CategoriesViewModel categoriesViewModel;
        this.categories = new ArrayList<>();
        this.categoriesLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
        this.isRequesting = false;
        this.application = application;
        categoriesViewModel = this;
        categoriesViewModel.loadCategories();
    }

    /**
     * Dispatches on the response's request path and ignores any other path. A successful response
     * carries isSuccess true and a JSON array under result.data.
     */
    @Override
    public final void onResult(JSONObject serverResponse) {
        try {
            switch (serverResponse.getString("request")) {
                case "/v1/manage-categories/search-in-categories-by-user": {
                    // Cleared before parsing, so a failed or malformed response still lets a later
                    // loadCategories send a new request.
                    this.isRequesting = false;
                    this.loadingLiveData.postValue(false);

                    try {
                        // An exception while reading or parsing, such as a missing result object,
                        // ends in showError just as isSuccess false does.
                        if (serverResponse.getBoolean("isSuccess")){
                            ArrayList<TitledItem> resultList =
                                    NetworkUtils.parseTitledItems(
                                            serverResponse
                                                    .getJSONObject("result")
                                                    .getJSONArray("data"));

                            UserPrefs.saveAllFields(application, resultList);
                            this.categories.clear();
                            this.categories.addAll(resultList);
                            this.categoriesLiveData.postValue(this.categories);
                        } else {
                            this.showError(serverResponse);
                        }
                    } catch (Exception e) {
                        this.showError(serverResponse);
                    }
                }
                break;
            }
        } catch (Exception e) {
            // Also catches a response that has no request key; showError then handles any fields
            // that are missing.
            this.showError(serverResponse);
        }
    }

    /**
     * Cache holds three categories: they are posted and no call is made. Empty cache, no network:
     * a toast appears and false is posted to loadingLiveData. Empty cache, network up: the request
     * is sent and true is posted.
     */
    public final void loadCategories() {
        this.categories = UserPrefs.getAllFieldsOfActivity(this.application);

        if (this.categories.isEmpty()) {
            if (!this.isRequesting) {
                this.isRequesting = NetworkUtils.isNetworkAvailable(application);

                if (this.isRequesting) {
                    ApiClient apiClient = new ApiClient(this.application, this);
                    apiClient.getCategories();
                } else {
                    this.isRequesting = false;
                    Toast.makeText(
                            this.application,
                            R.string.internet_not_connected_error,
                            Toast.LENGTH_SHORT).show();
                }

                this.loadingLiveData.postValue(this.isRequesting);
            }
        } else {
            this.categoriesLiveData.postValue(this.categories);
        }
    }

    /**
     * Non-zero codes below 500, negative ones included, show the server's result text, so 404
     * shows the server message. Code 0 or 500 and above shows the generic api_response_error
     * string. If code or result is missing, the exception is printed and no toast appears.
     */
    public final void showError(JSONObject serverResponse) {
        try {
            if (serverResponse.getInt("code") != 0 && serverResponse.getInt("code") < 500) {
                Toast.makeText(
                        this.application,
                        serverResponse.getString("result"),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(
                        this.application,
                        this.application.getString(R.string.api_response_error),
                        Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
