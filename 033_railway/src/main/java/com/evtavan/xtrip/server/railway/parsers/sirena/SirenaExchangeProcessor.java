/*
 * Turns railway ticket and EMD records from SirenaXmlExchangeDocument content into booking data.
 * registerExchangeFile splits an incoming file into its TICKET elements, reads each one into a
 * SirenaData through createData, and stores one exchange document per supported element, holding
 * that element's XML, all in one unit of work. processExchangeFile later reparses one stored
 * document, rebuilds its SirenaData and hands it to one of four update methods, chosen by product
 * type (ticket or EMD) and status (sell or refund). Each update method finds a RailwayProduct
 * through RailwayProductParserHelper, merges travellers into the booking file before copying them
 * onto the product, saves the booking file, and sets the document's owner, status and messages.
 */
package com.evtavan.xtrip.server.railway.parsers.sirena;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayTax;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.Principal;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.TravellerHelper;
import com.evtavan.xtrip.common.model.helpers.ValidationUtil;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchContext;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.ExchangeDocumentRegistrationResult;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.parsers.model.SirenaXmlExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.SirenaXmlExchangeDocumentIndex;
import com.evtavan.xtrip.common.parsers.model.SirenaXmlExchangeDocumentType;
import com.evtavan.xtrip.common.parsers.model.TransactionType;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.railway.parsers.helpers.RailwayProductParserHelper;
import com.evtavan.xtrip.common.railway.parsers.helpers.RailwayProductParsersHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers.BaseExchangeProcessor;
import com.evtavan.xtrip.server.parsers.SirenaXmlExchangeDocumentProcessor;
import com.evtavan.xtrip.server.parsers.helpers.ParsersHelper;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.CommonRailwayParsersHelper;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Works on SirenaXmlExchangeDocument entities. The log used throughout is not declared here, so it
 * comes from a supertype. The last two methods report the railway document type and a fixed
 * priority of 4.0 through the interfaces.
 */
