/*
 * Prints object.attribute. The object goes through PCP with '.' as its neighbour, so an integer
 * literal gets parentheses, as in (3).x.
 */
package pririvex;

/**
 * Children are the object and the attribute id.
 */
class attributeref_node extends AST {
    static void registerNode() {
        AST.registerNode("attributeref", attributeref_node.class);
    }

    @Override
    void print() {
        // The attribute is never qualified, so it prints by its name alone.
        PCP(0, '.'); put(".%s", C(1));
    }
}
