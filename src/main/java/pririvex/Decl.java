/*
 * Keeps a symbol table of declarations, each with an index, a name and the index of its containing
 * declaration. make builds the subclass for a tag, and add registers the result in both an
 * insertion-ordered list and an index-keyed map. The later passes share this static state.
 * resolveDecls checks containment. alphaConvert assigns collision-free print names. buildCrossRef
 * attaches referencing id nodes. trimDecls keeps only referenced declarations and their
 * containers, renumbered in canonical order. trimDecls reads the references filled in by
 * buildCrossRef, and its ordering uses print names, so that order of calls matters. printDecls
 * then prints the trimmed set, or all declarations if trimming never ran.
 */
package pririvex;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

class Decl {
    /**
     * Each tag is accepted only by the make overload with matching parameters. A tag passed to the
     * wrong overload raises an Error.
     */
    enum DeclTag {
        VAR, TYPEVAR, PARAM, INSTANCE, CLASS, FUNC, MODULE
    };

    /**
     * A null symbol becomes "?". trimmed_index 0 means the declaration has not been renumbered.
     */
    protected Decl(int index, String symbol, int container_index) {
        this.index = index;
        this.symbol = (symbol == null) ? "?" : symbol;
        this.container_index = container_index;
        this.trimmed_index = 0;
    }

    /**
     * Handles only VAR, INSTANCE and FUNC. Each becomes a typed declaration holding its container
     * and type.
     */
    static Decl make(DeclTag op, int index, String symbol,
                     int container_index, AST type) {
        switch (op) {
        case VAR:
            return new VarDecl(index, symbol, container_index, type);
        case INSTANCE:
            return new InstanceDecl(index, symbol, container_index, type);
        case FUNC:
            return new FuncDecl(index, symbol, container_index, type);
        default:
            throw new Error("Bad call to Decl.make");
        }
    }

    static Decl make(DeclTag op, int index, String symbol, AST type) {
        switch (op) {
        case TYPEVAR:
            return new TypeVarDecl(index, symbol, type);
        default:
            throw new Error("Bad call to Decl.make");
        }
    }

    static Decl make(DeclTag op, int index, String symbol,
                     int container_index, int position, AST type) {
        switch (op) {
        case PARAM:
            return new ParamDecl(index, symbol, container_index, position,
                                 type);
        default:
            throw new Error("Bad call to Decl.make");
        }
    }

    static Decl make(DeclTag op, int index, String symbol, 
                     List<Integer> typevars,
                     List<Integer> members) {
        switch (op) {
        case CLASS:
            return new ClassDecl(index, symbol, typevars, members);
        default:
            throw new Error("Bad call to Decl.make");
        }
    }

    /**
     * Only one module may exist. A second MODULE call reports an error and returns the first
     * module, ignoring the new symbol and members.
     */
    static Decl make(DeclTag op, int index, String symbol, List<Integer> members) {
        switch (op) {
        case MODULE:
            if (theModule != null) {
                parser.yyerror("more than one module created");
            } else {
                theModule = new ModuleDecl(index, symbol, members);
            }
            return theModule;
        default:
            throw new Error("Bad call to Decl.make");
        }
    }

    /**
     * On a duplicate index, the error is reported but the declaration is still appended to decls.
     * The map entry is replaced, so get returns the newer declaration while resolveDecls visits
     * both.
     */
    static void add(Decl decl) {
        decls.add(decl);
        if (declMap.containsKey(decl.getIndex())) {
            parser.yyerror("duplicate declaration index (%d) on declaration of %s", decl.getIndex(), decl.getSymbol());
        }
        declMap.put(decl.getIndex(), decl);
    }

    static Decl get(int k) {
        return declMap.get(k);
    }

    String getOp() {
        return "??";
    }

    AST getType() {
        throw new Error("unimplemented method: getType on " + getClass());
    }

    /**
     * After trimDecls this returns the 1-based position in canonical order. For example, original
     * index 17 placed third returns 3. Declarations that were not kept keep trimmed_index 0 and
     * return their original index.
     */
    int getIndex() {
        if (trimmed_index > 0) {
            return trimmed_index;
        } else {
            return index;
        }
    }

    /**
     * Member lists hold original indices, so compareMembers matches against this value rather than
     * getIndex.
     */
    int getTrueIndex() {
        return index;
    }

    String getSymbol() {
        return symbol;
    }

    String getPrintSymbol() {
        if (alpha_symbol != null) {
            return alpha_symbol;
        } else {
            return symbol;
        }
    }

