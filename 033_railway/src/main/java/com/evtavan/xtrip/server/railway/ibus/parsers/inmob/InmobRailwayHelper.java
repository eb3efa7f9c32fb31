/*
 * Static helpers shared by the Inmob railway parsers: constants for the supplier and blank-type
 * codes, and converters from Inmob text values to model objects. They split train numbers and seat
 * lists into parts, and map carriage, service-class and passenger type names to enums or
 * dictionary references. They also build VAT components and full names, and resolve carriers by
 * code. Most mapping methods return null for blank or unrecognised input, and the methods that
 * take a MessageContext report bad data there as warnings instead of throwing.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.midoffice.helper.CodeTranslator;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.railway.model.helpers.RzdServiceConverter;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InmobRailwayHelper {
	public final static String SUPPLIER_CODE = "ИМ";
	public final static String BLANK_TYPE_CODE = "РЖД ЭБ";
	/**
	 * The MCO parser looks this code up through ParsersHelper.getBlankType to set the blank type
	 * of railway MCO products.
	 */
	public final static String MCO_BLANK_TYPE_CODE = "РЖД КРС ЭБ";
	public final static GdsName gdsName = GdsName.INMOB;
	public final static RecordLocatorType recordLocatorType = RecordLocatorType.DEFAULT;

	private static final Logger log = LoggerFactory.getLogger(InmobRailwayHelper.class);

	/**
	 * Splits a trimmed train number into its leading digits and its trailing non-digit part. For
	 * example, "123A" gives ("123", "A") and "123" gives ("123", ""). Blank input gives null, and
	 * so does input that starts with a non-digit, such as "A123", or has digits after letters.
	 */
	public static MiscUtil.Pair<String, String> parseTrainNumber(String number) {
		if (TextUtil.isBlank(number))
			return null;

		String pattern = "^([\\d]+)([\\D]*)$";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(number.trim());
		if (m.matches()) {
			String trainNumber = m.group(1);
			String slot = m.group(2);
			return new MiscUtil.Pair<>(trainNumber, slot);
		}
		return null;
	}

	/**
	 * Expands a comma-separated seat list into single seat numbers, and a range yields every
	 * number from its start to its end inclusive. Items without a hyphen are added unchanged and
	 * untrimmed, so "1, 3" yields "1" and " 3".
	 */
	public static List<String> parsePlaces(String places, MessageContext context) {
		List<String> result = new ArrayList<>();
		for (String place : places.trim().split(",")) {
			if (place.contains("-")) {
				/*
				 * обрабатываем случаи когда номера мест заданы диапазоном через дефис. Пример: 2-6, 9Н-11Н. Во втором случае суффикс
				 * у номеров мест сохраняется.
				 */
				String[] values = place.split("-");
				// Items with more than one hyphen, such as "1-2-3", are dropped without a warning.
				if (values.length == 2) {
					String postfix = "";
					String startPlaceStr = values[0];
					String endPlaceStr = values[1];
					// When the end has a non-digit suffix, the suffix is taken from the end and
					// only the digits are kept from both bounds. For example, "9N-11N" gives
					// postfix "N", start 9 and end 11, and so seats 9N, 10N and 11N. A suffix only
					// on the start, as in "2N-6", is not stripped, so Integer.valueOf fails.
					if (!endPlaceStr.matches("\\d+")) {
						postfix = values[1].replaceAll("\\d", "");
						startPlaceStr = values[0].replaceAll("\\D", "");
						endPlaceStr = values[1].replaceAll("\\D", "");
					}
					Integer startPlace = null;
					Integer endPlace = null;
					try {
						startPlace = Integer.valueOf(startPlaceStr.trim());
						endPlace = Integer.valueOf(endPlaceStr.trim());
					} catch (NumberFormatException e) {
						context.addMessage(MessageHelper.createWarningMessage(Messages.InmobExchangeProcessor_placesDefineFailed,
								L10nResourcesManager.getStr(Messages.InmobExchangeProcessor_errorOfParsingPlaces, result)));
					}
					// A reversed range such as "6-2" adds nothing.
					if (startPlace != null && endPlace != null && startPlace <= endPlace) {
						for (int i = startPlace; i <= endPlace; i++) {
							result.add(i + postfix);
						}
					}
				}
			} else
				result.add(place);
		}
		return result;
	}

	/**
	 * Maps an Inmob carriage type name to a CarriageType constant; blank or unknown names give
	 * null.
	 */
	public static CarriageType getCarriageType(String string) {
		if (TextUtil.isBlank(string))
			return null;
		if (TextUtil.isSame(string, "Shared", true))
			return CarriageType.O; // Общий
		if (TextUtil.isSame(string, "Soft", true))
			return CarriageType.M; // Мягкий
		if (TextUtil.isSame(string, "Luxury", true))
			return CarriageType.L; // Люкс
		if (TextUtil.isSame(string, "Compartment", true))
			return CarriageType.K; // Купейный
		if (TextUtil.isSame(string, "ReservedSeat", true))
			return CarriageType.P; // Плацкартный
		if (TextUtil.isSame(string, "Sedentary", true))
			return CarriageType.S; // Сидячий
		return null;
	}

	/**
	 * Passes non-blank codes to RzdServiceConverter.getServiceClassByName; blank codes give null.
	 */
	public static ServiceClass getServiceClass(String serviceClassCode) {
		if (!TextUtil.isBlank(serviceClassCode)) {
			return RzdServiceConverter.getServiceClassByName(serviceClassCode);
		}
		return null;
	}

	/**
	 * Maps Adult, Child and BabyWithoutPlace to the dictionary passenger types; any other value
	 * gives null.
	 */
	public static DictionaryReference<PassengerType> getPassengerType(String string){
		if (TextUtil.isBlank(string))
			return null;
		if (TextUtil.isSame(string, "Adult", true))
			return DictHelper.getAdultPassengerType(); // Взрослый
		if (TextUtil.isSame(string, "Child", true))
			return DictHelper.getChildPassengerType(); // Ребенок
		if (TextUtil.isSame(string, "BabyWithoutPlace", true))
			return DictHelper.getInfantPassengerType(); // Младенец
		return null;

	}

	/**
	 * Builds a VAT component whose basis already includes the VAT, and a zero basis gives null.
	 * The rate is vat × 100 / (basis − vat), rounded half up to a whole number: basis 120 and vat
	 * 20 give 2000 / 100 = 20.0. A null vat leaves the rate unset. When vat equals basis the
	 * divisor is zero, and BigDecimal.divide throws ArithmeticException.
	 */
	public static VatComponent createVatComponent(BigDecimal basis, BigDecimal vat, VatBasisType vatBasisType){
		if(MiscUtil.isZero(basis, true))
			return null;

		VatComponent vatComponent = new VatComponent();

		vatComponent.setBasis(basis);
		vatComponent.setSum(vat);

		if(vat != null)
			vatComponent.setRate(vat.multiply(BigDecimal.valueOf(100)).divide(basis.subtract(vat), 0, BigDecimal.ROUND_HALF_UP).doubleValue());

		vatComponent.getBasisTypes().add(vatBasisType);

		return vatComponent;
	}

	/**
	 * Joins the last, first and middle names with single spaces and trims both ends; for "A", "B"
	 * and "C" it returns "A B C".
	 */
	public static String buildFullName(String lastName, String firstName, String middleName){
	    return String.join(" ", TextUtil.nonBlankStr(lastName), TextUtil.nonBlankStr(firstName), TextUtil.nonBlankStr(middleName)).trim();
    }

    /**
     * Resolves a railway carrier dictionary reference from its code through CodeTranslator, using
     * the INMOB and EXPRESS code systems. A blank code, or a code with no match, adds a warning
     * and returns null.
     */
    public static DictionaryReference<RailwayCarrier> getCarrier(String code, String carrierInn, MessageContext ctx) {
		if (TextUtil.isBlank(code)) {
			ctx.addMessage(
					SystemHelper.createMessage(
							MessageType.WARNING,
							"в обменном файле отсутствует код перевозчика"
					)
			);
			return null;
		}
		DictionaryReference<RailwayCarrier> carrier = new CodeTranslator(new String[]{CodeSystem.INMOB.name(), CodeSystem.EXPRESS.name()}).resolveNativeCode(RailwayCarrier.class,
				code, false, true);
		if (carrier == null) {
			ctx.addMessage(
					SystemHelper.createMessage(
							MessageType.WARNING,
							"не найден перевозчик по коду {0}",
							code
					)
			);
			return null;
		}
		// если в INMOB изменилось ИНН перевозчика по этому коду, обновляем его в справочнике
		if (!TextUtil.isBlank(carrierInn)) {
			RailwayCarrier railwayCarrier = DictionaryCache.get().resolveReference(carrier);
			// The carrier entry is saved only when the given INN differs from the stored one. A
			// failed save is only logged, and the carrier reference is still returned.
			if (!carrierInn.equals(railwayCarrier.getInn())) {
				try {
					railwayCarrier.setInn(carrierInn);
					railwayCarrier.setDataSource("Inmob-getCarrier");
					DictionaryStorage.get().save(railwayCarrier);
				} catch (Exception e) {
					log.error(String.format("can't save RailwayCarrier with inn %s for code %s", carrierInn, code), e);
				}
			}
		}
		return carrier;
	}
}
