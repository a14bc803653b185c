/*
 * Plain holder for a boost card's title, description, drawable resource id and button label, with
 * a toString that prints all four fields.
 */
package app.common.expandable.model;

public class BoostInfo {
    public String title;
    public String describe;
    public int drawableRes;
    public String buttonName;

    @Override
    public String toString() {
        return "BoostInfo{" +
                "title='" + title + '\'' +
                ", describe='" + describe + '\'' +
                ", drawable=" + drawableRes +
                ", buttonName='" + buttonName + '\'' +
                '}';
    }
}
