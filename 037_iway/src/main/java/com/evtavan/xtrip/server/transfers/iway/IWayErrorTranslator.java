/*
 * Turns a few known error messages from an iway next-gen error response into end-user Xeptions; a
 * null response, null error, blank message or unrecognised message returns without throwing.
 */
package com.evtavan.xtrip.server.transfers.iway;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.ErrorRS;

public class IWayErrorTranslator {

	public static void checkError(ErrorRS errorRS) {
		if (errorRS != null && errorRS.getError() != null) {
			String message = errorRS.getError().getMessage();
			if (TextUtil.isBlank(message)) {
				return;
			}
			// Matching is exact string equality, so any difference in case or spacing leaves the
			// message untranslated.
			if ("trans_next_gen.validate.error.trip.check_phone_number".equals(message)) {
				throw Xeption.forEndUser("CHECK_PHONE_NUMBER");
			} else if ("Проверьте номер телефона".equals(message)) {
				throw Xeption.forEndUser("CHECK_PHONE_NUMBER");
			} else if ("Необходимо заполнить «Address».".equals(message)) {
				throw Xeption.forEndUser("INVALID_ADDRESS_ARRIVAL_DEPARTURE");
			}
		}
	}

}
