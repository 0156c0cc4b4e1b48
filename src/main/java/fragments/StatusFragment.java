/*
 * Lists the names in R.array.status_categories; a tap opens ActivityText with type 2 and the
 * chosen name under the tag extra.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.allerex.Activity.ActivityText;
import com.allerex.R;

import java.util.Arrays;

public class StatusFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.fragment_categories, container, false);
        HomeFragment.show(list, Arrays.asList(list.getResources().getStringArray(R.array.status_categories)),
                new Intent(getContext(), ActivityText.class).putExtra("type", 2), "tag");
        return list;
    }
}
