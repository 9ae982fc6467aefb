// Stand-in for the Douyin open SDK, not the real library: the sign-in request the app fills in.
package com.bytedance.sdk.open.aweme.authorize.model;

public class Authorization {
    private Authorization() {
    }

    public static class Request {
        public String scope;
        public String state;
    }
}
