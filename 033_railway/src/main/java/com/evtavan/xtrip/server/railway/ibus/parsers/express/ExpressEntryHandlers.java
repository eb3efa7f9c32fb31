/*
 * Turns one Express transaction text into an ExpressRailwayProductData, with one enum constant
 * each for sale, refund and void. Each constant's parse stores the raw text and splits it into
 * typed records via ExpressHelper.getRecords. It then runs the matching record handlers in
 * ascending priority order to fill the data. Next it resolves the sales context (blank owner,
 * supplier, agency, sales point, agent, validator, PCC) through ParsersHelper and writes it back
 * along with fixed GDS, locator and ticket types. The three parse bodies share every step except
 * the transaction type, the status and, for refunds only, an extra blank type.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayTax;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.parsers.helpers.ParsersHelper;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.CommonRailwayParsersHelper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Обработчики сущностей Экспресс
 */
public enum ExpressEntryHandlers implements ExpressHelper.EntryHandler<ExpressRailwayProductData> {
    /**
     * Продажа
     */
    SELL {
        // Status this constant maps to; parse writes the same value to the data via setStatus, so
        // the two must be changed together.
        @Override
        public ProductStatus getProductStatus() {
            return ProductStatus.SELL;
        }

        // Fills data in place; messages goes both to every record handler and to the sales context
        // lookup, and registration is only passed through to the record handlers.
        @Override
        public void parse(ExpressRailwayProductData data, String content, String agentCode, Map<ExpressHelper.RecordType, ExpressHelper.RecordHandler<ExpressRailwayProductData>> handlers, List<Message> messages, boolean registration) {
            data.setContent(content);
            // Each record is a pair of record type and record text, and records are ordered by
            // their handler's priority, lowest first. A record whose handler has priority 1.0 is
            // parsed before one with 2.0, whatever their order in the text. Handlers write into
            // the shared data, so a handler that reads values set by another must have the higher
            // priority.
            ExpressHelper.getRecords(content, handlers).stream().sorted((o1, o2) ->
                            Double.compare(handlers.get(o1.getFirst()).getPriority(), handlers.get(o2.getFirst()).getPriority()))
                    .collect(Collectors.toList())
                    .forEach(it -> handlers.get(it.getFirst()).parse(data, it.getSecond(), agentCode, messages, registration));

            // These three values are the same for all three operations.
            GdsName gds = GdsName.EXPRESS;
            RecordLocatorType type = RecordLocatorType.DEFAULT;
            TicketType ticketType = TicketType.OWN;

            // Runs after the record handlers because the PCC and issue date it is given are read
            // back from data, so they are whatever those handlers set; agentCode is passed on from
            // the caller unchanged.
            ParsersHelper.SalesContextData salesContextData = ParsersHelper.getSalesContextData(CommonRailwayParsersHelper.getBlankOwnerCode(gds),
                    null, null, agentCode, null,
                    data.getPcc(), gds, data.getIssueDate(), messages);

            EntityReference<Organization> blankOwner = salesContextData.getBlankOwner();
            EntityReference<Organization> supplier = salesContextData.getSupplier();
            EntityReference<Organization> agency = salesContextData.getAgency();
            EntityReference<Organization> subagency = salesContextData.getSubagency();
            EntityReference<SalesPoint> salesPoint = salesContextData.getSalesPoint();
            EntityReference<Person> agent = salesContextData.getAgent();
            String validatorCode = salesContextData.getValidatorCode();
            NestedEntityReference<SalesPoint, Validator> validator = salesContextData.getValidator();
            String pccCode = salesContextData.getPccCode();
            // Looked up by name on each call; the slip blank type is used for all three
            // operations.
            DictionaryReference<BlankType> blankType = ParsersHelper.getBlankType("РЖД Слип");

            // Only the first segment is numbered, and only the first reserved seat and first tax
            // are tied to it. Further entries stay unlinked, and with no segments none of them is
            // linked even if seats or taxes were parsed.
            if (data.getSegments().size() > 0) {
                data.getSegments().get(0).setNumber(1);
                if (data.getReservedSeats().size() > 0)
                    data.getReservedSeats().get(0).setSegment(data.getSegments().get(0));
                if (data.getTaxes().size() > 0)
                    data.getTaxes().get(0).setSegment(data.getSegments().get(0));
            }

            // Written after parsing, so these values override anything a record handler may have
            // set on the same fields.
            data.setTransactionType(TransactionType.SELL);
            data.setStatus(ProductStatus.SELL);
            data.setGds(gds);
            data.setRecordLocatorType(type);
            data.setTicketType(ticketType);
            data.setBlankOwner(blankOwner);
            data.setSupplier(supplier);
            data.setAgency(agency);
            data.setSubagency(subagency);
            data.setSalesPoint(salesPoint);
            data.setAgent(agent);
            data.setValidatorCode(validatorCode);
            data.setValidator(validator);
            // Replaces the PCC parsed from the text with the code returned by the sales context
            // lookup.
            data.setPcc(pccCode);
            data.setBlankType(blankType);
        }
    },

