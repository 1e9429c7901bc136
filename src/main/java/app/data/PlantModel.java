/*
 * Holds one plant history entry with name, photo URL, wiki URL, timestamp, id and two UI flags,
 * and can be written to and read from a Parcel. equals, hashCode and the Parcel form all use the
 * five constructor values; isSelected and isSaved are left out, so a copy read back from a Parcel
 * has both flags false.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ListItem;
import app.util.TextHelper;

import m.r.b.j_2;

public final class PlantModel extends ListItem implements Parcelable {
  public final String name;
  public final String urlPhoto;
  public final String wikiUrl;
  /**
   * Not final, so the timestamp can change after construction; it takes part in equals and
   * hashCode.
   */
  public long date;
  public final int id;
  /**
   * Neither flag is compared, hashed or parcelled; isSaved decides in HistoryAdapter whether a
   * row's swipe is locked.
   */
  public boolean isSelected;
  public boolean isSaved;

  public PlantModel(String name, String urlPhoto, String wikiUrl, long l, int id) {
    super();
    this.name = name;
    this.urlPhoto = urlPhoto;
    this.wikiUrl = wikiUrl;
    this.date = l;
    this.id = id;
  }

  // bit 8 of defaults takes the current time as date, bit 16 takes 0 as id
  public PlantModel(String name, String urlPhoto, String wikiUrl, long date, int id, int defaults) {
    // For example defaults 24 sets both bits, giving the current time and id 0 whatever was
    // passed, while defaults 8 keeps the given id.
    this(name, urlPhoto, wikiUrl, (defaults & 8) != 0 ? System.currentTimeMillis() : date, (defaults & 0x10) != 0 ? 0 : id);
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PlantModel) {
        PlantModel plantModel = (PlantModel) other;
        if (j_2.a(this.name, plantModel.name) && j_2.a(this.urlPhoto, plantModel.urlPhoto) && j_2.a(this.wikiUrl, plantModel.wikiUrl)  
          && this.date == plantModel.date && this.id == plantModel.id) {
            return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    String name = this.name;
    int hash = (name != null
      ? name.hashCode() 
      : 0) * 31;
    String url = this.urlPhoto;
    int uHash = (hash + (url != null ? url.hashCode() : 0)) * 31;
    String wiki = this.wikiUrl;
    int wHash = (uHash + (wiki != null ? wiki.hashCode() : 0)) * 31;
    int dHash = Long.hashCode(this.date);
    int dateHash = (wHash + dHash) * 31;

    return dateHash + this.id;
  }

  public String toString() {
    StringBuilder sb = TextHelper.newBuilderWith("PlantModel(name=");
    sb.append(this.name);
    sb.append(", urlPhoto=");
    sb.append(this.urlPhoto);
    sb.append(", wikiUrl=");
    sb.append(this.wikiUrl);
    sb.append(", date=");
    sb.append(this.date);
    sb.append(", id=");
    sb.append(this.id);
    sb.append(")");
    return sb.toString();
  }

  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(this.name);
    parcel.writeString(this.urlPhoto);
    parcel.writeString(this.wikiUrl);
    parcel.writeLong(this.date);
    parcel.writeInt(this.id);
  }

  public static final Parcelable.Creator<PlantModel> CREATOR = new Creator();

  public static final class Creator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the reads run in the same order as the writes
      // in writeToParcel.
      return new PlantModel(in.readString(), in.readString(), in.readString(), in.readLong(), in.readInt());
    }

    @Override
    public Object[] newArray(int size) {
      return new PlantModel[size];
    }
  }
}
