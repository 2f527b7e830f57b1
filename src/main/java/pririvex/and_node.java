/*
 * Prints a boolean operator between its two operands, each printed through PCP so it may gain
 * parentheses. or_node reuses this printing by overriding keyword.
 */
package pririvex;

/**
 * Children are the left and right operands.
 */
class and_node extends AST {
    static void registerNode() {
        AST.registerNode("and", and_node.class);
    }

    @Override
    boolean breakable(char adjacent) {
        return true;
    }

    String keyword() {
        return "and";
    }

    @Override
    void print() {
        PCP(0); put(" %s ", keyword()); PCP(1);
    }
}
