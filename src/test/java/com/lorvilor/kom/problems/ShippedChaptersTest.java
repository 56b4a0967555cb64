package com.lorvilor.kom.problems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvilor.kom.cursor.Book;
import com.lorvilor.kom.cursor.Group;
import com.lorvilor.kom.cursor.Question;
import com.lorvilor.kom.repository.BookRepository;
import com.lorvilor.kom.repository.ChapterRepository;
import com.lorvilor.kom.repository.CursorDataReader;
import com.lorvilor.kom.repository.DataReader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs over the shipped database: every chapter of every book. */
@RunWith(RobolectricTestRunner.class)
public class ShippedChaptersTest {

    static List<Book> loadAllChapters() {
        DataReader reader = new CursorDataReader(RuntimeEnvironment.getApplication());
        List<Book> chapters = new ArrayList<>();
        for (Question book : (List<Question>) new BookRepository(reader).findAll()) {
            for (Book chapter : (List<Book>) new ChapterRepository(reader).findByBook(book.getNumber())) {
                chapters.add(new ChapterRepository(reader).findById(chapter.getId()));
            }
        }
        reader.close();
        return chapters;
    }

    static void collectLeaves(Group group, List<String> leaves) {
        if (!group.hasChildren()) {
            leaves.add(group.getTitle());
            return;
        }
        assertTrue(group.getTitle() + " has no child", !group.getEntries().isEmpty());
        for (Group child : (List<Group>) group.getEntries()) {
            collectLeaves(child, leaves);
        }
    }

    @Test
    public void everyChapterLinksRegisteredProblems() {
        List<Book> chapters = loadAllChapters();
        assertEquals(108, chapters.size());
        ProblemRegistry registry = new ProblemRegistry();
        for (Book chapter : chapters) {
            assertTrue("chapter " + chapter.getId() + " has no problem", !chapter.getChapters().isEmpty());
            List<String> leaves = new ArrayList<>();
            for (Group group : (List<Group>) chapter.getChapters()) {
                collectLeaves(group, leaves);
            }
            for (String leaf : leaves) {
                registry.find(leaf);
            }
        }
    }

    @Test(timeout = 120000)
    public void everyChapterMakesItsQuestionsWithoutRepeats() {
        for (Book chapter : loadAllChapters()) {
            List questions = new ExerciseBuilder().generate(chapter);
            assertEquals(chapter.getNumQuestions(), questions.size());
            assertEquals("repeat in chapter " + chapter.getId(), questions.size(), new HashSet(questions).size());
        }
    }
}
