/*
 * Maps the species part of a JSON result through Gson, holding genus, name, scientific name and
 * family as plain mutable strings.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

public final class Species {

  @SerializedName("genus")
  public String genus;

  @SerializedName("name")
  public String name;

  @SerializedName("scientificName")
  public String scientificName;

  @SerializedName("family")
  public String family;

  public int hashCode() {
    throw null;
  }
}
