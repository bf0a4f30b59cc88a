package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The expand/collapse toggle of a followed-enterprise row's tag list (RqHcFollowedAdapter).
 */
public final class RqHcFollowedTextListener {
    public final RqHcFollowedAdapter adapter;

    public RqHcFollowedTextListener(RqHcFollowedAdapter adapter) {
        this.adapter = adapter;
    }

    public static void dispatchToggleClick(RqHcFollowedTextListener listener, RqHcFollowedAdapter.Holder holder, TextView toggle, View view) {
        listener.onToggleClick(holder, toggle);
    }

    /**
     * Flips the stored state of the row's position at click time and updates the tag list and the
     * label in place, without rebinding the row.
     */
    private void onToggleClick(RqHcFollowedAdapter.Holder holder, TextView toggle) {
        int p = holder.getAdapterPosition();
        if (p == RecyclerView.NO_POSITION) {
            return;
        }
        boolean newExpanded = !adapter.expandedState.get(p, false);
        adapter.expandedState.put(p, newExpanded);
        holder.llTags.setCollapsed(!newExpanded);
        toggle.setText(newExpanded ? "收起" : "展开");
    }
}
