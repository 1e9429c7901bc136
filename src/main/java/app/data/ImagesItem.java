/*
 * Maps one image entry of a JSON reply through Gson, with each field bound to the key in its
 * SerializedName annotation and left null when the key is absent. equals and hashCode both cover
 * eight fields and leave out thumb, so two items that differ only in thumb are equal and share a
 * hash. toString prints the same eight fields, with the short keys s, m and o shown as S, M and O.
 */
package app.data;

import app.util.TextHelper;

import com.google.gson.annotations.SerializedName;

import m.r.b.j_2;

public final class ImagesItem {
  /**
   * Fields are final and start as null; Gson fills them by reflection while parsing, so an
   * instance made with the default constructor keeps every field null.
   */
  @SerializedName("organ")
  public final String organ = null;

  @SerializedName("date")
  public final String date = null;

  @SerializedName("license")
  public final String license = null;

  @SerializedName("s")
  public final String source = null;

  @SerializedName("author")
  public final String author = null;

  @SerializedName("id")
  public final String imageId = null;

  @SerializedName("m")
  public final String measure = null;

  @SerializedName("o")
  public final String origin = null;

  @SerializedName("thumb")
  public final String thumb = null;

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ImagesItem) {
        ImagesItem imagesItem = (ImagesItem) other;
        if ( j_2.a(this.organ, imagesItem.organ)
          && j_2.a(this.date, imagesItem.date)
          && j_2.a(this.license, imagesItem.license)
          && j_2.a(this.source, imagesItem.source)
          && j_2.a(this.author, imagesItem.author)
          && j_2.a(this.imageId, imagesItem.imageId) 
          && j_2.a(this.measure, imagesItem.measure) 
          && j_2.a(this.origin, imagesItem.origin))  {
            return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Folds the eight fields in declaration order, multiplying the running value by 31 before adding
   * each next field and counting null as 0; an item with only organ set hashes to organ.hashCode()
   * * 31^7 in wrapping int arithmetic.
   */
  public int hashCode() {
    String organ = this.organ;
    int hash = (organ != null ? organ.hashCode() : 0) * 31;
    String date = this.date;
    int dHash = (hash + (date != null ? date.hashCode() : 0)) * 31;
    String license = this.license;
    int lHash = (dHash + (license != null ? license.hashCode() : 0)) * 31;
    String source = this.source;
    int sHash = (lHash + (source != null ? source.hashCode() : 0)) * 31;
    String author = this.author;
    int aHash = (sHash + (author != null ? author.hashCode() : 0)) * 31;
    String imageId = this.imageId;
    int iHash = (aHash + (imageId != null ? imageId.hashCode() : 0)) * 31;
    String measure = this.measure;
    int mHash =(iHash + (measure != null ? measure.hashCode() : 0)) * 31;
    String origin = this.origin;
    return mHash + (origin != null ? origin.hashCode() : 0);
  }

  public String toString() {
    StringBuilder sb = TextHelper.newBuilderWith("ImagesItem(organ=");
    sb.append(this.organ);
    sb.append(", date=");
    sb.append(this.date);
    sb.append(", license=");
    sb.append(this.license);
    sb.append(", S=");
    sb.append(this.source);
    sb.append(", author=");
    sb.append(this.author);
    sb.append(", id=");
    sb.append(this.imageId);
    sb.append(", M=");
    sb.append(this.measure);
    sb.append(", O=");
    sb.append(this.origin);
    sb.append(")");
    return sb.toString();
  }
}
