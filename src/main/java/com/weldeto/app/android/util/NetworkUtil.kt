/*
 * Downloads an image with an HTTP GET and decodes it into a Bitmap, returning null on any failure
 * instead of throwing. The whole response body is buffered in memory before decoding. The finally
 * block closes both streams on every path.
 */
package com.weldeto.app.android.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import timber.log.Timber

class NetworkUtil {
    companion object {
        fun getBitmap(imgUrl: String?): Bitmap? {
            var iis: InputStream? = null
            var baos: ByteArrayOutputStream? = null
            try {
                val url = URL(imgUrl)
                val conn : HttpURLConnection = url.openConnection() as HttpURLConnection
                conn.requestMethod = "GET"
                // Each blocking read gives up after 2000 ms and throws, which lands in the catch
                // below.
                conn.readTimeout = 2000
                conn.connect()

                if(conn.responseCode == 200){
                    iis = conn.inputStream
                    baos = ByteArrayOutputStream()
                    val buff = ByteArray(1024 * 8)
                    // Copies the body in 8 KB chunks until read returns -1 at the end of the
                    // stream.
                    var len = iis.read(buff)
                    while(len != -1){
                        baos.write(buff, 0, len)
                        len = iis.read(buff)
                    }
                    val data = baos.toByteArray()
                    // decodeByteArray yields null for bytes it cannot decode, and the finally
                    // block still closes the streams after this return.
                    return BitmapFactory.decodeByteArray(data, 0, data.size)

                } else {
                    Timber.e("网络连接失败----${conn.responseCode}")
                }
            } catch (e: Exception){
                // A null or malformed imgUrl, a timeout or any I/O error ends here, and the method
                // then falls through to return null.
                e.printStackTrace()
            } finally {
                if(iis != null){
                    try {
                        iis.close()
                    }catch (e: IOException){
                        e.printStackTrace()
                    }
                }
                if( baos != null )
                    try{
                        baos.close()
                    }catch (e: IOException){
                        e.printStackTrace()
                    }
            }
            return null
        }
    }
}
