/*
 * Shared helpers for rendering payment documents: reading the pixel size of a stored image while
 * keeping its bytes readable, spelling out a money amount in words for a locale, and a common
 * formatter for person names.
 */
package com.evtavan.xtrip.server.model.ibus.payment.documents;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.Number2WordsConverter;
import com.evtavan.xtrip.common.l10n.model.Number2WordsConverterRegistry;
import com.evtavan.xtrip.common.model.helpers.PersonalLocalizableNameFormatter;
import com.evtavan.xtrip.common.util.TextUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaymentDocumentsIbusHelper {

    private static final Logger log = LoggerFactory.getLogger(PaymentDocumentsIbusHelper.class);

    /**
     * Wraps image bytes as a stream together with the decoded width and height; both sizes are 0
     * when the bytes are null or cannot be decoded.
     */
    public static class ImageData {

        private final InputStream data;

        private final int width;

        private final int height;

        public ImageData(byte[] content) {
            InputStream is = null;
            BufferedImage image = null;
            if (content != null) {
                is = new ByteArrayInputStream(content);
                try {
                    image = ImageIO.read(is);
                    // ImageIO has consumed the stream. Reset moves it back to the start, because a
                    // ByteArrayInputStream's mark defaults to position 0, so getData still returns
                    // the full bytes.
                    is.reset();
                } catch (Exception e) {
                    //ignore exception
                }
            }
            this.data = is;
            this.width = image != null ? image.getWidth() : 0;
            this.height = image != null ? image.getHeight() : 0;
        }

        public InputStream getData() {
            return data;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Formatter shared by the render processors to turn signer persons into display names.
     */
    public static final PersonalLocalizableNameFormatter nameFormatter = new PersonalLocalizableNameFormatter("L f m");

    /**
     * Returns null when no converter is registered for the locale and currency, or when the
     * conversion throws, so callers must accept a missing amount in words. Otherwise the words
     * come back with the first letter capitalized.
     */
    public static String getAmountString(BigDecimal amount, String currency, Locale locale) {
        Number2WordsConverter converter = Environment.getPublished(Number2WordsConverterRegistry.class).findConverter(locale, currency);
        if (converter != null) {
            try {
                return TextUtil.capitalize(converter.toCurrencyWords(amount, currency, false, false, false));
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
