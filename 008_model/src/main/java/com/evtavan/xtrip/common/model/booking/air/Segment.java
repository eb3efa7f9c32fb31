/*
 * Carries one flight leg of an air booking as a plain bean: carrier and flight number, endpoints
 * and times, terminals, aircraft, cabin codes, fare, luggage and penalty data, service requests,
 * status and emissions figures. toXML lets BaseIdentity write its part first and then writes each
 * field under a key equal to the field name. fromXML reads the same keys in the same order and
 * rebuilds this object in place. The two list fields are final and are handed out live by their
 * getters, so callers' edits and XML reading both act on the same list instances.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.SpecialServiceRequest;
import com.evtavan.xtrip.common.model.booking.TechStopInfo;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.MealServiceIndicator;
import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

/**
 * No field is validated or derived from another here: serviceClass, classOfSvcCode and
 * classOfService, or departureLocation and departCityCode, or airline and
 * operatingAirlineCompanyShortName, are all set and serialized independently, so whoever fills a
 * segment must keep such pairs consistent.
 */
public class Segment extends BaseIdentity {

    private static final long serialVersionUID = -381061114211949490L;
    /**
     * This primitive is false until set, so toXML always writes a value for it even when nobody
     * assigned one, and fromXML restores false when it gets its fallback.
     */
    private boolean starting;
    private DictionaryReference<Airline> airline;
    private String flightNo;
    private DictionaryReference<Airline> codeShareCarrier;
    /**
     * This flag is not derived from codeShareCarrier, so a carrier can be present while the flag
     * stays false, and the reverse is also possible.
     */
    private boolean codeShare;
    private DictionaryReference<GeoLocation> departureLocation;
    private DictionaryReference<GeoLocation> arriveLocation;
    private Date startDate;
    private Date endDate;
    private String departTerminal;
    private String arriveTerminal;
    private DictionaryReference<Aircraft> board;
    /**
     * Nullable wrapper, unlike the primitive recordNumber, so an unknown duration or stop count
     * stays null instead of reading as zero.
     */
    private Integer flightDuration;
    private Integer noOfStops;
    private ClassOfService serviceClass;
    private String classOfSvcCode;
    /**
     * This list is final and never reassigned, and getTechStopInfos returns this very instance, so
     * entries are added or removed through the getter or through addTechStopInfos.
     */
    private final List<TechStopInfo> techStopInfos = new ArrayList<>();
    private String gdsId;
    private String fareBasis;
    private String remarksSearchContext;
    private LuggageInfo luggageInfo;
    private FareDetails fareDetails;
    private String seatNo;
    private String operatingAirlineCompanyShortName;
    /**
     * This primitive defaults to 0 until set. fromXML also passes 0 as the fallback when reading
     * it.
     */
    private int recordNumber;
    private CodeSystem defaultCodeSystem;
    private String classOfService;
    private DictionaryReference<MealServiceIndicator> mealServiceIndicator;
    private Date notValidBefore;
    private Date notValidAfter;
    private String airlineLocator;
    /**
     * There is no setter or adder for this list, so callers fill it only by changing the list that
     * getSsrs returns.
     */
    private final List<SpecialServiceRequest> ssrs = new ArrayList<>();
    private String departCityCode;
    private String arriveCityCode;
    private PenaltiesInfo penaltiesInfo;
    private CouponStatus couponStatus;
    private String status;
    private String marriageGrp;
    /**
     * Both this field and flightDistanceMiles are nullable Integer values, and their units are
     * kilograms and miles as their names state. Neither is checked against the other.
     */
    private Integer co2EmissionsKg;
    private Integer flightDistanceMiles;


    public boolean isStarting() {
        return starting;
    }

    public void setStarting(boolean value) {
        starting = value;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String value) {
        flightNo = value;
    }

    public DictionaryReference<Airline> getCodeShareCarrier() {
        return codeShareCarrier;
    }

    public void setCodeShareCarrier(DictionaryReference<Airline> value) {
        codeShareCarrier = value;
    }

    public boolean isCodeShare() {
        return codeShare;
    }

    public void setCodeShare(boolean value) {
        codeShare = value;
    }

