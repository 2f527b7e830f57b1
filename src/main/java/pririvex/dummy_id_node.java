/*
 * Registers the dummy_id op for a Leaf that adds no behaviour of its own.
 */
package pririvex;

/**
 * A name with no declaration; it prints as written and is never collected.
 */
class dummy_id_node extends Leaf {
    static void registerNode() {
        AST.registerNode("dummy_id", dummy_id_node.class);
    }
}
