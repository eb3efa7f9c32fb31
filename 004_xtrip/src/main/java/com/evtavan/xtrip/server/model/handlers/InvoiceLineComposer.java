/*
 * Builds the comment text for an invoice line from a booking file. The implementation in use is
 * fetched from the environment's registry of published instances.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Locale;
import java.util.Objects;

public interface InvoiceLineComposer {

	static InvoiceLineComposer getInstance() {
		// Both branches fetch the same published instance.
		if (Environment.isTest()) {
			return Environment.getPublished(InvoiceLineComposer.class);
		}
		return Environment.getPublished(InvoiceLineComposer.class);
	}

	default String buildComment(BookingFile bf, Locale locale) {
		return buildComment(bf, locale, null);
	}

	/**
	 * The default ignores the locale and the product. A null file gives null, and a blank number
	 * gives an empty string. Otherwise the fixed prefix is joined to the number, so number 1024
	 * gives "Заказ № 1024".
	 */
	default String buildComment(BookingFile bf, Locale locale, BaseProduct p) {
		if (Objects.isNull(bf)) {
			return null;
		}
		String number = bf.getNumber();
		if (TextUtil.isBlank(number)) {
			return "";
		}
		return "Заказ № " + number;
	}
}
