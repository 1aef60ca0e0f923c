/*
 * Exercises DbController against book.db. Chapter rows are told apart by chapter id and voice
 * (anchor), and single lookups follow the voice saved in UserModel. Shelf lists are ordered by
 * playback date, deletion goes by chapter, and shelf rows are replaced by shelf id. Each test
 * relies on freshState() leaving the tables holding only what it inserts.
 */
package com.dorrevex.audioreading

import org.robolectric.RuntimeEnvironment
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.db.DBBookShelfBean
import com.dorrevex.audioreading.db.DbController
import com.garribex.common.model.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** book.db through DbController: the local history and shelves that the listening jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class DbControllerTest {
    private lateinit var db: DbController

    @Before
    fun open() {
        TestSupport.freshState()
        db = DbController.getInstance(RuntimeEnvironment.getApplication())
    }

    /**
     * Every row shares shelf id "shelf", so searchBookListByWhere("shelf") sees all of them;
     * played is epoch millis and decides list order.
     */
    private fun book(chapter: String, anchor: String, played: Long) = DBBookBean().apply {
        novelBookshelfUId = "shelf"
        novelBookshelfCatalogueUId = chapter
        this.anchor = anchor
        playbackDate = Date(played)
    }

    @Test
    fun booksAreFoundByChapterAndVoiceAndListedNewestFirst() {
        db.insertOrReplace(book("c1", "siyue", 1000))
        db.insertOrReplace(book("c2", "siyue", 3000))
        // Chapter c1 again under a second voice is kept as its own row, not a replacement, as the
        // three-item list below shows.
        db.insertOrReplace(book("c1", "other", 2000))
        UserModel.getInstance().savaAnchor("other")
        // searchByWhere follows the saved anchor: with "other" saved, c1 resolves to the 2000 ms
        // row, and c2, stored only for siyue, gives null.
        assertEquals(2000L, db.searchByWhere("c1").playbackDate.time)
        assertNull(db.searchByWhere("c2"))
        // Newest playback first: 3000 (c2), 2000 (c1/other), 1000 (c1/siyue); the voice is not
        // filtered here.
        assertEquals(listOf("c2", "c1", "c1"), db.searchBookListByWhere("shelf").map { it.novelBookshelfCatalogueUId })
        // deleteBook removes c1 under both voices, leaving c2 alone.
        db.deleteBook("c1")
        assertEquals(listOf("c2"), db.searchAll().map { it.novelBookshelfCatalogueUId })
    }

    @Test
    fun aShelfIsStoredOnceByItsId() {
        db.insertOrReplaceBookShelf(DBBookShelfBean().apply { novelBookshelfUId = "s1"; novelBookshelfTitle = "old" })
        // Same shelf id twice: the second insert replaces the first, so one row with title "new"
        // remains.
        db.insertOrReplaceBookShelf(DBBookShelfBean().apply { novelBookshelfUId = "s1"; novelBookshelfTitle = "new" })
        assertEquals("new", db.searchBookShelfByWhere("s1").novelBookshelfTitle)
        assertEquals(1, db.searchBookShelfAll().size)
    }
}
