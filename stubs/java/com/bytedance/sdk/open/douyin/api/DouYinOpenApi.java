// Stand-in for the Douyin open SDK, not the real library: there is no app to sign in with, so authorize never starts.
package com.bytedance.sdk.open.douyin.api;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public class DouYinOpenApi {
    /** Returns false: the sign-in request is not sent and no success is ever reported. */
    public boolean authorize(Authorization.Request request) {
        return false;
    }
}
