/*
 * The header starts at zero height and the content sits between header and footer. A downward drag
 * is taken over only while canPull holds; the header then grows to half the drag, and on release
 * it either starts a refresh or collapses. The refreshing and loading flags block each other and
 * block new pulls until the caller clears them.
 */
package com.lannelix.base.view.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.R;

/**
 * Pull-to-refresh and load-more around one content view (the RecyclerView given in the layout).
 * Pulling the content down past the header's height and letting go calls onRefresh; scrolling a
 * RecyclerView content to its end calls onLoadMore, which answers whether a next page is being
 * loaded. The caller ends both with setPullLoadMoreCompleted once its request has finished.
 */
public class XRefreshLayout extends LinearLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        /**
         * @return true when a next page is being loaded, false when there is none
         */
        boolean onLoadMore();
    }

    private final View headerView;
    private final TextView headerStatus;
    private final View footerView;
    private final TextView footerStatus;
    /**
     * A move must go further than this before it counts as a drag, so taps and small jitters still
     * reach the content.
     */
    private final int touchSlop;
    /**
     * This is 60 dp; at density 3 it is 180 px. Because the header grows at half the finger's
     * travel, the finger must move 360 px to reach it.
     */
    private final int refreshHeight;
    private View content;
    private PullLoadMoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private boolean dragging;
    private float downY;

    public XRefreshLayout(Context context) {
        this(context, null);
    }

    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = LayoutInflater.from(context).inflate(R.layout.header_refresh, this, false);
        headerStatus = headerView.findViewById(R.id.tv_normal_refresh_header_status);
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_loadmore_loading, this, false);
        footerStatus = footerView.findViewById(R.id.tv_normal_refresh_footer_status);
        // With height 0 the header takes no space until a pull or a refresh sets its height.
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footerView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout come after the footer: move it back to the end.
        removeView(footerView);
        addView(footerView);
        // After the move the children are the header, the layout's children, then the footer. The
        // count above 2 means the layout gave at least one child, and child 1 is the first of
        // them.
        if (content == null && getChildCount() > 2) {
            setContent(getChildAt(1));
        }
    }

    /**
     * Makes view the content between header and footer, filling the space left by them.
     */
    protected void setContent(View view) {
        content = view;
        // A child from the layout already has this layout as its parent; only a view made in code,
        // such as XRecyclerView's list, is inserted before the footer.
        if (view.getParent() == null) {
            addView(view, indexOfChild(footerView));
        }
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // A positive dy is a scroll toward the end, and canScrollVertically(1) is
                    // false once the end is reached. The loading flag keeps repeated scroll events
                    // from calling onLoadMore again.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the refreshing header and calls onRefresh, as a pull would.
     */
    public void triggerRefresh() {
        if (listener != null && !refreshing) {
            startRefresh();
        }
    }

    public void setPullLoadMoreCompleted() {
        endRefresh();
        endLoading();
    }

    public void endRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void endLoading() {
        loading = false;
        footerView.setVisibility(GONE);
    }

    private void startRefresh() {
        refreshing = true;
        setHeaderHeight(refreshHeight);
        headerStatus.setText("正在刷新...");
        // This hides a footer left over from an earlier load, such as the no-more-data message.
        footerView.setVisibility(GONE);
        listener.onRefresh();
    }

    private void loadMore() {
        if (listener == null || refreshing || loading) {
            return;
        }
        loading = true;
        footerView.setVisibility(VISIBLE);
        footerStatus.setText("正在加载...");
        // On false, loading clears at once and the footer stays visible with the no-more-data text
        // until endLoading or the next refresh. The next scroll to the end asks onLoadMore again.
        if (!listener.onLoadMore()) {
            loading = false;
            footerStatus.setText("没有更多数据了");
        }
    }

    private void setHeaderHeight(int height) {
        LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
        lp.height = height;
        headerView.setLayoutParams(lp);
    }

    private boolean canPull() {
        // canScrollVertically(-1) is false when the content is at its top, so a pull only starts
        // there.
        return listener != null && !refreshing && !loading
                && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move past the slop counts; upward moves never take over the
                // gesture.
                if (ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once this returns true, the rest of the gesture comes to onTouchEvent and the content
        // gets a cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Returning true on the down keeps the later events of a gesture that no child
                // consumed.
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                }
                if (dragging) {
                    // For example, a 400 px drag gives a 200 px header, which is past 180 px at
                    // density 3, so the release text shows.
                    int height = (int) Math.max(0, (ev.getY() - downY) / 2);
                    setHeaderHeight(height);
                    headerStatus.setText(height >= refreshHeight ? "释放立即刷新" : "下拉刷新");
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The header's height at release decides: at or above refreshHeight starts a
                    // refresh, and anything less collapses the header.
                    if (headerView.getLayoutParams().height >= refreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
