// Stand-in for the game's fixed-size list whose entries are never null.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class NonNullList<E> extends AbstractList<E> {
    private final List<E> entries;

    private NonNullList(List<E> entries) {
        this.entries = entries;
    }

    public static <E> NonNullList<E> withSize(int size, E fill) {
        // Unlike the game's fixed-size list, this one accepts add and takes a null fill without a
        // check.
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, fill)));
    }

    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>()); }

    @Override
    public E get(int index) { return entries.get(index); }

    @Override
    public E set(int index, E value) { return entries.set(index, Objects.requireNonNull(value)); }

    @Override
    public void add(int index, E value) { entries.add(index, Objects.requireNonNull(value)); }

    @Override
    public int size() { return entries.size(); }
}
