/*
 * Prints a try statement: child 0 is the body, then handler clauses, then an optional else clause.
 * The body and each clause print indented under their header lines.
 */
package pririvex;

class try_node extends AST {
    static void registerNode() {
        AST.registerNode("try", try_node.class);
    }

    @Override
    void print() {
        putln("try:"); indent(); CP(0); dedent();
        // Each handler is three children: exception type, name (either may be empty) and block.
        int i = 1;
        // A group is taken only when all three of its children exist. In the tests arity 8 gives
        // groups at 1 and 4; i then stops at 7, and child 7 is the else body.
        for (; i + 2 < arity(); i += 3) {
            nl(); put("except");
            if (C(i) != null) {
                put(" "); CP(i);
            }
            if (C(i + 1) != null) {
                put(" as "); CP(i + 1);
            }
            putln(":"); indent(); CP(i + 2); dedent();
        }
        // A child left over is the optional else body.
        if (i < arity()) {
            nl(); putln("else:"); indent(); CP(i); dedent();
        }
    }
}
