/*
 * Holds the appearance and behaviour options for a login screen, grouped by field name into
 * navigation and status bar, logo, number, slogan, login button, check box, privacy text, toast,
 * dialog and custom views. Each private field has a getter that returns it as is, with no copying,
 * so drawables, views, the Toast, the name array and the lists come back as the same shared
 * objects. No field has an initializer, so until something assigns a field, ints read 0, floats
 * 0.0, booleans false and references null.
 */
package com.chuanglan.shanyan_sdk.config;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.view.CustomLayout;
import com.chuanglan.shanyan_sdk.view.CustomWidget;

import java.util.ArrayList;

public class UiConfig {
    private Drawable backgroundDrawable;
    private String appName;
    private String appVersion;
    /**
     * Navigation bar options run through navTitleAlpha: colours, sizes, padding and margin as
     * ints, visibility switches as booleans, and a back image as a Drawable.
     */
    private int navBarColor;
    private boolean statusBarTransparent;
    private boolean navLightIcons;
    private boolean navBarTranslucent;
    private int navTitleColor;
    private String navTitle;
    private int navTitleSize;
    private int navBarHeight;
    private boolean navHidden;
    private boolean navShadowVisible;
    private boolean navBackVisible;
    private int navBarPadding;
    private Drawable navBackDrawable;
    private int navBarMarginTop;
    private int navBarBackgroundColor;
    /**
     * Alpha has different types across this class: int here and in navTitleAlpha and
     * statusBarAlpha, boolean in dialogAlpha and float in dialogBackgroundAlpha, so match the type
     * its reader expects.
     */
    private int navBarBackgroundAlpha;
    private int navTitleAlpha;
    /**
     * Read through isShouldAutoFinish, which puts the is prefix in front of the field name, and
     * shouldLockOrientation follows the same pattern.
     */
    private boolean shouldAutoFinish;
    /**
     * Logo placement uses four margins here plus logoWidth and logoHeight further down, and
     * logoVisible and logoRound are the logo switches, both false by default.
     */
    private int logoMarginTop;
    private int logoMarginLeft;
    private int logoMarginRight;
    private int logoMarginBottom;
    private int statusBarAlpha;
    private boolean shouldLockOrientation;
    /**
     * A Drawable background for the nav bar, held beside the int fields navBarColor and
     * navBarBackgroundColor; this class keeps all three and does not choose between them.
     */
    private Drawable navBarDrawable;
    private int logoWidth;
    private int logoHeight;
    private int statusBarColor;
    private boolean logoRound;
    /**
     * This number block of top and left margins, width and height is separate from the
     * authenticationNumber margins below, and no field links the two.
     */
    private int numberMarginTop;
    private int numberMarginLeft;
    private int numberWidth;
    private int numberHeight;
    private boolean logoVisible;
    /**
     * The authenticationNumber group holds four margins, a hidden switch, text size, colour and
     * text, each with a getter of matching name.
     */
    private int authenticationNumberMarginTop;
    private int authenticationNumberMarginLeft;
    private int authenticationNumberMarginRight;
    private int authenticationNumberMarginBottom;
    private boolean isAuthenticationNumberHidden;
    private int authenticationNumberTextSize;
    private boolean numberBold;
    /**
     * Slogan settings mirror the authenticationNumber ones margin for margin, and their getters
     * sit interleaved with those below; sloganText, sloganTextColor, sloganTextLength and sloganBg
     * are declared further down.
     */
    private int sloganMarginTop;
    private int sloganMarginLeft;
    private int sloganMarginRight;
    private int sloganMarginBottom;
    private boolean sloganHidden;
    private int sloganTextSize;
    private boolean sloganBold;
    private int authenticationNumberTextColor;
    private String authenticationNumberText;
    private boolean buttonHidden;
    private int buttonMarginTop;
    private int buttonMarginLeft;
    private int buttonWidth;
    private int buttonHeight;
    /**
     * Two Drawable fields touch the button, buttonNormal and loginBtnBg, and there are two int
     * text colours, buttonTextColor and logoBtnTextColor; each has its own getter and none falls
     * back to another.
     */
    private Drawable buttonNormal;
    private int buttonTextColor;
    private int statusBarHeight;
    private int logoBtnTextColor;
    private boolean isLandscape;
    /**
     * Check box images for the two states, each null until assigned; checkBoxWidth, checkBoxHeight
     * and checkBoxMarginBottom size it, and there is no top, left or right margin field for it.
     */
    private Drawable checkImageDrawable;
    private Drawable unCheckImageDrawable;
    private boolean checkBoxHidden;
    /**
     * This boolean privacyState has no link in code to the String fields privacyState0 and
     * privacyState1 declared later.
     */
    private boolean privacyState;
    private boolean isPrivacyLine;
    private boolean isLogPrivacyBold;
    private int checkBoxWidth;
    private int checkBoxHeight;
    private boolean privacyTextGravityCenter;
    private int checkBoxMarginBottom;
    private boolean isUserCheck;
    private boolean isPrivacyOfficialLine;
    /**
     * Four single privacy strings, while privacyNameUrl further down holds a String array of no
     * set length.
     */
    private String privacyOne;
    private String privacyTwo;
    private String privacyThree;
    private String privacyFour;
    private String privacyText;
    private int privacyTextColor;
    private String privacyPreText;
    private String privacySufText;
    /**
     * Three URL strings kept as plain text, not parsed or checked here.
     */
    private String privacyOperatorUrl;
    private String privacyCustomUrl;
    private String privacyUrl;
    private String underlineText;
    private int privacyTextSize;
    private int privacyWidth;
    /**
     * Line spacing values are floats, unlike the int sizes around them, and start at 0.0f.
     */
    private float privacyLineSpacing;
    private float privacyLineSpacingMultiplier;
    private int privacyMarginLeft;
    private int privacyMarginRight;
    private int privacyMarginTop;
    private int privacyMarginBottom;
    private int privacyNameUrlSize;
    private int privacyNameUrlColor;
    private int privacyOfficialTextColor;
    private int privacyTextLength;
    private boolean toastEnabled;
    /**
     * A prepared Toast kept with toastEnabled, toastShowTime and toastShowGravity; getToast hands
     * back this same instance, so showing or cancelling it anywhere acts on the one object.
     */
    private Toast mToast;
    private String sloganText;
    /**
     * Dialog mode fields are an enable switch, width, height, left and top margins, dialogIsBottom
     * and dialogBackgroundAlpha; there is no right or bottom margin field.
     */
    private boolean dialogEnable;
    private boolean dialogAlpha;
    private int dialogWidth;
    private int dialogHeight;
    private int dialogMarginLeft;
    private int dialogMarginTop;
    private float dialogBackgroundAlpha;
    /**
     * These are View objects rather than settings; their getters return the same View, and a View
     * can have only one parent at a time.
     */
    private View statusBarView;
    private View navBarView;
    private boolean dialogIsBottom;
    private String privacyState0;
    private String privacyState1;
    private String[] privacyNameUrl;
    private int sloganTextColor;
    private int sloganTextLength;
    private int sloganBg;
    private boolean isNavTransparent;
    private int numberBg;
    private Drawable loginBtnBg;
    private int numberTextLength;
    private int toastShowTime;
    private int toastShowGravity;
    private int authNavHeight;
    private boolean isHomeKey;
    /**
     * Custom layout and widget lists plus CustomViewSetting entries; the ArrayLists are returned
     * live and are null until assigned, so iterate only after a null check.
     */
    private CustomLayout customLayout;
    private ArrayList<CustomWidget> customWidgets;
    private ArrayList<CustomViewSetting> customViewSettings;

