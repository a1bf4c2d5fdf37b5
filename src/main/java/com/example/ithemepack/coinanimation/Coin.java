/*
 * An ImageView preset with the coin drawable, plus a factory that builds one with the parent's
 * context, adds it to a FrameLayout and returns it.
 */
package com.example.ithemepack.coinanimation;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.ithemepack.R;

public class Coin extends AppCompatImageView {
    public Coin(Context context) {
        super(context);
        setImageResource(R.drawable.ic_coin);
    }

    public static Coin addTo(FrameLayout parent, FrameLayout.LayoutParams lp) {
        // A null lp yields a wrap-content view centered in the parent.
        if(lp == null){
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
        }
        Coin coin = new Coin(parent.getContext());
        coin.setLayoutParams(lp);
        parent.addView(coin);
        return coin;
    }

}
