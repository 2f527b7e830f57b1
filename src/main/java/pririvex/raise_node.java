/*
 * Prints the raise keyword, a space and child 0 through CP.
 */
package pririvex;

class raise_node extends AST {
    static void registerNode() {
        AST.registerNode("raise", raise_node.class);
    }

    @Override
    void print() {
        put("raise "); CP(0);
    }
}
