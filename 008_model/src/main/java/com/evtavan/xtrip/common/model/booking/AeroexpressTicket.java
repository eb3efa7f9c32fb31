/*
 * Ticket product built on BaseTicketProduct: issue and provider data, the route with class of
 * service and seat, fare and penalty amounts with their VAT values, the traveller, validation
 * messages and contract relations. Scalar fields sit behind plain getters and setters; the two
 * lists are final and handed out live, so callers change them in place. previousProduct and
 * nextProduct hold whole ticket objects rather than references, linking tickets into a chain.
 * toXML writes every field with writeObject after the superclass fields, and fromXML reads them
 * back under the same element names.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.VatValue;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class AeroexpressTicket extends BaseTicketProduct {

    private static final long serialVersionUID = -1107230282068572165L;
    /**
     * Held as a full ticket, not by uid, and set independently of nextProduct on the other ticket;
     * nothing here keeps the two links consistent.
     */
    private AeroexpressTicket previousProduct;
    /**
     * Primitive, so it starts false and fromXML also gives false when the element is missing.
     */
    private boolean contractRulesApplied;
    private DictionaryReference<PassengerType> passengerType;
    private EntityReference<Organization> blankOwner;
    private EntityReference<Organization> provider;
    private DictionaryReference<BlankType> blankType;
    /**
     * Boxed like forcedRefund, duplicate and gdsError, so null is a third state besides true and
     * false.
     */
    private Boolean checked;
    /**
     * Primitive, unlike checked: false both on a new ticket and when the XML omits it.
     */
    private boolean completed;
    private boolean eticket;
    /**
     * Date fields are mutable objects stored and returned as given, so a caller changing a
     * returned Date changes this ticket.
     */
    private Date issueDate;
    private String providerSystemNumber;
    /**
     * The XML element is the literal QRCode in toXML and fromXML; renaming the field keeps stored
     * data readable, changing those strings does not.
     */
    private String QRCode;
    private String ticketGuid;
    private String token;
    private String pcc;
    private EntityReference<Person> agent;
    private Boolean forcedRefund;
    private Boolean duplicate;
    private String scn;
    private String reservationId;
    private GeoLocationReference departureLocation;
    private GeoLocationReference arrivalLocation;
    private Date departureDate;
    /**
     * One of the four AeroexpressClassOfService constants, or null when unset.
     */
    private AeroexpressClassOfService classOfService;
    private String seat;
    private Boolean gdsError;
    private String ticketUrl;
    private String comments;
    /**
     * Fare and penalty amounts are BigDecimal, with their VAT in equivalentFareVatValue and
     * penaltyVatValue; setting one does not change the other.
     */
    private BigDecimal equivalentFare;
    private BigDecimal penalty;
    private Traveller traveller;
    private AeroexpressTicket nextProduct;
    /**
     * Final list, so getValidationMessages returns the one live instance and fromXML clears and
     * refills it instead of assigning a new list.
     */
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    private StatisticalData statisticalData;
    /**
     * An air Product held as a full object, like the linked tickets.
     */
    private Product relatedProduct;
    private EntityReference<Branch> branch;
    private VatValue equivalentFareVatValue;
    private VatValue penaltyVatValue;
    /**
     * Same live-list handling as validationMessages.
     */
    private final List<GeneralProductContractRelationData> contractRelations = new ArrayList<>();


    public AeroexpressTicket getPreviousProduct() {
        return previousProduct;
    }

    /**
     * Sets only this ticket's link; the given ticket's nextProduct stays as it was.
     */
    public void setPreviousProduct(AeroexpressTicket value) {
        previousProduct = value;
    }

    public boolean isContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(boolean value) {
        contractRulesApplied = value;
    }

    public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(DictionaryReference<PassengerType> value) {
        passengerType = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public EntityReference<Organization> getProvider() {
        return provider;
    }

    public void setProvider(EntityReference<Organization> value) {
        provider = value;
    }

    public DictionaryReference<BlankType> getBlankType() {
        return blankType;
    }

    public void setBlankType(DictionaryReference<BlankType> value) {
        blankType = value;
    }

    /**
     * Returns a Boolean, so an unset value is null and using it directly in a condition throws
     * NullPointerException on unboxing.
     */
    public Boolean isChecked() {
        return checked;
    }

    public void setChecked(Boolean value) {
        checked = value;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    public boolean isEticket() {
        return eticket;
    }

    public void setEticket(boolean value) {
        eticket = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public String getProviderSystemNumber() {
        return providerSystemNumber;
    }

    public void setProviderSystemNumber(String value) {
        providerSystemNumber = value;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String value) {
        QRCode = value;
    }

    public String getTicketGuid() {
        return ticketGuid;
    }

    public void setTicketGuid(String value) {
        ticketGuid = value;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        token = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    /**
     * Nullable Boolean like isChecked; compare with Boolean.TRUE when null must count as false.
     */
    public Boolean isForcedRefund() {
        return forcedRefund;
    }

    public void setForcedRefund(Boolean value) {
        forcedRefund = value;
    }

    public Boolean isDuplicate() {
        return duplicate;
    }

    public void setDuplicate(Boolean value) {
        duplicate = value;
    }

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        scn = value;
    }

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String value) {
        reservationId = value;
    }

    public GeoLocationReference getDepartureLocation() {
        return departureLocation;
    }

    public void setDepartureLocation(GeoLocationReference value) {
        departureLocation = value;
    }

    public GeoLocationReference getArrivalLocation() {
        return arrivalLocation;
    }

    public void setArrivalLocation(GeoLocationReference value) {
        arrivalLocation = value;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date value) {
        departureDate = value;
    }

    public AeroexpressClassOfService getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(AeroexpressClassOfService value) {
        classOfService = value;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String value) {
        seat = value;
    }

    public Boolean isGdsError() {
        return gdsError;
    }

    public void setGdsError(Boolean value) {
        gdsError = value;
    }

    public String getTicketUrl() {
        return ticketUrl;
    }

    public void setTicketUrl(String value) {
        ticketUrl = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    /**
     * Null until set; nothing here defaults it to zero.
     */
    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        equivalentFare = value;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    public Traveller getTraveller() {
        return traveller;
    }

    public void setTraveller(Traveller value) {
        traveller = value;
    }

    public AeroexpressTicket getNextProduct() {
        return nextProduct;
    }

    /**
     * Mirrors setPreviousProduct: the given ticket's previousProduct is not set here.
     */
    public void setNextProduct(AeroexpressTicket value) {
        nextProduct = value;
    }

    /**
     * Live list: additions through this getter are written by the next toXML.
     */
    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public StatisticalData getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalData value) {
        statisticalData = value;
    }

    public Product getRelatedProduct() {
        return relatedProduct;
    }

    public void setRelatedProduct(Product value) {
        relatedProduct = value;
    }

    public EntityReference<Branch> getBranch() {
        return branch;
    }

    public void setBranch(EntityReference<Branch> value) {
        branch = value;
    }

    public VatValue getEquivalentFareVatValue() {
        return equivalentFareVatValue;
    }

    public void setEquivalentFareVatValue(VatValue value) {
        equivalentFareVatValue = value;
    }

    public VatValue getPenaltyVatValue() {
        return penaltyVatValue;
    }

    public void setPenaltyVatValue(VatValue value) {
        penaltyVatValue = value;
    }

    /**
     * Live list, written and read in the same way as the validation messages.
     */
    public List<GeneralProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Superclass fields are written first and read first in fromXML; each element name here
        // must equal the one read there, or the value is not found on reading.
        super.toXML(elm);
        XHelper.writeObject(elm, "previousProduct", previousProduct);
        // Primitive booleans are boxed for writeObject; fromXML reads them back with readBoolean
        // and a false default.
        XHelper.writeObject(elm, "contractRulesApplied", contractRulesApplied);
        XHelper.writeObject(elm, "passengerType", passengerType);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "provider", provider);
        XHelper.writeObject(elm, "blankType", blankType);
        XHelper.writeObject(elm, "checked", checked);
        // completed and eticket are written boxed the same way and read with a false default.
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "eticket", eticket);
        // Dates also go through writeObject, so their text form is whatever XHelper writes for a
        // Date.
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "providerSystemNumber", providerSystemNumber);
        XHelper.writeObject(elm, "QRCode", QRCode);
        XHelper.writeObject(elm, "ticketGuid", ticketGuid);
        XHelper.writeObject(elm, "token", token);
        XHelper.writeObject(elm, "pcc", pcc);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "forcedRefund", forcedRefund);
        XHelper.writeObject(elm, "duplicate", duplicate);
        XHelper.writeObject(elm, "scn", scn);
        XHelper.writeObject(elm, "reservationId", reservationId);
        XHelper.writeObject(elm, "departureLocation", departureLocation);
        XHelper.writeObject(elm, "arrivalLocation", arrivalLocation);
        XHelper.writeObject(elm, "departureDate", departureDate);
        XHelper.writeObject(elm, "classOfService", classOfService);
        XHelper.writeObject(elm, "seat", seat);
        XHelper.writeObject(elm, "gdsError", gdsError);
        XHelper.writeObject(elm, "ticketUrl", ticketUrl);
        XHelper.writeObject(elm, "comments", comments);
        XHelper.writeObject(elm, "equivalentFare", equivalentFare);
        XHelper.writeObject(elm, "penalty", penalty);
        // The traveller is written as a nested object together with the rest of this ticket.
        XHelper.writeObject(elm, "traveller", traveller);
        XHelper.writeObject(elm, "nextProduct", nextProduct);
        // Lists go through writeObject here, not writeCollection, so fromXML uses readObject for
        // them as well.
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "relatedProduct", relatedProduct);
        XHelper.writeObject(elm, "branch", branch);
        XHelper.writeObject(elm, "equivalentFareVatValue", equivalentFareVatValue);
        XHelper.writeObject(elm, "penaltyVatValue", penaltyVatValue);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Must run first, mirroring toXML, so the superclass reads its own elements before the
        // ticket fields.
        super.fromXML(elm);
        // Read back as a complete ticket object, matching how writeObject stored it.
        previousProduct = XHelper.readObject(elm, "previousProduct");
        contractRulesApplied = XHelper.readBoolean(elm, "contractRulesApplied", false);
        passengerType = XHelper.readObject(elm, "passengerType");
        blankOwner = XHelper.readObject(elm, "blankOwner");
        provider = XHelper.readObject(elm, "provider");
        blankType = XHelper.readObject(elm, "blankType");
        // Boxed fields are read with readObject and no default, so they keep whatever XHelper
        // returns for a missing element.
        checked = XHelper.readObject(elm, "checked");
        completed = XHelper.readBoolean(elm, "completed", false);
        eticket = XHelper.readBoolean(elm, "eticket", false);
        issueDate = XHelper.readObject(elm, "issueDate");
        providerSystemNumber = XHelper.readObject(elm, "providerSystemNumber");
        QRCode = XHelper.readObject(elm, "QRCode");
        ticketGuid = XHelper.readObject(elm, "ticketGuid");
        token = XHelper.readObject(elm, "token");
        pcc = XHelper.readObject(elm, "pcc");
        agent = XHelper.readObject(elm, "agent");
        forcedRefund = XHelper.readObject(elm, "forcedRefund");
        duplicate = XHelper.readObject(elm, "duplicate");
        scn = XHelper.readObject(elm, "scn");
        reservationId = XHelper.readObject(elm, "reservationId");
        departureLocation = XHelper.readObject(elm, "departureLocation");
        arrivalLocation = XHelper.readObject(elm, "arrivalLocation");
        departureDate = XHelper.readObject(elm, "departureDate");
        classOfService = XHelper.readObject(elm, "classOfService");
        seat = XHelper.readObject(elm, "seat");
        gdsError = XHelper.readObject(elm, "gdsError");
        ticketUrl = XHelper.readObject(elm, "ticketUrl");
        comments = XHelper.readObject(elm, "comments");
        // The generic readObject result is cast to BigDecimal on assignment, so a stored value of
        // another type fails here with ClassCastException.
        equivalentFare = XHelper.readObject(elm, "equivalentFare");
        penalty = XHelper.readObject(elm, "penalty");
        traveller = XHelper.readObject(elm, "traveller");
        nextProduct = XHelper.readObject(elm, "nextProduct");
        // Cleared before reading so a repeated fromXML replaces the messages rather than
        // appending; a null result leaves the list empty.
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        statisticalData = XHelper.readObject(elm, "statisticalData");
        relatedProduct = XHelper.readObject(elm, "relatedProduct");
        branch = XHelper.readObject(elm, "branch");
        equivalentFareVatValue = XHelper.readObject(elm, "equivalentFareVatValue");
        penaltyVatValue = XHelper.readObject(elm, "penaltyVatValue");
        // Same clear-then-fill step for contract relations, keeping the final list instance.
        contractRelations.clear();
        List<GeneralProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
    }
}
