/*
 * Opens the SMS app through an smsto intent, with the text in the sms_body extra; a context that
 * is not an Activity adds FLAG_ACTIVITY_NEW_TASK so that it can start the activity.
 */
package com.rallalor.save.worry.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the SMS app with a message ready for one number.
 */
public class SmsUtil {

    public static void sendSms(Context context, String phone, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", text);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
