/*
 * Resource id tables for photo editing, read by index. backgroundColors and colorSwatches are
 * parallel: index i in both names the same colour, so the two arrays must keep the same order and
 * length.
 */
package com.fensarel.lbsguard.app.utils;

import com.best.beautifulphotos.R;

/**
 * 编辑照片的资源：背景色(白、蓝、红、咖)和对应色块，女装、男装各8件
 */
public class AppConstants {

    public static int[] backgroundColors = {R.color.bg_white, R.color.bg_blue, R.color.bg_red, R.color.bg_brown};

    public static int[] colorSwatches = {R.drawable.swatch_white, R.drawable.swatch_blue, R.drawable.swatch_red, R.drawable.swatch_brown};

    /**
     * Eight drawable ids each for women and men, indexed 0 to 7.
     */
    public static int[] womanClothes = {R.drawable.clothes_woman_1, R.drawable.clothes_woman_2, R.drawable.clothes_woman_3,
            R.drawable.clothes_woman_4, R.drawable.clothes_woman_5, R.drawable.clothes_woman_6,
            R.drawable.clothes_woman_7, R.drawable.clothes_woman_8};

    public static int[] manClothes = {R.drawable.clothes_man_1, R.drawable.clothes_man_2, R.drawable.clothes_man_3,
            R.drawable.clothes_man_4, R.drawable.clothes_man_5, R.drawable.clothes_man_6,
            R.drawable.clothes_man_7, R.drawable.clothes_man_8};
}
