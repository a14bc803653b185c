/*
 * Stand-in for `app.ads.sdk.base.common.storage.DirType`, the storage folder kinds of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package app.ads.sdk.base.common.storage;

/**
 * Kinds of the SDK's storage folders (also named c.l.a.d.c.b.b_2 in the project's files).
 */
public enum DirType {
    MINTEGRAL_OTHER,
    MINTEGRAL_700_APK
}
