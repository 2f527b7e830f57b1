/*
 * Registers the stmt_list op for a node printed as module_node prints statements.
 */
package pririvex;

class stmt_list_node extends module_node {
    static void registerNode() {
        AST.registerNode("stmt_list", stmt_list_node.class);
    }
}
