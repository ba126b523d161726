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
 * A CMS component of a page: its PK and localized attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "itemDTO", propOrder =
{
"attributeOrMapAttribute"
})
public class ItemDTO
{

	// Attributes and map attributes share one list so their relative XML order survives a round trip.
	// Created with the object, not lazily as in ProductType: JAXB fills this list only when the XML has
	// such elements, so an unmarshalled copy equals an original whose list stayed empty.
	@XmlElements(
	{
			// On reading, the element name picks the class. DefaultAttributeHandler acts only on
			// these two types and ignores any other entry.
			@XmlElement(name = "attribute", type = AttributeType.class),
			@XmlElement(name = "mapAttribute", type = MapAttributeType.class)
	})
	protected List<Object> attributeOrMapAttribute = new ArrayList<Object>();
	// Kept as text. Handlers turn it into a PK with PK.parse.
	@XmlAttribute(name = "pk", required = true)
	protected String pk;


	// The live list, with no setter. Entries must be told apart by their runtime type.
	public List<Object> getAttributeOrMapAttribute()
	{
		return this.attributeOrMapAttribute;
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
