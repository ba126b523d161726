package com.dalverix.core.utils;

import com.dalverix.core.dto.AttributeType;
import com.dalverix.core.dto.EntityType;
import com.dalverix.core.dto.ItemDTO;
import com.dalverix.core.dto.MapAttributeType;
import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.log.LogService;

import de.hybris.platform.cms2.model.contents.components.AbstractCMSComponentModel;
import de.hybris.platform.cms2.model.pages.AbstractPageModel;
import de.hybris.platform.cms2.model.relations.ContentSlotForPageModel;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.type.AttributeDescriptorModel;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.servicelayer.type.TypeService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Reads the localized attributes of items as the data sent for translation, and answers questions
 * about received attributes.
 */
public class AttributeUtils
{
	private static final Logger LOGGER = Logger.getLogger(AttributeUtils.class);
	private static final String EXTENDED_ATTRIBUTE_DATA = "log.handler.extended_attribute_data";

	@Resource
	private TypeService typeService;
	@Resource
	private ModelService modelService;
	@Resource
	private LogService logService;

	/**
	 * One AttributeType (String value) or MapAttributeType (Map value) per localized, writable
	 * attribute of the item's type in the locale; attributes mapped to DONOTTRANSLATE and values of
	 * other types are left out, empty values are kept.
	 */
	public List<Object> getLocalizedAttributes(final ItemModel item, final Locale locale,
			final Map<String, PropertyParser> propertyMappings)
	{
		final List<Object> result = new ArrayList<>();
		// Qualifiers come in the type's descriptor order, so the output order stays the same
		// between calls.
		for (final String qualifier : getLocalizableQualifiers(item.getClass()))
		{
			// A qualifier absent from the mappings is translated. The same map is keyed by type
			// codes in getCMSComponentsPKsBelongsToPage.
			if (propertyMappings.get(qualifier) == PropertyParser.DONOTTRANSLATE)
			{
				continue;
			}
			final Object value = modelService.getAttributeValue(item, qualifier, locale);
			// A null value matches neither branch and is skipped; only empty strings and maps are
			// kept.
			if (value instanceof String)
			{
				final AttributeType attribute = new AttributeType();
				attribute.setName(qualifier);
				attribute.setValue((String) value);
				result.add(attribute);
			}
			else if (value instanceof Map)
			{
				final MapAttributeType attribute = new MapAttributeType();
				attribute.setName(qualifier);
				for (final Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
				{
					final EntityType entity = new EntityType();
					// A null key becomes the text "null", while a null value stays null.
					entity.setKey(String.valueOf(entry.getKey()));
					entity.setValue(Objects.toString(entry.getValue(), null));
					attribute.getEntity().add(entity);
				}
				result.add(attribute);
			}
		}
		return result;
	}

	/**
	 * True when the attribute holds no text to translate: a blank AttributeType, a MapAttributeType
	 * without a non-blank entity, an ItemDTO without a non-empty attribute.
	 */
	public boolean isAttributeEmpty(final Object attribute)
	{
		if (attribute instanceof AttributeType)
		{
			return StringUtils.isBlank(((AttributeType) attribute).getValue());
		}
		if (attribute instanceof MapAttributeType)
		{
			// allMatch is true on an empty stream, so a map without entities counts as empty. The
			// same holds for an ItemDTO without attributes.
			return ((MapAttributeType) attribute).getEntity().stream().allMatch(entity -> StringUtils.isBlank(entity.getValue()));
		}
		if (attribute instanceof ItemDTO)
		{
			return ((ItemDTO) attribute).getAttributeOrMapAttribute().stream().allMatch(this::isAttributeEmpty);
		}
		// Null and any other type count as empty.
		return true;
	}

	/**
	 * True when the attribute's name is a localized, writable attribute of the model class's type.
	 */
	public boolean isLocalizableInModel(final Object attribute, final Class<? extends ItemModel> modelClass)
	{
		final String name = getName(attribute);
		// A null name, from an object that is neither attribute type, gives false.
		return name != null && getLocalizableQualifiers(modelClass).contains(name);
	}

	/**
	 * Warns about received attributes that the model class does not hold as localized, writable
	 * attributes.
	 */
	public void logExtraModelAttributes(final List<Object> attributes, final Class<? extends ItemModel> modelClass,
			final Map<String, PropertyParser> propertyMappings)
	{
		final Set<String> qualifiers = getLocalizableQualifiers(modelClass);
		for (final Object attribute : attributes)
		{
			final String name = getName(attribute);
			// Objects of other types have no name and are never reported.
			if (name != null && !qualifiers.contains(name))
			{
				logService.warn(LOGGER, EXTENDED_ATTRIBUTE_DATA, name, modelClass.getSimpleName());
			}
		}
	}

	/**
	 * Debug-logs the attribute about to be written into the item.
	 */
	public void addLoggerToAttribute(final ItemModel item, final Object attribute, final Locale locale)
	{
		LOGGER.debug("Apply attribute " + attribute + " to " + item.getItemtype() + " pk=" + item.getPk() + " for locale "
				+ locale);
	}

	/**
	 * The PKs of the CMS components in the page's content slots, as a new set the caller may
	 * change; components whose type code is mapped to DONOTTRANSLATE are left out.
	 */
	public Set<String> getCMSComponentsPKsBelongsToPage(final AbstractPageModel page,
			final Map<String, PropertyParser> propertyMappings)
	{
		// A HashSet, so the order is undefined and a component in several slots appears once.
		final Set<String> result = new HashSet<>();
		for (final ContentSlotForPageModel slotForPage : page.getContentSlots())
		{
			for (final AbstractCMSComponentModel component : slotForPage.getContentSlot().getCmsComponents())
			{
				if (propertyMappings.get(component.getItemtype()) != PropertyParser.DONOTTRANSLATE)
				{
					result.add(component.getPk().getLongValueAsString());
				}
			}
		}
		return result;
	}

	private Set<String> getLocalizableQualifiers(final Class<?> modelClass)
	{
		// Both flags must be TRUE; a null flag counts as false.
		return typeService.getAttributeDescriptorsForType(typeService.getComposedTypeForClass(modelClass)).stream()
				.filter(descriptor -> Boolean.TRUE.equals(descriptor.getLocalized()) && Boolean.TRUE.equals(descriptor.getWritable()))
				.map(AttributeDescriptorModel::getQualifier).collect(Collectors.toCollection(LinkedHashSet::new));
	}

	private static String getName(final Object attribute)
	{
		if (attribute instanceof AttributeType)
		{
			return ((AttributeType) attribute).getName();
		}
		return attribute instanceof MapAttributeType ? ((MapAttributeType) attribute).getName() : null;
	}
}
