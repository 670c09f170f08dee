/*
 * Holds the resource ID constant named view_tree_lifecycle_owner, set once in a static
 * initializer.
 */
package androidx.lifecycle.runtime;

public final class R$id {
  public static final int view_tree_lifecycle_owner;

  static {
    view_tree_lifecycle_owner = 0x7f0918b9;
  }
}
