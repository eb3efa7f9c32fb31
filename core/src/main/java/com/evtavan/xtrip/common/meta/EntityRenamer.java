package com.evtavan.xtrip.common.meta;

/**
 * Переименование классов сущностей, сохранённых в индексах под прежним именем
 */
public interface EntityRenamer {

	/**
	 * Implementations need a no-arg constructor; MetaRegistry creates one per class and reuses it.
	 */
	String renameIndexClassNameField(String className);
}
