/*
 * Registers archive files in DBF format as exchange documents, one document per table row.
 * registerExchangeFile first turns away missing content and files whose checksum is already
 * stored. createDataList then reads the table, and createData turns each row into an
 * SPGDArchiveData with its warnings. Inside one unit of work, each row becomes a saved document
 * whose fields, agency and status updateDocumentData fills in. A rejected file or any failure
 * along the way is recorded by addFakeDocument as a single error document holding the whole file.
 */
package com.evtavan.xtrip.server.railway.parsers.spgd;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dbf.DbfFile;
import com.evtavan.xtrip.common.model.dbf.DbfRow;
import com.evtavan.xtrip.common.model.dbf.DbfUtil;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.ExchangeDocumentRegistrationResult;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.parsers.SPGDArchiveExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.SPGDArchiveExchangeDocumentIndex;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ObjectFactory;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.parsers.BaseExchangeProcessor;
import com.evtavan.xtrip.server.parsers.helpers.ParsersHelper;
import com.evtavan.xtrip.server.parsers.ssod.common.BaseTicketTransactionDataProcessor;
import com.linuxense.javadbf.DBFField;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class SPGDArchiveExchangeProcessor extends BaseExchangeProcessor<SPGDArchiveExchangeDocument>{


	/**
	 * Charset used to turn each row's text into the stored document bytes; Java accepts "utf8" as
	 * a name for UTF-8.
	 */
	public static final String STORE_ENCODING = "utf8";

	/**
	 * Column names matched by createData against each DBF column name after lowercasing and
	 * trimming, so they must stay lowercase to match at all.
	 */
	private static final String SYSTEM_NUMBER = "coup_num";
	private static final String TRANSACTION_TYPE = "rec_type";
	private static final String AGENCY_CODE = "avs_code";
	private static final String VALIDATOR_CODE = "kass";
	private static final String ISSUE_DATE = "sale_date";
	private static final String CARRIER_CODE = "ak_code";
	private static final String EQUIVALENT_FARE = "tar";
	private static final String TCH_FEE = "tax_tch";

	/**
	 * The index searched by the checksum lookup during registration.
	 */
	@Override
	protected Class<? extends EntityIndex<SPGDArchiveExchangeDocument>> getIndexClass() {
		return SPGDArchiveExchangeDocumentIndex.class;
	}

	@Override
	public String getType() {
		return "SPGD_ARCHIVE";
	}

	@Override
	public void processExchangeFile(SPGDArchiveExchangeDocument document) throws Exception {
	}

	/**
	 * Entry point: builds one factory for the row holder and one for document containers, the
	 * latter tagging each document with the file's type, and hands both to the overload below.
	 */
	@Override
	public ExchangeDocumentRegistrationResult registerExchangeFile(
			final ExchangeFile exchangeFile) throws Exception {
		log.debug(String.format("registering exchange file %s", exchangeFile.getLocation()));
		ObjectFactory<SPGDArchiveData> spgdArchiveDataFactory=new ObjectFactory<SPGDArchiveData>() {
			@Override
			public SPGDArchiveData createObject() {
				return new SPGDArchiveData();
			}
		};
		ObjectFactory<EntityContainer<SPGDArchiveExchangeDocument>> spgdExchangeDocumentFactory=new ObjectFactory<EntityContainer<SPGDArchiveExchangeDocument>>() {
			@Override
			public EntityContainer<SPGDArchiveExchangeDocument> createObject() {
				EntityContainer<SPGDArchiveExchangeDocument> result = new EntityContainer<SPGDArchiveExchangeDocument>(SPGDArchiveExchangeDocument.class);
				result.getEntity().setType(exchangeFile.getType());
				return result;
			}
		};
		return registerExchangeFile(exchangeFile, spgdArchiveDataFactory, spgdExchangeDocumentFactory);
	}

	/**
	 * Every return yields the OK result; problems are reported as saved documents carrying
	 * messages rather than through the result.
	 */
	protected ExchangeDocumentRegistrationResult registerExchangeFile(ExchangeFile exchangeFile,
			ObjectFactory<SPGDArchiveData> spgdArchiveDataFactory, ObjectFactory<EntityContainer<SPGDArchiveExchangeDocument>> spgdArchiveExchangeDocumentFactory) throws Exception{
		// A null file saves nothing.
		if (exchangeFile == null) {	return ParsersHelper.createOkRegistrationResult();}
		//1. declare variables
		String user = LogicalStorage.get().getUser();
		String location = exchangeFile.getLocation();
		try {
			String checkSum = null;
			byte[] content = exchangeFile.getContent();
			//2. get content of exchange file
			if (content == null) { //check file content
				log.error(String.format("content of file %s is empty", location));
				// A file with null content is recorded as one error document, and parsing is
				// skipped.
				addFakeDocument(spgdArchiveExchangeDocumentFactory, user, exchangeFile, "SsodParser_ContentIsEmpty", null);
				return ParsersHelper.createOkRegistrationResult();
			} 
			//4. calc checkSum for content
			checkSum = MiscUtil.getCheckSum(content);
			//5. find file with same checkSum in DB
			EntityStorage entityStorage = EntityStorage.get();
			// Any stored document with the same checksum means this exact content was registered
			// before; row documents saved below carry this checksum, while documents from
			// addFakeDocument carry none.
			SearchQuery query=new SearchQuery();
			query.getCriteria().getCriterions().add(SearchCriterion.eq("checkSum", checkSum));
			if (entityStorage.search(getIndexClass(), query).getData().size() > 0) {
				log.error(String.format("file %s is already registered", location));
				addFakeDocument(spgdArchiveExchangeDocumentFactory, user, exchangeFile, "SsodParser_FileAlreadyRegistered", null);
				return ParsersHelper.createOkRegistrationResult();
			}
			//6. parse file
			List<SPGDArchiveData> spgdArchiveDataList=createDataList(exchangeFile,spgdArchiveDataFactory);//парсим файл	
			if(spgdArchiveDataList==null){return ParsersHelper.createOkRegistrationResult();}
			// The file is parsed fully before the unit of work starts, so a parse failure saves no
			// row documents and goes straight to the catch below.
			LogicalSession managedSession = LogicalStorage.get().beginUnitOfWork();
			try{
				
				//7. create sdod exchange document for every row of spgd archive file
				for(SPGDArchiveData spgdArchiveData:spgdArchiveDataList){
					// Each row gets its own container, with its audit fields set to the current
					// user and time.
					EntityContainer<SPGDArchiveExchangeDocument> container=spgdArchiveExchangeDocumentFactory.createObject();
					container.setCreatedBy(user);
					container.setModifiedBy(user);
					container.setCreated(new Date());
					container.setModified(new Date());
					SPGDArchiveExchangeDocument spgdArchiveExchangeDocument=container.getEntity();
					
					spgdArchiveExchangeDocument.setCreated(exchangeFile.getCreated());
					spgdArchiveExchangeDocument.setCheckSum(checkSum);
					spgdArchiveExchangeDocument.setLocation(location);
					// The stored content is only this row's text, not the whole file; the
					// UNPROCESSED status set next is replaced by updateDocumentData.
					spgdArchiveExchangeDocument.setContent(spgdArchiveData.getContent().getBytes(STORE_ENCODING));
					spgdArchiveExchangeDocument.setContentType(ContentType.BINARY);
					spgdArchiveExchangeDocument.setStatus(ProcessingStatus.UNPROCESSED);
					//copy all messages from spgd archive data object
					spgdArchiveExchangeDocument.getMessages().clear();
					// Row warnings are copied before updateDocumentData runs, so the agency
					// warning it may add joins them.
					spgdArchiveExchangeDocument.getMessages().addAll(spgdArchiveData.getMessages());
					updateDocumentData(spgdArchiveExchangeDocument, spgdArchiveData);
					
					//8. save exchange document
					EntityStorage.get().save(container, true);
				}
				// Reached only when all rows were saved; if a save throws, this is skipped and the
				// exception reaches the outer catch after the finally block.
				LogicalStorage.get().endUnitOfWork(managedSession, true);
			}finally{
				// Runs on every path out of the block, including after endUnitOfWork.
				LogicalStorage.get().cancelUnitOfWork(managedSession);
			}
		} catch (Exception e) {//9. in case of error, save exchange document with error description
			log.error(String.format("failed registering file %s", location), e);
			// The failure becomes one error document for the whole file, with the exception's
			// stack trace as its details.
			addFakeDocument(spgdArchiveExchangeDocumentFactory, user, exchangeFile, Messages.ExpressExchangeProcessor_errorRegFile, e);
			return ParsersHelper.createOkRegistrationResult();
		}
		
		return ParsersHelper.createOkRegistrationResult();
	}

	/**
	 * Copies the parsed row onto the document and resolves the agency; the document's messages
	 * must already hold the row's warnings, since this method only adds to them.
	 */
	protected void updateDocumentData(SPGDArchiveExchangeDocument document,
			SPGDArchiveData spgdData) {
		document.setSystemNumber(spgdData.getSystemNumber());

		document.setTransactionType(spgdData.getTransactionType());
		String agencyCode = spgdData.getAgencyCode();
		EntityReference<Organization> agency = null;
		if(agencyCode != null) {
			try {
				// Any exception from the lookup leaves agency null, so a failed lookup is reported
				// like an unknown or missing code, with that code (possibly null) as the message
				// parameter.
				agency = BaseTicketTransactionDataProcessor.findAgencyByTchCode(agencyCode, null);
			} catch (Exception e) {
			}
		}
		if(agency == null) {
			document.getMessages().add(createWarningMessage(Messages.SPGDArchiveExchangeProcessor_noAgency,
					L10nResourcesManager.getStr(Messages.SPGDArchiveExchangeProcessor_agencyWithTKPCode, agencyCode)));
		}
		document.setAgency(agency);
		document.setValidatorCode(spgdData.getValidatorCode());
		document.setIssueDate(spgdData.getIssued());
		document.setCarrierCode(spgdData.getCarrierCode());
		document.setEquivalentFare(spgdData.getEquivalentFare());
		document.setTchFee(spgdData.getTchFee());
		// Status follows only the row's parse messages: a row whose fields all parsed gets OK even
		// when the no-agency warning was added above, and any parse warning gives WARNING.
		document.setStatus(spgdData.getMessages().isEmpty() ? ProcessingStatus.OK : ProcessingStatus.WARNING); 
	}


	/**
	 * Reads the whole file content as a DBF table and builds one holder per row, in row order,
	 * passing the column list so each row is read column by column. A table with no rows gives an
	 * empty list, and so no documents are saved.
	 */
	protected List<SPGDArchiveData> createDataList(ExchangeFile file,
			ObjectFactory<SPGDArchiveData> spgdArchiveDataFactory) throws Exception {
		List<SPGDArchiveData> spgdArchiveDataList=new ArrayList<SPGDArchiveData>();
		
		InputStream inputStream=new ByteArrayInputStream(file.getContent());
		DbfFile dbfFile=DbfUtil.read(inputStream);
		List<DbfRow> dbfRows=dbfFile.getRows();
		List<DBFField> dbfFields=dbfFile.getFields();
		for(DbfRow dbfRow:dbfRows){
			SPGDArchiveData spgdArchiveData=createData(dbfRow, dbfFields, spgdArchiveDataFactory);
			if(spgdArchiveData!=null){spgdArchiveDataList.add(spgdArchiveData);}
		}		
		return spgdArchiveDataList;
	}


	/**
	 * Walks every column and acts only on the eight named by the constants; other columns are
	 * ignored. A warning comes only from a known column that is present, so a column missing from
	 * the file leaves its value null with no warning. A holder is returned even when warnings were
	 * raised, with the raw row text as its content.
	 */
	protected SPGDArchiveData createData(DbfRow dbfRow, List<DBFField> dbfFields, ObjectFactory<SPGDArchiveData> spgdArchiveDataFactory) throws Exception{
		SPGDArchiveData spgdArchiveData=null;
		HashSet<Message> messages=new HashSet<Message>();
		String content=dbfRow.getContent().toString();
		String systemNumber=null;
		TransactionType transactionType=null;
		String agencyCode=null;
		String validatorCode=null;
		Date issueDate=null;
		String carrierCode=null;
		BigDecimal equivalentFare=null;
		BigDecimal tchFee=null;
		
		for(DBFField dbfField:dbfFields){
			Object value=dbfRow.getValue(dbfField);
			String fieldName=dbfField.getName().toLowerCase().trim();
			//1. sistem number
			if(SYSTEM_NUMBER.equals(fieldName)){
				if(value!=null){
					// Numbers are formatted with no grouping and no fraction digits, so a Double
					// 123456789.0 gives "123456789" rather than "1.23456789E8"; fractions round
					// half-even, so 12.5 gives "12". Blank or non-numeric values are kept as their
					// text.
					if(TextUtil.isBlank(value.toString())==false && value instanceof Number){
						NumberFormat numberFormat=NumberFormat.getNumberInstance();
						numberFormat.setGroupingUsed(false);
						numberFormat.setMaximumFractionDigits(0);
						systemNumber=numberFormat.format(((Number)value).doubleValue());
					}else{
						systemNumber=value.toString();
					}
				}else{
					messages.add(createWarningMessage(Messages.SPGDArchiveExchangeProcessor_noSystemNumber, L10nResourcesManager.getStr(Messages.SPGDArchiveExchangeProcessor_numberFieldNpData)));
				}
				//2. transaction type
			}else if(TRANSACTION_TYPE.equals(fieldName)){
				// A null type value adds no warning and leaves the type null, unlike the other
				// columns.
				if(value!=null){
					if(TextUtil.isBlank(value.toString())==false){
						if(value instanceof Number){
							// intValue truncates, so 3.0 and 3.7 both map to REFUND; a code other
							// than 1, 3 or 8, say 5, becomes UNSUPPORTED with a warning naming the
							// code.
							int transactionTypeCode=((Number) value).intValue();
							
							switch (transactionTypeCode) {
							case 1:
								transactionType=TransactionType.SELL;
								break;
								
							case 3:
								transactionType=TransactionType.REFUND;
								break;
							
							case 8:
								transactionType=TransactionType.REFERENCE;
								break;

							default:
								transactionType=TransactionType.UNSUPPORTED;
								messages.add(createWarningMessage(Messages.SPGDArchiveExchangeProcessor_noTransactionType,
										L10nResourcesManager.getStr(Messages.SPGDArchiveExchangeProcessor_transactionTypeCode,transactionTypeCode)));								
								break;
							}					
							
						}else{
							// A non-numeric value, including text such as "1", is not parsed: the
							// type stays null and a warning is added.
							messages.add(createWarningMessage(Messages.SPGDArchiveExchangeProcessor_noTransactionType, L10nResourcesManager.getStr(Messages.SPGDArchiveExchangeProcessor_fieldTypeTransaction)));
						}
					}else{
						// A blank type value leaves the type null and adds a warning.
						messages.add(createWarningMessage(Messages.SPGDArchiveExchangeProcessor_noTransactionType, L10nResourcesManager.getStr(Messages.SPGDArchiveExchangeProcessor_fieldTypeTransaction)));
					}
				}
				//3. agency code 
			}else if(AGENCY_CODE.equals(fieldName)){
				if(value!=null){
					if(value instanceof String){
						// Any non-null value is kept as text, blank or not, and only a null value
						// warns; the validator and carrier columns below follow the same rule.
						agencyCode=(String)value;
					}else{
						agencyCode=value.toString();
					}
				}else{
					messages.add(createWarningMessage(Messages.SPGDArchiveExchangeProcessor_codeAgencyNotDefined, L10nResourcesManager.getStr(Messages.SPGDArchiveExchangeProcessor_agencyCodeField)));
				}
				//4. validator code
			}else if(VALIDATOR_CODE.equals(fieldName)){
				if(value!=null){
					if(value instanceof String){
						validatorCode=(String)value;
					}else{
						validatorCode=value.toString();
					}
				}else{
					messages.add(createWarningMessage(Messages.SPGDArchiveExchangeProcessor_numberValidatorNotDefined, L10nResourcesManager.getStr(Messages.SPGDArchiveExchangeProcessor_numberFieldValidator)));
				}
				//5. issue date
			}else if(ISSUE_DATE.equals(fieldName)){
				// A null or blank date stays null with no warning; only a non-blank value that is
				// not a Date warns.
				if(value!=null && TextUtil.isBlank(value.toString())==false){
					if(value instanceof Date){
						issueDate=(Date)value;
					}else{
						messages.add(createWarningMessage(Messages.SPGDArchiveExchangeProcessor_dateTaxNotDefined, L10nResourcesManager.getStr(Messages.SPGDArchiveExchangeProcessor_dateFieldFormattedIncorrectly)));
					}
				}
				//6. carrier code
			}else if(CARRIER_CODE.equals(fieldName)){
				if(value!=null){
					if(value instanceof String){
						carrierCode=(String)value;
					}else{
						carrierCode=value.toString();
					}
				}else{
					messages.add(createWarningMessage(Messages.SPGDArchiveExchangeProcessor_codeCarrierNotDefined, L10nResourcesManager.getStr(Messages.SPGDArchiveExchangeProcessor_carrierCodeField)));
				}
				//7. equivalent fare
			}else if(EQUIVALENT_FARE.equals(fieldName)){
				if(value!=null && TextUtil.isBlank(value.toString())==false){
					if(value instanceof Number){
						// The amount passes through double, and BigDecimal.valueOf uses
						// Double.toString, so 100 gives 100.0 and 12.5 gives 12.5. Null, blank and
						// non-numeric values each add a warning and leave the fare null, and the
						// TCH fee below follows the same rule.
						equivalentFare=BigDecimal.valueOf(((Number)value).doubleValue());
					}else{
						messages.add(createWarningMessage(Messages.SPGDArchiveExchangeProcessor_noRate, L10nResourcesManager.getStr(Messages.SPGDArchiveExchangeProcessor_fieldRateIncorrectFormat)));
					}
				}else{
					messages.add(createWarningMessage(Messages.SPGDArchiveExchangeProcessor_noRate, L10nResourcesManager.getStr(Messages.SPGDArchiveExchangeProcessor_RateFieldNoContainData)));
				}
				//8. tch fee
			}else if(TCH_FEE.equals(fieldName)){
				if(value!=null && TextUtil.isBlank(value.toString())==false){
					if(value instanceof Number){
						tchFee=BigDecimal.valueOf(((Number)value).doubleValue());
					}else{
						messages.add(createWarningMessage(Messages.SPGDArchiveExchangeProcessor_noTaxTKP, L10nResourcesManager.getStr(Messages.SPGDArchiveExchangeProcessor_taxFieldTKPInvalidFormat)));
					}
				}else{
					messages.add(createWarningMessage(Messages.SPGDArchiveExchangeProcessor_noTaxTKP, L10nResourcesManager.getStr(Messages.SPGDArchiveExchangeProcessor_taxFieldTKPnoContainData)));
				}
			}
		}
		// The factory's instance is filled from the locals; its messages set is cleared before
		// filling, so the holder carries only this row's warnings.
		spgdArchiveData=spgdArchiveDataFactory.createObject();
		spgdArchiveData.setContent(content);
		spgdArchiveData.setSystemNumber(systemNumber);
		spgdArchiveData.setTransactionType(transactionType);
		spgdArchiveData.setAgencyCode(agencyCode);
		spgdArchiveData.setValidatorCode(validatorCode);
		spgdArchiveData.setIssued(issueDate);
		spgdArchiveData.setCarrierCode(carrierCode);
		spgdArchiveData.setEquivalentFare(equivalentFare);
		spgdArchiveData.setTchFee(tchFee);
		spgdArchiveData.getMessages().clear();
		spgdArchiveData.getMessages().addAll(messages);

		return spgdArchiveData;
	}	

	private DateFormat getDateTimeFormat() {
		return new SimpleDateFormat("yyyyMMddHHmmss");
	}	


	/**
	 * Saves one document for the whole file to record a problem: the raw file bytes as TEXT
	 * content, no checksum, and one error message built from key and parameters. The status is
	 * UNPROCESSED when ExceptionUtil counts e as an interruption, otherwise ERROR.
	 */
	protected void addFakeDocument(ObjectFactory<EntityContainer<SPGDArchiveExchangeDocument>> spgdArchiveExchangeDocumentFactory,
			String user, ExchangeFile file, String key, Exception e, Object... parameters) throws Exception {
		EntityContainer<SPGDArchiveExchangeDocument> container=spgdArchiveExchangeDocumentFactory.createObject();
		container.setCreatedBy(user);
		container.setModifiedBy(user);
		container.setCreated(new Date());
		container.setModified(new Date());
		SPGDArchiveExchangeDocument document = container.getEntity();
		document.setCreated(file.getCreated());
		document.setCheckSum(null);
		document.setLocation(file.getLocation());
		document.setContent(file.getContent());
		document.setStatus(ExceptionUtil.isInterruptedError(e) ? ProcessingStatus.UNPROCESSED : ProcessingStatus.ERROR);
		document.setContentType(ContentType.TEXT);
		Message message = createErrorMessage(key, parameters);
		document.getMessages().add(message);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			// The stack trace is written and read back as UTF-8 into the message details; when e
			// is null, as in the null-content and duplicate cases, this call throws and the catch
			// leaves the details null.
			e.printStackTrace(new PrintStream(baos, true, "utf-8"));
			message.setDetails(baos.toString("utf-8"));
		} catch(Exception e1) {
			log.error("failed writing error details", e);
			message.setDetails(null);
		} finally {
			baos.close();
		}
		EntityStorage.get().save(container, true);
		logError(message, file.getLocation());
	}

	/**
	 * Resolves the message in English and adds the details to the log line only when they are not
	 * blank.
	 */
	protected void logErorMessage(Message message, String fileName) {
		String errorString = LocaleManager.get().getL10nResourceManager().getMessage(message.getMessage(), Locale.ENGLISH);
		if(TextUtil.isBlank(message.getDetails())) {
			log.error(String.format("File \"%s\" was processed with error:\n%s", fileName, errorString));
		} else {
			log.error(String.format("File \"%s\" was processed with error:\n%s\nDetails: %s", fileName, errorString, message.getDetails()));
		}
	}

	/**
	 * Works like logErorMessage, except that a warning with details is logged at debug level, so
	 * only warnings without details reach the warn level.
	 */
	protected void logWarning(Message message, String fileName) {
		String warningString = LocaleManager.get().getL10nResourceManager().getMessage(message.getMessage(), Locale.ENGLISH);
		if(TextUtil.isBlank(message.getDetails())) {
			log.warn(String.format("File \"%s\" was processed with warning:\n%s", fileName, warningString));
		} else {
			log.debug(String.format("File \"%s\" was processed with warning:\n%s\nDetails: %s", fileName, warningString, message.getDetails()));
		}
	}

	public static Message createMessage(String key, String details, Object... parameters) {
		return createMessage(MessageType.MESSAGE, key, details, parameters);
	}

	public static Message createMessage(String key, Object... parameters) {
		return createMessage(MessageType.MESSAGE, key, null, parameters);
	}

	public static Message createWarningMessage(String key, String details, Object... parameters) {
		return createMessage(MessageType.WARNING, key, details, parameters);
	}

	/**
	 * When the second argument is a String, Java picks the details overload over this one because
	 * it is more specific; to pass a String as a message parameter, call the three-argument form
	 * with null details.
	 */
	public static Message createWarningMessage(String key, Object... parameters) {
		return createMessage(MessageType.WARNING, key, null, parameters);
	}

	public static Message createErrorMessage(String key, String details, Object... parameters) {
		return createMessage(MessageType.ERROR, key, details, parameters);
	}

	public static Message createErrorMessage(String key, Object... parameters) {
		return createMessage(MessageType.ERROR, key, null, parameters);
	}

	/**
	 * Shared by all overloads: the stored text is built by createL10nMessage from key and
	 * parameters, and the log methods above turn it into English text.
	 */
	public static Message createMessage(MessageType type, String key, String details, Object... parameters) {
		Message message = new Message();
		message.setType(type);
		message.setMessage(L10nResourcesManager.createL10nMessage(key, parameters));
		message.setDetails(details);
		return message;
	}


}
