/*
 * Mutable record of one progress report: bytes read so far, content length, the byte count of the
 * latest read (-1 at end) and whether the source is exhausted; ProgressManager keeps one shared
 * instance and overwrites it on every read.
 */
package com.evroren.framework.utils.UpdateManager;

public class ProgressInfo {

    private long bytesRead;

    private long contentLength;

    private long speed;

    private boolean done;

    public long getBytesRead() {
        return bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getSpeed() {
        return speed;
    }


    public boolean isDone() {
        return done;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }


    public void setDone(boolean done) {
        this.done = done;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

}
