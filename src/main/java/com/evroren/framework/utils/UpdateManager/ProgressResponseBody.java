/*
 * Wraps a ResponseBody so that reading it reports progress. source() lazily builds one buffered
 * source around a ForwardingSource that counts bytes as they pass, and each read calls the
 * listener with the running total, the body's content length, that read's byte count and whether
 * the end was reached. Length and media type come unchanged from the wrapped body.
 */
package com.evroren.framework.utils.UpdateManager;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 具有进度回调功能的Body对象
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // Lives in the single wrapped source, so the count covers the whole body.
            long totalBytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // Called by the Okio buffer, so the listener fires once per chunk the buffer
                // pulls, not per caller read.
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // 这里就是调用监听方法的地方。
                progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead, bytesRead == -1);
                // -1 is passed through so the buffer sees end of stream; that final call reports
                // the total unchanged, a latest read of -1 and done true.
                return bytesRead;
            }
        };
    }

    @Override
    public long contentLength() {
        // -1 when the wrapped body's length is unknown; listeners receive this same value as the
        // total.
        return responseBody.contentLength();
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached so repeated source() calls share one buffer and one byte counter.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }
}
