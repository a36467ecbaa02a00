package app.lobby

/**
 * What a tap on a lobby machine opens: the machine itself or its prize info.
 */
enum class MachineClickTarget {
    MACHINE_VIEW,
    MACHINE_INFO,
}
