/*
 * Holds one hotel room of a booking export: room name and size, check-in and check-out dates,
 * night and guest counts, local and agency prices, an equivalent price, a meal reference and a
 * list of per-period rates. Each field can be reached through its typed getter and setter, or by a
 * string member id through getValue and setValue. Both paths read and write the same fields, so a
 * value set one way is seen the other way. Ids this class does not match fall through to the
 * BaseEntityExport versions.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HotelRoomExport extends com.evtavan.xtrip.common.model.export.BaseEntityExport  {
	private String name;
	public String getName() {
		return name;
	}
	public void setName(String value) {
		this.name = value;
	}
	private String size;
	public String getSize() {
		return size;
	}
	public void setSize(String value) {
		this.size = value;
	}
	private Date checkIn;
	public Date getCheckIn() {
		return checkIn;
	}
	public void setCheckIn(Date value) {
		this.checkIn = value;
	}
	private Date checkOut;
	public Date getCheckOut() {
		return checkOut;
	}
	public void setCheckOut(Date value) {
		this.checkOut = value;
	}
	private Integer numberOfNigths;
	public Integer getNumberOfNigths() {
		return numberOfNigths;
	}
	public void setNumberOfNigths(Integer value) {
		this.numberOfNigths = value;
	}
	private MoneyExport pricePerNightLocal;
	public MoneyExport getPricePerNightLocal() {
		return pricePerNightLocal;
	}
	public void setPricePerNightLocal(MoneyExport value) {
		this.pricePerNightLocal = value;
	}
	private MoneyExport priceLocal;
	public MoneyExport getPriceLocal() {
		return priceLocal;
	}
	public void setPriceLocal(MoneyExport value) {
		this.priceLocal = value;
	}
	/**
	 * Held as a bare BigDecimal, not a MoneyExport like the two local prices.
	 */
	private BigDecimal pricePerNightAgency;
	public BigDecimal getPricePerNightAgency() {
		return pricePerNightAgency;
	}
	public void setPricePerNightAgency(BigDecimal value) {
		this.pricePerNightAgency = value;
	}
	private VatAmountExport equivalentPrice;
	public VatAmountExport getEquivalentPrice() {
		return equivalentPrice;
	}
	public void setEquivalentPrice(VatAmountExport value) {
		this.equivalentPrice = value;
	}
	private Integer numberOfPeople;
	public Integer getNumberOfPeople() {
		return numberOfPeople;
	}
	public void setNumberOfPeople(Integer value) {
		this.numberOfPeople = value;
	}
	private ObjectReferenceExport meal;
	public ObjectReferenceExport getMeal() {
		return meal;
	}
	public void setMeal(ObjectReferenceExport value) {
		this.meal = value;
	}
	/**
	 * Created once and final, so it is never null. getRates hands out this same instance, and
	 * callers change the rates by adding to or clearing that list.
	 */
	private final List<HotelRoomRateExport> rates = new ArrayList<HotelRoomRateExport>();
	public List<HotelRoomRateExport> getRates() {
		return this.rates;
	}
	/**
	 * Compares memberId with each literal by case-sensitive equals, so "Name" or a null id matches
	 * nothing and is answered by super.getValue. For "rates" the live list itself is returned.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("name".equals(memberId)) {
			return name;
		}
		else if ("size".equals(memberId)) {
			return size;
		}
		else if ("checkIn".equals(memberId)) {
			return checkIn;
		}
		else if ("checkOut".equals(memberId)) {
			return checkOut;
		}
		else if ("numberOfNigths".equals(memberId)) {
			return numberOfNigths;
		}
		else if ("pricePerNightLocal".equals(memberId)) {
			return pricePerNightLocal;
		}
		else if ("priceLocal".equals(memberId)) {
			return priceLocal;
		}
		else if ("pricePerNightAgency".equals(memberId)) {
			return pricePerNightAgency;
		}
		else if ("equivalentPrice".equals(memberId)) {
			return equivalentPrice;
		}
		else if ("numberOfPeople".equals(memberId)) {
			return numberOfPeople;
		}
		else if ("meal".equals(memberId)) {
			return meal;
		}
		else if ("rates".equals(memberId)) {
			return rates;
		}
		else {
			return super.getValue(memberId);
		}
	}
	/**
	 * Casts the value to the field's declared type before assigning it. A value of the wrong type
	 * throws ClassCastException and leaves the field unchanged. Null passes the cast and clears
	 * the field. No branch handles "rates", so that id, like any unmatched one, is handed to the
	 * base class.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("name".equals(memberId)) {
			name = (String)value;
		}
		else if ("size".equals(memberId)) {
			size = (String)value;
		}
		else if ("checkIn".equals(memberId)) {
			checkIn = (Date)value;
		}
		else if ("checkOut".equals(memberId)) {
			checkOut = (Date)value;
		}
		else if ("numberOfNigths".equals(memberId)) {
			numberOfNigths = (Integer)value;
		}
		else if ("pricePerNightLocal".equals(memberId)) {
			pricePerNightLocal = (MoneyExport)value;
		}
		else if ("priceLocal".equals(memberId)) {
			priceLocal = (MoneyExport)value;
		}
		else if ("pricePerNightAgency".equals(memberId)) {
			pricePerNightAgency = (BigDecimal)value;
		}
		else if ("equivalentPrice".equals(memberId)) {
			equivalentPrice = (VatAmountExport)value;
		}
		else if ("numberOfPeople".equals(memberId)) {
			numberOfPeople = (Integer)value;
		}
		else if ("meal".equals(memberId)) {
			meal = (ObjectReferenceExport)value;
		}
		else {
			super.setValue(memberId, value);
		}
	}
}
