/*
 * Registers the type_formals_list op for a type parameter list printed as id_list_node prints.
 */
package pririvex;

class type_formals_list_node extends id_list_node {
    static void registerNode() {
        AST.registerNode("type_formals_list", type_formals_list_node.class);
    }
}
