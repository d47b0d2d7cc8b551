// Stand-in for the simulation library's LocaleItem, which no registry serves: written from its
// callers.
package org.colos.ejs.library.utils;

/** A language of the description pages: "_default_" or a language code such as "es" or "en_US". */
public class LocaleItem {
  private static final String DEFAULT = "_default_";
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  /** Null for a string that is neither the default nor a language code. */
  public static LocaleItem getLocaleItem(String name) {
    if (name == null || !name.equals(DEFAULT) && !name.matches("[a-z]{2,3}(_[A-Z]{2})?")) return null;
    return new LocaleItem(name);
  }

  public boolean isDefaultItem() { return name.equals(DEFAULT); }

  @Override public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).name.equals(name); }
  @Override public int hashCode() { return name.hashCode(); }
  @Override public String toString() { return name; }
}
