package com.evtavan.xtrip.common.meta;

/**
 * Переименование элементов перечисления (старое имя - новое имя)
 */
public interface EnumItemRenamer {

	/**
	 * Needs a no-arg constructor; MetaRegistry keeps one shared instance per class.
	 */
	String getNewName(String name);
}
