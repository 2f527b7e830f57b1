/*
 * Prints its children as one comma-separated list with no brackets; several list node types
 * inherit this.
 */
package pririvex;

class id_list_node extends AST {
    static void registerNode() {
        AST.registerNode("id_list", id_list_node.class);
    }

    @Override
    void print() {
        printList();
    }
}
