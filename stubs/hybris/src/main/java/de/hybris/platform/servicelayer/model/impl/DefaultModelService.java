// Stand-in for the host platform: the in-memory model service.
package de.hybris.platform.servicelayer.model.impl;

import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.servicelayer.exceptions.ModelLoadingException;
import de.hybris.platform.servicelayer.interceptor.InterceptorException;
import de.hybris.platform.servicelayer.interceptor.impl.InterceptorMapping;
import de.hybris.platform.servicelayer.model.ModelService;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Keeps saved models in memory by PK; {@link #get(PK)} returns the saved instance itself. PKs are
 * increasing longs. The prepare interceptors come from the {@link InterceptorMapping} beans of the
 * application context, looked up at each save.
 */
public class DefaultModelService implements ModelService, ApplicationContextAware
{
	private final Map<Long, ItemModel> models = new ConcurrentSkipListMap<>();
	private final AtomicLong nextPk = new AtomicLong(8796093022209L);
	private ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(final ApplicationContext applicationContext)
	{
		this.applicationContext = applicationContext;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T get(final PK pk)
	{
		final ItemModel model = pk == null ? null : models.get(pk.getLongValue());
		if (model == null)
		{
			throw new ModelLoadingException("No model found for PK " + pk);
		}
		return (T) model;
	}

	@Override
	public void save(final Object model)
	{
		final ItemModel item = item(model);
		final boolean isNew = item.getPk() == null;
		if (applicationContext != null)
		{
			for (final InterceptorMapping mapping : applicationContext.getBeansOfType(InterceptorMapping.class).values())
			{
				// Only the exact type code matches here. The platform also runs interceptors
				// mapped to a supertype of the model's type.
				if (item.getItemtype().equals(mapping.getTypeCode()) && mapping.getInterceptor() != null)
				{
					try
					{
						mapping.getInterceptor().onPrepare(item, candidate -> candidate == item && isNew);
					}
					catch (final InterceptorException e)
					{
						// The platform wraps an interceptor error in ModelSavingException. This
						// stub throws IllegalStateException, so a catch of ModelSavingException
						// does not see it here.
						throw new IllegalStateException(e.getMessage(), e);
					}
				}
			}
		}
		if (isNew)
		{
			setPk(item, PK.fromLong(nextPk.getAndIncrement()));
		}
		models.put(item.getPk().getLongValue(), item);
	}

	@Override
	public void saveAll(final Collection<?> toSave)
	{
		toSave.forEach(this::save);
	}

	@Override
	public void remove(final Object model)
	{
		final PK pk = item(model).getPk();
		if (pk != null)
		{
			models.remove(pk.getLongValue());
		}
	}

	@Override
	public <T> T getAttributeValue(final Object model, final String qualifier)
	{
		final ItemModel item = item(model);
		return isLocalized(item, qualifier) ? item.getLocalizedAttributeValue(qualifier, null)
				: item.getAttributeValue(qualifier);
	}

	@Override
	public <T> T getAttributeValue(final Object model, final String qualifier, final Locale locale)
	{
		return item(model).getLocalizedAttributeValue(qualifier, locale);
	}

	/**
	 * A map is taken as localized values when the model has a localized getter for the qualifier or
	 * when all its keys are Locales; those locales get the map's values (null removes a value).
	 */
	@Override
	public void setAttributeValue(final Object model, final String qualifier, final Object value)
	{
		final ItemModel item = item(model);
		if (value instanceof Map && (isLocalized(item, qualifier) || !((Map<?, ?>) value).isEmpty()
				&& ((Map<?, ?>) value).keySet().stream().allMatch(Locale.class::isInstance)))
		{
			((Map<?, ?>) value).forEach((locale, localized) -> item.setLocalizedAttributeValue(qualifier, (Locale) locale, localized));
		}
		else
		{
			item.setAttributeValue(qualifier, value);
		}
	}

	/**
	 * @return the saved models that are instances of the type, in PK order
	 */
	public <T> List<T> getSavedModels(final Class<T> type)
	{
		return models.values().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}

	private static boolean isLocalized(final ItemModel item, final String qualifier)
	{
		try
		{
			item.getClass().getMethod("get" + Character.toUpperCase(qualifier.charAt(0)) + qualifier.substring(1), Locale.class);
			return true;
		}
		catch (final NoSuchMethodException e)
		{
			return false;
		}
	}

	private static ItemModel item(final Object model)
	{
		if (model instanceof ItemModel)
		{
			return (ItemModel) model;
		}
		throw new IllegalArgumentException("Not a model: " + model);
	}

	private static void setPk(final ItemModel item, final PK pk)
	{
		try
		{
			final Field field = ItemModel.class.getDeclaredField("pk");
			field.setAccessible(true);
			field.set(item, pk);
		}
		catch (final ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
