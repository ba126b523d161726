// Stand-in for the host platform: searching saved models.
package de.hybris.platform.servicelayer.search;

import java.util.List;

/**
 * Finds saved models by example.
 */
public interface FlexibleSearchService
{
	/**
	 * @return the saved models of exactly the example's class whose values equal every value set on
	 *         the example
	 */
	<T> List<T> getModelsByExample(T example);

	/**
	 * @throws de.hybris.platform.servicelayer.exceptions.ModelNotFoundException when none matches
	 */
	<T> T getModelByExample(T example);
}
