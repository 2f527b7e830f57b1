/*
 * Registers the block op for a node that inherits module_node's suite printing unchanged.
 */
package pririvex;

class block_node extends module_node {
    static void registerNode() {
        AST.registerNode("block", block_node.class);
    }
}
