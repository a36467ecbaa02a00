/*
 * Turns one shape's JSON vertex and tangent arrays into a PathContent of cubic curves. parse reads
 * a closed flag and three scaled point lists from an object that may sit inside an array, requires
 * all three lists, and joins neighbouring vertices with curves whose control points
 * PointUtils.addPoints builds from each vertex and its tangent.
 */
package app.shape;

import android.graphics.PointF;

import app.content.PathContent;
import app.json.JsonParseException;
import com.airbnb.lottie.parser.moshi.JsonReader;
import app.model.CubicCurve;
import app.util.PointUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PathDataParser implements ValueParser {

    public static final PathDataParser INSTANCE = new PathDataParser();

    /**
     * selectName yields these indices: 0 closed flag, 1 vertices, 2 in-tangents, 3 out-tangents;
     * any other name falls to default.
     */
    public static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of("c", "v", "i", "o");

    @Override
    public Object parse(JsonReader reader, float scale) throws JsonParseException {
        // The shape object may be wrapped in an array.
        if (reader.peek() == 1) {
            reader.beginArray();
        }

        reader.beginObject();
        List<PointF> points = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;
        while (reader.hasNext()) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    points = JsonParser.readPoints(reader, scale);
                    break;
                case 2:
                    inTangents = JsonParser.readPoints(reader, scale);
                    break;
                case 3:
                    outTangents = JsonParser.readPoints(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (reader.peek() == 2) {
            reader.endArray();
        }

        // The closed flag may be absent and then stays false, but all three point lists are
        // required.
        if (points == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // An empty vertex list gives an open path at the origin with no curves, even when the
        // closed flag was set.
        if (points.isEmpty()) {
            return new PathContent(new PointF(), false, Collections.<CubicCurve>emptyList());
        }

        int length = points.size();
        PointF vertex = points.get(0);
        // Capacity length covers the length - 1 segment curves plus the closing one; with 3
        // vertices an open path gets curves 0 to 1 and 1 to 2, a closed one also 2 to 0.
        List<CubicCurve> curves = new ArrayList<>(length);
        for (int i = 1; i < length; i++) {
            PointF point = points.get(i);
            PointF previousPoint = points.get(i - 1);
            // Out-tangent of the start vertex and in-tangent of the end vertex; tangent lists
            // shorter than the vertex list make get throw IndexOutOfBoundsException.
            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i);

            PointF shapeCP1 = PointUtils.addPoints(previousPoint, cp1);
            PointF shapeCP2 = PointUtils.addPoints(point, cp2);
            curves.add(new CubicCurve(shapeCP1, shapeCP2, point));
        }
        if (closed) {
            PointF point = points.get(0);
            PointF previousPoint = points.get(length - 1);
            PointF cp1 = outTangents.get(length - 1);
            PointF cp2 = inTangents.get(0);

            PointF shapeCP1 = PointUtils.addPoints(previousPoint, cp1);
            PointF shapeCP2 = PointUtils.addPoints(point, cp2);
            curves.add(new CubicCurve(shapeCP1, shapeCP2, point));
        }
        return new PathContent(vertex, closed, curves);
    }
}
