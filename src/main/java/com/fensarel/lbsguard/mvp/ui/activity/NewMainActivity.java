/*
 * Runs the app's main screen, which shows four pages in a ViewPager: page 0 MainFragment, page 1
 * PhotoListFragment, page 2 OrderFragment and page 3 MineFragment. A TabLayout and four bound
 * bottom TextViews can both switch pages. initData asks for camera and storage permissions, builds
 * the pager and tabs, adds the tab listener and then starts an update check. Every path that
 * changes the page also calls one of the select*Tab methods. Each of those restyles all four
 * buttons, so the result never depends on which button was highlighted before. The update check's
 * success callback posts its dialog to the main thread through a Handler field.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import com.app.lib.base.BaseActivity;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.ResponseCallback;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.app.net.bean.UpdateBean;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.app.view.MySecondViewPager;
import com.fensarel.lbsguard.mvp.presenter.NewMainPresenter;
import com.fensarel.lbsguard.mvp.ui.dialog.UpdateDialog;
import com.fensarel.lbsguard.mvp.ui.fragment.MainFragment;
import com.fensarel.lbsguard.mvp.ui.fragment.MineFragment;
import com.fensarel.lbsguard.mvp.ui.fragment.OrderFragment;
import com.fensarel.lbsguard.mvp.ui.fragment.PhotoListFragment;

/**
 * Acts as the click listener for the four bottom buttons, and as the IView that receives text and
 * Message callbacks.
 */
public class NewMainActivity extends BaseActivity implements View.OnClickListener, IView {

    /**
     * The four button fields are injected by NewMainActivity_ViewBinding and set back to null by
     * its unbind, so they must not be used outside that window. Their ids are the same ones that
     * onClick matches.
     */
    @BindView(R.id.hr)
    TextView main_button;
    @BindView(R.id.iq)
    TextView mine_button;
    @BindView(R.id.ju)
    TextView order_button;
    @BindView(R.id.kh)
    TextView photo_button;

    /**
     * Unlike the buttons, these are looked up in initData, so they are null until it runs.
     * setupTabListener depends on tabLayout being set first.
     */
    private MySecondViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Created when the activity is constructed, so it posts to the main thread's looper. This lets
     * the update dialog be shown from the network callback whatever thread that callback runs on.
     */
    private Handler handler = new Handler();

    private int currentIndex = 0;
    /**
     * The length of this array (4) sets the adapter's page count and the range of the tab
     * listener's loop. The titles are empty strings, so the tabs show no text.
     */
    private String[] tabTitles = {"", "", "", ""};

    private int lastIndex = 0;

