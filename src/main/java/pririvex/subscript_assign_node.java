/*
 * Prints the subscript target through subscript_node, then hands child 2, the value, to
 * assign_from.
 */
package pririvex;

class subscript_assign_node extends subscript_node {
    static void registerNode() {
        AST.registerNode("subscript_assign", subscript_assign_node.class);
    }

    @Override
    void print() {
        super.print(); C(2).assign_from();
    }
}
