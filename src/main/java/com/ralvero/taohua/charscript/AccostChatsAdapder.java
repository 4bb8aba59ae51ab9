/*
 * Shows one chat line per row as either a gender 1 bubble or a gender 2 bubble, hiding both for
 * any other value, and lets the user copy a bubble's text to the system clipboard. Each bind tags
 * both copy buttons with this row's text views and registers the adapter itself as their click
 * listener. onClick then copies the tagged view's trimmed text and shows a centered toast.
 */
package com.ralvero.taohua.charscript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.ChatsBean;
import com.ralvero.taohua.util.ToastUtil;

public class AccostChatsAdapder extends BaseRecyclerViewAdapter<ChatsBean> implements View.OnClickListener {
    private Context mCxt;
    private ClipboardManager mClipboardManager;
    /**
     * Reassigned on every bind, so these hold the most recently bound row's views; clicks use each
     * button's tag instead, so they copy from the right row.
     */
    private  TextView boxChatsText;
    private  TextView girlChatsText;
    public AccostChatsAdapder(Context context, int layoutId) {
        super(context, layoutId);
        mCxt=context;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder childViewHolder, int childPosition, ChatsBean chatsBean) {
        RelativeLayout box_chats_lin = childViewHolder.itemView.findViewById(R.id.box_chats_lin);
        RelativeLayout girl_chats_lin = childViewHolder.itemView.findViewById(R.id.girl_chats_lin);
        boxChatsText = childViewHolder.itemView.findViewById(R.id.box_chats_text);
        girlChatsText = childViewHolder.itemView.findViewById(R.id.girl_chats_text);
        TextView copy_chats = childViewHolder.itemView.findViewById(R.id.copy_chats);
        TextView copy2_chats = childViewHolder.itemView.findViewById(R.id.copy2_chats);
        // Refreshed on each bind before the listeners are set, so any click handled by onClick
        // finds it already assigned.
        mClipboardManager = (ClipboardManager) mCxt.getSystemService(Context.CLIPBOARD_SERVICE);

        // 复制按钮记住本行的文本控件
        copy_chats.setTag(boxChatsText);
        copy2_chats.setTag(girlChatsText);
        copy2_chats.setOnClickListener(this);
        copy_chats.setOnClickListener(this);

        // Each branch sets both bubbles explicitly, because recycled rows otherwise keep the
        // previous item's visibility.
        if (chatsBean.getGender() == 1 ) {
            //1男 2女  我 box
            girl_chats_lin.setVisibility(View.GONE);
            box_chats_lin.setVisibility(View.VISIBLE);
            boxChatsText.setText(chatsBean.getContent());

        }else{
            if (chatsBean.getGender() == 2) {
                girl_chats_lin.setVisibility(View.VISIBLE);
                box_chats_lin.setVisibility(View.GONE);
                girlChatsText.setText(chatsBean.getContent());
            } else {
                // Any gender other than 1 or 2, such as 0, hides both bubbles and shows no text.
                girl_chats_lin.setVisibility(View.GONE);
                box_chats_lin.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Trimming turns "  hi  " into "hi"; the label "Simple text" only describes the clip
            // and is not part of the pasted content.
            case R.id.copy2_chats:
                // 将文本内容放到系统剪贴板里。
                //创建ClipData对象
                ClipData clipData2 = ClipData.newPlainText("Simple text", ((TextView) v.getTag()).getText().toString().trim());
                //添加ClipData对象到ClipboardManager中
                mClipboardManager.setPrimaryClip(clipData2);

                ToastUtil.getToastUtil().centerToast("复制成功");

                break;
            case R.id.copy_chats:
                // 将文本内容放到系统剪贴板里。
                //创建ClipData对象
                ClipData clipData1 = ClipData.newPlainText("Simple text", ((TextView) v.getTag()).getText().toString().trim());
                //添加ClipData对象到ClipboardManager中
                mClipboardManager.setPrimaryClip(clipData1);
                ToastUtil.getToastUtil().centerToast("复制成功");
                break;
            default:
                break;
        }
    }
}
