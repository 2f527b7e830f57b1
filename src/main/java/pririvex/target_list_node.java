/*
 * Registers target_list as an expr_list_node, so a list with one target keeps its trailing comma.
 */
package pririvex;

class target_list_node extends expr_list_node {
    static void registerNode() {
        AST.registerNode("target_list", target_list_node.class);
    }
}
