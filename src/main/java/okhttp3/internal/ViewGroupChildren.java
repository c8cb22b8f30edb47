/*
 * Indexes and iterates a ViewGroup's children. getChildOrThrow turns a missing child into an
 * IndexOutOfBoundsException reporting the size. childrenSequence returns a j90 whose each
 * iterator() call starts a fresh childIterator over the live child list.
 */
package okhttp3.internal;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupChildren {

	public static final View getChildOrThrow(ViewGroup viewGroup, int index) {
		uo.g(viewGroup, "<this>");
		View view = viewGroup.getChildAt(index);
		if (view == null) {
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + viewGroup.getChildCount());
		}
		return view;
	}

	public static final j90<View> childrenSequence(final ViewGroup viewGroup) {
		uo.g(viewGroup, "<this>");
		return new j90<View>() {
			@Override
			public Iterator<View> iterator() {
				return ViewGroupChildren.childIterator(viewGroup);
			}
		};
	}

	public static final Iterator<View> childIterator(final ViewGroup viewGroup) {
		uo.g(viewGroup, "<this>");
		final class ChildIterator implements Iterator<View>, sp {
			private int index;

			ChildIterator() {
			}

			@Override
			public View next() {
				View child = viewGroup.getChildAt(index++);
				if (child == null) {
					throw new IndexOutOfBoundsException();
				}
				return child;
			}

			@Override
			public boolean hasNext() {
				// The child count is read on each call, so adding or removing children during
				// iteration changes the range.
				return index < viewGroup.getChildCount();
			}

			@Override
			public void remove() {
				// Stepping index back before removing makes the next call to next return the child
				// that shifted into the removed slot.
				viewGroup.removeViewAt(--index);
			}
		}
		return new ChildIterator();
	}
}
