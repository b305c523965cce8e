package com.belnotia.zxysdq.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.belnotia.zxysdq.mydb.DbHelper;

/** The search history: tapping a keyword searches it. */
public class SearchPrepareFragment extends Fragment {
    private OnSearchListener onSearchListener;
    private ArrayAdapter<String> adapter;

    public static SearchPrepareFragment getInstance() {
        return new SearchPrepareFragment();
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView keyWords = new ListView(inflater.getContext());
        // The history is read once, when the view is made; keywords added later show up only after
        // reloadKeyWords.
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, DbHelper.getKeyWords());
        keyWords.setAdapter(adapter);
        keyWords.setOnItemClickListener((parent, view, position, id) -> {
            // A tap before a listener is set does nothing.
            if (onSearchListener != null) {
                onSearchListener.doSearch(adapter.getItem(position));
            }
        });
        return keyWords;
    }

    public void reloadKeyWords() {
        // Before onCreateView there is no adapter yet, so reloading is skipped.
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(DbHelper.getKeyWords());
        }
    }
}
