/*
 * Emits Java source through a JavaWriter for storing one collection property of an entity index as
 * Hibernate text-array columns, and for rebuilding the collection from those columns.
 * generateDataMembers writes the String[] fields and a setter that flattens a Collection into
 * them. generateToIndex writes code that clears result's collection and refills it from the same
 * fields, so both must agree on the layout. That layout is one array for plain values, or parallel
 * id, EntityClassName and ReferenceCaption arrays for references. getType gives the element type
 * both use, chosen from the MetaRegistry in ctx.
 */
package com.evtavan.xtrip.server.gen.storage;

import com.evtavan.xtrip.common.gen.GenUtil;
import com.evtavan.xtrip.common.gen.GenerationContext;
import com.evtavan.xtrip.common.gen.JavaWriter;
import com.evtavan.xtrip.common.gen.model.ModelCodeGenHelper;
import com.evtavan.xtrip.common.meta.BaseType;
import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.IndexCollection;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.hibernate.type.TextArrayType;

import java.util.Collection;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hibernate.annotations.Index;
import org.hibernate.annotations.Type;
import org.slf4j.LoggerFactory;

final class ArrayCollectionGenerator {

	/**
	 * Writes the column fields, then a setter whose conversion must produce exactly the array
	 * layout that generateToIndex parses.
	 */
	static void generateDataMembers(JavaWriter writer, IndexCollection coll, BaseType bt, GenerationContext ctx) throws Exception {

		MetaRegistry metaRegistry = ctx.getMetaRegistry();
		// type is computed once and used for the setter's parameter and for the plain-string
		// check.
		final String type = getType(coll, ctx);
		// BaseEntity, registered entities and entity refs count as references and need class-name
		// and caption arrays beside the id array.
		boolean isEntityReference = BaseEntity.class.getName().equals(coll.getElementType()) ||
				metaRegistry.getEntities().containsKey(coll.getElementType()) || metaRegistry.getEntityRefs().containsKey(coll.getElementType());
		boolean isNestedEntityReference = ModelCodeGenHelper.isNestedEntityReferenceType(coll.getElementType());
		String id = coll.getId();
		// Reference collections get three parallel String[] columns, each typed with
		// TextArrayType. Only the id column can carry an index, whose name joins
		// GenUtil.getSimpleClassName of the base type id and the collection id with an underscore.
		if(isEntityReference || isNestedEntityReference){
			writer.code("@%s(type = \"%s\")", Type.class.getName(), TextArrayType.class.getName());
			if(coll.isSearchable() && coll.isDbIndexed()){
				writer.code("@%s(name = \"%s_%s\")", Index.class.getName(), GenUtil.getSimpleClassName(bt.getId()), id);
			}
			writer.code("private String[] %s;", id);
			writer.code("@%s(type = \"%s\")", Type.class.getName(), TextArrayType.class.getName());
			writer.code("private String[] %sEntityClassName;", id);
			writer.code("@%s(type = \"%s\")", Type.class.getName(), TextArrayType.class.getName());
			writer.code("private String[] %sReferenceCaption;", id);
		} else {
			// Plain collections keep a single array column, indexed under the same naming rule.
			writer.code("@%s(type = \"%s\")", Type.class.getName(), TextArrayType.class.getName());
			if (coll.isSearchable() && coll.isDbIndexed()) {
				writer.code("@%s(name = \"%s_%s\")", Index.class.getName(), GenUtil.getSimpleClassName(bt.getId()), id);
			}
			writer.code("private String[] %s;", id);
		}

		writer.blank();
		// The generated setter takes Collection<type>; for example, element type text gives
		// Collection<String>, because getType maps text to String.
		writer.beginBlock("public void set%s(%s<%s> value)", GenUtil.capitalize(coll.getId()), Collection.class.getName(), type);
		// The nested case is checked before isEntityReference, so nested storage wins if both
		// flags hold.
		if(isNestedEntityReference){
			// nested references are stored as "nestedUid|uid" and "nestedClassName|className" pairs
			writer.code("value = value.stream().filter(%s::nonNull).collect(%s.toList());", Objects.class.getName(), Collectors.class.getName());
			// Nulls are dropped first, so the three arrays get equal length and stay
			// index-aligned. An empty result sets all three fields to one shared zero-length
			// array.
			writer.beginBlock("if (value.isEmpty())");
			writer.code("final String[] emptyValue = new String[0];");
			writer.code("this.%s = emptyValue;", coll.getId());
			writer.code("this.%sEntityClassName = emptyValue;", coll.getId());
			writer.code("this.%sReferenceCaption = emptyValue;", coll.getId());
			writer.code("return;");
			writer.endBlock();
			// Worked example: nested uid n1 with uid u1 is stored as n1|u1, and the class names as
			// nestedName|mainName. A missing type is concatenated as the text null, for example
			// null|a.B.
			writer.code("this.%s = value.stream().map(i-> i != null ? i.getNestedEntityUid() + \"|\" + i.getUid() : null).toArray(String[]::new);", coll.getId());
			writer.code("this.%sEntityClassName = value.stream().map(i-> i != null ? (i.getNestedEntityType() != null ? i.getNestedEntityType().getName() : null) + \"|\" + (i.getType() != null ? i.getType().getName() : null) : null).toArray(String[]::new);", coll.getId());
			writer.code("this.%sReferenceCaption = value.stream().map(i-> i != null ? i.getCaption() : null).toArray(String[]::new);", coll.getId());
		} else if(isEntityReference){
			// Same null filtering and empty handling as the nested case, so the id, class-name and
			// caption arrays have equal length.
			writer.code("value = value.stream().filter(%s::nonNull).collect(%s.toList());", Objects.class.getName(), Collectors.class.getName());
			writer.beginBlock("if (value.isEmpty())");
			writer.code("final String[] emptyValue = new String[0];");
			writer.code("this.%s = emptyValue;", coll.getId());
			writer.code("this.%sEntityClassName = emptyValue;", coll.getId());
			writer.code("this.%sReferenceCaption = emptyValue;", coll.getId());
			writer.code("return;");
			writer.endBlock();
			writer.code("this.%s = value.stream().map(i-> i != null ? i.getUid() : null).toArray(String[]::new);", coll.getId());
			// A reference without a type stores null in its class-name slot, which keeps positions
			// aligned with the id array.
			writer.code("this.%sEntityClassName = value.stream().map(i-> i != null && i.getType() != null ? i.getType().getName() : null).toArray(String[]::new);", coll.getId());
			writer.code("this.%sReferenceCaption = value.stream().map(i-> i != null ? i.getCaption() : null).toArray(String[]::new);", coll.getId());
		} else if("String".equals(type)){
			// Strings are copied as they are, and null elements are kept.
			writer.code("this.%s = value.isEmpty() ? new String[0] : value.toArray(new String[value.size()]);", coll.getId());
		} else {
			// ig is the text of a lambda body spliced into the generated stream. It picks the
			// stored key per element kind, such as the enum name or the dictionary code, and falls
			// back to toString; null elements stay null.
			String ig;
			if(metaRegistry.getEnums().containsKey(coll.getElementType())){
				ig = "i != null ? i.name() : null";
			} else if(metaRegistry.getEntities().containsKey(coll.getElementType())){
				ig = "i != null ? i.getUid() : null";
			} else if(metaRegistry.getDictionaries().containsKey(coll.getElementType())){
				ig = "i != null ? i.getCode() : null";
			} else {
				ig = "i != null ? i.toString() : null";
			}
			writer.code("this.%s = value.isEmpty() ? new String[0] : value.stream().map(i->" + ig + ").toArray(String[]::new);", coll.getId());
		}
		writer.endBlock();
	}

