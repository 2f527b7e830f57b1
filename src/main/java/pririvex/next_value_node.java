/*
 * Prints a call of next on child 0, supplying the call's parentheses itself.
 */
package pririvex;

class next_value_node extends AST {
    static void registerNode() {
        AST.registerNode("next_value", next_value_node.class);
    }

    @Override
    void print() {
        put("next("); CP(0); put(")");
    }
}
