/*
 * Handles the quote viewer's taps, with the action chosen by the variant fixed at construction.
 * The actions are downloading a theme, copying, speaking, toggling a favourite, going back,
 * sharing or saving a card, and opening the category or theme sheets. Every quote action reads its
 * quote through currentQuote, which indexes the host's quote list by its current position.
 * saveCard renders host.binding.l to a JPEG for both the share and save variants.
 * PageChangeListener also calls showFavourite after each page change.
 */
package callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.allerex.Activity.ActivityQuotesVP;
import com.allerex.R;

import database.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import models.StatusItem;
import utils.AppConstants;

public class ClickListener implements View.OnClickListener {
    public final ActivityQuotesVP host;
    public final int variant;

    public ClickListener(ActivityQuotesVP host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        // Read once before the switch; it is null for an empty quote list, and cases 1 to 3 check
        // for that before using the text.
        StatusItem quote = currentQuote(host);
        switch (variant) {
            case 0:
                selectTheme();
                break;
            case 1:
                if (quote != null) {
                    ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("quote", quote.text));
                    Toast.makeText(host, "Copied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // Boolean.TRUE.equals treats a null speaking flag as not speaking, so a tap starts
                // speech instead of failing on unboxing.
                if (Boolean.TRUE.equals(host.isSpeaking())) {
                    host.textToSpeech.stop();
                    host.setSpeaking(false);
                    ((ImageView) view).setColorFilter(Color.LTGRAY);
                } else if (quote != null) {
                    // QUEUE_FLUSH replaces any queued speech; the green tint marks speaking until
                    // the next tap or a page change resets it to LTGRAY.
                    host.textToSpeech.speak(quote.text, TextToSpeech.QUEUE_FLUSH, null, "quote");
                    host.setSpeaking(true);
                    ((ImageView) view).setColorFilter(Color.GREEN);
                }
                break;
            case 3:
                if (quote != null) {
                    DatabaseHelper database = host.quoteLoader.helper;
                    // Toggles by exact text: a stored favourite is removed, and any other quote is
                    // added with its category.
                    if (database.isFavourite(quote.text)) {
                        database.removeFavourite(quote.text);
                    } else {
                        database.addFavourite(quote.text, quote.category);
                    }
                    showFavourite(host);
                }
                break;
            case 4:
                host.onBackPressed();
                break;
            case 5:
                // The share button's listener reads host.getImageUri() when pressed, so it sends
                // the card saved most recently.
                File card = saveCard(host.getExternalCacheDir());
                host.setImageUri(Uri.fromFile(card));
                ((ImageView) host.shareDialog.findViewById(R.id.share_image)).setImageDrawable(Drawable.createFromPath(card.getPath()));
                host.shareDialog.findViewById(R.id.share_button).setOnClickListener(button -> host.startActivity(
                        Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                                .putExtra(Intent.EXTRA_STREAM, host.getImageUri()), "Share")));
                host.shareDialog.show();
                break;
            case 6:
                host.categorySheet.show();
                break;
            case 7:
                host.themeSheet.show();
                break;
            case 8:
                Toast.makeText(host, "Saved to " + saveCard(new File(AppConstants.downloadPath)), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public static StatusItem currentQuote(ActivityQuotesVP host) {
        return host.getQuotes().isEmpty() ? null : (StatusItem) host.getQuotes().get(host.getCurrentPosition());
    }

    public static void showFavourite(ActivityQuotesVP host) {
        StatusItem quote = currentQuote(host);
        boolean favourite = quote != null && host.quoteLoader.helper.isFavourite(quote.text);
        host.binding.f.setVisibility(favourite ? View.VISIBLE : View.GONE);
    }

    /**
     * Draws host.binding.l at its current size, so the view must already be laid out, because
     * Bitmap.createBitmap rejects a zero width or height. On an IOException the trace is printed
     * and the file is still returned, possibly empty.
     */
    private File saveCard(File dir) {
        View card = host.binding.l;
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        dir.mkdirs();
        File file = new File(dir, "quote_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * A worker thread empties the theme folder, recreates theme/image and saves the download under
     * the URL's last path segment, so a URL ending in /sky.png becomes theme/image/sky.png. The
     * main-thread post runs on success and on failure alike, so the loading dialog always closes.
     */
    private void selectTheme() {
        if (host.getThemes().isEmpty()) {
            return;
        }
        String url = (String) host.getThemes().get(host.themeAdapter.selected);
        File dir = new File(AppConstants.storageDir, "theme/image");
        Handler main = new Handler(Looper.getMainLooper());
        host.loadingDialog.show();
        new Thread(() -> {
            host.deleteRecursively(dir.getParentFile());
            dir.mkdirs();
            try (InputStream in = new URL(url).openStream();
                 OutputStream out = new FileOutputStream(new File(dir, Uri.parse(url).getLastPathSegment()))) {
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            main.post(() -> {
                host.loadBackground();
                host.loadingDialog.dismiss();
                host.themeSheet.dismiss();
            });
        }).start();
    }
}
