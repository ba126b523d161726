/*
 * JAXB mapping of one item attribute, where the element text is the value and the name sits in an
 * XML attribute; equality and hashing compare both fields by reflection.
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
 * One localized attribute of an item: its qualifier and the text value, sent as CDATA.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attributeType", propOrder =
{
"value"
})
public class AttributeType
{

	@XmlValue
	protected String value;
	// Written as the element's name attribute, not as a child element.
	@XmlAttribute(name = "name", required = true)
	protected String name;


	public String getValue()
	{
		return this.value;
	}


	public void setValue(final String value)
	{
		this.value = value;
	}


	public String getName()
	{
		return this.name;
	}


	public void setName(final String value)
	{
		this.name = value;
	}

	// Two attributes with the same name but different values are not equal, since reflectionEquals
	// checks every field.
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
