package com.evtavan.xtrip.common.fx.railway.model.l10n;

import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;

/**
 * Messages of the desktop client's railway services. Each method makes the message of its key (the
 * method's name without "get") with the parameters given; the key serves as text where no resource
 * names it.
 */
public final class Messages {

	private Messages() {
	}

	/** The product (system number, product type) has no such operation. */
	public static Message getNotificationProductDontHaveThisOperation(Object... parameters) {
		// The key is a literal, so renaming the method does not rename it. A key without a
		// resource shows as raw text.
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationProductDontHaveThisOperation", parameters);
	}
}
