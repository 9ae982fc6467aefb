/*
 * Builds, once at class load, the single Retrofit client used for update downloads, on an OkHttp
 * stack obtained from ProgressManager so that every body read through the exposed UpdateApi
 * reports progress to whichever ProgressCallback is registered at that moment. Callers pass
 * absolute URLs through @Url, which take the place of the base URL set here.
 */
package com.evroren.framework.utils.UpdateManager;

import com.evroren.framework.utils.TLog;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    protected static final String TAG = "j";
    /**
     * Eagerly created when the class loads, so getInstance never returns null and all callers
     * share one client.
     */
    private static ApiClient instance = new ApiClient();

    public static ApiClient getInstance() {
        return instance;
    }

    private UpdateApi updateApi;

    public UpdateApi getUpdateApi() {
        return updateApi;
    }

    private ApiClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // 设置日志级别
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Passing null makes ProgressManager create a fresh builder; its progress interceptor is
        // attached before build() so every response body is wrapped.
        OkHttpClient.Builder builder = ProgressManager.addProgressInterceptor(null)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Delegates to the platform's default verifier, so hostname checks match
                        // those HttpsURLConnection applies.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
        TLog.verbose(TAG, "NOT BuildConfig.DEBUG");
        OkHttpClient client = builder.build();
        Retrofit updateRetrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1")
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Retrofit generates the UpdateApi implementation at runtime from the interface
        // annotations.
        updateApi = updateRetrofit.create(UpdateApi.class);


    }

}
