/*
 * Leaf node holding a string value and a declaration index. add(String) stores the value via
 * setLeaf, and toString returns it.
 */
package pririvex;

class Leaf extends AST {
    private String val;
    /**
     * -1 marks "no declaration". buildCrossRef ignores any value of 0 or less.
     */
    private int decl = -1;

    @Override
    boolean isLeaf() { return true; }

    @Override
    void setLeaf(String v) {
        val = v;
    }
    
    @Override
    String getLeaf() {
        return val;
    }

    @Override
    void setDecl(int decl) {
        this.decl = decl;
    }
    
    @Override
    int getDecl() {
        return decl;
    }

    @Override
    public String toString() {
        return getLeaf();
    }


}
