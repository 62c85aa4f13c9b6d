/*
 * Callback that receives the item group whose items changed.
 */
package ui.menu;

public interface ItemListener {
    void onItemChanged(ItemGroup itemGroup);
}
