// Stand-in for the host platform: the model of a navigation area section.
package de.hybris.platform.cockpit.components.navigationarea;

/**
 * Base of navigation area section models; the project only passes the model on to the toolbar.
 */
public abstract class AbstractNavigationAreaModel
{
}
