// Stand-in for the host platform: a cockpit perspective.
package de.hybris.platform.cockpit.session;

/**
 * A perspective with its browser area.
 */
public interface UICockpitPerspective
{
	UIBrowserArea getBrowserArea();
}
