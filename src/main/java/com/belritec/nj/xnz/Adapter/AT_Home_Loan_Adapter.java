/*
 * Binds market-list rows into a RecyclerView: each row shows an icon loaded by Glide, name, count
 * and price texts, labels parsed from a JSON description, a hot marker, and up to two outlined
 * remark tags parsed from a JSON remark string whose color codes style them. setmList swaps in the
 * data and triggers a full rebind, and onCreateViewHolder inflates at_loan_item. onBindViewHolder
 * fills each row and attaches a listener that sends the bound position to the onItemClick
 * callback. Both JSON strings are parsed again on every bind with a fresh Gson, and the parsed
 * remark list goes into the shared remarkTags field.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belritec.nj.xnz.Entry.AT_Loan_Entry;
import com.belritec.nj.xnz.Entry.AT_Loan_Tag;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.Utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AT_Home_Loan_Adapter extends RecyclerView.Adapter<AT_Home_Loan_Adapter.ViewHolder> {
    /**
     * Overwritten by each bind that has a remark, so it holds only the tags of the row bound most
     * recently, not those of any particular row.
     */
    List<AT_Loan_Tag> remarkTags = new ArrayList<>();
    /**
     * setmList puts the caller's list here itself, not a copy.
     */
    List<AT_Loan_Entry.DataBean.LoanMarketBean> mList = new ArrayList<>();
    Activity context;

    public AT_Home_Loan_Adapter(Activity context) {
        this.context = context;
    }

    /**
     * Replaces all data and rebinds every visible row; passing null makes getItemCount return 0.
     */
    public void setmList(List<AT_Loan_Entry.DataBean.LoanMarketBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();

    }

    /**
     * Null until setonItemClick is called; every row tap goes to it.
     */
    private onItemClick onItemClick;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.at_loan_item, viewGroup, false);
        return new ViewHolder(view);
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A new Gson on every bind parses both the description JSON and the remark JSON below.
        Gson gson = new Gson();
        // Records the bound position on the holder; the click listener below sends the position
        // parameter captured at this bind instead.
        holder.mPosition = position;
        //加载图片
        Glide.with(context).load("" + mList.get(position).getIcon()).error(R.mipmap.at_logo).transform(new CenterCrop(), new GlideRoundTransform(context, 6)).into(holder.at_loan_img);
        //名字
        holder.at_loan_name.setText("" + mList.get(position).getDcName());
        //多少人
        holder.at_loan_renshu.setText("已租" + mList.get(position).getLoanPeople() + "台手机");
        //日租
        holder.at_loan_money.setText(mList.get(position).getDayInterestRate());
        //租金单位
        holder.at_loan_rent_unit.setText(mList.get(position).getRentUnit());
        //利率
        holder.at_loan_lilv.setText(mList.get(position).getMaxAmt());
        //详细数据标签控件
        Type type1 = new TypeToken<List<AT_Loan_Entry.DataBean.Description>>() {
        }.getType();
        // Only non-empty values become labels, and each value must be non-null. With no
        // description, the labels of the view's previous bind are cleared.
        if (mList.get(position).getDescription() != null && !mList.get(position).getDescription().equals("")) {
            // Gson maps the description JSON array to Description objects; e.g. values "A", "" and
            // "B" give the labels A and B.
            List<AT_Loan_Entry.DataBean.Description> tags = gson.fromJson(mList.get(position).getDescription(), type1);
            ArrayList<String> datas = new ArrayList<>();
            for (AT_Loan_Entry.DataBean.Description tag : tags) {
                if (!tag.getValue().isEmpty()) {
                    datas.add(tag.getValue());
                }
            }
            // setLabels replaces whatever labels the view showed before.
            holder.at_home_tag_view.setLabels(datas);
        } else {
            holder.at_home_tag_view.setLabels(new ArrayList<String>());
        }

        // Only the exact string "1" shows the hot marker; any other value hides it, which also
        // clears a marker left over on a recycled row.
        if (mList.get(position).getIsHot().equals("1")) {
            holder.at_loan_fiery.setVisibility(View.VISIBLE);
        } else {
            holder.at_loan_fiery.setVisibility(View.GONE);
        }
        if (mList.get(position).getRemark() != null && !mList.get(position).getRemark().equals("")) {
            // Both tags start visible here, and every branch below then sets each tag's visibility
            // itself.
            holder.at_loan_tag1.setVisibility(View.VISIBLE);
            holder.at_loan_tag2.setVisibility(View.VISIBLE);
            // The remark JSON array becomes AT_Loan_Tag objects, each with a color code and a text
            // value.
            remarkTags = gson.fromJson(mList.get(position).getRemark(), new TypeToken<List<AT_Loan_Tag>>() {
            }.getType());
            // The else branch reads entries 0 and 1, so it needs at least two entries there; an
            // empty array hides both tags. Entries after the second are ignored.
            if (remarkTags.size() == 1) {
                // A code shorter than seven characters, such as "#F00", hides both tags, while
                // "#FF0000" passes. A passing code then goes to Color.parseColor, which throws
                // IllegalArgumentException if it is not a color string it accepts.
                if (remarkTags.get(0).getCode().length() < 7) {
                    holder.at_loan_tag2.setVisibility(View.GONE);
                    holder.at_loan_tag1.setVisibility(View.GONE);
                } else {
                    // A null or empty value also hides both tags, even when the code is valid.
                    if (remarkTags.get(0).getValue() == null || remarkTags.get(0).getValue().equals("")) {
                        holder.at_loan_tag2.setVisibility(View.GONE);
                        holder.at_loan_tag1.setVisibility(View.GONE);
                    } else {
                        holder.at_loan_tag2.setVisibility(View.GONE);
                        holder.at_loan_tag1.setVisibility(View.VISIBLE);
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        // The outline is 3 px wide in the tag's code color, the text uses the same
                        // color, and the corners are 6 px.
                        gradientDrawable.setStroke(3, Color.parseColor(remarkTags.get(0).getCode() + ""));
                        gradientDrawable.setCornerRadius(6);
                        holder.at_loan_tag1.setBackground(gradientDrawable);
                        holder.at_loan_tag1.setTextColor(Color.parseColor(remarkTags.get(0).getCode()));
                        holder.at_loan_tag1.setText(remarkTags.get(0).getValue() + "");
                    }

                }
            } else {
                // Both tags must pass the checks: if either code is too short or either value is
                // empty, both tags are hidden, not just the failing one. For example, codes
                // "#FF0000" and "#FFF" hide both tags.
                if (remarkTags.isEmpty() || remarkTags.get(0).getCode().length() < 7 || remarkTags.get(1).getCode().length() < 7) {
                    holder.at_loan_tag2.setVisibility(View.GONE);
                    holder.at_loan_tag1.setVisibility(View.GONE);
                } else {
                    if (remarkTags.get(0).getValue() == null || remarkTags.get(0).getValue().equals("") || remarkTags.get(1).getValue() == null || remarkTags.get(1).getValue().equals("")) {
                        holder.at_loan_tag2.setVisibility(View.GONE);
                        holder.at_loan_tag1.setVisibility(View.GONE);
                    } else {
                        // Tag 1 shows entry 0 and tag 2 shows entry 1, each styled like the
                        // single-tag case.
                        holder.at_loan_tag2.setVisibility(View.VISIBLE);
                        holder.at_loan_tag1.setVisibility(View.VISIBLE);
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setStroke(3, Color.parseColor(remarkTags.get(0).getCode() + ""));
                        gradientDrawable.setCornerRadius(6);
                        holder.at_loan_tag1.setBackground(gradientDrawable);
                        holder.at_loan_tag1.setTextColor(Color.parseColor(remarkTags.get(0).getCode()));
                        holder.at_loan_tag1.setText(remarkTags.get(0).getValue() + "");
                        GradientDrawable gradientDrawable2 = new GradientDrawable();
                        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable2.setStroke(3, Color.parseColor(remarkTags.get(1).getCode() + ""));
                        gradientDrawable2.setCornerRadius(6);
                        holder.at_loan_tag2.setBackground(gradientDrawable2);
                        holder.at_loan_tag2.setTextColor(Color.parseColor(remarkTags.get(1).getCode()));
                        holder.at_loan_tag2.setText(remarkTags.get(1).getValue() + "");
                    }

                }
            }


        } else {
            // A null or empty remark hides both tags.
            holder.at_loan_tag1.setVisibility(View.GONE);
            holder.at_loan_tag2.setVisibility(View.GONE);
        }
        // The listener captures the position passed to this bind, and it replaces the previous
        // listener on a recycled view.
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list left by setmList(null).
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Looks up each child view once per inflated row, so binds only set values on them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        ImageView at_loan_img, at_loan_fiery;
        TextView at_loan_name, at_loan_renshu, at_loan_money, at_loan_tag1, at_loan_tag2, at_loan_lilv, at_loan_apply, at_loan_rent_unit;
        LabelsView at_home_tag_view;
        LinearLayout at_itemclick;

        public ViewHolder(View v) {
            super(v);
            at_itemclick = v.findViewById(R.id.at_itemclick);
            at_loan_img = v.findViewById(R.id.at_loan_img);
            at_loan_name = v.findViewById(R.id.at_loan_name);
            at_loan_tag1 = v.findViewById(R.id.at_loan_tag1);
            at_loan_tag2 = v.findViewById(R.id.at_loan_tag2);
            at_loan_fiery = v.findViewById(R.id.at_loan_fiery);
            at_loan_renshu = v.findViewById(R.id.at_loan_renshu);
            at_loan_money = v.findViewById(R.id.at_loan_money);
            at_loan_rent_unit = v.findViewById(R.id.at_loan_rent_unit);
            at_loan_lilv = v.findViewById(R.id.at_loan_lilv);
            at_loan_apply = v.findViewById(R.id.at_loan_apply);
            at_home_tag_view = v.findViewById(R.id.at_home_tag_view);
            // Stores the holder as the root view's tag, so code that holds only the view can
            // retrieve the holder.
            v.setTag(this);
        }
    }


    /**
     * The adapter keeps only the latest callback, and it must be set before the first tap.
     */
    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    //条目点击回调
    public interface onItemClick {
        /**
         * Gets the position that was passed to onBindViewHolder for the tapped row.
         */
        void onItemClick(int position);
    }
}
