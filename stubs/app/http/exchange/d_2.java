package app.http.exchange;

import java.io.IOException;

import okhttp3.internal.connection.RouteException;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

/**
 * Stands in for okhttp3.internal.connection.ExchangeFinder as the decompiled ConnectInterceptor
 * uses it: finds a connection for a new exchange and counts failures.
 */
public final class d_2 {

    public final f_2 connection;
    public int refusedStreamCount;
    public int connectionShutdownCount;
    public int otherFailureCount;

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

    /** Counts a failure of an exchange found here. */
    public void c(IOException e) {
        if (e instanceof StreamResetException && ((StreamResetException) e).errorCode == ErrorCode.REFUSED_STREAM) {
            refusedStreamCount++;
        } else if (e instanceof ConnectionShutdownException) {
            connectionShutdownCount++;
        } else {
            otherFailureCount++;
        }
    }
}
