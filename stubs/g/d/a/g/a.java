/* Stand-in for the paged text reader's page listener under its shrunk name. */
package g.d.a.g;

public interface a {
    /** Called after a page is shown: page number from 1, page count, fraction read. */
    void c(int page, int pageCount, float fraction);
}
