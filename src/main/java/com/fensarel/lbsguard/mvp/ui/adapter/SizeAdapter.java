/*
 * Lists ChooseSizeBean size options in a RecyclerView, with a text filter and a click callback.
 * setData must run before the list is shown, because it supplies the context and inflater that
 * onCreateViewHolder and onBindViewHolder use. The filter from getFilter builds a matching subset
 * of the full list off the main thread, then swaps it in as the displayed list and refreshes. A
 * click passes the displayed item at the clicked position to the listener set by
 * setOnSizeClickListener.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.net.bean.ChooseSizeBean;

import java.util.ArrayList;
import java.util.List;

public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.SizeViewHolder> implements Filterable {

    private Context context;
    private LayoutInflater inflater;
    private OnSizeClickListener listener;
    /**
     * allSizes is the unfiltered source; displayedSizes is what rows bind to, and it is either
     * allSizes itself or a filtered list built from it.
     */
    private List<ChooseSizeBean> allSizes = new ArrayList<>();
    private List<ChooseSizeBean> displayedSizes = new ArrayList<>();

    @Override
    public SizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SizeViewHolder(this.inflater.inflate(R.layout.aj, parent, false));
    }

    @Override
    public void onBindViewHolder(SizeViewHolder holder, int position) {
        holder.titleText.setText(this.displayedSizes.get(position).getTitle());
        // R.string.gr is a format string that takes the width first, then the height.
        holder.sizeText.setText(this.context.getResources().getString(R.string.gr, this.displayedSizes.get(position).getWidth(), this.displayedSizes.get(position).getHeight()));

        // The lambda captures the position at bind time, and the item it reports is looked up in
        // displayedSizes when the click happens.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    private void onItemClick(int position, View v) {
        this.listener.onSizeClick(this.displayedSizes.get(position));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on a worker thread, so the list shown is replaced only in publishResults.
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                // An empty query returns the full list itself rather than a copy.
                if (charString.isEmpty()) {
                    filterResults.values = SizeAdapter.this.allSizes;
                } else {
                    String filterString = charString.toUpperCase();
                    List<ChooseSizeBean> filteredList = new ArrayList<>();
                    for (int i = 0; i < SizeAdapter.this.allSizes.size(); i++) {
                        String height = String.valueOf(SizeAdapter.this.allSizes.get(i).getHeight());
                        String width = String.valueOf(SizeAdapter.this.allSizes.get(i).getWidth());
                        String title = SizeAdapter.this.allSizes.get(i).getTitle();
                        // Title matching ignores case because both sides are upper-cased; width
                        // and height match as plain substrings of their decimal text. For example,
                        // the query 35 matches a width of 350 or a height of 135.
                        if (title.toUpperCase().contains(filterString) || height.contains(filterString) || width.contains(filterString)) {
                            filteredList.add(SizeAdapter.this.allSizes.get(i));
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A non-empty query produces a new list, so allSizes is left untouched and can be
                // filtered again; notifyDataSetChanged redraws every row.
                SizeAdapter.this.displayedSizes = (List<ChooseSizeBean>) filterResults.values;
                SizeAdapter.this.notifyDataSetChanged();
            }
        };
    }

    public interface OnSizeClickListener {
        void onSizeClick(ChooseSizeBean item);
    }

    public void setOnSizeClickListener(OnSizeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.displayedSizes.size();
    }

    /**
     * The same list object becomes both allSizes and displayedSizes, so the adapter holds the
     * caller's list by reference.
     */
    public void setData(List<ChooseSizeBean> sizeList, Context context) {
        this.allSizes = sizeList;
        this.displayedSizes = sizeList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    class SizeViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView sizeText;

        public SizeViewHolder(View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.oh);
            this.sizeText = itemView.findViewById(R.id.og);
        }
    }
}
