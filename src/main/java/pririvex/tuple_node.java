/*
 * Wraps expr_list_node's output in parentheses, so one element prints as (a,).
 */
package pririvex;

class tuple_node extends expr_list_node {
    static void registerNode() {
        AST.registerNode("tuple", tuple_node.class);
    }

    @Override
    void print() {
        put("("); super.print(); put(")");
    }
}
