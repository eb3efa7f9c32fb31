/*
 * Checks that GetAviaLocationsProcessor's TreeMap-key ordering returns the same list as
 * OldSortProcessor, a comparator-based subclass defined here. Both run on the dictionaries from
 * dictionaries.xml for several one-character patterns. Each processor gets its own freshly grouped
 * input, and both results must match element by element.
 */
package com.evtavan.xtrip.server.gds.ibus.getAviaLocations;

import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.dict.DictSearchCriterion;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ResourceUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.junit.Assert;
import org.junit.Test;

public class GetAviaLocationsProcessorTest extends ModelTestBase {

	@Override
	public void setUp() throws Exception {
		super.setUp();
	}

	@Override
	protected URL getDictionariesSetupFile() {
		// The dictionary cache is filled from dictionaries.xml found next to this test class.
		return ResourceUtil.getResource(GetAviaLocationsProcessorTest.class, "dictionaries.xml");
	}

	@Test
	public void testSortResults() throws Exception {
		OldSortProcessor oldProcessor = new OldSortProcessor();
		GetAviaLocationsProcessor currentProcessor = new GetAviaLocationsProcessor();
		// 1000 is the highest limit process accepts. Here getResult is called directly, so that
		// check is not run.
		int limit = 1000;
		Locale locale = LocaleManager.get().getCurrentLocale();
		for (String pattern : Arrays.asList("\u0430", "\u043a", "\u0440", "m")) {
			List<GeoLocation> resultOld = getResult(oldProcessor, pattern, limit, locale);
			List<GeoLocation> resultNew = getResult(currentProcessor, pattern, limit, locale);
			// Arrays are compared in order, so any difference in sorting fails for that pattern.
			Assert.assertArrayEquals("failed pattern " + pattern, resultOld.toArray(), resultNew.toArray());
		}
	}

	private List<GeoLocation> getResult(GetAviaLocationsProcessor processor, String pattern, int limit, Locale locale) {
		List<Message> messages = new ArrayList<Message>();
		// Grouping runs separately for each processor because getResult removes cities from the
		// group lists in place. The skipped set is empty, and the collected messages are
		// discarded.
		List<List<GeoLocation>> groupedResult = processor.getGroupedResult(pattern, locale, new HashSet<String>(), messages);
		System.out.println("groupedResult.size=" + groupedResult.size());
		long start = System.currentTimeMillis();
		List<GeoLocation> result = processor.getResult(groupedResult, pattern, limit, locale);
		// Size and timing are only printed, never asserted.
		System.out.println("result.size=" + result.size() + "; timing=" + (System.currentTimeMillis() - start));
		return result;
	}

	private static class OldSortProcessor extends GetAviaLocationsProcessor {

		public OldSortProcessor() {
		}

		@Override
		public List<GeoLocation> getResult(List<List<GeoLocation>> groupedResult, String pattern, int limit, Locale locale) {
			List<GeoLocation> result = new ArrayList<GeoLocation>();
			// Groups are ordered by their leaders through GDSHelper.compareLocationsIgnoreType,
			// and leaders that compare equal are ordered by code.
			Collections.sort(groupedResult, createLocationGroupComparator(pattern, locale));
			Comparator<GeoLocation> locationComparator = createLocationComparator(pattern, locale);
			for (List<GeoLocation> group : groupedResult) {
				// drop cities that have at most one child location
				Iterator<GeoLocation> iter = group.iterator();
				while (iter.hasNext()) {
					GeoLocation location = iter.next();
					if (location.getType() == LocationType.CITY) {
						if (DictionaryCache.get().search(
								GeoLocation.class,
								DictSearchCriterion.eq(GeoLocation.Property.parent.name(), location.toReference())
								).size() <= 1)
							iter.remove();
					}
				}
				Collections.sort(group, locationComparator);
				for (GeoLocation member : group) {
					result.add(member);
					if (result.size() == limit)
						return result;
				}
			}
			return result;
		}

		private Comparator<List<GeoLocation>> createLocationGroupComparator(final String pattern, final Locale locale) {
			return new Comparator<List<GeoLocation>>() {
				@Override
				public int compare(List<GeoLocation> o1, List<GeoLocation> o2) {
					GeoLocation l1 = getLeader(o1);
					GeoLocation l2 = getLeader(o2);
					int result = GDSHelper.compareLocationsIgnoreType(l1, l2, pattern, locale);
					return result != 0 ? result : MiscUtil.compare(l1.getCode(), l2.getCode());
				}
				private GeoLocation getLeader(List<GeoLocation> group) {
					if (group.size() == 1) {
						return group.get(0);
					} else {
						for (GeoLocation member : group)
							if (member.getType() == LocationType.CITY)
								return member;
						throw new IllegalStateException("location group had more than 1 member but no city");
					}
				}
			};
		}

		private Comparator<GeoLocation> createLocationComparator(final String pattern, final Locale locale) {
			return new Comparator<GeoLocation>() {
				@Override
				public int compare(GeoLocation o1, GeoLocation o2) {
					// A city in the first position is always ranked first, so a kept city precedes
					// its airports. Other members fall back to the pattern comparison and then to
					// code.
					if (o1.getType() == LocationType.CITY)
						return -1;
					if (o2.getType() == LocationType.CITY)
						return 1;
					int result = GDSHelper.compareLocationsIgnoreType(o1, o2, pattern, locale);
					return result != 0 ? result : MiscUtil.compare(o1.getCode(), o2.getCode());
				}
			};
		}
	}
}
