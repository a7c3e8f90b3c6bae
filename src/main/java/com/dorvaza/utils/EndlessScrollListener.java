/*
 * Calls onLoadMore on each scroll event while the last visible row is within two of the end.
 */
package com.dorvaza.utils;

import androidx.recyclerview.widget.*;

/**
 * Calls onLoadMore when the list shows its last rows.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
  final LinearLayoutManager layoutManager;

  public EndlessScrollListener(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    int total = layoutManager.getItemCount();
    // With 20 items and row 18 last visible, 20 >= 20 fires with page 20/10+1 = 3, which assumes
    // 10 items per page. It fires on every scroll event in that zone, so the subclass must ignore
    // repeats.
    if (total > 0 && layoutManager.findLastVisibleItemPosition() + 2 >= total) {
      onLoadMore(total / 10 + 1, total);
    }
  }

  public abstract void onLoadMore(int page, int totalItemsCount);
}
