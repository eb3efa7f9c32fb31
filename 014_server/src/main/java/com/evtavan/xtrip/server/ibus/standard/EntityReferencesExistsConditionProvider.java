/*
 * Evaluates to true when at least one index of the subclass's index type exists. It uses an
 * unfiltered row-count projection rather than loading the rows. The count is also stored in the
 * context under COUNT, so later steps can use the number without querying again.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.server.ibus.components.ConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public abstract class EntityReferencesExistsConditionProvider<E extends BaseEntity, I extends EntityIndex<E>> implements ConditionProvider {

	private static final String COUNT = "count";

	@Override
	public void configure(Map<String, String> parameters) {
	}

	@Override
	public boolean matches(MessageContext context) throws Exception {
		var query = new ProjectionQuery();
		query.getProjections().add(Projection.rowCount(COUNT));
		long count = EntityStorage.get().search(getIndexType(), query).getLong(COUNT);
		context.putObject(IBusStandardContextKeys.COUNT, count);
		return (count > 0);
	}

	public abstract Class<I> getIndexType();

}
