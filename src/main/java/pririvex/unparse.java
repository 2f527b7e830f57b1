/*
 * Runs the whole command. main reads the flags and the input, and run drives parsing, resolution
 * and printing. Every reported problem passes through parser.yyerror, whose count alone sets the
 * exit status. run's order matters: ids are collected before the cross-reference is built, each id
 * is checked before the declarations as a whole, and renaming and trimming finish before anything
 * prints.
 */
package pririvex;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * The command: reads a tree and its declarations from FILE or standard input, prints the program
 * back as source, then the symbol table. Exits 1 when anything was reported.
 */
class unparse {
    /**
     * Set by -x: the dialect's type extensions print too.
     */
    static boolean keepExtensions;

    public static void main(String[] args) {
        boolean alpha = false;
        boolean trim = false;
        String file = null;
        for (String arg : args) {
            if (arg.equals("--version")) {
                System.out.println("unparse " + Version.id);
                return;
            } else if (arg.equals("-x")) {
                keepExtensions = true;
            } else if (arg.equals("-a")) {
                alpha = true;
            } else if (arg.equals("-t")) {
                trim = true;
            } else if (arg.startsWith("-") || file != null) {
                System.err.println("usage: unparse [-x] [-a] [-t] [FILE]");
                System.exit(1);
            } else {
                file = arg;
            }
        }
        try {
            // Both sources are read whole and decoded with the platform's default charset.
            byte[] input = file == null ? System.in.readAllBytes() : Files.readAllBytes(Path.of(file));
            run(new String(input), alpha, trim);
        } catch (IOException e) {
            parser.yyerror("cannot read %s: %s", file == null ? "standard input" : file, e);
        } catch (ParseException e) {
            // The parser has reported it.
        }
        // Syntax errors, declaration errors and read failures all give status 1, because each was
        // counted by yyerror.
        System.exit(parser.errors > 0 ? 1 : 0);
    }

    static void run(String text, boolean alpha, boolean trim) throws ParseException {
        parser reader = new parser(text);
        AST tree = reader.parse();
        // Without a declaration section the tree still prints, but missing declarations go
        // unreported and no symbol table follows.
        boolean requireDecls = reader.declsRead;
        // Names of the main module print unqualified.
        ModuleDecl.addImport("__main__");
        ArrayList<AST> ids = new ArrayList<AST>();
        tree.collectIds(ids);
        // Must follow collectIds, which gathers every id in the tree; the table's "#" lines list
        // the tree lines where each declaration is used.
        Decl.buildCrossRef(ids);
        for (AST id : ids) {
            id.resolveDecls(requireDecls);
        }
        Decl.resolveDecls(requireDecls);
        if (alpha) {
            // Runs before printing, because ids read their print symbols from their declarations,
            // giving names such as C_0.
            Decl.alphaConvert();
        }
        if (trim) {
            Decl.trimDecls();
        }
        AST.init();
        tree.println();
        // The symbol table appears only when declarations were read; the tests find it after two
        // blank lines and a # Symbols heading.
        if (requireDecls) {
            Decl.printDecls();
        }
    }
}
