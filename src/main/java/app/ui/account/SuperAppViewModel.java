/*
 * Runs the startup sequence behind the splash screen and reports its state through LiveData. The
 * constructor clears the stored business account, profile and two cached lists, then calls
 * fetchVersion. Responses reach onResult keyed by request path. A failed version check moves on to
 * services, then places, then the user profile when an access token exists. A successful check
 * only posts the version info, and UpdateDismissListener later calls fetchAllServices. Failures go
 * through handleError to showError, and the last successful stage calls finishSplashDelayed to
 * signal navigation. ApkDownloadTask enqueues an update download and reports when it completes.
 */
package app.ui.account;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;

import androidx.fragment.app.h1_2;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.AllServicesCallback;
import app.api.ApiClient;
import app.api.PlacesShortListCallback;
import app.api.ResponseListener;
import app.api.VersioningRequest;
import app.cache2.SearchState;
import app.cache2.TokenPreferences;
import app.cache2.UserPrefs;
import app.model2.ResumeTextHolder;
import app.model4.UserProfile;

import app.bravitia.R;

import network.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each ApiClient built here is given this view model, and onResult dispatches the results on their
 * "request" field.
 */
public final class SuperAppViewModel extends AndroidViewModel implements ResponseListener {
    @SuppressLint("StaticFieldLeak")
    public Application application;
    public MutableLiveData<ResumeTextHolder> versionLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> downloadCompleteLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> navigateLiveData = new MutableLiveData<>();
    /**
     * Set from the version response. While it is true, finishSplashDelayed does nothing, so the
     * splash never signals navigation.
     */
    public boolean forceUpdate = false;
    /**
     * Becomes true once the download is enqueued, and false on failure or on a completion
     * broadcast.
     */
    public boolean downloading = false;
    /**
     * Cleared by showError; nothing in this class sets it back to true.
     */
    public boolean noError = true;
    public MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    /**
     * Set to false after any download attempt, whether it succeeds or fails; nothing in this class
     * sets it back to true.
     */
    public boolean canStartDownload = true;
    public MutableLiveData<String> downloadStatusLiveData = new MutableLiveData<>();

    public SuperAppViewModel(Application application) {
        super(application);
        new UserProfile();
        this.application = application;
        // The business account, profile, activity-field list and job-category list are cleared on
        // every construction, so each run reloads them. apply writes the removals asynchronously.
        UserPrefs.clearBizAccount(application);
        UserPrefs.clearProfile(this.application);
        SharedPreferences.Editor prefsEditor = UserPrefs.getPrefs(this.application).edit();
        prefsEditor.remove("shared_pref_all_fields_of_activity");
        prefsEditor.remove("shared_pref_job_categories");
        prefsEditor.apply();
        // Constructing the view model already sends the version request, or posts the offline
        // error.
        fetchVersion();
    }

