/*
 * Adapts a list of campaigns for a list view, skipping the first offset entries, and builds each
 * row in code. A row has an icon at the start edge, an install button at the end edge, and a
 * vertical block of title, stars, description and a status label between them. Rows are recycled
 * through a ViewHolder kept in the row's tag, so the views are built once per row and rebound on
 * every call. Binding starts an asynchronous icon load through ImageCallback and attaches an
 * ItemClickAction, which forwards clicks to the listener field; that field must be set for clicks
 * to do anything.
 */
package app.wall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sdk.controller.AdManager;
import com.lib.ads.base.model.Campaign;
import app.sdk.net.image.ImageLoader;
import com.lib.ads.base.util.AdUtils;
import app.wall.widget.StarView;

import com.mintegral.msdk.widget.MTGImageView;

import java.util.List;

public final class AppWallAdapter extends BaseAdapter {

    /**
     * Declares no methods; ItemClickAction casts the listener to TabMarketListener to reach its
     * fragment, so the object set here is expected to be of that type.
     */
    public interface Listener {

    }

    /**
     * Keeps the per-item views of one row so a recycled row is rebound without rebuilding or
     * searching its children.
     */
    private final class ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout ratingContainer;
        public TextView description;
        public TextView statusLabel;

        public ViewHolder() {
        }

    }

    public Listener       listener;
    public Context        context;
    public List<Campaign> items;
    /**
     * Leading entries of items that are not shown; row p maps to items index p + offset.
     */
    public int            offset;
    /**
     * Drawable id for the install button; values above 1 are used, while 0 or 1 fall back to the
     * packaged shape. It is read only while a row is built, so a change reaches only rows created
     * afterwards.
     */
    public int            buttonBackground;

    public AppWallAdapter(Context context, List<Campaign> items, int offset) {
        this.context = context;
        this.items = items;
        this.offset = offset;
    }

    /**
     * Assumes offset is at most items.size(); for example, 10 campaigns with offset 3 give 7 rows.
     */
    public final int getCount() {
        return this.items.size() - this.offset;
    }

    public final Object getItem(int pos) {
        return this.items.get(pos + this.offset);
    }

    public final long getItemId(int pos) {
        return (pos + this.offset);
    }

    public final View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            RelativeLayout container = new RelativeLayout(this.context);
            view = container;
            // The row background is resolved by name in the package reported by AdManager.
            container.setBackgroundResource(context.getResources()
                    .getIdentifier("mintegral_wall_white_shadow", "drawable", AdManager.getInstance().getPackageName()));
            int padding = AdUtils.dp2px(this.context, 10.0F);
            container.setPadding(padding, padding, padding, padding);
            ImageView icon = new MTGImageView(this.context);
            icon.setScaleType(ImageView.ScaleType.FIT_XY);
            // Generated ids let the text block be placed between the icon and the button with
            // END_OF and START_OF rules.
            icon.setId(AdUtils.generateViewId());

            int iconSize = AdUtils.dp2px(this.context, 58.0F);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            // Build.VERSION.SDK is the API level as a string. From 17 on, start and end rules
            // follow the layout direction, so in right-to-left layouts the icon moves to the right
            // and the button to the left.
            iconParams.addRule(Integer.valueOf(Build.VERSION.SDK).intValue() >= 17 ? RelativeLayout.ALIGN_PARENT_START : RelativeLayout.ALIGN_PARENT_LEFT,
                    RelativeLayout.TRUE);
            container.addView(icon, iconParams);

            TextView installButton = new TextView(this.context);
            installButton.setGravity(Gravity.CENTER);
            installButton.setTextColor(Color.WHITE);
            if (this.buttonBackground > 1) {
                installButton.setBackgroundResource(this.buttonBackground);
            } else {
                installButton.setBackgroundResource(context.getResources()
                        .getIdentifier("mintegral_wall_shape_btn", "drawable", AdManager.getInstance().getPackageName()));
            }
            // Sizes are converted from dp to pixels and set in pixels, so text scales with screen
            // density but not with the user's font scale.
            installButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdUtils.dp2px(this.context, 11.0F));
            installButton.setText("INSTALL");
            installButton.setId(AdUtils.generateViewId());
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(AdUtils.dp2px(this.context,
                    80.0F), AdUtils.dp2px(this.context, 27.0F));
            buttonParams.addRule(Integer.valueOf(Build.VERSION.SDK).intValue() >= 17 ? RelativeLayout.ALIGN_PARENT_END : RelativeLayout.ALIGN_PARENT_RIGHT,
                    RelativeLayout.TRUE);
            buttonParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            container.addView(installButton, buttonParams);

            LinearLayout content = new LinearLayout(this.context);
            content.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(this.context);
            // The title, rating row and description switch to right-to-left text only when the
            // device layout is RTL on API 17 or later.
            if (Build.VERSION.SDK_INT >= 17 && this.context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                title.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            title.setTextColor(Color.BLACK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdUtils.dp2px(this.context, 12.0F));
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setSingleLine();
            content.addView(title);
            LinearLayout ratingContainer = new LinearLayout(this.context);
            if (Build.VERSION.SDK_INT >= 17 && this.context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                ratingContainer.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            ratingContainer.setOrientation(LinearLayout.HORIZONTAL);
            content.addView(ratingContainer);
            TextView description = new TextView(this.context);
            if (Build.VERSION.SDK_INT >= 17 && this.context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                description.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            description.setEllipsize(TextUtils.TruncateAt.END);
            description.setTextColor(Color.GRAY);
            description.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdUtils.dp2px(this.context, 12.0F));
            description.setMaxLines(2);
            content.addView(description);
            TextView statusLabel = new TextView(this.context);
            // Starts hidden; binding sets only its text, not its visibility.
            statusLabel.setVisibility(View.GONE);
            statusLabel.setTextColor(Color.GRAY);
            statusLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdUtils.dp2px(this.context, 10.0F));
            statusLabel.setSingleLine();
            LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            statusParams.gravity = Gravity.BOTTOM;
            content.addView(statusLabel, statusParams);
            // The full width is bounded by the rules below that place the block between
            // the icon and the button.
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AdUtils.dp2px(this.context,
                    61.0F));
            // The margins keep the text block one padding width away from both the icon and the
            // button.
            contentParams.setMargins(padding, 0, padding, 0);
            if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 17) {
                contentParams.addRule(RelativeLayout.END_OF, icon.getId());
                contentParams.addRule(RelativeLayout.START_OF, installButton.getId());
            } else {
                contentParams.addRule(RelativeLayout.RIGHT_OF, icon.getId());
                contentParams.addRule(RelativeLayout.LEFT_OF, installButton.getId());
            }
            contentParams.addRule(RelativeLayout.CENTER_VERTICAL, icon.getId());
            container.addView(content, contentParams);
            holder.icon = icon;
            holder.title = title;
            holder.ratingContainer = ratingContainer;
            holder.description = description;
            holder.statusLabel = statusLabel;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        int adapterPosition = position + this.offset;
        Campaign campaign = this.items.get(adapterPosition);
        ImageView iconView = holder.icon;
        // Clears the previous campaign's bitmap so a recycled row shows no stale icon while the
        // new one loads.
        iconView.setImageBitmap(null);
        // The tag names the URL the view now expects. ImageCallback applies a bitmap only if the
        // tag still equals its URL, so a late result for an earlier campaign is dropped.
        iconView.setTag(campaign.iconUrl);
        ImageLoader.getInstance(this.context).load(campaign.iconUrl, new ImageCallback(this, iconView));
        holder.title.setText(campaign.title);
        // The container is reused, so the old stars are removed before five new ones are added.
        holder.ratingContainer.removeAllViews();
        // The rating is unboxed in the comparison below, so each campaign needs a non-null rating.
        Double rating = campaign.rating;
        for (int i = 0; i < 5; ++i) {
            StarView starView = new StarView(this.context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    AdUtils.dp2px(this.context, 14.0F), AdUtils.dp2px(this.context,
                    14.0F));
            starView.setLayoutParams(layoutParams);
            // Star i is filled when i is below the rating: 3.5 fills stars 0 to 3, four in all,
            // while 3.0 fills three.
            if (i < rating) {
                starView.setState(true);
            } else {
                starView.setState(false);
            }
            holder.ratingContainer.addView(starView);
        }
        holder.description.setText(campaign.description);
        holder.statusLabel.setText(campaign.status);
        // Replaced on each bind so the action carries the current campaign; the position passed is
        // the row position without the offset.
        view.setOnClickListener(new ItemClickAction(this, position, campaign));
        return view;
    }

    /**
     * Static accessor through which ItemClickAction reads the listener.
     */
    public static Listener getListener(AppWallAdapter adapter) {
        return adapter.listener;
    }

}
