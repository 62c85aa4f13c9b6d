package listener;

/**
 * Told when the user asks to add an item (e.g. the "add" cell of a picker grid).
 */
public interface OnItemAddListener {
    void onItemAdd();
}