	/**
	 * Writes code that refills result's collection from the array fields. The generated code
	 * relies on variables named result and preferredProperties in the surrounding generated
	 * method.
	 */
	static void generateToIndex(JavaWriter writer, IndexCollection coll, BaseType bt, GenerationContext ctx) throws Exception {

		writer.comment("COLLECTION %s", coll.getId());
		// The clear is emitted before the preferredProperties check, so a collection skipped by
		// that check ends up empty rather than keeping old elements.
		writer.code("result.get%s().clear();", GenUtil.capitalize(coll.getId()));

		MetaRegistry metaRegistry = ctx.getMetaRegistry();
		final boolean entityRef = BaseEntity.class.getName().equals(coll.getElementType()) || metaRegistry.getEntities().containsKey(coll.getElementType()) || metaRegistry.getEntityRefs().containsKey(coll.getElementType());

		// System collections are always filled. Others are filled only when preferredProperties is
		// empty or names this collection.
		if(!coll.isSystem()){
			writer.beginBlock("if (preferredProperties.isEmpty() || preferredProperties.contains(\"%s\"))", coll.getId());
		}

		// Parses the nested layout written by the setter. Rows beyond the shorter of the uid and
		// class-name arrays are skipped, and a caption is read only when the caption array is long
		// enough for that row.
		if(ModelCodeGenHelper.isNestedEntityReferenceType(coll.getElementType())){
			writer.beginBlock("if (%s != null)", coll.getId());
			writer.code("final String[] uidBunch = %s;", coll.getId());
			writer.code("final String[] classNameBunch = %sEntityClassName;", coll.getId());
			writer.code("final String[] captions = %sReferenceCaption;", coll.getId());
			writer.code("final int count = Math.min(uidBunch.length, classNameBunch.length);", coll.getId());
			writer.beginBlock("for (int i = 0; i < count; i++)", coll.getId());
			writer.code("final String item = uidBunch[i];");
			writer.beginBlock("if (!%s.isBlank(item))", TextUtil.class.getName());
			writer.beginBlock("try");
			// The doubled escaping yields the regex \| in the generated code, which matches a
			// literal pipe. For n1|u1 this gives nestedEntityUid n1 and uid u1. A value without a
			// pipe throws on uids[1]; the catch below logs it and the loop moves to the next row.
			writer.code("final String[] uids = item.split(\"\\\\|\");");
			writer.code("final String nestedEntityUid = uids[0];");
			writer.code("final String uid = uids[1];");
			writer.code("final String[] classNames = classNameBunch[i].split(\"\\\\|\");", coll.getId());
			MiscUtil.Pair<String, String> types = ModelCodeGenHelper.getNestedEntityReferenceTypes(coll.getElementType());
			String mainType = types.getFirst();
			String nestedType = types.getSecond();
			writer.code("String nestedEntityClassName = classNames[0];");
			// Each renamer registered for the nested type is applied in turn, each seeing the
			// previous result, and only when MetaRegistry finds it at run time. The main class
			// name gets the same treatment below.
			for(String renamer : ModelCodeGenHelper.getEntityRenamersClassNames(ctx.getMetaRegistry(), nestedType)){
				writer.beginBlock("if(%s.get().findEntityRenamer(\"%s\") != null)", MetaRegistry.class.getName(), renamer);
				writer.code("nestedEntityClassName = %s.get().findEntityRenamer(\"%s\").renameIndexClassNameField(nestedEntityClassName);", MetaRegistry.class.getName(), renamer);
				writer.endBlock();
			}
			writer.code("String className = classNames[1];");
			for(String renamer : ModelCodeGenHelper.getEntityRenamersClassNames(ctx.getMetaRegistry(), mainType)){
				writer.beginBlock("if(%s.get().findEntityRenamer(\"%s\") != null)", MetaRegistry.class.getName(), renamer);
				writer.code("className = %s.get().findEntityRenamer(\"%s\").renameIndexClassNameField(className);", MetaRegistry.class.getName(), renamer);
				writer.endBlock();
			}
			// XHelper.getClass resolves the possibly renamed names to Class objects; the cast to
			// the declared nested and main types is unchecked.
			writer.code("final Class<%s> nestedEntityType = (Class<%1$s>) %s.getClass(nestedEntityClassName);", nestedType, XHelper.class.getName());
			writer.code("final Class<%s> etType = (Class<%1$s>) %s.getClass(className);", mainType, XHelper.class.getName());
			writer.code("final String caption = i < captions.length ? captions[i] : null;");
			writer.code("result.get%s().add(item != null ? new %s<%s, %s>(uid, etType, nestedEntityUid, nestedEntityType, caption) : null);", GenUtil.capitalize(coll.getId()), NestedEntityReference.class.getName(), types.getFirst(), types.getSecond());
			// A failure in one row, whether parsing or class lookup, is logged and that row is
			// left out, so the remaining rows still load.
			writer.restartBlock("catch(Exception e)");
			writer.code("%s.getLogger(getClass()).error(\"error occured while setting property %s\", e);", LoggerFactory.class.getName(), coll.getId());
			writer.endBlock();
			writer.endBlock();
			writer.endBlock();
			writer.endBlock();
		} else if(!entityRef){
			writer.beginBlock("if (%s != null)", coll.getId());
			final String type = getType(coll, ctx);
			if("String".equals(type)){
				// Plain strings are added as stored.
				writer.code("java.util.Arrays.stream(%s).filter(%s::nonBlank).forEach(result.get%s()::add);", coll.getId(), TextUtil.class.getName(), GenUtil.capitalize(coll.getId()));
			} else if(metaRegistry.getDictionaries().containsKey(coll.getElementType())){
				// Dictionary codes are wrapped by the constructor of the element type name with
				// Reference appended.
				writer.code("java.util.Arrays.stream(%s).filter(%s::nonBlank).map(%sReference::new).forEach(result.get%s()::add);", coll.getId(), TextUtil.class.getName(), coll.getElementType(), GenUtil.capitalize(coll.getId()));
			} else if(metaRegistry.getEntities().containsKey(coll.getElementType()) || metaRegistry.getEntityRefs().containsKey(coll.getElementType())){
				writer.code("java.util.Arrays.stream(%s).filter(%s::nonBlank).map(%s::new).forEach(result.get%s()::add);", coll.getId(), TextUtil.class.getName(), type, GenUtil.capitalize(coll.getId()));
			} else if(metaRegistry.getEnums().containsKey(coll.getElementType())){
				// Stored enum names are looked up with CollectionUtil.findEnumConstant, and null
				// results are dropped.
				writer.code("java.util.Arrays.stream(%s).filter(%s::nonBlank).map(i->%s.findEnumConstant(%s.class, i)).filter(java.util.Objects::nonNull).forEach(result.get%s()::add);", coll.getId(), TextUtil.class.getName(), CollectionUtil.class.getName(), type, GenUtil.capitalize(coll.getId()));
			} else {
				// Any other element type stops generation with an Exception naming the element
				// type, the collection id and the base type id.
				throw new Exception(String.format("fromXML(): unsupported element type %s of collection %s in entity index %s", coll.getElementType(), coll.getId(), bt.getId()));
			}
			writer.endBlock();
		} else {
			// Plain references read the uid, class-name and caption arrays in parallel, up to the
			// shorter of the first two, as in the nested case.
			writer.beginBlock("if (%s != null)", coll.getId());
			writer.code("final String[] items = %s;", coll.getId());
			writer.code("final String[] classNames = %sEntityClassName;", coll.getId());
			writer.code("final String[] captions = %sReferenceCaption;", coll.getId());
			writer.code("final int count = Math.min(items.length, classNames.length);", coll.getId());
			writer.beginBlock("for (int i = 0; i < count; i++)", coll.getId());
			writer.code("final String item = items[i];");
			writer.beginBlock("if (%s.nonBlank(item))", TextUtil.class.getName());
			writer.beginBlock("try");
			// Each class name passes through every renamer registered for the element type before
			// it is resolved to a Class.
			writer.code("String className = classNames[i];");
			for(String renamer : ModelCodeGenHelper.getEntityRenamersClassNames(ctx.getMetaRegistry(), coll.getElementType())){
				writer.beginBlock("if(%s.get().findEntityRenamer(\"%s\") != null)", MetaRegistry.class.getName(), renamer);
				writer.code("className = %s.get().findEntityRenamer(\"%s\").renameIndexClassNameField(className);", MetaRegistry.class.getName(), renamer);
				writer.endBlock();
			}
			writer.code("final Class<%s> etType = (Class<%1$s>) %s.getClass(className);", coll.getElementType(), XHelper.class.getName());
			writer.code("final String caption = i < captions.length ? captions[i] : null;");
			// Each row becomes an EntityReference built from the uid, the resolved class and the
			// caption.
			writer.code("result.get%s().add(item != null ? new %s<%s>(item, etType, caption) : null);", GenUtil.capitalize(coll.getId()), EntityReference.class.getName(), coll.getElementType(), XHelper.class.getName());
			writer.restartBlock("catch(Exception e)");
			writer.code("%s.getLogger(getClass()).error(\"error occurred while setting property %s\", e);", LoggerFactory.class.getName(), coll.getId());
			writer.endBlock();
			writer.endBlock();
			writer.endBlock();
			writer.endBlock();
		}

		// Closes the preferredProperties block; both places test isSystem, so the generated braces
		// stay balanced.
		if(!coll.isSystem()){
			writer.endBlock();
		}
	}

