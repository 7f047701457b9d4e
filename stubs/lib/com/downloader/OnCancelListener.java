// Stand-in for PRDownloader's OnCancelListener (not served by any registry here): called when the download is cancelled.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
