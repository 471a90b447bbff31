/*
 * Declares a Retrofit endpoint that posts AttributionData as a JSON body, relative to whatever
 * base URL the client is built with. The Continuation parameter makes it a suspending call whose
 * result is the raw Response with no body. Companion repeats the two constants as static fields.
 */
package com.evlarix.authenticatorapp.data.attribution;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AttributionService {
    String MAIN_URL = "https://api.authenticator.example";
    String CONTENT_TYPE_JSON_HEADER = "Content-Type: application/json; charset=utf-8";

    static final Companion COMPANION = Companion.INSTANCE;

    @Headers(AttributionService.CONTENT_TYPE_JSON_HEADER)
    @POST("tatapi/api/attribution/android")
    Object postAttribution(@Body AttributionData data, Continuation<? super Response<Void>> continuation);

    public static final class Companion {
        public static final String MAIN_URL = "https://api.authenticator.example";
        public static final String CONTENT_TYPE_JSON_HEADER = "Content-Type: application/json; charset=utf-8";

        static final Companion INSTANCE = new Companion();
        private Companion() {
        }
    }
}
