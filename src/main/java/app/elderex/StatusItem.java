/*
 * Plain record of a status, with its id, text and type all stored as strings.
 */
package app.elderex;

public class StatusItem
{
    public String id;
    public String text;
    public String type;

    public StatusItem(String id, String text, String type)
    {
        this.id = id;
        this.text = text;
        this.type = type;
    }
}
