/*
 * Prints object creation as its type through PCP followed by (), giving C() in the tests.
 */
package pririvex;

/**
 * A fresh object of the type in child 0.
 */
class new_node extends AST {
    static void registerNode() {
        AST.registerNode("new", new_node.class);
    }

    @Override
    void print() {
        PCP(0); put("()");
    }
}
