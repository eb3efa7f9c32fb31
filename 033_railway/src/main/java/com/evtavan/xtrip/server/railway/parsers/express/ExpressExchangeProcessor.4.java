package com.evtavan.xtrip.server.railway.parsers.express;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.parsers.model.ExchangeDocumentRegistrationResult;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ObjectFactory;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.parsers.BaseExchangeProcessor;
import com.evtavan.xtrip.server.parsers.helpers.ParsersHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

@Deprecated
public class ExpressExchangeProcessor extends BaseExchangeProcessor<ExpressExchangeDocument> {

    private enum RecordType {
        AGENT,
        SELL,
        REFUND,
        VOID,
        REFUSE,
        COUPON
    }

    private class UnexpectedRecoredEndException extends Exception {
        private static final long serialVersionUID = 6544484120792764777L;

        public UnexpectedRecoredEndException(String message) {
            super(message);
        }
    }

    protected ExchangeDocumentRegistrationResult registerExchangeFile(ExchangeFile exchangeFile,
                                                                      ObjectFactory<ExpressData> expressDataFactory,
                                                                      ObjectFactory<EntityContainer<ExpressExchangeDocument>> expressExchangeDocumentFactory)
            throws Exception {
        // A missing file is not an error here; an OK result is returned and nothing is stored.
        if (exchangeFile == null) return ParsersHelper.createOkRegistrationResult();
        String user = LogicalStorage.get().getUser();
        String location = exchangeFile.getLocation();
        try {
            String checkSum = null;
            byte[] content = exchangeFile.getContent();
            if (content == null) {
                log.error(String.format("content of file %s is empty", location));
                addFakeDocument(expressExchangeDocumentFactory, user, exchangeFile, Messages.ExpressExchangeProcessor_ContentIsEmpty, null);
                return ParsersHelper.createOkRegistrationResult();
            }
            // The checksum covers the whole file. Every document saved from this file carries it,
            // so any one of them marks the file as already registered.
            checkSum = MiscUtil.getCheckSum(content);
            EntityStorage entityStorage = EntityStorage.get();
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq("checkSum", checkSum));
            // A file whose checksum is already indexed is not parsed again. Only a placeholder
            // document with the duplicate message is added.
            if (entityStorage.search(getIndexClass(), query).getData().size() > 0) {
                log.error(String.format("file %s is already registered", location));
                addFakeDocument(expressExchangeDocumentFactory, user, exchangeFile, Messages.ExpressExchangeProcessor_FileAlreadyRegistered, null);
                return ParsersHelper.createOkRegistrationResult();
            }
            List<ExpressData> expressDataList = createDataList(exchangeFile, expressDataFactory);
            if (expressDataList == null) {
                log.error(String.format("no data were extracted from file %s", location));
                return ParsersHelper.createOkRegistrationResult();
            }
            log.debug(String.format("data from file %s were extracted succesfully: count: %s", location, expressDataList.size()));
            // All documents from one file are saved in a single unit of work. A failure on any
            // record leaves none of them saved and falls through to the outer catch.
            LogicalSession managedSession = LogicalStorage.get().beginUnitOfWork();
            try {
                for (ExpressData expressData : expressDataList) {
                    // Each document gets its own timestamp, taken just before it is built.
                    Date date = new Date(MiscUtil.getTimestamp());
                    log.debug(String.format("saving exchange file: system number: %s, transaction: %s, issue date: %s, agent code: %s",
                            expressData.getSystemNumber(),
                            expressData.getTransactionType(),
                            expressData.getIssueDate(),
                            expressData.getAgentCode()));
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
                    // Only this record's lines are stored as the document content, not the whole
                    // file.
                    expressExchangeDocument.setContent(expressData.getContent().getBytes("utf8"));
                    expressExchangeDocument.setContentType(ContentType.TEXT);
                    // Records cut short by an unexpected new record start are still stored, but
                    // with ERROR status.
                    expressExchangeDocument.setStatus(expressData.isCorrupted() ? ProcessingStatus.ERROR : ProcessingStatus.UNPROCESSED);
                    expressExchangeDocument.getMessages().clear();
                    expressExchangeDocument.getMessages().addAll(expressData.getMessages());
                    updateDocumentData(expressExchangeDocument, expressData);
                    EntityStorage.get().save(container, true);
                    log.debug(String.format("exchange file saved succesfully"));
                }
                LogicalStorage.get().endUnitOfWork(managedSession, true);
                return ParsersHelper.createOkRegistrationResult();
            } finally {
                // This runs on every exit, including after a successful end, so an exception
                // inside the loop never leaves the unit of work open.
                LogicalStorage.get().cancelUnitOfWork(managedSession);
            }
        } catch (Exception e) {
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
        // The list is cleared first so repeated calls do not accumulate names.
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
        // The file is read as UTF-8. Each line is trimmed only for matching, and lines keep their
        // original text when a record is assembled.
        String content = new String(file.getContent(), "utf8");
        log.debug(String.format("create data list: content:\n%s", content));
        // Splitting on '\n' only leaves any '\r' at line ends; the trim() calls make matching
        // ignore it.
        String[] tokens = content.split("\n");
        // startLine is inclusive and endLine is exclusive. A record is emitted when i reaches
        // endLine - 1.
        int startLine = 0, endLine = 0;
        String agentCode = null;
        RecordType recordType = null;
        boolean searchingRecordEnd = false;
        boolean corrupted = false;
        for (int i = 0; i < tokens.length; i++) {
            String token = tokens[i].trim();
            try {
                // agent record
                if (Pattern.compile("^\\d{6}\\s+\\d{4}\\s+\\d{7}\\s+\\d{2}\u041d\\s+").matcher(token).find()) {
                    if (searchingRecordEnd) {
                        endLine = i;
                        throw new UnexpectedRecoredEndException("Start of agent record found before previous record ends!");
                    }
                    recordType = RecordType.AGENT;
                    searchingRecordEnd = true;
                    startLine = i;
                    endLine = i + 1;
                    // sell/refund/void record
                } else if (Pattern.compile("(^|\\s+)\u0418\u041d\u041d\\s+\\d{10}$").matcher(token).find()) {
                    if (searchingRecordEnd) {
                        // A sell record begins one line above the matching line. Math.max keeps
                        // the index at 0 when the match is on the first line.
                        endLine = Math.max(i - 1, 0);
                        throw new UnexpectedRecoredEndException("Start of sell or refund or void record found before previous record ends!");
                    }
                    recordType = RecordType.SELL;
                    searchingRecordEnd = true;
                    // This defaults to a sell record. The next one or two lines may reclassify it
                    // as refund or void, which start on the matching line itself.
                    startLine = Math.max(i - 1, 0);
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
                    // A refuse record is always five lines, here i through i+4. If the file ends
                    // sooner, the record is never emitted.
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
                    // A coupon record is always nine lines. As with refuse records, a truncated
                    // one at end of file is silently dropped.
                    endLine = i + 8;
                    // agent code record
                } else if (Pattern.compile("^###\u041a\u0410\u0421\u0421\u0418\u0420\\s*").matcher(token).find()) {
                    if (searchingRecordEnd) {
                        endLine = i;
                        throw new UnexpectedRecoredEndException("Agent code record found before previous record ends!");
                    }
                    // The agent code line closes any search and applies to every record emitted
                    // after it, until the next such line.
                    searchingRecordEnd = false;
                    String[] values = token.split("\\s+");
                    agentCode = null;
                    if (values.length > 1) {
                        for (int j = 1; j < values.length; j++) {
                            // All fields after the first are joined with single spaces. Extra
                            // spacing is collapsed: a line like "###X  12   34" gives "12 34". If
                            // the line has no second field, the code is null.
                            agentCode = agentCode != null ? agentCode + " " + values[j].trim() : values[j].trim();
                        }
                    }
                    // closing digits line of sell or refund record
                } else if (searchingRecordEnd && (recordType == RecordType.SELL || recordType == RecordType.REFUND)
                        && Pattern.compile("^\\*(\\s+\\d{1}){14}\\s+\\*$").matcher(token).find()) {
                    // For sell and refund records, the line of fourteen single digits between
                    // asterisks is the last line of the record.
                    endLine = i + 1;
                    // fee breakdown line of refund or void record
                } else if (searchingRecordEnd && (recordType == RecordType.REFUND || recordType == RecordType.VOID)
                        && Pattern.compile("^((.+/)*((\u041f\u041d)|(\u0417\u041f)|(\u0421\u041f)|(\u0414\u041f)|(\u041f\u0421)|(\u0421\u0420)|(\u0412\u0411)|(\u0423\u0412)|(\u0417\u0417)|" +
                        "(\u0411\u0413)|(\u0412\u0416)|(\u0421\u0423)|(\u0421\u0412)|(\u041f\u041c)|(\u0421\u041e)|(\u041f\u0411)|(\u0417\u041c)|(\u041f\u0423)|(\u041f\u041a)|(\u041f\u0422)|(\u041f\u0417)|(\u0423\u041b)|(\u0418\u0418)).+/.+=.+/*)+$").matcher(token).find()) {
                    if (recordType == RecordType.REFUND) {
                        // A refund ends two lines after its fee line, unless the line two below is
                        // a closing digits line. In that case the digits line sets the end, which
                        // allows an optional trailing line.
                        if (i + 2 == tokens.length || (i + 2 < tokens.length && !Pattern.compile("^\\*(\\s+\\d{1}){14}\\s+\\*$").matcher(tokens[i + 2].trim()).find())) {
                            endLine = i + 2;
                        }
                    } else if (recordType == RecordType.VOID) {
                        // A void record always ends two lines after its fee line.
                        endLine = i + 2;
                    }
                }
            } catch (UnexpectedRecoredEndException e) {
                log.error("", e);
                corrupted = true;
                // Setting i to endLine - 1 makes the check below emit the interrupted record as
                // corrupted. After the loop increments i, parsing resumes at endLine, so the line
                // that caused the conflict is read again as a new record start.
                i = endLine - 1;
            }
            // This check also runs right after a conflict, so the partial record is flushed before
            // the new one is parsed.
            if (searchingRecordEnd && i == endLine - 1) {
                searchingRecordEnd = false;
                StringBuilder record = new StringBuilder();
                for (int j = startLine; j < endLine; j++) {
                    if (record.length() > 0)
                        record.append("\n");
                    record.append(tokens[j]);
                }
                // Agent, refuse and coupon records yield null. They are consumed here so their
                // lines are not misread, but they are never stored.
                ExpressData expressData = createData(record.toString(), recordType, corrupted, expressDataFactory);
                if (expressData != null) {
                    expressData.setAgentCode(agentCode);
                    expressDataList.add(expressData);
                }
                // The corrupted flag applies only to the record just emitted.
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
            // Agent records only delimit lines. No document is created for them.
            return null;
            // sell record
        } else if (recordType == RecordType.SELL) {
            // A corrupted record is built through a separate path that keeps only the transaction
            // type and raw content of the partial record.
            return corrupted ? createCorruptedData(content, TransactionType.SELL, factory) : createSellData(content, factory);
            // refund record
        } else if (recordType == RecordType.REFUND) {
            return corrupted ? createCorruptedData(content, TransactionType.REFUND, factory) : createRefundData(content, factory);
            // void record
        } else if (recordType == RecordType.VOID) {
            // Void records are stored with the CANCEL transaction type.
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


}
