/*
 * Rebuilds the product's travellers from the passengers of the order blank, matching each one to a
 * passenger of the preliminary Corteos reserve where it can. For each order passenger it builds a
 * traveller with a Latin name and passport taken from the order. From a matched reserve passenger
 * it adds the Cyrillic name, the gender and the person link. The traveller is then either merged
 * into a matching traveller already in the booking file or added as a new one. The map from
 * traveller to reserve passenger is stored under PASSENGERS_MAPPING for later steps.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderBlank;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosPassenger;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.railway.ibus.parsers.ufs.UFSHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.corteos.StablePassenger;
import ru.corteos.StableSimpleReserve;

public class CorteosRailwayCreateTravellersProcessor extends BaseProcessor {

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
		CorteosOrderBlank orderBlank = ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_BLANK);
		EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
		RailwayProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
		// Passengers are cleared first so that running the step again rebuilds the list instead of
		// duplicating it.
		product.getPassengers().clear();
		// Passenger types are saved per traveller before the list is cleared. Entries with a null
		// traveller or null type are dropped, and for a repeated traveller the first entry wins.
		// Only travellers that match one already in the booking file get their type restored; new
		// travellers get none.
		Map<Traveller, DictionaryReference<PassengerType>> passengerTypes = product.getPassengerTypes().stream()
				.filter(type -> type.getTraveller() != null && type.getPassengerType() != null)
				.collect(Collectors.toMap(PassengerTypeReference::getTraveller, PassengerTypeReference::getPassengerType, (first, second) -> first));
		product.getPassengerTypes().clear();
		// The keys are the travellers actually placed on the product. A value is null when no
		// reserve passenger matched.
		Map<Traveller, StablePassenger> passengersMapping = new HashMap<>();
		for (CorteosPassenger passenger : orderBlank.getPassengers()) {
			StablePassenger stablePassenger = null;
			//если пассажир в заявке один и в предварительном бронировании резерве тоже один он, то сопоставим их безусловно
			if (orderBlank.getPassengers().size() == 1
					&& simpleReserve.getPassengers() != null && simpleReserve.getPassengers().getStablePassengerList() != null
					&& simpleReserve.getPassengers().getStablePassengerList().size() == 1)
				stablePassenger = simpleReserve.getPassengers().getStablePassengerList().get(0);
			else {
				// When the blank and the reserve do not each hold exactly one passenger, matching
				// goes to findStablePassenger, which may return null.
				stablePassenger = CorteosOrderHelper.findStablePassenger(simpleReserve, passenger);
			}

			//Формируем имя на латинице из заявки
			Traveller traveller = new Traveller();
			// Blank parts are left out. For example, last name "Smith", first name "John" and an
			// empty middle name give "Smith John". If all three parts are blank, no name is set.
			String name = Stream
					.of(passenger.getLastName(), passenger.getFirstName(), passenger.getMiddleName())
					.filter(TextUtil::nonBlank)
					.collect(Collectors.joining(" "));
			if (TextUtil.nonBlank(name))
				traveller.setName(name);

			//Если нашли в предварительном заказе пассажира, идем далее по цепочке данных по нему
			//если нет - берем все данные пассажира из заявки
			//Формируем имя на кириллице
			if (stablePassenger != null) {
				String russianName = Stream
						.of(stablePassenger.getLastName(), stablePassenger.getFirstName(), stablePassenger.getSurName())
						.filter(TextUtil::nonBlank)
						.collect(Collectors.joining(" "));
				if (TextUtil.nonBlank(russianName))
					traveller.setCyrillicName(russianName);
			}

			//Дата рождения пассажира
			traveller.setBirthday(passenger.getBirthday());

			//Формируем паспорт
			Passport passport = new Passport();
			//Фамилия на латинице
			passport.setLastName(passenger.getLastName());
			//Имя на латинице
			passport.setFirstName(passenger.getFirstName());
			//Отчество на латинице
			passport.setMiddleName(passenger.getMiddleName());
			//Дата рождения
			passport.setBirthday(passenger.getBirthday());
			//Тип паспорта
			passport.setType(UFSHelper.getPassportType(passenger.getUfsDocumentType()));
			//Номер паспорта
			passport.setNumber(passenger.getDocumentNumber());
			traveller.setPassport(passport);

			if (stablePassenger != null) {
				//Пол
				Gender gender = stablePassenger.isMale() ? Gender.MALE : Gender.FEMALE;
				traveller.setGender(gender);
				if (traveller.getPassport() != null)
					traveller.getPassport().setGender(gender);

				// An id of zero is treated as having no person record, so no lookup is made.
				if (stablePassenger.getIdPerson() != 0) {
					traveller.setPassenger(CorteosHelper.findPerson(stablePassenger));
				}
			}

			// When the booking file already has a matching traveller, the new data is merged into
			// it. That existing object, not the new one, then goes on the product and into the
			// map, and the booking file gets no second entry.
			Traveller bfTraveller = CorteosOrderHelper.findSameTraveller(bookingFile.getEntity(), traveller);
			if (bfTraveller != null) {
				CorteosOrderHelper.mergeTravellers(bfTraveller, traveller);
				passengersMapping.put(bfTraveller, stablePassenger);
				product.getPassengers().add(bfTraveller);
				if (passengerTypes.containsKey(bfTraveller))
					RailwayProductHelper.setPassengerType(product, bfTraveller, passengerTypes.get(bfTraveller));
			} else {
				passengersMapping.put(traveller, stablePassenger);
				product.getPassengers().add(traveller);
				// Only travellers with no match are appended to the booking file's traveller list.
				bookingFile.getEntity().getTravellers().add(traveller);
			}
		}
		ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
	}
}
