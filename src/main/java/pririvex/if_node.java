/*
 * Prints a statement header with its condition, the body indented under it, and an else clause
 * when a third child exists. while_node reuses this by changing keyword only, so it too accepts an
 * else body.
 */
package pririvex;

class if_node extends AST {
    static void registerNode() {
        AST.registerNode("if", if_node.class);
    }

    String keyword() {
        return "if";
    }

    @Override
    void print() {
        put("%s ", keyword()); CP(0); putln(":");
        indent(); CP(1); dedent();
        // A third child is the optional else body.
        if (arity() > 2) {
            nl(); putln("else:"); indent(); CP(2); dedent();
        }
    }
}
