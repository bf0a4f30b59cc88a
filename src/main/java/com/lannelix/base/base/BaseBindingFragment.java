/*
 * Base fragment that builds its view from a subclass-supplied view binding in onCreateView, runs
 * initView, initData and initListener in that order, returns the binding's root, and drops the
 * binding when the view is destroyed.
 */
package com.lannelix.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {
    private T binding;

    public T getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before the hooks run, so getBinding already returns it inside them.
        binding = inflateViewBinding(inflater, container);
        initView();
        initData();
        initListener();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, getBinding returns null.
        binding = null;
    }

    public abstract T inflateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
