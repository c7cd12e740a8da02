/* Stand-in for RxHttp's plugin settings under their shrunk name: the cache folder, its mode and the parameters left out of cache keys. */
package l;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import l.f.b.b;

public final class e_2 {
    private static File cacheDir;
    private static b cacheMode;
    private static final Set<String> excludedKeys = new HashSet<>();

    private e_2() {
    }

    public static void h(File dir, long maxSize, b mode) {
        cacheDir = dir;
        cacheMode = mode;
    }

    public static void j(String... keys) {
        excludedKeys.addAll(Arrays.asList(keys));
    }

    public static File cacheDir() {
        return cacheDir;
    }

    public static b cacheMode() {
        return cacheMode;
    }

    public static Set<String> excludedKeys() {
        return excludedKeys;
    }
}
