/*
 * Gives entity beans JSON output: toJson serializes the runtime object's fields with a new Gson on
 * each call, and toFormatJson reformats that string.
 */
package com.fensarel.lbsguard.mvp.model.entity;

import com.google.gson.Gson;
import com.fensarel.lbsguard.app.utils.JsonFormatter;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public String toFormatJson() {
        return JsonFormatter.formatJson(toJson());
    }

    public String toJson() {

        return new Gson().toJson(this);
    }
}
