/*
 * Pins down how ModelHelper converts money between BigDecimal and the stored long. The long holds
 * the amount times 10,000: 20000000 reads back as 2000, and 1995.39 is stored as 19953900. Values
 * with up to four decimals must survive a round trip exactly.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.helpers.ModelHelper;

import java.math.BigDecimal;

import org.junit.Assert;
import org.junit.Test;

@SuppressWarnings("serial")
public class FinanceScaleFactorTest extends FinanceTestBase {

	@Test
	public void testFinanceScaleFactor1() throws Exception {
		// compareTo rather than equals, because BigDecimal.equals also compares scale, so a
		// converted value with a different scale would fail.
		Assert.assertEquals(0, BigDecimal.valueOf(2000L).compareTo(ModelHelper.long2BigDecimal(20000000L)));
		Assert.assertEquals(0, BigDecimal.valueOf(3720.75).compareTo(ModelHelper.long2BigDecimal(37207500L)));
		Assert.assertEquals(0, BigDecimal.valueOf(5170L).compareTo(ModelHelper.long2BigDecimal(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5170L)))));
		Assert.assertEquals(0, BigDecimal.valueOf(5170.92).compareTo(ModelHelper.long2BigDecimal(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5170.92)))));
		// Digits beyond the fourth decimal are rounded to nearest, not truncated: 3308.119522
		// keeps 3308.1195, while 1500.825555 becomes 1500.8256.
		Assert.assertEquals(0, BigDecimal.valueOf(3308.1195).compareTo(ModelHelper.long2BigDecimal(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3308.119522)))));
		Assert.assertEquals(0, BigDecimal.valueOf(9030.4746).compareTo(ModelHelper.long2BigDecimal(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9030.474571)))));
		Assert.assertEquals(0, BigDecimal.valueOf(1500.8256).compareTo(ModelHelper.long2BigDecimal(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1500.825555)))));
	}

	@Test
	public void testFinanceScaleFactor2() throws Exception {
		Assert.assertEquals(62000000L, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6200L)));
		Assert.assertEquals(19953900L, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1995.39)));
		Assert.assertEquals(98452041L, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9845.204135)));
		// 4444.836963 times 10,000 is 44448369.63, which rounds up to 44448370.
		Assert.assertEquals(44448370L, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(4444.836963)));
		Assert.assertEquals(30652252L, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3065.225159)));
		Assert.assertEquals(88350000L, ModelHelper.bigDecimal2Long(ModelHelper.long2BigDecimal(88350000L)));
		Assert.assertEquals(76128894L, ModelHelper.bigDecimal2Long(ModelHelper.long2BigDecimal(76128894L)));
	}
}
