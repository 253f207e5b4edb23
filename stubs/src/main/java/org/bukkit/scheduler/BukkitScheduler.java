// Stand-in for the Bukkit API: runs each task when the server's clock, in ticks, reaches it.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private record Task(long due, Runnable run) {
	}

	private long now;
	private int scheduled;
	/** The tasks not yet run, in the order they were scheduled. */
	private final List<Task> tasks = new ArrayList<Task>();

	/**
	 * The plugin is ignored here, while Bukkit rejects a null or disabled plugin.
	 */
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Task(now + delay, task));
		return scheduled++;
	}

	/** Moves the clock on, running the tasks that fall due in their order. */
	public void advance(long ticks) {
		long end = now + ticks;
		while (true) {
			Task next = null;
			for (Task t : tasks) {
				if (t.due() <= end && (next == null || t.due() < next.due())) {
					next = t;
				}
			}
			if (next == null) {
				break;
			}
			tasks.remove(next);
			now = next.due();
			next.run().run();
		}
		now = end;
	}
}
