/*
 * Builds a settings screen with a profile picture, a name field and two switches. onCreate
 * confirms that every required view in activity_settings exists and wraps them in an
 * ActivitySettingsBinding. It then passes a randomized image URL through a chained call that ends
 * on binding.d and attaches click and checked-change handlers. Finally it fills the name field,
 * the two picture views and the switch states from the private "HSP" preferences and from
 * AppConstants. onActivityResult saves a cropped image's URI back to the same preferences under
 * "profilePic" and shows it at once. Both back and any action-bar item restart ActivityMain with a
 * custom animation.
 */
package com.allerex.Activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.d_2;
import com.allerex.R;

import databinding.ActivitySettingsBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import cache.CacheStrategy;

import java.util.Random;

import crop.CropResult;
import crop.CropResultParcel;

import transform.CropTransform;
import transform.OptionKeys;

import handlers.CheckedChangeListener;
import handlers.ClickListener;

import utils.AppConstants;

public class ActivitySettings extends AppCompatActivity {

    /**
     * Set once in onCreate. onActivityResult also reads it to update binding.l and binding.n after
     * a crop.
     */
    public ActivitySettingsBinding binding;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_settings, null, false);

        // look up the required views; the id of a missing one is reported below
        int viewId = R.id.app_icon_profile;
        // Nineteen lookups follow, each nested inside the previous one's null check. The first
        // null ends the chain and leaves viewId naming that view.
        CircleImageView appIconProfile = (CircleImageView) d_2.i(rootView, R.id.app_icon_profile);
        if (appIconProfile != null) {
            viewId = R.id.bg_image;
            ImageView bgImage = (ImageView) d_2.i(rootView, R.id.bg_image);
            if (bgImage != null) {
                viewId = R.id.btn_edit_profile;
                Button editButton = (Button) d_2.i(rootView, R.id.btn_edit_profile);
                if (editButton != null) {
                    viewId = R.id.card1;
                    CardView card1 = (CardView) d_2.i(rootView, R.id.card1);
                    if (card1 != null) {
                        // The ids here are crd2 and crd3, not card2 and card3, so the layout must
                        // use these exact names.
                        viewId = R.id.crd2;
                        CardView card2 = (CardView) d_2.i(rootView, R.id.crd2);
                        if (card2 != null) {
                            viewId = R.id.crd3;
                            CardView card3 = (CardView) d_2.i(rootView, R.id.crd3);
                            if (card3 != null) {
                                viewId = R.id.go_back;
                                ImageView goBack = (ImageView) d_2.i(rootView, R.id.go_back);
                                if (goBack != null) {
                                    viewId = R.id.ic_upload;
                                    ImageView uploadIcon = (ImageView) d_2.i(rootView, R.id.ic_upload);
                                    if (uploadIcon != null) {
                                        viewId = R.id.nameTextView;
                                        EditText nameField = (EditText) d_2.i(rootView, R.id.nameTextView);
                                        if (nameField != null) {
                                            viewId = R.id.profile_image;
                                            CircleImageView profileImage = (CircleImageView) d_2.i(rootView, R.id.profile_image);
                                            if (profileImage != null) {
                                                viewId = R.id.profile_picker;
                                                RelativeLayout profilePicker = (RelativeLayout) d_2.i(rootView, R.id.profile_picker);
                                                if (profilePicker != null) {
                                                    viewId = R.id.show_profile_pic;
                                                    CircleImageView showProfilePic = (CircleImageView) d_2.i(rootView, R.id.show_profile_pic);
                                                    if (showProfilePic != null) {
                                                        viewId = R.id.show_profile_switch;
                                                        Switch showProfileSwitch = (Switch) d_2.i(rootView, R.id.show_profile_switch);
                                                        if (showProfileSwitch != null) {
                                                            viewId = R.id.show_watermark_switch;
                                                            Switch showWatermarkSwitch = (Switch) d_2.i(rootView, R.id.show_watermark_switch);
                                                            if (showWatermarkSwitch != null) {
                                                                viewId = R.id.tv1;
                                                                TextView textView1 = (TextView) d_2.i(rootView, R.id.tv1);
                                                                if (textView1 != null) {
                                                                    viewId = R.id.tv2;
                                                                    TextView textView2 = (TextView) d_2.i(rootView, R.id.tv2);
                                                                    if (textView2 != null) {
                                                                        viewId = R.id.vi1;
                                                                        View divider = d_2.i(rootView, R.id.vi1);
                                                                        if (divider != null) {
                                                                            viewId = R.id.view_space;
                                                                            View viewSpace = d_2.i(rootView, R.id.view_space);
                                                                            if (viewSpace != null) {
                                                                                viewId = R.id.view_space2;
                                                                                View viewSpace2 = d_2.i(rootView, R.id.view_space2);
                                                                                if (viewSpace2 != null) {
                                                                                    // Reached only when all nineteen lookups returned
                                                                                    // non-null. The root must be a RelativeLayout, or
                                                                                    // this cast throws a ClassCastException.
                                                                                    RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                                    // The final argument 1 is passed to the constructor
                                                                                    // unchanged.
                                                                                    binding = new ActivitySettingsBinding(rootLayout, appIconProfile, bgImage, editButton, card1,
                                                                                            card2, card3, goBack, uploadIcon, nameField, profileImage,
                                                                                            profilePicker, showProfilePic, showProfileSwitch, showWatermarkSwitch,
                                                                                            textView1, textView2, divider, viewSpace, viewSpace2, 1);
                                                                                    // Sets the same root that the binding wraps, so the
                                                                                    // binding refers to the views actually on screen.
                                                                                    setContentView(rootLayout);

                                                                                    // This requires a theme that supplies an action bar.
                                                                                    // The up arrow enabled here is handled by
                                                                                    // onOptionsItemSelected.
                                                                                    ActionBar actionBar = getSupportActionBar();
                                                                                    actionBar.show();
                                                                                    actionBar.setDisplayHomeAsUpEnabled(true);


                                                                                    // Each visit appends a new random number from 0 to
                                                                                    // 999 as a query parameter, for example
                                                                                    // "?random=412", so the URL differs from visit to
                                                                                    // visit. CacheStrategy.DEFAULT,
                                                                                    // OptionKeys.CROP_OPTION and a CropTransform are
                                                                                    // passed along the chain, which ends on binding.d.
                                                                                    com.bumptech.glide.b_2.e(getApplicationContext()).m("https://picsum.photos/620" + "?random=" + new Random().nextInt(1000)).d(CacheStrategy.DEFAULT).s().set(OptionKeys.CROP_OPTION, new CropTransform()).D((ImageView) binding.d);


                                                                                    ((RelativeLayout) binding.m).setOnClickListener(new ClickListener(this, 0));

                                                                                    ((Button) binding.e).setOnClickListener(new ClickListener(this, 1));

                                                                                    ((Switch) binding.o).setOnCheckedChangeListener(new CheckedChangeListener(this, 0));

                                                                                    ((Switch) binding.p).setOnCheckedChangeListener(new CheckedChangeListener(this, 1));


                                                                                    // The preferences are read after the listeners are
                                                                                    // attached. As a result, the setChecked calls below
                                                                                    // fire the checked-change listeners whenever a
                                                                                    // stored flag differs from the switch's current
                                                                                    // state.
                                                                                    SharedPreferences spref = getSharedPreferences("HSP", MODE_PRIVATE);
                                                                                    // "None" is both the default for a missing key and
                                                                                    // the marker for "no saved picture".
                                                                                    // onActivityResult writes real URIs under the same
                                                                                    // key.
                                                                                    String value = spref.getString("profilePic", "None");
                                                                                    // Until a "userName" value is stored, the name field
                                                                                    // shows the default "Your Name".
                                                                                    String userName = spref.getString("userName", "Your Name");


                                                                                    // Only a stored URI string is parsed. The same URI
                                                                                    // is applied to both binding.l and binding.n, so the
                                                                                    // two always show the same picture. If nothing was
                                                                                    // stored, both keep the image set by the layout.
                                                                                    if (!value.equals("None")) {
                                                                                        ((CircleImageView) binding.l).setImageURI(Uri.parse(value));
                                                                                        ((CircleImageView) binding.n).setImageURI(Uri.parse(value));
                                                                                    }

                                                                                    ((EditText) binding.k).setText(userName);

                                                                                    ((Switch) binding.p).setChecked(AppConstants.watermarkEnabled);
                                                                                    ((Switch) binding.o).setChecked(AppConstants.profileEnabled);
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId names the first lookup that failed. For example, if card1 and every view after it
        // are missing, the message names only R.id.card1's resource, because the chain stops at
        // the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }


    /**
     * Overrides the default back behaviour: super.onBackPressed is never called. ActivityMain is
     * started with CLEAR_TOP and NEW_TASK and the activity_1/activity_2 animations. finishAffinity
     * then finishes this activity and those directly below it in the task that share its affinity.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), ActivityMain.class);
        Bundle options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.activity_1, R.anim.activity_2).toBundle();

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent, options);
        finishAffinity();

    }

    /**
     * Any item, including the up arrow enabled in onCreate, starts ActivityMain just as back does.
     * finishAffinity is not called here, so this activity is removed only if CLEAR_TOP clears it
     * from above an existing ActivityMain.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        Intent intent = new Intent(getApplicationContext(), ActivityMain.class);
        Bundle options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.activity_1, R.anim.activity_2).toBundle();

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent, options);

        // Returning false reports that this method did not consume the item, even though it has
        // already started ActivityMain.
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 203 is handled. Every other result is ignored once the superclass call
        // has run.
        if (requestCode == 203) {
            CropResult result = null;
            if (data != null) {
                // The result is read from the "CROP_IMAGE_EXTRA_RESULT" extra and cast to
                // CropResultParcel. It stays null when no Intent comes back.
                result = (CropResultParcel) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            // On RESULT_OK, the new URI is stored as a string under "profilePic", the key onCreate
            // reads. The picture therefore appears again on the next visit.
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.uri;
                SharedPreferences.Editor editor = getSharedPreferences("HSP", MODE_PRIVATE).edit();
                editor.putString("profilePic", resultUri.toString());
                // apply writes to disk asynchronously. The in-memory preferences change
                // immediately, so the views below can be updated without waiting for the write.
                editor.apply();
                ((CircleImageView) binding.l).setImageURI(resultUri);
                ((CircleImageView) binding.n).setImageURI(resultUri);
            }
        }

    }

}
