package com.example.ithemepack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.example.ithemepack.R;

/**
 * A tab label whose text is drawn with a horizontal gradient while setGradient(true), and in its
 * plain text colour otherwise.
 */
public class GradientTextView extends AppCompatTextView {
    private boolean isGradient;
    private Shader shader;
    private int shaderWidth;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradient(boolean gradient) {
        isGradient = gradient;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isGradient) {
            if (shader == null || shaderWidth != getWidth()) {
                shaderWidth = getWidth();
                shader = new LinearGradient(0, 0, Math.max(shaderWidth, 1), 0,
                        ContextCompat.getColor(getContext(), R.color.color_main),
                        ContextCompat.getColor(getContext(), R.color.hong_2), Shader.TileMode.CLAMP);
            }
            getPaint().setShader(shader);
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
