/*
 * Stand-in for the RxHttp request builder under its shrunk name: a GET request to
 * ApiConfig.baseUrl + path with query parameters, sent through the OkHttp client set by m.
 */
package l.f.i;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class p {
    static OkHttpClient client = new OkHttpClient();
    static boolean logging;
    final String path;
    final Map<String, Object> params = new LinkedHashMap<>();

    p(String path) {
        this.path = path;
    }

    /** A GET request to the path under ApiConfig.baseUrl. */
    public static p n(String path) {
        return new r(path);
    }

    public p d(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Turns request logging on or off. */
    public static void p(boolean debug, boolean segmentPrint) {
        logging = debug;
    }

    static void log(String message) {
        if (logging) {
            Log.d("RxHttp", message);
        }
    }
}
