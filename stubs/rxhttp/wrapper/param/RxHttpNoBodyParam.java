/* Stand-in for RxHttp's no-body request: asClass(Class) makes the call that parses the answer, run off the main thread. */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import tai.fantasysw.novel.entity.ApiConfig;

public class RxHttpNoBodyParam extends RxHttp {
    RxHttpNoBodyParam(String path) {
        super(path);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    /** Sends the request and returns the body; where the cache mode says so, a failure answers from the cache. */
    public String execute() throws IOException {
        HttpUrl.Builder url = HttpUrl.get(ApiConfig.baseUrl + path).newBuilder();
        HttpUrl.Builder cacheKey = HttpUrl.get(ApiConfig.baseUrl + path).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            if (!RxHttpPlugins.excludedKeys().contains(param.getKey())) {
                cacheKey.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        boolean cached = RxHttpPlugins.cacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE && RxHttpPlugins.cacheDir() != null;
        // The cache file is named by the key's String hash, so two keys with equal hashes share
        // one file; RxHttp names entries by an MD5 of the key.
        File cacheFile = new File(RxHttpPlugins.cacheDir(), Integer.toHexString(cacheKey.build().toString().hashCode()));
        try (Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            String body = response.body().string();
            log(url + " -> " + body);
            if (cached) {
                cacheFile.getParentFile().mkdirs();
                Files.write(cacheFile.toPath(), body.getBytes(StandardCharsets.UTF_8));
            }
            return body;
        } catch (IOException e) {
            log(url + " failed: " + e);
            if (cached && cacheFile.exists()) {
                return new String(Files.readAllBytes(cacheFile.toPath()), StandardCharsets.UTF_8);
            }
            throw e;
        }
    }
}
