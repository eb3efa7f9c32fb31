/*
 * Fills a newly created railway product from a Corteos reservation held in the message context. It
 * sets ticket flags, organization references and validator data, takes supplier, blank owner and
 * blank type from the resolved validator, and builds a single segment with dates, stations, train,
 * carriage, places and carrier. The reserve, order item, order blank, booking file and product are
 * read as mandatory, while the other context entries are copied as found. Station and carrier
 * lookups take the first dictionary match. Last, it may set the booking file's customer from the
 * reservation.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductDictionaryHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderBlank;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderItem;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.CommonRailwayParsersHelper;
import com.evtavan.xtrip.server.railway.ibus.parsers.ufs.UFSHelper;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.corteos.StableSimpleReserve;

/**
 * Общий процессор заполнения нового продукта ж/д данными об заказанной услуге.
 */
public class CorteosRailwayUpdateNewProductCommonProcessor extends BaseProcessor {

	/**
	 * Splits a train number into a leading run of digits and an optional non-digit tail, so "016A"
	 * gives "016" and "A", while "016A2" does not match as a whole.
	 */
	private static final Pattern TRAIN_NUMBER_PATTERN = Pattern.compile("([\\d]+)([\\D]*)");

	@Override
	public void process(MessageContext ctx) throws Exception {
		// The five inputs read with getMandatoryObject come first; the later entries come through
		// getObject and may be null, and the setters below receive them unchanged.
		var simpleReserve = (StableSimpleReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
		var orderItem = (CorteosOrderItem) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_ITEM);
		var orderBlank = (CorteosOrderBlank) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_BLANK);
		var bookingFile = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
		var product = (RailwayProduct) ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
		var agency = ((EntityReference<Organization>) ctx.getObject(IbusCorteosContextKeys.AGENCY));
		var subagency = ((EntityReference<Organization>) ctx.getObject(IbusCorteosContextKeys.SUBAGENCY));
		var salesPoint = ((EntityReference<SalesPoint>) ctx.getObject(IbusCorteosContextKeys.SALES_POINT));
		var agent = ((EntityReference<Person>) ctx.getObject(IbusCorteosContextKeys.AGENT));
		var pcc = (String) ctx.getObject(IbusCorteosContextKeys.PCC);
		var validator = (String) ctx.getObject(IbusCorteosContextKeys.VALIDATOR);
		var validatorRef = (NestedEntityReference<SalesPoint, Validator>) ctx.getObject(IbusCorteosContextKeys.VALIDATOR_REF);
		// Every product handled here is marked as an electronic own ticket, and its system number
		// is the blank's ticket number.
		product.setEticket(true);
		product.setTicketType(TicketType.OWN);
		product.setSystemNumber(orderBlank.getTicketNumber());
		//Агентство
		RailwayProductHelper.setAgency(product, agency);
		//Подагентство
		RailwayProductHelper.setSubagency(product, subagency);
		//PoS
		product.setSalesPoint(salesPoint);
		//ПРР
		product.setPcc(pcc);
		//Валидатор
		product.setValidatorCode(validator);
		//Валидатор по справочнику
		product.setValidatorRef(validatorRef);
		//Кассир
		product.setCashier(agent);
		//Перевозчик нациоальный код
		product.setCarrier(CommonRailwayParsersHelper.getCarrier(orderItem.getCarrierIin(), ctx));
		// Supplier, blank owner and blank type are set only when the validator reference resolves
		// to an entity; otherwise these fields keep whatever values the product already had.
		Optional.ofNullable(EntityStorageHelper.resolve(validatorRef))
			.ifPresent(v -> {
				//Поставщик
				RailwayProductHelper.setSupplier(product, v.getSupplier());
				//Владелец бланков
				product.setBlankOwnerRef(v.getBlankOwner());
				// Only the first blank type returned for the blank owner is used; an empty result
				// leaves the blank type unchanged.
				BookingHelper.getBlankTypesByVendor(v.getBlankOwner())
					.stream().findFirst()
					.ifPresent(bt -> product.setBlankType((DictionaryReference) bt.toReference()));
			});

		//Сегмент
		var segment = new RailwaySegment();
		// The product always gets exactly one segment, numbered 1.
		segment.setNumber(1);

