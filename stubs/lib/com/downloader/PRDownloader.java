// Stand-in for PRDownloader (not served by any registry here): real downloads with okhttp on a background thread into
// dirPath/fileName; progress, completion and errors are delivered on the main thread.
package com.downloader;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public final class PRDownloader {
    private static volatile OkHttpClient client;
    private static volatile PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private PRDownloader() {
    }

    public static void initialize(Context context) {
        initialize(context, PRDownloaderConfig.newBuilder().build());
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Cancels a running download; its cancel listener is called and the partial file removed. */
    public static void cancel(int downloadId) {
        DownloadRequest request = RUNNING.get(downloadId);
        if (request != null) {
            request.cancel();
        }
    }

    static OkHttpClient client() {
        if (client == null) {
            synchronized (PRDownloader.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }

    static void started(DownloadRequest request) {
        RUNNING.put(request.getDownloadId(), request);
    }

    static void finished(DownloadRequest request) {
        RUNNING.remove(request.getDownloadId());
    }
}
