/*
 * Interleaves several lists of Exercise objects into one list. shuffleAndFlatten regroups them so
 * the i-th entries of all lists form a group, reorders each group so no two neighbours share a
 * name, including across the seam with the group before, and joins the groups in order.
 * shuffledResult interleaves the same way without reordering. Lists are copied when added, and
 * transpose replaces them with the groups, so a second call works on the groups rather than on the
 * added lists.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.util.RandomUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListShuffler {
    private List lists;
    
    public ListShuffler() {
        this.lists = new ArrayList();
    }

    /**
     * Repeats full shuffles until hasConflict is false, so the entries must allow some arrangement
     * without equal names side by side, or the loop never ends; e.g. three entries that all share
     * one name never pass.
     */
    private void shuffleAvoiding(List list, List previous) {
      	// Lists of exactly two elements are left as they are.
      	if (list.size() == 2) {
            return;
      	}

      	do {
            Collections.shuffle(list);
      	} while(hasConflict(list, previous));
  	}

    private boolean sameAnswer(Exercise m1, Exercise m2) {
      	return m1.getName().equals(m2.getName());
    }
    
    private boolean hasAdjacentMatch(List list) {
      	for (int i = 1; i < list.size(); i++) {
            Exercise left = (Exercise) list.get(i - 1);
            Exercise right = (Exercise) list.get(i);

            if (sameAnswer(left, right)) {
                return true;
            }
    	}
      	return false;
    }
    
    private boolean hasConflict(List next, List previous) {    
      	if (boundaryClash(previous, next)) {
            return true;
      	}
      	if (hasAdjacentMatch(next)) {
            return true;
      	}
      	return false;
    }

    private void rotate() {
        List first = (List) this.lists.remove(0);
        this.lists.add(first);
    }

    private boolean boundaryClash(List first, List second) {
      	if (first == null || second == null) {
            return false;
      	}
      	Exercise end = (Exercise) first.get(first.size() - 1);
      	Exercise start = (Exercise) second.get(0);

      	return end.getName().equals(start.getName());
    }
      
    private void shuffleAll() {
      	List previous = null;
        
      	for (Object o : this.lists) {
            List list = (List)o;

            shuffleAvoiding(list, previous);

            previous = list;
      	}
    }
    
    /**
     * Depth is taken from the first list, so every other list needs at least that many entries;
     * e.g. [a1,a2,a3] and [b1,b2,b3] become [a1,b1], [a2,b2], [a3,b3].
     */
    private void transpose() {
        int listCount = this.lists.size();

        if (listCount < 2) {
            return;
        }
        
      	int depth = ((List)this.lists.get(0)).size();
      	List newLists = new ArrayList();
      	
      	for (int i = 0; i < depth; i++) {
            List newList = new ArrayList();
            newLists.add(newList);

            for (int j = 0; j < listCount; j++) {
                List oldList = (List)this.lists.get(j);
                newList.add(oldList.get(i));
            }
      	}
      	this.lists = newLists;
    }
    
    private List flatten() {
      	List output = new ArrayList();
        
      	for (Object o : this.lists) {
            List list = (List)o;
            output.addAll(list);
      	}

      	return output;
    }

    public List shuffledResult() {
        transpose();
      	return flatten();
    }

    public void addList(List list) {
      	List copy = new ArrayList(list);
      	this.lists.add(copy);
    }

    public List shuffleAndFlatten() {

      	// With two lists, swap their order half of the time.
      	if ((this.lists.size() == 2) && RandomUtils.coinFlip()) {
      	    rotate();
      	}
      	// With exactly two lists each group holds two entries, which shuffleAvoiding leaves as
      	// they are, so the optional rotate is then the only reordering.
      	transpose();
      	shuffleAll();
      	return flatten();
    }
}
