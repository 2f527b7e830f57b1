/*
 * Node for None. It registers as "None" and always prints that keyword.
 */
package pririvex;

class None_node extends AST {
    static void registerNode() {
        AST.registerNode("None", None_node.class);
    }
  
    @Override
    void print() {
        put("None");
    }

}
