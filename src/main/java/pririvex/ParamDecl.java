/*
 * A typed declaration for a formal parameter that also keeps its position, which getPosition
 * reports. The parser reads the container, then the position, then the type, as in (5 param self 4
 * 0).
 */
package pririvex;

/**
 * A formal parameter, contained in its function; position counts from 0.
 */
class ParamDecl extends TypedDecl {
    private int position;

    ParamDecl(int index, String symbol, int container_index, int position, AST type) {
        super(index, symbol, container_index, type);
        this.position = position;
    }

    @Override
    int getPosition() {
        return position;
    }

    @Override
    String getOp() {
        return "PARAM";
    }
}
