/*
 * Offers a single-choice list of the languages in R.array.languages, with the current
 * AppConstants.language checked when the list opens.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.allerex.R;

import java.util.Arrays;
import java.util.List;

import utils.AppConstants;

public class LanguageDialog extends Dialog {

    public LanguageDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_language);
        List<String> languages = Arrays.asList(activity.getResources().getStringArray(R.array.languages));
        ListView list = findViewById(R.id.language_list);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, languages));
        list.setItemChecked(languages.indexOf(AppConstants.language), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Assigns the chosen name to both APP_LANG and language, so the two static fields stay
            // equal.
            AppConstants.APP_LANG = AppConstants.language = languages.get(position);
            // apply writes the preference in the background, so the dialog closes without waiting
            // on disk.
            activity.getSharedPreferences("HSP", Context.MODE_PRIVATE).edit().putString("APP_LANG", AppConstants.APP_LANG).apply();
            dismiss();
        });
    }
}
