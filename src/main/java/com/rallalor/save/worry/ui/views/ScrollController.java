/*
 * Holds a scroll offset and a percentage factor for a HangQiView, converting one into the other
 * against the owner's officialPrice when progress changes; the signed getters negate both while
 * enabled.
 */
package com.rallalor.save.worry.ui.views;

public class ScrollController {

    /** Transient, so that the settings alone go to JSON when a screen saves its state. */
    final transient HangQiView owner;

    private boolean enabled;

    private int progress;

    private int offset;

    private float scrollFactor;


    public ScrollController(HangQiView owner) {
        this.owner = owner;
        this.enabled = true;
    }


    public boolean isEnabled() {
        return enabled;
    }


    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }


    public int getProgress() {
        return progress;
    }


    /**
     * Nothing happens when percent equals the stored progress. Going to 0 recomputes offset from
     * the factor, e.g. officialPrice 200000 and factor 5 give 10000; any other value recomputes
     * the factor from offset, e.g. 10000 of 200000 gives 5.0. Both skip when officialPrice is 0.
     */
    public void setProgress(int percent) {
        if (this.progress != percent) {
            this.progress = percent;
            if (0 == percent) {
                if (owner.officialPrice != 0) {
                    setOffset((int) (owner.officialPrice * getScrollFactor() / 100));
                }
            } else {
                if (owner.officialPrice != 0)
                    setScrollFactor(((float) getOffset() / owner.officialPrice) * 100);
            }
        }
    }


    public float getScrollFactor() {
        return scrollFactor;
    }


    public void setScrollFactor(float scrollFactor) {
        this.scrollFactor = scrollFactor;
    }


    public int getOffset() {
        return offset;
    }


    public void setOffset(int offset) {
        this.offset = offset;
    }


    public float getSignedScrollFactor() {
        return (isEnabled() ? -1 : 1) * getScrollFactor();
    }


    public int getSignedOffset() {
        return (isEnabled() ? -1 : 1) * getOffset();
    }

}
