/*
 * Builds one route-list document from a list of deliveries by filling a Jasper template with one
 * bean per delivery and the current locale as REPORT_LOCALE. The document's name, title, type and
 * creation time are set before filling. A failure therefore still returns a named document with no
 * content and adds an error message to the caller's list.
 */
package com.evtavan.xtrip.common.model.templates.jr;

import com.evtavan.xtrip.common.jr.JasperUtil;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * The route list of deliveries: the template filled with one row a delivery.
 */
public final class DeliveryBlankRenderer {

    private DeliveryBlankRenderer() {
    }

    /**
     * The route list as a document named by the template and the day; a failure is added to the
     * errors and leaves the document without content.
     */
    public static Document renderRouteBlank(List<Delivery> deliveries, EntityContainer<TemplateDocument> template, List<Message> errors) {
        Document document = new Document();
        // The name is the template title, a space and today's date as eight digits of year, month
        // and day; a fresh SimpleDateFormat is made on each call because that class is not
        // thread-safe.
        String name = template.getEntity().getTitle() + " " + new SimpleDateFormat("yyyyMMdd").format(new Date());
        document.setName(name);
        document.setTitle(name);
        document.setType(DocumentType.OTHER);
        document.setCreated(new Date());
        try {
            // The locale is read from LocaleHelper at render time, so the report follows the
            // caller's current locale.
            Map<String, Object> parameters = Collections.singletonMap("REPORT_LOCALE", LocaleHelper.getCurrentLocale());
            byte[] content = JasperUtil.fillReport(JasperUtil.getReport(template.getEntity().getContent()), parameters,
                    new JRBeanCollectionDataSource(deliveries), null);
            // Content type, content and checksum are set only after fillReport returns, so a
            // failed fill leaves all three unset.
            document.setContentType(ContentType.JASPERPRINT);
            document.setContent(content);
            document.setCheckSum(MiscUtil.getCheckSum(content));
        } catch (Exception e) {
            // Each exception is reduced to its message, and a null message is passed on as is; the
            // method itself does not throw.
            errors.add(MessageHelper.createErrorMessage(e.getMessage()));
        }
        return document;
    }
}
