/*
 * Parses the quote feed, retries failed fetches and filters quotes by category. Objects with an
 * image key become theme URLs. Other objects become quotes kept in both the shared
 * AppConstants.quotesList and the host's list, and onCategoryClick later rebuilds the host's list
 * from the shared one.
 */
package callbacks;

import android.view.View;

import com.allerex.Activity.ActivityQuotesVP;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.CategoryAdapter;
import models.StatusItem;
import network.ErrorListener;
import network.ResponseListener;
import utils.AppConstants;

public class ResultListener implements ResponseListener, ErrorListener, CategoryAdapter.OnCategoryClickListener {
    /**
     * Counts retries, not attempts: if getRetryCount starts at 0, failures one to three each
     * refetch, and the fourth shows the not-found view.
     */
    public static final int MAX_RETRIES = 3;
    public final ActivityQuotesVP host;

    public ResultListener(ActivityQuotesVP host) {
        this.host = host;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONArray items = new JSONArray(response);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (item.has("image")) {
                    host.getThemes().add(item.getString("image"));
                } else if (!isKnown(item.getString("text"))) {
                    StatusItem quote = new StatusItem();
                    quote.id = item.optInt("id");
                    quote.text = item.getString("text");
                    quote.category = item.optString("category");
                    AppConstants.quotesList.add(quote);
                    host.getQuotes().add(quote);
                }
            }
        } catch (JSONException e) {
            // Items parsed before the bad one stay in both lists, and the parse failure then
            // counts against the retries like a network error.
            onErrorResponse(e);
            return;
        }
        host.themeAdapter.notifyDataSetChanged();
        host.loadingContainer.setVisibility(View.GONE);
        host.notFoundContainer.setVisibility(host.getThemes().isEmpty() ? View.VISIBLE : View.GONE);
        host.setupPager();
    }

    private static boolean isKnown(String text) {
        for (Object quote : AppConstants.quotesList) {
            if (text.equals(((StatusItem) quote).text)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onErrorResponse(Exception error) {
        if (host.getRetryCount() < MAX_RETRIES) {
            host.setRetryCount(host.getRetryCount() + 1);
            host.fetchQuotes();
            return;
        }
        host.loadingContainer.setVisibility(View.GONE);
        host.notFoundContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCategoryClick(int position) {
        String name = host.getCategories().get(position).name;
        host.getQuotes().clear();
        for (Object quote : AppConstants.quotesList) {
            // Position 0 keeps every quote; any other position keeps only the quotes whose
            // category equals the clicked name exactly.
            if (position == 0 || name.equals(((StatusItem) quote).category)) {
                host.getQuotes().add(quote);
            }
        }
        // Resets to the first quote, because the old position may lie past the end of the filtered
        // list.
        host.setCurrentPosition(0);
        host.setupPager();
        host.categorySheet.dismiss();
    }
}
