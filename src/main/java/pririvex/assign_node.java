/*
 * Prints an assignment as the target through CP, then hands the value child to AST's assign_from,
 * which completes the statement.
 */
package pririvex;

/**
 * Children are the target and the value.
 */
class assign_node extends AST {
    static void registerNode() {
        AST.registerNode("assign", assign_node.class);
    }

    /**
     * As a value, AST's assign_from prints this whole, so (assign a (assign b 3)) prints a = b = 3.
     */
    @Override
    void print() {
        CP(0); C(1).assign_from();
    }
}
