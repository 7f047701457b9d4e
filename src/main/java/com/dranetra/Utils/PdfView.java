/*
 * Extends the library's PDFView into a configurable view that loads a document from a path or URI
 * and remembers the last page read for each pdfId. Callers set options through the setters and
 * then call drawPdf, which feeds these fields to the library's configurator and registers this
 * view for page-change, load, error, tap, draw and scroll events. Page changes are saved to the
 * "OMTUT_PDF" preferences under the pdfId and passed on to the PdfInterface. The zoom bounds are
 * copied into the library's static pinch limits at load, on scroll and when the page size changes.
 */
package com.dranetra.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.util.Constants;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;

public class PdfView extends PDFView implements OnPageChangeListener, OnLoadCompleteListener, OnErrorListener, OnTapListener, OnDrawListener, OnPageScrollListener {
    private int pdfId;
    private String path;
    /**
     * One-based page number, while the library counts from zero, so drawPdf subtracts one and
     * onPageChanged adds one.
     */
    private int page = 1;
    private boolean horizontal = true;
    private float scale = 1, minScale = 1, maxScale = 3;
    private int spacing = 10;
    private String password = "";
    private boolean enableAntialiasing = true;
    private boolean enableAnnotationRendering = true;
    private boolean enablePaging = true;
    private boolean autoSpacing = true;
    private boolean pageFling = false;
    private boolean pageSnap = true;
    private FitPolicy fitPolicy = FitPolicy.WIDTH;
    private String asset;

    /**
     * Size of the last drawn page; 0 until the first draw, which lets onLayerDrawn spot a change
     * in page size.
     */
    private float lastPageWidth = 0f;
    private float lastPageHeight = 0f;

    private Context context;
    /**
     * Set to the most recently constructed PdfView.
     */
    private static PdfView instance;
    private SharedPreferences sharedPreferences;
    private PdfInterface pdfInterface;

    public PdfView(Context context, AttributeSet set) {
        super(context, set);
        this.context = context;
        instance = this;
        sharedPreferences = context.getSharedPreferences("OMTUT_PDF", Context.MODE_PRIVATE);
    }

    public int getPdfId() {
        return pdfId;
    }

    public void setPdfId(int pdfId) {
        this.pdfId = pdfId;
        // Restores the saved page for this id, or 1 when none is saved; call it before drawPdf so
        // loading starts on that page.
        setPage(sharedPreferences.getInt(String.valueOf(pdfId), 1));
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The library's page 0 of 12 is stored and reported as 1 / 12.
        this.page = page + 1;
        // The key is the pdfId as a string, so calling setPdfId again with the same id resumes
        // from here.
        sharedPreferences.edit().putInt(String.valueOf(pdfId), this.page).apply();
        showLog(String.format("%s %s / %s", path, this.page, pageCount));
        // The listener is optional; when it is null the callback is skipped.
        if (pdfInterface != null) pdfInterface.pageChange(this.page, pageCount);
    }

    @Override
    public void onError(Throwable t) {
        Log.e("PdfView", String.valueOf(t));
    }

    @Override
    public void loadComplete(int nbPages) {
        // Applies the starting scale only after the document has loaded.
        zoomTo(scale);
    }

    @Override
    public boolean onTap(MotionEvent e) {
        return true;
    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {
        // The pinch limits are static and shared by every PDFView, so this resets them to this
        // view's bounds while it scrolls.
        Constants.Pinch.MINIMUM_ZOOM = minScale;
        Constants.Pinch.MAXIMUM_ZOOM = maxScale;
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
        // On the first draw both sizes are still 0, so this branch is skipped; after that the
        // limits are reset only when the page size differs from the previous draw.
        if ((lastPageWidth > 0 && lastPageHeight > 0) && (pageWidth != lastPageWidth || pageHeight != lastPageHeight)) {
            Constants.Pinch.MINIMUM_ZOOM = minScale;
            Constants.Pinch.MAXIMUM_ZOOM = maxScale;
        }
        lastPageWidth = pageWidth;
        lastPageHeight = pageHeight;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the library recycled the view while it was detached, the document is loaded again on
        // reattach.
        if (isRecycled()) drawPdf();
    }

    public void drawPdf() {
        showLog(String.format("drawPdf path:%s %s", path,page));
        // Nothing loads until setPath has supplied a path.
        if (path != null) {
            setMinZoom(minScale);
            setMaxZoom(maxScale);
            // Mid zoom is the midpoint of the bounds: with the defaults 1 and 3 it is 2.
            setMidZoom((maxScale + minScale) / 2);
            Constants.Pinch.MINIMUM_ZOOM = minScale;
            Constants.Pinch.MAXIMUM_ZOOM = maxScale;
            // getURI accepts either a full URI or a plain file path.
            fromUri(getURI(path))
                    .defaultPage(page - 1)
                    .swipeHorizontal(horizontal)
                    .onPageChange(this)
                    .onLoad(this)
                    .onError(this)
                    .onTap(this)
                    .onDraw(this)
                    .onPageScroll(this)
                    .spacing(spacing)
                    .swipeHorizontal(horizontal)
                    .password(password)
                    .enableAntialiasing(enableAntialiasing) // improve rendering a little bit on low-res screens
                    .pageFitPolicy(fitPolicy)
                    .pageSnap(pageSnap) // snap pages to screen boundaries
                    .autoSpacing(autoSpacing) // add dynamic spacing to fit each page on its own on the screen
                    .pageFling(pageFling) // make a fling change only a single page like ViewPager
                    .enableAnnotationRendering(enableAnnotationRendering) // render annotations (such as comments, colors or forms)
                    .load();
        }
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPage(int page) {
        // Any value below 1, including 0 and negative numbers, becomes 1.
        this.page = page <= 1 ? 1 : page;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEnableAntialiasing(boolean enableAntialiasing) {
        this.enableAntialiasing = enableAntialiasing;
    }

    public void setEnableAnnotationRendering(boolean enableAnnotationRendering) {
        this.enableAnnotationRendering = enableAnnotationRendering;
    }

    public void setEnablePaging(boolean enablePaging) {
        this.enablePaging = enablePaging;
        // Auto spacing, page fling and page snap switch together; the defaults have fling off and
        // the other two on, which matches neither setting until this is called.
        if (this.enablePaging) {
            this.autoSpacing = true;
            this.pageFling = true;
            this.pageSnap = true;
        } else {
            this.autoSpacing = false;
            this.pageFling = false;
            this.pageSnap = false;
        }
    }

    public void setFitPolicy(int fitPolicy) {
        // Maps 0 to width, 1 to height, and any other value to fitting both.
        switch (fitPolicy) {
            case 0:
                this.fitPolicy = FitPolicy.WIDTH;
                break;
            case 1:
                this.fitPolicy = FitPolicy.HEIGHT;
                break;
            default:
                this.fitPolicy = FitPolicy.BOTH;
                break;
        }
    }

    private void showLog(String text) {
        Log.d("PdfView", text);
    }

    private Uri getURI(String uri) {
        Uri parsed = Uri.parse(uri);
        if (parsed.getScheme() != null && !parsed.getScheme().isEmpty()) {
            return parsed;
        } else {
            return Uri.fromFile(new File(uri));
        }
    }

    public void setPdfInterface(PdfInterface pdfInterface) {
        this.pdfInterface = pdfInterface;
    }
}
