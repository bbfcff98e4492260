package personnel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bravitia.R;

import app.api.ApiClient;
import app.api.LegalPersonnelRequest;
import app.api.ResponseListener;

import network.NetworkUtils;

import http.HttpRequest;

import entities.PersonnelItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the legal resume personnel list and passes list, loading and error updates to the
 * fragment's observers.
 */
public final class PersonnelViewModel extends AndroidViewModel implements ResponseListener {

    /**
     * Holds the application context, which lives as long as the process, so no Activity is kept
     * alive.
     */
    @android.annotation.SuppressLint(value = {"StaticFieldLeak"})
    public final Context context;

    public MutableLiveData<ArrayList<PersonnelItem>> personnelLiveData;
    public MutableLiveData<Boolean> loadingLiveData;
    // Cleared when a general error is posted; the error screen is shown only while it is false
    public boolean isLoadingAllowed;
    public MutableLiveData<String> generalErrorLiveData;

    // Cleared when a personnel error is posted; set again once the error has been shown
    public boolean personnelErrorShown;
    public MutableLiveData<String> personnelErrorLiveData;
    public MutableLiveData<Boolean> editLoadingLiveData;
    public MutableLiveData<Boolean> deleteLoadingLiveData;

    // Loads the personnel list
    public final void loadPersonnel() {
        // Check if the network is available
        if (NetworkUtils.isNetworkAvailable(context)) {
            this.loadingLiveData.postValue(true);

            // Create an API client and send the personnel list request
            ApiClient apiClient = new ApiClient(context, this);
            apiClient.currentRequestName = "getLegalResumePersonnel";
            HttpRequest.Builder builder =
                    new HttpRequest.Builder<>("https://jobs.service.example/api/resume/v1/legal_personnel");
            builder.addHeaders(apiClient.jobHeaders);
            builder.httpClient = apiClient.httpClient;
            HttpRequest request = new HttpRequest<>(builder);
            request.httpClient = apiClient.httpClient;
            request.execute(new LegalPersonnelRequest(apiClient));

        }else {
            String errorMessage = this.context.getString(R.string.internet_not_connected_error);
            // Cleared before the message is passed, so StateObserver sees false and shows the
            // error screen.
            this.isLoadingAllowed = false;
            this.generalErrorLiveData.postValue(errorMessage);
        }

    }

    @Override
    // Handles the response from the server
    public final void onResult(JSONObject serverResponse) {
        try {
            // Unknown request values are ignored. Any exception, such as a missing key, is only
            // printed.
            String requestUrl = serverResponse.getString("request");
            switch (requestUrl) {
                case "/resume/v1/legal_personnel": {
                    // Set loading indicator to false and process personnel list
                    this.loadingLiveData.postValue(false);

                    if (serverResponse.getBoolean("isSuccess")) {

                        JSONArray personnelArray = serverResponse
                                .getJSONObject("result")
                                .getJSONArray("data");

                        // Update personnelLiveData with the personnel list
                        ArrayList<PersonnelItem> personnelList = NetworkUtils.parsePersonnel(personnelArray);
                        this.personnelLiveData.postValue(personnelList);

                    } else {
                        // Show error message
                        this.showError(serverResponse, false);

                    }
                    break;
                }

                // Save and edit share handling. Their list sits under result.data.personnel, not
                // result.data as for the plain list. These paths must match the response exactly,
                // trailing slash included.
                case "/resume/v1/legal-saved-personnel":
                case "/resume/v1/legal-edit-personnel/": {
                        // Hide the save loading indicator and process personnel list
                        this.editLoadingLiveData.postValue(false);

                        if (serverResponse.getBoolean("isSuccess")) {
                            JSONArray personnelArray = serverResponse
                                    .getJSONObject("result")
                                    .getJSONObject("data")
                                    .getJSONArray("personnel");
                            // Update personnelLiveData with the updated personnel list
                            ArrayList<PersonnelItem> personnelList = NetworkUtils.parsePersonnel(personnelArray);
                            this.personnelLiveData.postValue(personnelList);

                        } else {
                            // Show error message
                            this.showError(serverResponse, true);
                        }
                        break;
                }

                // The list comes back under result.data.personnel, the same shape as save and
                // edit.
                case "/resume/v1/legal-delete-personnel/": {
                        // Hide the delete loading indicator and process personnel list
                        this.deleteLoadingLiveData.postValue(false);

                        if (serverResponse.getBoolean("isSuccess")) {

                            JSONArray personnelArray = serverResponse
                                    .getJSONObject("result")
                                    .getJSONObject("data")
                                    .getJSONArray("personnel");

                            // Update personnelLiveData with the updated personnel list
                            ArrayList<PersonnelItem> personnelList = NetworkUtils.parsePersonnel(personnelArray);
                            this.personnelLiveData.postValue(personnelList);

                        } else {
                            // Show error message
                            this.showError(serverResponse, true);
                        }
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows an error message
    public final void showError(JSONObject response, boolean isPersonnelError) {
        try {

            String errorMessage;

            int resultCode = response.getInt("code");

            if (resultCode != 0 && resultCode < 500) {
                errorMessage = response.getString("result");

            } else {
                errorMessage = this.context.getString(R.string.api_response_error);
            }

            if (isPersonnelError) {
                // Cleared before the message is passed, so PersonnelObserver shows it once.
                this.personnelErrorShown = false;
                this.personnelErrorLiveData.postValue(errorMessage);

            } else {
                this.isLoadingAllowed = false;
                this.generalErrorLiveData.postValue(errorMessage);

            }
        } catch (JSONException e) {
            // Without a code or message nothing is passed, and both flags go back to their initial
            // values.
            this.isLoadingAllowed = true;
            this.personnelErrorShown = true;
            e.printStackTrace();
        }
    }

    public PersonnelViewModel(Application application) {
        super(application);
        new ArrayList<>();
        this.personnelLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
        this.editLoadingLiveData = new MutableLiveData<>();
        this.deleteLoadingLiveData = new MutableLiveData<>();
        // The flags and all the MutableLiveData fields must be set before loadPersonnel runs, because its
        // offline path clears isLoadingAllowed and passes a value to generalErrorLiveData.
        this.isLoadingAllowed = true;
        this.generalErrorLiveData = new MutableLiveData<>();
        this.personnelErrorShown = true;
        this.personnelErrorLiveData = new MutableLiveData<>();
        // Assigned before loadPersonnel, which uses context for the network check and the request.
        this.context = application.getApplicationContext();

        // Load the personnel list
        this.loadPersonnel();
    }
}
