/* Stand-in for RxHttp's no-body request under its shrunk name: b(Class) makes the call that parses the answer. */
package l.f.i;

import com.rxjava.rxlife.f_2;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import l.e_2;
import l.f.b.b;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import tai.fantasysw.novel.entity.ApiConfig;

public class r extends p {
    r(String path) {
        super(path);
    }

    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(this, type);
    }

    /** Sends the request and returns the body; where the cache mode says so, a failure answers from the cache. */
    public String execute() throws IOException {
        HttpUrl.Builder url = HttpUrl.get(ApiConfig.baseUrl + path).newBuilder();
        HttpUrl.Builder cacheKey = HttpUrl.get(ApiConfig.baseUrl + path).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            if (!e_2.excludedKeys().contains(param.getKey())) {
                cacheKey.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        boolean cached = e_2.cacheMode() == b.REQUEST_NETWORK_FAILED_READ_CACHE && e_2.cacheDir() != null;
        File cacheFile = new File(e_2.cacheDir(), Integer.toHexString(cacheKey.build().toString().hashCode()));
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
