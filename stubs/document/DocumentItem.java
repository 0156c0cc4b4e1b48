// Stand-in for an AndroidX DocumentFile of one Storage Access Framework document (variant 0 single, otherwise inside a tree).
package document;

import android.content.Context;

import java.util.function.Supplier;

import entry.DocumentEntry;
import provider.DocumentResolver;

public class DocumentItem extends DocumentEntry {
    public final int variant;
    public final Supplier<DocumentResolver> resolver;

    public DocumentItem(Context context, String uriString, String displayName, long size, long lastModified,
                        String mimeType, int flags, int variant) {
        // Size, lastModified and flags are ignored; only URI, name, MIME type and variant are
        // kept.
        this.path = uriString;
        this.name = displayName;
        this.mimeType = mimeType;
        this.variant = variant;
        this.resolver = () -> new DocumentResolver(context, this);
    }

    public DocumentItem(Context context, DocumentItem document) {
        this(context, document.path, document.name, 0, 0, document.mimeType, 0, 1);
    }
}
