/*
 * Keeps one process-wide helper that reads the Android ConnectivityManager to report connectivity
 * and to fill a shared ProxyConfig from the active network. The first getInstance call fixes the
 * ConnectivityManager, and later calls return the same object whatever Context they pass.
 * updateProxy writes into the same ProxyConfig that getProxyConfig hands out, so each call changes
 * what every later reader sees.
 */
package app.network.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import java.util.Locale;

/**
 * Help of connection.
 */
public final class ConnectionHelper {

    /**
     * Null when the first getInstance call got a null Context; isConnected then returns false
     * through its catch, and updateProxy returns at once.
     */
    public ConnectivityManager connectivityManager;
    public static ConnectionHelper instance;
    public ProxyConfig proxyConfig;

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ConnectionHelper getInstance(final Context context) {
        if (null == instance) {
            instance = new ConnectionHelper();
            if (null != context) {
                instance.connectivityManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            instance.proxyConfig = new ProxyConfig();
        }
        return instance;
    }

    public final boolean isConnected() {
        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A network that is still connecting counts as connected.
            return null != networkInfo && networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    public final void updateProxy() {
        try {
            if (null == connectivityManager) {
                return;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // On Wi-Fi only current is set; apn, apnProxy and apnPort keep whatever earlier
                // calls stored.
                if ("wifi".equals(activeNetworkInfo.getTypeName().toLowerCase(Locale.US))) {
                    proxyConfig.current = "wifi";
                } else {
                    String extraInfo = activeNetworkInfo.getExtraInfo();
                    boolean apnMatched = false;
                    if (extraInfo != null) {
                        // Lowercases with Locale.US so the prefix checks do not depend on the
                        // device language.
                        extraInfo = extraInfo.toLowerCase(Locale.US);
                        if (extraInfo != null) {
                            // These WAP-style APN prefixes get a fixed gateway host on port 80.
                            if (extraInfo.startsWith("cmwap")
                                    || extraInfo.startsWith("uniwap")
                                    || extraInfo.startsWith("3gwap")) {
                                proxyConfig.apn = extraInfo;
                                proxyConfig.apnProxy = "10.0.0.172";
                                proxyConfig.apnPort = "80";
                                apnMatched = true;
                            } else if (extraInfo.startsWith("ctwap")) {
                                proxyConfig.apn = extraInfo;
                                proxyConfig.apnProxy = "10.0.0.200";
                                proxyConfig.apnPort = "80";
                                apnMatched = true;
                            } else if (extraInfo.startsWith("cmnet")
                                    || extraInfo.startsWith("uninet")
                                    || extraInfo.startsWith("ctnet")
                                    || extraInfo.startsWith("3gnet")) {
                                // Direct-access APNs record only the APN name, leaving any proxy
                                // host and port from earlier calls in place.
                                proxyConfig.apn = extraInfo;
                                apnMatched = true;
                            }
                        }
                    }
                    if (!apnMatched) {
                        // fall back to the system default proxy
                        String apnhost = Proxy.getDefaultHost();
                        int apnport = Proxy.getDefaultPort();
                        if (apnhost == null || apnhost.length() <= 0) {
                        } else {
                            proxyConfig.apnProxy = apnhost;
                            // The two fixed gateway hosts are pinned to port 80 whatever the
                            // system reports; any other host takes the system default port.
                            if ("10.0.0.172".equals(proxyConfig.apnProxy.trim())) {
                                proxyConfig.apnPort = "80";
                            } else if ("10.0.0.200".equals(proxyConfig.apnProxy.trim())) {
                                proxyConfig.apnPort = "80";
                            } else {
                                proxyConfig.apnPort = Integer.toString(apnport);
                            }
                        }
                    }
                    // On a mobile network current mirrors apn, which an unmatched APN leaves at
                    // its previous value.
                    proxyConfig.current = proxyConfig.apn;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the shared, mutable config itself, so callers see later updateProxy changes.
     */
    public final ProxyConfig getProxyConfig() {
        return proxyConfig;
    }
}
