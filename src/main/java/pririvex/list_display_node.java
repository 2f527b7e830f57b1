/*
 * Prints a list display by wrapping its comma-separated children in square brackets.
 */
package pririvex;

class list_display_node extends AST {
    static void registerNode() {
        AST.registerNode("list_display", list_display_node.class);
    }

    @Override
    void print() {
        put("["); printList(); put("]");
    }
}
