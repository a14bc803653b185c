package cun.ttn.rplx.uno.sys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as a user would: mvn -q test -Dtest=RunApp [-Dactivity=.Cls] [-Dqualifiers=w360dp-h640dp-xhdpi] [-Didle=11] [-Dtap=id1,id2] [-Dpng=target/screen.png] */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        if (System.getProperty("qualifiers") != null) RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String name = System.getProperty("activity");
        Intent intent = name == null
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent().setClassName(pkg, name.startsWith(".") ? pkg + name : name);
        Activity activity = null;
        for (int hops = 0; intent != null && hops < 5; hops++) { // follow startActivity, e.g. splash -> main
            // setup() shows the window; a phone then gives it focus
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().windowFocusChanged(true).get();
            idle(activity);
            System.out.println("== " + activity.getClass().getName());
            intent = shadowOf(activity).getNextStartedActivity();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (intent != null && intent.getComponent() == null && asked != null) { // a permission dialog: the user allows
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        for (String id : System.getProperty("tap", "").split(",")) { // the user taps these views, in order
            if (id.isEmpty()) continue;
            activity.findViewById(activity.getResources().getIdentifier(id, "id", pkg)).performClick();
            idle(activity);
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + png);
    }

    /**
     * Lets the main looper run -Didle seconds in 100 ms steps: a pause lets background threads post their results, and a
     * frame drawn at the current time runs the animations that advance only when drawn (layout animations), as a screen would.
     */
    static void idle(Activity activity) throws InterruptedException {
        for (long ms = 0; ms < Long.getLong("idle", 11) * 1000; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
            drawFrame(activity.getWindow().getDecorView());
        }
    }

    /** Draws the window as a screen's frame at the current time (Robolectric's window has no surface to draw on). */
    static void drawFrame(View decor) {
        Object attachInfo = ReflectionHelpers.getField(decor, "mAttachInfo");
        if (attachInfo == null || decor.getWidth() == 0) return;
        ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void print(View v) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
