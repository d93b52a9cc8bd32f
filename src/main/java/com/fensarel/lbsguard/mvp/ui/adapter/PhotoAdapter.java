/*
 * Shows a list of PhotoItem images in a RecyclerView, loading each item's image URL into the row's
 * ImageView with Glide tied to the given fragment. The list is held by reference, so the caller
 * must notify the adapter after changing it.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.best.beautifulphotos.R;
import com.bumptech.glide.Glide;
import com.fensarel.lbsguard.mvp.ui.fragment.PhotoListFragment;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private List<PhotoItem> items;
    private PhotoListFragment fragment;

    public PhotoAdapter(List<PhotoItem> items, PhotoListFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cx, parent, false);
        final PhotoViewHolder holder = new PhotoViewHolder(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                PhotoItem item = items.get(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        PhotoItem item = items.get(position);
        // Glide.with(fragment) ties the request to the fragment's lifecycle, so loads stop when
        // the fragment is destroyed. Loading into a recycled holder's ImageView replaces any
        // earlier request on that view, so a reused row cannot show a stale image.
        Glide.with(fragment).load(item.getImageUrl()).into(holder.photoImage);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView photoImage;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            photoImage = itemView.findViewById(R.id.r_);
        }
    }
}
