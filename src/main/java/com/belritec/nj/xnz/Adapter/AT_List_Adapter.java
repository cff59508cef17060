/*
 * Generic RecyclerView adapter under the simple lists. onCreateViewHolder inflates the one layout
 * a subclass passes in. onBindViewHolder hands the row's root view and its item to the subclass's
 * bind, then sets a tap listener that reports the position. The text and image helpers give
 * subclasses null-tolerant text and rounded, centre-cropped pictures. setmList replaces the whole
 * list and redraws every row.
 */
package com.belritec.nj.xnz.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the simple lists: one row layout, the list that setmList hands over (kept, not copied),
 * and row taps reported by position to the listener given to setonItemClick.
 */
public abstract class AT_List_Adapter<T> extends RecyclerView.Adapter<AT_List_Adapter.Holder> {
    public interface onItemClick {
        void onItemClick(int position);
    }

    protected final Context context;
    private final int layout;
    /**
     * Starts empty, so getItemCount is zero before any setmList. setmList may set it to null,
     * which getItemCount also counts as zero.
     */
    protected List<T> mList = new ArrayList<>();
    private onItemClick click;

    protected AT_List_Adapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    public void setmList(List<T> mList) {
        // The caller's list is stored as is; changes the caller makes to it later show only after
        // another setmList or notify call.
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setonItemClick(onItemClick click) {
        this.click = click;
    }

    /** Shows item in a row made from the layout. */
    protected abstract void bind(View row, T item);

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        bind(holder.itemView, mList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setonItemClick may be called before or
                // after the list is set; with none set, taps do nothing.
                if (click != null) {
                    click.onItemClick(position);
                }
            }
        });
    }

    /**
     * A null value shows as empty text; anything else goes through String.valueOf, so a number
     * 1200.5 shows as "1200.5".
     */
    protected static void text(View row, int id, Object text) {
        ((TextView) row.findViewById(id)).setText(text == null ? "" : String.valueOf(text));
    }

    /**
     * Glide center-crops, then rounds with GlideRoundTransform(context, 5); a failed load shows
     * the launcher icon.
     */
    protected void image(View row, int id, String url) {
        Glide.with(context).load(url).error(R.mipmap.ic_launcher)
                .transform(new CenterCrop(), new GlideRoundTransform(context, 5)).into((ImageView) row.findViewById(id));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
