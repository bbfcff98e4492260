package app.http.exchange;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Route;

/**
 * Stands in for okhttp3.internal.connection.RealConnection as the decompiled Exchange and
 * ConnectInterceptor use it (OkHttp keeps these fields internal): one connection, its route, its
 * failure counts and the codec it serves exchanges with.
 */
public final class f_2 {

    public final Route b;
    /** The HTTP/2 connection, null for HTTP/1. */
    public Object g;
    /** No new exchanges may use this connection. */
    public boolean j;
    public int l;
    public int m;
    public int n;
    public final ff.d_2 codec;

    public f_2(Route route, ff.d_2 codec) {
        this.b = route;
        this.codec = codec;
    }

    /** Records a failed connect to route, so the client postpones it next time. */
    public static void d(OkHttpClient client, Route failedRoute, IOException failure) {
        client.getRouteDatabase().failed(failedRoute);
    }

    /** The codec for a new exchange on this connection. */
    public ff.d_2 j(OkHttpClient client, ff.f_2 chain) {
        return codec;
    }
}
