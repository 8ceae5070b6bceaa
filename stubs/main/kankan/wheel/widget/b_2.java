// Stand-in for the obfuscated android-wheel library: b_2 is the wheel changed listener.
package kankan.wheel.widget;

public interface b_2 {

    /**
     * Called whenever the current item changes, also step by step while the wheel is dragged.
     */
    void a(WheelView wheel, int oldValue, int newValue);
}