    /**
     * An unregistered container index falls back to theModule. If no module exists, an error is
     * reported and a placeholder module with index 1 named __main__ is made; it is stored in
     * theModule but not registered with add.
     */
    Decl getContainer() {
        Decl decl = get(container_index);
        if (decl == null) {
            if (theModule == null) {
                parser.yyerror("no module declaration found");
                theModule = make(DeclTag.MODULE, 1, "__main__", new ArrayList<Integer>());
            }
            return theModule;
        } else {
            return decl;
        }
    }

    boolean isClass() {
        return false;
    }

    boolean isStaticQualifier() {
        return false;
    }

    int getPosition() {
        throw new Error("unimplemented method: getPosition on " + getClass());
    }

    List<Integer> getMembers() {
        throw new Error("unimplemented method: getMembers on " + getClass());
    }

    boolean presumedVisible() {
        return true;
    }

    void print() {
        throw new Error("unimplemented method: print on " + getClass());
    }

    boolean alphaConvertibleType() {
        return true;
    }

    /**
     * A declaration named __init__ is never renamed, whatever its type.
     */
    boolean alphaConvertible() {
        return !getSymbol().equals("__init__") && alphaConvertibleType();
    }

    void checkMembership(Decl d) {
    }

    static void checkMembership(List<Integer> members, Decl d) {
        if (!members.contains(d.getIndex())) {
            parser.yyerror("%s (index %d) not included in its container's member list", d.getSymbol(), d.getIndex());
        }
    }

    /**
     * Walks up through containers until an override answers. ModuleDecl and TypeVarDecl return
     * true, and TopDecl returns false.
     */
    boolean properlyContained() {
        return getContainer().properlyContained();
    }

    /**
     * Membership is checked even after a containment error is reported.
     */
    void checkContainment() {
        if (!properlyContained()) {
            parser.yyerror("declaration of %s (index %d) has no container", getSymbol(), getIndex());
        }
        getContainer().checkMembership(this);
    }

    void checkDecl(boolean requireDecls) {
        checkContainment();
    }

    static void resolveDecls(boolean requireDecls) {
        for (Decl decl : decls) {
            decl.checkDecl(requireDecls);
        }
    }

    /**
     * All original symbols are collected first, so a new name never matches any declared name.
     * Each convertible declaration then takes the lowest free suffix. For example, with x and x_0
     * declared, x becomes x_1. A second x would become x_2. A name like __len__ would become
     * __len_0__.
     */
    static void alphaConvert() {
        HashSet<String> names = new HashSet<String>();
        for (Decl d : decls) {
            names.add(d.symbol);
        }
        for (Decl d : decls) {
            if (d.alphaConvertible()) {
                String newName;
                for (int i = 0; true; i += 1) {
                    if (d.symbol.endsWith("__")) {
                        newName = d.symbol.substring(0, d.symbol.length()-2)
                            + "_" + i + "__";
                    } else {
                        newName = d.symbol + "_" + i;
                    }
                    if (!names.contains(newName)) {
                        d.alpha_symbol = newName;
                        names.add(newName);
                        break;
                    }
                }
            }
        }
        
    }

    Decl trimMembers(Set<Decl> included) {
        return this;
    }

    /**
     * Keeps the members' original order. It maps each kept member to its new index and drops
     * members that are not in included.
     */
    static List<Integer> trimmedMembers(List<Integer> members, Set<Decl> included) {
        ArrayList<Integer> result = new ArrayList<Integer>();
        for (int member_index : members) {
            Decl member = declMap.get(member_index);
            if (included.contains(member)) {
                result.add(member.getIndex());
            }
        }
        return result;
    }

    /**
     * Attaches each id to the declaration it names. Ids with index 0 or less are skipped, and an
     * index with no declaration is reported with the id's line.
     */
    static void buildCrossRef(List<AST> ids) {
        for (AST id : ids) {
            if (id.getDecl() <= 0) {
                continue;
            }
            Decl d = get(id.getDecl());
            if (d == null) {
                parser.yyerror("invalid declaration index %d for %s on line %d", id.getDecl(),
                               id.getLeaf(), id.getLine());
            } else {
                d.references.add(id);
            }
        }
    }

    /**
     * Prints one line such as "#   3, 7, 12", and nothing when there are no references.
     */
    void printReferences() {
        if (references.size() > 0) {
            String sep = "#   ";
            for (AST id : references) {
                System.out.print(sep + id.getLine());
                sep = ", ";
            }
            System.out.println();
        }
    }

    static void printDecls() {
        System.out.printf("%n%n# Symbols%n");
        // When trimDecls has not run, all registered declarations print in original index order.
        for (Decl decl : trimmed_decls == null ? declMap.values() : trimmed_decls) {
            decl.print();
            System.out.println();
            decl.printReferences();
        }
    }

