/*
 * Callback reporting the current page and the total page count.
 */
package com.dranetra.Utils;

public interface PdfInterface {
    void pageChange( int page, int pageCount);

}
