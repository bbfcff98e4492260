package app.api;

import androidx.activity.k_2;

import app.http.exchange.TaskContext;
import tasks.TaskListener;
import tasks.TaskResult;

/**
 * Each callback starts a new thread, so the follow-up work never runs on the thread that delivered
 * the callback.
 */
public final class RequestDispatcher implements TaskListener {
    public final ApiClient client;

    @Override
    public final void onFailure(TaskContext taskContext) {
        taskContext.finish();
        new Thread(new k_2(5, this)).start();
    }

    @Override
    public final void onResponse(TaskResult taskResult) {
        new Thread(new UiActionRunnable(1, this, taskResult)).start();
    }

    public RequestDispatcher(ApiClient client) {
        this.client = client;
    }
}
