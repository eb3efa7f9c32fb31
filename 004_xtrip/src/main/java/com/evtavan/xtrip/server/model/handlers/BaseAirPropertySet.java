package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.util.TextUtil;

import java.io.Serializable;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Общие свойства авиа-объектов правил (билетов и перелётов). Время вылета хранится как время
 * сервера; часы до вылета считаются по часовому поясу пункта вылета
 */
public class BaseAirPropertySet implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Set<String> airlines = new LinkedHashSet<>();

	private final Set<String> carriers = new LinkedHashSet<>();

	private final List<String> interlineCarriers = new ArrayList<>();

	private final List<String[]> allValidatingCarriersCodes = new ArrayList<>();

	private final Map<String, String> customParameters = new LinkedHashMap<>();

	private boolean interline;

	private int numOfSegments;

	private int numOfInterlineSegments;

	private String targetType;

	private boolean hasLuggage;

	private boolean oneWayTicket;

	private String productCategory;

	private String mcoCategory;

	private Date issueDate;

	private Date firstSegmentDepartureDate;

	private DictionaryReference<GeoLocation> firstSegmentDepartureLocation;

	private transient Supplier<Integer> hoursBeforeSellAndDepartureSupplier = this::calculateHourseBeforeSellAndDepature;

	private transient Supplier<Integer> hoursBeforeDepartureSupplier = this::calculateHoursBeforeDeparture;

	public Set<String> getAirlines() {
		return airlines;
	}

	public Set<String> getCarriers() {
		return carriers;
	}

	public List<String> getInterlineCarriers() {
		return interlineCarriers;
	}

	public List<String[]> getAllValidatingCarriersCodes() {
		return allValidatingCarriersCodes;
	}

	public Map<String, String> getCustomParameters() {
		return customParameters;
	}

	public boolean isInterline() {
		return interline;
	}

	public void setInterline(boolean interline) {
		this.interline = interline;
	}

	public int getNumOfSegments() {
		return numOfSegments;
	}

	public void setNumOfSegments(int numOfSegments) {
		this.numOfSegments = numOfSegments;
	}

	public int getNumOfInterlineSegments() {
		return numOfInterlineSegments;
	}

	public void setNumOfInterlineSegments(int numOfInterlineSegments) {
		this.numOfInterlineSegments = numOfInterlineSegments;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public boolean isHasLuggage() {
		return hasLuggage;
	}

	public void setHasLuggage(boolean hasLuggage) {
		this.hasLuggage = hasLuggage;
	}

	public boolean isOneWayTicket() {
		return oneWayTicket;
	}

	public void setOneWayTicket(boolean oneWayTicket) {
		this.oneWayTicket = oneWayTicket;
	}

	public String getProductCategory() {
		return productCategory;
	}

	public void setProductCategory(String productCategory) {
		this.productCategory = productCategory;
	}

	public String getMcoCategory() {
		return mcoCategory;
	}

	public void setMcoCategory(String mcoCategory) {
		this.mcoCategory = mcoCategory;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	public Date getFirstSegmentDepartureDate() {
		return firstSegmentDepartureDate;
	}

	public void setFirstSegmentDepartureDate(Date firstSegmentDepartureDate) {
		this.firstSegmentDepartureDate = firstSegmentDepartureDate;
	}

	public DictionaryReference<GeoLocation> getFirstSegmentDepartureLocation() {
		return firstSegmentDepartureLocation;
	}

	public void setFirstSegmentDepartureLocation(DictionaryReference<GeoLocation> firstSegmentDepartureLocation) {
		this.firstSegmentDepartureLocation = firstSegmentDepartureLocation;
	}

	public void setHoursBeforeSellAndDepartureSupplier(Supplier<Integer> supplier) {
		this.hoursBeforeSellAndDepartureSupplier = supplier;
	}

	public void setHoursBeforeDepartureSupplier(Supplier<Integer> supplier) {
		this.hoursBeforeDepartureSupplier = supplier;
	}

	/**
	 * Часы между продажей и вылетом первого сегмента
	 */
	public Integer getHoursBetweenSellAndDeparture() {
		return hoursBeforeSellAndDepartureSupplier == null ? null : hoursBeforeSellAndDepartureSupplier.get();
	}

	/**
	 * Часы от текущего момента до вылета первого сегмента
	 */
	public Integer getHoursBeforeDeparture() {
		return hoursBeforeDepartureSupplier == null ? null : hoursBeforeDepartureSupplier.get();
	}

	/**
	 * -1, если дата вылета неизвестна
	 */
	protected Integer calculateHourseBeforeSellAndDepature() {
		ZonedDateTime departure = getDepartureDateTime();
		if (departure == null)
			return -1;
		ZonedDateTime sell = issueDate == null ? getCurrentDateTime() : ZonedDateTime.ofInstant(issueDate.toInstant(), getServerZoneId());
		return (int) Duration.between(sell, departure).toHours();
	}

	/**
	 * -1, если дата вылета неизвестна
	 */
	protected Integer calculateHoursBeforeDeparture() {
		ZonedDateTime departure = getDepartureDateTime();
		if (departure == null)
			return -1;
		return (int) Duration.between(getCurrentDateTime(), departure).toHours();
	}

	/**
	 * Время вылета (время сервера) как местное время пункта вылета
	 */
	private ZonedDateTime getDepartureDateTime() {
		if (firstSegmentDepartureDate == null)
			return null;
		return ZonedDateTime.ofInstant(firstSegmentDepartureDate.toInstant(), getServerZoneId()).withZoneSameLocal(getDepartureZoneId());
	}

	protected ZoneId getServerZoneId() {
		return ZoneId.systemDefault();
	}

	protected GeoLocation getDepartureLocation() {
		return firstSegmentDepartureLocation == null ? null : DictionaryCache.get().resolveReference(firstSegmentDepartureLocation);
	}

	/**
	 * Часовой пояс пункта вылета, без него - пояс сервера
	 */
	protected ZoneId getDepartureZoneId() {
		GeoLocation location = firstSegmentDepartureLocation == null ? null : getDepartureLocation();
		if (location == null || TextUtil.isBlank(location.getTimeZoneId()))
			return getServerZoneId();
		return ZoneId.of(location.getTimeZoneId());
	}

	protected ZonedDateTime getCurrentDateTime() {
		return ZonedDateTime.now(getServerZoneId());
	}
}
