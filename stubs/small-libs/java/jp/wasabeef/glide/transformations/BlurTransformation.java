// Stand-in for glide-transformations' BlurTransformation(Context, int radius) (the served versions
// lack that constructor): a Glide 3 transformation that box-blurs by the radius.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        int[] pixels = new int[width * height];
        int[] rows = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        // Two box passes, rows then columns, with no downsampling. The library scales by a
        // sampling factor and then uses a stack or RenderScript blur.
        boxPass(pixels, rows, width, height, true);
        boxPass(rows, pixels, width, height, false);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Averages each pixel with the radius pixels either side along rows (or columns); edges repeat. */
    private void boxPass(int[] src, int[] dst, int width, int height, boolean alongRows) {
        int lines = alongRows ? height : width;
        int length = alongRows ? width : height;
        int step = alongRows ? 1 : width;
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = alongRows ? line * width : line;
            int[] sum = new int[4];
            for (int i = -radius; i <= radius; i++) {
                add(sum, src[start + clamp(i, length) * step], 1);
            }
            for (int i = 0; i < length; i++) {
                dst[start + i * step] = (sum[0] / window) << 24 | (sum[1] / window) << 16
                        | (sum[2] / window) << 8 | sum[3] / window;
                add(sum, src[start + clamp(i - radius, length) * step], -1);
                add(sum, src[start + clamp(i + radius + 1, length) * step], 1);
            }
        }
    }

    private static void add(int[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * ((color >> 16) & 0xff);
        sum[2] += sign * ((color >> 8) & 0xff);
        sum[3] += sign * (color & 0xff);
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : i >= length ? length - 1 : i;
    }

    @Override
    public String getId() {
        // Unlike the library's id, this one carries no sampling factor.
        return "BlurTransformation(radius=" + radius + ")";
    }
}
