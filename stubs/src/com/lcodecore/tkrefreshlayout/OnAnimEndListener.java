package com.lcodecore.tkrefreshlayout;

/** Stand-in for the TwinklingRefreshLayout callback a header calls when its finish animation is over. */
public interface OnAnimEndListener {
    void onAnimEnd();
}
