/*
 * Binds a list of nearby shops into RecyclerView rows: each row shows the shop name, a monthly
 * sales line, up to two pill-shaped colored tags, and an image loaded by Glide with a corner
 * transform. setmList swaps in the data and forces a full rebind. onCreateViewHolder inflates
 * at_home_fujin_item, and ViewHolder caches its child views. onBindViewHolder fills those views
 * and attaches a click listener that hands the holder's stored position to the onItemClick
 * callback, so setonItemClick has to be called before any row is tapped.
 */
package com.belritec.nj.xnz.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belritec.nj.xnz.Entry.AT_Shop_List_Eentry;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.LogE;
import com.belritec.nj.xnz.View.CornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class AT_Home_FuJin_Adapter extends RecyclerView.Adapter<AT_Home_FuJin_Adapter.ViewHolder> {
    /**
     * setmList stores the caller's list itself here, not a copy.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> mList = new ArrayList<>();
    Activity context;
    /**
     * Receives row taps; it stays null until setonItemClick is called.
     */
    private onItemClick onItemClick;

    public AT_Home_FuJin_Adapter(Activity context) {
        this.context = context;
    }

    /**
     * Replaces the whole data set and calls notifyDataSetChanged, so every visible row rebinds;
     * passing null makes getItemCount return 0.
     */
    public void setmList(List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.at_home_fujin_item, viewGroup, false);
        return new ViewHolder(view);
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Stored on the holder so the click listener reads the position this holder was last bound
        // to.
        holder.mPosition = position;

        // Concatenating "" hands setText a String; a null name shows as the text null.
        holder.at_shop_name.setText(mList.get(position).getShopName() + "");
        holder.at_shop_xiaoliang.setText("月销量" + mList.get(position).getSellCounts());
        // Both tags start hidden, so a recycled holder shows none of its previous shop's tags;
        // the branches below show those of this shop.
        holder.at_shop_tag1.setVisibility(View.GONE);
        holder.at_shop_tag2.setVisibility(View.GONE);
        // A null tag list skips every branch below, so both tags stay hidden from the reset above.
        if (mList.get(position).getTagList() != null) {
            if (mList.get(position).getTagList().size() > 0) {
                // Only the first two tags are ever read, and any later entries are ignored.
                if (mList.get(position).getTagList().size() >= 2) {
                    // A tag counts only when both its value and its code are non-empty. The code
                    // goes to Color.parseColor, so it must be a color string such as "#FF5500", or
                    // parseColor throws IllegalArgumentException.
                    if (!mList.get(position).getTagList().get(0).getValue().equals("") && !mList.get(position).getTagList().get(0).getCode().equals("")) {
                        holder.at_shop_tag1.setVisibility(View.VISIBLE);
                        holder.at_shop_tag1.setText("" + mList.get(position).getTagList().get(0).getValue());
                        GradientDrawable gradientDrawable1 = new GradientDrawable();
                        // The corner radius is in pixels and is the same for both tags and every
                        // shop.
                        gradientDrawable1.setCornerRadius(100);
                        gradientDrawable1.setColor(Color.parseColor("" + mList.get(position).getTagList().get(0).getCode()));
                        holder.at_shop_tag1.setBackground(gradientDrawable1);
                        if (!mList.get(position).getTagList().get(1).getValue().equals("") && !mList.get(position).getTagList().get(1).getCode().equals("")) {
                            holder.at_shop_tag2.setVisibility(View.VISIBLE);
                            holder.at_shop_tag2.setText("" + mList.get(position).getTagList().get(1).getValue());
                            GradientDrawable gradientDrawable2 = new GradientDrawable();
                            gradientDrawable2.setCornerRadius(100);
                            gradientDrawable2.setColor(Color.parseColor("" + mList.get(position).getTagList().get(1).getCode()));
                            holder.at_shop_tag2.setBackground(gradientDrawable2);
                        } else {
                            holder.at_shop_tag2.setVisibility(View.GONE);
                        }
                    } else {
                        // When the first tag is empty, the second tag moves into the tag1 slot and
                        // tag2 stays hidden.
                        if (!mList.get(position).getTagList().get(1).getValue().equals("") && !mList.get(position).getTagList().get(1).getCode().equals("")) {
                            holder.at_shop_tag1.setVisibility(View.VISIBLE);
                            holder.at_shop_tag1.setText("" + mList.get(position).getTagList().get(1).getValue());
                            GradientDrawable gradientDrawable3 = new GradientDrawable();
                            gradientDrawable3.setCornerRadius(100);
                            gradientDrawable3.setColor(Color.parseColor("" + mList.get(position).getTagList().get(1).getCode()));
                            holder.at_shop_tag1.setBackground(gradientDrawable3);
                        } else {
                            holder.at_shop_tag1.setVisibility(View.GONE);
                        }
                    }
                }
                // If a single tag is empty, both views stay hidden.
                if (mList.get(position).getTagList().size() == 1) {
                    if (!mList.get(position).getTagList().get(0).getValue().equals("") && !mList.get(position).getTagList().get(0).getCode().equals("")) {
                        holder.at_shop_tag1.setVisibility(View.VISIBLE);
                        holder.at_shop_tag1.setText("" + mList.get(position).getTagList().get(0).getValue());
                        holder.at_shop_tag2.setVisibility(View.GONE);
                        holder.at_shop_tag2.setText("");
                        GradientDrawable gradientDrawable3 = new GradientDrawable();
                        gradientDrawable3.setCornerRadius(100);
                        gradientDrawable3.setColor(Color.parseColor("" + mList.get(position).getTagList().get(0).getCode()));
                        holder.at_shop_tag1.setBackground(gradientDrawable3);
                    }

                }

            } else {
                holder.at_shop_tag1.setVisibility(View.GONE);
                holder.at_shop_tag2.setVisibility(View.GONE);
            }
        }

        // dip2px turns 5 dp into pixels for the current screen, e.g. 15 px at density 3.0; a new
        // transform is built on every bind.
        CornerTransform transformation = new CornerTransform(context, dip2px(context, 5));
        transformation.setExceptCorner(false, false, true, true);
        // DiskCacheStrategy.NONE keeps Glide from writing this image to its disk cache, so it is
        // fetched again whenever it is not in memory.
        Glide
                .with(context)
                .load(mList.get(position).getUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(transformation).into(holder.at_shop_list_img);

        // A new listener replaces the one set by this view's previous bind, so a recycled row
        // never fires for its old shop.
        holder.at_item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogE.LogCs("适配器里的数量" + mList.size());
                onItemClick.onItemClick(holder.mPosition);
            }
        });


    }

    @Override
    public int getItemCount() {
        // setmList(null) makes mList null, so this guard reports 0 rows instead of failing.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Looks up each child view once, when the row is created, so binds only set values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public int mPosition;
        public TextView at_shop_name, at_shop_xiaoliang;
        public ImageView at_shop_list_img;
        public TextView at_shop_tag1, at_shop_tag2;
        public RelativeLayout at_item_click;

        public ViewHolder(View v) {
            super(v);
            at_shop_name = v.findViewById(R.id.at_shop_name);
            at_shop_xiaoliang = v.findViewById(R.id.at_shop_xiaoliang);
            at_shop_list_img = v.findViewById(R.id.at_shop_list_img);
            at_shop_tag1 = v.findViewById(R.id.at_shop_tag1);
            at_shop_tag2 = v.findViewById(R.id.at_shop_tag2);
            at_item_click = v.findViewById(R.id.at_item_click);
            // Stores the holder as the root view's tag, so code that holds only the view can get
            // the holder back.
            v.setTag(this);
        }
    }


    /**
     * The adapter keeps only the latest callback, and it must be set before the first tap.
     */
    public void setonItemClick(AT_Home_FuJin_Adapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    //条目点击回调
    public interface onItemClick {
        /**
         * Receives the adapter position of the tapped row, which is an index into the list given
         * to setmList.
         */
        void onItemClick(int position);
    }

    //适配图片圆角大小
    public static int dip2px(Activity context, float dpValue) {
        // Multiplies dp by screen density and adds 0.5 before truncating, which rounds positive
        // values to the nearest pixel: at density 1.5, 5 dp gives 7.5 + 0.5 = 8; at density 2.0 it
        // gives 10.5, cast to 10.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
