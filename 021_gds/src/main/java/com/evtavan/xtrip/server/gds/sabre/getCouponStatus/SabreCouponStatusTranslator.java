/*
 * Maps Sabre coupon statuses to generic checks: only the exact, case-sensitive "OPEN" allows
 * unselling, only "USED" means used.
 */
package com.evtavan.xtrip.server.gds.sabre.getCouponStatus;

import com.evtavan.xtrip.server.gds.ibus.getCouponStatus.CouponStatusTranslator;

public class SabreCouponStatusTranslator implements CouponStatusTranslator {

	@Override
	public boolean isOkToUnsell(String gdsCouponStatus) {
		return "OPEN".equals(gdsCouponStatus);
	}

	@Override
	public boolean isUsed(String gdsCouponStatus) {
		return "USED".equals(gdsCouponStatus);
	}}
