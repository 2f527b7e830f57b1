/*
 * Reads the input as nested parenthesised tokens. token splits out atoms, strings and parentheses,
 * and more counts newlines. node builds AST nodes via AST.factory, and decl builds Decl entries
 * via Decl.make and Decl.add. parse needs the tree first, then any number of declarations. Every
 * syntax problem goes through syntaxError, whose returned exception the caller throws, so reading
 * stops at the first one. Declaration and literal problems call yyerror directly and reading goes
 * on. The static errors count is shared by all of them.
 */
package pririvex;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a tree written as parenthesised text, then the declarations that follow it. A syntax
 * error is reported with its input line and ends the reading.
 */
class parser {
    /**
     * Count of everything reported through yyerror; the program's exit status comes from it.
     */
    static int errors;

    private final String text;
    /**
     * Index of the next unread character; only more and token advance it.
     */
    private int pos;
    /**
     * Line of the current position, starting at 1; more raises it as it skips newlines, and
     * syntaxError reports it.
     */
    private int line = 1;
    /**
     * Set once a declaration section follows the tree.
     */
    boolean declsRead;

    parser(String text) {
        this.text = text;
    }

    static void yyerror(String fmt, Object... args) {
        // One message per line on standard error; the tests compare this text exactly.
        System.err.println(String.format(fmt, args));
        errors += 1;
    }

    private ParseException syntaxError(String message) {
        yyerror("line %d: %s", line, message);
        // Returning the exception lets each caller write throw syntaxError(...), so the compiler
        // sees that the branch ends.
        return new ParseException(message, line);
    }

    AST parse() throws ParseException {
        expect("(");
        // The tree must come first; the token after its opening parenthesis is its op.
        AST tree = node(token());
        // Each remaining top-level group is a declaration; more skips trailing white space, so the
        // loop ends cleanly at the end of input.
        while (more()) {
            expect("(");
            decl();
            // Any declaration at all makes unparse.run demand declarations for every id and print
            // the symbol table.
            declsRead = true;
        }
        return tree;
    }

    /**
     * Reads a node whose opening parenthesis and op are already read. On a leaf the first atom
     * or string is the value and a second atom the declaration index; () is an empty slot.
     */
    private AST node(String op) throws ParseException {
        AST node = AST.factory(op);
        if (node == null) {
            throw syntaxError("unknown op " + op);
        }
        // Every node's first token is its line number, so (println x) fails with "line number
        // expected, found x".
        node.setLine(number(token(), "line number"));
        node.add();
        int atoms = 0;
        for (String t = token(); !t.equals(")"); t = token()) {
            if (t.equals("(")) {
                String kid = token();
                // () gives a null child, an empty slot that slice, return and try test for.
                // Otherwise the recursive call reads the whole child, up to its closing
                // parenthesis.
                node.add(kid.equals(")") ? null : node(kid));
            } else if (node.isLeaf() && atoms == 0) {
                // Only leaves take atoms. In (id 1 a 6) the first atom, a, is the value, and a
                // second atom that is not a quoted string, 6, is the declaration index.
                node.add(t);
                atoms += 1;
            } else if (node.isLeaf() && atoms == 1 && !t.startsWith("\"")) {
                node.setDecl(number(t, "declaration index"));
                atoms += 1;
            } else {
                // Anything else fails, e.g. foo in (println 1 foo), since println is not a leaf.
                throw syntaxError("unexpected " + t + " in " + op);
            }
        }
        return node;
    }

