package accountsettings;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.bravitia.R;
import app.model4.UserProfile;

import network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State of the settings screen: the user's profile, loaded as soon as the model is built, and the
 * outcome of the edit-profile and set-password requests that the screen's buttons send with this
 * model as their listener.
 */
public final class SettingsViewModel extends AndroidViewModel implements ResponseListener {

    @SuppressLint("StaticFieldLeak")
    public final Context context;

    public UserProfile user = new UserProfile();
    /** True once a profile is shown; a load error then no longer replaces the content. */
    public boolean hasContent;
    /** Cleared when the profile cannot be loaded. */
    public boolean successDeletion = true;

    /** The loaded profile. */
    public MutableLiveData<UserProfile> message = new MutableLiveData<>();
    /** Why the profile could not be loaded. */
    public MutableLiveData<String> profileLoaded = new MutableLiveData<>();
    /** True while a new password is being set. */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /** True while the profile is being saved. */
    public MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();

    /** Cleared before a message is posted, set once it is shown. */
    public boolean isSuccess = true;
    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    /** Cleared before a save error is posted. */
    public boolean isBusy = true;
    /** Set once a save error is shown. */
    public boolean errorShown;
    public MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    /** 1 after the password is set, 2 after the profile is saved. */
    public MutableLiveData<Integer> editMode = new MutableLiveData<>();
    /** Asks the screen to load the profile again. */
    public MutableLiveData<Boolean> refreshTriggered = new MutableLiveData<>();

    public SettingsViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        loadUser();
    }

    public final void loadUser() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            new ApiClient(context, this).fetchUserProfile();
        } else {
            successDeletion = false;
            profileLoaded.postValue(context.getString(R.string.internet_not_connected_error));
        }
    }

    @Override
    public final void onResult(JSONObject json) {
        try {
            switch (json.getString("request")) {
                case "/users/v1/user-profile":
                    if (json.getBoolean("isSuccess")) {
                        user = NetworkUtils.parseUserProfile(json.getJSONObject("result").getJSONObject("data"));
                        hasContent = true;
                        message.postValue(user);
                    } else {
                        successDeletion = false;
                        profileLoaded.postValue(errorText(json));
                    }
                    break;
                case "/users/v1/set-password":
                    loading.postValue(false);
                    isSuccess = false;
                    if (json.getBoolean("isSuccess")) {
                        editMode.postValue(1);
                        messageLiveData.postValue(context.getString(R.string.mission_accomplished));
                    } else {
                        messageLiveData.postValue(errorText(json));
                    }
                    break;
                case "/users/v1/edit-profile":
                    progressLiveData.postValue(false);
                    if (json.getBoolean("isSuccess")) {
                        editMode.postValue(2);
                        isSuccess = false;
                        messageLiveData.postValue(context.getString(R.string.mission_accomplished));
                        refreshTriggered.postValue(true);
                    } else {
                        isBusy = false;
                        errorShown = false;
                        errorLiveData.postValue(errorText(json));
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 0 or a code of 500 or more gets the generic message; other codes show the server's
     * "result" text.
     */
    private String errorText(JSONObject json) throws JSONException {
        int code = json.getInt("code");
        return code == 0 || code >= 500 ? context.getString(R.string.api_response_error) : json.getString("result");
    }
}
