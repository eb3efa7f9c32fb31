/*
 * Fills the report parameter map in the context with values common to every payment document:
 * locale, print date, full number, issue date, total amount in figures and words, the issuing
 * organization's name and OKPO code, per-signature name, title, comment and optional facsimile
 * entries, and the stamp image. It reads the document, the settings chosen earlier, the parameter
 * map and the locale from the context, and writes into the map rather than returning anything. A
 * missing or unresolvable organization adds a warning and aborts with an exception.
 */
package com.evtavan.xtrip.server.model.ibus.payment.documents;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.PaymentDocumentHandler;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PaymentDocumentSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.Signature;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import net.sf.jasperreports.engine.JRImageRenderer;
import net.sf.jasperreports.engine.JRParameter;

public class PaymentDocumentsRenderFillParametersCommonProcessor extends BaseProcessor {

    /**
     * Parameter names as the report sees them; Jasper binds parameters by name, so these strings
     * must equal the names declared in the template.
     */
    private static final String DATE = "DATE";

    private static final String NUMBER = "NUMBER";

    private static final String ISSUE_DATE = "ISSUE_DATE";

    private static final String TOTAL_AMOUNT = "TOTAL_AMOUNT";

    private static final String TOTAL_AMOUNT_STRING = "TOTAL_AMOUNT_STRING";

    private static final String AGENCY_NAME = "AGENCY_NAME";

    private static final String AGENCY_OKPO = "AGENCY_OKPO";

    private static final String AGENCY_STAMP = "AGENCY_STAMP";

    @Override
    public void process(MessageContext context) throws Exception {
        EntityContainer<BasePaymentDocument> documentContainer = context.getMandatoryObject(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_CONTAINER);
        BasePaymentDocument document = documentContainer.getEntity();
        PaymentDocumentSettings settings = context.getMandatoryObject(IBusFinanceContextKeys.PAYMENT_DOCUMENTS_SETTINGS);
        Map<String, Object> parameters = context.getMandatoryObject(IBusFinanceContextKeys.PARAMETERS);
        Locale locale = context.getMandatoryObject(IBusFinanceContextKeys.LOCALE);
        PaymentDocumentHandler<BasePaymentDocument> handler = HandlersRegistry.get().findPaymentDocumentHandler(document.getClass());
        // Without a handler the map is left untouched and no error is raised, so later steps see
        // none of these values.
        if (handler != null) {
            // DATE is the moment of rendering, as distinct from ISSUE_DATE, which is the
            // document's own date.
            Date date = new Date();
            parameters.put(JRParameter.REPORT_LOCALE, locale);
            parameters.put(DATE, date);
            parameters.put(NUMBER, TextUtil.buildFullNumber(document));
            parameters.put(ISSUE_DATE, document.getDate());
            // Both amount entries are skipped unless the value and the currency are present;
            // TOTAL_AMOUNT_STRING can still be null when no words converter applies.
            if (document.getTotalAmount() != null && document.getTotalAmount().getValue() != null && document.getTotalAmount().getCurrency() != null) {
                BigDecimal amount = document.getTotalAmount().getValue();
                String currency = document.getTotalAmount().getCurrency();
                parameters.put(TOTAL_AMOUNT, amount);
                parameters.put(TOTAL_AMOUNT_STRING, PaymentDocumentsIbusHelper.getAmountString(amount, currency, locale));
            }

            EntityReference<Organization> agencyReference = document.getOrganization();
            // The organization is required because the name and OKPO entries come from it, so
            // rendering stops here with a warning when it is absent or cannot be resolved.
            if (agencyReference == null) {
                context.addMessage(MessageHelper.createWarningMessage(Messages.PaymentDocuments_renderAgencyNotDefined, L10nResourcesManager.getStr(Messages.PaymentDocuments_renderAgencyEmpty)));
                throw new Exception("rendering failed");
            }
            EntityContainer<Organization> agencyContainer = EntityStorage.get().resolve(agencyReference);
            if (agencyContainer == null) {
                context.addMessage(MessageHelper.createWarningMessage(Messages.PaymentDocuments_renderAgencyNotFound, L10nResourcesManager.getStr(Messages.PaymentDocuments_organizationLoadFailed, agencyReference)));
                throw new Exception("rendering failed");
            }

            Organization agency = agencyContainer.getEntity();
            parameters.put(AGENCY_NAME, ProfileHelper.getFullName(agency.getCode(), agency.getShortName(), agency.getFullName(), agency.getLegalForm(), locale, false));
            parameters.put(AGENCY_OKPO, agency.getOkpoCode());
            // Each signature that has a position yields parameters keyed by that position's code;
            // for example, code CHIEF gives AGENCY_CHIEF_NAME, AGENCY_CHIEF_TITLE and
            // AGENCY_CHIEF_COMMENT. Two signatures with the same code overwrite each other, and
            // the later one wins.
            for (Signature signature : settings.getSignatures()) {
                if (signature.getPosition() == null) {
                    continue;
                }
                // When useAgent is set, the signer is the cashier the handler reports for this
                // document instead of the fixed signer. If the chosen person does not resolve,
                // this position gets no entries at all.
                EntityContainer<Person> signerContainer = signature.isUseAgent() ? EntityStorage.get().resolve(handler.getCashier(document)) : EntityStorage.get().resolve(signature.getSigner());
                if (signerContainer != null) {
                    Person signer = signerContainer.getEntity();
                    String name = PaymentDocumentsIbusHelper.nameFormatter.format(signerContainer.getEntity(), locale, false);
                    // A non-blank comment is appended after a space, so a formatted name N with
                    // comment C becomes "N C".
                    if (!TextUtil.isBlank(signature.getComment())) {
                        name += " " + signature.getComment();
                    }
                    parameters.put(String.format("AGENCY_%s_NAME", signature.getPosition().getCode()), name);
                    String title = signature.getTitle().toString(locale);
                    // The title falls back to the position's own localized text when the
                    // signature's title is blank for this locale.
                    if (TextUtil.isBlank(title)) {
                        title = signature.getPosition().toString(locale);
                    }
                    parameters.put(String.format("AGENCY_%s_TITLE", signature.getPosition().getCode()), title);
                    parameters.put(String.format("AGENCY_%s_COMMENT", signature.getPosition().getCode()), signature.getComment());
                    // Facsimile entries appear only when the settings enable them and the signer
                    // has an image. The width and height come from decoding the bytes and are 0 if
                    // decoding fails.
                    if (settings.isUseFacsimile() && signer.getSignatureImage() != null) {
                        PaymentDocumentsIbusHelper.ImageData imageData = new PaymentDocumentsIbusHelper.ImageData(signer.getSignatureImage());
                        parameters.put(String.format("AGENCY_%s_SIGNATURE", signature.getPosition().getCode()), JRImageRenderer.getInstance(signer.getSignatureImage()));
                        parameters.put(String.format("AGENCY_%s_SIGNATURE_WIDTH", signature.getPosition().getCode()), imageData.getWidth());
                        parameters.put(String.format("AGENCY_%s_SIGNATURE_HEIGHT", signature.getPosition().getCode()), imageData.getHeight());
                    }
                }
            }
            // The stamp is added whenever one is configured, independent of the facsimile setting.
            if (settings.getStamp() != null) {
                parameters.put(AGENCY_STAMP, JRImageRenderer.getInstance(settings.getStamp()));
            }
        }
    }
}
