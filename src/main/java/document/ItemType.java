/*
 * Distinguishes image entries from document entries with two constants.
 */
package document;

public enum ItemType {
   Image,
   Document
}