    /**
     * Returns silently on a null context instead of throwing.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NewMainActivity.class);
        context.startActivity(intent);
    }

    private void checkForUpdate() {

        // Sends an empty body. Failures are ignored, so the screen works the same whether or not
        // the check succeeds.
        HttpRequests.postWithTokenVersioned("https://api.example/config/update", "", new ResponseCallback(new ResponseCallback.ApiListener() {
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(BaseBean t) {
                // A null response, or one with empty data, ends here and no dialog is shown.
                if (t == null || TextUtils.isEmpty(t.getData())) {
                    return;
                }

                // The data string is parsed as JSON into an UpdateBean. A null result also shows
                // nothing.
                UpdateBean updateBean = JSON.parseObject(t.getData(), UpdateBean.class);
                if (updateBean != null) {
                    handler.post(() -> showUpdateDialog(updateBean));
                }
            }

            private void showUpdateDialog(UpdateBean bean) {
                UpdateDialog dialog = new UpdateDialog(NewMainActivity.this, bean, true);
                dialog.show();
            }
        }));
    }

    /**
     * Added after setupWithViewPager, so this listener runs next to the one the TabLayout installs
     * for itself. Example: touching the third tab matches i = 2, moves the pager to page 2 and
     * calls selectOrderTab.
     */
    private void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by identity against each index, because the Tab object carries
                // no index that this code reads.
                for (int i = 0; i < tabTitles.length; i++) {
                    if (tab == tabLayout.getTabAt(i)) {
                        viewPager.setCurrentItem(i);

                        // This index-to-style mapping must stay in step with
                        // MainPagerAdapter.getItem and onClick; otherwise a page shows with the
                        // wrong button highlighted.
                        if (i == 1) {
                            selectPhotoTab();
                        } else if (i == 2) {
                            selectOrderTab();
                        } else if (i == 3) {
                            selectMineTab();
                        } else {
                            selectMainTab();
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void requestPermissions() {

        // If either permission is missing, both are requested together. The request code 100 is
        // the one onRequestPermissionsResult checks.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.t;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestPermissions();

        main_button.setOnClickListener(this);
        photo_button.setOnClickListener(this);
        mine_button.setOnClickListener(this);
        order_button.setOnClickListener(this);

        // The adapter has to be set before setupWithViewPager, because the TabLayout builds its
        // tabs from the adapter's four pages at that call.
        viewPager = findViewById(R.id.s9);
        tabLayout = findViewById(R.id.p6);
        //设置ViewPager的adapter
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        //pager绑定tab
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);

        // With four pages, any limit of 3 or more keeps all the other fragments alive. Switching
        // pages therefore does not recreate them.
        viewPager.setOffscreenPageLimit(4);

        setupTabListener();

        // Runs last, after the pager and listeners are ready. The dialog it may show can then sit
        // on a fully built screen.
        checkForUpdate();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Writes the message to the log and also shows it to the user.
     */
    @Override
    public void showMessage(String message) {
        LogUtils.log(message);
        ComponentUtils.showText(message);
    }

    /**
     * Logs every message. No what value has its own case, so nothing else happens.
     */
    @Override
    public void handleMessage(Message message) {
        LogUtils.log(message);

        switch (message.what) {

            default:
                break;
        }
    }

    public NewMainPresenter createPresenter() {
        return new NewMainPresenter(ComponentUtils.obtainAppComponent(this));
    }

    /**
     * Declared as an inner class so that it can read tabTitles. FragmentPagerAdapter calls getItem
     * only when the fragment for a position is not already held by the fragment manager.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 1, 2 or 3 falls through to MainFragment.
            if (position == 1) {
                return new PhotoListFragment();
            } else if (position == 2) {
                return new OrderFragment();
            } else if (position == 3) {
                return new MineFragment();
            }
            return new MainFragment();
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
            return tabTitles[position];
        }
    }

    /**
     * Highlights the main button with colour #A8D8FF and its active icon gs. The other three get
     * grey #999999 and their inactive icons: photo gx, order gv, mine gt. The other select methods
     * use the same pairs, and the inactive main icon is gr.
     */
    public void selectMainTab() {
        main_button.setTextColor(Color.parseColor("#A8D8FF"));
        Drawable mainTabIcon = getDrawable(R.drawable.gs);
        // Bounds are needed because setCompoundDrawables draws each drawable at its current
        // bounds. A drawable with empty bounds would take no space and would not be seen.
        mainTabIcon.setBounds(0, 0, mainTabIcon.getMinimumWidth(), mainTabIcon.getMinimumHeight());
        main_button.setCompoundDrawables(null, mainTabIcon, null, null);

        mine_button.setTextColor(Color.parseColor("#999999"));
        Drawable mineIcon = getDrawable(R.drawable.gt);
        mineIcon.setBounds(0, 0, mineIcon.getMinimumWidth(), mineIcon.getMinimumHeight());
        mine_button.setCompoundDrawables(null, mineIcon, null, null);

        order_button.setTextColor(Color.parseColor("#999999"));
        Drawable orderIcon = getDrawable(R.drawable.gv);
        orderIcon.setBounds(0, 0, orderIcon.getMinimumWidth(), orderIcon.getMinimumHeight());
        order_button.setCompoundDrawables(null, orderIcon, null, null);

        photo_button.setTextColor(Color.parseColor("#999999"));
        Drawable photoIcon = getDrawable(R.drawable.gx);
        photoIcon.setBounds(0, 0, photoIcon.getMinimumWidth(), photoIcon.getMinimumHeight());
        photo_button.setCompoundDrawables(null, photoIcon, null, null);
    }

    /**
     * Highlights only the photo button, using active icon gy.
     */
    public void selectPhotoTab() {
        main_button.setTextColor(Color.parseColor("#999999"));
        Drawable mainTabIcon = getDrawable(R.drawable.gr);
        mainTabIcon.setBounds(0, 0, mainTabIcon.getMinimumWidth(), mainTabIcon.getMinimumHeight());
        main_button.setCompoundDrawables(null, mainTabIcon, null, null);

        mine_button.setTextColor(Color.parseColor("#999999"));
        Drawable mineIcon = getDrawable(R.drawable.gt);
        mineIcon.setBounds(0, 0, mineIcon.getMinimumWidth(), mineIcon.getMinimumHeight());
        mine_button.setCompoundDrawables(null, mineIcon, null, null);

        order_button.setTextColor(Color.parseColor("#999999"));
        Drawable orderIcon = getDrawable(R.drawable.gv);
        orderIcon.setBounds(0, 0, orderIcon.getMinimumWidth(), orderIcon.getMinimumHeight());
        order_button.setCompoundDrawables(null, orderIcon, null, null);

        photo_button.setTextColor(Color.parseColor("#A8D8FF"));
        Drawable photoIcon = getDrawable(R.drawable.gy);
        photoIcon.setBounds(0, 0, photoIcon.getMinimumWidth(), photoIcon.getMinimumHeight());
        photo_button.setCompoundDrawables(null, photoIcon, null, null);
    }

    /**
     * Highlights only the order button, using active icon gw.
     */
    public void selectOrderTab() {
        main_button.setTextColor(Color.parseColor("#999999"));
        Drawable mainTabIcon = getDrawable(R.drawable.gr);
        mainTabIcon.setBounds(0, 0, mainTabIcon.getMinimumWidth(), mainTabIcon.getMinimumHeight());
        main_button.setCompoundDrawables(null, mainTabIcon, null, null);

        mine_button.setTextColor(Color.parseColor("#999999"));
        Drawable mineIcon = getDrawable(R.drawable.gt);
        mineIcon.setBounds(0, 0, mineIcon.getMinimumWidth(), mineIcon.getMinimumHeight());
        mine_button.setCompoundDrawables(null, mineIcon, null, null);

        order_button.setTextColor(Color.parseColor("#A8D8FF"));
        Drawable orderIcon = getDrawable(R.drawable.gw);
        orderIcon.setBounds(0, 0, orderIcon.getMinimumWidth(), orderIcon.getMinimumHeight());
        order_button.setCompoundDrawables(null, orderIcon, null, null);

        photo_button.setTextColor(Color.parseColor("#999999"));
        Drawable photoIcon = getDrawable(R.drawable.gx);
        photoIcon.setBounds(0, 0, photoIcon.getMinimumWidth(), photoIcon.getMinimumHeight());
        photo_button.setCompoundDrawables(null, photoIcon, null, null);
    }

    /**
     * Highlights only the mine button, using active icon gu.
     */
    public void selectMineTab() {
        main_button.setTextColor(Color.parseColor("#999999"));
        Drawable mainTabIcon = getDrawable(R.drawable.gr);
        mainTabIcon.setBounds(0, 0, mainTabIcon.getMinimumWidth(), mainTabIcon.getMinimumHeight());
        main_button.setCompoundDrawables(null, mainTabIcon, null, null);

        mine_button.setTextColor(Color.parseColor("#A8D8FF"));
        Drawable mineIcon = getDrawable(R.drawable.gu);
        mineIcon.setBounds(0, 0, mineIcon.getMinimumWidth(), mineIcon.getMinimumHeight());
        mine_button.setCompoundDrawables(null, mineIcon, null, null);

        order_button.setTextColor(Color.parseColor("#999999"));
        Drawable orderIcon = getDrawable(R.drawable.gv);
        orderIcon.setBounds(0, 0, orderIcon.getMinimumWidth(), orderIcon.getMinimumHeight());
        order_button.setCompoundDrawables(null, orderIcon, null, null);

        photo_button.setTextColor(Color.parseColor("#999999"));
        Drawable photoIcon = getDrawable(R.drawable.gx);
        photoIcon.setBounds(0, 0, photoIcon.getMinimumWidth(), photoIcon.getMinimumHeight());
        photo_button.setCompoundDrawables(null, photoIcon, null, null);
    }

    @Override
    public void onClick(View view) {
        // Restyles the buttons, then changes the page. The page change selects the matching tab
        // through setupWithViewPager, and the tab listener applies the same style again.
        int viewId = view.getId();
        if (viewId == R.id.hr) {
            selectMainTab();
            viewPager.setCurrentItem(0);


        } else if (viewId == R.id.kh) {
            selectPhotoTab();
            viewPager.setCurrentItem(1);

        } else if (viewId == R.id.ju) {
            selectOrderTab();
            viewPager.setCurrentItem(2);

        } else if (viewId == R.id.iq) {
            selectMineTab();
            viewPager.setCurrentItem(3);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK changes the screen. Code 1001 opens page 2 and code 1002 opens page 0;
        // any other code or result leaves the current page alone.
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    selectOrderTab();
                    viewPager.setCurrentItem(2);
                }
                break;
            case 1002:
                if (resultCode == RESULT_OK) {
                    selectMainTab();
                    viewPager.setCurrentItem(0);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Back sends the app to the home screen instead of closing this activity
            case KeyEvent.KEYCODE_BACK:
                // Returning true stops the default back handling, so the activity is not finished.
                // Every other key goes to the superclass.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults, which happens when the request is interrupted, counts as a denial
        // just like any refused permission. Either case shows a long toast asking the user to
        // enable the permissions and try again.
        if (requestCode == 100) {

            boolean anyDenied = false;

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    anyDenied = true;
                }
            }

            if (grantResults.length <= 0 || anyDenied) {
                ToastUtils.showLongToast("请开启相应权限后重试");
                return;
            }
        }
    }
}
