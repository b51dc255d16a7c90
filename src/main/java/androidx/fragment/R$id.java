/*
 * Holds three static integer view tag identifiers, read through the class because the private
 * constructor prevents instances.
 */
package androidx.fragment;

public final class R$id {

  private R$id() { }

  public static int fragment_container_view_tag = 2131362936;

  public static int special_effects_controller_view_tag = 2131364430;

  public static int visible_removing_fragment_view_tag = 2131365188;
}
