package app.data;

import j.e.e.z.b;

import java.util.Map;

public final class WikiResponse {

  /**
   * pages is non-final with no initial value, so it starts null.
   */
  @b("pages")
  public Map<String, PageInfo> pages;

  public int hashCode() {
    throw null;
  }
}
