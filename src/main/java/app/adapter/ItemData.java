/*
 * Empty marker type; ViewBindingBase holds its item field as this type.
 */
package app.adapter;

public interface ItemData {
}
