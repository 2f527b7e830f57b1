/*
 * Prints the native keyword followed by child 0 through CP.
 */
package pririvex;

class native_node extends AST {
    static void registerNode() {
        AST.registerNode("native", native_node.class);
    }

    @Override
    void print() {
        put("native "); CP(0);
    }
}
