// Stand-in for the host platform: types derived from the model classes.
package de.hybris.platform.servicelayer.type.impl;

import de.hybris.platform.core.HybrisEnumValue;
import de.hybris.platform.core.model.enumeration.EnumerationValueModel;
import de.hybris.platform.core.model.type.AttributeDescriptorModel;
import de.hybris.platform.core.model.type.ComposedTypeModel;
import de.hybris.platform.servicelayer.type.TypeService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A type per model class (code = the class's {@code _TYPECODE}). Its attributes are the class's
 * {@code public static final String} constants: localized where a public {@code getX(Locale)}
 * exists, writable where a public {@code setX} exists. The same instances are returned each time.
 */
public class DefaultTypeService implements TypeService
{
	private final Map<String, Class<?>> classes = new ConcurrentHashMap<>();
	private final Map<String, ComposedTypeModel> types = new ConcurrentHashMap<>();
	private final Map<String, Set<AttributeDescriptorModel>> attributes = new ConcurrentHashMap<>();
	private final Map<String, EnumerationValueModel> enumerationValues = new ConcurrentHashMap<>();

	@Override
	public ComposedTypeModel getComposedTypeForClass(final Class<?> modelClass)
	{
		// Type codes and types are built here from the model class's constants alone, not read
		// from the platform's type system.
		final String code = (String) constant(modelClass, "_TYPECODE");
		classes.putIfAbsent(code, modelClass);
		return types.computeIfAbsent(code, key -> {
			final ComposedTypeModel type = new ComposedTypeModel();
			type.setCode(key);
			return type;
		});
	}

	@Override
	public Set<AttributeDescriptorModel> getAttributeDescriptorsForType(final ComposedTypeModel type)
	{
		return attributes.computeIfAbsent(type.getCode(), code -> {
			// This only finds a class for a type that this same service returned earlier from
			// getComposedTypeForClass, whereas the platform accepts any composed type.
			final Class<?> modelClass = classes.get(code);
			final Map<String, AttributeDescriptorModel> result = new LinkedHashMap<>();
			for (final Field field : modelClass.getFields())
			{
				if (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())
						&& field.getType() == String.class && !"_TYPECODE".equals(field.getName()))
				{
					final String qualifier = (String) constant(modelClass, field.getName());
					final String suffix = Character.toUpperCase(qualifier.charAt(0)) + qualifier.substring(1);
					final AttributeDescriptorModel descriptor = new AttributeDescriptorModel();
					descriptor.setQualifier(qualifier);
					descriptor.setLocalized(Boolean.FALSE);
					descriptor.setWritable(Boolean.FALSE);
					for (final Method method : modelClass.getMethods())
					{
						if (method.getName().equals("get" + suffix) && method.getParameterCount() == 1
								&& method.getParameterTypes()[0] == Locale.class)
						{
							descriptor.setLocalized(Boolean.TRUE);
						}
						if (method.getName().equals("set" + suffix))
						{
							descriptor.setWritable(Boolean.TRUE);
						}
					}
					result.putIfAbsent(qualifier, descriptor);
				}
			}
			return new LinkedHashSet<>(result.values());
		});
	}

	@Override
	public EnumerationValueModel getEnumerationValue(final HybrisEnumValue value)
	{
		return enumerationValues.computeIfAbsent(value.getType() + "." + value.getCode(), key -> {
			final EnumerationValueModel model = new EnumerationValueModel();
			model.setCode(value.getCode());
			return model;
		});
	}

	private static Object constant(final Class<?> modelClass, final String name)
	{
		try
		{
			return modelClass.getField(name).get(null);
		}
		catch (final ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("Not a model class: " + modelClass, e);
		}
	}
}
