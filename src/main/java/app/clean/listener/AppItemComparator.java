/*
 * Orders settings-list app entries with suggested entries first, then blocked entries, then
 * package names in descending order; AppListLoader uses it to sort the list in place.
 */
package app.clean.listener;

import cun.ttn.rplx.uno.sys.notification.ui.MessCleanSettingFragment;

import java.util.Comparator;

public class AppItemComparator implements Comparator {

    public AppItemComparator(AppListLoader loader) {
    }

    public int compare(Object object, Object object2) {
        MessCleanSettingFragment.AppEntry appEntry = (MessCleanSettingFragment.AppEntry) object;
        MessCleanSettingFragment.AppEntry appEntry2 = (MessCleanSettingFragment.AppEntry) object2;
        int compareTo = new Boolean(appEntry2.suggested).compareTo(appEntry.suggested);
        if (compareTo == 0) {
            compareTo = new Boolean(appEntry2.blocked).compareTo(appEntry.blocked);
        }
        // Each comparison takes its arguments in reverse order, so true sorts before false and,
        // for example, com.b comes before com.a.
        return compareTo == 0 ? appEntry2.packageName.compareTo(appEntry.packageName) : compareTo;
    }
}
