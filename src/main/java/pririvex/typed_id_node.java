/*
 * Prints the id, and under -x adds :: and the type, giving n::int in the tests.
 */
package pririvex;

/**
 * Children are the id and its type; the type prints only with keepExtensions.
 */
class typed_id_node extends AST {
    static void registerNode() {
        AST.registerNode("typed_id", typed_id_node.class);
    }

    @Override
    void print() {
        CP(0);
        if (unparse.keepExtensions) {
            put("::"); CP(1);
        }
    }
}
