// Stand-in for the obfuscated pull-to-refresh library: a_2 is the label interface of a loading layout.
package com.handmark.pulltorefresh.library;

public interface a_2 {

    void setLastUpdatedLabel(CharSequence label);

    void setPullLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);
}
