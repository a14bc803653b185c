/*
 * Holds one AdHandle, built in the constructor, marked enabled and given the unit id. Failures are
 * logged with their message rather than thrown.
 */
package app.bridge.target;

import lib.ads.sdk.base.utils.DebugFlags;
import lib.ads.app.reward.handler.AdHandle;

public class RewardVideoHandler {

	public AdHandle handler;

	public RewardVideoHandler(String unitId) {
		try {
			if (handler == null) {
				handler = new AdHandle();
				handler.enabled = true;
			}
			handler.setUnitId(unitId);
		} catch (Throwable th) {
			DebugFlags.logError("MTGRewardVideoHandler", th.getMessage(), th);
		}
	}
}
