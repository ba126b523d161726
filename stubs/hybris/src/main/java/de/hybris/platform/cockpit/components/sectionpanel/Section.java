// Stand-in for the host platform: one section of a section panel.
package de.hybris.platform.cockpit.components.sectionpanel;

/**
 * A section; the project only passes it on, so it has no members here.
 */
public interface Section
{
}