    /**
     * Keeps each declaration that some id refers to, and every container above it, numbered 1..n
     * in canonical order; member lists then show only those.
     */
    static void trimDecls() {
        // Set membership here is decided by canonDeclSorter, not by equals.
        trimmed_decls = new TreeSet<Decl>(canonDeclSorter);
        for (Decl decl : declMap.values()) {
            if (!decl.references.isEmpty()) {
                // Climbs until a container is already kept; the module is its own container.
                Decl d = decl;
                while (trimmed_decls.add(d)) {
                    d = d.getContainer();
                }
            }
        }
        // Numbering must finish before trimMembers, because trimmedMembers reads member.getIndex()
        // and must see the new numbers.
        int n = 0;
        for (Decl decl : trimmed_decls) {
            n += 1;
            decl.trimmed_index = n;
        }
        for (Decl decl : trimmed_decls) {
            decl.trimMembers(trimmed_decls);
        }
    }

    int compareMembers(Decl d0, Decl d1) {
        return 0;
    }

    /**
     * Whichever declaration appears first in members sorts first, and 0 means neither is listed.
     * For example, with members [5, 9, 2], d0 at 2 and d1 at 9, 9 is met first, so the method
     * returns 1.
     */
    static int compareMembers(List<Integer> members, Decl d0, Decl d1) {
        for (int i : members) {
            if (i == d0.getTrueIndex()) {
                return -1;
            } else if (i == d1.getTrueIndex()) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Counts a declaration as its own ancestor. The walk stops at a declaration that contains
     * itself, such as TopDecl, or at a null container.
     */
    private boolean ancestorOf(Decl d) {
        while (true) {
            if (d == this) {
                return true;
            } else if (d.getContainer() == d || d.getContainer() == null) {
                return false;
            } else {
                d = d.getContainer();
            }
        }
    }
                
    /**
     * Climbs both chains one step at a time and checks at each step whether either declaration
     * contains the other.
     */
    private static Decl commonAncestor(Decl d0, Decl d1) {
        while (d0 != null && d1 != null) {
            if (d0.ancestorOf(d1)) {
                return d0;
            } else if (d1.ancestorOf(d0)) {
                return d1;
            }
            d0 = d0.getContainer();
            d1= d1.getContainer();
        }
        parser.yyerror("internal: no common ancestor for %s and %s", d0.getSymbol(), d1.getSymbol());
        return null;
    }

    /**
     * An ancestor sorts before its descendants. Otherwise both declarations are raised to the
     * child of their common ancestor, ordered by that ancestor's member list, and then by print
     * name. For example, with module members [4, 2], function 4 sorts before a method of class 2.
     */
    private static final Comparator<Decl> canonDeclSorter = new Comparator<Decl>() {
        @Override
        public int compare(Decl d0, Decl d1) {
            if (d0 == d1) {
                return 0;
            } else if (d0 == null) {
                return -1;
            } else if (d1 == null) {
                return 1;
            } else {
                Decl ca = commonAncestor(d0, d1);
                if (ca == d0) {
                    return -1;
                } else if (ca == d1) {
                    return 1;
                } else {
                    while (ca != d0.getContainer()) {
                        d0 = d0.getContainer();
                    }
                    while (ca != d1.getContainer()) {
                        d1 = d1.getContainer();
                    }
                    if (ca != null) {
                        int c = ca.compareMembers(d0, d1);
                        if (c != 0) {
                            return c;
                        }
                    }
                    return d0.getPrintSymbol().compareTo(d1.getPrintSymbol());
                }
            }
        }
    };

    /**
     * index is the original number, and container_index is 0 for modules and type variables.
     * references is sorted by source line.
     */
    private int index;
    private int trimmed_index;
    String symbol; 
    String alpha_symbol;
    int container_index;
    TreeSet<AST> references = new TreeSet<AST>(lineSorter);
    /**
     * A sentinel declaration that contains itself; it is not registered through add.
     */
    protected static Decl TOP_DECL = new TopDecl();
    
    /**
     * Orders ids by line, then by identity hash, so distinct ids on the same line are normally
     * both kept.
     */
    private static final Comparator<AST> lineSorter = new Comparator<AST>() {
        @Override
        public int compare(AST id0, AST id1) {
            int c = id0.getLine() - id1.getLine();
            if (c == 0) {
                return System.identityHashCode(id0) - System.identityHashCode(id1);
            } else {
                return id0.getLine() - id1.getLine();
            }
        }
    };
    
    /**
     * decls keeps insertion order, declMap is keyed by original index, and trimmed_decls is null
     * until trimDecls runs.
     */
    private static ArrayList<Decl> decls = new ArrayList<Decl>();
    private static TreeSet<Decl> trimmed_decls;
    private static TreeMap<Integer, Decl> declMap = new TreeMap<Integer, Decl>();

    static Decl theModule;
}
