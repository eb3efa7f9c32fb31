package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AirProductSegmentExport extends BaseEntityExport {

    /**
     * Boxed Integer, so null means no coupon number. Unboxing it without a check throws
     * NullPointerException.
     */
    private Integer couponNumber;

    public Integer getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(Integer value) {
        this.couponNumber = value;
    }

    /**
     * Each location is kept twice, as a reference here and as a code string below. Nothing in this
     * class keeps the pair consistent, so setting one leaves the other as it was.
     */
    private ObjectReferenceExport departureLocation;

    public ObjectReferenceExport getDepartureLocation() {
        return departureLocation;
    }

    public void setDepartureLocation(ObjectReferenceExport value) {
        this.departureLocation = value;
    }

    private ObjectReferenceExport arriveLocation;

    public ObjectReferenceExport getArriveLocation() {
        return arriveLocation;
    }

    public void setArriveLocation(ObjectReferenceExport value) {
        this.arriveLocation = value;
    }

    private String departureLocationCode;

    public String getDepartureLocationCode() {
        return departureLocationCode;
    }

    public void setDepartureLocationCode(String value) {
        this.departureLocationCode = value;
    }

    private String arriveLocationCode;

    public String getArriveLocationCode() {
        return arriveLocationCode;
    }

    public void setArriveLocationCode(String value) {
        this.arriveLocationCode = value;
    }

    private ObjectReferenceExport airline;

    public ObjectReferenceExport getAirline() {
        return airline;
    }

    public void setAirline(ObjectReferenceExport value) {
        this.airline = value;
    }

    private String flightNo;

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String value) {
        this.flightNo = value;
    }

    /**
     * classOfService and serviceClass are separate fields with no link between them. Each setter
     * and each setValue branch touches only its own field.
     */
    private String classOfService;

    public String getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(String value) {
        this.classOfService = value;
    }

    private String serviceClass;

    public String getServiceClass() {
        return serviceClass;
    }

    public void setServiceClass(String value) {
        this.serviceClass = value;
    }

    /**
     * Dates are stored as given. No check makes arriveDate fall after departureDate.
     */
    private Date departureDate;

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date value) {
        this.departureDate = value;
    }

    private String seatNo;

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String value) {
        this.seatNo = value;
    }

    private String fareBasis;

    public String getFareBasis() {
        return fareBasis;
    }

    public void setFareBasis(String value) {
        this.fareBasis = value;
    }

    /**
     * Boxed Boolean with three states: null when unknown, TRUE or FALSE. Check for null before
     * unboxing.
     */
    private Boolean connectedSegment;

    public Boolean getConnectedSegment() {
        return connectedSegment;
    }

    public void setConnectedSegment(Boolean value) {
        this.connectedSegment = value;
    }

    private Date arriveDate;

    public Date getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(Date value) {
        this.arriveDate = value;
    }

    /**
     * Luggage on a segment is free text, not an AirProductLuggageExport, so no structured weight
     * or unit is stored here.
     */
    private String luggage;

    public String getLuggage() {
        return luggage;
    }

    public void setLuggage(String value) {
        this.luggage = value;
    }

    private ObjectReferenceExport mealServiceIndicator;

    public ObjectReferenceExport getMealServiceIndicator() {
        return mealServiceIndicator;
    }

    public void setMealServiceIndicator(ObjectReferenceExport value) {
        this.mealServiceIndicator = value;
    }

    /**
     * notValidBefore and notValidAfter bound the validity window. Neither setter checks their
     * order, so a window whose start is later than its end is stored as it is.
     */
    private Date notValidBefore;

    public Date getNotValidBefore() {
        return notValidBefore;
    }

    public void setNotValidBefore(Date value) {
        this.notValidBefore = value;
    }

    private Date notValidAfter;

    public Date getNotValidAfter() {
        return notValidAfter;
    }

    public void setNotValidAfter(Date value) {
        this.notValidAfter = value;
    }

    private String airlineLocator;

    public String getAirlineLocator() {
        return airlineLocator;
    }

    public void setAirlineLocator(String value) {
        this.airlineLocator = value;
    }

    private ObjectReferenceExport codeShareCarrier;

    public ObjectReferenceExport getCodeShareCarrier() {
        return codeShareCarrier;
    }

    public void setCodeShareCarrier(ObjectReferenceExport value) {
        this.codeShareCarrier = value;
    }

    /**
     * Created empty with the segment and never replaced. The getter returns this same list, so
     * adding to it changes the segment.
     */
    private final List<AirProductTechStopInfoExport> techStopInfos = new ArrayList<AirProductTechStopInfoExport>();

    public List<AirProductTechStopInfoExport> getTechStopInfos() {
        return techStopInfos;
    }

    /**
     * Same ownership as techStopInfos: one list per segment, changed only through the returned
     * reference.
     */
    private final List<AirProductSpecialServiceRequestExport> specialServiceRequests = new ArrayList<AirProductSpecialServiceRequestExport>();

    public List<AirProductSpecialServiceRequestExport> getSpecialServiceRequests() {
        return specialServiceRequests;
    }

    /**
     * Checks each name in declaration order with the literal first, so a null memberId falls
     * through to super.getValue. Each branch returns the field itself, which for the two lists is
     * the live list.
     */
    @Override
    public Object getValue(String memberId) {
        if ("couponNumber".equals(memberId)) {
            return this.couponNumber;
        }
        if ("departureLocation".equals(memberId)) {
            return this.departureLocation;
        }
        if ("arriveLocation".equals(memberId)) {
            return this.arriveLocation;
        }
        if ("departureLocationCode".equals(memberId)) {
            return this.departureLocationCode;
        }
        if ("arriveLocationCode".equals(memberId)) {
            return this.arriveLocationCode;
        }
        if ("airline".equals(memberId)) {
            return this.airline;
        }
        if ("flightNo".equals(memberId)) {
            return this.flightNo;
        }
        if ("classOfService".equals(memberId)) {
            return this.classOfService;
        }
        if ("serviceClass".equals(memberId)) {
            return this.serviceClass;
        }
        if ("departureDate".equals(memberId)) {
            return this.departureDate;
        }
        if ("seatNo".equals(memberId)) {
            return this.seatNo;
        }
        if ("fareBasis".equals(memberId)) {
            return this.fareBasis;
        }
        if ("connectedSegment".equals(memberId)) {
            return this.connectedSegment;
        }
        if ("arriveDate".equals(memberId)) {
            return this.arriveDate;
        }
        if ("luggage".equals(memberId)) {
            return this.luggage;
        }
        if ("mealServiceIndicator".equals(memberId)) {
            return this.mealServiceIndicator;
        }
        if ("notValidBefore".equals(memberId)) {
            return this.notValidBefore;
        }
        if ("notValidAfter".equals(memberId)) {
            return this.notValidAfter;
        }
        if ("airlineLocator".equals(memberId)) {
            return this.airlineLocator;
        }
        if ("codeShareCarrier".equals(memberId)) {
            return this.codeShareCarrier;
        }
        if ("techStopInfos".equals(memberId)) {
            return this.techStopInfos;
        }
        if ("specialServiceRequests".equals(memberId)) {
            return this.specialServiceRequests;
        }
        return super.getValue(memberId);
    }

    /**
     * Casts and stores just as the typed setters do: null clears the field, and a wrong type
     * throws ClassCastException before anything is written. For example, setValue("couponNumber",
     * 2) autoboxes to Integer and sets couponNumber, while setValue("couponNumber", 2L) throws
     * because a Long is not an Integer.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("couponNumber".equals(memberId)) {
            this.couponNumber = (Integer) value;
            return;
        }
        if ("departureLocation".equals(memberId)) {
            this.departureLocation = (ObjectReferenceExport) value;
            return;
        }
        if ("arriveLocation".equals(memberId)) {
            this.arriveLocation = (ObjectReferenceExport) value;
            return;
        }
        if ("departureLocationCode".equals(memberId)) {
            this.departureLocationCode = (String) value;
            return;
        }
        if ("arriveLocationCode".equals(memberId)) {
            this.arriveLocationCode = (String) value;
            return;
        }
        if ("airline".equals(memberId)) {
            this.airline = (ObjectReferenceExport) value;
            return;
        }
        if ("flightNo".equals(memberId)) {
            this.flightNo = (String) value;
            return;
        }
        if ("classOfService".equals(memberId)) {
            this.classOfService = (String) value;
            return;
        }
        if ("serviceClass".equals(memberId)) {
            this.serviceClass = (String) value;
            return;
        }
        if ("departureDate".equals(memberId)) {
            this.departureDate = (Date) value;
            return;
        }
        if ("seatNo".equals(memberId)) {
            this.seatNo = (String) value;
            return;
        }
        if ("fareBasis".equals(memberId)) {
            this.fareBasis = (String) value;
            return;
        }
        if ("connectedSegment".equals(memberId)) {
            this.connectedSegment = (Boolean) value;
            return;
        }
        if ("arriveDate".equals(memberId)) {
            this.arriveDate = (Date) value;
            return;
        }
        if ("luggage".equals(memberId)) {
            this.luggage = (String) value;
            return;
        }
        if ("mealServiceIndicator".equals(memberId)) {
            this.mealServiceIndicator = (ObjectReferenceExport) value;
            return;
        }
        if ("notValidBefore".equals(memberId)) {
            this.notValidBefore = (Date) value;
            return;
        }
        if ("notValidAfter".equals(memberId)) {
            this.notValidAfter = (Date) value;
            return;
        }
        if ("airlineLocator".equals(memberId)) {
            this.airlineLocator = (String) value;
            return;
        }
        if ("codeShareCarrier".equals(memberId)) {
            this.codeShareCarrier = (ObjectReferenceExport) value;
            return;
        }
        // The list names techStopInfos and specialServiceRequests have no branch here and pass on
        // to the superclass. Their items are changed through the list returned by the getter.
        super.setValue(memberId, value);
    }
}
