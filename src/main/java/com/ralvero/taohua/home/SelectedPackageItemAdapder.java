/*
 * Plain RecyclerView adapter for the picture previews inside a package row. Each holder caches its
 * inflated row's image view, and each bind loads the picture string at that position through
 * GlideUtils.
 */
package com.ralvero.taohua.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.util.GlideUtils;

import java.util.List;

public class SelectedPackageItemAdapder extends RecyclerView.Adapter<SelectedPackageItemAdapder.MyViewHolder> {
    private Context mCtx;
    /**
     * Stores the given list reference; SelectedPackageAdapder passes it at most four entries.
     */
    private List<String> picture;

    public SelectedPackageItemAdapder(Context context, List<String> picture) {

        mCtx = context;
        this.picture = picture;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return picture == null ? 0 : picture.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GlideUtils.loadRoundCircleImage(mCtx, picture.get(position), holder.mEmojisImg, 15);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_package_item_recycler_layout2, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public  ImageView mEmojisImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            mEmojisImg = itemView.findViewById(R.id.emojis_img);
        }
    }
}
