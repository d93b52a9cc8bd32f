// Stand-in for PhotoEditor's PhotoEditor: image overlays on a PhotoEditorView, saved as the composed picture.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoEditor {
    private final PhotoEditorView parentView;
    private final List<View> addedViews = new ArrayList<>();

    private PhotoEditor(Builder builder) {
        parentView = builder.parentView;
    }

    /** Lays the bitmap over the whole picture, scaled to fit. */
    public void addImage(Bitmap image) {
        // The library adds an image as a sticker the user can drag and pinch to scale; this stub
        // spreads it over the whole view, where it stays fixed.
        ImageView view = new ImageView(parentView.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageBitmap(image);
        parentView.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        addedViews.add(view);
    }

    public void clearAllViews() {
        for (View view : addedViews) {
            parentView.removeView(view);
        }
        addedViews.clear();
    }

    /** Draws the picture with its overlays as shown, writes it (PNG for ".png", else JPEG), then drops the overlays,
     * now part of the written picture, and reports on the main thread. */
    public void saveAsFile(final String imagePath, final OnSaveListener onSaveListener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(parentView.getWidth(), parentView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            parentView.draw(canvas);
        } catch (RuntimeException e) {
            main.post(() -> onSaveListener.onFailure(e));
            return;
        }
        new Thread(() -> {
            try (FileOutputStream out = new FileOutputStream(imagePath)) {
                // By default the library writes PNG at full quality whatever the path; this stub
                // writes JPEG unless the path ends in .png.
                bitmap.compress(imagePath.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                        100, out);
                main.post(() -> {
                    clearAllViews();
                    onSaveListener.onSuccess(imagePath);
                });
            } catch (Exception e) {
                main.post(() -> onSaveListener.onFailure(e));
            }
        }).start();
    }

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    public static class Builder {
        private final PhotoEditorView parentView;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            parentView = photoEditorView;
        }

        /** No text is added through this stand-in, so there is nothing to scale. */
        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
