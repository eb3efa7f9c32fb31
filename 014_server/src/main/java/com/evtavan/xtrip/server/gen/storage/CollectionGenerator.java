/*
 * Emits Java source, through a JavaWriter, for the persistent fields of one IndexCollection and
 * for the code that turns those fields back into a collection. generateDataMembers writes the
 * field declarations plus a setter that flattens a Collection into strings. generateToIndex writes
 * the matching reader that fills result's collection from the same fields, so both must agree on
 * one storage format. The global StorageCodeGen.isUseArray() switch picks that format: either a
 * String[] column per field mapped with TextArrayType, or one large text column holding
 * pipe-delimited values. Reference elements get two companion fields, EntityClassName and
 * ReferenceCaption, kept aligned by position with the main field, and getType supplies the element
 * type text both generators emit.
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
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.hibernate.type.TextArrayType;

import java.util.Collection;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Lob;

import org.hibernate.annotations.Index;
import org.hibernate.annotations.Type;
import org.slf4j.LoggerFactory;

final class CollectionGenerator {

    /**
     * Private so this holder of static methods cannot be instantiated.
     */
    private CollectionGenerator() {
    }

    /**
     * Writes the storage fields for coll and then a public set<Id> method that serializes a
     * Collection of getType(coll, ctx) elements into them; bt only supplies the index name. Entity
     * and nested references get three parallel fields (value, EntityClassName, ReferenceCaption),
     * while other element types get one field. The text written here must stay in step with
     * generateToIndex, which parses exactly what this setter produces.
     */
    static void generateDataMembers(JavaWriter writer, IndexCollection coll, BaseType bt, GenerationContext ctx) throws Exception {
        MetaRegistry metaRegistry = ctx.getMetaRegistry();
        String type = getType(coll, ctx);
        // An element counts as an entity reference when it is BaseEntity itself or a key of the
        // registry's entities or entity refs maps; this flag selects the three-field layout.
        boolean isEntityReference = BaseEntity.class.getName().equals(coll.getElementType())
                || metaRegistry.getEntities().containsKey(coll.getElementType())
                || metaRegistry.getEntityRefs().containsKey(coll.getElementType());
        // A nested reference element type carries two entity types, a main one and a nested one,
        // as getNestedEntityReferenceTypes returns them.
        boolean isNestedEntityReference = ModelCodeGenHelper.isNestedEntityReferenceType(coll.getElementType());
        String id = coll.getId();
        // Read once so field declarations and setter body share one layout; generateToIndex reads
        // the switch again and must see the same value for the reader to match.
        boolean useArray = StorageCodeGen.isUseArray();
        if (isEntityReference|| isNestedEntityReference){

            if (useArray) {
                // Array layout maps the String[] field through the custom TextArrayType Hibernate
                // type.
                writer.code("@%s(type = \"%s\")", Type.class.getName(), TextArrayType.class.getName());;
            } else {
                // Text layout stores the whole pipe-joined string in a LOB column whose declared
                // length is 1024 * 1024 * 1024, that is 1073741824 characters.
                writer.code("@%s", Lob.class.getName());
                writer.code("@%s(length = 1024 * 1024 * 1024)", Column.class.getName());
            }
            // An index is emitted only when the collection is both searchable and DB-indexed, and
            // only on the main value field, never on the class name or caption companions; its
            // name joins GenUtil.getSimpleClassName of bt's id and the collection id with an
            // underscore.
            if(coll.isSearchable() && coll.isDbIndexed()) {
                writer.code("@%s(name = \"%s_%s\")", Index.class.getName(),
                        GenUtil.getSimpleClassName(bt.getId()), id);
            }

            // Main field holding the reference uids, one per slot in array layout or pipe-joined
            // in text layout.
            if (useArray) {
                writer.code("private String[] %s;", id);
            } else {
                writer.code("private String %s;", id);
            }

            // Companion field holding each reference's class name at the same position as its uid
            // in the main field.
            if (useArray) {
                writer.code("@%s(type = \"%s\")", Type.class.getName(), TextArrayType.class.getName());;
                writer.code("private String[] %sEntityClassName;", id);
            } else {
                writer.code("@%s", Lob.class.getName());
                writer.code("@%s(length = 1024 * 1024 * 1024)", Column.class.getName());
                writer.code("private String %sEntityClassName;", id);
            }

            // Companion field holding each reference's caption, again aligned by position.
            if (useArray) {
                writer.code("@%s(type = \"%s\")", Type.class.getName(), TextArrayType.class.getName());;
                writer.code("private String[] %sReferenceCaption;", id);
            } else {
                writer.code("@%s", Lob.class.getName());
                writer.code("@%s(length = 1024 * 1024 * 1024)", Column.class.getName());
                writer.code("private String %sReferenceCaption;", id);
            }

        } else{
            // Non-reference collections keep a single field with the same array or LOB mapping.
            if (useArray){
                writer.code("@%s(type = \"%s\")", Type.class.getName(), TextArrayType.class.getName());
            }else {
                writer.code("@%s", Lob.class.getName());
                writer.code("@%s(length = 1024 * 1024 * 1024)", Column.class.getName());
            }
            if(coll.isSearchable() && coll.isDbIndexed()) {
                writer.code("@%s(name = \"%s_%s\")", Index.class.getName(),
                        GenUtil.getSimpleClassName(bt.getId()), id);
            }
            if (useArray) {
                writer.code("private String[] %s;", id);
            }else {
                writer.code("private String %s;", id);
            }
        }
        writer.blank();
        // The parameter type comes from getType, so a concrete entity element X yields a setter
        // taking Collection of EntityReference<X>.
        writer.beginBlock("public void set%s(%s<%s> value)", GenUtil.capitalize(coll.getId()),
                Collection.class.getName(), type);
        if (isNestedEntityReference) {
            if (useArray) {
                // Nulls are dropped first, so the emptiness test below and the three mapped arrays
                // all see the same list and stay aligned by index.
                writer.code("value = value.stream().filter(%s::nonNull).collect(%s.toList());", Objects.class.getName(), Collectors.class.getName());
                // An empty or all-null collection sets all three fields to zero-length arrays and
                // returns, so no field is left null after a set; this return also exits before the
                // aggregator call at the end.
                writer.beginBlock("if (value.isEmpty())");
                writer.code("final String[] emptyValue = new String[0];");
                writer.code("this.%s = emptyValue;", coll.getId());
                writer.code("this.%sEntityClassName = emptyValue;", coll.getId());
                writer.code("this.%sReferenceCaption = emptyValue;", coll.getId());
                writer.code("return;");
                writer.endBlock();
                // Each nested reference becomes "nestedUid|uid" in one array slot, and its class
                // names become "nestedClass|mainClass" in the same slot of the EntityClassName
                // array; generateToIndex splits both on a single pipe.
                writer.code("this.%s = value.stream().map(i-> i != null ? i.getNestedEntityUid() + \"|\" + i.getUid() : null).toArray(String[]::new);", coll.getId());
                writer.code("this.%sEntityClassName = value.stream().map(i-> i != null ? (i.getNestedEntityType() != null ? i.getNestedEntityType().getName() : null) + \"|\" + (i.getType() != null ? i.getType().getName() : null) : null).toArray(String[]::new);", coll.getId());
                writer.code("this.%sReferenceCaption = value.stream().map(i-> i != null ? i.getCaption() : null).toArray(String[]::new);", coll.getId());
            } else {
                writer.code("value = value.stream().filter(%s::nonNull).collect(%s.toList());", Objects.class.getName(), Collectors.class.getName());
                writer.beginBlock("if (value.isEmpty())");
                // Text layout uses empty strings for the empty case, which the reader's blank test
                // skips.
                writer.code("this.%s = \"\";", coll.getId());
                writer.code("this.%sEntityClassName = \"\";", coll.getId());
                writer.code("this.%sReferenceCaption = \"\";", coll.getId());
                writer.code("return;");
                writer.endBlock();
                // Three builders fill the value, class name and caption fields in one pass so that
                // entry k of each describes the same item.
                writer.code("%s buf = new %1$s();", StringBuilder.class.getName());
                writer.code("%s buf2 = new %1$s();", StringBuilder.class.getName());
                writer.code("%s buf3 = new %1$s();", StringBuilder.class.getName());
                // Entries are prefixed with "||" and closed with a final "||", because a single
                // pipe already separates the two uids inside an entry. Items (n1,u1) and (n2,u2)
                // give "||n1|u1||n2|u2||", while captions use single pipes and give "|c1|c2|".
                writer.beginBlock("for (%s item : value)", type);
                writer.code("buf.append(\"||\");");
                writer.code("buf2.append(\"||\");");
                writer.code("buf3.append('|');");
                writer.code("buf.append(item != null ? item.getNestedEntityUid() + \"|\" + item.getUid() : null);");
                writer.code("buf2.append(item != null ? (item.getNestedEntityType() != null ? item.getNestedEntityType().getName() : null) + \"|\" + (item.getType() != null ? item.getType().getName() : null) : null);");
                writer.code("buf3.append(item != null ? item.getCaption() : null);");
                writer.endBlock();
                // Closing separators make every entry sit between two delimiters, which the
                // reader's split relies on.
                writer.code("buf.append(\"||\");");
                writer.code("buf2.append(\"||\");");
                writer.code("buf3.append('|');");
                writer.code("this.%s = buf.toString();", coll.getId());
                writer.code("this.%sEntityClassName = buf2.toString();", coll.getId());
                writer.code("this.%sReferenceCaption = buf3.toString();", coll.getId());
            }
        } else if (isEntityReference) {
            if (useArray) {
                // Plain references follow the same null filtering and empty handling as the nested
                // branch.
                writer.code("value = value.stream().filter(%s::nonNull).collect(%s.toList());", Objects.class.getName(), Collectors.class.getName());
                writer.beginBlock("if (value.isEmpty())");
                writer.code("final String[] emptyValue = new String[0];");
                writer.code("this.%s = emptyValue;", coll.getId());
                writer.code("this.%sEntityClassName = emptyValue;", coll.getId());
                writer.code("this.%sReferenceCaption = emptyValue;", coll.getId());
                writer.code("return;"); //NOSONAR
                writer.endBlock();
                // Array layout stores the uid, the class name from getType().getName() and the
                // caption at the same index of the three arrays.
                writer.code("this.%s = value.stream().map(i-> i != null ? i.getUid() : null).toArray(String[]::new);", coll.getId());
                writer.code("this.%sEntityClassName = value.stream().map(i-> i != null && i.getType() != null ? i.getType().getName() : null).toArray(String[]::new);", coll.getId());
                writer.code("this.%sReferenceCaption = value.stream().map(i-> i != null ? i.getCaption() : null).toArray(String[]::new);", coll.getId());
            } else {
                writer.code("value = value.stream().filter(%s::nonNull).collect(%s.toList());", Objects.class.getName(), Collectors.class.getName());
                writer.beginBlock("if (value.isEmpty())");
                writer.code("this.%s = \"\";", coll.getId());
                writer.code("this.%sEntityClassName = \"\";", coll.getId());
                writer.code("this.%sReferenceCaption = \"\";", coll.getId());
                writer.code("return;"); //NOSONAR
                writer.endBlock();
                writer.code("%s buf = new %1$s();", StringBuilder.class.getName());
                writer.code("%s buf2 = new %1$s();", StringBuilder.class.getName());
                writer.code("%s buf3 = new %1$s();", StringBuilder.class.getName());
                // Plain references put a single pipe before each item and one at the end: uids a
                // and b give "|a|b|", and class names and captions follow the same pattern, so all
                // three split into matching positions.
                writer.beginBlock("for (%s item : value)", type);
                writer.code("buf.append('|');");
                writer.code("buf2.append('|');");
                writer.code("buf3.append('|');");
                writer.code("buf.append(item != null ? item.getUid() : null);");
                writer.code("buf2.append(item != null && item.getType() != null ? item.getType().getName() : null);");
                writer.code("buf3.append(item != null ? item.getCaption() : null);");
                writer.endBlock();
                writer.code("buf.append('|');");
                writer.code("buf2.append('|');");
                writer.code("buf3.append('|');");
                writer.code("this.%s = buf.toString();", coll.getId());
                writer.code("this.%sEntityClassName = buf2.toString();", coll.getId());
                writer.code("this.%sReferenceCaption = buf3.toString();", coll.getId());
            }
        } else {
            if (useArray){
                // String collections are copied straight into an array; other element types are
                // mapped one by one by the expression chosen below.
                if ("String".equals(type)){
                    writer.code("this.%s = value.isEmpty() ? new String[0] : value.toArray(new String[value.size()]);", coll.getId());
                } else {
                    // ig is the lambda body applied per element: enum name(), entity uid,
                    // dictionary code, otherwise toString(), with a null element kept as a null
                    // slot.
                    String ig;
                    if (metaRegistry.getEnums().containsKey(coll.getElementType())){
                        ig = "i != null ? i.name() : null";
                    } else if (metaRegistry.getEntities().containsKey(coll.getElementType())) {
                        ig = "i != null ? i.getUid() : null";
                    } else if (metaRegistry.getDictionaries().containsKey(coll.getElementType())) {
                        ig = "i != null ? i.getCode() : null";
                    } else {
                        ig = "i != null ? i.toString() : null";
                    }
                    writer.code("this.%s = value.isEmpty() ? new String[0] : value.stream().map(i->" + ig + ").toArray(String[]::new);", coll.getId());
                }
            } else {
                // This path does not filter nulls, so the empty check looks at the collection as
                // passed in.
                writer.beginBlock("if (value.isEmpty())");
                writer.code("this.%s = \"\";", coll.getId());
                writer.code("return;"); //NOSONAR
                writer.endBlock();
                writer.code("%s buf = new %1$s();", StringBuilder.class.getName());
                // Values are written as "|v1|v2|" with a pipe before each item and one at the end;
                // element conversion follows the same enum, entity and dictionary rules as the
                // array path.
                writer.beginBlock("for (%s item : value)", type);
                writer.code("buf.append('|');");
                if (metaRegistry.getEnums().containsKey(coll.getElementType())){
                    writer.code("buf.append(item != null ? item.name() : null);");
                } else if (metaRegistry.getEntities().containsKey(coll.getElementType())) {
                    writer.code("buf.append(item != null ? item.getUid() : null);");
                } else if (metaRegistry.getDictionaries().containsKey(coll.getElementType())) {
                    writer.code("buf.append(item != null ? item.getCode() : null);");
                } else {
                    // Strings and any other element types are appended as they are, through
                    // StringBuilder's own conversion.
                    writer.code("buf.append(item);");
                }
                writer.endBlock();
                writer.code("buf.append('|');");
                writer.code("this.%s = buf.toString();", coll.getId());
            }
        }
        // For aggregated collections the setter finally hands value to a field named aggregator
        // when it is non-null; for reference types value is the null-filtered list by then.
        if (coll.isAggregated()){
            writer.blank();
            writer.code("if (aggregator != null) aggregator.aggregate(value);");
        }
        writer.endBlock();
    }

    /**
     * Writes the reader part for coll: it clears result's collection and refills it from the
     * stored fields, undoing the setter's encoding. Failures while decoding one reference are
     * caught in the generated code and logged, so one bad entry does not stop the others, while an
     * element type this generator cannot decode makes generation itself throw.
     */
    static void generateToIndex(JavaWriter writer, IndexCollection coll, BaseType bt, GenerationContext ctx) throws Exception {
        writer.comment("COLLECTION %s", coll.getId());
        // Clearing happens outside the preferred properties check, so a collection that is not
        // preferred ends up empty rather than keeping old items.
        writer.code("result.get%s().clear();", GenUtil.capitalize(coll.getId()));
        MetaRegistry metaRegistry = ctx.getMetaRegistry();
        boolean entityRef = BaseEntity.class.getName().equals(coll.getElementType())||metaRegistry.getEntities().containsKey(coll.getElementType())||metaRegistry.getEntityRefs().containsKey(coll.getElementType());
        if (!coll.isSystem()) {
            // Non-system collections are filled only when preferredProperties is empty or contains
            // this collection's id; system collections are always filled, and the matching close
            // is emitted at the end of the method.
            writer.beginBlock("if (preferredProperties.isEmpty() || preferredProperties.contains(\"%s\"))", coll.getId());
        }
        boolean useArray = StorageCodeGen.isUseArray();
        if (ModelCodeGenHelper.isNestedEntityReferenceType(coll.getElementType())) {
            if(useArray) {
                // Array layout reads the three arrays directly; index i of each belongs to the
                // same reference.
                writer.beginBlock("if (%s != null)", coll.getId());
                writer.code("final String[] uidBunch = %s;", coll.getId());
                writer.code("final String[] classNameBunch = %sEntityClassName;", coll.getId());
                writer.code("final String[] captions = %sReferenceCaption;", coll.getId());
            } else {
                writer.beginBlock("if (%s.nonBlank(%s))", TextUtil.class.getName(), coll.getId());
                // Text layout splits on the double pipe: "||n1|u1||n2|u2||" yields ["", "n1|u1",
                // "n2|u2"] because Java's split drops trailing empty strings, and the leading
                // empty entry is skipped by the blank check below.
                writer.code("final String[] uidBunch = %s.split(\"\\\\|\\\\|\");", coll.getId());
                writer.code("final String[] classNameBunch = %1$s.nonBlank(%2$sEntityClassName) ? %2$sEntityClassName.split(\"\\\\|\\\\|\") : new String[0];", TextUtil.class.getName(), coll.getId());
                // Captions were joined with single pipes, so "|c1|c2|" splits to ["", "c1", "c2"],
                // lining up with the uid entries at the same index.
                writer.code("final String[] captions = %1$s.nonBlank(%2$sReferenceCaption) ? %2$sReferenceCaption.split(\"\\\\|\") : new String[0];", TextUtil.class.getName(), coll.getId());
            }
            // Only positions present in both the uid and class name data are read.
            writer.code("final int count = Math.min(uidBunch.length, classNameBunch.length);", coll.getId());
            writer.beginBlock("for (int i = 0; i < count; i++)", coll.getId());
            writer.code("final String item = uidBunch[i];");
            writer.beginBlock("if (!%s.isBlank(item))", TextUtil.class.getName());
            writer.beginBlock("try");
            // Each entry holds the nested uid first and the main uid second, and the class names
            // use the same order; a malformed entry throws inside the try and is logged.
            writer.code("final String[] uids = item.split(\"\\\\|\");");
            writer.code("final String nestedEntityUid = uids[0];");
            writer.code("final String uid = uids[1];");
            writer.code("final String[] classNames = classNameBunch[i].split(\"\\\\|\");", coll.getId());
            MiscUtil.Pair<String,String> types = ModelCodeGenHelper.getNestedEntityReferenceTypes(coll.getElementType());
            String mainType = types.getFirst();
            String nestedType = types.getSecond();
            writer.code("String nestedEntityClassName = classNames[0];");
            // For each renamer that getEntityRenamersClassNames lists for the nested type, the
            // generated code looks it up at run time and, if it is registered, lets it rewrite the
            // stored class name, in list order, before the class is loaded.
            for(String renamer : ModelCodeGenHelper.getEntityRenamersClassNames(ctx.getMetaRegistry(), nestedType)) {
                writer.beginBlock("if(%s.get().findEntityRenamer(\"%s\") != null)", MetaRegistry.class.getName(), renamer);
                writer.code("nestedEntityClassName = %s.get().findEntityRenamer(\"%s\").renameIndexClassNameField(nestedEntityClassName);", MetaRegistry.class.getName(), renamer);
                writer.endBlock();
            }
            writer.code("String className = classNames[1];");
            // The main class name gets the same treatment with the renamers listed for the main
            // type.
            for(String renamer : ModelCodeGenHelper.getEntityRenamersClassNames(ctx.getMetaRegistry(), mainType)) {
                writer.beginBlock("if(%s.get().findEntityRenamer(\"%s\") != null)", MetaRegistry.class.getName(), renamer);
                writer.code("className = %s.get().findEntityRenamer(\"%s\").renameIndexClassNameField(className);", MetaRegistry.class.getName(), renamer);
                writer.endBlock();
            }
            // Both names are resolved to classes through XHelper.getClass and cast to the generic
            // types taken from the element type.
            writer.code("final Class<%s> nestedEntityType = (Class<%1$s>) %s.getClass(nestedEntityClassName);", nestedType, XHelper.class.getName());
            writer.code("final Class<%s> etType = (Class<%1$s>) %s.getClass(className);", mainType, XHelper.class.getName());
            // Captions are optional per position: an index past the caption array gives a null
            // caption instead of an error.
            writer.code("final String caption = i < captions.length ? captions[i] : null;");
            writer.code("result.get%s().add(item != null ? new %s<%s, %s>(uid, etType, nestedEntityUid, nestedEntityType, caption) : null);", GenUtil.capitalize(coll.getId()), NestedEntityReference.class.getName(), types.getFirst(), types.getSecond());
            // Any exception for this entry, such as an index out of range on a short split, is
            // logged under the collection id and the entry is skipped.
            writer.restartBlock("catch(Exception e)");
            writer.code("%s.getLogger(getClass()).error(\"error occured while setting property %s\", e);", LoggerFactory.class.getName(), coll.getId());
            // The four closes end the try/catch, the blank-item check, the loop and the outer
            // field test.
            writer.endBlock();
            writer.endBlock();
            writer.endBlock();
            writer.endBlock();
        } else {
            // Non-reference collections use one field and convert each non-blank string back to
            // the element type.
            if (!entityRef){
                if(useArray) {
                    writer.beginBlock("if (%s != null)", coll.getId());
                    String type = getType(coll, ctx);
                    if ("String".equals(type)){
                        // Only non-blank strings are added.
                        writer.code("java.util.Arrays.stream(%s).filter(%s::nonBlank).forEach(result.get%s()::add);", coll.getId(), TextUtil.class.getName(), GenUtil.capitalize(coll.getId()));
                    } else if (metaRegistry.getDictionaries().containsKey(coll.getElementType())) {
                        // Dictionary codes are wrapped by the constructor of the element type name
                        // with Reference appended.
                        writer.code("java.util.Arrays.stream(%s).filter(%s::nonBlank).map(%sReference::new).forEach(result.get%s()::add);", coll.getId(), TextUtil.class.getName(), coll.getElementType(), GenUtil.capitalize(coll.getId()));
                    } else if (metaRegistry.getEntities().containsKey(coll.getElementType())||metaRegistry.getEntityRefs().containsKey(coll.getElementType())) {
                        writer.code("java.util.Arrays.stream(%s).filter(%s::nonBlank).map(%s::new).forEach(result.get%s()::add);", coll.getId(), TextUtil.class.getName(), type, GenUtil.capitalize(coll.getId()));
                    } else if (metaRegistry.getEnums().containsKey(coll.getElementType())) {
                        // Any null result of findEnumConstant is filtered out before adding.
                        writer.code("java.util.Arrays.stream(%s).filter(%s::nonBlank).map(i->%s.findEnumConstant(%s.class, i)).filter(java.util.Objects::nonNull).forEach(result.get%s()::add);", coll.getId(), TextUtil.class.getName(), CollectionUtil.class.getName(), type, GenUtil.capitalize(coll.getId()));
                    } else {
                        // Unsupported element types abort generation with an exception naming the
                        // element type, the collection and the index.
                        throw new Exception(String.format("fromXML(): unsupported element type %s of collection %s in entity index %s", coll.getElementType(), coll.getId(), bt.getId()));
                    }
                    writer.endBlock();
                } else {
                    writer.beginBlock("if (%s.nonBlank(%s))", TextUtil.class.getName(), coll.getId());
                    // Splitting "|a|b|" on a single pipe gives ["", "a", "b"]; the blank check
                    // skips the leading empty entry.
                    writer.beginBlock("for (String item : %s.split(\"\\\\|\"))", coll.getId());
                    writer.beginBlock("if (%s.nonBlank(item))", TextUtil.class.getName());
                    String type = getType(coll, ctx);
                    if ("String".equals(type)){
                        writer.code("result.get%s().add(item);", GenUtil.capitalize(coll.getId()));
                    } else if (metaRegistry.getDictionaries().containsKey(coll.getElementType())) {
                        writer.code("result.get%s().add(item != null ? new %sReference(item) : null);", GenUtil.capitalize(coll.getId()), coll.getElementType());
                    } else if (metaRegistry.getEntities().containsKey(coll.getElementType())||metaRegistry.getEntityRefs().containsKey(coll.getElementType())) {
                        writer.code("result.get%s().add(item != null ? new %s(item) : null);", GenUtil.capitalize(coll.getId()), type);
                    } else if (metaRegistry.getEnums().containsKey(coll.getElementType())) {
                        // A null enum constant is not added.
                        writer.code("%s enumItem = %s.findEnumConstant(%1$s.class, item);", type, CollectionUtil.class.getName());
                        writer.beginBlock("if (enumItem != null)");
                        writer.code("result.get%s().add(enumItem);", GenUtil.capitalize(coll.getId()));
                        writer.endBlock();
                    } else {
                        throw new Exception(String.format("fromXML(): unsupported element type %s of collection %s in entity index %s", coll.getElementType(), coll.getId(), bt.getId()));
                    }
                    writer.endBlock();
                    writer.endBlock();
                    writer.endBlock();
                }
            } else {
                // Reference collections read three parallel fields, as in the nested branch but
                // with one uid per entry.
                if(useArray) {
                    writer.beginBlock("if (%s != null)", coll.getId());
                    writer.code("final String[] items = %s;", coll.getId());
                    writer.code("final String[] classNames = %sEntityClassName;", coll.getId());
                    writer.code("final String[] captions = %sReferenceCaption;", coll.getId());
                } else {
                    writer.beginBlock("if (%s.nonBlank(%s))", TextUtil.class.getName(), coll.getId());
                    // "|a|b|" splits to ["", "a", "b"], and the class name and caption fields
                    // split the same way, so index 0 is the blank entry skipped below and the rest
                    // line up.
                    writer.code("final String[] items = %s.split(\"\\\\|\");", coll.getId());
                    writer.code("final String[] classNames = %1$s.nonBlank(%2$sEntityClassName) ? %2$sEntityClassName.split(\"\\\\|\") : new String[0];", TextUtil.class.getName(), coll.getId());
                    writer.code("final String[] captions = %1$s.nonBlank(%2$sReferenceCaption) ? %2$sReferenceCaption.split(\"\\\\|\") : new String[0];", TextUtil.class.getName(), coll.getId());
                }
                // Reading stops at the shorter of the uid and class name arrays.
                writer.code("final int count = Math.min(items.length, classNames.length);", coll.getId());
                writer.beginBlock("for (int i = 0; i < count; i++)", coll.getId());
                writer.code("final String item = items[i];");
                writer.beginBlock("if (%s.nonBlank(item))", TextUtil.class.getName());
                writer.beginBlock("try");
                writer.code("String className = classNames[i];");
                // Renamers listed for the element type may rewrite the stored class name before it
                // is loaded.
                for(String renamer : ModelCodeGenHelper.getEntityRenamersClassNames(ctx.getMetaRegistry(), coll.getElementType())) {
                    writer.beginBlock("if(%s.get().findEntityRenamer(\"%s\") != null)", MetaRegistry.class.getName(), renamer);
                    writer.code("className = %s.get().findEntityRenamer(\"%s\").renameIndexClassNameField(className);", MetaRegistry.class.getName(), renamer);
                    writer.endBlock();
                }
                // The loaded class, the uid and the caption, if any, build the EntityReference
                // added to the result.
                writer.code("final Class<%s> etType = (Class<%1$s>) %s.getClass(className);", coll.getElementType(), XHelper.class.getName());
                writer.code("final String caption = i < captions.length ? captions[i] : null;");
                writer.code("result.get%s().add(item != null ? new %s<%s>(item, etType, caption) : null);", GenUtil.capitalize(coll.getId()), EntityReference.class.getName(), coll.getElementType(), XHelper.class.getName());
                writer.restartBlock("catch(Exception e)");
                writer.code("%s.getLogger(getClass()).error(\"error occurred while setting property %s\", e);", LoggerFactory.class.getName(), coll.getId());
                writer.endBlock();
                writer.endBlock();
                writer.endBlock();
                writer.endBlock();
            }
        }
        // Closes the preferred properties block, only when one was opened for a non-system
        // collection.
        if (!coll.isSystem()) {
            writer.endBlock();
        }
    }

    /**
     * Returns the element type text used in generated signatures and loops. Dictionaries give
     * DictionaryReference<X>, nested types give NestedEntityReference<A, B> from
     * getNestedEntityReferenceTypes, BaseEntity gives EntityReference<? extends BaseEntity>, and
     * entities or entity refs give EntityReference<X>. "text" and "java.lang.String" map to the
     * simple name String, which callers compare against; any other type is returned unchanged.
     */
    private static String getType(IndexCollection coll, GenerationContext ctx) {
        String elementType;
        if (ctx.getMetaRegistry().getDictionaries().containsKey(coll.getElementType())) {
            elementType = String.format("%s<%s>", DictionaryReference.class.getName(), coll.getElementType());
        } else if (ModelCodeGenHelper.isNestedEntityReferenceType(coll.getElementType())) {
            MiscUtil.Pair<String,String> types = ModelCodeGenHelper.getNestedEntityReferenceTypes(coll.getElementType());
            elementType = String.format("%s<%s, %s>", NestedEntityReference.class.getName(), types.getFirst(), types.getSecond());
        } else if (BaseEntity.class.getName().equals(coll.getElementType())){
            elementType = EntityReference.class.getName() + "<? extends " + coll.getElementType() +">";
        } else if (ctx.getMetaRegistry().getDictionaries().containsKey(coll.getElementType())) {
            elementType = coll.getElementType() + "Reference";
        } else if (ctx.getMetaRegistry().getEntities().containsKey(coll.getElementType())||ctx.getMetaRegistry().getEntityRefs().containsKey(coll.getElementType())) {
            String subtype = coll.getElementType();
            EntityType ett = ctx.getMetaRegistry().getEntities().get(coll.getElementType());
            // A wildcard is used when the type is abstract or appears only among entity refs, so
            // ett is null; a concrete entity X gives EntityReference<X>.
            if (ett == null || ett.isAbstract()){
                subtype = "? extends " + subtype;
            }
            elementType = EntityReference.class.getName() + "<" + subtype +">";
        } else {
            if ("text".equals(coll.getElementType())||"java.lang.String".equals(coll.getElementType())){
                elementType = "String";
            } else {
                elementType = coll.getElementType();
            }
        }
        return elementType;
    }
}
