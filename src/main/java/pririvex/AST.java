/*
 * Defines the base node of a syntax tree and the printer shared by every node. A static registry
 * maps operator names to node classes, and factory builds a node from such a name. add fills a
 * node's children, or its leaf value for leaf nodes. The static print state is shared by all
 * nodes: indentation, whether a new line has started, and a set of declaration indices whose
 * qualification is suppressed. init must reset this state before a tree is printed. Subclasses
 * override print, and the printing helpers here handle children, commas, parentheses and suites.
 */
package pririvex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class AST {
    /**
     * Stays null until add is first called, so C, CP, arity and the print helpers expect add to
     * have run on this node.
     */
    protected ArrayList<AST> kids;
    protected int line;

    /**
     * Keyed by operator name. Registering the same name again replaces the earlier class.
     */
    final static HashMap<String, Class<? extends AST>> nodeTypes
        = new HashMap<String, Class<? extends AST>>();

    static void registerNode(String op, Class<? extends AST> clz) {
        nodeTypes.put(op, clz);
    }

    static {
        // Each node class registers its own operator name. Because this runs when AST is
        // initialized, factory finds every class listed here.
        and_node.registerNode();
        assign_node.registerNode();
        attributeref_node.registerNode();
        aug_assign_node.registerNode();
        binop_node.registerNode();
        block_node.registerNode();
        break_node.registerNode();
        call_node.registerNode();
        call1_node.registerNode();
        class_node.registerNode();
        compare_node.registerNode();
        continue_node.registerNode();
        def_node.registerNode();
        dict_display_node.registerNode();
        dummy_id_node.registerNode();
        expr_list_node.registerNode();
        False_node.registerNode();
        for_node.registerNode();
        formals_list_node.registerNode();
        global_node.registerNode();
        id_list_node.registerNode();
        id_node.registerNode();
        if_expr_node.registerNode();
        if_node.registerNode();
        int_literal_node.registerNode();
        left_compare_node.registerNode();
        list_display_node.registerNode();
        method_node.registerNode();
        module_node.registerNode();
        or_node.registerNode();
        native_node.registerNode();
        next_value_node.registerNode();
        new_node.registerNode();
        None_node.registerNode();
        pair_node.registerNode();
        print_node.registerNode();
        println_node.registerNode();
        raise_node.registerNode();
        return_node.registerNode();
        slice_assign_node.registerNode();
        slice_node.registerNode();
        stmt_list_node.registerNode();
        string_literal_node.registerNode();
        subscript_assign_node.registerNode();
        subscript_node.registerNode();
        target_list_node.registerNode();
        True_node.registerNode();
        try_node.registerNode();
        tuple_node.registerNode();
        typed_id_node.registerNode();
        type_node.registerNode();
        type_formals_list_node.registerNode();
        type_list_node.registerNode();
        type_var_node.registerNode();
        function_type_node.registerNode();
        unop_node.registerNode();
        while_node.registerNode();
        
    }

    /**
     * A null or AST argument is appended as a child, so null can hold a child position. A String
     * goes to setLeaf, which only Leaf-style nodes accept. Any other argument is cast to a List
     * and its elements are appended in order. For example, a Leaf given add("foo") gets the value
     * foo and an empty child list. Returns this so calls can be chained.
     */
    AST add(Object... args) {
        if (kids == null) {
            kids = new ArrayList<>();
        }
        for (Object arg : args) {
            if (arg == null || arg instanceof AST) {
                kids.add((AST) arg);
            } else if (arg instanceof String) {
                setLeaf((String) arg);
            } else {
                kids.addAll((List<? extends AST>) arg);
            }
        }
        return this;
    }

    boolean isLeaf() {
        return false;
    }

    boolean isType() {
        return false;
    }

    boolean isAnonType() {
        return false;
    }

    boolean isTypeList() {
        return false;
    }

    /**
     * The base versions of setLeaf, setDecl and setType throw. Only subclasses that carry a value,
     * a declaration index or a type accept them.
     */
    void setLeaf(String v) {
        throw new UnsupportedOperationException();
    }

    void setDecl(int decl) {
        throw new UnsupportedOperationException();
    }

    void setType(AST type) {
        throw new UnsupportedOperationException();
    }

    void setLine(int line) {
        this.line = line;
    }

    int getLine() {
        return line;
    }

    AST C(int n) {
        return kids.get(n);
    }

    void CP(int n) {
        kids.get(n).print();
    }

    void PCP(int n) {
        // The NUL character stands for "no adjacent operator character".
        PCP(n, '\0');
    }

    /**
     * Puts parentheses around child n only when that child reports itself breakable next to the
     * adjacent character. For example, a binop operand that is itself a binop prints as (b * c).
     */
    void PCP(int n, char adjacent) {
        if (C(n).breakable(adjacent)) {
            put("(");
        }
        CP(n);
        if (C(n).breakable(adjacent)) {
            put(")");
        }
    }

    void assign_from() {
        put(" = ");
        print();
    }
    
    int arity() {
        return kids.size();
    }

    /**
     * Defaults to false. binop_node answers true whatever the adjacent character is.
     */
    boolean breakable(char adjacent) {
        return false;
    }

    boolean isAllocator() {
        return false;
    }

    String getLeaf() {
        throw new UnsupportedOperationException();
    }

    /**
     * Empty for nodes that define no name. class_node and def_node return the text of child 0.
     */
    String getDefinedName() {
        return "";
    }

    /**
     * -1 means no declaration. Decl.buildCrossRef skips every id whose index is 0 or less.
     */
    int getDecl() {
        return -1;
    }

    void resolveDecls(boolean requireDecls) {
    }

    final static String MAX_INT_LIT = "1073741823";
    /**
     * Returns null for an unregistered name. newInstance needs a no-argument constructor, and any
     * failure is rethrown as an Error carrying the cause's message.
     */
    static AST factory(String op) {
        Class<? extends AST> type = nodeTypes.get(op);
        if (type == null) {
            return null;
        }
        try {
            return type.newInstance();
        } catch (Exception e) {
            throw new Error("failed to create AST: " + e.getMessage());
        }
    }

    /**
     * One print state for all nodes: the indent width in spaces, whether the next output starts a
     * line, and the declaration indices printed without qualification.
     */
    private static int indentation;
    private static boolean startLine;            
    private static HashSet<Integer> nonQualifiedNames = new HashSet<Integer>();
    
    /**
     * Returns a copy of the suppressed set and empties it. def_node pairs this with
     * restoreQualificationSuppression so that a function body prints with nothing suppressed.
     */
    static Set<Integer> unsuppressAllQualification() {
        Set<Integer> result = new HashSet<>(nonQualifiedNames);
        nonQualifiedNames.clear();
        return result;
    }

    static void restoreQualificationSuppression(Set<Integer> names) {
        nonQualifiedNames.clear();
        nonQualifiedNames.addAll(names);
    }

    static void suppressQualification(int decl) {
        nonQualifiedNames.add(decl);
    }

    static void unsuppressQualification(int decl) {
        nonQualifiedNames.remove(decl);
    }

    static boolean qualificationSuppressed(int decl) {
        return nonQualifiedNames.contains(decl);
    }

    /**
     * Resets the line, indent and suppression state, so the previous tree's output does not leak
     * into the next.
     */
    static void init() {
        startLine = true;
        indentation = 0;
        nonQualifiedNames.clear();
    }

    /**
     * Writes a newline only if something was written on the current line. Repeated calls therefore
     * give one line break, never a blank line.
     */
    static void nl() {
        if (!startLine) {
            startLine = true;
            System.out.println();
        }
    }
    
    /**
     * Called lazily by put and putln, so the indent used is the level when the line's first text
     * is printed. For example, putln(":") then indent() makes the next put start 4 spaces deeper.
     */
    static void sl() {
        for (int i = 0; i < indentation; i += 1) {
            System.out.print(' ');
        }
        startLine = false;
    }
    
    static void indent() {
        indentation += 4;
    }

    static void dedent() {
        indentation -= 4;
    }

    /**
     * fmt is a printf format, so literal text containing % must be passed as a %s argument, as
     * print does with toString().
     */
    static void put(String fmt, Object... args) {
        if (startLine) {
            sl();
        }
        System.out.printf(fmt, args);
    }
    
    static void putln(String fmt, Object... args) {
        if (startLine) {
            sl();
        }
        System.out.printf(fmt, args);
        nl();
    }

    /**
     * Prints pass only when the node has no children at all. If it has children but start is at or
     * past arity, it prints nothing. Children are separated by nl, and there is no trailing
     * newline.
     */
    void printSuite(int start) {
        if (arity() == 0) {
            put("pass");
        } else {
            for (int i = start; i < arity(); i += 1) {
                if (i > start) {
                    nl();
                }
                CP(i);
            }
        }
    }

    void printSuite() {
        printSuite(0);
    }

    /**
     * Prints children first through end-1, separated by ", ".
     */
    void printList(int first, int end) {
        for (int i = first; i < end; i += 1) {
            CP(i);
            if (i < end-1) {
                put(", ");
            }
        }
    }

    void printList(int first) {
        printList(first, arity());
    }

    void printList() {
        printList(0, arity());
    }

    void print() {
        put("%s", toString());
    }

    void println() {
        print();
        nl();
    }

    void printDecls() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Recurses through non-null children. The base class adds nothing itself, so only overriding
     * node types contribute entries to ids.
     */
    void collectIds(List<AST> ids) {
        if (kids == null) {
            return;
        }
        for (AST kid : kids) {
            if (kid != null) {
                kid.collectIds(ids);
            }
        }
    }

    /**
     * binop_node uses this on child 0 to look up the operator symbol.
     */
    public String toOriginalString() {
        return toString();
    }

}
