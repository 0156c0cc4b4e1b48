// Stand-in for the AndroidX DocumentFile resolver: a document and the tree rooted at its URI.
package provider;

import android.content.Context;
import android.net.Uri;

import java.util.function.Supplier;

import entry.DocumentEntry;
import storage.DocumentTree;

public class DocumentResolver {
    public final DocumentEntry document;
    public final Supplier<DocumentTree> tree;

    public DocumentResolver(Context context, DocumentEntry document) {
        this.document = document;
        this.tree = () -> new DocumentTree(context, Uri.parse(document.path));
    }
}
