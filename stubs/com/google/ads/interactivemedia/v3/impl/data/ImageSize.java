// Stand-in for the IMA SDK's ImageSize (not served by any registry here): a width and height in
// pixels.
package com.google.ads.interactivemedia.v3.impl.data;

public class ImageSize {

    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
