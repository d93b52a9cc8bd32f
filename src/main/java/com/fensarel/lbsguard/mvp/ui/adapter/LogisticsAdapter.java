/*
 * Binds a logistics response's content entries to rows in a RecyclerView, one row per entry in the
 * content list. The constructor stores the response and builds an inflater from the context.
 * onCreateViewHolder inflates R.layout.c5, and the holder caches the row's five views.
 * onBindViewHolder gives the first row a visible status label and a large 84x84 icon chosen from
 * the delivery status. Every later row gets a hidden label and a small 20x20 R.drawable.cl icon.
 * getStatusIcon and getStatusText turn the integer delivery status into the first row's icon and
 * label.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.net.bean.LogisticsResponseBean;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.LogisticsViewHolder> {

    private Context context;
    private LogisticsResponseBean logisticsResponse;
    private LayoutInflater inflater;

    @Override
    public LogisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself; the parent is passed only so
        // the layout's params resolve against it.
        return new LogisticsViewHolder(inflater.inflate(R.layout.c5, parent, false));
    }

    @Override
    public void onBindViewHolder(LogisticsViewHolder statusViewHolder, int position) {
        // An exception while binding, such as a content entry or getter that throws, is caught and
        // printed. A failed row then keeps whatever text and layout the recycled holder had before
        // the throwing step.
        try {
            statusViewHolder.statusText.setText(logisticsResponse.getContent().get(position).getStatus());
            statusViewHolder.timeText.setText(logisticsResponse.getContent().get(position).getTime());
            RelativeLayout.LayoutParams iconParams;
            // Only position 0, the first content entry, shows the overall delivery status. New
            // LayoutParams are set on every bind because holders are recycled, so a holder that
            // once showed position 0 must be reset to the small icon and plain line when reused.
            if (position == 0) {
                statusViewHolder.statusLabel.setVisibility(View.VISIBLE);
                statusViewHolder.statusLabel.setText(getStatusText(logisticsResponse.getDeliveryStatus()));
                statusViewHolder.iconView.setImageResource(getStatusIcon(logisticsResponse.getDeliveryStatus()));
                // The sizes 84 and 20 are passed to LayoutParams as raw pixels, not dp.
                iconParams = new RelativeLayout.LayoutParams(84, 84);
                iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                statusViewHolder.iconView.setLayoutParams(iconParams);
                RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(1, RelativeLayout.LayoutParams.MATCH_PARENT);
                // In the first row the line starts below the icon view (R.id.gi); in other rows it
                // spans the full height, centered.
                lineParams.addRule(RelativeLayout.BELOW, R.id.gi);
                lineParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                statusViewHolder.lineView.setLayoutParams(lineParams);
            } else {
                statusViewHolder.statusLabel.setVisibility(View.GONE);
                statusViewHolder.iconView.setImageResource(R.drawable.cl);
                iconParams = new RelativeLayout.LayoutParams(20, 20);
                iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                statusViewHolder.iconView.setLayoutParams(iconParams);
                RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(1, RelativeLayout.LayoutParams.MATCH_PARENT);
                lineParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                statusViewHolder.lineView.setLayoutParams(lineParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the content list of the response given to the constructor and is
        // read fresh on each call, so changes to that list appear after a notify.
        return this.logisticsResponse.getContent().size();
    }

    public LogisticsAdapter(Context context, LogisticsResponseBean logisticsResponse) {
        this.context = context;
        this.logisticsResponse = logisticsResponse;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Maps delivery status codes 0 to 6 to their icons; any other code, including a negative one,
     * falls back to R.drawable.cl, the same small icon that later rows use.
     */
    private int getStatusIcon(int statusCode) {
        switch (statusCode) {
            case 0:
                return R.drawable.hp;
            case 1:
                return R.drawable.g6;
            case 2:
                return R.drawable.g5;
            case 3:
                return R.drawable.ff;
            case 4:
                return R.drawable.i8;
            case 5:
                return R.drawable.eh;
            case 6:
                return R.drawable.i4;
            default:
                return R.drawable.cl;
        }
    }

    /**
     * Maps the same codes 0 to 6, plus a default, to the label text shown on the first row; a new
     * status code needs a case here and in getStatusIcon.
     */
    private String getStatusText(int statusCode) {
        switch (statusCode) {
            case 0:
                return "";
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";
            case 4:
                return "";
            case 5:
                return "";
            case 6:
                return "";
            default:
                return "";
        }
    }


    /**
     * Holds the line, icon, status, time and label views, found once by id in the inflated row, so
     * binding does not search the view tree each time.
     */
    public static class LogisticsViewHolder extends RecyclerView.ViewHolder {
        ImageView lineView;
        ImageView iconView;
        TextView statusText;
        TextView timeText;
        TextView statusLabel;

        LogisticsViewHolder(View itemView) {
            super(itemView);
            this.lineView = itemView.findViewById(R.id.gg);
            this.iconView = itemView.findViewById(R.id.gi);
            this.statusText = itemView.findViewById(R.id.qt);
            this.timeText = itemView.findViewById(R.id.qv);
            this.statusLabel = itemView.findViewById(R.id.l);
        }
    }
}