    public DictionaryReference<GeoLocation> getDepartureLocation() {
        return departureLocation;
    }

    public void setDepartureLocation(DictionaryReference value) {
        departureLocation = value;
    }

    public DictionaryReference<GeoLocation> getArriveLocation() {
        return arriveLocation;
    }

    public void setArriveLocation(DictionaryReference<GeoLocation> value) {
        arriveLocation = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public String getDepartTerminal() {
        return departTerminal;
    }

    public void setDepartTerminal(String value) {
        departTerminal = value;
    }

    public String getArriveTerminal() {
        return arriveTerminal;
    }

    public void setArriveTerminal(String value) {
        arriveTerminal = value;
    }

    public DictionaryReference<Aircraft> getBoard() {
        return board;
    }

    public void setBoard(DictionaryReference<Aircraft> value) {
        board = value;
    }

    public Integer getFlightDuration() {
        return flightDuration;
    }

    public void setFlightDuration(Integer value) {
        flightDuration = value;
    }

    public Integer getNoOfStops() {
        return noOfStops;
    }

    public void setNoOfStops(Integer value) {
        noOfStops = value;
    }

    public ClassOfService getServiceClass() {
        return serviceClass;
    }

    public void setServiceClass(ClassOfService value) {
        serviceClass = value;
    }

    public String getClassOfSvcCode() {
        return classOfSvcCode;
    }

    public void setClassOfSvcCode(String value) {
        classOfSvcCode = value;
    }

    /**
     * Returns the live list rather than a copy, so any change made through it appears in the next
     * toXML call.
     */
    public List<TechStopInfo> getTechStopInfos() {
        return techStopInfos;
    }

    /**
     * Appends to the entries already present instead of replacing them, so two calls with the same
     * two-element list leave four entries. A null argument makes ArrayList.addAll throw
     * NullPointerException.
     */
    public void addTechStopInfos(List<TechStopInfo> value) {
        techStopInfos.addAll(value);
    }

    public String getGdsId() {
        return gdsId;
    }

    public void setGdsId(String value) {
        gdsId = value;
    }

    public String getFareBasis() {
        return fareBasis;
    }

    public void setFareBasis(String value) {
        fareBasis = value;
    }

    public String getRemarksSearchContext() {
        return remarksSearchContext;
    }

    public void setRemarksSearchContext(String value) {
        remarksSearchContext = value;
    }

    public LuggageInfo getLuggageInfo() {
        return luggageInfo;
    }

    public void setLuggageInfo(LuggageInfo value) {
        luggageInfo = value;
    }

    public FareDetails getFareDetails() {
        return fareDetails;
    }

    public void setFareDetails(FareDetails value) {
        fareDetails = value;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String value) {
        seatNo = value;
    }

    public String getOperatingAirlineCompanyShortName() {
        return operatingAirlineCompanyShortName;
    }

    public void setOperatingAirlineCompanyShortName(String value) {
        operatingAirlineCompanyShortName = value;
    }

    public int getRecordNumber() {
        return recordNumber;
    }

    public void setRecordNumber(int value) {
        recordNumber = value;
    }

    public CodeSystem getDefaultCodeSystem() {
        return defaultCodeSystem;
    }

    public void setDefaultCodeSystem(CodeSystem value) {
        defaultCodeSystem = value;
    }

    public String getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(String value) {
        classOfService = value;
    }

    public DictionaryReference<MealServiceIndicator> getMealServiceIndicator() {
        return mealServiceIndicator;
    }

    public void setMealServiceIndicator(DictionaryReference<MealServiceIndicator> value) {
        mealServiceIndicator = value;
    }

    public Date getNotValidBefore() {
        return notValidBefore;
    }

    public void setNotValidBefore(Date value) {
        notValidBefore = value;
    }

    public Date getNotValidAfter() {
        return notValidAfter;
    }

    public void setNotValidAfter(Date value) {
        notValidAfter = value;
    }

    public String getAirlineLocator() {
        return airlineLocator;
    }

    public void setAirlineLocator(String value) {
        airlineLocator = value;
    }

    /**
     * Returns the live list, which is the only way to add service requests to a segment.
     */
    public List<SpecialServiceRequest> getSsrs() {
        return ssrs;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public void setDepartCityCode(String value) {
        departCityCode = value;
    }

    public String getArriveCityCode() {
        return arriveCityCode;
    }

    public void setArriveCityCode(String value) {
        arriveCityCode = value;
    }

    public PenaltiesInfo getPenaltiesInfo() {
        return penaltiesInfo;
    }

    public void setPenaltiesInfo(PenaltiesInfo value) {
        penaltiesInfo = value;
    }

    public CouponStatus getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(CouponStatus value) {
        couponStatus = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        status = value;
    }

    public String getMarriageGrp() {
        return marriageGrp;
    }

    public void setMarriageGrp(String value) {
        marriageGrp = value;
    }

    public Integer getCo2EmissionsKg() {
        return co2EmissionsKg;
    }

    public void setCo2EmissionsKg(Integer value) {
        co2EmissionsKg = value;
    }

    public Integer getFlightDistanceMiles() {
        return flightDistanceMiles;
    }

    public void setFlightDistanceMiles(Integer value) {
        flightDistanceMiles = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The parent's content is written before the segment's own keys, and fromXML also calls
        // super first, so the two methods stay in step.
        super.toXML(elm);
        // starting, codeShare and recordNumber are primitives and are boxed when passed, so they
        // are written even when they still hold false or 0.
        XHelper.writeObject(elm, "starting", starting);
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeObject(elm, "flightNo", flightNo);
        XHelper.writeObject(elm, "codeShareCarrier", codeShareCarrier);
        XHelper.writeObject(elm, "codeShare", codeShare);
        XHelper.writeObject(elm, "departureLocation", departureLocation);
        XHelper.writeObject(elm, "arriveLocation", arriveLocation);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "endDate", endDate);
        XHelper.writeObject(elm, "departTerminal", departTerminal);
        XHelper.writeObject(elm, "arriveTerminal", arriveTerminal);
        XHelper.writeObject(elm, "board", board);
        XHelper.writeObject(elm, "flightDuration", flightDuration);
        XHelper.writeObject(elm, "noOfStops", noOfStops);
        XHelper.writeObject(elm, "serviceClass", serviceClass);
        XHelper.writeObject(elm, "classOfSvcCode", classOfSvcCode);
        // The list is passed as a whole, even when it is empty, and fromXML reads it back under
        // the same key into the existing final list.
        XHelper.writeObject(elm, "techStopInfos", techStopInfos);
        XHelper.writeObject(elm, "gdsId", gdsId);
        XHelper.writeObject(elm, "fareBasis", fareBasis);
        XHelper.writeObject(elm, "remarksSearchContext", remarksSearchContext);
        XHelper.writeObject(elm, "luggageInfo", luggageInfo);
        XHelper.writeObject(elm, "fareDetails", fareDetails);
        XHelper.writeObject(elm, "seatNo", seatNo);
        XHelper.writeObject(elm, "operatingAirlineCompanyShortName", operatingAirlineCompanyShortName);
        XHelper.writeObject(elm, "recordNumber", recordNumber);
        XHelper.writeObject(elm, "defaultCodeSystem", defaultCodeSystem);
        XHelper.writeObject(elm, "classOfService", classOfService);
        XHelper.writeObject(elm, "mealServiceIndicator", mealServiceIndicator);
        XHelper.writeObject(elm, "notValidBefore", notValidBefore);
        XHelper.writeObject(elm, "notValidAfter", notValidAfter);
        XHelper.writeObject(elm, "airlineLocator", airlineLocator);
        XHelper.writeObject(elm, "ssrs", ssrs);
        XHelper.writeObject(elm, "departCityCode", departCityCode);
        XHelper.writeObject(elm, "arriveCityCode", arriveCityCode);
        XHelper.writeObject(elm, "penaltiesInfo", penaltiesInfo);
        XHelper.writeObject(elm, "couponStatus", couponStatus);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "marriageGrp", marriageGrp);
        XHelper.writeObject(elm, "co2EmissionsKg", co2EmissionsKg);
        XHelper.writeObject(elm, "flightDistanceMiles", flightDistanceMiles);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The base fields are restored before the segment's fields, mirroring toXML.
        super.fromXML(elm);
        // The primitive booleans are read with false as the fallback, matching their field
        // default.
        starting = XHelper.readBoolean(elm, "starting", false);
        airline = XHelper.readObject(elm, "airline");
        flightNo = XHelper.readObject(elm, "flightNo");
        codeShareCarrier = XHelper.readObject(elm, "codeShareCarrier");
        codeShare = XHelper.readBoolean(elm, "codeShare", false);
        departureLocation = XHelper.readObject(elm, "departureLocation");
        arriveLocation = XHelper.readObject(elm, "arriveLocation");
        startDate = XHelper.readObject(elm, "startDate");
        endDate = XHelper.readObject(elm, "endDate");
        departTerminal = XHelper.readObject(elm, "departTerminal");
        arriveTerminal = XHelper.readObject(elm, "arriveTerminal");
        board = XHelper.readObject(elm, "board");
        flightDuration = XHelper.readObject(elm, "flightDuration");
        noOfStops = XHelper.readObject(elm, "noOfStops");
        serviceClass = XHelper.readObject(elm, "serviceClass");
        classOfSvcCode = XHelper.readObject(elm, "classOfSvcCode");
        // The list is final and the object may be read into more than once, so it is cleared
        // before refilling. For example, a segment holding two tech stops that reads XML with
        // three ends up with three, not five.
        techStopInfos.clear();
        List<TechStopInfo> techStopInfosValue = XHelper.readObject(elm, "techStopInfos");
        // A null result leaves the list empty, and the check keeps that null away from addAll,
        // which would throw on it.
        if (techStopInfosValue != null)
            techStopInfos.addAll(techStopInfosValue);
        gdsId = XHelper.readObject(elm, "gdsId");
        fareBasis = XHelper.readObject(elm, "fareBasis");
        remarksSearchContext = XHelper.readObject(elm, "remarksSearchContext");
        luggageInfo = XHelper.readObject(elm, "luggageInfo");
        fareDetails = XHelper.readObject(elm, "fareDetails");
        seatNo = XHelper.readObject(elm, "seatNo");
        operatingAirlineCompanyShortName = XHelper.readObject(elm, "operatingAirlineCompanyShortName");
        // recordNumber is a primitive, so it is read with 0 as the fallback, the same as its field
        // default.
        recordNumber = XHelper.readInt(elm, "recordNumber", 0);
        defaultCodeSystem = XHelper.readObject(elm, "defaultCodeSystem");
        classOfService = XHelper.readObject(elm, "classOfService");
        mealServiceIndicator = XHelper.readObject(elm, "mealServiceIndicator");
        notValidBefore = XHelper.readObject(elm, "notValidBefore");
        notValidAfter = XHelper.readObject(elm, "notValidAfter");
        airlineLocator = XHelper.readObject(elm, "airlineLocator");
        // Service requests follow the same clear-then-refill rule as techStopInfos, so a repeated
        // read replaces the list rather than appending to it.
        ssrs.clear();
        List<SpecialServiceRequest> ssrsValue = XHelper.readObject(elm, "ssrs");
        if (ssrsValue != null)
            ssrs.addAll(ssrsValue);
        departCityCode = XHelper.readObject(elm, "departCityCode");
        arriveCityCode = XHelper.readObject(elm, "arriveCityCode");
        penaltiesInfo = XHelper.readObject(elm, "penaltiesInfo");
        couponStatus = XHelper.readObject(elm, "couponStatus");
        status = XHelper.readObject(elm, "status");
        marriageGrp = XHelper.readObject(elm, "marriageGrp");
        // The two-argument readInt is used for both Integer fields, and its result goes straight
        // into a nullable wrapper. recordNumber, by contrast, passes 0 as its fallback.
        co2EmissionsKg = XHelper.readInt(elm, "co2EmissionsKg");
        flightDistanceMiles = XHelper.readInt(elm, "flightDistanceMiles");
    }
}