    /**
     * Возврат
     */
    REFUND {
        @Override
        public ProductStatus getProductStatus() {
            return ProductStatus.REFUND;
        }

        // Same sequence as SELL's parse; the differences are the REFUND transaction type and
        // status and the added MCO blank type.
        @Override
        public void parse(ExpressRailwayProductData data, String content, String agentCode, Map<ExpressHelper.RecordType, ExpressHelper.RecordHandler<ExpressRailwayProductData>> handlers, List<Message> messages, boolean registration) {
            data.setContent(content);
            // Same priority ordering as in SELL; the handler map comes from the caller, so which
            // records a refund understands is decided by that map, not here.
            ExpressHelper.getRecords(content, handlers).stream().sorted((o1, o2) ->
                            Double.compare(handlers.get(o1.getFirst()).getPriority(), handlers.get(o2.getFirst()).getPriority()))
                    .collect(Collectors.toList())
                    .forEach(it -> handlers.get(it.getFirst()).parse(data, it.getSecond(), agentCode, messages, registration));

            GdsName gds = GdsName.EXPRESS;
            RecordLocatorType type = RecordLocatorType.DEFAULT;
            TicketType ticketType = TicketType.OWN;

            // Called only after the records are parsed, since it reads PCC and issue date from
            // data.
            ParsersHelper.SalesContextData salesContextData = ParsersHelper.getSalesContextData(CommonRailwayParsersHelper.getBlankOwnerCode(gds),
                    null, null, agentCode, null,
                    data.getPcc(), gds, data.getIssueDate(), messages);
            EntityReference<Organization> blankOwner = salesContextData.getBlankOwner();
            EntityReference<Organization> supplier = salesContextData.getSupplier();
            EntityReference<Organization> agency = salesContextData.getAgency();
            EntityReference<Organization> subagency = salesContextData.getSubagency();
            EntityReference<SalesPoint> salesPoint = salesContextData.getSalesPoint();
            EntityReference<Person> agent = salesContextData.getAgent();
            String validatorCode = salesContextData.getValidatorCode();
            NestedEntityReference<SalesPoint, Validator> validator = salesContextData.getValidator();
            String pccCode = salesContextData.getPccCode();
            DictionaryReference<BlankType> blankType = ParsersHelper.getBlankType("РЖД Слип");
            // Only refunds look up this second blank type and store it as the MCO blank type; SELL
            // and VOID leave that field untouched.
            DictionaryReference<BlankType> mcoBlankType = ParsersHelper.getBlankType("РЖД КРС");

            // Same first-segment linking as in SELL, done before the fields below are written.
            if (data.getSegments().size() > 0) {
                data.getSegments().get(0).setNumber(1);
                if (data.getReservedSeats().size() > 0)
                    data.getReservedSeats().get(0).setSegment(data.getSegments().get(0));
                if (data.getTaxes().size() > 0)
                    data.getTaxes().get(0).setSegment(data.getSegments().get(0));
            }

            // Refund uses matching transaction type and status names, unlike VOID.
            data.setTransactionType(TransactionType.REFUND);
            data.setStatus(ProductStatus.REFUND);
            data.setGds(gds);
            data.setRecordLocatorType(type);
            data.setTicketType(ticketType);
            data.setBlankOwner(blankOwner);
            data.setSupplier(supplier);
            data.setAgency(agency);
            data.setSubagency(subagency);
            data.setSalesPoint(salesPoint);
            data.setAgent(agent);
            data.setValidatorCode(validatorCode);
            data.setValidator(validator);
            data.setPcc(pccCode);
            data.setBlankType(blankType);
            data.setMcoBlankType(mcoBlankType);
        }
    },

