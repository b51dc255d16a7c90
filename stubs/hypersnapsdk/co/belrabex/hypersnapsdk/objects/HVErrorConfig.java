// Stand-in for the document-capture SDK's error-review settings (not in the tree): texts and fonts (resource
// ids, 0 = default).
package co.belrabex.hypersnapsdk.objects;

import java.io.Serializable;

public class HVErrorConfig implements Serializable {
    private String titleText;
    private String retakeButtonText;
    private int titleTextFont;
    private int descTextFont;
    private int retakeButtonFont;

    public String getTitleText() { return titleText; }
    public void setTitleText(String text) { titleText = text; }
    public String getRetakeButtonText() { return retakeButtonText; }
    public void setRetakeButtonText(String text) { retakeButtonText = text; }
    public int getTitleTextFont() { return titleTextFont; }
    public void setTitleTextFont(int font) { titleTextFont = font; }
    public int getDescTextFont() { return descTextFont; }
    public void setDescTextFont(int font) { descTextFont = font; }
    public int getRetakeButtonFont() { return retakeButtonFont; }
    public void setRetakeButtonFont(int font) { retakeButtonFont = font; }
}
