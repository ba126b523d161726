// Stand-in for the host platform: a model class that is not an item.
package de.hybris.platform.servicelayer.model;

/**
 * A plain object the model service may hand out that is neither an item nor an enumeration value.
 */
public class DummyModel
{
}
