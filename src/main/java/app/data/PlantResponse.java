/*
 * Maps a top-level JSON reply through Gson, holding geo, date, organs, session, message and a list
 * of ResultsItem. geo and message are typed Object and organs is a list of Object, so Gson leaves
 * their contents in its generic maps, lists and primitives. equals and hashCode cover all six
 * fields in the same order.
 */
package app.data;

import app.util.TextHelper;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import m.r.b.j_2;

public final class PlantResponse {

  @SerializedName("geo")
  public final Object geo = null;

  @SerializedName("date")
  public final Long date = null;

  @SerializedName("organs")
  public final List<Object> organs = null;

  @SerializedName("session")
  public final String session = null;

  @SerializedName("message")
  public final Object message = null;

  /**
   * Null when the key is absent, so callers must check before iterating; each element is parsed as
   * a ResultsItem.
   */
  @SerializedName("results")
  public final List<ResultsItem> results = null;

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PlantResponse) {
        PlantResponse plantResponse = (PlantResponse) other;
        if (j_2.a(this.geo, plantResponse.geo)
          && j_2.a(this.date, plantResponse.date) 
          && j_2.a(this.organs, plantResponse.organs)
          && j_2.a(this.session, plantResponse.session)
          && j_2.a(this.message, plantResponse.message) 
          && j_2.a(this.results, plantResponse.results)) {
            return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Null fields count as 0; list fields add their element-based hash, so hashing a response also
   * calls hashCode on each ResultsItem in results.
   */
  public int hashCode() {
    Object obj = this.geo;
    int hash = (obj != null ? obj.hashCode() : 0) * 31;
    Long l = this.date;
    int lHash = (hash + (l != null ? l.hashCode() : 0)) * 31;
    List<Object> list = this.organs;
    int oHash = (lHash + (list != null ? list.hashCode() : 0)) * 31;
    String str = this.session;
    int sHash = (oHash + (str != null ? str.hashCode() : 0)) * 31;
    Object obj2 = this.message;
    int mHash = (sHash + (obj2 != null ? obj2.hashCode() : 0)) * 31;
    List<ResultsItem> list2 = this.results;
    return mHash + (list2 != null ? list2.hashCode() : 0);
  }

  public String toString() {
    StringBuilder sb = TextHelper.newBuilderWith("PlantResponse(geo=");
    sb.append(this.geo);
    sb.append(", date=");
    sb.append(this.date);
    sb.append(", organs=");
    sb.append(this.organs);
    sb.append(", session=");
    sb.append(this.session);
    sb.append(", message=");
    sb.append(this.message);
    sb.append(", results=");
    sb.append(this.results);
    sb.append(")");
    return sb.toString();
  }
}
