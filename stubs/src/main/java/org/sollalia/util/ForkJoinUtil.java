// Small working replacement for the org.sollalia layer library, written from its callers.
package org.sollalia.util;

import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.RecursiveAction;

import org.sollalia.model.XIterator;

/**
 * Runs an operation on the units of a layer in parallel: each ActionItem applies op to every unit
 * its iterator yields, and a LayerAction runs its items together on the common ForkJoinPool.
 */
public final class ForkJoinUtil {
	private ForkJoinUtil() {
	}

	public static abstract class ActionItem<T> extends RecursiveAction {
		private final XIterator<T> iterator;

		public ActionItem(XIterator<T> iterator) {
			this.iterator = iterator;
		}

		public abstract void op(T unit);

		@Override
		protected void compute() {
			while (iterator.hasNext())
				op(iterator.next());
		}
	}

	@SuppressWarnings("rawtypes")
	public static class LayerAction extends RecursiveAction {
		private final List<ActionItem> items;

		public LayerAction(List<ActionItem> items) {
			this.items = items;
		}

		@Override
		protected void compute() {
			invokeAll(items);
		}
	}

	public static void invoke(LayerAction action) {
		ForkJoinPool.commonPool().invoke(action);
	}
}
