package app.novel.ui

import ui.binding.PlayerPagerBinding

// The reader's views (activity_novel_play) under the names that the reader's listeners read; the
// binding holds them under its own names. Layout ids in brackets.

/** The guide over the first start (guide_layout); a tap closes it. */
internal val PlayerPagerBinding.guideNext get() = frameLayout
internal val PlayerPagerBinding.maskView get() = frameLayout

/** The cover that blocks swipes while a page turn settles (the binding's slideLimit). */
internal val PlayerPagerBinding.guideMask get() = slideLimit
internal val PlayerPagerBinding.noticeView get() = slideLimit

/** The chapter list panel (zj_layout) and its list (rc), with its top and bottom jumps (to_top, to_btm). */
internal val PlayerPagerBinding.btnMore get() = topLayout
internal val PlayerPagerBinding.zjLayout get() = topLayout
internal val PlayerPagerBinding.episodeList get() = recyclerList
internal val PlayerPagerBinding.recyclerView get() = recyclerList
internal val PlayerPagerBinding.btnPrev get() = infoText1
internal val PlayerPagerBinding.btnNext get() = textEleven

/** The panels that only take taps (left_layout, size_layout) and the settings bar (set_layout). */
internal val PlayerPagerBinding.placeholderLeft get() = headerLayout
internal val PlayerPagerBinding.placeholderRight get() = layoutTop
internal val PlayerPagerBinding.sizeLayout get() = layoutTop
internal val PlayerPagerBinding.btnCatalog get() = layoutBottom
internal val PlayerPagerBinding.menuPanel get() = layoutBottom

/** The bar's buttons: save, the three tabs (chapters, day/night, text size) and back. */
internal val PlayerPagerBinding.saveButton get() = textTen
internal val PlayerPagerBinding.btnShare get() = imageBottom
internal val PlayerPagerBinding.btnLike get() = imageExtra
internal val PlayerPagerBinding.btnReport get() = imageTop
internal val PlayerPagerBinding.btnSetting get() = subtitleText

/** The text size buttons (add, reduce). */
internal val PlayerPagerBinding.prevChapter get() = titleText
internal val PlayerPagerBinding.nextChapter get() = textNine

/** The book's name, status line and cover (name, msg, iv). */
internal val PlayerPagerBinding.bookTitle get() = textEight
internal val PlayerPagerBinding.infoText get() = textSeven
internal val PlayerPagerBinding.coverImage get() = iconView
