/*
 * Listens for the SMS Retriever result broadcast and turns it into calls on one
 * OtpReceivedInterface listener. On a success status it takes the message text, finds the first
 * run of four digits and passes it to onOtpReceived. On a timeout status it calls onOtpTimeout.
 * Other actions and other status codes change nothing. The listener must be set with
 * setOnOtpListeners before the broadcast arrives, because with no listener both results are
 * dropped.
 */
package com.cydaren.app.recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.cydaren.app.interfaces.OtpReceivedInterface;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = SmsBroadcastReceiver.class.getSimpleName();

    OtpReceivedInterface otpListener = null;

    @Override
    public void onReceive(Context context, Intent intent) {


        Log.d("SMS_L", "onReceive");
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {


            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            Log.d("onFailure",""+status.getStatusCode());
            switch(status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    // Extract the four-digit one-time code from the message
                    if (otpListener != null && message != null) {
                        // find() returns the first four consecutive digits anywhere in the text,
                        // so "Code 123456" yields "1234". A message with no four digits in a row
                        // calls nothing.
                        Pattern pattern = Pattern.compile("\\d{4}");
                        Matcher matcher = pattern.matcher(message);
                        if (matcher.find()) {
                            otpListener.onOtpReceived(matcher.group(0));
                        }
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    // Waiting for SMS timed out
                    Log.d("SMS_L", "TIMEOUT");
                    if (otpListener != null)
                        otpListener.onOtpTimeout();
                    break;

            }
        }
    }

    public void setOnOtpListeners(OtpReceivedInterface otpListener) {
        this.otpListener = otpListener;
    }
}
