// Stand-in for the obfuscated android-wheel library: c_2 is the wheel item clicked listener.
package kankan.wheel.widget;

public interface c_2 {

    /**
     * Called when an item is tapped; the current item is not changed by the wheel itself.
     */
    void a(WheelView wheel, int itemIndex);
}
