/* Stand-in for the reactive library's observer under its shrunk name: d gets the result, then onComplete; or onError. */
package h.a.a.g;

public interface a<T> {
    void d(T value);

    void onComplete();

    void onError(Throwable e);
}
