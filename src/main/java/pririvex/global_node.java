/*
 * Prints a global statement: the keyword, then its children through printList.
 */
package pririvex;

class global_node extends AST {
    static void registerNode() {
        AST.registerNode("global", global_node.class);
    }

    @Override
    void print() {
        put("global "); printList();
    }
}
