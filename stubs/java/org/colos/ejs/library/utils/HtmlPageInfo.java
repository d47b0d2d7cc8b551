// Stand-in for the simulation library's HtmlPageInfo, which no registry serves: written from its
// callers.
package org.colos.ejs.library.utils;

/** A description page: its language, the title to show and the link to its HTML file. */
public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String title, link;

  public HtmlPageInfo(LocaleItem localeItem, String title, String link) {
    this.localeItem = localeItem;
    this.title = title;
    this.link = link;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
  public String getTitle() { return title; }
  public String getLink() { return link; }
}
