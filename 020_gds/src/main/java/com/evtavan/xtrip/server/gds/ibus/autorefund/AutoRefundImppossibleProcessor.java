/*
 * Builds a finance-details record for each product in SELL status that the unsell request marks
 * for REFUND. Each record is flagged as possible and keyed by product uid. The resulting map is
 * written to the context under AUTOREFUND_GDS_DETAILS.
 */
package com.evtavan.xtrip.server.gds.ibus.autorefund;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefundFinanceDetails;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

public class AutoRefundImppossibleProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        Reservation res = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> refexRequest = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        // putObject replaces whatever map is already under this key, including one built earlier
        // through AutoRefundHelper.getOrCreateMap. Records from earlier steps are lost unless they
        // are rebuilt here.
        ctx.putObject(IBusGdsContextKeys.AUTOREFUND_GDS_DETAILS, composeRefundDataMap(res, refexRequest));
    }

    private Map<String, GdsProductRefundFinanceDetails> composeRefundDataMap(Reservation res, Map<String, ProductStatus> refexRequest) {
        Map<String, GdsProductRefundFinanceDetails> result = new HashMap<>();
        // The no-category overload is used here, so products of every category are considered, not
        // only air.
        for (BaseProduct baseProduct : AutoRefundHelper.extractRefundableProducts(res)) {
            if (refexRequest.get(baseProduct.getUid()) != ProductStatus.REFUND)
                continue;
            // Each record is new and carries only the possible flag. Other finance fields keep
            // their defaults.
            GdsProductRefundFinanceDetails gdsData = new GdsProductRefundFinanceDetails();
            gdsData.setPossible(true);
            result.put(baseProduct.getUid(),gdsData);
        }
        return result;
    }


}
