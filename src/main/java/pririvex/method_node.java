/*
 * Registers the method op for a def_node subclass that prints as def_node does.
 */
package pririvex;

/**
 * A def in a class body.
 */
class method_node extends def_node {
    static void registerNode() {
        AST.registerNode("method", method_node.class);
    }
}
