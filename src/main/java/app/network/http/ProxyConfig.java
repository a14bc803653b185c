package app.network.http;

/**
 * The proxy that requests go through on the current network: the network kind, its APN and the APN's
 * proxy host and port (none on Wi-Fi).
 */
public final class ProxyConfig {
    public String current;
    public String apn;
    public String apnProxy;
    public String apnPort;
}
