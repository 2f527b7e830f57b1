/*
 * Base for declarations that carry an optional type tree. When requireDecls is set, checkDecl also
 * resolves every id found in that type, after the usual containment check.
 */
package pririvex;

import java.util.ArrayList;

class TypedDecl extends Decl {
    private AST type;

    protected TypedDecl(int index, String symbol, int container_index, AST type) {
        super(index, symbol, container_index);
        this.type = type;
    }

    @Override
    AST getType() {
        return type;
    }

    @Override
    void checkDecl(boolean requireDecls) {
        super.checkDecl(requireDecls);
        if (type != null && requireDecls) {
            ArrayList<AST> ids = new ArrayList<AST>();
            type.collectIds(ids);
            for (AST id : ids) {
                id.resolveDecls(requireDecls);
            }
        }
    }

    @Override
    void print() {
        // For example, index 5, symbol x, getOp returning "VAR", container 1 and no type print as
        // " 5. x: VAR 1 ?".
        System.out.printf("%2d. %s: %s %d ", getIndex(), getPrintSymbol(),
                          getOp(), getContainer().getIndex());
        if (getType() == null) {
            System.out.printf("?");
        } else {
            getType().print();
        }        
    }
}
