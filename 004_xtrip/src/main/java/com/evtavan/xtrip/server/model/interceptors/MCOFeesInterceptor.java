/*
 * Fills derived fields on MCO fee products in a booking file as it is saved. For each MCOFees
 * product in each reservation, the branch is copied from the sales point when missing and status
 * defaults to SELL. The total is then recomputed from the fare values of its sources.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.math.BigDecimal;
import java.util.Optional;

public class MCOFeesInterceptor implements EntityInterceptor {

	@Override
	public double getPriority() {
		// Ordering value reported to the interceptor framework; it is the highest of the three
		// booking-file interceptors here.
		return 2.05;
	}

	@Override
	public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

	}

	@Override
	public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
		if (!(BookingFile.class.getName().equals(data.getEntityType().getName())))
			return;
		// The unchecked cast rests on the class-name check above.
		EntityContainer<BookingFile> container = (EntityContainer<BookingFile>) data;
		BookingFile bookingFile = container.getEntity();
		for (Reservation res : bookingFile.getReservations())
			for (BaseProduct prod : res.getProducts()) {
				if (!(prod instanceof MCOFees))
					continue;
				MCOFees product = (MCOFees) prod;
				updateProduct(product);
			}
	}

	private void updateProduct(MCOFees product) throws Exception {
		updateBranch(product);
		if (product.getStatus() == null)
			product.setStatus(ProductStatus.SELL);
		// A source without a fare maps to null. The values are folded pairwise with MiscUtil.sum,
		// so no sources give a null total and one source gives its own fare value. Sources of 100
		// and 50 give sum(100, 50).
		BigDecimal total = product.getSources()
				.stream()
				.map(item -> Optional.ofNullable(item.getFare())
						.map(money -> money.getValue())
						.orElse(null))
				.reduce((left, right) -> MiscUtil.sum(left, right))
				.orElse(null);
		product.setTotal(total);
	}

	/**
	 * The branch is filled only when empty, by copying it from the resolved sales point; an
	 * unresolved sales point leaves it null.
	 */
	private void updateBranch(final MCOFees product) throws Exception {
		if (product.getBranch() != null)
			return;
		final EntityContainer<SalesPoint> salesPointContainer = EntityStorage.get().resolve(product.getSalesPoint());
		if (salesPointContainer != null)
			product.setBranch(salesPointContainer.getEntity().getBranch());
	}
}
