/*
 * Prints a call: child 0 of child 1 is the callee, parenthesized when breakable, and the children
 * from 2 on are the arguments.
 */
package pririvex;

class call1_node extends AST {
    static void registerNode() {
        AST.registerNode("call1", call1_node.class);
    }

    @Override
    void print() {
        C(1).PCP(0);
        put("("); printList(2); put(")");
    }
}