    public int getLogoMarginRight() {
        return logoMarginRight;
    }

    public boolean isShouldLockOrientation() {
        return shouldLockOrientation;
    }

    public boolean isShouldAutoFinish() {
        return shouldAutoFinish;
    }

    public boolean isDialogEnable() {
        return dialogEnable;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public boolean isLogoRound() {
        return logoRound;
    }

    public int getNumberMarginTop() {
        return numberMarginTop;
    }

    public int getNumberMarginLeft() {
        return numberMarginLeft;
    }

    public int getNumberWidth() {
        return numberWidth;
    }

    public int getNumberHeight() {
        return numberHeight;
    }

    public boolean isLogoVisible() {
        return logoVisible;
    }

    public int getAuthenticationNumberTextColor() {
        return authenticationNumberTextColor;
    }

    public String getAuthenticationNumberText() {
        return authenticationNumberText;
    }

    public String getSloganText() {
        return sloganText;
    }

    public boolean isButtonHidden() {
        return buttonHidden;
    }

    public int getButtonMarginTop() {
        return buttonMarginTop;
    }

    public int getButtonMarginLeft() {
        return buttonMarginLeft;
    }

    public int getButtonWidth() {
        return buttonWidth;
    }

    public int getButtonHeight() {
        return buttonHeight;
    }

    public Drawable getButtonNormal() {
        return buttonNormal;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public int getLogoBtnTextColor() {
        return logoBtnTextColor;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public Drawable getCheckImageDrawable() {
        return checkImageDrawable;
    }

    public Drawable getUnCheckImageDrawable() {
        return unCheckImageDrawable;
    }

    public boolean isCheckBoxHidden() {
        return checkBoxHidden;
    }

    public int getNavBarColor() {
        return navBarColor;
    }

    public boolean isToastEnabled() {
        return toastEnabled;
    }

    /**
     * Named for the toast, while the field behind it is mToast.
     */
    public Toast getToast() {
        return mToast;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public int getDialogMarginTop() {
        return dialogMarginTop;
    }

    public int getDialogMarginLeft() {
        return dialogMarginLeft;
    }

    public boolean isDialogAlpha() {
        return dialogAlpha;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public float getDialogBackgroundAlpha() {
        return dialogBackgroundAlpha;
    }

    public int getPrivacyTextSize() {
        return privacyTextSize;
    }

    public float getPrivacyLineSpacingMultiplier() {
        return privacyLineSpacingMultiplier;
    }

    public float getPrivacyLineSpacing() {
        return privacyLineSpacing;
    }

    public int getPrivacyWidth() {
        return privacyWidth;
    }

    public String getPrivacyOperatorUrl() {
        return privacyOperatorUrl;
    }

    public String getPrivacyCustomUrl() {
        return privacyCustomUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getUnderlineText() {
        return underlineText;
    }

    public int getAuthenticationNumberMarginTop() {
        return authenticationNumberMarginTop;
    }

    public int getSloganMarginTop() {
        return sloganMarginTop;
    }

    public int getAuthenticationNumberMarginLeft() {
        return authenticationNumberMarginLeft;
    }

    public int getSloganMarginLeft() {
        return sloganMarginLeft;
    }

    public int getAuthenticationNumberMarginRight() {
        return authenticationNumberMarginRight;
    }

    public int getSloganMarginRight() {
        return sloganMarginRight;
    }

    public int getAuthenticationNumberTextSize() {
        return authenticationNumberTextSize;
    }

    public int getSloganTextSize() {
        return sloganTextSize;
    }

    public int getAuthenticationNumberMarginBottom() {
        return authenticationNumberMarginBottom;
    }

    public int getSloganMarginBottom() {
        return sloganMarginBottom;
    }

    public boolean isPrivacyState() {
        return privacyState;
    }

    public boolean isPrivacyLine() {
        return isPrivacyLine;
    }

    public boolean isLogPrivacyBold() {
        return isLogPrivacyBold;
    }

    public Drawable getNavBarDrawable() {
        return navBarDrawable;
    }

    public boolean isUserCheck() {
        return isUserCheck;
    }

    public boolean isPrivacyOfficialLine() {
        return isPrivacyOfficialLine;
    }

    public String getPrivacyOne() {
        return privacyOne;
    }

    public String getPrivacyTwo() {
        return privacyTwo;
    }

    public String getPrivacyThree() {
        return privacyThree;
    }

    public String getPrivacyFour() {
        return privacyFour;
    }

    public String getPrivacyText() {
        return privacyText;
    }

    public int getPrivacyTextColor() {
        return privacyTextColor;
    }

    public int getCheckBoxHeight() {
        return checkBoxHeight;
    }

    public boolean isPrivacyTextGravityCenter() {
        return privacyTextGravityCenter;
    }

    public int getCheckBoxWidth() {
        return checkBoxWidth;
    }

    public int getCheckBoxMarginBottom() {
        return checkBoxMarginBottom;
    }

    public int getPrivacyMarginLeft() {
        return privacyMarginLeft;
    }

    public int getPrivacyMarginRight() {
        return privacyMarginRight;
    }

    public int getPrivacyMarginTop() {
        return privacyMarginTop;
    }

    public int getPrivacyMarginBottom() {
        return privacyMarginBottom;
    }

    public int getPrivacyNameUrlColor() {
        return privacyNameUrlColor;
    }

    public int getPrivacyNameUrlSize() {
        return privacyNameUrlSize;
    }

    public int getPrivacyOfficialTextColor() {
        return privacyOfficialTextColor;
    }

    public int getPrivacyTextLength() {
        return privacyTextLength;
    }

    public String getPrivacyPreText() {
        return privacyPreText;
    }

    public String getPrivacySufText() {
        return privacySufText;
    }

    public boolean isStatusBarTransparent() {
        return statusBarTransparent;
    }

    public boolean isAuthenticationNumberHidden() {
        return isAuthenticationNumberHidden;
    }

    public boolean isSloganHidden() {
        return sloganHidden;
    }

    public boolean isNumberBold() {
        return numberBold;
    }

    public boolean isSloganBold() {
        return sloganBold;
    }

    /**
     * Puts the is prefix in front of the field name dialogIsBottom, which gives the doubled is.
     */
    public boolean isDialogIsBottom() {
        return dialogIsBottom;
    }

    /**
     * Returns a String, unlike isPrivacyState, which returns the boolean privacyState.
     */
    public String getPrivacyState0() {
        return privacyState0;
    }

    public String getPrivacyState1() {
        return privacyState1;
    }

    /**
     * Returns the array itself, so a caller writing into it changes what every other reader sees.
     */
    public String[] getPrivacyNameUrl() {
        return privacyNameUrl;
    }

    public int getSloganTextColor() {
        return sloganTextColor;
    }

    public int getSloganTextLength() {
        return sloganTextLength;
    }

    public int getSloganBg() {
        return sloganBg;
    }

    /**
     * Sits apart from the nav bar group, beside navBarTranslucent and statusBarTransparent as
     * separate transparency switches.
     */
    public boolean isNavTransparent() {
        return isNavTransparent;
    }

    public Drawable getLoginBtnBg() {
        return loginBtnBg;
    }

    public int getNumberBg() {
        return numberBg;
    }

    public int getNumberTextLength() {
        return numberTextLength;
    }

    /**
     * Time and gravity come back as raw ints, and this class defines no allowed values for them.
     */
    public int getToastShowTime() {
        return toastShowTime;
    }

    public int getToastShowGravity() {
        return toastShowGravity;
    }

    public int getAuthNavHeight() {
        return authNavHeight;
    }

    public boolean isHomeKey() {
        return isHomeKey;
    }

    /**
     * Live list, not a copy: adding or removing entries through it changes this config.
     */
    public ArrayList<CustomWidget> getCustomWidgets() {
        return customWidgets;
    }

    /**
     * Each element is a CustomViewSetting carrying its own View, margins, size and RelativeLayout
     * rules.
     */
    public ArrayList<CustomViewSetting> getCustomViewSettings() {
        return customViewSettings;
    }

    public CustomLayout getCustomLayout() {
        return customLayout;
    }

    public View getStatusBarView() {
        return statusBarView;
    }

    public View getNavBarView() {
        return navBarView;
    }

    /**
     * Orientation flag kept apart from shouldLockOrientation, and this class applies neither.
     */
    public boolean isLandscape() {
        return isLandscape;
    }

    public boolean isNavLightIcons() {
        return navLightIcons;
    }

    public boolean isNavBarTranslucent() {
        return navBarTranslucent;
    }

    public int getNavTitleColor() {
        return navTitleColor;
    }

    public String getNavTitle() {
        return navTitle;
    }

    public int getNavTitleSize() {
        return navTitleSize;
    }

    public int getNavBarHeight() {
        return navBarHeight;
    }

    public boolean isNavHidden() {
        return navHidden;
    }

    public Drawable getNavBackDrawable() {
        return navBackDrawable;
    }

    public boolean isNavShadowVisible() {
        return navShadowVisible;
    }

    public boolean isNavBackVisible() {
        return navBackVisible;
    }

    /**
     * Drawables come back as shared instances, so changing one, for example with setAlpha, alters
     * it for every holder.
     */
    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getLogoMarginBottom() {
        return logoMarginBottom;
    }

    public int getNavBarPadding() {
        return navBarPadding;
    }

    public int getNavBarMarginTop() {
        return navBarMarginTop;
    }

    public int getNavBarBackgroundColor() {
        return navBarBackgroundColor;
    }

    public int getNavBarBackgroundAlpha() {
        return navBarBackgroundAlpha;
    }

    public int getNavTitleAlpha() {
        return navTitleAlpha;
    }

    public int getStatusBarAlpha() {
        return statusBarAlpha;
    }

    /**
     * Sizes like this one are 0 when never assigned, and this class does not fix their unit.
     */
    public int getLogoWidth() {
        return logoWidth;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public int getLogoMarginTop() {
        return logoMarginTop;
    }

    public int getLogoMarginLeft() {
        return logoMarginLeft;
    }
}
