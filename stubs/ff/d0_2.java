package ff;

import okhttp3.Response;

import app.http.exchange.Exchange;

/**
 * Stands in for okhttp3.Response in the decompiled interceptor chain: the real response, and a
 * builder that also carries the exchange it was read on (OkHttp keeps that link internal and typed
 * with its own Exchange).
 */
public final class d0_2 {

    public final Response response;

    public d0_2(Response response) {
        this.response = response;
    }

    /** OkHttp's response builder plus the exchange the headers were read on. */
    public static class a_2 extends Response.Builder {
        public Exchange m;
    }
}
