package aboutus;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.ResponseListener;

import network.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * State of the business's about-us page: the details read from the user's biz profile, and the
 * loading and error flags its screen observes.
 */
public final class AboutUsViewModel extends AndroidViewModel implements ResponseListener {

    public final Application application;
    public final MutableLiveData<AboutUsModel> dataLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>(Boolean.FALSE);

    public AboutUsViewModel(Application application) {
        super(application);
        this.application = application;
        // The first load starts with the view model, so the screen finds it running.
        init();
    }

    /** Requests the profile; offline, only the error flag is raised. */
    public final void init() {
        errorLiveData.postValue(Boolean.FALSE);
        if (NetworkUtils.isConnected(application)) {
            loadingLiveData.postValue(Boolean.TRUE);
            new ApiClient(application, this).getMyProfile();
        } else {
            errorLiveData.postValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onResult(JSONObject response) {
        try {
            if (!response.getString("request").equals("/v2/ManageUsers/GetMyProfile")) {
                return;
            }
            loadingLiveData.postValue(Boolean.FALSE);
            if (response.getBoolean("isSuccess")) {
                JSONObject data = response.getJSONObject("result").getJSONObject("data");
                AboutUsModel model = new AboutUsModel();
                model.email = optText(data, "email");
                model.website = optText(data, "website");
                model.instagram = optText(data, "instagram");
                model.linkedin = optText(data, "linkedin");
                model.whatsapp = optText(data, "whatsapp");
                model.support = optText(data, "support");
                model.address = optText(data, "address");
                model.postalCode = optText(data, "postalCode");
                model.bio = optText(data, "bio");
                model.places = joined(data, "places");
                model.typesOfActivity = joined(data, "typesOfActivity");
                model.fieldsOfActivity = joined(data, "fieldsOfActivity");
                model.latitude = data.optDouble("latitude", 0);
                model.longitude = data.optDouble("longitude", 0);
                dataLiveData.postValue(model);
            } else {
                errorLiveData.postValue(Boolean.TRUE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorLiveData.postValue(Boolean.TRUE);
        }
    }

    /** The text under the key, empty when it is missing or null. */
    private static String optText(JSONObject data, String key) {
        return data.isNull(key) ? "" : data.optString(key);
    }

    /** A list of names as one text, the names separated by "/"; a plain text is taken as it is. */
    private static String joined(JSONObject data, String key) {
        JSONArray names = data.optJSONArray(key);
        if (names == null) {
            return optText(data, key);
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < names.length(); i++) {
            if (i > 0) {
                text.append("/");
            }
            JSONObject item = names.optJSONObject(i);
            text.append(item != null ? item.optString("title") : names.optString(i));
        }
        return text.toString();
    }
}
