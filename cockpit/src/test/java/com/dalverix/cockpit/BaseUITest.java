package com.dalverix.cockpit;

import de.hybris.platform.cockpit.session.UISessionUtils;
import de.hybris.platform.cockpit.session.impl.DefaultUISession;

import org.junit.Before;

/**
 * Base of the cockpit tests: each test runs in a fresh UI session.
 */
public abstract class BaseUITest
{
	@Before
	public void setUpUISession()
	{
		// A new session per test keeps global events and type state from carrying over between
		// tests.
		UISessionUtils.setCurrentSession(new DefaultUISession());
	}
}
