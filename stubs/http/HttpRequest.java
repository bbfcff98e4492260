package http;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import listener.RequestListener;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the request class of Fast Android Networking (no registry serves the library) under
 * the names part of the app uses for it and its builders. It sends through the same OkHttp code as
 * the R8-renamed stand-in s2.c_2: method, headers, query parameters and JSON body on the
 * OkHttpClient it was given, and the reply reaches the listener on the main looper.
 */
public class HttpRequest<T> {

    /** The slot the app fills with its response handler; replies always arrive on the main looper. */
    public Object responseHandler;

    /** Another name of responseHandler. */
    public Object resultListener;

    public OkHttpClient httpClient;

    /** Another name of httpClient. */
    public OkHttpClient client;

    /** Reply kind for submit(): 3 is a JSON array, anything else a JSON object. */
    public int responseType;

    /** Listener for submit(): a RequestListener for a JSON array, else an x2.c_2. */
    public Object listener;

    private final Builder<T> builder;

    public HttpRequest(Builder<T> builder) {
        this.builder = builder;
    }

    public void send(x2.c_2 listener) {
        getAsJsonObject(listener);
    }

    public void execute(x2.c_2 listener) {
        getAsJsonObject(listener);
    }

    public void enqueue(x2.c_2 listener) {
        getAsJsonObject(listener);
    }

    public void getAsJSONObject(x2.c_2 listener) {
        getAsJsonObject(listener);
    }

    public void getAsJson(x2.c_2 listener) {
        getAsJsonObject(listener);
    }

    /** Sends the request; the reply must be a JSON object. */
    public void getAsJsonObject(x2.c_2 listener) {
        send(false, reply -> listener.b((JSONObject) reply), listener::a);
    }

    /** Sends the request to the listener field, as the request queue does. */
    public void submit() {
        if (responseType == 3) {
            RequestListener arrayListener = (RequestListener) listener;
            send(true, reply -> arrayListener.onResponse((JSONArray) reply), arrayListener::onError);
        } else {
            getAsJsonObject((x2.c_2) listener);
        }
    }

    private void send(boolean array, java.util.function.Consumer<Object> onReply,
            java.util.function.Consumer<u2.a_2> onError) {
        OkHttpClient sender = httpClient != null ? httpClient
                : client != null ? client
                : builder.httpClient != null ? builder.httpClient
                : builder.client;
        s2.c_2.send(builder.method(), builder.url, builder.headers, builder.queryParameters,
                builder.body, builder.contentType, sender, array, onReply, onError);
    }

    /**
     * Request builder: GET, or POST once a JSON body is added. The subclasses fix the method.
     */
    public static class Builder<T> {

        final String url;
        final String verb;
        JSONObject body;

        public Map<String, String> headers = new LinkedHashMap<>();

        public Map<String, List<String>> queryParameters = new LinkedHashMap<>();

        public String contentType;

        public OkHttpClient httpClient;

        /** Another name of httpClient. */
        public OkHttpClient client;

        /** Queue priority (3 = high); the stand-in sends every request at once. */
        public int priority;

        /** Other names of priority. */
        public int method;
        public int requestType;
        public int requestMode;

        public Builder(String url) {
            this(null, url);
        }

        Builder(String verb, String url) {
            this.verb = verb;
            this.url = url;
        }

        String method() {
            return verb != null ? verb : body != null ? "POST" : "GET";
        }

        public void addHeaders(Map<String, String> headers) {
            this.headers.putAll(headers);
        }

        public void addQueryParameters(Map<String, String> parameters) {
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                List<String> values = queryParameters.computeIfAbsent(parameter.getKey(), key -> new ArrayList<>());
                if (!values.contains(parameter.getValue())) {
                    values.add(parameter.getValue());
                }
            }
        }

        public void addParameters(Map<String, String> parameters) {
            addQueryParameters(parameters);
        }

        public void addBodyParameter(Map<String, String> parameters) {
            addQueryParameters(parameters);
        }

        public void addJsonBody(JSONObject body) {
            this.body = body;
        }

        public void setJsonBody(JSONObject body) {
            this.body = body;
        }

        public void setBody(JSONObject body) {
            this.body = body;
        }

        public void setClient(OkHttpClient client) {
            this.httpClient = client;
        }
    }

    public static class GetBuilder<T> extends Builder<T> {
        public GetBuilder(String url) {
            super("GET", url);
        }
    }

    public static class GetRequestBuilder<T> extends Builder<T> {
        public GetRequestBuilder(String url) {
            super("GET", url);
        }
    }

    public static class HttpRequestBuilder<T> extends Builder<T> {
        public HttpRequestBuilder(String url) {
            super("GET", url);
        }
    }

    public static class DefaultBuilder<T> extends Builder<T> {
        public DefaultBuilder(String url) {
            super("DELETE", url);
        }
    }

    public static class PostBuilder<T> extends Builder<T> {
        public PostBuilder(String url) {
            super("POST", url);
        }

        PostBuilder(String verb, String url) {
            super(verb, url);
        }
    }

    public static class PutBuilder<T> extends PostBuilder<T> {
        public PutBuilder(String url) {
            super("PUT", url);
        }
    }

    public static class DeleteBuilder<T> extends PostBuilder<T> {
        public DeleteBuilder(String url) {
            super("DELETE", url);
        }
    }

    public static class PostRequestBuilder<T> extends Builder<T> {
        public PostRequestBuilder(String url) {
            super("POST", url);
        }
    }

    public static class HttpRequestBuilder2<T> extends Builder<T> {
        public HttpRequestBuilder2(String url) {
            super("POST", url);
        }
    }

    public static class JsonRequestBuilder<T> extends Builder<T> {
        public JsonRequestBuilder(String url) {
            super("POST", url);
        }
    }

    public static class BodyBuilder<T> extends Builder<T> {
        public BodyBuilder(String url) {
            super("POST", url);
        }
    }

    public static class RequestBuilder<T> extends Builder<T> {
        public RequestBuilder(String url) {
            super("POST", url);
        }

        RequestBuilder(String verb, String url) {
            super(verb, url);
        }
    }

    public static class ApiPostRequest<T> extends RequestBuilder<T> {
        public ApiPostRequest(String url) {
            super("PATCH", url);
        }
    }

    public static class DeleteRequestBuilder<T> extends RequestBuilder<T> {
        public DeleteRequestBuilder(String url) {
            super("DELETE", url);
        }
    }
}
