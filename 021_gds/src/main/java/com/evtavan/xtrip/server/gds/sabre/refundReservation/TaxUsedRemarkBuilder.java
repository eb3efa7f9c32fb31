/*
 * Adds an invoice remark listing the taxes not refunded in full to the PassengerDetailsRQ in the
 * context. For each product tax it finds the refunded amount of the same code. When the two
 * differ, it writes the difference as a whole number followed by the code, with entries separated
 * by spaces. A slash, the carrier number and the system number come last. For example, YQ 300 with
 * 100 refunded and ZZ 50 with nothing refunded gives X*TAX USED-200YQ 50ZZ/ followed by the
 * numbers.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class TaxUsedRemarkBuilder extends BaseProcessor {
    private static DecimalFormat DF = new DecimalFormat("#0");

    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        StringBuilder sb = new StringBuilder();
        sb.append("X*TAX USED-");
        Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        GdsProductRefexFinanceDetails details = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PRODUCT_REFEX_FINANCE_DETAILS);
        boolean firstDifference = true;
        for (Tax tax : product.getTaxes()) {
            // A code missing from the finance details counts as nothing refunded, so the whole tax
            // amount is listed.
            BigDecimal refundAmount = BigDecimal.ZERO;
            for (SimpleTax st : details.getTaxes()) {
                if (tax.getCode().equals(st.getCode())) {
                    refundAmount = st.getAmount();
                    break;
                }
            }
            if (tax.getEquivalentAmount().compareTo(refundAmount) != 0) {
                if (firstDifference) {
                    firstDifference = false;
                } else {
                    sb.append(' ');
                }
                // Each call formats with its own clone, so the shared format is never used by two
                // threads at once, and rounding follows the HALF_EVEN default with no decimals.
                sb.append(((DecimalFormat) DF.clone()).format(tax.getEquivalentAmount().subtract(refundAmount)));
                sb.append(tax.getCode());
            }
        }
        // When every tax is refunded in full, the remark is just X*TAX USED-/ followed by the
        // numbers.
        sb.append('/');
        sb.append(product.getCarrierNumber());
        sb.append(product.getSystemNumber());
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
        remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.INVOICE);
        remark.setText(sb.toString());
        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
    }
}
