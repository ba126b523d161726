// Stand-in for the host platform: an enumeration value item (jalo layer).
package de.hybris.platform.jalo.enumeration;

import de.hybris.platform.jalo.GenericItem;

/**
 * A value of an enumeration type.
 */
public class EnumerationValue extends GenericItem
{
}
