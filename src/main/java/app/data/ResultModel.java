/*
 * Holds one ranked result for a list and can be written to and read from a Parcel: name, accuracy
 * value, image URL, wiki URL, species and extract text. All six fields take part in equals,
 * hashCode and the Parcel form.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ListItem;
import app.util.TextHelper;

import m.r.b.j_2;

public final class ResultModel extends ListItem implements Parcelable {
  public final String name;
  /**
   * Compared with Double.compare in equals, so NaN equals NaN and 0.0 differs from -0.0, which
   * matches how Double.hashCode treats them.
   */
  public final double accurate;
  public final String urlImage;
  public final String urlWiki;
  public final String species;
  public final String extract;

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ResultModel) {
        ResultModel resultModel = (ResultModel) other;
        if (j_2.a(this.name, resultModel.name) 
          && Double.compare(this.accurate, resultModel.accurate) == 0
          && j_2.a(this.urlImage, resultModel.urlImage)
          && j_2.a(this.urlWiki, resultModel.urlWiki)
          && j_2.a(this.species, resultModel.species)
          && j_2.a(this.extract, resultModel.extract)) {
            return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Folds the six fields with the 31 multiplier in declaration order; the double goes through
   * Double.hashCode, which XORs the upper and lower halves of its bit pattern, so accurate 1.0
   * contributes 1072693248.
   */
  public int hashCode() {
    String name = this.name;
    int nHash = (name != null ? name.hashCode() : 0) * 31;

    int aHash = Double.hashCode(this.accurate);
    int accHash = (nHash + aHash) * 31;

    String img = this.urlImage;
    int iHash = (accHash + (img != null ? img.hashCode() : 0)) * 31;

    String wiki = this.urlWiki;
    int wHash = (iHash + (wiki != null ? wiki.hashCode() : 0)) * 31;

    String specie = this.species;
    int sHash = (wHash + (specie != null ? specie.hashCode() : 0)) * 31;

    String extr = this.extract;
    return sHash + (extr != null ? extr.hashCode() : 0);
  }

  public String toString() {
    StringBuilder sb = TextHelper.newBuilderWith("ResultModel(name=");
    sb.append(this.name);
    sb.append(", accurate=");
    sb.append(this.accurate);
    sb.append(", urlImage=");
    sb.append(this.urlImage);
    sb.append(", urlWiki=");
    sb.append(this.urlWiki);
    sb.append(", species=");
    sb.append(this.species);
    sb.append(", extract=");
    sb.append(this.extract);
    sb.append(")");
    return sb.toString();
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Writes a string, a double, then four strings; createFromParcel must read in exactly this
   * order.
   */
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(this.name);
    parcel.writeDouble(this.accurate);
    parcel.writeString(this.urlImage);
    parcel.writeString(this.urlWiki);
    parcel.writeString(this.species);
    parcel.writeString(this.extract);
  }

  public ResultModel(String name, double accurate, String urlImage, String urlWiki, String species, String extract) {
    super();
    this.name = name;
    this.accurate = accurate;
    this.urlImage = urlImage;
    this.urlWiki = urlWiki;
    this.species = species;
    this.extract = extract;
  }

  public static final Parcelable.Creator<ResultModel> CREATOR = new Creator();

  public static final class Creator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
      // Arguments evaluate left to right, so readString, readDouble and the four later readString
      // calls line up with the writes above.
      return new ResultModel(in.readString(), in.readDouble(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public Object[] newArray(int size) {
      return new ResultModel[size];
    }
  }
}
