/*
 * Lists the quote categories by reading the distinct text_cate values of myText through a version
 * 1 DatabaseHelper.
 */
package database;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import models.CategoryItem;

public class CategoryLoader {
    public final DatabaseHelper helper;

    public CategoryLoader(Context context) {
        helper = new DatabaseHelper(context, 1);
    }

    public final List<CategoryItem> getCategories() {
        List<CategoryItem> categories = new ArrayList<>();
        // Returns one CategoryItem per distinct value in sorted order; an empty table gives an
        // empty list.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT DISTINCT text_cate FROM myText ORDER BY text_cate", null)) {
            while (cursor.moveToNext()) {
                CategoryItem item = new CategoryItem();
                item.name = cursor.getString(0);
                categories.add(item);
            }
        }
        return categories;
    }
}
