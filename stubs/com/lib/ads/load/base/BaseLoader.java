/*
 * Stand-in for `com.lib.ads.load.base.BaseLoader`, the loader base of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package com.lib.ads.load.base;

/**
 * Base of the SDK's loaders; nothing of it is used.
 */
public class BaseLoader {
}
