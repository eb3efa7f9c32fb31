/*
 * Turns a Farelogix error code into a localized end-user exception. translate looks for the first
 * table pattern found in the code, builds an L10nMessage from that entry's key, and wraps it in an
 * Xeption. A blank code or a code with no match yields null.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.farelogix.model.BaseFlxResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GdsErrorTranslator {

	/**
	 * Maps code patterns to localization keys. Two codes, 9999 and 368, share the
	 * disconnected-from-system key.
	 */
	private static final Map<Pattern, String> USER_MESSAGES;

	static {
		USER_MESSAGES = new HashMap<>();
		USER_MESSAGES.put(Pattern.compile("421"), "FARE_LOGIX_MESSAGE_AIRLINE_DOESNT_CONFIRM_SEATS_RETRY_REQUEST");
		USER_MESSAGES.put(Pattern.compile("9999"), "FARE_LOGIX_MESSAGE_DISCONNECTED_TO_SYSTEM");
		USER_MESSAGES.put(Pattern.compile("140011072"), "FARE_LOGIX_MESSAGE_AIRLINE_DOESNT_CONFIRM_SEATS_CONTACT_CALL_CENTER");
		USER_MESSAGES.put(Pattern.compile("368"), "FARE_LOGIX_MESSAGE_DISCONNECTED_TO_SYSTEM");
	}

	public Xeption translate(BaseFlxResponse.FlxError flxError) {
		String errCode = flxError.getCode();
		L10nMessage userMessage = findMatchesMessageWithArgs(errCode);
		if (userMessage != null) {
			return new Xeption(userMessage, null, null, null);
		}
		return null;
	}

	private L10nMessage findMatchesMessageWithArgs(String text) {
		if (TextUtil.isBlank(text)) {
			return null;
		}
		for (Map.Entry<Pattern, String> entry : USER_MESSAGES.entrySet()) {
			Matcher m = entry.getKey().matcher(text);
			// find matches anywhere in the text, so "421" also matches a longer code that contains
			// those digits. If several patterns match, the HashMap iteration order decides which
			// one wins.
			if (m.find()) {
				// None of the patterns has capture groups, so args is always empty here. For
				// example, "9999" gives the disconnected key with zero arguments.
				String[] args = new String[m.groupCount()];
				for (int i = 0; i < m.groupCount(); i++) {
					args[i] = m.group(i+1);
				}
				return L10nResourcesManager.createL10nMessage(entry.getValue(), args);
			}
		}
		return null;
	}
}
