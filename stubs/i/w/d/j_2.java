/* Stand-in for the Kotlin runtime's null checks (Intrinsics) under its shrunk name. */
package i.w.d;

public final class j_2 {
    private j_2() {
    }

    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void t(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
