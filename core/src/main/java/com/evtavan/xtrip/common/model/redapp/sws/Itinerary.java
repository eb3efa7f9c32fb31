/*
 * Root bean for one reservation: the pnr, three PCC fields, a DK number, and fourteen owned lists
 * of segments, passengers, remarks, payments, special services, price quotes, ticketing,
 * accounting lines, phones and profile indexes. Each list is final and created empty, and each
 * getter returns the live list. A reservation is therefore built by adding to those lists and read
 * by walking them. Air, hotel and railway segments sit in separate lists, with no common order
 * across them.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

import java.util.ArrayList;
import java.util.List;

/**
 * A Sabre reservation (PNR) as the Red App services read it: its segments, passengers, remarks,
 * forms of payment, special services, price quotes, tickets, accounting lines and profiles.
 */
public class Itinerary {

    private String pnr;
    /**
     * AAA_PCC, HOME_PCC and PCC are three separate strings; none is derived from another here.
     */
    private String AAA_PCC;
    private String HOME_PCC;
    private String PCC;
    private String dkNumber;
    private final List<AirSegment> airSegments = new ArrayList<>();
    private final List<HotelSegment> hotelSegments = new ArrayList<>();
    private final List<RailwaySegment> railwaySegments = new ArrayList<>();
    private final List<Traveller> passengers = new ArrayList<>();
    private final List<Remark> remarks = new ArrayList<>();
    private final List<FOP> fops = new ArrayList<>();
    /**
     * OSI and SSR entries share the SpecialService type and are told apart only by the list that
     * holds them.
     */
    private final List<SpecialService> osis = new ArrayList<>();
    private final List<SpecialService> ssrs = new ArrayList<>();
    private final List<PriceQuote> priceQuotes = new ArrayList<>();
    private final List<Ticketing> ticketing = new ArrayList<>();
    /**
     * Typed with the abstract AccountingLine, so it mixes AirAccountingLine and
     * CommonAccountingLine entries; readers must check each entry's class before they can reach
     * the subtype fields.
     */
    private final List<AccountingLine> accountingLines = new ArrayList<>();
    private final List<Phone> phones = new ArrayList<>();
    /**
     * Agencies and corporants both use ProfileIndex; as with OSIs and SSRs, only the list
     * separates them.
     */
    private final List<ProfileIndex> agencies = new ArrayList<>();
    private final List<ProfileIndex> corporants = new ArrayList<>();

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String value) {
        pnr = value;
    }

    public String getAAA_PCC() {
        return AAA_PCC;
    }

    public void setAAA_PCC(String value) {
        AAA_PCC = value;
    }

    public String getHOME_PCC() {
        return HOME_PCC;
    }

    public void setHOME_PCC(String value) {
        HOME_PCC = value;
    }

    public String getPCC() {
        return PCC;
    }

    public void setPCC(String value) {
        PCC = value;
    }

    public String getDkNumber() {
        return dkNumber;
    }

    public void setDkNumber(String value) {
        dkNumber = value;
    }

    public List<AirSegment> getAirSegments() {
        return airSegments;
    }

    public List<HotelSegment> getHotelSegments() {
        return hotelSegments;
    }

    public List<RailwaySegment> getRailwaySegments() {
        return railwaySegments;
    }

    public List<Traveller> getPassengers() {
        return passengers;
    }

    public List<Remark> getRemarks() {
        return remarks;
    }

    public List<FOP> getFops() {
        return fops;
    }

    public List<SpecialService> getOsis() {
        return osis;
    }

    public List<SpecialService> getSsrs() {
        return ssrs;
    }

    public List<PriceQuote> getPriceQuotes() {
        return priceQuotes;
    }

    public List<Ticketing> getTicketing() {
        return ticketing;
    }

    public List<AccountingLine> getAccountingLines() {
        return accountingLines;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public List<ProfileIndex> getAgencies() {
        return agencies;
    }

    public List<ProfileIndex> getCorporants() {
        return corporants;
    }
}
