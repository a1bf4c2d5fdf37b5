/*
 * A settings row that inflates the more-apps item layout into itself and, once setItem is given an
 * entry, shows that app's icon with rounded corners and its title. Tapping the row opens
 * MoreAppActivity with the entry's package name as an extra. Every constructor builds the same
 * view through initView, so the binding exists before setItem can run.
 */
package theme.ads;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.ithemepack.databinding.ViewMoreAppsItemBinding;
import com.example.ithemepack.model.MoreAppItem;

public class SettingsMoreAppsItem extends RelativeLayout {

    /**
     * Set in initView by every constructor; setItem still returns early if it is null.
     */
    public ViewMoreAppsItemBinding binding;

    public SettingsMoreAppsItem(Context context) {
        super(context);
        initView();
    }

    public SettingsMoreAppsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SettingsMoreAppsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SettingsMoreAppsItem(Context context, boolean isReview) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, so layout parameters are supplied when it is
        // added below.
        binding = ViewMoreAppsItemBinding.inflate(inflater);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), params);
    }

    public void setItem(final MoreAppItem more_app) {
        // A null item or binding leaves the row as it is.
        if (more_app == null || binding == null) return;

        // An empty icon URL skips loading, so whatever image the view already shows stays in
        // place.
        if (!TextUtils.isEmpty(more_app.icon)) {
            // Glide's RoundedCorners takes its radius in pixels, so 15 gives the same corner size
            // in pixels on every screen density.
            Glide.with(getContext()).load(more_app.icon).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(binding.viewMoreAppsItemIv);
        }

        binding.viewMoreAppsItemTv.setText(more_app.title);

        binding.itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MoreAppActivity.class);
                // The flag suppresses the transition animation when the activity opens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // MoreAppActivity reads the package name under the key PACKAGE_MORE_APP.
                intent.putExtra("PACKAGE_MORE_APP", more_app.packagename);
                getContext().startActivity(intent);
            }
        });
    }

}
