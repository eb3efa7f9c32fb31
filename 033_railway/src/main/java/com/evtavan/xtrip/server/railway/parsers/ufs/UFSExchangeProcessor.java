/*
 * Imports railway ticket transactions from XML exchange files into booking files.
 * registerExchangeFile splits an incoming file into one stored UFSExchangeDocument per Blank
 * element, each holding that blank with its Passenger elements. processExchangeFile later
 * re-parses one stored document through createData into a UFSRailwayData record. It then routes
 * the record by product status to the sell or refund path. Both paths look up existing products by
 * system number, create or reuse a booking file, build a RailwayProduct with updateProduct, attach
 * it with updateBookingFile and save. A refund that arrives before its sale gets a FAKE sell
 * placeholder, which a later sale with the same system number fills in. Warnings collected along
 * the way end up on the document and decide whether its status becomes OK, WARNING or ERROR.
 */
package com.evtavan.xtrip.server.railway.parsers.ufs;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayTax;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.common.model.helpers.ValidatorHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.parsers.model.ExchangeDocumentRegistrationResult;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocumentIndex;
import com.evtavan.xtrip.common.railway.parsers.helpers.RailwayProductParsersHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.parsers.BaseExchangeProcessor;
import com.evtavan.xtrip.server.parsers.helpers.ParsersHelper;
import com.evtavan.xtrip.server.railway.ibus.parsers.ufs.UFSHelper;
import com.evtavan.xtrip.server.railway.ibus.parsers.ufs.UFSRailwayData;
import com.evtavan.xtrip.server.railway.model.helpers.RzdServiceConverter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

@Deprecated
public class UFSExchangeProcessor extends BaseExchangeProcessor<UFSExchangeDocument> {

	/**
	 * Charset name handed to XUtil.createSource whenever raw bytes are parsed, both for the whole
	 * incoming file in createDataList and for a stored per-blank document in processExchangeFile.
	 */
	public static final String EXCHANGE_FILE_ENCODING="utf8";
	/**
	 * Used twice in a row: createData serializes each per-blank element to text with it, and
	 * registerExchangeFile turns that text into the stored bytes with it. The stored bytes are
	 * later parsed back with EXCHANGE_FILE_ENCODING, so the two charsets must stay compatible.
	 */
	public static final String STORE_ENCODING="utf8";
	/**
	 * Fixed blank type code written into every parsed record; findBlankType resolves it against
	 * the dictionary cache.
	 */
	public static final String BLANK_TYPE_CODE="УФС ETKT";
	/**
	 * Fixed blank owner code passed to ParsersHelper.getSalesContextData, which derives the blank
	 * owner, provider and other organizations from it.
	 */
	public static final String BLANK_OWNER_CODE="УФС";
	/**
	 * Half-width, in days, of the issue-date window used when a sale is matched to an existing
	 * booking file by locator. A sale issued on day 15 of a month matches booking files issued
	 * from day 1 to day 29.
	 */
	public static final int PNR_DAYS_THRESHOLD=14;

	/**
	 * Index type used for storage searches, including the checksum duplicate check in
	 * registerExchangeFile.
	 */
	@Override
	protected Class<? extends EntityIndex<UFSExchangeDocument>> getIndexClass() {
		return UFSExchangeDocumentIndex.class;
	}

	@Override
	public String getType() {
		return "UFS";
	}

	/**
	 * Clears the status and messages first, so processing the same document again starts from a
	 * clean state. Only SELL and REFUND statuses are acted on; any other status leaves the
	 * document UNPROCESSED and without messages.
	 */
	@Override
	public void processExchangeFile(UFSExchangeDocument document) throws Exception {
		log.debug(String.format("processing exchange file %s document", document.getLocation()));
		document.setStatus(ProcessingStatus.UNPROCESSED);
		document.getMessages().clear();
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		// Namespace-unaware parsing, so element names such as Blank and Passenger are matched
		// literally by XHelper and XmlUtil.
		documentBuilderFactory.setNamespaceAware(false);
		// external entities and DTDs are not resolved
		documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
		// After registration the stored content is the root element serialized by createData, so
		// it normally carries a single Blank and only that blank's passengers.
		Element ufsGateElement = documentBuilder.parse(XUtil.createSource(new ByteArrayInputStream(document.getContent()), EXCHANGE_FILE_ENCODING)).getDocumentElement();
		UFSRailwayData ufsData = createData(ufsGateElement);
		if (ufsData != null) {
			// The status is derived from the parsed transaction type. A Type code that
			// getTransactionType does not map leaves the transaction type null.
			ProductStatus status = RailwayProductParsersHelper.getStatus(ufsData.getTransactionType());
			if (status == ProductStatus.SELL)
				processSellExchangeDocument(document, ufsData);
			else if (status == ProductStatus.REFUND)
				processRefundExchangeDocument(document, ufsData);
		}
	}

