// Stand-in for the obfuscated photo selector library: e holds the library's helper methods.
package com.photoselector.d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class e {

    /**
     * Starts the activity class with the bundle as its extras.
     */
    public static void a(Context context, Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
