package com.dorvaza.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore whenever the last rows of the list are shown.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    final LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        // Two rows before the end; a first page that fits on screen asks for the next at once.
        if (total > 0 && layoutManager.findLastVisibleItemPosition() + 2 >= total) {
            onLoadMore(total / 10 + 1, total);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
