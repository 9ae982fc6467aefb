/*
 * Copies file contents: file to file through channels, and a stream or content Uri to a path
 * through a 4096-byte buffer. copyUriToFile opens the Uri through the ContentResolver and hands
 * the stream to writeStreamToFile, which closes it once the copy ends.
 */
package com.evroren.framework.utils

import android.content.Context
import android.net.Uri
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.channels.FileChannel

class FileUtils {
    companion object {

        private val tag: String = FileUtils::class.java.simpleName

        @Throws(IOException::class)
        fun copyFile(source: File, dest: File): Boolean {
            var inputChannel: FileChannel? = null
            var outputChannel: FileChannel? = null
            try {
                inputChannel = FileInputStream(source).channel
                outputChannel = FileOutputStream(dest).channel
                // transferFrom may move fewer bytes than requested, so a short copy returns false
                // rather than throwing; dest is created or truncated when its stream opens.
                return outputChannel.transferFrom(inputChannel, 0, inputChannel.size()) == inputChannel.size()
            } finally {
                inputChannel?.close()
                outputChannel?.close()
            }
        }

        fun exists(path: String): Boolean = File(path).exists()

        @Throws(IOException::class)
        fun writeStreamToFile(input: InputStream, filePath: String): Boolean {
            val outFile = File(filePath)
            val fout = FileOutputStream(outFile)
            val buf = BufferedInputStream(input)
            return try {
                var len: Int
                input.available()
                val bytes = ByteArray(4096)
                while (true) {
                    // Each read's count goes into len, so only the filled part of the buffer is
                    // written out.
                    if ((buf.read(bytes).also({ len = it })) <= 0) break
                    fout.write(bytes, 0, len)
                }
                fout.flush()
                //这里要注意"等于0"的情况，所以有了上面"<=0"的判断
                true
            } catch (e: IOException) {
                e.printStackTrace()
                false
            } finally {
                fout.close()
                buf.close()
                input.close()
            }
        }

        @Throws(IOException::class)
        fun copyUriToFile(context: Context, sourceUri: Uri, destPath: String): Boolean {
            val inStream = context.contentResolver.openInputStream(sourceUri)
            // A null stream from the resolver yields false without creating the file.
            return inStream?.let { writeStreamToFile(it, destPath) } ?: false
        }
    }
}
