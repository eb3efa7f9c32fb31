/*
 * Records the refund of an ancillary service for the one product selected in the context. The cost
 * from the service refund answer is negated and written both as the base fare, in the equivalent
 * currency, and as the equivalent fare. The penalty is then set to zero. The finance details must
 * already hold an entry for the product's uid.
 */
package com.evtavan.xtrip.server.gds.sirena2000.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.SvcEmdRefundQueryAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

/**
 * Заполняет UnsellFinanceDetails с выбранным BaseProduct и SvcEmdRefundQueryAnswer,
 * возвращенным в результате запроса на возврат услуги
 */
public class FillUnsellFinanceDetailsWithAncillaryFeesRefundSum extends BaseProcessor {

	public void process(MessageContext ctx) throws Exception {
		SvcEmdRefundQueryAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		UnsellFinanceDetails unsellFinanceDetails =ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
		BaseProduct product = ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCT);
		// The product's uid is the key into the per-product map that was prepared in advance.
		GdsProductRefexFinanceDetails gdsFinanceDetails = unsellFinanceDetails.getGdsDetails().get(product.getUid());

		// Refunds are stored as negative amounts. For example, an answer cost of 1500 becomes
		// -1500 for both fare fields.
		BigDecimal refundSum = new BigDecimal(answer.getCost().getValue()).negate();

		Money baseFare = new Money();
		baseFare.setValue(refundSum);
		baseFare.setCurrency(DictHelper.getEquivCurrency());
		gdsFinanceDetails.setBaseFare(baseFare);
		gdsFinanceDetails.setEquivalentFare(refundSum);
		// Any earlier penalty is overwritten, so this refund never carries a penalty.
		gdsFinanceDetails.setPenalty(BigDecimal.ZERO);
	}
}
