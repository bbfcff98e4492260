package app.api;

import android.content.Context;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Authenticator of the ApiClient's HTTP client. A token the servers refuse (401) is not retried:
 * tokens are only replaced by signing in again, and a new ApiClient picks them up, so the refusal
 * reaches the request's listener as an error with code 401.
 */
public final class TokenAuthenticator implements Authenticator {

    public final Context context;

    public TokenAuthenticator(Context context) {
        this.context = context;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        return null;
    }
}
