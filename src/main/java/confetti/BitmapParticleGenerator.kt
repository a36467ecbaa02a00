package confetti

import android.graphics.Bitmap
import kotlin.random.Random

/** Hands out the confetti pieces: each new piece is one of the first [count] of [bitmaps], at random. */
class BitmapParticleGenerator(private val bitmaps: List<Bitmap>, private val count: Int) {
    fun next(random: Random): Bitmap = bitmaps[random.nextInt(minOf(count, bitmaps.size))]
}
