/*
 * Extends ListView so each row can be dragged left to reveal a menu of buttons built by a
 * SwipeMenuCreator. setAdapter wraps the caller's adapter so every row becomes a SwipeRow holding
 * the caller's view, with the menu laid out to its right; the menu is revealed by scrolling the
 * row horizontally. dispatchTouchEvent tracks the touched row and the one open row. A mostly
 * horizontal drag takes over the gesture, scrolls the row between 0 and the menu width, and on
 * release snaps it open or closed. Menu buttons report the row's current adapter position to the
 * click listener.
 */
package com.pelvavex.yidongzixishi.mview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * 可左滑出菜单的列表：每行右侧藏着 SwipeMenuCreator 建的菜单，向左滑超过一半就停在展开状态。
 * 点菜单按钮回调 onMenuItemClick(行在适配器中的位置, 菜单, 按钮序号)，返回 false 时收起菜单。
 * 同一时间只展开一行；按到别处时展开的行收起。
 */
public class SwipeMenuListView extends ListView {

    /**
     * Return true to keep the row's menu open after the click; returning false, or having no
     * listener, closes it.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * The row's scroll at touch-down, so dragging an already open row continues from its open
     * offset.
     */
    private int mStartScroll;
    private boolean mSwiping;
    private SwipeRow mTouchRow;
    /**
     * The only row left scrolled open, or null when none is.
     */
    private SwipeRow mOpenRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                int flat = pointToPosition((int) ev.getX(), (int) ev.getY());
                // pointToPosition gives an adapter position, while getChildAt needs an index among
                // the visible children, hence the subtraction.
                View child = flat == INVALID_POSITION ? null : getChildAt(flat - getFirstVisiblePosition());
                mTouchRow = child instanceof SwipeRow ? (SwipeRow) child : null;
                // The menu of a scrolled row occupies its right-most scrollX pixels: a 1080 px row
                // scrolled by 200 has its menu where x > 880.
                boolean onOpenMenu = mTouchRow != null && mTouchRow == mOpenRow
                        && ev.getX() > mTouchRow.getWidth() - mTouchRow.getScrollX();
                // Any touch outside the open row's menu closes that row before the event goes on,
                // which keeps at most one row open.
                if (mOpenRow != null && !onOpenMenu) {
                    mOpenRow.close();
                    mOpenRow = null;
                }
                mStartScroll = mTouchRow == null ? 0 : mTouchRow.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Rows without a menu, or whose menu is not measured yet, are never swiped.
                if (mTouchRow == null || mTouchRow.menuWidth() == 0) {
                    break;
                }
                float dx = ev.getX() - mDownX;
                // Swiping starts only once the horizontal move passes the touch slop and exceeds
                // the vertical move, so vertical list scrolling is not taken over.
                if (!mSwiping && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    // 列表自己的按下/滚动到此取消
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // Dragging left makes dx negative and the scroll grow. The clamp keeps the
                    // scroll in [0, menu width]: with start 0 and a 200 px menu, dx -150 gives 150
                    // and dx -300 gives 200.
                    int scroll = (int) (mStartScroll - dx);
                    mTouchRow.scrollTo(Math.max(0, Math.min(mTouchRow.menuWidth(), scroll)), 0);
                    // Consumed here so the ListView does not scroll while a row is being dragged.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // Snaps at half the menu width: with a 200 px menu, a scroll of 101 opens the
                    // row and 100 closes it.
                    if (mTouchRow.getScrollX() > mTouchRow.menuWidth() / 2) {
                        mTouchRow.open();
                        mOpenRow = mTouchRow;
                    } else {
                        mTouchRow.close();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** 把调用方的每一行包进 SwipeRow，数据变化照常转发 */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter mInner;

        MenuAdapter(ListAdapter inner) {
            mInner = inner;
            // Forwarding the inner adapter's change notices makes the ListView refresh when the
            // caller's data changes.
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return mInner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mInner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mInner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mInner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mInner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mInner.getViewTypeCount();
        }

        @Override
        public boolean isEnabled(int position) {
            return mInner.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only SwipeRow views are reused. The caller's adapter gets the row's previous content
            // view as its convertView, or null for a new row, so its own recycling keeps working.
            SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : new SwipeRow(getContext());
            row.setContent(mInner.getView(position, row.mContent, parent));
            // A recycled row that now shows another position stops counting as the open row.
            if (row == mOpenRow && row.mPosition != position) {
                mOpenRow = null;
            }
            row.mPosition = position;
            // The menu is built once per SwipeRow and kept when the row is recycled for other
            // positions.
            if (row.mMenu == null && mMenuCreator != null) {
                SwipeMenu menu = new SwipeMenu(getContext());
                mMenuCreator.create(menu);
                row.setMenu(menu);
            }
            // Resets recycled rows so a stale scroll offset never shows a half-open menu on
            // another item.
            if (row != mOpenRow) {
                row.close();
            }
            return row;
        }
    }

    /** 一行：内容占满宽度，菜单排在内容右边，横向滚动行本身把菜单露出来 */
    private class SwipeRow extends ViewGroup {
        View mContent;
        LinearLayout mMenuView;
        SwipeMenu mMenu;
        int mPosition;

        SwipeRow(Context context) {
            super(context);
        }

        void setContent(View content) {
            if (content == mContent) {
                return;
            }
            if (mContent != null) {
                removeView(mContent);
            }
            // A view that already has a parent cannot be added elsewhere, so it is detached first.
            // Index 0 keeps it before the menu.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            mContent = content;
            addView(content, 0);
        }

        void setMenu(final SwipeMenu menu) {
            mMenu = menu;
            mMenuView = new LinearLayout(getContext());
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                // Buttons go in the menu's item order. Each click reads mPosition at click time,
                // so it reports the position the row shows now.
                TextView button = items.get(i).createView();
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean keepOpen = mOnMenuItemClickListener != null
                                && mOnMenuItemClickListener.onMenuItemClick(mPosition, menu, index);
                        if (!keepOpen) {
                            close();
                            if (mOpenRow == SwipeRow.this) {
                                mOpenRow = null;
                            }
                        }
                    }
                });
                mMenuView.addView(button, new LinearLayout.LayoutParams(items.get(i).getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(mMenuView);
        }

        int menuWidth() {
            // This is the measured width, so it is 0 before the first measure pass or when the row
            // has no menu.
            return mMenuView == null ? 0 : mMenuView.getMeasuredWidth();
        }

        void open() {
            scrollTo(menuWidth(), 0);
        }

        void close() {
            scrollTo(0, 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The content gets exactly the row width and a height from its own layout params. The
            // menu is measured with unspecified width, so it is as wide as its buttons' widths
            // added together, and exactly as tall as the content.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams lp = mContent.getLayoutParams();
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height);
            mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
            int height = mContent.getMeasuredHeight();
            if (mMenuView != null) {
                mMenuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            mContent.layout(0, 0, width, height);
            if (mMenuView != null) {
                // Placed past the row's right edge, so it is seen only while the row is scrolled
                // left.
                mMenuView.layout(width, 0, width + mMenuView.getMeasuredWidth(), height);
            }
        }
    }
}
