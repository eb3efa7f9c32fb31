/*
 * Parses one UFS Aeroexpress ticket XML document into a UFSAeroexpressData object taken from the
 * message context. process fetches the DOM document and the data object and passes both to parse.
 * parse stores the serialized XML and reads the route, amount, date, ticket and class fields. It
 * builds a traveller with a passport when a passenger name is present, and maps the transaction
 * type code. Warnings collected along the way replace the messages held by data at the end.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Optional;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UFSParseAeroexpressTicketCommonExchangeDataProcessor extends BaseProcessor {
	/**
	 * Fixed blank owner code written into every parsed ticket.
	 */
	public static final String BLANK_OWNER_CODE = "УФС";

	@Override
	public void process(MessageContext context) throws Exception {
		Document document = (Document) context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY);
		UFSAeroexpressData data = (UFSAeroexpressData) context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
		parse(document, data);
	}

	public void parse(Document document, UFSAeroexpressData data) throws Exception {
		// Warnings are gathered here and copied into data only at the end, and the set drops equal
		// duplicates.
		HashSet<Message> messages = new HashSet<>();
		Element root = document.getDocumentElement();
		// Keeps the whole root element as text, serialized with the store encoding.
		data.setContent(XUtil.toString(root, UFSHelper.STORE_ENCODING));

		// Each field is tried under its capitalized tag and then its lower-case form. orElse
		// evaluates both reads eagerly, and the second result, which may be null, is used only
		// when the first is null.
		String pnr = Optional.ofNullable(XHelper.readString(root, "IdTrans")).orElse(XHelper.readString(root, "idtrans"));
		data.setPnr(pnr);

		String terminal = Optional.ofNullable(XHelper.readString(root, "Terminal")).orElse(XHelper.readString(root, "terminal"));
		data.setTerminal(terminal);

		String direction = Optional.ofNullable(XHelper.readString(root, "Direction")).orElse(XHelper.readString(root, "direction"));
		data.setDirectionCode(direction);
		
		String airportCode = Optional.ofNullable(XHelper.readString(root, "Airport")).orElse(XHelper.readString(root, "airport"));
		data.setAirportCode(airportCode);

		BigDecimal amount = Optional.ofNullable(XHelper.readBigDecimal(root, "Amount")).orElse(XHelper.readBigDecimal(root, "amount"));
		data.setAmount(amount);

		String departDateString = Optional.ofNullable(XHelper.readString(root, "DepartDate")).orElse(XHelper.readString(root, "departdate"));
		// Dates use the dd.MM.yyyy HH:mm:ss pattern, and text that does not match makes parse
		// throw ParseException, which propagates out of process.
		Date departDate = UFSHelper.getDateTimeFormat().parse(departDateString);
		data.setDepartureDate(departDate);

		// ticket data
		Element ticketElement = Optional.ofNullable(XmlUtil.getElement(root, "Ticket")).orElse(XmlUtil.getElement(root, "ticket"));
		// Price, id, tariff and the passenger fields come from the ticket element, not from the
		// root.
		BigDecimal ticketPrice = Optional.ofNullable(XHelper.readBigDecimal(ticketElement, "Price")).orElse(XHelper.readBigDecimal(ticketElement, "price"));
		data.setTicketPrice(ticketPrice);
		
		String ticketId = Optional.ofNullable(XHelper.readString(ticketElement, "Id")).orElse(XHelper.readString(ticketElement, "id"));
		data.setTicketId(ticketId);

		String tariff = Optional.ofNullable(XHelper.readString(ticketElement, "Tariff")).orElse(XHelper.readString(ticketElement, "tariff"));
		data.setTariff(tariff);
		
		//issueDate
		String issueDateString = Optional.ofNullable(XHelper.readString(root, "CurTime")).orElse(XHelper.readString(root, "curtime"));
		// The issue date comes from the CurTime field, in the same format as the departure date.
		Date issueDate = UFSHelper.getDateTimeFormat().parse(issueDateString); 
		data.setIssueDate(issueDate);
		
		//classCode
		String classCode = Optional.ofNullable(XHelper.readString(root, "Class")).orElse(XHelper.readString(root, "class"));
		data.setClassCode(classCode);
		
		// traveller data
		String travellerName = Optional.ofNullable(XHelper.readString(ticketElement, "PassengerFio")).orElse(XHelper.readString(ticketElement, "passengerfio"));
		// A traveller is built only for a non-blank passenger name; otherwise data gets no
		// traveller.
		if(TextUtil.nonBlank(travellerName)) {
			Traveller traveller = new Traveller();
			Passport passport = new Passport();
			String passportNumber = Optional.ofNullable(XHelper.readString(ticketElement, "PassengerDocNumber"))
					.orElse(XHelper.readString(ticketElement, "passengerdocnumber"));
			// Remove digits and hyphens
			travellerName = travellerName.replaceAll("[\\d-]", "");
			// After stripping, a name such as "ABC-12 DEF" becomes "ABC DEF", and this cleaned
			// name feeds the warning, the name split and the transliteration.
			PassportType passportType = null;
			String passportTypeCode = Optional.ofNullable(XHelper.readString(ticketElement, "PassengerDocType"))
					.orElse(XHelper.readString(ticketElement, "passengerdoctype"));
			if(!TextUtil.isBlank(passportTypeCode)) {
				passportType = UFSHelper.getPassportType(passportTypeCode);
				// A code that is present but not recognized adds a warning naming the traveller
				// and the code, and the passport type stays null.
				if(passportType == null) {
					messages.add(MessageHelper.createWarningMessage(
							L10nResourcesManager.getStr(
									Messages.UFSExchangeProcessor_travellerPassportTypeDefineFailed,
									travellerName),
							L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_passportTypeWithCodeNotSupported,
									passportTypeCode)));
				}
			}
			passport.setType(passportType);
			// document number
			passport.setNumber(passportNumber);
			// set traveller passport to parsed data
			TextUtil.splitFullName(travellerName, passport);
			// The cleaned name is stored as the traveller name, and its transliteration goes into
			// the Cyrillic name field.
			traveller.setName(travellerName);
			traveller.setCyrillicName(TextUtil.translit(travellerName, false));
			traveller.setPassport(passport);
			data.setTraveller(traveller);
		}
		// ticket type
		TicketType ticketType = TicketType.OWN;

		String transactionTypeCode = Optional.ofNullable(XHelper.readString(root, "Type")).orElse(XHelper.readString(root, "type"));
		// Unknown or missing type codes give a null transaction type.
		data.setTransactionType(getTransactionType(transactionTypeCode));
		
		data.setTicketType(ticketType);

		// The blank type and owner codes are fixed for every Aeroexpress ticket, as is the OWN
		// ticket type set above.
		data.setBlankTypeCode("AE_ETKT");
		data.setBlankOwnerCode(BLANK_OWNER_CODE);

		// Clearing first means that parsing the same data again leaves only this run's warnings.
		data.getMessages().clear();
		data.getMessages().addAll(messages);
	}
	
	private TransactionType getTransactionType(String transactionTypeCode) {
		if (!TextUtil.isBlank(transactionTypeCode)) {
			// Codes 1, 14 and 13 map to SELL, REFUND and CANCEL. The non-blank check must come
			// first, since a switch on a null string throws NullPointerException.
			switch (transactionTypeCode) {
				case "1":
					return TransactionType.SELL;
				case "14":
					return TransactionType.REFUND;
				case "13":
					return TransactionType.CANCEL;
				default:
					return null;
			}
		}
		return null;
	}
}
