package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Stand-in for the TwinklingRefreshLayout pull-to-refresh container, around its first (content)
 * child. A drag down by at least the header height with the content at its top starts a refresh
 * (header shown, onRefresh); a drag up that ends with the content at its bottom starts loading
 * more (footer shown, onLoadMore) - without auto load-more only if the content was already at its
 * bottom when the drag began. finishRefreshing()/finishLoadmore() end them and hide the header or
 * footer. No over-scroll bounce is drawn.
 */
public class TwinklingRefreshLayout extends RelativeLayout {
    private final int mTouchSlop;
    private View mContent;
    private IHeaderView mHeaderView;
    private IBottomView mBottomView;
    private RefreshListenerAdapter mListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mAutoLoadMore;
    private int mHeaderHeight;
    private int mBottomHeight;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;
    private boolean mAtBottomOnDown;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (80 * density);
        mBottomHeight = (int) (60 * density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /** The bounce effect is not drawn by this stand-in. */
    public void setEnableOverScroll(boolean enable) {
    }

    public void setHeaderHeight(int headerHeight) {
        mHeaderHeight = headerHeight;
        if (mHeaderView != null) {
            mHeaderView.getView().getLayoutParams().height = headerHeight;
            mHeaderView.getView().requestLayout();
        }
    }

    public void setHeaderView(IHeaderView headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView.getView());
        }
        mHeaderView = headerView;
        // The header lies over the top of the content and is only shown or hidden here, while the
        // library moves the content down as the user pulls and while it refreshes.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        lp.addRule(ALIGN_PARENT_TOP);
        headerView.getView().setVisibility(GONE);
        addView(headerView.getView(), lp);
    }

    public void setBottomView(IBottomView bottomView) {
        if (mBottomView != null) {
            removeView(mBottomView.getView());
        }
        mBottomView = bottomView;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, mBottomHeight);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        bottomView.getView().setVisibility(GONE);
        addView(bottomView.getView(), lp);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void startRefresh() {
        if (mRefreshing || mLoadingMore) {
            return;
        }
        mRefreshing = true;
        if (mHeaderView != null && mHeaderHeight > 0) {
            mHeaderView.getView().setVisibility(VISIBLE);
            mHeaderView.startAnim(mHeaderHeight, mHeaderHeight);
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    public void startLoadMore() {
        if (mRefreshing || mLoadingMore) {
            return;
        }
        mLoadingMore = true;
        if (mBottomView != null) {
            mBottomView.getView().setVisibility(VISIBLE);
            mBottomView.startAnim(mBottomHeight, mBottomHeight);
        }
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        mRefreshing = false;
        if (mHeaderView != null) {
            final IHeaderView header = mHeaderView;
            header.onFinish(new OnAnimEndListener() {
                @Override
                public void onAnimEnd() {
                    header.reset();
                    header.getView().setVisibility(GONE);
                }
            });
        }
    }

    public void finishLoadmore() {
        mLoadingMore = false;
        if (mBottomView != null) {
            mBottomView.onFinish();
            mBottomView.reset();
            mBottomView.getView().setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (mContent == null) {
            return handled;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mAtBottomOnDown = !mContent.canScrollVertically(1);
            return true;
        }
        if (mRefreshing || mLoadingMore) {
            return true;
        }
        float dy = ev.getY() - mDownY;
        boolean pullingDown = dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1);
        boolean pullingUp = dy < -mTouchSlop && mEnableLoadmore && !mContent.canScrollVertically(1)
                && (mAutoLoadMore || mAtBottomOnDown);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (pullingDown && mHeaderView != null && mHeaderHeight > 0) {
                    mHeaderView.getView().setVisibility(VISIBLE);
                    // Both height arguments are the header height because this stub keeps no
                    // separate maximum pull height, while the library passes its own max head
                    // height as the second argument.
                    mHeaderView.onPullingDown(dy / mHeaderHeight, mHeaderHeight, mHeaderHeight);
                } else if (pullingUp && mBottomView != null) {
                    mBottomView.getView().setVisibility(VISIBLE);
                    mBottomView.onPullingUp(-dy / mBottomHeight, mBottomHeight, mBottomHeight);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (pullingDown && up && dy >= mHeaderHeight) {
                    startRefresh();
                } else if (pullingUp && up) {
                    if (mBottomView != null) {
                        mBottomView.onPullReleasing(-dy / mBottomHeight, mBottomHeight, mBottomHeight);
                    }
                    startLoadMore();
                } else {
                    if (mHeaderView != null && mHeaderView.getView().getVisibility() == VISIBLE) {
                        mHeaderView.onPullReleasing(dy / Math.max(1, mHeaderHeight), mHeaderHeight, mHeaderHeight);
                        mHeaderView.reset();
                        mHeaderView.getView().setVisibility(GONE);
                    }
                    if (mBottomView != null && mBottomView.getView().getVisibility() == VISIBLE) {
                        mBottomView.reset();
                        mBottomView.getView().setVisibility(GONE);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
