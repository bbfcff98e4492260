/*
 * A Runnable that reports a failed upload to the owner's resultCallback as status 0 under
 * "/v1/upload".
 */
package app.api;

public final class UploadFailureTask implements Runnable {
    public final ApiClient owner;

    public UploadFailureTask(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Reads no response; every run delivers the same fixed Persian error text.
        owner.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات",
                "/v1/upload", false));
    }
}
