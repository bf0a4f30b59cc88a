/*
 * Renders every page on a background thread to a bitmap as wide as the view before showing any of
 * them. It then draws the pages stacked and scrolls only by vertical drag, with no zoom or fling.
 */
package com.lidong.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for lidong PDF's PDFView (the library is not served): fileFromLocalStorage takes the PDF
 * from the app's cache under the given file name, downloading it from the URL first when it is not
 * there yet (a URL without http/https is read as a local path), renders its pages with Android's
 * PdfRenderer at the view's width and shows them one below the other, scrolled by dragging. The
 * listeners hear the page count when loading is done, the top page when it changes, and each draw.
 */
public class PDFView extends View {
    private static final String TAG = "PDFView";

    private final List<Bitmap> pages = new ArrayList<>();
    private OnPageChangeListener onPageChangeListener;
    private OnDrawListener onDrawListener;
    /** The page at the top, 0-based; -1 until a document is shown. */
    private int currentPage = -1;
    private float lastY;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fileFromLocalStorage(OnPageChangeListener onPageChangeListener, OnLoadCompleteListener onLoadCompleteListener,
                                     OnDrawListener onDrawListener, String fileUrl, String fileName) {
        this.onPageChangeListener = onPageChangeListener;
        this.onDrawListener = onDrawListener;
        File cached = new File(getContext().getCacheDir(), fileName);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        new Thread(() -> {
            List<Bitmap> rendered = new ArrayList<>();
            try {
                // A download or render error is only logged. loadComplete is still called, with 0
                // pages or with the pages rendered before the failure.
                File file = fileUrl.startsWith("http://") || fileUrl.startsWith("https://") ? download(fileUrl, cached) : localFile(fileUrl);
                try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                     PdfRenderer renderer = new PdfRenderer(descriptor)) {
                    for (int i = 0; i < renderer.getPageCount(); i++) {
                        try (PdfRenderer.Page page = renderer.openPage(i)) {
                            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            bitmap.eraseColor(Color.WHITE);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            rendered.add(bitmap);
                        }
                    }
                }
            } catch (Exception e) {
                Log.w(TAG, "cannot show " + fileUrl, e);
            }
            post(() -> {
                pages.clear();
                pages.addAll(rendered);
                currentPage = -1;
                scrollTo(0, 0);
                if (onLoadCompleteListener != null) {
                    onLoadCompleteListener.loadComplete(pages.size());
                }
                updateCurrentPage();
                invalidate();
            });
        }).start();
    }

    private static File download(String fileUrl, File target) throws Exception {
        // A cached file with this name is reused without looking at the URL, so a different URL
        // with the same file name shows the old document.
        if (target.exists()) {
            return target;
        }
        File partial = new File(target.getPath() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
        if (!partial.renameTo(target)) {
            throw new IOException("cannot store " + target);
        }
        return target;
    }

    private static File localFile(String fileUrl) {
        return fileUrl.startsWith("file:") ? new File(Uri.parse(fileUrl).getPath()) : new File(fileUrl);
    }

    private int contentHeight() {
        int height = 0;
        for (Bitmap page : pages) {
            height += page.getHeight();
        }
        return height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = 0;
        for (Bitmap page : pages) {
            canvas.drawBitmap(page, 0, top, null);
            top += page.getHeight();
        }
        if (onDrawListener != null && currentPage >= 0) {
            Bitmap page = pages.get(currentPage);
            onDrawListener.onLayerDrawn(canvas, page.getWidth(), page.getHeight(), currentPage + 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pages.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int maxScroll = Math.max(0, contentHeight() - getHeight());
            int y = (int) Math.max(0, Math.min(maxScroll, getScrollY() + lastY - event.getY()));
            scrollTo(0, y);
            updateCurrentPage();
        }
        lastY = event.getY();
        return true;
    }

    private void updateCurrentPage() {
        if (pages.isEmpty()) {
            return;
        }
        int page = 0;
        int bottom = pages.get(0).getHeight();
        while (page < pages.size() - 1 && bottom <= getScrollY()) {
            page++;
            bottom += pages.get(page).getHeight();
        }
        if (page != currentPage) {
            currentPage = page;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(page + 1, pages.size());
            }
        }
    }
}
