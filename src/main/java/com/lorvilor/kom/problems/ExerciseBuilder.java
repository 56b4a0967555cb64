/*
 * Turns a Book configuration into a list cut to getNumQuestions exercises. generate resets the
 * registry and the set of used exercises, sizes each chapter's batch and builds one batch per
 * chapter into a ListShuffler, then truncates the combined list. Each exercise comes from the
 * generator the registry finds for a chapter title, and any exercise equal to one already made in
 * the same call is rebuilt.
 */
package com.lorvilor.kom.problems;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Group;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExerciseBuilder {

    private Book config;
    private int count;
    private int perGroup;
    private Set usedProblems;

    private ProblemRegistry factory;


    /**
     * Rounds up so the batches cover the total: 10 questions over 3 chapters gives ceil(3.33) = 4
     * per chapter, 12 in all, which truncate trims to 10.
     */
    private int computeGroupSize() {


        double numQuestions = config.getNumQuestions();
        double chapterCount = config.getChapters().size();

        return (int) Math.ceil(numQuestions / chapterCount);
    }


    private List pickGroups(int howMany) {
        ListShuffler shuffler = buildGroups();

        List problems;

        // With one chapter the random-order setting is not consulted.
        if (howMany == 1) {
            problems = shuffler.shuffledResult();
        } else {

            if (config.isProblemsInRandomOrder()) {
                problems = shuffler.shuffleAndFlatten();
            } else {
                problems = shuffler.shuffledResult();
            }
        }

        return problems;
    }

    private List generateBatch(Group group) {
        List block = new ArrayList((int) perGroup);
        DeepestLeafFinder finder = new DeepestLeafFinder();

        for (int i = 0; i < perGroup; i++) {
            // A generator is looked up again for every exercise, using the group that
            // finder.deepestLeaf returns.
            Exercise problem = generateUnique(finder.deepestLeaf(group));
            block.add(problem);
        }

        return block;

    }

    private List truncate(List problems, int maxSize) {
        List truncated;

        // A list shorter than maxSize throws, and a longer one keeps its first maxSize entries.
        if (problems.size() < maxSize) {
            throw new RuntimeException("Internal error");
        } else if (problems.size() == maxSize) {
            truncated = problems;
        } else {
            truncated = new ArrayList(maxSize);

            for (int i = 0; i < maxSize; i++) {
                truncated.add(problems.get(i));
            }
        }


        return truncated;
    }

    // A generator can occasionally produce the same problem more than once.
    // We don't want this.

    private Exercise generateUnique(Group chapter) {
        Exercise prob = null;
        boolean notUnique = true;
        AbstractGenerator generator = createGenerator(chapter);

        // There is no attempt limit. The loop ends only when build returns an exercise absent from
        // usedProblems, which matches by Exercise hash.
        while (notUnique) {
            prob = generator.build();

            if (!usedProblems.contains(prob)) {
                notUnique = false;
            }
        }

        usedProblems.add(prob);
        return prob;
    }


    private ListShuffler buildGroups() {
        ListShuffler shuffler = new ListShuffler();

        for (Group current : (List<Group>) config.getChapters()) {
            List batch = generateBatch(current);
            shuffler.addList(batch);
        }

        return shuffler;
    }

    private AbstractGenerator createGenerator(Group chapter) {
        return factory.find(chapter.getTitle());
    }

    public List generate(Book config) {

        factory = new ProblemRegistry();
        // Recreated on each call, so uniqueness holds only within one generated list.
        usedProblems = new HashSet();
        this.config = config;
        count = config.getChapters().size();
        perGroup = computeGroupSize();
        List problems = pickGroups(count);

        return truncate(problems, config.getNumQuestions());

    }
}
