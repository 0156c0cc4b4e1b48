/*
 * Lists status media, each row with a thumbnail, a video badge and a save button. Tapping the
 * thumbnail opens a viewer chosen by type, with 22 picking ActivityPayer. The save button copies
 * the item's content into AppConstants.downloadPath under the item's name and reports the result
 * in a toast.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.allerex.Activity.ActivityImageView;
import com.allerex.Activity.ActivityPayer;
import com.allerex.R;
import com.bumptech.glide.b_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import model.StatusItem;
import utils.AppConstants;

public class StatusAdapter extends RecyclerView.d<RecyclerView.y> {
    public final Context context;
    public final ArrayList list;

    public StatusAdapter(Context context, ArrayList list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public final int a() {
        return list.size();
    }

    @Override
    public final RecyclerView.y e(ViewGroup parent, int viewType) {
        return new RecyclerView.y(LayoutInflater.from(context).inflate(R.layout.item_wap_status, parent, false));
    }

    @Override
    public final void m(RecyclerView.y holder, int position) {
        StatusItem status = (StatusItem) list.get(position);
        ImageView thumbnail = holder.itemView.findViewById(R.id.status_thumbnail);
        b_2.e(context).m(status.path).e(R.drawable.image_placeholder).D(thumbnail);
        holder.itemView.findViewById(R.id.status_video).setVisibility(status.type == 22 ? View.VISIBLE : View.GONE);
        thumbnail.setOnClickListener(v -> context.startActivity(new Intent(context,
                status.type == 22 ? ActivityPayer.class : ActivityImageView.class).putExtra("url", status.path)));
        holder.itemView.findViewById(R.id.status_save).setOnClickListener(v -> save(status));
    }

    /**
     * Copies the item's bytes from its source URI into the download folder. It shows a success
     * toast, or a failure toast when an IOException is raised.
     */
    public final void save(StatusItem status) {
        Uri uri = Uri.parse(status.path);
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(status.path));
        }
        File folder = new File(AppConstants.downloadPath);
        // mkdirs returns false when the folder already exists, and that result is not checked. If
        // the folder could not be made, the open below throws and the failure toast is shown.
        folder.mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(new File(folder, status.name))) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at end of stream. For example, a
            // 20000-byte file is copied in reads of 8192, 8192 and 3616 bytes.
            for (int count; (count = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, count);
            }
            Toast.makeText(context, R.string.saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(context, "Something went wrong !!", Toast.LENGTH_SHORT).show();
        }
    }
}
