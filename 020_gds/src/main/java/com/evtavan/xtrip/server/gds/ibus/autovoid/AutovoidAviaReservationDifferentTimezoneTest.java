/*
 * Runs AutoUnsellAnalyzerAviaProductsProcessor against a Sabre reservation whose PCC carries a
 * time zone parameter, using a clock stub pinned to a chosen moment. Each test stores a rule set
 * with a single VOID_TIMELIMIT result and a sales point PCC with the time zone. It then asks to
 * refund the first product and checks AUTOVOID_POSSIBLE. The two cases differ in both the pinned
 * time and the PCC time zone: Moscow with a 21-minute gap succeeds, Berlin with an
 * 11-hour-21-minute gap fails.
 */
package com.evtavan.xtrip.server.gds.ibus.autovoid;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.TimeService;
import com.evtavan.xtrip.common.gds.model.CommonAirlineSettings;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineRulesHelper;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineTargets;
import com.evtavan.xtrip.common.gds.rules.airline.VoidSettingsActions;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameter;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.autorefund.AutoUnsellAnalyzerAviaProductsProcessor;
import com.evtavan.xtrip.server.gds.test.GDSTestBase;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class AutovoidAviaReservationDifferentTimezoneTest extends GDSTestBase {

	/**
	 * Pinned "now" for the stubbed TimeService; left null, the stub falls back to the system
	 * clock.
	 */
	Date currentDate;
	/**
	 * Parses both the pinned time and the issue date in the same JVM default zone, so the gap
	 * between them does not depend on that zone.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH:mm");

	@Override
	public void setUp() throws Exception {
		super.setUp();
		Environment.unpublish(TimeService.class);
		// The existing TimeService is unpublished first, and then this stub replaces it. Code that
		// asks Environment for the time therefore sees currentDate once a test sets it.
		Environment.publish(TimeService.class, new TimeService() {
			@Override
			public long currentTimeMillis() {
				return currentDate == null ? System.currentTimeMillis() : currentDate.getTime();
			}

			@Override
			public Date currentDate() {
				return currentDate == null ? new Date() : currentDate;
			}
		});
	}
	
	@Test
	public void testVoidPossible() throws Throwable
	{
		// Now is 00:45 and issue is 00:24 on the same day, a gap of 21 minutes, with the PCC zone
		// set to Moscow below.
		currentDate = sdf.parse("2015-01-02_00:45");
		Date issueDate = sdf.parse("2015-01-02_00:24");

		EntityReference<SalesPoint> sp = TestBookingFileBuilder.agencySalesPoint;

		// The shared airline settings get the void time-limit rule set so the processor finds a
		// limit to compare against.
		EntityContainer<CommonAirlineSettings> commonAirlineSettingsContainer = CommonAirlineRulesHelper.getCommonAirlineSettingsContainer();
		commonAirlineSettingsContainer.getEntity().setRuleSet(createRuleSet());
		EntityStorage.get().save(commonAirlineSettingsContainer, true);
		
		EntityContainer<SalesPoint> ctr = EntityStorage.get().resolve(sp);
		Pcc pcc = new Pcc();
		pcc.setGdsName(GdsName.SABRE);
		pcc.setAgency(TestBookingFileBuilder.agency);
		String pccCode = "0001";
		pcc.setCode(pccCode);
		PccParameter pccParameter = new PccParameter();
		// The PCC's Sabre time zone parameter is what separates this case from the Berlin case in
		// testVoidImpossible.
		pccParameter.setName(PccParameterName.SABRE_TIME_ZONE);
		pccParameter.setValue("Europe/Moscow");
		pcc.getParameters().add(pccParameter);
		ctr.getEntity().getPccs().add(pcc);
		EntityStorage.get().save(ctr, true);
		
		// Builds a Sabre reservation with record locator TESTRL and an air product issued at
		// issueDate under PCC code "0001". That code matches the PCC added to the sales point
		// above.
		Reservation res = new TestBookingFileBuilder(true)
				.reservation(true)
				.recordLocator(GdsName.SABRE, RecordLocatorType.DEFAULT, "TESTRL")
				.airProduct(true)
				.issueDate(issueDate)
				.pcc("0001")
				.end()
				.getEntity();
		
		// The context needs both the reservation and the unsell request before process, since the
		// processor reads them from it.
		AutoUnsellAnalyzerAviaProductsProcessor proc = new AutoUnsellAnalyzerAviaProductsProcessor();
		MessageContext ctx = new MessageContext();
		ctx.putObject(IBusMidofficeContextKeys.RESERVATION, res);
		ctx.putObject(IBusMidofficeContextKeys.UNSELL_REQUEST, createRequest(res));
		proc.process(ctx);
		
		// getMandatoryObject also asserts that the processor wrote a value at all.
		Assert.assertEquals(Boolean.TRUE, ctx.getMandatoryObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE));
	}
	
	@Test
	public void testVoidImpossible() throws Throwable
	{
		// Now is 11:45 against an issue time of 00:24, a gap of 11 hours 21 minutes, with the PCC
		// zone set to Berlin.
		currentDate = sdf.parse("2015-01-02_11:45");
		Date issueDate = sdf.parse("2015-01-02_00:24");

		EntityReference<SalesPoint> sp = TestBookingFileBuilder.agencySalesPoint;

		EntityContainer<SalesPoint> ctr = EntityStorage.get().resolve(sp);

		EntityContainer<CommonAirlineSettings> commonAirlineSettingsContainer = CommonAirlineRulesHelper.getCommonAirlineSettingsContainer();
		commonAirlineSettingsContainer.getEntity().setRuleSet(createRuleSet());
		EntityStorage.get().save(commonAirlineSettingsContainer, true);
		
		Pcc pcc = new Pcc();
		pcc.setGdsName(GdsName.SABRE);
		pcc.setAgency(TestBookingFileBuilder.agency);
		String pccCode = "0001";
		pcc.setCode(pccCode);
		PccParameter pccParameter = new PccParameter();
		pccParameter.setName(PccParameterName.SABRE_TIME_ZONE);
		pccParameter.setValue("Europe/Berlin");
		pcc.getParameters().add(pccParameter);
		ctr.getEntity().getPccs().add(pcc);
		EntityStorage.get().save(ctr, true);
		
		Reservation res = new TestBookingFileBuilder(true)
				.reservation(true)
				.recordLocator(GdsName.SABRE, RecordLocatorType.DEFAULT, "TESTRL")
				.airProduct(true)
				.issueDate(issueDate)
				.pcc("0001")
				.end()
				.getEntity();
		AutoUnsellAnalyzerAviaProductsProcessor proc = new AutoUnsellAnalyzerAviaProductsProcessor();
		MessageContext ctx = new MessageContext();
		ctx.putObject(IBusMidofficeContextKeys.RESERVATION, res);
		ctx.putObject(IBusMidofficeContextKeys.UNSELL_REQUEST, createRequest(res));
		proc.process(ctx);
		// The expected outcome is FALSE, the reverse of testVoidPossible.
		Assert.assertEquals(Boolean.FALSE, ctx.getMandatoryObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE));
	}


	/**
	 * One rule on the UNSELL_RULES target whose single result is a VOID_TIMELIMIT action with
	 * value 120.
	 */
	private RuleSet createRuleSet() {
		RuleSet result = new RuleSet();
		RuleSettings ruleSettings = new RuleSettings();
		result.getRules().add(ruleSettings);
		ruleSettings.setTarget(CommonAirlineTargets.UNSELL_RULES);
		RuleResult rr = new RuleResult();
		rr.setAction(VoidSettingsActions.VOID_TIMELIMIT);
		rr.setValue(120d);
		ruleSettings.getResults().add(rr);
		return result;
	}
	
	/**
	 * Marks only the first product of the reservation as REFUND; singletonMap gives an immutable
	 * one-entry request.
	 */
	private Map<String,ProductStatus> createRequest(Reservation res)
	{
		return Collections.singletonMap(res.getProducts().get(0).getUid(), ProductStatus.REFUND);
	}
}
