/*
 * Declares the module: a declaration with container index 0 and a list of member indices.
 * trimMembers builds the renumbered member list that print shows. presumedVisible is true only if
 * the symbol was passed to addImport. A module is never alpha-converted, skips its own containment
 * check, and acts as a static qualifier. It still verifies that each member declaration appears in
 * its member list.
 */
package pririvex;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class ModuleDecl extends Decl {

    private List<Integer> members;
    /**
     * Null until trimMembers runs. getTrimmedMembers falls back to the full list until then.
     */
    private List<Integer> trimmed_members;

    ModuleDecl(int index, String symbol, List<Integer> members) {
        super(index, symbol, 0);
        this.members = members;
    }

    @Override
    List<Integer> getMembers() {
        return members;
    }

    List<Integer> getTrimmedMembers() {
        if (trimmed_members == null) {
            return members;
        } else {
            return trimmed_members;
        }
    }

    @Override
    int compareMembers(Decl d0, Decl d1) {
        return compareMembers(members, d0, d1);
    }

    @Override
    Decl trimMembers(Set<Decl> included) {
        trimmed_members = trimmedMembers(members, included);
        return this;
    }

    @Override
    String getOp() {
        return "MODULE";
    }

    @Override
    void print() {
        // For example, " 1. MODULE: __main__ [2, 3]". %2d pads single-digit indices.
        System.out.printf("%2d. MODULE: %s %s", getIndex(), getPrintSymbol(),
                          getTrimmedMembers());
    }

    @Override
    boolean presumedVisible() {
        return importedModules.contains(getSymbol());
    }       

    @Override
    boolean properlyContained() {
        return true;
    }

    @Override 
    boolean alphaConvertibleType() {
        return false;
    }

    @Override
    boolean isStaticQualifier() {
        return true;
    }

    @Override
    void checkMembership(Decl d) {
        checkMembership(members, d);
    }

    @Override
    void checkContainment() {
    }

    static void addImport(String name) {
        importedModules.add(name);
    }

    static private HashSet<String> importedModules = new HashSet<String>();

}
