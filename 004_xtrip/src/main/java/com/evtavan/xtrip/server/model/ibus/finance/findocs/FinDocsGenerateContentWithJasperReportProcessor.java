/*
 * Renders a finance document with JasperReports. The template referenced by the document is
 * resolved from entity storage, and JasperUtil turns its content into a report. The report is
 * filled with the parameter map and the list of row maps from the context. The filled result is
 * stored on the document as binary content of the JASPERPRINT type.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.jr.JasperUtil;
import com.evtavan.xtrip.common.jr.ReportParametersProvider;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.BinaryData;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

public class FinDocsGenerateContentWithJasperReportProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        FinanceDocument document = (FinanceDocument) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT);
        Map<String, Object> parameters = (Map<String, Object>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RENDERING_PARAMETERS_MAP);
        List<Map<String, ?>> list = (List<Map<String, ?>>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RENDERING_DATA_SOURCE_LIST);
        EntityContainer<TemplateDocument> templateCtr = EntityStorage.get().resolve(document.getTemplate());
        // A missing template is reported as an error message carrying the document type. The
        // document keeps its previous content, and no exception is thrown.
        if (templateCtr == null) {
            ctx.addMessage(SystemHelper.createMessage(MessageType.ERROR, "FinDocsGenerateContentWithJasperReportProcessor_noTemplateFound", new Object[]{document.getType()}));
            return;
        }
        JasperReport jasperReport = JasperUtil.getReport(templateCtr.getEntity().getContent());
        // Each map in the list becomes one report row, with its keys read as field names.
        JRDataSource dataSource = new JRMapCollectionDataSource(list);
        // The callback adds no extra parameters: it returns null for whatever parameter list it
        // receives.
        byte[] data = JasperUtil.fillReport(jasperReport, parameters, dataSource, new ReportParametersProvider() {
            @Override
            public Map<JRParameter, Object> fillAdditionalParameters(List<JRParameter> params) {
                return null;
            }
        });
        // Content is replaced only after filling succeeds, so an exception while filling leaves
        // the document's old content in place.
        BinaryData content = new BinaryData();
        content.setContentType(ContentType.JASPERPRINT);
        content.setData(data);
        document.setContent(content);
    }
}
