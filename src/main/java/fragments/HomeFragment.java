/*
 * Lists category names and opens an activity for the tapped one; the photo, status and video
 * fragments reuse show.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.allerex.Activity.ActivityText;
import com.allerex.R;

import java.util.List;

public class HomeFragment extends Fragment {
    public ListView list;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is itself the ListView, so it is kept and returned directly;
        // showCategories needs onCreateView to have run, since list is null until then.
        list = (ListView) inflater.inflate(R.layout.fragment_categories, container, false);
        return list;
    }

    /**
     * The text categories of the database, loaded off the main thread by ActivityMain.
     */
    public final void showCategories(List<String> categories) {
        show(list, categories, new Intent(list.getContext(), ActivityText.class).putExtra("type", 32), "tag");
    }

    /**
     * Each tap copies the template intent, so extras never pile up on it, and adds the tapped name
     * under key; for example, the row at position 2 sends categories.get(2).
     */
    static void show(ListView list, List<String> categories, Intent open, String key) {
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, categories));
        list.setOnItemClickListener((parent, view, position, id) ->
                list.getContext().startActivity(new Intent(open).putExtra(key, categories.get(position))));
    }
}
