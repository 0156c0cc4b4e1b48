// Stand-in for the AndroidX DocumentFile tree helper: a Storage Access Framework tree with its DocumentsContract query columns.
package storage;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.function.Supplier;

public class DocumentTree {
    public final Context context;
    public final Uri uri;
    public final String[] projection = {
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_SIZE,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_FLAGS};
    public final Supplier<ContentResolver> contentResolver;

    public DocumentTree(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
        this.contentResolver = context::getContentResolver;
    }

    public final Uri treeUriOf(Uri treeUri) {
        return DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
    }
}
