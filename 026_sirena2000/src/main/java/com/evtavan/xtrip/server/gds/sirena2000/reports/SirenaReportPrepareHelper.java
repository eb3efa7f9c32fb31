/*
 * Builds the data for Sirena error reports. It queries stored GDS statistics for Sirena
 * booking-creation calls inside the report period whose error message matches any of the given
 * patterns. It then turns each entry's recorded XML trace into a report row and puts one batch of
 * rows back into the shared data map. Rows that fail to parse become warnings in the map's message
 * list instead of stopping the report. Both report handlers in this package call prepareData, each
 * with its own batch id and patterns.
 */
package com.evtavan.xtrip.server.gds.sirena2000.reports;

import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaReportRow;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaReportSegment;
import com.evtavan.xtrip.common.gds.stat.GDSStatEntry;
import com.evtavan.xtrip.common.gds.stat.TraceDataItem;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.reports.model.ReportBatchData;
import com.evtavan.xtrip.common.reports.model.ReportParameters;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

class SirenaReportPrepareHelper
{
    /**
     * The map is both input and output: it must hold ReportParameters under "key-report-params",
     * and it receives "key-messages" and "key-batch-data-list". errorTexts are ilike patterns
     * matched against the error message.
     */
    static void prepareData(Map<String, Object> data, String batchId, String... errorTexts) throws Exception
    {
        ReportParameters params = (ReportParameters)data.get("key-report-params");
        ReportBatchData<SirenaReportRow> batchData = new ReportBatchData<>();
        batchData.setBatchId(batchId);
        List<Message> messages = (List<Message>)data.get("key-messages");
        // The list is created and stored when absent so that the warnings added below reach the
        // caller through the map.
        if (messages == null)
        {
            messages = new ArrayList<>();
            data.put("key-messages", messages);
        }

        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(GDSStatEntry.Property.gds.name(), GdsName.SIRENA));
        query.getCriteria().getCriterions().add(SearchCriterion.between(GDSStatEntry.Property.entryDate.name(), params.getPeriodBegin(), params.getPeriodEnd()));
        query.getCriteria().getCriterions().add(SearchCriterion.contains(GDSStatEntry.Property.transactionNames.name(), "BOOKING_CREATE"));

        List<SearchCriterion> textCriterions = new ArrayList<>();
        for (String errorText : errorTexts)
        {
            textCriterions.add(SearchCriterion.ilike(GDSStatEntry.Property.errorMessage.name(), errorText));
        }

        // A single pattern is added as a plain criterion; otherwise the patterns are combined with
        // or, so an entry matching any one qualifies. For example, the seat-rejects report's six
        // patterns become one or of six.
        if (textCriterions.size() == 1)
        {
            query.getCriteria().getCriterions().add(textCriterions.get(0));
        } else
        {
            query.getCriteria().getCriterions().add(SearchCriterion.or(textCriterions.toArray(new SearchCriterion[textCriterions.size()])));
        }
        // Sorting by ascending entry date keeps the report rows in chronological order.
        query.getCriteria().getOrders().put(GDSStatEntry.Property.entryDate.name(), SortOrder.ASC);

        List<GDSStatEntry> list = LogicalStorage.get().getAssetStorage().search(GDSStatEntry.class, query).getData();

        for (GDSStatEntry entry : list)
        {
            // Catching per entry means a malformed trace only drops its own row and adds a warning
            // that carries the exception.
            try
            {
                batchData.getTickets().add(parse(entry));
            } catch (Exception e)
            {
                messages.add(SystemHelper.createMessage(MessageType.WARNING, "ошибка при формировании строчки отчета", e));
            }

        }
        data.put("key-batch-data-list", Collections.singletonList(batchData));
    }

    private static SirenaReportRow parse(GDSStatEntry entry) throws Exception
    {
        // Each row is built from exactly one trace item; zero or several items throw, and the
        // caller turns that into a warning.
        if (entry.getTrace().size() != 1)
            throw new Exception("unexpected trace size: " + entry.getTrace().size());
        // The trace text is parsed as an XML document whose root holds both the request and the
        // response. Request paths supply the segments, and response paths supply the error code
        // and text.
        Element transaction = DocumentBuilderHelper.parse(new ByteArrayInputStream(entry.getTrace().get(0).getTraceData().getBytes())).getDocumentElement();
        SirenaReportRow row = new SirenaReportRow();
        row.setTransactionDatetime(transaction.getAttribute("date"));
        List<Element> segments = XmlUtil.getElements(transaction, "request/data/sirena/query/booking/segment");

        for (Element segment : segments)
        {
            row.getSegments().add(parseSegment(segment));
        }

        row.setErrorCode(XHelper.readString(transaction, "response/data/sirena/answer/booking/error@code"));
        row.setErrorText(XHelper.readString(transaction, "response/data/sirena/answer/booking/error"));

        return row;
    }

    /**
     * Copies the six child values of one requested segment as strings.
     */
    private static SirenaReportSegment parseSegment(Element segment)
    {
        SirenaReportSegment result = new SirenaReportSegment();
        result.setDeparture(XHelper.readString(segment, "departure"));
        result.setArrival(XHelper.readString(segment, "arrival"));
        result.setDate(XHelper.readString(segment, "date"));
        result.setSubclass(XHelper.readString(segment, "subclass"));
        result.setCompany(XHelper.readString(segment, "company"));
        result.setNum(XHelper.readString(segment, "num"));
        return result;
    }
}
