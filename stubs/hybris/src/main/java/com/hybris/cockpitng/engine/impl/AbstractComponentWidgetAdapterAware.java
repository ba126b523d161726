// Stand-in for the host platform: base class of components that send data to widget sockets.
package com.hybris.cockpitng.engine.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Delivers data sent on an output socket to the listeners added for that socket, in the order
 * they were added.
 */
public abstract class AbstractComponentWidgetAdapterAware
{
	private final Map<String, List<Consumer<Object>>> socketListeners = new LinkedHashMap<>();

	public synchronized void addSocketOutputEventListener(final String socketId, final Consumer<Object> listener)
	{
		socketListeners.computeIfAbsent(socketId, id -> new ArrayList<>()).add(listener);
	}

	protected void sendOutput(final String socketId, final Object data)
	{
		final List<Consumer<Object>> listeners;
		synchronized (this)
		{
			listeners = new ArrayList<>(socketListeners.getOrDefault(socketId, List.of()));
		}
		for (final Consumer<Object> listener : listeners)
		{
			listener.accept(data);
		}
	}
}
