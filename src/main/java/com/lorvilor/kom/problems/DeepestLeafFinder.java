package com.lorvilor.kom.problems;

import com.lorvilor.kom.cursor.Group;
import com.lorvilor.kom.util.RangedPicker;

public class DeepestLeafFinder {
    public DeepestLeafFinder() {
    }

    /**
     * The entry is chosen at random from indices 0 to size-1 inclusive, not taken from the end.
     * Every entry must be a Group, or the cast fails.
     */
    private Group lastChild(Group parent) {
        int index = (int) RangedPicker.startingAt(0).to(parent.getEntries().size() - 1).next();
        Group child = (Group) parent.getEntries().get(index); 
        return child;
    }

    /**
     * Descends through randomly chosen children until it reaches a group without children. Every
     * group on the way that has children must have at least one entry.
     */
    public Group deepestLeaf(Group parent) {
        if (!parent.hasChildren()) {
            return parent;
        }
        Group child = lastChild(parent);
        return deepestLeaf(child);
    }
}
