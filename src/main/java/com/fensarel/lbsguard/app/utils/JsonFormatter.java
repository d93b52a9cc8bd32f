/*
 * Parses the JSON text into a Gson tree and writes it back pretty-printed, so only layout changes;
 * text the parser rejects makes formatJson throw.
 */
package com.fensarel.lbsguard.app.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

public class JsonFormatter {

    // 缩进格式化JSON
    public static String formatJson(String json) {
        return new GsonBuilder().setPrettyPrinting().create().toJson(new JsonParser().parse(json));
    }
}
