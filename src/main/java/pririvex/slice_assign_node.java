/*
 * Prints the slice target through slice_node, then passes child 3, the value, to assign_from,
 * giving s[1:] = (a,).
 */
package pririvex;

class slice_assign_node extends slice_node {
    static void registerNode() {
        AST.registerNode("slice_assign", slice_assign_node.class);
    }

    @Override
    void print() {
        super.print(); C(3).assign_from();
    }
}
