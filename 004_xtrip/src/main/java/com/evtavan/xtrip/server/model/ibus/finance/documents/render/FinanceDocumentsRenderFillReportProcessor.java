/*
 * Fills the prepared Jasper report with the collected parameters and rows, then attaches the
 * output to the finance document as binary content typed as a Jasper print. It relies on the
 * report placed by the template-preparing step, the row list from the data-source step and the
 * parameter map, all read from the message context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.jr.JasperUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.BinaryData;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

public class FinanceDocumentsRenderFillReportProcessor extends BaseProcessor {

    public void process(MessageContext context) throws Exception {
        EntityContainer<FinanceDocument> documentContainer = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
        JasperReport report = context.getMandatoryObject(IBusFinanceContextKeys.JASPER_REPORT);
        Map<String, Object> parameters = context.getMandatoryObject(IBusFinanceContextKeys.PARAMETERS);
        List<Map<String, ?>> dataSource = context.getMandatoryObject(IBusFinanceContextKeys.DATA_SOURCE);
        FinanceDocument document = documentContainer.getEntity();
        // With no rows, the no-argument JREmptyDataSource supplies a single record with null
        // fields, so the template still renders once with only parameters. With rows,
        // JRMapCollectionDataSource makes each map a record keyed by field name, so three maps
        // give three records.
        byte[] data = JasperUtil.fillReport(report, parameters, dataSource.size() > 0 ? new JRMapCollectionDataSource(dataSource) : new JREmptyDataSource(),null);
        BinaryData content = new BinaryData();
        content.setContentType(ContentType.JASPERPRINT);
        content.setData(data);
        // Any content the document held before is replaced by this print.
        document.setContent(content);
    }

}
