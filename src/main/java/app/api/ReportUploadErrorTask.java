/*
 * Runnable that reports a failure with code 0 and a fixed error text for the upload path to the
 * shared ApiClient's resultCallback.
 */
package app.api;

public final class ReportUploadErrorTask implements Runnable {
    public final ApiClient request;

    public ReportUploadErrorTask(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void run() {
        this.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/upload", false));
    }
}
