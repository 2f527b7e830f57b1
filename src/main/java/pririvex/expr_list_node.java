/*
 * Prints its children as one comma-separated list. tuple_node and target_list_node reuse this, so
 * (tuple (id a)) ends as (a,).
 */
package pririvex;

class expr_list_node extends AST {
    static void registerNode() {
        AST.registerNode("expr_list", expr_list_node.class);
    }

    @Override
    void print() {
        // A single element keeps its trailing comma.
        printList();
        if (arity() == 1) {
            put(",");
        }
    }
}
