/*
 * Compares the installed version code with a supplied VersionInfo and, when that is newer, shows
 * an update dialog whose positive button starts UpdateClickListener's download-and-install flow.
 * Instances are made through UpdateCheckerBuilder. The version info set there lives in static
 * fields, both in the builder and in the checker, so it is shared across instances and the most
 * recent setting wins. checkUpdate and showLatestUpdateDialog both need latestVersion to be
 * non-null.
 */
package com.evroren.framework.utils.UpdateManager;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evroren.framework.utils.DisplayUtils;
import com.evroren.framework.utils.TLog;

public class UpdateChecker {

    private final String TAG = UpdateChecker.class.getSimpleName();

    private Context context;

    private String url;

    // 手动检查
    private boolean manual;

    private boolean wifiOnly;

    /**
     * Static, so constructing any checker replaces the version used by every other checker.
     */
    private static VersionInfo latestVersion;

    /**
     * Constructor
     *
     * @param context context
     */
    public UpdateChecker(
            Context context,
            String url,
            boolean manual,
            boolean wifiOnly,
            VersionInfo versionInfo) {
        this.context = context;
        this.url = url;
        this.manual = manual;
        this.wifiOnly = wifiOnly;
        // Assigns the static field even when versionInfo is null, clearing any earlier value.
        latestVersion = versionInfo;
    }

    public static class UpdateCheckerBuilder {

        private Context context;

        private String url;

        private boolean manual;

        private boolean wifiOnly;

        /**
         * Static: calling setVersionInfo on one builder changes what build() passes on for every
         * builder.
         */
        private static VersionInfo versionInfo;

        public UpdateCheckerBuilder(Context context) {
            this.context = context;
        }

        public UpdateChecker build() {
            return new UpdateChecker(this.context, this.url, this.manual, wifiOnly, versionInfo);
        }

        public UpdateCheckerBuilder setManual(boolean manual) {
            this.manual = manual;
            return this;
        }

        public UpdateCheckerBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public UpdateCheckerBuilder setVersionInfo(VersionInfo versionInfo) {
            // Written through the class name because the field is static.
            UpdateChecker.UpdateCheckerBuilder.versionInfo = versionInfo;
            return this;
        }

        public UpdateCheckerBuilder setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }
    }

    public void checkUpdate() {
        // For example, an installed code of 12 against a latest code of 13 shows the dialog, while
        // equal codes show nothing.
        int oldVersionCode = (int) DisplayUtils.getVersionCode(context);
        if (oldVersionCode < latestVersion.versionCode) {
            TLog.verbose(TAG, "has update");
            showUpdateDialog(latestVersion);
        }
    }

    public void showUpdateDialog(VersionInfo versionInfo) {
        // Made non-cancelable below, so only a button can close it.
        AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setTitle("应用更新");
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);

        // 设置自定义内容
        float density = this.context.getResources().getDisplayMetrics().density;//屏幕密度
        // Scrolls within a height capped at 250 dp; with density 2.0 the cap is 500 px.
        TextView updateTitleText = new TextView(this.context);
        updateTitleText.setMovementMethod(new ScrollingMovementMethod());//设置了滚动之后文字才能滚动
        updateTitleText.setVerticalScrollBarEnabled(true);//垂直滚动条
        updateTitleText.setTextSize(14);
        updateTitleText.setMaxHeight((int) (250 * density));
        // Padding of 25 dp at the sides and 15 dp on top, converted by density; at 3.0 that is 75,
        // 45, 75 and 0 px.
        mAlertDialog.setView(updateTitleText,
                (int) (25 * density), (int) (15 * density),
                (int) (25 * density), 0);

        // One listener serves both buttons: it starts the update only for the positive button and,
        // with autoDismiss true, closes the dialog on either; it downloads latestVersion, while
        // the parameter only decides text and buttons.
        DialogInterface.OnClickListener updateIt = new UpdateClickListener(
                this.context,
                this.latestVersion,
                true);
        // A forced update gets only the positive button, and with the dialog non-cancelable,
        // leaving it means starting the update.
        if (versionInfo.isForce) {
            updateTitleText.setText("您需要更新应用才能继续使用\n\n" + versionInfo.updateDesc);
            mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", updateIt);
        } else {
            updateTitleText.setText(versionInfo.updateDesc);
            mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "立即更新", updateIt);
            mAlertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "以后再说", updateIt);
        }
        mAlertDialog.show();
    }

    /**
     * Same dialog as checkUpdate, without the version comparison.
     */
    public void showLatestUpdateDialog() {
        showUpdateDialog(latestVersion);
    }
}
