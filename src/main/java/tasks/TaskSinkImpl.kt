package tasks

/** Keeps each finished task with the value it completed with. */
class TaskSinkImpl {
    @JvmField
    val completed = LinkedHashMap<TaskItem, Any>()

    fun complete(item: TaskItem, result: Any) {
        completed[item] = result
    }
}
