package machinemodel

/**
 * The status code the server gives for a saga machine (7: the machine still runs the user's game).
 */
data class MachineStatus(val status: Int)
