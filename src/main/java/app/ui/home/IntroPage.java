/*
 * Names the three intro slides; IntroPagerAdapter maps each ordinal to a slide drawable.
 */
package app.ui.home;

public enum IntroPage {
  FIRST,
  SECOND,
  THIRD
}
