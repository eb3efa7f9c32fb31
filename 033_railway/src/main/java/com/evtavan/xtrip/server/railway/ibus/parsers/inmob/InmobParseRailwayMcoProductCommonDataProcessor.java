/*
 * Fills an InmobRailwayMcoProductData object from an Inmob railway MCO exchange XML document.
 * process takes the DOM document and the data object from the message context, so a step that
 * stores the data object, such as InmobPutRailwayMcoProductExchangeDataProcessor, must run first.
 * It saves the document as UTF-8 text and then calls parse. parse reads the order item and
 * customer fields, builds one traveller and marks the product as a sold railway reference MCO.
 * InmobPutRailwayMcoSearchContextProcessor later reads the numbers and the date set here.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.TransactionType;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers.helpers.ParsersHelper;
import com.evtavan.xtrip.server.parsers2.inmob.InmobData;
import com.evtavan.xtrip.server.parsers2.inmob.InmobHelper;

import java.text.ParseException;
import java.util.Date;

import org.w3c.dom.Document;

public class InmobParseRailwayMcoProductCommonDataProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Document document = ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY);
		InmobRailwayMcoProductData data = ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
		// The raw XML is serialized before parsing, so the content is already stored on the data
		// object even if parse throws.
		data.setContent(XUtil.toString(document, "utf-8"));
		parse(ctx, data, document);
	}

	private void parse(MessageContext context, InmobRailwayMcoProductData data, Document document) throws Exception {
		/*
		 * вытягиваем дату выставления из документа (поле CreateDateTime).
		 */
		String crDate = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/CreateDateTime");
		// The issue date stays null when CreateDateTime is blank or cannot be parsed. A parse
		// failure only adds a warning that carries the raw text, and parsing continues.
		Date issueDate = null;
		if (!TextUtil.isBlank(crDate)) {
			try {
				issueDate = InmobHelper.getDateFormat().parse(crDate.trim());
			} catch (ParseException e) {
				context.addMessage(MessageHelper.createWarningMessage(Messages.InmobExchangeProcessor_railwayIssueDateDefineFailed,
						L10nResourcesManager.getStr(Messages.InmobExchangeProcessor_railwayUnsupportedIssueDate, crDate)));
			}
		}

		/*
		 * Номер проводки - VoucherNumber.
		 */
		String railwayMcoNumber = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/OrderItemBlanks/VoucherNumber");
		// Blank values become null rather than empty strings, here and for the fields below, so
		// later steps can test for a missing value with a null check.
		railwayMcoNumber = !TextUtil.isBlank(railwayMcoNumber) ? railwayMcoNumber.trim() : null;

		/*
		 * Номер бланка, привязанного к данному MCO.
		 */
		String relatedSystemNumber = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/OrderItemBlanks/BlankNumber");
		relatedSystemNumber = !TextUtil.isBlank(relatedSystemNumber) ? relatedSystemNumber.trim() : null;

		// The blank type comes from the fixed MCO blank code in InmobRailwayHelper, not from the
		// document.
		DictionaryReference<BlankType> blankType = ParsersHelper.getBlankType(InmobRailwayHelper.MCO_BLANK_TYPE_CODE);

		/*
		 * Идентификатор заказа.
		 */
		String pnr = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/OrderId");
		pnr = TextUtil.nonBlank(pnr) ? pnr.trim() : null;

		/*
		 * Старый Id заказа, используется в поиске, если данные есть.
		 */
		String oldPnr = XmlUtil.getValue(document.getDocumentElement(), "OrderItem/ReservationNumber");
		// The search-context step uses this old number instead of OrderId when
		// InmobHelper.isReservationExist accepts it.
		oldPnr = TextUtil.nonBlank(oldPnr) ? oldPnr.trim() : null;

		/*
		 * Имя, фамилия и отчество пассажира. Данные собираются в FullName.
		 */
		String firstName = XmlUtil.getValue(document.getDocumentElement(), "OrderCustomers/FirstName");
		// Customer names are read from OrderCustomers directly under the root element, not under
		// OrderItem. Each one is trimmed, or nulled when blank, in the same way as the numbers
		// above.
		firstName = !TextUtil.isBlank(firstName) ? firstName.trim() : null;
		String middleName = XmlUtil.getValue(document.getDocumentElement(), "OrderCustomers/MiddleName");
		middleName = !TextUtil.isBlank(middleName) ? middleName.trim() : null;
		String lastName = XmlUtil.getValue(document.getDocumentElement(), "OrderCustomers/LastName");
		lastName = !TextUtil.isBlank(lastName) ? lastName.trim() : null;

		Traveller traveller = new Traveller();
		// The parts are ordered last, first, middle and joined by spaces.
		String fullName = InmobRailwayHelper.buildFullName(lastName, firstName, middleName);
		traveller.setName(fullName);

		// The Cyrillic name is set only when TextUtil.isCyrillic accepts the full name; otherwise
		// only the plain name is filled.
		if (TextUtil.isCyrillic(fullName, true)) {
			traveller.setCyrillicName(fullName);
		}

		InmobData.TravellerData travellerData = new InmobData.TravellerData();
		travellerData.setTraveller(traveller);

		// Status and transaction type are set to SELL for every MCO, whatever the document
		// contains. The single traveller is appended to the existing list, so calling parse twice
		// on the same data object would add a second traveller.
		data.setStatus(ProductStatus.SELL);
		data.setIssueDate(issueDate);
		data.setSystemNumber(railwayMcoNumber);
		data.setTicketType(TicketType.OWN);
		data.setBlankType(blankType);
		data.setRelatedSystemNumber(relatedSystemNumber);
		data.getTravellers().add(travellerData);
		data.setTransactionType(TransactionType.SELL);
		data.setProductType(ProductType.RAILWAY_REFERENCE_MCO);
		data.setPnr(pnr);
		data.setOldPnr(oldPnr);
	}

}
