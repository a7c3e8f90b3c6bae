/*
 * Fades the collapsing header's title, image and subtitle as the app bar scrolls. Each view's
 * alpha is 1 minus the share of the total scroll range already scrolled.
 */
package com.dorvaza.anashidonlinemp3;

import com.google.android.material.appbar.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final SongByServerPlaylistActivity activity;

    AppBarOffsetListener(SongByServerPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and goes negative as the bar collapses. An
        // offset of -150 over a range of 300 gives 1 - 0.5 = 0.5, and -300 gives 0. The float cast
        // avoids integer division, which would give only 0 or 1.
        activity.textViewTitle.setAlpha(1 - Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange()));
        activity.headerImage.setAlpha(1 - Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange()));
        activity.headerSubtitle.setAlpha(1 - Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange()));
    }
}
