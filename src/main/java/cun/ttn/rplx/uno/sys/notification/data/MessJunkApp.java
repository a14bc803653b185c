package cun.ttn.rplx.uno.sys.notification.data;

/**
 * greenDAO entity of table MESS_JUNK_APP: one row per package whose notifications are blocked.
 */
public class MessJunkApp {
    public String packageName;

    public MessJunkApp() {
    }

    public MessJunkApp(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
