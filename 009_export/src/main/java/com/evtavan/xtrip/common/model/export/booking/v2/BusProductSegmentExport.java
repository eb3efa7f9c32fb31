/*
 * Holds one segment of a bus product: number, brand, departure and arrival at location, city and
 * country level, departure and arrival dates, a places string, travel time in minutes, and a list
 * of service references. Fields are read and written through typed accessors or by name through
 * getValue and setValue, which pass unmatched names on to BaseEntityExport. BusProductExport keeps
 * instances of this type in its segments list.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BusProductSegmentExport extends BaseEntityExport {

    public BusProductSegmentExport() {
        super();
    }

    private String number;
    private String brand;
    /**
     * Location, city and country are separate references set independently. Nothing checks that a
     * location lies in the given city or the city in the given country.
     */
    private ObjectReferenceExport departureLocation;
    private ObjectReferenceExport arrivalLocation;
    private ObjectReferenceExport departureCity;
    private ObjectReferenceExport arrivalCity;
    private ObjectReferenceExport departureCountry;
    private ObjectReferenceExport arrivalCountry;
    /**
     * The two dates are independent fields. Nothing checks that arrival follows departure, or that
     * wayTimeMinutes equals their difference. For departure at 10:00 and arrival at 12:30 the gap
     * is 150 minutes, yet wayTimeMinutes holds whatever value was set, or null.
     */
    private Date departureDate;
    private Date arrivalDate;
    private String places;
    /**
     * This is an Integer rather than an int, so it stays null until set and can be cleared back to
     * null.
     */
    private Integer wayTimeMinutes;
    /**
     * Final and never null, the list is empty at creation. It is filled only through the reference
     * returned by getServices or getValue("services").
     */
    private final List<ReferenceItemExport> services = new ArrayList<>();

    /**
     * Номер
     */
    public String getNumber() {
        return number;
    }

    /**
     * Номер
     * @param value new value
     */
    public void setNumber(String value) {
        this.number = value;
    }

    /**
     * Бренд
     */
    public String getBrand() {
        return brand;
    }

    /**
     * Бренд
     * @param value new value
     */
    public void setBrand(String value) {
        this.brand = value;
    }

    /**
     * Место отправления
     */
    public ObjectReferenceExport getDepartureLocation() {
        return departureLocation;
    }

    /**
     * Место отправления
     * @param value new value
     */
    public void setDepartureLocation(ObjectReferenceExport value) {
        this.departureLocation = value;
    }

    /**
     * Место прибытия
     */
    public ObjectReferenceExport getArrivalLocation() {
        return arrivalLocation;
    }

    /**
     * Место прибытия
     * @param value new value
     */
    public void setArrivalLocation(ObjectReferenceExport value) {
        this.arrivalLocation = value;
    }

    /**
     * Город отправления
     */
    public ObjectReferenceExport getDepartureCity() {
        return departureCity;
    }

    /**
     * Город отправления
     * @param value new value
     */
    public void setDepartureCity(ObjectReferenceExport value) {
        this.departureCity = value;
    }

    /**
     * Город прибытия
     */
    public ObjectReferenceExport getArrivalCity() {
        return arrivalCity;
    }

    /**
     * Город прибытия
     * @param value new value
     */
    public void setArrivalCity(ObjectReferenceExport value) {
        this.arrivalCity = value;
    }

    /**
     * Страна отправления
     */
    public ObjectReferenceExport getDepartureCountry() {
        return departureCountry;
    }

    /**
     * Страна отправления
     * @param value new value
     */
    public void setDepartureCountry(ObjectReferenceExport value) {
        this.departureCountry = value;
    }

    /**
     * Страна прибытия
     */
    public ObjectReferenceExport getArrivalCountry() {
        return arrivalCountry;
    }

    /**
     * Страна прибытия
     * @param value new value
     */
    public void setArrivalCountry(ObjectReferenceExport value) {
        this.arrivalCountry = value;
    }

    /**
     * Дата отправления
     */
    public Date getDepartureDate() {
        return departureDate;
    }

    /**
     * Дата отправления
     * @param value new value
     */
    public void setDepartureDate(Date value) {
        this.departureDate = value;
    }

    /**
     * Дата прибытия
     */
    public Date getArrivalDate() {
        return arrivalDate;
    }

    /**
     * Дата прибытия
     * @param value new value
     */
    public void setArrivalDate(Date value) {
        this.arrivalDate = value;
    }

    /**
     * Места
     */
    public String getPlaces() {
        return places;
    }

    /**
     * Места
     * @param value new value
     */
    public void setPlaces(String value) {
        this.places = value;
    }

    /**
     * Время в пути, минут
     */
    public Integer getWayTimeMinutes() {
        return wayTimeMinutes;
    }

    /**
     * Время в пути, минут
     * @param value new value
     */
    public void setWayTimeMinutes(Integer value) {
        this.wayTimeMinutes = value;
    }

    /**
     * Returns the live list, not a copy; additions made through it are seen by every later read
     * and by getValue.
     */
    public List<ReferenceItemExport> getServices() {
        return services;
    }

    /**
     * Exact, case-sensitive name match with the first hit returning. A null or unknown name goes
     * to super.getValue, whose result decides what the caller sees.
     */
    @Override
    public Object getValue(String memberId) {
        if ("number".equals(memberId)) {
            return number;
        }
        if ("brand".equals(memberId)) {
            return brand;
        }
        if ("departureLocation".equals(memberId)) {
            return departureLocation;
        }
        if ("arrivalLocation".equals(memberId)) {
            return arrivalLocation;
        }
        if ("departureCity".equals(memberId)) {
            return departureCity;
        }
        if ("arrivalCity".equals(memberId)) {
            return arrivalCity;
        }
        if ("departureCountry".equals(memberId)) {
            return departureCountry;
        }
        if ("arrivalCountry".equals(memberId)) {
            return arrivalCountry;
        }
        if ("departureDate".equals(memberId)) {
            return departureDate;
        }
        if ("arrivalDate".equals(memberId)) {
            return arrivalDate;
        }
        if ("places".equals(memberId)) {
            return places;
        }
        if ("wayTimeMinutes".equals(memberId)) {
            return wayTimeMinutes;
        }
        if ("services".equals(memberId)) {
            return services;
        }
        return super.getValue(memberId);
    }

    /**
     * Assigns the named field after a cast to its type, and a null value clears it. For example,
     * setValue("wayTimeMinutes", 90) stores 90, because the int literal boxes to Integer, but
     * setValue("wayTimeMinutes", 90L) throws ClassCastException, because it boxes to Long.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("number".equals(memberId)) {
            this.number = (String) value;
            return;
        }
        if ("brand".equals(memberId)) {
            this.brand = (String) value;
            return;
        }
        if ("departureLocation".equals(memberId)) {
            this.departureLocation = (ObjectReferenceExport) value;
            return;
        }
        if ("arrivalLocation".equals(memberId)) {
            this.arrivalLocation = (ObjectReferenceExport) value;
            return;
        }
        if ("departureCity".equals(memberId)) {
            this.departureCity = (ObjectReferenceExport) value;
            return;
        }
        if ("arrivalCity".equals(memberId)) {
            this.arrivalCity = (ObjectReferenceExport) value;
            return;
        }
        if ("departureCountry".equals(memberId)) {
            this.departureCountry = (ObjectReferenceExport) value;
            return;
        }
        if ("arrivalCountry".equals(memberId)) {
            this.arrivalCountry = (ObjectReferenceExport) value;
            return;
        }
        if ("departureDate".equals(memberId)) {
            this.departureDate = (Date) value;
            return;
        }
        if ("arrivalDate".equals(memberId)) {
            this.arrivalDate = (Date) value;
            return;
        }
        if ("places".equals(memberId)) {
            this.places = (String) value;
            return;
        }
        if ("wayTimeMinutes".equals(memberId)) {
            this.wayTimeMinutes = (Integer) value;
            return;
        }
        // The name "services" has no branch above, so it reaches super.setValue together with any
        // unknown name; the list is filled through getServices instead.
        super.setValue(memberId, value);
    }

}
