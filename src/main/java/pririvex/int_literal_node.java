/*
 * Keeps an integer literal's digits as read and asks for parentheses only next to an attribute
 * dot. A literal whose digits exceed MAX_INT_LIT is reported but kept.
 */
package pririvex;

/**
 * Prints its digits as written.
 */
class int_literal_node extends Leaf {
    static void registerNode() {
        AST.registerNode("int_literal", int_literal_node.class);
    }

    @Override
    boolean breakable(char adjacent) {
        // Parenthesized before an attribute so (3).x does not read as a decimal point.
        return adjacent == '.';
    }

    @Override
    void setLeaf(String v) {
        super.setLeaf(v);
        // Digit strings compare by length, then digit by digit.
        if (v.length() > MAX_INT_LIT.length()
            || v.length() == MAX_INT_LIT.length() && v.compareTo(MAX_INT_LIT) > 0) {
            // The string comparison assumes plain digits with no sign or leading zeros. yyerror
            // only counts the error, so the node is kept: the tests expect 1073741824 to be
            // reported and still print.
            parser.yyerror("integer literal %s too large on line %d", v, getLine());
        }
    }
}
