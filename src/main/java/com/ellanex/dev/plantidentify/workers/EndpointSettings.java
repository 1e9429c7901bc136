package com.ellanex.dev.plantidentify.workers;

/**
 * The settings that say where the workers' endpoints are. The code keeps its endpoint strings
 * encoded and nothing here decodes them: the setting {@code endpoint.<the encoded text>} names the
 * URL to use for that text. Without a setting the text comes back as it is, which is no URL, so
 * the request fails. The wiki prefix is plain text; the setting {@code endpoint.wiki} replaces it.
 * Settings are Java system properties (the launch harness and the tests set them).
 */
public final class EndpointSettings {

    public static final String PREFIX = "endpoint.";

    public static final String WIKI = PREFIX + "wiki";

    private EndpointSettings() {
    }

    /** The URL set for this encoded endpoint text, or the text unchanged when none is set. */
    public static String lookup(String encoded) {
        return System.getProperty(PREFIX + encoded, encoded);
    }

    /** The wiki query prefix set by {@code endpoint.wiki}, or the given one. */
    public static String wikiPrefix(String given) {
        return System.getProperty(WIKI, given);
    }
}
