/*
 * Prints and resolves a name. toString gives the declaration's print symbol, toOriginalString the
 * text as read, and print may add a container prefix. collectIds adds every id to the list that
 * unparse builds. resolveDecls reports an id that lacks a positive declaration index, but only
 * once a declaration section was read.
 */
package pririvex;

import java.util.List;

class id_node extends Leaf {
    static void registerNode() {
        AST.registerNode("id", id_node.class);
    }

    /**
     * The print symbol of its declaration, renamed under -a, or the name as written when it has
     * none.
     */
    @Override
    public String toString() {
        Decl decl = Decl.get(getDecl());
        // With no declaration the text as read is used, so undeclared names and trees without
        // declarations still print.
        return decl == null ? getLeaf() : decl.getPrintSymbol();
    }

    @Override
    public String toOriginalString() {
        return getLeaf();
    }

    /**
     * Qualifies the name by a static container that is neither visible here nor suppressed.
     */
    @Override
    void print() {
        Decl decl = Decl.get(getDecl());
        if (decl != null) {
            Decl container = decl.getContainer();
            // Example: x declared in class C prints as C.x both in C's method f and at module
            // level. Inside the class body itself, x = 0 stays bare, so qualificationSuppressed
            // holds there.
            if (container.isStaticQualifier() && !container.presumedVisible()
                && !qualificationSuppressed(container.getTrueIndex())) {
                put("%s.", container.getPrintSymbol());
            }
        }
        put("%s", this);
    }

    @Override
    void collectIds(List<AST> ids) {
        ids.add(this);
    }

    @Override
    void resolveDecls(boolean requireDecls) {
        // requireDecls is true only when a declaration section followed the tree, so a bare tree
        // prints without these errors. An index of 0 or less counts as no declaration.
        if (requireDecls && getDecl() <= 0) {
            parser.yyerror("no declaration for %s on line %d", getLeaf(), getLine());
        }
    }
}
