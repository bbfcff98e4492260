/*
 * Delivers a fixed failure result for /v1/photos/upload (status 0, the fallback text and success
 * false) to client.resultCallback; RequestDispatcher.onFailure runs it on a thread it starts
 * itself.
 */
package app.api;

public final class PhotoUploadErrorTask implements Runnable {
    public final ApiClient client;

    @Override
    public final void run() {
        int statusCode = 0;
        String errorMessage = "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a";
        this.client.resultCallback.onResult(ApiClient.buildResponse(statusCode, errorMessage, "/v1/photos/upload", false));
    }

    public PhotoUploadErrorTask(ApiClient client) {
        this.client = client;
    }
}
