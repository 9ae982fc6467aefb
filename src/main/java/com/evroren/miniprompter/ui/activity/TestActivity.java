/*
 * Shows the test layout, binds its text view through ButterKnife, and writes "hello" into it only
 * when binding returns an unbinder, logging either outcome.
 */
package com.evroren.miniprompter.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evroren.framework.utils.TLog;
import com.evroren.miniprompter.R;

public class TestActivity extends AppCompatActivity {
    private static final String TAG = "TestActivity";

    @BindView(R.id.tv_test)
    TextView tvTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because binding looks for the view ids in the window's
        // current view tree.
        setContentView(R.layout.activity_test);
        Unbinder unbinder = ButterKnife.bind(this);
        if (unbinder != null) {
            TLog.INSTANCE.debug(TAG, "bind OK");
            tvTest.setText("hello");
        } else {
            TLog.INSTANCE.debug(TAG, "not bind");
        }
    }
}
