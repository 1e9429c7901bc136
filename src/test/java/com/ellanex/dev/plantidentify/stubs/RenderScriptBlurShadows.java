// Stand-in for the RenderScript host part, which does not run under Robolectric: shadows of the
// RenderScript calls the scan dialog makes (create, Allocation from a bitmap, typed copy, U8_4,
// ScriptIntrinsicBlur) doing a plain box blur of the bitmap in Java. Register its five shadows
// with @Config(shadows = ...).
package com.ellanex.dev.plantidentify.stubs;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

public final class RenderScriptBlurShadows {
    private RenderScriptBlurShadows() {
    }

    /**
     * create gives a bare instance, and finish and destroy do nothing, so there is nothing to
     * release between calls.
     */
    @Implements(RenderScript.class)
    public static class ShadowRenderScript {
        @Implementation
        protected static RenderScript create(Context context, RenderScript.ContextType type) {
            return Shadow.newInstanceOf(RenderScript.class);
        }

        @Implementation
        protected void finish() {
        }

        @Implementation
        protected void destroy() {
        }
    }

    @Implements(Type.class)
    public static class ShadowType {
        /**
         * Only createFromBitmap sets these. A Type made any other way reports 0 x 0.
         */
        int width;
        int height;

        @Implementation
        protected int getX() {
            return width;
        }

        @Implementation
        protected int getY() {
            return height;
        }
    }

    @Implements(Allocation.class)
    public static class ShadowAllocation {
        /**
         * pixels is the allocation's ARGB_8888 backing bitmap, and type is the Type it was made
         * with. forEach and copyTo both read pixels.
         */
        Bitmap pixels;
        Type type;

        /**
         * Example: a 1080 x 1920 bitmap gives a 1080 x 1920 Type, and createTyped makes a blank
         * bitmap of that size. That blank bitmap is then replaced by a mutable ARGB_8888 copy, so
         * later edits to the source do not reach the allocation.
         */
        @Implementation
        protected static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
            Type type = Shadow.newInstanceOf(Type.class);
            ShadowType shape = Shadow.extract(type);
            shape.width = bitmap.getWidth();
            shape.height = bitmap.getHeight();
            Allocation allocation = createTyped(rs, type);
            ShadowAllocation shadow = Shadow.extract(allocation);
            shadow.pixels = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            return allocation;
        }

        @Implementation
        protected static Allocation createTyped(RenderScript rs, Type type) {
            Allocation allocation = Shadow.newInstanceOf(Allocation.class);
            ShadowAllocation shadow = Shadow.extract(allocation);
            ShadowType shape = Shadow.extract(type);
            shadow.type = type;
            // A fresh, blank bitmap of the Type's size, so an output allocation stays empty until
            // forEach writes it.
            shadow.pixels = Bitmap.createBitmap(shape.width, shape.height, Bitmap.Config.ARGB_8888);
            return allocation;
        }

        @Implementation
        protected Type getType() {
            return type;
        }

        /**
         * Copies every pixel into the given bitmap. setPixels needs that bitmap to be mutable and
         * at least as large as this allocation.
         */
        @Implementation
        protected void copyTo(Bitmap bitmap) {
            int width = pixels.getWidth();
            int height = pixels.getHeight();
            int[] argb = new int[width * height];
            pixels.getPixels(argb, 0, width, 0, 0, width, height);
            bitmap.setPixels(argb, 0, width, 0, 0, width, height);
        }

        @Implementation
        protected void destroy() {
        }
    }

    @Implements(Element.class)
    public static class ShadowElement {
        @Implementation
        protected static Element U8_4(RenderScript rs) {
            // A bare instance; nothing here reads the element.
            return Shadow.newInstanceOf(Element.class);
        }
    }

    @Implements(ScriptIntrinsicBlur.class)
    public static class ShadowScriptIntrinsicBlur {
        /**
         * 5 is used when setRadius is never called.
         */
        float radius = 5f;
        Allocation input;

        @Implementation
        protected static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
            return Shadow.newInstanceOf(ScriptIntrinsicBlur.class);
        }

        @Implementation
        protected void setRadius(float radius) {
            // Example: 0 and 25.5 throw, while 0.1 and 25 are accepted.
            if (radius <= 0 || radius > 25) {
                throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
            }
            this.radius = radius;
        }

        @Implementation
        protected void setInput(Allocation input) {
            // Must be called before forEach, which reads its pixels from this allocation.
            this.input = input;
        }

        @Implementation
        protected void forEach(Allocation output) {
            ShadowAllocation from = Shadow.extract(input);
            ShadowAllocation to = Shadow.extract(output);
            // The size comes from the input. The output's bitmap must be at least this large, or
            // setPixels fails.
            int width = from.pixels.getWidth();
            int height = from.pixels.getHeight();
            int[] argb = new int[width * height];
            from.pixels.getPixels(argb, 0, width, 0, 0, width, height);
            // Math.round turns 2.5 into 3 and 0.4 into 0. A radius of 0 makes every window a
            // single pixel, so the picture comes out unchanged.
            int r = Math.round(radius);
            // A row pass, then a column pass on its result, so each pixel ends up averaged over a
            // square of up to (2r+1) x (2r+1) pixels.
            argb = pass(pass(argb, width, height, r, 1, width), width, height, r, width, 1);
            to.pixels.setPixels(argb, 0, width, 0, 0, width, height);
        }

        // One box-blur pass along rows (step 1) or columns (step width).
        private static int[] pass(int[] src, int width, int height, int r, int step, int lineStep) {
            int[] out = new int[src.length];
            // For rows, lines = height, length = width, and a line starts at line*width. For
            // columns, lines = width, length = height, a line starts at the column index, and it
            // steps by width.
            int lines = step == 1 ? height : width;
            int length = step == 1 ? width : height;
            for (int line = 0; line < lines; line++) {
                int base = line * lineStep;
                for (int i = 0; i < length; i++) {
                    int a = 0, red = 0, green = 0, blue = 0, n = 0;
                    // The window is clipped to the line. Example: r = 5 and i = 0 give k = 0..5
                    // and n = 6, so edge pixels average fewer neighbours instead of reading past
                    // the line.
                    for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                        int c = src[base + k * step];
                        // The unsigned shift keeps alpha in 0..255 rather than negative.
                        a += c >>> 24;
                        red += (c >> 16) & 0xFF;
                        green += (c >> 8) & 0xFF;
                        blue += c & 0xFF;
                        n++;
                    }
                    // Integer division truncates. Example: a red sum of 1273 over n = 6 gives 212.
                    out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
                }
            }
            return out;
        }
    }
}