    private void decl() throws ParseException {
        // A declaration is an index, a tag and a name, then fields that depend on the tag, as in
        // (3 var x 2 (type ...)).
        int index = number(token(), "declaration index");
        String tag = token();
        Decl.DeclTag op;
        try {
            // Upper-casing lets the tag match DeclTag's constants, so var selects VAR; an unknown
            // tag ends reading.
            op = Decl.DeclTag.valueOf(tag.toUpperCase());
        } catch (IllegalArgumentException e) {
            throw syntaxError("unknown declaration tag " + tag);
        }
        String name = token();
        Decl decl;
        switch (op) {
        // MODULE has one member list, as in (1 module __main__ (2 5)), and CLASS has a
        // type-variable list then a member list; neither has a type, so they close here.
        case MODULE:
            decl = Decl.make(op, index, name, numbers());
            expect(")");
            break;
        case CLASS:
            decl = Decl.make(op, index, name, numbers(), numbers());
            expect(")");
            break;
        // TYPEVAR has neither container nor position; type() also reads the closing parenthesis.
        case TYPEVAR:
            decl = Decl.make(op, index, name, type());
            break;
        case PARAM:
            decl = Decl.make(op, index, name, number(token(), "container"),
                             number(token(), "position"), type());
            break;
        default:
            // Other tags read a container and an optional type, as in (6 var c 1).
            decl = Decl.make(op, index, name, number(token(), "container"), type());
        }
        // Declarations are added in input order.
        Decl.add(decl);
    }

    /**
     * Reads an optional type node and the declaration's closing parenthesis.
     */
    private AST type() throws ParseException {
        // Stays null when the declaration closes at once; the symbol table then shows ? for the
        // type.
        AST type = null;
        String t = token();
        if (t.equals("(")) {
            type = node(token());
            t = token();
        }
        if (!t.equals(")")) {
            throw syntaxError("expected ), found " + t);
        }
        return type;
    }

    /**
     * () gives an empty list, as for the class int () () in the tests.
     */
    private List<Integer> numbers() throws ParseException {
        expect("(");
        List<Integer> result = new ArrayList<Integer>();
        for (String t = token(); !t.equals(")"); t = token()) {
            result.add(number(t, "declaration index"));
        }
        return result;
    }

    private int number(String t, String what) throws ParseException {
        try {
            // Integer.parseInt accepts a leading sign and rejects anything outside int range; a
            // rejected token reports as "<what> expected".
            return Integer.parseInt(t);
        } catch (NumberFormatException e) {
            throw syntaxError(what + " expected, found " + t);
        }
    }

    private void expect(String token) throws ParseException {
        String t = token();
        if (!t.equals(token)) {
            throw syntaxError("expected " + token + ", found " + t);
        }
    }

    /**
     * Skips white space, counting lines; false at the end of the input.
     */
    private boolean more() {
        // Runs at the start of every token, so line is the line of the token about to be read.
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            if (text.charAt(pos) == '\n') {
                line += 1;
            }
            pos += 1;
        }
        return pos < text.length();
    }

    /**
     * Returns a parenthesis, a string as written with its quotes and escapes, or an atom: the run
     * of characters up to white space, a parenthesis or a quote.
     */
    private String token() throws ParseException {
        // Input that ends inside a node, such as an unclosed (module ...), reports as unexpected
        // end of input.
        if (!more()) {
            throw syntaxError("unexpected end of input");
        }
        int start = pos;
        char c = text.charAt(pos++);
        if (c == '"') {
            while (pos < text.length() && text.charAt(pos) != '"') {
                // A backslash skips the character after it, so an escaped quote does not end the
                // string. A backslash as the last character moves pos past the end, which the
                // check below reports as unterminated.
                pos += text.charAt(pos) == '\\' ? 2 : 1;
            }
            if (pos >= text.length()) {
                throw syntaxError("unterminated string");
            }
            // Steps past the closing quote, so the returned token keeps both quotes.
            pos += 1;
        } else if (c != '(' && c != ')') {
            // An atom also stops at a quote, so x"y" yields the atom x and then a string.
            while (pos < text.length() && !Character.isWhitespace(text.charAt(pos))
                   && "()\"".indexOf(text.charAt(pos)) < 0) {
                pos += 1;
            }
        }
        // A parenthesis token is one character, because pos already moved past it.
        return text.substring(start, pos);
    }
}
