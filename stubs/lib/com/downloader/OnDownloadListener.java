// Stand-in for PRDownloader's OnDownloadListener (not served by any registry here): completion or error, on the main thread.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
