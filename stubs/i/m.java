/* Stand-in for the Kotlin runtime's pair maker ("a to b") under its shrunk name. */
package i;

public final class m {
    private m() {
    }

    public static <A, B> i_2<A, B> a(A first, B second) {
        return new i_2<>(first, second);
    }
}
