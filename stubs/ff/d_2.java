package ff;

import java.io.IOException;

import app.http.exchange.f_2;

/**
 * Stands in for okhttp3.internal.http.ExchangeCodec as the decompiled Exchange uses it: reads a
 * response's headers on a connection.
 */
public interface d_2 {

    /** Reads the response headers; null when a 100-continue is expected and none came. */
    d0_2.a_2 g(boolean expectContinue) throws IOException;

    /** The connection this codec runs on. */
    f_2 h();
}
