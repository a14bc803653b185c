/*
 * An image view that shows one of two star drawables, selected or normal. The drawable is looked
 * up by name at runtime in the package that the ad manager reports, so the resource must exist
 * under that exact name there.
 */
package app.wall.widget;

import android.content.Context;
import android.content.res.Resources;

import app.sdk.controller.AdManager;

import com.mintegral.msdk.widget.MTGImageView;

public class StarView extends MTGImageView {
  public StarView(Context context) {
    super(context);
  }

  public void setState(boolean selected) {
    if (selected) {
      Resources resources = getResources();
      AdManager adManager = AdManager.getInstance();
      String packageName = adManager.getPackageName();
      String drawableName = "mintegral_wall_star_sel";
      // getIdentifier returns 0 when that package has no drawable with this name.
      setImageResource(resources.getIdentifier(drawableName, "drawable", packageName));
      return;
    } 
    Resources resources = getResources();
    AdManager adManager = AdManager.getInstance();
    String packageName = adManager.getPackageName();
    String drawableName = "mintegral_wall_star_nor";
    setImageResource(resources.getIdentifier(drawableName, "drawable", packageName));
  }
}
