// Stand-in for the Bukkit API: runs each task when the server's clock, in ticks, reaches it.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private long now;
	private final List<long[]> due = new ArrayList<long[]>();
	private final List<Runnable> tasks = new ArrayList<Runnable>();

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		due.add(new long[] {now + delay, tasks.size()});
		tasks.add(task);
		return tasks.size() - 1;
	}

	/** Moves the clock on, running the tasks that fall due in their order. */
	public void advance(long ticks) {
		long end = now + ticks;
		while (true) {
			long[] next = null;
			for (long[] d : due) {
				if (d[0] <= end && (next == null || d[0] < next[0])) {
					next = d;
				}
			}
			if (next == null) {
				break;
			}
			due.remove(next);
			now = next[0];
			tasks.get((int) next[1]).run();
		}
		now = end;
	}
}
