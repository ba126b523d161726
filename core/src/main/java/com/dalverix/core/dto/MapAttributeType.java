package com.dalverix.core.dto;

import com.dalverix.core.utils.ToStringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * A localized map-valued attribute of an item: its qualifier and one entity per map entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mapAttributeType", propOrder =
{
"entity"
})
public class MapAttributeType
{

	// Created with the object, not lazily as in ProductType: JAXB fills this list only when the XML has
	// such elements, so an unmarshalled copy equals an original whose list stayed empty.
	protected List<EntityType> entity = new ArrayList<EntityType>();
	// The qualifier the entity map is set under on the item, for one locale at a time.
	@XmlAttribute(name = "name", required = true)
	protected String name;


	// The live list in XML order; the map built from it keeps this order. An empty list still
	// writes an empty map for the locale.
	public List<EntityType> getEntity()
	{
		return this.entity;
	}


	public String getName()
	{
		return this.name;
	}


	public void setName(final String value)
	{
		this.name = value;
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
