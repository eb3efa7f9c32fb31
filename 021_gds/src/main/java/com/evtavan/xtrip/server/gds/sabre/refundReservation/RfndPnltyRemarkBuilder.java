/*
 * Adds an invoice remark recording the refund penalty to the PassengerDetailsRQ held in the
 * context as the request payload. The text is X*RFND PNLTY-, then the penalty as a whole number
 * and the currency code, a slash, the carrier number, the system number and /CPNA. For example,
 * 1500.40 in RUB gives X*RFND PNLTY-1500RUB/ followed by those numbers and /CPNA. The request must
 * already carry special request details with an AddRemarkRQ.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.text.DecimalFormat;

public class RfndPnltyRemarkBuilder extends BaseProcessor {
    /**
     * The pattern "#0" prints no decimals, so the penalty is rounded by the DecimalFormat default
     * HALF_EVEN rule. DecimalFormat is not thread-safe, so this shared one is used under its lock.
     */
    private static DecimalFormat DF = new DecimalFormat("#0");
    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsProductRefexFinanceDetails details = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PRODUCT_REFEX_FINANCE_DETAILS);
        Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        StringBuilder sb = new StringBuilder();
        sb.append("X*RFND PNLTY-");
        // The currency comes from the EQUIVE_CURRENCY preference, defaulting to RUB, and is looked
        // up by any of its codes and printed as its code.
        CurrencyInfo eqvCurrInfo = DictHelper.getCurrencyInfoByAnyCode(
                DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
        synchronized (DF) {
            sb.append(DF.format(details.getPenalty()));
        }
        // The currency code follows the amount directly, with no space between them.
        sb.append(eqvCurrInfo.getCode());
        sb.append('/');
        sb.append(product.getCarrierNumber());
        sb.append(product.getSystemNumber());
        sb.append("/CPNA");
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
        remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.INVOICE);
        remark.setText(sb.toString());
        // The remark is appended, so any remarks already on the request are kept.
        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
    }
}
