// Stand-in for PRDownloader's DownloadRequest (not served by any registry here): runs one okhttp download into
// dirPath/fileName (written to a ".part" file first), with listener callbacks on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int downloadId = NEXT_ID.getAndIncrement();

    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    private volatile boolean done;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    /** Accepted as the app sets it; this stand-in never pauses or cancels. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /** Starts the download in the background and returns its id. */
    public int start(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (RuntimeException e) {
            // Malformed url (okhttp throws IllegalArgumentException / NullPointerException).
            fail(new Error(false, true, 0, "Invalid url: " + url));
            return downloadId;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (onStartOrResumeListener != null) {
                    onStartOrResumeListener.onStartOrResume();
                }
            }
        });
        PRDownloader.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(new Error(false, true, 0, String.valueOf(e)));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        fail(new Error(true, false, response.code(), "HTTP " + response.code() + " for " + url));
                        return;
                    }
                    save(response.body());
                } catch (IOException e) {
                    fail(new Error(false, true, 0, String.valueOf(e)));
                } finally {
                    response.close();
                }
            }
        });
        return downloadId;
    }

    private void save(ResponseBody body) throws IOException {
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File target = new File(dir, fileName);
        File part = new File(dir, fileName + ".part");
        final long total = body.contentLength();
        long received = 0;
        long lastPercent = -1;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(part);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                received += read;
                // Progress only when the total is known (callers divide by it), once per whole percent.
                if (total > 0) {
                    long percent = received * 100 / total;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final Progress progress = new Progress(received, total);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (onProgressListener != null) {
                                    onProgressListener.onProgress(progress);
                                }
                            }
                        });
                    }
                }
            }
        } finally {
            out.close();
            in.close();
        }
        if (target.exists() && !target.delete()) {
            part.delete();
            throw new IOException("Cannot replace " + target);
        }
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("Cannot write " + target);
        }
        done = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (onDownloadListener != null) {
                    onDownloadListener.onDownloadComplete();
                }
            }
        });
    }

    private void fail(final Error error) {
        if (done) {
            return;
        }
        done = true;
        new File(dirPath, fileName + ".part").delete();
        post(new Runnable() {
            @Override
            public void run() {
                if (onDownloadListener != null) {
                    onDownloadListener.onError(error);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
