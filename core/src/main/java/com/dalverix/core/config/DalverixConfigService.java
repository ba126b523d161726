package com.dalverix.core.config;

import de.hybris.platform.catalog.model.CatalogVersionModel;

/**
 * Finds the Dalverix configuration that applies.
 */
public interface DalverixConfigService
{
	/**
	 * The configuration with code "default".
	 */
	DalverixConfig getDefaultConfig();

	/**
	 * The configuration stored on the catalog version, else the default one.
	 */
	DalverixConfig getConfig(CatalogVersionModel catalogVersion);
}
