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
 * A localized classification feature of a product: code, name, multi-value flag and its values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "featureType", propOrder =
{
"value"
})
public class FeatureType
{

	// Created with the object, not lazily as in ProductType: JAXB fills this list only when the XML has
	// such elements, so an unmarshalled copy equals an original whose list stayed empty.
	protected List<FeatureValueType> value = new ArrayList<FeatureValueType>();
	@XmlAttribute(name = "code", required = true)
	protected String code;
	@XmlAttribute(name = "name")
	protected String name;
	// A Boolean rather than a boolean, so an absent attribute stays null and is not written back
	// as false.
	@XmlAttribute(name = "multivalue")
	protected Boolean multivalue;


	// The live list, with no setter. Values are added to it directly and keep their XML order.
	public List<FeatureValueType> getValue()
	{
		return this.value;
	}


	public String getCode()
	{
		return this.code;
	}


	public void setCode(final String value)
	{
		this.code = value;
	}


	public String getName()
	{
		return this.name;
	}


	public void setName(final String value)
	{
		this.name = value;
	}


	// May return null. Unboxing it straight into a boolean throws NullPointerException.
	public Boolean isMultivalue()
	{
		return this.multivalue;
	}


	public void setMultivalue(final Boolean value)
	{
		this.multivalue = value;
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
