package com.belnotia.zxysdq.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

public class DetailRecmmendSectionViewBinder extends ItemViewBinder<DetailRecmmendSection, RecyclerView.ViewHolder> {

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // A nested vertical list that sizes to its rows, so the section is as tall as its videos.
        RecyclerView list = new RecyclerView(parent.getContext());
        list.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        return new RecyclerView.ViewHolder(list) {
        };
    }

    /**
     * Each bind sets a fresh adapter, so a recycled holder never shows the videos of the section
     * it held before; keyword and from are passed as null.
     */
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, DetailRecmmendSection item) {
        ((RecyclerView) holder.itemView).setAdapter(new OnlineSearchAdapter(holder.itemView.getContext(), item.videos, null, null));
    }
}
