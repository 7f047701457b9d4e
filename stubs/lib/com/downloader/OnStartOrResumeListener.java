// Stand-in for PRDownloader's OnStartOrResumeListener (not served by any registry here): called when the download starts.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
