package app.api;

import app.dispatch.ResultDispatchTask;
import app.http.exchange.TaskContext;
import app.search.SearchRunnable;
import app.task.TaskListener;
import app.task.TaskResult;

/**
 * Task listener that hands each outcome to a new thread. The thread that reports the outcome never
 * runs delivery itself.
 */
public final class ThreadedCallbackHandler implements TaskListener {
    public final ApiClient request;

    public ThreadedCallbackHandler(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onFailure(TaskContext taskContext) {
        // The context is reported first, before the failure thread starts.
        taskContext.report();
        SearchRunnable searchRunnable = new SearchRunnable(3, this);
        new Thread(searchRunnable).start();
    }

    @Override
    public final void onResult(TaskResult taskResult) {
        ResultDispatchTask resultDispatchTask = new ResultDispatchTask(2, this, taskResult);
        new Thread(resultDispatchTask).start();
    }
}
