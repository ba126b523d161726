// Stand-in for the host platform: base class of backoffice widget controllers.
package com.hybris.cockpitng.util;

/**
 * Base of a widget controller; the subclass builds its own view and handles its sockets.
 */
public class DefaultWidgetController
{
	public DefaultWidgetController()
	{
		// nothing to set up
	}
}
