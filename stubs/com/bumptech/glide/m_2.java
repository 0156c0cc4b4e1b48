// Stand-in for Glide's RequestBuilder (minified name): loads a file, URI, http URL or resource into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import cache.CacheStrategy;
import network.RequestManager;
import transform.CropTransform;
import transform.OptionKeys;

public class m_2 {
    private static final Executor LOADER = Executors.newFixedThreadPool(3, task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });
    public final Context context;
    public Object model;
    public int placeholder;
    public int error;
    public CropTransform transform;

    public m_2(Context context) {
        this.context = context;
    }

    public m_2 G(Object model) {
        this.model = model;
        return this;
    }

    public m_2 e(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    public m_2 k(int errorId) {
        error = errorId;
        return this;
    }

    /**
     * The strategy is ignored and nothing is cached, unlike Glide.
     */
    public m_2 d(CacheStrategy strategy) {
        return this;
    }

    public m_2 f() {
        return this;
    }

    public m_2 s() {
        return this;
    }

    public m_2 set(OptionKeys key, CropTransform value) {
        transform = value;
        return this;
    }

    public m_2 v(OptionKeys key, CropTransform value) {
        return set(key, value);
    }

    public m_2 z(m_2 options) {
        model = options.model;
        placeholder = options.placeholder;
        error = options.error;
        transform = options.transform;
        return this;
    }

    public void E(ImageView view) {
        D(view);
    }

    /**
     * Unlike Glide's into(), an earlier request on the same view is not cancelled, so a slower,
     * older load can overwrite a newer image.
     */
    public void D(ImageView view) {
        if (transform != null) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        Object source = model;
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = open(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException e) {
                bitmap = null;
            }
            Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) {
                    view.setImageBitmap(result);
                } else if (error != 0) {
                    view.setImageResource(error);
                }
            });
        });
    }

    private InputStream open(Object source) throws IOException {
        String path = String.valueOf(source);
        if (source instanceof File || path.startsWith("/")) {
            return new FileInputStream(path);
        }
        if (path.startsWith("http")) {
            String backend = System.getProperty(RequestManager.BACKEND_PROPERTY);
            // When the backend property is set, it replaces the URL's scheme, host and port,
            // whereas Glide fetches the URL as given.
            return new URL(backend == null ? path : backend + new URL(path).getFile()).openStream();
        }
        return context.getContentResolver().openInputStream(Uri.parse(path));
    }
}
