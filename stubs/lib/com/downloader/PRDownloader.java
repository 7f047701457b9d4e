// Stand-in for PRDownloader (not served by any registry here): real downloads with okhttp on a background thread into
// dirPath/fileName; progress, completion and errors are delivered on the main thread.
package com.downloader;

import android.content.Context;

import okhttp3.OkHttpClient;

public final class PRDownloader {
    private static volatile OkHttpClient client;

    private PRDownloader() {
    }

    /** Nothing to set up: the config's timeouts are okhttp's own here. */
    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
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
}
