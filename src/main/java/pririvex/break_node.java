/*
 * Registers the break op and prints the bare keyword, ignoring any children.
 */
package pririvex;

class break_node extends AST {
    static void registerNode() {
        AST.registerNode("break", break_node.class);
    }

    @Override
    void print() {
        put("break");
    }
}
