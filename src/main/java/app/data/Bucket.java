/*
 * Holds one media bucket for a list: its name, first image, item count, a mutable selection flag
 * and a list of UriModel images. equals and hashCode use name, firstImage, count and selected but
 * not images, so two buckets with different image lists still compare equal and share a hash.
 */
package app.data;

import android.net.Uri;

import app.model.ListItem;
import app.util.TextHelper;

import java.util.List;

import kotlin.collections.CollectionsKt;

import m.r.b.j_2;

public final class Bucket extends ListItem {
  public final String name;
  public final Uri firstImage;
  public final int count;
  public boolean selected;
  /**
   * Starts as an empty list in the constructor and can be replaced later; it is left out of
   * equals, hashCode and toString.
   */
  public List<UriModel> images;
  
  public Bucket(String name, Uri firstImage, int count, boolean selected) {
    super();
    this.name = name;
    this.firstImage = firstImage;
    this.count = count;
    this.selected = selected;
    this.images = CollectionsKt.emptyList();
  }
  
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof Bucket)) {
        return false;
      }
      Bucket bucket = (Bucket) other;
      if (!j_2.a(this.name, bucket.name) || !j_2.a(this.firstImage, bucket.firstImage) || this.count != bucket.count || this.selected != bucket.selected) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Combines the fields with the 31-multiplier pattern, counting a null field as 0; for example
   * name and firstImage null, count 2 and selected false give ((0*31+0)*31+2)*31 = 62, and
   * selected true adds 1 to make 63.
   */
  public int hashCode() {
    String str = this.name;
    int hashCode = 0;
    int i = (str != null ? str.hashCode() : 0) * 31;
    Uri uri = this.firstImage;
    int result = (((i + (uri != null ? uri.hashCode() : 0)) * 31) + this.count) * 31;
    boolean z = this.selected;
    if (z) {
      z = true;
    }
    return result + hashCode + (z ? 1 : 0);
  }
  
  public String getName() {
    return name;
  }

  public Uri getFirstImage() {
    return firstImage;
  }

  public int getCount() {
    return count;
  }

  public boolean isSelected() {
    return selected;
  }

  public String toString() {
    StringBuilder sb = TextHelper.newBuilderWith("Bucket(name=");
    sb.append(this.name);
    sb.append(", firstImage=");
    sb.append(this.firstImage);
    sb.append(", count=");
    sb.append(this.count);
    sb.append(", selected=");
    sb.append(this.selected);
    sb.append(")");
    return sb.toString();
  }
}
