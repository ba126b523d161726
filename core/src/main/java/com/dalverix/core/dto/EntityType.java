/*
 * JAXB mapping of one map entry, where the element text is the value and the key sits in an XML
 * attribute; equality and hashing compare both fields by reflection.
 */
package com.dalverix.core.dto;

import com.dalverix.core.utils.ToStringUtils;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * One entry of a map attribute: its key and the text value, sent as CDATA.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "entityType", propOrder =
{
"value"
})
public class EntityType
{

	@XmlValue
	protected String value;
	// Written as the key attribute of the element.
	@XmlAttribute(name = "key", required = true)
	protected String key;


	public String getValue()
	{
		return this.value;
	}


	public void setValue(final String value)
	{
		this.value = value;
	}


	public String getKey()
	{
		return this.key;
	}


	public void setKey(final String value)
	{
		this.key = value;
	}

	// Entries match only when key and value both match, so the same key with another text is a
	// different entity.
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
