/*
 * Turns plain-text railway ticket exchange files into stored per-record documents and then into
 * booking-file products. Registration splits a file into lines, finds record boundaries with
 * regular expressions in createDataList, parses each sell, refund or void record into an
 * ExpressData and saves one ExpressExchangeDocument per record inside a single unit of work.
 * Processing later re-parses a stored document's content, searches storage by system number and
 * PNR, and creates or completes RailwayProduct, RailwayReferenceMCO, reservation and traveller
 * links before saving the booking file. Parse and lookup problems are collected as messages rather
 * than thrown, and they decide whether a document ends OK, WARNING or ERROR.
 */
package com.evtavan.xtrip.server.railway.parsers.express;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocumentIndex;
import com.evtavan.xtrip.common.railway.parsers.helpers.RailwayProductParsersHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.ObjectFactory;
import com.evtavan.xtrip.server.parsers.BaseExchangeProcessor;
import java.util.Date;
import java.util.List;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayTax;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.GdsReferenceIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.ValidatorIndex;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.XCloneHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.helpers.ValidatorHelper;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.parsers.model.ExchangeDocumentRegistrationResult;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.parsers.helpers.ParsersHelper;
import java.util.regex.Pattern;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationReference;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.CommonRailwayParsersHelper;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Matcher;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.server.railway.model.helpers.RzdServiceConverter;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;
/**
 * Processor for the EXPRESS exchange type; the log field and the methods marked with Override come
 * from BaseExchangeProcessor. No per-file state is kept in fields, so every parse and import call
 * works only on its arguments, its local variables and the shared EntityStorage, LogicalStorage,
 * DictionaryCache and LocaleManager accessors.
 */
@Deprecated

public class ExpressExchangeProcessor extends BaseExchangeProcessor<ExpressExchangeDocument> {
	/**
	 * Charset used when processing decodes a stored document's content. Registration encodes each
	 * record slice with the literal "utf8" name and createDataList decodes files with it too, so
	 * all of them must name the same charset or the Cyrillic markers in the record text stop
	 * matching after the round trip through storage.
	 */
	public static final String EXCHANGE_FILE_ENCODING = "utf8";
	public static final String STORE_ENCODING = "utf8";
	
	//Основные токены
	public static final String TOKEN_SEPARATOR = "\n";
	
	public static final int AGENT_RECORD_STRING_AMOUNT = 1;
	
	public static final int REFUSE_RECORD_STRING_AMOUNT = 4;
	
	public static final int COUPON_RECORD_STRING_AMOUNT = 8;

	public static final String BLANK_TYPE_CODE = "\u0420\u0416\u0414 \u0421\u043b\u0438\u043f";
	
	public static final String MCO_BLANK_TYPE_CODE = "\u0420\u0416\u0414 \u041a\u0420\u0421";
	
	public static final String INSURANCE_TAX_CODE = "\u0421\u0422\u0420";
	
	public static final int PNR_DAYS_THRESHOLD = 14;
	
	public static final int REFUND_HOURS_THRESHOLD = 12;

	/**
	 * Index type that registration searches with the checkSum criterion; a hit on this index is
	 * what makes registerExchangeFile refuse a file as already registered.
	 */
	protected Class<? extends EntityIndex<ExpressExchangeDocument>> getIndexClass() {
		return ExpressExchangeDocumentIndex.class;
	}

	/**
	 * Type key of this processor; registration copies the exchange file's own type onto each new
	 * document rather than this value.
	 */
	public String getType() {
		return "EXPRESS";
	}
	
	/**
	 * Entry point for one stored record. Status and messages are reset first, so processing a
	 * document again replaces the outcome of an earlier run instead of appending to it; parsing
	 * and import are then delegated to the factory-taking overload.
	 */
	@Override
	public void processExchangeFile(final ExpressExchangeDocument document) throws Exception {
		log.debug(String.format("processing exchange file %s document", document.getLocation()));
		
		document.setStatus(ProcessingStatus.UNPROCESSED);
		document.getMessages().clear();
		
		// Plain ExpressData instances are enough here; the protected overload takes a factory so
		// an extending class can feed its own ExpressData subtype through the same parse and
		// import path.
		ObjectFactory<ExpressData> expressDataFactory = new ObjectFactory<ExpressData>(){
			@Override
			public ExpressData createObject() {
				return new ExpressData();
			}
		};
		
		processExchangeFile(document, expressDataFactory);
	}
	
	/**
	 * Chooses sale, refund or void handling from the transaction type saved at registration and
	 * re-parses the record text from scratch, because the document keeps only the raw content and
	 * a few indexed fields. A status other than SELL, REFUND or VOID leaves the document
	 * UNPROCESSED with no messages. Errors that throw during parsing, such as a record shorter
	 * than the fixed line layout the parsers index into, propagate to the caller unchanged.
	 */
	protected void processExchangeFile(ExpressExchangeDocument document, ObjectFactory<ExpressData> expressDataFactory) throws Exception {
		// The record parsers never set the agent code; createDataList attached it during
		// registration from the preceding cashier line and updateDocumentData stored it as
		// cashierCode, so it is taken from there and put back after every re-parse.
		String agentCode = document.getCashierCode();
		
		// The product status comes from the stored TransactionType; the void parsers save
		// TransactionType.CANCEL, so this mapping decides whether void documents reach the VOID
		// branch below.
		ProductStatus status = RailwayProductParsersHelper.getStatus(document.getTransactionType());
		
		if (status == ProductStatus.SELL) {
			// The content is decoded with EXCHANGE_FILE_ENCODING and handed straight to
			// createSellData, not through createData, so this path never builds corrupted
			// placeholders; a record registered as corrupted is parsed here like any other and may
			// throw if its lines are missing.
			ExpressData expressData = createSellData(new String(document.getContent(), EXCHANGE_FILE_ENCODING),expressDataFactory);
			expressData.setAgentCode(agentCode);
			
			processSellExchangeDocument(document, expressData);
		}
		else if (status == ProductStatus.REFUND) {
			// createRefundData picks the old or new refund layout by scanning the content itself,
			// so the stored document needs no format flag.
			ExpressData expressData = createRefundData(new String(document.getContent(), EXCHANGE_FILE_ENCODING),expressDataFactory);
			expressData.setAgentCode(agentCode);
			
			processRefundExchangeDocument(document, expressData);
		}
		else if (status == ProductStatus.VOID) {
			// Like refunds, void records pick their old or new layout inside createVoidData from a
			// marker line in the text.
			ExpressData expressData = createVoidData(new String(document.getContent(), EXCHANGE_FILE_ENCODING),expressDataFactory);
			expressData.setAgentCode(agentCode);
			
			processVoidExchangeDocument(document, expressData);
		}
	}
	
