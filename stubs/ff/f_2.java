package ff;

import java.util.List;

import okhttp3.Request;

import app.http.exchange.Exchange;
import app.http.exchange.e_2;

/**
 * Stands in for okhttp3.internal.http.RealInterceptorChain (its fields are internal to OkHttp):
 * the interceptors of one call, the position in them, the request and the timeouts.
 */
public final class f_2 {

    public final e_2 a_5;
    public final List<u_2> interceptors;
    public final int index;
    public final Exchange exchange;
    public final Request e;
    public final int f;
    public final int g;
    public final int h;

    public f_2(e_2 call, List<u_2> interceptors, int index, Exchange exchange, Request request,
               int connectTimeoutMillis, int readTimeoutMillis, int writeTimeoutMillis) {
        this.a_5 = call;
        this.interceptors = interceptors;
        this.index = index;
        this.exchange = exchange;
        this.e = request;
        this.f = connectTimeoutMillis;
        this.g = readTimeoutMillis;
        this.h = writeTimeoutMillis;
    }

    /**
     * A copy of chain; each bit of mask set keeps that value from chain (1 index, 2 exchange,
     * 4 request, 8, 16 and 32 the three timeouts), the others come from the arguments.
     */
    public static f_2 b(f_2 chain, int index, Exchange exchange, Request request, int mask) {
        return new f_2(chain.a_5, chain.interceptors,
                (mask & 1) != 0 ? chain.index : index,
                (mask & 2) != 0 ? chain.exchange : exchange,
                (mask & 4) != 0 ? chain.e : request,
                chain.f, chain.g, chain.h);
    }

    /** Runs the next interceptor with this request and returns its response. */
    public d0_2 c(Request request) {
        if (index >= interceptors.size()) {
            throw new IllegalStateException("no interceptor left for " + request);
        }
        f_2 next = b(this, index + 1, exchange, request, 0);
        return interceptors.get(index).a(next);
    }
}
