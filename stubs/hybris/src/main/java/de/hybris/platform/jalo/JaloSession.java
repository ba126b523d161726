// Stand-in for the host platform: the user session.
package de.hybris.platform.jalo;

/**
 * The one session of this in-memory host, shared by every thread.
 */
public class JaloSession
{
	/**
	 * Unlike the platform, which binds sessions per thread.
	 */
	private static final JaloSession CURRENT = new JaloSession();

	private final SessionContext sessionContext = new SessionContext();

	public static JaloSession getCurrentSession()
	{
		return CURRENT;
	}

	public SessionContext getSessionContext()
	{
		return sessionContext;
	}
}
