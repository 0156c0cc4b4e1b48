// Stand-in for the AndroidX DocumentFile base class: one document's name, URI string and MIME type.
package entry;

public class DocumentEntry {
    public String name;
    public String path;
    public String mimeType;
}
