package app.data;

import j.e.e.z.b;

/**
 * Both fields are mutable and start null.
 */
public final class Species {

  @b("genus")
  public String genus;

  @b("name")
  public String name;

  public int hashCode() {
    throw null;
  }
}
