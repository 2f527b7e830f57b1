/*
 * Prints a function header: child 0 is the name and child 1 the formals. Child 2 counts as a
 * return type only when it is a type node. It is printed only when extensions are kept, but it
 * shifts the body to start at child 3 in either case. All qualification suppression is cleared for
 * the body and restored afterwards.
 */
package pririvex;

import java.util.Set;

class def_node extends AST {
    static void registerNode() {
        AST.registerNode("def", def_node.class);
    }

    @Override
    String getDefinedName() {
        return C(0).toString();
    }

    @Override
    void print() {
        put("def %s(", C(0)); 
        boolean hasReturnType = C(2).isType();
        CP(1); 
        if (hasReturnType && unparse.keepExtensions) {
            put(")::"); CP(2); putln(":");
        } else {
            putln("):");
        }            
        Set<Integer> suppressed = unsuppressAllQualification();
        indent();
        if (hasReturnType) {
            printSuite(3);
        } else {
            printSuite(2);
        }
        restoreQualificationSuppression(suppressed); 
        dedent();
    }
}
