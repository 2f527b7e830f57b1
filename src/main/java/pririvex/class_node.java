/*
 * Prints a class header from child 0. The type parameters in child 1 are added when extensions are
 * kept and the list is non-empty. The body is printed from child 2, indented, with the class's own
 * declaration suppressed from qualification while the body prints.
 */
package pririvex;

class class_node extends AST {
    static void registerNode() {
        AST.registerNode("class", class_node.class);
    }

    @Override
    String getDefinedName() {
        return C(0).toString();
    }

    @Override
    void print() {
        put("class %s", C(0)); 
        if (C(1).arity() > 0 && unparse.keepExtensions) {
            put(" of ["); CP(1); put("]");
        }
        putln(":"); 
        // Suppression is lifted after the body, so later code prints the class's names qualified
        // again.
        indent(); suppressQualification(C(0).getDecl()); printSuite(2); unsuppressQualification(C(0).getDecl()); dedent();
    }
}
