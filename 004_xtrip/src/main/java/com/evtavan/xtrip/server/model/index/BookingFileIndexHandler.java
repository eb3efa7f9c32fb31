/*
 * Builds one index record for a booking file by handing a shared data object and aggregator to
 * every handler returned by BookingFileIndexRegistry, each filling its part. Afterwards the
 * aggregated text is capped at 2000 characters, with the full composite number kept at its end.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.BookingFileIndexData;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.index.registry.BookingFileIndexRegistry;

import java.util.Collection;

public final class BookingFileIndexHandler implements IndexHandler<BookingFile, BookingFileIndex> {


	@Override
	public Class<? extends BaseIndexData<BookingFile, BookingFileIndex>> getDataClass() {
		return BookingFileIndexData.class;
	}

	@Override
	public Class<BookingFileIndex> getIndexClass() {
		return BookingFileIndex.class;
	}

	@Override
	public Class<BookingFile> getEntityType() {
		return BookingFile.class;
	}

	@Override
	public void create(EntityContainer<BookingFile> etc,
					   Collection<BaseIndexData<BookingFile, BookingFileIndex>> indexes) {
		var data = new BookingFileIndexData();
		var aggregator = new DataAggregator();
		var reg = BookingFileIndexRegistry.get();
		var handlers = reg.getAllHandlers();
		// All handlers write into the same data and aggregator, so the order of getAllHandlers
		// decides the order of text in the aggregate.
		handlers.forEach(h -> h.updateData(etc, data, aggregator));

		// keep the full number searchable when the aggregated data has to be cut
		var aggregatedData = aggregator.toString();
		// Text of 2000 characters or fewer is kept as is. For example, 2500 characters with an
		// 11-character full number keep the first 1988, then a space and the number, giving
		// exactly 2000.
		if (aggregatedData.length() > 2000) {
			// The cast requires the booking file to implement CompositeNumber; otherwise it throws
			// ClassCastException.
			var fullNumber = TextUtil.buildFullNumber((CompositeNumber) etc.getEntity());
			aggregatedData = aggregatedData.substring(0, 2000 - (fullNumber.length() + 1));
			aggregatedData = aggregatedData.concat(" ").concat(fullNumber);
		}
		data.setAggregatedData(aggregatedData);
		indexes.add(data);
	}

}
