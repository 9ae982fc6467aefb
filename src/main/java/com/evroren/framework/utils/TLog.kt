/*
 * Logging facade that forwards to android.util.Log when enabled is set. The *ToFile variants also
 * append timestamped lines to flog.txt when fileLogEnabled is set. init picks the log directory,
 * sets the limits and rotates once. After that, every maxBufferedWrites appends trigger
 * rotateLogFile, which archives flog.txt under a timestamped name once it exceeds maxFileSize and
 * trims the directory to the newest maxFiles files. Until init sets logFile, file appends are
 * skipped.
 */
package com.evroren.framework.utils

import android.content.Context
import android.util.Log
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Log工具，类似于Android Log类。
 */
object TLog {

    const val TAG = "TLog"

    /**
     * Gates logcat output only; the file variants check fileLogEnabled separately, so either can
     * be on without the other.
     */
    var enabled = false

    var fileLogEnabled = false


    var logFile: File? = null

    /**
     * Counts appends since the last rotation check, not bytes; the file size is only examined
     * inside rotateLogFile.
     */
    var writeCount = 0

    var maxFiles = 10
    /**
     * Held in bytes, while init takes the size in KB and multiplies it by 1024, so init's default
     * of 100 matches this 100 KB.
     */
    var maxFileSize = 100 * 1024L
    var maxBufferedWrites = 200

    @JvmStatic
    fun verbose(tag: String?, msg: String?) {
        if (enabled) {
            Log.v(tag, msg ?: "")
        }
    }


    @JvmStatic
    fun verboseToFile(tag: String?, msg: String?) {
        verbose(tag, msg)
        if (fileLogEnabled) {
            appendToFile("${createDateFormat().format(Date())} V/$tag $msg\n")
        }
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        if (enabled) {
            Log.w(tag, msg ?: "")
        }
    }

    @JvmStatic
    fun warnToFile(tag: String?, msg: String?) {
        warn(tag, msg)
        if (fileLogEnabled) {
            appendToFile("${createDateFormat().format(Date())} W/$tag $msg\n")
        }
    }

@JvmStatic
    fun debug(tag: String?, msg: String?) {
        if (enabled) {
            Log.d(tag, msg ?: "")
        }
    }


    @JvmStatic
    fun debugToFile(tag: String?, msg: String?) {
        debug(tag, msg)
        if (fileLogEnabled) {
            appendToFile("${createDateFormat().format(Date())} D/$tag $msg\n")
        }
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        if (enabled) {
            Log.e(tag, msg ?: "")
        }
    }

    @JvmStatic
    fun errorToFile(tag: String?, msg: String?) {
        error(tag, msg)
        if (fileLogEnabled) {
            appendToFile("${createDateFormat().format(Date())} E/$tag $msg\n")
        }
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        if (enabled) {
            Log.i(tag, msg ?: "")
        }
    }

    @JvmStatic
    fun infoToFile(tag: String?, msg: String?) {
        info(tag, msg)
        if (fileLogEnabled) {
            appendToFile("${createDateFormat().format(Date())} I/$tag $msg\n")
        }
    }


    fun init(context: Context, fileLogEnabled: Boolean = false, maxBufferedWrites: Int = 200,
             maxFileSize: Long = 100, maxFiles: Int = 10) {
        var logDir = context.getExternalFilesDir("log")
        if (logDir == null) {
            // Falls back to internal storage when external storage is unavailable; the fallback is
            // filesDir itself, with no log subfolder.
            logDir = context.filesDir ?: return

        }
        var logPath = logDir
        this.logFile = File(logPath, "flog.txt")
        // This path line only reaches logcat if enabled was set before init is called.
        verbose(
            TAG,
            "flog path is ${logFile?.absolutePath}"
        )
        this.fileLogEnabled = fileLogEnabled
        this.maxBufferedWrites = maxBufferedWrites
        this.maxFileSize = maxFileSize * 1024
        this.maxFiles = maxFiles
        rotateLogFile()
    }

    private fun appendToFile(s: String) {
        logFile?.let {
            try {
                // Opens in append mode and closes on each call, so no writer is held between calls
                // and every line reaches the file before the method returns.
                val buf = BufferedWriter(FileWriter(it, true))
                buf.write(s)
                buf.close()
                writeCount++
                if (writeCount >= maxBufferedWrites) {
                    rotateLogFile()
                    writeCount = 0
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun rotateLogFile() {
        logFile?.let {
            // After the rename, a fresh flog.txt is created holding a single timestamp line.
            if (it.length() > maxFileSize) {
                it.renameTo(File(it.parentFile, "flog_${createDateFormat().format(Date())}.txt"))
                val buf = BufferedWriter(FileWriter(it, true))
                buf.write("${createDateFormat().format(Date())}\n")
                buf.close()
            }
            // Sorted oldest-modified first, and the listing covers flog.txt and every other file
            // in the directory, so e.g. 12 files with maxFiles 10 delete the two oldest.
            val fileList: List<File>?
            fileList = it.parentFile?.listFiles { file ->  file.isFile }?.toList()?.sortedBy { file -> file.lastModified() }
            if (fileList != null && fileList.isNotEmpty() && fileList.size > maxFiles) {
                val diff = fileList.size - maxFiles
                for (i in 0 until diff) {
                    verbose(TAG, "delete ${fileList[i].path}")
                    fileList[i].delete()
                }
            }
        }
    }

    /**
     * Returns a new formatter on each call, so no SimpleDateFormat instance, which is not
     * thread-safe, is shared between callers.
     */
    fun createDateFormat(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
}
