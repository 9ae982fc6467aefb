/*
 * Retrofit interface that fetches a file from an absolute URL as a streamed body.
 */
package com.evroren.framework.utils.UpdateManager;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public interface UpdateApi {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);
}
