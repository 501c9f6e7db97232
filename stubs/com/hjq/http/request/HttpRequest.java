// Stand-in for EasyHttp (not served): one request on OkHttp. GET sends the api object's non-null
// fields as query parameters, POST as a JSON body; the answer is parsed into the
// listener's type and every callback runs on the main thread while the owner is alive.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hjq.http.config.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class HttpRequest {

    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner owner;
    private final String method;
    private IRequestApi api;

    public HttpRequest(LifecycleOwner owner, String method) {
        this.owner = owner;
        this.method = method;
    }

    public HttpRequest api(IRequestApi api) {
        this.api = api;
        return this;
    }

    public void request(OnHttpListener<?> listener) {
        OnHttpListener l = listener;
        EasyConfig config = EasyConfig.getInstance();
        IRequestServer server = config.getServer();
        JsonObject fields = GSON.toJsonTree(api).getAsJsonObject();
        Request.Builder builder = new Request.Builder();
        Map<String, String> headers = new LinkedHashMap<>();
        if (config.getInterceptor() != null) config.getInterceptor().interceptArguments(api, headers);
        for (Map.Entry<String, String> h : headers.entrySet()) builder.header(h.getKey(), h.getValue());
        HttpUrl url = HttpUrl.get(server.getHost() + api.getApi());
        if ("GET".equals(method)) {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                query.addQueryParameter(e.getKey(), text(e.getValue()));
            }
            builder.url(query.build()).get();
        } else {
            // POST always sends the fields as a JSON body here, whatever the server's body type
            // says; EasyHttp sends a form body when that type is FORM.
            builder.url(url).post(RequestBody.create(fields.toString(), MediaType.get("application/json; charset=utf-8")));
        }
        Type type = resultType(listener.getClass());
        l.onHttpStart(api);
        config.getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> l.onHttpFail(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try (Response r = response) {
                    IRequestHandler handler = config.getHandler();
                    // With no handler set, this stub parses the body straight into the listener's
                    // type with Gson. EasyHttp cannot get here without a handler, since its into()
                    // refuses a config that lacks one.
                    result = handler != null ? handler.requestSuccess(api, r, type) : GSON.fromJson(r.body().string(), type);
                } catch (Exception e) {
                    post(() -> l.onHttpFail(e));
                    return;
                }
                post(() -> l.onHttpSuccess(result));
            }

            private void post(Runnable callback) {
                MAIN.post(() -> {
                    if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                    callback.run();
                    l.onHttpEnd(api);
                });
            }
        });
    }

    private static String text(JsonElement value) {
        if (value.isJsonArray()) {
            StringBuilder s = new StringBuilder();
            for (JsonElement e : value.getAsJsonArray()) s.append(s.length() == 0 ? "" : ",").append(text(e));
            return s.toString();
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The T of the OnHttpListener that the listener's class implements. */
    private static Type resultType(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType && OnHttpListener.class.isAssignableFrom(c.getSuperclass())) {
                return ((ParameterizedType) sup).getActualTypeArguments()[0];
            }
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
