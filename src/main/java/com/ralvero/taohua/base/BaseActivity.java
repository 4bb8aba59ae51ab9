/*
 * Base class for the app's activities that sets common window behaviour and wraps every content
 * view in a StatusView, which can switch between content, empty, error and loading layouts.
 * onCreate places an ErrorView over the decor view, registers a network-state receiver, makes the
 * status bar white with dark icons, registers the activity with AppManager and locks the screen to
 * portrait; onDestroy unregisters the ErrorView and the receiver. onStart and onPause report page
 * begin and end to TalkingData. dispatchTouchEvent hides the soft keyboard when a touch lands
 * outside the focused EditText. The show* methods need setContentView to have run first, because
 * that is where mStatusView is created.
 */
package com.ralvero.taohua.base;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvero.taohua.R;
import com.ralvero.taohua.mvp.BasePresenter;
import com.ralvero.taohua.util.AppManager;
import com.ralvero.taohua.util.ErrorView;
import com.ralvero.taohua.util.NetStateBroadReciver;
import com.ralvero.taohua.util.StatusView;
import com.tendcloud.tenddata.TalkingDataSDK;

/**
 * app activity基类
 */
public abstract class BaseActivity<T extends BasePresenter, V> extends AppCompatActivity {
    /**
     * Wrapper around the layout given to setContentView; it stays null until then.
     */
    public StatusView mStatusView;
    /**
     * Not assigned in this class; getBasePresenter only returns whatever a subclass stores here.
     */
    public T mBasePresenter;
    private BroadcastReceiver mReceiver;
    private ErrorView mErrorView;

    private StatusView initStatuView(View contentView) {
        // Every call builds a new StatusView around contentView and overwrites mStatusView.
        mStatusView = new StatusView.Builder(this)
                .contentView(contentView)
                .emptyId(R.layout.layout_empity2)
                .erroryId(R.layout.layout_error)
                .loadingId(R.layout.layout_loading)
                .build();
        return mStatusView;
    }

    public T getBasePresenter() {
        return mBasePresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mErrorView = new ErrorView(this);
        ((ViewGroup) (getWindow().getDecorView())).addView(mErrorView);
        // Lets the window draw the system bar backgrounds, which setStatusBarColor in
        // setTranslucentStatus needs in order to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setBreoadcast();
        // With the keyboard open, the window pans to keep the focused field visible instead of
        // resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTranslucentStatus();
        AppManager.getAppManager().addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorView.unRegister();
        // mReceiver is set in onCreate, so this guard only matters if onCreate did not complete.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // The page name is the class name of the top activity in the most recent task, the same
        // lookup onStart uses for onPageBegin.
        TalkingDataSDK.onPageEnd(this, ((ActivityManager) this.getSystemService(ACTIVITY_SERVICE))
                .getRunningTasks(1).get(0).topActivity.getClassName());

    }

    @Override
    public void onStart() {
        super.onStart();
        TalkingDataSDK.onPageBegin(this, ((ActivityManager) this.getSystemService(ACTIVITY_SERVICE))
                .getRunningTasks(1).get(0).topActivity.getClassName());
    }

    private void setBreoadcast() {
        mReceiver = new NetStateBroadReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(mReceiver, filter);
    }

    public void showEmptyLayout() {
        mStatusView.showEmpty();
    }

    public void showErrorLayout() {
        mStatusView.showError();
    }

    public void showLoadingLayout() {
        mStatusView.showLoading();
    }

    public void showContent() {
        mStatusView.showContent();
    }


    @Override
    public void setContentView(int layoutResID) {
        View inflate = View.inflate(this, layoutResID, null);
        // All three overloads send the view through initStatuView, so the window's real content is
        // the StatusView with the given layout inside it.
        super.setContentView(mStatusView = initStatuView(inflate));
    }

    @Override
    public void setContentView(View view) {
        // initStatuView has already assigned mStatusView, so the field is set before the super
        // call uses it.
        initStatuView(view);
        super.setContentView(mStatusView);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(mStatusView = initStatuView(view), params);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets the translucent-status bit with OR or clears it with AND of its complement, leaving
        // all other window flags as they were.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
        // The white status bar colour and the layout flags below are applied whether on is true or
        // false.
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        //让应用主题内容占用系统状态栏的空间,状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public void setTranslucentStatus() {
        setTranslucentStatus(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on ACTION_DOWN; the rest of the gesture is dispatched
        // without it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    // 判定当前是否需要隐藏
    public boolean isShouldHideInput(View v, MotionEvent event) {
        //判断得到的焦点控件是否包含EditText
        if ((v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Bounds are in window coordinates. Example: a field at (0,200) sized 1080x120 covers
            // x 0–1080 and y 200–320, so a touch at y=400 returns true and the keyboard is hidden.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //判断当前点击的是否是本身
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                // The comparisons are strict, so a touch exactly on an edge counts as outside.
                return true;
            }
        }
        // When focus is not on an EditText, including no focus at all (null fails instanceof), the
        // keyboard is never hidden from here.
        return false;
    }
}
