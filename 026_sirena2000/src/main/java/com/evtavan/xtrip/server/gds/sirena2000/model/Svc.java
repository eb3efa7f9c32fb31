/*
 * Service entry that XStream reads and writes as an svc element, used as a list item by
 * SvcDelQuery. Every field except prices is an XML attribute stored as raw string text, so
 * quantities, statuses and time limits are not parsed or checked here. Prices are the only child
 * elements.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("svc")
public class Svc {

    @XStreamAlias("id")
    @XStreamAsAttribute
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @XStreamAlias("name")
    @XStreamAsAttribute
    private String name;
    /**
     * Implicit list: each price child of svc becomes one item typed as
     * AbstractPricingAnswer.Variant.Flight.Price, with no wrapper element; the initializer applies
     * only to instances created with new.
     */
    @XStreamImplicit(itemFieldName="price")
    private List<AbstractPricingAnswer.Variant.Flight.Price> prices = new ArrayList<>();
    /**
     * Package-private rather than private, so code in this package can reach rfisc and the four
     * fields after it without accessors.
     */
    @XStreamAlias("rfisc")
    @XStreamAsAttribute
    String rfisc;
    @XStreamAlias("rfic")
    @XStreamAsAttribute
    String rfic;
    @XStreamAlias("emd")
    @XStreamAsAttribute
    String emd;
    @XStreamAlias("service_type")
    @XStreamAsAttribute
    String serviceType;
    @XStreamAlias("group")
    @XStreamAsAttribute
    String group;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AbstractPricingAnswer.Variant.Flight.Price> getPrices() {
        return prices;
    }

    public void setPrices(List<AbstractPricingAnswer.Variant.Flight.Price> prices) {
        this.prices = prices;
    }

    public String getRfisc() {
        return rfisc;
    }

    public void setRfisc(String rfisc) {
        this.rfisc = rfisc;
    }

    public String getRfic() {
        return rfic;
    }

    public void setRfic(String rfic) {
        this.rfic = rfic;
    }

    public String getEmd() {
        return emd;
    }

    public void setEmd(String emd) {
        this.emd = emd;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }


    /**
     * Kept as a string; callers that need a number must parse it themselves and handle empty or
     * non-numeric text.
     */
    @XStreamAsAttribute
    @XStreamAlias("qtty")
    private String qtty;

    public String getQtty() {
        return qtty;
    }

    public void setQtty(String qtty) {
        this.qtty = qtty;
    }

    /**
     * Segment and passenger ids are stored as they appear in the XML, and nothing here checks that
     * they refer to an existing segment or passenger.
     */
    @XStreamAsAttribute
    @XStreamAlias("seg_id")
    private String segmentId;

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    @XStreamAsAttribute
    @XStreamAlias("pass_id")
    private String passengerId;

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    @XStreamAsAttribute
    @XStreamAlias("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The time limit stays as raw attribute text, with no date parsing or format check here.
     */
    @XStreamAsAttribute
    @XStreamAlias("emd_timelimit")
    private String emdTimeLimit;

    public String getEmdTimeLimit() {
        return emdTimeLimit;
    }

    public void setEmdTimeLimit(String emdTimeLimit) {
        this.emdTimeLimit = emdTimeLimit;
    }

    @XStreamAsAttribute
    @XStreamAlias("seat_characteristics")
    private String seatCharacteristics;

    public String getSeatCharacteristics() {
        return seatCharacteristics;
    }

    public void setSeatCharacteristics(String seatCharacteristics) {
        this.seatCharacteristics = seatCharacteristics;
    }


    /**
     * These accessors come before the ssr and text fields they use. Both fields are attributes, so
     * their place in the class does not change the meaning of the XML.
     */
    public String getSsr() {
        return ssr;
    }

    public void setSsr(String ssr) {
        this.ssr = ssr;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @XStreamAlias("ssr")
    @XStreamAsAttribute
    private String ssr;
    @XStreamAlias("text")
    @XStreamAsAttribute
    private String text;
}
