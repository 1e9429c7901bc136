package app.model;

/**
 * Base of the models shown as list rows (crop ratios, buckets, images, results, history entries);
 * the list adapters accept any ListItem and hand it to the row binding as variable 2.
 */
public abstract class ListItem {
}
