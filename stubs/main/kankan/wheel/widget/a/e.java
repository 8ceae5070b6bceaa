// Stand-in for the obfuscated android-wheel library: e is the wheel view adapter interface.
package kankan.wheel.widget.a;

import android.view.View;
import android.view.ViewGroup;

public interface e {

    /**
     * The number of items.
     */
    int a();

    /**
     * The view of item index, reusing convertView when it is not null.
     */
    View a(int index, View convertView, ViewGroup parent);
}
