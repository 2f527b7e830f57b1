/*
 * Prints an augmented assignment: the target, the operator's symbol followed by =, then the value.
 */
package pririvex;

/**
 * Child 0 names the operator method, then the target and the value.
 */
class aug_assign_node extends AST {
    static void registerNode() {
        AST.registerNode("aug_assign", aug_assign_node.class);
    }

    @Override
    void print() {
        // toOriginalString keeps the lookup on the method name as read; toString would give the
        // name as renamed under -a.
        CP(1); put(" %s= ", binop_node.functionToOp.get(C(0).toOriginalString())); CP(2);
    }
}
