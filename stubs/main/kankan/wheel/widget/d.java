// Stand-in for the obfuscated android-wheel library: d is the wheel scrolling listener.
package kankan.wheel.widget;

public interface d {

    /**
     * Called when the user starts dragging the wheel.
     */
    void a(WheelView wheel);

    /**
     * Called when the wheel has come to rest on an item after a drag or fling.
     */
    void b(WheelView wheel);
}
