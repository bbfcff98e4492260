package app.http.exchange;

import java.io.IOException;

import okhttp3.internal.connection.RouteException;

/**
 * Stands in for okhttp3.internal.connection.ExchangeFinder as the decompiled ConnectInterceptor
 * uses it: finds a connection for a new exchange.
 */
public final class d_2 {

    public final f_2 connection;

    public d_2(f_2 connection) {
        this.connection = connection;
    }

    /** The connection for the next exchange; fails when it takes no new exchanges. */
    public f_2 a(int connectTimeout, int readTimeout, int writeTimeout, int pingIntervalMillis,
                 boolean connectionRetryEnabled, boolean doExtensiveHealthChecks) throws IOException {
        synchronized (connection) {
            if (connection.j) {
                throw new RouteException(new IOException("connection takes no new exchanges"));
            }
        }
        return connection;
    }

    /** A failure of an exchange found here: there is no other route to try, so nothing is kept. */
    public void c(IOException e) {
    }
}
