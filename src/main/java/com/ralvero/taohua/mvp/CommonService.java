package com.ralvero.taohua.mvp;

import d.a.f_2;

import g.e0;

import j.s.a_2;
import j.s.b_2;
import j.s.d_2;
import j.s.e_2;
import j.s.k;
import j.s.m;
import j.s.o;
import j.s.p;
import j.s.u;
import j.s.x;

import java.util.Map;

/**
 * Every call takes the full url as its first argument. Get, post, put, delete and JSON post share
 * CommonResponse, while login and option calls have their own response types.
 */
public interface CommonService {

    @j.s.f_2
    f_2<CommonResponse> doGet(@x String url, @u Map<String, Object> params);

    @e_2
    @o
    f_2<CommonResponse> doPost(@x String url, @d_2 Map<String, Object> params);

    @e_2
    @o
    f_2<LoginResponse> LoginPost(@x String url, @d_2 Map<String, Object> params);

    @k("Content-Type:application/json;charset=UTF-8")
    @o
    f_2<CommonResponse> doPostToJson(@x String url, @a_2 e0 requestBody);


    @e_2
    @p
    f_2<CommonResponse> doPut(@x String url, @d_2 Map<String, Object> params);

    @b_2
    f_2<CommonResponse> doDelete(@x String url, @u Map<String, Object> params);

    @m
    f_2<OptionResponse> doOption(@x String url);

}
