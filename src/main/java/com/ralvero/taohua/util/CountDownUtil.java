/*
 * Shows a countdown as hour, minute and second text. liveDescCountTime formats a millisecond
 * amount into three zero-padded fields. observableCountDown drives it from a one-millisecond
 * RxJava interval, writing the remaining time on the main thread until saveTime ticks have passed.
 */
package com.ralvero.taohua.util;

import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class CountDownUtil {
    public static void liveDescCountTime(long savetime, TextView hour_sign, TextView minute_sign, TextView sec_sign) {
        String hours = "";
        String minutes = "";
        String seconds = "";

        // savetime is in milliseconds, and integer division drops the remainder, so 1999 ms shows
        // as 01 second.
        long leftSeconds = (savetime / 1000) % 60;//秒
        long leftMins = ((savetime / 1000) / 60) % 60;//分钟
        // Hours wrap at 24 and the day count is not displayed, so 25 hours show as 01.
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
        // Every field is padded the same way. A value above 9 is printed as is, 1 to 9 gets a
        // leading zero, and anything else, including negatives from a negative savetime, becomes
        // 00. For example, 3,725,000 ms gives 01, 02 and 05.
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
     * 时、分、秒倒计时; dispose the returned handle when the text views are done with.
     */
    public static Disposable observableCountDown(long saveTime, TextView hourTv, TextView minuTv, TextView secondTv) {
        // The interval counts ticks of this unit, so saveTime is read as a number of milliseconds.
        // The interval runs off the main thread, which is why the observeOn below is needed before
        // setText.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // 每毫秒发射一次的计时源
        Observable<Long> interval = Observable.interval(1L, unit);
        // A negative saveTime throws here, before anything is subscribed.
        // 只取 saveTime 个值，并切回主线程
        return interval.take(saveTime).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // aLong runs from 0 to saveTime-1, so this is the remaining milliseconds.
                        // With saveTime 3000, the first tick shows 00:00:03 and the last tick, 1
                        // ms, shows 00:00:00.
                        long sec = Math.abs(aLong - saveTime);
                        liveDescCountTime(sec, hourTv, minuTv, secondTv);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Nothing is written on completion, so the views keep the value from the final
                    // tick.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
