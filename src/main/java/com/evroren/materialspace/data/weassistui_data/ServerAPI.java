package com.evroren.materialspace.data.weassistui_data;

import com.evroren.framework.beans.HttpResult;

import io.reactivex.rxjava3.core.Single;

import kotlin.Metadata;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Metadata(d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\t\bf\u0018\0 \f2\u00020\u0001:\u0001\fJ\u001e\u0010\u0006\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00020\u00050\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'J\u001e\u0010\b\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00010\u00050\u00042\b\b\u0001\u0010\u0007\u001a\u00020\u0002H'J*\u0010\u000b\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00010\u00050\u00042\b\b\u0001\u0010\t\u001a\u00020\u00022\n\b\u0001\u0010\n\u001a\u0004\u0018\u00010\u0002H'J/\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00010\u00052\b\b\u0001\u0010\t\u001a\u00020\u00022\n\b\u0001\u0010\n\u001a\u0004\u0018\u00010\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\f\u0010\r\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u000e"}, d2 = {"Lcom/evroren/materialspace/data/weassistui_data/d;", "", "", "version", "Lio/reactivex/rxjava3/core/Single;", "Lcom/evroren/framework/beans/HttpResult;", "e", "identifier", "d", "funcName", "para", "c", "a", "(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/d;)Ljava/lang/Object;", "app_generalRelease"}, k = 1, mv = {1, 8, 0})
public interface ServerAPI {

    @NotNull
    public static final ApiConstants constants = ApiConstants.INSTANCE;

    @GET("/user/content/set")
    @NotNull
    public abstract Single<HttpResult<Object>> getContentSetting(@Query("identifier")
    @NotNull
    String identifier);

    @FormUrlEncoded
    @POST("user/content/func")
    @NotNull
    public abstract Single<HttpResult<Object>> callFunctionSingle(@Field("func_name")
    @NotNull
    String funcName, @Field("param")
    @Nullable
    String para);

    @FormUrlEncoded
    @POST("user/content/func")
    public abstract Object callFunctionSuspend(@Field("func_name")
    @NotNull
    String funcName, @Field("param")
    @Nullable
    String para, @NotNull
    Continuation<? super HttpResult<Object>> continuation);

    @GET("/user/content/wechatui")
    @NotNull
    public abstract Single<HttpResult<String>> getWechatUi(@Query("version")
    @NotNull
    String version);

    // Holds the base URL of the server
    public static final class ApiConstants {

        static final ApiConstants INSTANCE = new ApiConstants();

        @NotNull
        private static final String BASE_URL = "https://www.backend.example";

        private ApiConstants() {
        }

        @NotNull
        public final String getBaseUrl() {
            return BASE_URL;
        }
    }
}
