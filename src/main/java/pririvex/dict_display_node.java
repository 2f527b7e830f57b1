/*
 * Prints a dictionary display by wrapping printList's comma-separated children in braces.
 */
package pririvex;

/**
 * Children are pair nodes.
 */
class dict_display_node extends AST {
    static void registerNode() {
        AST.registerNode("dict_display", dict_display_node.class);
    }

    @Override
    void print() {
        put("{"); printList(); put("}");
    }
}
