package ff;

/**
 * Stands in for okhttp3.Interceptor as the decompiled interceptor chain runs it (OkHttp's own
 * chain type is internal): one step of a call, handing the rest to the chain.
 */
public interface u_2 {

    d0_2 a(f_2 chain);
}
