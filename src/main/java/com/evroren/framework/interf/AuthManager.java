package com.evroren.framework.interf;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import io.reactivex.rxjava3.core.Observable;

/**
 * 授权管理接口。
 */
@SuppressWarnings("unused")
public interface AuthManager {

    /** 状态码：200 */
    int CODE_OK = AuthManagerConstants.CODE_OK;
    /** 状态码：400（请求错误）*/
    int CODE_BAD_REQUEST = AuthManagerConstants.CODE_BAD_REQUEST;
    /** 结果码：0（授权成功）*/
    int CODE_SUCCESS = AuthManagerConstants.CODE_SUCCESS;
    /** 结果码：-1（授权失败）*/
    int CODE_FAILED = AuthManagerConstants.CODE_FAILED;
    /** 结果码：-2（用户取消）*/
    int CODE_CANCELLED = AuthManagerConstants.CODE_CANCELLED;
    /** 结果码：-3（授权超时）*/
    int CODE_TIMEOUT = AuthManagerConstants.CODE_TIMEOUT;
    /** 结果码：-4（不支持该流程）*/
    int CODE_NOT_SUPPORTED = AuthManagerConstants.CODE_NOT_SUPPORTED;
    /** 结果码：-5（未授权）*/
    int CODE_DENIED = AuthManagerConstants.CODE_DENIED;
    /**
     * 状态：0（初始状态）
      */
    int STATUS_IDLE = AuthManagerConstants.STATUS_IDLE;

    /**
     * 常量集合的实例。
     */
    @NonNull
    AuthManagerConstants INSTANCE = AuthManagerConstants.INSTANCE;

    /**
     * 初始化授权模块。
     *
     * @param context Context（必须非空）
     */
    void init(@NonNull Context context);

    /**
     * 观察授权状态。
     *
     * @return 授权状态的 Observable（非空）
     */
    @NonNull Observable<String> observeState();

    /**
     * 当前是否已就绪。
     */
    boolean isReady();

    /**
     * 发起授权请求。
     *
     * @param activity    Activity
     * @param requestCode 请求码
     * @param extra       附加参数（可空）
     * @param callback    结果回调
     */
    void authorize(@NonNull Activity activity,
                   int requestCode,
                   @Nullable String extra,
                   @NonNull Consumer<Integer> callback);

    /**
     * 发起授权流程。
     *
     * @param activity    Activity
     * @param requestCode 请求码
     * @param extra       附加参数（可空）
     * @param callback    结果回调
     */
    void startAuth(@NonNull Activity activity,
                   int requestCode,
                   @Nullable String extra,
                   @NonNull Consumer<Integer> callback);

    /**
     * 执行登录流程，通过 callback 回调结果。
     *
     * @param callback    结果回调
     */
    void login(@NonNull Activity activity, @NonNull Consumer<Integer> callback);

    /**
     * 判断是否已登录。
     *
     * @param context Activity
     * @return {@code true} 表示当前已登录
     */
    boolean isLoggedIn(@NonNull Activity context);

    /**
     * 获取 access token。
     *
     * @return token，可能为 null
     */
    @Nullable String getAccessToken();

    /**
     * 获取用户 ID。
     *
     * @return 用户 ID，可能为 null
     */
    @Nullable String getUserId();

    /**
     * 设置授权 token。
     *
     * @param token 新的 token
     */
    void setToken(@NonNull String token);

    /**
     * 获取当前存储的授权 token。
     *
     * @return token（非空）
     */
    @NonNull
    String getToken();

    /**
     * 退出登录。
     *
     * @param context Context
     */
    void logout(@NonNull Context context);

    /**
     * 处理授权流程的结果。
     *
     * @param activity    Activity
     * @param requestCode 请求码
     * @param data        结果数据（可空）
     * @return 是否已处理该结果
     */
    boolean handleResult(@NonNull Activity activity,
                         int requestCode,
                         @Nullable String data);

    /**
     * 检测授权所需的应用是否已安装。
     *
     * @param context Context
     * @return {@code true} 表示已安装
     */
    boolean isInstalled(@NonNull Context context);

    /**
     * 释放授权模块资源。
     *
     * @param context Context
     */
    void release(@NonNull Context context);

    /**
     * 授权模块使用的常量集合。
     */
    @SuppressWarnings("unused")
    final class AuthManagerConstants {

        /** 初始状态 */
        public static final int STATUS_IDLE = 0;
        /** 请求正常 */
        public static final int CODE_OK = 200;
        /** 请求错误 */
        public static final int CODE_BAD_REQUEST = 400;

        // ------------ 结果码 ------------
        /** 授权成功 */
        public static final int CODE_SUCCESS = 0;
        /** 授权失败 */
        public static final int CODE_FAILED = -1;
        /** 用户取消 */
        public static final int CODE_CANCELLED = -2;
        /** 超时 */
        public static final int CODE_TIMEOUT = -3;
        /** 不支持该授权方式 */
        public static final int CODE_NOT_SUPPORTED = -4;
        /** 未授权 */
        public static final int CODE_DENIED = -5;

        /**
         * The private constructor keeps INSTANCE as the only object of this class.
         */
        private AuthManagerConstants() {
            // 私有构造函数，防止外部创建
        }

        /**
         * 单例对象（内部持有）。
         */
        static final AuthManagerConstants INSTANCE = new AuthManagerConstants();
    }
}
