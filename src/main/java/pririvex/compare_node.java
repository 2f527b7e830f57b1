/*
 * Comparison node. It registers as "compare" and prints exactly like binop_node.
 */
package pririvex;

class compare_node extends binop_node {
    static void registerNode() {
        AST.registerNode("compare", compare_node.class);
    }
}
