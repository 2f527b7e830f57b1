/*
 * Prints a function type as (parameter types) -> return type, e.g. () -> C. Child 1 prints first,
 * even though child 0 holds the return type.
 */
package pririvex;

/**
 * Child 0 is the return type, child 1 the type_list of parameter types.
 */
class function_type_node extends AST {
    static void registerNode() {
        AST.registerNode("function_type", function_type_node.class);
    }

    @Override
    boolean isType() {
        return true;
    }

    @Override
    void print() {
        put("("); CP(1); put(") -> "); CP(0);
    }
}
