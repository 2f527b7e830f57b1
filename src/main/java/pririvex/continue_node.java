/*
 * Registers the continue op and prints the bare keyword, ignoring any children.
 */
package pririvex;

class continue_node extends AST {
    static void registerNode() {
        AST.registerNode("continue", continue_node.class);
    }

    @Override
    void print() {
        put("continue");
    }
}
