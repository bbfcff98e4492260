/*
 * Sends the app's network requests to an auth host, a biz host and a job host, and turns their
 * replies into one JSON envelope shape, built by buildResponse, that it hands to the
 * ResponseListener given at construction. The constructor reads three bearer tokens once into
 * authHeaders, bizHeaders and jobHeaders. It also builds one OkHttpClient with 60-second timeouts
 * and a TokenAuthenticator. Most request methods follow one path: set currentRequestName, build a
 * request with a header map, an optional body and that client, then attach a callback. That
 * callback's success branch reads the body's status field and its error branch goes through
 * sendErrorResponse or handleHttpError and then logError. The three upload methods build multipart
 * OkHttp requests themselves, read their token at call time and enqueue them with separate handler
 * classes, while buildResumeJson is a standalone static that maps a ResumeProfile to a JSON body.
 */
package app.api;

import ad.model.AdInfo;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import app.adapter.ServiceRegistrar;
import app.cache2.SearchState;
import app.cache2.TokenPreferences;
import app.cache2.UserPrefs;
import app.bravitia.model.WalletCardData;
import app.home.model.CategoryItem;
import app.jobad.request.ResumeProfile;
import app.model4.AccountInfo;
import diagnostics.DebugLog;
import jobs.Benefit;
import jobs.EmploymentType;
import logging.Logs;
import network.NetworkUtils;
import util.StringBuilders;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * currentRequestName is the only field reassigned after construction. Every request method except
 * the three uploads overwrites it first, and the inline callbacks read it only when a reply
 * arrives, for log lines. When two calls overlap, both replies are logged under the later name.
 * The envelope's request key still names the right endpoint, because each callback passes a
 * literal endpoint string to buildResponse.
 */
public class ApiClient {

    /**
     * Used to read the userPrefs SharedPreferences, the token stores, the app cache directory and
     * the content resolver for the device id, and kept for the lifetime of this client.
     */
    public final Context context;
    /**
     * Receives every envelope built in this class. Listeners match replies by the envelope's
     * request key, which holds the endpoint label passed to buildResponse, not the full URL.
     * deleteJobFile and deleteAuthFile both report /v1/delete-file/, and getMyProfile and
     * getProfileInfo both report /v2/ManageUsers/GetMyProfile. Those pairs cannot be told apart by
     * that key alone.
     */
    public final ResponseListener resultCallback;

    /**
     * Built without a disk cache and used by every request sent from this object, including the
     * uploads that call newCall on it directly, so its timeouts, authenticator and interceptors
     * apply to all of them.
     */
    public final OkHttpClient httpClient;

    /**
     * Single Authorization entry, Bearer plus the auth access token. It is read once in the
     * constructor and passed only to auth-host requests. No method in this class rewrites it, so a
     * token stored later is not seen by these calls through this map.
     */
    public final HashMap authHeaders = new HashMap();

    /**
     * Same shape for the biz host but built with string concatenation, so a null biz token becomes
     * the header value Bearer null. getPostInfo, getCommodityInfo, searchInAdvertise and
     * getCommodityList attach it only when a non-empty accessToken is stored in userPrefs.
     */
    public final HashMap bizHeaders = new HashMap();

    /**
     * Job-host header taken from the userPrefs key accessTokenJOB. uploadImage reads that same key
     * again on each call instead of using this map, so only the uploads see a job token saved
     * after construction.
     */
    public final HashMap jobHeaders = new HashMap();

    /**
     * Log tag that starts empty and is replaced at the start of each non-upload request method; it
     * never enters an envelope.
     */
    public String currentRequestName = "";

    /**
     * One instance shared by every request that is given it, created at the end of the constructor
     * with this client passed in.
     */
    public final UiEventHandler responseHandler;

    /**
     * Runs in a fixed order: header maps from stored tokens, then the HTTP client, then the cached
     * copy and the static setup calls, and last the shared handler. This order means this is
     * handed to UiEventHandler only after every other final field holds its value.
     */
    public ApiClient(Context context, ResponseListener resultCallback) {
        this.context = context;
        this.resultCallback = resultCallback;

        // The header value is Bearer, a space and whatever TokenPreferences returns at this
        // moment; later token changes do not reach this map.
        authHeaders.put("Authorization",
                StringBuilders.newBuilder("Bearer ").append(TokenPreferences.getAccessToken(context)).toString());

        bizHeaders.put("Authorization", "Bearer " + TokenPreferences.getBizAccessToken(context));

        WalletCardData cache = SearchState.cache;
        // Preferences mode 0 is Context.MODE_PRIVATE. When no job token was saved, the
        // empty-string default leaves the header as Bearer followed by a single space.
        jobHeaders.put("Authorization", "Bearer "
                + context.getSharedPreferences("userPrefs", 0).getString("accessTokenJOB", ""));

        // At level NONE the logging interceptor passes calls through without writing headers or
        // bodies; raising the level makes it log each call.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.level(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, write and read each get 60 seconds, six times OkHttp's 10-second default. A
        // stalled upload or a slow reply therefore fails only after a full minute without progress
        // in that phase.
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        // With retryOnConnectionFailure off, OkHttp does not quietly repeat a request after a
        // connection problem. A dropped connection surfaces as a failure instead of sending the
        // same request a second time.
        builder.retryOnConnectionFailure(false);
        Context ctx = context;
        // OkHttp calls the authenticator when a response comes back with 401, so
        // TokenAuthenticator decides whether a new request is attempted; it is given only the
        // context, not this object's header maps.
        builder.authenticator(new TokenAuthenticator(ctx));
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each call before s2.c_2.BACKEND does on the way out and after it on the way back.
        builder.interceptors().add(interceptor);
        builder.interceptors().add(s2.c_2.BACKEND);
        // new OkHttpClient(builder) is equivalent to builder.build(). The local client is
        // reassigned below when a cached copy is made, while httpClient keeps this instance.
        OkHttpClient client = new OkHttpClient(builder);
        httpClient = client;

        // The networking library gets a client with a disk cache; this instance keeps the uncached one
        if (httpClient.cache() == null) {
            // newBuilder starts from this client's settings and shares its connection pool and
            // dispatcher. The cached copy therefore keeps the timeouts, authenticator and
            // interceptors set above.
            OkHttpClient.Builder builder2 = httpClient.newBuilder();
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "cache_an");
            // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB limit for responses stored in the
            // cache_an folder inside the app's cache directory.
            builder2.cache(new Cache(cacheDir, 10485760));
            client = new OkHttpClient(builder2);
        }

