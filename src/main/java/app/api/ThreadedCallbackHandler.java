/*
 * OkHttp callback that hands each outcome to a new thread. A failure prints the stack trace and
 * starts a SearchRunnable built with 3 and this handler. A response starts a UiActionRunnable
 * built with 0, this handler and the response. Either way, the OkHttp callback returns without
 * waiting for that work.
 */
package app.api;

import java.io.IOException;
import app.search.SearchRunnable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ThreadedCallbackHandler implements Callback {
    public final ApiClient request;

    public ThreadedCallbackHandler(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onFailure(Call call, IOException taskContext) {
        taskContext.printStackTrace();
        SearchRunnable searchRunnable = new SearchRunnable(3, this);
        new Thread(searchRunnable).start();
    }

    @Override
    public final void onResponse(Call call, Response taskResult) {
        // The response object is handed over as is. Reading or closing its body happens inside the
        // started runnable.
        UiActionRunnable resultDispatchTask = new UiActionRunnable(0, this, taskResult);
        new Thread(resultDispatchTask).start();
    }
}
