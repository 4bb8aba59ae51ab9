package com.ralvero.taohua.util;

import android.widget.TextView;

import c.b.a.a.a_2;

import d.a.h_2;
import d.a.i_2;
import d.a.m.b_2;
import d.a.p.e.b.c_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class CountDownUtil {
    /**
     * Splits a millisecond span into two-digit hours, minutes and seconds, e.g. 3,725,000 ms shows
     * 01, 02, 05. Hours wrap at 24, so 25 hours shows 01; a negative span shows 00 in every field.
     */
    public static void liveDescCountTime(long savetime, TextView hour_sign, TextView minute_sign, TextView sec_sign) {
        String hours = "";
        String minutes = "";
        String seconds = "";

        long leftSeconds = (savetime / 1000) % 60;//秒
        long leftMins = ((savetime / 1000) / 60) % 60;//分钟
        long leftHours = ((savetime / 1000) / 60) / 60 % 24;//小时
        long leftDays = ((savetime / 1000) / 60) / 60 / 24;//天

        int result;
        if (leftDays < 0) {
            result = -1;
        } else if (leftDays == 0) {
            result = 0;
        } else {
            result = 1;
        }
        if (leftHours > 0) {
            if (leftHours > 9) {
                hours = "" + leftHours;
            } else if (leftHours > 0) {
                hours = "0" + leftHours;
            } else {
                hours = "00";
            }
        } else {
            hours = "00";
        }
        hour_sign.setText(hours);

        if (leftMins > 9) {
            minutes = leftMins + "";
        } else if (leftMins > 0) {
            minutes = "0" + leftMins;
        } else {
            minutes = "00";
        }
        minute_sign.setText(minutes);

        if (leftSeconds > 9) {
            seconds = leftSeconds + "";
        } else if (leftSeconds > 0) {
            seconds = "0" + leftSeconds;
        } else {
            seconds = "00";
        }
        sec_sign.setText(seconds);

    }

    /**
     * 时、分、秒倒计时
     */
    public static void observableCountDown(long saveTime, TextView hourTv, TextView minuTv, TextView secondTv) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        i_2 scheduler = d.a.q.a_2.a;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // 每毫秒发射一次的计时源
        c_2 interval = new c_2(Math.max(0L, 1L), Math.max(0L, 1L), unit, scheduler);
        // A negative saveTime throws here, before anything is subscribed.
        if (saveTime < 0L) {
            throw new IllegalArgumentException(a_2.v("count >= 0 required but it was ", saveTime));
        }
        // 只取 saveTime 个值，并切回主线程
        new d.a.p.e.b.h_2<>(interval, saveTime).a(d.a.l.a.a_2.a()).b(new h_2<Long>() {
                    @Override
                    public void onSubscribe(b_2 d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // saveTime minus each emitted value is read as milliseconds: with saveTime
                        // 5000 and value 1000, 4000 ms shows 00, 00, 04.
                        long sec = Math.abs(aLong - saveTime);
                        liveDescCountTime(sec, hourTv, minuTv, secondTv);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
