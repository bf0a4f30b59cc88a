/*
 * Connects the PDF viewer's load-complete and page-change events to static handlers on one
 * RegulationDetailActivity2.
 */
package unnamed;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.norvotec.jd831.ui.works.transport.RegulationDetailActivity2;

public final class PdfViewCallbacks implements OnLoadCompleteListener, OnPageChangeListener {
    public final RegulationDetailActivity2 activity;

    public PdfViewCallbacks(RegulationDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void loadComplete(int pageCount) {
        RegulationDetailActivity2.onPdfLoadComplete(this.activity, pageCount);
    }

    /**
     * No offset is applied, so whatever page numbering the viewer uses reaches the handler as is.
     */
    @Override
    public final void onPageChanged(int page, int pageCount) {
        RegulationDetailActivity2.onPdfPageChanged(this.activity, page, pageCount);
    }
}
