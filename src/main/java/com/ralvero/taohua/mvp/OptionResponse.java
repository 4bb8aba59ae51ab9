/*
 * Result of an OPTIONS request, with its fields mapped from JSON by Gson.
 */
package com.ralvero.taohua.mvp;

public class OptionResponse {

    public Object content;
    public int statusCode;
    public Object requestMessage;
    public boolean isSuccessStatusCode;
    public String reasonPhrase;
    public Object version;
}
