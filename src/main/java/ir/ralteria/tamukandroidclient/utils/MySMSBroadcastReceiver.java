/*
 * Receives SMS Retriever broadcasts and, when a message arrives, writes the code inside it into
 * the activation code field held by the statically registered listener. The static smsListener
 * must be set before the broadcast comes. Without a listener, a received message is dropped and a
 * timeout is not logged.
 */
package ir.ralteria.tamukandroidclient.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import app.selection.SmsCodeListener;

import app.ui.buttons.ActivationCodeListener;

public class MySMSBroadcastReceiver extends BroadcastReceiver {
    /**
     * Static so the owning screen can register itself before the broadcast arrives. On success it
     * is cast to ActivationCodeListener, so whatever is registered must be one.
     */
    public static SmsCodeListener smsListener;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = null;
            if (extras != null)
            {
                status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            }

            if (status != null) {
                switch(status.getStatusCode()){
                    case CommonStatusCodes.SUCCESS:

                        // extras cannot be null here, because status is only non-null after it was
                        // read from extras.
                        String rawSmsMessage = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        if(smsListener != null){
                            ActivationCodeListener activationCodeListener = (ActivationCodeListener) smsListener;
                            // For "Code: 123456", indexOf returns 4 and substring(6, 12) yields
                            // "123456". With no colon, indexOf is -1 and the slice starts at index
                            // 1.
                            if (rawSmsMessage != null) {
                                // the code is the six characters after ": " in the message
                                int indexOf = rawSmsMessage.indexOf(":");
                                ((EditText) activationCodeListener.fragment.binding.codeInput)
                                        .setText(rawSmsMessage.substring(indexOf + 2, indexOf + 8));
                            }
                        }
                        break;
                    case CommonStatusCodes.TIMEOUT:

                        if(smsListener != null){
                            Log.d("TestApplicationTag", "Failed to extract from Broadcast Receiver");
                        }
                        break;

                }
            }
        }

    }
}
