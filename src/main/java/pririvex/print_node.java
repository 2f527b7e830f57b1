/*
 * Reuses println_node's keyword and item list, then appends one comma, so a print with no items
 * prints as print, too.
 */
package pririvex;

class print_node extends println_node {
    static void registerNode() {
        AST.registerNode("print", print_node.class);
    }

    @Override
    void print() {
        // The trailing comma leaves the line open.
        super.print(); put(",");
    }
}
