package com.belnotia.zxysdq.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnotia.zxysdq.R;
import com.belnotia.zxysdq.mymodel.vo.CommonVideoVo;
import com.belnotia.zxysdq.view.OnlineDetailPageAuditActivity;

import java.util.List;

/** A list of videos: each row shows the name, year and class; a tap opens the details. */
public class OnlineSearchAdapter extends RecyclerView.Adapter<OnlineSearchAdapter.ViewHolder> {
    private final Context context;
    private final List<CommonVideoVo> videos;

    /**
     * videos is kept by reference, not copied, and must not be null, because getItemCount reads
     * its size.
     */
    public OnlineSearchAdapter(Context context, List<CommonVideoVo> videos, String keyword, String from) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_online_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click listener captures this vo, so a tap opens the video that was bound at that
        // time.
        CommonVideoVo vo = videos.get(position);
        holder.name.setText(vo.getMovName());
        // Example: year 2019 and class 科幻 show "2019 | 科幻"; a field missing from the answer shows
        // as empty text.
        holder.info.setText(vo.getMovYear() + " | " + vo.getMovClass());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, OnlineDetailPageAuditActivity.class);
            // The details screen reads the id under movie_vod_id; both sides must use the same
            // key.
            intent.putExtra("movie_vod_id", vo.getMovId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_name);
            info = itemView.findViewById(R.id.item_info);
        }
    }
}
