package io.bidmachine.rendering.internal.groups

class ActiveStateGroups(initial: List<String>) : StateGroupController {

    private val groupNames = initial
    /**
     * A separate copy of the initial list, so all initial groups start active; it also serves as
     * the lock for every read and write.
     */
    private val activeGroups: HashSet<String> = HashSet(initial)

    /**
     * Add a new active state group.
     * Does nothing if it already contains this group.
     *
     * @param stateGroup name of state group to add
     */
    private fun addGroup(stateGroup: String) {
        if (!activeGroups.contains(stateGroup)) {
            activeGroups.add(stateGroup)
        }
    }

    /**
     *  Applies a single rule: "&name" activates a state group, "!name" deactivates it.
     */
    private fun applyRule(stateGroup: String) {
        when {
            stateGroup.startsWith("&") -> addGroup(stateGroup.substring(1))
            stateGroup.startsWith("!") -> removeGroup(stateGroup.substring(1))
        }
    }

    /**
     *  Removes an active state group.
     */
    private fun removeGroup(stateGroup: String) {
        // "default" group cannot be deactivated
        if (stateGroup != "default") {
            activeGroups.remove(stateGroup)
        }
    }

    override fun applyGroups(stateGroups: String) {
        // The whole batch is applied under the lock, so readers never see it half applied.
        synchronized(activeGroups) {
            // Tokens are split on spaces, e.g. "&a !b x" activates a, deactivates b and ignores x,
            // which has no prefix.
            stateGroups.split(" ")
                .map { it.trim() }
                .filter { group -> group.isNotBlank() }
                .forEach { applyRule(it) }
        }
    }

    // True when no groups are given or all of them are active
    override fun areAllActive(stateGroups: List<String>): Boolean =
        synchronized(activeGroups) { stateGroups.isEmpty() || stateGroups.all { group -> isActive(group) } }

    fun isActive(stateGroup: String): Boolean {
        synchronized(activeGroups) {
            // "default" counts as active even if it was never added.
            return stateGroup == "default"
                    ||
                    activeGroups.contains(stateGroup)
        }
    }
}
