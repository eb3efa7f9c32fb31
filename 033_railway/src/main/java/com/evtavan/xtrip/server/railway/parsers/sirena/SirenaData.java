/*
 * Holds the data of one railway product as a mutable bean, with a ProductType telling whether it
 * is a TICKET or an EMD. References to organizations, sales point, agent, blank type and carrier
 * are kept as EntityReference or DictionaryReference values exactly as set. Amounts are split into
 * tariff, service and penalty parts, each with an amount, VAT amount and VAT rate, plus totals and
 * a VatDetalization; none of them is computed or cross-checked here. Travellers, segments, taxes,
 * payment forms and messages live in five final lists created empty and filled through their
 * getters. No setter reads another field, so call order does not matter.
 */
package com.evtavan.xtrip.server.railway.parsers.sirena;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.RailwayTax;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Principal;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.parsers.model.TransactionType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SirenaData {

    /**
     * There are two constants only. productType stays null until setProductType is called, so a
     * reader has to handle null as well as TICKET and EMD.
     */
    public enum ProductType{
        TICKET,
        EMD;
    }

    private ProductType productType;
    private String content;
    /**
     * Five fields share the type EntityReference<Organization>, and no setter checks them against
     * each other. The same reference may therefore sit in several roles, and swapping two setter
     * calls puts an organization in the wrong role without any error.
     */
    private EntityReference<Organization> blankOwner;
    private EntityReference<Organization> provider;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> agency;
    private EntityReference<Organization> subagency;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Person> agent;
    private DictionaryReference<BlankType> blankType;
    private GdsName gds;
    /**
     * pnr and pnrLatin are independent strings; setting one does not fill or update the other.
     */
    private String pnr;
    private String pnrLatin;
    /**
     * systemNumber and providerSystemNumber are two separate strings, and nothing keeps them equal
     * or distinct.
     */
    private String systemNumber;
    private String providerSystemNumber;
    /**
     * This TransactionType comes from the common.parsers.model package, so it is not the same type
     * as the TransactionType imported by ExpressData.
     */
    private TransactionType transactionType;
    /**
     * status is set independently of transactionType, and nothing enforces a matching pair.
     */
    private ProductStatus status;
    /**
     * Stored and returned as the same Date object, so a caller that changes the Date after setting
     * it changes what getIssueDate reports.
     */
    private Date issueDate;
    /**
     * validatorCode and pccCode are plain strings stored without any format check.
     */
    private String validatorCode;
    private String pccCode;

    /**
     * carrierNumber and carrier are set separately, so the number is not derived from the carrier
     * reference.
     */
    private String carrierNumber;
    private DictionaryReference<Principal> carrier;
    private TicketType ticketType;
    /**
     * For each of the three charges, the amount, VAT amount and VAT rate are separate BigDecimals
     * with no scale applied. The VAT amount is not derived from the rate, and null means not set,
     * not zero.
     */
    private BigDecimal tariffAmountAmount;
    private BigDecimal tariffVatAmount;
    private BigDecimal tariffVatRate;
    private BigDecimal serviceAmountAmount;
    private BigDecimal serviceVatAmount;
    private BigDecimal serviceVatRate;
    private BigDecimal penaltyAmountAmount;
    private BigDecimal penaltyVatAmount;
    private BigDecimal penaltyVatRate;
    /**
     * Totals are set independently of the parts above, and nothing recomputes them when a part
     * changes.
     */
    private BigDecimal totalAmountAmount;
    private BigDecimal totalVatAmount;
    /**
     * Kept beside the per-charge VAT fields without any link, so setting one does not update the
     * other.
     */
    private VatDetalization vatDetalization;
    /**
     * Final ArrayLists created empty, with no setters, so callers add through the returned list,
     * which keeps insertion order and duplicates.
     */
    private final List<Traveller> travellers = new ArrayList<>();
    private final List<RailwaySegment> segments = new ArrayList<>();
    private final List<RailwayTax> taxes = new ArrayList<>();
    private final List<RailwayProductFop> fops = new ArrayList<>();
    /**
     * Unlike ExpressData, where messages are a HashSet, this is a List, so adding an equal Message
     * twice keeps both copies in insertion order.
     */
    private final List<Message> messages = new ArrayList<>();

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> blankOwner) {
        this.blankOwner = blankOwner;
    }

    public EntityReference<Organization> getProvider() {
        return provider;
    }

    public void setProvider(EntityReference<Organization> provider) {
        this.provider = provider;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> supplier) {
        this.supplier = supplier;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> agency) {
        this.agency = agency;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> subagency) {
        this.subagency = subagency;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> salesPoint) {
        this.salesPoint = salesPoint;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> agent) {
        this.agent = agent;
    }

    public DictionaryReference<BlankType> getBlankType() {
        return blankType;
    }

    public void setBlankType(DictionaryReference<BlankType> blankType) {
        this.blankType = blankType;
    }

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName gds) {
        this.gds = gds;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getPnrLatin() {
        return pnrLatin;
    }

    public void setPnrLatin(String pnrLatin) {
        this.pnrLatin = pnrLatin;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String systemNumber) {
        this.systemNumber = systemNumber;
    }

    public String getProviderSystemNumber() {
        return providerSystemNumber;
    }

    public void setProviderSystemNumber(String providerSystemNumber) {
        this.providerSystemNumber = providerSystemNumber;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus status) {
        this.status = status;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public String getValidatorCode() {
        return validatorCode;
    }

    public void setValidatorCode(String validatorCode) {
        this.validatorCode = validatorCode;
    }

    public String getPccCode() {
        return pccCode;
    }

    public void setPccCode(String pccCode) {
        this.pccCode = pccCode;
    }

    public String getCarrierNumber() {
        return carrierNumber;
    }

    public void setCarrierNumber(String carrierNumber) {
        this.carrierNumber = carrierNumber;
    }

    public DictionaryReference<Principal> getCarrier() {
        return carrier;
    }

    public void setCarrier(DictionaryReference<Principal> carrier) {
        this.carrier = carrier;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType ticketType) {
        this.ticketType = ticketType;
    }

    public BigDecimal getTariffAmountAmount() {
        return tariffAmountAmount;
    }

    public void setTariffAmountAmount(BigDecimal tariffAmountAmount) {
        this.tariffAmountAmount = tariffAmountAmount;
    }

    public BigDecimal getTariffVatAmount() {
        return tariffVatAmount;
    }

    public void setTariffVatAmount(BigDecimal tariffVatAmount) {
        this.tariffVatAmount = tariffVatAmount;
    }

    public BigDecimal getTariffVatRate() {
        return tariffVatRate;
    }

    public void setTariffVatRate(BigDecimal tariffVatRate) {
        this.tariffVatRate = tariffVatRate;
    }

    public BigDecimal getServiceAmountAmount() {
        return serviceAmountAmount;
    }

    public void setServiceAmountAmount(BigDecimal serviceAmountAmount) {
        this.serviceAmountAmount = serviceAmountAmount;
    }

    public BigDecimal getServiceVatAmount() {
        return serviceVatAmount;
    }

    public void setServiceVatAmount(BigDecimal serviceVatAmount) {
        this.serviceVatAmount = serviceVatAmount;
    }

    public BigDecimal getServiceVatRate() {
        return serviceVatRate;
    }

    public void setServiceVatRate(BigDecimal serviceVatRate) {
        this.serviceVatRate = serviceVatRate;
    }

    public BigDecimal getPenaltyAmountAmount() {
        return penaltyAmountAmount;
    }

    public void setPenaltyAmountAmount(BigDecimal penaltyAmountAmount) {
        this.penaltyAmountAmount = penaltyAmountAmount;
    }

    public BigDecimal getPenaltyVatAmount() {
        return penaltyVatAmount;
    }

    public void setPenaltyVatAmount(BigDecimal penaltyVatAmount) {
        this.penaltyVatAmount = penaltyVatAmount;
    }

    public BigDecimal getPenaltyVatRate() {
        return penaltyVatRate;
    }

    public void setPenaltyVatRate(BigDecimal penaltyVatRate) {
        this.penaltyVatRate = penaltyVatRate;
    }

    public BigDecimal getTotalAmountAmount() {
        return totalAmountAmount;
    }

    public void setTotalAmountAmount(BigDecimal totalAmountAmount) {
        this.totalAmountAmount = totalAmountAmount;
    }

    public BigDecimal getTotalVatAmount() {
        return totalVatAmount;
    }

    public void setTotalVatAmount(BigDecimal totalVatAmount) {
        this.totalVatAmount = totalVatAmount;
    }

    public VatDetalization getVatDetalization() {
        return vatDetalization;
    }

    public void setVatDetalization(VatDetalization vatDetalization) {
        this.vatDetalization = vatDetalization;
    }

    /**
     * Each list getter returns the live list, not a copy, so every holder of this object sees the
     * same additions and removals.
     */
    public List<Traveller> getTravellers() {
        return travellers;
    }

    public List<RailwaySegment> getSegments() {
        return segments;
    }

    public List<RailwayTax> getTaxes() {
        return taxes;
    }

    /**
     * Unlike the PaymentType-keyed map in ExpressData, this list keeps every added entry and
     * enforces no one-per-key rule.
     */
    public List<RailwayProductFop> getFops() {
        return fops;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
