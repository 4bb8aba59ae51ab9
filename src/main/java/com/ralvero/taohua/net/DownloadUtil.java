/*
 * Downloads a URL with an asynchronous OkHttp GET and streams the response body into a local file,
 * reporting through OnDownloadListener. download enqueues the request on a new OkHttpClient and
 * returns at once. The Callback then either reports a failure or copies the body to saveFile in
 * 2048-byte chunks, calling onDownloading after each chunk and onDownloadSuccess with the absolute
 * path at the end. Listener calls arrive on OkHttp's worker thread, not on the caller's thread.
 */
package com.ralvero.taohua.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    /**
     * get请求，下载文件并保存到saveFile
     */
    public static void download(String url, final String saveFile, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {        // 这里Call的实现为RealCall
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx status is reported as the code plus the message, for example "404
                    // Not Found", and no file is created. The finally block still closes the
                    // stream taken above.
                    if (!response.isSuccessful()) {
                        listener.onDownloadFailed(response.code() + " " + response.message());
                        return;
                    }
                    long total = response.body().contentLength();
                    File file = new File(saveFile);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // The percentage is taken against the declared length: after 1024 of 4096
                        // bytes, 1024 * 1.0f / 4096 * 100 = 25.0, which is cast to 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    listener.onDownloadFailed(e.getMessage());
                } finally {
                    // Both streams are closed on every exit path, including the early return.
                    // Errors while closing are only printed and are not reported to the listener.
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    if (fos != null)
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            }

        });
    }

    /**
     * For one download, onDownloading may fire once per chunk, and the transfer then ends in
     * onDownloadSuccess or onDownloadFailed.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(String fileAbsolutePath);

        /**
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(String message);
    }
}
