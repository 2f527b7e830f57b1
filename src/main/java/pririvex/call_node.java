/*
 * Prints child 0 as the callee, parenthesized when breakable, followed by the remaining children
 * as a comma-separated argument list.
 */
package pririvex;

class call_node extends AST {
    static void registerNode() {
        AST.registerNode("call", call_node.class);
    }

    @Override
    void print() {
        PCP(0);
        put("("); printList(1); put(")");
    }
}
