/*
 * Fills rows with an item's rounded picture, its name and its discounted price behind a yuan sign.
 */
package com.belritec.nj.xnz.Adapter;

import android.app.Activity;
import android.view.View;

import com.belritec.nj.xnz.Entry.AT_Shop_XiangQing_Entry.DataBean.ShopVIPCardVOBean;
import com.belritec.nj.xnz.R;

/**
 * A store's items, as cards in a row (heng) or as lines: picture, name and price; a tap is
 * reported by position.
 */
public class AT_Shop_Goods_Adapter extends AT_List_Adapter<ShopVIPCardVOBean> {
    public AT_Shop_Goods_Adapter(Activity context, boolean heng) {
        // heng picks the row layout once per adapter: true gives at_shop_goods_heng_item, false
        // gives at_shop_goods_item. Both layouts must hold the three ids that bind fills.
        super(context, heng ? R.layout.at_shop_goods_heng_item : R.layout.at_shop_goods_item);
    }

    @Override
    protected void bind(View row, ShopVIPCardVOBean item) {
        image(row, R.id.at_item_img, item.getUrl());
        text(row, R.id.at_item_title, item.getItemName());
        text(row, R.id.at_item_money, "￥" + item.getPriceDiscount());
    }
}