public class SirenaExchangeProcessor extends BaseExchangeProcessor<SirenaXmlExchangeDocument>
        implements SirenaXmlExchangeDocumentProcessor {

    /**
     * Charset name used to parse raw exchange bytes, both in processExchangeFile and in
     * createDataList. utf8 is a Java alias of UTF-8.
     */
    public final static String EXCHANGE_FILE_ENCODING = "utf8";
    /**
     * Charset used to serialize a TICKET element into SirenaData content and to turn that content
     * into the bytes stored on the document. It matches EXCHANGE_FILE_ENCODING, so
     * processExchangeFile can later parse the stored bytes.
     */
    public final static String STORE_ENCODING = "utf8";
    /**
     * Blank type code looked up through ParsersHelper.getBlankType for every ticket and every EMD,
     * so all products built here get the same blank type.
     */
    public static final String BLANK_TYPE_CODE = "99A EMD";
    /**
     * Tax code put on the insurance tax that createTicketData adds when INSURANCE is positive.
     */
    public static final String INSURANCE_TAX_CODE = "СТР";
    public static final int PNR_DAYS_THRESHOLD = 14;
    /**
     * Provider code passed first to each ParsersHelper.getSalesContextData call, for tickets and
     * EMDs alike.
     */
    private static final String PROVIDER_CODE = "Ш1";

    /**
     * Index class that registerExchangeFile's checksum search runs against to find documents that
     * are already registered.
     */
    @Override
    protected Class<? extends EntityIndex<SirenaXmlExchangeDocument>> getIndexClass() {
        return SirenaXmlExchangeDocumentIndex.class;
    }


    @Override
    public String getType() {
        return "SIRENA";
    }


    /**
     * Rebuilds one stored document. Status is reset to UNPROCESSED and the messages are cleared
     * first, so a rerun never keeps the results of an earlier run. When createData returns null,
     * or the status is neither SELL nor REFUND, nothing else runs and the document stays
     * UNPROCESSED with no messages.
     */
    @Override
    public void processExchangeFile(SirenaXmlExchangeDocument document) throws Exception {
        log.debug(String.format("processing exchange file %s document", document.getLocation()));
        document.setStatus(ProcessingStatus.UNPROCESSED);
        document.getMessages().clear();
        // Namespace awareness is off. External general and parameter entities and external DTD
        // loading are disabled, so parsing reads only the bytes held in the document.
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        documentBuilderFactory.setNamespaceAware(false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        // The root element is the stored TICKET element itself, because registerExchangeFile
        // stores each element as its own document. That is why it goes straight to createData with
        // no search for TICKET tags.
        Element ticketElement = documentBuilder
                .parse(XUtil.createSource(new ByteArrayInputStream(document.getContent()), EXCHANGE_FILE_ENCODING))
                .getDocumentElement();
        SirenaData data = createData(ticketElement);
        // A null result means createData found no supported TYPE, and the document is left as it
        // was reset above.
        if (data != null) {
            SirenaData.ProductType productType = data.getProductType();
            // Only four combinations lead to work: TICKET or EMD, each with SELL or REFUND. The
            // status was derived in createTicketData or createEmdData from the TRANS_TYPE mapping.
            if (productType == SirenaData.ProductType.TICKET) {
                ProductStatus status = data.getStatus();
                if (status == ProductStatus.SELL) {
                    updateTicketSellExchangeDocument(document, data);
                } else if (status == ProductStatus.REFUND) {
                    updateTicketRefundExchangeDocument(document, data);
                }
            } else if (productType == SirenaData.ProductType.EMD) {
                ProductStatus status = data.getStatus();
                if (status == ProductStatus.SELL) {
                    updateEmdSellExchangeDocument(document, data);
                } else if (status == ProductStatus.REFUND) {
                    updateEmdRefundExchangeDocument(document, data);
                }
            }
        }
    }



    /**
     * Applies a ticket sale to a product. It tries three sale searches in order and keeps the
     * first that finds an existing product: blank owner with the ticket number, then blank owner
     * with the provider number cut from EMD_NUM, then provider with that provider number. If none
     * exists, the first search's result is kept and its product is filled in exactly as an
     * existing one would be overwritten.
     */
    private void updateTicketSellExchangeDocument(SirenaXmlExchangeDocument document, SirenaData data) throws Exception{
        ProductSearchContext productSearchContext = new ProductSearchContext();
        productSearchContext.setBlankOwner(data.getBlankOwner());
        productSearchContext.setGdsName(data.getGds());
        productSearchContext.setPnr(data.getPnr());
        productSearchContext.setIssueDate(data.getIssueDate());
        productSearchContext.setSystemNumber(data.getSystemNumber());
        // No previous number, because a sale has no predecessor to match.
        productSearchContext.setPreviousSystemNumber(null);
        ProductSearchResult productSearchResult = RailwayProductParserHelper.searchProductSell(productSearchContext);
        if (!productSearchResult.isExists()) {
            // Second attempt: the same blank owner, but with the provider system number that
            // createTicketData cut from EMD_NUM.
            productSearchContext = new ProductSearchContext();
            productSearchContext.setBlankOwner(data.getBlankOwner());
            productSearchContext.setGdsName(data.getGds());
            productSearchContext.setPnr(data.getPnr());
            productSearchContext.setIssueDate(data.getIssueDate());
            productSearchContext.setSystemNumber(data.getProviderSystemNumber());
            ProductSearchResult psr;
            if ((psr = RailwayProductParserHelper.searchProductSell(productSearchContext)).isExists()) {
                productSearchResult = psr;
            } else {
                // Third attempt: the provider reference from the sales context takes the blank
                // owner's place.
                productSearchContext = new ProductSearchContext();
                productSearchContext.setBlankOwner(data.getProvider());
                productSearchContext.setGdsName(data.getGds());
                productSearchContext.setPnr(data.getPnr());
                productSearchContext.setIssueDate(data.getIssueDate());
                productSearchContext.setSystemNumber(data.getProviderSystemNumber());
                if ((psr = RailwayProductParserHelper.searchProductSell(productSearchContext)).isExists()) {
                    productSearchResult = psr;
                }
            }
        }
        // Whichever result won holds a RailwayProduct with a reservation and a booking file. Every
        // field below is overwritten, so reprocessing a document replaces what an earlier run
        // wrote.
        RailwayProduct product = (RailwayProduct)productSearchResult.getProduct();
        // updateBookingFile must run before the passengers are copied. It replaces data's
        // travellers with the matching booking-file instances, so the product and the booking file
        // end up holding the same traveller objects.
        updateBookingFile(product.getReservation().getBookingFile(), data);
        // Writes both record locators. Subagency, sales point and agent on the reservation are
        // filled only where they are still empty.
        updateReservation(product.getReservation(), data);
        product.setBlankOwnerRef(data.getBlankOwner());
        product.setProvider(data.getProvider());
        RailwayProductHelper.setSupplier(product, data.getSupplier());
        RailwayProductHelper.setAgency(product, data.getAgency());
        RailwayProductHelper.setSubagency(product, data.getSubagency());
        product.setSalesPoint(data.getSalesPoint());
        product.setCashier(data.getAgent());
        product.setStatus(data.getStatus());
        product.setBlankType(data.getBlankType());
        product.setSystemNumber(data.getSystemNumber());
        product.setProviderSystemNumber(data.getProviderSystemNumber());
        product.setIssueDate(data.getIssueDate());
        product.setCarrierNumber(data.getCarrierNumber());
        product.setCarrier(data.getCarrier());
        product.setTicketType(data.getTicketType());
        product.setValidatorCode(data.getValidatorCode());
        product.setPcc(data.getPccCode());
        // Amounts come from createTicketData. Equivalent fare is the tariff left over from TOTAL,
        // the service fare may be rebuilt from its VAT, and the totals are TOTAL and the summed
        // VAT.
        product.setEquivalentFare(data.getTariffAmountAmount());
        product.setEquivalentVAT(data.getTariffVatAmount());
        product.setServiceFare(data.getServiceAmountAmount());
        product.setServiceVAT(data.getServiceVatAmount());
        product.setTotalEquivalentFare(data.getTotalAmountAmount());
        product.setTotalEquivalentVAT(data.getTotalVatAmount());
        product.setVendorVatDetalization(data.getVatDetalization());
        // Passengers and passenger types are replaced only when the ticket listed passengers, so a
        // record with none keeps the product's current passengers.
        if (data.getTravellers().size() > 0) {
            product.getPassengers().clear();
            product.getPassengers().addAll(data.getTravellers());
            product.getPassengerTypes().clear();
        }
        // Segments and taxes are replaced even when the new lists are empty, so a ticket with no
        // segments clears the product's segments.
        product.getSegments().clear();
        product.getSegments().addAll(data.getSegments());
        product.getTaxes().clear();
        product.getTaxes().addAll(data.getTaxes());
        // Both flags are reset so that later checks and contract rules run again on the new data.
        product.setChecked(false);
        product.setContractRulesApplied(false);
        // The FOP list of each of the three contract relations that exists is rebuilt from data's
        // FOPs. A relation the helper returns as null is skipped.
        RailwayProductContractRelationData vendorContractRelation = RailwayProductHelper.getVendorContractRelation(product);
        RailwayProductContractRelationData subagentContractRelation = RailwayProductHelper.getSubagentContractRelation(product, false);
        RailwayProductContractRelationData clientContractRelation = RailwayProductHelper.getClientContractRelation(product);
        if (vendorContractRelation != null) {
            vendorContractRelation.getFops().clear();
            // After each clone, the source FOP's operation date and agent are set to null. A
            // relation handled later therefore clones a source that no longer holds them, so only
            // the first relation present, in the order vendor, subagent, client, clones FOPs that
            // still carry the date and agent.
            for (RailwayProductFop fop: data.getFops()) {
                RailwayProductFop vendorFop = XCloneHelper.clone(fop, true);
                fop.setOperationDate(null);
                fop.setAgent(null);
                vendorContractRelation.getFops().add(vendorFop);
            }
        }
        if (subagentContractRelation != null) {
            subagentContractRelation.getFops().clear();
            for (RailwayProductFop fop: data.getFops()) {
                RailwayProductFop subagentFop = XCloneHelper.clone(fop, true);
                fop.setOperationDate(null);
                fop.setAgent(null);
                subagentContractRelation.getFops().add(subagentFop);
            }
        }
        if (clientContractRelation != null) {
            clientContractRelation.getFops().clear();
            for (RailwayProductFop fop: data.getFops()) {
                RailwayProductFop clientFop = XCloneHelper.clone(fop, true);
                fop.setOperationDate(null);
                fop.setAgent(null);
                clientContractRelation.getFops().add(clientFop);
            }
        }
        // Saves the booking file container held by the search result, which carries the
        // reservation and product changed above.
        saveBookingFile(productSearchResult);
        // Links the document to the booking file it updated.
        document.setOwner(productSearchResult.getBookingFile().toReference());
        // Status follows the most severe message: any ERROR gives ERROR, otherwise any WARNING
        // gives WARNING, otherwise OK. The data's messages then replace the document's list.
        if (MessageHelper.hasMessages(data.getMessages(), MessageType.ERROR)) {
            document.setStatus(ProcessingStatus.ERROR);
        } else if (MessageHelper.hasMessages(data.getMessages(), MessageType.WARNING)) {
            document.setStatus(ProcessingStatus.WARNING);
        } else {
            document.setStatus(ProcessingStatus.OK);
        }
        document.getMessages().clear();
        document.getMessages().addAll(data.getMessages());
    }

    /**
     * Applies a ticket refund. It searches refunds by blank owner and ticket number first. Failing
     * that, it searches by provider with the provider number (psr), then by blank owner with the
     * provider number (psr2). When neither fallback exists, psr and then psr2 are tested for a
     * usable previous product. If neither passes, the first search's result stays.
     */
    private void updateTicketRefundExchangeDocument(SirenaXmlExchangeDocument document, SirenaData data) throws Exception {
        ProductSearchContext productSearchContext = new ProductSearchContext();
        productSearchContext.setBlankOwner(data.getBlankOwner());
        productSearchContext.setGdsName(data.getGds());
        productSearchContext.setPnr(data.getPnr());
        productSearchContext.setIssueDate(data.getIssueDate());
        productSearchContext.setSystemNumber(data.getSystemNumber());
        productSearchContext.setPreviousSystemNumber(null);
        ProductSearchResult productSearchResult = RailwayProductParserHelper
                .searchProductRefund(productSearchContext);
        if (!productSearchResult.isExists()) {
            productSearchContext = new ProductSearchContext();
            productSearchContext.setBlankOwner(data.getProvider());
            productSearchContext.setGdsName(data.getGds());
            productSearchContext.setPnr(data.getPnr());
            productSearchContext.setIssueDate(data.getIssueDate());
            productSearchContext.setSystemNumber(data.getProviderSystemNumber());
            ProductSearchResult psr;
            // psr is kept for the choice below even when it finds nothing.
            if ((psr = RailwayProductParserHelper.searchProductRefund(productSearchContext)).isExists()) {
                productSearchResult = psr;
            } else {
                productSearchContext = new ProductSearchContext();
                productSearchContext.setBlankOwner(data.getBlankOwner());
                productSearchContext.setGdsName(data.getGds());
                productSearchContext.setPnr(data.getPnr());
                productSearchContext.setIssueDate(data.getIssueDate());
                productSearchContext.setSystemNumber(data.getProviderSystemNumber());
                ProductSearchResult psr2;
                if ((psr2 = RailwayProductParserHelper.searchProductRefund(productSearchContext)).isExists()) {
                    productSearchResult = psr2;
                } else {
                    // prefer a found refund whose previous product is a real (not fake) ticket
                    RailwayProduct rp = (RailwayProduct) psr.getProduct();
                    if (rp.getPreviousProduct() != null && rp.getPreviousProduct().getTicketType() != TicketType.FAKE) {
                        productSearchResult = psr;
                    } else {
                        rp = (RailwayProduct) psr2.getProduct();
                        if (rp.getPreviousProduct() != null
                                && rp.getPreviousProduct().getTicketType() != TicketType.FAKE) {
                            productSearchResult = psr2;
                        }
                    }
                }
            }
        }
        // From here the refund is written like a sale, with penalty fields and the endorsement
        // step added.
        RailwayProduct product = (RailwayProduct) productSearchResult.getProduct();
        updateBookingFile(product.getReservation().getBookingFile(), data);
        updateReservation(product.getReservation(), data);
        // A previous product that has no ticket number takes this record's ticket number.
        if (product.getPreviousProduct() != null) {
            RailwayProduct previousProduct = product.getPreviousProduct();
            if (previousProduct.getSystemNumber() == null)
                previousProduct.setSystemNumber(data.getSystemNumber());
        }
        product.setBlankOwnerRef(data.getBlankOwner());
        product.setProvider(data.getProvider());
        RailwayProductHelper.setSupplier(product, data.getSupplier());
        RailwayProductHelper.setAgency(product, data.getAgency());
        RailwayProductHelper.setSubagency(product, data.getSubagency());
        product.setSalesPoint(data.getSalesPoint());
        product.setCashier(data.getAgent());
        product.setStatus(data.getStatus());
        product.setBlankType(data.getBlankType());
        product.setSystemNumber(data.getSystemNumber());
        product.setProviderSystemNumber(data.getProviderSystemNumber());
        product.setIssueDate(data.getIssueDate());
        product.setCarrierNumber(data.getCarrierNumber());
        product.setCarrier(data.getCarrier());
        product.setTicketType(data.getTicketType());
        product.setValidatorCode(data.getValidatorCode());
        product.setPcc(data.getPccCode());
        product.setEquivalentFare(data.getTariffAmountAmount());
        product.setEquivalentVAT(data.getTariffVatAmount());
        product.setServiceFare(data.getServiceAmountAmount());
        product.setServiceVAT(data.getServiceVatAmount());
        // Unlike a sale, a refund also carries the penalty that createTicketData rebuilt from
        // TOTAL@refund_tax_vat_amount, together with that VAT.
        product.setPenalty(data.getPenaltyAmountAmount());
        product.setPenaltyVAT(data.getPenaltyVatAmount());
        product.setTotalEquivalentFare(data.getTotalAmountAmount());
        product.setTotalEquivalentVAT(data.getTotalVatAmount());
        product.setVendorVatDetalization(data.getVatDetalization());
        if (data.getTravellers().size() > 0) {
            product.getPassengers().clear();
            product.getPassengers().addAll(data.getTravellers());
            product.getPassengerTypes().clear();
        }
        product.getSegments().clear();
        product.getSegments().addAll(data.getSegments());
        product.getTaxes().clear();
        product.getTaxes().addAll(data.getTaxes());
        product.setChecked(false);
        product.setContractRulesApplied(false);
        RailwayProductContractRelationData vendorContractRelation = RailwayProductHelper
                .getVendorContractRelation(product);
        RailwayProductContractRelationData subagentContractRelation = RailwayProductHelper
                .getSubagentContractRelation(product, false);
        RailwayProductContractRelationData clientContractRelation = RailwayProductHelper
                .getClientContractRelation(product);
        if (vendorContractRelation != null) {
            vendorContractRelation.getFops().clear();
            for (RailwayProductFop fop : data.getFops()) {
                RailwayProductFop vendorFop = XCloneHelper.clone(fop, true);
                fop.setOperationDate(null);
                fop.setAgent(null);
                vendorContractRelation.getFops().add(vendorFop);
            }
        }
        if (subagentContractRelation != null) {
            subagentContractRelation.getFops().clear();
            for (RailwayProductFop fop : data.getFops()) {
                RailwayProductFop subagentFop = XCloneHelper.clone(fop, true);
                fop.setOperationDate(null);
                fop.setAgent(null);
                subagentContractRelation.getFops().add(subagentFop);
            }
        }
        if (clientContractRelation != null) {
            clientContractRelation.getFops().clear();
            for (RailwayProductFop fop : data.getFops()) {
                RailwayProductFop clientFop = XCloneHelper.clone(fop, true);
                fop.setOperationDate(null);
                fop.setAgent(null);
                clientContractRelation.getFops().add(clientFop);
            }
        }
        // the endorsement holds the refunded amount, the rest of the fare becomes the penalty
        if (!TextUtil.isBlank(product.getEndorsement()) && product.getPenalty() == null) {
            BigDecimal totalEquivanetFare = null;
            // A non-numeric endorsement leaves the value null, and that null is passed on to the
            // sum and to the total fare.
            try {
                totalEquivanetFare = new BigDecimal(product.getEndorsement());
            } catch (NumberFormatException e) {
                //skip ex
            }
            product.setPenalty(MiscUtil.sum(product.getTotalEquivalentFare(), MiscUtil.negate(totalEquivanetFare)));
            product.setTotalEquivalentFare(totalEquivanetFare);
            RailwayProductHelper.updateFops(product);
        }
        saveBookingFile(productSearchResult);
        document.setOwner(productSearchResult.getBookingFile().toReference());
        if (MessageHelper.hasMessages(data.getMessages(), MessageType.ERROR)) {
            document.setStatus(ProcessingStatus.ERROR);
        } else if (MessageHelper.hasMessages(data.getMessages(), MessageType.WARNING)) {
            document.setStatus(ProcessingStatus.WARNING);
        } else {
            document.setStatus(ProcessingStatus.OK);
        }
        document.getMessages().clear();
        document.getMessages().addAll(data.getMessages());
    }




    /**
     * Applies an EMD sale. It searches sales by blank owner and number, then by provider and
     * provider number. Failing both, it looks in the reservation of the search's product for a
     * RailwayProduct whose provider number equals this EMD's number. Fields and FOPs are written
     * only to a product that did not exist before; an existing one only has its passengers
     * refreshed.
     */
    private void updateEmdSellExchangeDocument(SirenaXmlExchangeDocument document, SirenaData data) throws Exception {
        ProductSearchContext productSearchContext = new ProductSearchContext();
        productSearchContext.setBlankOwner(data.getBlankOwner());
        productSearchContext.setGdsName(data.getGds());
        productSearchContext.setPnr(data.getPnr());
        productSearchContext.setIssueDate(data.getIssueDate());
        productSearchContext.setSystemNumber(data.getSystemNumber());
        productSearchContext.setPreviousSystemNumber(null);
        ProductSearchResult productSearchResult = RailwayProductParserHelper
                .searchProductSell(productSearchContext);
        if (!productSearchResult.isExists()) {
            productSearchContext = new ProductSearchContext();
            productSearchContext.setBlankOwner(data.getProvider());
            productSearchContext.setGdsName(data.getGds());
            productSearchContext.setPnr(data.getPnr());
            productSearchContext.setIssueDate(data.getIssueDate());
            productSearchContext.setSystemNumber(data.getProviderSystemNumber());
            ProductSearchResult psr;
            if ((psr = RailwayProductParserHelper.searchProductSell(productSearchContext)).isExists()) {
                productSearchResult = psr;
            } else {
                // createEmdData stores the BSONUM tail as the system number, so here it is
                // compared with the providerSystemNumber of the products already in that
                // reservation.
                if (data.getSystemNumber() != null) {
                    RailwayProduct existingProduct = productSearchResult.getProduct().getReservation().getProducts().stream()
                            .filter(it -> it instanceof RailwayProduct)
                            .map(it -> (RailwayProduct)it)
                            .filter(it -> data.getSystemNumber().equals(it.getProviderSystemNumber()))
                            .findFirst().orElse(null);
                    if (existingProduct != null) {
                        // The search's own product is taken out of the reservation before the
                        // existing product replaces it, so the reservation does not keep both.
                        productSearchResult.getProduct().getReservation().getProducts()
                                .remove(productSearchResult.getProduct());
                        productSearchResult.setProduct(existingProduct);
                        productSearchResult.setExists(true);
                    }
                }
            }
        }
        RailwayProduct product = (RailwayProduct) productSearchResult.getProduct();
        updateBookingFile(product.getReservation().getBookingFile(), data);
        updateReservation(product.getReservation(), data);
        // Only a product that was not found before gets its fields and FOPs written. An existing
        // EMD keeps everything it has apart from its passengers.
        if (!productSearchResult.isExists()) {
            product.setBlankOwnerRef(data.getBlankOwner());
            product.setProvider(data.getProvider());
            RailwayProductHelper.setSupplier(product, data.getSupplier());
            RailwayProductHelper.setAgency(product, data.getAgency());
            RailwayProductHelper.setSubagency(product, data.getSubagency());
            product.setSalesPoint(data.getSalesPoint());
            product.setCashier(data.getAgent());
            // Status is written unless data's status is SELL while the product is VOID; in that
            // one case the product stays VOID.
            if (data.getStatus() != ProductStatus.SELL || product.getStatus() != ProductStatus.VOID) {
                product.setStatus(data.getStatus());
            }
            product.setBlankType(data.getBlankType());
			// With no system number, the provider number is written into the system number
			// instead.
			if (data.getSystemNumber() == null) {
				product.setSystemNumber(data.getProviderSystemNumber());
			} else {
				product.setSystemNumber(data.getSystemNumber());
				product.setProviderSystemNumber(data.getProviderSystemNumber());
			}
            product.setIssueDate(data.getIssueDate());
            product.setCarrierNumber(data.getCarrierNumber());
            product.setTicketType(data.getTicketType());
            product.setValidatorCode(data.getValidatorCode());
            product.setPcc(data.getPccCode());
            // An EMD has no tariff split, so equivalent fare and total fare both take the sum of
            // the FOP amounts.
            product.setEquivalentFare(data.getTotalAmountAmount());
            product.setTotalEquivalentFare(data.getTotalAmountAmount());
            product.setChecked(false);
            product.setContractRulesApplied(false);
            RailwayProductContractRelationData vendorContractRelation = RailwayProductHelper
                    .getVendorContractRelation(product);
            RailwayProductContractRelationData subagentContractRelation = RailwayProductHelper
                    .getSubagentContractRelation(product, false);
            RailwayProductContractRelationData clientContractRelation = RailwayProductHelper
                    .getClientContractRelation(product);
            if (vendorContractRelation != null) {
                vendorContractRelation.getFops().clear();
                for (RailwayProductFop fop : data.getFops()) {
                    RailwayProductFop vendorFop = XCloneHelper.clone(fop, true);
                    fop.setOperationDate(null);
                    fop.setAgent(null);
                    vendorContractRelation.getFops().add(vendorFop);
                }
            }
            if (subagentContractRelation != null) {
                subagentContractRelation.getFops().clear();
                for (RailwayProductFop fop : data.getFops()) {
                    RailwayProductFop subagentFop = XCloneHelper.clone(fop, true);
                    fop.setOperationDate(null);
                    fop.setAgent(null);
                    subagentContractRelation.getFops().add(subagentFop);
                }
            }
            if (clientContractRelation != null) {
                clientContractRelation.getFops().clear();
                for (RailwayProductFop fop : data.getFops()) {
                    RailwayProductFop clientFop = XCloneHelper.clone(fop, true);
                    fop.setOperationDate(null);
                    fop.setAgent(null);
                    clientContractRelation.getFops().add(clientFop);
                }
            }
        }
        // Passengers are refreshed on new and existing products alike. createEmdData always adds
        // one traveller, so this always runs for an EMD.
        if (data.getTravellers().size() > 0) {
            product.getPassengers().clear();
            product.getPassengers().addAll(data.getTravellers());
            product.getPassengerTypes().clear();
        }
        saveBookingFile(productSearchResult);
        document.setOwner(productSearchResult.getBookingFile().toReference());
        if (MessageHelper.hasMessages(data.getMessages(), MessageType.ERROR)) {
            document.setStatus(ProcessingStatus.ERROR);
        } else if (MessageHelper.hasMessages(data.getMessages(), MessageType.WARNING)) {
            document.setStatus(ProcessingStatus.WARNING);
        } else {
            document.setStatus(ProcessingStatus.OK);
        }
        document.getMessages().clear();
        document.getMessages().addAll(data.getMessages());
    }

    /**
     * Applies an EMD refund. If the refund search finds nothing and a number is known, it scans
     * every reservation in the result's booking file for RailwayProducts with that provider
     * number. The first REFUND it finds is reused. Failing that, the last SELL seen becomes the
     * predecessor of a new REFUND product.
     */
    private void updateEmdRefundExchangeDocument(SirenaXmlExchangeDocument document,SirenaData data) throws Exception {
        ProductSearchContext productSearchContext = new ProductSearchContext();
        productSearchContext.setBlankOwner(data.getBlankOwner());
        productSearchContext.setGdsName(data.getGds());
        productSearchContext.setPnr(data.getPnr());
        productSearchContext.setIssueDate(data.getIssueDate());
        productSearchContext.setSystemNumber(data.getSystemNumber());
        productSearchContext.setPreviousSystemNumber(null);
        ProductSearchResult productSearchResult = RailwayProductParserHelper
                .searchProductRefund(productSearchContext);
        // Both the scan and the new product need the number, so with no number the search's result
        // is used as it is.
        if (!productSearchResult.isExists() && data.getSystemNumber() != null) {
            RailwayProduct refundProduct = null, sellProduct = null;
            RailwayProduct rp;
            // The labeled break leaves both loops at the first refund. A sale does not stop the
            // scan, so a later sale replaces an earlier one as the candidate.
            bres: for (Reservation res: productSearchResult.getBookingFile().getEntity().getReservations())
                for (BaseProduct bp: res.getProducts()) {
                    if (bp instanceof RailwayProduct) {
                        rp = (RailwayProduct)bp;
                        if (data.getSystemNumber().equals(rp.getProviderSystemNumber())) {
                            if (rp.getStatus() == ProductStatus.REFUND) {
                                refundProduct = rp;
                                break bres;
                            } else if (rp.getStatus() == ProductStatus.SELL) {
                                sellProduct = rp;
                            }
                        }
                    }
                }
            // A refund that already exists is preferred over building a new one from a sale.
            if (refundProduct != null) {
                // The search's product is removed from the reservation, and so is its previous
                // product when that is FAKE, so neither stays next to the reused refund.
                refundProduct.getReservation().getProducts().remove(productSearchResult.getProduct());
                RailwayProduct previousProduct = ((RailwayProduct)productSearchResult.getProduct()).getPreviousProduct();
                if (previousProduct != null && previousProduct.getTicketType() == TicketType.FAKE)
                    refundProduct.getReservation().getProducts().remove(previousProduct);
                productSearchResult.setProduct(refundProduct);
                productSearchResult.setExists(true);
            } else if (sellProduct != null) {
                sellProduct.getReservation().getProducts().remove(productSearchResult.getProduct());
                RailwayProduct previousProduct = ((RailwayProduct)productSearchResult.getProduct()).getPreviousProduct();
                if (previousProduct != null && previousProduct.getTicketType() == TicketType.FAKE)
                    sellProduct.getReservation().getProducts().remove(previousProduct);
                // A new REFUND product is attached to the sale's reservation and linked both ways
                // to the sale. It copies the sale's numbers, agency and subagency. The result's
                // exists flag stays false, so the branch below fills in the rest.
                rp = new RailwayProduct();
                sellProduct.getReservation().getProducts().add(rp);
                rp.setReservation(sellProduct.getReservation());
                rp.setSystemNumber(sellProduct.getSystemNumber());
                rp.setProviderSystemNumber(sellProduct.getProviderSystemNumber());
                // The issue date is read from the search context, which was given data's issue
                // date.
                rp.setIssueDate(productSearchContext.getIssueDate());
                rp.setBlankOwnerRef(sellProduct.getBlankOwnerRef());
                rp.setBlankOwnerRef(RailwayProductHelper.getSupplier(sellProduct));
                RailwayProductHelper.setAgency(rp, RailwayProductHelper.getAgency(sellProduct));
                RailwayProductHelper.setSubagency(rp, RailwayProductHelper.getSubagency(sellProduct));
                rp.setStatus(ProductStatus.REFUND);
                rp.setPreviousProduct(sellProduct);
                sellProduct.setNextProduct(rp);
                productSearchResult.setProduct(rp);
            }
        }
        // This is the search's product, a reused refund, or the refund just built from a sale.
        RailwayProduct product = (RailwayProduct) productSearchResult
                .getProduct();
        updateBookingFile(product.getReservation().getBookingFile(), data);
        updateReservation(product.getReservation(), data);
        // A product that was not found is filled the same way as a new EMD sale, except that the
        // system number always comes from data, even on a refund built from a sale above.
        if (!productSearchResult.isExists()) {
            product.setBlankOwnerRef(data.getBlankOwner());
            product.setProvider(data.getProvider());
            RailwayProductHelper.setSupplier(product, data.getSupplier());
            RailwayProductHelper.setAgency(product, data.getAgency());
            RailwayProductHelper.setSubagency(product, data.getSubagency());
            product.setSalesPoint(data.getSalesPoint());
            product.setCashier(data.getAgent());
            if (data.getStatus() != ProductStatus.SELL
                    || product.getStatus() != ProductStatus.VOID) {
                product.setStatus(data.getStatus());
            }
            product.setBlankType(data.getBlankType());
            product.setSystemNumber(data.getSystemNumber());
            product.setIssueDate(data.getIssueDate());
            product.setCarrierNumber(data.getCarrierNumber());
            product.setTicketType(data.getTicketType());
            product.setValidatorCode(data.getValidatorCode());
            product.setPcc(data.getPccCode());
            product.setEquivalentFare(data.getTotalAmountAmount());
            product.setTotalEquivalentFare(data.getTotalAmountAmount());
			// The endorsement keeps the refunded total as plain text: 800.00 gives "800.00". With
			// no total, the endorsement is left as it was.
			if (data.getTotalAmountAmount() != null) {
				product.setEndorsement(data.getTotalAmountAmount().toPlainString());
			}
            product.setChecked(false);
            product.setContractRulesApplied(false);
            RailwayProductContractRelationData vendorContractRelation = RailwayProductHelper
                    .getVendorContractRelation(product);
            RailwayProductContractRelationData subagentContractRelation = RailwayProductHelper
                    .getSubagentContractRelation(product, false);
            RailwayProductContractRelationData clientContractRelation = RailwayProductHelper
                    .getClientContractRelation(product);
            if (vendorContractRelation != null) {
                vendorContractRelation.getFops().clear();
                for (RailwayProductFop fop : data.getFops()) {
                    RailwayProductFop vendorFop = XCloneHelper.clone(fop, true);
                    fop.setOperationDate(null);
                    fop.setAgent(null);
                    vendorContractRelation.getFops().add(vendorFop);
                }
            }
            if (subagentContractRelation != null) {
                subagentContractRelation.getFops().clear();
                for (RailwayProductFop fop : data.getFops()) {
                    RailwayProductFop subagentFop = XCloneHelper.clone(fop, true);
                    fop.setOperationDate(null);
                    fop.setAgent(null);
                    subagentContractRelation.getFops().add(subagentFop);
                }
            }
            if (clientContractRelation != null) {
                clientContractRelation.getFops().clear();
                for (RailwayProductFop fop : data.getFops()) {
                    RailwayProductFop clientFop = XCloneHelper.clone(fop, true);
                    fop.setOperationDate(null);
                    fop.setAgent(null);
                    clientContractRelation.getFops().add(clientFop);
                }
            }
        } else {
			// For an existing refund, the endorsement is refreshed from the new total and the
			// penalty is derived once. A total fare of 1000 with an endorsement of 800 gives a
			// penalty of 200 and a total fare of 800. Once a penalty is stored, later runs skip
			// the derivation.
			if (data.getTotalAmountAmount() != null) {
				product.setEndorsement(data.getTotalAmountAmount().toPlainString());
			}
			if (!TextUtil.isBlank(product.getEndorsement()) && product.getPenalty() == null) {
				BigDecimal totalEquivanetFare = null;
				try {
					totalEquivanetFare = new BigDecimal(product.getEndorsement());
				} catch (NumberFormatException e) {
					//skip ex
				}
				product.setPenalty(MiscUtil.sum(product.getTotalEquivalentFare(), product.getPenalty(), MiscUtil.negate(totalEquivanetFare)));
				product.setTotalEquivalentFare(totalEquivanetFare);
				RailwayProductHelper.updateFops(product);
			}
        }
        // Passengers are replaced whenever the record named travellers, for new and existing
        // refunds alike.
        if (data.getTravellers().size() > 0) {
            product.getPassengers().clear();
            product.getPassengers().addAll(data.getTravellers());
            product.getPassengerTypes().clear();
        }
        saveBookingFile(productSearchResult);
        document.setOwner(productSearchResult.getBookingFile().toReference());
        if (MessageHelper.hasMessages(data.getMessages(), MessageType.ERROR)) {
            document.setStatus(ProcessingStatus.ERROR);
        } else if (MessageHelper.hasMessages(data.getMessages(), MessageType.WARNING)) {
            document.setStatus(ProcessingStatus.WARNING);
        } else {
            document.setStatus(ProcessingStatus.OK);
        }
        document.getMessages().clear();
        document.getMessages().addAll(data.getMessages());
    }

    /**
     * Merges data's travellers into the booking file, then replaces data's list with the
     * booking-file instances in data's order. Agency and create date are set only when empty. A
     * traveller is matched first with TravellerHelper.equals and then without the middle name. A
     * matched traveller only has gaps filled; an unmatched one is appended to the booking file as
     * it is.
     */
    private void updateBookingFile(BookingFile bookingFile, SirenaData data) {
        if (bookingFile.getAgency() == null) {
            bookingFile.setAgency(data.getAgency());
        }
        if (bookingFile.getCreateDate() == null) {
            bookingFile.setCreateDate(data.getIssueDate());
        }
        List<Traveller> productTravellers = new ArrayList();
        for (Traveller traveller : data.getTravellers()) {
            Traveller bookingFileTraveller = CollectionUtil.find(
                    bookingFile.getTravellers(), traveller,
                    (first, second) -> TravellerHelper.equals(
                            first, second));
            if (bookingFileTraveller == null) {
                bookingFileTraveller = CollectionUtil.find(
                        bookingFile.getTravellers(), traveller,
                        (first, second) -> TravellerHelper
                                .equalsWithoutMiddleName(first,
                                        second));
            }
            if (bookingFileTraveller != null) {
                // Records whether the incoming name replaced a shorter one. Only then may the
                // passport name parts be replaced below.
                boolean bfcTravellerNameIsShorter = false;
                if (traveller.getName() != null) {
                    if (bookingFileTraveller.getName() == null) {
                        bookingFileTraveller.setName(traveller.getName());
                    } else if (traveller.getName().length() > bookingFileTraveller.getName().length()) {
                        bookingFileTraveller.setName(traveller.getName());
                        bfcTravellerNameIsShorter = true;
                        if (traveller.getCyrillicName() != null)
                            bookingFileTraveller.setCyrillicName(traveller.getCyrillicName());
                    }
                }
                // The Cyrillic name fills a gap even when the Latin name was kept.
                if (bookingFileTraveller.getCyrillicName() == null)
                    bookingFileTraveller.setCyrillicName(traveller.getCyrillicName());
                if (bookingFileTraveller.getBirthday() == null) {
                    bookingFileTraveller.setBirthday(traveller.getBirthday());
                }
                // When both passports exist, only the absent number and birthday are filled. When
                // the booking-file traveller has no passport, the incoming passport is taken
                // whole.
                if (bookingFileTraveller.getPassport() != null) {
                    if (traveller.getPassport() != null) {
                        if (bookingFileTraveller.getPassport().getNumber() == null) {
                            bookingFileTraveller.getPassport().setNumber(
                                    traveller.getPassport().getNumber());
                        }
                        if (bookingFileTraveller.getPassport().getBirthday() == null) {
                            bookingFileTraveller.getPassport().setBirthday(
                                    traveller.getPassport().getBirthday());
                        }
                        //name parts
                        if (bfcTravellerNameIsShorter && TextUtil.nonBlank(traveller.getPassport().getFirstName())) {
                            bookingFileTraveller.getPassport().setLastName(traveller.getPassport().getLastName());
                            bookingFileTraveller.getPassport().setFirstName(traveller.getPassport().getFirstName());
                            bookingFileTraveller.getPassport().setMiddleName(traveller.getPassport().getMiddleName());
                            bookingFileTraveller.getPassport().setSecondName(traveller.getPassport().getSecondName());
                        }
                    }
                } else {
                    bookingFileTraveller.setPassport(traveller.getPassport());
                }
                // Communications are copied only into a traveller that has none. An existing list
                // is never merged.
                if (bookingFileTraveller.getCommunications().isEmpty()) {
                    bookingFileTraveller.getCommunications().addAll(traveller.getCommunications());
                }
                productTravellers.add(bookingFileTraveller);
            } else {
                bookingFile.getTravellers().add(traveller);
                productTravellers.add(traveller);
            }
        }
        // The list is changed in place, so the update methods that later copy data.getTravellers()
        // onto the product get the booking-file objects.
        data.getTravellers().clear();
        data.getTravellers().addAll(productTravellers);
    }

    /**
     * Writes two SIRENA record locators, one from PNR and one from PNR_LAT. Each is typed
     * SIRENA_CYRILLIC when its value contains a Cyrillic letter and SIRENA_LATIN otherwise, so a
     * PNR_LAT holding Cyrillic is still stored as Cyrillic. Subagency, sales point and booking
     * agent are set only where empty, so the first document processed for a reservation fixes
     * them.
     */
    private void updateReservation(Reservation reservation, SirenaData data) {
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, data.getGds(),
                (TextUtil.containsCyrillicLetter(data.getPnr())? RecordLocatorType.SIRENA_CYRILLIC :RecordLocatorType.SIRENA_LATIN), data.getPnr());
        CommonReservationGdsNameInfoHelper.setRecordLocator(
                reservation, data.getGds(),
                (TextUtil.containsCyrillicLetter(data.getPnrLatin())? RecordLocatorType.SIRENA_CYRILLIC :RecordLocatorType.SIRENA_LATIN),
                data.getPnrLatin());
        if (reservation.getSubagency() == null) {
            reservation.setSubagency(data.getSubagency());
        }
        if (reservation.getSalesPoint() == null) {
            reservation.setSalesPoint(data.getSalesPoint());
        }
        if (reservation.getBookingAgent() == null) {
            reservation.setBookingAgent(data.getAgent());
        }
    }


    /**
     * Registers a raw file. A null file returns an OK result without storing anything. Each
     * SirenaData from createDataList becomes one UNPROCESSED exchange document that holds only its
     * own TICKET element, its parse messages and its index fields; processExchangeFile handles it
     * later. All documents of one file are saved in a single unit of work.
     */
    @Override
    public ExchangeDocumentRegistrationResult registerExchangeFile(
            ExchangeFile exchangeFile) throws Exception {
        if (exchangeFile == null) {
            return ParsersHelper.createOkRegistrationResult();
        }
        log.debug(String.format("registering exchange file %s",
                exchangeFile.getLocation()));
        // The whole file is parsed before the unit of work begins, so a malformed file throws here
        // and nothing is stored.
        List<SirenaData> sirenaDataList = createDataList(exchangeFile);
        if (sirenaDataList == null) {
            return ParsersHelper.createOkRegistrationResult();
        }
        LogicalSession managedSession = LogicalStorage.get()
                .beginUnitOfWork();
        try {
            // One document per supported element, with the file's user and location reused for
            // each.
            for (SirenaData sirenaData : sirenaDataList) {
                String checkSum = null;
                String user = LogicalStorage.get().getUser();
                String location = exchangeFile.getLocation();
                try {
                    byte[] content = exchangeFile.getContent();
                    if (content == null) {
                        log.error(String.format("content of file %s is empty",
                                location));
                        addFakeDocument(
                                user,
                                exchangeFile,
                                MessageHelper
                                        .createErrorMessage(
                                                Messages.SirenaExchangeProcessor_fileRegisterFailed,
                                                L10nResourcesManager
                                                        .getStr(Messages.SirenaExchangeProcessor_exchangeFileContentEmpty),
                                                new Object[]{}), null);
                        continue;
                    }
                    // The checksum covers the whole file, so every element of one file gets the
                    // same value. A file already stored under that checksum yields one error
                    // document per element and no regular documents.
                    checkSum = MiscUtil.getCheckSum(content);
                    EntityStorage entityStorage = EntityStorage.get();
                    SearchQuery query = new SearchQuery();
                    query.getCriteria().getCriterions()
                            .add(SearchCriterion.eq("checkSum", checkSum));
                    // Any indexed document with this checksum counts as a duplicate.
                    if (entityStorage.search(getIndexClass(), query).getData()
                            .size() > 0) {
                        log.error(String.format("file %s is already registered",
                                location));
                        addFakeDocument(
                                user,
                                exchangeFile,
                                MessageHelper
                                        .createErrorMessage(
                                                Messages.SirenaExchangeProcessor_fileRegisterFailed,
                                                L10nResourcesManager
                                                        .getStr(Messages.SirenaExchangeProcessor_exchangeFileAlreadyRegistered),
                                                new Object[]{}), null);
                        continue;
                    }
                } catch (Exception e) {
                    log.error(String.format("failed registering file %s",
                            location), e);
                    addFakeDocument(
                            user,
                            exchangeFile,
                            MessageHelper.createErrorMessage(
                                    Messages.SirenaExchangeProcessor_fileRegisterFailed,
                                    getStackTrace(e), new Object[]{}), e);
                }
                // Each stored document is a new container, stamped with the user and the current
                // time as creator and modifier.
                EntityContainer<SirenaXmlExchangeDocument> container = new EntityContainer<>(
                        SirenaXmlExchangeDocument.class);
                container.setCreatedBy(user);
                container.setModifiedBy(user);
                container.setCreated(new Date());
                container.setModified(new Date());

                SirenaXmlExchangeDocument sirenaXmlExchangeDocument = container.getEntity();
                // The created time comes from the file, but the content is this element's own XML
                // as STORE_ENCODING bytes, not the whole file.
                sirenaXmlExchangeDocument.setCreated(exchangeFile.getCreated());
                sirenaXmlExchangeDocument.setCheckSum(checkSum);
                sirenaXmlExchangeDocument.setTitle(location);
                sirenaXmlExchangeDocument.setName(location);
                sirenaXmlExchangeDocument.setLocation(location);
                sirenaXmlExchangeDocument.setContent(sirenaData.getContent()
                        .getBytes(STORE_ENCODING));
                sirenaXmlExchangeDocument.setType(exchangeFile.getType());
                sirenaXmlExchangeDocument.setContentType(ContentType.XML);
                sirenaXmlExchangeDocument
                        .setStatus(ProcessingStatus.UNPROCESSED);
                // Parse warnings from createTicketData or createEmdData stay with the document
                // until processExchangeFile clears them.
                sirenaXmlExchangeDocument.getMessages().clear();
                sirenaXmlExchangeDocument.getMessages()
                        .addAll(sirenaData.getMessages());


                // Copies PNRs, ticket number, transaction type, operation date and traveller names
                // into the document's searchable fields.
                updateDocumentData(sirenaXmlExchangeDocument, sirenaData);



                // saveBookingFile sets the same data source tag on booking files.
                container.getVersionInfo().setDataSource(
                        "sirena-exchange-processor");
                EntityStorage.get().save(container, true);
            }
            // Commits once, after the whole loop. An exception from any save skips this call.
            LogicalStorage.get().endUnitOfWork(managedSession, true);
            return ParsersHelper.createOkRegistrationResult();
        } finally {
            // cancelUnitOfWork runs on every exit, after a commit as well as after an exception.
            LogicalStorage.get()
                    .cancelUnitOfWork(managedSession);

        }
    }

    /**
     * Parses a whole file with the same restricted factory settings as processExchangeFile and
     * turns each TICKET element into SirenaData. Elements whose type createData does not support
     * are dropped. A file with no TICKET elements gives an empty list.
     */
    private List<SirenaData> createDataList(ExchangeFile file) throws Exception {
        List<SirenaData> sirenaDataList = new ArrayList();
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        documentBuilderFactory.setNamespaceAware(false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        Document document = documentBuilder
                .parse(XUtil.createSource(new ByteArrayInputStream(file.getContent()), EXCHANGE_FILE_ENCODING));
        // getElementsByTagName finds TICKET elements at any depth, in document order.
        NodeList ticketNodeList = document.getElementsByTagName("TICKET");
        for (int i = 0; i < ticketNodeList.getLength(); i++) {
            Element ticketElement = (Element) ticketNodeList.item(i);
            SirenaData sirenaData = createData(ticketElement);
            if (sirenaData != null) {
                sirenaDataList.add(sirenaData);
            }
        }
        return sirenaDataList;
    }

    /**
     * Chooses the reader from the TYPE text. TYPE containing TRAIN_TICKET gives a ticket. TYPE
     * containing EMD gives an EMD, but only if MCO_TYPE contains RAILWAY. TRAIN_TICKET is tested
     * first, so a TYPE containing both words is read as a ticket. Everything else, including an
     * absent TYPE, returns null.
     */
    private SirenaData createData(Element ticketElement) throws Exception {
        HashSet<Message> messages = new HashSet();
        String type = XHelper.readString(ticketElement, "TYPE");
        if (type != null) {
            if (type.contains("TRAIN_TICKET")) {
                return createTicketData(ticketElement);
            } else if (type.contains("EMD")) {
                String mcoType = XHelper.readString(ticketElement, "MCO_TYPE");
                if (mcoType != null && mcoType.contains("RAILWAY")) {
                    return createEmdData(ticketElement);
                }
            }
        }
        messages.add(MessageHelper.createWarningMessage(Messages.SirenaExchangeProcessor_productUnsupported, L10nResourcesManager.getStr(Messages.SirenaExchangeProcessor_productWithTypeNotSupported, type)));
        return null;
    }

    /**
     * Reads one train ticket element into SirenaData. Parse problems never stop it: each one
     * becomes a warning and leaves its value null. The amounts are then reconciled. The service
     * amount may be rebuilt from its VAT, a sale's fare VAT loses the service VAT, the tariff is
     * what remains of TOTAL, and a VAT breakdown is built from the non-zero parts.
     */
    private SirenaData createTicketData(Element ticketElement) throws Exception {
        List<Message> messages = new ArrayList();
        Date issueDate = null;
        String issueDateString = XHelper.readString(ticketElement, "DEALDATE");
        // The issue date is DEALDATE, with DEALTIME appended when present, read through
        // parseIssueDateFromMoscowZone. A bad format only adds a warning and leaves the date null.
        if (!TextUtil.isBlank(issueDateString)) {
            String issueTimeString = XHelper.readString(ticketElement,
                    "DEALTIME");
            try {
                if (!TextUtil.isBlank(issueTimeString)) {
                    issueDate = RailwayProductParsersHelper.parseIssueDateFromMoscowZone(getDateTimeFormat(), issueDateString + issueTimeString);
                } else {
                    issueDate = RailwayProductParsersHelper.parseIssueDateFromMoscowZone(getDateFormat(), issueDateString);
                }
            } catch (ParseException e) {
                messages.add(MessageHelper
                        .createWarningMessage(
                                Messages.SirenaExchangeProcessor_issueDateDefineFailed,
                                L10nResourcesManager
                                        .getStr(Messages.SirenaExchangeProcessor_dateHasWrongFormat)));
            }
        }

        // Only SALE and REFUND map to a transaction type. Any other code is warned about and left
        // null before the status is derived from it.
        TransactionType transactionType = null;
        String transactionTypeCode = XHelper.readString(ticketElement,
                "TRANS_TYPE");
        if (!TextUtil.isBlank(transactionTypeCode)) {
            transactionType = getTransactionType(transactionTypeCode);
            if (transactionType == null) {
                messages.add(MessageHelper
                        .createWarningMessage(
                                Messages.SirenaExchangeProcessor_transactionTypeDefineFailed,
                                L10nResourcesManager
                                        .getStr(Messages.SirenaExchangeProcessor_transactionTypeWithCodeNotSupported,
                                        transactionTypeCode)));

            }
        }
        ProductStatus status = ParsersHelper.getStatus(transactionType);
        String carrierNumber = null;
        // TICKNUM is the system number. EMD_NUM is split: its first three characters become the
        // carrier number and the rest the provider system number, so 1234567890 gives 123 and
        // 4567890. With exactly three characters, the carrier number is set but the provider
        // number keeps the full value. With two or fewer, only the provider number is kept,
        // unchanged.
        String systemNumber = XHelper.readString(ticketElement, "TICKNUM");
        String providerSystemNumber = XHelper.readString(ticketElement,
                "EMD_NUM");
        if (providerSystemNumber != null) {
            if (providerSystemNumber.length() > 2) {
                carrierNumber = providerSystemNumber.substring(0, 3);
            }
            if (providerSystemNumber.length() > 3) {
                providerSystemNumber = providerSystemNumber.substring(3);
            }
        }
        String pnr = XHelper.readString(ticketElement, "PNR");
        String pnrLatin = XHelper.readString(ticketElement, "PNR_LAT");
        //totalAmount
        BigDecimal totalAmountAmount = null;
        // TOTAL is the ticket's grand total. A value that is not a number gives a warning and
        // leaves it null.
        String totalAmountString = XHelper.readString(ticketElement, "TOTAL");
        if (!TextUtil.isBlank(totalAmountString)) {
            try {
                totalAmountAmount = new BigDecimal(totalAmountString);
            } catch (NumberFormatException e) {
                messages.add(MessageHelper
                        .createWarningMessage(
                                Messages.SirenaExchangeProcessor_totalAmountDefineFailed,
                                L10nResourcesManager
                                        .getStr(Messages.SirenaExchangeProcessor_amountNotNumber)));
            }
        }
        //tariffAmount
        BigDecimal tariffAmountAmount = null;
        //tariffVatAmount
        BigDecimal tariffVatAmount = null;
        // The fare VAT as given. For a sale it still includes the service VAT, which is removed
        // further down.
        String tariffVatAmountString = XHelper.readString(ticketElement, "FARE@vat_amount");
        if (!TextUtil.isBlank(tariffVatAmountString)) {
            try {
                tariffVatAmount = new BigDecimal(tariffVatAmountString);
            } catch (NumberFormatException e) {
                messages.add(MessageHelper
                        .createWarningMessage(
                                Messages.SirenaExchangeProcessor_tariffVatAmountDefineFailed,
                                L10nResourcesManager
                                        .getStr(Messages.SirenaExchangeProcessor_amountNotNumber)));
            }
        }
        //tariffVatRate
        BigDecimal tariffVatRate = null;
        // The fare VAT rate comes from RailwayProductHelper for the issue date, not from the file.
        tariffVatRate = BigDecimal.valueOf(RailwayProductHelper.getVatRate(VatBasisType.FARE, issueDate));
        //insuranceAmount
        BigDecimal insuranceAmount = null;
        // INSURANCE is read the same way as TOTAL; a bad value gives a warning.
        String insuranceAmountString = XHelper.readString(ticketElement, "INSURANCE");
        if (!TextUtil.isBlank(insuranceAmountString)) {
            try {
                insuranceAmount = new BigDecimal(insuranceAmountString);
            } catch (NumberFormatException e) {
                messages.add(MessageHelper
                        .createWarningMessage(
                                Messages.SirenaExchangeProcessor_insuranceAmountDefineFailed,
                                L10nResourcesManager
                                        .getStr(Messages.SirenaExchangeProcessor_amountNotNumber)));
            }
        }
        //taxes
        List<RailwayTax> taxes = new ArrayList();
        // Insurance becomes a RUB tax only when it is positive. Zero or absent insurance adds no
        // tax and so changes nothing in the tariff.
        if (insuranceAmount != null && insuranceAmount.compareTo(BigDecimal.ZERO) > 0) {
            RailwayTax tax = new RailwayTax();
            tax.setCode(INSURANCE_TAX_CODE);
            Money insuranceTaxFare = new Money();
            insuranceTaxFare.setValue(insuranceAmount);
            insuranceTaxFare.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
            tax.setFare(insuranceTaxFare);
            tax.setEquivalentFare(insuranceAmount);
            taxes.add(tax);
        }
        //serviceAmount
        BigDecimal serviceAmountAmount = null;
        // SERVICES is only a starting value. It is replaced below whenever the service VAT and a
        // non-zero rate are known.
        String serviceAmountAmountString = XHelper.readString(ticketElement, "SERVICES");
        if (!TextUtil.isBlank(serviceAmountAmountString)) {
            try {
                serviceAmountAmount = new BigDecimal(serviceAmountAmountString);
            } catch (NumberFormatException e) {
                messages.add(MessageHelper.createWarningMessage(Messages.SirenaExchangeProcessor_serviceAmountAmountDefineFailed,
                        L10nResourcesManager.getStr(Messages.SirenaExchangeProcessor_amountNotNumber)));
            }
        }
        //serviceVatAmount
        BigDecimal serviceVatAmount = null;
        // The service VAT is the vat_amount attribute of SERVICES.
        String serviceVatAmountString = XHelper.readString(ticketElement, "SERVICES@vat_amount");
        if (!TextUtil.isBlank(serviceVatAmountString)) {
            try {
                serviceVatAmount = new BigDecimal(serviceVatAmountString);
            } catch (NumberFormatException e) {
                messages.add(MessageHelper
                        .createWarningMessage(
                                Messages.SirenaExchangeProcessor_serviceVatAmountDefineFailed,
                                L10nResourcesManager
                                        .getStr(Messages.SirenaExchangeProcessor_amountNotNumber)));
            }
        }
        //serviceVatRate
        BigDecimal serviceVatRate = null;
        serviceVatRate = BigDecimal.valueOf(RailwayProductHelper.getVatRate(VatBasisType.SERVICE, issueDate));
        //derive the service amount from its VAT amount and the current VAT rate
        if (serviceVatAmount != null && serviceVatRate != null && serviceVatRate.compareTo(BigDecimal.ZERO) != 0) {
            // The formula treats the rate as a percentage and gives the amount including VAT. VAT
            // 20 at a rate of 20 gives 20 / 20 * 120 = 120, which is then rounded HALF_UP against
            // 0.1 and scaled to two places, giving 120.00. The arithmetic runs in double, which is
            // why a zero rate is excluded first.
            serviceAmountAmount = MiscUtil.scale(MiscUtil.round(BigDecimal.valueOf(serviceVatAmount.doubleValue() / serviceVatRate
                    .doubleValue() * (100.0D + serviceVatRate.doubleValue())), RoundingMode.HALF_UP, BigDecimal.valueOf(0.1D)), 2, RoundingMode.HALF_UP);
        }
        //если статус Продажа, то отнимем от tariffVatAmount значение serviceVatAmount
        if (status == ProductStatus.SELL) {
            // Applies to a sale only: a fare VAT of 50 with a service VAT of 20 leaves 30 as the
            // fare VAT. A refund keeps the fare VAT as it was read.
            tariffVatAmount = MiscUtil.sum(tariffVatAmount, MiscUtil.negate(serviceVatAmount));
        }
        //penaltyVatAmount
        BigDecimal penaltyVatAmount = null;
        // The penalty VAT comes from TOTAL's refund_tax_vat_amount attribute. When it is absent,
        // the penalty amount below stays null.
        String penaltyVatAmountString = XHelper.readString(ticketElement, "TOTAL@refund_tax_vat_amount");
        if (!TextUtil.isBlank(penaltyVatAmountString)) {
            try {
                penaltyVatAmount = new BigDecimal(penaltyVatAmountString);
            } catch (NumberFormatException e) {
                messages.add(MessageHelper
                        .createWarningMessage(
                                Messages.SirenaExchangeProcessor_penaltyVatAmountDefineFailed,
                                L10nResourcesManager
                                        .getStr(Messages.SirenaExchangeProcessor_amountNotNumber)));
            }
        }
        //penaltyVatRate
        BigDecimal penaltyVatRate = null;
        // The penalty rate, like the other two rates, comes from the helper for the issue date.
        penaltyVatRate = BigDecimal.valueOf(RailwayProductHelper.getVatRate(VatBasisType.PENALTY, issueDate));
        //penaltyAmountAmount
        BigDecimal penaltyAmountAmount = null;
        if (penaltyVatAmount != null && penaltyVatRate != null && penaltyVatRate.compareTo(BigDecimal.ZERO) != 0) {
            // The penalty amount is built from its VAT the same way as the service amount: VAT 10
            // at a rate of 20 gives 10 / 20 * 120 = 60.00.
            penaltyAmountAmount = MiscUtil.scale(MiscUtil.round(
                    BigDecimal.valueOf(penaltyVatAmount.doubleValue() / penaltyVatRate.doubleValue() * (100.0D + penaltyVatRate.doubleValue())),
                    RoundingMode.HALF_UP, BigDecimal.valueOf(0.1D)), 2, RoundingMode.HALF_UP);
        }
        //пересчитываем значение tariffAmountAmount в оставшейся сумме
        tariffAmountAmount = MiscUtil.sum(totalAmountAmount, MiscUtil.negate(serviceAmountAmount),
                MiscUtil.negate(RailwayProductHelper.calculateTaxesFare(taxes)), penaltyAmountAmount);
        //totalVatAmount
        BigDecimal totalVatAmount = MiscUtil.sum(tariffVatAmount, serviceVatAmount, MiscUtil.negate(penaltyVatAmount));
        //vatDetalization
        VatDetalization vatDetalization = new VatDetalization();
        // The breakdown is marked detalized only when at least one part has a non-zero base
        // together with both its VAT sum and its rate. Each such part then adds one component
        // holding base, sum, rate and a single basis type. With no such part, the detalization is
        // left as constructed.
        if ((!MiscUtil.isZero(tariffAmountAmount, true) && tariffVatAmount != null && tariffVatRate != null) ||
                (!MiscUtil.isZero(serviceAmountAmount, true) && serviceVatAmount != null && serviceVatRate != null) ||
                (!MiscUtil.isZero(penaltyAmountAmount, true) && penaltyVatAmount != null && penaltyVatRate != null)) {
            vatDetalization.setDetalized(true);
            vatDetalization.getComponents().clear();
            if (!MiscUtil.isZero(tariffAmountAmount, true) && tariffVatAmount != null && tariffVatRate != null) {
                VatComponent vatComponent = new VatComponent();
                vatComponent.setBasis(tariffAmountAmount);
                vatComponent.setSum(tariffVatAmount);
                vatComponent.setRate(tariffVatRate.doubleValue());
                vatComponent.getBasisTypes().clear();
                vatComponent.getBasisTypes().add(VatBasisType.FARE);
                vatDetalization.getComponents().add(vatComponent);
            }
            if (!MiscUtil.isZero(serviceAmountAmount, true) && serviceVatAmount != null && serviceVatRate != null) {
                VatComponent vatComponent = new VatComponent();
                vatComponent.setBasis(serviceAmountAmount);
                vatComponent.setSum(serviceVatAmount);
                vatComponent.setRate(serviceVatRate.doubleValue());
                vatComponent.getBasisTypes().clear();
                vatComponent.getBasisTypes().add(VatBasisType.SERVICE);
                vatDetalization.getComponents().add(vatComponent);
            }
            if (!MiscUtil.isZero(penaltyAmountAmount, true) && penaltyVatAmount != null && penaltyVatRate != null) {
                VatComponent vatComponent = new VatComponent();
                vatComponent.setBasis(penaltyAmountAmount);
                vatComponent.setSum(penaltyVatAmount);
                vatComponent.setRate(penaltyVatRate.doubleValue());
                vatComponent.getBasisTypes().clear();
                vatComponent.getBasisTypes().add(VatBasisType.PENALTY);
                vatDetalization.getComponents().add(vatComponent);
            }
        }
        // The carrier is resolved from CARRIER_VAT_ID, and the messages from that lookup join the
        // ticket's messages.
        String inn = XHelper.readString(ticketElement, "CARRIER_VAT_ID");
        MessageContext ctx = new MessageContext();
        DictionaryReference<Principal> carrier = CommonRailwayParsersHelper.getCarrier(inn, ctx);
        messages.addAll(ctx.getMessagesReadOnly());
        // The agency, stamp and tap attributes of DEAL feed the sales-context lookup and are later
        // stored on the product as validator and PCC codes.
        String agencyCode = XHelper.readString(ticketElement, "DEAL@agency");
        String validatorCode = XHelper.readString(ticketElement, "DEAL@stamp");
        String pccCode = XHelper.readString(ticketElement, "DEAL@tap");
        String agentCode = null;
        String agentCodeString = XHelper.readString(ticketElement, "DEAL@disp");
        // Keeps only the trailing digits of DEAL@disp as the agent code, so ABC123 gives 123. A
        // value that does not end in a digit leaves the code null.
        String pattern = "^.*?(\\d+)$";
        Matcher matcher = Pattern.compile(pattern).matcher(agentCodeString);
        if (matcher.matches()) {
            agentCode = matcher.group(1);
        }
        GdsName gds = GdsName.SIRENA;
        // The blank owner code for SIRENA comes from CommonRailwayParsersHelper and is passed into
        // the sales-context lookup.
        String blankOwnerCode = CommonRailwayParsersHelper.getBlankOwnerCode(gds);
        ParsersHelper.SalesContextData salesContextData = ParsersHelper
                .getSalesContextData(PROVIDER_CODE, blankOwnerCode, agencyCode,
                        agentCode, validatorCode, pccCode, gds, issueDate,
                        messages);
        // If no agent was found for a code of one to three digits, the lookup is repeated with the
        // code left-padded with zeros to four characters, so 123 becomes 0123. The same messages
        // list is passed to both calls.
        if (salesContextData.getAgent() == null && TextUtil.nonBlank(agentCode)
                && agentCode.length() < 4) {
            agentCode = TextUtil.fillLeft(agentCode, '0', 4);
            salesContextData = ParsersHelper.getSalesContextData(PROVIDER_CODE,
                    blankOwnerCode, agencyCode, agentCode, validatorCode,
                    pccCode, gds, issueDate, messages);
        }
        EntityReference<Organization> blankOwner = salesContextData
                .getProvider();
        EntityReference<Organization> provider = salesContextData
                .getBlankOwner();
        // These sales-context references travel in SirenaData onto the product, the reservation
        // and the booking file.
        EntityReference<Organization> supplier = salesContextData.getSupplier();
        EntityReference<Organization> agency = salesContextData.getAgency();
        EntityReference<Organization> subagency = salesContextData
                .getSubagency();
        EntityReference<SalesPoint> salesPoint = salesContextData
                .getSalesPoint();
        EntityReference<Person> agent = salesContextData.getAgent();


        DictionaryReference<BlankType> blankType = ParsersHelper
                .getBlankType(BLANK_TYPE_CODE);
        List<RailwayProductFop> fops = new ArrayList();
        // One cash FOP in RUB carries the whole TOTAL, dated with the issue date and tied to the
        // agent. With no total there is no FOP, and the contract relations end up with empty FOP
        // lists.
        if (totalAmountAmount != null) {
            RailwayProductFop fop = new RailwayProductFop();
            fop.setType(PaymentType.CASH);
            Money amount = new Money();
            amount.setValue(totalAmountAmount);
            amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
            fop.setAmount(amount);
            fop.setOperationDate(issueDate);
            fop.setAgent(agent);
            fops.add(fop);
        }
        List<RailwaySegment> segments = new ArrayList();
        int i = 0;
        // Segments are numbered from 1 in document order. Only the first segment receives the
        // tariff and the fare VAT; the others keep no fare.
        for (Element segmentElement : XmlUtil.getElements(ticketElement, "SEGMENTS/SEGMENT")) {
            Date departureDate = null;
            // The departure date is DEPDATE, plus DEPTIME when present. Unlike the issue date, it
            // is parsed with the plain format in the JVM's default time zone.
            String departureDateString = XHelper.readString(segmentElement, "DEPDATE");
            if (!TextUtil.isBlank(departureDateString)) {
                String departureTimeString = XHelper.readString(segmentElement, "DEPTIME");
                try {
                    if (!TextUtil.isBlank(departureTimeString)) {
                        departureDate = getDateTimeFormat().parse(departureDateString + departureTimeString);
                    } else {
                        // With no departure time, only DEPDATE is parsed. The arrive date below
                        // follows the same rule.
                        departureDate = getDateFormat().parse(departureDateString);
                    }
                } catch (ParseException e) {
                    messages.add(MessageHelper
                            .createWarningMessage(
                                    Messages.SirenaExchangeProcessor_departureDateDefineFailed,
                                    L10nResourcesManager
                                            .getStr(Messages.SirenaExchangeProcessor_dateHasWrongFormat)));
                }
            }
            RailwayStationReference reference = null;
            String departureStationName = XHelper.readString(segmentElement, "DEPPORT");
            // Stations are looked up by short name first. If nothing matches and the name has a
            // parenthesis, the text before it is trimmed and tried again, so Name (X) is retried
            // as Name.
            Collection<RailwayStation> departureLocations = RailwayProductDictionaryHelper.findStationsByShortName(departureStationName);
            if (departureLocations.isEmpty() && departureStationName.contains("(")) {
                departureStationName = departureStationName.substring(0, departureStationName.indexOf("(")).trim();
                departureLocations = RailwayProductDictionaryHelper.findStationsByShortName(departureStationName);
            }
            // More than one match only adds a warning; the first station from the collection's
            // iterator is used.
            if (departureLocations.size() > 1) {
                messages.add(MessageHelper.createWarningMessage(Messages.SirenaExchangeProcessor_departureStationDefineAmbiguous,
                        L10nResourcesManager.getStr(Messages.SirenaExchangeProcessor_stationWithNameMultipleFound, departureStationName)));
            }

            Iterator<RailwayStation> departureStationsIterator = departureLocations.iterator();
            RailwayStation departureLocation = departureStationsIterator.hasNext() ? departureStationsIterator.next() : null;
            if (departureLocation != null) {
                reference = departureLocation.toReference();
            } else {
                // When the short-name search finds nothing, translations and spelling variants are
                // searched. If that also fails, the segment keeps no departure station and a
                // warning is added.
                departureLocations = RailwayProductDictionaryHelper.findStationsByTranslationOrSpellVariant(departureStationName);
                if (departureLocations.size() > 1) {
                    messages.add(MessageHelper.createWarningMessage(Messages.SirenaExchangeProcessor_departureStationDefineAmbiguous,
                            L10nResourcesManager.getStr(Messages.SirenaExchangeProcessor_stationWithNameMultipleFound, departureStationName)));
                }

                departureStationsIterator = departureLocations.iterator();
                departureLocation = departureStationsIterator.hasNext() ? departureStationsIterator.next() : null;
                if (departureLocation != null) {
                    reference = departureLocation.toReference();
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.SirenaExchangeProcessor_departureStationDefineFailed,
                            L10nResourcesManager.getStr(Messages.SirenaExchangeProcessor_stationWithNameNotFound, departureStationName)));
                }
            }

            // The arrival date and station follow the same rules as departure, with their own
            // warnings.
            Date arriveDate = null;
            String arriveDateString = XHelper.readString(segmentElement, "ARRDATE");
            if (!TextUtil.isBlank(arriveDateString)) {
                String arriveTimeString = XHelper.readString(segmentElement, "ARRTIME");
                try {
                    if (!TextUtil.isBlank(arriveTimeString)) {
                        arriveDate = getDateTimeFormat().parse(arriveDateString + arriveTimeString);
                    } else {
                        arriveDate = getDateFormat().parse(arriveDateString);
                    }
                } catch (ParseException e) {
                    messages.add(MessageHelper.createWarningMessage(Messages.SirenaExchangeProcessor_arriveDateDefineFailed,
                            L10nResourcesManager.getStr(Messages.SirenaExchangeProcessor_dateHasWrongFormat)));
                }
            }
            RailwayStationReference reference1 = null;
            String arriveStationName = XHelper.readString(segmentElement, "ARRPORT");
            Collection<RailwayStation> arriveLocations = RailwayProductDictionaryHelper.findStationsByShortName(arriveStationName);
            if (arriveLocations.isEmpty() && arriveStationName.contains("(")) {
                arriveStationName = arriveStationName.substring(0, arriveStationName.indexOf("(")).trim();
                arriveLocations = RailwayProductDictionaryHelper.findStationsByShortName(arriveStationName);
            }
            if (arriveLocations.size() > 1) {
                messages.add(MessageHelper.createWarningMessage(Messages.SirenaExchangeProcessor_arriveStationDefineAmbiguous,
                        L10nResourcesManager.getStr(Messages.SirenaExchangeProcessor_stationWithNameMultipleFound, arriveStationName)));
            }

            Iterator<RailwayStation> arriveStationsIterator = arriveLocations.iterator();
            RailwayStation arriveLocation = arriveStationsIterator.hasNext() ? arriveStationsIterator.next() : null;
            if (arriveLocation != null) {
                reference1 = arriveLocation.toReference();
            } else {
                arriveLocations = RailwayProductDictionaryHelper.findStationsByTranslationOrSpellVariant(arriveStationName);
                if (arriveLocations.size() > 1) {
                    messages.add(MessageHelper.createWarningMessage(Messages.SirenaExchangeProcessor_arriveStationDefineAmbiguous,
                            L10nResourcesManager.getStr(Messages.SirenaExchangeProcessor_stationWithNameMultipleFound, arriveStationName)));
                }
                arriveStationsIterator = arriveLocations.iterator();
                arriveLocation = arriveStationsIterator.hasNext() ? arriveStationsIterator.next() : null;
                if (arriveLocation != null) {
                    reference1 = arriveLocation.toReference();
                } else {
                    messages.add(MessageHelper.createWarningMessage(Messages.SirenaExchangeProcessor_arriveStationDefineFailed,
                            L10nResourcesManager.getStr(Messages.SirenaExchangeProcessor_stationWithNameNotFound, arriveStationName)));
                }
            }

            String trainData = XHelper.readString(segmentElement, "TRAIN");
            // TRAIN must be leading digits followed by non-digits. 123A gives train 123 and slot
            // A, and 123 gives an empty slot. A123 fails with a warning and leaves both null. An
            // absent TRAIN is matched as an empty string, which also fails.
            pattern = "^([\\d]+)([\\D]*)$";
            matcher = Pattern.compile(pattern).matcher(trainData != null ? trainData : "");
            String trainNumber = null;
            String slot = null;
            if (matcher.matches()) {
                trainNumber = matcher.group(1);
                slot = matcher.group(2);
            } else {
                messages.add(MessageHelper.createWarningMessage(Messages.SirenaExchangeProcessor_trainDataDefineFailed,
                        L10nResourcesManager.getStr(Messages.SirenaExchangeProcessor_dataHasWrongFormat)));
            }

            String carriageNumber = XHelper.readString(segmentElement, "COACH@num");

            CarriageType carriageType = null;
            // Only the six single-letter codes in getCarriageType map to a carriage type. Any
            // other code gives a warning and null.
            String carriageTypeCode = XHelper.readString(segmentElement, "COACH@type");
            if (!TextUtil.isBlank(carriageTypeCode)) {
                carriageType = getCarriageType(carriageTypeCode);
                if (carriageType == null) {
                    messages.add(MessageHelper.createWarningMessage(Messages.SirenaExchangeProcessor_carriageTypeDefineFailed,
                            L10nResourcesManager.getStr(Messages.SirenaExchangeProcessor_carriageTypeWithCodeNotSupported, carriageTypeCode)));
                }
            }

            ServiceClass serviceClass = null;
            // Service class names are resolved by RzdServiceConverter. A name it returns null for
            // gives a warning.
            String serviceClassCode = XHelper.readString(segmentElement, "CLASS");
            if (!TextUtil.isBlank(serviceClassCode)) {
                serviceClass = getServiceClass(serviceClassCode);
                if (serviceClass == null) {
                    messages.add(MessageHelper.createWarningMessage(Messages.SirenaExchangeProcessor_serviceClassDefineFailed,
                            L10nResourcesManager.getStr(Messages.SirenaExchangeProcessor_serviceClassWithCodeNotSupported, serviceClassCode)));
                }
            }
            // Seat numbers are the text of each SEATS/SEAT, with blank entries dropped.
            List<String> places = XmlUtil.getElements(segmentElement, "SEATS/SEAT").stream().map(e -> XHelper.readString(e, ".")).filter(TextUtil::nonBlank).collect(Collectors.toList());
            RailwaySegment segment = new RailwaySegment();
            segment.setNumber(i + 1);
            segment.setDepartureDate(departureDate);
            segment.setDepartureStation(reference);
            segment.setArriveDate(arriveDate);
            segment.setArriveStation(reference1);
            segment.setTrainNumber(trainNumber);
            segment.setSlot(slot);
            segment.setCarriageNumber(carriageNumber);
            segment.setCarriageType(carriageType);
            segment.setServiceClass(serviceClass);
            if (i == 0) {
                //fare
                Money segmentTariffAmount = null;
                // The fare is built as RUB Money only when a tariff is known; otherwise the
                // segment's fare is set to null.
                if (tariffAmountAmount != null) {
                    segmentTariffAmount = new Money();
                    segmentTariffAmount.setValue(tariffAmountAmount);
                    segmentTariffAmount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
                }
                segment.setFare(segmentTariffAmount);
                segment.setEquivalentFare(tariffAmountAmount);
                segment.setEquivalentVAT(tariffVatAmount);
            }
            segment.getPlaces().clear();
            segment.getPlaces().addAll(places);
            segments.add(segment);
            i++;
        }

        List<Traveller> travellers = new ArrayList();
        // Each PASSENGER becomes a traveller with a passport of its own.
        for (Element passengerElement : XmlUtil.getElements(ticketElement, "PASSENGERS/PASSENGER")) {
            Traveller traveller = new Traveller();
            Passport passport = new Passport();
            String name = XHelper.readString(passengerElement, "FIO");
            String surName = XHelper.readString(passengerElement, "SURNAME");
            String firstName = XHelper.readString(passengerElement, "NAME");
            String gender = XHelper.readString(passengerElement, "GENDER");
            String citizenship = XHelper.readString(passengerElement, "CITIZENSHIP");
            String birthDateString = XHelper.readString(passengerElement, "BIRTH_DATE");
            // BIRTH_DATE is parsed as ddMMyyyy outside any try block, so a malformed value leaves
            // createTicketData with a ParseException instead of a warning.
            Date birthDate = TextUtil.isBlank(birthDateString) ? null : new SimpleDateFormat("ddMMyyyy").parse(birthDateString);
            if (!TextUtil.isBlank(name)) {
                // Digits and hyphens are stripped from FIO, so AB-12 CD becomes AB CD; hyphens
                // inside a name are removed as well.
                name = name.replaceAll("[\\d-]", "");
            }
            PassportType passportType = null;
            String passportNumber = null;
            // PASS holds a two-character type code followed by the number: XX1234 gives code XX
            // and number 1234. Two characters give only a type, and one character gives neither.
            String passportString = XHelper.readString(passengerElement, "PASS");
            if (!TextUtil.isBlank(passportString)) {
                if (passportString.length() > 1) {
                    String passportTypeCode = passportString.substring(0, 2);
                    passportType = getPassportType(passportTypeCode);
                    if (passportType == null) {
                        messages.add(MessageHelper.createWarningMessage(Messages.SirenaExchangeProcessor_travellerPassportTypeDefineFailed,
                                L10nResourcesManager.getStr(Messages.SirenaExchangeProcessor_passportTypeWithCodeNotSupported, passportTypeCode)));
                    }
                }
                if (passportString.length() > 2) {
                    passportNumber = passportString.substring(2);
                }
            }
            passport.setType(passportType);
            passport.setNumber(passportNumber);
            // The passport name parts come from splitting FIO. SURNAME and NAME only fill parts
            // that are left blank, and a blank middle name is stored as null.
            TextUtil.splitFullName(name, passport);
            if (TextUtil.isBlank(passport.getLastName()) && !TextUtil.isBlank(surName)) {
                passport.setLastName(surName);
            }
            if (TextUtil.isBlank(passport.getFirstName()) && !TextUtil.isBlank(firstName)) {
                passport.setFirstName(firstName);
            }
            if (TextUtil.isBlank(passport.getMiddleName())) {
                passport.setMiddleName(null);
            }
            passport.setBirthday(birthDate);

            // Without FIO, the traveller name is SURNAME and NAME joined by a space.
            if (TextUtil.isBlank(name)) {
                name = surName + " " + firstName;
            }
            traveller.setName(name);
            // The Cyrillic name is made from the name with TextUtil.translit.
            traveller.setCyrillicName(TextUtil.translit(name, false));
            traveller.setPassport(passport);
            traveller.setBirthday(birthDate);
            // Only M and F set a gender, on both traveller and passport; any other value leaves it
            // unset.
            if ("M".equals(gender)) {
                traveller.setGender(Gender.MALE);
                passport.setGender(Gender.MALE);
            } else if ("F".equals(gender)) {
                traveller.setGender(Gender.FEMALE);
                passport.setGender(Gender.FEMALE);
            }
            // Citizenship is tried as a country code first, taking the first match, and then as a
            // country name. If both fail, it stays unset.
            if (!TextUtil.isBlank(citizenship)) {
                Set<Country> citizenships = DictHelper.findCountryByCode(citizenship);
                if (!citizenships.isEmpty()) {
                    passport.setCitizenship(citizenships.iterator().next().toReference());
                } else {
                    DictionaryReference<Country> countryRef = DictHelper.findCountryByName(citizenship);
                    if (countryRef != null) {
                        passport.setCitizenship(countryRef);
                    }
                }
            }
            travellers.add(traveller);
        }
        // All contacts go to the first traveller. An e-mail address becomes EMAIL and a valid
        // phone number becomes CELL; any other text is still added, with no type.
        if (!travellers.isEmpty()) {
            Traveller contactPerson = travellers.get(0);
            for (Element contactElement : XmlUtil.getElements(ticketElement, "CONTACTS")) {
                String contact = XHelper.readString(contactElement, "CONTACT");
                if (TextUtil.nonBlank(contact)) {
                    Communication communication = new Communication();
                    if (TextUtil.isValidEmailAddress(contact)) {
                        communication.setType(CommunicationType.EMAIL);
                    } else if (ValidationUtil.isValidPhoneNumber(contact)) {
                        communication.setType(CommunicationType.CELL);
                    }
                    communication.setSense(contact);
                    contactPerson.getCommunications().add(communication);
                }
            }
        }
        // Tickets built here are always of type OWN. The element's XML is serialized into content
        // so that registerExchangeFile can store it as the document body.
        SirenaData.ProductType productType = SirenaData.ProductType.TICKET;
        TicketType ticketType = TicketType.OWN;
        SirenaData data = new SirenaData();
        data.setProductType(productType);
        data.setContent(XUtil.toString(ticketElement, STORE_ENCODING));
        data.setGds(gds);
        data.setPnr(pnr);
        data.setPnrLatin(pnrLatin);
        data.setBlankOwner(blankOwner);
        data.setProvider(provider);
        data.setSupplier(supplier);
        data.setAgency(agency);
        data.setSubagency(subagency);
        data.setSalesPoint(salesPoint);
        data.setAgent(agent);
        data.setTransactionType(transactionType);
        data.setStatus(status);
        data.setBlankType(blankType);
        data.setSystemNumber(systemNumber);
        data.setProviderSystemNumber(providerSystemNumber);
        data.setIssueDate(issueDate);
        data.setCarrierNumber(carrierNumber);
        data.setCarrier(carrier);
        data.setTicketType(ticketType);
        data.setValidatorCode(validatorCode);
        data.setPccCode(pccCode);
        data.setTariffAmountAmount(tariffAmountAmount);
        data.setTariffVatAmount(tariffVatAmount);
        data.setTariffVatRate(tariffVatRate);
        data.setServiceAmountAmount(serviceAmountAmount);
        data.setServiceVatAmount(serviceVatAmount);
        data.setServiceVatRate(serviceVatRate);
        data.setPenaltyAmountAmount(penaltyAmountAmount);
        data.setPenaltyVatAmount(penaltyVatAmount);
        data.setPenaltyVatRate(penaltyVatRate);
        data.setTotalAmountAmount(totalAmountAmount);
        data.setTotalVatAmount(totalVatAmount);
        data.setVatDetalization(vatDetalization);
        data.getTravellers().clear();
        data.getTravellers().addAll(travellers);
        data.getSegments().clear();
        data.getSegments().addAll(segments);
        data.getTaxes().clear();
        data.getTaxes().addAll(taxes);
        data.getFops().clear();
        data.getFops().addAll(fops);
        data.getMessages().clear();
        data.getMessages().addAll(messages);
        return data;
    }

    /**
     * Reads one railway EMD element. Unlike a ticket, it has a single traveller built from the
     * element-level SURNAME and NAME, no segments, taxes or VAT, and a total that is the sum of
     * its FOPS/FOP amounts. The BSONUM tail is stored as the system number, and no provider system
     * number is set.
     */
    private SirenaData createEmdData(Element ticketElement) throws Exception {
        List<Message> messages = new ArrayList();
        Date issueDate = null;
        String issueDateString = XHelper.readString(ticketElement, "DEALDATE");
        if (!TextUtil.isBlank(issueDateString)) {
            String issueTimeString = XHelper.readString(ticketElement,
                    "DEALTIME");
            try {
                if (!TextUtil.isBlank(issueTimeString)) {
                    issueDate = RailwayProductParsersHelper.parseIssueDateFromMoscowZone(getDateTimeFormat(), issueDateString + issueTimeString);
                } else {
                    issueDate = RailwayProductParsersHelper.parseIssueDateFromMoscowZone(getDateFormat(), issueDateString);
                }
            } catch (ParseException e) {
                messages.add(MessageHelper
                        .createWarningMessage(
                                Messages.SirenaExchangeProcessor_issueDateDefineFailed,
                                L10nResourcesManager
                                        .getStr(Messages.SirenaExchangeProcessor_dateHasWrongFormat)));
            }
        }

        TransactionType transactionType = null;
        String transactionTypeCode = XHelper.readString(ticketElement,
                "TRANS_TYPE");
        if (!TextUtil.isBlank(transactionTypeCode)) {
            transactionType = getTransactionType(transactionTypeCode);
            if (transactionType == null) {
                messages.add(MessageHelper
                        .createWarningMessage(
                                Messages.SirenaExchangeProcessor_transactionTypeDefineFailed,
                                L10nResourcesManager
                                        .getStr(Messages.SirenaExchangeProcessor_transactionTypeWithCodeNotSupported,
                                        transactionTypeCode)));
            }
        }
        ProductStatus status = ParsersHelper.getStatus(transactionType);
        String carrierNumber = null;
        String providerNumber = null;
        // BSONUM splits like a ticket's EMD_NUM, but here a value of three characters or fewer
        // leaves the number null.
        String providerNumberString = XHelper.readString(ticketElement, "BSONUM");
        if (providerNumberString != null) {
            if (providerNumberString.length() > 2) {
                carrierNumber = providerNumberString.substring(0, 3);
            }
            if (providerNumberString.length() > 3) {
                providerNumber = providerNumberString.substring(3);
            }
        }
        String pnr = XHelper.readString(ticketElement, "PNR");
        String pnrLatin = XHelper.readString(ticketElement, "PNR_LAT");
        String agencyCode = XHelper.readString(ticketElement, "DEAL@agency");
        String validatorCode = XHelper.readString(ticketElement, "DEAL@stamp");
        String pccCode = XHelper.readString(ticketElement, "DEAL@tap");
        String agentCode = null;
        String agentCodeString = XHelper.readString(ticketElement, "DEAL@disp");
        String pattern = "^.*?(\\d+)$";
        Matcher matcher = Pattern.compile(pattern).matcher(agentCodeString);
        if (matcher.matches()) {
            agentCode = matcher.group(1);
        }
        GdsName gds = GdsName.SIRENA;
        String blankOwnerCode = CommonRailwayParsersHelper.getBlankOwnerCode(gds);
        ParsersHelper.SalesContextData salesContextData = ParsersHelper
                .getSalesContextData(PROVIDER_CODE, blankOwnerCode, agencyCode,
                        agentCode, validatorCode, pccCode, gds, issueDate,
                        messages);
        // The same zero-padding retry as for tickets, so 7 becomes 0007.
        if (salesContextData.getAgent() == null && TextUtil.nonBlank(agentCode)
                && agentCode.length() < 4) {
            agentCode = TextUtil.fillLeft(agentCode, '0', 4);
            salesContextData = ParsersHelper.getSalesContextData(PROVIDER_CODE,
                    blankOwnerCode, agencyCode, agentCode, validatorCode,
                    pccCode, gds, issueDate, messages);
        }
        EntityReference<Organization> blankOwner = salesContextData
                .getProvider();
        EntityReference<Organization> provider = salesContextData
                .getBlankOwner();
        EntityReference<Organization> supplier = salesContextData.getSupplier();
        EntityReference<Organization> agency = salesContextData.getAgency();
        EntityReference<Organization> subagency = salesContextData
                .getSubagency();
        EntityReference<SalesPoint> salesPoint = salesContextData
                .getSalesPoint();
        EntityReference<Person> agent = salesContextData.getAgent();


        DictionaryReference<BlankType> blankType = ParsersHelper
                .getBlankType(BLANK_TYPE_CODE);
        // Exactly one traveller is built, even when both names are absent.
        List<Traveller> travellers = new ArrayList();
        Traveller traveller = new Traveller();
        Passport passport = new Passport();
        String lastName = XHelper.readString(ticketElement, "SURNAME");
        String firstName = XHelper.readString(ticketElement, "NAME");

        // Digits and hyphens are stripped from both names, and a name that ends up blank becomes
        // null.
        if (!TextUtil.isBlank(lastName)) {
            lastName = lastName.replaceAll("[\\d-]", "");
        }
        if (TextUtil.isBlank(lastName)) {
            lastName = null;
        }
        if (!TextUtil.isBlank(firstName)) {
            firstName = firstName.replaceAll("[\\d-]", "");
        }
        if (TextUtil.isBlank(firstName)) {
            firstName = null;
        }

        PassportType passportType = null;
        String passportNumber = null;
        String passportString = XHelper.readString(ticketElement, "PASS");
        if (!TextUtil.isBlank(passportString)) {
            if (passportString.length() > 1) {
                String passportTypeCode = passportString.substring(0, 2);
                passportType = getPassportType(passportTypeCode);
                if (passportType == null) {
                    messages.add(MessageHelper
                            .createWarningMessage(
                                    Messages.SirenaExchangeProcessor_travellerPassportTypeDefineFailed,
                                    L10nResourcesManager
                                            .getStr(Messages.SirenaExchangeProcessor_passportTypeWithCodeNotSupported,
                                            passportTypeCode)));
                }
            }
            if (passportString.length() > 2) {
                passportNumber = passportString.substring(2);
            }
        }
        // Citizenship follows the ticket rule, except that the result of the name lookup is stored
        // even when it is null.
        String citizenshipString = XHelper.readString(ticketElement, "CITIZENSHIP");
        DictionaryReference<Country> citizenship = null;
        if (!TextUtil.isBlank(citizenshipString)) {
            Set<Country> citizenships = DictHelper.findCountryByCode(citizenshipString);
            if (!citizenships.isEmpty()) {
                citizenship = citizenships.iterator().next().toReference();
            } else {
                citizenship = DictHelper.findCountryByName(citizenshipString);
            }
        }

        String genderString = XHelper.readString(ticketElement, "GENDER");
        Gender gender = null;
        if ("M".equals(genderString)) {
            gender = Gender.MALE;
        } else if ("F".equals(genderString)) {
            gender = Gender.FEMALE;
        }

        passport.setType(passportType);
        passport.setNumber(passportNumber);
        passport.setLastName(lastName);
        passport.setFirstName(firstName);
        passport.setCitizenship(citizenship);
        passport.setGender(gender);

        // The display name is the last name, then the first name, joined by a space through
        // TextUtil.join.
        String name = TextUtil.join(" ", Arrays.asList(lastName, firstName),
                true);
        traveller.setName(name);
        traveller.setCyrillicName(TextUtil.translit(name, false));

        traveller.setGender(gender);
        traveller.setPassport(passport);
        travellers.add(traveller);

        //totalAmount
        BigDecimal totalAmount = null;
        // Each FOP AMOUNT adds to the total, so 500 and 300 give 800. A value that is not a number
        // adds a warning and is skipped, so the total covers only the readable amounts; with none,
        // it stays null.
        for (Element fopElement : XmlUtil.getElements(ticketElement, "FOPS/FOP")) {
            String amountString = XHelper.readString(fopElement, "AMOUNT");
            if (!TextUtil.isBlank(amountString)) {
                try {
                    totalAmount = MiscUtil.sum(totalAmount, new BigDecimal(amountString));
                } catch (NumberFormatException e) {
                    messages.add(MessageHelper
                            .createWarningMessage(
                                    Messages.SirenaExchangeProcessor_totalAmountDefineFailed,
                                    L10nResourcesManager
                                            .getStr(Messages.SirenaExchangeProcessor_amountNotNumber)));
                }
            }
        }

        List<RailwayProductFop> fops = new ArrayList();
        // The summed total becomes a single cash FOP in RUB, whatever payment types the file
        // listed.
        if (totalAmount != null) {
            RailwayProductFop fop = new RailwayProductFop();
            fop.setType(PaymentType.CASH);
            Money amount = new Money();
            amount.setValue(totalAmount);
            amount.setCurrency(DictHelper.getCurrencyByAnyCode("RUB"));
            fop.setAmount(amount);
            fop.setOperationDate(issueDate);
            fop.setAgent(agent);
            fops.add(fop);
        }

        SirenaData.ProductType productType = SirenaData.ProductType.EMD;
        TicketType ticketType = TicketType.OWN;
        SirenaData data = new SirenaData();
        data.setProductType(productType);
        data.setContent(XUtil.toString(ticketElement, STORE_ENCODING));
        data.setGds(gds);
        data.setPnr(pnr);
        data.setPnrLatin(pnrLatin);
        data.setBlankOwner(blankOwner);
        data.setProvider(provider);
        data.setSupplier(supplier);
        data.setAgency(agency);
        data.setSubagency(subagency);
        data.setSalesPoint(salesPoint);
        data.setAgent(agent);
        data.setTransactionType(transactionType);
        data.setStatus(status);
        data.setBlankType(blankType);
        // The BSONUM tail goes into the system number, which the EMD update methods compare with
        // the products' provider numbers.
        data.setSystemNumber(providerNumber);
        data.setIssueDate(issueDate);
        data.setCarrierNumber(carrierNumber);
        data.setTicketType(ticketType);
        data.setValidatorCode(validatorCode);
        data.setPccCode(pccCode);
        data.setTotalAmountAmount(totalAmount);
        data.getTravellers().clear();
        data.getTravellers().addAll(travellers);
        data.getFops().clear();

        data.getFops().addAll(fops);
        data.getMessages().clear();
        data.getMessages().addAll(messages);
        return data;
    }

    /**
     * A new formatter is made per call, since SimpleDateFormat instances are not meant to be
     * shared across threads. The pattern is a two-digit day, a two-digit month and a four-digit
     * year with no separators.
     */
    private DateFormat getDateFormat() {
        return new SimpleDateFormat("ddMMyyyy");
    }

    /**
     * The same date pattern followed by a two-digit hour from 00 to 23 and a two-digit minute, for
     * date and time fields joined with no separator.
     */
    private DateFormat getDateTimeFormat() {
        return new SimpleDateFormat("ddMMyyyyHHmm");
    }

    /**
     * Fills the document's index fields. The ticket number is the system number, or the provider
     * system number when that is null. Traveller names are joined with a comma and a space.
     */
    private void updateDocumentData(SirenaXmlExchangeDocument index,
                                    SirenaData sirenaData) {
        index.setPNR(sirenaData.getPnr());
        index.setLatinPNR(sirenaData.getPnrLatin());
        index.setTicketNumber(sirenaData.getSystemNumber() == null
                ? sirenaData.getProviderSystemNumber() : sirenaData
                .getSystemNumber());
        index.setTransactionType(sirenaData.getTransactionType());
        index.setOperationDate(sirenaData.getIssueDate());
        index.setDocumentType(SirenaXmlExchangeDocumentType.RAILWAY);
        StringBuilder travellerNames = new StringBuilder();
        for (Traveller traveller : sirenaData.getTravellers()) {
            if (travellerNames.length() > 0) {
                travellerNames.append(", ");
            }
            travellerNames.append(traveller.getName());
        }
        index.setTravellerName(travellerNames.toString());
    }

    /**
     * Maps six single-character Cyrillic coach codes to CarriageType. Any other code, or a blank
     * one, gives null, which createTicketData reports as unsupported.
     */
    private CarriageType getCarriageType(String carriageTypeCode) {
        if (!TextUtil.isBlank(carriageTypeCode)) {
            if (carriageTypeCode.equals("Л")) {
                return CarriageType.L;
            } else if (carriageTypeCode.equals("М")) {
                return CarriageType.M;
            } else if (carriageTypeCode.equals("К")) {
                return CarriageType.K;
            } else if (carriageTypeCode.equals("П")) {
                return CarriageType.P;
            } else if (carriageTypeCode.equals("С")) {
                return CarriageType.S;
            } else if (carriageTypeCode.equals("О")) {
                return CarriageType.O;
            }
        }
        return null;
    }

    /**
     * A blank class name gives null without calling RzdServiceConverter.
     */
    private ServiceClass getServiceClass(String serviceClassCode) {
        if (!TextUtil.isBlank(serviceClassCode)) {
            return RzdServiceConverter.getServiceClassByName(serviceClassCode);
        }
        return null;
    }

    /**
     * Only the exact codes SALE and REFUND are recognised, and matching is case-sensitive.
     */
    private TransactionType getTransactionType(String transactionTypeCode) {
        if (!TextUtil.isBlank(transactionTypeCode)) {
            if (transactionTypeCode.equals("SALE")) {
                return TransactionType.SELL;
            } else if (transactionTypeCode.equals("REFUND")) {
                return TransactionType.REFUND;
            }
        }
        return null;
    }

    /**
     * Maps the two-character Cyrillic codes taken from PASS to passport types. Several codes share
     * a type, for example those leading to PASSPORT, INTERNAL or IDENTITYCARD. An unknown code
     * gives null, and the caller adds a warning.
     */
    private PassportType getPassportType(String passportTypeCode) {
        if (!TextUtil.isBlank(passportTypeCode)) {
            if (passportTypeCode.equals("ПН")) {
                return PassportType.INTERNAL;
            } else if (passportTypeCode.equals("ЗП")) {
                return PassportType.FOREIGN;
            } else if (passportTypeCode.equals("СП")) {
                return PassportType.SERVICE_PASSPORT;
            } else if (passportTypeCode.equals("ДП")) {
                return PassportType.DIPLOMATIC;
            } else if (passportTypeCode.equals("ПС")) {
                return PassportType.INTERNAL;
            } else if (passportTypeCode.equals("СР")) {
                return PassportType.BIRTHDAY_NOTIFICATION;
            } else if (passportTypeCode.equals("ВБ")) {
                return PassportType.MILITARYID;
            } else if (passportTypeCode.equals("УВ")) {
                return PassportType.MILITARYCERTIFICATE;
            } else if (passportTypeCode.equals("ЗЗ")) {
                return PassportType.PASSPORT;
            } else if (passportTypeCode.equals("БГ")) {
                return PassportType.IDENTITYCARD;
            } else if (passportTypeCode.equals("ВЖ")) {
                return PassportType.RESIDENCEPERMIT;
            } else if (passportTypeCode.equals("СУ")) {
                return PassportType.PASSPORTLOSSCERTIFICATE;
            } else if (passportTypeCode.equals("СВ")) {
                return PassportType.BACKTOUSSRCERTIFICATE;
            } else if (passportTypeCode.equals("ПМ")) {
                return PassportType.SEAMANSID;
            } else if (passportTypeCode.equals("СО")) {
                return PassportType.CERTIFICATEOFRELEASE;
            } else if (passportTypeCode.equals("ПБ")) {
                return PassportType.PASSPORT;
            } else if (passportTypeCode.equals("ЗМ")) {
                return PassportType.PASSPORT;
            } else if (passportTypeCode.equals("ПУ")) {
                return PassportType.PASSPORT;
            } else if (passportTypeCode.equals("ПК")) {
                return PassportType.PASSPORT;
            } else if (passportTypeCode.equals("ПТ")) {
                return PassportType.PASSPORT;
            } else if (passportTypeCode.equals("ПЗ")) {
                return PassportType.PASSPORT;
            } else if (passportTypeCode.equals("УЛ")) {
                return PassportType.IDENTITYCARD;
            } else if (passportTypeCode.equals("ИИ")) {
                return PassportType.IDENTITYCARD;
            }
        }
        return null;
    }

    /**
     * Renders a stack trace as UTF-8 text for an error message's details. If writing fails, it
     * logs and returns null.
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
     * Saves an error record for a file that could not be registered normally. The record holds the
     * whole file's bytes and location and the single message, with a null checksum. Its status is
     * UNPROCESSED only when ExceptionUtil treats the exception as an interruption, and ERROR
     * otherwise. The message is also written to the log in English.
     */
    private void addFakeDocument(String user, ExchangeFile file,
                                 Message message, Exception e) {
        EntityContainer<SirenaXmlExchangeDocument> container = new EntityContainer<>(
                SirenaXmlExchangeDocument.class);
        container.setCreatedBy(user);
        container.setModifiedBy(user);
        container.setCreated(new Date());
        container.setModified(new Date());

        SirenaXmlExchangeDocument document = container.getEntity();
        document.setCreated(file.getCreated());
        document.setCheckSum(null);
        document.setLocation(file.getLocation());
        document.setContent(file.getContent());
        document.setType(file.getType());
        document.setStatus(ExceptionUtil.isInterruptedError(e)
                ? ProcessingStatus.UNPROCESSED : ProcessingStatus.ERROR);
        document.setContentType(ContentType.XML);
        document.getMessages().clear();
        document.getMessages().add(message);
        logErrorMessage(message, file.getLocation());
        EntityStorage.get().save(container, true);

    }

    /**
     * Resolves the message key in English for the log and adds the details on a second part when
     * there are any.
     */
    private void logErrorMessage(Message message, String fileName) {
        String errorString = LocaleManager.get().getL10nResourceManager()
                .getMessage(message.getMessage(), Locale.ENGLISH);
        if (TextUtil.isBlank(message.getDetails())) {
            log.error(String.format("File \"%s\" was processed with error:\n%s",
                    fileName, errorString));
        } else {
            log.error(String.format(
                    "File \"%s\" was processed with error:\n%s\n"
                            + "Details: %s", fileName, errorString,
                    message.getDetails()));

        }
    }

    /**
     * A warning without details is logged at warn level, but one with details is logged only at
     * debug level.
     */
    private void logWarningMessage(Message message, String fileName) {
        String warningString = LocaleManager.get().getL10nResourceManager()
                .getMessage(message.getMessage(), Locale.ENGLISH);
        if (TextUtil.isBlank(message.getDetails())) {
            log.warn(String.format(
                    "File \"%s\" was processed with warning:\n%s", fileName,
                    warningString));
        } else {
            log.debug(String.format(
                    "File \"%s\" was processed with warning:\n%s\n"
                            + "Details: %s", fileName, warningString,
                    message.getDetails()));
        }
    }

    /**
     * Tags the booking file's version with the same data source as the registered documents, then
     * saves it.
     */
    private void saveBookingFile(ProductSearchResult result) {
        EntityContainer<BookingFile> container = result.getBookingFile();
        container.getVersionInfo().setDataSource("sirena-exchange-processor");
        EntityStorage.get().save(container, true);
    }

    /**
     * Documents from this processor are always reported as the railway kind, the same value
     * updateDocumentData writes.
     */
    public SirenaXmlExchangeDocumentType getSirenaXmlExchangeDocumentType() {
        return SirenaXmlExchangeDocumentType.RAILWAY;
    }

    @Override
    public double getPriority() {
        return 4.0D;
    }
}
