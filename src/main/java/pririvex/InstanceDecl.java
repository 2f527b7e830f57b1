/*
 * A typed declaration for an instance attribute; everything but its INSTANCE tag comes from
 * TypedDecl.
 */
package pririvex;

/**
 * An instance attribute, contained in its class.
 */
class InstanceDecl extends TypedDecl {
    InstanceDecl(int index, String symbol, int container_index, AST type) {
        super(index, symbol, container_index, type);
    }

    @Override
    String getOp() {
        return "INSTANCE";
    }
}
