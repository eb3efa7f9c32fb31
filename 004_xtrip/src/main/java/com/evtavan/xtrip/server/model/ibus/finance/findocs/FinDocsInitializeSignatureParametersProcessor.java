/*
 * Fills the report-rendering parameter map with one signer's name, title, comment and optional
 * facsimile image, all under keys built from the signature's position code. It reads the
 * signature, document, document settings and parameter map from the message context, and does
 * nothing when the signature has no position. The signer is the document's agent when the
 * signature is flagged to use the agent, otherwise the signature's own signer. The nested
 * ImageData helper measures the image's pixel size so the template can size it.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableName;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.helpers.PersonalLocalizableNameFormatter;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.Signature;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import javax.imageio.ImageIO;

public class FinDocsInitializeSignatureParametersProcessor extends BaseProcessor {

    /**
     * One static formatter is reused for every message; it formats the signer's personal name with
     * the pattern given here.
     */
    private static final PersonalLocalizableNameFormatter nameFormatter = new PersonalLocalizableNameFormatter("L f m");

    @Override
    public void process(MessageContext ctx) throws Exception {
        Signature signature = (Signature) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SIGNATURE);
        FinanceDocument financeDocument = (FinanceDocument) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT);
        FinanceDocumentSettings fds = (FinanceDocumentSettings) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT_SETTINGS);
        @SuppressWarnings("unchecked")
        Map<String, Object> parameters = (Map<String, Object>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RENDERING_PARAMETERS_MAP);
        // The position code is part of every key written below, so a signature without a position
        // contributes nothing.
        if (signature.getPosition() == null) {
            return;
        }
        // Resolving may yield null, in which case the NAME key is not written while title and
        // comment still are.
        EntityContainer<Person> signerContainer = EntityStorage.get().resolve(signature.isUseAgent() ? financeDocument.getAgent() : signature.getSigner());
        if (signerContainer != null) {
            String name = nameFormatter.format((PersonalLocalizableName) signerContainer.getEntity(), LocaleHelper.getCurrentLocale(), false);
            // A non-blank comment is appended after a single space; the same comment is also
            // exposed on its own under the COMMENT key.
            if (!TextUtil.isBlank(signature.getComment())) {
                name = name + " " + signature.getComment();
            }
            // For a position code X the key is AGENCY_X_NAME; the TITLE, COMMENT and SIGNATURE
            // keys follow the same pattern.
            parameters.put(String.format("AGENCY_%s_NAME", signature.getPosition().getCode()), name);
        }
        String title = signature.getTitle().toString();
        // Falls back to the position's text when the title renders blank.
        if (TextUtil.isBlank(title)) {
            title = signature.getPosition().toString();
        }
        parameters.put(String.format("AGENCY_%s_TITLE", signature.getPosition().getCode()), title);
        parameters.put(String.format("AGENCY_%s_COMMENT", signature.getPosition().getCode()), signature.getComment());
        // Facsimile output is a document-level setting; without it no image keys are written.
        // Width and height come from decoding the bytes and are 0 if decoding yields no image.
        if (fds.isUseFacsimile()) {
            ImageData signatureImageData = new ImageData(signature.getSignature());
            if (signature.getSignature() != null) {
                // A fresh stream over the signature bytes is placed in the map for the renderer to
                // read.
                parameters.put(String.format("AGENCY_%s_SIGNATURE", signature.getPosition().getCode()), new ByteArrayInputStream(signature.getSignature()));
                parameters.put(String.format("AGENCY_%s_SIGNATURE_WIDTH", signature.getPosition().getCode()), signatureImageData.getWidth());
                parameters.put(String.format("AGENCY_%s_SIGNATURE_HEIGHT", signature.getPosition().getCode()), signatureImageData.getHeight());
            }
        }
    }

    /**
     * Decodes image bytes once to learn their pixel dimensions; on null input or any decode
     * failure both dimensions are 0.
     */
    private static class ImageData {
        private final InputStream data;
        private final int width;
        private final int height;

        public ImageData(byte[] data) {
            InputStream is = null;
            BufferedImage image = null;
            if (data != null) {
                is = new ByteArrayInputStream(data);
                try {
                    image = ImageIO.read(is);
                    // Rewinds the byte stream to its start after ImageIO has consumed it, so the
                    // kept stream can be read again.
                    is.reset();
                } catch (Exception e) {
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
}
