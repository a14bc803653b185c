/*
 * Build placeholder, not program code: the real MyJunkCleanActivity (src/main/java) is still excluded from the build (issue 5),
 * but the home screen and the splash name it. javac finds this file only while the real one is excluded; delete
 * this file when removing the real file's line from pom.xml's excludes.
 */
package cun.ttn.rplx.uno.sys.rubbish;

import android.app.Activity;

public class MyJunkCleanActivity extends Activity {
}
