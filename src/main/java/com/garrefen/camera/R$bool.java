package com.garrefen.camera;

/**
 * Holds boolean resource ids with type byte 0x05; the entries used are 0, 1 and 5.
 */
public final class R$bool {

    // aapt resource value: 0x7f050000
    public static int abc_action_bar_embed_tabs = 0x7f050000;

    // aapt resource value: 0x7f050001
    public static int abc_config_actionMenuItemAllCaps = 0x7f050001;

    // aapt resource value: 0x7f050005
    public static int mtrl_btn_textappearance_all_caps = 0x7f050005;

    private R$bool() {}
}
