/*
 * Holds a fixed version identifier string as a static constant.
 */
package pririvex;

class Version {
    static final String id = "5.4";
}
