/*
 * Prints a statement sequence through printSuite; block_node and stmt_list_node inherit this
 * printing unchanged.
 */
package pririvex;

/**
 * A sequence of statements, one per line; an empty one prints pass.
 */
class module_node extends AST {
    static void registerNode() {
        AST.registerNode("module", module_node.class);
    }

    @Override
    void print() {
        printSuite();
    }
}
