/*
 * Prints object[lower:upper] with the object through PCP. Each bound prints only when present, so
 * (slice s () ()) prints s[:].
 */
package pririvex;

class slice_node extends AST {
    static void registerNode() {
        AST.registerNode("slice", slice_node.class);
    }

    @Override
    void print() {
        // Children 1 and 2 are the bounds, either of which may be an empty slot.
        PCP(0); put("[");
        if (C(1) != null) {
            CP(1);
        }
        put(":");
        if (C(2) != null) {
            CP(2);
        }
        put("]");
    }
}
