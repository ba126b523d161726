// Stand-in for the host platform: a template for objects of one type.
package de.hybris.platform.cockpit.model.meta;

/**
 * Names a type by its code.
 */
public interface ObjectTemplate
{
	String getCode();
}
