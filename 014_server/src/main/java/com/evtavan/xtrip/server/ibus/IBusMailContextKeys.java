/*
 * Names the keys under which mail recipient, sender, subject and body are stored.
 */
package com.evtavan.xtrip.server.ibus;

public enum IBusMailContextKeys {
	MAIL_TO,
	MAIL_FROM,
	MAIL_SUBJ,
	MAIL_BODY,
			
}
