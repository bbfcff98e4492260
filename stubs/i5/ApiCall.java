package i5;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.RemoteCall;

/**
 * Stands in for Play services' TaskApiCall (its builder's fields are obfuscated in the library):
 * the remote call to run, the features it needs and its method key.
 */
public final class ApiCall<A, T> {

    public final RemoteCall<A, com.google.android.gms.tasks.TaskCompletionSource<T>> runner;
    public final Feature[] features;
    public final int methodKey;

    private ApiCall(RequestBuilder<A, T> builder) {
        this.runner = builder.runner;
        this.features = builder.features;
        this.methodKey = builder.methodKey;
    }

    /** Stands in for TaskApiCall.Builder. */
    public static final class RequestBuilder<A, T> {
        public RemoteCall runner;
        public Feature[] features;
        public int methodKey;

        public ApiCall<A, T> build() {
            if (runner == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new ApiCall<>(this);
        }
    }
}
