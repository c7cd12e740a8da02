/* Stand-in for the Kotlin compiler's constructor marker under its shrunk name. */
package i.w.d;

public final class g_2 {
    private g_2() {
    }
}
