/*
 * Attaches the views of a camera and video screen to fields of a CameraVideoActivity and routes
 * taps on eight of them to its methods, then detaches all of it again. The constructor looks up
 * each view by resource id inside the given root view, checks its type and stores it on the
 * activity. For each clickable view it also keeps the raw View in a field of its own and installs
 * a debouncing click listener that calls one activity method. The constructor runs first; unbind
 * may then be called once, and it clears fields, listeners and held views in that order.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.view.AutoFitTextureView;

public class CameraVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the flag that tells whether
   * the bindings are already cleared.
   */
  private CameraVideoActivity target;

  /**
   * This and the seven View fields below keep each clickable view so that unbind can remove its
   * listener after the activity's own fields are nulled.
   */
  private View switchFlashView;

  private View switchCameraView;

  private View deleteView;

  private View recordView;

  private View saveView;

  private View chooseFromPhotoAlbumView;

  private View tutorialIconView;

  private View backIconView;

  /**
   * Each lookup throws if the id is absent from source or the view has a different type, and the
   * description string names the field in that error, so the layout must contain every id used
   * here.
   */
  public CameraVideoActivity_ViewBinding(final CameraVideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoPhoto = Utils.findRequiredViewAsType(source, R.id.rt, "field 'videoPhoto'", ImageView.class);
    target.videoTexture = Utils.findRequiredViewAsType(source, R.id.s4, "field 'videoTexture'", AutoFitTextureView.class);
    target.videoRecordSeekBar = Utils.findRequiredViewAsType(source, R.id.rw, "field 'videoRecordSeekBar'", SeekBar.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.s5, "field 'videoTime'", TextView.class);
    // Clickable views are found first as plain Views and cast afterwards, because the same object
    // is needed three times: cast on the activity, raw in the held field, and as the listener's
    // owner.
    view = Utils.findRequiredView(source, R.id.s3, "field 'videoSwitchFlash' and method 'cameraOnClickListener'");
    target.videoSwitchFlash = Utils.castView(view, R.id.s3, "field 'videoSwitchFlash'", ImageView.class);
    switchFlashView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Flash and camera switch both call cameraOnClickListener with the clicked view, so that
        // method must tell them apart by the view it receives.
        target.cameraOnClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.s2, "field 'videoSwitchCamera' and method 'cameraOnClickListener'");
    target.videoSwitchCamera = Utils.castView(view, R.id.s2, "field 'videoSwitchCamera'", ImageView.class);
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cameraOnClickListener(clickedView);
      }
    });
    // Bound without a listener; any behaviour for this button has to be set up by the activity
    // itself.
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.ru, "field 'videoPlay'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ro, "field 'videoDelete' and method 'deleteVideoOrPicture'");
    target.videoDelete = Utils.castView(view, R.id.ro, "field 'videoDelete'", ImageButton.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the two switches, delete, record, save, album, tutorial and back call methods
        // that take no view argument.
        target.deleteVideoOrPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv, "field 'videoRecord' and method 'recordVideoOrTakePhoto'");
    target.videoRecord = Utils.castView(view, R.id.rv, "field 'videoRecord'", ImageButton.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.recordVideoOrTakePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.rx, "field 'videoSave' and method 'saveVideoOrPhoto'");
    target.videoSave = Utils.castView(view, R.id.rx, "field 'videoSave'", ImageButton.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveVideoOrPhoto();
      }
    });
    // The views from here to tip are bound as fields only and get no listener.
    target.videoMinePlay = Utils.findRequiredViewAsType(source, R.id.rr, "field 'videoMinePlay'", ImageButton.class);
    target.videoSeekBar = Utils.findRequiredViewAsType(source, R.id.s0, "field 'videoSeekBar'", SeekBar.class);
    target.videoSeekTime = Utils.findRequiredViewAsType(source, R.id.s1, "field 'videoSeekTime'", TextView.class);
    target.videoFouces = Utils.findRequiredViewAsType(source, R.id.rp, "field 'videoFouces'", ImageView.class);
    target.videoMinus = Utils.findRequiredViewAsType(source, R.id.rs, "field 'videoMinus'", ImageView.class);
    target.videoScale = Utils.findRequiredViewAsType(source, R.id.ry, "field 'videoScale'", SeekBar.class);
    target.videoAdd = Utils.findRequiredViewAsType(source, R.id.rn, "field 'videoAdd'", ImageView.class);
    target.videoScaleBarLayout = Utils.findRequiredViewAsType(source, R.id.rz, "field 'videoScaleBarLayout'", RelativeLayout.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.gn, "field 'mLayoutBottom'", RelativeLayout.class);
    target.rlCamera = Utils.findRequiredViewAsType(source, R.id.lw, "field 'rlCamera'", RelativeLayout.class);
    target.video_menu = Utils.findRequiredViewAsType(source, R.id.rq, "field 'video_menu'", RelativeLayout.class);
    target.tvSbTxt = Utils.findRequiredViewAsType(source, R.id.r0, "field 'tvSbTxt'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.py, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.c7, "field 'choose_from_photo_album' and method 'chooseFromPhotoAlbum'");
    target.choose_from_photo_album = Utils.castView(view, R.id.c7, "field 'choose_from_photo_album'", RelativeLayout.class);
    chooseFromPhotoAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseFromPhotoAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.qk, "field 'tutorial_icon' and method 'showTutorial'");
    target.tutorial_icon = Utils.castView(view, R.id.qk, "field 'tutorial_icon'", RelativeLayout.class);
    tutorialIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showTutorial();
      }
    });
    view = Utils.findRequiredView(source, R.id.b8, "field 'back_icon' and method 'clickBack'");
    target.back_icon = Utils.castView(view, R.id.b8, "field 'back_icon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and then set to null before any other step, so a second call finds null
    // and throws instead of touching views that were already released.
    CameraVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object itself
    // is still alive.
    target.videoPhoto = null;
    target.videoTexture = null;
    target.videoRecordSeekBar = null;
    target.videoTime = null;
    target.videoSwitchFlash = null;
    target.videoSwitchCamera = null;
    target.videoPlay = null;
    target.videoDelete = null;
    target.videoRecord = null;
    target.videoSave = null;
    target.videoMinePlay = null;
    target.videoSeekBar = null;
    target.videoSeekTime = null;
    target.videoFouces = null;
    target.videoMinus = null;
    target.videoScale = null;
    target.videoAdd = null;
    target.videoScaleBarLayout = null;
    target.mLayoutBottom = null;
    target.rlCamera = null;
    target.video_menu = null;
    target.tvSbTxt = null;
    target.tip = null;
    target.choose_from_photo_album = null;
    target.tutorial_icon = null;
    target.back_icon = null;

    // Each anonymous listener captures the activity, so removing it keeps the view tree from
    // holding the activity; this needs the held Views, because the activity's fields are already
    // null.
    switchFlashView.setOnClickListener(null);
    switchFlashView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    chooseFromPhotoAlbumView.setOnClickListener(null);
    chooseFromPhotoAlbumView = null;
    tutorialIconView.setOnClickListener(null);
    tutorialIconView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
