/*
 * Prints object[index], with the object through PCP so it may gain parentheses.
 */
package pririvex;

class subscript_node extends AST {
    static void registerNode() {
        AST.registerNode("subscript", subscript_node.class);
    }

    @Override
    void print() {
        PCP(0); put("["); CP(1); put("]");
    }
}
