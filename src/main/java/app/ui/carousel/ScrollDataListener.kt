package app.ui.carousel

/** Told by the novel pager when the reader drags past a page turn that is switched off. */
interface ScrollDataListener {
    fun refreshNovelData()
}
