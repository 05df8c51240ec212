package actionmode

/** An action mode (a contextual bar over the screen): its title, and its end. */
interface Mode {
    fun setTitle(title: CharSequence?)
    fun finish()
}
