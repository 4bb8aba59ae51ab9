package com.ralvero.taohua.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads the text on the system clipboard.
 */
public class ClipboardHelper {
    private static ClipboardHelper mClipboardHelper;
    private Context mContext;

    private ClipboardHelper() {
    }

    public static synchronized ClipboardHelper getInstance(Context context) {
        if (mClipboardHelper == null) {
            mClipboardHelper = new ClipboardHelper();
        }
        mClipboardHelper.mContext = context.getApplicationContext();
        return mClipboardHelper;
    }

    /**
     * The text of the first item of the primary clip, or "" when there is none.
     */
    public String getClipText() {
        ClipboardManager manager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(mContext);
        return text == null ? "" : text.toString();
    }
}
