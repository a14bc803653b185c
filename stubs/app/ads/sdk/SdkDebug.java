/*
 * Stand-in for `app.ads.sdk.SdkDebug`, the SDK's runtime values of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk;

/**
 * Values the SDK keeps while it runs (also named app.SdkDebug, lib.ads.app.SdkDebug and c.l.a.a_2 in the
 * project's files).
 */
public class SdkDebug {
    /** Whether the SDK writes its debug output; off. */
    public static boolean enabled;
    /** The address of the consent page; none is known here, a run or test sets it. */
    public static String authorityUrl;
    /** The Open Measurement service script, once fetched or read from disk. */
    public static String omContent;
}
