package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.sdk.SdkDebug;
import app.ads.sdk.base.common.storage.DirType;
import app.ads.sdk.base.common.storage.DirectoryHelper;
import app.core.network.request.DeviceParams;
import c.b.e.a.StringHelper;
import lib.ads.app.common.controller.authority.AuthorityChecker;
import c.l.a.d.f.k;
import c.l.a.d.f.l;
import c.l.a.o.c.t;
import c.l.a.y.e.i_2;

import com.duapps.ad.stats.ToolStatsCore;
import com.flurry.android.FlurryAgent;
import com.mintegral.msdk.appwall.ShuffleFragment;
import com.mintegral.msdk.appwall.WallFragment;
import com.mintegral.msdk.base.fragment.BaseFragment;

import cun.ttn.rplx.uno.sys.PowerfulApplication;

import app.ads.AdDrawables;
import app.ads2.AdEligibility;
import app.ads2.AdProvider;
import app.ads2.FanInterstitialProvider;
import app.ads2.InMobiInterstitialProvider;
import app.ads2.MintegralInterstitialProvider;
import app.ads2.AdmobInterstitialProvider;
import app.ads2.RemoteConfig;
import app.receiver.AppInfoHelper;
import app.receiver.FlagLock;
import app.system.BuildFlags;
import app.system.NtpClock;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Response;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import satine.milk.retina.OApplication;
import satine.milk.retina.daemon.DaemonThreadRestartActivity;
import satine.milk.retina.daemon.MainThreadRestartActivity;
import satine.milk.retina.daemon.WorkThreadRestartActivity;

/**
 * Utility class providing common functionality across the application.
 * 
 *  This class contains:
 *  - UI helpers for view manipulation and layout calculations
 *  - File operations for saving and retrieving resources
 *  - Shared preference helpers
 *  - Ad loading, tracking and reporting helpers
 *  - MD5 hashing
 *  - Battery and system monitoring utilities
 */
public class CommonUtils {

    public static int counter;
    public static HashMap cache;
    public static e.a.a_2<?> handle;
    public static h.a.a.b.b_2<?> session;
    public static TextView titleView;
    public static Button cancelButton;
    public static Button confirmButton;

    public static ImageView checkImage1;

    public static ImageView checkImage2;

    public static ImageView checkImage3;

    public static ImageView checkImage4;

    public static ImageView checkImage5;
    public static boolean starsEnabled = false;
    public static AlertDialog ratingDialog;

    public static void updateRatingStars(int rating, Context context) {
        // Ratings 1 to 4 show that many stars as s_unchcked0 and the rest as s_uncheck; 5 shows
        // all as s_chcked0 and is the only case that sets starsEnabled. Other values change
        // nothing. The static views must be set first.
        switch (rating) {
            case 1:
                confirmButton.setEnabled(true);
                CommonUtils.starsEnabled = false;
                checkImage1.setBackgroundResource(AdDrawables.s_unchcked0);
                checkImage2.setBackgroundResource(AdDrawables.s_uncheck);
                checkImage3.setBackgroundResource(AdDrawables.s_uncheck);
                checkImage4.setBackgroundResource(AdDrawables.s_uncheck);
                checkImage5.setBackgroundResource(AdDrawables.s_uncheck);
                confirmButton.setBackground(context.getResources().getDrawable(AdDrawables.s_background_green));
                break;

            case 2:
                confirmButton.setEnabled(true);
                confirmButton.setBackground(context.getResources().getDrawable(AdDrawables.s_background_green));
                starsEnabled = false;
                checkImage1.setBackgroundResource(AdDrawables.s_unchcked0);
                checkImage2.setBackgroundResource(AdDrawables.s_unchcked0);
                checkImage3.setBackgroundResource(AdDrawables.s_uncheck);
                checkImage4.setBackgroundResource(AdDrawables.s_uncheck);
                checkImage5.setBackgroundResource(AdDrawables.s_uncheck);
                break;

            case 3:
                confirmButton.setEnabled(true);
                confirmButton.setBackground(context.getResources().getDrawable(AdDrawables.s_background_green));
                starsEnabled = false;
                checkImage1.setBackgroundResource(AdDrawables.s_unchcked0);
                checkImage2.setBackgroundResource(AdDrawables.s_unchcked0);
                checkImage3.setBackgroundResource(AdDrawables.s_unchcked0);
                checkImage4.setBackgroundResource(AdDrawables.s_uncheck);
                checkImage5.setBackgroundResource(AdDrawables.s_uncheck);
                break;

            case 4:
                confirmButton.setEnabled(true);
                confirmButton.setBackground(context.getResources().getDrawable(AdDrawables.s_background_green));
                checkImage1.setBackgroundResource(AdDrawables.s_unchcked0);
                checkImage2.setBackgroundResource(AdDrawables.s_unchcked0);
                checkImage3.setBackgroundResource(AdDrawables.s_unchcked0);
                checkImage4.setBackgroundResource(AdDrawables.s_unchcked0);
                checkImage5.setBackgroundResource(AdDrawables.s_uncheck);
                starsEnabled = false;
                break;

            case 5:
                checkImage1.setBackgroundResource(AdDrawables.s_chcked0);
                checkImage2.setBackgroundResource(AdDrawables.s_chcked0);
                checkImage3.setBackgroundResource(AdDrawables.s_chcked0);
                checkImage4.setBackgroundResource(AdDrawables.s_chcked0);
                checkImage5.setBackgroundResource(AdDrawables.s_chcked0);
                confirmButton.setEnabled(true);
                CommonUtils.starsEnabled = true;
                confirmButton.setBackground(context.getResources().getDrawable(AdDrawables.s_background_green));
        }
    }
    
    /**
     * Converts density-independent pixels to pixels
     */
    public static int dpToPx(Context context, int dp) {
        float density = 160.0f;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            density = metrics.density;
        } catch (Exception ignored) {
        }

        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5 = 5.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Converts density-independent pixels to pixels
     */
    public static int dipToPixels(Context context, int dp) {
        float density = 160.0f;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            density = metrics.density;
        } catch (Exception ignored) {
        }

        // Same rounding as dpToPx.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Calculates the size of a directory including all subdirectories
     */
    public static long getDirectorySize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Recurses into subdirectories; each file counts as many bytes as its stream
                // reports as available.
                if (files[i].isDirectory()) {
                    size += getDirectorySize(files[i]);
                } else {
                    FileInputStream fis = null;
                    try {
                        // An entry that vanished after listing is created again as an empty file
                        // and adds nothing.
                        if (!files[i].exists()) {
                            files[i].createNewFile();
                        } else {
                            fis = new FileInputStream(files[i]);
                            size += fis.available();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return size;
    }

    /**
     * Checks if a URL is a market URL
     */
    public static boolean isMarketUrl(String url) {
        try {
            // A URL without a scheme throws inside the try and gives false.
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                return uri.getScheme().equals("market");
            }
            return false;
        } catch (Throwable t) {
            Log.getStackTraceString(t);
            return false;
        }
    }

    /**
     * Checks if a URL is a Google Play URL
     */
    public static boolean isGooglePlayUrl(String url) {
        try {
            // A URL without a host throws inside the try and gives false.
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                return uri.getHost().equals("play.google.com")
                        || uri.getHost().equals("market.android.com");
            }
            return false;
        } catch (Throwable t) {
            Log.getStackTraceString(t);
            return false;
        }
    }

