package flags

/** Hears a flag change (bonus2.TaggedRunnable). */
interface FlagListener {
    fun onFlagChanged(flag: Boolean)
}
