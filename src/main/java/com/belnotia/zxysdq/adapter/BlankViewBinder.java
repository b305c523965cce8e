package com.belnotia.zxysdq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

/** A section that shows nothing of its own: an empty slot. */
abstract class BlankViewBinder<T> extends ItemViewBinder<T, RecyclerView.ViewHolder> {

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        FrameLayout slot = new FrameLayout(parent.getContext());
        // With no children and WRAP_CONTENT, the slot measures zero high, so an unfilled section
        // takes up no room in the list.
        slot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(slot) {
        };
    }

    /**
     * Nothing to bind: every item gets the same empty slot.
     */
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, T item) {
    }
}
