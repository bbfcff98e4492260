/*
 * Maps the reply from the versioning endpoint to a result for the shared ApiClient, without
 * logging the reply first. Errors go to sendErrorResponse, then logError. A "statusCode" of 200 or
 * 201 forwards the full JSON as success. Other codes forward the server's "message" as failure. A
 * reply lacking the needed fields reports code 0.
 */
package app.api;

import org.json.JSONObject;

import listener.JsonResponseListener;
import u2.a_2;

public final class VersioningRequest implements JsonResponseListener {
    public final ApiClient request;

    public VersioningRequest(ApiClient apiClient) {
        this.request = apiClient;
    }

    @Override
    public final void onError(a_2 requestBuilder) {
        this.request.sendErrorResponse(requestBuilder, "/v1/versioning");
        this.request.logError(requestBuilder);
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            int statusCode = response.getInt("statusCode");
            // Reads "statusCode" and accepts both 200 and 201. For example, statusCode 201 is
            // passed on as success.
            if (statusCode == 200 || statusCode == 201) {
                this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response, "/v1/versioning", true));
                return;
            }
            this.request.resultCallback.onResult(ApiClient.buildResponse(statusCode, response.getString("message"), "/v1/versioning", false));
        } catch (Exception e) {
            // Any read failure, such as a missing "statusCode", ends here as code 0.
            this.request.resultCallback.onResult(ApiClient.buildResponse(0, "خطا در دریافت اطلاعات", "/v1/versioning", false));
        }
    }
}
