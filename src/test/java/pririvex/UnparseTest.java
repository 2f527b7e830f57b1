/*
 * Checks the command end to end by running it in a child JVM, writing the input to its standard
 * input, and comparing standard output, standard error and the exit status. Inputs use the
 * tree-and-declarations text that parser reads. program cuts off the symbol table for cases that
 * only check the printed source.
 */
package pririvex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Decl's tables are static, so each case runs the program in a JVM of its own.
 */
class UnparseTest {

    /**
     * One run's whole standard output, standard error and exit status.
     */
    record Run(String out, String err, int status) {
    }

    static Run unparse(String input, String... args) throws Exception {
        // Uses the same java executable and class path as the test JVM, so the child runs the
        // classes under test.
        List<String> command = new ArrayList<>(List.of(
            Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), "pririvex.unparse"));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).start();
        // Closing standard input gives the child its end of input; cases that name a file write an
        // empty string.
        try (var stdin = process.getOutputStream()) {
            stdin.write(input.getBytes());
        }
        String out = new String(process.getInputStream().readAllBytes());
        String err = new String(process.getErrorStream().readAllBytes());
        return new Run(out, err, process.waitFor());
    }

    static String program(Run run) {
        // split keeps the text before the table heading, or the whole output when no table
        // printed.
        return run.out().split("\n\n\n# Symbols\n")[0];
    }

    @Test
    void printsTheSampleWithItsIndentation() throws Exception {
        Run run = unparse("", "examples/sample.ast");
        // Passing err as the message shows the child's diagnostics if the status is not 0.
        assertEquals(0, run.status(), run.err());
        // Box.count is qualified both in bump and at module level, while module names such as
        // total stay bare.
        assertEquals("""
            class Box:
                count = 0
                def bump(self, n):
                    return Box.count + n
            def total(a, b):
                return a + b
            for i in range(3):
                if i < 2:
                    print total(i, 1)
                else:
                    print Box.count""", program(run));
    }

    @Test
    void extensionsPrintWithX() throws Exception {
        // -x adds the class's type parameters, parameter types and return types.
        String out = program(unparse("", "-x", "examples/sample.ast"));
        assertTrue(out.startsWith("class Box of [$T]:\n"), out);
        assertTrue(out.contains("def bump(self, n::int)::int:\n"), out);
        assertTrue(out.contains("def total(a::int, b::int)::int:\n"), out);
    }

    @Test
    void syntaxErrorsGiveTheirLineAndStop() throws Exception {
        // Each input fails at a different stage: op lookup, end of input, the line number, and an
        // atom in a non-leaf. The newlines put each error on the line expected.
        String[][] cases = {
            {"(module 1\n (frob 1))", "line 2: unknown op frob"},
            {"(module 1\n (println 1)", "line 2: unexpected end of input"},
            {"(module 1 (println x))", "line 1: line number expected, found x"},
            {"(module 1\n\n (println 1 foo))", "line 3: unexpected foo in println"},
        };
        for (String[] c : cases) {
            Run run = unparse(c[0]);
            // Exactly one message and no output, since reading stops at the first syntax error.
            assertEquals(c[1] + "\n", run.err());
            assertEquals("", run.out());
            assertEquals(1, run.status());
        }
    }

    @Test
    void expressionsParenthesizeWhereNeeded() throws Exception {
        // No declaration section follows, so nothing is checked and no symbol table prints.
        Run run = unparse("""
            (module 1
              (assign 1 (id 1 a) (assign 1 (id 1 b) (int_literal 1 3)))
              (println 2 (compare 2 (id 2 __lt__) (left_compare 2 (id 2 __lt__) (id 2 a) (id 2 b)) (id 2 c)))
              (println 3 (binop 3 (id 3 __mul__) (binop 3 (id 3 __add__) (id 3 a) (id 3 b)) (unop 3 (id 3 __not__) (id 3 c))))
              (println 4 (attributeref 4 (int_literal 4 3) (id 4 x)) (attributeref 4 (id 4 a) (id 4 x)))
              (println 5 (slice 5 (id 5 s) () (id 5 b)) (slice 5 (id 5 s) (id 5 a) ()) (slice 5 (id 5 s) () ()))
              (slice_assign 6 (id 6 s) (int_literal 6 1) () (tuple 6 (id 6 a))))
            """);
        // One rule per line: chained assignment, a bare chained comparison, parenthesized
        // operands, (3).x against a.x, empty slice bounds, and a one-element tuple.
        assertEquals("""
            a = b = 3
            print a < b < c
            print (a + b) * (not c)
            print (3).x, a.x
            print s[:b], s[a:], s[:]
            s[1:] = (a,)
            """, run.out());
    }

    @Test
    void blocksIndentAndAnEmptyBlockPrintsPass() throws Exception {
        // The try has a body, a handler E as e, a handler with both slots empty, then an else
        // block; block 3 has no statements, so it prints pass.
        Run run = unparse("""
            (module 1
              (try 1 (block 2 (if 2 (id 2 a) (block 3) (block 4 (break 4))))
                (id 5 E) (id 5 e) (block 6 (raise 6 (id 6 e)))
                () () (block 8 (return 8))
                (block 10 (println 10 (id 10 a))))
              (println 11 (id 11 b)))
            """);
        assertEquals("""
            try:
                if a:
                    pass
                else:
                    break
            except E as e:
                raise e
            except:
                return
            else:
                print a
            print b
            """, run.out());
    }

    /**
     * Declares x in class C and uses it in the class body, in method f and at module level.
     */
    static final String CLASS_MEMBER = """
        (module 1
          (class 1 (id 1 C 2) (type_formals_list 1)
            (assign 2 (id 2 x 3) (int_literal 2 0))
            (method 3 (id 3 f 4) (formals_list 3) (return 4 (id 4 x 3))))
          (println 5 (id 5 x 3)))
        (1 module __main__ (2 5))
        (2 class C () (3 4))
        (3 var x 2 (type 2 (id 2 int 5)))
        (4 func f 2 (function_type 3 (type 3 (id 3 C 2)) (type_list 3)))
        (5 class int () ())
        """;

    @Test
    void symbolTableAndTheThreePlacesOfAClassMember() throws Exception {
        Run run = unparse(CLASS_MEMBER);
        assertEquals(0, run.status(), run.err());
        // Each "#" line lists the tree lines that use the declaration above it, e.g. x on 2, 4 and
        // 5. int is used only in a declaration's type, so it has none.
        assertEquals("""
            class C:
                x = 0
                def f():
                    return C.x
            print C.x


            # Symbols
             1. MODULE: __main__ [2, 5]
             2. CLASS: C [] [3, 4]
            #   1
             3. x: VAR 2 int
            #   2, 4, 5
             4. f: FUNC 2 () -> C
            #   3
             5. CLASS: int [] []
            """, run.out());
    }

    @Test
    void declarationErrorsAreReported() throws Exception {
        // The id x carries declaration index 2; each case changes the declarations or the id to
        // cause one error.
        String x = "(module 1 (assign 1 (id 1 x 2) (int_literal 1 1)))\n";
        // In order: a member missing from the module's list, index 2 declared twice, an id naming
        // the undeclared index 7, no module, a second module, an id without an index, and a
        // literal that is too large.
        String[][] cases = {
            {x + "(1 module __main__ ()) (2 var x 1)",
             "x (index 2) not included in its container's member list"},
            {x + "(1 module __main__ (2)) (2 var x 1) (2 var y 1)",
             "duplicate declaration index (2) on declaration of y"},
            {x.replace("x 2", "x 7") + "(1 module __main__ (2)) (2 var x 1)",
             "invalid declaration index 7 for x on line 1"},
            {x + "(2 var x 9)", "no module declaration found"},
            {x + "(1 module __main__ (2)) (2 var x 1) (3 module other ())", "more than one module created"},
            {x.replace("x 2", "x") + "(1 module __main__ (2)) (2 var x 1)", "no declaration for x on line 1"},
            {"(module 1 (println 4 (int_literal 4 1073741824)))", "integer literal 1073741824 too large on line 4"},
        };
        for (String[] c : cases) {
            Run run = unparse(c[0]);
            // Only the start of standard error is compared against the expected first message.
            assertTrue(run.err().startsWith(c[1] + "\n"), c[1] + " in " + run.err());
            // The program still prints; a duplicate index leaves the later name, y.
            assertTrue(run.out().matches("(?s)(print 1073741824|[xy] = 1)\n.*"), run.out());
            // Declaration errors do not stop printing, yet still make the status 1.
            assertEquals(1, run.status());
        }
    }

    @Test
    void alphaConvertRenamesDeclaredNames() throws Exception {
        // -a appends _0 to declared names, before the trailing underscores of __add__, giving
        // __add_0__; __init__ and $T keep their names.
        Run run = unparse("""
            (module 1
              (class 1 (id 1 C 2) (type_formals_list 1 (type_var 1 $T 3))
                (method 2 (id 2 __init__ 4) (formals_list 2 (id 2 self 5)) (return 2)))
              (assign 3 (id 3 c 6) (call1 3 (id 3 __init__ 4) (new 3 (type 3 (id 3 C 2)))))
              (println 4 (binop 4 (id 4 __add__ 7) (id 4 c 6) (id 4 c 6))))
            (1 module __main__ (2 6))
            (2 class C (3) (4 7))
            (3 typevar $T)
            (4 func __init__ 2)
            (5 param self 4 0)
            (6 var c 1)
            (7 func __add__ 2)
            """, "-a");
        // Declarations read without a type print ? in the table.
        assertEquals("""
            class C_0:
                def __init__(self_0):
                    return
            c_0 = C_0()
            print c_0 + c_0


            # Symbols
             1. MODULE: __main__ [2, 6]
             2. CLASS: C_0 [3] [4, 7]
            #   1, 3
             3. TYPEVAR: $T ?
            #   1
             4. __init__: FUNC 2 ?
            #   2, 3
             5. self_0: PARAM 4 ?
            #   2
             6. c_0: VAR 1 ?
            #   3, 4, 4
             7. __add_0__: FUNC 2 ?
            #   4
            """, run.out());
    }

    @Test
    void trimKeepsReferencedDeclsInCanonicalOrder() throws Exception {
        // The module lists C before b; a and z are never referenced.
        Run run = unparse("""
            (module 1 (println 1 (id 1 b 4) (id 1 y 6)))
            (1 module __main__ (5 4 3))
            (3 var a 1)
            (4 var b 1)
            (5 class C () (6 7))
            (6 var y 5)
            (7 var z 5)
            """, "-t");
        // a and z are dropped and the kept declarations are renumbered from 1, the class and its
        // member y before b. The member lists show the new numbers, [2, 4] and [3].
        assertEquals("""
            print b, C.y


            # Symbols
             1. MODULE: __main__ [2, 4]
             2. CLASS: C [] [3]
             3. y: VAR 2 ?
            #   1
             4. b: VAR 1 ?
            #   1
            """, run.out());
    }

    @Test
    void versionAndUsage() throws Exception {
        // --version prints the command name and Version.id, then exits before reading input.
        assertEquals("unparse 5.4\n", unparse("", "--version").out());
        // -q is not an option, so usage goes to standard error with status 1.
        Run run = unparse("", "-q");
        assertEquals("usage: unparse [-x] [-a] [-t] [FILE]\n", run.err());
        assertEquals(1, run.status());
    }
}
