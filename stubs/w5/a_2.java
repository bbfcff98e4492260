package w5;

import android.content.Context;

import com.google.android.gms.common.api.Api;

import h5.c_2;

/**
 * Stands in for Play services' SmsRetrieverClient. Without the Google Play services app no SMS is
 * ever read: starting the retriever succeeds, and nothing is delivered by itself (the app's
 * receiver gets an SMS_RETRIEVED broadcast only when one is sent to it).
 */
public final class a_2 extends c_2<Api.ApiOptions.NoOptions> {

    public a_2(Context context) {
        super(context);
    }
}
