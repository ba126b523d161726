// Stand-in for the host platform: loading, saving and removing models.
package de.hybris.platform.servicelayer.model;

import de.hybris.platform.core.PK;

import java.util.Collection;
import java.util.Locale;

/**
 * Stores models and reads or writes their attributes by qualifier.
 */
public interface ModelService
{
	/**
	 * @throws de.hybris.platform.servicelayer.exceptions.ModelLoadingException for an unknown PK
	 */
	<T> T get(PK pk);

	/**
	 * Runs the prepare interceptors of the model's type, gives a new model its PK and stores it.
	 */
	void save(Object model);

	void saveAll(Collection<?> models);

	void remove(Object model);

	/**
	 * @return the value; for a localized attribute the value in the session locale
	 */
	<T> T getAttributeValue(Object model, String qualifier);

	<T> T getAttributeValue(Object model, String qualifier, Locale locale);

	/**
	 * Sets the value; a {@code Map<Locale, ?>} sets the localized values of those locales.
	 */
	void setAttributeValue(Object model, String qualifier, Object value);
}
