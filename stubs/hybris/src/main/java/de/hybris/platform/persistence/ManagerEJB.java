// Stand-in for the host platform: the manager handed to type initializers.
package de.hybris.platform.persistence;

/**
 * Opaque manager passed to type initializers.
 */
public class ManagerEJB
{
}
