/*
 * Receives OkHttp's asynchronous outcome for a call and moves all further work onto a freshly
 * started thread. A failed call prints its stack trace and runs PhotoUploadErrorTask, while a
 * completed call hands the Response to UiActionRunnable.
 */
package app.api;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class RequestDispatcher implements Callback {
    public final ApiClient client;

    @Override
    public final void onFailure(Call call, IOException taskContext) {
        taskContext.printStackTrace();
        new Thread(new PhotoUploadErrorTask(this.client)).start();
    }

    @Override
    public final void onResponse(Call call, Response taskResult) {
        // A response with any HTTP code comes through here; only transport failures reach
        // onFailure.
        new Thread(new UiActionRunnable(1, this, taskResult)).start();
    }

    public RequestDispatcher(ApiClient client) {
        this.client = client;
    }
}
