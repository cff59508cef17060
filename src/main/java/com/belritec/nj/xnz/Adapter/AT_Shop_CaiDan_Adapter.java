/*
 * Fills each at_shop_caidan_item row with a menu entry's icon, rounded and center-cropped by the
 * base's image helper, and its name. A failed icon load shows the launcher icon.
 */
package com.belritec.nj.xnz.Adapter;

import android.app.Activity;
import android.view.View;

import com.belritec.nj.xnz.Entry.AT_Shop_List_Eentry.DataBean.MenuListBean;
import com.belritec.nj.xnz.R;

/**
 * The shop tab's category menu: each category's icon and name; a tap is reported by position.
 */
public class AT_Shop_CaiDan_Adapter extends AT_List_Adapter<MenuListBean> {
    public AT_Shop_CaiDan_Adapter(Activity context) {
        super(context, R.layout.at_shop_caidan_item);
    }

    @Override
    protected void bind(View row, MenuListBean item) {
        image(row, R.id.at_item_img, item.getIcon());
        text(row, R.id.at_item_title, item.getMenuName());
    }
}
