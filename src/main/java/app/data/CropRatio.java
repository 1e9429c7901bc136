/*
 * Holds a crop ratio label and whether it is selected, for a list; equality and hash depend on
 * both fields.
 */
package app.data;

import app.model.ListItem;
import app.util.TextHelper;

import m.r.b.j_2;

public final class CropRatio extends ListItem {
  public final String text;
  public boolean isSelected;
  
  public CropRatio(String text, boolean isSelected ) {
    super();
    this.text = text;
    this.isSelected = isSelected;
  }
  
  public boolean equals(Object other) {
    if (this != other) {
        if (!(other instanceof CropRatio)) {
          return false;
        }
      CropRatio cropRatio = (CropRatio) other;
      if (!j_2.a(this.text, cropRatio.text)
           || this.isSelected != cropRatio.isSelected) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Multiplies the text hash by 31 and adds 1 when selected, so null text with isSelected true
   * hashes to 1, and the same text differs by exactly 1 between the two flag values.
   */
  public int hashCode() {
    String str = this.text;
    int hashCode = 0 ;
    int result = (str != null ? str.hashCode() : 0) * 31;
    boolean z = this.isSelected ;
    if (z ) {
      z = true;
    }
    return result + hashCode + (z ? 1 : 0);
  }
  
  public String getText() {
    return text;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public String toString() {
    StringBuilder sb = TextHelper.newBuilderWith("CropRatio(text=");
    sb.append(this.text);
    sb.append(", isSelected=");
    sb.append(this.isSelected);
    sb.append(")");
    return sb.toString();
  }
}
