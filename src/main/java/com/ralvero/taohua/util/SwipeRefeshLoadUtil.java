/*
 * Detects when a RecyclerView has been scrolled to its last item and has stopped, and then calls a
 * registered load-more callback. getSwipeRefeshLoadUtil gives the shared instance. loadMore
 * attaches a scroll listener and replaces the one-element holder array. setIsOnLoadMoreData writes
 * the callback into whichever holder is current, so it must be called after loadMore for the
 * newest list to use it.
 */
package com.ralvero.taohua.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeRefeshLoadUtil {

    
    private static SwipeRefeshLoadUtil mSwipeRefeshLoadUtil;
    private isOnLoadMoreData[] isOnLoadMoreData = new isOnLoadMoreData[1];

    /**
     * Creates the shared instance on the first call and returns that same instance on later calls.
     */
    public static SwipeRefeshLoadUtil getSwipeRefeshLoadUtil(){
        if (mSwipeRefeshLoadUtil==null){
            synchronized (SpUtil.class){
                mSwipeRefeshLoadUtil=new SwipeRefeshLoadUtil();
            }
        }
        return mSwipeRefeshLoadUtil;
    }

    
    public void loadMore(RecyclerView recyclerView){
        // Each call makes a fresh holder that its listener captures. Earlier lists keep the
        // callback they already had, and only the newest list follows later setIsOnLoadMoreData
        // calls.
        final isOnLoadMoreData[] isOnLoadMoreData = this.isOnLoadMoreData = new isOnLoadMoreData[1];
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The cast needs a LinearLayoutManager or a subclass of it; any other layout
                // manager throws ClassCastException here.
                LinearLayoutManager manager=(LinearLayoutManager)recyclerView.getLayoutManager();
                // 获取最后一个完全显示的itemPosition
                int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();

                    int itemCount = manager.getItemCount();
                    // 判断是否滚动到底部并且已停止滚动
                    if (lastItemPosition == (itemCount - 1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (isOnLoadMoreData[0]!=null) {
                            isOnLoadMoreData[0].isLoadMore();
                        }
                    }
                }
        });
    }

    /**
     * Sets the callback of the list last given to loadMore.
     */
    public void setIsOnLoadMoreData(isOnLoadMoreData onLoadMoreData){
        this.isOnLoadMoreData[0]=onLoadMoreData;
    }

    public   interface isOnLoadMoreData{
       public void isLoadMore();
    }
}