    @Override
    public final void onResult(JSONObject result) {
        try {
            // Paths that match no case fall through without any action. Any exception in a case,
            // such as a missing key, goes to handleError with the same result.
            switch (result.getString("request")) {
                case "/v1/versioning":
                    // A failed version check does not block startup; it goes straight to fetching
                    // services.
                    if (result.getBoolean("isSuccess")) {
                        JSONObject apiResult = result.getJSONObject("result");
                        JSONObject data = apiResult.getJSONObject("data");
                        ResumeTextHolder versionInfo = NetworkUtils.parseVersionInfo(data);
                        // Only the exact subtitle "1_force_update" sets forceUpdate; any other
                        // text, including a different letter case, leaves it false.
                        forceUpdate = versionInfo.subtitle.equals("1_force_update");
                        versionLiveData.postValue(versionInfo);
                    } else {
                        fetchAllServices();
                    }
                    break;
                case "/examplecoServices/v1/all-exampleco-service":
                    if (result.getBoolean("isSuccess")) {
                        ArrayList services = NetworkUtils.parseServices(
                                result.getJSONObject("result").getJSONArray("data")
                        );
                        // Service ids are saved before places are requested, so the places stage
                        // follows only a successful services response.
                        UserPrefs.saveServiceIds(application, services);
                        fetchPlaces();
                    } else {
                        handleError(result);
                    }
                    break;
                case "/v1/places/short/list":
                    if (result.getBoolean("isSuccess")) {
                        ArrayList places = NetworkUtils.parsePlaces(
                                result.getJSONObject("result").getJSONArray("data")
                        );
                        // Places are reduced to their short form and stored as a Gson JSON string
                        // under shared_pref_places.
                        ArrayList shortList = NetworkUtils.toShortList(places);
                        String placesJson = new Gson().toJson(shortList);
                        UserPrefs.getPrefs(application).edit().putString("shared_pref_places", placesJson).apply();
                        // Without an access token, the profile stage is skipped and the splash
                        // finishes. With a token, the profile is fetched when online; otherwise
                        // the offline error is shown.
                        if (TokenPreferences.hasAccessToken(application)) {
                            if (NetworkUtils.isNetworkConnected(application)) {
                                loadingLiveData.postValue(true);
                                ApiClient apiClient = new ApiClient(application, this);
                                apiClient.fetchUserProfile();
                            } else
                                showError(application.getString(R.string.internet_not_connected_error));
                        } else
                            finishSplashDelayed();
                    } else
                        handleError(result);
                    break;
                case "/users/v1/user-profile":
                    if (result.getBoolean("isSuccess")) {
                        JSONObject data = result.getJSONObject("result").getJSONObject("data");
                        UserProfile user = NetworkUtils.parseUserProfile(data);
                        // The profile is saved before the splash is finished, so it is already
                        // stored when navigation is signalled.
                        UserPrefs.saveUser(application, user);
                        finishSplashDelayed();
                    } else {
                        loadingLiveData.postValue(false);
                        handleError(result);
                    }
                    break;
            }
        } catch (Exception e) {
            // handleError reads "code" and "result" again from the same object and falls back to
            // the simple error message if either key is missing.
            handleError(result);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class ApkDownloadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final Void doInBackground(Void... params) {
            try {
                String downloadDir = "SuperApp";
                File rootDir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), downloadDir);
                // The folder is created if it is absent; the result of mkdirs is not checked.
                if (!rootDir.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    rootDir.mkdirs();
                }
                try {
                    DownloadManager downloadManager;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        downloadManager = (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
                    } else {
                        downloadManager = (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
                    }
                    DownloadManager.Request request = new DownloadManager.Request(
                            Uri.parse("https://auth.service.example/downloads/android/app(direct).apk"));
                    String fileName = "SuperApp_app.apk";
                    request.setTitle(fileName);
                    request.setMimeType("application/vnd.android.package-archive");
                    request.setAllowedOverMetered(true);
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                                                              downloadDir + "/" + fileName);
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // A missing download manager fails here and is reported like any other error
                    downloadManager.enqueue(request);
                    // The receiver is registered after enqueue and accepts any download-complete
                    // broadcast, not only this download's id. Its first delivery unregisters it.
                    DownloadCompleteReceiver onComplete = new DownloadCompleteReceiver();
                    application.registerReceiver(onComplete,
                                                 new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    // The flags change only after enqueue returns. Both catch blocks set
                    // canStartDownload to false as well, so a failed attempt also blocks a new
                    // start.
                    downloading = true;
                    canStartDownload = false;
                    downloadStatusLiveData.postValue("\u0634\u0631\u0648\u0639 \u062f\u0627\u0646\u0644\u0648\u062f");
                } catch (Exception e) {
                    downloading = false;
                    canStartDownload = false;
                    downloadStatusLiveData.postValue("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a");
                }
            } catch (Exception e) {
                downloading = false;
                canStartDownload = false;
                downloadStatusLiveData.postValue("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a");
            }
            return null;
        }

        public final class DownloadCompleteReceiver extends BroadcastReceiver {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // Unregistering on the first delivery stops later broadcasts from reaching this
                // receiver. A true downloadCompleteLiveData also makes finishSplashDelayed wait
                // 3000 ms.
                application.unregisterReceiver(this);
                downloading = false;
                downloadCompleteLiveData.postValue(true);
            }
        }
    }

    /**
     * Requests the short list of places without auth headers. When offline, it shows the error and
     * no request is sent.
     */
    public final void fetchPlaces() {
        if (NetworkUtils.isNetworkConnected(application)) {
            ApiClient apiClient = new ApiClient(application, this);
            apiClient.currentRequestName = "getPlaces";
            s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://auth.service.example/bapi/v1/places/short/list");
            builder.a = 3;
            builder.f = apiClient.httpClient;
            s2.c_2 request = new s2.c_2<>(builder);
            request.q = apiClient.httpClient;
            request.b(new PlacesShortListCallback(apiClient));
        } else
            showError(application.getString(R.string.internet_not_connected_error));
    }

    /**
     * Works like fetchPlaces but adds the ApiClient's auth headers. It is called after a failed
     * version check and when a non-forced update dialog is dismissed.
     */
    public final void fetchAllServices() {
        if (NetworkUtils.isNetworkConnected(application)) {
            ApiClient apiClient = new ApiClient(application, this);
            apiClient.currentRequestName = "getAllBravitiaServices";
            s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://auth.service.example/bapi/appServices/v1/all-app-service");
            builder.a(apiClient.authHeaders);
            builder.a = 3;
            builder.f = apiClient.httpClient;
            s2.c_2 request = new s2.c_2<>(builder);
            request.q = apiClient.httpClient;
            request.b(new AllServicesCallback(apiClient));
        } else
            showError(application.getString(R.string.internet_not_connected_error));
    }

    public final void fetchVersion() {
        // Loading is set before the connectivity check, so on the offline path showError has to
        // clear it again.
        loadingLiveData.postValue(true);
        if (NetworkUtils.isNetworkConnected(application)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("os", "android");
            params.put("market", h1_2.d(SearchState.maxRecent));
            StringBuilder versionCode = new StringBuilder();
            // If the package lookup fails, code stays 0 and "0" is sent as the version.
            int code = 0;
            try {
                code = application.getPackageManager().getPackageInfo(
                        application.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // For example, versionCode 42 becomes the string "42"; appending "" leaves it
            // unchanged.
            params.put("code", versionCode.append(code).append("").toString());
            String deviceId = Settings.Secure.getString(
                    application.getContentResolver(),
                    Settings.Secure.ANDROID_ID
            );
            // The query carries os, market, the version code and the device's ANDROID_ID.
            params.put("deviceId", deviceId);
            ApiClient apiClient = new ApiClient(application, this);
            apiClient.currentRequestName = "getVersioningApi";
            s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://biz.service.example/api/v1/versioning");
            builder.f = apiClient.httpClient;
            builder.b(params);
            s2.c_2 request = new s2.c_2<>(builder);
            request.q = apiClient.httpClient;
            request.b(new VersioningRequest(apiClient));
        } else {
            showError(application.getString(R.string.internet_not_connected_error));
        }
    }

    /**
     * Codes other than 0 and below 500, negatives included, show the server's "result" string,
     * while code 0 or 500 and above shows api_response_error. For example, 404 shows the result
     * text and 503 shows the generic API error. If a key is missing, the simple error message set
     * first is shown instead.
     */
    public final void handleError(JSONObject result) {
        String message = application.getString(R.string.simple_error_message);
        try {
            message = result.getInt("code") != 0 && result.getInt("code") < 500 ?
                    result.getString("result") : application.getString(R.string.api_response_error);
            showError(message);
        } catch (JSONException e) {
            showError(message);
            e.printStackTrace();
        }
    }

    public final void finishSplashDelayed() {
        // Under a forced update this does nothing, so loading and navigation are left for the
        // update flow.
        if (!forceUpdate) {
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one.
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            loadingLiveData.postValue(false);
                            navigateLiveData.postValue(true);
                        }
                    }, Boolean.TRUE.equals(downloadCompleteLiveData.getValue()) ? 3000L : 0L
            );
        }
    }

    /**
     * Every offline or failed-response path in this class ends here. It turns loading off, clears
     * noError and posts the message.
     */
    public final void showError(String message) {
        loadingLiveData.postValue(false);
        noError = false;
        errorLiveData.postValue(message);
    }
}
