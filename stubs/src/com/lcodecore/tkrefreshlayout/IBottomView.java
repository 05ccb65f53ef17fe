package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** Stand-in for the TwinklingRefreshLayout footer contract: the view shown below the content for loading more. */
public interface IBottomView {
    View getView();

    /** The user is pulling up at the end of the content; fraction 1 is the footer height. */
    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    /** The user let go; loading more starts if the content is at its end. */
    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    /** Loading more has started. */
    void startAnim(float maxBottomHeight, float bottomHeight);

    /** Loading more has finished; the footer is then reset and hidden. */
    void onFinish();

    void reset();
}
