/*
 * Prints the print statement. A space and the comma-separated items follow only when there are
 * children, as in print total(i, 1).
 */
package pririvex;

class println_node extends AST {
    static void registerNode() {
        AST.registerNode("println", println_node.class);
    }

    @Override
    void print() {
        put("print");
        if (arity() > 0) {
            put(" "); printList();
        }
    }
}
