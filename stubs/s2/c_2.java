package s2;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the request class of Fast Android Networking (R8-renamed; no registry serves the
 * library), with its GET (b_2), POST (d_2), DELETE (a_2), PATCH (c_3) and PUT (e_2) builders. It
 * hands the work to OkHttp: the request goes out with its method, headers, query parameters and
 * JSON body on the OkHttpClient the builder was given (else the shared one in y2.c_2), the reply is
 * parsed as a JSON object, and the listener hears b(reply) or a(error) on the main looper.
 *
 * <p>Setting: when the system property {@code backend.url} or the environment variable
 * {@code BACKEND_URL} holds a base URL, every request to one of the app's anonymised hosts (names
 * ending in ".example") goes to that base URL instead, keeping its path and query. Without it,
 * requests go to the URL as written.
 */
public class c_2<T> {

    private static final String JSON = "application/json; charset=utf-8";

    private static OkHttpClient fallbackClient;

    /**
     * Sends a request made with OkHttp directly (the uploads and the invoice status tasks) where
     * the setting points, as this stand-in does with its own requests.
     */
    public static final Interceptor BACKEND = chain -> chain.proceed(
            chain.request().newBuilder().url(target(chain.request().url().toString())).build());

    /** The slot the app fills with its response handler; replies always arrive on the main looper. */
    public Object q;

    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final Map<String, List<String>> query;
    private final JSONObject body;
    private final String contentType;
    private final OkHttpClient client;

    public c_2(b_2 builder) {
        this("GET", builder.url, builder.headers, builder.query, null, null, builder.f);
    }

    public c_2(d_2 builder) {
        this(builder.method, builder.url, builder.headers, null, builder.body, builder.k, builder.j);
    }

    private c_2(String method, String url, Map<String, String> headers, Map<String, List<String>> query,
            JSONObject body, String contentType, OkHttpClient client) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.query = query;
        this.body = body;
        this.contentType = contentType;
        this.client = client;
    }

    /** Sends the request; the reply must be a JSON object. */
    public void b(x2.c_2 listener) {
        send(method, url, headers, query, body, contentType, client, false,
                reply -> listener.b((JSONObject) reply), listener::a);
    }

    /**
     * Sends one request and reports on the main looper: onReply gets the reply parsed as a JSON
     * array (array true) or object, onError the failure. Shared with http.HttpRequest.
     */
    public static void send(String method, String url, Map<String, String> headers,
            Map<String, List<String>> query, JSONObject body, String contentType, OkHttpClient client,
            boolean array, Consumer<Object> onReply, Consumer<u2.a_2> onError) {
        Request request;
        try {
            HttpUrl address = target(url);
            HttpUrl.Builder target = address.newBuilder();
            if (query != null && !query.isEmpty()) {
                if ("".equals(address.encodedQuery())) {
                    target.query(null);
                }
                for (Map.Entry<String, List<String>> parameter : query.entrySet()) {
                    for (String value : parameter.getValue()) {
                        target.addQueryParameter(parameter.getKey(), value);
                    }
                }
            }
            Request.Builder builder = new Request.Builder().url(target.build());
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }
            RequestBody requestBody = null;
            if (body != null) {
                requestBody = RequestBody.create(body.toString(),
                        MediaType.get(contentType != null ? contentType : JSON));
            } else if (!method.equals("GET") && !method.equals("DELETE")) {
                requestBody = RequestBody.create(new byte[0], null);
            }
            request = builder.method(method, requestBody).build();
        } catch (IllegalArgumentException e) {
            onMain(() -> onError.accept(new u2.a_2(0, null, "bad request: " + e.getMessage(), e)));
            return;
        }
        OkHttpClient sender = client != null ? client : y2.c_2.a != null ? y2.c_2.a : fallbackClient();
        sender.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> onError.accept(new u2.a_2(0, null, "no reply: " + e.getMessage(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String text;
                try (ResponseBody replyBody = response.body()) {
                    text = replyBody != null ? replyBody.string() : "";
                } catch (IOException e) {
                    onMain(() -> onError.accept(new u2.a_2(code, null, "no reply: " + e.getMessage(), e)));
                    return;
                }
                if (!response.isSuccessful()) {
                    onMain(() -> onError.accept(new u2.a_2(code, text, "error status from server", null)));
                    return;
                }
                Object reply;
                try {
                    reply = array ? new JSONArray(text) : new JSONObject(text);
                } catch (JSONException e) {
                    onMain(() -> onError.accept(new u2.a_2(code, text, "reply is not JSON", e)));
                    return;
                }
                onMain(() -> onReply.accept(reply));
            }
        });
    }

    /**
     * The URL a request really goes to: the backend base URL from the setting in place of an
     * anonymised host, else the URL as written (also used for the crash reports' address).
     */
    public static HttpUrl target(String url) {
        HttpUrl written = HttpUrl.get(url);
        String base = System.getProperty("backend.url");
        if (base == null || base.isEmpty()) {
            base = System.getenv("BACKEND_URL");
        }
        if (base == null || base.isEmpty() || !written.host().endsWith(".example")) {
            return written;
        }
        HttpUrl backend = HttpUrl.get(base);
        String prefix = backend.encodedPath().endsWith("/")
                ? backend.encodedPath().substring(0, backend.encodedPath().length() - 1)
                : backend.encodedPath();
        return written.newBuilder()
                .scheme(backend.scheme())
                .host(backend.host())
                .port(backend.port())
                .encodedPath(prefix + written.encodedPath())
                .build();
    }

    private static synchronized OkHttpClient fallbackClient() {
        if (fallbackClient == null) {
            fallbackClient = new OkHttpClient();
        }
        return fallbackClient;
    }

    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** GET request builder. */
    public static class b_2<T> {

        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();

        /** Queue priority (3 = high); the stand-in sends every request at once. */
        public int a;

        public OkHttpClient f;

        public b_2(String url) {
            this.url = url;
        }

        public void a(Map<String, String> headers) {
            this.headers.putAll(headers);
        }

        public void b(Map<String, String> parameters) {
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                List<String> values = query.computeIfAbsent(parameter.getKey(), key -> new ArrayList<>());
                if (!values.contains(parameter.getValue())) {
                    values.add(parameter.getValue());
                }
            }
        }
    }

    /** POST request builder; its subclasses send the same request with another method. */
    public static class d_2<T> {

        final String method;
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        JSONObject body;

        /** Queue priority (3 = high); the stand-in sends every request at once. */
        public int a;

        public OkHttpClient j;

        /** Content type of the JSON body; JSON in UTF-8 when not set. */
        public String k;

        public d_2(String url) {
            this("POST", url);
        }

        d_2(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public void a(Map<String, String> headers) {
            this.headers.putAll(headers);
        }

        public void b(JSONObject body) {
            this.body = body;
        }
    }

    /** DELETE request builder. */
    public static class a_2<T> extends d_2<T> {

        public a_2(String url) {
            super("DELETE", url);
        }
    }

    /** PATCH request builder. */
    public static class c_3<T> extends d_2<T> {

        public c_3(String url) {
            super("PATCH", url);
        }
    }

    /** PUT request builder. */
    public static class e_2<T> extends d_2<T> {

        public e_2(String url) {
            super("PUT", url);
        }
    }
}
