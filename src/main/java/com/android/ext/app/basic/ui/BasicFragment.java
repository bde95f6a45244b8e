/*
 * Fragment base that splits setup into four hooks, all empty by default. The layout id goes to
 * Fragment's constructor, which inflates it. onPreLoad runs before super.onCreate, so saved state
 * has not been restored yet. initView then loadData follow each new view, so they run again when
 * the view is recreated.
 */
package com.android.ext.app.basic.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.ext.app.basic.ui.feature.IFragmentFeature;

/**
 * Fragment 基类：onPreLoad → initArguments 在 onCreate 中，initView → loadData 在视图创建之后
 */
public abstract class BasicFragment extends Fragment implements IFragmentFeature {

    public BasicFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        onPreLoad();
        super.onCreate(savedInstanceState);
        initArguments();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        loadData();
    }

    /**
     * Throws while the fragment is not attached.
     */
    @NonNull
    @Override
    public FragmentActivity getTheActivity() {
        return requireActivity();
    }

    @Override
    public void onPreLoad() {
    }

    @Override
    public void initArguments() {
    }

    @Override
    public void initView(@NonNull View view) {
    }

    @Override
    public void loadData() {
    }
}
