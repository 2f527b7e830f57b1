/*
 * Prints a unary operator before its operand, which goes through PCP so it may gain parentheses.
 * The operator's symbol comes from binop_node's functionToOp table, keyed by child 0's method
 * name.
 */
package pririvex;

/**
 * Child 0 names the operator method, child 1 is the operand.
 */
class unop_node extends AST {
    static void registerNode() {
        AST.registerNode("unop", unop_node.class);
    }

    @Override
    boolean breakable(char adjacent) {
        return true;
    }

    @Override
    void print() {
        // toOriginalString keeps the lookup on the name as read, not the -a renamed form; in the
        // tests __not__ prints as not c.
        String op = binop_node.functionToOp.get(C(0).toOriginalString());
        // A word operator needs a space before its operand.
        put(op.equals("not") ? "%s " : "%s", op); PCP(1);
    }
}
