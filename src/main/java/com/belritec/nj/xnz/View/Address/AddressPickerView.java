/*
 * Builds its whole layout in code: a row of three tabs, a list of the current level's names and a
 * sure button. It then loads the JSON once and shows the provinces. Its state is the level, the
 * three chosen names and the cities of the chosen province. A tap on the list records a name,
 * clears deeper choices and moves on, and show rebuilds the list and the tab texts from that
 * state.
 */
package com.belritec.nj.xnz.View.Address;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belritec.nj.xnz.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, then its city, then its district, from the list that ships with the app
 * (assets/address.json: provinces with "name" and "city", cities with "name" and "area"). The tabs
 * on top show the choices so far and go back to their level; the sure button reports the three.
 */
public class AddressPickerView extends LinearLayout {
    private final TextView[] tabs = new TextView[3];
    private final String[] chosen = new String[3];
    private final ArrayAdapter<String> adapter;
    private final TextView sure;
    private JsonArray provinces = new JsonArray();
    /**
     * Set only when a province is picked, and kept while the user goes back to the city level.
     */
    private JsonArray cities;
    /**
     * The level on screen; tabs beyond it can't be opened.
     */
    private int level;
    private OnAddressPickerSureListener listener;

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String province, String city, String district);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 3; i++) {
            final int to = i;
            tabs[i] = new TextView(context);
            tabs[i].setPadding(30, 24, 30, 24);
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the current level or an earlier one opens. At level 2, tab 0 shows the
                    // provinces, and after that tab 1 is ignored until a province is picked.
                    if (to <= level) {
                        show(to);
                    }
                }
            });
            row.addView(tabs[i]);
        }
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chosen[level] = adapter.getItem(position);
                // Choosing a new province clears the city and the district, and choosing a new
                // city clears the district, since the old one may not belong to it.
                for (int i = level + 1; i < 3; i++) {
                    chosen[i] = null;
                }
                if (level == 0) {
                    // position indexes provinces directly because show lists the names in JSON
                    // order.
                    cities = provinces.get(position).getAsJsonObject().getAsJsonArray("city");
                }
                // At the district level the list stays on districts, so the user can change the
                // pick before pressing sure.
                show(Math.min(level + 1, 2));
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        sure = new TextView(context);
        sure.setText("确定");
        sure.setGravity(Gravity.CENTER);
        sure.setPadding(0, 30, 0, 30);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until a district is chosen. The address is the three names
                // joined with nothing between them, so A, B and C give ABC.
                if (chosen[2] != null && listener != null) {
                    listener.onSureClick(chosen[0] + chosen[1] + chosen[2], chosen[0], chosen[1], chosen[2]);
                }
            }
        });
        addView(sure, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        try (InputStreamReader in = new InputStreamReader(context.getAssets().open("address.json"), "UTF-8")) {
            provinces = JsonParser.parseReader(in).getAsJsonArray();
        } catch (Exception e) {
            // A missing or unreadable asset leaves an empty province list instead of failing the
            // layout.
            provinces = new JsonArray();
        }
        show(0);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    /** Shows the choices of a level (0 province, 1 city, 2 district). */
    private void show(int to) {
        level = to;
        List<String> names = new ArrayList<>();
        JsonArray items = to == 0 ? provinces : cities;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (to < 2) {
                names.add(item.get("name").getAsString());
            } else if (item.get("name").getAsString().equals(chosen[1])) {
                for (JsonElement area : item.getAsJsonArray("area")) {
                    names.add(area.getAsString());
                }
            }
        }
        adapter.clear();
        adapter.addAll(names);
        for (int i = 0; i < 3; i++) {
            // Each tab shows its choice; if nothing is chosen, the current level's tab shows the
            // prompt text and any other tab shows nothing.
            tabs[i].setText(chosen[i] != null ? chosen[i] : i == to ? "请选择" : "");
            tabs[i].setTextColor(ContextCompat.getColor(getContext(), i == to ? R.color.c55C8BA : R.color.c333333));
        }
        // The sure button looks active only once a district is chosen, which matches the check in
        // its click listener.
        sure.setTextColor(ContextCompat.getColor(getContext(), chosen[2] != null ? R.color.c55C8BA : R.color.c999999));
    }
}
