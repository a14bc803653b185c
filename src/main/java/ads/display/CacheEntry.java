/*
 * Holds one cached ad object with its network, placement id and insertion time.
 */
package ads.display;

public class CacheEntry {
    public String network;
    public String placementId;
    public Object ad;
    public Object extra;
    public long timestamp;
}
