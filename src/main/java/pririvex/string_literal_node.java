/*
 * Registers the string_literal op; storage and printing come entirely from Leaf.
 */
package pririvex;

/**
 * Prints the token as written, quotes included.
 */
class string_literal_node extends Leaf {
    static void registerNode() {
        AST.registerNode("string_literal", string_literal_node.class);
    }
}
