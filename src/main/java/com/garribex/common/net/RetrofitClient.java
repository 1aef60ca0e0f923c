/*
 * A lazily built singleton that creates APIService with an RxJava3 call adapter and a Gson
 * converter. Every request passes through one interceptor, which may redirect the request to
 * another server and then adds the saved token. The interceptor reads the property and the token
 * again for each request, so changes to either apply to the next call without a rebuild.
 */
package com.garribex.common.net;

import android.text.TextUtils;

import com.garribex.common.model.UserModel;
import com.garribex.network.net.APIService;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds APIService once. Its paths are absolute, so Api.baseUrl only has to be valid. The system
 * property "audioreading.server" (e.g. http://127.0.0.1:18080) sends every request to that server
 * instead; the saved login token goes along in the Authorization header.
 */
public class RetrofitClient {

    public static final String SERVER_PROPERTY = "audioreading.server";
    private static RetrofitClient instance;
    private final APIService api;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // If the property is absent or does not parse as an http or https URL, parse returns
            // null and the request keeps its address.
            HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, ""));
            if (server != null) {
                // Only scheme, host and port are replaced; the request's path and query stay as
                // they are.
                builder.url(request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build());
            }
            String token = UserModel.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                // Sends the raw token with no prefix. header() replaces any Authorization value
                // the request already had.
                builder.header("Authorization", token);
            }
            return chain.proceed(builder.build());
        }).build();
        api = new Retrofit.Builder()
                .baseUrl(Api.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
    }

    /**
     * synchronized, so concurrent first callers still build only one instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public APIService getApi() {
        return api;
    }
}
