/*
 * Holds a class declaration's type-variable and member index lists and prints them as one
 * symbol-table row. The row uses the trimmed lists once trimMembers has filled them. Member
 * ordering and membership checks go to Decl's list-based helpers over the untrimmed members. It is
 * a static qualifier that is never presumed visible, so id_node prints its members as C.x wherever
 * qualification is not suppressed.
 */
package pririvex;

import java.util.List;
import java.util.Set;

/**
 * A class, contained in the module. Its members print qualified by its name outside its own
 * body.
 */
class ClassDecl extends Decl {

    private List<Integer> typevars;
    private List<Integer> members;
    /**
     * Null until trimMembers runs; they then hold only the entries of typevars and members kept by
     * the included set.
     */
    private List<Integer> trimmed_typevars;
    private List<Integer> trimmed_members;

    ClassDecl(int index, String symbol, List<Integer> typevars, List<Integer> members) {
        super(index, symbol, 0);
        this.typevars = typevars;
        this.members = members;
    }

    @Override
    List<Integer> getMembers() {
        return members;
    }

    @Override
    int compareMembers(Decl d0, Decl d1) {
        return compareMembers(members, d0, d1);
    }

    @Override
    Decl trimMembers(Set<Decl> included) {
        trimmed_typevars = trimmedMembers(typevars, included);
        trimmed_members = trimmedMembers(members, included);
        return this;
    }

    @Override
    void print() {
        // trimMembers sets both trimmed lists together, so testing one is enough; without -t both
        // stay null and the full lists print, as in "2. CLASS: C [] [3, 4]".
        boolean trimmed = trimmed_members != null;
        System.out.printf("%2d. CLASS: %s %s %s", getIndex(), getPrintSymbol(),
                          trimmed ? trimmed_typevars : typevars, trimmed ? trimmed_members : members);
    }

    @Override
    boolean isStaticQualifier() {
        return true;
    }

    @Override
    boolean presumedVisible() {
        return false;
    }

    @Override
    void checkMembership(Decl d) {
        checkMembership(members, d);
    }
}
