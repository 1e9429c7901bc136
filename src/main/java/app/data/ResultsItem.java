/*
 * Maps one scored result of a JSON reply through Gson: a score, a list of ImagesItem and a
 * Species. equals and hashCode cover all three fields, so hashing an item also hashes its images
 * list and its species.
 */
package app.data;

import app.util.TextHelper;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import m.r.b.j_2;

public final class ResultsItem {

  @SerializedName("score")
  public final Double score = null;

  @SerializedName("images")
  public final List<ImagesItem> images = null;

  @SerializedName("species")
  public final Species species = null;

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ResultsItem) {
        ResultsItem resultsItem = (ResultsItem) other;
        if (j_2.a(this.score, resultsItem.score)
          && j_2.a(this.images, resultsItem.images)
          && j_2.a(this.species, resultsItem.species)) {
            return true;
        }

      }
      return false;
    }
    return true;
  }

  /**
   * Null fields count as 0; score 0.0 with the other fields null gives 0, the same as all null,
   * because Double.hashCode of 0.0 is 0.
   */
  public int hashCode() {
    Double sc = this.score;
    int scoreHash = (sc != null ? sc.hashCode() : 0) * 31;

    List<ImagesItem> img = this.images;
    int imagesHash = (scoreHash + (img != null ? img.hashCode() : 0)) * 31;

    Species specie = this.species;
    return imagesHash + (specie != null ? specie.hashCode() : 0);
  }

  public String toString() {
    StringBuilder sb = TextHelper.newBuilderWith("ResultsItem(score=");
    sb.append(this.score);
    sb.append(", images=");
    sb.append(this.images);
    sb.append(", species=");
    sb.append(this.species);
    sb.append(")");
    return sb.toString();
  }
}