		//Дата отправления
		segment.setDepartureDate(orderItem.getDateOffset());
		//Дата отправления в тзоне станции отправления
		segment.setLocalDepartureDate(orderItem.getLocalDate());
		//Станция отправления
		segment.setDepartureStation(findStation(orderItem.getPassengerDepartureStationCode()));
		//Дата прибытия
		segment.setArriveDate(orderItem.getArrivalDateOffset());
		//Дата прибытия в тзоне станции прибытия
		segment.setLocalArriveDate(orderItem.getLocalArrivalDate());
		//Станция прибытия
		segment.setArriveStation(findStation(orderItem.getPassengerArrivalStationCode()));
		//Номер поезда
		splitTrainNumber(segment, orderItem.getTrainNumberForCustomer());
		//Вагон
		segment.setCarriageNumber(orderItem.getCarNumber());
		//Тип вагона
		segment.setCarriageType(UFSHelper.getCarriageType(orderItem.getFareName()));
		//Места
		var places = segment.getPlaces();
		// Clearing first makes the places parsed from the blank's place string replace the
		// segment's list rather than add to it.
		places.clear();
		places.addAll(UFSHelper.parsePlaces(orderBlank.getPlaceString()));
		//ИД Разрешено оформление информации в электронной рег. карточке
		segment.setERegEnabled(BooleanUtil.nullAsFalse(orderItem.getAllowEReg()));
		//Пассажиру выдано напоминание о заполнении эл. рег. карточки
		segment.setHasEReg(Integer.valueOf(1).equals(orderBlank.getEReg()));
		//Перевозчик
		segment.setCarrier(findCarrier(orderItem.getCarrier()));
		//Тип купе (enum[int]:(0)-купе для мужчин;(1)-купе для женщин; (2)-смешанное)
		segment.setCompartmentType(getCompartmentType(orderItem.getGenderType()));
		//Сервисный класс
		segment.setServiceClass(UFSHelper.getServiceClass(orderItem.getServiceClass()));
		//специальные условия
		segment.setAddInfo(orderItem.getSpecialTravelTermsNotification());

		//устанавливаем сегмент
		product.getSegments().clear();
		// The product's segment list was cleared just before, so this segment becomes the only
		// one, which the sell and refund processors then read with get(0).
		product.getSegments().add(segment);
		//Валюта
		product.setGdsCurrency("RUB");
		//если нет доставок, связанных с клиентом, и клиент не задан или розничный, берем клиента из заказа
		if(BookingHelper.getBaseProductsStream(bookingFile.getEntity()).noneMatch(ShipmentHelper::hasClientRelatedShipment)
			&& (bookingFile.getEntity().getCustomerProfile() == null ||
			ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))){
			// Reached only when no base product of the booking has a client-related shipment and
			// the current customer is absent or retail; a null client from the reservation leaves
			// the customer as it was.
			EntityReference<Organization> client = CorteosOrderHelper.findClient(simpleReserve);
			if (client != null){
				// This changes the shared booking file entity itself, not just this product.
				bookingFile.getEntity().setCustomerProfile(client);
			}
		}
	}

	/**
	 * The code may match any code variant of a station; with several matches the first in
	 * iteration order wins, and no match gives a null station.
	 */
	private DictionaryReference<RailwayStation> findStation(String stationCode) {
		Collection<RailwayStation> foundStations = RailwayProductDictionaryHelper.findStationsByAnyCodeVariant(stationCode);
		return !foundStations.isEmpty() ? (DictionaryReference) foundStations.iterator().next().toReference() : null;
	}

	private void splitTrainNumber(RailwaySegment segment, String fullTrainNumber) {
		// A blank number clears both train number and slot, so old values on the segment are never
		// kept.
		if (TextUtil.isBlank(fullTrainNumber)) {
			segment.setTrainNumber(null);
			segment.setSlot(null);
			return;
		}
		Matcher matcher = TRAIN_NUMBER_PATTERN.matcher(fullTrainNumber);
		// matches() needs the whole string to fit, so "123" gives train "123" with an empty slot
		// "" rather than null, and "A12" fails and goes whole into the train number with a null
		// slot.
		if (matcher.matches()) {
			segment.setTrainNumber(matcher.group(1));
			segment.setSlot(matcher.group(2));
		} else {
			segment.setTrainNumber(fullTrainNumber);
			segment.setSlot(null);
		}
	}

	/**
	 * Maps code 0 to men, 1 to women and 2 to mixed, as the comment in process states; null or any
	 * other code gives null.
	 */
	private static CompartmentType getCompartmentType(Integer compartmentTypeCode) {
		if (compartmentTypeCode != null) {
			switch (compartmentTypeCode) {
				case 0: return CompartmentType.MEN;
				case 1: return CompartmentType.WOMEN;
				case 2: return CompartmentType.COMMON;
			}
		}
		return null;
	}

	private DictionaryReference<RailwayCarrier> findCarrier(String name) {
		// The carrier is looked up by name in the dictionary cache; if several match, the first
		// from the returned set is taken, and an empty set gives null.
		Set<RailwayCarrier> foundCarriers = DictionaryCache.get().lookup(RailwayCarrier.class, name);
		return !foundCarriers.isEmpty() ? (DictionaryReference) foundCarriers.iterator().next().toReference() : null;
	}

}
