/*
 * Holds one mutable static int, which is zero until something assigns it.
 */
package scanner.resources;

public class AttrIds {
    public static int attrId;
}
