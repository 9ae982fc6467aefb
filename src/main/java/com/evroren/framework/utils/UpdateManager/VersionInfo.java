/*
 * Version data: UpdateChecker compares versionCode and shows updateDesc; UpdateClickListener uses
 * url, md5 and isForce.
 */
package com.evroren.framework.utils.UpdateManager;

public class VersionInfo {

    public String versionName;

    public long versionCode;

    public String size;

    public String updateDesc;

    public String md5;

    public String url;

    public boolean hasUpdate = false;

    public boolean isForce = false;

    public int maxHintTimes = 0;
}
