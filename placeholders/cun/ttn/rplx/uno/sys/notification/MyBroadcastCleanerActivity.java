/*
 * Build placeholder, not program code: the real MyBroadcastCleanerActivity (src/main/java) is still excluded from the build (issue 9),
 * but the home screen and the splash name it. javac finds this file only while the real one is excluded; delete
 * this file when removing the real file's line from pom.xml's excludes.
 */
package cun.ttn.rplx.uno.sys.notification;

import android.app.Activity;

public class MyBroadcastCleanerActivity extends Activity {
}
