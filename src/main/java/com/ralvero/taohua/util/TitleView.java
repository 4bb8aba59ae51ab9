/*
 * A header bar that inflates headtext_layout into itself, shows a title in one of two text views,
 * and handles taps on its back image. Every constructor runs initView, which finds the child views
 * and sets the click listener. initView reads the HeadText attributes only when XML attributes are
 * given. A tap on the image either finishes an activity through AppManager or, when
 * headBackHandled is set, calls the IBackImage callback given to setiBackImage.
 */
package com.ralvero.taohua.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvero.taohua.R;

public class TitleView extends RelativeLayout implements View.OnClickListener {
    private TextView mTipsTitleText, mTitleContent;
    private ImageView mTipsTitleImg;

    /**
     * When true, a back tap is left entirely to iBackImage, and if no callback was set the tap
     * does nothing.
     */
    private boolean isBackHandled = false;
    private IBackImage iBackImage;

    public TitleView(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Both text views get the same title, and headContentStyle only decides which one shows: true
     * shows tips_title_text2 and hides tips_title_text. The TypedArray is recycled as soon as it
     * has been read and must not be used after that.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadText);
        String tipsTitleText = typedArray.getString(R.styleable.HeadText_headTitle);
        boolean contentStyle = typedArray.getBoolean(R.styleable.HeadText_headContentStyle, false);
        isBackHandled = typedArray.getBoolean(R.styleable.HeadText_headBackHandled, false);
        typedArray.recycle();
        mTipsTitleText.setText(tipsTitleText);
        mTitleContent.setText(tipsTitleText);
        if (contentStyle) {
            mTitleContent.setVisibility(VISIBLE);
            mTipsTitleText.setVisibility(GONE);
        } else {
            mTitleContent.setVisibility(GONE);
            mTipsTitleText.setVisibility(VISIBLE);
        }
    }

    public TextView getmTipsTitleText() {
        return mTipsTitleText;
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the layout's children to this RelativeLayout, so view
        // is the TitleView itself and the lookups search its new children.
        View view = inflate(context, R.layout.headtext_layout, this);
        mTipsTitleText = view.findViewById(R.id.tips_title_text);
        mTipsTitleImg = view.findViewById(R.id.tips_title_img);
        mTitleContent = view.findViewById(R.id.tips_title_text2);
        //给控件设置点击监听
        mTipsTitleImg.setOnClickListener(this);
        // The one-argument constructor passes null, which leaves both texts empty, isBackHandled
        // false and visibility as the layout defines it.
        if (attrs == null) {
            return;
        }
        initAttrs(context, attrs);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tips_title_img:
                if (isBackHandled) {
                    if (iBackImage != null) {
                        iBackImage.getBackFinishBtn();
                    }
                } else {
                    AppManager.getAppManager().finishActivity();
                }
                break;

            default:
                break;
        }
    }


    public void setiBackImage(IBackImage iBackImage) {
        this.iBackImage = iBackImage;
    }


    /**
     * Called for a back tap only when headBackHandled is true, so the host decides what going back
     * does.
     */
    public interface IBackImage {
        void getBackFinishBtn();
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


}