	/**
	 * Imports a sale. First it looks for a product with the same system number whose status is
	 * SELL or null. If none exists, it attaches a new product to a booking file found by locator,
	 * or to a new booking file. If a FAKE SELL placeholder exists, that placeholder is overwritten
	 * in place. Any other match is reported as an error and nothing is saved. Every path that
	 * saves ends with the document owned by, and related to, the saved booking file.
	 */
	private void processSellExchangeDocument(UFSExchangeDocument document, UFSRailwayData ufsData) throws Exception {
		List<Message> messages = document.getMessages();
		EntityStorage entityStorage = EntityStorage.get();
		document.setStatus(ProcessingStatus.UNPROCESSED);
		SearchQuery query = new SearchQuery();
		// Criteria are combined as system number AND (status SELL OR status null).
		query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), ufsData.getSystemNumber()));
		query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.SELL), SearchCriterion.eq(RailwayProductIndex.Property.status.name(), null)));
		List<RailwayProductIndex> railwayProductIndexes = entityStorage.search(RailwayProductIndex.class, query).getData();
		if (railwayProductIndexes.size() == 0) { // SELL ticket or existing FAKE ticket was not found
			query = new SearchQuery();
			// The locator criterion comes from the record's TransID, which createData reads as the
			// PNR for sales.
			query.getCriteria().getCriterions().add(SearchQueryHelper.getBookingRecordLocatorSearchCriterion(ufsData.getPnr()));
			// Without an issue date the booking file is matched by locator alone, with no date
			// window.
			if (ufsData.getIssueDate() != null) {
				// The cast makes the multiplication run in long arithmetic. Without it, a
				// threshold of 25 days or more would overflow int (25 × 86,400,000 =
				// 2,160,000,000).
				Date issueDateStart = new Date(ufsData.getIssueDate().getTime() - (long) PNR_DAYS_THRESHOLD * 24 * 60 * 60 * 1000);
				Date issueDateEnd = new Date(ufsData.getIssueDate().getTime() + (long) PNR_DAYS_THRESHOLD * 24 * 60 * 60 * 1000);
				query.getCriteria().getCriterions().add(SearchCriterion.ge(BookingFileIndex.Property.issueDate.name(), issueDateStart));
				query.getCriteria().getCriterions().add(SearchCriterion.le(BookingFileIndex.Property.issueDate.name(), issueDateEnd));
			}
			List<BookingFileIndex> bookingFileIndexes = entityStorage.search(BookingFileIndex.class, query).getData();
			EntityContainer<BookingFile> bookingFileContainer = null;
			// The new booking file gets exactly one reservation carrying the locator under
			// GdsName.UFS. updateBookingFile only attaches a product to a reservation holding that
			// locator, so without this the product would not be attached.
			if (bookingFileIndexes.size() == 0) { // в системе нет букинг-файла для данной сделки
				BookingFile bookingFile = new BookingFile();
				Reservation reservation = new Reservation();
				CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.UFS, RecordLocatorType.DEFAULT, ufsData.getPnr());
				reservation.setBookingFile(bookingFile);
				bookingFile.getReservations().add(reservation);
				bookingFileContainer = EntityContainer.create(bookingFile);
			} else {
				BookingFileIndex index = bookingFileIndexes.get(0);
				if (bookingFileIndexes.size() > 1) {
					// several booking files found, the first one is used
				}
				bookingFileContainer = EntityStorage.get().resolve(index.getSource());
			}
			// The product is filled completely before updateBookingFile runs, because that method
			// reads its status, ticket type, cashier, sales point, agency and issue date.
			RailwayProduct product = new RailwayProduct();
			updateProduct(product, ufsData, messages);
			updateBookingFile(bookingFileContainer, product, ufsData.getPnr(), messages);
			entityStorage.save(bookingFileContainer, true);
			// Parse warnings from createData are appended after the product warnings, so both
			// kinds count toward the status below.
			messages.addAll(ufsData.getMessages());
			for (Message message : messages)
				logWarningMessage(message, document.getLocation());
			// set related rerference to booking file
			document.setOwner(bookingFileContainer.toReference());
			document.setRelatedBookingFile(bookingFileContainer.toReference());
			// The status is taken before the completion message is appended, so that informational
			// message never turns the result into WARNING.
			document.setStatus(messages.isEmpty() ? ProcessingStatus.OK : ProcessingStatus.WARNING);
			messages.add(MessageHelper.createMessage(Messages.UFSExchangeProcessor_importCompleted, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_importTransactionCompleted, ufsData.getTransactionType(), ufsData.getSystemNumber())));
		} else { // SELL ticket or existing FAKE ticket with provided system number was found
			RailwayProductIndex index = railwayProductIndexes.get(0);
			if (railwayProductIndexes.size() > 1) {
				// several products found, the first one is used
			}
			// Only a FAKE SELL placeholder is replaced. A matched product with a null status, or a
			// real SELL, falls to the error branch below.
			if ((index.getStatus() == ProductStatus.SELL) && (index.getTicketType() == TicketType.FAKE)) { // FAKE SELL ticket was found
				EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(index.getSource());
				// replace SELL FAKE ticket with a regular one
				RailwayProduct product = getProduct(bookingFileContainer, index.getSystemNumber(), ProductStatus.SELL);
				updateProduct(product, ufsData, messages);
				// A refund imported earlier was chained to the placeholder as its next product. It
				// is now re-synchronized so its fares, seats, taxes and penalty follow the real
				// sale.
				RailwayProduct refundProduct = product.getNextProduct();
				if ((refundProduct != null) && (refundProduct.getStatus() == ProductStatus.REFUND))
					synchronizeSellAndRefundData(product, refundProduct);
				// The product already sits in a reservation, so updateBookingFile does not add it
				// again. It only refreshes the agency, the reservation sales data and the
				// travellers.
				updateBookingFile(bookingFileContainer, product, ufsData.getPnr(), messages);
				entityStorage.save(bookingFileContainer, true);
				messages.addAll(ufsData.getMessages());
				for (Message message : messages)
					logWarningMessage(message, document.getLocation());
				// set related rerference to booking file
				document.setOwner(bookingFileContainer.toReference());
				document.setRelatedBookingFile(bookingFileContainer.toReference());
				document.setStatus(messages.isEmpty() ? ProcessingStatus.OK : ProcessingStatus.WARNING);
				messages.add(MessageHelper.createMessage(Messages.UFSExchangeProcessor_importCompleted, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_importTransactionCompleted, ufsData.getTransactionType(), ufsData.getSystemNumber())));
			} else {
				// Reached when a real ticket with this system number already exists; the document
				// is marked ERROR and the storage is left untouched.
				messages.add(MessageHelper.createErrorMessage(Messages.UFSExchangeProcessor_importFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_ticketAlreadyExist, ufsData.getSystemNumber())));
				document.setStatus(ProcessingStatus.ERROR);
			}
		}
	}

	/**
	 * Imports a refund. Any existing product with this system number and status REFUND or null
	 * stops the import with an error. Otherwise the refund joins the booking file of the matching
	 * SELL product, or a new booking file when no sale is known yet. In that case a FAKE SELL
	 * placeholder is created beside it. Sell and refund are linked both ways before saving.
	 */
	private void processRefundExchangeDocument(UFSExchangeDocument document, UFSRailwayData ufsData) throws Exception {
		List<Message> messages = document.getMessages();
		EntityStorage entityStorage = EntityStorage.get();
		document.setStatus(ProcessingStatus.UNPROCESSED);
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), ufsData.getSystemNumber()));
		query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.REFUND), SearchCriterion.eq(RailwayProductIndex.Property.status.name(), null)));
		List<RailwayProductIndex> railwayProductIndexes = entityStorage.search(RailwayProductIndex.class, query).getData();
		if (railwayProductIndexes.size() == 0) { // REFUND ticket was not found
			// find related SELL ticket
			query = new SearchQuery();
			// The second search looks only for SELL products; a FAKE placeholder from an earlier
			// refund also has status SELL and would match here.
			query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), ufsData.getSystemNumber()));
			query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.SELL));
			railwayProductIndexes = entityStorage.search(RailwayProductIndex.class, query).getData();
			EntityContainer<BookingFile> bookingFileContainer = null;
			RailwayProduct sellProduct = null;
			if (railwayProductIndexes.size() > 0) { // searching SELL ticket with the same system number
				RailwayProductIndex index = railwayProductIndexes.get(0);
				if (railwayProductIndexes.size() > 1) {
					// several products found, the first one is used
				}
				bookingFileContainer = EntityStorage.get().resolve(index.getSource());
				sellProduct = getProduct(bookingFileContainer, index.getSystemNumber(), ProductStatus.SELL);
				// for refund ticket use locator from sell ticket
				ufsData.setPnr(CommonReservationGdsNameInfoHelper.getRecordLocator(sellProduct.getReservation(), GdsName.UFS, RecordLocatorType.DEFAULT));
			}
			// The container stays null exactly when no sale was found. In that case the refund's
			// own PrevTransID locator becomes the new reservation's locator.
			if (bookingFileContainer == null) {
				if (sellProduct == null)
					log.info(String.format("Refund ticket's PNR %s would be used for reservation because refund ticket was found before sell ticket", ufsData.getPnr()));
				BookingFile bookingFile = new BookingFile();
				Reservation reservation = new Reservation();
				CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.UFS, RecordLocatorType.DEFAULT, ufsData.getPnr());
				reservation.setBookingFile(bookingFile);
				bookingFile.getReservations().add(reservation);
				bookingFileContainer = EntityContainer.create(bookingFile);
			}
			// create refund product
			RailwayProduct refundProduct = new RailwayProduct();
			// The refund product is built from the refund blank first;
			// synchronizeSellAndRefundData needs its segments to exist before it can match them by
			// number.
			updateProduct(refundProduct, ufsData, messages);
			if (sellProduct != null) // related sell product was found
				synchronizeSellAndRefundData(sellProduct, refundProduct);
			// The refund is attached before any placeholder is created. In a new booking file,
			// updateBookingFile therefore sees no other real ticket, and the refund sets the
			// agency and the reservation sales data.
			updateBookingFile(bookingFileContainer, refundProduct, ufsData.getPnr(), messages);
			// create related sell FAKE ticket document
			if (sellProduct == null) {
				sellProduct = new RailwayProduct();
				updateFakeProduct(sellProduct, ufsData, messages);
				updateBookingFile(bookingFileContainer, sellProduct, ufsData.getPnr(), messages);
			}
			// The two-way link is what processSellExchangeDocument follows later, through
			// getNextProduct, to re-synchronize the refund when the real sale arrives.
			refundProduct.setPreviousProduct(sellProduct);
			sellProduct.setNextProduct(refundProduct);
			entityStorage.save(bookingFileContainer, true);
			messages.addAll(ufsData.getMessages());
			for (Message message : messages)
				logWarningMessage(message, document.getLocation());
			// set related rerference to booking file
			document.setOwner(bookingFileContainer.toReference());
			document.setRelatedBookingFile(bookingFileContainer.toReference());
			document.setStatus(messages.isEmpty() ? ProcessingStatus.OK : ProcessingStatus.WARNING);
			messages.add(MessageHelper.createMessage(Messages.UFSExchangeProcessor_importCompleted, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_importTransactionCompleted, ufsData.getTransactionType(), ufsData.getSystemNumber())));
		} else {
			messages.add(MessageHelper.createErrorMessage(Messages.UFSExchangeProcessor_importFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_ticketAlreadyExist, ufsData.getSystemNumber())));
			document.setStatus(ProcessingStatus.ERROR);
		}
	}

	/**
	 * Makes a refund product mirror its sale. Segment fares are matched by segment number.
	 * Reserved seats and taxes are replaced by clones re-pointed at the refund's own segments.
	 * Equivalent, service and VAT data are copied. The penalty is derived as sale total minus
	 * refund total, and the refund total VAT becomes sale total VAT minus penalty VAT. Example:
	 * totals 1000 and 800 give a penalty of 200, and sale VAT 150 with a penalty VAT of 30 gives a
	 * refund VAT of 120.
	 */
	private void synchronizeSellAndRefundData(RailwayProduct sellProduct, RailwayProduct refundProduct) throws Exception {
		// update segment fares
		for (RailwaySegment sellProductSegment : sellProduct.getSegments()) {
			int sellProductSegmentNumber = sellProductSegment.getNumber();
			for (RailwaySegment refundProductSegment : refundProduct.getSegments()) {
				int refundProductSegmentNumber = refundProductSegment.getNumber();
				// Only the fare, equivalent fare and equivalent VAT move across; refund segments
				// without a same-numbered sale segment keep their own values.
				if (refundProductSegmentNumber == sellProductSegmentNumber) {
					refundProductSegment.setFare(sellProductSegment.getFare());
					refundProductSegment.setEquivalentFare(sellProductSegment.getEquivalentFare());
					refundProductSegment.setEquivalentVAT(sellProductSegment.getEquivalentVAT());
				}
			}
		}

		// update reserved seats info
		refundProduct.getReservedSeats().clear();
		for (ReservedSeat sellProductReservedSeat : sellProduct.getReservedSeats()) {
			// Each clone has its segment cleared first, so it never keeps pointing at the sale's
			// segment. It is then given the refund segment with the same number. If several share
			// that number, the last one wins; if none does, the segment stays null.
			ReservedSeat refundProductReservedSeat = XCloneHelper.clone(sellProductReservedSeat);
			refundProductReservedSeat.setSegment(null);
			RailwaySegment sellProductReservedSeatSegment = sellProductReservedSeat.getSegment();
			if (sellProductReservedSeatSegment != null) {
				int sellProductReservedSeatSegmentNumber = sellProductReservedSeatSegment.getNumber();
				for (RailwaySegment refundProductSegment : refundProduct.getSegments()) {
					int refundProductSegmentNumber = refundProductSegment.getNumber();
					if (refundProductSegmentNumber == sellProductReservedSeatSegmentNumber)
						refundProductReservedSeat.setSegment(refundProductSegment);
				}
			}
			refundProduct.getReservedSeats().add(refundProductReservedSeat);
		}

		// update taxes info
		refundProduct.getTaxes().clear();
		for (RailwayTax sellProductTax : sellProduct.getTaxes()) {
			// Taxes follow the same clone-and-remap rule as reserved seats.
			RailwayTax refundProductTax = XCloneHelper.clone(sellProductTax);
			refundProductTax.setSegment(null);
			RailwaySegment sellProductTaxSegment = sellProductTax.getSegment();
			if (sellProductTaxSegment != null) {
				int sellProductTaxSegmentNumber = sellProductTaxSegment.getNumber();
				for (RailwaySegment refundProductSegment : refundProduct.getSegments()) {
					int refundProductSegmentNumber = refundProductSegment.getNumber();
					if (refundProductSegmentNumber == sellProductTaxSegmentNumber)
						refundProductTax.setSegment(refundProductSegment);
				}
			}
			refundProduct.getTaxes().add(refundProductTax);
		}

		// copy equivalent amounts
		refundProduct.setEquivalentFare(sellProduct.getEquivalentFare());
		refundProduct.setEquivalentVAT(sellProduct.getEquivalentVAT());
		refundProduct.setServiceFare(sellProduct.getServiceFare());
		refundProduct.setServiceVAT(sellProduct.getServiceVAT());

		// copy vat data
		if (sellProduct.getVendorVatDetalization() != null)
			refundProduct.setVendorVatDetalization(XCloneHelper.clone(sellProduct.getVendorVatDetalization(), true));

		// calculate penalty and vat amounts
		BigDecimal sellTotalEquivalentFare = sellProduct.getTotalEquivalentFare();
		BigDecimal refundTotalEquivalentFare = refundProduct.getTotalEquivalentFare();
		BigDecimal penaltyFare = null;
		// The penalty stays null unless both totals are known; with a null penalty, no penalty or
		// penalty VAT is set on the refund.
		if (sellTotalEquivalentFare != null && refundTotalEquivalentFare != null)
			penaltyFare = sellTotalEquivalentFare.subtract(refundTotalEquivalentFare);
		BigDecimal penaltyVat = null;
		// A zero penalty is treated like a missing one, so the refund's penalty fields keep
		// whatever they held.
		if (penaltyFare != null && penaltyFare.compareTo(BigDecimal.ZERO) != 0) {
			// The PENALTY rate is taken at the refund's issue date, which may differ from the rate
			// in force when the sale was issued.
			double vatRate = RailwayProductHelper.getVatRate(VatBasisType.PENALTY, refundProduct.getIssueDate());
			VatAmount vatAmount = new VatAmount();
			vatAmount.setTotalVat(penaltyFare, vatRate);
			penaltyVat = vatAmount.getVatAmount();
			refundProduct.setPenalty(penaltyFare);
			refundProduct.setPenaltyVAT(penaltyVat);
			// update vat detalization
			if (refundProduct.getVendorVatDetalization() != null) {
				VatComponent vatComponent = new VatComponent();
				vatComponent.setBasis(penaltyFare);
				vatComponent.setSum(penaltyVat);
				vatComponent.setRate(vatRate);
				vatComponent.getBasisTypes().clear();
				vatComponent.getBasisTypes().add(VatBasisType.PENALTY);
				refundProduct.getVendorVatDetalization().getComponents().add(vatComponent);
			}
		}

		// update total equivalent vat amount
		BigDecimal sellTotalEquivalentVat = sellProduct.getTotalEquivalentVAT();
		BigDecimal refundTotalEquivalentVat = null;
		if (sellTotalEquivalentVat != null)
			refundTotalEquivalentVat = sellTotalEquivalentVat;
		if (penaltyVat != null)
			refundTotalEquivalentVat = refundTotalEquivalentVat == null ? penaltyVat.negate() : refundTotalEquivalentVat.subtract(penaltyVat);
		refundProduct.setTotalEquivalentVAT(refundTotalEquivalentVat);
	}

	/**
	 * Maps one parsed record onto a product, replacing its passengers, segments, reserved seats
	 * and contract-relation payments rather than merging them. The product always ends with
	 * exactly one segment numbered 1 and one reserved seat tied to it, and amounts are wrapped as
	 * RUB money. Reading of all values comes first; writing into the product comes last.
	 */
	private void updateProduct(RailwayProduct product, UFSRailwayData ufsData, List<Message> messages) throws Exception {
		ProductStatus status = RailwayProductParsersHelper.getStatus(ufsData.getTransactionType());
		// set base product properties
		String systemNumber = ufsData.getSystemNumber();
		Date issueDate = ufsData.getIssueDate();
		String blankTypeCode = ufsData.getBlankTypeCode();
		TicketType ticketType = ufsData.getTicketType();
		// collect travellers
		Map<Traveller, DictionaryReference<PassengerType>> travellers = new HashMap<>();
		for (UFSRailwayData.TravellerData travellerData : ufsData.getTravellers()) {
			Traveller traveller = travellerData.getTraveller();
			DictionaryReference<PassengerType> passengerType = travellerData.getPassengerType();
			travellers.put(traveller, passengerType);
		}
		// set blank type
		DictionaryReference<BlankType> blankType = findBlankType(blankTypeCode);
		// set sales context data
		ParsersHelper.SalesContextData salesContextData = ParsersHelper.getSalesContextData(ufsData.getBlankOwnerCode(), null, null, ufsData.getAgentCode(), null, ufsData.getPccCode(), GdsName.UFS, ufsData.getIssueDate(), messages);
		EntityReference<Organization> blankOwner = salesContextData.getBlankOwner();
		EntityReference<Organization> provider = salesContextData.getProvider();
		EntityReference<Organization> supplier = salesContextData.getSupplier();
		EntityReference<Organization> agency = salesContextData.getAgency();
		EntityReference<Organization> subagency = salesContextData.getSubagency();
		EntityReference<SalesPoint> salesPoint = salesContextData.getSalesPoint();
		EntityReference<Person> agent = salesContextData.getAgent();
		String validatorCode = salesContextData.getValidatorCode();
		String pccCode = salesContextData.getPccCode();
		// set common segment data
		int number = 1;
		DictionaryReference<RailwayStation> departureStation = ufsData.getDepartureStation();
		DictionaryReference<RailwayStation> arriveStation = ufsData.getArriveStation();
		String trainNumber = ufsData.getTrainNumber();
		String slot = ufsData.getSlot();
		String carriageNumber = ufsData.getCarriageNumber();
		CarriageType carriageType = ufsData.getCarriageType();
		CompartmentType compartmentType = ufsData.getCompartmentType();
		ServiceClass serviceClass = ufsData.getServiceClass();
		List<String> places = ufsData.getPlaces();
		Date departureDate = ufsData.getDepartureDate();
		Date arriveDate = ufsData.getArriveDate();
		// Fare money exists only when TicketAmount was present and numeric; otherwise both the
		// money and the equivalent fare are null.
		BigDecimal equivalentSegmentFare = ufsData.getSegmentAmount();
		Money segmentFare = null;
		if (equivalentSegmentFare != null) {
			segmentFare = new Money();
			segmentFare.setValue(equivalentSegmentFare);
			segmentFare.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
		}
		RailwaySegment segment = new RailwaySegment();
		segment.setNumber(number);
		segment.setDepartureStation(departureStation);
		segment.setArriveStation(arriveStation);
		segment.setTrainNumber(trainNumber);
		segment.setSlot(slot);
		segment.setCarriageNumber(carriageNumber);
		segment.setCarriageType(carriageType);
		segment.setCompartmentType(compartmentType);
		segment.setServiceClass(serviceClass);
		segment.getPlaces().clear();
		// The places list merges the seats of all passengers in the blank onto the single segment.
		segment.getPlaces().addAll(places);
		segment.setDepartureDate(departureDate);
		segment.setArriveDate(arriveDate);
		segment.setFare(segmentFare);
		segment.setEquivalentFare(equivalentSegmentFare);
		// The reserved seat is created even when ReservedSeatAmount is absent; it then carries
		// null amounts but still references the segment.
		BigDecimal equivalentReservedSeatAmount = ufsData.getReservedSeatAmount();
		Money reservedSeatAmount = null;
		if (equivalentReservedSeatAmount != null) {
			reservedSeatAmount = new Money();
			reservedSeatAmount.setValue(equivalentReservedSeatAmount);
			reservedSeatAmount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
		}
		ReservedSeat reservedSeat = new ReservedSeat();
		reservedSeat.setSegment(segment);
		reservedSeat.setFare(reservedSeatAmount);
		reservedSeat.setEquivalentFare(equivalentReservedSeatAmount);
		// set product-specific data
		BigDecimal tariffAmount = ufsData.getTariffAmount();
		BigDecimal serviceAmount = ufsData.getServiceAmount();
		BigDecimal tariffVatAmount = ufsData.getTariffVatAmount();
		BigDecimal serviceVatAmount = ufsData.getServiceVatAmount();
		BigDecimal totalEquivalentFare = ufsData.getTotalAmount();
		BigDecimal totalEquivalentVAT = ufsData.getTotalVatAmount();
		VatDetalization vendorVatDetalization = new VatDetalization();
		// The detalization is always attached, but it is marked detailed and gets components only
		// when tariff or service VAT is known. A FARE component exists only when total VAT and
		// service VAT were both present, because createData derives tariff VAT from them.
		if (tariffVatAmount != null || serviceVatAmount != null) {
			vendorVatDetalization.setDetalized(true);
			vendorVatDetalization.getComponents().clear();
			if (tariffVatAmount != null) {
				// The rate is looked up by basis type and issue date; a null issue date from an
				// unparsable ConfirmTime is passed through as-is.
				double vatRate = RailwayProductHelper.getVatRate(VatBasisType.FARE, issueDate);
				VatComponent vatComponent = new VatComponent();
				// The basis may be null when createData could not derive the tariff amount, for
				// example when the service VAT rate is 0.
				vatComponent.setBasis(tariffAmount);
				vatComponent.setSum(tariffVatAmount);
				vatComponent.setRate(vatRate);
				vatComponent.getBasisTypes().clear();
				vatComponent.getBasisTypes().add(VatBasisType.FARE);
				vendorVatDetalization.getComponents().add(vatComponent);
			}
			if (serviceVatAmount != null) {
				double vatRate = RailwayProductHelper.getVatRate(VatBasisType.SERVICE, issueDate);
				VatComponent vatComponent = new VatComponent();
				vatComponent.setBasis(serviceAmount);
				vatComponent.setSum(serviceVatAmount);
				vatComponent.setRate(vatRate);
				vatComponent.getBasisTypes().clear();
				vatComponent.getBasisTypes().add(VatBasisType.SERVICE);
				vendorVatDetalization.getComponents().add(vatComponent);
			}
		}
		// The vendor, subagent and client payment lists are built separately, each with its own
		// money object, all as a single CASH payment of the blank total. They stay empty when the
		// total is unknown.
		List<RailwayProductFop> vendorFOPs = new ArrayList<>();
		if (totalEquivalentFare != null) {
			Money amount = new Money();
			amount.setValue(totalEquivalentFare);
			amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
			RailwayProductFop fop = new RailwayProductFop();
			fop.setType(PaymentType.CASH);
			fop.setAmount(amount);
			fop.setOperationDate(null);
			fop.setAgent(null);
			vendorFOPs.add(fop);
		}
		List<RailwayProductFop> subagentFOPs = new ArrayList<>();
		// The subagent payment exists only when agency and subagency are both resolved and differ.
		if (agency != null && subagency != null && !agency.equals(subagency) && totalEquivalentFare != null) {
			Money amount = new Money();
			amount.setValue(totalEquivalentFare);
			amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
			RailwayProductFop fop = new RailwayProductFop();
			fop.setType(PaymentType.CASH);
			fop.setAmount(amount);
			fop.setOperationDate(null);
			fop.setAgent(null);
			subagentFOPs.add(fop);
		}
		List<RailwayProductFop> clientFOPs = new ArrayList<>();
		if (totalEquivalentFare != null) {
			Money amount = new Money();
			amount.setValue(totalEquivalentFare);
			amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
			RailwayProductFop fop = new RailwayProductFop();
			fop.setType(PaymentType.CASH);
			fop.setAmount(amount);
			fop.setOperationDate(null);
			fop.setAgent(null);
			clientFOPs.add(fop);
		}
		// set data
		product.setStatus(status);
		product.setSystemNumber(systemNumber);
		product.setIssueDate(issueDate);
		product.setValidatorCode(validatorCode);
		product.setPcc(pccCode);
		// The product's equivalent fare is the tariff amount derived in createData, not the
		// TicketAmount segment fare.
		product.setEquivalentFare(tariffAmount);
		product.setEquivalentVAT(tariffVatAmount);
		product.setServiceFare(serviceAmount);
		product.setServiceVAT(serviceVatAmount);
		product.setTotalEquivalentFare(totalEquivalentFare);
		product.setTotalEquivalentVAT(totalEquivalentVAT);
		product.setVendorVatDetalization(vendorVatDetalization);
		// Passenger types are cleared together with the passengers, so that
		// RailwayProductHelper.setPassengerType rebuilds the pairing for exactly the new
		// travellers.
		product.getPassengers().clear();
		product.getPassengerTypes().clear();
		for (Map.Entry<Traveller, DictionaryReference<PassengerType>> entry : travellers.entrySet()) {
			Traveller traveller = entry.getKey();
			DictionaryReference<PassengerType> passengerType = entry.getValue();
			product.getPassengers().add(traveller);
			RailwayProductHelper.setPassengerType(product, traveller, passengerType);
		}
		product.setBlankType(blankType);
		product.setBlankOwnerRef(blankOwner);
		// The validator must be set after the blank owner, PCC and issue date, because
		// setValidatorRef reads those three from the product.
		setValidatorRef(product, validatorCode);
		product.setProvider(provider);
		product.getSegments().clear();
		product.getSegments().add(segment);
		product.getReservedSeats().clear();
		product.getReservedSeats().add(reservedSeat);
		// Each contract relation's payments are replaced by the list for its contract type, which
		// is derived from the relation's description; relations of any other type keep their
		// existing payments.
		for (RailwayProductContractRelationData item : RailwayProductHelper.getContractRelations(product)) {
			switch (GeneralProductHelper.getContractType(item.getDescription())) {
			case CLIENT:
				item.getFops().clear();
				item.getFops().addAll(clientFOPs);
				break;
			case SUBAGENCY:
				item.getFops().clear();
				item.getFops().addAll(subagentFOPs);
				break;
			case VENDOR:
				item.getFops().clear();
				item.getFops().addAll(vendorFOPs);
				break;
			}
		}
		RailwayProductHelper.setSupplier(product, supplier);
		RailwayProductHelper.setAgency(product, agency);
		RailwayProductHelper.setSubagency(product, subagency);
		product.setSalesPoint(salesPoint);
		product.setCashier(agent);
		product.setTicketType(ticketType);
	}

	/**
	 * A blank code leaves the validator reference untouched. Otherwise the validator index is
	 * looked up by code, blank owner, PCC and issue date. When the lookup finds nothing, any
	 * existing reference also stays as it was.
	 */
	private static void setValidatorRef(RailwayProduct product, String code) {
		if (TextUtil.isBlank(code))
			return;
		ValidatorIndex validatorIndex = ValidatorHelper.getValidatorIndex(code, product.getBlankOwnerRef(), product.getPcc(), product.getIssueDate());
		if (validatorIndex != null)
			product.setValidatorRef(new NestedEntityReference(validatorIndex.getSource(), validatorIndex.getNavigationKey(), Validator.class, null));
	}

	/**
	 * Builds the placeholder that stands in for a sale not yet imported. It has no segments,
	 * amounts or passengers. processSellExchangeDocument recognises it by SELL status with FAKE
	 * type, and updateBookingFile skips it when setting agency and reservation data.
	 */
	private void updateFakeProduct(RailwayProduct product, UFSRailwayData ufsData, List<Message> messages) {
		String systemNumber = ufsData.getSystemNumber();
		product.setSystemNumber(systemNumber);
		product.setStatus(ProductStatus.SELL);
		product.setTicketType(TicketType.FAKE);
	}

	/**
	 * Attaches a product to the reservation holding the given locator under GdsName.UFS and
	 * updates sales data from it. The agency and create date of the booking file, and the agent,
	 * sales point, subagency and date of the reservation, come from a real ticket, preferring a
	 * sale over a refund. The product's travellers are merged into the booking file's traveller
	 * list. If no reservation carries the locator, nothing is attached and no travellers are
	 * merged.
	 */
	private void updateBookingFile(EntityContainer<BookingFile> bookingFileContainer, RailwayProduct product, String pnr, List<Message> messages) throws Exception {
		BookingFile bookingFile = bookingFileContainer.getEntity();
		boolean updatedProduct = false;
		// The product counts as already attached when any reservation holds a product with the
		// same uid; the scans below then leave it out of the count of other tickets.
		for (Reservation reservation : bookingFile.getReservations())
			for (BaseProduct basePoduct : reservation.getProducts())
				if (basePoduct.getUid().equals(product.getUid())) {
					updatedProduct = true;
					break;
				}

		// check for present sell and refund related products
		boolean bookingFileContainsNonFakeSell = false;
		boolean bookingFileContainsNonFakeRefund = false;
		findProducts:	for (Reservation reservation : bookingFile.getReservations()) {
			for (BaseProduct basePoduct : reservation.getProducts()) {
				if (!(basePoduct instanceof BaseTicketProduct))
					continue;
				BaseTicketProduct baseTicketProduct = (BaseTicketProduct) basePoduct;
				// FAKE tickets are ignored, and so is the product itself when it is already
				// attached. As a result, a product never blocks its own sales data. Example: a
				// real sale replacing a placeholder, next to a real refund, finds no other real
				// sale and takes over the agency.
				if (baseTicketProduct.getTicketType() != TicketType.FAKE && (!updatedProduct || !baseTicketProduct.getUid().equals(product.getUid()))) {
					if (baseTicketProduct.getStatus() == ProductStatus.SELL)
						bookingFileContainsNonFakeSell = true;
					else if (baseTicketProduct.getStatus() == ProductStatus.REFUND)
						bookingFileContainsNonFakeRefund = true;
				}
				// The scan stops early once both kinds are seen, since nothing more can change the
				// decision.
				if (bookingFileContainsNonFakeSell && bookingFileContainsNonFakeRefund)
					break findProducts;
			}
		}

		// set sales agent and subagency for booking file
		if (!bookingFileContainsNonFakeSell) {
			if (product.getTicketType() != TicketType.FAKE) {
				if (product.getStatus() == ProductStatus.SELL || (!bookingFileContainsNonFakeRefund && product.getStatus() == ProductStatus.REFUND)) { // only sell/refund (only refund if sell ticket is not present) ticket (non fake) adds to booking file
					bookingFile.setAgency(RailwayProductHelper.getAgency(product));
					bookingFile.setCreateDate(product.getIssueDate());
				}
			}
		}

		findReservation: for (Reservation reservation : bookingFile.getReservations()) {
			// Only the first reservation carrying the locator is used; the labelled break below
			// stops the outer loop after it.
			if (CommonReservationGdsNameInfoHelper.containsRecordLocator(reservation, pnr, GdsName.UFS)) { // reservation with given pnr were found
				boolean reservationContainsNonFakeSell = false;
				boolean reservationContainsNonFakeRefund = false;
				findProducts:	for (BaseProduct basePoduct : reservation.getProducts()) {
					if (!(basePoduct instanceof BaseTicketProduct))
						continue;
					BaseTicketProduct baseTicketProduct = (BaseTicketProduct) basePoduct;
					if (baseTicketProduct.getTicketType() != TicketType.FAKE && (!updatedProduct || !baseTicketProduct.getUid().equals(product.getUid()))) {
						if (baseTicketProduct.getStatus() == ProductStatus.SELL)
							reservationContainsNonFakeSell = true;
						else if (baseTicketProduct.getStatus() == ProductStatus.REFUND)
							reservationContainsNonFakeRefund = true;
					}
					if (reservationContainsNonFakeSell && reservationContainsNonFakeRefund)
						break findProducts;
				}

				// set salesPoint, bookingAgent, subagency and resDate for reservation
				if (!reservationContainsNonFakeSell) {
					if (product.getTicketType() != TicketType.FAKE) {
						if (product.getStatus() == ProductStatus.SELL || (!reservationContainsNonFakeRefund && product.getStatus() == ProductStatus.REFUND)) { // only sell/refund (only refund if sell ticket is not present) ticket (non fake) adds to reservation
							reservation.setBookingAgent(product.getCashier());
							reservation.setSalesPoint(product.getSalesPoint());
							reservation.setSubagency(RailwayProductHelper.getSubagency(product));
							reservation.setResDate(product.getIssueDate());
						}
					}
				}

				// handle travellers
				List<Traveller> productTravellers = product.getPassengers();
				List<Traveller> bookingTravellers = bookingFile.getTravellers();
				List<Traveller> updatedProductTravellers = new ArrayList<>();
				// update product travellers with travellers from reservation if they are coincide
				for (Traveller productTraveller : productTravellers) {
					boolean contains = false;
					for (Traveller bookingTraveller : bookingTravellers) {
						if (compareTravellers(productTraveller, bookingTraveller)) {
							contains = true;
							updatedProductTravellers.add(bookingTraveller);
							break;
						}
					}
					// add new traveller
					if (!contains) {
						updatedProductTravellers.add(productTraveller);
						bookingTravellers.add(productTraveller);
					}
				}
				productTravellers.clear();
				productTravellers.addAll(updatedProductTravellers);
				// A product that is already attached, such as a replaced placeholder, is not added
				// a second time.
				if (!updatedProduct) {
					product.setReservation(reservation);
					reservation.getProducts().add(product);
				}
				break findReservation;
			}
		}
	}

	/**
	 * Returns the first RailwayProduct in any reservation whose system number matches by
	 * TextUtil.isSame and whose status equals the given one, or null if there is none.
	 */
	private RailwayProduct getProduct(EntityContainer<BookingFile> bookingFileContainer, String systemNumber, ProductStatus status) {
		for (Reservation reservation : bookingFileContainer.getEntity().getReservations())
			for (BaseProduct baseProduct : reservation.getProducts())
				if (baseProduct instanceof RailwayProduct) {
					RailwayProduct product = (RailwayProduct) baseProduct;
					if (TextUtil.isSame(product.getSystemNumber(), systemNumber) && product.getStatus() == status)
						return product;
				}
		return null;
	}

	/**
	 * Two nulls count as the same traveller, and one null as different. Full names built from the
	 * passports are compared first, when both are non-blank. Otherwise the plain names are
	 * compared. If neither pair is usable the result is false, so travellers without names are
	 * never merged and are always appended as new.
	 */
	private boolean compareTravellers(Traveller traveller01, Traveller traveller02) {
		if (traveller01 == null && traveller02 == null)
			return true;
		if (traveller01 == null || traveller02 == null)
			return false;
		if (traveller01.getPassport() != null && traveller02.getPassport() != null) {
			String fullName01 = TextUtil.buildFullName(traveller01.getPassport());
			String fullName02 = TextUtil.buildFullName(traveller02.getPassport());
			if (!TextUtil.isBlank(fullName01) && !TextUtil.isBlank(fullName02))
				return TextUtil.isSame(fullName01, fullName02, true);
		}
		if (traveller01.getName() != null && traveller02.getName() != null) {
			String fullName01 = traveller01.getName();
			String fullName02 = traveller02.getName();
			if (!TextUtil.isBlank(fullName01) && !TextUtil.isBlank(fullName02))
				return TextUtil.isSame(fullName01, fullName02, true);
		}
		return false;
	}

	/**
	 * Returns null without looking anything up when the dictionary cache is not published in the
	 * environment, or when the code is unknown.
	 */
	private DictionaryReference<BlankType> findBlankType(String blankTypeCode) {
		if (Environment.isPublished(DictionaryCache.class)) {
			BlankType blankType = DictionaryCache.get().findByCode(BlankType.class, blankTypeCode);
			if (blankType != null)
				return blankType.toReference();
		}
		return null;
	}

	/**
	 * Every path returns an OK registration result. Failures are instead recorded as ERROR
	 * documents through addFakeDocument. A null file does nothing. Empty content or a checksum
	 * already registered yields one ERROR document. Otherwise one document per blank is saved,
	 * each with the whole file's checksum and location, so registering the same file again is
	 * caught by the checksum search.
	 */
	@Override
	public ExchangeDocumentRegistrationResult registerExchangeFile(ExchangeFile file) throws Exception {
		if (file == null)
			return ParsersHelper.createOkRegistrationResult();
		log.debug(String.format("registering exchange file %s", file.getLocation()));
		String user = LogicalStorage.get().getUser();
		String location = file.getLocation();
		try {
			String checkSum = null;
			byte[] content = file.getContent();
			if (content == null) {
				log.error(String.format("content of file %s is empty", location));
				// add invalid exchange document
				addFakeDocument(user, file, Arrays.asList(MessageHelper.createErrorMessage(Messages.UFSExchangeProcessor_fileRegisterFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_exchangeFileContentEmpty))));
				return ParsersHelper.createOkRegistrationResult();
			}
			// The checksum covers the whole file's bytes, not the per-blank content stored below,
			// so all records split from one file share it.
			checkSum = MiscUtil.getCheckSum(content);
			EntityStorage entityStorage = EntityStorage.get();
			SearchQuery query = new SearchQuery();
			query.getCriteria().getCriterions().add(SearchCriterion.eq("checkSum", checkSum));
			// Any stored document with this checksum marks the file as a duplicate, whatever that
			// document's status.
			if (entityStorage.search(getIndexClass(), query).getData().size() > 0) {
				log.error(String.format("file %s is already registered", location));
				// add invalid exchange document
				addFakeDocument(user, file, Arrays.asList(MessageHelper.createErrorMessage(Messages.UFSExchangeProcessor_fileRegisterFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_exchangeFileAlreadyRegistered))));
				return ParsersHelper.createOkRegistrationResult();
			}
			List<UFSRailwayData> ufsDataList = createDataList(file);
			if (ufsDataList == null)
				return ParsersHelper.createOkRegistrationResult();
			// All records of the file are saved inside one unit of work, ended with true after the
			// loop. cancelUnitOfWork runs in the finally block on every path; an exception in the
			// loop reaches it and then the catch below.
			LogicalSession managedSession = LogicalStorage.get().beginUnitOfWork();
			try {
				for (UFSRailwayData ufsData : ufsDataList) {
					EntityContainer<UFSExchangeDocument> container = new EntityContainer<>(UFSExchangeDocument.class);
					container.setCreatedBy(user);
					container.setModifiedBy(user);
					container.setCreated(new Date());
					container.setModified(new Date());
					UFSExchangeDocument ufsExchangeDocument = container.getEntity();
					ufsExchangeDocument.setCreated(file.getCreated());
					ufsExchangeDocument.setCheckSum(checkSum);
					ufsExchangeDocument.setTitle(location);
					ufsExchangeDocument.setLocation(location);
					// Each document stores only its own serialized per-blank element, not the
					// original file content.
					ufsExchangeDocument.setContent(ufsData.getContent().getBytes(STORE_ENCODING));
					ufsExchangeDocument.setType(file.getType());
					ufsExchangeDocument.setContentType(ContentType.XML);
					ufsExchangeDocument.setStatus(ProcessingStatus.UNPROCESSED);
					ufsExchangeDocument.getMessages().clear();
					// Parse warnings are stored at registration time; processExchangeFile clears
					// them and regenerates them when it parses the content again.
					ufsExchangeDocument.getMessages().addAll(ufsData.getMessages());
					// Copies the searchable fields: system number, transaction type, issue date
					// and traveller names.
					updateDocumentData(ufsExchangeDocument, ufsData);
					EntityStorage.get().save(container, true);
				}
				LogicalStorage.get().endUnitOfWork(managedSession, true);
			} finally {
				LogicalStorage.get().cancelUnitOfWork(managedSession);
			}
			return ParsersHelper.createOkRegistrationResult();
		} catch (Exception e) {
			log.error(String.format("failed registering file %s", location), e);
			addFakeDocument(user, file, Arrays.asList(MessageHelper.createErrorMessage(Messages.UFSExchangeProcessor_fileRegisterFailed, getStackTrace(e))));
			return ParsersHelper.createOkRegistrationResult();
		}
	}

	/**
	 * Splits one file into per-blank records. Each Blank with an ID is paired with every Passenger
	 * whose BlankID matches it. The parsed root is then rewritten to hold one Blank and its
	 * passengers, and createData is run on it. Example: blanks 1 and 2 with passengers for 1, 1
	 * and 2 give two records, the first with two passengers. Blanks without an ID are skipped, and
	 * passengers matching no kept blank appear in no record.
	 */
	private List<UFSRailwayData> createDataList(ExchangeFile file) throws Exception {
		List<UFSRailwayData> ufsDataList = new ArrayList<>();
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		documentBuilderFactory.setNamespaceAware(false);
		// external entities and DTDs are not resolved
		documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
		Document document = documentBuilder.parse(XUtil.createSource(new ByteArrayInputStream(file.getContent()), EXCHANGE_FILE_ENCODING));
		Element root = document.getDocumentElement();
		List<BlankInfo> blankInfos = new ArrayList<>();
		for (Element blankElement : XmlUtil.getElements(root, "Blank")) {
			String id = XHelper.readString(blankElement, "@ID");
			if (id != null) {
				BlankInfo blankInfo = new BlankInfo();
				blankInfo.setBlankElement(blankElement);
				// A passenger whose BlankID matches several blanks is collected into each of them.
				for (Element passengerElement : XmlUtil.getElements(root, "Passenger")) {
					String blankId = XHelper.readString(passengerElement, "@BlankID");
					if (TextUtil.isSame(id, blankId, true, true))
						blankInfo.getPassengerElements().add(passengerElement);
				}
				// Pairs are collected before any rewriting, because the rewrite below removes
				// Blank and Passenger elements from the root.
				blankInfos.add(blankInfo);
			}
		}
		// The root is mutated in place for each pair. All Blank and Passenger children are
		// removed, and then one blank and its passengers are appended. Other children such as
		// Type, stations and TrainNum stay and are shared by every record.
		for (BlankInfo blankInfo : blankInfos) {
			for (Element blankElement : XmlUtil.getElements(root, "Blank"))
				root.removeChild(blankElement);
			for (Element passengerElement : XmlUtil.getElements(root, "Passenger"))
				root.removeChild(passengerElement);
			root.appendChild(blankInfo.getBlankElement());
			for (Element passengerElement : blankInfo.getPassengerElements())
				root.appendChild(passengerElement);
			// createData serializes the root as it is at this moment, so each record's content
			// contains only its own blank and passengers.
			UFSRailwayData ufsData = createData(root);
			if (ufsData != null)
				ufsDataList.add(ufsData);
		}
		return ufsDataList;
	}

	/**
	 * Reads one transaction from the flat children of the element and never throws on a bad value.
	 * Each unreadable or unknown field becomes null or a default and adds a warning. Warnings are
	 * gathered in a HashSet, so duplicates collapse and order is lost when copied to the record. A
	 * record is returned even when most fields failed.
	 */
	private UFSRailwayData createData(Element element) throws Exception {
		UFSRailwayData ufsData = null;
		HashSet<Message> messages = new HashSet<>();
		TransactionType transactionType = null; // тип транзакции
		String transactionTypeCode = XHelper.readString(element, "Type");
		if (!TextUtil.isBlank(transactionTypeCode)) {
			transactionType = getTransactionType(transactionTypeCode);
			if (transactionType == null)
				messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_transactionTypeDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_transactionTypeWithCodeNotSupported, transactionTypeCode))); // тип транзакции %s не поддерживается
		}
		String carrierInn = XHelper.readString(element, "CarrierInn"); // ИНН перевозчика в сообщении
		String pnr = null; // PNR
		// The PNR source depends on the transaction type: TransID for a sale, PrevTransID for a
		// refund. For CANCEL or an unmapped type it stays null.
		if (transactionType == TransactionType.SELL)
			pnr = XHelper.readString(element, "TransID"); // "номер транзакции" для продажи
		else if (transactionType == TransactionType.REFUND)
			pnr = XHelper.readString(element, "PrevTransID"); // "номер транзакции возвращаемого документа” для возврата
		RailwayStationReference reference = null; // станция отправления
		// Stations are looked up by any code variant first, then by the StationFrom text as a
		// short name. With several matches, the first one from the collection is used and a
		// warning is added. A failed code lookup adds a warning even when the name lookup then
		// succeeds.
		String departureStationCode = XHelper.readString(element, "StationFrom@Code");
		Collection<RailwayStation> departureLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(departureStationCode);
		if (departureLocations.size() > 1)
			messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_departureStationDefineAmbiguous, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithCodeMultipleFound, departureStationCode))); // найдено несколько станций отправления с кодом %s
		Iterator<RailwayStation> departureStationsIterator = departureLocations.iterator();
		RailwayStation departureLocation = departureStationsIterator.hasNext() ? departureStationsIterator.next() : null;
		if (departureLocation != null)
			reference = departureLocation.toReference();
		else
			messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_departureStationDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithCodeNotFound, departureStationCode))); // станция отправления с кодом %s не найдена
		if (reference == null) {
			String departureStationShortName = XHelper.readString(element, "StationFrom");
			departureLocations = RailwayProductDictionaryHelper.findStationsByShortName(departureStationShortName);
			if (departureLocations.size() > 1)
				messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_departureStationDefineAmbiguous, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithShortNameMultipleFound, departureStationShortName))); // найдено несколько станций отправления с названием %s
			departureStationsIterator = departureLocations.iterator();
			departureLocation = departureStationsIterator.hasNext() ? departureStationsIterator.next() : null;
			if (departureLocation != null)
				reference = departureLocation.toReference();
			else
				messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_departureStationDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithShortNameNotFound, departureStationShortName))); // станция отправления с названием %s не найдена
		}
		RailwayStationReference reference1 = null; // станция назначения
		String arriveStationCode = XHelper.readString(element, "StationTo@Code");
		Collection<RailwayStation> arriveLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(arriveStationCode);
		if (arriveLocations.size() > 1)
			messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_arriveStationDefineAmbiguous, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithCodeMultipleFound, arriveStationCode))); // найдено несколько станций назначения с кодом %s
		Iterator<RailwayStation> arriveStationsIterator = arriveLocations.iterator();
		RailwayStation arriveLocation = arriveStationsIterator.hasNext() ? arriveStationsIterator.next() : null;
		if (arriveLocation != null)
			reference1 = arriveLocation.toReference();
		else
			messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_arriveStationDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithCodeNotFound, arriveStationCode))); // станция назначения с кодом %s не найдена
		// arriveLocation is null exactly when reference1 is null, so this runs the name fallback
		// under the same condition as the departure block.
		if (arriveLocation == null) {
			String arriveStationShortName = XHelper.readString(element, "StationTo");
			arriveLocations = RailwayProductDictionaryHelper.findStationsByShortName(arriveStationShortName);
			if (arriveLocations.size() > 1)
				messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_arriveStationDefineAmbiguous, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithShortNameMultipleFound, arriveStationShortName))); // найдено несколько станций назначения с названием %s
			arriveStationsIterator = arriveLocations.iterator();
			arriveLocation = arriveStationsIterator.hasNext() ? arriveStationsIterator.next() : null;
			if (arriveLocation != null)
				reference1 = arriveLocation.toReference();
			else
				messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_arriveStationDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_stationWithShortNameNotFound, arriveStationShortName))); // станция назначения с названием %s не найдена
		}
		Date issueDate = null; // дата оформления билета
		// ConfirmTime becomes the issue date. It also drives the VAT rate lookups, the
		// booking-file date window and the sales context, all of which see null when it is absent
		// or unparsable.
		String issueDateString = XHelper.readString(element, "ConfirmTime"); // время подтверждения заказа
		if (!TextUtil.isBlank(issueDateString))
			try {
				issueDate = getDateTimeFormat().parse(issueDateString);
			} catch (ParseException e) {
				messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_issueDateDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_dateHasWrongFormat))); // дата имеет неправильный формат
			}
		Date departureDate = null; // дата отправления
		String departureDateString = XHelper.readString(element, "DepartTime"); // дата отправления
		if (!TextUtil.isBlank(departureDateString))
			try {
				departureDate = getDateTimeFormat().parse(departureDateString);
			} catch (ParseException e) {
				messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_departureDateDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_dateHasWrongFormat))); // дата имеет неправильный формат
			}
		Date arriveDate = null; // дата прибытия
		String arriveDateString = XHelper.readString(element, "ArrivalTime"); // дата прибытия
		if (!TextUtil.isBlank(arriveDateString))
			try {
				arriveDate = getDateTimeFormat().parse(arriveDateString);
			} catch (ParseException e) {
				messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_arriveDateDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_dateHasWrongFormat))); // дата имеет неправильный формат
			}
		String trainData = XHelper.readString(element, "TrainNum"); // номер поезда
		// Splits TrainNum into leading digits and trailing non-digits. Example: "012А" gives train
		// number "012" and slot "А", while "12" gives slot "". A value starting with a non-digit,
		// or a missing TrainNum matched as "", fails and leaves both null with a warning.
		String pattern = "^([\\d]+)([\\D]*)$";
		Matcher matcher = Pattern.compile(pattern).matcher(trainData != null ? trainData : "");
		String trainNumber = null; // номер поезда
		String slot = null; // литера
		if (matcher.matches()) {
			trainNumber = matcher.group(1);
			slot = matcher.group(2);
		} else
			messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_trainDataDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_dataHasWrongFormat) )); // данные имеют неправильный формат
		String carriageNumber = XHelper.readString(element, "CarNum"); // номер вагона
		CarriageType carriageType = null; // тип вагона
		String carriageTypeCode = XHelper.readString(element, "CarType"); // тип вагона
		if (!TextUtil.isBlank(carriageTypeCode)) {
			carriageType = getCarriageType(carriageTypeCode);
			if (carriageType == null)
				messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_carriageTypeDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_carriageTypeWithCodeNotSupported, carriageTypeCode))); // тип вагона %s не поддерживается
		}
		// Terminal is read into both the agent code and the PCC code, and both are passed
		// separately to the sales context lookup.
		String agentCode = XHelper.readString(element, "Terminal"); // код агентского места
		String pccCode = XHelper.readString(element, "Terminal"); // код агентского места
		CompartmentType compartmentType = null; // тип ограничения
		String compartmentTypeCode = XHelper.readString(element, "GenderClass"); // тип ограничения
		// A missing GenderClass defaults to COMMON, while an unknown code leaves the compartment
		// type null with a warning.
		if (!TextUtil.isBlank(compartmentTypeCode)) {
			compartmentType = getCompartmentType(compartmentTypeCode);
			if (compartmentType == null)
				messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_compartmentTypeDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_compartmentTypeWithCodeNotSupported , compartmentTypeCode))); // тип ограничения %s не поддерживается
		} else
			compartmentType = CompartmentType.COMMON;
		ServiceClass serviceClass = null; //класс обслуживания
		String serviceClassCode = XHelper.readString(element, "ServiceClass"); // класс обслуживания
		if (!TextUtil.isBlank(serviceClassCode)) {
			serviceClass = getServiceClass(serviceClassCode);
			if (serviceClass == null)
				messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_serviceClassDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_serviceClassWithCodeNotSupported, serviceClassCode))); // класс обслуживания с кодом %s не поддерживается
		}
		String systemNumber = null; //номер документа в УФС
		BigDecimal totalAmount = null; // общая стоимость билета
		BigDecimal tariffAmount = null; // тариф
		BigDecimal serviceAmount = null; // стоимость услуги
		BigDecimal totalVatAmount = null; // общая сумма VAT
		BigDecimal tariffVatAmount = null; // сумма VAT по тарифу
		BigDecimal serviceVatAmount = null; // сумма VAT по услуге
		BigDecimal segmentAmount = null; // стоимость проезда
		BigDecimal reservedSeatAmount = null; // стоимость плацкарты
		// All amounts and the system number come from the first Blank child only. Without one,
		// they all stay null, and processing later searches products by a null system number.
		Element blankElement = XmlUtil.getElement(element, "Blank"); // Blank
		if (blankElement != null) { // re-setting segment, system number, amounts
			systemNumber = XHelper.readString(blankElement, "TicketNum"); //номер ticket-документа в УФС
			String totalAmountString = XHelper.readString(blankElement, "Amount"); // общая стоимость билета
			if (!TextUtil.isBlank(totalAmountString))
				try {
					totalAmount = new BigDecimal(totalAmountString);
				} catch (NumberFormatException e) {
					messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_blankTotalAmountDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_amountNotNumber))); // сумма имеет неправильный формат
				}
			String totalVatAmountString = XHelper.readString(blankElement, "AmountNDS"); // общая сумма vat
			if (!TextUtil.isBlank(totalVatAmountString))
				try {
					totalVatAmount = new BigDecimal(totalVatAmountString);
				} catch (NumberFormatException e) {
					messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_blankTotalVatAmountDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_amountNotNumber))); // сумма имеет неправильный формат
				}
			String serviceVatAmountString = XHelper.readString(blankElement, "ServiceNDS"); // общая сумма vat по сервису
			if (!TextUtil.isBlank(serviceVatAmountString))
				try {
					serviceVatAmount = new BigDecimal(serviceVatAmountString);
				} catch (NumberFormatException e) {
					messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_blankServiceVatAmountDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_amountNotNumber))); // сумма имеет неправильный формат
				}
			// Tariff VAT is derived as total VAT minus service VAT, for example 150 − 30 = 120,
			// and only when both are present.
			if (totalVatAmount != null && serviceVatAmount != null)
				tariffVatAmount = MiscUtil.sum(totalVatAmount, MiscUtil.negate(serviceVatAmount));
			// The SERVICE rate at the issue date is used to back-calculate the service amount,
			// which includes VAT, from its VAT. A zero rate skips the derivation to avoid dividing
			// by zero.
			double vatRate = RailwayProductHelper.getVatRate(VatBasisType.SERVICE, issueDate);
			if (totalAmount != null && serviceVatAmount != null && vatRate != 0.0) {
				// Example: service VAT 30 at rate 20 gives 30 / 20 × 120 = 180 before
				// MiscUtil.round with step 0.1 and scaling to two decimals. The tariff is then the
				// total minus that, so a total of 1000 gives 820.
				serviceAmount = MiscUtil.scale(MiscUtil.round(BigDecimal.valueOf(serviceVatAmount.doubleValue() / vatRate * (100.0 + vatRate)), RoundingMode.HALF_UP, BigDecimal.valueOf(0.1)), 2, RoundingMode.HALF_UP);
				tariffAmount = MiscUtil.sum(totalAmount, MiscUtil.negate(serviceAmount));
			}
			String segmentAmountAmountString = XHelper.readString(blankElement, "TicketAmount"); // стоимость проезда
			if (!TextUtil.isBlank(segmentAmountAmountString))
				try {
					segmentAmount = new BigDecimal(segmentAmountAmountString);
				} catch (NumberFormatException e) {
					messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_blankSegmentAmountDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_amountNotNumber ))); // сумма имеет неправильный формат
				}
			String reservedSeatAmountString = XHelper.readString(blankElement, "ReservedSeatAmount"); // стоимость плацкарты
			if (!TextUtil.isBlank(reservedSeatAmountString))
				try {
					reservedSeatAmount = new BigDecimal(reservedSeatAmountString);
				} catch (NumberFormatException e) {
					messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_blankReservedSeatAmountDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_amountNotNumber))); // сумма имеет неправильный формат
				}
		}
		List<UFSRailwayData.TravellerData> travellers = new ArrayList<>();
		List<String> places = new ArrayList<>();
		// Every Passenger child becomes one traveller, while its seats go into one list shared by
		// the whole blank.
		for (Element passengerElement: XmlUtil.getElements(element, "Passenger")) {
			Traveller traveller = new Traveller();
			Passport passport = new Passport();
			String name = null;
			// construct traveller's info
			PassportType passportType = null; // тип документа
			String passportTypeCode = XHelper.readString(passengerElement, "DocType");// код документа
            if (!TextUtil.isBlank(passportTypeCode)) {
                passportType = getPassportType(passportTypeCode);
                if (passportType == null)
                    messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_travellerPassportTypeDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_passportTypeWithCodeNotSupported, passportTypeCode))); // тип документа %s не поддерживается
            }
			String passengerTypeCode = XHelper.readString(passengerElement, "Type"); //код пассажира
			// An unknown or missing passenger type code leaves the type null with a warning; the
			// traveller is still added.
			DictionaryReference<PassengerType> passengerType = UFSHelper.getPassengerType(passengerTypeCode); // тип пассажира
			if (passengerType == null)
				messages.add(MessageHelper.createWarningMessage(L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_PassengerTypeNotFound, passengerTypeCode))); //тип пассажира не найден
			String passportNumber = XHelper.readString(passengerElement, "DocNum"); // номер документа
			name = XHelper.readString(passengerElement, "Name"); // ФИО
			if (!TextUtil.isBlank(name))
				name = name.replaceAll("[\\d-]", "");
			String placesData = XHelper.readString(passengerElement, "Place");// номера мест пассажиров
			if (!TextUtil.isBlank(placesData)) {
				// Place is split on commas. An "a-b" entry expands to every number from a to b
				// inclusive, so "1,3-5" gives 1, 3, 4, 5. Reversed ranges and entries with more
				// than one hyphen are dropped without a warning. Other entries are kept as
				// written, including any space after a comma.
				String[] placeGroups = placesData.trim().split(",");
				for (String place : placeGroups) {
					if (place.contains("-")) { // указан интервал мест
						String[] values = place.split("-");
						if (values.length == 2) {
							Integer startPlace = null;
							Integer endPlace = null;
							try {
								startPlace = Integer.valueOf(values[0].trim());
								endPlace = Integer.valueOf(values[1].trim());
							} catch (NumberFormatException e) {
								messages.add(MessageHelper.createWarningMessage(Messages.UFSExchangeProcessor_railwayProductPlaceDefineFailed, L10nResourcesManager.getStr(Messages.UFSExchangeProcessor_amountNotNumber, place.trim()))); // номер места %s имеет неправильный формат
							}
							// Non-numeric bounds leave one of the values null, so the range is
							// skipped after its warning.
							if (startPlace != null && endPlace != null && startPlace <= endPlace)
								for (int i = startPlace != null ? startPlace : -1; i <= (endPlace != null ? endPlace : -1); i++)
									places.add(String.valueOf(i));
						}
					} else
						places.add(place);
				}
			}
			passport.setType(passportType);
			passport.setNumber(passportNumber);
			// TextUtil.splitFullName fills the passport's name parts from the stripped name;
			// compareTravellers later builds a full name from them.
			TextUtil.splitFullName(name, passport);
			traveller.setName(name);
			traveller.setCyrillicName(TextUtil.translit(name, false));
			traveller.setPassport(passport);
			UFSRailwayData.TravellerData travellerData = new UFSRailwayData.TravellerData();
			travellerData.setTraveller(traveller);
			travellerData.setPassengerType(passengerType);
			travellers.add(travellerData);
		}
		// set fixed blank data
		String blankTypeCode = BLANK_TYPE_CODE; //код типа бланка документа
		String blankOwnerCode = BLANK_OWNER_CODE; //код владельца бланка документа
		TicketType ticketType = TicketType.OWN; // тип билета
		// construct ufs data for ticket document based on received data
		ufsData = new UFSRailwayData();
		// The element is serialized as it stands. When it comes from createDataList, it is the
		// rewritten root holding only this record's blank and passengers.
		ufsData.setContent(XUtil.toString(element, STORE_ENCODING));
		ufsData.setCarrierInn(carrierInn);
		ufsData.setTransactionType(transactionType);
		ufsData.setPnr(pnr);
		ufsData.setDepartureStation(reference);
		ufsData.setArriveStation(reference1);
		ufsData.setSystemNumber(systemNumber);
		ufsData.setIssueDate(issueDate);
		ufsData.setDepartureDate(departureDate);
		ufsData.setArriveDate(arriveDate);
		ufsData.setTrainNumber(trainNumber);
		ufsData.setSlot(slot);
		ufsData.setCarriageNumber(carriageNumber);
		ufsData.setCarriageType(carriageType);
		ufsData.setAgentCode(agentCode);
		ufsData.setPccCode(pccCode);
		ufsData.setTotalAmount(totalAmount);
		ufsData.setTariffAmount(tariffAmount);
		ufsData.setServiceAmount(serviceAmount);
		ufsData.setTotalVatAmount(totalVatAmount);
		ufsData.setTariffVatAmount(tariffVatAmount);
		ufsData.setServiceVatAmount(serviceVatAmount);
		ufsData.setSegmentAmount(segmentAmount);
		ufsData.setReservedSeatAmount(reservedSeatAmount);
		ufsData.setCompartmentType(compartmentType);
		ufsData.setServiceClass(serviceClass);
		ufsData.setBlankTypeCode(blankTypeCode);
		ufsData.setBlankOwnerCode(blankOwnerCode);
		ufsData.setTicketType(ticketType);
		ufsData.getTravellers().clear();
		ufsData.getTravellers().addAll(travellers);
		ufsData.getPlaces().clear();
		ufsData.getPlaces().addAll(places);
		ufsData.getMessages().clear();
		ufsData.getMessages().addAll(messages);
		return ufsData;
	}

	/**
	 * A new SimpleDateFormat is made per call because instances are not thread-safe. Parsing is
	 * lenient by default and uses the default time zone, so out-of-range fields roll over instead
	 * of failing.
	 */
	private DateFormat getDateTimeFormat() {
		return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	}

	/**
	 * Copies the fields kept on the document for searching and display; traveller names are the
	 * digit- and hyphen-stripped forms from createData.
	 */
	private void updateDocumentData(UFSExchangeDocument index, UFSRailwayData ufsData) {
		index.setSystemNumber(ufsData.getSystemNumber());
		index.setTransactionType(ufsData.getTransactionType());
		index.setIssued(ufsData.getIssueDate());
		index.getTravellers().clear();
		for (UFSRailwayData.TravellerData traveller : ufsData.getTravellers())
			index.getTravellers().add(traveller.getTraveller().getName());
	}

	/**
	 * Codes are matched exactly, so case and surrounding spaces matter; any other code gives null,
	 * and createData then adds a warning.
	 */
	private CarriageType getCarriageType(String carriageTypeCode) {
		if (!TextUtil.isBlank(carriageTypeCode)) {
			// вагон СВ (люкс)
			if (carriageTypeCode.equals("Л"))
				return CarriageType.L;
			// мягкий вагон
			if (carriageTypeCode.equals("М"))
				return CarriageType.M;
			// купейный вагон
			if (carriageTypeCode.equals("К"))
				return CarriageType.K;
			// плацкартный вагон
			if (carriageTypeCode.equals("П"))
				return CarriageType.P;
			// сидячий вагон
			if (carriageTypeCode.equals("С"))
				return CarriageType.S;
			// общий вагон
			if (carriageTypeCode.equals("О"))
				return CarriageType.O;
		}
		return null;
	}

	/**
	 * Only the codes "1", "14" and "13" are recognised; any other code gives null, and createData
	 * then warns and leaves the PNR unset.
	 */
	private TransactionType getTransactionType(String transactionTypeCode) {
		if (!TextUtil.isBlank(transactionTypeCode)) {
			// продажа
			if (transactionTypeCode.equals("1"))
				return TransactionType.SELL;
			// возврат
			if (transactionTypeCode.equals("14"))
				return TransactionType.REFUND;
			// заказ аннулирован
			if (transactionTypeCode.equals("13"))
				return TransactionType.CANCEL;
		}
		return null;
	}

	/**
	 * Exact match on "0", "1" or "2"; a missing code never gets here, because createData defaults
	 * it to COMMON first.
	 */
	private CompartmentType getCompartmentType(String compartmentTypeCode) {
		if (!TextUtil.isBlank(compartmentTypeCode)) {
			// общий доступ
			if (compartmentTypeCode.equals("0"))
				return CompartmentType.COMMON;
			// мужские купе/места
			if (compartmentTypeCode.equals("1"))
				return CompartmentType.MEN;
			// женские купе/места
			if (compartmentTypeCode.equals("2"))
				return CompartmentType.WOMEN;
		}
		return null;
	}

	/**
	 * Mapping is delegated to RzdServiceConverter by class name; a null result makes createData
	 * add a warning.
	 */
	private ServiceClass getServiceClass(String serviceClassCode) {
		if (!TextUtil.isBlank(serviceClassCode))
			return RzdServiceConverter.getServiceClassByName(serviceClassCode);
		return null;
	}

	/**
	 * Exact match on the four document codes listed; any other code gives a null passport type
	 * with a warning in createData.
	 */
	private PassportType getPassportType(String passportTypeCode) {
		if (!TextUtil.isBlank(passportTypeCode)) {
			// внутренний документ
			if (passportTypeCode.equals("ПН"))
				return PassportType.INTERNAL;
			// свидетельство о рождении
			if (passportTypeCode.equals("СР"))
				return PassportType.BIRTHDAY_NOTIFICATION;
			// загранпаспорт
			if (passportTypeCode.equals("ЗП"))
				return PassportType.FOREIGN;
			// паспорт
			if (passportTypeCode.equals("ЗЗ"))
				return PassportType.PASSPORT;
		}
		return null;
	}

	/**
	 * Writes the exception's stack trace into a UTF-8 buffer and returns it as text, or null if
	 * writing fails; registerExchangeFile stores the result as message details.
	 */
	private String getStackTrace(Exception e) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			e.printStackTrace(new PrintStream(baos, true, "utf-8"));
			return baos.toString("utf-8");
		} catch (Exception e1) {
			log.error("failed writing error details", e);
			return null;
		} finally {
			baos.close();
		}
	}

	/**
	 * Records a file that could not be registered as an ERROR document holding the raw file bytes.
	 * Unlike regular documents, it stores no checksum. Each message is logged at error level
	 * before the document is saved.
	 */
	private void addFakeDocument(String user, ExchangeFile file, List<Message> messages) throws Exception {
		EntityContainer<UFSExchangeDocument> container = new EntityContainer<>(UFSExchangeDocument.class);
		container.setCreatedBy(user);
		container.setModifiedBy(user);
		container.setCreated(new Date());
		container.setModified(new Date());
		UFSExchangeDocument document = container.getEntity();
		document.setCreated(file.getCreated());
		document.setCheckSum(null);
		document.setLocation(file.getLocation());
		document.setContent(file.getContent());
		document.setType(file.getType());
		document.setStatus(ProcessingStatus.ERROR);
		document.setContentType(ContentType.XML);
		document.getMessages().clear();
		document.getMessages().addAll(messages);
		for (Message message : messages)
			logErrorMessage(message, file.getLocation());
		EntityStorage.get().save(container, true);
	}

	private void logErrorMessage(Message message, String fileName) {
		// The message key is resolved in English for the log, whatever locale the stored message
		// is shown in later.
		String errorString = LocaleManager.get().getL10nResourceManager().getMessage(message.getMessage(), Locale.ENGLISH);
		if (TextUtil.isBlank(message.getDetails())) {
			log.error(String.format("File \"%s\" was processed with error:\n%s", fileName, errorString));
			return;
		} else
			log.error(String.format("File \"%s\" was processed with error:\n%s\nDetails: %s", fileName, errorString, message.getDetails()));
	}

	/**
	 * A warning without details is logged at WARN level; one with details is logged at DEBUG
	 * level.
	 */
	private void logWarningMessage(Message message, String fileName) {
		String warningString = LocaleManager.get().getL10nResourceManager().getMessage(message.getMessage(), Locale.ENGLISH);
		if (TextUtil.isBlank(message.getDetails())) {
			log.warn(String.format("File \"%s\" was processed with warning:\n%s", fileName, warningString));
			return;
		} else
			log.debug(String.format("File \"%s\" was processed with warning:\n%s\nDetails: %s", fileName, warningString, message.getDetails()));
	}

	/**
	 * Holds one Blank element with its matching Passenger elements. The element references stay
	 * usable after createDataList removes the elements from the root and appends them back one
	 * blank at a time.
	 */
	private static class BlankInfo {

		private Element blankElement;
		private final List<Element> passengerElements = new ArrayList<>();

		public Element getBlankElement() {
			return blankElement;
		}

		public void setBlankElement(Element blankElement) {
			this.blankElement = blankElement;
		}

		public List<Element> getPassengerElements() {
			return passengerElements;
		}

	}

}
