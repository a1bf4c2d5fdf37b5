package com.example.ithemepack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A half circle opening downwards: the track in the background colour, and over it, from the left
 * end, an arc for the progress (0..100) in the progress colour.
 */
public class SemiCircularProgressBar extends View {
    private final Paint paintTrack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public SemiCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{paintTrack, paintProgress}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        paintTrack.setColor(Color.GRAY);
        paintProgress.setColor(Color.YELLOW);
    }

    public void setBackgroundColor(String hex) {
        paintTrack.setColor(Color.parseColor(hex));
        invalidate();
    }

    public void setProgressColor(String hex) {
        paintProgress.setColor(Color.parseColor(hex));
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paintTrack.getStrokeWidth() / 2;
        float radius = Math.min(getWidth() / 2f - half, getHeight() - 2 * half);
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() - half;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, 180, 180, false, paintTrack);
        canvas.drawArc(oval, 180, 180 * progress / 100f, false, paintProgress);
    }
}
