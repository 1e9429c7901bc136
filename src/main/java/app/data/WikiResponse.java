/*
 * Maps a JSON object whose pages key holds PageInfo entries keyed by string, read through Gson.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class WikiResponse {

  @SerializedName("pages")
  public Map<String, PageInfo> pages;

  public int hashCode() {
    throw null;
  }
}
