// Stand-in for Google Play services' ObjectWrapper: wraps an object handed to a remote call.
package wrapping;

public class InstanceWrapper {
    public final Object object;

    public InstanceWrapper(Object object) {
        this.object = object;
    }
}