	/**
	 * Imports a sale record. A sale, void or status-less product with the same system number means
	 * the number was seen before: only a FAKE placeholder may then be completed, anything else is
	 * a duplicate error. With no such product, the sale joins a booking file found by PNR within
	 * fourteen days of the issue date, or a new one, and a fresh RailwayProduct is built, attached
	 * and saved. Lookup warnings go straight into the document messages, parse warnings are merged
	 * from expressData afterwards.
	 */
	private void processSellExchangeDocument(ExpressExchangeDocument document, ExpressData expressData) throws Exception {
		// This is the document's live message list, so every warning that updateProduct and its
		// blank owner, validator and cashier lookups add lands on the document itself.
		List<Message> messages = document.getMessages();
		EntityStorage entityStorage = EntityStorage.get();
		
		// Set again although the caller already reset it, so the status stays UNPROCESSED if
		// anything below throws before a final status is chosen.
		document.setStatus(ProcessingStatus.UNPROCESSED);
		
		//Проверяем, существует ли продажа или аннуляция с таким номером документа
		SearchQuery query = new SearchQuery();
		// Duplicate check by system number; the same query continues on the next line with the
		// status group.
		query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), expressData.getSystemNumber()));
		// The OR group matches SELL, VOID or a missing status; REFUND products with the same
		// number are outside it, so a refund imported earlier for this ticket does not block its
		// sale.
		query.getCriteria().getCriterions().add(SearchCriterion.or(
				SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.SELL),
				SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.VOID),
				SearchCriterion.eq(RailwayProductIndex.Property.status.name(), null))
			);
		// Every stored railway product index matching both criteria; only whether the list is
		// empty and its first element are used below.
		List<RailwayProductIndex> railwayProductIndexes = entityStorage.search(RailwayProductIndex.class, query).getData();
		
		// No product with this number yet: the normal first-time import of a sale.
		if (railwayProductIndexes.size() == 0) {
			//Нет записи с таким номером документа, обрабатываем импорт
			query = new SearchQuery();
			// Booking files are matched by reservation record locator, using the PNR parsed from
			// the ticket block of the record.
			query.getCriteria().getCriterions().add(SearchQueryHelper.getBookingRecordLocatorSearchCriterion(expressData.getPnr()));
			
			// Without an issue date the PNR search has no time window, so any booking file
			// carrying this record locator can match.
			if (expressData.getIssueDate() != null) {
				//Допускаем, что между бронированием и продажей может быть пропущено не больше двух недель
				Date issueDateStart = new Date(expressData.getIssueDate().getTime() - 1209600000L);
				Date issueDateEnd = new Date(expressData.getIssueDate().getTime() + 1209600000L);
				
				query.getCriteria().getCriterions().add(SearchCriterion.ge(BookingFileIndex.Property.issueDate.name(), issueDateStart));
				query.getCriteria().getCriterions().add(SearchCriterion.le(BookingFileIndex.Property.issueDate.name(), issueDateEnd));
			}
			
			// Candidate booking files for this sale; when the list is empty a new booking file is
			// built below.
			List<BookingFileIndex> bookingFileIndexes = entityStorage.search(BookingFileIndex.class, query).getData();

			EntityContainer<BookingFile> bookingFileContainer = null;
			
			if (bookingFileIndexes.size() == 0) {
				//Создаем новый трайплан
				BookingFile bookingFile = new BookingFile();
				
				Reservation reservation = new Reservation();
				// The new reservation gets the PNR as its EXPRESS default record locator before
				// updateBookingFile runs, because that method attaches the product only to a
				// reservation whose EXPRESS locator matches this PNR; without it the product would
				// be saved nowhere.
				CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.EXPRESS, RecordLocatorType.DEFAULT, expressData.getPnr());
				reservation.setBookingFile(bookingFile);
				// Both sides are wired so the reservation is reachable from the booking file and
				// back before the container wraps it.
				bookingFile.getReservations().add(reservation);
				
				// EntityContainer.create wraps a booking file that is not stored yet; the save
				// further down persists it together with its reservation and product.
				bookingFileContainer = EntityContainer.create(bookingFile);
			}
			else {
				// With several candidate booking files the first one returned by the search is
				// used; the query asks for no ordering.
				BookingFileIndex index = bookingFileIndexes.get(0);
				if (bookingFileIndexes.size() > 1) {
				}
				
				// Loads the full booking file entity behind the index so its reservations and
				// products can be read and changed.
				bookingFileContainer = EntityStorage.get().resolve(index.getSource());
			}
			
			// The new product is filled entirely from parsed data by updateProduct, which also
			// resolves blank owner, validator and cashier references and adds warnings to the
			// document when they are missing or ambiguous.
			RailwayProduct product = new RailwayProduct();
			updateProduct(product, expressData, messages);
			
			// Attaches the product to the reservation with this PNR, merges its travellers with
			// the booking file's and may copy agency, cashier and dates from the product to the
			// booking file and reservation.
			updateBookingFile(bookingFileContainer, product, expressData.getPnr(), messages);
			
			//Сохраняем результат в БД
			entityStorage.save(bookingFileContainer,true);
			
			//Добавляем в документ все сообщения, полученные в результате импорта
			messages.addAll(expressData.getMessages());
			
			//Регистрируем сообщения для последующего анализа
			for (Message message : messages) {
				// Every message is logged, the document's lookup warnings as well as expressData's
				// parse warnings, which were merged in just above so that they also count toward
				// the status chosen below.
				logWarning(message,document.getLocation());
			}
			
			//Ссылочная информация о Билете
			document.setOwner(bookingFileContainer.toReference());
			// Owner and related booking file both point to the booking file the product was saved
			// into, linking the exchange document to the imported data.
			document.setRelatedBookingFile(bookingFileContainer.toReference());
			
			//Устанавливаем статус обработки
			document.setStatus(messages.isEmpty() ? ProcessingStatus.OK : ProcessingStatus.WARNING);
			// The completion note is added after the status was chosen, so it never turns an
			// otherwise clean import into WARNING; it names the transaction type and the system
			// number.
			messages.add(MessageHelper.createMessage(Messages.ExpressExchangeProcessor_importCompleted,
					L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_transactionOnTicket,
							expressData.getTransactionType(), expressData.getSystemNumber()
					)));
		}
		else {
			// A product with this number already exists; the first index decides what happens.
			RailwayProductIndex index = railwayProductIndexes.get(0);
			if (railwayProductIndexes.size() > 1) {
			}
			
			//Обрабатываем возможные аннуляции для Заглушек
			if ((index.getStatus() == ProductStatus.SELL || index.getStatus() == ProductStatus.VOID) && index.getTicketType() == TicketType.FAKE) {
				//Уточняем данные Заглушки
				EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(index.getSource());

				// Holds the placeholder being completed; the enclosing condition guarantees one of
				// the two branches below assigns it.
				RailwayProduct product = null;
				if (index.getStatus() == ProductStatus.SELL) {
					// Finds the SELL placeholder inside the resolved booking file by system number
					// and status; the sale data then overwrite it, and because updateProduct sets
					// the ticket type from the record, which is OWN for parsed sales, it stops
					// being FAKE.
					product = getProduct(bookingFileContainer, index.getSystemNumber(), ProductStatus.SELL);
					updateProduct(product, expressData, messages);

					// When the refund came first it was linked to this placeholder as its next
					// product; now that the sale has real segments, fares, seats and taxes, they
					// are copied into that refund.
					RailwayProduct refundProduct = product.getNextProduct();
					if (refundProduct != null && refundProduct.getStatus() == ProductStatus.REFUND) {
						synchronizeSellAndRefundData(product, refundProduct);
					}
				}
				else if (index.getStatus() == ProductStatus.VOID) {
					// A VOID placeholder was built from the void record itself; the sale's data
					// now replace its contents.
					product = getProduct(bookingFileContainer, index.getSystemNumber(), ProductStatus.VOID);
					updateProduct(product, expressData, messages);
					
					// updateProduct set the status from the sale's transaction type, so it is put
					// back to VOID here; the ticket stays voided while gaining the sale's details.
					product.setStatus(ProductStatus.VOID);
				}
				
				// The product is already in a reservation, so it is not added twice, but now that
				// it is no longer FAKE it may set the booking file's agency and create date and
				// the reservation's agent data if no other real ticket has done so.
				updateBookingFile(bookingFileContainer, product, expressData.getPnr(), messages);

				//Сохраняем результат в БД
				entityStorage.save(bookingFileContainer,true);

				//Добавляем в документ все сообщения, полученные в результате импорта
				messages.addAll(expressData.getMessages());

				//Регистрируем сообщения для последующего анализа
				for (Message message : messages) {
					logWarning(message,document.getLocation());
				}

				//Ссылочная информация о Билете
				document.setOwner(bookingFileContainer.toReference());
				document.setRelatedBookingFile(bookingFileContainer.toReference());

				//Устанавливаем статус обработки
				document.setStatus(messages.isEmpty() ? ProcessingStatus.OK : ProcessingStatus.WARNING);
				messages.add(MessageHelper.createMessage(Messages.ExpressExchangeProcessor_importCompleted,
						L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_transactionOnTicket,
								expressData.getTransactionType(), expressData.getSystemNumber()
						)));
			}
			else {
				//Произошло дублирование номеров документов	
				messages.add(MessageHelper.createErrorMessage(Messages.ExpressExchangeProcessor_importImpossible, 
						L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_tickerWithNumberExist, expressData.getSystemNumber())));
				// A real ticket with this number exists, so nothing is saved; the document is
				// marked ERROR with a message naming the system number.
				document.setStatus(ProcessingStatus.ERROR);
			}
		}
		
	}
	
	/**
	 * Imports a refund record. A refund or status-less product with the same number makes it a
	 * duplicate. Otherwise the stored sale with that number, if any, supplies the booking file and
	 * PNR; if there is none, a new booking file is created and a FAKE sale placeholder stands in
	 * for the sale. A refund product and an MCO product built from the same record are attached,
	 * the refund and its sale are linked both ways, and everything is saved in one call.
	 */
	private void processRefundExchangeDocument(ExpressExchangeDocument document, ExpressData expressData) throws Exception {
		List<Message> messages = document.getMessages();
		EntityStorage entityStorage = EntityStorage.get();
		
		document.setStatus(ProcessingStatus.UNPROCESSED);
		
		//Проверяем, существует ли возврат с таким номером документа
		SearchQuery query = new SearchQuery();
		// Duplicate check for refunds: same system number with REFUND status or no status at all.
		query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), expressData.getSystemNumber()));
		query.getCriteria().getCriterions().add(SearchCriterion.or(
				SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.REFUND),
				SearchCriterion.eq(RailwayProductIndex.Property.status.name(), null))
			);
		List<RailwayProductIndex> railwayProductIndexes = entityStorage.search(RailwayProductIndex.class, query).getData();
		
		if (railwayProductIndexes.size() == 0) {
			//Проверяем продажу с таким номером документа
			query = new SearchQuery();
			// Second search, for the sale with the same system number that will own this refund.
			query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), expressData.getSystemNumber()));
			query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.SELL));

			railwayProductIndexes = entityStorage.search(RailwayProductIndex.class, query).getData();
			
			EntityContainer<BookingFile> bookingFileContainer = null;
			RailwayProduct sellProduct = null;
			
			// A stored sale decides where the refund goes, even when the refund record carries a
			// different PNR.
			if (railwayProductIndexes.size() > 0) {
				//При наличии продажи, используем ее PNR
				RailwayProductIndex index = railwayProductIndexes.get(0);
				if (railwayProductIndexes.size() > 1) {
				}
				
				bookingFileContainer = EntityStorage.get().resolve(index.getSource());
				// The sale product is located inside the resolved booking file; getProduct returns
				// null when that booking file holds no SELL product with this number.
				sellProduct = getProduct(bookingFileContainer, index.getSystemNumber(), ProductStatus.SELL);
				
				//Работаем со связанной продажей
				expressData.setPnr(CommonReservationGdsNameInfoHelper.getRecordLocator(sellProduct.getReservation(), GdsName.EXPRESS, RecordLocatorType.DEFAULT));
			}
			
			// Reached only when no stored sale was found; unlike the sale path, booking files are
			// not searched by PNR here, so an orphan refund always gets a new booking file.
			if (bookingFileContainer == null) {
				//Создаем новый трайплан
				if (sellProduct == null) {
					//Продажи с таким номером документа нет совсем
					log.info(String.format(
							"Refund ticket's PNR %s would be used for reservation because refund ticket was found before sell ticket", 
							expressData.getPnr()));
				}
				
				// The new reservation carries the refund's own PNR as its EXPRESS locator, so the
				// refund, its MCO and the placeholder sale can all be attached to it by the calls
				// below.
				BookingFile bookingFile = new BookingFile();
				
				Reservation reservation = new Reservation();
				CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.EXPRESS, RecordLocatorType.DEFAULT, expressData.getPnr());
				reservation.setBookingFile(bookingFile);
				bookingFile.getReservations().add(reservation);
				
				bookingFileContainer = EntityContainer.create(bookingFile);
			}
			
			// The refund product is built from the refund record; updateProduct gives it REFUND
			// status from the transaction type, which switches the penalty and penalty VAT signs
			// used when fares and VAT totals are derived.
			RailwayProduct refundProduct = new RailwayProduct();
			updateProduct(refundProduct, expressData, messages);		
			
			if (sellProduct != null) {
				// Overwrites the refund's segment stations, dates and fares, its seats and taxes,
				// its fare, service and VAT amounts from the real sale, and sets the penalty as
				// sale total minus refund total.
				synchronizeSellAndRefundData(sellProduct, refundProduct);
			}
			
			// Attaches the refund to the reservation; with no real sale or void in the booking
			// file it may also set the booking file's agency and create date.
			updateBookingFile(bookingFileContainer, refundProduct, expressData.getPnr(), messages);

			// The MCO overload of updateProduct uses the mco number parsed from the booking block,
			// the issue date and the MCO blank type code, and always stores SELL status.
			RailwayReferenceMCO mcoProduct = new RailwayReferenceMCO();
			updateProduct(mcoProduct, expressData, messages);
			
			// The MCO is attached to the same reservation through the MCO overload of
			// updateBookingFile, and afterwards linked to the refund product it belongs to.
			updateBookingFile(bookingFileContainer, mcoProduct, expressData.getPnr(), messages);
			
			//Создаем продукты Возврата и МСО
			mcoProduct.setRelatedProduct(refundProduct);
			
			//Обрабатываем продажу (может быть как продажа по найденной PNR, так и новая заглушка)
			if (sellProduct == null) {
				// No stored sale exists, so a placeholder carrying only the system number, SELL
				// status and FAKE type stands in; a later sale import finds it through the SELL
				// and FAKE check and fills it in.
				sellProduct = new RailwayProduct();
				updateFakeSellProduct(sellProduct, expressData, messages);
				
				// The placeholder is attached after the refund and the MCO, in the same
				// reservation; being FAKE, it never sets booking-level agency or dates.
				updateBookingFile(bookingFileContainer, sellProduct, expressData.getPnr(), messages);
			}
			// Links refund and sale both ways; the sale path later follows getNextProduct from a
			// completed placeholder to find this refund and copy the sale data into it.
			refundProduct.setPreviousProduct(sellProduct);
			sellProduct.setNextProduct(refundProduct);
			
			//Сохраняем результат в БД
			entityStorage.save(bookingFileContainer,true);
			
			//Добавляем в документ все сообщения, полученные в результате импорта
			messages.addAll(expressData.getMessages());
			
			//Регистрируем сообщения для последующего анализа
			for (Message message : messages) {
				logWarning(message,document.getLocation());
			}
			
			//Ссылочная информация о Билете
			document.setOwner(bookingFileContainer.toReference());
			document.setRelatedBookingFile(bookingFileContainer.toReference());
			
			//Устанавливаем статус обработки
			document.setStatus(messages.isEmpty() ? ProcessingStatus.OK : ProcessingStatus.WARNING);
			messages.add(MessageHelper.createMessage(Messages.ExpressExchangeProcessor_importCompleted,
					L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_transactionOnTicket,
							expressData.getTransactionType(), expressData.getSystemNumber()
					)));
		}
		else {
			//Произошло дублирование номеров документов	
			messages.add(MessageHelper.createErrorMessage(Messages.ExpressExchangeProcessor_importImpossible, 
					L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_tickerWithNumberExist, expressData.getSystemNumber())));
			// Duplicate refund: nothing is changed or saved and the document ends as ERROR.
			document.setStatus(ProcessingStatus.ERROR);
		}
		
	}
	
	/**
	 * Imports a void record. A void or status-less product with the same number is a duplicate. If
	 * the sale is stored, that product itself is switched to VOID and no new product is made; the
	 * void's own parsed details are not applied to it. Without a stored sale, a new booking file
	 * and a FAKE product filled from the void record are created, which a later sale import
	 * completes.
	 */
	private void processVoidExchangeDocument(ExpressExchangeDocument document, ExpressData expressData) throws Exception {
		List<Message> messages = document.getMessages();
		EntityStorage entityStorage = EntityStorage.get();
		
		document.setStatus(ProcessingStatus.UNPROCESSED);
		
		//Проверяем, существует ли аннуляция с таким номером документа
		SearchQuery query = new SearchQuery();
		// Duplicate check: VOID or status-less products with this number. A stored sale with the
		// same number is handled below rather than rejected.
		query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), expressData.getSystemNumber()));
		query.getCriteria().getCriterions().add(SearchCriterion.or(
				SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.VOID),
				SearchCriterion.eq(RailwayProductIndex.Property.status.name(), null))
			);
		List<RailwayProductIndex> railwayProductIndexes = entityStorage.search(RailwayProductIndex.class, query).getData();
		
		if (railwayProductIndexes.size() == 0) {
			//Проверяем продажу с таким номером документа
			query = new SearchQuery();
			query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), expressData.getSystemNumber()));
			// The sale to be voided is searched by number and SELL status.
			query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.SELL));

			railwayProductIndexes = entityStorage.search(RailwayProductIndex.class, query).getData();
			
			EntityContainer<BookingFile> bookingFileContainer = null;
			RailwayProduct voidProduct = null;
			
			if (railwayProductIndexes.size() > 0) {
				//При наличии продажи, используем ее PNR
				RailwayProductIndex index = railwayProductIndexes.get(0);
				if (railwayProductIndexes.size() > 1) {
				}
				
				bookingFileContainer = EntityStorage.get().resolve(index.getSource());
				// The sale is fetched while it still has SELL status, since getProduct matches on
				// status; its status then changes to VOID in place, keeping its fares, segments
				// and passengers.
				voidProduct = getProduct(bookingFileContainer, index.getSystemNumber(), ProductStatus.SELL);
				voidProduct.setStatus(ProductStatus.VOID);
			}
			
			// Reached only when no stored sale exists; the void record's PNR becomes the locator
			// of a new booking file.
			if (bookingFileContainer == null) {
				//Создаем новый трайплан
				log.info(String.format(
						"Void ticket's PNR %s would be used for reservation because void ticket was found before sell ticket", 
						expressData.getPnr()));
				
				BookingFile bookingFile = new BookingFile();
				
				Reservation reservation = new Reservation();
				CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.EXPRESS, RecordLocatorType.DEFAULT, expressData.getPnr());
				reservation.setBookingFile(bookingFile);
				bookingFile.getReservations().add(reservation);
				
				bookingFileContainer = EntityContainer.create(bookingFile);
				// The placeholder gets the full void data through updateProduct, with VOID status
				// from the transaction type, and then FAKE type, so a later sale can match it by
				// VOID status and FAKE type.
				voidProduct = new RailwayProduct();
				updateFakeVoidProduct(voidProduct, expressData, messages);
				
			}
			
			// For a stored sale the product is already in the booking file and is not added again;
			// the PNR passed is the void record's, so the reservation step runs only if it equals
			// a reservation locator there.
			updateBookingFile(bookingFileContainer, voidProduct, expressData.getPnr(), messages);

			//Сохраняем результат в БД
			entityStorage.save(bookingFileContainer,true);
			
			//Добавляем в документ все сообщения, полученные в результате импорта
			messages.addAll(expressData.getMessages());
			
			//Регистрируем сообщения для последующего анализа
			for (Message message : messages) {
				logWarning(message,document.getLocation());
			}
			
			//Ссылочная информация о Билете
			document.setOwner(bookingFileContainer.toReference());
			document.setRelatedBookingFile(bookingFileContainer.toReference());
			
			//Устанавливаем статус обработки
			document.setStatus(messages.isEmpty() ? ProcessingStatus.OK : ProcessingStatus.WARNING);
			messages.add(MessageHelper.createMessage(Messages.ExpressExchangeProcessor_importCompleted,
					L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_transactionOnTicket,
							expressData.getTransactionType(), expressData.getSystemNumber()
					)));
		}
		else {
			//Произошло дублирование номеров документов	
			messages.add(MessageHelper.createErrorMessage(Messages.ExpressExchangeProcessor_importImpossible, 
					L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_tickerWithNumberExist, expressData.getSystemNumber())));
			// Duplicate void: nothing is saved and the document ends as ERROR.
			document.setStatus(ProcessingStatus.ERROR);
		}
		
	}



    /**
     * Copies sale details that a refund record lacks onto its refund. Segments pair up by segment
     * number; seats and taxes on the refund are rebuilt as clones of the sale's, pointed at the
     * refund segment with the same number. The refund's fare, VAT and service amounts are then
     * taken from the sale, and the penalty is the difference of the two totals.
     */
    private void synchronizeSellAndRefundData(
            RailwayProduct sellProduct,
            RailwayProduct refundProduct) throws Exception {
        // Копируем станции и даты из сегмента продажи в сегмент возврата

        // Выбираем все номера сегментов продажи
        for (RailwaySegment sellProductSegment : sellProduct.getSegments()) {
            // updateProduct gives every product one segment numbered 1, so in practice the single
            // sale segment pairs with the single refund segment.
            int sellProductSegmentNumber = sellProductSegment.getNumber();
            // Выбираем все сегменты возврата с теми же номерами, проставляем
            // им значения отправления, прибытия, тарифа, таксы
            for (RailwaySegment refundProductSegment : refundProduct.getSegments()) {
                int refundProductSegmentNumber = refundProductSegment.getNumber();
                // Matching is by number only; every refund segment with the same number receives
                // the copy.
                if (refundProductSegmentNumber == sellProductSegmentNumber) {
                    refundProductSegment.setDepartureStation(sellProductSegment
                            .getDepartureStation());
                    refundProductSegment.setArriveStation(sellProductSegment
                            .getArriveStation());
                    refundProductSegment.setDepartureDate(sellProductSegment
                            .getDepartureDate());
                    refundProductSegment.setArriveDate(sellProductSegment
                            .getArriveDate());
                    // Fare and equivalent fare of the refund segment are replaced by the sale's,
                    // so the refund segment shows what was sold, not what was returned.
                    refundProductSegment.setFare(sellProductSegment.getFare());
                    refundProductSegment.setEquivalentFare(sellProductSegment.getEquivalentFare());
                    refundProductSegment.setEquivalentVAT(sellProductSegment.getEquivalentVAT());
                }
            }
        }
        // Ищем все места продажи, проверяем их места (сегменты), выбираем
        // соответствующие места возврата
        refundProduct.getReservedSeats().clear();
        // The refund's reserved seats were cleared just above and are rebuilt from the sale's, so
        // running this twice does not duplicate them.
        for (ReservedSeat sellProductReservedSeat : sellProduct
                .getReservedSeats()) {
            // The clone's segment is cleared before matching so it never keeps pointing at a sale
            // segment; if no refund segment has the same number, it stays null.
            ReservedSeat refundProductReservedSeat = XCloneHelper
                    .clone(sellProductReservedSeat);
            refundProductReservedSeat.setSegment(null);
            RailwaySegment sellProductReservedSeatSegment = sellProductReservedSeat
                    .getSegment();
            if (sellProductReservedSeatSegment != null) {
                int sellProductReservedSeatSegmentNumber = sellProductReservedSeatSegment
                        .getNumber();
                for (RailwaySegment refundProductSegment : refundProduct
                        .getSegments()) {
                    int refundProductSegmentNumber = refundProductSegment
                            .getNumber();
                    // There is no break: if several refund segments shared a number, the last
                    // match would win.
                    if (refundProductSegmentNumber == sellProductReservedSeatSegmentNumber) {
                        refundProductReservedSeat
                                .setSegment(refundProductSegment);
                    }
                }
            }
            refundProduct.getReservedSeats().add(refundProductReservedSeat);
        }
        // Проверяем все таксы продажи, проверяем их сегменты, выбираем
        // соответствующие сегменты, выбираем соответствующие таксы возврата
        refundProduct.getTaxes().clear();
        // Taxes, such as the insurance tax built by updateProduct, follow the same clear, clone
        // and re-point rule as the reserved seats.
        for (RailwayTax sellProductTax : sellProduct
                .getTaxes()) {
            RailwayTax refundProductTax = XCloneHelper.clone(sellProductTax);
            refundProductTax.setSegment(null);
            RailwaySegment sellProductTaxSegment = sellProductTax.getSegment();
            if (sellProductTaxSegment != null) {
                int sellProductTaxSegmentNumber = sellProductTaxSegment
                        .getNumber();
                for (RailwaySegment refundProductSegment : refundProduct
                        .getSegments()) {
                    int refundProductSegmentNumber = refundProductSegment
                            .getNumber();
                    if (refundProductSegmentNumber == sellProductTaxSegmentNumber) {
                        refundProductTax.setSegment(refundProductSegment);
                    }
                }
            }
            refundProduct.getTaxes().add(refundProductTax);
        }
        // Проставляем тариф и НДС
        refundProduct.setEquivalentFare(sellProduct.getEquivalentFare());
        // Tariff fare and VAT come from the sale, replacing what updateProduct derived from the
        // refund's own amounts.
        refundProduct.setEquivalentVAT(sellProduct.getEquivalentVAT());
        // Проставляем сбор и НДС
        refundProduct.setServiceFare(sellProduct.getServiceFare());
        // Service fare and service VAT are copied from the sale in the same way.
        refundProduct.setServiceVAT(sellProduct.getServiceVAT());
        // Проставляем штраф (рассчитываем штраф = Сумма(продажи) –
        // Сумма(возврата))
        BigDecimal sellTotalEquivalentFare = sellProduct
                .getTotalEquivalentFare();
        // Penalty = sale total − refund total, both read from totalEquivalentFare, which
        // updateProduct set from the summed payment amounts. Example: a sale total of 1500 and a
        // refund total of 1200 give a penalty of 300; if either total is null, the penalty is
        // null.
        BigDecimal refundTotalEquivalentFare = refundProduct
                .getTotalEquivalentFare();
        BigDecimal penaltyFare = null;
        if (sellTotalEquivalentFare != null
                && refundTotalEquivalentFare != null) {
            penaltyFare = sellTotalEquivalentFare
                    .subtract(refundTotalEquivalentFare);
        }
        BigDecimal penaltyVat = null;
        // This penalty replaces any penalty parsed from the refund record, and penalty VAT is set
        // to null at the same time.
        refundProduct.setPenalty(penaltyFare);
        refundProduct.setPenaltyVAT(penaltyVat);
        // Проставляем сумму НДС (НДС продажи за вычетом НДС штрафа)
        BigDecimal sellTotalEquivalentVat = sellProduct
                .getTotalEquivalentVAT();
        BigDecimal refundTotalEquivalentVat = null;
        // With penaltyVat null at this point, the refund's total VAT becomes the sale's total VAT
        // unchanged, or null when the sale has none.
        if (sellTotalEquivalentVat != null) {
            refundTotalEquivalentVat = sellTotalEquivalentVat;
        }
        if (penaltyVat != null) {
            refundTotalEquivalentVat = refundTotalEquivalentVat == null ? penaltyVat
                    .negate() : refundTotalEquivalentVat
                    .subtract(penaltyVat);
        }
        refundProduct.setTotalEquivalentVAT(refundTotalEquivalentVat);
    }

    /**
     * Fills a railway product from parsed record data by replacing rather than merging: status,
     * numbers, dates, fares, VAT detail, passengers, the single segment, seats, taxes, payment
     * forms and organisation links are overwritten or cleared and refilled, so running it on a
     * placeholder that already holds data leaves nothing stale. Blank type, blank owner, validator
     * and cashier lookups run first and add warnings to messages when nothing, or more than one
     * candidate, is found.
     */
    private void updateProduct(
            RailwayProduct product,
            ExpressData expressData,
            List<Message> messages) throws Exception {
        // The status follows the record's transaction type, so sale data always yield SELL here;
        // callers that need another status set it afterwards.
        ProductStatus status = RailwayProductParsersHelper.getStatus(expressData.getTransactionType());
        String systemNumber = expressData.getSystemNumber();
        Date issueDate = expressData.getIssueDate();
        String agentCode = expressData.getAgentCode();
        String pccCode = expressData.getPccCode();
        String blankTypeCode = expressData.getBlankTypeCode();
        String blankOwnerCode = expressData.getBlankOwnerCode();
        TicketType ticketType = expressData.getTicketType();
        String endorsement = expressData.getEndorsement();
        String fareCalculationData = expressData.getFareCalculationData();
        List<Traveller> travellers = expressData.getTravellers();
        // Поиск типа бланка
        DictionaryReference<BlankType> blankType = findBlankType(blankTypeCode);
        // Поиск владельца бланка
        EntityReference<Organization> blankOwner = null;
        // A blank owner code that is blank causes no lookup and no warning; one matching no
        // organisation adds a warning and leaves blankOwner null, which then reaches the validator
        // lookup as null.
        OrganizationIndex blankOwnerIndex = findBlankOwner(blankOwnerCode, messages);
        if (blankOwnerIndex != null) {
            blankOwner = blankOwnerIndex.getSource();
        }
        String validatorCode = null;
        // Finding validator - pcc code
        EntityReference<Organization> supplier = null;
        EntityReference<Organization> agency = null;
        EntityReference<Organization> subagency = null;
        EntityReference<SalesPoint> salesPoint = null;
        // The validator is looked up by blank owner, PCC code and issue date; supplier, agency,
        // subagency and sales point all stay null when nothing is found.
        ValidatorIndex validatorIndex = findValidator(blankOwner, pccCode, issueDate, messages);
        if (validatorIndex != null) {
            // The validator's number becomes the product's validator code.
            validatorCode = validatorIndex.getNumber();
            supplier = validatorIndex.getSupplier();
            agency = validatorIndex.getAgency();
            subagency = validatorIndex.getSubagency();
            salesPoint = validatorIndex.getSource();
        }
        // Finding cashier - agent code
        EntityReference<Person> agent = null;
        // The cashier is the person whose GDS reference equals the agent code and is valid on the
        // issue date.
        GdsReferenceIndex gdsReferenceIndex = findGdsReference(agentCode, issueDate, messages);
        if (gdsReferenceIndex != null) {
            agent = gdsReferenceIndex.getSource();
        }

        // Every product built here has exactly one segment, numbered 1;
        // synchronizeSellAndRefundData pairs sale and refund segments by this number.
        int number = 1;
        DictionaryReference<RailwayStation> departureStation = expressData.getDepartureStation();
        DictionaryReference<RailwayStation> arriveStation = expressData.getArriveStation();
        String trainNumber = expressData.getTrainNumber();
        String slot = expressData.getSlot();
        String carriageNumber = expressData.getCarriageNumber();
        CarriageType carriageType = expressData.getCarriageType();
        CompartmentType compartmentType = expressData.getCompartmentType();
        List<Integer> places = expressData.getPlaces();
        ServiceClass serviceClass = expressData.getServiceClass();
        Date departureDate = expressData.getDepartureDate();
        Date arriveDate = expressData.getArriveDate();
        // Segment fare as parsed: the train-line price for sales, the БИЛ. amount for new-format
        // refunds, the net payment total for old-format refunds, and null for void records, which
        // never set it.
        BigDecimal equivalentSegmentFare = expressData.getSegmentFare();
        Money segmentFare = null;
        // The money amount is built only when a fare was parsed, always in the currency found
        // under code RUB, so segment fare and equivalent fare carry the same number.
        if (equivalentSegmentFare != null) {
            segmentFare = new Money();
            segmentFare.setValue(equivalentSegmentFare);
            segmentFare.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
        }

        // Заполнение основных данных

        // Создаем сегмент
        RailwaySegment segment = new RailwaySegment();
        segment.setNumber(number);
        segment.setDepartureStation(departureStation);
        segment.setArriveStation(arriveStation);
        segment.setTrainNumber(trainNumber);
        segment.setSlot(slot);
        segment.setCarriageNumber(carriageNumber);
        segment.setCarriageType(carriageType);
        segment.setCompartmentType(compartmentType);
        // Places are stored as strings; an empty list gives a segment with no places, as for the
        // no-seat marker.
        segment.getPlaces().clear();
        for (Integer place : places) {
            segment.getPlaces().add(String.valueOf(place));
        }
        segment.setServiceClass(serviceClass);
        segment.setDepartureDate(departureDate);
        segment.setArriveDate(arriveDate);
        segment.setFare(segmentFare);
        segment.setEquivalentFare(equivalentSegmentFare);
        // ------------------------

        // Резервирование мест

        // Создаем резервирование (стоимость резервирования мест)
        // Назначаем резервирование сегменту
        ReservedSeat reservedSeat = null;
        // A reserved-seat entry is created only when its fare was parsed: sale records take it
        // from the train line, new-format refunds from the ПЛ. amount.
        BigDecimal reservedSeatEquivalentFare = expressData.getReservedSeatFare();
        if (reservedSeatEquivalentFare != null) {
            reservedSeat = new ReservedSeat();
            reservedSeat.setSegment(segment);
            Money reservedSeatFare = new Money();
            reservedSeatFare.setValue(reservedSeatEquivalentFare);
            reservedSeatFare.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
            reservedSeat.setFare(reservedSeatFare);
            // Так как валюты сегмента и базовой одинаковые, то
            // выставляем сумму билета в базовой валюте - такую же
            reservedSeat.setEquivalentFare(reservedSeatEquivalentFare);
        }
        // ------------------

        // Создание таксы страховки
        RailwayTax insuranceTax = null;
        // Insurance is recorded as a tax with code СТР only for a positive amount; a zero or
        // negative amount adds no tax, but any non-null amount is still subtracted from the total
        // when the tariff is derived below.
        BigDecimal insuranceTaxEquivalentFare = expressData.getInsuranceTaxFare();
        if (insuranceTaxEquivalentFare != null
                && insuranceTaxEquivalentFare.compareTo(BigDecimal.ZERO) > 0) {
            insuranceTax = new RailwayTax();
            insuranceTax.setSegment(segment);
            insuranceTax.setCode("СТР");
            Money insuranceTaxFare = new Money();
            insuranceTaxFare.setValue(insuranceTaxEquivalentFare);
            insuranceTaxFare.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
            insuranceTax.setFare(insuranceTaxFare);
            // Так как валюты сегмента и базовой одинаковые, то
            // выставляем сумму таксы в базовой валюте - такую же
            insuranceTax.setEquivalentFare(insuranceTaxEquivalentFare);
        }
        // ------------------------

        // Финансовые данные

        BigDecimal tariffFare = expressData.getTariffFare();
        // Tariff, service and penalty each come with a VAT amount and a VAT rate; any of them may
        // be null depending on the record type and layout.
        BigDecimal tariffVat = expressData.getTariffVat();
        BigDecimal tariffVatRate = expressData.getTariffVatRate();

        BigDecimal serviceFare = expressData.getServiceFare();
        BigDecimal serviceVat = expressData.getServiceVat();
        BigDecimal serviceVatRate = expressData.getServiceVatRate();

        // Penalty values are filled only by new-format refunds, where the КСБ. amount is stored
        // negated and the penalty VAT comes from the ПОЛУЧЕН НДС entries.
        BigDecimal penalty = expressData.getPenalty();
        BigDecimal penaltyVat = expressData.getPenaltyVat();
        BigDecimal penaltyVatRate = expressData.getPenaltyVatRate();

        // The total is the sum of the payment-form amounts the parser found, so a record without
        // payment entries has no total and no derived fares.
        BigDecimal totalEquivalentFare = expressData.getTotalFare();
        BigDecimal totalEquivalentVAT = expressData.getTotalVat();

        // A missing total VAT is rebuilt from its parts: tariff VAT plus service VAT, with penalty
        // VAT subtracted for refunds and added otherwise. Example: tariff VAT 50, service VAT 10
        // and penalty VAT 5 give 55 for a refund and 65 for a sale.
        if (totalEquivalentVAT == null && (tariffVat != null
                || serviceVat != null || penaltyVat != null)) {
            totalEquivalentVAT = BigDecimal.ZERO;
            if (tariffVat != null) {
                totalEquivalentVAT = totalEquivalentVAT.add(tariffVat);
            }
            if (serviceVat != null) {
                totalEquivalentVAT = totalEquivalentVAT.add(serviceVat);
            }
            if (penaltyVat != null) {
                totalEquivalentVAT = status == ProductStatus.REFUND ? totalEquivalentVAT
                        .subtract(penaltyVat) : totalEquivalentVAT
                        .add(penaltyVat);
            }
        }

        // Заполняем дополнительные поля
        if (totalEquivalentFare != null) {
            // Tariff fare is derived as the total minus insurance, minus service, and minus the
            // penalty for sales or plus it for refunds. Example: total 1500, insurance 100,
            // service 200 and no penalty give a tariff of 1200; a refund with total 1000 and a
            // penalty of −200 gives 800.
            BigDecimal fare = totalEquivalentFare;
            if (insuranceTaxEquivalentFare != null) {
                fare = fare.subtract(insuranceTaxEquivalentFare);
            }
            if (penalty != null) {
                fare = status == ProductStatus.REFUND ? fare.add(penalty)
                        : fare.subtract(penalty);
            }
            if (serviceFare != null) {
                fare = fare.subtract(serviceFare);
            }
            // The derived value replaces any parsed tariff fare; the tariff stays null only when
            // none was parsed and the residual is exactly zero.
            if (tariffFare != null || fare.compareTo(BigDecimal.ZERO) != 0) {
                tariffFare = fare;
            }
            // When no service fee was parsed (null or zero), the service share is recomputed as
            // the total minus insurance, penalty and the tariff just derived; a zero result leaves
            // a null service fare null.
            if (serviceFare == null || serviceFare.compareTo(BigDecimal.ZERO) == 0) {
                fare = totalEquivalentFare;
                if (insuranceTaxEquivalentFare != null) {
                    fare = fare.subtract(insuranceTaxEquivalentFare);
                }
                if (penalty != null) {
                    fare = status == ProductStatus.REFUND ? fare.add(penalty)
                            : fare.subtract(penalty);
                }
                if (tariffFare != null) {
                    fare = fare.subtract(tariffFare);
                }
                if (serviceFare != null || fare.compareTo(BigDecimal.ZERO) != 0) {
                    serviceFare = fare;
                }
            }
        }
        // The vendor VAT detail is always a new object; components are added only for parts that
        // have a VAT amount or rate.
        VatDetalization vendorVatDetalization = new VatDetalization();

        if (tariffVat != null || tariffVatRate != null || serviceVat != null
                || serviceVatRate != null || penaltyVat != null
                || penaltyVatRate != null) {
            vendorVatDetalization.setDetalized(true);
            vendorVatDetalization.getComponents().clear();
            // Each component takes the derived fare as its basis, the parsed VAT amount as its sum
            // and the rate as a double, defaulting to 0 when only the amount is known.
            if (tariffVat != null || tariffVatRate != null) {
                VatComponent vatComponent = new VatComponent();
                vatComponent.setBasis(tariffFare);
                vatComponent.setSum(tariffVat);
                vatComponent.setRate(tariffVatRate != null ? tariffVatRate
                        .doubleValue() : 0d);
                vatComponent.getBasisTypes().clear();
                vatComponent.getBasisTypes().add(VatBasisType.FARE);
                vendorVatDetalization.getComponents().add(vatComponent);
            }
            if (serviceVat != null || serviceVatRate != null) {
                VatComponent vatComponent = new VatComponent();
                vatComponent.setBasis(serviceFare);
                vatComponent.setSum(serviceVat);
                vatComponent.setRate(serviceVatRate != null ? serviceVatRate
                        .doubleValue() : 0d);
                vatComponent.getBasisTypes().clear();
                vatComponent.getBasisTypes().add(VatBasisType.SERVICE);
                vendorVatDetalization.getComponents().add(vatComponent);
            }
            if (penaltyVat != null || penaltyVatRate != null) {
                VatComponent vatComponent = new VatComponent();
                // The penalty component's basis is the penalty itself, which for new-format
                // refunds is the negated КСБ. amount.
                vatComponent.setBasis(penalty);
                vatComponent.setSum(penaltyVat);
                vatComponent.setRate(penaltyVatRate != null ? penaltyVatRate
                        .doubleValue() : 0d);
                vatComponent.getBasisTypes().clear();
                vatComponent.getBasisTypes().add(VatBasisType.PENALTY);
                vendorVatDetalization.getComponents().add(vatComponent);
            }
        }

        // Добавляем полученные формы оплат в реквизиты
        Map<PaymentType, ExpressData.FOPDetails> fopDetails = new TreeMap<>(expressData.getFopDetails());
        // Sum of all non-null FOP amounts; null when no amount was parsed, which lets a single
        // zero entry through below.
        BigDecimal totalFOPAmount = null;
        for (ExpressData.FOPDetails details : fopDetails.values()) {
            BigDecimal fare = details.getFare();
            if (fare != null) {
                totalFOPAmount = totalFOPAmount != null ? totalFOPAmount
                        .add(fare) : fare;
            }
        }
        List<RailwayProductFop> vendorFOPs = new ArrayList<RailwayProductFop>();
        List<RailwayProductFop> clientFOPs = new ArrayList<RailwayProductFop>();
        String certificateNumber = expressData.getCertificateNumber();
        // A payment form is kept for vendor and client when its amount is non-zero, or when it is
        // the first one and the overall FOP total is null or zero, so a fully zero-priced record
        // still keeps one entry. Example: CASH 0 with MTD 1200 keeps only MTD; CASH 0 alone keeps
        // CASH 0.
        for (Map.Entry<PaymentType, ExpressData.FOPDetails> entry : fopDetails.entrySet()) {
            PaymentType paymentType = entry.getKey();
            ExpressData.FOPDetails details = entry.getValue();
            BigDecimal fare = details.getFare();
            PassengerStatus passengerStatus = details.getPassengerStatus();
            // Заполняем форму оплаты для поставщика
            if (fare != null && (fare.compareTo(BigDecimal.ZERO) != 0 || vendorFOPs.size() == 0
                    && (totalFOPAmount == null || totalFOPAmount.compareTo(BigDecimal.ZERO) == 0))) {
                // Vendor and client entries are built as separate objects with identical values,
                // so the two contract relations never share a Money or FOP instance.
                Money amount = new Money();
                amount.setValue(fare);
                amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));

                RailwayProductFop fop = new RailwayProductFop();
                fop.setType(paymentType);
                fop.setAmount(amount);
                fop.setPassengerStatus(passengerStatus);
                // Military-type payments carry the certificate number parsed from the passenger
                // line as their related ticket number; every other type leaves it empty.
                if (paymentType == PaymentType.MTD) {
                    fop.setRelatedTicketNumber(certificateNumber);
                }

                // Operation date and agent are explicitly left empty for imported payment forms.
                fop.setOperationDate(null);
                fop.setAgent(null);

                vendorFOPs.add(fop);
            }
            // Заполняем форму оплаты для клиента
            if (fare != null && (fare.compareTo(BigDecimal.ZERO) != 0 || clientFOPs.size() == 0
                    && (totalFOPAmount == null || totalFOPAmount.compareTo(BigDecimal.ZERO) == 0))) {
                Money amount = new Money();
                amount.setValue(fare);
                amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));

                RailwayProductFop fop = new RailwayProductFop();
                fop.setType(paymentType);
                fop.setAmount(amount);
                fop.setPassengerStatus(passengerStatus);
                if (paymentType == PaymentType.MTD) {
                    fop.setRelatedTicketNumber(certificateNumber);
                }

                fop.setOperationDate(null);
                fop.setAgent(null);

                clientFOPs.add(fop);
            }

        }
        // ------------------

        // Merge
        product.setStatus(status);
        // From here the product's fields are overwritten with the computed values; the steps above
        // only read from expressData and storage and leave the product untouched.
        product.setSystemNumber(systemNumber);
        product.setIssueDate(issueDate);
        product.setValidatorCode(validatorCode);
        product.setPcc(pccCode);
        // Product-level equivalent fare and VAT are the tariff part only; service fee and penalty
        // are stored in their own fields.
        product.setEquivalentFare(tariffFare);
        product.setEquivalentVAT(tariffVat);
        product.setServiceFare(serviceFare);
        product.setServiceVAT(serviceVat);
        product.setPenalty(penalty);
        product.setPenaltyVAT(penaltyVat);
        product.setTotalEquivalentFare(totalEquivalentFare);
        product.setTotalEquivalentVAT(totalEquivalentVAT);
        product.setVendorVatDetalization(vendorVatDetalization);
        // Passengers are replaced by the parsed travellers; updateBookingFile later swaps each one
        // for an existing booking-file traveller with the same name.
        product.getPassengers().clear();
        product.getPassengers().addAll(travellers);
        // Passenger types are cleared and not refilled by this import.
        product.getPassengerTypes().clear();
        product.setBlankType(blankType);
        product.setBlankOwnerRef(blankOwner);

        // Segments, reserved seats and taxes are cleared before adding, so a product filled twice
        // ends with exactly one segment and at most one seat and one tax.
        product.getSegments().clear();
        product.getSegments().add(segment);

        product.getReservedSeats().clear();
        if (reservedSeat != null) {
            product.getReservedSeats().add(reservedSeat);
        }

        product.getTaxes().clear();
        if (insuranceTax != null) {
            product.getTaxes().add(insuranceTax);
        }
        // ------------------

        // Обновляем данные клиентского и поставщицкого расчетов
        RailwayProductContractRelationData clientContractRelation = RailwayProductHelper
                .getClientContractRelation(product);
        RailwayProductContractRelationData vendorContractRelation = RailwayProductHelper
                .getVendorContractRelation(product);
        // The client and vendor contract relations returned by RailwayProductHelper get their FOP
        // lists replaced, not merged.
        clientContractRelation.getFops().clear();
        vendorContractRelation.getFops().clear();
        clientContractRelation.getFops().addAll(clientFOPs);
        vendorContractRelation.getFops().addAll(vendorFOPs);
        // Organisation links come from the validator found above; they are set even when null,
        // which clears earlier values on a reused product.
        RailwayProductHelper.setSupplier(product, supplier);
        RailwayProductHelper.setAgency(product, agency);
        RailwayProductHelper.setSubagency(product, subagency);
        product.setSalesPoint(salesPoint);
        product.setCashier(agent);

        // Records parsed here always carry TicketType.OWN, which is how completing a FAKE
        // placeholder turns it into a real ticket.
        product.setTicketType(ticketType);
        product.setEndorsement(endorsement);
        product.setFareCalculationData(fareCalculationData);
    }



	/**
	 * Fills the MCO product created for a refund from the same parsed record: the mco number from
	 * the booking block becomes its system number, together with the issue date, the MCO blank
	 * type code, the record's ticket type and a fixed SELL status.
	 */
	private void updateProduct(RailwayReferenceMCO mco, ExpressData expressData, List<Message> messages) throws Exception {		
		
		String systemNumber = expressData.getMcoNumber();		
		Date issueDate = expressData.getIssueDate();
		String blankTypeCode = expressData.getMcoBlankTypeCode();		
		TicketType ticketType = expressData.getTicketType();

		DictionaryReference<BlankType> blankType = findBlankType(blankTypeCode);		
		ProductStatus productStatus = ProductStatus.SELL;		
		
		mco.setSystemNumber(systemNumber);
		mco.setIssueDate(issueDate);
		mco.setBlankType(blankType);
		mco.setTicketType(ticketType);
		mco.setStatus(productStatus);
	}

	private void updateFakeSellProduct(RailwayProduct product, ExpressData expressData, List<Message> messages) throws Exception {
		String systemNumber = expressData.getSystemNumber();
		product.setSystemNumber(systemNumber);
		product.setStatus(ProductStatus.SELL);
		product.setTicketType(TicketType.FAKE);
	}

	private void updateFakeVoidProduct(RailwayProduct product, ExpressData expressData, List<Message> messages) throws Exception {		
		updateProduct(product, expressData, messages);
		product.setTicketType(TicketType.FAKE);
	}		
	
	/**
	 * Places a product in the booking file and keeps booking-level data in step. It notes whether
	 * the product is already present, lets the product set the booking file's agency and create
	 * date, and a matching reservation's agent, sales point, subagency and date, only when no
	 * other real sale or void (and for refunds no other real refund) exists there, then merges
	 * travellers by name and attaches the product to the first reservation whose EXPRESS locator
	 * equals pnr. With no such reservation, the product is neither attached nor given merged
	 * travellers.
	 */
	@SuppressWarnings("deprecation")
	private void updateBookingFile(EntityContainer<BookingFile> bookingFileContainer, RailwayProduct product, String pnr, List<Message> messages) throws Exception {
		BookingFile bookingFile = bookingFileContainer.getEntity();	
		
		// True when a product with the same uid is already in any reservation, as for completed
		// placeholders and voided sales; such a product is left out of the scans below and is not
		// added again.
		boolean updatedProduct = false;
		for (Reservation reservation : bookingFile.getReservations()) {
			for (BaseProduct basePoduct : reservation.getProducts()) {							
				// Products are compared by uid, not by object identity.
				if (basePoduct.getUid().equals(product.getUid())) {
					updatedProduct = true;
					// This break leaves only the inner loop; the outer loop keeps scanning, which
					// cannot change the result.
					break;
				}				
			}
		}
		
		// Flags for real, non-FAKE tickets elsewhere in the booking file; the product itself is
		// skipped when already present, so running this again for the same product sees the same
		// picture as the first time.
		boolean bookingFileContainsNonFakeSellOrVoid = false;		
		boolean bookingFileContainsNonFakeRefund = false;		
		for (Reservation reservation : bookingFile.getReservations()) {
			for (BaseProduct basePoduct : reservation.getProducts()) {
				// Products that are not BaseTicketProduct instances are ignored by these flags.
				if (!(basePoduct instanceof BaseTicketProduct))
					continue;
				BaseTicketProduct baseTicketProduct = (BaseTicketProduct) basePoduct;
				if (baseTicketProduct.getTicketType() == TicketType.FAKE
						|| (updatedProduct && baseTicketProduct.getUid().equals(product.getUid())))
					continue;
				if (baseTicketProduct.getStatus() == ProductStatus.SELL
						|| baseTicketProduct.getStatus() == ProductStatus.VOID)
					bookingFileContainsNonFakeSellOrVoid = true;
				else if (baseTicketProduct.getStatus() == ProductStatus.REFUND)
					bookingFileContainsNonFakeRefund = true;				
				// Stops scanning a reservation once both kinds are found; further products cannot
				// change either flag.
				if (bookingFileContainsNonFakeSellOrVoid && bookingFileContainsNonFakeRefund)
					break;
			}			
		}
		
		// the product sets agency and create date when no other real sell or void ticket is in the booking file
		if (!bookingFileContainsNonFakeSellOrVoid)
			if (product.getTicketType() != TicketType.FAKE) {
				// A real SELL or VOID product always qualifies; a real REFUND qualifies only when
				// no other real refund exists either. Example: a booking file holding only a FAKE
				// sale placeholder lets an orphan refund set agency and create date; a second
				// refund imported later does not.
				if (product.getStatus() == ProductStatus.SELL
						|| product.getStatus() == ProductStatus.VOID
						|| (!bookingFileContainsNonFakeRefund
								&& product.getStatus() == ProductStatus.REFUND)) {
					// Agency comes from the product's agency link and create date from its issue
					// date; either may be null when the validator or the date was not found.
					bookingFile.setAgency(RailwayProductHelper.getAgency(product));					
					bookingFile.setCreateDate(product.getIssueDate());					
				}			
			}		
		
		// Only the first reservation whose EXPRESS locator equals pnr is used; the method returns
		// right after handling it.
		for (Reservation reservation : bookingFile.getReservations()) {
			if (CommonReservationGdsNameInfoHelper.containsRecordLocator(reservation, pnr, GdsName.EXPRESS)) {

				// The same flags, limited to this reservation, decide whether the product may set
				// reservation-level data.
				boolean reservationContainsNonFakeSellOrVoid = false;
				boolean reservationContainsNonFakeRefund = false;				
				for (BaseProduct basePoduct : reservation.getProducts()) {
					if (!(basePoduct instanceof BaseTicketProduct))
						continue;
					BaseTicketProduct baseTicketProduct = (BaseTicketProduct) basePoduct;
					if (baseTicketProduct.getTicketType() == TicketType.FAKE
							|| (updatedProduct && baseTicketProduct.getUid().equals(product.getUid())))
						continue;
					if (baseTicketProduct.getStatus() == ProductStatus.SELL
							|| baseTicketProduct.getStatus() == ProductStatus.VOID)
						reservationContainsNonFakeSellOrVoid = true;
					else if (baseTicketProduct.getStatus() == ProductStatus.REFUND)
						reservationContainsNonFakeRefund = true;					
					if (reservationContainsNonFakeSellOrVoid && reservationContainsNonFakeRefund)
						break;
				}
				
				if (!reservationContainsNonFakeSellOrVoid)
					if (product.getTicketType() != TicketType.FAKE) {
						if (product.getStatus() == ProductStatus.SELL
								|| product.getStatus() == ProductStatus.VOID
								|| (!reservationContainsNonFakeRefund
										&& product.getStatus() == ProductStatus.REFUND)) {
							// Booking agent is the product's cashier, with sales point, subagency
							// and reservation date also taken from the product.
							reservation.setBookingAgent(product.getCashier());
							reservation.setSalesPoint(product.getSalesPoint());								
							reservation.setSubagency(RailwayProductHelper.getSubagency(product));							
							reservation.setResDate(product.getIssueDate());	
						}						
					}
	
				// Traveller merge: each product traveller is compared with the booking file's
				// travellers by name; a match makes the product share the existing booking
				// traveller, otherwise the new traveller is added to both. Example: a refund for
				// an already imported sale ends up pointing at the sale's traveller objects.
				List<Traveller> productTravellers = product.getPassengers();
				// This is the booking file's live list, so a traveller added for one passenger of
				// the product can be matched by a later passenger of the same product.
				List<Traveller> bookingTravellers = bookingFile.getTravellers();
				List<Traveller> updatedProductTravellers = new ArrayList<Traveller>();
				for (Traveller productTraveller : productTravellers) {
					boolean contains = false;
					for (Traveller bookingTraveller : bookingTravellers) {
						if (compareTravellers(productTraveller, bookingTraveller)) {
							contains = true;
							updatedProductTravellers.add(bookingTraveller);
							break;
						}
					}
					if (!contains) {
						updatedProductTravellers.add(productTraveller);
						bookingTravellers.add(productTraveller);
					}
				}
				// The product's passenger list is rebuilt in its original order with the resolved
				// instances.
				productTravellers.clear();
				productTravellers.addAll(updatedProductTravellers);
				// A product already present keeps its reservation; only a new one is linked both
				// ways.
				if (!updatedProduct) {
					product.setReservation(reservation);
					reservation.getProducts().add(product);
				}
				return;
			}
		}		
	}
	
	/**
	 * MCO variant: attaches the MCO to the first reservation with a matching EXPRESS locator
	 * unless a product with its uid is already present; it does not touch agency, dates or
	 * travellers.
	 */
	@SuppressWarnings("deprecation")
	private void updateBookingFile(EntityContainer<BookingFile> bookingFileContainer, RailwayReferenceMCO mco, String pnr, List<Message> messages) throws Exception {
		BookingFile bookingFile = bookingFileContainer.getEntity();
		
		boolean updatedProduct = false;
		for (Reservation reservation : bookingFile.getReservations()) {
			for (BaseProduct basePoduct : reservation.getProducts()) {
				if (basePoduct.getUid().equals(mco.getUid())) {
					updatedProduct = true;
					break;
				}				
			}
		}		
		
		for (Reservation reservation : bookingFile.getReservations()) {
			if (!CommonReservationGdsNameInfoHelper.containsRecordLocator(reservation, pnr, GdsName.EXPRESS))
				continue;
			if (!updatedProduct) {
				mco.setReservation(reservation);
				reservation.getProducts().add(mco);						
			}			
			// Stops after the first matching reservation whether or not the MCO was added.
			break;
		}				
	}
	
	/**
	 * Returns the first railway product in any reservation with this system number and exactly
	 * this status, comparing numbers with TextUtil.isSame; null when none matches.
	 */
	private RailwayProduct getProduct(EntityContainer<BookingFile> bookingFileContainer, String systemNumber, ProductStatus status) {
		for (Reservation reservation : bookingFileContainer.getEntity().getReservations())
			for (BaseProduct baseProduct : reservation.getProducts()) {
				if (!(baseProduct instanceof RailwayProduct))
					continue;
				RailwayProduct product = ((RailwayProduct) baseProduct);
				if (TextUtil.isSame(product.getSystemNumber(), systemNumber) && product.getStatus() == status)
					return product;
			}				
		return null;
	}
	
	/**
	 * Treats two travellers as the same person by full name: passport-built names are compared
	 * first when both are non-blank, otherwise the plain traveller names; with neither usable it
	 * returns false, so nameless travellers are never merged.
	 */
	protected boolean compareTravellers(Traveller traveller01, Traveller traveller02) {
		if (traveller01 == null && traveller02 == null)
			return true;
		if (traveller01 == null || traveller02 == null)
			return false;
		// If both have passports but either passport name is blank, the check falls through to the
		// traveller names instead of failing.
		if (traveller01.getPassport() != null && traveller02.getPassport() != null) {
			String personName01 = TextUtil.buildFullName(traveller01.getPassport());
			String personName02 = TextUtil.buildFullName(traveller02.getPassport());
			// TextUtil.isSame is called with its third argument set to true in both name checks.
			if (!(TextUtil.isBlank(personName01) || TextUtil.isBlank(personName02)))
				return TextUtil.isSame(personName01, personName02, true);
		}
		if (traveller01.getName() != null && traveller02.getName() != null) {
			String personName01 = traveller01.getName();
			String personName02 = traveller02.getName();
			if (!(TextUtil.isBlank(personName01) || TextUtil.isBlank(personName02)))
				return TextUtil.isSame(personName01, personName02, true);
		}
		return false;		
	}
	
	/**
	 * Returns the blank type with this code from the dictionary cache, or null without a warning
	 * when the cache is not published in the Environment or the code is unknown.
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
	 * Finds organisations with this code that have the BLANK_OWNER type. A blank code gives null
	 * and no message; no match gives a warning and null; several matches give a warning and the
	 * first result.
	 */
	private OrganizationIndex findBlankOwner(String blankOwnerCode, List<Message> messages) throws Exception {
		if (TextUtil.isBlank(blankOwnerCode))
			return null;
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(), blankOwnerCode));
		query.getCriteria().getCriterions().add(SearchCriterion.contains(OrganizationIndex.Property.types.name(), OrganizationType.BLANK_OWNER.name()));
		List<OrganizationIndex> blankOwnerIndexes = EntityStorage.get().search(OrganizationIndex.class, query).getData(); 
		if (blankOwnerIndexes.size() == 0) {
			messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineBlankOwner, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_blankOwnerWithCode, blankOwnerCode)));
			return null;
		}
		if (blankOwnerIndexes.size() > 1)
			messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_blankOwnerMay, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_foundMoreOneBlankOwner, blankOwnerCode)));
		return blankOwnerIndexes.get(0);
	}

	/**
	 * Validator lookup through ValidatorHelper with a null first argument, the blank owner
	 * reference, the PCC code and the date; a null blank owner or PCC code is passed on as is.
	 * Warnings follow the same none-or-several pattern as the blank owner lookup.
	 */
	private ValidatorIndex findValidator(EntityReference<Organization> blankOwner, String pccCode, Date date, List<Message> messages) throws Exception {
		List<ValidatorIndex> validatorIndexes = ValidatorHelper.getValidatorIndexes(null, blankOwner, pccCode, date);
		if (validatorIndexes.size() == 0) {
			messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_validatorNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_validatorAppropriateBlankOwner, blankOwner, pccCode)));
			return null;
		}
		if (validatorIndexes.size() > 1)
			messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_validatorMayDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_foundMoreOneValidator, blankOwner, pccCode)));
		return validatorIndexes.get(0);
	}
	
	/**
	 * Finds the GDS reference whose value equals the agent code. With a date, the reference must
	 * be open on it: opened on or before the date or never set, and closed on or after it or never
	 * set. Without a date, validity is not checked.
	 */
	private GdsReferenceIndex findGdsReference(String agentCode, Date date, List<Message> messages) throws Exception {
		if (TextUtil.isBlank(agentCode))
			return null;
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.reference.name(), agentCode));
		if (date != null) {
			query.getCriteria().getCriterions().add(SearchCriterion.or(
					SearchCriterion.le(GdsReferenceIndex.Property.opened.name(), date), 
					SearchCriterion.eq(GdsReferenceIndex.Property.opened.name(), null)));
			query.getCriteria().getCriterions().add(SearchCriterion.or(
					SearchCriterion.ge(GdsReferenceIndex.Property.closed.name(), date),
					SearchCriterion.eq(GdsReferenceIndex.Property.closed.name(), null)));										
		}			
		List<GdsReferenceIndex> gdsReferenceIndexes = EntityStorage.get().search(GdsReferenceIndex.class, query).getData(); 
		if (gdsReferenceIndexes.size() == 0) {
			messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_noAgent, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noAgentWithReference, agentCode)));
			return null;
		}
		if (gdsReferenceIndexes.size() > 1)
			messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_agentMay, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_foundMoreOneAgent, agentCode)));
		// The list is known to be non-empty here, so the first element is returned.
		return !gdsReferenceIndexes.isEmpty() ? gdsReferenceIndexes.get(0) : null; 
	}		

	/**
	 * Public registration entry: supplies plain ExpressData objects and new document containers
	 * whose type is copied from the exchange file, then runs the factory-based registration.
	 */
	@Override
	public ExchangeDocumentRegistrationResult registerExchangeFile(ExchangeFile exchangeFile) throws Exception {
		log.debug(String.format("registering exchange file %s", exchangeFile.getLocation()));		
		
		ObjectFactory<ExpressData> expressDataFactory = new ObjectFactory<ExpressData>() {

			@Override
			public ExpressData createObject() {
				return new ExpressData();
			}
		};

		ObjectFactory<EntityContainer<ExpressExchangeDocument>> expressExchangeDocumentFactory = new ObjectFactory<EntityContainer<ExpressExchangeDocument>>() {

			@Override
			public EntityContainer<ExpressExchangeDocument> createObject() {
				EntityContainer<ExpressExchangeDocument> result = new EntityContainer<ExpressExchangeDocument>(ExpressExchangeDocument.class);
				result.getEntity().setType(exchangeFile.getType());
				return result;
			}
		};
		
		return registerExchangeFile(exchangeFile, expressDataFactory, expressExchangeDocumentFactory);
	}



    /**
     * Record kinds createDataList can detect; only SELL, REFUND and VOID lead to ExpressData, the
     * others only mark lines to step over.
     */
    private enum RecordType {
        AGENT,
        SELL,
        REFUND,
        VOID,
        REFUSE,
        COUPON
    }

    /**
     * Signals inside createDataList that a new record started before the current one closed; it is
     * caught in the same loop iteration and never leaves that method.
     */
    private class UnexpectedRecoredEndException extends Exception {
        private static final long serialVersionUID = 6544484120792764777L;

        public UnexpectedRecoredEndException(String message) {
            super(message);
        }
    }

    /**
     * Registers one exchange file. Every outcome returns an OK registration result; failures are
     * recorded as an error document for the whole file instead. A file whose checksum already
     * appears on a stored document is refused this way, so sending the same file again does not
     * duplicate records. Otherwise the parsed records are saved as one document each, all inside
     * one unit of work.
     */
    protected ExchangeDocumentRegistrationResult registerExchangeFile(ExchangeFile exchangeFile,
                                                                      ObjectFactory<ExpressData> expressDataFactory,
                                                                      ObjectFactory<EntityContainer<ExpressExchangeDocument>> expressExchangeDocumentFactory)
            throws Exception {
        // A null file is ignored with an OK result and no document.
        if (exchangeFile == null) return ParsersHelper.createOkRegistrationResult();
        // The current storage user is recorded as creator and modifier of every document made
        // here, including error documents.
        String user = LogicalStorage.get().getUser();
        String location = exchangeFile.getLocation();
        try {
            String checkSum = null;
            byte[] content = exchangeFile.getContent();
            // No content: an error document is stored for the file and registration still reports
            // OK.
            if (content == null) {
                log.error(String.format("content of file %s is empty", location));
                addFakeDocument(expressExchangeDocumentFactory, user, exchangeFile, Messages.ExpressExchangeProcessor_ContentIsEmpty, null);
                return ParsersHelper.createOkRegistrationResult();
            }
            // The checksum covers the whole file and is copied onto every record document, so
            // finding any document with it means this exact file was registered before.
            checkSum = MiscUtil.getCheckSum(content);
            EntityStorage entityStorage = EntityStorage.get();
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq("checkSum", checkSum));
            if (entityStorage.search(getIndexClass(), query).getData().size() > 0) {
                log.error(String.format("file %s is already registered", location));
                addFakeDocument(expressExchangeDocumentFactory, user, exchangeFile, Messages.ExpressExchangeProcessor_FileAlreadyRegistered, null);
                return ParsersHelper.createOkRegistrationResult();
            }
            // createDataList returns a list that may be empty; an empty file thus commits an empty
            // unit of work and stores no documents.
            List<ExpressData> expressDataList = createDataList(exchangeFile, expressDataFactory);
            if (expressDataList == null) {
                log.error(String.format("no data were extracted from file %s", location));
                return ParsersHelper.createOkRegistrationResult();
            }
            log.debug(String.format("data from file %s were extracted succesfully: count: %s", location, expressDataList.size()));
            // One unit of work for all records: either every record document is committed by
            // endUnitOfWork or, if a save throws first, none are kept.
            LogicalSession managedSession = LogicalStorage.get().beginUnitOfWork();
            try {
                for (ExpressData expressData : expressDataList) {
                    // Container timestamps come from MiscUtil's clock for each record, while the
                    // document's own created date is the exchange file's.
                    Date date = new Date(MiscUtil.getTimestamp());
                    log.debug(String.format("saving exchange file: system number: %s, transaction: %s, issue date: %s, agent code: %s",
                            expressData.getSystemNumber(),
                            expressData.getTransactionType(),
                            expressData.getIssueDate(),
                            expressData.getAgentCode()));
                    // Each record gets a fresh container from the factory, which carries the
                    // exchange file's type.
                    EntityContainer<ExpressExchangeDocument> container = expressExchangeDocumentFactory.createObject();
                    container.setCreatedBy(user);
                    container.setModifiedBy(user);
                    container.setCreated(date);
                    container.setModified(date);
                    ExpressExchangeDocument expressExchangeDocument = container.getEntity();
                    expressExchangeDocument.setCreated(exchangeFile.getCreated());
                    expressExchangeDocument.setCheckSum(checkSum);
                    expressExchangeDocument.setTitle(location);
                    expressExchangeDocument.setLocation(location);
                    // The content is the record's own slice of lines, not the whole file;
                    // processing later re-parses exactly this slice.
                    expressExchangeDocument.setContent(expressData.getContent().getBytes("utf8"));
                    expressExchangeDocument.setContentType(ContentType.TEXT);
                    // Records cut short by an unexpected start of another record are stored as
                    // ERROR with the corruption message; all others wait for processing as
                    // UNPROCESSED.
                    expressExchangeDocument.setStatus(expressData.isCorrupted() ? ProcessingStatus.ERROR : ProcessingStatus.UNPROCESSED);
                    expressExchangeDocument.getMessages().clear();
                    // Parse warnings collected at registration are stored on the document;
                    // processing clears them and collects them anew.
                    expressExchangeDocument.getMessages().addAll(expressData.getMessages());
                    // Copies the searchable fields, system number, transaction type, issue date,
                    // cashier code and traveller names, onto the document.
                    updateDocumentData(expressExchangeDocument, expressData);
                    EntityStorage.get().save(container, true);
                    log.debug(String.format("exchange file saved succesfully"));
                }
                LogicalStorage.get().endUnitOfWork(managedSession, true);
                return ParsersHelper.createOkRegistrationResult();
            } finally {
                // Runs after a commit as well; before a commit it cancels the unit so a failed
                // save leaves no partial set of record documents, and the exception then reaches
                // the outer catch.
                LogicalStorage.get().cancelUnitOfWork(managedSession);
            }
        } catch (Exception e) {
            // Any failure, including parse errors that throw, is logged and stored as one error
            // document carrying the exception, and an OK result is still returned.
            log.error(String.format("failed registering file %s", location), e);
            addFakeDocument(expressExchangeDocumentFactory, user, exchangeFile, Messages.ExpressExchangeProcessor_errorRegFile, e);
            return ParsersHelper.createOkRegistrationResult();
        }
    }

    /**
     * Updates express exchange document with the extracted data
     */
    private void updateDocumentData(ExpressExchangeDocument index, ExpressData expressData) {
        index.setSystemNumber(expressData.getSystemNumber());
        index.setTransactionType(expressData.getTransactionType());
        index.setIssueDate(expressData.getIssueDate());
        index.setCashierCode(expressData.getAgentCode());
        index.getTravellers().clear();
        for (Traveller traveller : expressData.getTravellers()) {
            index.getTravellers().add(traveller.getName());
        }
    }

    /**
     * Creates data list containing all exchange records of specified file
     *
     * @param file                file with exchange records
     * @return data list containing all exchange records of specified file
     */
    protected List<ExpressData> createDataList(ExchangeFile file, ObjectFactory<ExpressData> expressDataFactory) throws Exception {
        List<ExpressData> expressDataList = new ArrayList<ExpressData>();
        // The content is decoded as UTF-8, matching the charset used when records are stored and
        // decoded again for processing.
        String content = new String(file.getContent(), "utf8");
        log.debug(String.format("create data list: content:\n%s", content));
        // Splitting on line feed alone leaves any carriage return at a line end; matching trims
        // each line, but record text is built from the untrimmed lines.
        String[] tokens = content.split("\n");
        int startLine = 0, endLine = 0;
        // Agent code from the latest cashier line, applied to every record that follows until the
        // next such line; null before the first one.
        String agentCode = null;
        RecordType recordType = null;
        // True while a record is open and its end line is still being looked for.
        boolean searchingRecordEnd = false;
        // Marks the next emitted record as corrupted; reset after each emission.
        boolean corrupted = false;
        for (int i = 0; i < tokens.length; i++) {
            String token = tokens[i].trim();
            try {
                // agent record
                if (Pattern.compile("^\\d{6}\\s+\\d{4}\\s+\\d{7}\\s+\\d{2}\u041d\\s+").matcher(token).find()) {
                    if (searchingRecordEnd) {
                        endLine = i;
                        // endLine = i makes the recovery below end the open record just before
                        // this line; the loop then reads this line again as a new start.
                        throw new UnexpectedRecoredEndException("Start of agent record found before previous record ends!");
                    }
                    recordType = RecordType.AGENT;
                    searchingRecordEnd = true;
                    startLine = i;
                    endLine = i + 1;
                    // sell/refund/void record
                } else if (Pattern.compile("(^|\\s+)\u0418\u041d\u041d\\s+\\d{10}$").matcher(token).find()) {
                    if (searchingRecordEnd) {
                        // For this start the open record ends before the line just above the
                        // marker, because that line belongs to the new sale record; recovery then
                        // resumes at that line.
                        endLine = Math.max(i - 1, 0);
                        throw new UnexpectedRecoredEndException("Start of sell or refund or void record found before previous record ends!");
                    }
                    recordType = RecordType.SELL;
                    searchingRecordEnd = true;
                    startLine = Math.max(i - 1, 0);
                    // A one-line and a two-line look-ahead decide between sale, refund and void;
                    // the guards keep the look-ahead inside the file.
                    if (i + 1 < tokens.length) {
                        String nextToken = tokens[i + 1].trim();
                        // refund record
                        if (Pattern.compile("^\u0412\u041e\u0417\u0412\u0420\u0410\u0429\u0415\u041d\u041e\\s+").matcher(nextToken).find()) {
                            recordType = RecordType.REFUND;
                            searchingRecordEnd = true;
                            startLine = i;
                            // void record
                        } else if (Pattern.compile("^\u041f\u041e\u0413\u0410\u0428\u0415\u041d\u041e\\s+").matcher(nextToken).find()) {
                            recordType = RecordType.VOID;
                            searchingRecordEnd = true;
                            startLine = i;
                            // refund record with one line between
                        } else if (i + 2 < tokens.length) {
                            nextToken = tokens[i + 2].trim();
                            // refund record
                            if (Pattern.compile("^\u0412\u041e\u0417\u0412\u0420\u0410\u0429\u0415\u041d\u041e\\s+").matcher(nextToken).find()) {
                                recordType = RecordType.REFUND;
                                searchingRecordEnd = true;
                                startLine = i;
                            }
                        }
                    }
                    // refuse record
                } else if (Pattern.compile("^\u041e\u0422\u041a\u0410\u0417\\s+\u041e\u0422\\s+\u0417\u0410\u041a\u0410\u0417\u0410$").matcher(token).find()) {
                    if (searchingRecordEnd) {
                        endLine = i;
                        throw new UnexpectedRecoredEndException("Start of refuse record found before previous record ends!");
                    }
                    recordType = RecordType.REFUSE;
                    searchingRecordEnd = true;
                    startLine = i;
                    endLine = i + 4;
                    // coupon record
                } else if (Pattern.compile("\\s+\\d{4}-\u0422\u0410\u041b\u041e\u041d\\s+").matcher(token).find()) {
                    if (searchingRecordEnd) {
                        endLine = i;
                        throw new UnexpectedRecoredEndException("Start of coupon record found before previous record ends!");
                    }
                    recordType = RecordType.COUPON;
                    searchingRecordEnd = true;
                    startLine = i;
                    endLine = i + 8;
                    // agent code record
                } else if (Pattern.compile("^###\u041a\u0410\u0421\u0421\u0418\u0420\\s*").matcher(token).find()) {
                    if (searchingRecordEnd) {
                        endLine = i;
                        throw new UnexpectedRecoredEndException("Agent code record found before previous record ends!");
                    }
                    searchingRecordEnd = false;
                    String[] values = token.split("\\s+");
                    agentCode = null;
                    if (values.length > 1) {
                        for (int j = 1; j < values.length; j++) {
                            agentCode = agentCode != null ? agentCode + " " + values[j].trim() : values[j].trim();
                        }
                    }
                    // closing digits line of sell or refund record
                } else if (searchingRecordEnd && (recordType == RecordType.SELL || recordType == RecordType.REFUND)
                        && Pattern.compile("^\\*(\\s+\\d{1}){14}\\s+\\*$").matcher(token).find()) {
                    // A closing line of fourteen single digits between asterisks ends an open sale
                    // or refund record here, so the closing check below emits it in this same
                    // iteration.
                    endLine = i + 1;
                    // fee breakdown line of refund or void record
                } else if (searchingRecordEnd && (recordType == RecordType.REFUND || recordType == RecordType.VOID)
                        && Pattern.compile("^((.+/)*((\u041f\u041d)|(\u0417\u041f)|(\u0421\u041f)|(\u0414\u041f)|(\u041f\u0421)|(\u0421\u0420)|(\u0412\u0411)|(\u0423\u0412)|(\u0417\u0417)|" +
                        "(\u0411\u0413)|(\u0412\u0416)|(\u0421\u0423)|(\u0421\u0412)|(\u041f\u041c)|(\u0421\u041e)|(\u041f\u0411)|(\u0417\u041c)|(\u041f\u0423)|(\u041f\u041a)|(\u041f\u0422)|(\u041f\u0417)|(\u0423\u041b)|(\u0418\u0418)).+/.+=.+/*)+$").matcher(token).find()) {
                    // A line of slash-separated fields led by one of a fixed set of two-letter
                    // codes, with an '=' in a later field, ends refunds and voids. For a refund,
                    // endLine = i + 2 keeps this line and the next, unless the line two ahead is
                    // the closing digit line, which then closes the record itself one line
                    // further.
                    if (recordType == RecordType.REFUND) {
                        if (i + 2 == tokens.length || (i + 2 < tokens.length && !Pattern.compile("^\\*(\\s+\\d{1}){14}\\s+\\*$").matcher(tokens[i + 2].trim()).find())) {
                            endLine = i + 2;
                        }
                    } else if (recordType == RecordType.VOID) {
                        // Void records are not closed by the digit line in this scan, so this line
                        // is their only end marker and the record always ends after the line that
                        // follows it.
                        endLine = i + 2;
                    }
                }
            } catch (UnexpectedRecoredEndException e) {
                log.error("", e);
                corrupted = true;
                i = endLine - 1;
            }
            // Closing check, reached on every iteration: a record is emitted exactly when the loop
            // sits on its last line.
            if (searchingRecordEnd && i == endLine - 1) {
                searchingRecordEnd = false;
                StringBuilder record = new StringBuilder();
                // Record text joins the original, untrimmed lines with line feeds, so the parsers
                // see the same line layout as the file.
                for (int j = startLine; j < endLine; j++) {
                    if (record.length() > 0)
                        record.append("\n");
                    record.append(tokens[j]);
                }
                ExpressData expressData = createData(record.toString(), recordType, corrupted, expressDataFactory);
                if (expressData != null) {
                    // The agent code current at the record's end is attached; it is stored on the
                    // document and restored during processing.
                    expressData.setAgentCode(agentCode);
                    expressDataList.add(expressData);
                }
                corrupted = false;
            }
        }
        return expressDataList;
    }

    /**
     * Creates data from string record of specified type
     *
     * @param content    record content
     * @param recordType record type (agent, sell, refund, void, refuse, coupon)
     * @param corrupted  true if record is corrupted
     * @return data from string record of specified type
     */
    protected ExpressData createData(String content, RecordType recordType, boolean corrupted, ObjectFactory<ExpressData> factory) throws Exception {
        // agent record
        if (recordType == RecordType.AGENT) {
            // Agent, refuse and coupon records produce null and are skipped by createDataList.
            return null;
            // sell record
        } else if (recordType == RecordType.SELL) {
            // A sale cut short becomes a placeholder record with only its raw text and SELL; an
            // intact one is parsed fully and may still throw on too few lines.
            return corrupted ? createCorruptedData(content, TransactionType.SELL, factory) : createSellData(content, factory);
            // refund record
        } else if (recordType == RecordType.REFUND) {
            return corrupted ? createCorruptedData(content, TransactionType.REFUND, factory) : createRefundData(content, factory);
            // void record
        } else if (recordType == RecordType.VOID) {
            // Void records use TransactionType.CANCEL here, matching what the void parsers set.
            return corrupted ? createCorruptedData(content, TransactionType.CANCEL, factory) : createVoidData(content, factory);
            // refuse record
        } else if (recordType == RecordType.REFUSE) {
            return null;
            // coupon record
        } else if (recordType == RecordType.COUPON) {
            return null;
        }
        return null;
    }



    protected ExpressData createSellData(final String content, final ObjectFactory<ExpressData> expressDataFactory) throws Exception {
        ExpressData expressData = null;
        int tokenIndex;
        String token;

        if (content != null) {
            // Warnings are collected in a HashSet, so the order in which they reach the document
            // is not the order of parsing.
            HashSet<Message> messages = new HashSet<Message>();

            expressData = expressDataFactory.createObject();

            final String[] tokens = content.split("\n");

            tokenIndex = 2;
            token = tokens[tokenIndex].trim();

            String trainNumber = null;
            String slot = null;
            Date departureDate = null;
            String carriageNumber = null;
            CarriageType carriageType = null;
            BigDecimal segmentEquivalentFare = null;
            BigDecimal reservedSeatEquivalentFare = null;

            // Train line fields are separated by runs of whitespace and read by position 0 to 7.
            String[] entries = token.split("\\s+");
            if (entries.length > 0) {
                final String trainNumberString = entries[0].trim();
                try {
                    // Numeric train numbers lose leading zeros, so "012" becomes "12"; anything
                    // non-numeric, such as "12A", is kept as written.
                    trainNumber = String.valueOf(Integer.valueOf(trainNumberString));
                } catch (final NumberFormatException e) {
                    trainNumber = trainNumberString;
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTrainNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTrainNumber)));
            }
            if (entries.length > 1) {
                slot = entries[1].trim();
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSlot, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataSlot)));
            }
            if (entries.length > 3) {
                try {
                    // The date text carries no year, so the current year is inserted; the day
                    // comes before the month in the pattern, and times written with ':' or with
                    // '.' are both accepted. The year is corrected once the issue date is known.
                    final String departureDateString = String.format("%s.%s.%s", Calendar.getInstance().get(Calendar.YEAR), entries[2].trim(), entries[3].trim());
                    if (entries[3].contains(":")) {
                        departureDate = new SimpleDateFormat("yyyy.dd.MM.HH:mm").parse(departureDateString);
                    } else {
                        departureDate = new SimpleDateFormat("yyyy.dd.MM.HH.mm").parse(departureDateString);
                    }
                } catch (final ParseException e) {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateDepartureNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDateDeparture, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataDateDeparture)));
            }
            if (entries.length > 4) {
                final String carriageNumberString = entries[4].trim();
                try {
                    // Carriage numbers are normalised like train numbers: leading zeros dropped
                    // when numeric, kept as written otherwise.
                    carriageNumber = String.valueOf(Integer.valueOf(carriageNumberString));
                } catch (final NumberFormatException e) {
                    carriageNumber = carriageNumberString;
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageNumber)));
            }
            if (entries.length > 5) {
                final String carriageTypeCode = entries[5].trim();
                if (!TextUtil.isBlank(carriageTypeCode)) {
                    // Carriage type letters map one-to-one through getCarriageType; an unknown
                    // letter adds a warning and leaves the type null.
                    carriageType = getCarriageType(carriageTypeCode);
                    if (carriageType == null) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_CarriageTypeNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_CarriageTypeCodeNotSupported, carriageTypeCode)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageType)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageType)));
            }
            if (entries.length > 6) {
                try {
                    // Ticket and reserved-seat prices are plain decimals; text that is not a
                    // number adds a warning and leaves the value null, which later skips the
                    // reserved-seat entry.
                    segmentEquivalentFare = new BigDecimal(entries[6].trim());
                } catch (final NumberFormatException e) {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_ticketPriceNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_priceValueNotNumber)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTicketPrice, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTicketPrice)));
            }
            if (entries.length > 7) {
                try {
                    reservedSeatEquivalentFare = new BigDecimal(entries[7].trim());
                } catch (final NumberFormatException e) {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_reservedSeatPriceNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_priceValueNotNumber)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineReservedSeatPrice, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataReservedSeatPrice)));
            }

            expressData.setTrainNumber(trainNumber);
            expressData.setSlot(slot);
            expressData.setDepartureDate(departureDate);
            expressData.setCarriageNumber(carriageNumber);
            expressData.setCarriageType(carriageType);
            expressData.setSegmentFare(segmentEquivalentFare);
            expressData.setReservedSeatFare(reservedSeatEquivalentFare);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            RailwayStationReference reference = null;
            RailwayStationReference reference1 = null;
            ServiceClass serviceClass = null;

            // The route comes from the first pair of parentheses: entries[1] is split on '-' into
            // departure and arrival station codes, and the text after the closing parenthesis
            // holds the service class.
            entries = token.split("[()]");
            if (entries.length > 1) {
                final String routeString = entries[1].trim();

                final String[] values = routeString.split("-");
                if (values.length > 0) {
                    final String departureStationCode = values[0].trim();
                    // Station codes are looked up in any code variant; several hits add a warning
                    // and the first is used, no hit adds a warning and leaves the station null.
                    final Collection<RailwayStation> departureLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(departureStationCode);
                    if (departureLocations.size() > 1) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_departureStationMayWrong, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_inDictionaryMoreOne, departureStationCode)));
                    }
                    final Iterator<RailwayStation> iterator = departureLocations.iterator();
                    final RailwayStation departureLocation = iterator.hasNext() ? iterator.next() : null;
                    if (departureLocation != null) {
                        reference = departureLocation.toReference();
                    } else {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDepartureNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_stationNotFound, departureStationCode)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDepartureStation, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStation)));
                }
                if (values.length > 1) {
                    final String arriveStationCode = values[1].trim();
                    final Collection<RailwayStation> arriveLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(arriveStationCode);
                    if (arriveLocations.size() > 1) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDestinationMay, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_inDictionaryMoreOne, arriveStationCode)));
                    }
                    final Iterator<RailwayStation> iterator = arriveLocations.iterator();
                    final RailwayStation arriveLocation = iterator.hasNext() ? iterator.next() : null;
                    if (arriveLocation != null) {
                        reference1 = arriveLocation.toReference();
                    } else {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDestinationNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_stationNotFound, arriveStationCode)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineStationDestination, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStation)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineStationDD, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStations)));
            }
            if (entries.length > 2) {
                final String[] values = entries[2].trim().split("\\s+");
                String serviceClassString = null;
                // The first token that is either the КЛ.ОБСЛ. prefix followed by a digit and one
                // non-digit, or just a digit and one non-digit, gives the service class code, with
                // the prefix stripped. Example: "КЛ.ОБСЛ.2X" gives "2X".
                for (final String value : values) {
                    if (Pattern.compile("^КЛ\\.ОБСЛ\\.\\d{1}\\D{1}$").matcher(value.trim()).find()) {
                        serviceClassString = value.substring("КЛ.ОБСЛ.".length());
                        break;
                    }
                    if (Pattern.compile("^\\d{1}\\D{1}$").matcher(value.trim()).find()) {
                        serviceClassString = value;
                        break;
                    }
                }
                if (serviceClassString != null) {
                    // The class code is converted by getServiceClass; an unknown code leaves the
                    // class null with a warning naming the code.
                    serviceClass = getServiceClass(serviceClassString);
                    if (serviceClass == null) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_classServiceNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_classServiceCodeNotSupported, serviceClassString)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
            }

            expressData.setDepartureStation(reference);
            expressData.setArriveStation(reference1);
            expressData.setServiceClass(serviceClass);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            final List<Integer> places = new ArrayList<Integer>();
            CompartmentType compartmentType = null;

            // Places line: entries[0] is a label and entries[1] holds the places. The pair БЕЗ
            // МЕСТ means no seat and shifts the compartment field one position to the right.
            entries = token.split("\\s+");
            int entryIndexOffset = 0;
            if (entries.length > 1) {
                if (Pattern.compile("^БЕЗ$").matcher(entries[0].trim()).find() && Pattern.compile("^МЕСТ$").matcher(entries[1].trim()).find()) {
                    // This no-seat note uses createMessage rather than createWarningMessage, but
                    // like any message it still makes the document's final status WARNING during
                    // processing.
                    messages.add(MessageHelper.createMessage(Messages.ExpressExchangeProcessor_noPlaceNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_ticketNoPlace)));
                    entryIndexOffset = 1;
                } else if (Pattern.compile("^\\d+-\\d+$").matcher(entries[1].trim()).find()) {
                    final String[] values = entries[1].trim().split("-");
                    Integer startPlace = null;
                    Integer endPlace = null;
                    try {
                        startPlace = Integer.valueOf(values[0].trim());
                        endPlace = Integer.valueOf(values[1].trim());
                    } catch (final NumberFormatException e) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_placeNumberNotDefined, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNan)));
                    }
                    if ((startPlace != null) && (endPlace != null) && (startPlace <= endPlace)) {
                        for (int j = startPlace; j <= endPlace; j++) {
                            places.add(j);
                        }
                    }
                } else {
                    // Otherwise places form a semicolon list such as "3;7"; each item that is not
                    // a number adds a warning and is skipped.
                    final String[] values = entries[1].trim().split(";");
                    for (final String value : values) {
                        Integer place = null;
                        try {
                            place = Integer.valueOf(value.trim());
                        } catch (final NumberFormatException e) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_placeNumberNotDefined, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNan)));
                        }
                        if (place != null) {
                            places.add(place);
                        }
                    }
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePlaceNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPlaceNumber)));
            }
            if (entries.length > (2 + entryIndexOffset)) {
                // The compartment field must equal /МУЖСКОЕ or /ЖЕНСКОЕ exactly; any other text at
                // that position means COMMON, while a missing field means null with a warning.
                if (Pattern.compile("^/МУЖСКОЕ$").matcher(entries[2 + entryIndexOffset].trim()).find()) {
                    compartmentType = CompartmentType.MEN;
                } else if (Pattern.compile("^/ЖЕНСКОЕ$").matcher(entries[2 + entryIndexOffset].trim()).find()) {
                    compartmentType = CompartmentType.WOMEN;
                } else {
                    compartmentType = CompartmentType.COMMON;
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCoupe, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTypeCoupe)));
            }

            expressData.getPlaces().clear();
            expressData.getPlaces().addAll(places);
            expressData.setCompartmentType(compartmentType);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            String systemNumber = null;
            String pnr = null;
            Date issueDate = null;
            String pccCode = null;

            // the ticket block may span several lines; it ends before the passenger line
            final StringBuilder stringBulder = new StringBuilder();
            stringBulder.append(tokens[tokenIndex]);
            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                final String nextToken = tokens[i];
                if (Pattern.compile("^((.+/)*((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+/.+=.+/*)+$").matcher(nextToken.trim()).find()) {
                    break;
                }
                stringBulder.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder.toString().trim();

            // Splitting on spaces and slashes gives [0] system number, [3] PNR, [4] and [5] issue
            // date as ddMMyy and time as HHmm, and [6] the PCC field, whose first two characters
            // are dropped.
            entries = token.split("[\\s/]+");
            if (entries.length > 0) {
                systemNumber = entries[0].trim();
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTicketNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTicketNumber)));
            }
            if (entries.length > 3) {
                pnr = entries[3].trim();
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePNR, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPNR)));
            }
            if (entries.length > 5) {
                try {
                    final String issueDateString = String.format("%s.%s", entries[4].trim(), entries[5].trim());
                    // Issue date and time are parsed together with the pattern ddMMyy.HHmm.
                    issueDate = new SimpleDateFormat("ddMMyy.HHmm").parse(issueDateString);

                    Date departureDate1 = expressData.getDepartureDate();
                    if (departureDate1 != null) {
                        final Calendar departureCalendar = Calendar.getInstance();
                        final Calendar issueCalendar = Calendar.getInstance();

                        departureCalendar.setTime(departureDate1);
                        issueCalendar.setTime(issueDate);

                        // The departure takes the issue year and moves one year forward if it
                        // would then fall before the issue. Example: issued in month 12 for a
                        // departure in month 01, the departure lands in the following year.
                        departureCalendar.set(Calendar.YEAR, issueCalendar.get(Calendar.YEAR));
                        if (issueDate.after(departureDate1)) {
                            departureCalendar.add(Calendar.YEAR, 1);
                        }
                        departureDate1 = departureCalendar.getTime();
                        expressData.setDepartureDate(departureDate1);
                    }
                } catch (final ParseException e) {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateOpNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDateOp, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataDateOp)));
            }
            if (entries.length > 6) {
                final String pccCodeString = entries[6].trim();
                if (pccCodeString.length() > 2) {
                    // Example: a PCC field "AB1234" yields "1234"; a field of two characters or
                    // fewer gives a warning.
                    pccCode = pccCodeString.substring(2);
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
            }

            expressData.setSystemNumber(systemNumber);
            expressData.setPnr(pnr);
            expressData.setIssueDate(issueDate);
            expressData.setPccCode(pccCode);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            final List<Traveller> travellers = new ArrayList<Traveller>();

            // Passenger line, split on '/': an entry starting with a document code opens a
            // passenger whose fields follow in order, document, name, birthday, citizenship and
            // gender. Entries starting with СПР or СПРАВКА are skipped.
            entries = token.split("[/]");
            String certificateNumber = null;
            Date certificateIssueDate = null;
            int startEntry = 0;
            int endEntry = 0;
            for (int i = 0; i < entries.length; i++) {
                if (Pattern.compile("^(СПР|СПРАВКА).*$").matcher(entries[i].trim()).find()) {
                    continue;
                }
                if (Pattern.compile("^((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+$").matcher(entries[i].trim()).find()) {
                    if ((i + 1) < entries.length) {
                        PassportType passportType = null;
                        String passportNumber = null;
                        String lastName = null;
                        String firstName = null;
                        String middleName = null;
                        Date birthday = null;
                        DictionaryReference<Country> citizenship = null;
                        Gender gender = null;

                        // startEntry is where the previous passenger's document and name pair
                        // ended and endEntry where this one's ends; i is advanced past the name
                        // entry.
                        startEntry = endEntry;
                        endEntry = i + 2;
                        i++;
                        // two extra entries before the passport hold the certificate number and date
                        if ((endEntry - startEntry) == 4) {
                            certificateNumber = entries[startEntry].trim();

                            final String certificateDateString = entries[startEntry + 1].trim();
                            certificateIssueDate = new SimpleDateFormat("ddMMyy").parse(certificateDateString);
                        }
                        // The document entry lies two before endEntry, which is the entry that
                        // matched the code pattern.
                        entryIndexOffset = Math.max(startEntry, endEntry - 2);
                        if (entries.length > entryIndexOffset) {
                            final String passportString = entries[entryIndexOffset].trim();
                            if (passportString.length() > 1) {
                                // The first two characters give the document type through
                                // getPassportType and the rest the number. Example: a document
                                // entry "ПН1234" gives INTERNAL and number "1234".
                                final String passportTypeCode = passportString.substring(0, 2);
                                passportType = getPassportType(passportTypeCode);
                                if (passportType == null) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_passportTypeNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_passportTypeCodeNotSupported, passportTypeCode)));
                                }
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassportType)));
                            }
                            if (passportString.length() > 2) {
                                passportNumber = passportString.substring(2);
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassportNumber)));
                            }
                        } else {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportData, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassport)));
                        }
                        if (entries.length > (entryIndexOffset + 1)) {
                            final String nameString = entries[entryIndexOffset + 1].trim();

                            final String[] values = nameString.split("[=]");
                            if (values.length > 0) {
                                // The name field reads LAST=FIRST=MIDDLE, with digits and hyphens
                                // removed from each part.
                                lastName = values[0].trim().replaceAll("[\\d-]", "");
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSurname, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataSurname)));
                            }
                            if (values.length > 1) {
                                final String firstNameString = values[1].trim();
                                // Two characters with no third part are read as initials. Example:
                                // "LAST=AB" gives first name "A" and middle name "B".
                                if ((firstNameString.length() == 2) && (values.length == 2)) {
                                    final String initialsString = firstNameString.replaceAll("[\\d-]", "");
                                    if (initialsString.length() > 0) {
                                        firstName = initialsString.substring(0, 1);
                                        middleName = initialsString.substring(1);
                                    }
                                } else {
                                    firstName = firstNameString.replaceAll("[\\d-]", "");
                                }
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineName, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataName)));
                            }
                            if (middleName == null) {
                                if (values.length > 2) {
                                    middleName = values[2].trim().replaceAll("[\\d-]", "");
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineMiddlename, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataMiddlename)));
                                }
                            }
                        }
                        // Birthday, citizenship and gender are optional and accepted only when
                        // they match eight digits, three word characters, and one of М, M, Ж or F;
                        // otherwise they stay null without a warning.
                        if (entries.length > (entryIndexOffset + 2) && (Pattern.compile("^\\d{8}$").matcher(entries[entryIndexOffset + 2].trim()).find())) {
                            final String birthdayString = entries[entryIndexOffset + 2].trim();
                            try {
                                birthday = new SimpleDateFormat("ddMMyyyy").parse(birthdayString);
                            } catch (final ParseException e) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_birthdayNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                            }
                        }
                        if (entries.length > (entryIndexOffset + 3) && (Pattern.compile("^\\w{3}$").matcher(entries[entryIndexOffset + 3].trim()).find())) {
                            final String citizenshipCodeString = entries[entryIndexOffset + 3].trim();
                            // Citizenship is looked up by ISO code first and, when that finds
                            // nothing, by ISO alpha-3.
                            Collection<Country> citizenships = DictionaryCache.get().lookup(Country.class, citizenshipCodeString, CodeSystem.ISO.name());
                            if (citizenships.isEmpty()) {
                                citizenships = DictionaryCache.get().lookup(Country.class, citizenshipCodeString, CodeSystem.ISO_ALPHA3.name());
                            }
                            if (citizenships.size() > 1) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipMayWrong, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_moreOneCountryFound, citizenshipCodeString)));
                            }
                            final Iterator<Country> iterator = citizenships.iterator();
                            final Country citizenshipCountry = iterator.hasNext() ? iterator.next() : null;
                            if (citizenshipCountry != null) {
                                citizenship = citizenshipCountry.toReference();
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_countryNotFound, citizenshipCodeString)));
                            }
                        }
                        if (entries.length > (entryIndexOffset + 4) && (Pattern.compile("^((М)|(M)|(Ж)|(F))$").matcher(entries[entryIndexOffset + 4].trim()).find())) {
                            final String genderCode = entries[entryIndexOffset + 4].trim();
                            gender = getGender(genderCode);
                            if (gender == null) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_genderNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_genderCodeNotSupported, genderCode)));
                            }
                        }
                        // A passenger whose fields are all null is reported and dropped rather
                        // than added empty.
                        if ((passportType == null) && (passportNumber == null) &&
                                (lastName == null) && (firstName == null) && (middleName == null) && (birthday == null) && (citizenship == null) && (gender == null)) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassenger, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassenger)));
                        } else {
                            final Traveller traveller = new Traveller();
                            final Passport passport = new Passport();
                            passport.setType(passportType);
                            passport.setNumber(passportNumber);
                            passport.setLastName(lastName);
                            passport.setFirstName(firstName);
                            passport.setMiddleName(middleName);
                            passport.setBirthday(birthday);
                            passport.setCitizenship(citizenship);
                            passport.setGender(gender);
                            // The traveller name is the full name built from the passport; the
                            // cyrillic name is TextUtil.translit of that full name with false as
                            // its second argument.
                            final String fullName = TextUtil.buildFullName(passport);
                            traveller.setName(fullName);
                            traveller.setCyrillicName(TextUtil.translit(fullName, false));
                            traveller.setBirthday(birthday);
                            traveller.setGender(gender);
                            traveller.setPassport(passport);
                            travellers.add(traveller);
                        }
                    }
                }
            }

            // With several passengers, the certificate read for the last one that had it is kept.
            expressData.setCertificateNumber(certificateNumber);
            expressData.setCertificateIssueDate(certificateIssueDate);

            expressData.getTravellers().clear();
            expressData.getTravellers().addAll(travellers);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            final Map<PaymentType, ExpressData.FOPDetails> fopDetails = new HashMap<PaymentType, ExpressData.FOPDetails>();
            BigDecimal totalFare = null;
            BigDecimal totalVat = null;
            BigDecimal insuranceTaxFare = null;
            BigDecimal tariffFare = null;
            BigDecimal tariffVat = null;
            BigDecimal tariffVatRate = null;
            BigDecimal serviceFare = null;
            BigDecimal serviceVat = null;
            BigDecimal serviceVatRate = null;
            String fareCalculationData = null;
            Date arriveDate = null;

            // the fare block ends at the line of fourteen single digits framed by asterisks
            final StringBuilder stringBulder1 = new StringBuilder();
            stringBulder1.append(tokens[tokenIndex]);
            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                final String nextToken = tokens[i];
                if (Pattern.compile("^\\*(\\s+\\d{1}){14}\\s+\\*$").matcher(nextToken.trim()).find()) {
                    break;
                }
                stringBulder1.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder1.toString().trim();

            // Everything from ВРЕМЯ on is dropped; the part from ПРИБЫТИЕ on is cut off and kept
            // for the arrival date, and the rest is stored as the fare calculation text.
            int index = token.indexOf("ВРЕМЯ");
            if (index != -1) {
                token = token.substring(0, index).trim();
            }
            String arrive = null;
            index = token.indexOf("ПРИБЫТИЕ");
            if (index != -1) {
                arrive = token.substring(index).trim();
                token = token.substring(0, index).trim();
            }

            fareCalculationData = token;

            // Entries are split on spaces, parentheses and semicolons before the labelled amounts
            // are searched.
            entries = token.split("[\\s();]+");
            for (final String entry : entries) {
                // Payment entries look like CODE-amount with code Н, В1, В3, В5, В7 or В13.
                // Amounts are summed per payment type and into totalFare. Example: "Н-1000" and
                // "В1-500" give CASH 1000, MTD 500 and a total of 1500; two military codes merge
                // into one MTD entry whose passenger status is the last one seen.
                if (Pattern.compile("^((Н)|(В1)|(В3)|(В5)|(В7)|(В13))\\-.+$").matcher(entry.trim()).find()) {
                    final String[] values = entry.trim().split("-");
                    PaymentType paymentType = PaymentType.CASH;
                    PassengerStatus passengerStatus = null;
                    BigDecimal fare = null;
                    if (values.length > 0) {
                        final String paymentTypeCode = values[0];
                        if (!TextUtil.isBlank(paymentTypeCode)) {
                            paymentType = getPaymentType(paymentTypeCode);
                            passengerStatus = getPassengerStatus(paymentTypeCode);
                            if (paymentType == null) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_PaymentNoSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_paymentTypeCodeNotSupported, paymentTypeCode)));
                            }
                        } else {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDatePaymentType)));
                        }
                    } else {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDatePaymentType)));
                    }

                    if (values.length > 1) {
                        try {
                            fare = new BigDecimal(values[1]);
                        } catch (final NumberFormatException e) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_PaymentSumNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_PaymentSumNan)));
                        }
                    } else {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentSum, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentSum)));
                    }
                    if ((paymentType != null) && (fare != null)) {
                        ExpressData.FOPDetails details = fopDetails.get(paymentType);
                        if (details == null) {
                            details = new ExpressData.FOPDetails();
                            fopDetails.put(paymentType, details);
                        }
                        details.setFare(details.getFare() != null ? details.getFare().add(fare) : fare);
                        details.setPassengerStatus(passengerStatus);

                        totalFare = totalFare != null ? totalFare.add(fare) : fare;
                    }
                }
            }
            boolean tariffVatEntryFound = false;
            boolean serviceVatEntryFound = false;
            for (int j = 0; j < entries.length; j++) {
                // The insurance amount follows the Т.Ч.СТР. prefix within the same entry.
                if (Pattern.compile("^Т\\.Ч\\.СТР\\.").matcher(entries[j].trim()).find()) {
                    final String[] values = entries[j].trim().split(";");
                    final String insuranceTaxFareString = values[0];
                    if (insuranceTaxFareString.length() > "Т.Ч.СТР.".length()) {
                        try {
                            insuranceTaxFare = new BigDecimal(insuranceTaxFareString.substring("Т.Ч.СТР.".length()));
                        } catch (final NumberFormatException e) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSumInsurance, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueSumInsurance)));
                        }
                    }
                } else if (Pattern.compile("^НДС$").matcher(entries[j].trim()).find()) {
                    if (tariffVatEntryFound || serviceVatEntryFound) {
                        continue;
                    }
                    if ((j + 1) < entries.length) {
                        if (Pattern.compile("^\\d+%$").matcher(entries[j + 1].trim()).find()) {
                            BigDecimal vatRate = null;
                            try {
                                vatRate = new BigDecimal(entries[j + 1].trim().replaceAll("%", ""));
                            } catch (final NumberFormatException e) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_tariffVatRateDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                            }
                            BigDecimal vat = null;
                            if ((j + 2) < entries.length) {
                                try {
                                    vat = new BigDecimal(entries[j + 2].trim());
                                } catch (final NumberFormatException e) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_tariffVatDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                }
                            }
                            // a rate other than the fare VAT rate belongs to the service part
                            if ((vatRate != null) && (BigDecimal.valueOf(RailwayProductHelper.getVatRate(VatBasisType.FARE, expressData.getIssueDate())).compareTo(vatRate) != 0)) {
                                serviceVatEntryFound = true;
                                serviceVatRate = vatRate;
                                serviceVat = vat;
                            } else {
                                tariffVatEntryFound = true;
                                tariffVatRate = vatRate;
                                tariffVat = vat;
                            }
                            if ((j + 4) < entries.length) {
                                if (Pattern.compile("^\\d+%$").matcher(entries[j + 4].trim()).find()) {
                                    vatRate = null;
                                    try {
                                        vatRate = new BigDecimal(entries[j + 4].trim().replaceAll("%", ""));
                                    } catch (final NumberFormatException e) {
                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_serviceVatRateDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                    }
                                    vat = null;
                                    if ((j + 5) < entries.length) {
                                        try {
                                            vat = new BigDecimal(entries[j + 5].trim());
                                        } catch (final NumberFormatException e) {
                                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_serviceVatDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                        }
                                    }
                                    // The second pair fills whichever part the first did not:
                                    // service if tariff was found, tariff otherwise.
                                    if (tariffVatEntryFound) {
                                        serviceVatEntryFound = true;
                                        serviceVatRate = vatRate;
                                        serviceVat = vat;
                                    } else {
                                        tariffVatEntryFound = true;
                                        tariffVatRate = vatRate;
                                        tariffVat = vat;
                                    }
                                }
                            }
                        } else {
                            // A non-numeric value after НДС adds a warning and leaves the total
                            // VAT null, so updateProduct rebuilds it from the parts if there are
                            // any.
                            try {
                                totalVat = new BigDecimal(entries[j + 1].trim());
                            } catch (final NumberFormatException e) {
                                messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_noNds, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_taxValueNotNumber)));
                            }
                        }
                    }
                } else if (((j + 1) < entries.length) && Pattern.compile("^В$").matcher(entries[j].trim()).find() && Pattern.compile("^Т\\.Ч\\.НДС$").matcher(entries[j + 1].trim()).find()) {
                    // "В Т.Ч.НДС amount" gives the total VAT, but only while no tariff or service
                    // VAT has been found.
                    if (tariffVatEntryFound || serviceVatEntryFound) {
                        continue;
                    }
                    if ((j + 2) < entries.length) {
                        try {
                            totalVat = new BigDecimal(entries[j + 2].trim());
                        } catch (final NumberFormatException e) {
                            messages.add(MessageHelper.createWarningMessage(Messages.SPGDExchangeProcessor_noNds, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_taxValueNotNumber)));
                        }
                    }
                } else if (((j + 1) < entries.length) && Pattern.compile("^ТАРИФ$").matcher(entries[j].trim()).find() && Pattern.compile("^РФ(\\+КСБ)*$").matcher(entries[j + 1].trim()).find()) {
                    // ТАРИФ followed by РФ, optionally with +КСБ, gives the tariff amount with one
                    // trailing '+' removed; an immediately following В Т.Ч.НДС gives the tariff
                    // VAT.
                    if ((j + 2) < entries.length) {
                        try {
                            tariffFare = new BigDecimal(entries[j + 2].trim().replaceAll("\\+$", ""));
                        } catch (final NumberFormatException e) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_sumRateRF, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueSumRateRf)));
                        }
                    }
                    if ((j + 4) < entries.length) {
                        if (Pattern.compile("^В$").matcher(entries[j + 3].trim()).find() && Pattern.compile("^Т\\.Ч\\.НДС$").matcher(entries[j + 4].trim()).find()) {
                            tariffVatEntryFound = true;
                            if ((j + 5) < entries.length) {
                                try {
                                    tariffVat = new BigDecimal(entries[j + 5].trim());
                                } catch (final NumberFormatException e) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_taxValueRateNotDefined, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_taxValueNotNumber)));
                                }
                            }
                        }
                    }
                } else if (Pattern.compile("^СЕРВИС$").matcher(entries[j].trim()).find()) {
                    // СЕРВИС gives the service amount, and an immediately following В Т.Ч.НДС
                    // gives the service VAT.
                    if ((j + 1) < entries.length) {
                        try {
                            serviceFare = new BigDecimal(entries[j + 1].trim());
                        } catch (final NumberFormatException e) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_sumServiceNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueSumSeviceNotNumber)));
                        }
                    }
                    if ((j + 3) < entries.length) {
                        if (Pattern.compile("^В$").matcher(entries[j + 2].trim()).find() && Pattern.compile("^Т\\.Ч\\.НДС$").matcher(entries[j + 3].trim()).find()) {
                            serviceVatEntryFound = true;
                            if ((j + 4) < entries.length) {
                                try {
                                    serviceVat = new BigDecimal(entries[j + 4].trim());
                                } catch (final NumberFormatException e) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_taxValueServiceNotDefined, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_taxValueNotNumber)));
                                }
                            }
                        }
                    }
                }
            }
            // Arrival text reads day-month, В, then time; the entries around the first В are the
            // date and time. The year is taken from the departure and moved one forward if the
            // arrival would otherwise precede the departure.
            if (arrive != null) {
                entries = arrive.split("\\s+");
                for (int j = 0; j < entries.length; j++) {
                    final String entry = entries[j].trim();
                    if (Pattern.compile("^В$").matcher(entry).find()) {
                        if (((j - 1) >= 0) && ((j + 1) < entries.length)) {
                            try {
                                final String arriveDateString = String.format("%s.%s.%s", Calendar.getInstance().get(Calendar.YEAR), entries[j - 1].trim(), entries[j + 1].trim());
                                if (entries[j + 1].contains(":")) {
                                    arriveDate = new SimpleDateFormat("yyyy.dd.MM.HH:mm").parse(arriveDateString);
                                } else {
                                    arriveDate = new SimpleDateFormat("yyyy.dd.MM.HH.mm").parse(arriveDateString);
                                }
                                Date departureDate1 = expressData.getDepartureDate();
                                if (departureDate1 != null) {
                                    final Calendar departureCalendar = Calendar.getInstance();
                                    final Calendar arriveCalendar = Calendar.getInstance();

                                    departureCalendar.setTime(departureDate1);
                                    arriveCalendar.setTime(arriveDate);

                                    arriveCalendar.set(Calendar.YEAR, departureCalendar.get(Calendar.YEAR));
                                    if (departureDate1.after(arriveDate)) {
                                        arriveCalendar.add(Calendar.YEAR, 1);
                                    }
                                    arriveDate = arriveCalendar.getTime();
                                }
                                break;
                            } catch (final ParseException e) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateArrivalNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                                break;
                            }
                        }
                        // Reached only when В has no entry before or after it; the loop stops at
                        // the first В either way.
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDateArrival, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataArrival)));
                        break;
                    }
                }
            }
            // restore missing fares from the VAT amount and rate
            if ((tariffFare == null) || (serviceFare == null)) {
                if ((tariffVat != null) && (tariffVatRate != null) && (tariffVatRate.compareTo(BigDecimal.ZERO) != 0)) {
                    tariffFare = MiscUtil.scale(MiscUtil.round(BigDecimal.valueOf(tariffVat.doubleValue() * ((100D + tariffVatRate.doubleValue()) / tariffVatRate.doubleValue())), RoundingMode.HALF_UP, BigDecimal.valueOf(0.1D)), 2, RoundingMode.HALF_UP);
                }
                if ((serviceVat != null) && (serviceVatRate != null) && (serviceVatRate.compareTo(BigDecimal.ZERO) != 0)) {
                    serviceFare = MiscUtil.scale(MiscUtil.round(BigDecimal.valueOf(serviceVat.doubleValue() * ((100D + serviceVatRate.doubleValue()) / serviceVatRate.doubleValue())), RoundingMode.HALF_UP, BigDecimal.valueOf(0.1D)), 2, RoundingMode.HALF_UP);
                }
            }

            expressData.setTotalFare(totalFare);
            expressData.setTotalVat(totalVat);

            // FOP details replace whatever the factory object held; updateProduct later sorts and
            // filters them.
            expressData.getFopDetails().clear();
            expressData.getFopDetails().putAll(fopDetails);

            expressData.setInsuranceTaxFare(insuranceTaxFare);
            expressData.setTariffFare(tariffFare);
            expressData.setTariffVat(tariffVat);
            expressData.setTariffVatRate(tariffVatRate);
            expressData.setServiceFare(serviceFare);
            expressData.setServiceVat(serviceVat);
            expressData.setServiceVatRate(serviceVatRate);
            expressData.setArriveDate(arriveDate);
            expressData.setFareCalculationData(fareCalculationData);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            String endorsement = null;

            // The endorsement is the whole trimmed line that follows the fare block.
            endorsement = token;

            expressData.setEndorsement(endorsement);

            tokenIndex++;

            // Fixed blank type code for sale slips; the blank owner code is whatever
            // CommonRailwayParsersHelper returns for GdsName.EXPRESS.
            final String blankTypeCode = "РЖД Слип";
            final String blankOwnerCode = CommonRailwayParsersHelper.getBlankOwnerCode(GdsName.EXPRESS);
            final TransactionType transactionType = TransactionType.SELL;
            final TicketType ticketType = TicketType.OWN;

            expressData.setContent(content);
            expressData.setBlankTypeCode(blankTypeCode);
            expressData.setBlankOwnerCode(blankOwnerCode);
            expressData.setTransactionType(transactionType);
            expressData.setTicketType(ticketType);
            // Warnings are copied onto expressData last; registration stores them and processing
            // appends them to the document.
            expressData.getMessages().clear();
            expressData.getMessages().addAll(messages);

        } else {
            throw new Exception("Corrupted record!");
        }
        return expressData;
    }

    /**
     * Chooses the refund layout: any line containing D with dd.dd and then ВРЕМЯ with four digits,
     * or a minus and three or four digits, marks the old layout; otherwise the new one is parsed.
     */
    protected ExpressData createRefundData(final String content, final ObjectFactory<ExpressData> expressDataFactory) throws Exception {
        ExpressData expressData = null;

        if (content != null) {

            final String[] tokens = content.split("\n");

            boolean old = false;
            for (final String token : tokens) {
                if (Pattern.compile("^.+\\s+D\\d{2}\\.\\d{2}\\s+ВРЕМЯ((\\d{4})|(-\\d{3,4}))\\s+.+$").matcher(token.trim()).find()) {
                    old = true;
                    break;
                }
            }
            if (old) {
                expressData = createRefundDataOldFormat(content, expressDataFactory);
            } else {
                expressData = createRefundDataNewFormat(content, expressDataFactory);
            }

        } else {
            throw new Exception("Corrupted record!");
        }
        return expressData;
    }



	/**
	 * Разбор экспресс документа возврата старого образца
	 */
	protected ExpressData createRefundDataOldFormat(String content, ObjectFactory<ExpressData> expressDataFactory) throws Exception {
		ExpressData expressData = null;
		if (content != null) {
			HashSet<Message> messages = new HashSet<Message>();
			expressData = expressDataFactory.createObject();
			String[] lines = content.split("\n");
			int lineIndex = 1;
			String token = lines[lineIndex].trim();

			//Стоимость
			Map<PaymentType, ExpressData.FOPDetails> fopDetailsMap = new HashMap<PaymentType, ExpressData.FOPDetails>();
			BigDecimal totalFare = null;
			// Money line: ВОЗВРАЩЕНО amounts count positive and ПОЛУЧЕНО amounts negative, summed
			// per payment type and into the total. Example: ВОЗВРАЩЕНО Н-1200 and ПОЛУЧЕНО Н-300
			// give CASH 900 and a total of 900.
			String[] parts = token.split("\\s+");
			for (int i = 0; i < parts.length; i++) {
				if (Pattern.compile("^ВОЗВРАЩЕНО$").matcher(parts[i].trim()).find()) {
					if (i + 1 < parts.length) {
						String[] subparts = parts[i + 1].trim().split("-");
						// Тип оплаты
						PaymentType paymentType = PaymentType.CASH;
						PassengerStatus passengerStatus = null;
						// Стоимость
						BigDecimal fare = null;
						if (subparts.length > 0) {
							String paymentTypeCode = subparts[0];
							if (!TextUtil.isBlank(paymentTypeCode)) {
								// Unlike the sale parser, codes here are not pre-filtered by a
								// pattern, so an unknown code gives a null payment type, a
								// warning, and its amount is dropped.
								paymentType = getPaymentType(paymentTypeCode);
								passengerStatus = getPassengerStatus(paymentTypeCode);
								if (paymentType == null) {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_paymentTypeNotSupported,
																					L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_paymentTypeCodeNotSupported, paymentTypeCode)));
								}
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
							}
						} else {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType,
																			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
						}
						if (subparts.length > 1) {
							try {
								fare = new BigDecimal(subparts[1]);
							} catch (NumberFormatException nfex) {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_PaymentSumNotDefine,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_PaymentSumNan)));
							}
						} else {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentSum,
																			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentSum)));
						}
						if (paymentType != null && fare != null) {
							ExpressData.FOPDetails fopDetails = fopDetailsMap.get(paymentType);
							if (fopDetails == null) {
								fopDetails = new ExpressData.FOPDetails();
								fopDetailsMap.put(paymentType, fopDetails);
							}
							fopDetails.setFare((fopDetails.getFare() != null) ? fopDetails.getFare().add(fare) : fare);
							fopDetails.setPassengerStatus(passengerStatus);
							totalFare = (totalFare != null) ? totalFare.add(fare) : fare;
						}
					}
				} else {
					if (Pattern.compile("^ПОЛУЧЕНО$").matcher(parts[i].trim()).find()) {
						if (i + 1 < parts.length) {
							String[] subparts = parts[i + 1].trim().split("-");
							// Тип оплаты
							PaymentType paymentType = PaymentType.CASH;
							PassengerStatus passengerStatus = null;
							// Стоимость
							BigDecimal fare = null;
							if (subparts.length > 0) {
								String paymentTypeCode = subparts[0];
								if (!TextUtil.isBlank(paymentTypeCode)) {
									paymentType = getPaymentType(paymentTypeCode);
									passengerStatus = getPassengerStatus(paymentTypeCode);
									if (paymentType == null) {
										messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_paymentTypeNotSupported,
																						L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_paymentTypeCodeNotSupported, paymentTypeCode)));
									}
								} else {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType,
																					L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
								}
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
							}
							if (subparts.length > 1) {
								try {
									// Received amounts are negated before summing, so they reduce
									// the refunded total.
									fare = new BigDecimal(subparts[1]).negate();
								} catch (NumberFormatException nfex) {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_PaymentSumNotDefine,
																					L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_PaymentSumNan)));
								}
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentSum,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentSum)));
							}
							if (paymentType != null && fare != null) {
								ExpressData.FOPDetails fopDetails = fopDetailsMap.get(paymentType);
								if (fopDetails == null) {
									fopDetails = new ExpressData.FOPDetails();
									fopDetailsMap.put(paymentType, fopDetails);
								}
								fopDetails.setFare((fopDetails.getFare() != null) ? fopDetails.getFare().add(fare) : fare);
								fopDetails.setPassengerStatus(passengerStatus);
								totalFare = (totalFare != null) ? totalFare.add(fare) : fare;
							}
						}
					}
				}
			}
			expressData.getFopDetails().clear();
			expressData.getFopDetails().putAll(fopDetailsMap);
			// The net total serves as both segment fare and total fare in this layout.
			expressData.setSegmentFare(totalFare);
			expressData.setTotalFare(totalFare);
			lineIndex++;
			token = lines[lineIndex].trim();
			//Рейс
			String trainNumber = null;
			// Слот
			String slot = null;
			// Дата/время отправления
			Date departureDate = null;
			// Номер вагона
			String carriageNumber = null;
			// Тип вагона
			CarriageType carriageType = null;
			//Тут разбираем все данные по отправке
			parts = token.split("\\s+");
			if (parts.length > 0) {
				String trainNumberStr = parts[0].trim();
				// The first character of the train field is a prefix and is dropped before leading
				// zeros are removed.
				if (trainNumberStr.length() > 1) {
					trainNumberStr = trainNumberStr.substring(1);
					try {
						trainNumber = String.valueOf(Integer.valueOf(trainNumberStr));
					} catch (NumberFormatException nfex) {
						trainNumber = trainNumberStr;
					}
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTrainNumber,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTrainNumber)));
				}
			} else {
				messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTrainNumber,
																L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTrainNumber)));
			}
			if (parts.length > 1) {
				slot = parts[1].trim();
			} else {
				messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSlot,
																L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataSlot)));
			}
			if (parts.length > 4) {
				String carriageNumberStr = parts[4].trim();
				// Carriage field: the first three characters are a prefix; a field of three
				// characters or fewer gives a warning.
				if (carriageNumberStr.length() > 3) {
					carriageNumberStr = carriageNumberStr.substring(3);
					try {
						carriageNumber = String.valueOf(Integer.valueOf(carriageNumberStr));
					} catch (NumberFormatException nfex) {
						carriageNumber = carriageNumberStr;
					}
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageNumber,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageNumber)));
				}
			} else {
				messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageNumber,
																L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageNumber)));
			}
			if (parts.length > 5) {
				String carriageTypeCode = parts[5].trim();
				if (!TextUtil.isBlank(carriageTypeCode)) {
					carriageType = getCarriageType(carriageTypeCode);
					if (carriageType == null) {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_CarriageTypeNotSupported,
																		L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_CarriageTypeCodeNotSupported, carriageTypeCode)));
					}
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageType,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageType)));
				}
			} else {
				messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageType,
																L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageType)));
			}
			expressData.setTrainNumber(trainNumber);
			expressData.setSlot(slot);
			// departureDate is never assigned in this layout, so the segment's departure date
			// stays null.
			expressData.setDepartureDate(departureDate);
			expressData.setCarriageNumber(carriageNumber);
			expressData.setCarriageType(carriageType);
			lineIndex++;
			//Ключи
			lineIndex++;
			token = lines[lineIndex].trim();
			//Номера мест
			List<Integer> places = new ArrayList<Integer>();
			//Класс обслуживания
			ServiceClass serviceClass = null;
			parts = token.split("\\s+");
			//1 часть строки с ключами
			if (parts.length > 0) {
				String placesStr = parts[0].trim();
				String[] subparts = placesStr.split(";");
				for (String placeStr : subparts) {
					Integer place = null;
					try {
						place = Integer.valueOf(placeStr.trim());
					} catch (NumberFormatException nfex) {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_placeNumberNotDefined,
																		L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNan)));
					}
					if (place != null) {
						places.add(place);
					}
				}
			} else {
				messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePlaceNumber,
																L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPlaceNumber)));
			}
			if (parts.length > 1) {
				String serviceClassStr = parts[parts.length - 1].trim();
				// The class code is the last field after its first eight characters.
				if (serviceClassStr.length() > 8) {
					String serviceClassCode = serviceClassStr.substring(8);
					if (!TextUtil.isBlank(serviceClassCode)) {
						serviceClass = getServiceClass(serviceClassCode);
						if (serviceClass == null) {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_classServiceNotSupported,
																			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_classServiceCodeNotSupported, serviceClassCode)));
						}
					} else {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService,
																		L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
					}
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
				}
			} else {
				messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService,
																L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
			}
			expressData.getPlaces().clear();
			expressData.getPlaces().addAll(places);
			expressData.setServiceClass(serviceClass);
			lineIndex++;
			token = lines[lineIndex].trim();
			//КРС билета
			String mcoNumber = null;
			//Номер бронирования
			String pnr = null;
			//Дата оформления
			Date issueDate = null;
			//Код ПЦ оформления
			String pccCode = null;
			//Номер билета АЦ
			String systemNumber = null;
			//Данные о бронировании
			StringBuilder sb = new StringBuilder();
			sb.append(lines[lineIndex]);
			// The booking block is joined without separators until the passenger line, as in the
			// sale parser.
			for (int i = lineIndex + 1; i < lines.length; i++) {
				String line = lines[i];
				if (Pattern.compile("^((.+/)*((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+/.+=.+/*)+$")
						.matcher(line.trim()).find()) {
					break;
				}
				sb.append(line);
				lineIndex++;
			}
			token = sb.toString().trim();
			// Text before the first parenthesis holds mco number [0], PNR [3], issue date [4] and
			// time [5], and PCC [6]; the text inside the parentheses holds the system number after
			// four leading characters.
			String[] subparts = token.split("[()]");
			if (subparts.length > 0) {
				String[] subparts1 = subparts[0].trim().split("[\\s/]+");
				if (subparts1.length > 0) {
					mcoNumber = subparts1[0].trim();
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineNumberKRS,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataNumberKRS)));
				}
				if (subparts1.length > 3) {
					pnr = subparts1[3].trim();
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePNR,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPNR)));
				}
				if (subparts1.length > 5) {
					try {
						// Issue date and time use the same ddMMyy.HHmm pattern as sales.
						String date = String.format("%s.%s", subparts1[4].trim(), subparts1[5].trim());
						//По дате оформления поправляем год даты отправления
						issueDate = (new SimpleDateFormat("ddMMyy.HHmm")).parse(date);
						Date depDate = expressData.getDepartureDate();
						if (depDate != null) {
							Calendar calDepDate = Calendar.getInstance();
							Calendar calIssueDate = Calendar.getInstance();
							calDepDate.setTime(depDate);
							calIssueDate.setTime(issueDate);
							// The departure year is aligned with the issue year, a departure on 31
							// December issued on 1 January goes back one year, and a departure
							// twelve or more hours before the issue moves one year forward.
							calDepDate.set(Calendar.YEAR, calIssueDate.get(Calendar.YEAR));
							//Дата отправления не может быть раньше даты оформления билета
							//Если месяц 12, день 31 и оформление было 1.01 уменьшаем отправку на 1 год
							if (calDepDate.get(Calendar.MONTH) == Calendar.DECEMBER && calDepDate.get(Calendar.DAY_OF_MONTH) == 31 &&
										calIssueDate.get(Calendar.MONTH) == Calendar.JANUARY && calIssueDate.get(Calendar.DAY_OF_MONTH) == 1) {
								calDepDate.add(Calendar.YEAR, -1);
							}
							depDate = calDepDate.getTime();
							//Если дата отправки раньше даты оформления не менее чем на 12 часов, добавляем 1 год
							if (issueDate.after(depDate)) {
								// Whole hours between issue and departure; a departure only three
								// hours before the issue on the same day keeps the issue year.
								long diff = calIssueDate.getTimeInMillis() - calDepDate.getTimeInMillis();
								diff = diff / (60 * 60 * 1000);
								if (diff >= 12) {
									calDepDate.add(Calendar.YEAR, 1);
								}
							}
							depDate = calDepDate.getTime();
							expressData.setDepartureDate(depDate);
						}
					} catch (ParseException pex) {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateOperationNotDefined,
																		L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHaveWrongFormat)));
					}
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateHasWrongFormat,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_cantDefineDateOp)));
				}
				if (subparts1.length > 6) {
					String pccCodeStr = subparts1[6].trim();
					if (pccCodeStr.length() > 2) {
						pccCode = pccCodeStr.substring(2);
					} else {
						messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole,
																		L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
					}
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
				}
			}
			if (subparts.length > 1) {
				String systemNumberStr = subparts[1].trim();
				if (systemNumberStr.length() > 4) {
					// Example: a parenthesised part "XXXX12345" gives system number "12345".
					systemNumber = systemNumberStr.substring(4);
				} else {
					messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTicketNumber,
																	L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTicketNumber)));
				}
			} else {
				messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTicketNumber,
																L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTicketNumber)));
			}
			expressData.setMcoNumber(mcoNumber);
			expressData.setPnr(pnr);
			expressData.setIssueDate(issueDate);
			expressData.setPccCode(pccCode);
			expressData.setSystemNumber(systemNumber);
			lineIndex++;
			token = lines[lineIndex].trim();
			//Пассажиры
			List<Traveller> passengers = new ArrayList<Traveller>();
			//Данные справки
			String certificateNumber = null;
			Date certificateIssueDate = null;
			// Passengers follow the same rules as in the sale parser: document code, name,
			// optional birthday, citizenship and gender, with a certificate when two extra entries
			// precede the first document.
			subparts = token.split("[/]");
			int pIndex1 = 0;
			int pIndex2 = 0;
			for (int i = 0; i < subparts.length; i++) {
				if (!Pattern.compile("^(СПР|СПРАВКА.*)$").matcher(subparts[i].trim()).find()) {
					if (!Pattern.compile("^((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|" +
												"(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+$")
							.matcher(subparts[i].trim()).find()) {
						continue;
					}
					if (i + 1 < subparts.length) {
						String lastName = null;
						String firstName = null;
						String middleName = null;
						Date birthday = null;
						DictionaryReference<Country> countryRef = null;
						Gender gender = null;
						PassportType passportType = null;
						String passportNumber = null;
						pIndex1 = pIndex2;
						pIndex2 = i + 2;
						i++;
						if (pIndex2 - pIndex1 == 4) {
							certificateNumber = subparts[pIndex1].trim();
							String issuedDateStr = subparts[pIndex1 + 1].trim();
							certificateIssueDate = (new SimpleDateFormat("ddMMyy")).parse(issuedDateStr);
						}
						int pIndex = Math.max(pIndex1, pIndex2 - 2);
						if (subparts.length > pIndex) {
							String doc = subparts[pIndex].trim();
							if (doc.length() > 1) {
								String docTypeCode = doc.substring(0, 2);
								passportType = getPassportType(docTypeCode);
								if (passportType == null) {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_passportTypeNotSupported,
																					L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_passportTypeCodeNotSupported, docTypeCode)));
								}
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportType,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassportType)));
							}
							if (doc.length() > 2) {
								passportNumber = doc.substring(2);
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportNumber,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassportNumber)));
							}
						} else {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportData,
																			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDatePassport)));
						}
						//ФИО пассажира
						if (subparts.length > pIndex + 1) {
							String strPName = subparts[pIndex + 1].trim();
							String[] subparts1 = strPName.split("[=]");
							if (subparts1.length > 0) {
								lastName = subparts1[0].trim().replaceAll("[\\d-]", "");
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSurname,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataSurname)));
							}
							if (subparts1.length > 1) {
								String fnStr = subparts1[1].trim();
								// Если стоит 2 инициала
								if (fnStr.length() == 2 && subparts1.length == 2) {
									String initials = fnStr.replaceAll("[\\d-]", "");
									if (initials.length() > 0) {
										firstName = initials.substring(0, 1);
										middleName = initials.substring(1);
									}
								} else {
									firstName = fnStr.replaceAll("[\\d-]", "");
								}
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineName,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataName)));
							}
							if (middleName == null) {
								if (subparts1.length > 2) {
									middleName = subparts1[2].trim().replaceAll("[\\d-]", "");
								} else {
									messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineMiddlename,
																					L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataMiddlename)));
								}
							}
						}
						if (subparts.length > pIndex + 2 && Pattern.compile("^\\d{8}$")
								.matcher(subparts[pIndex + 2].trim()).find()) {
							String birthdayStr = subparts[pIndex + 2].trim();
							try {
								birthday = (new SimpleDateFormat("ddMMyyyy")).parse(birthdayStr);
							} catch (ParseException e) {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_birthdayNotDefine,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
							}
						}
						if (subparts.length > pIndex + 3 && Pattern.compile("^\\w{3}$")
								.matcher(subparts[pIndex + 3].trim()).find()) {
							String countryCode = subparts[pIndex + 3].trim();
							Collection<Country> countries = DictionaryCache.get()
									.lookup(Country.class, countryCode, CodeSystem.ISO.name());
							if (countries.isEmpty()) {
								countries = DictionaryCache.get()
										.lookup(Country.class, countryCode, CodeSystem.ISO_ALPHA3.name());
							}
							if (countries.size() > 1) {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipMayWrong,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_moreOneCountryFound, countryCode)));
							}
							Iterator<Country> it = countries.iterator();
							Country country = (it.hasNext()) ? it.next() : null;
							if (country != null) {
								// The raw cast keeps the country reference assignable to the
								// citizenship variable.
								countryRef = (DictionaryReference) country.toReference();
							} else {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipNotDefine,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_countryNotFound, countryCode)));
							}
						}
						if (subparts.length > pIndex + 4 && Pattern.compile("^((М)|(M)|(Ж)|(F))$")
								.matcher(subparts[pIndex + 4].trim()).find()) {
							String genderCode = subparts[pIndex + 4].trim();
							gender = getGender(genderCode);
							if (gender == null) {
								messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_genderNotSupported,
																				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_genderCodeNotSupported, genderCode)));
							}
						}
						if (passportType == null && passportNumber == null && lastName == null && firstName == null &&
									middleName == null && birthday == null && countryRef == null && gender == null) {
							messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassenger,
																			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassenger)));
						} else {
							Passport passport = new Passport();
							Traveller passenger = new Traveller();
							passport.setType(passportType);
							passport.setNumber(passportNumber);
							passport.setLastName(lastName);
							passport.setFirstName(firstName);
							passport.setMiddleName(middleName);
							passport.setBirthday(birthday);
							passport.setCitizenship(countryRef);
							passport.setGender(gender);
							String fullName = TextUtil.buildFullName(passport);
							passenger.setName(fullName);
							passenger.setCyrillicName(TextUtil.translit(fullName, false));
							passenger.setBirthday(birthday);
							passenger.setGender(gender);
							passenger.setPassport(passport);
							passengers.add(passenger);
						}
					}
				}
			}
			expressData.setCertificateNumber(certificateNumber);
			expressData.setCertificateIssueDate(certificateIssueDate);
			expressData.getTravellers().clear();
			expressData.getTravellers().addAll(passengers);
			lineIndex++;
			token = lines[lineIndex].trim();
			//Строка таксировки
			String fareCalculationData = null;
			sb = new StringBuilder();
			sb.append(lines[lineIndex]);
			for (int i = lineIndex + 1; i < lines.length; i++) {
				String line = lines[i];
				if (Pattern.compile("^\\*(\\s+\\d{1}){14}\\s+\\*$").matcher(line.trim()).find()) {
					break;
				}
				sb.append(line);
				lineIndex++;
			}
			token = sb.toString().trim();
			// The fare calculation text stops before ВРЕМЯ and before ПРИБЫТИЕ; this layout reads
			// no arrival date.
			int repleNumIndex = token.indexOf("ВРЕМЯ");
			if (repleNumIndex != -1) {
				token = token.substring(0, repleNumIndex).trim();
			}
			repleNumIndex = token.indexOf("ПРИБЫТИЕ");
			if (repleNumIndex != -1) {
				token = token.substring(0, repleNumIndex).trim();
			}
			fareCalculationData = token;
			expressData.setFareCalculationData(fareCalculationData);
			lineIndex++;
			if (lines.length < lineIndex) {
				token = lines[lineIndex].trim();
				String endorsement = null;
				endorsement = token;
				expressData.setEndorsement(endorsement);
				lineIndex++;
			}
			// Refund records also carry the MCO blank type code used for the MCO product built
			// during processing.
			String blankTypeCode = "РЖД Слип";
			String blankOwnerCode = CommonRailwayParsersHelper.getBlankOwnerCode(GdsName.EXPRESS);
			String mcoBlankTypeCode = "РЖД КРС";
			TransactionType transactionType = TransactionType.REFUND;
			TicketType ticketType = TicketType.OWN;
			expressData.setContent(content);
			expressData.setBlankTypeCode(blankTypeCode);
			expressData.setBlankOwnerCode(blankOwnerCode);
			expressData.setMcoBlankTypeCode(mcoBlankTypeCode);
			expressData.setTransactionType(transactionType);
			expressData.setTicketType(ticketType);
			expressData.getMessages().clear();
			expressData.getMessages().addAll(messages);
		} else {
			throw new Exception("Corrupted record!");
		}
		return expressData;
	}


    protected ExpressData createRefundDataNewFormat(String content, ObjectFactory<ExpressData> expressDataFactory) throws Exception {
        ExpressData expressData = null;
        if (content != null) {
            HashSet<Message> messages = new HashSet<Message>();
            expressData = expressDataFactory.createObject();
            String[] tokens = content.split("\n");
            int tokenIndex = 1;
            String token = tokens[tokenIndex].trim();
            Map<PaymentType, ExpressData.FOPDetails> fopDetails = new HashMap<PaymentType, ExpressData.FOPDetails>();
            BigDecimal totalFare = null;
            BigDecimal segmentEquivalentFare = null;
            BigDecimal reservedSeatEquivalentFare = null;
            BigDecimal tariffFare = null;
            BigDecimal tariffVat = null;
            BigDecimal tariffVatRate = null;
            BigDecimal serviceFare = null;
            BigDecimal serviceVat = null;
            BigDecimal serviceVatRate = null;
            BigDecimal penalty = null;
            BigDecimal penaltyVat = null;
            BigDecimal penaltyVatRate = null;
            StringBuilder stringBulder = new StringBuilder();
            stringBulder.append(tokens[tokenIndex]);
            // Money block lines are joined without separators until the ВРЕМЯ line; that line is
            // stepped over later by the double increment.
            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                String nextToken = tokens[i];
                Matcher mc = Pattern.compile("^(ВРЕМЯ ДО ОТПР|ВРЕМЯ ПОСЛЕ ОТПР).+$").matcher(nextToken.trim());
                if (mc.find()) {
                    break;
                }
                stringBulder.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder.toString();
            // Split on spaces, parentheses, commas, slashes and semicolons, so labelled amounts
            // become separate entries.
            String[] entries = token.split("[\\s(),/;]+");
            // refund is switched on by ВОЗВРАЩЕНО and off by ПОЛУЧЕНО; the БИЛ., ПЛ., СЕРВ., КСБ.
            // and НДС amounts count only while it is on, that is between a ВОЗВРАЩЕНО and the next
            // ПОЛУЧЕНО.
            boolean refund = false;
            boolean tariffVatEntryFound = false;
            boolean serviceVatEntryFound = false;
            for (int i = 0; i < entries.length; i++) {
                Matcher mc = Pattern.compile("^ВОЗВРАЩЕНО$").matcher(entries[i].trim());
                if (mc.find()) {
                    refund = true;
                    if (i + 1 < entries.length) {
                        String[] values = entries[i + 1].trim().split("-");
                        PaymentType paymentType = PaymentType.CASH;
                        PassengerStatus passengerStatus = null;
                        BigDecimal fare = null;
                        if (values.length > 0) {
                            String paymentTypeCode = values[0];
                            if (!TextUtil.isBlank(paymentTypeCode)) {
                                paymentType = getPaymentType(paymentTypeCode);
                                passengerStatus = getPassengerStatus(paymentTypeCode);
                                if (paymentType == null) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_paymentTypeNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_paymentTypeCodeNotSupported,paymentTypeCode)));
                                }
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
                            }
                        } else {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
                        }
                        if (values.length > 1) {
                            try {
                                // Returned amounts count positive here; received amounts below are
                                // negated.
                                fare = new BigDecimal(values[1]);
                            } catch (NumberFormatException ex) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_PaymentSumNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_PaymentSumNan)));
                            }
                        } else {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentSum, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentSum)));
                        }
                        if (paymentType != null && fare != null) {
                            ExpressData.FOPDetails details = fopDetails.get(paymentType);
                            if (details == null) {
                                details = new ExpressData.FOPDetails();
                                fopDetails.put(paymentType, details);
                            }
                            details.setFare(details.getFare() != null ? details.getFare().add(fare) : fare);
                            details.setPassengerStatus(passengerStatus);
                            totalFare = totalFare != null ? totalFare.add(fare) : fare;
                        }
                    }
                } else {
                    mc = Pattern.compile("^ПОЛУЧЕНО$").matcher(entries[i].trim());
                    if (mc.find()) {
                        refund = false;
                        if (i + 1 < entries.length) {
                            String[] values = entries[i + 1].trim().split("-");
                            PaymentType paymentType = PaymentType.CASH;
                            PassengerStatus passengerStatus = null;
                            BigDecimal fare = null;
                            if (values.length > 0) {
                                String paymentTypeCode = values[0];
                                if (!TextUtil.isBlank(paymentTypeCode)) {
                                    paymentType = getPaymentType(paymentTypeCode);
                                    passengerStatus = getPassengerStatus(paymentTypeCode);
                                    if (paymentType == null) {
                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_paymentTypeNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_paymentTypeCodeNotSupported,paymentTypeCode)));
                                    }
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
                                }
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
                            }
                            if (values.length > 1) {
                                try {
                                    fare = new BigDecimal(values[1]).negate();
                                } catch (NumberFormatException ex) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_PaymentSumNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_PaymentSumNan)));
                                }
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentSum, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentSum)));
                            }
                            if (paymentType != null && fare != null) {
                                ExpressData.FOPDetails details = fopDetails.get(paymentType);
                                if (details == null) {
                                    details = new ExpressData.FOPDetails();
                                    fopDetails.put(paymentType, details);
                                }
                                details.setFare(details.getFare() != null ? details.getFare().add(fare) : fare);
                                details.setPassengerStatus(passengerStatus);
                                totalFare = totalFare != null ? totalFare.add(fare) : fare;
                            }
                        }
                    } else {
                        mc = Pattern.compile("^БИЛ\\.$").matcher(entries[i].trim());
                        if (mc.find() && refund) {
                            if (i + 1 < entries.length) {
                                try {
                                    segmentEquivalentFare = new BigDecimal(entries[i + 1].trim());
                                } catch (NumberFormatException ex) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_ticketPriceNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_priceValueNotNumber)));
                                }
                                // The tariff fare is the sum of the БИЛ. ticket amount and the ПЛ.
                                // seat amount.
                                tariffFare = MiscUtil.sum(tariffFare, segmentEquivalentFare);
                            }
                        } else {
                            mc = Pattern.compile("^ПЛ\\.$").matcher(entries[i].trim());
                            if (mc.find() && refund) {
                                if (i + 1 < entries.length) {
                                    try {
                                        reservedSeatEquivalentFare = new BigDecimal(entries[i + 1].trim());
                                    } catch (NumberFormatException ex) {
                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_reservedSeatPriceNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_priceValueNotNumber)));
                                    }
                                    tariffFare = MiscUtil.sum(tariffFare, reservedSeatEquivalentFare);
                                }
                            } else {
                                mc = Pattern.compile("^СЕРВ\\..*$").matcher(entries[i].trim());
                                if (mc.find() && refund) {
                                    // The service amount can be glued to the СЕРВ. label or be the
                                    // next entry.
                                    if (entries[i].trim().length() > 5) {
                                        try {
                                            serviceFare = new BigDecimal(entries[i].trim().substring(5));
                                        } catch (NumberFormatException ex) {
                                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_sumServiceNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueSumSeviceNotNumber)));
                                        }
                                    } else {
                                        if (i + 1 < entries.length) {
                                            try {
                                                serviceFare = new BigDecimal(entries[i + 1].trim());
                                            } catch (NumberFormatException ex) {
                                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_sumServiceNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueSumSeviceNotNumber)));
                                            }
                                        }
                                    }
                                } else {
                                    mc = Pattern.compile("^КСБ\\..+$").matcher(entries[i].trim());
                                    if (mc.find() && refund) {
                                        try {
                                            // The amount after the four-character КСБ. label is
                                            // stored negated. With REFUND status updateProduct
                                            // adds the penalty when deriving the tariff, so a
                                            // total of 1000 and a КСБ. of 200 give a tariff of
                                            // 800.
                                            penalty = new BigDecimal(entries[i].trim().substring(4)).negate();
                                        } catch (NumberFormatException ex) {
                                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_penaltyDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                        }
                                    } else {
                                        mc = Pattern.compile("^НДС$").matcher(entries[i].trim());
                                        // The first НДС with a rate while refund is on gives
                                        // tariff rate and VAT, then an optional service rate and
                                        // VAT four entries on; later НДС entries are ignored.
                                        if (mc.find() && refund && !tariffVatEntryFound && !serviceVatEntryFound) {
                                            if (i + 1 < entries.length) {
                                                mc = Pattern.compile("^\\d+%$").matcher(entries[i + 1].trim());
                                                if (mc.find()) {
                                                    tariffVatEntryFound = true;
                                                    try {
                                                        // The rate is the entry without its trailing percent
                                                        // sign.
                                                        tariffVatRate = new BigDecimal(entries[i + 1].trim().substring(0, entries[i + 1].trim().length() - 1));
                                                    } catch (NumberFormatException ex) {
                                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_tariffVatRateDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                                    }
                                                    if (i + 2 < entries.length) {
                                                        try {
                                                            tariffVat = new BigDecimal(entries[i + 2].trim());
                                                        } catch (NumberFormatException ex) {
                                                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_tariffVatDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                                        }
                                                    }
                                                    if (i + 4 < entries.length) {
                                                        mc = Pattern.compile("^\\d+%$").matcher(entries[i + 4].trim());
                                                        if (mc.find()) {
                                                            serviceVatEntryFound = true;
                                                            try {
                                                                serviceVatRate = new BigDecimal(entries[i + 4].trim().substring(0, entries[i + 4].trim().length() - 1));
                                                            } catch (NumberFormatException ex) {
                                                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_serviceVatRateDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                                            }
                                                            if (i + 5 < entries.length) {
                                                                try {
                                                                    serviceVat = new BigDecimal(entries[i + 5].trim());
                                                                } catch (NumberFormatException ex) {
                                                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_serviceVatDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            if (i + 1 < entries.length) {
                                                // ПОЛУЧЕН НДС rate amount gives the penalty VAT rate
                                                // and amount, again only while refund is on.
                                                mc = Pattern.compile("^ПОЛУЧЕН$").matcher(entries[i].trim());
                                                if (mc.find()) {
                                                    mc = Pattern.compile("^НДС$").matcher(entries[i + 1].trim());
                                                    if (mc.find() && refund) {
                                                        if (i + 2 < entries.length) {
                                                            mc = Pattern.compile("^\\d+%$").matcher(entries[i + 2].trim());
                                                            if (mc.find()) {
                                                                try {
                                                                    penaltyVatRate = new BigDecimal(entries[i + 2].trim().substring(0, entries[i + 2].trim().length() - 1));
                                                                } catch (NumberFormatException ex) {
                                                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_penaltyVatDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                                                }
                                                                if (i + 3 < entries.length) {
                                                                    try {
                                                                        penaltyVat = new BigDecimal(entries[i + 3].trim());
                                                                    } catch (NumberFormatException ex) {
                                                                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_penaltyVatRateDefineFailed, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNotNumber)));
                                                                    }
                                                                }
                                                            }
                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }
            expressData.getFopDetails().clear();
            expressData.getFopDetails().putAll(fopDetails);
            expressData.setTotalFare(totalFare);
            expressData.setSegmentFare(segmentEquivalentFare);
            expressData.setReservedSeatFare(reservedSeatEquivalentFare);
            expressData.setTariffFare(tariffFare);
            expressData.setTariffVat(tariffVat);
            expressData.setTariffVatRate(tariffVatRate);
            expressData.setServiceFare(serviceFare);
            expressData.setServiceVat(serviceVat);
            expressData.setServiceVatRate(serviceVatRate);
            expressData.setPenalty(penalty);
            expressData.setPenaltyVat(penaltyVat);
            expressData.setPenaltyVatRate(penaltyVatRate);
            // Two increments: past the last money line and past the ВРЕМЯ line that ended the
            // block, onto the train line.
            tokenIndex++;
            tokenIndex++;
            token = tokens[tokenIndex].trim();
            String trainNumber = null;
            String slot = null;
            Date departureDate = null;
            String carriageNumber = null;
            CarriageType carriageType = null;
            entries = token.split("\\s+");
            if (entries.length > 0) {
                String trainNumberString = entries[0].trim();
                try {
                    trainNumber = String.valueOf(Integer.valueOf(trainNumberString));
                } catch (NumberFormatException ex) {
                    trainNumber = trainNumberString;
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTrainNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTrainNumber)));
            }
            if (entries.length > 1) {
                slot = entries[1].trim();
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSlot, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataSlot)));
            }
            // Departure date and time as in the sale parser, with the current year inserted and
            // corrected after the issue date is read.
            if (entries.length > 3) {
                String dateString = entries[2].trim();
                String timeString = entries[3].trim();
                String date = dateString;
                String time = timeString;
                if (date != null && time != null) {
                    try {
                        String departureDateString = String.format("%s.%s.%s", Calendar.getInstance().get(Calendar.YEAR), date, time);
                        if (entries[3].contains(":")) {
                            departureDate = new SimpleDateFormat("yyyy.dd.MM.HH:mm").parse(departureDateString);
                        } else {
                            departureDate = new SimpleDateFormat("yyyy.dd.MM.HH.mm").parse(departureDateString);
                        }
                    } catch (ParseException ex) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateDepartureNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                    }
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDateDeparture, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataDateDeparture)));
            }
            if (entries.length > 4) {
                String carriageNumberString = entries[4].trim();
                try {
                    carriageNumber = String.valueOf(Integer.valueOf(carriageNumberString));
                } catch (NumberFormatException ex) {
                    carriageNumber = carriageNumberString;
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageNumber)));
            }
            if (entries.length > 5) {
                String carriageTypeCode = entries[5].trim();
                if (!TextUtil.isBlank(carriageTypeCode)) {
                    carriageType = getCarriageType(carriageTypeCode);
                    if (carriageType == null) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_CarriageTypeNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_CarriageTypeCodeNotSupported,carriageTypeCode)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageType)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageType)));
            }
            expressData.setTrainNumber(trainNumber);
            expressData.setSlot(slot);
            expressData.setDepartureDate(departureDate);
            expressData.setCarriageNumber(carriageNumber);
            expressData.setCarriageType(carriageType);
            tokenIndex++;
            token = tokens[tokenIndex].trim();
            RailwayStationReference reference = null;
            RailwayStationReference reference1 = null;
            ServiceClass serviceClass = null;
            // Route and service class are parsed exactly as in the sale parser.
            entries = token.split("[()]");
            if (entries.length > 1) {
                String routeString = entries[1].trim();
                String[] values = routeString.split("-");
                if (values.length > 0) {
                    String departureStationCode = values[0].trim();
                    Collection<RailwayStation> departureLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(departureStationCode);
                    if (departureLocations.size() > 1) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_departureStationMayWrong, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_inDictionaryMoreOne,departureStationCode)));
                    }
                    Iterator<RailwayStation> iterator = departureLocations.iterator();
                    RailwayStation departureLocation = iterator.hasNext() ? iterator.next() : null;
                    if (departureLocation != null) {
                        reference = departureLocation.toReference();
                    } else {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDepartureNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_stationNotFound,departureStationCode)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDepartureStation, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStation)));
                }
                if (values.length > 1) {
                    String arriveStationCode = values[1].trim();
                    Collection<RailwayStation> arriveLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(arriveStationCode);
                    if (arriveLocations.size() > 1) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDestinationMay, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_inDictionaryMoreOne,arriveStationCode)));
                    }
                    Iterator<RailwayStation> iterator = arriveLocations.iterator();
                    RailwayStation arriveLocation = iterator.hasNext() ? iterator.next() : null;
                    if (arriveLocation != null) {
                        reference1 = arriveLocation.toReference();
                    } else {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDestinationNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_stationNotFound,arriveStationCode)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineStationDestination, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStation)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineStationDD, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStations)));
            }
            if (entries.length > 2) {
                String[] values = entries[2].trim().split("\\s+");
                String serviceClassString = null;
                for (String value : values) {
                    Matcher mc = Pattern.compile("^КЛ\\.ОБСЛ\\.\\d{1}\\D{1}$").matcher(value.trim());
                    if (mc.find()) {
                        serviceClassString = value.substring(8);
                        break;
                    } else {
                        mc = Pattern.compile("^\\d{1}\\D{1}$").matcher(value.trim());
                        if (mc.find()) {
                            serviceClassString = value;
                            break;
                        }
                    }
                }
                if (serviceClassString != null) {
                    serviceClass = getServiceClass(serviceClassString);
                    if (serviceClass == null) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_classServiceNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_classServiceCodeNotSupported,serviceClassString)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
            }
            expressData.setDepartureStation(reference);
            expressData.setArriveStation(reference1);
            expressData.setServiceClass(serviceClass);
            tokenIndex++;
            token = tokens[tokenIndex].trim();
            List<Integer> places = new ArrayList<Integer>();
            CompartmentType compartmentType = null;
            // Places and compartment are parsed exactly as in the sale parser, including the БЕЗ
            // МЕСТ shift.
            entries = token.split("\\s+");
            int entryIndexOffset = 0;
            if (entries.length > 1) {
                Matcher mc = Pattern.compile("^БЕЗ$").matcher(entries[0].trim());
                if (mc.find() && Pattern.compile("^МЕСТ$").matcher(entries[1].trim()).find()) {
                    messages.add(MessageHelper.createMessage(Messages.ExpressExchangeProcessor_noPlaceNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_ticketNoPlace)));
                    entryIndexOffset = 1;
                } else {
                    mc = Pattern.compile("^\\d+-\\d+$").matcher(entries[1].trim());
                    if (mc.find()) {
                        String[] values = entries[1].trim().split("-");
                        Integer startPlace = null;
                        Integer endPlace = null;
                        try {
                            startPlace = Integer.valueOf(values[0].trim());
                            endPlace = Integer.valueOf(values[1].trim());
                        } catch (NumberFormatException ex) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_placeNumberNotDefined, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNan)));
                        }
                        if (startPlace != null && endPlace != null && startPlace <= endPlace) {
                            for (int j = startPlace; j <= endPlace; j++) {
                                places.add(j);
                            }
                        }
                    } else {
                        String[] values = entries[1].trim().split(";");
                        for (String value : values) {
                            Integer place = null;
                            try {
                                place = Integer.valueOf(value.trim());
                            } catch (NumberFormatException ex) {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_placeNumberNotDefined, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNan)));
                            }
                            if (place != null) {
                                places.add(place);
                            }
                        }
                    }
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePlaceNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPlaceNumber)));
            }
            if (entries.length > 2 + entryIndexOffset) {
                Matcher mc = Pattern.compile("^/МУЖСКОЕ$").matcher(entries[2 + entryIndexOffset].trim());
                if (mc.find()) {
                    compartmentType = CompartmentType.MEN;
                } else {
                    mc = Pattern.compile("^/ЖЕНСКОЕ$").matcher(entries[2 + entryIndexOffset].trim());
                    if (mc.find()) {
                        compartmentType = CompartmentType.WOMEN;
                    } else {
                        compartmentType = CompartmentType.COMMON;
                    }
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCoupe, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTypeCoupe)));
            }
            expressData.getPlaces().clear();
            expressData.getPlaces().addAll(places);
            expressData.setCompartmentType(compartmentType);
            tokenIndex++;
            token = tokens[tokenIndex].trim();
            String mcoNumber = null;
            String pnr = null;
            Date issueDate = null;
            String pccCode = null;
            String systemNumber = null;
            StringBuilder stringBulder1 = new StringBuilder();
            stringBulder1.append(tokens[tokenIndex]);
            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                String nextToken = tokens[i];
                // The booking block ends at the passenger line, as in the other parsers.
                Matcher mc = Pattern.compile("^((.+/)*((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+/.+=.+/*)+$").matcher(nextToken.trim());
                if (mc.find()) {
                    break;
                }
                stringBulder1.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder1.toString().trim();
            // Booking fields follow the old refund layout: mco number, PNR, issue date and PCC
            // before the parenthesis, system number inside it.
            entries = token.split("[()]");
            if (entries.length > 0) {
                String[] values = entries[0].trim().split("[\\s/]+");
                if (values.length > 0) {
                    mcoNumber = values[0].trim();
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineNumberKRS, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataNumberKRS)));
                }
                if (values.length > 3) {
                    pnr = values[3].trim();
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePNR, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPNR)));
                }
                if (values.length > 5) {
                    try {
                        String issueDateString = String.format("%s.%s", values[4].trim(), values[5].trim());
                        issueDate = new SimpleDateFormat("ddMMyy.HHmm").parse(issueDateString);
                        Date departureDate1 = expressData.getDepartureDate();
                        if (departureDate1 != null) {
                            // the departure year is aligned with the issue date
                            Calendar departureCalendar = Calendar.getInstance();
                            Calendar issueCalendar = Calendar.getInstance();
                            departureCalendar.setTime(departureDate1);
                            issueCalendar.setTime(issueDate);
                            departureCalendar.set(Calendar.YEAR, issueCalendar.get(Calendar.YEAR));
                            // A departure on 31 December with an issue on 1 January goes back one
                            // year.
                            if (departureCalendar.get(Calendar.MONTH) == 11 && departureCalendar.get(Calendar.DAY_OF_MONTH) == 31) {
                                if (issueCalendar.get(Calendar.MONTH) == 0 && issueCalendar.get(Calendar.DAY_OF_MONTH) == 1) {
                                    departureCalendar.add(Calendar.YEAR, -1);
                                }
                            }
                            departureDate1 = departureCalendar.getTime();
                            if (issueDate.after(departureDate1)) {
                                // Whole hours between issue and departure; twelve or more move the
                                // departure one year forward.
                                long differenceInHours = (issueCalendar.getTimeInMillis() - departureCalendar.getTimeInMillis()) / (3600 * 1000);
                                if (differenceInHours >= 12) {
                                    departureCalendar.add(Calendar.YEAR, 1);
                                }
                            }
                            departureDate1 = departureCalendar.getTime();
                            expressData.setDepartureDate(departureDate1);
                        }
                    } catch (ParseException ex) {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateOperationNotDefined, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHaveWrongFormat)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateHasWrongFormat, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_cantDefineDateOp)));
                }
                if (values.length > 6) {
                    String pccCodeString = values[6].trim();
                    if (pccCodeString.length() > 2) {
                        pccCode = pccCodeString.substring(2);
                    } else {
                        messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
                }
            }
            if (entries.length > 1) {
                String systemNumberString = entries[1].trim();
                if (systemNumberString.length() > 4) {
                    systemNumber = systemNumberString.substring(4);
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTicketNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTicketNumber)));
                }
            }
            expressData.setMcoNumber(mcoNumber);
            expressData.setPnr(pnr);
            expressData.setIssueDate(issueDate);
            expressData.setPccCode(pccCode);
            expressData.setSystemNumber(systemNumber);
            tokenIndex++;
            token = tokens[tokenIndex].trim();
            List<Traveller> travellers = new ArrayList<Traveller>();
            // Passengers follow the same rules as in the sale parser.
            entries = token.split("[/]");
            String certificateNumber = null;
            Date certificateIssueDate = null;
            int startEntry = 0;
            int endEntry = 0;
            for (int i = 0; i < entries.length; i++) {
                Matcher mc = Pattern.compile("^(СПР|СПРАВКА.*)$").matcher(entries[i].trim());
                if (!mc.find()) {
                    mc = Pattern.compile("^((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+$").matcher(entries[i].trim());
                    if (mc.find() && i + 1 < entries.length) {
                        PassportType passportType = null;
                        String passportNumber = null;
                        String lastName = null;
                        String firstName = null;
                        String middleName = null;
                        Date birthday = null;
                        DictionaryReference<Country> citizenship = null;
                        Gender gender = null;
                        startEntry = endEntry;
                        endEntry = i + 2;
                        i++;
                        // two extra entries before the document hold the certificate number and date
                        if (endEntry - startEntry == 4) {
                            certificateNumber = entries[startEntry].trim();
                            String certificateDateString = entries[startEntry + 1].trim();
                            certificateIssueDate = new SimpleDateFormat("ddMMyy").parse(certificateDateString);
                        }
                        int entryIndexOffset1 = Math.max(startEntry, endEntry - 2);
                        if (entries.length > entryIndexOffset1) {
                            String passportString = entries[entryIndexOffset1].trim();
                            if (passportString.length() > 1) {
                                String passportTypeCode = passportString.substring(0, 2);
                                passportType = getPassportType(passportTypeCode);
                                if (passportType == null) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_passportTypeNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_passportTypeCodeNotSupported,passportTypeCode)));
                                }
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportType, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassportType)));
                            }
                            if (passportString.length() > 2) {
                                passportNumber = passportString.substring(2);
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportNumber, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassportNumber)));
                            }
                        } else {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportData, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDatePassport)));
                        }
                        if (entries.length > entryIndexOffset1 + 1) {
                            String nameString = entries[entryIndexOffset1 + 1].trim();
                            String[] values = nameString.split("[=]");
                            if (values.length > 0) {
                                lastName = values[0].trim().replaceAll("[\\d-]", "");
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSurname, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataSurname)));
                            }
                            if (values.length > 1) {
                                String firstNameString = values[1].trim();
                                if (firstNameString.length() == 2 && values.length == 2) {
                                    String initialsString = firstNameString.replaceAll("[\\d-]", "");
                                    if (initialsString.length() > 0) {
                                        firstName = initialsString.substring(0, 1);
                                        middleName = initialsString.substring(1);
                                    }
                                } else {
                                    firstName = firstNameString.replaceAll("[\\d-]", "");
                                }
                            } else {
                                messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineName, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataName)));
                            }
                            if (middleName == null) {
                                if (values.length > 2) {
                                    middleName = values[2].trim().replaceAll("[\\d-]", "");
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineMiddlename, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataMiddlename)));
                                }
                            }
                        }
                        if (entries.length > entryIndexOffset1 + 2) {
                            mc = Pattern.compile("^\\d{8}$").matcher(entries[entryIndexOffset1 + 2].trim());
                            if (mc.find()) {
                                String birthdayString = entries[entryIndexOffset1 + 2].trim();
                                try {
                                    birthday = new SimpleDateFormat("ddMMyyyy").parse(birthdayString);
                                } catch (ParseException ex) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_birthdayNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                                }
                            }
                        }
                        if (entries.length > entryIndexOffset1 + 3) {
                            mc = Pattern.compile("^\\w{3}$").matcher(entries[entryIndexOffset1 + 3].trim());
                            if (mc.find()) {
                                String citizenshipCodeString = entries[entryIndexOffset1 + 3].trim();
                                Collection<Country> citizenships = DictionaryCache.get().lookup(Country.class,citizenshipCodeString,new String[]{CodeSystem.ISO.name()});
                                if (citizenships.isEmpty()) {
                                    citizenships = DictionaryCache.get().lookup(Country.class,citizenshipCodeString,new String[]{CodeSystem.ISO_ALPHA3.name()});
                                }

                                if (citizenships.size() > 1) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipMayWrong, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_moreOneCountryFound,citizenshipCodeString)));
                                }
                                Iterator<Country> iterator = citizenships.iterator();
                                Country citizenshipCountry = iterator.hasNext() ? iterator.next() : null;
                                if (citizenshipCountry != null) {
                                    citizenship = citizenshipCountry.toReference();
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipNotDefine, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_countryNotFound,citizenshipCodeString)));
                                }
                            }
                        }
                        if (entries.length > entryIndexOffset1 + 4) {
                            mc = Pattern.compile("^((М)|(M)|(Ж)|(F))$").matcher(entries[entryIndexOffset1 + 4].trim());
                            if (mc.find()) {
                                String genderCode = entries[entryIndexOffset1 + 4].trim();
                                gender = getGender(genderCode);
                                if (gender == null) {
                                    messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_genderNotSupported, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_genderCodeNotSupported,genderCode)));
                                }
                            }
                        }
                        if (passportType == null && passportNumber == null && lastName == null && firstName == null && middleName == null && birthday == null && citizenship == null && gender == null) {
                            messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassenger, L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassenger)));
                        } else {
                            Traveller traveller = new Traveller();
                            Passport passport = new Passport();
                            passport.setType(passportType);
                            passport.setNumber(passportNumber);
                            passport.setLastName(lastName);
                            passport.setFirstName(firstName);
                            passport.setMiddleName(middleName);
                            passport.setBirthday(birthday);
                            passport.setCitizenship(citizenship);
                            passport.setGender(gender);
                            String fullName = TextUtil.buildFullName(passport);
                            traveller.setName(fullName);
                            traveller.setCyrillicName(TextUtil.translit(fullName, false));
                            traveller.setBirthday(birthday);
                            traveller.setGender(gender);
                            traveller.setPassport(passport);
                            travellers.add(traveller);
                        }
                    }
                }
            }
            expressData.setCertificateNumber(certificateNumber);
            expressData.setCertificateIssueDate(certificateIssueDate);
            expressData.getTravellers().clear();
            expressData.getTravellers().addAll(travellers);
            tokenIndex++;
            token = tokens[tokenIndex].trim();
            String fareCalculationData = null;
            StringBuilder stringBulder2 = new StringBuilder();
            stringBulder2.append(tokens[tokenIndex]);
            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                String nextToken = tokens[i];
                Matcher mc = Pattern.compile("^\\*(\\s+\\d{1}){14}\\s+\\*$").matcher(nextToken.trim());
                if (mc.find()) {
                    break;
                }
                stringBulder2.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder2.toString().trim();
            // The fare calculation text stops before ВРЕМЯ and before ПРИБЫТИЕ; no arrival date is
            // read.
            int index = token.indexOf("ВРЕМЯ");
            if (index != -1) {
                token = token.substring(0, index).trim();
            }
            index = token.indexOf("ПРИБЫТИЕ");
            if (index != -1) {
                token = token.substring(0, index).trim();
            }
            fareCalculationData = token;
            expressData.setFareCalculationData(fareCalculationData);
            tokenIndex++;
            if (tokens.length < tokenIndex) {
                token = tokens[tokenIndex].trim();
                String endorsement = null;
                endorsement = token;
                expressData.setEndorsement(endorsement);
                tokenIndex++;
            }

            // The same fixed codes and REFUND transaction type as in the old refund layout.
            String blankTypeCode = "РЖД Слип";
            String blankOwnerCode = CommonRailwayParsersHelper.getBlankOwnerCode(GdsName.EXPRESS);
            String mcoBlankTypeCode = "РЖД КРС";
            TransactionType transactionType = TransactionType.REFUND;
            TicketType ticketType = TicketType.OWN;

            expressData.setContent(content);
            expressData.setBlankTypeCode(blankTypeCode);
            expressData.setBlankOwnerCode(blankOwnerCode);
            expressData.setMcoBlankTypeCode(mcoBlankTypeCode);
            expressData.setTransactionType(transactionType);
            expressData.setTicketType(ticketType);
            expressData.getMessages().clear();
            expressData.getMessages().addAll(messages);
        } else {
            throw new Exception("Corrupted record!");
        }
        return expressData;
    }

    /**
     * Chooses the void layout: a line containing D with dd.dd and then ВРЕМЯ with dd.dd marks the
     * old layout; the time part differs from the refund check, which accepts four digits or a
     * minus sign.
     */
    protected ExpressData createVoidData(String content, ObjectFactory<ExpressData> expressDataFactory) throws Exception {
        ExpressData expressData = null;
        if (content != null) {
            String[] tokens = content.split("\n");
            // a line with "D<dd.dd> ВРЕМЯ<dd.dd>" marks the old record format
            boolean old = false;
            for (String token : tokens) {
                Matcher mc = Pattern.compile("^.+\\s+D\\d{2}\\.\\d{2}\\s+ВРЕМЯ\\d{2}\\.\\d{2}\\s+.+$").matcher(token.trim());
                if (mc.find()) {
                    old = true;
                    break;
                }
            }
            if (old) {
                expressData = createVoidDataOldFormat(content, expressDataFactory);
            } else {
                expressData = createVoidDataNewFormat(content, expressDataFactory);
            }
        } else {
            throw new Exception("Corrupted record!");
        }
        return expressData;
    }



    protected ExpressData createVoidDataOldFormat(String content,
            ObjectFactory<ExpressData> expressDataFactory) throws Exception {
        ExpressData expressData=null;
        if (content != null) {
            HashSet<Message> messages = new HashSet<Message>();

            expressData = expressDataFactory.createObject();

            String[] tokens = content.split("\n"); //$NON-NLS-1$
            int tokenIndex = 1;
            String token = tokens[tokenIndex].trim();

            Map<PaymentType, ExpressData.FOPDetails> fopDetails = new HashMap<PaymentType, ExpressData.FOPDetails>();
            BigDecimal totalFare = null;
            String[] entries = token.split("\\s+"); //$NON-NLS-1$
            // Money line: the second field is a single CODE-amount pair, and only that pair is
            // read.
            if (entries.length > 1) {
                String[] values = entries[1].trim().split("-"); //$NON-NLS-1$
                PaymentType paymentType = PaymentType.CASH;
                PassengerStatus passengerStatus = null;
                BigDecimal fare = null;

                if (values.length > 0) {
                    String paymentTypeCode = values[0];
                    if (!TextUtil.isBlank(paymentTypeCode)) {
                        paymentType = getPaymentType(paymentTypeCode);
                        passengerStatus = getPassengerStatus(paymentTypeCode);
                        if (paymentType == null) {
                            messages.add(MessageHelper.createWarningMessage(
                                    Messages.ExpressExchangeProcessor_paymentTypeNotSupported,
                                    L10nResourcesManager.getStr(
                                            Messages.ExpressExchangeProcessor_paymentTypeCodeNotSupported,
                                            paymentTypeCode)));
                        }
                    } else {
                        messages.add(MessageHelper.createWarningMessage(
                                Messages.ExpressExchangeProcessor_cantDefinePaymentType,
                                L10nResourcesManager.getStr(
                                        Messages.ExpressExchangeProcessor_noDataPaymentType)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefinePaymentType,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataPaymentType)));
                }

                if (values.length > 1) {
                    try {
                        fare = new BigDecimal(values[1]);
                    } catch (NumberFormatException e) {
                        messages.add(MessageHelper.createWarningMessage(
                                Messages.ExpressExchangeProcessor_PaymentSumNotDefine,
                                L10nResourcesManager.getStr(
                                        Messages.ExpressExchangeProcessor_PaymentSumNan)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefinePaymentSum,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataPaymentSum)));
                }

                if (paymentType != null && fare != null) {
                    ExpressData.FOPDetails details = fopDetails.get(paymentType);

                    if (details == null) {
                        details = new ExpressData.FOPDetails();
                        fopDetails.put(paymentType, details);
                    }

                    details.setFare(details.getFare() != null
                            ? details.getFare().add(fare)
                            : fare);
                    details.setPassengerStatus(passengerStatus);

                    totalFare = totalFare != null ? totalFare.add(fare) : fare;
                }
            }

            expressData.getFopDetails().clear();
            expressData.getFopDetails().putAll(fopDetails);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            String trainNumber = null;
            String slot = null;
            Date departureDate = null;

            String carriageNumber = null;
            CarriageType carriageType = null;

            entries = token.split("\\s+"); //$NON-NLS-1$
            if (entries.length > 0) {
                String trainNumberString = entries[0].trim(); //$NON-NLS-1$
                if (trainNumberString.length() > 1) {
                    // The first character of the train field is a prefix and is dropped before
                    // leading zeros are removed.
                    trainNumberString = trainNumberString.substring(1);
                    try {
                        trainNumber = String.valueOf(
                                Integer.valueOf(trainNumberString));
                    } catch (NumberFormatException e) {
                        trainNumber = trainNumberString;
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineTrainNumber,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataTrainNumber)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineTrainNumber,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataTrainNumber)));
            }

            if (entries.length > 1) {
                slot = entries[1].trim();
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineSlot,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataSlot)));
            }

            if (entries.length > 3) {
                String dateString = entries[2].trim(); //$NON-NLS-1$
                String timeString = entries[3].trim(); //$NON-NLS-1$
                String date = null;
                String time = null;

                // The date field loses its first character and the time field its first five, and
                // the parts are joined with the current year. Only the dotted HH.mm time form
                // parses here.
                if (dateString.length() > 1) {
                    date = dateString.substring(1);
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineDayDeparture,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataDayDeparture)));
                }

                if (timeString.length() > 5) {
                    time = timeString.substring(5);
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineTimeDeparture,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataTimeDeparture)));
                }

                if (date != null && time != null) {
                    try {
                        String departureDateString = String.format(
                                "%s.%s.%s", //$NON-NLS-1$
                                Calendar.getInstance().get(Calendar.YEAR), date,
                                time);
                        departureDate = new SimpleDateFormat(
                                "yyyy.dd.MM.HH.mm").parse(departureDateString); //$NON-NLS-1$
                    } catch (ParseException e) {
                        messages.add(MessageHelper.createWarningMessage(
                                Messages.ExpressExchangeProcessor_dateDepartureNotDefine,
                                L10nResourcesManager.getStr(
                                        Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                    }
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineDateDeparture,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataDateDeparture)));
            }

            if (entries.length > 4) {
                String carriageNumberString = entries[4].trim(); //$NON-NLS-1$
                if (carriageNumberString.length() > 3) {
                    // Carriage field: the first three characters are a prefix, as in the old
                    // refund layout.
                    carriageNumberString = carriageNumberString.substring(3);
                    try {
                        carriageNumber = String.valueOf(
                                Integer.valueOf(carriageNumberString));
                    } catch (NumberFormatException e) {
                        carriageNumber = carriageNumberString;
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineCarriageNumber,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataCarriageNumber)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineCarriageNumber,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataCarriageNumber)));
            }

            if (entries.length > 5) {
                String carriageTypeCode = entries[5].trim(); //$NON-NLS-1$
                if (!TextUtil.isBlank(carriageTypeCode)) {
                    carriageType = getCarriageType(carriageTypeCode);
                    if (carriageType == null) {
                        messages.add(MessageHelper.createWarningMessage(
                                Messages.ExpressExchangeProcessor_CarriageTypeNotSupported,
                                L10nResourcesManager.getStr(
                                        Messages.ExpressExchangeProcessor_CarriageTypeCodeNotSupported,
                                        carriageTypeCode)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineCarriageType,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataCarriageType)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineCarriageType,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataCarriageType)));
            }

            expressData.setTrainNumber(trainNumber);
            expressData.setSlot(slot);
            expressData.setDepartureDate(departureDate);
            expressData.setCarriageNumber(carriageNumber);
            expressData.setCarriageType(carriageType);

            tokenIndex++;
            tokenIndex++;
            token = tokens[tokenIndex].trim();

            List<Integer> places = new ArrayList<Integer>();
            ServiceClass serviceClass = null;

            entries = token.split("\\s+"); //$NON-NLS-1$

            if (entries.length > 0) {
                Integer place = null;

                try {
                    // Only the first field is read, as a single place number.
                    place = Integer.valueOf(entries[0].trim()); //$NON-NLS-1$
                } catch (NumberFormatException e) {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_placeNumberNotDefined,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_valueNan)));
                }

                if (place != null) {
                    places.add(place);
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefinePlaceNumber,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataPlaceNumber)));
            }

            if (entries.length > 1) {
                // The class code is the last field after its first eight characters.
                String serviceClassString = entries[entries.length - 1].trim(); //$NON-NLS-1$
                if (serviceClassString.length() > 8) {
                    String serviceClassCode = serviceClassString.substring(8);
                    if (!TextUtil.isBlank(serviceClassCode)) {
                        serviceClass = getServiceClass(serviceClassCode);
                        if (serviceClass == null) {
                            messages.add(MessageHelper.createWarningMessage(
                                    Messages.ExpressExchangeProcessor_importImpossible,
                                    L10nResourcesManager.getStr(
                                            Messages.ExpressExchangeProcessor_classServiceCodeNotSupported,
                                            serviceClassCode)));
                        }
                    } else {
                        messages.add(MessageHelper.createWarningMessage(
                                Messages.ExpressExchangeProcessor_cantDefineClassService,
                                L10nResourcesManager.getStr(
                                        Messages.ExpressExchangeProcessor_noDataClassService)));
                    }
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineClassService,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataClassService)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineClassService,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataClassService)));
            }

            expressData.getPlaces().clear();
            expressData.getPlaces().addAll(places);
            expressData.setServiceClass(serviceClass);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            String pnr = null;
            Date issueDate = null;
            String pccCode = null;
            String systemNumber = null;

            StringBuilder stringBulder = new StringBuilder();
            stringBulder.append(tokens[tokenIndex]);
            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                String nextToken = tokens[i];
                if (Pattern
                        .compile(
                                "^((.+/)*((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+/.+=.+/*)+$") //$NON-NLS-1$
                        .matcher(nextToken.trim()).find()) {
                    break;
                }
                stringBulder.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder.toString().trim();

            // Split on spaces, slashes and parentheses: [2] PNR, [3] and [4] issue date and time,
            // [5] PCC field, [8] system number after four leading characters.
            entries = token.split("[\\s/()]+"); //$NON-NLS-1$

            if (entries.length > 2) {
                pnr = entries[2].trim(); //$NON-NLS-1$
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefinePNR,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataPNR)));
            }

            if (entries.length > 4) {
                try {
                    String issueDateString = String.format("%s.%s", //$NON-NLS-1$
                            entries[3].trim(), //$NON-NLS-1$
                            entries[4].trim()); //$NON-NLS-1$
                    issueDate = new SimpleDateFormat("ddMMyy.HHmm") //$NON-NLS-1$
                            .parse(issueDateString);
                    Date departureDate1 = expressData.getDepartureDate();
                    if (departureDate1 != null) {
                        Calendar departureCalendar = Calendar.getInstance();
                        Calendar issueCalendar = Calendar.getInstance();

                        departureCalendar.setTime(departureDate1);
                        issueCalendar.setTime(issueDate);

                        departureCalendar.set(Calendar.YEAR,
                                issueCalendar.get(Calendar.YEAR));

                        // A departure on 31 December with an issue on 1 January goes back one
                        // year, then a departure twelve or more hours before the issue moves one
                        // year forward.
                        if (departureCalendar.get(Calendar.MONTH) == 11
                                && departureCalendar.get(Calendar.DAY_OF_MONTH) == 31
                                && issueCalendar.get(Calendar.MONTH) == 0
                                && issueCalendar.get(Calendar.DAY_OF_MONTH) == 1) {
                            departureCalendar.add(Calendar.YEAR, -1);
                        }

                        departureDate1 = departureCalendar.getTime();
                        if (issueDate.after(departureDate1)) {
                            long differenceInHours = (issueCalendar
                                    .getTimeInMillis() - departureCalendar
                                    .getTimeInMillis()) / (60 * 60 * 1000);
                            if (differenceInHours >= 12) {
                                departureCalendar.add(Calendar.YEAR, 1);
                            }
                        }

                        departureDate1 = departureCalendar.getTime();

                        expressData.setDepartureDate(departureDate1);
                    }
                } catch (ParseException e) {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_dateOpNotDefine,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineDateOp,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataDateOp)));
            }

            if (entries.length > 5) {
                String pccCodeString = entries[5].trim(); //$NON-NLS-1$
                if (pccCodeString.length() > 2) {
                    pccCode = pccCodeString.substring(2);
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineCodeConsole,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataCodeConsole)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineCodeConsole,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataCodeConsole)));
            }

            if (entries.length > 8) {
                String systemNumberString = entries[8].trim(); //$NON-NLS-1$
                if (systemNumberString.length() > 4) {
                    systemNumber = systemNumberString.substring(4);
                } else {
                    messages.add(MessageHelper.createWarningMessage(
                            Messages.ExpressExchangeProcessor_cantDefineTicketNumber,
                            L10nResourcesManager.getStr(
                                    Messages.ExpressExchangeProcessor_noDataTicketNumber)));
                }
            } else {
                messages.add(MessageHelper.createWarningMessage(
                        Messages.ExpressExchangeProcessor_cantDefineTicketNumber,
                        L10nResourcesManager.getStr(
                                Messages.ExpressExchangeProcessor_noDataTicketNumber)));
            }

            expressData.setPnr(pnr);
            expressData.setIssueDate(issueDate);
            expressData.setPccCode(pccCode);
            expressData.setSystemNumber(systemNumber);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            List<Traveller> travellers = new ArrayList<Traveller>();
            // Passengers follow the same rules as in the sale parser.
            String[] entries1 = token.split("[/]"); //$NON-NLS-1$

            String certificateNumber = null;
            Date certificateIssueDate = null;

            int startEntry = 0;
            int endEntry = 0;

            for (int i = 0; i < entries1.length; i++) {

                if (!(Pattern.compile("^(СПР|СПРАВКА.*)$").matcher(entries1[i].trim()).find())) { //$NON-NLS-1$

                    if (Pattern
                            .compile(
                                    "^((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+$") //$NON-NLS-1$
                            .matcher(entries1[i].trim()).find()) {
                        if (i + 1 < entries1.length) {

                            PassportType passportType = null;
                            String passportNumber = null;
                            String lastName = null;
                            String firstName = null;
                            String middleName = null;
                            Date birthday = null;
                            DictionaryReference<Country> citizenship = null;
                            Gender gender = null;

                            startEntry = endEntry;
                            endEntry = i + 2;
                            i++;

                            if (endEntry - startEntry == 4) {
                                certificateNumber = entries1[startEntry].trim(); //$NON-NLS-1$

                                String certificateDateString = entries1[startEntry + 1]
                                        .trim(); //$NON-NLS-1$
                                certificateIssueDate = new SimpleDateFormat(
                                        "ddMMyy") //$NON-NLS-1$
                                        .parse(certificateDateString);
                            }

                            int entryIndexOffset = Math.max(startEntry,
                                    endEntry - 2);

                            if (entries1.length > entryIndexOffset) {
                                String passportString = entries1[entryIndexOffset]
                                        .trim(); //$NON-NLS-1$
                                if (passportString.length() > 1) {
                                    String passportTypeCode = passportString.substring(0,
                                            2);

                                    passportType = getPassportType(passportTypeCode);

                                    if (passportType == null) {
                                        messages.add(MessageHelper.createWarningMessage(
                                                        Messages.ExpressExchangeProcessor_passportTypeNotSupported,
                                                        L10nResourcesManager.
                                                        getStr(
                                                                Messages.ExpressExchangeProcessor_passportTypeCodeNotSupported,
                                                                passportTypeCode)));
                                    }
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_cantDefinePassportType,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_noDataPaymentType)));
                                }

                                if (passportString.length() > 2) {
                                    passportNumber = passportString.substring(2);
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_cantDefinePassportNumber,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_noDataPassportNumber)));
                                }
                            } else {
                                messages.add(MessageHelper.createWarningMessage(
                                        Messages.ExpressExchangeProcessor_cantDefinePassportData,
                                        L10nResourcesManager.getStr(
                                                Messages.ExpressExchangeProcessor_noDataPassport)));
                            }

                            if (entries1.length > entryIndexOffset + 1) {
                                String nameString = entries1[entryIndexOffset + 1]
                                        .trim(); //$NON-NLS-1$
                                String[] values = nameString.split("[=]"); //$NON-NLS-1$

                                if (values.length > 0) {
                                    lastName = values[0].trim().replaceAll(
                                            "[\\d-]", ""); //$NON-NLS-1$ //$NON-NLS-2$
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_cantDefineSurname,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_noDataSurname)));
                                }

                                if (values.length > 1) {
                                    String firstNameString = values[1]
                                            .trim(); //$NON-NLS-1$

                                    if (firstNameString.length() == 2
                                            && values.length == 2) {
                                        String initialsString = firstNameString
                                                .replaceAll("[\\d-]", ""); //$NON-NLS-1$ //$NON-NLS-2$

                                        if (initialsString.length() > 0) {
                                            firstName = initialsString
                                                    .substring(0, 1);
                                            middleName = initialsString
                                                    .substring(1);
                                        }
                                    } else {
                                        firstName = firstNameString.replaceAll(
                                                "[\\d-]", ""); //$NON-NLS-1$ //$NON-NLS-2$
                                    }
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_cantDefineName,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_noDataName)));
                                }

                                if (middleName == null) {
                                    if (values.length > 2) {
                                        middleName = values[2].trim()
                                                .replaceAll("[\\d-]", ""); //$NON-NLS-1$ //$NON-NLS-2$
                                    } else {
                                        messages.add(MessageHelper.createWarningMessage(
                                                Messages.ExpressExchangeProcessor_cantDefineMiddlename,
                                                L10nResourcesManager.getStr(
                                                        Messages.ExpressExchangeProcessor_noDataMiddlename)));
                                    }
                                }
                            }

                            if (entries1.length > entryIndexOffset + 2
                                    && Pattern.compile("^\\d{8}$") //$NON-NLS-1$
                                            .matcher(entries1[entryIndexOffset + 2]
                                                    .trim()).find()) {
                                String birthdayString = entries1[entryIndexOffset + 2]
                                        .trim(); //$NON-NLS-1$
                                try {
                                    birthday = new SimpleDateFormat("ddMMyyyy") //$NON-NLS-1$
                                            .parse(birthdayString);
                                } catch (ParseException e) {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_birthdayNotDefine,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                                }
                            }

                            if (entries1.length > entryIndexOffset + 3
                                    && Pattern.compile("^\\w{3}$") //$NON-NLS-1$
                                            .matcher(entries1[entryIndexOffset
                                                    + 3].trim()).find()) {
                                String citizenshipCodeString = entries1[entryIndexOffset + 3]
                                        .trim(); //$NON-NLS-1$
                                Collection<Country> citizenships = DictionaryCache
                                        .get()
                                        .lookup(Country.class,
                                                citizenshipCodeString,
                                                new String[] {
                                                    CodeSystem.ISO.name() });

                                if (citizenships.isEmpty()) {
                                    citizenships = DictionaryCache
                                            .get()
                                            .lookup(
                                                    Country.class,
                                                    citizenshipCodeString,
                                                    new String[] { CodeSystem.ISO_ALPHA3
                                                            .name() });
                                }

                                if (citizenships.size() > 1) {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_citizenshipMayWrong,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_moreOneCountryFound,
                                                    citizenshipCodeString)));
                                }

                                Iterator<Country> iterator = citizenships
                                        .iterator();
                                Country country = iterator.hasNext()
                                        ? iterator.next()
                                        : null;
                                if (country != null) {
                                    citizenship = (DictionaryReference) country.toReference();
                                } else {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_citizenshipNotDefine,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_countryNotFound,
                                                    citizenshipCodeString)));
                                }
                            }

                            if (entries1.length > entryIndexOffset + 4
                                    && Pattern.compile("^((М)|(M)|(Ж)|(F))$") //$NON-NLS-1$
                                            .matcher(entries1[entryIndexOffset + 4]
                                                    .trim()).find()) {
                                String genderCode = entries1[entryIndexOffset + 4]
                                        .trim(); //$NON-NLS-1$
                                gender = getGender(genderCode);
                                if (gender == null) {
                                    messages.add(MessageHelper.createWarningMessage(
                                            Messages.ExpressExchangeProcessor_genderNotSupported,
                                            L10nResourcesManager.getStr(
                                                    Messages.ExpressExchangeProcessor_genderCodeNotSupported,
                                                    genderCode)));
                                }
                            }

                            if (passportType == null && passportNumber == null
                                    && lastName == null && firstName == null
                                    && middleName == null && birthday == null
                                    && citizenship == null && gender == null) {
                                messages.add(MessageHelper.createWarningMessage(
                                        Messages.ExpressExchangeProcessor_cantDefinePassenger,
                                        L10nResourcesManager.getStr(
                                                Messages.ExpressExchangeProcessor_noDataPassenger)));
                            } else {
                                Traveller traveller = new Traveller();
                                Passport passport = new Passport();

                                passport.setType(passportType);
                                passport.setNumber(passportNumber);
                                passport.setLastName(lastName);
                                passport.setFirstName(firstName);
                                passport.setMiddleName(middleName);
                                passport.setBirthday(birthday);
                                passport.setCitizenship(citizenship);
                                passport.setGender(gender);

                                String fullName = TextUtil
                                        .buildFullName(passport);

                                traveller.setName(fullName);
                                traveller.setCyrillicName(
                                        TextUtil.translit(fullName, false));
                                traveller.setBirthday(birthday);
                                traveller.setGender(gender);
                                traveller.setPassport(passport);

                                travellers.add(traveller);
                            }
                        }
                    }
                }
            }

            expressData.setCertificateNumber(certificateNumber);
            expressData.setCertificateIssueDate(certificateIssueDate);
            expressData.getTravellers().clear();
            expressData.getTravellers().addAll(travellers);

            tokenIndex++;
            token = tokens[tokenIndex].trim();

            String fareCalculationData = null;

            StringBuilder stringBulder1 = new StringBuilder();
            stringBulder1.append(tokens[tokenIndex]);
            // All remaining lines form the fare calculation text; nothing in this layout stops the
            // join early.
            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                String nextToken = tokens[i];
                stringBulder1.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder1.toString().trim();

            int index = token.indexOf("ВРЕМЯ"); //$NON-NLS-1$
            if (index != -1) {
                token = token.substring(0, index).trim();
            }

            index = token.indexOf("ПРИБЫТИЕ"); //$NON-NLS-1$
            if (index != -1) {
                token = token.substring(0, index).trim();
            }

            fareCalculationData = token;

            expressData.setFareCalculationData(fareCalculationData);

			//set default values for common fields
            String blankTypeCode = "РЖД Слип"; //$NON-NLS-1$
            String blankOwnerCode = CommonRailwayParsersHelper
                    .getBlankOwnerCode(GdsName.EXPRESS);
            // Void records carry TransactionType.CANCEL and no MCO blank type.
            TransactionType transactionType = TransactionType.CANCEL;
            TicketType ticketType = TicketType.OWN;

            expressData.setContent(content);
            expressData.setBlankTypeCode(blankTypeCode);
            expressData.setBlankOwnerCode(blankOwnerCode);
            expressData.setTransactionType(transactionType);
            expressData.setTicketType(ticketType);
            expressData.getMessages().clear();
            expressData.getMessages().addAll(messages);
        } else {
            throw new Exception("Corrupted record!"); //$NON-NLS-1$
        }
        
		return expressData;
    }



    /**
     * Parses the new void layout: money line, train line, route line, places line, ticket block,
     * passenger line, then all remaining lines as fare calculation text. Field positions match the
     * sale parser, except that only one payment pair is read and only dotted times parse.
     */
    @SuppressWarnings("deprecation")
	protected ExpressData createVoidDataNewFormat(String content, ObjectFactory<ExpressData> expressDataFactory)  throws Exception{

        ExpressData expressData = null;
        if (content != null) {
        	HashSet<Message> messages = new HashSet<Message>();
            expressData = expressDataFactory.createObject();

            String[] tokens = content.split("\n");
            int tokenIndex;

            //Payment:
            tokenIndex = 1;

            String token = tokens[tokenIndex].trim();

            Map<PaymentType, ExpressData.FOPDetails> fopDetails = new HashMap<PaymentType, ExpressData.FOPDetails>();
            BigDecimal totalFare = null;

            String[] entries = token.split("\\s+");
            // Money line: the second field is a single CODE-amount pair, and only that pair is
            // read.
            if (entries.length > 1) {
                String[] values = entries[1].trim().split("-");

                PaymentType paymentType = PaymentType.CASH; //кэш
                PassengerStatus passengerStatus = null;
                BigDecimal fare = null;

                if (values.length > 0) {
                    String paymentTypeCode = values[0];
                    if(!TextUtil.isBlank(paymentTypeCode)){
                        paymentType = getPaymentType(paymentTypeCode);
                        passengerStatus = getPassengerStatus(paymentTypeCode);
                        if(paymentType == null){
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_paymentTypeNotSupported,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_paymentTypeCodeNotSupported, new Object[] {paymentTypeCode})));
                        }
                    } else {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
                    }
                } else {
                	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentType,
                			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentType)));
                }

                if (values.length > 1) {
                    try {
                        fare = new BigDecimal(values[1]);
                    } catch (NumberFormatException e) {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_PaymentSumNotDefine,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_PaymentSumNan)));
                    }
                } else {
                	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePaymentSum,
                			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPaymentSum)));
                }


                if(paymentType != null && fare != null){
                    ExpressData.FOPDetails details = fopDetails.get(paymentType);
                    if(details == null){
                        details = new ExpressData.FOPDetails();
                        fopDetails.put(paymentType, details);
                    }
                    details.setFare(details.getFare() != null ? details.getFare().add(fare) : fare);
                    details.setPassengerStatus(passengerStatus);

                    totalFare = totalFare != null ? totalFare.add(fare) : fare;
                }
            }
            expressData.getFopDetails().clear();
            expressData.getFopDetails().putAll(fopDetails);

            // Train number, slot, departure date and carriage:
            tokenIndex++;

            token = tokens[tokenIndex].trim();

            String trainNumber = null;
            String slot = null;
            Date departureDate = null;
            String carriageNumber = null;
            String carriageTypeCode = null;
            CarriageType carriageType = null;
            String date;
            String time;
            entries = token.split("\\s+");
            if (entries.length > 0) {
            	String trainNumberString = entries[0].trim();
            	try {
            		trainNumber = String.valueOf(Integer.valueOf(trainNumberString));
            	} catch (NumberFormatException e) {
            		trainNumber = trainNumberString;
            	}
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTrainNumber,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTrainNumber)));
            }
            if (entries.length > 1) {
                slot = entries[1].trim();
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSlot,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataSlot)));
            }
            if (entries.length > 3) {
                date = entries[2].trim();
                time = entries[3].trim();

                if (date != null && time != null) {
                    try {
                        String departureDateString = String.format("%s.%s.%s", Calendar.getInstance().get(Calendar.YEAR), date, time);
                        // Only the HH.mm time form parses here; a time written with a colon gives
                        // the date-format warning and no departure date.
                        departureDate = new SimpleDateFormat("yyyy.dd.MM.HH.mm").parse(departureDateString);

                    } catch (ParseException e) {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateDepartureNotDefine,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                    }
                }
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDateDeparture,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataDateDeparture)));
            }
            if (entries.length > 4) {
            	String carriageNumberString = entries[4].trim();
            	try {
            		carriageNumber = String.valueOf(Integer.valueOf(carriageNumberString));
            	} catch (NumberFormatException e) {
            		carriageNumber = carriageNumberString;
            	}
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageNumber,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageNumber)));
            }

            if (entries.length > 5) {
                carriageTypeCode = entries[5].trim();
                if(!TextUtil.isBlank(carriageTypeCode)){
                    carriageType = getCarriageType(carriageTypeCode);
                    if(carriageType == null){
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_CarriageTypeNotSupported,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_CarriageTypeCodeNotSupported, new Object[] {carriageTypeCode})));
                    }
                } else {
                	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageType,
                			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageType)));
                }

            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCarriageType,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCarriageType)));
            }


            expressData.setTrainNumber(trainNumber);
            expressData.setSlot(slot);
            expressData.setDepartureDate(departureDate);
            expressData.setCarriageNumber(carriageNumber);
            expressData.setCarriageType(carriageType);


            //станция отправления, станция назначения, класс обслуживания:
            tokenIndex++;
            token = tokens[tokenIndex].trim();

            RailwayStationReference reference = null;
            RailwayStationReference reference1 = null;
            ServiceClass serviceClass = null;

            // Route and service class are parsed exactly as in the sale parser.
            entries = token.split("[()]");
            if (entries.length > 1) {
                String routeString = entries[1].trim();

                String[] values = routeString.split("-");


                if (values.length > 0) {
                    String departureStationCode = values[0].trim();

                    Collection<RailwayStation> departureLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(departureStationCode);
                    if (departureLocations.size() > 1) {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_departureStationMayWrong,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_inDictionaryMoreOne, new Object[]{departureStationCode})));
                    }

                    Iterator<RailwayStation> iterator = departureLocations.iterator();
                    RailwayStation departureLocation = iterator.hasNext() ? iterator.next() : null;

                    if (departureLocation != null) {
                        reference = departureLocation.toReference();
                    } else {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDepartureNotDefine,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_stationNotFound, new Object[] {departureStationCode})));
                    }
                } else {
                	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineDepartureStation,
                			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStation)));
                }
                if (values.length > 1) {
                    String arriveStationCode = values[1].trim();
                    Collection<RailwayStation> arriveLocations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(arriveStationCode);
                    if (arriveLocations.size() > 1) {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDestinationMay,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_inDictionaryMoreOne, new Object[]{arriveStationCode})));
                    }

                    Iterator<RailwayStation> iterator = arriveLocations.iterator();
                    RailwayStation arriveLocation = iterator.hasNext() ? iterator.next() : null;

                    if (arriveLocation != null) {
                        reference1 = arriveLocation.toReference();
                    } else {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_stationDestinationNotDefine,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_stationNotFound, new Object[] {arriveStationCode})));
                    }
                } else {
                	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineStationDestination,
                			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStation)));
                }
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineStationDD,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataStations)));
            }

            if (entries.length > 2) {
                String[] values = entries[2].trim().split("\\s+");

                String serviceClassString = null;

                for (String value : values) {
                    if (Pattern.compile("^КЛ\\.ОБСЛ\\.\\d{1}\\D{1}$").matcher(value.trim()).find()) {
                        serviceClassString = value.substring(8);
                        break;
                    }
                    if (Pattern.compile("^\\d{1}\\D{1}$").matcher(value.trim()).find()) {
                        serviceClassString = value;
                        break;
                    }
                }

                if (serviceClassString != null) {
                    serviceClass = getServiceClass(serviceClassString);
                    if (serviceClass == null) {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_classServiceNotSupported,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_classServiceCodeNotSupported, new Object[] {serviceClassString})));
                    }
                } else {
                	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService,
                			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
                }
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineClassService,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataClassService)));
            }

            expressData.setDepartureStation(reference);
            expressData.setArriveStation(reference1);
            expressData.setServiceClass(serviceClass);


            //номера мест, <MEST>, тип купе:
            tokenIndex++;
            token = tokens[tokenIndex].trim();

            List<Integer> places = new ArrayList<Integer>();
            CompartmentType compartmentType = null;

            // Places and compartment are parsed exactly as in the sale parser, including the БЕЗ
            // МЕСТ shift.
            entries = token.split("\\s+");
            int entryIndexOffset = 0;

            if (entries.length > 1) {

            	if(Pattern.compile("^БЕЗ$").matcher(entries[0].trim()).find() &&
            			Pattern.compile("^МЕСТ$").matcher(entries[1].trim()).find()) {

            		messages.add(MessageHelper.createMessage(Messages.ExpressExchangeProcessor_noPlaceNumber,
            				L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_ticketNoPlace)));
            		entryIndexOffset = 1;

            	} else if (Pattern.compile("^\\d+-\\d+$").matcher(entries[1].trim()).find()) { //если интервал
                    String[] values = entries[1].trim().split("-");

                    Integer startPlace = null;
                    Integer endPlace = null;
                    try {
                        startPlace = Integer.valueOf(values[0].trim());
                        endPlace = Integer.valueOf(values[1].trim());
                    } catch (NumberFormatException e) {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_placeNumberNotDefined,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNan)));
                    }

                    if (startPlace != null && endPlace != null && startPlace <= endPlace) {
                        for (int j = startPlace; j <= endPlace; j++) {
                            places.add(j);
                        }
                    }

                } else { //если нет, то что ожидаем
                    String[] values = entries[1].trim().split(";");

                    for (String value : values) {
                        Integer place = null;
                        try {
                            place = Integer.valueOf(value.trim());
                        } catch (NumberFormatException e) {
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_placeNumberNotDefined,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_valueNan)));
                        }
                        if (place != null) {
                            places.add(place);
                        }
                    }
                }

            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePlaceNumber,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPlaceNumber)));
            }

            if (entries.length > 2 + entryIndexOffset) {
                if (Pattern.compile("^/МУЖСКОЕ$").matcher(entries[2 + entryIndexOffset].trim()).find()) { 
                    compartmentType = CompartmentType.MEN; 
                } else if (Pattern.compile("^/ЖЕНСКОЕ$").matcher(entries[2 + entryIndexOffset].trim()).find()){
                    compartmentType = CompartmentType.WOMEN;
                } else {
                    compartmentType = CompartmentType.COMMON;
                }
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCoupe,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTypeCoupe)));
            }

            expressData.getPlaces().clear();
            expressData.getPlaces().addAll(places);
            expressData.setCompartmentType(compartmentType);


            //номер билета, pnr, дата операции, код пульта:
            tokenIndex++;
            token = tokens[tokenIndex].trim();

            String systemNumber = null;
            String pnr = null;
            Date issueDate = null;
            String pccCode = null;

            StringBuilder stringBulder = new StringBuilder();
            stringBulder.append(tokens[tokenIndex]);

            for(int i = tokenIndex + 1; i < tokens.length;  i++){
                String nextToken = tokens[i];
                if(Pattern.compile("^((.+/)*((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+/.+=.+/*)+$").matcher(nextToken.trim()).find()){
                    break;
                }
                stringBulder.append(nextToken);
                tokenIndex++;
            }

            token = stringBulder.toString().trim();

            // Ticket block fields sit at the sale positions: [0] system number, [3] PNR, [4] and
            // [5] issue date and time, [6] PCC field.
            entries = token.split("[\\s/]+");
            if (entries.length > 0) {
                systemNumber = entries[0].trim();
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineTicketNumber,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataTicketNumber)));
            }
            if (entries.length > 3) {
                pnr = entries[3].trim();
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePNR,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPNR)));
            }
            if (entries.length > 5) {
                try {
                    String issueDateString = String.format("%s.%s", entries[4].trim(), entries[5].trim());
                    issueDate = new SimpleDateFormat("ddMMyy.HHmm").parse(issueDateString);

                    Date departureDate1 = expressData.getDepartureDate();
                    if (departureDate1 != null) {
                        // Calendar for departure date.
                        Calendar departureCalendar = Calendar.getInstance();
                        // Calendar for operation date.
                        Calendar issueCalendar = Calendar.getInstance();

                        departureCalendar.setTime(departureDate1);
                        issueCalendar.setTime(issueDate);


                        departureCalendar.set(Calendar.YEAR, issueCalendar.get(Calendar.YEAR));
                        // Departure on Dec 31 with operation on Jan 1 belongs to the previous year.
                        if (departureCalendar.get(Calendar.MONTH) == 11 &&
                                departureCalendar.get(Calendar.DAY_OF_MONTH) == 31 &&
                                issueCalendar.get(Calendar.MONTH) == 0 &&
                                issueCalendar.get(Calendar.DAY_OF_MONTH) == 1) {
                            departureCalendar.add(Calendar.YEAR, -1);
                        }

                        // Departure well before the operation date means it falls in the next year.
                        departureDate1 = departureCalendar.getTime();
                        // A departure twelve or more hours before the issue moves one year
                        // forward.
                        if (issueDate.after(departureDate1)) {
                            long differenceInHours = (issueCalendar.getTimeInMillis() - departureCalendar.getTimeInMillis()) / (1000 * 60 * 60);
                            if (differenceInHours >= 12) {
                                departureCalendar.add(Calendar.YEAR, 1);
                            }
                        }


                        departureDate1 = departureCalendar.getTime();
                        expressData.setDepartureDate(departureDate1);
                    }


                } catch (ParseException e) {
                	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateOperationNotDefined,
                			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHaveWrongFormat)));
                }
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_dateHasWrongFormat,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_cantDefineDateOp)));
            }

            if (entries.length > 6) {
                String pccCodeString = entries[6].trim();
                if (pccCodeString.length() > 2) {
                    pccCode = pccCodeString.substring(2);
                } else {
                	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole,
                			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
                }
            } else {
            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineCodeConsole,
            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataCodeConsole)));
            }


            expressData.setSystemNumber(systemNumber);
            expressData.setPnr(pnr);
            expressData.setIssueDate(issueDate);
            expressData.setPccCode(pccCode);

            //passenger data:
            tokenIndex++;
            token = tokens[tokenIndex].trim();

            List<Traveller> travellers = new ArrayList<Traveller>();
            // Passengers follow the same rules as in the sale parser.
            String [] entries5 = token.split("[/]");
            String certificateNumber = null;
            Date certificateIssueDate = null;
            int startEntry = 0;
            int endEntry = 0;
            for(int i = 0; i < entries5.length; i++){

                if(Pattern.compile("^(СПР|СПРАВКА.*)$").matcher(entries5[i].trim()).find()){
                    continue;
                }

                //если (1) окончание пассажирских данных или (2) след. пассажир нач.
                //или это (3) не послед. пассажир без разделителя
                if(Pattern.compile("^((ПН)|(ЗП)|(СП)|(ДП)|(ПС)|(СР)|(ВБ)|(УВ)|(ЗЗ)|(БГ)|(ВЖ)|(СУ)|(СВ)|(ПМ)|(СО)|(ПБ)|(ЗМ)|(ПУ)|(ПК)|(ПТ)|(ПЗ)|(УЛ)|(ИИ)).+$").matcher(entries5[i].trim()).find() && i + 1 < entries5.length){
                    PassportType passportType = null;
                    String passportNumber = null;
                    String lastName = null;
                    String firstName = null;
                    String middleName = null;
                    java.util.Date birthday = null;
                    DictionaryReference<Country> citizenship = null;
                    Gender gender = null;
                    startEntry = endEntry;
                    endEntry = i + 2;
                    i++;

                    if(endEntry - startEntry == 4) {
                        certificateNumber = entries5[startEntry].trim();
                        String certificateDateString = entries5[startEntry + 1].trim();
                        certificateIssueDate = new SimpleDateFormat("ddMMyy").parse(certificateDateString);
                    }

                    int entryIndexOffset1 = Math.max(startEntry, endEntry - 2);

                    if(entries5.length > entryIndexOffset1) {
                        String passportString = entries5[entryIndexOffset1].trim();
                        if (passportString.length() > 1) {
                            String passportTypeCode = passportString.substring(0, 2);
                            passportType = getPassportType(passportTypeCode);
                            if(passportType == null){
                            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_passportTypeNotSupported,
                            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_passportTypeCodeNotSupported, new Object[] {passportTypeCode})));
                            }
                        } else {
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportType,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassportType)));
                        }
                        if (passportString.length() > 2) {
                            passportNumber = passportString.substring(2);
                        } else {
                            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportNumber,
                            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassportNumber)));
                        }
                    }else {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassportData,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDatePassport)));
                    }

                    if(entries5.length > entryIndexOffset1 + 1) {
                        String nameString = entries5[entryIndexOffset1 + 1].trim(); 
                        String[] values = nameString.split("[=]");
                        if (values.length > 0) {
                            lastName = values[0].trim().replaceAll("[\\d-]","");
                        } else {
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineSurname,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataSurname)));
                        }
                        if (values.length > 1) {
                            String firstNameString = values[1].trim();

                            if(firstNameString.length() == 2 && values.length == 2){
                                String initialsString = firstNameString.replaceAll("[\\d-]", ""); 
                                if(initialsString.length()>0){
                                    firstName = initialsString.substring(0, 1);
                                    middleName = initialsString.substring(1);
                                }

                            } else {
                                firstName = firstNameString.replaceAll("[\\d-]", ""); 
                            }



                        } else {
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineName,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataName)));
                        }

                        if(middleName == null){
                            if (values.length > 2) {
                                middleName = values[2].trim().replaceAll("[\\d-]","");
                            } else {
                            	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefineMiddlename,
                            			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataMiddlename)));
                            }
                        }
                    }

                    if(entries5.length > entryIndexOffset1 + 2 && Pattern.compile("^\\d{8}$").matcher(entries5[entryIndexOffset1 + 2].trim()).find()) {
                        String birthdayString = entries5[entryIndexOffset1 + 2].trim();
                        try {
                            birthday = new SimpleDateFormat("ddMMyyyy").parse(birthdayString);
                        } catch (ParseException e) {
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_birthdayNotDefine,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_dateHasWrongFormat)));
                        }
                    }

                    if(entries5.length > entryIndexOffset1 + 3 && Pattern.compile("^\\w{3}$").matcher(entries5[entryIndexOffset1 + 3].trim()).find()) {
                        String citizenshipCodeString = entries5[entryIndexOffset1 + 3].trim();

                        Collection<Country> citizenships = DictionaryCache.get().lookup(Country.class, citizenshipCodeString, new String[] {CodeSystem.ISO.name()});

                        if(citizenships.isEmpty()){
                            citizenships = DictionaryCache.get().lookup(Country.class, citizenshipCodeString, new String[] {CodeSystem.ISO_ALPHA3.name()});
                        }

                        if (citizenships.size() > 1) {
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipMayWrong,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_moreOneCountryFound, new Object[] {citizenshipCodeString})));
                        }

                        Iterator<Country> iterator = citizenships.iterator();
                        Country citizenshipCountry = iterator.hasNext() ? iterator.next() : null;

                        if (citizenshipCountry != null) {
                            citizenship = citizenshipCountry.toReference();
                        } else {
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_citizenshipNotDefine,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_countryNotFound, new Object[] {citizenshipCodeString})));

                        }
                    }

                    if(entries5.length > entryIndexOffset1 + 4 && Pattern.compile("^((\u041c)|(M)|(\u0416)|(F))$").matcher(entries5[entryIndexOffset1 + 4].trim()).find()) {
                        String genderCode = entries5[entryIndexOffset1 + 4].trim();
                        gender = getGender(genderCode);
                        if(gender == null){
                        	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_genderNotSupported,
                        			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_genderCodeNotSupported, new Object[] {genderCode})));
                        }
                    }

                    if (passportType == null && passportNumber == null && lastName == null && firstName == null &&
                            middleName == null && birthday == null && citizenship == null && gender == null) {
                    	messages.add(MessageHelper.createWarningMessage(Messages.ExpressExchangeProcessor_cantDefinePassenger,
                    			L10nResourcesManager.getStr(Messages.ExpressExchangeProcessor_noDataPassenger)));
                    } else {
                        Traveller traveller = new Traveller();
                        Passport passport = new Passport();

                        passport.setType(passportType);
                        passport.setNumber(passportNumber);
                        passport.setLastName(lastName);
                        passport.setFirstName(firstName);
                        passport.setMiddleName(middleName);
                        passport.setBirthday(birthday);
                        passport.setCitizenship(citizenship);
                        passport.setGender(gender);
                        String fullName = TextUtil.buildFullName(passport);

                        traveller.setName(fullName);
                        traveller.setCyrillicName(TextUtil.translit(fullName, false));
                        traveller.setBirthday(birthday);
                        traveller.setGender(gender);
                        traveller.setPassport(passport);
                        travellers.add(traveller);

                    }
                }
            }

            expressData.setCertificateNumber(certificateNumber);
            expressData.setCertificateIssueDate(certificateIssueDate);
            expressData.getTravellers().clear();
            expressData.getTravellers().addAll(travellers);

            // Fare calculation data:
            tokenIndex++;
            token = tokens[tokenIndex].trim();

            String fareCalculationData = null;
            StringBuilder stringBulder1 = new StringBuilder();
            stringBulder1.append(tokens[tokenIndex]);

            // All remaining lines are joined into the fare calculation text before ВРЕМЯ and
            // ПРИБЫТИЕ are cut off.
            for (int i = tokenIndex + 1; i < tokens.length; i++) {
                String nextToken = tokens[i];
                stringBulder1.append(nextToken);
                tokenIndex++;
            }
            token = stringBulder1.toString().trim();
            int index = token.indexOf("ВРЕМЯ");
            if (index != -1) {
                token = token.substring(0, index).trim();
            }
            index = token.indexOf("ПРИБЫТИЕ");
            if (index != -1) {
                token = token.substring(0, index).trim();
            }
            fareCalculationData = token;
            expressData.setFareCalculationData(fareCalculationData);

        String blankTypeCode = "РЖД Слип";
        String blankOwnerCode = CommonRailwayParsersHelper.getBlankOwnerCode(GdsName.EXPRESS);
        TransactionType transactionType = TransactionType.CANCEL;
        TicketType ticketType = TicketType.OWN;

        expressData.setContent(content);
        expressData.setBlankTypeCode(blankTypeCode);
        expressData.setBlankOwnerCode(blankOwnerCode);
        expressData.setTransactionType(transactionType);
        expressData.setTicketType(ticketType);

        expressData.getMessages().clear();
        expressData.getMessages().addAll(messages);
            return expressData;

        } else {
            throw new Exception("Corrupted record!");
        }
    }



    /**
     * Maps a one-letter carriage code to the CarriageType constant with the same letter; any other
     * text, including blank, gives null.
     */
    private CarriageType getCarriageType(String code) {
        if (!TextUtil.isBlank(code)) {
            if (code.equals("Л"))
                return CarriageType.L;
            if (code.equals("М"))
                return CarriageType.M;
            if (code.equals("К"))
                return CarriageType.K;
            if (code.equals("П"))
                return CarriageType.P;
            if (code.equals("С"))
                return CarriageType.S;
            if (code.equals("О"))
                return CarriageType.O;
        }
        return null;
    }

    /**
     * Blank codes give null without calling the converter.
     */
    private ServiceClass getServiceClass(String code) {
        if (!TextUtil.isBlank(code)) {
            return RzdServiceConverter.getServiceClassByName(code);
        }
        return null;
    }

    /**
     * Н maps to CASH and the five military codes В1, В3, В5, В7 and В13 all map to MTD; anything
     * else gives null.
     */
    private PaymentType getPaymentType(String code) {
        if (!TextUtil.isBlank(code)) {
            if (code.equals("Н"))//Наличный
                return PaymentType.CASH;
            if (code.equals("\u0412" + "1"))//Военнослужащий , МО"
                return PaymentType.MTD;
            if (code.equals("\u0412" + "3"))//Военнослужащий , МВД"
                return PaymentType.MTD;
            if (code.equals("\u0412" + "5"))//Военнослужащий , МО"
                return PaymentType.MTD;
            if (code.equals("\u0412" + "7"))//Военнослужащий , ФСБ"
                return PaymentType.MTD;
            if (code.equals("\u0412" + "13"))//Военнослужащий , МЧС"
                return PaymentType.MTD;
        }
        return null;
    }

    /**
     * Passenger status for the military codes; В1 and В5 share one status, and Н gives null, so
     * cash entries carry no passenger status.
     */
    private PassengerStatus getPassengerStatus(String code) {
        if (!TextUtil.isBlank(code)) {
            if (code.equals("В1"))//МО
                return PassengerStatus.VS_MO;
            if (code.equals("В3"))//МВД
                return PassengerStatus.VS_MVD;
            if (code.equals("В5"))//МО
                return PassengerStatus.VS_MO;
            if (code.equals("В7"))//ФСБ
                return PassengerStatus.VS_FSB;
            if (code.equals("В13"))//МЧС
                return PassengerStatus.MCHS;
        }
        return null;
    }

    /**
     * Two-letter document codes from the passenger line to passport types; several codes share
     * PASSPORT or IDENTITYCARD, and ПН and ПС both map to INTERNAL. An unknown code gives null,
     * which the parsers report with a warning.
     */
    private PassportType getPassportType(String code) {
        if (!TextUtil.isBlank(code)) {
            if (code.equals("ПН"))//Паспорт гражданина РФ
                return PassportType.INTERNAL;
            if (code.equals("ЗП"))//Загранпаспорт
                return PassportType.FOREIGN;
            if (code.equals("СП"))//Служебный паспорт
                return PassportType.SERVICE_PASSPORT;
            if (code.equals("ДП"))//Дипломатический паспорт
                return PassportType.DIPLOMATIC;
            if (code.equals("ПС"))
                return PassportType.INTERNAL;
            if (code.equals("СР"))//Свидетельство о рождении ребенка
                return PassportType.BIRTHDAY_NOTIFICATION;
            if (code.equals("ВБ"))//Военный билет
                return PassportType.MILITARYID;
            if (code.equals("УВ"))//Удостоверение офицера
                return PassportType.MILITARYCERTIFICATE;
            if (code.equals("ЗЗ"))
                return PassportType.PASSPORT;
            if (code.equals("БГ"))
                return PassportType.IDENTITYCARD;
            if (code.equals("ВЖ"))//Вид на жительство
                return PassportType.RESIDENCEPERMIT;
            if (code.equals("СУ"))//Справка об утере документов
                return PassportType.PASSPORTLOSSCERTIFICATE;
            if (code.equals("СВ"))//Удостоверение о возвращении
                return PassportType.BACKTOUSSRCERTIFICATE;
            if (code.equals("ПМ"))//Паспорт моряка
                return PassportType.SEAMANSID;
            if (code.equals("СО"))//Справка об освобождении
                return PassportType.CERTIFICATEOFRELEASE;
            if (code.equals("ПБ"))
                return PassportType.PASSPORT;
            if (code.equals("ЗМ"))
                return PassportType.PASSPORT;
            if (code.equals("ПУ"))//Паспорт
                return PassportType.PASSPORT;
            if (code.equals("ПК"))//Паспорт
                return PassportType.PASSPORT;
            if (code.equals("ПТ"))//Паспорт
                return PassportType.PASSPORT;
            if (code.equals("ПЗ"))//Паспорт
                return PassportType.PASSPORT;
            if (code.equals("УЛ"))
                return PassportType.IDENTITYCARD;
            if (code.equals("ИИ"))
                return PassportType.IDENTITYCARD;
        }
        return null;
    }

    /**
     * Both Cyrillic and Latin letters are accepted; the parsers call this only for one of these
     * four codes.
     */
    private Gender getGender(String code) {
        if (!TextUtil.isBlank(code)) {
            if (code.equals("М"))
                return Gender.MALE;
            if (code.equals("M"))//латинская
                return Gender.MALE;
            if (code.equals("Ж"))
                return Gender.FEMALE;
            if (code.equals("F"))//латинская
                return Gender.FEMALE;
        }
        return null;
    }

    protected ExpressData createCorruptedData(String data, TransactionType transactionType, ObjectFactory<ExpressData>
            recordFactory) throws Exception {
        if (data != null) {
            ExpressData record = null;
            HashSet<Message> messages = new HashSet<>();
            messages.add(MessageHelper.createErrorMessage(Messages.ExpressExchangeProcessor_corruptedRecord, L10nResourcesManager.
                            getStr(Messages.ExpressExchangeProcessor_recordCropped, new Object[0]),
            new Object[0]));
            record = recordFactory.createObject();

            String blankTypeCode = "РЖД Слип";
            String blankOwnerCode = CommonRailwayParsersHelper.getBlankOwnerCode(GdsName.EXPRESS);
            TicketType ticketType = TicketType.OWN;

            record.setContent(data);
            record.setCorrupted(true);
            record.setBlankTypeCode(blankTypeCode);
            record.setBlankOwnerCode(blankOwnerCode);
            record.setTransactionType(transactionType);
            record.setTicketType(ticketType);

            //Messages
            record.getMessages().clear();
            record.getMessages().addAll(messages);
            return record;
        } else {
            throw new Exception("Corrupted record!");
        }
    }

    /*
     * Stores an error document for a file that could not be processed and logs the error.
     */
    protected void addFakeDocument(ObjectFactory<EntityContainer<ExpressExchangeDocument>> documentFactory,
                                   String userId, ExchangeFile file, String message, Exception exception, Object... args) throws Exception {
        // Error document for the whole file: its content is the full file, its checksum null so it
        // never matches the duplicate-file check, and its status UNPROCESSED for an
        // interrupted-type exception and ERROR otherwise.
        EntityContainer<ExpressExchangeDocument> container = documentFactory.createObject();
        container.setCreatedBy(userId);
        container.setModifiedBy(userId);
        container.setCreated(new Date());
        container.setModified(new Date());

        ExpressExchangeDocument document = container.getEntity();
        document.setCreated(file.getCreated());
        document.setCheckSum(null);
        document.setLocation(file.getLocation());
        document.setContent(file.getContent());
        document.setStatus(ExceptionUtil.isInterruptedError(exception) ?
                ProcessingStatus.UNPROCESSED : ProcessingStatus.ERROR);
        document.setContentType(ContentType.TEXT);

        Message logMessage = MessageHelper.createErrorMessage(message, args);
        document.getMessages().add(logMessage);
        // The exception's stack trace is written into the message details as UTF-8 text; if
        // writing fails, the details are set to null and the failure is logged.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            exception.printStackTrace(new PrintStream(out, true, "utf-8"));
            logMessage.setDetails(out.toString("utf-8"));
        } catch (Exception e) {
            log.error("failed writing error details", exception);
            logMessage.setDetails(null);
        } finally {
            out.close();
        }

        // Saved directly, outside the unit of work that registration may have cancelled before
        // reaching here.
        EntityStorage.get().save(container, true);
        logErorMessage(logMessage, file.getLocation());
    }

    /**
     * Logs the message text in English with the file location, adding its details when they are
     * not blank.
     */
    void logErorMessage(Message logMessage, String fileLocation) {
        String messageStr = LocaleManager.get().getL10nResourceManager()
                .getMessage(logMessage.getMessage(), Locale.ENGLISH);
        if (TextUtil.isBlank(logMessage.getDetails())) {
            log.error(String.format("File \"%s\" was processed with error:\n%s", fileLocation, messageStr));
        } else {
            log.error(String.format("File \"%s\" was processed with error:\n%s\nDetails: %s", fileLocation, messageStr, logMessage.getDetails()));
        }
    }

    /**
     * Warnings without details go to warn level; those with details go to debug level.
     */
    protected void logWarning(Message logMessage, String fileLocation) {
        String messageStr = LocaleManager.get().getL10nResourceManager()
                .getMessage(logMessage.getMessage(), Locale.ENGLISH);
        if (TextUtil.isBlank(logMessage.getDetails())) {
            log.warn(String.format("File \"%s\" was processed with warning:\n%s", fileLocation, messageStr));
        } else {
            log.debug(String.format("File \"%s\" was processed with warning:\n%s\nDetails: %s", fileLocation, messageStr, logMessage.getDetails()));
        }
    }
}
