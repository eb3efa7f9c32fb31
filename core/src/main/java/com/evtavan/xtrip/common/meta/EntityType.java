package com.evtavan.xtrip.common.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * Тип сущности. Корневая сущность хранится самостоятельно (в своём контейнере)
 */
public class EntityType extends BaseClassType {

	private boolean root;

	/**
	 * Class names in descriptor order; instances come from MetaRegistry.findEntityRenamer.
	 */
	private final List<String> entityRenamers = new ArrayList<>();

	public boolean isRoot() {
		return root;
	}

	public void setRoot(boolean root) {
		this.root = root;
	}

	/**
	 * Имена классов переименователей, применяемых к хранимым данным сущности
	 */
	public List<String> getEntityRenamers() {
		return entityRenamers;
	}
}
