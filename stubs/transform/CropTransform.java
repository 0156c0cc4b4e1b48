// Stand-in for Glide's centre-crop transformation: the image fills its view, cropped at the edges.
package transform;

public class CropTransform {
}
