/*
 * Configures RxHttp at application start: a client with persistent cookies and 10-second timeouts,
 * debug logging, and a response cache in the external cache directory.
 */
package tai.fantasysw.novel.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class HttpInitializer {

    private final static OkHttpClient sOkHttpClient = new OkHttpClient.Builder().build();

    public static void init(Application context) {
        //Cookie 持久化
        File cookieDir = new File(context.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieDir))     //添加cookie持久化存储
                .connectTimeout(10, TimeUnit.SECONDS)//10S连接超时
                .readTimeout(10, TimeUnit.SECONDS)   //10S读取超时
                .writeTimeout(10, TimeUnit.SECONDS)  //10S写入超时
                .build();

        // Later RxHttp requests go through this client, so its cookie jar and timeouts apply
        // across the app.
        RxHttp.init(client);

        RxHttp.setDebug(true, true);

        // The cache has a size limit of 100000, and cached responses are read only when the
        // network request fails.
        RxHttpPlugins.setCache(new File(context.getExternalCacheDir(), "RxHttpCache"), 100000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Leaves the time parameter out of the cache key, so requests that differ only in that
        // value share one cached response.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
