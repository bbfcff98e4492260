package app.api;

import app.delivery.ResultDeliveryTask;
import app.http.exchange.TaskContext;
import app.task.TaskListener;
import app.task.TaskResult;

/**
 * Task listener that moves each outcome onto a new thread every time. This keeps delivery off the
 * thread that reports the outcome.
 */
public final class ThreadedTaskHandler implements TaskListener {
    public final ApiClient request;

    public ThreadedTaskHandler(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onFailure(TaskContext taskContext) {
        // The context is reported before the failure thread starts.
        taskContext.report();
        androidx.appcompat.widget.t1_2 failureTask = new androidx.appcompat.widget.t1_2(2, this);
        new Thread(failureTask).start();
    }

    @Override
    public final void onResult(TaskResult taskResult) {
        ResultDeliveryTask resultDeliveryTask = new ResultDeliveryTask(2, this, taskResult);
        new Thread(resultDeliveryTask).start();
    }
}
