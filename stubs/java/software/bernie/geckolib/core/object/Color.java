// Stand-in for GeckoLib's Color: an ARGB colour.
package software.bernie.geckolib.core.object;

public record Color(int argbInt) {
    public static final Color WHITE = ofRGBA(255, 255, 255, 255);
    public static final Color RED = ofRGBA(255, 0, 0, 255);

    public static Color ofRGBA(int red, int green, int blue, int alpha) {
        return new Color((alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | blue & 255);
    }

    public int getAlpha() { return argbInt >>> 24; }
    public int getRed() { return argbInt >> 16 & 255; }
    public int getGreen() { return argbInt >> 8 & 255; }
    public int getBlue() { return argbInt & 255; }

    public Color darker(float factor) {
        return ofRGBA((int) (getRed() / factor), (int) (getGreen() / factor), (int) (getBlue() / factor), getAlpha());
    }
}
