/*
 * Turns the HTTP reply of a photo upload into one result for the listener of the client that the
 * dispatcher holds, so the listener hears back in every case this code catches: as success, as a
 * server error or as a read failure.
 */
package tasks;

import app.api.ApiClient;
import app.api.RequestDispatcher;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Posted to the main thread with the reply of a photo upload: reads the reply and hands it to the
 * client's listener as a "/v1/photos/upload" result.
 */
public final class DispatchTask implements Runnable {

    public final int kind;
    public final RequestDispatcher dispatcher;
    public final Response response;

    public DispatchTask(int kind, RequestDispatcher dispatcher, Response response) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.response = response;
    }

    @Override
    public final void run() {
        ApiClient client = dispatcher.client;
        try {
            // The whole body is read here as one string, and an OkHttp body can be read only once,
            // so each task must run once per response.
            JSONObject reply = new JSONObject(response.body().string());
            int statusCode = reply.getInt("statusCode");
            if (statusCode == 200) {
                client.resultCallback.onResult(ApiClient.buildResponse(statusCode, reply, "/v1/photos/upload", true));
            } else {
                // A non-200 reply with no "message" key throws JSONException here and ends up in
                // the catch below.
                client.resultCallback.onResult(ApiClient.buildResponse(statusCode, reply.getString("message"), "/v1/photos/upload", false));
            }
        } catch (IOException | JSONException e) {
            // A failed read and unparsable JSON both report status 0 with a fixed message; a body
            // of "<html>", for example, lands here.
            client.resultCallback.onResult(ApiClient.buildResponse(0, "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a", "/v1/photos/upload", false));
        }
    }
}
