/*
 * Plain holder for a category's name, a single public field.
 */
package models;

public class CategoryItem {
    public String name;
}
