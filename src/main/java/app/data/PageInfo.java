/*
 * Maps one page entry of a JSON reply through Gson: extract text, namespace number, page id, title
 * and a missing marker, each null when its key is absent. equals compares all five fields and
 * hashCode folds them in the same order with the 31 multiplier, so the two stay consistent.
 */
package app.data;

import app.util.TextHelper;

import com.google.gson.annotations.SerializedName;

import m.r.b.j_2;

public final class PageInfo {

  @SerializedName("extract")
  public final String extract = null;

  @SerializedName("ns")
  public final Integer namespace = null;

  @SerializedName("pageid")
  public final Integer pageId = null;

  @SerializedName("title")
  public final String title = null;

  /**
   * Kept as a string and stays null unless the key appears in the reply.
   */
  @SerializedName("missing")
  public final String missing = null;

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PageInfo) {
        PageInfo pageInfo = (PageInfo) other;
        if ( j_2.a(this.extract, pageInfo.extract)
          && j_2.a(this.namespace, pageInfo.namespace)
          &&  j_2.a(this.pageId, pageInfo.pageId) 
          && j_2.a(this.title, pageInfo.title)
          && j_2.a(this.missing, pageInfo.missing)) {
            return true;
        }
      return false;
      }
      return false;
    }
    return true;
  }

  /**
   * A null field counts as 0; with only pageId set to 5 the result is (5*31)*31 = 4805, since two
   * more multiplications by 31 follow it before title and missing are added.
   */
  public int hashCode() {
    String str = this.extract;
    int hash = (str != null ? str.hashCode() : 0) * 31;
    Integer num = this.namespace;
    int iHash = (num != null ? num.hashCode() : 0);
    int nsHash = (hash + iHash) * 31;
    Integer num2 = this.pageId;
    int pHash = (num2 != null ? num2.hashCode() : 0);
    int pageHash =(nsHash + pHash) * 31;
    String str2 = this.title;
    int tHash = (str2 != null ? str2.hashCode() : 0);
    int titleHash = (pageHash + tHash) * 31;
    String str3 = this.missing;
    return titleHash + (str3 != null ? str3.hashCode() : 0);
  }

  public String toString() {
    StringBuilder sb = TextHelper.newBuilderWith("PageInfo(extract=");
    sb.append(this.extract);
    sb.append(", ns=");
    sb.append(this.namespace);
    sb.append(", pageid=");
    sb.append(this.pageId);
    sb.append(", title=");
    sb.append(this.title);
    sb.append(", missing=");
    sb.append(this.missing);
    sb.append(")");
    return sb.toString();
  }
}
