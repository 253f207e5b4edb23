// Stand-in for the Bukkit API: hands each fired event to the @EventHandler methods that take it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1
					&& Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				handlers.add(new Object[] {listener, m});
			}
		}
	}

	/** Calls every handler of the event in the order they were registered; a failing one is reported. */
	public void callEvent(Event event) {
		// Registration order alone here; Bukkit orders handlers by EventPriority first.
		for (Object[] h : handlers) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(h[0], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + m);
					(e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace();
				}
			}
		}
	}
}
