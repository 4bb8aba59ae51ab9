/*
 * Token reply fields, named to match the server's JSON keys so Gson can map them.
 */
package com.ralvero.taohua.mvp;

public class LoginResponse {

    public String access_token;
    public String refresh_token;
    public Object expires_in;
    public String token_type;
}
