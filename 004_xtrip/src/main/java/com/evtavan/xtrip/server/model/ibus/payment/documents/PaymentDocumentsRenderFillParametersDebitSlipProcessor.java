/*
 * Debit slip counterpart of the credit slip fill: puts the person name and reason into the shared
 * parameter map, fills the report from the context with that map, and attaches the result to the
 * slip as JASPERPRINT content. Parameters added after this step are not part of the print.
 */
package com.evtavan.xtrip.server.model.ibus.payment.documents;

import com.evtavan.xtrip.common.jr.JasperUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.DebitSlip;
import com.evtavan.xtrip.common.model.system.BinaryData;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperReport;

public class PaymentDocumentsRenderFillParametersDebitSlipProcessor extends BaseProcessor {

    private static final String PERSON_NAME = "PERSON_NAME";

    private static final String PERSON_REASON = "PERSON_REASON";

    @Override
    public void process(MessageContext context) throws Exception {
        EntityContainer<DebitSlip> paymentDocumentContainer = context.getMandatoryObject(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_CONTAINER);
        JasperReport report = context.getMandatoryObject(IBusFinanceContextKeys.JASPER_REPORT);
        DebitSlip document = paymentDocumentContainer.getEntity();

        Map<String, Object> parameters = context.getMandatoryObject(IBusFinanceContextKeys.PARAMETERS);
        parameters.put(PERSON_NAME, document.getPersonName());
        parameters.put(PERSON_REASON, document.getPersonReason());
        // An empty data source with its default single record means the template draws only on
        // parameters; there is no per-row data.
        byte[] data = JasperUtil.fillReport(report, parameters, new JREmptyDataSource(), null);
        BinaryData content = new BinaryData();
        content.setContentType(ContentType.JASPERPRINT);
        content.setData(data);
        // The slip in the container is modified in place; nothing is returned or put back into the
        // context.
        document.setContent(content);
    }
}
