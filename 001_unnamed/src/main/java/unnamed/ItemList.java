/*
 * Growable array-backed List of Element2 values. Its generic List methods cast their arguments to
 * Element2 and delegate to typed methods such as getItem, addItem, insertItem and removeItem, so
 * an element of any other type throws ClassCastException. The list occupies slots 0 to count-1 of
 * the array. Capacity grows by half plus one, or straight to the needed size if that is larger.
 * Each mutating method increments the inherited modCount, so the iterators from AbstractList can
 * detect changes made during iteration.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public class ItemList extends AbstractList implements Cloneable,
		List, RandomAccess {

	/**
	 * The backing array may be longer than the list; only the first count slots hold list
	 * contents.
	 */
	private transient Element2 elements[];
	private int count;

	public ItemList() {
		this(16);
	}

	/**
	 * A negative capacity falls back to 16 instead of throwing. Zero is accepted, and the first
	 * add grows the array to 1.
	 */
	public ItemList(int initialCapacity) {
		if (initialCapacity < 0) {
			initialCapacity = 16;
		}
		this.elements = new Element2[initialCapacity];
	}

	/**
	 * Growth example: a full array of length 16 that needs 17 slots becomes max(16*3/2+1, 17) =
	 * 25. Only the first count slots are copied across.
	 */
	public void ensureCapacity(int capacity) {
		if (capacity > elements.length) {
			int newCapacity = Math.max((elements.length * 3 / 2)
					+ 1, capacity);
			Element2 _elements[] = new Element2[newCapacity];
			System.arraycopy(elements, 0, _elements, 0, count);
			elements = _elements;
		}
	}

	public int size() {
		return count;
	}

	public boolean isEmpty() {
		return count == 0;
	}

	public boolean contains(Object object) {
		return indexOf(object) != -1;
	}

	/**
	 * Only an Element2 or null can match; any other argument returns -1 without scanning. Matching
	 * uses the argument's equals, and the first hit wins. lastIndexOf below scans the same way
	 * from the end.
	 */
	public int indexOf(Object object) {
		if (object instanceof Element2) {
			for (int i = 0; i < count; i++) {
				if (object.equals(elements[i])) {
					return i;
				}
			}
		} else if (object == null) {
			for (int i = 0; i < count; i++) {
				if (elements[i] == null) {
					return i;
				}
			}
		}
		return -1;
	}

	public int lastIndexOf(Object object) {
		if (object instanceof Element2) {
			for (int i = count - 1; i >= 0; i--) {
				if (object.equals(elements[i])) {
					return i;
				}
			}
		} else if (object == null) {
			for (int i = count - 1; i >= 0; i--) {
				if (elements[i] == null) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * The copy is shallow: its array is trimmed to exactly count slots and shares the element
	 * objects. Its first add then grows the array again.
	 */
	public Object clone() {
		try {
			ItemList v = (ItemList) super.clone();
			v.elements = new Element2[count];
			System.arraycopy(elements, 0, v.elements, 0, count);
			return v;
		} catch (CloneNotSupportedException e) {
			// this shouldn't happen, since we are Cloneable
			return null;
		}
	}

	/**
	 * Returns the live backing array, not a copy. Its length can exceed size(), and writes to it
	 * change the list directly.
	 */
	public Element2[] getElements() {
		return elements;
	}

	public Element2[] copyElements() {
		Element2 array[] = new Element2[count];
		System.arraycopy(elements, 0, array, 0, count);
		return array;
	}

	public Object[] toArray() {
		return copyElements();
	}

	/**
	 * Follows the Collection.toArray contract. A too-small array is replaced by a new one of the
	 * same component type. An array with room to spare gets null just after the last element, so
	 * callers can find the end.
	 */
	public Object[] toArray(Object array[]) {
		if (array.length < count) {
			array = (Object[]) Array.newInstance(array
					.getClass().getComponentType(), count);
		} else if (array.length > count) {
			array[count] = null;
		}
		System.arraycopy(this.elements, 0, array, 0, count);
		return array;
	}

	public Object get(int index) {
		return getItem(index);
	}

	/**
	 * Only the upper bound is checked against count, so slots of the array past the list's end are
	 * never returned.
	 */
	public Element2 getItem(int index) {
		if (index >= count) {
			throw new IndexOutOfBoundsException("Index: " + index
					+ ", Size: " + count);
		}
		return elements[index];
	}

	public Object set(int index, Object object) {
		return setItem(index, (Element2) object);
	}

	public Element2 setItem(int index, Element2 object) {
		if (index >= count) {
			throw new IndexOutOfBoundsException("Index: " + index
					+ ", Size: " + count);
		}
		modCount++;
		Element2 prevObject = elements[index];
		elements[index] = object;
		return prevObject;
	}

	public boolean add(Object object) {
		return addItem((Element2) object);
	}

	public boolean addItem(Element2 object) {
		modCount++;
		// Capacity is secured first; the post-increment then writes into the old count slot and
		// grows the size by one.
		ensureCapacity(count + 1);
		elements[count++] = object;
		return true;
	}

	public void add(int index, Object object) {
		insertItem(index, (Element2) object);
	}

	public void insertItem(int index, Element2 object) {
		// index equal to count is allowed and appends; the shift below then copies zero elements.
		if (index < 0 || index > count) {
			throw new IndexOutOfBoundsException("Index: " + index
					+ ", Size: " + count);
		}
		modCount++;
		ensureCapacity(count + 1);
		// Moves the tail right by one to free the slot at index. Example: count 4, index 1 moves
		// slots 1 to 3 into 2 to 4.
		System.arraycopy(elements, index, elements, index + 1, count
				- index);
		elements[index] = object;
		count++;
	}

	public Object remove(int index) {
		return removeItem(index);
	}

	public Element2 removeItem(int index) {
		if (index >= count) {
			throw new IndexOutOfBoundsException("Index: " + index
					+ ", Size: " + count);
		}
		modCount++;
		Element2 prevObject = elements[index];
		// count is decremented before the comparison, so removing the last element skips the copy.
		// Example: count 5, removing index 2 makes count 4, moves slots 3 and 4 down to 2 and 3,
		// and then nulls slot 4 so the array holds no stale reference.
		if (index != --count) {
			System.arraycopy(elements, index + 1, elements, index,
					count - index);
		}
		elements[count] = null;
		return prevObject;
	}

	public void clear() {
		modCount++;
		for (int i = 0; i < count; i++) {
			elements[i] = null;
		}
		count = 0;
	}

	public boolean addAll(Collection collection) {
		return addAll(count, collection);
	}

	/**
	 * The size of the collection is read once, and the iterator must then yield that many
	 * elements. Example: count 3, inserting 2 at index 1 moves slots 1 and 2 to 3 and 4, fills
	 * slots 1 and 2, and leaves count at 5. Returns true only when something was added.
	 */
	public boolean addAll(int index, Collection collection) {
		if (index < 0 || index > count) {
			throw new IndexOutOfBoundsException("Index: " + index
					+ ", Size: " + count);
		}
		modCount++;
		int numObjects = collection.size();
		int maxIndex = index + numObjects;
		ensureCapacity(count + numObjects);
		if (count > index) {
			System.arraycopy(this.elements, index, this.elements,
					maxIndex, count - index);
		}
		Iterator it = collection.iterator();
		while (index < maxIndex) {
			this.elements[index++] = (Element2) it.next();
		}
		count += numObjects;
		return numObjects > 0;
	}

	/**
	 * The list shrinks by toIndex minus fromIndex. Example: count 10 with range [2,5) moves the
	 * five-element tail down to slot 2 and leaves count at 7.
	 */
	protected void removeRange(int fromIndex, int toIndex) {
		modCount++;
		for (int i = fromIndex; i < toIndex; i++) {
			this.elements[i] = null;
		}
		System.arraycopy(elements, toIndex, elements, fromIndex, count
				- toIndex);
		count = (count + fromIndex) - toIndex;
	}
}
