// Stand-in for Google Mobile Ads' AdSize.
package n6;

public class f_2 {
    public static final f_2 h = new f_2(320, 50), BANNER = h, STANDARD = h, i = h;
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