    /**
     * Deletes the older half of the matching files in the specified directory
     */
    public static void trimOldFiles(String dir) {
        try {
            File cacheDir = new File(dir);
            File[] tmpFiles = cacheDir.listFiles(new k());
            Arrays.sort(tmpFiles, new l());
            // Deletes the first (n - 1) / 2 files in the order given by comparator l. Example: 7
            // files lose 3; one or two files lose none. A missing directory gives a null array,
            // whose error is swallowed.
            int fileNo = (tmpFiles.length - 1) / 2;
            for (int i = 0; i < fileNo; i++) {
                File file = tmpFiles[i];
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets file permissions using reflection to access hidden FileUtils class
     */
    public static boolean setFilePermissions(String file) {
        try {
            final String FILE_UTILS_CLASS = "android.os.FileUtils";
            // FileUtils is hidden, so any failure to find or call it returns false instead of
            // throwing.
            Class fileUtils = Class.forName(FILE_UTILS_CLASS);
            Method setPermission = fileUtils.getMethod("setPermissions", String.class, int.class, int.class, int.class);
            setPermission.invoke(null, file, 505, -1, -1);
        } catch (ClassNotFoundException e) {
            return false;
        } catch (NoSuchMethodException e) {
            return false;
        } catch (IllegalArgumentException e) {
            return false;
        } catch (IllegalAccessException e) {
            return false;
        } catch (InvocationTargetException e) {
            return false;
        }
        return true;
    }

    /**
     * Checks if memory was cleaned recently
     */
    public static boolean wasMemoryCleanedRecently() {
        // Fifteen minutes is 900000 ms. With nothing stored the default 0 makes this false; a
        // stored time in the future makes it true.
        long now = System.currentTimeMillis();
        long lastCleanedTime = Long.valueOf(getLongPref("EXTRA_KEY_LAST_MEMORY_TIME", 0));
        return (now - lastCleanedTime < 15 * 60 * 1000);
    }
    /**
     * Computes MD5 hash of a string and returns it as a lowercase hex string
     */
    public static String MD5(String str) {
        if (TextUtils.isEmpty(str)){
            return str;
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(str.getBytes());
            byte[] array = md5.digest();
            StringBuilder sb = new StringBuilder(array.length * 2);
            for (byte b : array) {
                sb.append(Integer.toHexString((b & 240) >>> 4));
                sb.append(Integer.toHexString(b & 15));
            }
            return sb.toString().toLowerCase(Locale.US);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }
    /**
     * Computes MD5 hash of a string and returns it as an uppercase hex string
     */
    public static String md5HexUpper(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(str.getBytes());
            byte[] array = md5.digest();
            StringBuilder sb = new StringBuilder(array.length * 2);
            for (byte b : array) {
                sb.append(Integer.toHexString((b & 240) >>> 4));
                sb.append(Integer.toHexString(b & 15));
            }
            return sb.toString().toUpperCase(Locale.US);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Gets a resource ID from a resource name
     */
    public static int getResourceId(Context context, String resName, String type) {
        // Prefers the package name from the SDK context and falls back to the context's. Returns
        // -1 when there is no usable package name or context; getIdentifier itself returns 0 for
        // an unknown name.
        try {
            String packageName = "";
            try {
                packageName = c.l.a.d.d.b_2.b().a();
            } catch (Exception ignored) {
                // If MTGSDKContext is null, try to get package name from context
            }
            
            if (CommonUtils.isBlank(packageName) && context != null) {
                packageName = context.getPackageName();
            }
            
            if (CommonUtils.isBlank(packageName)) {
                return -1;
            }
            
            if (context != null) {
                return context.getResources().getIdentifier(resName, type, packageName);
            }
        } catch (Exception e) {
            StringHelper.c("Resource not found resName:", resName);
        }
        return -1;
    }

    /**
     * Reports that a campaign was shown
     */
    public static void reportCampaignShown(c.l.a.d.e.a_2 campaign, Context ctx, String unitId) {
        // Shares this lock with reportClickTrackers and reportImpression, so the reports for a
        // campaign do not interleave.
        synchronized (c.l.a.o.e.d_2.class) {
            if (!TextUtils.isEmpty(campaign.Z)) {
                // Reports each campaign.Z once per run: its first report time is recorded in t.c_4
                // and later calls skip it. Nothing is reported while t.c_4 is null.
                if (t.c_4 != null && !t.c_4.containsKey(campaign.Z)) {
                    t.c_4.put(campaign.Z, Long.valueOf(System.currentTimeMillis()));
                    c.l.a.f.k.a(ctx, campaign, unitId, campaign.Z, false, true);
                }
            }
        }
    }

    /**
     * Checks if battery was checked recently
     */
    public static boolean wasBatteryCheckedRecently() {
        // Same 15-minute window as wasMemoryCleanedRecently, on its own key.
        long now = System.currentTimeMillis();
        long lastTime = Long.valueOf(getLongPref("EXTRA_KEY_LAST_BATTERY_TIME", 0));
        return (now - lastTime < 15 * 60 * 1000);
    }

    /**
     * Checks if system was cleaned recently
     */
    public static boolean wasCleanedRecently() {
        // Same 15-minute window, on its own key.
        long now = System.currentTimeMillis();
        long cleaned = Long.valueOf(getLongPref("EXTRA_KEY_LAST_CLEANED_TIME", 0));
        return (now - cleaned < 15 * 60 * 1000);
    }

    /**
     * Checks if CPU was checked recently
     */
    public static boolean wasCpuCheckedRecently() {
        // Same 15-minute window, on its own key.
        long now = System.currentTimeMillis();
        long lastTime = Long.valueOf(getLongPref("EXTRA_KEY_LAST_CPU_TIME", 0));
        return (now - lastTime < 15 * 60 * 1000);
    }
    
    /**
     * Gets the shared preferences
     */
    public static SharedPreferences getPreferences() {
        return OApplication.application.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /**
     * Loads a bitmap from a file path
     */
    public static Bitmap loadBitmapFile(String filePath) {
        // Returns null for a blank path or a path that is not an existing regular file.
        if (!isFileValid(filePath))
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = null;
        try {
            // With inJustDecodeBounds the first decode only fills in the size fields and returns
            // no bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            //actual decode
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inDither = true;
            bitmap = BitmapFactory.decodeFile(filePath, options);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
            c.l.a.d.c.c.c_2.a.a();
            try {
                // After an out-of-memory error it retries at RGB_565, which uses half the bytes
                // per pixel of ARGB_8888, then sets the config back for later users of options.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmap = BitmapFactory.decodeFile(filePath, options);
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            }catch (OutOfMemoryError e1){
                e1.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Selects a random app package from installed applications
     */
    public static String pickRandomAppPackage() {
        List<PackageInfo> packages = new ArrayList<PackageInfo>();
        List<PackageInfo> runningApps = AppInfoHelper
                .getRunningApps(OApplication.application);

        // check the running apps
        if (runningApps.isEmpty()) {
            // Falls back to the installed packages when none are reported running.
            runningApps = AppInfoHelper.getInstalledPackages();
        }

        // check if the app is a system-app or not
        for (PackageInfo packageInfo : runningApps) {
            // Skips system apps and apps whose process is not running; returns null when none
            // remain.
            if (((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0 || !AppInfoHelper
                    .isProcessRunning(packageInfo.packageName))) {
                continue;
            }
            packages.add(packageInfo);
        }

        if (!packages.isEmpty()) {
            // Math.random() is below 1, so the index is always below size.
            int index = (int) (Math.random() * packages.size());
            return packages.get(index).packageName;
        }

        return null;
    }
    /**
     * Logs an event to Flurry analytics
     */
    public static void logFlurryEvent(String eventName, String param) {
        // Events go to Flurry only in non-debug builds, and each event opens and closes its own
        // session.
        if (!BuildFlags.isDebug) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("key", param);
            try {
                FlurryAgent.onStartSession(OApplication.application.getApplicationContext());
                FlurryAgent.logEvent(eventName, map);
                FlurryAgent.onEndSession(OApplication.application.getApplicationContext());
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        if (BuildFlags.isDebug) {
            String str = eventName + " ," + param;
        }

    }

    /**
     * Finds the content view of the activity, or else of the given view's root
     */
    public static View findContentView(Context context, View view) {
        View contentView = null;
        View decoreView = null;
        // The activity's content view wins; otherwise it uses the content view under the given
        // view's root, or the root itself.
        if (context != null && context instanceof Activity) {
            contentView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }

        if (view != null) {
            try {
                ViewCompat.isAttachedToWindow(view);
            } catch (Throwable t) {

            }
            try {
                View rootView = view.getRootView();
                if (rootView != null) {
                    View contentView2 = rootView
                            .findViewById(android.R.id.content);
                    if (contentView2 != null) {
                        decoreView = contentView2;
                    } else {
                        decoreView = rootView;
                    }
                }
            } catch (Throwable t) {
            }
        }

        if (contentView != null) {
            return contentView;
        }

        return decoreView;
    }

    /**
     * Creates an ad session for OMID integration
     */
	public static c.j.a.a.a.b.b_2 createNativeAdSession(Context context, boolean adViewHasAlphaChannel, String omid, String unit,String adId,String adFormat) {
		// The JS content is read from disk once and kept in SdkDebug.omContent; a failed or empty read
		// leaves it empty, so the next call tries the file again.
		if (TextUtils.isEmpty(SdkDebug.omContent)) {
            String content = "";
            try {
				String filePath = DirectoryHelper.getDirectory(DirType.MINTEGRAL_OTHER);
                content = readFileToString(new File(filePath, "/cylalix/om_js_content.txt"));
			} catch (Exception e) {
				e.getMessage();
			}
			SdkDebug.omContent = content;
		}
		c.j.a.a.a.b.b_2 adSession = null;
        
		// Returns null whenever the JS content or omid is missing, or building the session fails;
		// every failure is reported through DeviceParams.
		if (!TextUtils.isEmpty(SdkDebug.omContent) && !TextUtils.isEmpty(omid)) {
			try {
				if (!c.j.a.a.a.a_2.b()) {
					c.j.a.a.a.a_2.a();
					c.j.a.a.a.a_2.a(context.getApplicationContext());
				}
				// OM SDK JS Service content
				String omJsService = SdkDebug.omContent;

				// Partner name and version
				c.d.a.i.a.e_2.a("Mintegral", "Name is null or empty");
				c.d.a.i.a.e_2.a("MAL_10.2.11", "Version is null or empty");
				// The vendor name and version must match the values checked just above.
				c.j.a.a.a.b.g_2 vendor = new c.j.a.a.a.b.g_2("Mintegral", "MAL_10.2.11");

				c.j.a.a.a.b.f_2 creativeType = c.j.a.a.a.b.f_2.NATIVE;
				c.j.a.a.a.b.f_2 impressionOwner = c.j.a.a.a.b.f_2.NATIVE;
				// With an alpha channel the impression owner becomes NONE instead of NATIVE.
				if (adViewHasAlphaChannel) impressionOwner = c.j.a.a.a.b.f_2.NONE;
				c.j.a.a.a.b.c_2 adSessionContext = c.j.a.a.a.b.c_2.a(creativeType, impressionOwner, false);

				List<c.j.a.a.a.b.h_2> resources = new ArrayList<>();
				resources = parseResourceList(omid, context, unit, adId, adFormat);

				c.j.a.a.a.b.d_2 adSessionConfig = c.j.a.a.a.b.d_2.a(vendor, omJsService, resources, unit);
				adSession = c.j.a.a.a.b.b_2.a(adSessionContext, adSessionConfig);
			} catch (IllegalArgumentException e) {
				e.getMessage();
				new DeviceParams(context).report(unit, adId, adFormat, "failed, exception " + e.getMessage());
			} catch (Exception e) {
				e.getMessage();
				new DeviceParams(context).report(unit, adId, adFormat, "failed, exception " + e.getMessage());
			}
		}else{
			new DeviceParams(context).report(unit, adId, adFormat, "failed, OMID_JS_SERVICE_CONTENT null or omid null");
		}
        return adSession;
	}

    /**
     * Logs a Flurry event only once
     */
    public static void logFlurryEventOnce(String eventName, String param) {
        // Once per install for each eventName+param string, because consumeFlag clears the stored
        // flag. Note that "ab"+"c" and "a"+"bc" share one flag.
        if (consumeFlag(eventName+param)) {
            if (!BuildFlags.isDebug) {
                try {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("key", param);
                    FlurryAgent.onStartSession(OApplication.application.getApplicationContext());
                    FlurryAgent.logEvent(eventName, map);
                    FlurryAgent.onEndSession(OApplication.application.getApplicationContext());
                } catch (Throwable t) {
                    t.printStackTrace();
                }

            }

            if (BuildFlags.isDebug) {
                String str = eventName + " ," + param;
            }
        }
    }

    /**
     * Builds an app list request string
     */
    public static String buildAppListRequest(int limit, String uid) {
        try {
            StringBuffer data = new StringBuffer();

            AuthorityChecker.getInstance();
            
            boolean permissionStatus = AuthorityChecker.hasAuthority("authority_applist");
            
            // Returns null unless "authority_applist" is granted. A null uid is sent as empty,
            // e.g. limit 20 gives "app_num=20&install_id=" before encoding.
            if (!permissionStatus) {
                return null;
            }
            
            // Append number of apps
            data.append("app_num="+limit);
            data.append("&install_id=" + (uid == null ? "" : uid));

            return new StringBuffer().append("key=2000032")
                    .append("&content=" + URLEncoder.encode(c.l.a.d.f.a_2.b(data.toString()), "utf-8")).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Parses a resource list from omid JSON string
     */
    public static List<c.j.a.a.a.b.h_2> parseResourceList(String omid, Context context, String unit, String adId, String adFormat) {
        List<c.j.a.a.a.b.h_2> result = new ArrayList<>();
        try {
            // omid must be a JSON array of objects with vkey, et_url and verification_p. A bad URL
            // or bad JSON ends the loop, and the resources built so far are still returned.
            JSONArray vendorsList = new JSONArray(omid);
            if (omid != null) {
                for (int i = 0; i < vendorsList.length(); i++) {
                    JSONObject vendor = vendorsList.optJSONObject(i);
                    String key = vendor.optString("vkey", "");
                    URL resourceURL = new URL(vendor.optString("et_url", ""));
                    String params = vendor.optString("verification_p", "");

                    c.j.a.a.a.b.h_2 resource;
                    // Without verification_p the resource is built from the URL alone, with a null
                    // key when vkey is empty too.
                    if (TextUtils.isEmpty(params)) {
                        if (TextUtils.isEmpty(key)) {
                            c.d.a.i.a.e_2.a(resourceURL, "ResourceURL is null");
                            resource = new c.j.a.a.a.b.h_2(null, resourceURL, null);
                        } else {
                            resource = c.j.a.a.a.b.h_2.a(key, resourceURL);
                        }
                    } else {
                        resource = c.j.a.a.a.b.h_2.a(key, resourceURL, params);
                    }
                    result.add(resource);
                }
            }
        } catch (IllegalArgumentException e) {
            e.getMessage();
            new DeviceParams(context).report(unit, adId, adFormat, "failed, exception " + e.getMessage());
        } catch (MalformedURLException e) {
            e.getMessage();
            new DeviceParams(context).report(unit, adId, adFormat, "failed, exception " + e.getMessage());
        } catch (JSONException e) {
            e.getMessage();
            new DeviceParams(context).report(unit, adId, adFormat, "failed, exception " + e.getMessage());
        }
        return result;
    }

    /**
     * Reports tracking events
     */
    public static void reportClickTrackers(c.l.a.d.e.a_2 campaign, Context context, String unitId) {
        synchronized (c.l.a.o.e.d_2.class) {
            // The tracker thread and the report run only when campaign.U is set; the creative
            // report needs a non-empty unitId.
            if (!TextUtils.isEmpty(campaign.U)) {
                Thread thread = new Thread(new c.l.a.o.e.c_2(context, campaign));
                thread.start();
                c.l.a.f.k.a(context, campaign, unitId, campaign.U, false, true);
            }
            
            if (!TextUtils.isEmpty(unitId)) {
                c.l.a.d.e.k creative = campaign.Ua;
                if (creative != null && creative.a != null) {
                    c.l.a.f.k.a(context, campaign, unitId, creative.a, false);
                }
            }
        }
    }

    /**
     * Reports that an ad was shown
     */
    public static void reportImpression(c.l.a.d.e.a_2 campaign, Context context, String unitId, c.l.a.o.d.a_2 adsSourceListener) {
        synchronized (c.l.a.o.e.d_2.class) {
            List<String> alImpUrls;
            // campaign.la makes the impression reports run only once per campaign object; the
            // listener below is still notified on every call.
            if (!campaign.la) {
                campaign.la = true;
                CommonUtils.reportClickTrackers(campaign, context, unitId);
                CommonUtils.reportCampaignShown(campaign, context, unitId);
                alImpUrls = new ArrayList<>();
                String strImpUrls = campaign.Ea;
                if (!TextUtils.isEmpty(strImpUrls)) {
                    try {
                        // campaign.Ea holds a JSON array of URL strings; a parse error keeps the
                        // URLs read before it, and empty entries are skipped.
                        JSONArray jsonArray = new JSONArray(strImpUrls);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            alImpUrls.add((String) jsonArray.get(i));
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                if (alImpUrls.size() != 0) {
                    for (int j = 0; j < alImpUrls.size(); j++) {
                        String url = alImpUrls.get(j);
                        if (!TextUtils.isEmpty(url)) {
                            c.l.a.f.k.a(context, campaign, unitId, url, false, false);
                        }
                    }
                }
            }
            // Runs even when the impression was already reported.
            if (adsSourceListener != null) {
                int sourceType = campaign.l;
                if (adsSourceListener.b != null) {
                    adsSourceListener.b.a(sourceType);
                }
            }
        }
    }

    /**
     * Loads a URL asynchronously
     */
    public static void loadUrlAsync(String url, c.l.a.y.e.l.b_2 listener) {
        try {
            // Only http and https URLs are loaded; others get an error through the listener.
            // Nothing happens when there is no requester.
            if (CommonUtils.isBlank(url) || !URLUtil.isNetworkUrl(url)) {
                listener.a("url is error");
                return;
            }

            i_2 wrapper = i_2.a_2.a;
            c.l.a.y.e.h_2 request = new c.l.a.y.e.h_2(listener, url);
            c.l.a.d.c.f.c_2 requester = wrapper.a;
            if (requester != null) {
                requester.a(request, null);
                requester.a.execute(request);
            }
        } catch (Throwable e) {
            if (SdkDebug.enabled) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Opens Google Play for app installation
     */
    public static boolean openGooglePlay(Context context, String details, app.ads.sdk.record.RecordListener listener) {
        List<ResolveInfo> infos = null;
        try {
            try {
                // Only goes on when some activity can handle market URLs; the dummy package id is
                // only used for this query.
                infos = context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.package.name")), 0);
            } catch (Exception e) {
                infos = null;
                e.printStackTrace();
            }
            if (infos != null && infos.size() > 0) {
                if (!isMarketUrl(details)) {
                    if (isGooglePlayUrl(details)) {
                        int index = details.indexOf("details?id=");
                        details = "market://" + details.substring(index, details.length());
                    } else {
                        details = null;
                    }
                }
                if (!TextUtils.isEmpty(details)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.package.name"));

                    intent.setData(Uri.parse(details));
                    // Needed because the context may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Pins the intent to the Play Store app when it is among the handlers, so no
                    // chooser appears.
                    for (ResolveInfo resolveInfo : infos) {
                        if (resolveInfo.activityInfo.packageName.equals("com.android.vending")) {
                            intent.setPackage("com.android.vending");
                            break;
                        }
                    }
                    context.startActivity(intent);
                    c.l.a.d.f.t.a(listener);
                    return true;
                }
                return false;
            }
            return false;
        } catch (Throwable t) {
            Log.getStackTraceString(t);
        }
        return false;
    }

    /**
     * Saves a bitmap to file
     */
    public static boolean saveBitmap(String dirPath, String fileName, Bitmap bitmap, long lastModify) {
        // Returns false when external storage is not mounted or bitmap is null; the directory is
        // created when missing or when a file holds its name.
        if (!isExternalStorageMounted()) {
            return false;
        }
        if (isExternalStorageMounted()) {
            File saveDir = new File(dirPath);
            if (!saveDir.exists() || (saveDir.exists() && !saveDir.isDirectory())) {
                saveDir.mkdirs();
            }
        }
        FileOutputStream fos = null;
        FileInputStream fis = null;
        File file = new File(StringHelper.a(dirPath, fileName));
        try {
            if (bitmap == null) {
                return false;
            }
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            try {
                fis = new FileInputStream(file);
                // A zero-length result is removed; lastModify is applied only when it is greater
                // than 0.
                if (fis.available() == 0 && file.exists()) {
                    file.delete();
                }
                if (lastModify > 0) {
                    file.setLastModified(lastModify);
                }
            } catch (IOException e) {
                return false;
            }

        } catch (IOException e) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }

        return true;
    }

    /**
     * Checks if a file is expired
     */
    public static boolean isCacheExpired(byte[] headerBuf) {
        // Returns false when the header fails isValidHeader, so a malformed buffer counts as not
        // expired.
        long ExpireTime = 0;
        long BuildTime = 0;

        String[] params = null;
        if(isValidHeader(headerBuf)) {
            // Header layout: 13 build-time digits at bytes 0 to 12, '-' at byte 13, then the
            // lifetime in seconds from byte 14 up to the first space. Example: build time
            // 1000000000000 with lifetime 3600 expires once the clock passes 1000003600000.
            String sHeader = new String(copyOfRange(headerBuf, 0, 13));
            params = new String[]{sHeader, new String(copyOfRange(headerBuf, 14, indexOfByte(headerBuf, ' '))) };
        }
        if (params != null && params.length == 2) {
            String temp = params[0];
            while (temp.startsWith("0")) {// delete starting zero
                temp = temp.substring(1, temp.length());
            }
            BuildTime = Long.valueOf(temp);
            ExpireTime = Long.valueOf(params[1]);
            // The lifetime is in seconds and the build time in milliseconds, hence the factor
            // 1000.
            if (System.currentTimeMillis() > BuildTime + ExpireTime * 1000) {// expired
                return true;
            }
        }
        return false;
    }

    public static boolean isValidHeader(byte[] array) {
        // Requires byte 13 to be '-' and the first space after byte 14, so the lifetime field is
        // at least one byte long.
        return array != null
                && array.length > 15
                && array[13] == '-'
                && indexOfByte(array, ' ') > 14;
    }

    public static int indexOfByte(byte[] array, char value)	{
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) return i;
        }
        return -1;
    }

    public static byte[] copyOfRange(byte[] original, int start, int end)	{
        // The result is always end - start bytes long; positions past the end of original stay
        // zero. Example: {1,2,3} from 1 to 5 gives {2,3,0,0}.
        final int originalLength = original.length;
        if (start > end) {
            throw new IllegalArgumentException(start + " > " + end);
        }
        final int resultLength = end - start;
        final byte[] result = new byte[resultLength];
        System.arraycopy(original, start, result, 0, Math.min(originalLength
                - start, resultLength));
        return result;
    }
    /**
     * Gets the content length from HTTP headers
     */
    public static long getContentLength(Headers headers) {
        // Returns -1 when the header is absent or not a valid long, so callers can test for -1.
        String contentLength = headers.get("Content-Length");
        if (contentLength != null) {
            try {
                return Long.parseLong(contentLength);
            } catch (NumberFormatException ignored) {
            }
        }
        return -1;
    }
    /**
     * Gets a string resource from the application
     */
    public static String getStringRes(int resId) {
        return OApplication.application.getString(resId);
    }

    /**
     * Checks whether the HTTP response may carry a body
     */
    public static boolean hasBody(Response response) {
        // A true result means a body may follow. HEAD never has one, whatever its headers say.
        if (response.request().method().equals("HEAD")) {
            return false;
        }
        int responseCode = response.code();
        // Any status outside 1xx that is not 204 or 304 may carry a body.
        if ((responseCode < 100 || responseCode >= 200)
                && responseCode != HttpURLConnection.HTTP_NO_CONTENT
                && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
            return true;
        }
        // Without a content length or chunked transfer encoding there is no body.
        if (getContentLength(response.headers()) == -1
                && !"chunked".equalsIgnoreCase(response.headers().get("Transfer-Encoding"))) {
            return false;
        }
        return true;
    }
    /**
     * Gets the average power consumption for a component
     */
    public static double getAveragePower(Context context, String componentId)
    {
        final String COMPONENT_POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";

        Object cpowerprofile = null;
        double value = 0;

        try
        {
            // PowerProfile is a hidden class reached by reflection. If creating it fails, the call
            // below runs on a null instance, throws, and 0 is returned.
            Class cPowerProfileClass = Class.forName(COMPONENT_POWER_PROFILE_CLASS);
            Constructor cPowerProfileObj = cPowerProfileClass.getConstructor(Context.class);
            cpowerprofile = cPowerProfileObj.newInstance(context);
        }
        catch(Exception e)
        {
        }

        try
        {
            Method powerCpuNormal = Class.forName(COMPONENT_POWER_PROFILE_CLASS).getMethod("getAveragePower", java.lang.String.class);
            value = (Double) powerCpuNormal.invoke(cpowerprofile,componentId);
        }
        catch(Exception e)
        {
        }

        return value;
    }
    /**
     * Gets the average power consumption for a component at a specific level
     */
    public static double getAveragePowerForLevel(Context context, String componentId, int level)
    {

        final String COMPONENT_POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";
        Object cpowerprofile = null;
        double value = 0;

        try
        {
            // Same reflective lookup as getAveragePower, using the overload that takes a level.
            Class cPowerProfileClass = Class.forName(COMPONENT_POWER_PROFILE_CLASS);
            Constructor cPowerProfileObj = cPowerProfileClass.getConstructor(Context.class);
            cpowerprofile = cPowerProfileObj.newInstance(context);
        }
        catch(Exception e)
        {
        }

        try
        {
            Method powerCpuNormal = Class.forName(COMPONENT_POWER_PROFILE_CLASS).getMethod("getAveragePower", java.lang.String.class, int.class);
            value = (Double) powerCpuNormal.invoke(cpowerprofile,componentId,level);
        }
        catch(Exception e)
        {
        }

        return value;
    }
    /**
     * Calculates the distance between two points
     */
    public static int distance(int xa, int ya, int xb, int yb) {
        // Truncates toward zero: (0,0) to (3,4) gives 5, (0,0) to (1,1) gives 1.
        double value = Math.pow((xa -xb), 2) + Math.pow((ya - yb), 2); 
        return (int)Math.sqrt(value);
    }

    /**
     * Gets an integer preference value
     */
    public static int getIntPref(String key, int defValue) {
        SharedPreferences prefs = getPreferences();
        return prefs.getInt(key, defValue);
    }

    /**
     * Returns the index of the first character at or after start that is in set,
     * or the end of the string if there is none
     */
    public static int skipUntilAnyOf(String str, int start, String set) {
        // Returns str.length() when no character from set follows, or start when start is already
        // past the end. Example: ("a=b;c", 0, ";=") gives 1.
        int i = start;
        for (; i < str.length(); i++) {
            if (set.indexOf(str.charAt(i)) != -1)
                break;

        }
        return i;
    }
    /**
     * Gets a long preference value
     */
    public static long getLongPref(String key, long defValue) {
        SharedPreferences prefs = getPreferences();
        return prefs.getLong(key, defValue);
    }

    /**
     * Rounds the corners of a bitmap
     */
    public static Bitmap roundCorners(Bitmap bitmap, int pixels) {
        Bitmap output = null;
        int color = 0xff424242;

        // A radius of 0 returns the same bitmap; any failure, including out of memory, returns
        // null.
        if (pixels == 0)
            return bitmap;

        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

             output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, w, h);
            final RectF rectF = new RectF(rect);
            final float roundPx = pixels;

            paint.setAntiAlias(true);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            // SRC_IN keeps the bitmap only where the rounded rect was drawn, so only the paint's
            // alpha matters, not its color.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
        } catch (Exception e) {
        } catch (Error e) {
        }
        return output;
    }
    /**
     * Checks if a string is blank (null, empty, or "null")
     */
    public static boolean isBlank(String str) {
        // The literal "null" counts as blank, but only untrimmed, so " null" does not.
        return (str == null) || (TextUtils.isEmpty(str.trim())) || "null".equals(str);
    }

    /**
     * Finds a view in a view hierarchy with caching
     */
    public static <T extends View> T findViewCached(View v, int id) {
        // Each root view keeps its id-to-view cache in this tag. An id that was not found is
        // searched again on the next call.
        SparseArray<View> views =  (SparseArray<View>) v.getTag(0x7F000000);
        if (views == null) {
            views = new SparseArray<View>(5);
            v.setTag(0x7F000000, views);
        }
        View ret = views.get(id);
        if (ret == null) {
            ret = v.findViewById(id);
            views.put(id, ret);
        }
        return (T) ret;
    }

    /**
     * Gets the battery capacity of the device
     */
    public static double getBatteryCapacity(Context context)
    {

        final String COMPONENT_POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";
        Object cpowerprofile = null;
        double value = 0;

        try
        {
            // Reads the "battery.capacity" entry; any reflection failure gives 0.
            Class cPowerProfileClass = Class.forName(COMPONENT_POWER_PROFILE_CLASS);
            Constructor cPowerProfileObj = cPowerProfileClass.getConstructor(Context.class);
            cpowerprofile = cPowerProfileObj.newInstance(context);
        }
        catch(Exception e)
        {
        }

        try
        {
            Method powerCpuNormal = Class.forName(COMPONENT_POWER_PROFILE_CLASS).getMethod("getAveragePower", java.lang.String.class);
            value = (Double) powerCpuNormal.invoke(cpowerprofile,"battery.capacity");
        }
        catch(Exception e)
        {
        }

        return value;
    }
    /**
     * Creates a fragment from a map of parameters
     */
    public static BaseFragment createFragment(Map<String, Object> map)
    {
        // Order of precedence: "shuffle" with a unit id, then "webview" with "msg", then any
        // non-empty unit_id. Values must be Strings; anything else gives null.
        if (map.containsKey("type") && map.containsKey("unit_id")) {
            String type = (String) map.get("type");
            String unitId = (String) map.get("unit_id");
            if ("shuffle".equals(type) && !TextUtils.isEmpty(unitId)) {
                return new ShuffleFragment(unitId);
            }
        }
        if (map.containsKey("type")) {
            String type = (String) map.get("type");
            if ("webview".equals(type) && map.containsKey("msg")) {
                String url = (String) map.get("msg");
                return new WallFragment(type, url);
            }
        }
        if (map.containsKey("unit_id")) {
            String unitId = (String) map.get("unit_id");
            if (!TextUtils.isEmpty(unitId)) {
                return new WallFragment(unitId);
            }
        }
        return null;
    }
    /**
     * Gets a download directory
     */
    public static File getDownloadDir(String type, Context context, boolean[] externalStoreAvaliable) {
        String directoryPath = "";
        boolean isExternalStorageMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        File downloadDir = null;

        // Uses the external directory when it exists after mkdirs and sets
        // externalStoreAvaliable[0] to true. Otherwise it falls back to <cacheDir>/mtgdownload and
        // sets false. The array needs at least one element.
        if (isExternalStorageMounted) {
            directoryPath = StringHelper.a(DirectoryHelper.getDirectory(DirType.MINTEGRAL_700_APK), "/download/.mtg" ,type);
            downloadDir = new File(directoryPath);
            //create path if path doesnt exist
            downloadDir.mkdirs();
            //if path created is ok
            if (downloadDir.exists()) {
                externalStoreAvaliable[0] = true;
                return downloadDir;
            }
        }
        String filePath = context.getCacheDir().getAbsolutePath();

        File file = new File(filePath);
        file.mkdir();
        CommonUtils.setFilePermissions(filePath);
        filePath = filePath + "/mtgdownload";
        File file2 = new File(filePath);
        file2.mkdir();
        CommonUtils.setFilePermissions(filePath);
        downloadDir = new File(filePath);
        externalStoreAvaliable[0] = false;
        return downloadDir;
    }
    /**
     * Converts a bitmap to an input stream
     */
    public static InputStream bitmapToStream(Bitmap bm) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // JPEG has no alpha channel, so transparent pixels are lost.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            return new ByteArrayInputStream(baos.toByteArray());
        } catch (Exception e) {
            if (SdkDebug.enabled) {
                e.printStackTrace();
            }
            return null;
        } finally {
            try {
                // Closing a ByteArrayOutputStream has no effect; the returned stream holds its own
                // copy of the bytes.
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception e) {
                if (SdkDebug.enabled) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Deserializes an object from a string
     */
    public static Object deserialize(String str) {
        Object localObject = null;
        try {
            // Must stay ISO-8859-1 to match serialize; any other charset would change bytes above
            // 127 and corrupt the stream. A failure is logged and null is returned.
            byte[] arrayOfByte = str.getBytes("ISO-8859-1");
            ByteArrayInputStream localByteArrayInputStream =
                    new ByteArrayInputStream(arrayOfByte);
            ObjectInputStream localObjectInputStream = new ObjectInputStream(localByteArrayInputStream);

            localObject = localObjectInputStream.readObject();
            localObjectInputStream.close();
            localByteArrayInputStream.close();
        }
        catch (Exception e) {
            c.l.a.d.f.n.b("SerializeTools", "Exception", e);
        }

        return localObject;
    }
    /**
     * Gets the full URL with query parameters
     */
    public static String getUrlWithQuery(HttpUrl url) {
        String file = url.encodedPath();
        String query = url.encodedQuery();
        return query != null ? (file + '?' + query) : file;
    }
    /**
     * Reads a file to a string
     */
    public static String readFileToString(File file) {
        // Returns null for a null file or a failed open. Every line, the last included, gets a
        // trailing "\n".
        BufferedReader bufferedReader = null;
        StringBuffer sb = null;

        try {
            if (file == null) {
                return null;
            }
            bufferedReader = new BufferedReader(new FileReader(file));
            String line;
            sb = new StringBuffer();
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
        if (sb != null) {
            return sb.toString();
        } else {
            return null;
        }
    }
    /**
     * Serializes an object to a string
     */
    public static String serialize(Object obj) {
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream localObjectOutputStream =
                    new ObjectOutputStream(localByteArrayOutputStream);
            localObjectOutputStream.writeObject(obj);

            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();

            localObjectOutputStream.flush();
            localObjectOutputStream.close();

            return new String(arrayOfByte, "ISO-8859-1");
        } catch (IOException e) {
            c.l.a.d.f.n.b("SerializeTools", "IOException", e);
            return "";
        }
    }
    /**
     * Gets a string preference value
     */
    public static String getStringPref(String key, String defValue) {
        SharedPreferences prefs = getPreferences();
        return prefs.getString(key, defValue);
    }
    /**
     * Converts a JSON array to a string list
     */
    public static ArrayList<String> jsonArrayToList(JSONArray jsonArray)
    {
        if (jsonArray != null) {
            int len = jsonArray.length();
            ArrayList<String> list = new ArrayList<String>(len);
            for (int i = 0; i < len; i++) {
                // optString turns missing or null entries into ""; a null array gives null.
                list.add(jsonArray.optString(i));
            }
            return list;
        }
        return null;
    }
    public static ThreadPoolExecutor executor;
    public static ThreadPoolExecutor getExecutor() {
        if(executor == null) {
            int initialPoolSize = 5;
            ThreadFactory threadFactory = new c.l.a.d.c.g.c_2();
            // With a SynchronousQueue nothing waits in line: a task starts a new thread up to 200,
            // and past that DiscardPolicy drops it silently. Idle threads above the 5 core threads
            // end after 15 ms.
            executor = new ThreadPoolExecutor(initialPoolSize,200,15L,TimeUnit.MILLISECONDS,new SynchronousQueue<Runnable>(),threadFactory,new ThreadPoolExecutor.DiscardPolicy());
        }
        return executor;
    }
    /**
     * Sets the memory clean time
     */
    public static void setMemoryCleanTime(long time) {
        // Read back by wasMemoryCleanedRecently.
        putLongPref("EXTRA_KEY_LAST_MEMORY_TIME", Long.valueOf(time));
    }

    /**
     * Reports a swipe event
     */
    public static void reportSwipeEvent(Context context){
        String key = "swipeso";
        JSONStringer js;
        try {
            // Sends {"key":"swipeso","ts":<now>} as a "behavior" event; a JSON error drops the
            // event.
            js = new JSONStringer().object().key("key").value(key)
                    .key("ts").value(System.currentTimeMillis()).endObject();
            ToolStatsCore.getInstance(context).reportEvent("behavior", js.toString(),1);
        } catch (JSONException e) {
        }
    }
    /**
     * Reports the swipe count
     */
    public static void reportSwipeCount(Context context,int count){
        String key = "swipes";
        JSONStringer js;
        try {
            // Same as reportSwipeEvent, with the count in "sid".
            js = new JSONStringer().object().key("key").value(key)
                    .key("sid").value(count)
                    .key("ts").value(System.currentTimeMillis()).endObject();
            ToolStatsCore.getInstance(context).reportEvent("behavior", js.toString(),1);
        } catch (JSONException e) {
        }
    }

    /**
     * Stores a shared value
     */
    public static void putSharedValue(Context context, String key, Object value) {
        // value must not be null. Only String, Integer, Boolean, Float and Long are stored; other
        // types are ignored, though the editor is still applied. Uses the "share_date" file, not
        // the "preferences" file.
        String type = value.getClass().getSimpleName();
        if(context == null){
            return;
        }
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("share_date",Context.MODE_PRIVATE).edit();
        if ("String".equals(type)) {
            editor.putString(key, (String)value);
        }else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer)value);
        }else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean)value);
        }else if ("Float".equals(type)) {
            editor.putFloat(key, (Float)value);
        }else if ("Long".equals(type)) {
            editor.putLong(key, (Long)value);
        }
        editor.apply();
    }

    /**
     * Recycles a view and its children
     */
    public static void recycleView(View view) {
        if (view == null) {
            return;
        }

        // The child count is read before resetView; every view in the tree ends up GONE, parents
        // before children.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int cnt = group.getChildCount();
            resetView(view);
            for (int i = 0; i < cnt; i++) {
                recycleView(group.getChildAt(i));
            }
        } else {
            resetView(view);
        }
    }

    /**
     * Sends a key-value pair to a request
     */
    public static void sendKeyValue(c.l.a.d.c.h.p requestParams,String key,String value) {
        try {
            if (!isBlank(key) && !isBlank(value)) {
                requestParams.a(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves cookies from an HTTP response
     */
    public static void saveCookies(CookieJar cookieJar, HttpUrl url, Headers headers) {
        // Nothing is stored for the NO_COOKIES jar or when the headers carry no cookies.
        if (cookieJar == CookieJar.NO_COOKIES) return;
        List<Cookie> cookies = Cookie.parseAll(url, headers);
        if (cookies.isEmpty()) return;
        cookieJar.saveFromResponse(url, cookies);
    }

    /**
     * Sets a long preference value
     */
    public static void putLongPref(String key, Long value) {
        SharedPreferences prefs = getPreferences();
        // commit writes synchronously, so the value is on disk when this returns.
        prefs.edit().putLong(key, value).commit();
    }
    /**
     * Throws if either of the first two arguments is null
     */
    public static void checkNotNull(java.lang.Object... variables) {
        // Checks only the first two arguments; fewer than two throws
        // ArrayIndexOutOfBoundsException.
        for(int i=0; i < 2;i++)
            if(variables[i]==null)
                throw new NullPointerException();
    }

    /**
     * Checks if external storage is mounted
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
    /**
     * Checks if a process is running
     */
    public static boolean isProcessRunning(Context context, List<ActivityManager.RunningAppProcessInfo> runningAppProcesses, String processSuffix) {
        // Compares exact process names, so an empty suffix matches only the main process.
        String processName = context.getPackageName() + processSuffix;
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (processName.equals(appProcess.processName)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Checks if a file is valid
     */
    public static boolean isFileValid(String filePath) {
        boolean flag = true;
        // Null or blank paths are invalid; otherwise the path must be an existing regular file.
        if (filePath != null && !filePath.trim().equals("")) {
            flag = false;
        }
        if (flag) {
            return false;
        }
        File file = new File(filePath);
        return (file.exists() && file.isFile());
    }
    /**
     * Gets a boolean preference value
     */
    public static boolean getBoolPref(String key, boolean defValue) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(key, defValue);
    }
    /**
     * Writes bytes to a file
     */
    public static boolean writeBytesToFile(byte[] bytes, File file) {
        FileOutputStream fos = null;
        try {
            // Creates missing parent directories; an existing file is overwritten.
            if(file.getParentFile() != null && !file.exists()) {
                file.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(file);
            fos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }
    /**
     * Gets the volume percentage
     */
    public static float getVolumePercent(Context context) {

        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(
                Context.AUDIO_SERVICE);
        int mediaStreamMaxVolume = -1;
        if (audioManager != null) {
            mediaStreamMaxVolume = audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }

        int currentVolume = -1;
        if (audioManager != null) {
            currentVolume = audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        // Percent of the music stream's maximum: 7 of 15 gives about 46.67.
        return (float) (currentVolume * 100.0 / mediaStreamMaxVolume);
    }
    /**
     * Gets the screen width
     */
    public static int getScreenWidth(Context context){
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
    /**
     * Parses an integer with clamping
     */
    public static int parseIntClamped(String str, int defaultValue) {
        long longResult;
        try {
            longResult = Long.parseLong(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }

        // Clamp to int if outside int range
        int intResult;
        // Negative values clamp to 0 and values above Integer.MAX_VALUE clamp to it: "3000000000"
        // gives 2147483647 and "-5" gives 0. Text that is not a long, such as "1.5" or a 20-digit
        // number, gives defaultValue.
        if (longResult > Integer.MAX_VALUE) {
            intResult = Integer.MAX_VALUE;
        } else if (longResult < 0) {
            intResult = 0;
        } else {
            intResult = (int) longResult;
        }
        return intResult;
    }

    private static final String KEY_AD_CHANNEL = "chap_form";
    private static final String DEFAULT_AD_CHANNEL = "facebook";

    public static AdProvider getAdChannel() {

        // A missing or unknown channel falls back to FanInterstitialProvider.
        String channle = (String) RemoteConfig.getValue(KEY_AD_CHANNEL, DEFAULT_AD_CHANNEL);

        AdProvider adsManager = null;
        switch (channle) {
            case "mobivista":
                adsManager = MintegralInterstitialProvider.INSTANCE;
                break;
            case "facebook":
                adsManager = FanInterstitialProvider.INSTANCE;
                break;
            case "admob":
                adsManager = AdmobInterstitialProvider.INSTANCE;
                break;
            case "inmobi":
                adsManager = InMobiInterstitialProvider.INSTANCE;
                break;
            default:
                adsManager = FanInterstitialProvider.INSTANCE;
                break;
        }

        return adsManager;
    }
    /**
     * Gets a shared value
     */
    public static Object getSharedValue(Context context, String key, Object defaultObject) {
        if(context == null){
            return defaultObject;
        }

        // A null default gives an empty type name, so null is returned. The default's type must
        // match the stored type, or SharedPreferences throws ClassCastException.
        String type = defaultObject!=null?defaultObject.getClass().getSimpleName():"";
        SharedPreferences settings = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
        if("String".equals(type))
            return settings.getString(key, (String)defaultObject);
        else if("Integer".equals(type))
            return settings.getInt(key, (Integer) defaultObject);
        else if("Boolean".equals(type))
            return settings.getBoolean(key, (Boolean) defaultObject);
        else if("Float".equals(type))
            return settings.getFloat(key, (Float) defaultObject);
        else if("Long".equals(type))
            return settings.getLong(key, (Long) defaultObject);
        return defaultObject;
    }
    /**
     * Deletes files recursively
     */
    public static String deleteRecursively(File f) {
    	try {
			if (f.isFile()) {
				f.delete();
				return "";
			}
			
			// Children go first because a non-empty directory cannot be deleted. Returns "" on
			// success and the exception message on failure.
			if (f.isDirectory()) {
				File[] files = f.listFiles();
				if (files == null || files.length == 0) {
					f.delete();
					return "";
				}
				
				for (File child : files) {
					deleteRecursively(child);
				}
				
				f.delete();
			}
			
		} catch (Exception e) {
			return e.getMessage();
		}
    	
		return "";
	}

    /**
     * Resets a view to its default state
     */
    public static void resetView(View v) {
        if (v == null)
            return;

        v.setBackgroundDrawable(null);
        if (v instanceof ImageView) {
            ImageView imageView = (ImageView) v;
            imageView.setImageDrawable(null);
            imageView.setBackgroundDrawable(null);
        }

        v.destroyDrawingCache();
        // setLayerType exists from API 11 on.
        if (Integer.valueOf(android.os.Build.VERSION.SDK) >= 11) {
            v.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        v.setVisibility(View.GONE);
    }
    /**
     * Sets a boolean preference value
     */
    public static void putBoolPref(String key, boolean value) {
        SharedPreferences prefs = getPreferences();
        prefs.edit().putBoolean(key, value).commit();
    }
    /**
     * Checks if a URL is a market or Google Play URL
     */
    public static boolean isMarketOrGooglePlay(String url) {
        return isMarketUrl(url) || isGooglePlayUrl(url);
    }

    /**
     * Gets the screen height
     */
    public static int getScreenHeight(Context context){
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
    /**
     * Sets an integer preference value
     */
    public static void putIntPref(String key, int value) {
        SharedPreferences prefs = getPreferences();
        prefs.edit().putInt(key, value).commit();
    }
    /**
     * Gets the battery capacity of the device
     */
    /**
     * Sets a string preference value
     */
    public static void putStringPref(String key, String value) {
        SharedPreferences prefs = getPreferences();
        prefs.edit().putString(key, value).commit();
    }
    /**
     * Gets the number of CPU speed steps
     */
    public static int getCpuSpeedSteps(Context context)
    {

        final String COMPONENT_POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";
        Object cpowerprofile = null;
        // Returns 1 when the hidden class or method cannot be reached.
        int ret = 1;

        try
        {
            Class cPowerProfileClass = Class.forName(COMPONENT_POWER_PROFILE_CLASS);
            Constructor cPowerProfileObj = cPowerProfileClass.getConstructor(Context.class);
            cpowerprofile = cPowerProfileObj.newInstance(context);
        }
        catch(Exception e)
        {
        }

        try
        {
            Method powerCpuNormal = Class.forName(COMPONENT_POWER_PROFILE_CLASS).getMethod("getNumSpeedSteps");
            ret = (Integer) powerCpuNormal.invoke(cpowerprofile);
        }
        catch(Exception e)
        {
        }

        return ret;
    }
    /**
     * Checks if the Android version is Oreo or later
     */
    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Checks if a string is not blank
     */
    public static boolean isNotBlank(String str) {
        // Exact inverse of isBlank.
        return (str != null) && (!TextUtils.isEmpty(str.trim())) && (!"null".equals(str));
    }
    /**
     * Checks if notification listener is enabled
     */
    public static boolean isNotificationListenerEnabled() {
        final String enabledNotificationListeners =
                Settings.Secure.getString(PowerfulApplication.getApplicationInstance().getContentResolver(), "enabled_notification_listeners");
        final String packageName = PowerfulApplication.getApplicationInstance().getPackageName();
        if (enabledNotificationListeners != null) {
            // Substring match on the system's listener list.
            return enabledNotificationListeners.contains(packageName);
        }
        return false;
    }
    /**
     * Restarts background processes
     */
    public static void restartProcesses(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();

        // All three checks use the same snapshot of running processes. Process names are the
        // package name plus the suffix, e.g. "<package>:daemon".
        if (!isProcessRunning(context, processes, "")) {
            Intent mainIntent = new Intent(context, MainThreadRestartActivity.class);
            // NEW_TASK is needed to start an activity from a non-Activity context.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent);
        }

        if (!isProcessRunning(context, processes, ":daemon")) {
            Intent daemonIntent = new Intent(context, DaemonThreadRestartActivity.class);
            daemonIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(daemonIntent);
        }
        if (!isProcessRunning(context, processes, ":work")) {
            Intent workIntent = new Intent(context, WorkThreadRestartActivity.class);
            workIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(workIntent);
        }
    }
    /**
     * Deletes old files in a directory
     */
    public static void deleteOldFiles(String sPath) {
        try {
            if (TextUtils.isEmpty(sPath)) {
                return;
            }
            File file = new File(sPath);
            if (file == null || !file.exists() || !file.isDirectory()) {
                return;
            }
            long currentTime = System.currentTimeMillis();
            long threeDay = 1000 * 60 * 60 * 72L; // Cache file save time:3 days
            File[] files = file.listFiles();
            if (null != files) {
                for (File oneFile : files) {
                    if ((oneFile.lastModified() + threeDay) < currentTime) {
                        deleteRecursively(oneFile);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Gets and increments a counter
     */
    public static int getAndIncrementCounter(String key) {
        // Returns the value before the increment, so the first call for a key returns 0.
        int count = getIntPref(key, 0);
        putIntPref(key, count + 1);
        return count;
    }
    /**
     * Checks if media buy is enabled
     */
    public static boolean isMediaBuyEnabled(){
        String config = (String) RemoteConfig.getValue("media_buy", "none");
        String dic = getStringPref("media_buy", null);
        // Needs ads allowed, plus either the "lstrqeustb" flag or a stored "media_buy" value equal
        // to the remote one, whose default is "none".
        return 
                AdEligibility.shouldShowAds()
                && (getBoolPref("lstrqeustb", false) || !TextUtils.isEmpty(dic) && dic.equals(config));
    }
    /**
     * Gets the Google Play Store URI
     */
    public static Uri getPlayStoreUri(String packageName) {
        if (packageName == null) {
            return null;
        }
        // The package name goes into the URL as given, without encoding.
        String playStoreUri = "https://play.google.com/store/apps/details?id=" + packageName;
        
        return Uri.parse(playStoreUri);
    }
    /**
     * Returns the stored flag (true by default) and clears it
     */
    public static boolean consumeFlag(String key){
        // The lock makes the read and the clear one step, so two threads in this process cannot
        // both get true. The stored default is true, so the first call for a key returns true and
        // later calls return false.
        synchronized (FlagLock.class) {
            boolean flag = getBoolPref(key, true);
            if(flag){
                putBoolPref(key, false);
            }
            return flag;
        }
    }
    /**
     * Checks if the method is a write method or OPTIONS, DELETE, PROPFIND, MKCOL or LOCK
     */
    public static boolean isWebDavMethod(String method) {
        return isWriteMethod(method)
            || method.equals("OPTIONS")
            || method.equals("DELETE")
            || method.equals("PROPFIND")
            || method.equals("MKCOL")
            || method.equals("LOCK");
    }

    /**
     * Checks if the method is a write method
     */
    public static boolean isWriteMethod(String method) {
        return method.equals("POST")
            || method.equals("PUT")
            || method.equals("PATCH")
            || method.equals("PROPPATCH")
            || method.equals("REPORT");
    }

    /**
     * Records the current time
     */
    public static void recordTime(String flag){
        // Stores network time, not device time, under the given key.
        long ntpTime = NtpClock.getNetworkTime();
        putLongPref(flag, Long.valueOf(ntpTime));
    }
    

}
