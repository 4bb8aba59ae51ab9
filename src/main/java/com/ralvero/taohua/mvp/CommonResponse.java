/*
 * Response envelope with status code, message, payload and sign, mapped from JSON.
 */
package com.ralvero.taohua.mvp;

import java.io.Serializable;

public class CommonResponse implements Serializable {
    //状态码
    public int code;

    //状态内容
    public String content;

    //数据源
    public Object data;

    //标识符
    public String sign;
}
