/*
 * A typed declaration for a variable, tagged VAR; its container index names the module, class or
 * function holding it.
 */
package pririvex;

/**
 * A variable of a module, class or function.
 */
class VarDecl extends TypedDecl {
    VarDecl(int index, String symbol, int container_index, AST type) {
        super(index, symbol, container_index, type);
    }

    @Override
    String getOp() {
        return "VAR";
    }
}
