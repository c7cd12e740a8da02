/* Stand-in for RxHttp's plugin settings: the cache folder, its mode and the parameters left out of cache keys. */
package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File cacheDir;
    private static CacheMode cacheMode;
    private static final Set<String> excludedKeys = new HashSet<>();

    private RxHttpPlugins() {
    }

    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludedKeys.addAll(Arrays.asList(keys));
    }

    public static File cacheDir() {
        return cacheDir;
    }

    public static CacheMode cacheMode() {
        return cacheMode;
    }

    public static Set<String> excludedKeys() {
        return excludedKeys;
    }
}
