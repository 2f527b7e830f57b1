/*
 * Sentinel declaration at index 0 that contains itself, which ends ancestor walks in Decl. It is
 * never properly contained and orders members by print name alone.
 */
package pririvex;

class TopDecl extends Decl {
    TopDecl() {
        super(0, "", 0);
    }

    @Override
    Decl getContainer() {
        return this;
    }

    @Override
    boolean properlyContained() {
        return false;
    }

    @Override 
    int compareMembers(Decl d0, Decl d1) {
        return d0.getPrintSymbol().compareTo(d1.getPrintSymbol());
    }

}
