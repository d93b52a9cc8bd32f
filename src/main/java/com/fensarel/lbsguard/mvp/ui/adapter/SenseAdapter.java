/*
 * Lists effect names from a fixed string array, one text row each, and reports the tapped position
 * to an EffectClickListener. onCreateViewHolder and onBindViewHolder delegate to createHolder and
 * bindEffectHolder. Each EffectViewHolder binds its TextView through ButterKnife and registers
 * itself as its row's click handler.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.best.beautifulphotos.R;

public class SenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private LayoutInflater inflater;
  /**
   * Backs both the item count and the row text; positions index straight into it.
   */
  private String[] effectNames;

  public interface EffectClickListener {
    void onEffectClicked(int position);
  }

  private EffectClickListener listener;

  public SenseAdapter(Context context, String[] effectNames) {
    this.inflater = LayoutInflater.from(context);
    this.effectNames = effectNames;
  }

  public EffectViewHolder createHolder(ViewGroup parent, int viewType) {
    return new EffectViewHolder(inflater.inflate(R.layout.bz, parent, false));
  }
  public void bindEffectHolder(EffectViewHolder holder, int position) {
    holder.mTextView.setText(effectNames[position]);
  }

  @Override public int getItemCount() {
    return effectNames.length;
  }

  /**
   * An inner, non-static class, so onClick can read the adapter's listener field.
   */
  public class EffectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.pq) TextView mTextView;
    EffectViewHolder(View itemView) {
      super(itemView);
      // Fills mTextView through the SenseAdapter$EffectViewHolder_ViewBinding class.
      ButterKnife.bind(this,itemView);
      itemView.setOnClickListener(this);
    }
    @Override public void onClick(View v) {
      // Clicks are ignored while no listener is set.
      if (listener != null) {
        listener.onEffectClicked(getPosition());
      }
    }
  }
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindEffectHolder((EffectViewHolder)holder,position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent,viewType);
  }
}
