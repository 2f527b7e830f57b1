/*
 * Literal node for False. It registers as "False" and always prints that keyword.
 */
package pririvex;

class False_node extends Leaf {
    static void registerNode() {
        AST.registerNode("False", False_node.class);
    }
  
    @Override
    void print() {
        put("False");
    }

}
