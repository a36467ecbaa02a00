package confetti

/** The line confetti starts from: x from [x0] to [x1] at height [y], in the container's pixels. */
class ConfettiOrigin(val x0: Int, val x1: Int, val y: Int)
