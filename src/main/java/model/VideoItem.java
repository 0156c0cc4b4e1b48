package model;

public class VideoItem {
    public int id;
    public String url;
    public String thumbnail;
}
