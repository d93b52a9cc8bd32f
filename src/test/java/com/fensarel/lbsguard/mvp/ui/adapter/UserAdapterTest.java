/*
 * Binds two users through UserAdapter in a real RecyclerView and checks what each row shows. The
 * stored user id decides which row counts as the own user, the chosen flag drives one marker and
 * the battery level sets a bar width in dp.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.app.lib.utils.SpUtils;
import com.best.beautifulphotos.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensarel.lbsguard.mvp.model.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UserAdapterTest {

    /**
     * Builds a bare UserEntity with only the three fields the adapter is checked on.
     */
    private static UserEntity user(String id, boolean chosen, int battery) {
        UserEntity u = new UserEntity();
        u.setUser_id(id);
        u.setChoosed(chosen);
        u.setBattery(battery);
        return u;
    }

    @Test
    public void bindsChosenOwnUserAndOtherUser() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Storing "7" as the own id makes the first user, id 7, the own one and user 8 another.
        SpUtils.putString(ctx, "sp_key_user_id", "7");
        RecyclerView list = new RecyclerView(ctx);
        list.setLayoutManager(new LinearLayoutManager(ctx));
        UserAdapter adapter = new UserAdapter();
        adapter.setNewData(Arrays.asList(user("7", true, 50), user("8", false, 10)));
        list.setAdapter(adapter);
        // Without an exact measure and a layout pass the RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        BaseViewHolder own = (BaseViewHolder) list.findViewHolderForAdapterPosition(0);
        BaseViewHolder other = (BaseViewHolder) list.findViewHolderForAdapterPosition(1);
        // R.id.kf is visible for the chosen user and invisible, not gone, for the other.
        assertEquals(View.VISIBLE, own.getView(R.id.kf).getVisibility());
        assertEquals(View.INVISIBLE, other.getView(R.id.kf).getVisibility());
        // Battery 50 gives 5.5dp and battery 10 gives 1.1dp, which fits 0.11dp per battery point.
        assertEquals(dp(ctx, 5.5f), own.getView(R.id.ic).getLayoutParams().width);
        assertEquals(dp(ctx, 1.1f), other.getView(R.id.ic).getLayoutParams().width);
        // R.id.ia and R.id.i8 swap between the own user and the other, one gone and one visible.
        assertEquals(View.GONE, own.getView(R.id.ia).getVisibility());
        assertEquals(View.VISIBLE, own.getView(R.id.i8).getVisibility());
        assertEquals(View.VISIBLE, other.getView(R.id.ia).getVisibility());
        assertEquals(View.GONE, other.getView(R.id.i8).getVisibility());
    }

    /**
     * The float from applyDimension is truncated by the cast, so the adapter must arrive at the
     * same whole pixel count.
     */
    private static int dp(Context ctx, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                ctx.getResources().getDisplayMetrics());
    }
}
