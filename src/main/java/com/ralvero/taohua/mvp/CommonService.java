/*
 * Retrofit interface whose methods all take the full request URL at call time and return RxJava
 * Observables. GET and DELETE send their map as query parameters, and POST and PUT send it as form
 * fields. doPostToJson sends a prepared JSON body instead. Login and OPTIONS requests return their
 * own response types, which match LoginOberver and OptionOberver.
 */
package com.ralvero.taohua.mvp;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.OPTIONS;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.Map;

public interface CommonService {

    @GET
    Observable<CommonResponse> doGet(@Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<CommonResponse> doPost(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<LoginResponse> LoginPost(@Url String url, @FieldMap Map<String, Object> params);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<CommonResponse> doPostToJson(@Url String url, @Body RequestBody requestBody);


    @FormUrlEncoded
    @PUT
    Observable<CommonResponse> doPut(@Url String url, @FieldMap Map<String, Object> params);

    @DELETE
    Observable<CommonResponse> doDelete(@Url String url, @QueryMap Map<String, Object> params);

    @OPTIONS
    Observable<OptionResponse> doOption(@Url String url);

}
