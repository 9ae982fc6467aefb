/*
 * Builds a screen from activity_demo with a fixed toolbar title, binds its views through
 * ButterKnife and creates an RxPermissions helper; clicks on tv_hello arrive at onClick.
 */
package com.evroren.miniprompter.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.evroren.framework.base.BaseActivity;
import com.evroren.framework.utils.ToolbarUtils;
import com.evroren.miniprompter.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DemoActivity extends BaseActivity implements View.OnClickListener {

    private RxPermissions permissions;

    private final String tag = DemoActivity.class.getSimpleName();

    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar lookup and ButterKnife.bind, since both search
        // the content view.
        setContentView(R.layout.activity_demo);
        ToolbarUtils.Companion.setupTitleToolbar(this, R.id.toolbar, R.id.toolbar_title, "设置");
        ButterKnife.bind(this);
        initPermissions();
    }

    @Override
    public void onDestroy() {
        // Clearing before super.onDestroy disposes any subscriptions added to disposables and
        // keeps the container reusable.
        disposables.clear();
        super.onDestroy();
    }

    private void initPermissions() {
        // Built during onCreate, since RxPermissions must be created before the activity is
        // resumed.
        permissions = new RxPermissions(this);
    }

    @Override
    @OnClick({R.id.tv_hello})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

}
