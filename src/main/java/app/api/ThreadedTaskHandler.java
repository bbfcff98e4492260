/*
 * OkHttp callback that moves each outcome onto a new thread. On failure it prints the stack trace
 * and starts a ReportUploadErrorTask, which reports code 0 for the upload path. On response it
 * starts a UiRunnable built with 1, this handler and the response.
 */
package app.api;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ThreadedTaskHandler implements Callback {
    public final ApiClient request;

    public ThreadedTaskHandler(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onFailure(Call call, IOException taskContext) {
        taskContext.printStackTrace();
        // Built from the shared ApiClient rather than this handler, since the task reads the
        // client's resultCallback.
        ReportUploadErrorTask failureTask = new ReportUploadErrorTask(this.request);
        new Thread(failureTask).start();
    }

    @Override
    public final void onResponse(Call call, Response taskResult) {
        app.adapter.UiRunnable resultDeliveryTask = new app.adapter.UiRunnable(1, this, taskResult);
        new Thread(resultDeliveryTask).start();
    }
}
