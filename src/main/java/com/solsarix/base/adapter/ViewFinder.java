package com.solsarix.base.adapter;

import android.app.Activity;

/**
 * View finder bound to one activity. ActivitySupport creates one per screen and keeps it for its
 * subclasses; no screen of this app looks views up through it, so it offers no lookups.
 */
public class ViewFinder {

    public ViewFinder(Activity activity) {
    }
}
