/*
 * Prints one key: value entry; dict_display_node lists these between braces.
 */
package pririvex;

/**
 * Children are a key and its value.
 */
class pair_node extends AST {
    static void registerNode() {
        AST.registerNode("pair", pair_node.class);
    }

    @Override
    void print() {
        CP(0); put(": "); CP(1);
    }
}
