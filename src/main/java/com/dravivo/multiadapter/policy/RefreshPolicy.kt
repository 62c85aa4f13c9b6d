package com.dravivo.multiadapter.policy

/**
 * Decides when a list refresh runs: verify runs block now, later or not at all.
 */
interface RefreshPolicy {
    fun verify(block: () -> Unit)
}
