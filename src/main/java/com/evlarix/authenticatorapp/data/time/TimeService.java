/*
 * Declares a Retrofit suspending GET that fetches the server's UTC time as a ServerTime response,
 * with a JSON content-type header and a path relative to the client's base URL. Companion repeats
 * the two interface constants as static fields.
 */
package com.evlarix.authenticatorapp.data.time;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface TimeService {
    String MAIN_URL = "https://api.authenticator.example";
    String CONTENT_TYPE_JSON_HEADER = "Content-Type: application/json; charset=utf-8";

    static final Companion COMPANION = Companion.INSTANCE;
    @GET("tatapi/api/services/utctime")
    @Headers(TimeService.CONTENT_TYPE_JSON_HEADER)
    Object getServerTime(Continuation<? super Response<ServerTime>> continuation);

    public static final class Companion {
        public static final String MAIN_URL = "https://api.authenticator.example";
        public static final String CONTENT_TYPE_JSON_HEADER = "Content-Type: application/json; charset=utf-8";

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

}
