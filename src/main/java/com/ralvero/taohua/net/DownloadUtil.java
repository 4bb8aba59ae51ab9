package com.ralvero.taohua.net;

import g.a0;
import g.b0;
import g.d_2;
import g.e_2;
import g.f0;
import g.u;
import g.y;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class DownloadUtil {

    /**
     * get请求，下载文件并保存到saveFile
     */
    public static void download(String url, final String saveFile, final OnDownloadListener listener) {
        b0.a_2 requestBuilder = new b0.a_2();
        Objects.requireNonNull(url, "url == null");
        // ws/wss schemes are mapped to http/https
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            url = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            url = "https:" + url.substring(4);
        }
        u.a_2 urlBuilder = new u.a_2();
        u httpUrl = null;
        if (urlBuilder.c(null, url) == u.a_2.a_3.SUCCESS) {
            httpUrl = urlBuilder.a();
        }
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        requestBuilder.e(httpUrl);
        b0 request = requestBuilder.b();
        a0.c(new y(), request, false).a(new e_2() {        // 这里Call的实现为RealCall
            @Override
            public void onFailure(d_2 call, IOException e) {
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(d_2 call, f0 response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.g_4.byteStream();
                    long total = response.g_4.contentLength();
                    File file = new File(saveFile);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        int progress = (int) (sum * 1.0f / total * 100);
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    listener.onDownloadFailed(e.getMessage());
                } finally {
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
