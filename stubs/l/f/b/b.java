/* Stand-in for the HTTP library's cache modes under their shrunk name. */
package l.f.b;

public enum b {
    /** Asks the network; a failed request answers from the last good answer to the same request. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
