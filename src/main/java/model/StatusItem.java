/*
 * Plain holder with public source, type, path and name fields.
 */
package model;

public class StatusItem {
    public String source;
    public int type;
    public String path;
    public String name;
}
