/*
 * Static shortcut that subtracts a path from a canvas clip through Canvas.clipOutPath.
 */
package app.ui.anim;

import android.graphics.Canvas;
import android.graphics.Path;

public final class CanvasHelper { public static void clipOut(Canvas canvas, Path path) { canvas.clipOutPath(path); } }
