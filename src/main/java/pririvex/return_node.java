/*
 * Prints return alone when there is no child or child 0 is an empty slot; otherwise it prints
 * return and the value.
 */
package pririvex;

class return_node extends AST {
    static void registerNode() {
        AST.registerNode("return", return_node.class);
    }

    @Override
    void print() {
        put("return");
        if (arity() > 0 && C(0) != null) {
            put(" "); CP(0);
        }
    }
}
