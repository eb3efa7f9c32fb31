/*
 * Holds raw image bytes together with the pixel width and height, which ImageIO reads from those
 * bytes once, when the holder is built.
 */
package com.evtavan.xtrip.common.util;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Image helpers.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * Image bytes with the pixel size read from them.
     */
    public static class ImageData {

        private final byte[] data;

        private final int width;

        private final int height;

        public ImageData(byte[] data) {
            BufferedImage image;
            try {
                // ImageIO picks a reader by the content of the bytes. Any read failure is rethrown
                // unchecked, so no constructor caller has to declare IOException.
                image = ImageIO.read(new ByteArrayInputStream(data));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // ImageIO.read returns null when no installed reader recognizes the format. That case
            // is turned into an exception, so a built ImageData always has real dimensions.
            if (image == null)
                throw new UncheckedIOException(new IOException("unsupported image format"));
            // The given array itself is kept, not a copy of it, so any later change to it shows up
            // in the streams that getData returns.
            this.data = data;
            this.width = image.getWidth();
            this.height = image.getHeight();
        }

        /**
         * A new stream of the image bytes on every call.
         */
        public InputStream getData() {
            return new ByteArrayInputStream(data);
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
