/*
 * Prints a binary operation. Child 0 names the operator function, whose original text is looked up
 * in functionToOp, and children 1 and 2 are the operands. breakable always returns true, so a
 * binop nested as an operand of a parent printing through PCP is wrapped in parentheses.
 */
package pririvex;

import java.util.HashMap;

class binop_node extends AST {
    static void registerNode() {
        AST.registerNode("binop", binop_node.class);
    }
    
    @Override
    boolean breakable(char adjacent) {
        return true;
    }
    
    @Override
    void print() {
        // For example, children __mul__, a and b print as a * b when neither operand is breakable.
        PCP(1); put(" %s ", functionToOp.get(C(0).toOriginalString())); PCP(2);
    }

    final static HashMap<String, String> functionToOp = new HashMap<String, String>();
    /**
     * Flat name, symbol pairs read two at a time by the static block. For example, __floordiv__
     * prints as /.
     */
    private static String[] translations = {
        "__add__", "+",
        "__gt__", ">",
        "__pos__", "+",
        "__in__", "in",
        "__sub__", "-", 
        "__lt__", "<",
        "__neg__", "-",
        "__notin__", "not in",
        "__mul__", "*",
        "__le__", "<=",
        "__not__", "not",
        "__is__", "is",
        "__floordiv__", "/",
        "__ge__", ">=",
        "__isnot__", "is not",
        "__mod__", "%",
        "__eq__", "==",
        "__pow__", "**",
        "__ne__", "!=",
    };

    static {
        for (int i = 0; i < translations.length; i += 2) {
            functionToOp.put(translations[i], translations[i+1]);
        }
    }
}
