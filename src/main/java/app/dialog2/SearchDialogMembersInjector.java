/*
 * Assigns the given DataGateway to a SearchDialog's apiController field, replacing its previous
 * value.
 */
package app.dialog2;

import app.gateway.DataGateway;

public final class SearchDialogMembersInjector {
    public static void injectApiController(SearchDialog dialog, DataGateway dataGateway) {
        dialog.apiController = dataGateway;
    }
}
