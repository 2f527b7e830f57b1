/*
 * Prints a type as its class id and adds of [args] only when type arguments follow. printList(1)
 * starts after the id, so children C and $T print C of [$T].
 */
package pririvex;

/**
 * Child 0 is the class id; the rest are its type arguments.
 */
class type_node extends AST {
    static void registerNode() {
        AST.registerNode("type", type_node.class);
    }

    @Override
    boolean isType() {
        return true;
    }

    @Override
    void print() {
        CP(0);
        if (arity() > 1) {
            put(" of ["); printList(1); put("]");
        }
    }
}
