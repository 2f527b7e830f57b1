/*
 * Prints a conditional expression in source order: the true value, then the condition, then the
 * false value, which differs from the child order. Each part goes through PCP so nested operators
 * may gain parentheses.
 */
package pririvex;

/**
 * Children are the condition, the value when true and the value when false.
 */
class if_expr_node extends AST {
    static void registerNode() {
        AST.registerNode("if_expr", if_expr_node.class);
    }

    @Override
    boolean breakable(char adjacent) {
        return true;
    }

    @Override
    void print() {
        PCP(1); put(" if "); PCP(0); put(" else "); PCP(2);
    }
}
