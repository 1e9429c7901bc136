package app.di;

/** Attribute ids of a styleable. */
public final class ResourceIds {

  /**
   * Values stay in ascending order; attributes are read by their index here.
   */
  public static final int[] ATTRIBUTE_IDS = {
    2130903251, 2130903252,
    2130903360, 2130903779,
    2130903780,
  };

}
