/*
 * Plain holder for a media entry's integer type and its path.
 */
package model;

public class MediaItem {
    public int type;
    public String path;
}
