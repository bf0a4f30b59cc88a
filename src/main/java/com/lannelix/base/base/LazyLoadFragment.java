/*
 * Runs the private lazyLoad hook once, on the first resume while the fragment is not hidden, and
 * rearms it when the view is destroyed so a recreated view loads again.
 */
package com.lannelix.base.base;

import androidx.fragment.app.Fragment;

public class LazyLoadFragment extends Fragment {

    private boolean isLoad = false;

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad && !isHidden()) {
            lazyLoad();
            isLoad = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
    }

    /**
     * 懒加载
     */
    private void lazyLoad() {
    }
}
