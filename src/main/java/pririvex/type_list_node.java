/*
 * Registers the type_list op; function_type_node prints it between parentheses as the parameter
 * types.
 */
package pririvex;

class type_list_node extends id_list_node {
    static void registerNode() {
        AST.registerNode("type_list", type_list_node.class);
    }
}