    /**
     * Аннулирование
     */
    VOID {
        @Override
        public ProductStatus getProductStatus() {
            return ProductStatus.VOID;
        }

        // Same sequence as SELL's parse apart from the transaction type and status written at the
        // end.
        @Override
        public void parse(ExpressRailwayProductData data, String content, String agentCode, Map<ExpressHelper.RecordType, ExpressHelper.RecordHandler<ExpressRailwayProductData>> handlers, List<Message> messages, boolean registration) {
            data.setContent(content);
            // Records are parsed in ascending handler priority, as in the other two constants.
            ExpressHelper.getRecords(content, handlers).stream().sorted((o1, o2) ->
                            Double.compare(handlers.get(o1.getFirst()).getPriority(), handlers.get(o2.getFirst()).getPriority()))
                    .collect(Collectors.toList())
                    .forEach(it -> handlers.get(it.getFirst()).parse(data, it.getSecond(), agentCode, messages, registration));

            GdsName gds = GdsName.EXPRESS;
            RecordLocatorType type = RecordLocatorType.DEFAULT;
            TicketType ticketType = TicketType.OWN;

            // Resolved only after parsing, because PCC and issue date come from the records.
            ParsersHelper.SalesContextData salesContextData = ParsersHelper.getSalesContextData(CommonRailwayParsersHelper.getBlankOwnerCode(gds),
                    null, null, agentCode, null,
                    data.getPcc(), gds, data.getIssueDate(), messages);
            EntityReference<Organization> blankOwner = salesContextData.getBlankOwner();
            EntityReference<Organization> supplier = salesContextData.getSupplier();
            EntityReference<Organization> agency = salesContextData.getAgency();
            EntityReference<Organization> subagency = salesContextData.getSubagency();
            EntityReference<SalesPoint> salesPoint = salesContextData.getSalesPoint();
            EntityReference<Person> agent = salesContextData.getAgent();
            String validatorCode = salesContextData.getValidatorCode();
            NestedEntityReference<SalesPoint, Validator> validator = salesContextData.getValidator();
            String pccCode = salesContextData.getPccCode();
            DictionaryReference<BlankType> blankType = ParsersHelper.getBlankType("РЖД Слип");

            // Links only the first seat and tax to the first segment, same as the other
            // operations.
            if (data.getSegments().size() > 0) {
                data.getSegments().get(0).setNumber(1);
                if (data.getReservedSeats().size() > 0)
                    data.getReservedSeats().get(0).setSegment(data.getSegments().get(0));
                if (data.getTaxes().size() > 0)
                    data.getTaxes().get(0).setSegment(data.getSegments().get(0));
            }

            // The names differ here: a void is recorded as a CANCEL transaction with VOID status,
            // so code matching on transaction type must look for CANCEL.
            data.setTransactionType(TransactionType.CANCEL);
            data.setStatus(ProductStatus.VOID);
            data.setGds(gds);
            data.setRecordLocatorType(type);
            data.setTicketType(ticketType);
            data.setBlankOwner(blankOwner);
            data.setSupplier(supplier);
            data.setAgency(agency);
            data.setSubagency(subagency);
            data.setSalesPoint(salesPoint);
            data.setAgent(agent);
            data.setValidatorCode(validatorCode);
            data.setValidator(validator);
            data.setPcc(pccCode);
            // No MCO blank type is set for a void; only REFUND sets one.
            data.setBlankType(blankType);
        }
    },
}
