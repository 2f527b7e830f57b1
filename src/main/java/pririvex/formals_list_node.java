/*
 * Registers the formals_list op for a parameter list that prints as id_list_node does.
 */
package pririvex;

class formals_list_node extends id_list_node {
    static void registerNode() {
        AST.registerNode("formals_list", formals_list_node.class);
    }
}
