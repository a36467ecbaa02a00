// Stand-in for the old Appboy SDK's news feed fragment (com.appboy.ui.AppboyFeedFragment), which the
// served Braze 25 SDK names BrazeFeedFragment. e(...) is its posted runnable that hides the
// pull-to-refresh indicator after a refresh.
package com.appboy.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braze.ui.BrazeFeedFragment;

public class AppboyFeedFragment extends BrazeFeedFragment {

    public static void e(AppboyFeedFragment fragment) {
        View root = fragment.getView();
        SwipeRefreshLayout layout = root == null ? null : findSwipeLayout(root);
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }

    private static SwipeRefreshLayout findSwipeLayout(View view) {
        if (view instanceof SwipeRefreshLayout) {
            return (SwipeRefreshLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeRefreshLayout found = findSwipeLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
