/*
 * Interceptor that checks the call's state flags under its lock, asks the finder for a codec,
 * wraps that codec in an Exchange stored on the call, and passes a copy of the chain carrying the
 * exchange onward. Every failure, checked or not, leaves through sneakyThrow without wrapping.
 */
package app.http.exchange;

import ff.d0_2;
import ff.u_2;
import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RouteException;

import java.io.IOException;

public final class ConnectInterceptor implements u_2 {
    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

    @Override
    public final d0_2 a(ff.f_2 chain) {
        try {
            e_2 call = chain.a_5;
            synchronized (call) {
                // q must be true and both p and o must be false; o and p are set below once an
                // exchange exists.
                if (!call.q) {
                    throw new IllegalStateException("released".toString());
                }
                if (call.p) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                if (call.o) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            }
            d_2 exchangeFinder = call.k;
            OkHttpClient client = call.c;
            ff.d_2 result;
            try {
                // The last argument is true for any method other than GET.
                result = exchangeFinder.a(chain.f, chain.g, chain.h, client.pingIntervalMillis(), client.retryOnConnectionFailure(), !"GET".equals(chain.e.method())).j(client, chain);
            }
            catch (RouteException e) {
                exchangeFinder.c(e.getLastConnectException());
                throw e;
            }
            catch (IOException e) {
                exchangeFinder.c(e);
                throw new RouteException(e);
            }
            Exchange exchange = new Exchange(call, call.g, exchangeFinder, result);
            call.n = exchange;
            call.s = exchange;
            synchronized (call) {
                call.o = true;
                call.p = true;
            }
            // r is checked only after the exchange is stored, so the call fails with "Canceled"
            // once setup has completed.
            if (call.r) throw new IOException("Canceled");
            return ff.f_2.b(chain, 0, exchange, null, 61).c(chain.e);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
