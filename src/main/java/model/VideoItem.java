/*
 * Plain holder for one video, filled from a response's id and url.
 */
package model;

public class VideoItem {
    public int id;
    public String url;
}
