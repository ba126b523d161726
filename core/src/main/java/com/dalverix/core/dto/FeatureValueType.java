/*
 * JAXB mapping of one feature value with field access, with equality and hashing by reflection
 * over both fields.
 */
package com.dalverix.core.dto;

import com.dalverix.core.utils.ToStringUtils;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * One value of a classification feature with its optional description.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "featureValueType", propOrder =
{
"value",
"description"
})
public class FeatureValueType
{

	// With no annotations, value and description become child elements named after the fields,
	// value written first as propOrder demands; a null field is left out of the XML.
	protected String value;
	protected String description;


	public String getValue()
	{
		return this.value;
	}


	public void setValue(final String value)
	{
		this.value = value;
	}


	public String getDescription()
	{
		return this.description;
	}


	public void setDescription(final String value)
	{
		this.description = value;
	}

	// Both value and description take part, so equal values with different descriptions differ.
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
