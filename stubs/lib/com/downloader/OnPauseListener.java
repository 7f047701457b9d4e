// Stand-in for PRDownloader's OnPauseListener (not served by any registry here): called when the download is paused.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
