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

@Deprecated
public class ExpressExchangeProcessor extends BaseExchangeProcessor<ExpressExchangeDocument> {
	public static final String EXCHANGE_FILE_ENCODING = "utf8";
	public static final String STORE_ENCODING = "utf8";
	
	//Основные токены
	public static final String TOKEN_SEPARATOR = "\n";
	
	/**
	 * The number of lines per record of each kind, with lines split by TOKEN_SEPARATOR.
	 */
	public static final int AGENT_RECORD_STRING_AMOUNT = 1;
	
	public static final int REFUSE_RECORD_STRING_AMOUNT = 4;
	
	public static final int COUPON_RECORD_STRING_AMOUNT = 8;

	/**
	 * Blank type codes compared against values in exchange records.
	 */
	public static final String BLANK_TYPE_CODE = "\u0420\u0416\u0414 \u0421\u043b\u0438\u043f";
	
	public static final String MCO_BLANK_TYPE_CODE = "\u0420\u0416\u0414 \u041a\u0420\u0421";
	
	public static final String INSURANCE_TAX_CODE = "\u0421\u0422\u0420";
	
	/**
	 * Thresholds in days and hours, as their names state.
	 */
	public static final int PNR_DAYS_THRESHOLD = 14;
	
	public static final int REFUND_HOURS_THRESHOLD = 12;

	protected Class<? extends EntityIndex<ExpressExchangeDocument>> getIndexClass() {
		return ExpressExchangeDocumentIndex.class;
	}

	public String getType() {
		return "EXPRESS";
	}
	
	@Override
	public void processExchangeFile(final ExpressExchangeDocument document) throws Exception {
		log.debug(String.format("processing exchange file %s document", document.getLocation()));
		
		// The status and old messages are reset first, so a document processed again does not keep
		// results from an earlier run.
		document.setStatus(ProcessingStatus.UNPROCESSED);
		document.getMessages().clear();
		
		// The factory lets the overload below build ExpressData through a different factory, so
		// the parsed data type can be swapped without changing this flow.
		ObjectFactory<ExpressData> expressDataFactory = new ObjectFactory<ExpressData>(){
			@Override
			public ExpressData createObject() {
				return new ExpressData();
			}
		};
		
		processExchangeFile(document, expressDataFactory);
	}
	
	protected void processExchangeFile(ExpressExchangeDocument document, ObjectFactory<ExpressData> expressDataFactory) throws Exception {
		String agentCode = document.getCashierCode();
		
		// Only SELL, REFUND and VOID transaction types are handled. For any other status nothing
		// is parsed and the document stays UNPROCESSED with no messages.
		ProductStatus status = RailwayProductParsersHelper.getStatus(document.getTransactionType());
		
		if (status == ProductStatus.SELL) {
			// The content bytes are decoded as UTF-8 before parsing. The same decoding is used for
			// refund and void files.
			ExpressData expressData = createSellData(new String(document.getContent(), EXCHANGE_FILE_ENCODING),expressDataFactory);
			expressData.setAgentCode(agentCode);
			
			processSellExchangeDocument(document, expressData);
		}
		else if (status == ProductStatus.REFUND) {
			ExpressData expressData = createRefundData(new String(document.getContent(), EXCHANGE_FILE_ENCODING),expressDataFactory);
			expressData.setAgentCode(agentCode);
			
			processRefundExchangeDocument(document, expressData);
		}
		else if (status == ProductStatus.VOID) {
			ExpressData expressData = createVoidData(new String(document.getContent(), EXCHANGE_FILE_ENCODING),expressDataFactory);
			expressData.setAgentCode(agentCode);
			
			processVoidExchangeDocument(document, expressData);
		}
	}
	
