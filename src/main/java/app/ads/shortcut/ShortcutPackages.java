package app.ads.shortcut;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**
 * Messaging and mail apps whose notifications the user wants to see: the notification cleaner never
 * suggests blocking them.
 */
public class ShortcutPackages {
    public static Collection<String> packages = new HashSet<>(Arrays.asList(
            "com.whatsapp", "com.facebook.orca", "org.telegram.messenger", "com.tencent.mm", "jp.naver.line.android",
            "com.viber.voip", "com.skype.raider", "com.google.android.gm", "com.google.android.apps.messaging",
            "com.google.android.dialer", "com.android.mms", "com.android.dialer", "com.android.contacts"));
}
