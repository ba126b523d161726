// Stand-in for the host platform: access to the current UI session.
package de.hybris.platform.cockpit.session;

import de.hybris.platform.cockpit.session.impl.DefaultUISession;

/**
 * Holds the session the host sets; without one, a DefaultUISession is created on first use.
 */
public final class UISessionUtils
{
	private static UISession currentSession;

	private UISessionUtils()
	{
	}

	public static synchronized UISession getCurrentSession()
	{
		if (currentSession == null)
		{
			currentSession = new DefaultUISession();
		}
		return currentSession;
	}

	public static synchronized void setCurrentSession(final UISession session)
	{
		currentSession = session;
	}
}
