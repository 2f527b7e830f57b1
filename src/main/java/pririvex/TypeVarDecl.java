/*
 * Declares a type variable with container index 0. It counts as properly contained, skips the
 * containment check and is never alpha-converted. It prints its index, name, and its type or ?
 * when there is none.
 */
package pririvex;

class TypeVarDecl extends Decl {

    private AST type;

    TypeVarDecl(int index, String symbol, AST type) {
        super(index, symbol, 0);
        this.type = type;
    }

    @Override
    String getOp() {
        return "TYPEVAR";
    }

    @Override
    boolean alphaConvertibleType() {
        return false;
    }

    @Override
    void checkContainment() {}

    @Override
    boolean properlyContained() {
        return true;
    }

    @Override
    void print() {
        System.out.printf("%2d. TYPEVAR: %s ", getIndex(), getPrintSymbol());
        if (type == null) {
            System.out.printf("?");
        } else {
            type.print();
        }
    }

}
