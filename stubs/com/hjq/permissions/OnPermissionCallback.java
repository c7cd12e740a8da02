/* Stand-in for the permission library's callback under its shrunk name. */
package g.c.a;

import java.util.List;

public interface d_2 {
    /** The granted permissions, and whether all that were asked for are granted. */
    void a(List<String> granted, boolean allGranted);

    /** The refused permissions. */
    void b(List<String> denied, boolean neverAskAgain);
}
