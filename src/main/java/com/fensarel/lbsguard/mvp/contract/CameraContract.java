/*
 * Groups the enums and callback interfaces that camera code shares, so capture settings, a
 * completion signal and saved-file results pass between classes through one contract.
 */
package com.fensarel.lbsguard.mvp.contract;

import java.io.File;

/**
 * 相机相关的枚举与回调
 */
public interface CameraContract {


    /**
     * 文件格式
     */
    enum FileFormat {
        MP4, JPEG
    }

    /**
     * 摄像头类型
     */
    enum CameraType {
        FRONT, BACK, USB
    }

    enum CaptureType {
        RECORD_VIDEO, TAKE_PHOTO
    }

    enum FlashMode{
        CLOSE,AUTO,OPEN
    }

    interface CompleteCallback {
        void onComplete();
    }


    interface FileSaveCallback {
        void onFileSaved(File file,int type,int angle,int rotation);
    }

}
