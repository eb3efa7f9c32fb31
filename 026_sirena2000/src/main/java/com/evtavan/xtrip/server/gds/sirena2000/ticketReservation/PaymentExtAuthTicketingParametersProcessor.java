/*
 * Fills in a PaymentExtAuth query already stored under SIRENA_REQUEST. When a form of payment is
 * present, its type is converted to a Sirena payment code, which a replacement code from the GDS
 * parameters can override, and card details go into the paydoc. The cost is the vendor-contract
 * total of all non-MCO air products. The request and answer parameters set the receipt language
 * and ask for the receipt to be returned. Existing paydoc, request-params and answer-params
 * objects are reused, while the cost is always replaced.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PaymentExtAuthQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;

import org.apache.commons.lang.StringUtils;

public class PaymentExtAuthTicketingParametersProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityContainer<SirenaGdsAccount> accountCtr = (EntityContainer) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		SirenaRequest<PaymentExtAuthQuery> request = (SirenaRequest) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
		Fop fop = (Fop) ctx.getObject(IBusMidofficeContextKeys.FOP);
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		GDSParameters gdsParameters = (GDSParameters) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
		PaymentExtAuthQuery query = request.getQuery();
		if (fop != null) {
			// A card without a vendor makes the account's replacement code "ПП". It is set on the
			// account entity before the payment type is derived from that account on the next
			// line.
			boolean hasCardNoVendor = fop.getCard() != null && fop.getCard().getVendor() == null;
			if (hasCardNoVendor)
				accountCtr.getEntity().setFopCCreplacementCode("ПП");
			String sirenaPaymentType = SirenaHelper.paymentType2str(accountCtr.getEntity(), fop.getType(), SirenaHelper.isBsp(reservation));
			// A non-blank replacement code from the GDS parameters takes precedence over the
			// derived code.
			if(!StringUtils.isBlank(gdsParameters.getFopReplacementCode())) {
				sirenaPaymentType = gdsParameters.getFopReplacementCode();
			}
			PaymentExtAuthQuery.Paydoc paydoc = query.getPaydoc();
			if(paydoc == null) {
				paydoc = new PaymentExtAuthQuery.Paydoc();
				query.setPaydoc(paydoc);
			}
			paydoc.setFormpay(sirenaPaymentType);
			Card card = fop.getCard();
			// Card fields are copied only when the final code is not "ПП". With code "ПК" and no
			// card, the paydoc type falls back to the VISA vendor string.
			if (!"ПП".equals(sirenaPaymentType) && card != null) {
				if (card.getVendor() != null)
					paydoc.setType(SirenaHelper.cardVendor2str(card.getVendor()));
				if (!TextUtil.isBlank(card.getNumber())) 
					paydoc.setNum(maskCardNumber(card.getVendor(), card.getNumber()));
				if (card.getExpiration() != null) {
					// The expiration date is sent in the pattern dd.MM.yy, with a two-digit year.
					SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy");
					paydoc.setExpDate(sdf.format(card.getExpiration()));
				}
				paydoc.setHolder(card.getNameOnCard());
				paydoc.setAuthCode(card.getSecurityCode());
			} else if ("ПК".equals(sirenaPaymentType))
				paydoc.setType(SirenaHelper.cardVendor2str(CardVendor.VISA));
		}
		BigDecimal totalPrice = BigDecimal.ZERO;
		// Products that are not air Products, and MCO products, are left out of the total, so with
		// none left the cost is zero.
		for (BaseProduct product: reservation.getProducts()) {
			if ((product instanceof Product) && !ProductCategory.MCO.equals(((Product)product).getProductCategory())) {
				totalPrice = totalPrice.add(BookingHelper.calculateProductPrice(product, ContractType.VENDOR).getTotal());
			}
		}
		
		// The pattern and the '.' separator give two decimals with a dot whatever the default
		// locale, e.g. 1234.5 becomes "1234.50" and zero becomes "0.00". Extra digits are rounded
		// with DecimalFormat's default HALF_EVEN mode.
		DecimalFormat df = new DecimalFormat("#0.00");
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
	    symbols.setDecimalSeparator('.');
	    df.setDecimalFormatSymbols(symbols);
		
		PaymentExtAuthQuery.Cost cost = new PaymentExtAuthQuery.Cost();
		cost.setValue(df.format(totalPrice));
		
		// The currency comes from DictHelper's equivalent currency, not from the products summed
		// above.
		cost.setCurr(SirenaHelper.currency2native(DictHelper.getEquivCurrency()));
		query.setCost(cost);
		
		PaymentExtAuthQuery.RequestParams rp = query.getRequestParams();
		if (rp == null) {
			rp = new PaymentExtAuthQuery.RequestParams();
			query.setRequestParams(rp);
		}
		// A blank or missing receipt language on the account falls back to "ru".
		if (!StringUtils.isBlank(accountCtr.getEntity().getReceiptLang()))
			rp.setReceiptLang(accountCtr.getEntity().getReceiptLang());
		else
			rp.setReceiptLang("ru");
		
		PaymentExtAuthQuery.AnswerParams ap = query.getAnswerParams();
		if (ap == null) {
			ap = new PaymentExtAuthQuery.AnswerParams();
			query.setAnswerParams(ap);
		}
		ap.setReturnReceipt(Boolean.TRUE);
	}
	
	/**
	 * Keeps the digits of the card number; other characters become '0',
	 * or a vendor-specific leading digit when nothing has been written yet.
	 */
	private static String maskCardNumber(CardVendor vendor, String number) {
		// Example: VISA "XXXX1234" gives "40001234"; "1234XX56" gives "12340056". A non-digit at
		// the start with a null vendor becomes '0'.
		StringBuilder buf = new StringBuilder();
		for (char ch: number.trim().toCharArray())
			if (Character.isDigit(ch))
				buf.append(ch);
			else if (buf.length() > 0 || vendor == null)
				buf.append('0');
			else
				switch (vendor) {
				case MASTERCARD:
					buf.append('5');
					break;
				case VISA:
					buf.append('4');
					break;
				case AMEX:
					buf.append('3');
					break;
				default:
					buf.append('0');
					break;
				}
		return buf.toString();
	}

}
