/*
 * Holds the draft and the busy and error state of the legal account create/edit flow, and sends
 * its server requests. Screens call loadAccountInfo, uploadPhoto, deleteUploadedFile and
 * submitLegalAccount. Each checks connectivity, marks a LiveData as busy and starts a request
 * whose reply comes back through onResult. onResult dispatches on the reply's request path and
 * posts results to the LiveData fields the fragments observe. The account field is the shared
 * draft: onResult replaces or patches it, and the submit call serialises it. Failures end in
 * postApiError or postNoInternetError, which post a ProfileItem to errorLiveData.
 */
package app.ui.profile;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import app.adapter.ServiceRegistrar;
import app.api.CreateLegalAccountHandler;
import app.api.ResponseListener;
import app.api.BravitiaApiClient;
import app.cache2.UserPrefs;
import app.home.model.CategoryItem;
import app.home.model.ImageInfo;
import app.model3.ProfileItem;
import app.model4.AccountInfo;
import app.bravitia.R;

import constants.ConstantsHelper;
import network.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LegalAccountViewModel extends androidx.lifecycle.AndroidViewModel implements ResponseListener {
    @SuppressLint({"StaticFieldLeak"})
    public final Context appContext;
    /**
     * Cleared when an activation change succeeds; no code in this class sets it to true.
     */
    public boolean pendingActivation = false;
    /**
     * While true, loadAccountInfo fetches from the server. It turns false after a successful fetch
     * or when the account has no id, and from then on the cached account is reposted instead.
     */
    public boolean needsLoad = true;
    /**
     * One flag per form item, set in onResult after a fetch: 0 is titleJobFa, 1 titleJobEn, 2
     * economicCode, 3 signature and 4 stamp. This class only ever sets entries to true.
     */
    public Boolean[] stepsCompleted = {Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE};
    /**
     * Draft account shared by all steps. An empty id marks a new account, which changes what both
     * loading and submitting do.
     */
    public AccountInfo account = new AccountInfo(0);
    public androidx.lifecycle.MutableLiveData<AccountInfo> accountLiveData = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Read from UserPrefs in the constructor and reposted on every loadAccountInfo call.
     */
    public ArrayList<CategoryItem> places = new ArrayList<>();
    public androidx.lifecycle.MutableLiveData<ArrayList<CategoryItem>> placesLiveData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<ImageInfo> profileImageLiveData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<ImageInfo> signatureLiveData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<ImageInfo> stampLiveData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> loadingLiveData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> uploadingLiveData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> deletingLiveData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> profileImageUploadingLiveData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> signatureUploadingLiveData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> stampUploadingLiveData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> submittingLiveData = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Set to false whenever an error is posted, and back to true only when reading the error reply
     * itself fails.
     */
    public boolean hasError = true;
    public androidx.lifecycle.MutableLiveData<ProfileItem> errorLiveData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<String> messageLiveData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> isActiveLiveData = new androidx.lifecycle.MutableLiveData<>();

    public LegalAccountViewModel(Application application) {
        super(application);
        Context applicationContext = application.getApplicationContext();
        this.appContext = applicationContext;
        this.places = UserPrefs.getPlaces(applicationContext);
    }

    /**
     * Code i selects which image slot's busy flag is toggled: 4 is the profile image, 3 the
     * signature and 2 the stamp. Any other code toggles no flag, but the delete request is still
     * sent when online. Offline, the slot flag is reset to false and a no-internet error is posted
     * with true.
     */
    public final void deleteUploadedFile(int i, String str) {
        if (NetworkUtils.isNetworkAvailable(this.appContext)) {
            if (i == 4) {
                this.profileImageUploadingLiveData.postValue(Boolean.TRUE);
            } else if (i == 3) {
                this.signatureUploadingLiveData.postValue(Boolean.TRUE);
            } else if (i == 2) {
                this.stampUploadingLiveData.postValue(Boolean.TRUE);
            }
            // The slot code is not sent along with the request; onResult later reads the file type
            // from the delete reply to decide which image to clear.
            new BravitiaApiClient(this.appContext, this).deleteAuthFile(str);
        } else {
            if (i == 4) {
                this.profileImageUploadingLiveData.postValue(Boolean.FALSE);
            } else if (i == 3) {
                this.signatureUploadingLiveData.postValue(Boolean.FALSE);
            } else if (i == 2) {
                this.stampUploadingLiveData.postValue(Boolean.FALSE);
            }
            postNoInternetError(true);
        }
    }

    /**
     * Places are posted first on every call, so the step screens receive them even when no fetch
     * happens. With needsLoad false, the cached account is reposted instead of refetched.
     */
    public final void loadAccountInfo() {
        this.placesLiveData.postValue(this.places);
        if (!this.needsLoad) {
            this.accountLiveData.postValue(this.account);
            this.loadingLiveData.postValue(Boolean.FALSE);
            return;
        }
        // An empty id leaves nothing to fetch. Loading stops, and accountLiveData is not
        // posted.
        if (this.account.id.isEmpty()) {
            this.loadingLiveData.postValue(Boolean.FALSE);
            this.needsLoad = false;
            return;
        }
        String str = this.account.id;
        // Offline, loading ends and the no-internet error is posted with false. The request is not
        // retried.
        if (NetworkUtils.isNetworkAvailable(this.appContext)) {
            new BravitiaApiClient(this.appContext, this).getAccountInfo(str);
            return;
        } else {
            this.loadingLiveData.postValue(Boolean.FALSE);
            postNoInternetError(false);
            return;
        }
    }

    /**
     * Every reply from the API client arrives here, with its request field naming the endpoint.
     * The hashCode switch plus equals maps that path to a branch number c. The start value 65535
     * matches no branch, so a reply for an unknown path is ignored.
     */
    @Override
    public final void onResult(JSONObject jSONObject) {
        ImageInfo parseImageInfo;
        String str;
        // Any exception while reading the reply, such as a missing isSuccess or result field, is
        // caught at the end and only printed.
        try {
            String string = jSONObject.getString("request");
            char c = 65535;
            switch (string.hashCode()) {
                case -1767920606:
                    if (string.equals("/accounts/v1/create-account-legal")) {
                        c = 2;
                        break;
                    }
                    break;
                case -1754696506:
                    if (string.equals("/v1/upload")) {
                        c = 1;
                        break;
                    }
                    break;
                case -1391711545:
                    if (string.equals("/accounts/v1/account-info/")) {
                        c = 0;
                        break;
                    }
                    break;
                case 165394429:
                    if (string.equals("/accounts/v1/change-activitions-account/")) {
                        c = 5;
                        break;
                    }
                    break;
                case 1532204472:
                    if (string.equals("/accounts/v1/edit-account-info/")) {
                        c = 3;
                        break;
                    }
                    break;
                case 1803396758:
                    if (string.equals("/v1/delete-file/")) {
                        c = 4;
                        break;
                    }
                    break;
            }
            if (c != 0) {
                if (c != 1) {
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                // Activation-change reply: the busy flag deletingLiveData ends
                                // either way. On success, the server's isActive value is stored on
                                // the account and posted.
                                if (c == 5) {
                                    this.deletingLiveData.postValue(Boolean.FALSE);
                                    if (jSONObject.getBoolean("isSuccess")) {
                                        boolean z = jSONObject.getJSONObject("result").getJSONObject("data").getBoolean("isActive");
                                        this.account.isActive = z;
                                        this.pendingActivation = false;
                                        this.isActiveLiveData.postValue(Boolean.valueOf(z));
                                    } else {
                                        postApiError(jSONObject, true);
                                    }
                                }
                            } else if (!jSONObject.getBoolean("isSuccess")) {
                                this.stampUploadingLiveData.postValue(Boolean.FALSE);
                                this.signatureUploadingLiveData.postValue(Boolean.FALSE);
                                this.profileImageUploadingLiveData.postValue(Boolean.FALSE);
                                postApiError(jSONObject, true);
                            } else {
                                // The deleted file's type is read from result.data, and a missing
                                // or unreadable type becomes an empty string.
                                JSONObject jSONObject2 = jSONObject.getJSONObject("result").getJSONObject("data");
                                if (jSONObject2.has("type")) {
                                    try {
                                        str = jSONObject2.getString("type");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        str = "";
                                    }
                                } else {
                                    str = "";
                                }
                                // Resolve which image slot the deleted file belonged to
                                int code = 0;
                                if (str != null) {
                                    for (int type : ConstantsHelper.values(7)) {
                                        if (str.equals(ServiceRegistrar.imageTypeName(type))) {
                                            code = type;
                                            break;
                                        }
                                    }
                                }
                                // Code 0 means the type was missing or matched no name, and then
                                // no slot is cleared. A match replaces that slot with an empty
                                // ImageInfo, posts it and ends that slot's busy flag.
                                if (code != 0) {
                                    if (code == 4) {
                                        this.account.profileImage = new ImageInfo();
                                        this.profileImageLiveData.postValue(this.account.profileImage);
                                        this.profileImageUploadingLiveData.postValue(Boolean.FALSE);
                                    } else if (code == 3) {
                                        this.account.signature = new ImageInfo();
                                        this.signatureLiveData.postValue(this.account.signature);
                                        this.signatureUploadingLiveData.postValue(Boolean.FALSE);
                                    } else if (code == 2) {
                                        this.account.stamp = new ImageInfo();
                                        this.stampLiveData.postValue(this.account.stamp);
                                        this.stampUploadingLiveData.postValue(Boolean.FALSE);
                                    }
                                }
                            }
                        } else {
                            // Edit reply: submittingLiveData is posted true before the check and
                            // stays true on success, while the success text goes to
                            // messageLiveData. Only a failure resets it to false and posts the
                            // error with false.
                            this.submittingLiveData.postValue(Boolean.TRUE);
                            if (jSONObject.getBoolean("isSuccess")) {
                                this.messageLiveData.postValue(this.appContext.getString(R.string.your_legal_account_successfully_edited));
                            } else {
                                this.submittingLiveData.postValue(Boolean.FALSE);
                                postApiError(jSONObject, false);
                            }
                        }
                    } else {
                        // Create reply: handled the same way as the edit reply, but with the
                        // creation success text.
                        this.submittingLiveData.postValue(Boolean.TRUE);
                        if (jSONObject.getBoolean("isSuccess")) {
                            this.messageLiveData.postValue(this.appContext.getString(R.string.your_legal_account_successfully_cerated));
                        } else {
                            this.submittingLiveData.postValue(Boolean.FALSE);
                            postApiError(jSONObject, false);
                            return;
                        }
                    }
                } else {
                    // Upload reply: the shared upload flag ends first. On success, the parsed
                    // ImageInfo's width field picks the slot: 4 is the profile image, 3 the
                    // signature and 2 the stamp. Any other value stores nothing, and the per-slot
                    // busy flags are not touched.
                    this.uploadingLiveData.postValue(Boolean.FALSE);
                    if (jSONObject.getBoolean("isSuccess")) {
                        parseImageInfo = NetworkUtils.parseImageInfo(jSONObject.getJSONObject("result").getJSONObject("data"));
                        int i2 = parseImageInfo.width;
                        if (i2 == 4) {
                            this.account.profileImage = parseImageInfo;
                            this.profileImageLiveData.postValue(this.account.profileImage);
                            return;
                        } else if (i2 == 3) {
                            this.account.signature = parseImageInfo;
                            this.signatureLiveData.postValue(this.account.signature);
                            return;
                        } else if (i2 == 2) {
                            this.account.stamp = parseImageInfo;
                            this.stampLiveData.postValue(this.account.stamp);
                            return;
                        }
                    } else {
                        // A failed upload resets all three slot flags before posting the error
                        // with true.
                        this.stampUploadingLiveData.postValue(Boolean.FALSE);
                        this.signatureUploadingLiveData.postValue(Boolean.FALSE);
                        this.profileImageUploadingLiveData.postValue(Boolean.FALSE);
                        postApiError(jSONObject, true);
                    }
                }
            } else if (jSONObject.getBoolean("isSuccess")) {
                this.account = NetworkUtils.parseAccountInfo(jSONObject.getJSONObject("result").getJSONObject("data"));
                this.accountLiveData.postValue(this.account);
                this.loadingLiveData.postValue(Boolean.FALSE);
                this.needsLoad = false;
                // Steps are marked complete from the fetched data. An empty field leaves its entry
                // unchanged, so a flag set to true earlier is never cleared here.
                if (!this.account.titleJobFa.isEmpty()) {
                    this.stepsCompleted[0] = Boolean.TRUE;
                }
                if (!this.account.titleJobEn.isEmpty()) {
                    this.stepsCompleted[1] = Boolean.TRUE;
                }
                if (!this.account.economicCode.isEmpty()) {
                    this.stepsCompleted[2] = Boolean.TRUE;
                }
                AccountInfo accountInfo = this.account;
                if (accountInfo.hasSignature) {
                    this.stepsCompleted[3] = Boolean.TRUE;
                }
                if (accountInfo.hasStamp) {
                    this.stepsCompleted[4] = Boolean.TRUE;
                }
            } else {
                postApiError(jSONObject, false);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Maps the reply's code to a ProfileItem. Code 422 carries result.field and result.message for
     * a single form field. Code 0 or any code of 500 and up gets the generic error text with an
     * empty field. Any other code shows result as the text, so code 404 with result "not found"
     * posts ("", "not found", z). z is passed through unchanged.
     */
    public final void postApiError(JSONObject jSONObject, boolean z) {
        try {
            this.hasError = false;
            if (jSONObject.getInt("code") == 422) {
                this.errorLiveData.postValue(new ProfileItem(jSONObject.getJSONObject("result").getString("field"), jSONObject.getJSONObject("result").getString("message"), z));
            } else if (jSONObject.getInt("code") == 0 || jSONObject.getInt("code") >= 500) {
                this.errorLiveData.postValue(new ProfileItem("", this.appContext.getString(R.string.api_response_error), z));
            } else {
                this.errorLiveData.postValue(new ProfileItem("", jSONObject.getString("result"), z));
            }
        } catch (JSONException e) {
            this.hasError = true;
            e.printStackTrace();
        }
    }

    /**
     * Posts the no-connection text with an empty field name; z is forwarded the same way as in
     * postApiError.
     */
    public final void postNoInternetError(boolean z) {
        this.hasError = false;
        this.errorLiveData.postValue(new ProfileItem("", this.appContext.getString(R.string.internet_not_connected_error), z));
    }

    public final void submitLegalAccount() {
        if (NetworkUtils.isNetworkAvailable(this.appContext)) {
            this.submittingLiveData.postValue(Boolean.TRUE);
            // An empty id selects create; otherwise the account is sent as an edit.
            if (this.account.id.isEmpty()) {
                // A new account is posted here; existing accounts go through the edit request
                BravitiaApiClient apiClient = new BravitiaApiClient(this.appContext, this);
                AccountInfo accountInfo = this.account;
                apiClient.currentRequestName = "createLegalAccount";
                JSONObject body = new JSONObject();
                try {
                    JSONArray placeIds = new JSONArray();
                    // Places are sent as a JSON array of their ids, and the three images are sent
                    // by fileId only.
                    for (CategoryItem place : accountInfo.places) {
                        placeIds.put(place.id);
                    }
                    body.put("places", placeIds);
                    body.put("postalAddress", accountInfo.postalAddress);
                    body.put("postalCode", accountInfo.postalCode);
                    body.put("latitude", accountInfo.latitude);
                    body.put("longitude", accountInfo.longitude);
                    body.put("titleJobFa", accountInfo.titleJobFa);
                    body.put("titleJobEn", accountInfo.titleJobEn);
                    body.put("phone", accountInfo.phone);
                    body.put("introduction", accountInfo.introduction);
                    body.put("bio", accountInfo.bio);
                    body.put("economicCode", accountInfo.economicCode);
                    body.put("email", accountInfo.email);
                    body.put("whatsApp", accountInfo.whatsApp);
                    body.put("instagram", accountInfo.instagram);
                    body.put("linkedin", accountInfo.linkedin);
                    body.put("signature", accountInfo.signature.fileId);
                    body.put("stamp", accountInfo.stamp.fileId);
                    body.put("websit", accountInfo.website);
                    body.put("profileImage", accountInfo.profileImage.fileId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                s2.c_2.d_2 builder = new s2.c_2.d_2<>("https://auth.service.example/bapi/accounts/v1/create-account-legal");
                builder.a(apiClient.authHeaders);
                builder.b(body);
                builder.a = 3;
                builder.k = "application/json; charset=utf-8";
                builder.j = apiClient.httpClient;
                s2.c_2 request = new s2.c_2<>(builder);
                request.q = apiClient.responseHandler;
                request.b(new CreateLegalAccountHandler(apiClient));
                return;
            } else {
                new BravitiaApiClient(this.appContext, this).editAccountInfo(this.account);
                return;
            }
        }
        // Reached only when offline: the busy flag is posted false and a no-internet error
        // follows.
        this.submittingLiveData.postValue(Boolean.FALSE);
        postNoInternetError(true);
    }

    /**
     * i is the image slot code handed to the upload call. The shared uploadingLiveData marks the
     * upload as busy. Offline, only the error is posted, with no change to any busy flag.
     */
    public final void uploadPhoto(Uri uri, int i) {
        if (NetworkUtils.isNetworkAvailable(this.appContext)) {
            this.uploadingLiveData.postValue(Boolean.TRUE);
            new BravitiaApiClient(this.appContext, this).uploadAuthImage(uri, i);
            return;
        }
        postNoInternetError(true);
    }

    /** Step 2 shows the account's current signature and stamp. */
    public final void prepareStep2() {
        this.signatureLiveData.postValue(this.account.signature);
        this.stampLiveData.postValue(this.account.stamp);
    }
}
