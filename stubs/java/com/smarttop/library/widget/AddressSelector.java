// Stand-in for the smartTop address selector's AddressSelector: a list to tap through province, city,
// county and street, over a small built-in set of places.
package com.smarttop.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import java.util.ArrayList;
import java.util.List;

public class AddressSelector {
    /** Province, then its places one level down each, marked by one leading dot per level. */
    private static final String[] PLACES = ("北京市 .北京市 ..东城区 ...东华门街道 ...景山街道 ..西城区 ...西长安街街道 ...金融街街道 "
            + "上海市 .上海市 ..黄浦区 ...外滩街道 ...南京东路街道 ..浦东新区 ...陆家嘴街道 ...花木街道 "
            + "广东省 .广州市 ..天河区 ...石牌街道 ...天河南街道 ..越秀区 ...北京街道 ...人民街道 "
            + ".深圳市 ..南山区 ...粤海街道 ...南头街道 ..福田区 ...福田街道 ...华富街道 "
            + "浙江省 .杭州市 ..西湖区 ...北山街道 ...灵隐街道 ..上城区 ...湖滨街道 ...清波街道").split(" ");

    private final View view;
    private final TextView title;
    private final ArrayAdapter<String> adapter;
    private final List<Integer> shown = new ArrayList<>();
    private final int[] picked = new int[4];
    private final int[] positions = new int[4];
    private int level;
    private OnAddressSelectedListener addressListener;
    private OnDialogCloseListener closeListener;
    private onSelectorAreaPositionListener positionListener;

    public AddressSelector(Context context) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setPadding(pad, pad, pad, pad);
        // Tapping the title starts over at the province list, whereas the library shows one tab
        // per picked level to go back to.
        title.setOnClickListener(v -> show(0, -1));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.RED);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.dialogclose();
            }
        });
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(close);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, v, position, id) -> pick(position));
        root.addView(bar);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 20));
        view = root;
        show(0, -1);
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        addressListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        closeListener = listener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        positionListener = listener;
    }

    private static int depth(int i) {
        int d = 0;
        while (PLACES[i].charAt(d) == '.') {
            d++;
        }
        return d;
    }

    private static String name(int i) {
        return PLACES[i].substring(depth(i));
    }

    private void show(int level, int parent) {
        this.level = level;
        shown.clear();
        adapter.clear();
        for (int i = parent + 1; i < PLACES.length && depth(i) >= level; i++) {
            if (depth(i) == level) {
                shown.add(i);
                adapter.add(name(i));
            }
        }
        StringBuilder path = new StringBuilder();
        for (int l = 0; l < level; l++) {
            path.append(name(picked[l]));
        }
        title.setText(path.append(" 请选择"));
    }

    private void pick(int position) {
        picked[level] = shown.get(position);
        positions[level] = position;
        if (level < 3) {
            show(level + 1, picked[level]);
            return;
        }
        if (positionListener != null) {
            positionListener.selectorAreaPosition(positions[0], positions[1], positions[2], positions[3]);
        }
        if (addressListener != null) {
            Province province = new Province();
            province.name = name(picked[0]);
            City city = new City();
            city.name = name(picked[1]);
            County county = new County();
            county.name = name(picked[2]);
            Street street = new Street();
            street.name = name(picked[3]);
            addressListener.onAddressSelected(province, city, county, street);
        }
    }

    public interface OnDialogCloseListener {
        void dialogclose();
    }

    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition);
    }
}
