package app.http.exchange;

import java.io.IOException;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;

/**
 * Stands in for okhttp3.internal.connection.RealCall as the decompiled ConnectInterceptor and
 * Exchange use it (OkHttp keeps these fields private): the client, the exchange state flags and
 * the exchange of one call.
 */
public final class e_2 {

    public final OkHttpClient c;
    public final EventListener g;
    public final d_2 k;
    /** The exchange the interceptors work with, and the call's current exchange. */
    public Exchange n;
    public Exchange s;
    /** Request body open, response body open, more exchanges expected, canceled. */
    public boolean o;
    public boolean p;
    public boolean q = true;
    public volatile boolean r;

    public e_2(OkHttpClient client, EventListener eventListener, d_2 exchangeFinder) {
        this.c = client;
        this.g = eventListener;
        this.k = exchangeFinder;
    }

    /**
     * Records that the request and/or the response body of the exchange is done; when both are,
     * the exchange is released. Returns the exception to report.
     */
    public IOException k(Exchange exchange, boolean requestDone, boolean responseDone, IOException e) {
        if (exchange != this.s) {
            return e;
        }
        synchronized (this) {
            if (requestDone && this.o) {
                this.o = false;
            }
            if (responseDone && this.p) {
                this.p = false;
            }
            if (!this.o && !this.p) {
                this.s = null;
                this.n = null;
            }
        }
        return e;
    }
}
