/* Stand-in for the paged text reader's page listener. */
package com.nurmemet.readbook.listener;

public interface PageChangeListener {
    /** Called after a page is shown: page number from 1, page count, fraction read. */
    void onChange(int page, int pageCount, float fraction);
}
