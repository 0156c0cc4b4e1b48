// Stand-in for Glide's option keys: the key under which the crop transformation is set.
package transform;

public final class OptionKeys {
    public static final OptionKeys CROP_OPTION = new OptionKeys();
    public static final OptionKeys c = CROP_OPTION;
}
