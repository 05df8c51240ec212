package report;

import java.util.ArrayList;

/** What a tap on the information icon does ([type]: open the report url, or the report dialog with [choices]). */
public final class InfoIconAction {
    public enum Type { OPEN_URL, REPORT_DIALOG }

    public final Type type;
    public final ArrayList choices;

    public InfoIconAction(Type type, ArrayList choices) {
        this.type = type;
        this.choices = choices;
    }
}
