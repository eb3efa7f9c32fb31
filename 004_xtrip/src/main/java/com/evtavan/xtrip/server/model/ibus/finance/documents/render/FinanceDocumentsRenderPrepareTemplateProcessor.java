/*
 * Turns the resolved template into a Jasper report and reads rendering options from the template's
 * metadata: a locale and four boolean flags for VAT rate column, penalty VAT, hidden VAT columns
 * and cost code. All results go into the message context, where later steps read the report and
 * the locale.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.jr.JasperUtil;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Locale;

import net.sf.jasperreports.engine.JasperReport;

public class FinanceDocumentsRenderPrepareTemplateProcessor extends BaseProcessor {

    @SuppressWarnings("unchecked")
    public void process(MessageContext context) throws Exception {
        EntityContainer<TemplateDocument> templateDocumentContainer = context.getMandatoryObject(IBusFinanceContextKeys.TEMPLATE_CONTAINER);

        TemplateDocument templateDocument = templateDocumentContainer.getEntity();

        JasperReport report = JasperUtil.getReport(templateDocument.getContent());

        // language resolving

        String language = SystemHelper.findMetadataAsString(templateDocument.getMetadata(), MetadataKey.KEY_LOCALE);
        // A language value that is not blank is trimmed before lookup, so " de " and "de" give the
        // same locale. A blank value falls back to the current locale rather than one from the
        // template.
        Locale locale = !TextUtil.isBlank(language) ? LocaleHelper.getLocale(language.trim()) : LocaleHelper.getCurrentLocale();

        // has column VAT rate

        Boolean hasColumnVatRate = Boolean.valueOf(SystemHelper.findMetadataAsString(templateDocument.getMetadata(), MetadataKey.KEY_HAS_COLUMN_VAT_RATE));

        // has no penalty vat

        Boolean noPenaltyVat = Boolean.valueOf(SystemHelper.findMetadataAsString(templateDocument.getMetadata(), MetadataKey.KEY_NO_PENALTY_VAT));

        // has hide columns VAT

        Boolean hideColumnsVat = Boolean.valueOf(SystemHelper.findMetadataAsString(templateDocument.getMetadata(), MetadataKey.KEY_HIDE_COLUMNS_VAT));

        // has cost code

        Boolean hasCostCode = Boolean.valueOf(SystemHelper.findMetadataAsString(templateDocument.getMetadata(), MetadataKey.KEY_HAS_COST_CODE));

        context.putObject(IBusFinanceContextKeys.JASPER_REPORT, report);
        context.putObject(IBusFinanceContextKeys.LOCALE, locale);
        context.putObject(IBusFinanceContextKeys.HAS_COLUMN_VAT_RATE, hasColumnVatRate);
        context.putObject(IBusFinanceContextKeys.NO_PENALTY_VAT, noPenaltyVat);
        context.putObject(IBusFinanceContextKeys.HIDE_COLUMNS_VAT, hideColumnsVat);
        context.putObject(IBusFinanceContextKeys.HAS_COST_CODE, hasCostCode);
    }

}
