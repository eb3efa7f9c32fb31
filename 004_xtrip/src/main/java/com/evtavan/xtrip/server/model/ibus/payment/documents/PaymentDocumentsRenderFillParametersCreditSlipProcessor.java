/*
 * Adds the credit slip's person name, reason and document to the shared parameter map, fills the
 * report template taken from the context with that map, and stores the filled result on the slip
 * as its content. Because the fill happens here, every other parameter the report needs must
 * already be in the map before this step runs.
 */
package com.evtavan.xtrip.server.model.ibus.payment.documents;

import com.evtavan.xtrip.common.jr.JasperUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.CreditSlip;
import com.evtavan.xtrip.common.model.system.BinaryData;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperReport;

public class PaymentDocumentsRenderFillParametersCreditSlipProcessor extends BaseProcessor {

    private static final String PERSON_NAME = "PERSON_NAME";

    private static final String PERSON_REASON = "PERSON_REASON";

    private static final String PERSON_DOCUMENT = "PERSON_DOCUMENT";

    @Override
    public void process(MessageContext context) throws Exception {
        EntityContainer<CreditSlip> paymentDocumentContainer = context.getMandatoryObject(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_CONTAINER);
        JasperReport report = context.getMandatoryObject(IBusFinanceContextKeys.JASPER_REPORT);
        CreditSlip document = paymentDocumentContainer.getEntity();

        Map<String, Object> parameters = context.getMandatoryObject(IBusFinanceContextKeys.PARAMETERS);
        parameters.put(PERSON_NAME, document.getPersonName());
        parameters.put(PERSON_REASON, document.getPersonReason());
        parameters.put(PERSON_DOCUMENT, document.getPersonDocument());

        // JREmptyDataSource supplies a single empty record by default, so the report is laid out
        // from parameters alone. The returned bytes are the filled print, tagged JASPERPRINT
        // below.
        byte[] data = JasperUtil.fillReport(report, parameters, new JREmptyDataSource(), null);
        BinaryData content = new BinaryData();
        content.setContentType(ContentType.JASPERPRINT);
        content.setData(data);
        // The slip inside the container is changed in place; nothing new is put into the context.
        document.setContent(content);
    }
}
