package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** Stand-in for the TwinklingRefreshLayout header contract: the view shown above the content for a pull-down refresh. */
public interface IHeaderView {
    View getView();

    /** The user is pulling down; fraction 1 is the header height (release then refreshes). */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** The user let go short of the header height; no refresh follows. */
    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** The refresh has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** The refresh has finished; call animEndListener when done, then the header is reset and hidden. */
    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
