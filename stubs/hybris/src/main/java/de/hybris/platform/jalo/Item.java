// Stand-in for the host platform: the base of every jalo item.
package de.hybris.platform.jalo;

import java.util.Collections;
import java.util.Map;

/**
 * Base of jalo items: the session and the attribute modes used at creation.
 */
public abstract class Item
{
	/**
	 * How an attribute is treated when an item is created.
	 */
	public enum AttributeMode
	{
		INITIAL, OPTIONAL
	}

	public JaloSession getSession()
	{
		return JaloSession.getCurrentSession();
	}

	protected Map<String, AttributeMode> getDefaultAttributeModes()
	{
		return Collections.emptyMap();
	}
}
