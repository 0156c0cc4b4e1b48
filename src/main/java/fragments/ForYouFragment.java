/*
 * Shows the for-you page; a tap on open_for_you clears the shared AppConstants.videoList and then
 * opens ActivityFullScreenPlayer with openFor set to 3445 and title set to ForYou.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.allerex.Activity.ActivityFullScreenPlayer;
import com.allerex.R;

import utils.AppConstants;

public class ForYouFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.fragment_for_you, container, false);
        page.findViewById(R.id.open_for_you).setOnClickListener(view -> {
            // Clears the shared list before the launch, so the player starts from an empty video
            // list.
            AppConstants.videoList.clear();
            getActivity().startActivity(
                    new Intent(getActivity(), ActivityFullScreenPlayer.class).putExtra("openFor", 3445).putExtra("title", "ForYou"));
        });
        return page;
    }
}
