// Stand-in for the host platform: a value of a dynamic or static enumeration type.
package de.hybris.platform.core;

/**
 * A value of an enumeration type: its code and the code of its type.
 */
public interface HybrisEnumValue
{
	String getCode();

	String getType();
}
