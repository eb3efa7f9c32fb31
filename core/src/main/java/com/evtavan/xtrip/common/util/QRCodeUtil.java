/*
 * Encodes a text as a QR code with ZXing, paints the resulting bit matrix pixel by pixel into an
 * RGB image, and has ImageIO write that image to the caller's stream, which is left open.
 */
package com.evtavan.xtrip.common.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.IIOException;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes of texts as black and white images.
 */
public final class QRCodeUtil {

    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    public enum ImageFormat {
        PNG
    }

    private QRCodeUtil() {
    }

    /**
     * Writes the QR code of the UTF-8 text as an image of the given pixel size to the stream.
     */
    public static void generateToStream(String text, int width, int height, OutputStream os, ImageFormat format) throws IOException, WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 is set so that non-Latin text, such as cyrillic, is encoded as UTF-8 bytes rather
        // than in the writer's default character set.
        hints.put(EncodeHintType.CHARACTER_SET, StandardCharsets.UTF_8.name());
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        // Sizes come from the matrix rather than from width and height, because the writer can
        // return a larger matrix when the requested size is too small for the code.
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++)
                image.setRGB(x, y, matrix.get(x, y) ? BLACK : WHITE);
        }
        // ImageIO.write returns false rather than throwing when no writer exists for the
        // lower-case format name, e.g. "png", so that case is turned into an exception here.
        if (!ImageIO.write(image, format.name().toLowerCase(), os))
            throw new IIOException("no image writer for " + format);
    }
}
