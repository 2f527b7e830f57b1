/*
 * A while node inherits everything from if_node except its keyword, "while".
 */
package pririvex;

class while_node extends if_node {
    static void registerNode() {
        AST.registerNode("while", while_node.class);
    }

    @Override
    String keyword() {
        return "while";
    }
}
