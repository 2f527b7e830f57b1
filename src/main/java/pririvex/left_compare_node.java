/*
 * Inherits compare_node's printing but answers false to every breakable query, whichever neighbour
 * is asked about.
 */
package pririvex;

/**
 * The left part of a chained comparison: a < b in a < b < c, never parenthesized.
 */
class left_compare_node extends compare_node {
    static void registerNode() {
        AST.registerNode("left_compare", left_compare_node.class);
    }

    @Override
    boolean breakable(char adjacent) {
        return false;
    }
}
