/*
 * Parses a rule made of an int type and a list of int values from JSON, with type 1 and values 1
 * to 4 as the default for null input or a parse failure.
 */
package app.reward.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuleValue {
    public int type;
    public List<Integer> values;

    public RuleValue(int reportLimitValue, List<Integer> wrcTypeList) {
        type = reportLimitValue;
        values = wrcTypeList;
    }

    public static RuleValue parseRule(JSONObject jsonObject) {
        // default rule, used when no JSON is given or parsing fails
        RuleValue rv = new RuleValue(1, Arrays.asList(new Integer[]{
            Integer.valueOf(1),
            Integer.valueOf(2),
            Integer.valueOf(3),
            Integer.valueOf(4)
        }));
        if (jsonObject == null) {
            return rv;
        }
        try {
            int type = jsonObject.optInt("type");
            // Once JSON is given, a missing or empty value array gives an empty list rather than
            // the default, and a missing type reads as 0; {"type":2,"value":[3,5]} gives type 2
            // with values 3 and 5.
            List<Integer> wrcList = new ArrayList<Integer>();
            JSONArray wrcTypeList = jsonObject.optJSONArray("value");
            if (wrcTypeList != null && wrcTypeList.length() > 0) {
                for (int i = 0; i < wrcTypeList.length(); i++) {
                    wrcList.add(wrcTypeList.optInt(i));
                }
            }
            rv = new RuleValue(type, wrcList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rv;
    }
}
