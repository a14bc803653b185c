/*
 * Serializable holder for a list of Campaign objects; serializing it succeeds only when every
 * element is itself serializable.
 */
package app.rover;

import com.lib.ads.base.model.Campaign;
import app.data.CampaignHolder;

import java.io.Serializable;
import java.util.ArrayList;

public class CampaignList implements CampaignHolder, Serializable {
    public ArrayList<Campaign> campaigns;
}
