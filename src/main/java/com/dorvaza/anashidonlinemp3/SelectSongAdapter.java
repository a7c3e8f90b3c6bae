package com.dorvaza.anashidonlinemp3;

import android.widget.*;

import java.util.ArrayList;

import core.data.items.Song;

/**
* Checkable songs; the list view keeps the checks.
*/
class SelectSongAdapter extends ArrayAdapter<Song> {
  final ListView listView;

  SelectSongAdapter(ListView listView, ArrayList<Song> songs) {
    super(listView.getContext(), android.R.layout.simple_list_item_multiple_choice, songs);
    this.listView = listView;
    listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
  }

  int getSelectedCount() {
    return listView.getCheckedItemCount();
  }
}
