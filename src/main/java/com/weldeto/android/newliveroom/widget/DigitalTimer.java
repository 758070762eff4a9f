/*
 * A TextView that shows elapsed or remaining time as mm:ss or hh:mm:ss, driven by a one-second
 * RxJava interval. setDate seeds mCurrentSecond, start counts it up and startT counts it down.
 * Both share the single mDisposable, so only one interval runs at a time. When a countdown reaches
 * zero it calls the TimeListener once a second, five times, then reset writes 00:00 and stop
 * disposes the interval. Ticks are emitted on the io scheduler but handled on the main thread, so
 * setText runs on the UI thread.
 */
package com.weldeto.android.newliveroom.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.newliveroom.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 计时器
 */
@SuppressLint("AppCompatCustomView")
public class DigitalTimer extends TextView {

    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    private static final float DEFAULT_TEXT_SIZE = 12f;

    /**
     * Seconds counted so far, or seconds left in a countdown; set by setDate and changed by every
     * tick.
     */
    private int mCurrentSecond = 0;
    /**
     * Number of countdown ticks spent at zero; it decides whether the next tick calls the listener
     * or resets.
     */
    private int mWaitSecond = 0;

    private int textColor;
    private float textSize;

    private Disposable mDisposable;

    public interface TimeListener{
        void listeners();
    }

    public void setListener(TimeListener timeListener){
        this.timeListener = timeListener;
    }

    /**
     * startT calls this on each of its first five ticks at zero, so it has to be set before a
     * countdown reaches zero.
     */
    private TimeListener timeListener;

    public DigitalTimer(Context context) {
        super(context);
        textColor = DEFAULT_TEXT_COLOR;
        init();
    }

    public DigitalTimer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.DigitalTimer);
        // The plain constructor uses DEFAULT_TEXT_COLOR instead.
        textColor = arr.getColor(R.styleable.DigitalTimer_DigitalTimer_textColor, DEFAULT_TEXT_COLOR);
        arr.recycle();

        init();


    }

     //设置时分秒
    private String seconds;
    private String minutes;
    private String hours;

    /**
     * When false, the hours part appears only once the time reaches an hour; when true, hh: is
     * always shown.
     */
    private Boolean showHour = false;

    private void init() {
        setTextColor(textColor);
        setGravity(Gravity.CENTER);
    }

    /**
     * 显示时分秒
     *
     */
    public void start() {
         // Each call disposes the previous interval before replacing mDisposable.
         if (mDisposable!=null){
             mDisposable.dispose();
         }
         // The first tick comes one second after subscribing, then one every second. Example:
         // after setDate(3725) the first tick makes 3726, so h=1, m=(3726 % 3600)/60=2, s=6, and
         // the text is 01:02:06; from 59 the tick makes 60 and shows 01:00.
         mDisposable=Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mCurrentSecond++;
                        int h=mCurrentSecond/3600;
                        int m=(mCurrentSecond % 3600)/60;
                        int s=mCurrentSecond % 60;
                        // Each part is padded to two digits with a leading zero; hours of 100 or
                        // more print all their digits.
                        if (s<10){
                            seconds="0"+s;
                        }else{
                            seconds=String.valueOf(s);
                        }
                        if (m<10){
                            minutes="0"+m;
                        }else{
                            minutes=String.valueOf(m);
                        }
                        if (h<10){
                            hours="0"+h;
                        }else{
                            hours=String.valueOf(h);
                        }

                        if (!showHour){
                            if (h>0){
                                setText(String.format("%s:%s:%s",hours,minutes,seconds));
                            }else{
                                setText(String.format("%s:%s",minutes,seconds));
                            }
                        }else{
                            setText(String.format("%s:%s:%s",hours,minutes,seconds));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("Digital","自定义计时器数据异常------"+throwable.getMessage());
                    }
                });
    }

    /**
     * 倒计时，归零后每秒回调监听，共5次，之后重置
     */
    public void startT(){
        if (mDisposable!=null){
            mDisposable.dispose();
        }
        // Trace for setDate(3): ticks 1 to 3 show 00:02, 00:01 and 00:00, because the value drops
        // before it is shown. Ticks 4 to 8 find zero and call the listener with mWaitSecond 1 to
        // 5. Tick 9 reaches 6 and calls reset, which stops the interval.
        mDisposable=Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mCurrentSecond<=0) {
                            // mWaitSecond goes back to zero when setDate gives a new time to count
                            // down; a second startT without one calls reset with no callbacks.
                            mWaitSecond++;
                            if (mWaitSecond < 6){
                                timeListener.listeners();
                            }else{
                                reset();
                            }
                            // Pins the count at zero, which also turns a negative value from
                            // setDate into zero.
                            mCurrentSecond=0;
                        } else {
                            mCurrentSecond--;
                            int h=mCurrentSecond/3600;
                            int m=(mCurrentSecond % 3600)/60;
                            int s=mCurrentSecond % 60;
                            if (s<10){
                                seconds="0"+s;
                            }else{
                                seconds=String.valueOf(s);
                            }
                            if (m<10){
                                minutes="0"+m;
                            }else{
                                minutes=String.valueOf(m);
                            }
                            if (h<10){
                                hours="0"+h;
                            }else{
                                hours=String.valueOf(h);
                            }

                            if (!showHour){
                                if (h>0){
                                    setText(String.format("%s:%s:%s",hours,minutes,seconds));
                                }else{
                                    setText(String.format("%s:%s",minutes,seconds));
                                }
                            }else{
                                setText(String.format("%s:%s:%s",hours,minutes,seconds));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("Digital","自定义计时器数据异常------"+throwable.getMessage());
                    }
                });
    }

    /**
     * 停止
     */
    public void stop() {
        // Logs the text shown when stopping; unlike reset, stop leaves the last text on screen.
        Log.e("Digital","当前计时时长----->"+getText().toString());
        if (mDisposable!=null){
            mDisposable.dispose();
        }
    }

    /**
     * 是否显示小时
     * @param showHour
     */
    public void showHour(boolean showHour){
        // Takes effect from the next tick; the current text is not redrawn.
        this.showHour = showHour;
    }

    /**
     * 设置时间
     * @param count
     */
    public void setDate(int count){
        // The value is in seconds. It sets the starting point for both counting up and counting
        // down. A new countdown brings back the callbacks at zero.
        mCurrentSecond = count;
        if (count > 0) mWaitSecond = 0;
    }
    /**
     * 重置
     */
    @SuppressLint("SetTextI18n")
    public void reset() {
        mCurrentSecond = 0;
        setText("00:00");
        // stop disposes the current interval, including when reset is called from inside a
        // countdown tick after the five callbacks.
        stop();
    }
}
