package com.evtavan.bof.midoffice.ibus;

import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sensitive values (passwords, card numbers and expiry dates) that a step sends to a supplier are
 * registered in the message context, and masked in the trace documents of the exchange.
 */
public final class MaskSensitiveTraceDataHelper {

    private static final String MASKED_VALUES_KEY = MaskSensitiveTraceDataHelper.class.getName() + ".maskedValues";

    private static final String DEFAULT_MASK = "********";

    private MaskSensitiveTraceDataHelper() {
    }

    public static void addMaskedValue(MessageContext ctx, String value) {
        addMaskedValue(ctx, value, DEFAULT_MASK);
    }

    public static void addMaskedValue(MessageContext ctx, String value, String mask) {
        // Blank values are ignored. Replacing an empty string would insert the mask between every
        // character of the content.
        if (TextUtil.isBlank(value)) {
            return;
        }
        Map<String, String> values = ctx.getObject(MASKED_VALUES_KEY);
        if (values == null) {
            // Insertion order is replacement order. When one value contains another, the longer
            // must be registered first, or it is no longer found once the shorter is masked.
            values = new LinkedHashMap<>();
            ctx.putObject(MASKED_VALUES_KEY, values);
        }
        // Registering a value again changes its mask but keeps its place in the order.
        values.put(value, mask);
    }

    /**
     * A card number keeps its first six and last four digits, e.g. 411111******1111.
     */
    public static void addMaskedPaymentCardNumberValue(MessageContext ctx, String cardNumber) {
        // At ten characters or fewer, six plus four would leave nothing hidden, so the whole
        // number is masked.
        if (TextUtil.isBlank(cardNumber) || cardNumber.length() <= 10) {
            addMaskedValue(ctx, cardNumber);
            return;
        }
        StringBuilder mask = new StringBuilder(cardNumber.substring(0, 6));
        // For a 12-digit number this gives six digits, two stars and four digits.
        for (int i = 6; i < cardNumber.length() - 4; i++) {
            mask.append('*');
        }
        addMaskedValue(ctx, cardNumber, mask.append(cardNumber.substring(cardNumber.length() - 4)).toString());
    }

    /**
     * Replaces each value registered in the context by its mask in the document's content.
     */
    public static void maskData(MessageContext ctx, Document document) {
        Map<String, String> values = ctx.getObject(MASKED_VALUES_KEY);
        if (values == null || document.getContent() == null) {
            return;
        }
        // Content is decoded as UTF-8, so bytes that are not valid UTF-8 do not come back
        // unchanged.
        String content = new String(document.getContent(), StandardCharsets.UTF_8);
        for (Map.Entry<String, String> entry : values.entrySet()) {
            content = content.replace(entry.getKey(), entry.getValue());
        }
        document.setContent(content.getBytes(StandardCharsets.UTF_8));
    }
}
