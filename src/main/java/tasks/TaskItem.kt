package tasks

/** A task handed to a sink. */
class TaskItem(@JvmField val name: String)
