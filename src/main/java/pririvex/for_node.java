/*
 * Prints for target in iterable, then the body in child 2 indented. An else clause from child 3
 * follows when there are more than three children.
 */
package pririvex;

class for_node extends AST {
    static void registerNode() {
        AST.registerNode("for", for_node.class);
    }

    @Override
    void print() {
        put("for "); CP(0); put(" in "); CP(1); putln(":"); 
        indent(); CP(2); dedent();
        if (arity() > 3) {
            // nl starts a new line for else, since the body leaves the last line open.
            nl(); putln("else:"); indent(); CP(3); dedent();
        }
    }
}