        // client is the cached copy when the branch above ran and httpClient itself otherwise.
        // httpClient was built with no cache() setting, so the branch runs and the static field
        // receives the cached copy.
        y2.c_2.a = client;

        y2.b_2.b();

        y2.a_2.a();

        // Created last, so the handler is built around an ApiClient whose other final fields are
        // already set.
        responseHandler = new UiEventHandler(0, this);
    }

    /**
     * Asks the auth host to text an activation code to the mobile (with its leading 0). The reply
     * reaches resultCallback through ActivationCodeHandler.
     */
    public final void sendActivationCode(String mobile) {
        currentRequestName = "sendActivationCode";
        JSONObject body = new JSONObject();
        try {
            // put with a String value under a literal key does not throw here, so the catch only
            // satisfies the checked JSONException. The mobile is sent exactly as passed, with no
            // trimming or reformatting.
            body.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike every other auth-host call in this class, no header map is passed, so this
        // request carries no bearer token.
        s2.c_2.d_2 builder = new s2.c_2.d_2<>(
                "https://auth.company.example/bapi/authentication/v1/send-activation-code");
        builder.b(body);
        builder.a = 3;
        builder.k = "application/json; charset=utf-8";
        builder.j = httpClient;
        s2.c_2 request = new s2.c_2<>(builder);
        request.q = responseHandler;
        request.b(new ActivationCodeHandler(this));
    }

    /**
     * Requests the signed-in user's profile from the auth host with authHeaders and reports the
     * reply to resultCallback under the label /users/v1/user-profile.
     */
    public final void fetchUserProfile() {
        currentRequestName = "getUserProfile";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>("https://auth.backend.example/bapi/users/v1/user-profile");
        reqBuilder.a(authHeaders);
        reqBuilder.a = 3;
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/users/v1/user-profile");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    // Worked through: a body {"status":200,...} yields code 200, isSuccess true
                    // and the whole body as result. A body {"status":404,"message":"x"} yields
                    // code 404, isSuccess false and result "x". A body without status, or a
                    // non-200 one without message, throws inside the try and yields code 0 with
                    // the fixed fallback text.
                    int statusCode = response.getInt("status");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response, "/users/v1/user-profile", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"), "/users/v1/user-profile", false));
                    }
                } catch (Exception e) {
                    // The catch takes any Exception, including one thrown by
                    // resultCallback.onResult in the branches above. In that case the listener is
                    // called a second time, with the code-0 fallback envelope.
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات", "/users/v1/user-profile", false));
                }
            }
        });
    }

    /**
     * Same flow as fetchUserProfile but against the job host with jobHeaders. The job host also
     * reports its outcome in status and its text in message.
     */
    public final void fetchResumeInfo() {
        currentRequestName = "getResumePersonalInformation";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>("https://job.backend.example/api/resume/v1/my-info");
        reqBuilder.a(jobHeaders);
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/resume/v1/my-info");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("status");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response, "/resume/v1/my-info", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"), "/resume/v1/my-info", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات", "/resume/v1/my-info", false));
                }
            }
        });
    }

    /**
     * Registers this device's push token on the biz host. Its outcome never reaches
     * resultCallback: a failure is only logged, and a 201 reply only stores onSuccess=true in
     * userPrefs. The lint suppression covers reading ANDROID_ID below.
     */
    @SuppressLint("HardwareIds")
    public final void insertFirebaseToken(String source, String fcmToken) {
        currentRequestName = "insertFireBaseToken";

        JSONObject requestBody = new JSONObject();
        try {
            // User carries the source argument, while MainUser is the stored shared_pref_user_id,
            // sent as an empty string when none was saved.
            requestBody.put("User", source);
            requestBody.put("MainUser",
                    UserPrefs.getPrefs(context).getString("shared_pref_user_id", ""));
            requestBody.put("Source", "app");
            // An explicit token wins. A null or empty argument falls back to the FirebaseToken
            // stored in userPrefs, which is itself empty when nothing was saved, so the key is
            // still present in the body.
            if (fcmToken == null || fcmToken.equals("")) {
                WalletCardData cache = SearchState.cache;
                requestBody.put("FireBaseToken",
                        context.getSharedPreferences("userPrefs", 0).getString("FirebaseToken", ""));
            } else {
                requestBody.put("FireBaseToken", fcmToken);
            }
            // ANDROID_ID from Settings.Secure is scoped per app signing key and user on Android 8
            // and later, so the same handset can report different ids to different apps.
            requestBody.put("DeviceId",
                    android.provider.Settings.Secure.getString(
                            context.getContentResolver(),
                            android.provider.Settings.Secure.ANDROID_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        s2.c_2.d_2 reqBuilder =
                new s2.c_2.d_2<>("https://biz.backend.example/api/NotificationMember/InsertNewMember2");
        reqBuilder.a(bizHeaders);
        reqBuilder.b(requestBody);
        reqBuilder.a = 3;
        reqBuilder.k = "application/json; charset=utf-8";
        reqBuilder.j = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    // This host signals a created registration with statusCode 201. Any other
                    // code, a missing key or a non-numeric value leaves the flag untouched, and
                    // the empty catch discards the exception.
                    if (response.getInt("statusCode") == 201) {
                        WalletCardData cache = SearchState.cache;
                        // apply writes in the background. Nothing in this class ever sets
                        // onSuccess back to false.
                        context.getSharedPreferences("userPrefs", 0).edit().putBoolean("onSuccess", true).apply();
                    }
                } catch (Exception e) {}
            }
        });
    }

    /**
     * Fetches the caller's own biz profile. On a non-200 statusCode the text is read from result,
     * not message, so a reply carrying only message ends in the code-0 fallback instead.
     */
    public final void getMyProfile() {
        currentRequestName = "getMyProfile";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>("https://biz.backend.example/api/v2/ManageUsers/GetMyProfile");
        reqBuilder.a(bizHeaders);
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v2/ManageUsers/GetMyProfile");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v2/ManageUsers/GetMyProfile", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("result"),
                                "/v2/ManageUsers/GetMyProfile", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v2/ManageUsers/GetMyProfile", false));
                }
            }
        });
    }

    /**
     * Hits the same endpoint as getMyProfile but also stores the parsed data object in
     * SearchState.cache, and on failure reads message rather than result. Both report under the
     * same label, so a listener that needs to tell them apart has to track which one it called.
     */
    public final void getProfileInfo() {
        currentRequestName = "getProfileInfo";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>("https://biz.backend.example/api/v2/ManageUsers/GetMyProfile");
        reqBuilder.a(bizHeaders);
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v2/ManageUsers/GetMyProfile");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        // Keep the parsed profile in the shared cache
                        SearchState.cache = NetworkUtils.parseWallet(response.getJSONObject("data"));
                        // The cache is written before the listener is notified, so code run from
                        // onResult already sees the new profile. If data is absent or parseWallet
                        // throws, the assignment never happens: the cache keeps its earlier value
                        // and the listener gets the code-0 fallback.
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v2/ManageUsers/GetMyProfile", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v2/ManageUsers/GetMyProfile", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v2/ManageUsers/GetMyProfile", false));
                }
            }
        });
    }

    /**
     * Loads data for the caller's own profile page from GetMyProfileData with bizHeaders. The
     * caller's params map is passed to the builder as given, with no checks here.
     */
    public final void getMyCommodityList(HashMap<String, String> params) {
        currentRequestName = "getMyCommodityList";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>("https://biz.backend.example/api/v2/ManageUsers/GetMyProfileData");
        reqBuilder.a(bizHeaders);
        reqBuilder.b(params);
        reqBuilder.a = 3;
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v2/ManageUsers/GetMyProfileData");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v2/ManageUsers/GetMyProfileData", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v2/ManageUsers/GetMyProfileData", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v2/ManageUsers/GetMyProfileData", false));
                }
            }
        });
    }

    /**
     * filePath is concatenated onto the URL without encoding, so it must already be a valid path
     * segment; a value containing / adds path levels and one containing ? starts a query string.
     * The request name deleteFile and the label /v1/delete-file/ are shared with deleteAuthFile.
     */
    public final void deleteJobFile(String filePath) {
        currentRequestName = "deleteFile";
        String url = StringUtils.concat("https://job.backend.example/api/v1/delete-file/", filePath);
        s2.c_2.d_2 reqBuilder = new s2.c_2.a_2(url);
        reqBuilder.a(jobHeaders);
        reqBuilder.a = 3;
        reqBuilder.k = "application/json; charset=utf-8";
        reqBuilder.j = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/delete-file/");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("status");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/delete-file/", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v1/delete-file/", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/delete-file/", false));
                }
            }
        });
    }

    /**
     * Sends the selected activity fields and types as two JSON arrays of ids, in list order. An
     * empty list becomes [], while a null list throws NullPointerException from the for-each,
     * which the JSONException catch does not cover.
     */
    public final void completeBizProfile(ArrayList<String> fieldIds, ArrayList<String> typeIds) {
        currentRequestName = "completeBizProfile";

        JSONObject requestBody = new JSONObject();
        JSONArray fieldsArray = new JSONArray();
        JSONArray typesArray = new JSONArray();
        try {
            for (String fieldId : fieldIds) {
                fieldsArray.put(fieldId);
            }
            for (String typeId : typeIds) {
                typesArray.put(typeId);
            }
            requestBody.put("fieldsOfActivity", fieldsArray);
            requestBody.put("typesOfActivity", typesArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        s2.c_2.d_2 reqBuilder =
                new s2.c_2.e_2("https://biz.backend.example/api/v1/ManageUsers/profile");
        reqBuilder.a(bizHeaders);
        reqBuilder.b(requestBody);
        reqBuilder.a = 3;
        reqBuilder.k = "application/json; charset=utf-8";
        reqBuilder.j = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/ManageUsers/profile");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        // Unlike most callbacks in this class, the reply is logged only when
                        // statusCode is 200. Failures are not logged here.
                        Logs.log(currentRequestName,
                                "onResponse object : " + response.toString());
                        Logs.log(currentRequestName,
                                "onResponse isMainThread : "
                                        + String.valueOf(android.os.Looper.myLooper() == android.os.Looper.getMainLooper()));
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/ManageUsers/profile", true));
                    } else {
                        // Failure text comes from result, so a non-200 reply without that key
                        // drops to the code-0 fallback.
                        resultCallback.onResult(buildResponse(statusCode, response.getString("result"),
                                "/v1/ManageUsers/profile", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/ManageUsers/profile", false));
                }
            }
        });
    }

    /**
     * Looks up places matching query on the biz host without any Authorization header. The query
     * is appended raw: abc sends place=abc, but a&b sends place=a plus a separate parameter b, so
     * callers must pass text already safe in a query string.
     */
    public final void searchLocations(String query) {
        currentRequestName = "getSearchedLocation";
        String url = StringUtils.concat("https://biz.backend.example/api/v1/places/short/list?place=", query);
        s2.c_2.b_2 reqBuilder = new s2.c_2.b_2<>(url);
        reqBuilder.a = 3;
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/places/short/list?place=");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/places/short/list?place=", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v1/places/short/list?place=", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/places/short/list?place=", false));
                }
            }
        });
    }

    /**
     * Asks the biz host for an invoice PDF by id. The callback receives the host's JSON reply, and
     * on statusCode 200 that whole object is what the listener gets.
     */
    public final void getPdf(String invoiceId) {
        currentRequestName = "getPDF";
        String url = StringUtils.concat("https://biz.backend.example/api/v1/invoices/CreatePDF/", invoiceId);
        s2.c_2.b_2 reqBuilder = new s2.c_2.b_2<>(url);
        reqBuilder.a(bizHeaders);
        reqBuilder.a = 3;
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/invoices/CreatePDF/");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/invoices/CreatePDF/", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v1/invoices/CreatePDF/", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/invoices/CreatePDF/", false));
                }
            }
        });
    }

    /**
     * Auth-host twin of deleteJobFile, with the same raw path concatenation, request name and
     * label. It differs in sending authHeaders and in reading the auth host's status and message
     * keys.
     */
    public final void deleteAuthFile(String filePath) {
        currentRequestName = "deleteFile";
        String url = StringUtils.concat("https://auth.backend.example/bapi/v1/delete-file/", filePath);
        s2.c_2.d_2 reqBuilder = new s2.c_2.a_2(url);
        reqBuilder.a(authHeaders);
        reqBuilder.a = 3;
        reqBuilder.k = "application/json; charset=utf-8";
        reqBuilder.j = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/delete-file/");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("status");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/delete-file/", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v1/delete-file/", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/delete-file/", false));
                }
            }
        });
    }

    /**
     * Calls the change-activitions-account endpoint for accountId with authHeaders and no body.
     * Both outcomes hand the whole reply to the listener, so here a failure's result is a
     * JSONObject rather than a message string.
     */
    public final void changeAccountActivation(String accountId) {
        currentRequestName = "changeAccountActivation";
        String url = StringUtils.concat("https://auth.backend.example/bapi/accounts/v1/change-activitions-account/", accountId);
        s2.c_2.d_2 reqBuilder = new s2.c_2.c_3(url);
        reqBuilder.a(authHeaders);
        reqBuilder.j = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/accounts/v1/change-activitions-account/");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                try {
                    int statusCode = response.getInt("status");
                    if (statusCode == 200) {
                        Logs.log(currentRequestName,
                                "onResponse object : " + response.toString());
                        Logs.log(currentRequestName,
                                "onResponse isMainThread : "
                                        + String.valueOf(android.os.Looper.myLooper() == android.os.Looper.getMainLooper()));
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/accounts/v1/change-activitions-account/", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/accounts/v1/change-activitions-account/", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/accounts/v1/change-activitions-account/", false));
                }
            }
        });
    }

    /**
     * Reads categories from the biz host with bizHeaders. Failure text comes from result, as in
     * getMyProfile.
     */
    public final void getCategories() {
        currentRequestName = "getCategories";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>("https://biz.backend.example/api/v1/manage-categories/search-in-categories-by-user");
        reqBuilder.a(bizHeaders);
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/manage-categories/search-in-categories-by-user");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/manage-categories/search-in-categories-by-user", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("result"),
                                "/v1/manage-categories/search-in-categories-by-user", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/manage-categories/search-in-categories-by-user", false));
                }
            }
        });
    }

    /**
     * Fetches one account by id from the auth host, with accountId appended to the path without
     * encoding.
     */
    public final void getAccountInfo(String accountId) {
        currentRequestName = "getAccountInfo";
        String url = StringUtils.concat("https://auth.backend.example/bapi/accounts/v1/account-info/", accountId);
        s2.c_2.b_2 reqBuilder = new s2.c_2.b_2<>(url);
        reqBuilder.a(authHeaders);
        reqBuilder.a = 3;
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/accounts/v1/account-info/");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("status");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/accounts/v1/account-info/", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/accounts/v1/account-info/", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/accounts/v1/account-info/", false));
                }
            }
        });
    }

    /**
     * Links a service to an account on the auth host, sending serviceId and accountId as given.
     * Failure text is read from result even though the other auth-host calls use message, so a
     * reply carrying only message ends in the code-0 fallback.
     */
    public final void addPlatformService(String serviceId, String accountId) {
        currentRequestName = "addPlatformService";

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("serviceId", serviceId);
            requestBody.put("accountId", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        s2.c_2.d_2 reqBuilder =
                new s2.c_2.d_2<>("https://auth.backend.example/bapi/accounts/v1/add-platform-service");
        reqBuilder.a(authHeaders);
        reqBuilder.b(requestBody);
        reqBuilder.a = 3;
        reqBuilder.k = "application/json; charset=utf-8";
        reqBuilder.j = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/accounts/v1/add-platform-service");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                try {
                    int statusCode = response.getInt("status");
                    if (statusCode == 200) {
                        Logs.log(currentRequestName,
                                "onResponse object : " + response.toString());
                        Logs.log(currentRequestName,
                                "onResponse isMainThread : "
                                        + String.valueOf(android.os.Looper.myLooper() == android.os.Looper.getMainLooper()));
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/accounts/v1/add-platform-service", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("result"),
                                "/accounts/v1/add-platform-service", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/accounts/v1/add-platform-service", false));
                }
            }
        });
    }

    /**
     * Builds a body whose fields depend on accountType. Type 1 sends contact details and the
     * profile image. Type 2 adds location, job titles, introduction, bio, economic code, signature
     * and stamp. Any other type sends an empty object. The places list becomes an array of each
     * item's title.
     */
    public final void editAccountInfo(AccountInfo accountInfo) {
        currentRequestName = "editAccountInfo";

        JSONObject requestBody = new JSONObject();
        int accountType = accountInfo.accountType;
        if (accountType == 1) {
            try {
                JSONArray placesArray = new JSONArray();
                for (CategoryItem place : accountInfo.places) {
                    placesArray.put(place.title);
                }
                requestBody.put("places", placesArray);
                requestBody.put("postalAddress", accountInfo.postalAddress);
                requestBody.put("postalCode", accountInfo.postalCode);
                requestBody.put("phone", accountInfo.phone);
                requestBody.put("email", accountInfo.email);
                requestBody.put("whatsApp", accountInfo.whatsApp);
                requestBody.put("instagram", accountInfo.instagram);
                requestBody.put("linkedin", accountInfo.linkedin);
                // websit is the exact key the server receives; changing its spelling changes the
                // request.
                requestBody.put("websit", accountInfo.website);
                // profileImage must be non-null here, and signature and stamp too for type 2. A
                // null throws NullPointerException, which escapes the JSONException catch and
                // stops the method before any request is built.
                requestBody.put("profileImage", accountInfo.profileImage.title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (accountType == 2) {
            try {
                JSONArray placesArray = new JSONArray();
                for (CategoryItem place : accountInfo.places) {
                    placesArray.put(place.title);
                }
                requestBody.put("places", placesArray);
                requestBody.put("postalAddress", accountInfo.postalAddress);
                requestBody.put("postalCode", accountInfo.postalCode);
                requestBody.put("latitude", accountInfo.latitude);
                requestBody.put("longitude", accountInfo.longitude);
                requestBody.put("titleJobFa", accountInfo.titleJobFa);
                requestBody.put("titleJobEn", accountInfo.titleJobEn);
                requestBody.put("phone", accountInfo.phone);
                requestBody.put("introduction", accountInfo.introduction);
                requestBody.put("bio", accountInfo.bio);
                requestBody.put("economicCode", accountInfo.economicCode);
                requestBody.put("email", accountInfo.email);
                requestBody.put("whatsApp", accountInfo.whatsApp);
                requestBody.put("instagram", accountInfo.instagram);
                requestBody.put("linkedin", accountInfo.linkedin);
                requestBody.put("signature", accountInfo.signature.title);
                requestBody.put("stamp", accountInfo.stamp.title);
                requestBody.put("websit", accountInfo.website);
                requestBody.put("profileImage", accountInfo.profileImage.title);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }

        // The account id goes into the path after edit-account-info/, and is appended as the
        // builder's text form of that field.
        String url = StringBuilders.newBuilder("https://auth.backend.example/bapi/accounts/v1/edit-account-info/")
                .append(accountInfo.id).toString();
        s2.c_2.d_2 reqBuilder = new s2.c_2.c_3(url);
        reqBuilder.a(authHeaders);
        reqBuilder.j = httpClient;
        reqBuilder.b(requestBody);
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                // This is the only call routed through handleHttpError, so a 422 reply reaches the
                // listener with its whole parsed error body, while other errors get the usual
                // message text.
                handleHttpError(error, "/accounts/v1/edit-account-info/");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                try {
                    int statusCode = response.getInt("status");
                    if (statusCode == 200) {
                        Logs.log(currentRequestName,
                                "onResponse object : " + response.toString());
                        Logs.log(currentRequestName,
                                "onResponse isMainThread : "
                                        + String.valueOf(android.os.Looper.myLooper() == android.os.Looper.getMainLooper()));
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/accounts/v1/edit-account-info/", true));
                    } else {
                        // A non-200 status hands the whole reply to the listener, as
                        // changeAccountActivation does.
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/accounts/v1/edit-account-info/", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/accounts/v1/edit-account-info/", false));
                }
            }
        });
    }

    /**
     * Loads one invoice by id from the biz host with bizHeaders, with the id appended to the path
     * unencoded.
     */
    public final void getInvoiceInfo(String invoiceId) {
        currentRequestName = "getInvoiceInfo";
        String url = StringUtils.concat("https://biz.backend.example/api/v1/invoices/", invoiceId);
        s2.c_2.b_2 reqBuilder = new s2.c_2.b_2<>(url);
        reqBuilder.a(bizHeaders);
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/invoices/");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/invoices/", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v1/invoices/", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/invoices/", false));
                }
            }
        });
    }

    /**
     * Loads chat messages for an invoice from the biz host. Which messages are returned is decided
     * entirely by the params passed through.
     */
    public final void getInvoiceChatMessages(HashMap<String, String> params) {
        currentRequestName = "getInvoiceChatMessages";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>("https://biz.backend.example/api/v1/manage-chat/get-invoice-messages");
        reqBuilder.a(bizHeaders);
        reqBuilder.f = httpClient;
        reqBuilder.b(params);
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/manage-chat/get-invoice-messages");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/manage-chat/get-invoice-messages", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v1/manage-chat/get-invoice-messages", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/manage-chat/get-invoice-messages", false));
                }
            }
        });
    }

    public final void sendInvoiceChatMessage(AdInfo item) {
        currentRequestName = "sendNewInvoiceChatMessage";

        JSONObject requestBody = new JSONObject();
        try {
            // AdInfo serves as the carrier: description goes out as message, title as type and
            // time as invoiceId, so callers must fill those three fields that way.
            requestBody.put("message", item.description);
            requestBody.put("type", item.title);
            requestBody.put("invoiceId", item.time);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        s2.c_2.d_2 reqBuilder =
                new s2.c_2.d_2<>("https://biz.backend.example/api/v1/manage-chat/send-chat-message-without-room");
        reqBuilder.a(bizHeaders);
        reqBuilder.b(requestBody);
        reqBuilder.a = 3;
        reqBuilder.k = "application/json; charset=utf-8";
        reqBuilder.j = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/manage-chat/send-chat-message-without-room");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    // Creation is signalled by statusCode 201, so a 200 reply is reported as a
                    // failure carrying the reply's message.
                    if (statusCode == 201) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/manage-chat/send-chat-message-without-room", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v1/manage-chat/send-chat-message-without-room", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/manage-chat/send-chat-message-without-room", false));
                }
            }
        });
    }

    /**
     * Counts unread messages for one invoice. The label passed to buildResponse lacks the trailing
     * slash that the URL has.
     */
    public final void getUnreadInvoiceChatCount(String invoiceId) {
        currentRequestName = "getUnreadInvoiceChatMessagesCount";
        String url = StringUtils.concat("https://biz.backend.example/api/v1/manage-chat/get-unread-messages-count/", invoiceId);
        s2.c_2.b_2 reqBuilder = new s2.c_2.b_2<>(url);
        reqBuilder.a(bizHeaders);
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/manage-chat/get-unread-messages-count");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/manage-chat/get-unread-messages-count", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v1/manage-chat/get-unread-messages-count", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/manage-chat/get-unread-messages-count", false));
                }
            }
        });
    }

    /**
     * Marks one chat message as seen by appending messageKey to the path, with bizHeaders and no
     * body.
     */
    public final void markInvoiceChatSeen(String messageKey) {
        currentRequestName = "seenInvoiceChatMessage";
        String url = StringUtils.concat("https://biz.backend.example/api/v1/manage-chat/seen-a-chat-message/", messageKey);
        s2.c_2.d_2 reqBuilder = new s2.c_2.c_3(url);
        reqBuilder.a(bizHeaders);
        reqBuilder.a = 3;
        reqBuilder.k = "application/json; charset=utf-8";
        reqBuilder.j = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/manage-chat/seen-a-chat-message");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/manage-chat/seen-a-chat-message", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v1/manage-chat/seen-a-chat-message", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/manage-chat/seen-a-chat-message", false));
                }
            }
        });
    }

    /**
     * Fetches a single post by id and also serves signed-out users.
     */
    public final void getPostInfo(String postId) {
        currentRequestName = "getPostInfo";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>(StringUtils.concat("https://biz.backend.example/api/v5/manage-posts/get/", postId));
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        Context ctx = context;
        WalletCardData cache = SearchState.cache;
        // bizHeaders are attached only when userPrefs holds a non-empty accessToken, so a
        // signed-out user sends no Authorization header at all. The check reads accessToken from
        // userPrefs, while bizHeaders was built from TokenPreferences.getBizAccessToken in the
        // constructor.
        if (!ctx.getSharedPreferences("userPrefs", 0).getString("accessToken", "").equals("")) {
            reqBuilder.a(bizHeaders);
        }
        // The callback is attached to a fresh s2.c_2 built from reqBuilder after the header
        // decision, not to req from above.
        new s2.c_2<>(reqBuilder).b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v5/manage-posts/get/");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v5/manage-posts/get/", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v5/manage-posts/get/", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v5/manage-posts/get/", false));
                }
            }
        });
    }

    /**
     * Same signed-out-aware pattern as getPostInfo, for one commodity by id.
     */
    public final void getCommodityInfo(String commodityId) {
        currentRequestName = "getCommodityInfo";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>(StringUtils.concat("https://biz.backend.example/api/v3/manage-commodities/get-commodity-with-id-by-user/", commodityId));
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        Context ctx = context;
        WalletCardData cache = SearchState.cache;
        if (!ctx.getSharedPreferences("userPrefs", 0).getString("accessToken", "").equals("")) {
            reqBuilder.a(bizHeaders);
        }
        new s2.c_2<>(reqBuilder).b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v3/manage-commodities/get-commodity-with-id-by-user/");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v3/manage-commodities/get-commodity-with-id-by-user/", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v3/manage-commodities/get-commodity-with-id-by-user/", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v3/manage-commodities/get-commodity-with-id-by-user/", false));
                }
            }
        });
    }

    /**
     * Loads another user's profile by id with bizHeaders. It logs under getProfileInfo, the same
     * name getProfileInfo uses, and on a non-200 statusCode passes the whole reply rather than a
     * message.
     */
    public final void getUserProfileInfo(String userId) {
        currentRequestName = "getProfileInfo";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>(StringUtils.concat("https://biz.backend.example/api/v2/ManageUsers/GetUserProfile/", userId));
        reqBuilder.a(bizHeaders);
        new s2.c_2<>(reqBuilder).b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v2/ManageUsers/GetUserProfile/");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v2/ManageUsers/GetUserProfile/", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v2/ManageUsers/GetUserProfile/", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v2/ManageUsers/GetUserProfile/", false));
                }
            }
        });
    }

    /**
     * Loads another user's listings from GetUserProfileData with bizHeaders always attached,
     * logged as getUserCommodityAndPostList. The params map and the userId path segment are passed
     * as given.
     */
    public final void getUserProfileData(String userId, HashMap<String, String> params) {
        currentRequestName = "getUserCommodityAndPostList";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>(StringUtils.concat("https://biz.backend.example/api/v2/ManageUsers/GetUserProfileData/", userId));
        reqBuilder.b(params);
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        reqBuilder.a(bizHeaders);
        new s2.c_2<>(reqBuilder).b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v2/ManageUsers/GetUserProfileData");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v2/ManageUsers/GetUserProfileData", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v2/ManageUsers/GetUserProfileData", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v2/ManageUsers/GetUserProfileData", false));
                }
            }
        });
    }

    /**
     * Searches advertising on the biz host, attaching bizHeaders only when a non-empty accessToken
     * is stored, as getPostInfo does.
     */
    public final void searchInAdvertise(HashMap<String, String> params) {
        currentRequestName = "searchInAdvertise";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>("https://biz.backend.example/api/v1/manage-advertising/search-in-advertising");
        reqBuilder.b(params);
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        Context ctx = context;
        WalletCardData cache = SearchState.cache;
        if (!ctx.getSharedPreferences("userPrefs", 0).getString("accessToken", "").equals("")) {
            reqBuilder.a(bizHeaders);
        }
        new s2.c_2<>(reqBuilder).b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/manage-advertising/search-in-advertising");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/manage-advertising/search-in-advertising", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v1/manage-advertising/search-in-advertising", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/manage-advertising/search-in-advertising", false));
                }
            }
        });
    }

    /**
     * Files an abuse report. The order matters: abuserKey is sent as Commodity and accountKey as
     * User, with the description as given.
     */
    public final void reportAbuse(String abuserKey, String accountKey, String description) {
        currentRequestName = "postReportAbuse";

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("User", accountKey);
            requestBody.put("Commodity", abuserKey);
            requestBody.put("Description", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        s2.c_2.d_2 reqBuilder =
                new s2.c_2.d_2<>("https://biz.backend.example/api/v1/abuse/Insert");
        reqBuilder.a(bizHeaders);
        reqBuilder.b(requestBody);
        reqBuilder.a = 3;
        reqBuilder.k = "application/json; charset=utf-8";
        reqBuilder.j = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/abuse/Insert");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    // As with chat messages, only 201 counts as success here.
                    if (statusCode == 201) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/abuse/Insert", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v1/abuse/Insert", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/abuse/Insert", false));
                }
            }
        });
    }

    /**
     * Counts unread support messages for the caller. Unlike most callbacks it logs nothing on
     * success, but failures still go through logError.
     */
    public final void getUsersUnreadSupportCount() {
        currentRequestName = "getUsersUnreadSupportMessagesCount";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>("https://biz.backend.example/api/v1/manage-chat/get-users-unread-support-messages-count");
        reqBuilder.a(bizHeaders);
        reqBuilder.a = 3;
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/manage-chat/get-users-unread-support-messages-count");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/manage-chat/get-users-unread-support-messages-count", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v1/manage-chat/get-users-unread-support-messages-count", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/manage-chat/get-users-unread-support-messages-count", false));
                }
            }
        });
    }

    /**
     * Lists another user's commodities from GetUserCommodities, always with bizHeaders and the
     * caller's params.
     */
    public final void getUserCommodities(HashMap<String, String> params) {
        currentRequestName = "getUserCommodityList";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>("https://biz.backend.example/api/v2/ManageCommodities/GetUserCommodities");
        reqBuilder.b(params);
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        reqBuilder.a(bizHeaders);
        new s2.c_2<>(reqBuilder).b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v2/ManageCommodities/GetUserCommodities");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v2/ManageCommodities/GetUserCommodities", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v2/ManageCommodities/GetUserCommodities", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v2/ManageCommodities/GetUserCommodities", false));
                }
            }
        });
    }

    /**
     * Reads job categories from the job host without any Authorization header. Failure text comes
     * from result, not message.
     */
    public final void getJobCategories() {
        currentRequestName = "getJobCategories";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>("https://job.backend.example/api/v1/categories/short/list");
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/categories/short/list");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("status");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/categories/short/list", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("result"),
                                "/v1/categories/short/list", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/categories/short/list", false));
                }
            }
        });
    }

    /**
     * Runs the main commodity search. The page size of 50 is fixed in the URL itself and the rest
     * comes from params; bizHeaders are attached only for a stored non-empty accessToken.
     */
    public final void getCommodityList(HashMap<String, String> params) {
        currentRequestName = "getCommodityList";
        s2.c_2.b_2 reqBuilder =
                new s2.c_2.b_2<>("https://biz.backend.example/api/v4/manage-search/search?limit=50");
        reqBuilder.b(params);
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        Context ctx = context;
        WalletCardData cache = SearchState.cache;
        if (!ctx.getSharedPreferences("userPrefs", 0).getString("accessToken", "").equals("")) {
            reqBuilder.a(bizHeaders);
        }
        new s2.c_2<>(reqBuilder).b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v4/manage-search/search");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v4/manage-search/search", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v4/manage-search/search", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v4/manage-search/search", false));
                }
            }
        });
    }

    /**
     * Fetches one job advert by id from the job host with jobHeaders.
     */
    public final void getAdvertiseById(String advertiseId) {
        currentRequestName = "getAdvertiseById";
        String url = StringUtils.concat("https://job.backend.example/api/employment-advertise/v1/get-advertise/", advertiseId);
        s2.c_2.b_2 reqBuilder = new s2.c_2.b_2<>(url);
        reqBuilder.a(jobHeaders);
        reqBuilder.f = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/employment-advertise/v1/get-advertise/");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("status");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/employment-advertise/v1/get-advertise/", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/employment-advertise/v1/get-advertise/", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/employment-advertise/v1/get-advertise/", false));
                }
            }
        });
    }

    /**
     * Marks a job advert by id on the job host with jobHeaders and no body.
     */
    public final void markAdvertise(String advertiseId) {
        currentRequestName = "markAdvertise";
        String url = StringUtils.concat("https://job.backend.example/api/employment-advertise/v1/marked-advertise/", advertiseId);
        s2.c_2.d_2 reqBuilder = new s2.c_2.c_3(url);
        reqBuilder.a(jobHeaders);
        reqBuilder.j = httpClient;
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/employment-advertise/v1/marked-advertise/");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("status");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/employment-advertise/v1/marked-advertise/", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/employment-advertise/v1/marked-advertise/", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/employment-advertise/v1/marked-advertise/", false));
                }
            }
        });
    }

    /**
     * Fetches commodities related to one commodity, sent without any Authorization header even for
     * a signed-in user.
     */
    public final void getRelatedCommodities(String commodityId, HashMap<String, String> params) {
        currentRequestName = "getRelatedCommodities";
        String url = StringUtils.concat("https://biz.backend.example/api/v1/manage-search/search-relateds/", commodityId);
        s2.c_2.b_2 reqBuilder = new s2.c_2.b_2<>(url);
        reqBuilder.f = httpClient;
        reqBuilder.b(params);
        s2.c_2 req = new s2.c_2<>(reqBuilder);
        req.q = responseHandler;
        req.b(new x2.c_2() {
            @Override
            public final void a(u2.a_2 error) {
                sendErrorResponse(error, "/v1/manage-search/search-relateds/");
                logError(error);
            }

            @Override
            public final void b(JSONObject response) {
                androidx.fragment.app.h1_2.l(response, StringBuilders.newBuilder("onResponse object : "), currentRequestName);
                DebugLog.appendAndLog(android.os.Looper.myLooper() == android.os.Looper.getMainLooper(), StringBuilders.newBuilder("onResponse isMainThread : "), currentRequestName);
                try {
                    int statusCode = response.getInt("statusCode");
                    if (statusCode == 200) {
                        resultCallback.onResult(buildResponse(statusCode, response,
                                "/v1/manage-search/search-relateds/", true));
                    } else {
                        resultCallback.onResult(buildResponse(statusCode, response.getString("message"),
                                "/v1/manage-search/search-relateds/", false));
                    }
                } catch (Exception e) {
                    resultCallback.onResult(buildResponse(0, "خطا در دریافت اطلاعات",
                            "/v1/manage-search/search-relateds/", false));
                }
            }
        });
    }

    /**
     * Uploads a local image as a multipart form directly through OkHttp. The response or failure
     * is handled by RequestDispatcher. Only an exception thrown while creating or enqueuing the
     * call reaches the catch, which runs PhotoUploadErrorTask on a new thread.
     */
    public final void uploadPhoto(Uri imageUri, int imageType) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // imageUri must have a path, since getPath() is read twice: once as the form filename and
        // once to open the file. A null path makes new File throw NullPointerException before the
        // try is reached.
        String path = imageUri.getPath();
        MediaType jpegType = MediaType.get("image/jpeg");
        RequestBody fileBody = RequestBody.create(new File(imageUri.getPath()), jpegType);
        // The full path, not just its last segment, is sent as the part's filename. The MIME type
        // is image/jpeg whatever the file's real format.
        builder.addFormDataPart("photo", path, fileBody);
        // main and public are sent as the literal string true. type is the name
        // ServiceRegistrar.imageTypeName returns for imageType.
        builder.addFormDataPart("main", "true");
        builder.addFormDataPart("public", "true");
        builder.addFormDataPart("type", ServiceRegistrar.imageTypeName(imageType));
        MultipartBody body = builder.build();

        Request.Builder reqBuilder = new Request.Builder();
        reqBuilder.url("https://biz.backend.example/api/v1/photos/upload");
        reqBuilder.method("POST", body);
        // The biz token is read from TokenPreferences on every upload rather than taken from
        // bizHeaders, so a token saved after construction is used here.
        reqBuilder.addHeader("Authorization",
                StringBuilders.newBuilder("Bearer ").append(TokenPreferences.getBizAccessToken(context)).toString());
        Request req = reqBuilder.build();

        try {
            // enqueue returns at once, and RequestDispatcher is called later on an OkHttp
            // dispatcher thread, not on the caller's thread.
            httpClient.newCall(req).enqueue(new RequestDispatcher(this));
        } catch (Exception e) {
            PhotoUploadErrorTask task = new PhotoUploadErrorTask(this);
            new Thread(task).start();
        }
    }

    /**
     * Auth-host variant: the file goes in a part named file, the image type travels in the query
     * string instead of a form field, and the token comes from TokenPreferences.getAccessToken at
     * call time. Results go to ThreadedCallbackHandler, and failures to enqueue go to
     * UploadFailureTask.
     */
    public final void uploadAuthImage(Uri imageUri, int imageType) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        String path = imageUri.getPath();
        MediaType jpegType = MediaType.get("image/jpeg");
        RequestBody fileBody = RequestBody.create(new File(imageUri.getPath()), jpegType);
        builder.addFormDataPart("file", path, fileBody);
        MultipartBody body = builder.build();

        Request.Builder reqBuilder = new Request.Builder();
        // imageTypeName's result is appended to the query string without URL encoding.
        reqBuilder.url(StringBuilders.newBuilder("https://auth.backend.example/bapi/v1/upload?type=")
                .append(ServiceRegistrar.imageTypeName(imageType)).toString());
        reqBuilder.method("POST", body);
        reqBuilder.addHeader("Authorization", "Bearer " + TokenPreferences.getAccessToken(context));
        Request req = reqBuilder.build();

        try {
            httpClient.newCall(req).enqueue(new ThreadedCallbackHandler(this));
        } catch (Exception e) {
            UploadFailureTask task = new UploadFailureTask(this);
            new Thread(task).start();
        }
    }

    /**
     * Job-host variant of uploadAuthImage. Results go to ThreadedTaskHandler, and failures to
     * enqueue go to ReportUploadErrorTask.
     */
    public final void uploadImage(Uri imageUri, int imageType) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        String path = imageUri.getPath();
        MediaType jpegType = MediaType.get("image/jpeg");
        RequestBody fileBody = RequestBody.create(new File(imageUri.getPath()), jpegType);
        builder.addFormDataPart("file", path, fileBody);
        MultipartBody body = builder.build();

        Request.Builder reqBuilder = new Request.Builder();
        reqBuilder.url(StringBuilders.newBuilder("https://job.backend.example/api/v1/upload?type=")
                .append(ServiceRegistrar.imageTypeName(imageType)).toString());
        reqBuilder.method("POST", body);
        Context ctx = context;
        WalletCardData cache = SearchState.cache;
        // The job token is re-read from accessTokenJOB in userPrefs on each call. An unset key
        // yields Bearer with a trailing space.
        reqBuilder.addHeader("Authorization", "Bearer "
                + ctx.getSharedPreferences("userPrefs", 0).getString("accessTokenJOB", ""));
        Request req = reqBuilder.build();

        try {
            httpClient.newCall(req).enqueue(new ThreadedTaskHandler(this));
        } catch (Exception e) {
            ReportUploadErrorTask task = new ReportUploadErrorTask(this);
            new Thread(task).start();
        }
    }

    /**
     * Writes an error through Logs under currentRequestName. A non-zero error.d writes three
     * lines, for d, c and e in that order, while a zero d writes only the e line.
     */
    public final void logError(u2.a_2 error) {
        if (error.d != 0) {
            Logs.log(currentRequestName,
                    StringBuilders.newBuilder("onError errorCode : ").append(error.d).toString());
            Logs.log(currentRequestName,
                    StringBuilders.newBuilder("onError errorBody : ").append(error.c).toString());
            Logs.log(currentRequestName,
                    StringBuilders.newBuilder("onError errorDetail : ").append(error.e).toString());
        } else {
            Logs.log(currentRequestName,
                    StringBuilders.newBuilder("onError errorDetail : ").append(error.e).toString());
        }
    }

    // Validation errors (422) hand the whole error body to the listener
    public final void handleHttpError(u2.a_2 error, String endpoint) {
        try {
            // String.valueOf turns a null error.c into the text null, which is not a JSON object,
            // so that case lands in the catch.
            JSONObject body = new JSONObject(String.valueOf(error.c));
            int errorCode = error.d;
            // Worked through: d of 422 with a body of {"errors":{...}} yields code 422, isSuccess
            // false and that whole object as result. d of 500 with {"message":"x"} goes to
            // sendErrorResponse and yields result "x".
            if (errorCode == 422) {
                resultCallback.onResult(buildResponse(errorCode, body, endpoint, false));
            } else {
                sendErrorResponse(error, endpoint);
            }
        } catch (JSONException e) {
            // sendErrorResponse parses the same text again, fails the same way, and reports code 0
            // with the connection message.
            sendErrorResponse(error, endpoint);
        }
    }

    /**
     * Reduces an error to one message string for the listener, trying the key message first and
     * then Message, and keeps error.d as the envelope code.
     */
    public final void sendErrorResponse(u2.a_2 error, String endpoint) {
        try {
            JSONObject body = new JSONObject(String.valueOf(error.c));
            // If the body has neither key, getString for Message throws JSONException. The catch
            // then reports code 0 with the connection message instead of the error's own code.
            if (body.has("message")) {
                resultCallback.onResult(buildResponse(error.d, body.getString("message"), endpoint, false));
            } else {
                resultCallback.onResult(buildResponse(error.d, body.getString("Message"), endpoint, false));
            }
        } catch (JSONException e) {
            // Code 0 here carries a different fixed text from the code-0 fallback in the success
            // callbacks. That text is the only way a listener can tell an unreadable error body
            // from an unreadable normal reply.
            resultCallback.onResult(buildResponse(0, "خطا در ارتباط با سرور. لطفا مجددا تلاش کنید", endpoint, false));
        }
    }

    /**
     * Builds the envelope every listener call carries. For example, buildResponse(404, "x",
     * "/v1/invoices/", false) returns
     * {"request":"/v1/invoices/","isSuccess":false,"code":404,"result":"x"}. result is either a
     * String or the whole JSONObject reply, depending on the caller.
     */
    public static JSONObject buildResponse(int statusCode, Object body, String endpoint, boolean success) {
        JSONObject result = new JSONObject();
        try {
            result.put("request", endpoint);
            result.put("isSuccess", success);
            result.put("code", statusCode);
            // JSONObject.put with a null value removes the key instead of storing null, so a null
            // body yields an envelope with no result key.
            result.put("result", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Maps a ResumeProfile to a JSON body under keys that differ from the field names. userId goes
     * out as title, displayName as proposedSalary, title as descriptions, accountType as bio,
     * profileImageUrl as phone, skills as places, tags as categories, experiences as
     * typeOfPartnerShip and certificates as jobbenefits. Any change on either side must keep this
     * pairing.
     */
    public static JSONObject buildResumeJson(ResumeProfile resume) {
        JSONObject json = new JSONObject();
        try {
            json.put("title", resume.userId);
            json.put("proposedSalary", resume.displayName);
            json.put("descriptions", resume.title);
            json.put("bio", resume.accountType);
            json.put("phone", resume.profileImageUrl);

            JSONArray skillsArray = new JSONArray();
            // Each skill and tag contributes only its title, in list order. A null list throws
            // NullPointerException, which the JSONException catch does not handle.
            for (CategoryItem skill : resume.skills) {
                skillsArray.put(skill.title);
            }
            json.put("places", skillsArray);

            JSONArray tagsArray = new JSONArray();
            for (CategoryItem tag : resume.tags) {
                tagsArray.put(tag.title);
            }
            json.put("categories", tagsArray);

            // Only the first education's title is sent. An empty list sends an empty string, so
            // the professionalPosition key is present even then.
            if (resume.educations.isEmpty()) {
                json.put("professionalPosition", "");
            } else {
                json.put("professionalPosition", resume.educations.get(0).title);
            }

            JSONArray typeArray = new JSONArray();
            // Experiences and certificates contribute their key values rather than titles, again
            // in list order; empty lists send empty arrays.
            for (EmploymentType type : resume.experiences) {
                typeArray.put(type.key);
            }
            json.put("typeOfPartnerShip", typeArray);

            JSONArray benefitsArray = new JSONArray();
            for (Benefit benefit : resume.certificates) {
                benefitsArray.put(benefit.key);
            }
            json.put("jobbenefits", benefitsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
