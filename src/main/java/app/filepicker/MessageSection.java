/*
 * Two named message sections, each carrying a text value; both constants hold the same text.
 */
package app.filepicker;

public enum MessageSection {
 Icon("<msg_index>"),
 Content("<msg_index>");

private final String string;

public final String getString() {
 return string;
  }

MessageSection(String string) {
this.string = string;
    }
}
