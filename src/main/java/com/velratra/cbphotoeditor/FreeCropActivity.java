package com.velratra.cbphotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velratra.cbphotoeditor.ads.BitmapHolder;

/**
 * Shows the picked photo over the chosen suit. A finger drag traces an outline over the photo, and
 * Crop keeps only what lies inside it, so the suit shows around the cut-out.
 */
public class FreeCropActivity extends AppCompatActivity {
    private TraceView traceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);
        ImageView suitView = findViewById(R.id.ivSuit);
        suitView.setImageResource(SelectsuitActivity.selectedsuit);
        traceView = findViewById(R.id.traceView);
        traceView.setImageBitmap(BitmapHolder.bitmap);
        findViewById(R.id.btnCrop).setOnClickListener(v -> crop());
    }

    private void crop() {
        if (!traceView.traced) {
            Toast.makeText(this, R.string.trace_first, Toast.LENGTH_SHORT).show();
            return;
        }
        BitmapHolder.bitmap = traceView.cut(BitmapHolder.bitmap);
        traceView.setImageBitmap(BitmapHolder.bitmap);
    }

    /**
     * Fits the photo and draws the outline that a finger drag traces over it, in view coordinates.
     */
    public static class TraceView extends ImageView {
        private final Path outline = new Path();
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean traced;

        public TraceView(Context context, AttributeSet attrs) {
            super(context, attrs);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(4);
            linePaint.setColor(Color.RED);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                outline.reset();
                outline.moveTo(event.getX(), event.getY());
                traced = false;
            } else {
                outline.lineTo(event.getX(), event.getY());
                traced = true;
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(outline, linePaint);
        }

        /**
         * Closes the outline, maps it onto the photo's pixels and returns a bitmap of the photo's
         * size that keeps the pixels inside it and leaves the rest transparent.
         */
        Bitmap cut(Bitmap photo) {
            Matrix viewToPhoto = new Matrix();
            getImageMatrix().invert(viewToPhoto);
            Path shape = new Path(outline);
            shape.close();
            shape.transform(viewToPhoto);
            Bitmap cutOut = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cutOut);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawPath(shape, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(photo, 0, 0, paint);
            outline.reset();
            traced = false;
            return cutOut;
        }
    }
}
