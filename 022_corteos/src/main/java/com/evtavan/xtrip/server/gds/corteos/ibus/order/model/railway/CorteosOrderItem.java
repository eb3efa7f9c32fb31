/*
 * Holds one railway order item: its ids, the reservation and confirmation dates, train and
 * passenger station codes and names, departure and arrival dates with offsets and local variants,
 * train, carrier, car, fare and class data, the service fee, the status, the flags, and the booked
 * places and ticket blanks. fromXML is the only writer. CorteosOrderContainer calls it for each
 * OrderItems/OrderItem child, and this class parses each Blanks/OrderBlank child into a
 * CorteosOrderBlank. The train and passenger station values are read from separate attributes and
 * stored separately, so one set is never derived from the other. The getters return the fields
 * directly, and places and blanks are the same list instances.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosOrderItem {
    private Integer idOrder;
    private Integer idTransaction;
    private Integer idSystem;
    private Date reservationDate;
    private Integer segmentType;
    private String trainDepartureStationCode;
    private String trainDepartureStationName;
    private String trainArrivalStationCode;
    private String trainArrivalStationName;
    private String passengerDepartureStationCode;
    private String passengerDepartureStationName;
    private String passengerArrivalStationCode;
    private String passengerArrivalStationName;
    private Date trainDate;
    private Date date;
    private Date dateOffset;
    private Date localDate;
    /**
     * dateType and arrivalDateType hold the raw integers from the UfsDateContainer child; no
     * mapping to a meaning is applied here.
     */
    private Integer dateType;
    private Date arrivalDate;
    private Date arrivalDateOffset;
    private Date localArrivalDate;
    private Integer arrivalDateType;
    private Date confirmTimeLimit;
    private String trainNumber;
    private String trainNumberForCustomer;
    private String trainName;
    private Integer trainCathegory;
    private String carrier;
    private String carrierIin;
    private String carNumber;
    private String fareName;
    private String serviceClass;
    private Integer genderType;
    private BigDecimal serviceFee;
    private String specialTravelTermsNotification;
    /**
     * tStatus holds the raw TStatus integer, and getTStatus returns it unchanged.
     */
    private Integer tStatus;

    /**
     * These five flags are Boolean objects, so each can hold null as well as true and false.
     */
    private Boolean allowEReg;
    private Boolean isTwoStorey;
    private Boolean isSuburbanTrain;
    private Boolean isDoubleSeatsPrice;
    private Boolean isQuadroSeatsPrice;
    /**
     * The seat places, as integers in the order of the Place elements. The list is final, is
     * refilled by fromXML, and is handed out as the same instance by getPlaces.
     */
    private final List<Integer> places = new ArrayList<>();
    /**
     * The ticket blanks of this item, under the same rules as places: final, refilled by fromXML,
     * and returned as the same instance.
     */
    private final List<CorteosOrderBlank>  blanks = new ArrayList<>();

    public Integer getIdOrder() {
        return idOrder;
    }

    public Integer getIdTransaction() {
        return idTransaction;
    }

    public Integer getIdSystem() {
        return idSystem;
    }

    public Date getReservationDate() {
        return reservationDate;
    }

    public Integer getSegmentType() {
        return segmentType;
    }

    public String getTrainDepartureStationCode() {
        return trainDepartureStationCode;
    }

    public String getTrainDepartureStationName() {
        return trainDepartureStationName;
    }

    public String getTrainArrivalStationCode() {
        return trainArrivalStationCode;
    }

    public String getTrainArrivalStationName() {
        return trainArrivalStationName;
    }

    public String getPassengerDepartureStationCode() {
        return passengerDepartureStationCode;
    }

    public String getPassengerDepartureStationName() {
        return passengerDepartureStationName;
    }

    public String getPassengerArrivalStationCode() {
        return passengerArrivalStationCode;
    }

    public String getPassengerArrivalStationName() {
        return passengerArrivalStationName;
    }

    public Date getTrainDate() {
        return trainDate;
    }

    public Date getDate() {
        return date;
    }

    public Date getDateOffset() {
        return dateOffset;
    }

    public Date getLocalDate() {
        return localDate;
    }

    public Integer getDateType() {
        return dateType;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public Date getArrivalDateOffset() {
        return arrivalDateOffset;
    }

    public Date getLocalArrivalDate() {
        return localArrivalDate;
    }

    public Integer getArrivalDateType() {
        return arrivalDateType;
    }

    public Date getConfirmTimeLimit() {
        return confirmTimeLimit;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public String getTrainNumberForCustomer() {
        return trainNumberForCustomer;
    }

    public String getTrainName() {
        return trainName;
    }

    public Integer getTrainCathegory() {
        return trainCathegory;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCarrierIin() {
        return carrierIin;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getFareName() {
        return fareName;
    }

    public String getServiceClass() {
        return serviceClass;
    }

    public Integer getGenderType() {
        return genderType;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public Integer getTStatus() {
        return tStatus;
    }

    public String getSpecialTravelTermsNotification() {
        return specialTravelTermsNotification;
    }

    public Boolean getAllowEReg() {
        return allowEReg;
    }

    /**
     * These getters drop the "is" from the field names: getTwoStorey returns isTwoStorey, and
     * getSuburbanTrain, getDoubleSeatsPrice and getQuadroSeatsPrice do the same.
     */
    public Boolean getTwoStorey() {
        return isTwoStorey;
    }

    public Boolean getSuburbanTrain() {
        return isSuburbanTrain;
    }

    public Boolean getDoubleSeatsPrice() {
        return isDoubleSeatsPrice;
    }

    public Boolean getQuadroSeatsPrice() {
        return isQuadroSeatsPrice;
    }

    public List<Integer> getPlaces() {
        return places;
    }

    public List<CorteosOrderBlank> getBlanks() {
        return blanks;
    }

    /**
     * This method is package-private, so CorteosOrderContainer in this package calls it, not
     * outside code. Fields are assigned in the order written; if a read throws, the fields and
     * lists after it keep their earlier values.
     */
    void fromXML(Element elm) throws Exception {
        idOrder = XHelper.readInt(elm, "@id_Order");
        idTransaction = XHelper.readInt(elm, "@id_Transaction");
        idSystem = XHelper.readInt(elm, "@id_System");
        // Top-level values such as ReservationDate are attributes of elm itself.
        reservationDate = CorteosModelHelper.readDateTime(elm, "@ReservationDate");
        segmentType = XHelper.readInt(elm, "@SegmentType");
        trainDepartureStationCode = CorteosModelHelper.readString(elm, "@TrainDepartureStationCode");
        trainDepartureStationName = CorteosModelHelper.readString(elm, "@TrainDepartureStationName");
        trainArrivalStationCode = CorteosModelHelper.readString(elm, "@TrainArrivalStationCode");
        trainArrivalStationName = CorteosModelHelper.readString(elm, "@TrainArrivalStationName");
        passengerDepartureStationCode = CorteosModelHelper.readString(elm, "@PassengerDepartureStationCode");
        passengerDepartureStationName = CorteosModelHelper.readString(elm, "@PassengerDepartureStationName");
        passengerArrivalStationCode = CorteosModelHelper.readString(elm, "@PassengerArrivalStationCode");
        passengerArrivalStationName = CorteosModelHelper.readString(elm, "@PassengerArrivalStationName");
        // The date group is read from attributes of the UfsDateContainer child, not of elm, and
        // the Child@Attribute path form selects them. If these attributes moved onto elm, these
        // ten reads would no longer find them.
        trainDate = CorteosModelHelper.readDateTime(elm, "UfsDateContainer@TrainDate");
        date = CorteosModelHelper.readDateTime(elm, "UfsDateContainer@Date");
        dateOffset = CorteosModelHelper.readDateTime(elm, "UfsDateContainer@DateOffset");
        localDate = CorteosModelHelper.readDateTime(elm, "UfsDateContainer@LocalDate");
        dateType = XHelper.readInt(elm, "UfsDateContainer@DateType");
        arrivalDate = CorteosModelHelper.readDateTime(elm, "UfsDateContainer@ArrivalDate");
        arrivalDateOffset = CorteosModelHelper.readDateTime(elm, "UfsDateContainer@ArrivalDateOffset");
        localArrivalDate = CorteosModelHelper.readDateTime(elm, "UfsDateContainer@LocalArrivalDate");
        arrivalDateType = XHelper.readInt(elm, "UfsDateContainer@ArrivalDateType");
        // ConfirmTimeLimit is again an attribute of elm itself.
        confirmTimeLimit = CorteosModelHelper.readDateTime(elm, "@ConfirmTimeLimit");
        trainNumber = CorteosModelHelper.readString(elm, "@TrainNumber");
        trainNumberForCustomer = CorteosModelHelper.readString(elm, "@TrainNumberForCustomer");
        trainName = CorteosModelHelper.readString(elm, "@TrainName");
        trainCathegory = XHelper.readInt(elm, "@TrainCathegory");
        carrier = CorteosModelHelper.readString(elm, "@Carrier");
        carrierIin = CorteosModelHelper.readString(elm, "@CarrierInn");
        carNumber = CorteosModelHelper.readString(elm, "@CarNumber");
        fareName = CorteosModelHelper.readString(elm, "@FareName");
        serviceClass = CorteosModelHelper.readString(elm, "@ServiceClass");
        genderType = XHelper.readInt(elm, "@GenderType");
        serviceFee = XHelper.readBigDecimal(elm, "@ServiceFee");
        // SpecialTravelTermsNotification is the only text value in this method read from a child
        // element instead of an attribute.
        specialTravelTermsNotification = CorteosModelHelper.readString(elm, "SpecialTravelTermsNotification");
        tStatus = XHelper.readInt(elm, "@TStatus");
        // The attribute is spelled AllowEreg with a lower-case r, unlike the field name, and the
        // path must keep that spelling to match.
        allowEReg = XHelper.readBoolean(elm, "@AllowEreg");
        isTwoStorey = XHelper.readBoolean(elm, "@IsTwoStorey");
        isSuburbanTrain = XHelper.readBoolean(elm, "@IsSuburbanTrain");
        isDoubleSeatsPrice = XHelper.readBoolean(elm, "@IsDoubleSeatsPrice");
        isQuadroSeatsPrice = XHelper.readBoolean(elm, "@IsQuadroSeatsPrice");
        // Clearing first makes a repeated parse replace the places. The text of each Place element
        // is read as an integer through the path ".". For Place values 12 and 14 plus one whose
        // read yields null, the list ends as [12, 14].
        places.clear();
        for (var el : XmlUtil.getElements(elm, "Places/Place")) {
            final var obj = XHelper.readInt(el, ".");
            if (obj != null) {
                places.add(obj);
            }
        }
        // Each OrderBlank element is handed to readObject as its own root. Null results are
        // dropped, so blanks keeps the document order with no null entries.
        blanks.clear();
        for (var el : XmlUtil.getElements(elm, "Blanks/OrderBlank")) {
            final var obj = CorteosModelHelper.readObject(el, ".", CorteosOrderBlank::new, CorteosOrderBlank::fromXML);
            if (obj != null) {
                blanks.add(obj);
            }
        }
    }
}
