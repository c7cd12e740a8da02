/*
 * Stand-in for RxHttp's request builder: a GET request to ApiConfig.baseUrl + path with query
 * parameters, sent through the OkHttp client set by init.
 */
package rxhttp.wrapper.param;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class RxHttp {
    static OkHttpClient client = new OkHttpClient();
    static boolean logging;
    final String path;
    final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String path) {
        this.path = path;
    }

    /** A GET request to the path under ApiConfig.baseUrl. */
    public static RxHttpNoBodyParam get(String path) {
        return new RxHttpNoBodyParam(path);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Turns request logging on or off. */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        logging = debug;
    }

    static void log(String message) {
        if (logging) {
            Log.d("RxHttp", message);
        }
    }
}
