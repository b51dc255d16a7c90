// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs), not the real code: the three buttons.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
