/*
 * A typed declaration for a function or method; its symbol-table row carries the tag FUNC.
 */
package pririvex;

/**
 * A function or method.
 */
class FuncDecl extends TypedDecl {
    FuncDecl(int index, String symbol, int container_index, AST type) {
        super(index, symbol, container_index, type);
    }

    @Override
    String getOp() {
        return "FUNC";
    }
}
