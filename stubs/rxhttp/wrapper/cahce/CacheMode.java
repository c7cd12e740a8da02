/* Stand-in for the HTTP library's cache modes (the library spells its package "cahce"). */
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Asks the network; a failed request answers from the last good answer to the same request. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