	private void processSellExchangeDocument(ExpressExchangeDocument document, ExpressData expressData) throws Exception {
		List<Message> messages = document.getMessages();
		EntityStorage entityStorage = EntityStorage.get();
		
		document.setStatus(ProcessingStatus.UNPROCESSED);
		
		//Проверяем, существует ли продажа или аннуляция с таким номером документа
		SearchQuery query = new SearchQuery();
		// This is a duplicate check. A product with this system number counts as taken if it is a
		// sale, a void, or has no status yet; refunds do not block a new sale.
		query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), expressData.getSystemNumber()));
		query.getCriteria().getCriterions().add(SearchCriterion.or(
				SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.SELL),
				SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.VOID),
				SearchCriterion.eq(RailwayProductIndex.Property.status.name(), null))
			);
		List<RailwayProductIndex> railwayProductIndexes = entityStorage.search(RailwayProductIndex.class, query).getData();
		
		if (railwayProductIndexes.size() == 0) {
			//Нет записи с таким номером документа, обрабатываем импорт
			query = new SearchQuery();
			query.getCriteria().getCriterions().add(SearchQueryHelper.getBookingRecordLocatorSearchCriterion(expressData.getPnr()));
			
			if (expressData.getIssueDate() != null) {
				//Допускаем, что между бронированием и продажей может быть пропущено не больше двух недель
				Date issueDateStart = new Date(expressData.getIssueDate().getTime() - 1209600000L);
				Date issueDateEnd = new Date(expressData.getIssueDate().getTime() + 1209600000L);
				
				query.getCriteria().getCriterions().add(SearchCriterion.ge(BookingFileIndex.Property.issueDate.name(), issueDateStart));
				query.getCriteria().getCriterions().add(SearchCriterion.le(BookingFileIndex.Property.issueDate.name(), issueDateEnd));
			}
			
			List<BookingFileIndex> bookingFileIndexes = entityStorage.search(BookingFileIndex.class, query).getData();

			EntityContainer<BookingFile> bookingFileContainer = null;
			
			if (bookingFileIndexes.size() == 0) {
				//Создаем новый трайплан
				BookingFile bookingFile = new BookingFile();
				
				Reservation reservation = new Reservation();
				CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.EXPRESS, RecordLocatorType.DEFAULT, expressData.getPnr());
				reservation.setBookingFile(bookingFile);
				bookingFile.getReservations().add(reservation);
				
				bookingFileContainer = EntityContainer.create(bookingFile);
			}
			else {
				// If several booking files match the PNR and date window, the first one returned
				// by the search is used.
				BookingFileIndex index = bookingFileIndexes.get(0);
				if (bookingFileIndexes.size() > 1) {
				}
				
				bookingFileContainer = EntityStorage.get().resolve(index.getSource());
			}
			
			RailwayProduct product = new RailwayProduct();
			updateProduct(product, expressData, messages);
			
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
			// If several products share the number, only the first one found decides between the
			// placeholder update and the duplicate error.
			RailwayProductIndex index = railwayProductIndexes.get(0);
			if (railwayProductIndexes.size() > 1) {
			}
			
			//Обрабатываем возможные аннуляции для Заглушек
			if ((index.getStatus() == ProductStatus.SELL || index.getStatus() == ProductStatus.VOID) && index.getTicketType() == TicketType.FAKE) {
				//Уточняем данные Заглушки
				EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(index.getSource());

				RailwayProduct product = null;
				if (index.getStatus() == ProductStatus.SELL) {
					product = getProduct(bookingFileContainer, index.getSystemNumber(), ProductStatus.SELL);
					updateProduct(product, expressData, messages);

					// Once the placeholder holds the real sale data, an existing linked refund is
					// brought in line with it so both carry the same sale data.
					RailwayProduct refundProduct = product.getNextProduct();
					if (refundProduct != null && refundProduct.getStatus() == ProductStatus.REFUND) {
						synchronizeSellAndRefundData(product, refundProduct);
					}
				}
				else if (index.getStatus() == ProductStatus.VOID) {
					product = getProduct(bookingFileContainer, index.getSystemNumber(), ProductStatus.VOID);
					updateProduct(product, expressData, messages);
					
					// updateProduct may set the status from the sale data, so VOID is set again
					// afterwards to keep the placeholder's void state.
					product.setStatus(ProductStatus.VOID);
				}
				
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
				// A duplicate is reported as an error and nothing is saved, so the stored booking
				// file stays unchanged.
				document.setStatus(ProcessingStatus.ERROR);
			}
		}
		
	}
	
	private void processRefundExchangeDocument(ExpressExchangeDocument document, ExpressData expressData) throws Exception {
		List<Message> messages = document.getMessages();
		EntityStorage entityStorage = EntityStorage.get();
		
		document.setStatus(ProcessingStatus.UNPROCESSED);
		
		//Проверяем, существует ли возврат с таким номером документа
		SearchQuery query = new SearchQuery();
		// A refund is a duplicate only if a REFUND or status-less product already has this system
		// number. An existing sale with the same number is expected and handled below.
		query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), expressData.getSystemNumber()));
		query.getCriteria().getCriterions().add(SearchCriterion.or(
				SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.REFUND),
				SearchCriterion.eq(RailwayProductIndex.Property.status.name(), null))
			);
		List<RailwayProductIndex> railwayProductIndexes = entityStorage.search(RailwayProductIndex.class, query).getData();
		
		if (railwayProductIndexes.size() == 0) {
			//Проверяем продажу с таким номером документа
			query = new SearchQuery();
			query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), expressData.getSystemNumber()));
			query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.SELL));

			railwayProductIndexes = entityStorage.search(RailwayProductIndex.class, query).getData();
			
			EntityContainer<BookingFile> bookingFileContainer = null;
			RailwayProduct sellProduct = null;
			
			if (railwayProductIndexes.size() > 0) {
				//При наличии продажи, используем ее PNR
				RailwayProductIndex index = railwayProductIndexes.get(0);
				if (railwayProductIndexes.size() > 1) {
				}
				
				bookingFileContainer = EntityStorage.get().resolve(index.getSource());
				sellProduct = getProduct(bookingFileContainer, index.getSystemNumber(), ProductStatus.SELL);
				
				//Работаем со связанной продажей
				expressData.setPnr(CommonReservationGdsNameInfoHelper.getRecordLocator(sellProduct.getReservation(), GdsName.EXPRESS, RecordLocatorType.DEFAULT));
			}
			
			// A new booking file is created only when no sale was found. The refund's own PNR is
			// then used, and a FAKE sale is added further down.
			if (bookingFileContainer == null) {
				//Создаем новый трайплан
				if (sellProduct == null) {
					//Продажи с таким номером документа нет совсем
					log.info(String.format(
							"Refund ticket's PNR %s would be used for reservation because refund ticket was found before sell ticket", 
							expressData.getPnr()));
				}
				
				BookingFile bookingFile = new BookingFile();
				
				Reservation reservation = new Reservation();
				CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.EXPRESS, RecordLocatorType.DEFAULT, expressData.getPnr());
				reservation.setBookingFile(bookingFile);
				bookingFile.getReservations().add(reservation);
				
				bookingFileContainer = EntityContainer.create(bookingFile);
			}
			
			RailwayProduct refundProduct = new RailwayProduct();
			updateProduct(refundProduct, expressData, messages);		
			
			// Sale and refund are synced only for a real stored sale. The placeholder created
			// below has no earlier data to sync.
			if (sellProduct != null) {
				synchronizeSellAndRefundData(sellProduct, refundProduct);
			}
			
			updateBookingFile(bookingFileContainer, refundProduct, expressData.getPnr(), messages);

			// Every refund also produces an MCO product from the same parsed data, filed under the
			// same PNR.
			RailwayReferenceMCO mcoProduct = new RailwayReferenceMCO();
			updateProduct(mcoProduct, expressData, messages);
			
			updateBookingFile(bookingFileContainer, mcoProduct, expressData.getPnr(), messages);
			
			//Создаем продукты Возврата и МСО
			mcoProduct.setRelatedProduct(refundProduct);
			
			//Обрабатываем продажу (может быть как продажа по найденной PNR, так и новая заглушка)
			if (sellProduct == null) {
				sellProduct = new RailwayProduct();
				updateFakeSellProduct(sellProduct, expressData, messages);
				
				updateBookingFile(bookingFileContainer, sellProduct, expressData.getPnr(), messages);
			}
			// The links are set in both directions whether the sale was found or just created, so
			// every saved refund has a previous product.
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
			document.setStatus(ProcessingStatus.ERROR);
		}
		
	}
	
	private void processVoidExchangeDocument(ExpressExchangeDocument document, ExpressData expressData) throws Exception {
		List<Message> messages = document.getMessages();
		EntityStorage entityStorage = EntityStorage.get();
		
		document.setStatus(ProcessingStatus.UNPROCESSED);
		
		//Проверяем, существует ли аннуляция с таким номером документа
		SearchQuery query = new SearchQuery();
		// A void is a duplicate only if a VOID or status-less product already has this number.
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
				// An existing sale is turned into the void in place: the same product changes
				// status, and no new product is created.
				voidProduct = getProduct(bookingFileContainer, index.getSystemNumber(), ProductStatus.SELL);
				voidProduct.setStatus(ProductStatus.VOID);
			}
			
			// This runs only when no sale exists. A FAKE void product is created under a new
			// booking file with the void's PNR, and a later sale with this number can then update
			// it through the FAKE branch of the sale import.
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
				voidProduct = new RailwayProduct();
				updateFakeVoidProduct(voidProduct, expressData, messages);
				
			}
			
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
			document.setStatus(ProcessingStatus.ERROR);
		}
		
	}
}
