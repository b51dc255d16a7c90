// Stand-in for the document-capture SDK's analytics answer (not in the tree).
package co.belrabex.hypersnapsdk.analytics.mixpanel;

public class MixPanelResponse {
    public int status;
    public String error;
}
