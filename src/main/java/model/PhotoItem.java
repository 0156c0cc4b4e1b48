/*
 * Plain holder for one photo: its numeric id and image url.
 */
package model;

public class PhotoItem {
    public int id;
    public String url;
}
