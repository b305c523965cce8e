package com.belnotia.zxysdq.view.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A list that shows the adapter it is given. */
public class CommonListFragment extends Fragment {
    private RecyclerView list;
    private RecyclerView.Adapter<?> adapter;

    public static CommonListFragment newInstance() {
        return new CommonListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // null until refreshData is called; the list then shows nothing.
        list.setAdapter(adapter);
        return list;
    }

    public void refreshData(RecyclerView.Adapter<?> adapter) {
        // Kept so that an adapter given before onCreateView is set once the list exists.
        this.adapter = adapter;
        if (list != null) {
            list.setAdapter(adapter);
        }
    }
}
