/*
 * Turns the template document in the context into a JasperReport using JasperUtil.getReport, and
 * chooses a locale from the template's locale metadata. When that metadata is blank, the current
 * locale from LocaleHelper is used instead. The report and the locale go back into the same
 * context under JASPER_REPORT and LOCALE, where later processors sharing the context can read
 * them. The template container must already be in the context under TEMPLATE_CONTAINER.
 */
package com.evtavan.xtrip.server.model.ibus.payment.documents;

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

public class PaymentDocumentsRenderPrepareTemplateProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		@SuppressWarnings("unchecked")
		EntityContainer<TemplateDocument> templateDocumentContainer = 
			(EntityContainer<TemplateDocument>) context.getMandatoryObject(IBusFinanceContextKeys.TEMPLATE_CONTAINER);
		TemplateDocument templateDocument = templateDocumentContainer.getEntity();
		
		JasperReport report = JasperUtil.getReport(templateDocument.getContent());
		String language = SystemHelper.findMetadataAsString(templateDocument.getMetadata(), MetadataKey.KEY_LOCALE);
		Locale locale;
		// Only a non-blank value selects the locale, and it is trimmed first, so " de " is looked
		// up as "de".
		if(!TextUtil.isBlank(language)){
			locale = LocaleHelper.getLocale(language.trim());
		}else{
			locale = LocaleHelper.getCurrentLocale();
		}
		
		context.putObject(IBusFinanceContextKeys.JASPER_REPORT, report);
		context.putObject(IBusFinanceContextKeys.LOCALE, locale);
	}

}
