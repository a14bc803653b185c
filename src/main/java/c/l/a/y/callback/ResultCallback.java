/*
 * Callback contract that delivers a string result, optionally paired with a second extra string.
 */
package c.l.a.y.callback;

public interface ResultCallback
{

    public abstract void onResult(String s);

    public abstract void onResultWithExtra(String s, String s1);
}
