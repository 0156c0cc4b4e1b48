// Stand-in for Glide's DiskCacheStrategy: the stand-in loader keeps no disk cache, so every strategy is one token.
package cache;

public final class CacheStrategy {
    public static final CacheStrategy DEFAULT = new CacheStrategy();
    public static final CacheStrategy a = DEFAULT;
    public static final CacheStrategy d = DEFAULT;
}
