/*
 * Builds the model's metadata from XML descriptors: register parses one descriptor through
 * MetaXmlReader and files each top-level element into the map for its kind, keyed by id, so
 * several descriptors can be registered in turn into the same maps. The instance in use is the one
 * Environment publishes, and MetaRegistryHelper answers inheritance-aware queries over these maps.
 * Renamers appear in descriptors only as class names; findEntityRenamer and findEnumItemRenamer
 * instantiate them on demand and keep one shared instance per class name.
 */
package com.evtavan.xtrip.common.meta;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.xml.XHelper;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;

/**
 * Реестр метаданных модели: сущности, справочники, перечисления и индексы, загружаемые из
 * XML-дескрипторов. Элементы дескриптора: entity, entityRef, dictionary, enum, enumRef, index
 * (атрибуты - свойства типов; вложенные property, collection, item, entityRenamer,
 * enumItemRenamer, parameter)
 */
public class MetaRegistry {

	private final Map<String, EntityType> entities = new LinkedHashMap<>();

	private final Map<String, EntityType> entityRefs = new LinkedHashMap<>();

	private final Map<String, DictionaryType> dictionaries = new LinkedHashMap<>();

	private final Map<String, EnumType> enums = new LinkedHashMap<>();

	private final Map<String, EnumType> enumRefs = new LinkedHashMap<>();

	private final Map<String, IndexType> indexes = new LinkedHashMap<>();

	/**
	 * Renamer instances by class name, created lazily by findRenamer and reused on later calls;
	 * entries are never removed.
	 */
	private final Map<String, Object> renamers = new ConcurrentHashMap<>();

	public static MetaRegistry get() {
		return Environment.getPublished(MetaRegistry.class);
	}

	public Map<String, EntityType> getEntities() {
		return entities;
	}

	public Map<String, EntityType> getEntityRefs() {
		return entityRefs;
	}

	public Map<String, DictionaryType> getDictionaries() {
		return dictionaries;
	}

	public Map<String, EnumType> getEnums() {
		return enums;
	}

	public Map<String, EnumType> getEnumRefs() {
		return enumRefs;
	}

	public Map<String, IndexType> getIndexes() {
		return indexes;
	}

	/**
	 * Загрузка дескриптора
	 */
	public void register(URL url) throws Exception {
		Element root = MetaXmlReader.read(url);
		// Only direct children of the root are read. A tag not matched below aborts the whole call
		// with an exception, and elements read earlier from the same descriptor stay registered.
		// An id seen before replaces the earlier type in its map.
		for (Element el : MetaXmlReader.children(root, null)) {
			switch (el.getTagName()) {
			case "entity":
			case "entityRef":
				// entity and entityRef are read the same way; they differ only in the map they
				// land in.
				EntityType entity = readClassType(new EntityType(), el);
				entity.getEntityRenamers().addAll(MetaXmlReader.classNames(el, "entityRenamer"));
				("entity".equals(el.getTagName()) ? entities : entityRefs).put(entity.getId(), entity);
				break;
			case "dictionary":
				DictionaryType dict = readClassType(new DictionaryType(), el);
				dictionaries.put(dict.getId(), dict);
				break;
			case "enum":
			case "enumRef":
				// Enums are filled with MetaXmlReader.fill directly rather than readClassType,
				// since they have no properties or collections; items are kept by id in document
				// order.
				EnumType enumType = MetaXmlReader.fill(new EnumType(), el);
				for (Element item : MetaXmlReader.children(el, "item")) {
					EnumItem enumItem = MetaXmlReader.fill(new EnumItem(), item);
					enumType.getItems().put(enumItem.getId(), enumItem);
				}
				enumType.getEnumItemRenamers().addAll(MetaXmlReader.classNames(el, "enumItemRenamer"));
				("enum".equals(el.getTagName()) ? enums : enumRefs).put(enumType.getId(), enumType);
				break;
			case "index":
				IndexType index = MetaXmlReader.fill(new IndexType(), el);
				for (Element prop : MetaXmlReader.children(el, "property")) {
					IndexProperty indexProperty = MetaXmlReader.fill(new IndexProperty(), prop);
					index.getProperties().put(indexProperty.getId(), indexProperty);
				}
				for (Element coll : MetaXmlReader.children(el, "collection")) {
					IndexCollection indexCollection = MetaXmlReader.fill(new IndexCollection(), coll);
					index.getCollections().put(indexCollection.getId(), indexCollection);
				}
				indexes.put(index.getId(), index);
				break;
			default:
				throw new IllegalArgumentException(String.format("unknown meta element %s in %s", el.getTagName(), url));
			}
		}
	}

	/**
	 * Shared by entity, entityRef and dictionary: fills the type's attributes and parameters, then
	 * adds each nested property and collection by id, a repeated id replacing the earlier one.
	 */
	private static <T extends BaseClassType> T readClassType(T type, Element el) throws Exception {
		MetaXmlReader.fill(type, el);
		for (Element prop : MetaXmlReader.children(el, "property")) {
			Property property = MetaXmlReader.fill(new Property(), prop);
			type.getProperties().put(property.getId(), property);
		}
		for (Element coll : MetaXmlReader.children(el, "collection")) {
			EntityCollection collection = MetaXmlReader.fill(new EntityCollection(), coll);
			type.getCollections().put(collection.getId(), collection);
		}
		return type;
	}

	/**
	 * Переименователь сущностей по имени класса; null, если класс недоступен
	 */
	public EntityRenamer findEntityRenamer(String className) {
		// The cached instance is cast here, so a class that does not implement EntityRenamer fails
		// with ClassCastException.
		return (EntityRenamer) findRenamer(className);
	}

	/**
	 * Переименователь элементов перечисления по имени класса; null, если класс недоступен
	 */
	public EnumItemRenamer findEnumItemRenamer(String className) {
		return (EnumItemRenamer) findRenamer(className);
	}

	/**
	 * Looks in the cache first and on a miss creates the class through its no-argument
	 * constructor. A class that is not found returns null without being cached, so later calls try
	 * again. Any other reflection failure, such as a missing no-argument constructor, becomes an
	 * IllegalStateException.
	 */
	private Object findRenamer(String className) {
		Object result = renamers.get(className);
		if (result == null) {
			try {
				result = XHelper.getClass(className).getDeclaredConstructor().newInstance();
			} catch (ClassNotFoundException e) {
				return null;
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("unable to create renamer " + className, e);
			}
			renamers.put(className, result);
		}
		return result;
	}
}
