/*
 * Gathers statistical figures for a booking: an overall destination, a validating carrier and a
 * class-of-service string, twelve Bkg/Tkt pairs of Double figures, lists of ReasonCode and
 * TravellerCostCodes, three fares and three hotel prices. Every scalar is a nullable value set
 * through its own setter, while both lists are final and filled through their getters. toXML
 * writes every field after the base identity data under a key equal to the field name, and fromXML
 * reads them back under the same keys, replacing the list contents in place.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.profile.ReasonCode;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class StatisticalData extends BaseIdentity {

    private static final long serialVersionUID = -2289666086664303174L;
    /**
     * Typed DictionaryReference values, one to a GeoLocation entry and one to an Airline entry;
     * either may be null.
     */
    private DictionaryReference<GeoLocation> overallDestination;
    private DictionaryReference<Airline> validatingCarrier;
    /**
     * A free string; this class puts no fixed set of values on it.
     */
    private String overallClassService;
    /**
     * The figures from here down to ctfTkt come in twelve pairs, each prefix used once with a Bkg
     * and once with a Tkt suffix, for example hbf1Bkg and hbf1Tkt. All are boxed Double, so each
     * can stay null instead of defaulting to 0.0; callers must check for null before unboxing.
     * Adding a pair means a field, two accessors, and one matching line in each of toXML and
     * fromXML under the same key.
     */
    private Double hbf1Bkg;
    private Double hbf1Tkt;
    private Double hbf2Bkg;
    private Double hbf2Tkt;
    private Double laf1Bkg;
    private Double laf1Tkt;
    private Double laf2Bkg;
    private Double laf2Tkt;
    private Double laf3Bkg;
    private Double laf3Tkt;
    private Double atf1Bkg;
    private Double atf1Tkt;
    private Double atf2Bkg;
    private Double atf2Tkt;
    private Double lpf1Bkg;
    private Double lpf1Tkt;
    private Double lpf2Bkg;
    private Double lpf2Tkt;
    private Double lpf3Bkg;
    private Double lpf3Tkt;
    private Double p3dBkg;
    private Double p3dTkt;
    private Double ctfBkg;
    private Double ctfTkt;
    /**
     * Final lists that are never null and have no setters; code adds entries through the getters,
     * and fromXML refills these same instances.
     */
    private final List<ReasonCode> reasonCodes = new ArrayList<>();
    private final List<TravellerCostCodes> travellerCostCodes = new ArrayList<>();
    /**
     * These three fares are Double, unlike minPriceHotel and rackRatePrice, which are BigDecimal;
     * arithmetic that mixes the two groups needs an explicit conversion such as
     * BigDecimal.valueOf(double).
     */
    private Double higherBenchmarkFare;
    private Double lowestAvailableFare;
    private Double actualTicketFare;
    /**
     * BigDecimal like rackRatePrice below, while minPricePerRoom between them is a Double, so the
     * three hotel figures do not share one numeric type.
     */
    private BigDecimal minPriceHotel;
    private Double minPricePerRoom;
    private BigDecimal rackRatePrice;


    public DictionaryReference<GeoLocation> getOverallDestination() {
        return overallDestination;
    }

    public void setOverallDestination(DictionaryReference<GeoLocation> value) {
        overallDestination = value;
    }

    public DictionaryReference<Airline> getValidatingCarrier() {
        return validatingCarrier;
    }

    public void setValidatingCarrier(DictionaryReference<Airline> value) {
        validatingCarrier = value;
    }

    public String getOverallClassService() {
        return overallClassService;
    }

    public void setOverallClassService(String value) {
        overallClassService = value;
    }

    public Double getHbf1Bkg() {
        return hbf1Bkg;
    }

    /**
     * Stores the value as given, null included; no range or sign check is made here, so a negative
     * or NaN figure is kept. The same holds for every setter of the paired figures.
     */
    public void setHbf1Bkg(Double value) {
        hbf1Bkg = value;
    }

    public Double getHbf1Tkt() {
        return hbf1Tkt;
    }

    public void setHbf1Tkt(Double value) {
        hbf1Tkt = value;
    }

    public Double getHbf2Bkg() {
        return hbf2Bkg;
    }

    public void setHbf2Bkg(Double value) {
        hbf2Bkg = value;
    }

    public Double getHbf2Tkt() {
        return hbf2Tkt;
    }

    public void setHbf2Tkt(Double value) {
        hbf2Tkt = value;
    }

    public Double getLaf1Bkg() {
        return laf1Bkg;
    }

    public void setLaf1Bkg(Double value) {
        laf1Bkg = value;
    }

    public Double getLaf1Tkt() {
        return laf1Tkt;
    }

    public void setLaf1Tkt(Double value) {
        laf1Tkt = value;
    }

    public Double getLaf2Bkg() {
        return laf2Bkg;
    }

    public void setLaf2Bkg(Double value) {
        laf2Bkg = value;
    }

    public Double getLaf2Tkt() {
        return laf2Tkt;
    }

    public void setLaf2Tkt(Double value) {
        laf2Tkt = value;
    }

    public Double getLaf3Bkg() {
        return laf3Bkg;
    }

    public void setLaf3Bkg(Double value) {
        laf3Bkg = value;
    }

    public Double getLaf3Tkt() {
        return laf3Tkt;
    }

    public void setLaf3Tkt(Double value) {
        laf3Tkt = value;
    }

    public Double getAtf1Bkg() {
        return atf1Bkg;
    }

    public void setAtf1Bkg(Double value) {
        atf1Bkg = value;
    }

    public Double getAtf1Tkt() {
        return atf1Tkt;
    }

    public void setAtf1Tkt(Double value) {
        atf1Tkt = value;
    }

    public Double getAtf2Bkg() {
        return atf2Bkg;
    }

    public void setAtf2Bkg(Double value) {
        atf2Bkg = value;
    }

    public Double getAtf2Tkt() {
        return atf2Tkt;
    }

    public void setAtf2Tkt(Double value) {
        atf2Tkt = value;
    }

    public Double getLpf1Bkg() {
        return lpf1Bkg;
    }

    public void setLpf1Bkg(Double value) {
        lpf1Bkg = value;
    }

    public Double getLpf1Tkt() {
        return lpf1Tkt;
    }

    public void setLpf1Tkt(Double value) {
        lpf1Tkt = value;
    }

    public Double getLpf2Bkg() {
        return lpf2Bkg;
    }

    public void setLpf2Bkg(Double value) {
        lpf2Bkg = value;
    }

    public Double getLpf2Tkt() {
        return lpf2Tkt;
    }

    public void setLpf2Tkt(Double value) {
        lpf2Tkt = value;
    }

    public Double getLpf3Bkg() {
        return lpf3Bkg;
    }

    public void setLpf3Bkg(Double value) {
        lpf3Bkg = value;
    }

    public Double getLpf3Tkt() {
        return lpf3Tkt;
    }

    public void setLpf3Tkt(Double value) {
        lpf3Tkt = value;
    }

    public Double getP3dBkg() {
        return p3dBkg;
    }

    public void setP3dBkg(Double value) {
        p3dBkg = value;
    }

    public Double getP3dTkt() {
        return p3dTkt;
    }

    public void setP3dTkt(Double value) {
        p3dTkt = value;
    }

    public Double getCtfBkg() {
        return ctfBkg;
    }

    public void setCtfBkg(Double value) {
        ctfBkg = value;
    }

    public Double getCtfTkt() {
        return ctfTkt;
    }

    public void setCtfTkt(Double value) {
        ctfTkt = value;
    }

    /**
     * Returns the live list; whatever is added through it is what the next toXML writes.
     */
    public List<ReasonCode> getReasonCodes() {
        return reasonCodes;
    }

    public List<TravellerCostCodes> getTravellerCostCodes() {
        return travellerCostCodes;
    }

    public Double getHigherBenchmarkFare() {
        return higherBenchmarkFare;
    }

    public void setHigherBenchmarkFare(Double value) {
        higherBenchmarkFare = value;
    }

    public Double getLowestAvailableFare() {
        return lowestAvailableFare;
    }

    public void setLowestAvailableFare(Double value) {
        lowestAvailableFare = value;
    }

    public Double getActualTicketFare() {
        return actualTicketFare;
    }

    public void setActualTicketFare(Double value) {
        actualTicketFare = value;
    }

    public BigDecimal getMinPriceHotel() {
        return minPriceHotel;
    }

    /**
     * Takes the BigDecimal as given, with its own scale; no rounding or rescaling is done.
     */
    public void setMinPriceHotel(BigDecimal value) {
        minPriceHotel = value;
    }

    public Double getMinPricePerRoom() {
        return minPricePerRoom;
    }

    public void setMinPricePerRoom(Double value) {
        minPricePerRoom = value;
    }

    public BigDecimal getRackRatePrice() {
        return rackRatePrice;
    }

    public void setRackRatePrice(BigDecimal value) {
        rackRatePrice = value;
    }

    /**
     * Writes the fields in declaration order after the base data; each key equals the field name
     * and must match the one fromXML reads.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "overallDestination", overallDestination);
        XHelper.writeObject(elm, "validatingCarrier", validatingCarrier);
        XHelper.writeObject(elm, "overallClassService", overallClassService);
        XHelper.writeObject(elm, "hbf1Bkg", hbf1Bkg);
        XHelper.writeObject(elm, "hbf1Tkt", hbf1Tkt);
        XHelper.writeObject(elm, "hbf2Bkg", hbf2Bkg);
        XHelper.writeObject(elm, "hbf2Tkt", hbf2Tkt);
        XHelper.writeObject(elm, "laf1Bkg", laf1Bkg);
        XHelper.writeObject(elm, "laf1Tkt", laf1Tkt);
        XHelper.writeObject(elm, "laf2Bkg", laf2Bkg);
        XHelper.writeObject(elm, "laf2Tkt", laf2Tkt);
        XHelper.writeObject(elm, "laf3Bkg", laf3Bkg);
        XHelper.writeObject(elm, "laf3Tkt", laf3Tkt);
        XHelper.writeObject(elm, "atf1Bkg", atf1Bkg);
        XHelper.writeObject(elm, "atf1Tkt", atf1Tkt);
        XHelper.writeObject(elm, "atf2Bkg", atf2Bkg);
        XHelper.writeObject(elm, "atf2Tkt", atf2Tkt);
        XHelper.writeObject(elm, "lpf1Bkg", lpf1Bkg);
        XHelper.writeObject(elm, "lpf1Tkt", lpf1Tkt);
        XHelper.writeObject(elm, "lpf2Bkg", lpf2Bkg);
        XHelper.writeObject(elm, "lpf2Tkt", lpf2Tkt);
        XHelper.writeObject(elm, "lpf3Bkg", lpf3Bkg);
        XHelper.writeObject(elm, "lpf3Tkt", lpf3Tkt);
        XHelper.writeObject(elm, "p3dBkg", p3dBkg);
        XHelper.writeObject(elm, "p3dTkt", p3dTkt);
        XHelper.writeObject(elm, "ctfBkg", ctfBkg);
        XHelper.writeObject(elm, "ctfTkt", ctfTkt);
        XHelper.writeObject(elm, "reasonCodes", reasonCodes);
        XHelper.writeObject(elm, "travellerCostCodes", travellerCostCodes);
        XHelper.writeObject(elm, "higherBenchmarkFare", higherBenchmarkFare);
        XHelper.writeObject(elm, "lowestAvailableFare", lowestAvailableFare);
        XHelper.writeObject(elm, "actualTicketFare", actualTicketFare);
        XHelper.writeObject(elm, "minPriceHotel", minPriceHotel);
        XHelper.writeObject(elm, "minPricePerRoom", minPricePerRoom);
        XHelper.writeObject(elm, "rackRatePrice", rackRatePrice);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        overallDestination = XHelper.readObject(elm, "overallDestination");
        validatingCarrier = XHelper.readObject(elm, "validatingCarrier");
        overallClassService = XHelper.readObject(elm, "overallClassService");
        hbf1Bkg = XHelper.readObject(elm, "hbf1Bkg");
        hbf1Tkt = XHelper.readObject(elm, "hbf1Tkt");
        hbf2Bkg = XHelper.readObject(elm, "hbf2Bkg");
        hbf2Tkt = XHelper.readObject(elm, "hbf2Tkt");
        laf1Bkg = XHelper.readObject(elm, "laf1Bkg");
        laf1Tkt = XHelper.readObject(elm, "laf1Tkt");
        laf2Bkg = XHelper.readObject(elm, "laf2Bkg");
        laf2Tkt = XHelper.readObject(elm, "laf2Tkt");
        laf3Bkg = XHelper.readObject(elm, "laf3Bkg");
        laf3Tkt = XHelper.readObject(elm, "laf3Tkt");
        atf1Bkg = XHelper.readObject(elm, "atf1Bkg");
        atf1Tkt = XHelper.readObject(elm, "atf1Tkt");
        atf2Bkg = XHelper.readObject(elm, "atf2Bkg");
        atf2Tkt = XHelper.readObject(elm, "atf2Tkt");
        lpf1Bkg = XHelper.readObject(elm, "lpf1Bkg");
        lpf1Tkt = XHelper.readObject(elm, "lpf1Tkt");
        lpf2Bkg = XHelper.readObject(elm, "lpf2Bkg");
        lpf2Tkt = XHelper.readObject(elm, "lpf2Tkt");
        lpf3Bkg = XHelper.readObject(elm, "lpf3Bkg");
        lpf3Tkt = XHelper.readObject(elm, "lpf3Tkt");
        p3dBkg = XHelper.readObject(elm, "p3dBkg");
        p3dTkt = XHelper.readObject(elm, "p3dTkt");
        ctfBkg = XHelper.readObject(elm, "ctfBkg");
        ctfTkt = XHelper.readObject(elm, "ctfTkt");
        // Clearing before refilling means an object read twice ends up holding the stored reason
        // codes once, not twice; when the read returns null, the list is left empty.
        reasonCodes.clear();
        List<ReasonCode> reasonCodesValue = XHelper.readObject(elm, "reasonCodes");
        if (reasonCodesValue != null)
            reasonCodes.addAll(reasonCodesValue);
        // The same clear-and-refill step for the traveller cost codes, which keeps the final list
        // instance that callers may already hold.
        travellerCostCodes.clear();
        List<TravellerCostCodes> travellerCostCodesValue = XHelper.readObject(elm, "travellerCostCodes");
        if (travellerCostCodesValue != null)
            travellerCostCodes.addAll(travellerCostCodesValue);
        // These six values are read after the lists, in the same order toXML writes them.
        higherBenchmarkFare = XHelper.readObject(elm, "higherBenchmarkFare");
        lowestAvailableFare = XHelper.readObject(elm, "lowestAvailableFare");
        actualTicketFare = XHelper.readObject(elm, "actualTicketFare");
        minPriceHotel = XHelper.readObject(elm, "minPriceHotel");
        minPricePerRoom = XHelper.readObject(elm, "minPricePerRoom");
        rackRatePrice = XHelper.readObject(elm, "rackRatePrice");
    }
}
