/*
 * Literal node for True. It registers as "True" and always prints that keyword.
 */
package pririvex;

class True_node extends Leaf {
    static void registerNode() {
        AST.registerNode("True", True_node.class);
    }
  
    @Override
    void print() {
        put("True");
    }

}
