// Stand-in for the document-capture SDK's document settings (not in the tree): the review-screen texts, fonts
// (resource ids, 0 = default) and custom labels its callers set.
package co.belrabex.hypersnapsdk.objects;

import org.json.JSONObject;

import java.io.Serializable;

public class HVDocConfig implements Serializable {
    private String reviewTitleText;
    private String reviewDescText;
    private int reviewTitleFont;
    private int reviewDescFont;
    private int reviewConfirmButtonFont;
    private int reviewRetakeButtonFont;
    private boolean setPadding;
    private String customUIStrings;

    public String getReviewTitleText() { return reviewTitleText; }
    public void setReviewTitleText(String text) { reviewTitleText = text; }
    public String getReviewDescText() { return reviewDescText; }
    public void setReviewDescText(String text) { reviewDescText = text; }
    public int getReviewTitleFont() { return reviewTitleFont; }
    public void setReviewTitleFont(int font) { reviewTitleFont = font; }
    public int getReviewDescFont() { return reviewDescFont; }
    public void setReviewDescFont(int font) { reviewDescFont = font; }
    public int getReviewConfirmButtonFont() { return reviewConfirmButtonFont; }
    public void setReviewConfirmButtonFont(int font) { reviewConfirmButtonFont = font; }
    public int getReviewRetakeButtonFont() { return reviewRetakeButtonFont; }
    public void setReviewRetakeButtonFont(int font) { reviewRetakeButtonFont = font; }
    public boolean shouldSetPadding() { return setPadding; }
    public void setShouldSetPadding(boolean setPadding) { this.setPadding = setPadding; }

    /** Custom labels as JSON (kept as text, so the config stays serializable); null when none. */
    public JSONObject getCustomUIStrings() {
        try {
            return customUIStrings == null ? null : new JSONObject(customUIStrings);
        } catch (Exception e) {
            return null;
        }
    }

    public void setCustomUIStrings(JSONObject strings) { customUIStrings = strings == null ? null : strings.toString(); }
}