	/**
	 * Maps the collection's element type name to the Java type used in the setter's Collection
	 * parameter; the first matching branch wins.
	 */
	private static String getType(IndexCollection coll, GenerationContext ctx) {
		String elementType;
		if (ctx.getMetaRegistry().getDictionaries().containsKey(coll.getElementType())) {
			elementType = String.format("%s<%s>", com.evtavan.xtrip.common.model.dict.DictionaryReference.class.getName(), coll.getElementType());
		} else if (ModelCodeGenHelper.isNestedEntityReferenceType(coll.getElementType())) {
			MiscUtil.Pair<String, String> types = ModelCodeGenHelper.getNestedEntityReferenceTypes(coll.getElementType());
			elementType = String.format("%s<%s, %s>", NestedEntityReference.class.getName(), types.getFirst(), types.getSecond());
		} else if (BaseEntity.class.getName().equals(coll.getElementType())) {
			elementType = com.evtavan.xtrip.common.model.EntityReference.class.getName() + "<? extends " + coll.getElementType() + ">";
		} else if (ctx.getMetaRegistry().getDictionaries().containsKey(coll.getElementType())) {
			elementType = coll.getElementType() + "Reference";
		} else if (ctx.getMetaRegistry().getEntities().containsKey(coll.getElementType()) || ctx.getMetaRegistry().getEntityRefs().containsKey(coll.getElementType())) {
			String subtype = coll.getElementType();
			EntityType ett = ctx.getMetaRegistry().getEntities().get(coll.getElementType());
			// Worked example: element a.B registered as an abstract entity, or known only as an
			// entity ref, gives EntityReference<? extends a.B> with the class name fully
			// qualified. A concrete entity gives EntityReference<a.B>.
			if (ett == null || ett.isAbstract()) {
				subtype = "? extends " + subtype;
			}
			elementType = com.evtavan.xtrip.common.model.EntityReference.class.getName() + "<" + subtype + ">";
		} else {
			// Both text and java.lang.String become String, which callers compare against to pick
			// the plain-string paths. Other names pass through unchanged.
			if ("text".equals(coll.getElementType()) || "java.lang.String".equals(coll.getElementType())) {
				elementType = "String";
			} else {
				elementType = coll.getElementType();
			}
		}
		return elementType;
	}

	/**
	 * Private constructor; the class is used only through its static methods.
	 */
	private ArrayCollectionGenerator(){

	}
}
