/*
 * Sets the start-up order for its screens: the layout goes in before initView, so findViewById
 * calls made there find their views.
 */
package com.obravia.libappglobal.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Shows the layout that a screen names in getLayoutId, then lets it set up its views in initView.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If this step did not come first, every findViewById in initView would return null.
        setContentView(getLayoutId());
        initView();
    }

    /**
     * Throws NullPointerException when id is not in the layout, because the found view is used at
     * once.
     */
    public View findViewAndSetClick(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void onClick(View v) {
    }
}
