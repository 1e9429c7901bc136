/*
 * Holds one media item for a list: its numeric id, its Uri and its date. equals and hashCode use
 * all three fields, with the two longs going through Long.hashCode.
 */
package app.data;

import android.net.Uri;

import app.model.ListItem;
import app.util.TextHelper;

import m.r.b.j_2;

public final class UriModel extends ListItem {
  public final long id;
  public final Uri uri;
  public final long date;

  public UriModel(long id, Uri uri, long date) {
    super();
    this.id = id;
    this.uri = uri;
    this.date = date;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof UriModel) {
        UriModel uriModel = (UriModel) other;
        if (this.id == uriModel.id  
          && j_2.a(this.uri, uriModel.uri) 
          && this.date == uriModel.date) {
            return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * id 1, a null uri and date 0 give (1*31+0)*31+0 = 961, since Long.hashCode returns 1 for 1 and
   * 0 for 0.
   */
  public int hashCode() {
    int hash = Long.hashCode(this.id);
    int idHash = hash * 31;

    Uri uri = this.uri;
    int uHash = (uri != null ? uri.hashCode() : 0);
    int uriHash = (idHash + uHash) * 31;

    int dHash = Long.hashCode(this.date);
    return uriHash + dHash;
  }

  public Uri getUri() {
    return uri;
  }

  public String toString() {
    StringBuilder sb = TextHelper.newBuilderWith("UriModel(id=");
    sb.append(this.id);
    sb.append(", uri=");
    sb.append(this.uri);
    sb.append(", date=");
    sb.append(this.date);
    sb.append(")");
    return sb.toString();
  }
}
