/*
 * One quote from the server: numeric id, its text and category tag.
 */
package models;

public class StatusItem {
    public int id;
    public String text;
    public String category;
}
