/*
 * Prints or between two operands, reusing and_node's printing with another keyword.
 */
package pririvex;

class or_node extends and_node {
    static void registerNode() {
        AST.registerNode("or", or_node.class);
    }

    @Override
    String keyword() {
        return "or";
    }
}
