/*
 * Data holder for one URL met during a campaign request, with a JSON form for the report and a
 * readable string form.
 */
package app.rover;

import org.json.JSONException;
import org.json.JSONObject;

public final class RoverRecord {
    public String url;
    public int type;
    public int time;
    public int code;
    public String header;
    public String exception;

    /**
     * Android's JSONObject.put drops a key whose value is null, so a null url, header or exception
     * is missing from the JSON, while toString prints it as null.
     */
    public final JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("type", type);
            json.put("time", time);
            json.put("code", code);
            json.put("header", header);
            json.put("exception", exception);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
    @Override
    public final String toString() {
        return new StringBuilder().append("url=").append(url)
                .append(", type=").append(type)
                .append(", time=").append(time)
                .append(", code=").append(code)
                .append(", header=").append(header)
                .append(", exception=").append(exception)
                .toString();
    }
}
