/*
 * Prints and resolves exactly as id_node does, but answers true to isType, as the other type nodes
 * do.
 */
package pririvex;

/**
 * A type parameter such as $T; it resolves and prints as an id.
 */
class type_var_node extends id_node {
    static void registerNode() {
        AST.registerNode("type_var", type_var_node.class);
    }

    @Override
    boolean isType() {
        return true;
    }
}
