/*
 * Checks that GdsErrorTranslator turns three error codes into the expected end-user texts. setUp
 * publishes a locale manager and registers the l10n resource folder for this package. That has to
 * happen before translate, so the message keys resolve to text. The test reuses one FlxError and
 * changes its code between checks.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus;

import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.server.gds.farelogix.model.BaseFlxResponse;

import java.net.URL;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Test;

public class GdsErrorTranslatorTest extends TestBase {

	@Override
	public void setUp() {
		publishLocaleManager();
		URL resource =  this.getClass().getClassLoader().getResource("com/evtavan/xtrip/server/gds/farelogix/ibus/l10n/");
		LocaleManager.get().getL10nResourceManager().registerResource(resource);
	}

	@Test
	public void parseGdsErrors() {
		setUp();
		BaseFlxResponse.FlxError flxError = new BaseFlxResponse.FlxError();
		flxError.setCode("421");
		translateLogic("Airline does not confirm seats at the selected fare. Try again in a few minutes and/or change search parameters", flxError);

		flxError.setCode("9999");
		translateLogic("Lost connection to the booking system. If you tried to issue a ticket or cancel the order, contact the call center to check the booking status", flxError);

		flxError.setCode("140011072");
		translateLogic("The airline does not confirm seats for the selected fare. If you tried to issue a ticket or cancel the order, contact the call center to check the booking status.", flxError);
	}

	private void translateLogic(String endUserTranslation, BaseFlxResponse.FlxError flxError) {
		Xeption xeption = new GdsErrorTranslator().translate(flxError);
		// The toString text must match the registered resource exactly. That includes punctuation:
		// the third expected text ends with a period and the first does not.
		Assert.assertThat(xeption.getEndUserMessage().toString(), CoreMatchers.is(endUserTranslation));
	}
}
