package com.dalverix.core.dto;

import com.dalverix.core.utils.ToStringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * A CMS page: its PK, localized attributes and the CMS components of its content slots.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pageType", propOrder =
{
"attributeOrMapAttributeOrCmsItem"
})
public class PageType
{

	// Each entry is an AttributeType, a MapAttributeType or an ItemDTO (cmsItem), in XML order.
	// Created with the object, not lazily as in ProductType: JAXB fills this list only when the XML has
	// such elements, so an unmarshalled copy equals an original whose list stayed empty.
	@XmlElements(
	{
			// cmsItem entries unmarshal as ItemDTO, not as TranslalableItemType.
			@XmlElement(name = "attribute", type = AttributeType.class),
			@XmlElement(name = "mapAttribute", type = MapAttributeType.class),
			@XmlElement(name = "cmsItem", type = ItemDTO.class)
	})
	protected List<Object> attributeOrMapAttributeOrCmsItem = new ArrayList<Object>();
	@XmlAttribute(name = "pk", required = true)
	protected String pk;


	// The live list, with no setter. Entries can only be told apart by their runtime type, and
	// their order follows the XML.
	public List<Object> getAttributeOrMapAttributeOrCmsItem()
	{
		return this.attributeOrMapAttributeOrCmsItem;
	}


	public String getPk()
	{
		return this.pk;
	}


	public void setPk(final String value)
	{
		this.pk = value;
	}

	@Override
	public boolean equals(final Object obj)
	{
		// Compares the mixed list in order, so the same entries reordered make the pages unequal.
		return EqualsBuilder.reflectionEquals(this, obj);
	}

	@Override
	public int hashCode()
	{
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public String toString()
	{
		return ToStringUtils.dtoToString(this);
	}

}
