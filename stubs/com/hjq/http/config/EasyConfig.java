// Stand-in for EasyHttp (not served): the global settings that every request reads.
package com.hjq.http.config;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static EasyConfig instance;

    private final OkHttpClient client;
    private IRequestServer server;
    private IRequestHandler handler;
    private IRequestInterceptor interceptor;

    private EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        if (instance == null) throw new IllegalStateException("EasyConfig is not initialised");
        return instance;
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    /** Points every request at another host, keeping the server's body type. */
    public EasyConfig setServer(String host) {
        IRequestBodyStrategy type = server != null ? server.getBodyType() : com.hjq.http.model.RequestBodyType.JSON;
        return setServer(new IRequestServer() {
            @Override
            public String getHost() {
                return host;
            }

            @Override
            public IRequestBodyStrategy getBodyType() {
                return type;
            }
        });
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Unlike EasyHttp, whose into() throws when the client, server or handler is missing, this
     * stub stores the config as the instance without any check.
     */
    public void into() {
        instance = this;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public IRequestServer getServer() {
        return server;
    }

    public IRequestHandler getHandler() {
        return handler;
    }

    public IRequestInterceptor getInterceptor() {
        return interceptor;
    }
}
