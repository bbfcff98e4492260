package app.api;

import android.content.Context;

/**
 * The API client under the name most screens use. Every endpoint its callers ask for is one of
 * ApiClient's requests, sent with the same headers and reported to resultCallback the same way, so
 * it is ApiClient and can be handed to any response handler that takes one.
 */
public final class BravitiaApiClient extends ApiClient {

    public BravitiaApiClient(Context context, ResponseListener resultCallback) {
        super(context, resultCallback);
    }
}
