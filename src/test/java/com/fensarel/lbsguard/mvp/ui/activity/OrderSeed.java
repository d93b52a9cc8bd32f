/*
 * Holds stateless helpers the order tests share. photo() uploads a generated 60×80 JPEG through
 * StubServer and returns the id the server assigned. order() builds on that to add an unpaid
 * order. intentOf() runs a screen's static start method from a throwaway Activity and returns the
 * intent it started, so tests can build the real screen with the extras its own start method sets.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import stubserver.StubServer;

/** Seeds the stand-in server for the order screens; hands on the intent a screen's start method builds. */
final class OrderSeed {
    private OrderSeed() {
    }

    /** A picture uploaded for the logged-in user, as the photo flow leaves it; returns its photoStorageId. */
    static int photo(StubServer server, int sizeId) throws Exception {
        // The picture comes from PhotoSeed.jpeg, so uploads in these tests always hold the same
        // generated content; sizeId is passed through unchanged.
        return server.addPhoto(Files.readAllBytes(PhotoSeed.jpeg(60, 80).toPath()), sizeId, 0);
    }

    /** An unpaid order of a new photo: rechargeItemId 1 paper (with an address), 2 or 3 online. */
    static int order(StubServer server, int item) throws Exception {
        Map<String, Object> f = new HashMap<>();
        f.put("rechargeItemId", item);
        // Each call uploads a fresh photo, so two orders never share a photoStorageId.
        f.put("photoStorageId", photo(server, 1));
        f.put("paymentId", 2);
        f.put("name", "张三");
        f.put("phone", "13800000000");
        f.put("address", "北京市东城区1号");
        return server.addOrder(f);
    }

    /** The intent that start(...) launches from a caller screen. */
    static Intent intentOf(Consumer<Activity> start) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        // Robolectric returns null here if start(...) launched nothing, and building an activity
        // from that null then fails in the caller.
        return shadowOf(caller).getNextStartedActivity();
    }
}
